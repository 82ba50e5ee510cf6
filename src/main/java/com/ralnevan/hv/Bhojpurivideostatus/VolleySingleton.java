/*
 * Builds one Volley request queue on first use and lets callers add tagged requests to it; each
 * later getInstance call returns the same holder, whatever context it is given.
 */
package com.ralnevan.hv.Bhojpurivideostatus;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the app's one Volley request queue.
 */
public class VolleySingleton {
    private static VolleySingleton instance;
    private RequestQueue requestQueue;

    private VolleySingleton(Context context) {
        // The application context is used so the queue does not hold onto the activity that first
        // asked for it.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    public static synchronized VolleySingleton getInstance(Context context) {
        if (instance == null) {
            instance = new VolleySingleton(context);
        }
        return instance;
    }

    public void addToRequestQueue(Request request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }
}
