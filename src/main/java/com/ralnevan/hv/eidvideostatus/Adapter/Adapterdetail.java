/*
 * Shows Pojo items as card rows labelled with their names. Tapping a row requests an AdMob
 * interstitial and then opens eidcontainloadActivity with that row's URL under the "videourl"
 * extra. setProductList supplies the list, and until it runs the row count is zero. The tap stores
 * its URL in tappedVideoUrl, where the ad listener reads it. The player opens either once the ad
 * is closed or when the ad fails to load, so every tap reaches it.
 */
package com.ralnevan.hv.eidvideostatus.Adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevan.hv.eidvideostatus.Activity.eidcontainloadActivity;
import com.ralnevan.hv.eidvideostatus.R;
import com.ralnevan.hv.eidvideostatus.model.Pojo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Adapterdetail extends RecyclerView.Adapter<Adapterdetail.MyVholder> {
    /**
     * Overwritten on every bind, so it only reflects the row bound most recently.
     */
    Pojo arraylistdetail;
    /**
     * Written on click and read later by the ad callbacks; a newer tap arriving before they fire
     * changes the URL they pass on.
     */
    String tappedVideoUrl;
    InterstitialAd interstitial;
    String videoPath;
    MediaMetadataRetriever mediaMetadataRetriever = null;

    private LayoutInflater Inflater;
    private ArrayList<Pojo> allarrayitem;

    private Context context;


    public Adapterdetail(Context context) {
        this.context = context;
        Inflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list itself, not a copy; a null list throws when size() is read.
     */
    public void setProductList(ArrayList<Pojo> arraylisitem) {
        this.allarrayitem = arraylisitem;
        // Reports positions 0 to size minus 1 as changed; for 3 items that is positions 0, 1 and
        // 2.
        notifyItemRangeChanged(0, arraylisitem.size());
    }


    @Override
    public MyVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = Inflater.inflate(R.layout.custom_row, parent, false);
        return new MyVholder(view);


    }

    @Override
    public void onBindViewHolder(MyVholder holder, final int position) {

        // The click handler reads the item again from the list at the captured position rather
        // than from this field.
        arraylistdetail = allarrayitem.get(position);
        videoPath = allarrayitem.get(position).getProducturl();
        holder.txt_description.setText(arraylistdetail.getProductname());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tappedVideoUrl = allarrayitem.get(position).getProducturl();
                setAdMobInterstitialAds();


            }
        });


    }

    /**
     * Creates a fresh interstitial and ad request on every tap; no ad object is kept for later
     * taps.
     */
    public void setAdMobInterstitialAds() {
        interstitial = new InterstitialAd(context);
        interstitial.setAdUnitId(context.getResources().getString(R.string.interstitial_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The ad appears the moment it loads, and the player only opens after the user
                // dismisses it.
                interstitial.show();
            }

            @Override
            public void onAdClosed() {

                // Starts the player from the constructor's context, which must be able to launch
                // activities.
                Intent i = new Intent(context, eidcontainloadActivity.class);
                i.putExtra("videourl", tappedVideoUrl);
                Log.e("videourl", tappedVideoUrl);
                context.startActivity(i);
                // Code to be executed when the interstitial ad is closed.


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);

                // When the ad cannot load, the same screen opens with the same URL, so playback
                // does not depend on ads.
                Intent a = new Intent(context, eidcontainloadActivity.class);
                a.putExtra("videourl", tappedVideoUrl);
                Log.e("videourl", tappedVideoUrl);
                context.startActivity(a);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Returns zero while the list is still unset, which avoids a null dereference before data
        // arrives.
        return allarrayitem != null ? allarrayitem.size() : 0;
    }


    /**
     * Caches the card and title views of one inflated row, so binding never looks them up again.
     */
    public class MyVholder extends RecyclerView.ViewHolder {

        CardView cv;

        TextView txt_description;


        public MyVholder(View itemView) {
            super(itemView);

            cv = itemView.findViewById(R.id.cardview);
            txt_description = itemView.findViewById(R.id.txtname);


        }
    }
}
