/*
 * Shows the video player layout, points its VideoView at the address from the starting intent's
 * "videourl" extra and starts playback as soon as the screen is created.
 */
package com.ralnevan.hv.Bhojpurivideostatus.Activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.VideoView;

import com.ralnevan.hv.Bhojpurivideostatus.R;

/**
 * Plays the video at the address passed in the "videourl" extra.
 */
public class saiababacontainloadActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videoplay);
        VideoView videoView = findViewById(R.id.videoview);
        // The Eid player subclasses this screen without overriding it, so both players read this
        // same key.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        videoView.start();
    }
}
