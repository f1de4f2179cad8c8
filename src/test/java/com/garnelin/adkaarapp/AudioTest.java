/*
 * Checks the dua reader's play button end to end. A local MockWebServer takes the place of the
 * audio server, and Robolectric's MediaPlayer shadow plays whatever is fetched. Every test walks
 * to the same dua (card 1, then row 0 of each list), whose row the assertions read as id 6. The
 * tests cover a full download and playback, leaving mid-download, no network, a failed download
 * and the storage permission prompt. A download is judged by the request the server saw, the file
 * on external storage and the dua's dua_aud_ar_stat column.
 */
package com.garnelin.adkaarapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnelin.adkaarapp.services.SongService;
import com.garnelin.adkaarapp.ui.DuaActivity;
import com.garnelin.adkaarapp.util.Functions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

public class AudioTest extends AppTest {

    private final MockWebServer server = new MockWebServer();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is where the downloaded audio is expected to land, and each test checks whether it is
     * there.
     */
    private final File morning = new File(Environment.getExternalStorageDirectory(), "Garnelin/morning.wav");

    @Before
    public void audioServer() throws Exception {
        // Port 0 picks a free port, and base_url is pointed at it so the app's download URLs reach
        // this server.
        server.start(0);
        Functions.base_url = server.url("/").toString();
        // The host's part: Robolectric's MediaPlayer plays any source it is told the length of.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    private MockResponse morningAudio() throws Exception {
        return new MockResponse().setBody(new Buffer()
                .write(Files.readAllBytes(Paths.get("stubs/audio-server/audio/morning.wav"))));
    }

    /**
     * Reads DuaActivity's private mPlayer field by reflection, so renaming that field breaks these
     * tests.
     */
    private static ShadowMediaPlayer.State player(DuaActivity dua) {
        return shadowOf((MediaPlayer) ReflectionHelpers.getField(dua, "mPlayer")).getState();
    }

    @Test
    public void playDownloadsThenPlaysPausesResumesAndStopsOnAPageTurn() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        server.enqueue(morningAudio());
        // Registering SongService as running lets the app find it and stop it before playing,
        // which the stopped-service assertion below checks.
        ActivityManager.RunningServiceInfo song = new ActivityManager.RunningServiceInfo();
        song.service = new ComponentName(app, SongService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(song));

        // Card 1, then the first row of SecondActivity and the first row of ThirdActivity.
        DuaActivity dua = openDua(1, 0, 0);
        ImageView play = dua.findViewById(R.id.fabPlayTest);
        play.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof ProgressDialog && progress.isShowing());
        // The dialog closes once the download ends. waitFor polls the main looper for up to 250 ×
        // 20 ms = 5 s.
        waitFor(() -> !progress.isShowing());

        assertEquals("/audio/morning.wav", server.takeRequest().getPath());
        assertTrue(morning.exists());
        assertEquals("TRUE", duaColumn(6, "dua_aud_ar_stat"));
        assertFalse(progress.isShowing());
        assertEquals(SongService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Playback starts on its own once the download is done, and the button swaps to the pause
        // icon.
        assertEquals(ShadowMediaPlayer.State.STARTED, player(dua));
        assertEquals(R.drawable.ic_pause_white_24dp, drawn(play));

        play.performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, player(dua));
        assertEquals(R.drawable.ic_play_arrow_white_24dp, drawn(play));
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player(dua));

        ViewPager pager = dua.findViewById(R.id.container);
        // A page turn must reset the player, not just pause it. The tag then reads PLAY, so the
        // next click starts afresh.
        pager.setCurrentItem(1);
        assertEquals(ShadowMediaPlayer.State.IDLE, player(dua));
        assertEquals("PLAY", play.getTag());

        pager.setCurrentItem(0);
        play.performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, player(dua));
        assertEquals("a downloaded dua plays from its file", 1, server.getRequestCount());
    }

    @Test
    public void leavingTheReaderMidDownloadStopsItWithItsDialog() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The body trickles at 512 bytes per 250 ms, about 2 KB a second, so the download is still
        // running when the activity is recreated.
        server.enqueue(morningAudio().throttleBody(512, 250, TimeUnit.MILLISECONDS));
        DuaActivity dua = openDua(1, 0, 0);
        dua.findViewById(R.id.fabPlayTest).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals("/audio/morning.wav", server.takeRequest().getPath());

        // Recreating destroys the reader, and its progress dialog must close along with it.
        controller.recreate();
        assertFalse(progress.isShowing());
        // The 2.5 s pause gives a download that kept running time to record its result before the
        // column is read.
        Thread.sleep(2500);
        idle();
        assertEquals("FALSE", duaColumn(6, "dua_aud_ar_stat"));
    }

    @Test
    public void offlineShowsNoNetworkAndDownloadsNothing() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        DuaActivity dua = openDua(1, 0, 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network goes down only after the dua is open, so navigation is unaffected and only
        // the play click sees no connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        dua.findViewById(R.id.fabPlayTest).performClick();
        idle();
        TextView snackbar = dua.findViewById(android.support.design.R.id.snackbar_text);
        // The expected text includes its trailing space.
        assertEquals("No Network ", snackbar.getText().toString());
        assertEquals(0, server.getRequestCount());
        assertFalse(morning.exists());
    }

    @Test
    public void failedDownloadSaysSoAndLeavesNoFile() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A 404 must count as a failure even though the server answered.
        server.enqueue(new MockResponse().setResponseCode(404));
        DuaActivity dua = openDua(1, 0, 0);
        dua.findViewById(R.id.fabPlayTest).performClick();
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> shadowOf(progress).getMessage().toString().startsWith("Downloading failed"));

        assertEquals(1, server.getRequestCount());
        // On failure the dialog stays up and shows the failure message instead of closing.
        assertTrue(progress.isShowing());
        assertEquals("Downloading failed, please try again later", shadowOf(progress).getMessage().toString());
        assertFalse(morning.exists());
        assertEquals("FALSE", duaColumn(6, "dua_aud_ar_stat"));
    }

    @Test
    public void playAsksForStoragePermissionAndGoesOnOnceGranted() throws Exception {
        server.enqueue(morningAudio());
        DuaActivity dua = openDua(1, 0, 0);
        dua.findViewById(R.id.fabPlayTest).performClick();
        // Without the permission, the click asks for it and fetches nothing yet.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(dua).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, server.getRequestCount());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric does not call back by itself. The test grants the permission and delivers
        // the result with request code 1, and the activity must accept that code to go on
        // downloading.
        dua.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertTrue(morning.exists());
        assertEquals(ShadowMediaPlayer.State.STARTED, player(dua));
    }
}
