/*
 * Shows a scrolling list of titled video links fetched as a JSON array from the URL passed in the
 * launching intent. onCreate sets the layout and calls oninitial, which reads the URL, attaches an
 * empty Adapterdetail to the RecyclerView and then starts the request. On success, setalldata
 * turns each element's "title" and "url" into a Pojo and hands the collected list to the adapter.
 * With no connected network, a short toast appears and no request is sent; request errors are only
 * logged.
 */
package com.ralnevan.hv.Bhojpurivideostatus.Activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.ralnevan.hv.Bhojpurivideostatus.Adapter.Adapterdetail;
import com.ralnevan.hv.Bhojpurivideostatus.R;
import com.ralnevan.hv.Bhojpurivideostatus.VolleySingleton;
import com.ralnevan.hv.Bhojpurivideostatus.model.Pojo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideocontainActivity extends AppCompatActivity {
    String TAG = getClass().getSimpleName();
    String url;
    private Adapterdetail adapterdetail;
    private RecyclerView recyclerView;
    /**
     * Collects the parsed rows and is handed to the adapter by reference; it is only appended to
     * here, never cleared.
     */
    private ArrayList<Pojo> listiem = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videolist);
        oninitial();
    }

    public void oninitial() {
        Intent intent = getIntent();
        // The launching intent must carry a "url" string extra; getExtras() returns null when the
        // intent has no extras at all, and this line then throws.
        url = intent.getExtras().getString("url");
        Log.e(TAG, url);
        recyclerView = findViewById(R.id.recylerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before any data exists; its getItemCount returns 0 while its
        // list is null, so the screen starts empty.
        adapterdetail = new Adapterdetail(this);
        recyclerView.setAdapter(adapterdetail);
        // The request is sent only after the adapter is in place, so setalldata always has an
        // adapter to fill.
        VolleyRequet();
    }


    public void VolleyRequet() {
        if (isNetworkAvailable(this)){
            // The single-URL constructor of JsonArrayRequest issues a GET and expects the whole
            // body to be a JSON array.
            JsonArrayRequest jsonArrayReq = new JsonArrayRequest(url,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            Log.e(TAG + "response", response.toString());
                            setalldata(response);

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, so the user sees no message and the list stays
                    // empty.
                    VolleyLog.d(TAG, "Error: " + error.getMessage());

                }
            });
            // Hands the request and the URL to the app-wide queue from VolleySingleton; nothing is
            // sent until it is queued.
            VolleySingleton.getInstance(this).addToRequestQueue(jsonArrayReq, url);
        }else {
            Toast.makeText(this,"Please check the internet connectivity",Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Each array element must be an object with "title" and "url" keys. If element 3 lacks one,
     * getString throws, elements 0 to 2 stay in listiem, and the adapter is never given the list,
     * so nothing is shown.
     */
    public void setalldata(JSONArray response) {
        try {
            for (int i = 0; i < response.length(); i++) {
                JSONObject jsonObject = response.getJSONObject(i);
                Pojo Arrayproductitem = new Pojo();
                Arrayproductitem.setProductname(jsonObject.getString("title"));
                Arrayproductitem.setProducturl(jsonObject.getString("url"));
                listiem.add(Arrayproductitem);
            }
            // The adapter keeps this same list object, not a copy.
            adapterdetail.setProductList(listiem);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // Setting the adapter again makes the RecyclerView drop its old rows and lay out every
            // row from the new item count.
            recyclerView.setAdapter(adapterdetail);

        } catch (JSONException e) {
            e.printStackTrace();

            Log.e("setalldata", "" + e);
        }

    }

    /**
     * Returns true only when there is an active network and it reports itself connected; a null
     * active network gives false.
     */
    public boolean isNetworkAvailable(Context c) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) c.getSystemService(CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }
}
