/*
 * Runs the list and player screens under Robolectric against a local HTTP server that serves a
 * fixed JSON body and counts the requests it gets. Each test starts a list screen with the
 * server's address and waits for rows through Start. The tests check the shown titles, the toast
 * and request count with no network, and that one bad entry leaves the list empty. They also check
 * that tapping a row opens the matching player with that row's address playing. Each test starts
 * its own server in serve, and stopServer stops it.
 */
package com.ralnevan.hv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ralnevan.hv.Bhojpurivideostatus.Activity.VideocontainActivity;
import com.ralnevan.hv.Bhojpurivideostatus.Activity.saiababacontainloadActivity;
import com.ralnevan.hv.eidvideostatus.Activity.eidcontainloadActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoStatusTest {
    private static final String FIRST = "{\"title\": \"First\", \"url\": \"http://127.0.0.1/first.mp4\"}";
    private static final String TWO = "[" + FIRST + ", {\"title\": \"Second\", \"url\": \"http://127.0.0.1/second.mp4\"}]";

    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;

    /** Serves the body on 127.0.0.1 and gives its address. */
    private String serve(String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        // Port 0 makes the system pick a free port, which is read back when the address is built;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The count goes up before the answer is sent, so a test can prove whether the list
            // screen sent any request at all.
            requests.incrementAndGet();
            // The exact byte length is declared as the content length, so the whole array is
            // written before the exchange closes.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The context on "/" matches any path, so /list.json gets the same body.
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/list.json";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void bhojpuriListShowsEachTitle() throws Exception {
        Activity list = Start.list(VideocontainActivity.class, serve(TWO));
        assertEquals(Arrays.asList("First", "Second"), Start.titles(list));
    }

    @Test
    public void bhojpuriListWithoutNetworkShowsToastAndSendsNothing() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, the test expects the list screen to show the toast and skip the
        // fetch; the zero request count checks the second part.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Activity list = Start.list(VideocontainActivity.class, serve(TWO));
        assertEquals("Please check the internet connectivity", ShadowToast.getTextOfLatestToast());
        // No rows ever appear here, so titles waits its full 40 rounds of 50 ms, about two
        // seconds.
        assertEquals(0, Start.titles(list).size());
        assertEquals(0, requests.get());
    }

    @Test
    public void bhojpuriListWithAnEntryMissingItsUrlShowsNothing() throws Exception {
        // The second entry lacks "url", and the test expects the whole response to be dropped, not
        // only that entry; the single request shows the fetch itself happened.
        Activity list = Start.list(VideocontainActivity.class, serve("[" + FIRST + ", {\"title\": \"Second\"}]"));
        assertEquals(0, Start.titles(list).size());
        assertEquals(1, requests.get());
    }

    @Test
    public void bhojpuriTapPlaysThatRowsVideo() throws Exception {
        Activity list = Start.list(VideocontainActivity.class, serve(TWO));
        // Rows must be laid out first, because tap finds the row by child position and gets no
        // view before the adapter fills the list.
        Start.titles(list);
        // Row 1 is "Second", so the player must receive and play second.mp4.
        assertPlays(saiababacontainloadActivity.class, "http://127.0.0.1/second.mp4", Start.tap(list, 1));
    }

    @Test
    public void eidListShowsEachTitleAndTapPlaysThatRowsVideo() throws Exception {
        Activity list = Start.list(com.ralnevan.hv.eidvideostatus.Activity.VideocontainActivity.class, serve(TWO));
        assertEquals(Arrays.asList("First", "Second"), Start.titles(list));
        // Row 0 of the Eid list must open the Eid player with first.mp4.
        assertPlays(eidcontainloadActivity.class, "http://127.0.0.1/first.mp4", Start.tap(list, 0));
    }

    private static void assertPlays(Class<?> player, String videourl, Intent opened) throws Exception {
        assertEquals(player.getName(), opened.getComponent().getClassName());
        assertEquals(videourl, opened.getStringExtra("videourl"));
        ShadowVideoView video = Start.player(opened);
        assertEquals(videourl, video.getVideoURIString());
        // START is the state that VideoView.start() leaves, so this shows the player began
        // playback and did not only take the address.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
