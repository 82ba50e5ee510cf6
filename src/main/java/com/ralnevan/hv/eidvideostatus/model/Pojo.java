/*
 * Holds one list entry: a display name and a video URL, both plain strings stored without checks
 * and null until set.
 */
package com.ralnevan.hv.eidvideostatus.model;

public class Pojo {
    String productname,producturl;


    public void setProducturl(String producturl) {
        this.producturl = producturl;
    }

    public String getProducturl() {
        return producturl;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public String getProductname() {
        return productname;
    }

}
