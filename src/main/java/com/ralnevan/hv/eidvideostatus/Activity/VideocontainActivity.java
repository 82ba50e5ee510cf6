package com.ralnevan.hv.eidvideostatus.Activity;

import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.ralnevan.hv.eidvideostatus.Adapter.Adapterdetail;
import com.ralnevan.hv.eidvideostatus.R;
import com.ralnevan.hv.eidvideostatus.model.Pojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Eid list: fetches and checks as the Bhojpuri list does, and shows the entries through the
 * Eid adapter, whose rows open the Eid player.
 */
public class VideocontainActivity extends com.ralnevan.hv.Bhojpurivideostatus.Activity.VideocontainActivity {

    /**
     * Every element needs string fields "title" and "url". When one is missing, nothing from this
     * response is shown.
     */
    @Override
    public void setalldata(JSONArray response) {
        try {
            ArrayList<Pojo> listiem = new ArrayList<>();
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                Pojo Arrayproductitem = new Pojo();
                Arrayproductitem.setProductname(jsonObject.getString("title"));
                Arrayproductitem.setProducturl(jsonObject.getString("url"));
                listiem.add(Arrayproductitem);
            }
            Adapterdetail adapterdetail = new Adapterdetail(this);
            adapterdetail.setProductList(listiem);
            ((RecyclerView) findViewById(R.id.recylerview)).setAdapter(adapterdetail);
        } catch (JSONException e) {
            Log.e("setalldata", "" + e);
        }
    }
}
