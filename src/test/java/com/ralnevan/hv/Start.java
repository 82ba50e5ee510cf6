package com.ralnevan.hv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.VideoView;

import com.ralnevan.hv.Bhojpurivideostatus.Activity.VideocontainActivity;
import com.ralnevan.hv.Bhojpurivideostatus.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

/**
 * Starts a list screen as the system does on a device, with Robolectric as the host:
 * {@code mvn -q test -Dtest=Start -Durl=<address> [-Dactivity=<list screen class>] [-Drow=<n>]}.
 * It prints each row's title; with -Drow it taps that row and prints the screen that opened, its
 * "videourl" and the address that the player's VideoView holds. The tests take the same steps.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Class<?> screen = Class.forName(System.getProperty("activity", VideocontainActivity.class.getName()));
        Activity list = list(screen, System.getProperty("url"));
        for (String title : titles(list)) {
            System.out.println(title);
        }
        if (System.getProperty("row") != null) {
            Intent intent = tap(list, Integer.parseInt(System.getProperty("row")));
            System.out.println("opened: " + intent.getComponent().getClassName());
            System.out.println("videourl: " + intent.getStringExtra("videourl"));
            System.out.println("playing: " + player(intent).getVideoURIString());
        }
    }

    /** Starts a list screen with the "url" extra, as a caller starts it. */
    static Activity list(Class<?> screen, String url) {
        return start(screen, new Intent().putExtra("url", url));
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Class<?> screen, Intent intent) {
        return Robolectric.buildActivity((Class<Activity>) screen, intent).setup().get();
    }

    /** Runs the main looper until rows show or a few seconds pass, then gives the rows' titles. */
    static List<String> titles(Activity list) throws InterruptedException {
        RecyclerView rows = list.findViewById(R.id.recylerview);
        for (int i = 0; i < 40 && rows.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.txtname)).getText().toString());
        }
        return titles;
    }

    /** Taps a row and, once the ads stand-in has answered, gives the intent of the screen that opened. */
    static Intent tap(Activity list, int row) {
        ((RecyclerView) list.findViewById(R.id.recylerview)).getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Starts the player with that intent and gives its VideoView. */
    static ShadowVideoView player(Intent intent) throws ClassNotFoundException {
        Activity player = start(Class.forName(intent.getComponent().getClassName()), intent);
        return shadowOf((VideoView) player.findViewById(R.id.videoview));
    }
}
