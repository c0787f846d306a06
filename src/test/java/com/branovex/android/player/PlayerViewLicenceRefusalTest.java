package com.branovex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.sdk.downloader.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;
import vn.zennorex.a.HomeActivity;
import vn.zennorex.app.R;
import vn.zennorex.app.di.ZennoRexApplication;
import vn.zennorex.app.lite.model.ActionVO;
import vn.zennorex.app.player.GlxPlayerView;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerViewLicenceRefusalTest {

    /** Runs the main looper until the controller reports a fatal error: the SDK's licence refusal, which leaves it idle. */
    private static void assertRefusedByTheLicenceCheck(PlayerController controller, List<BranovexPlayerException> fatal) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        while (fatal.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            // The clock moves with the wait, so the screens' delayed steps (GlxPlayerView opens after 500 ms) run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertFalse(fatal.isEmpty());
        for (BranovexPlayerException refusal : fatal) {
            assertEquals(BranovexPlayerException.SEVERITY_FATAL, refusal.getSeverity());
            assertEquals(8, refusal.getType());
            assertTrue(String.valueOf(refusal.getCause()), refusal.getCause() instanceof UnsatisfiedLinkError);
        }
        assertEquals(PlayerController.State.Idle, controller.getPlayerState());
    }

    private static List<BranovexPlayerException> fatalErrorsOf(PlayerController controller) {
        final List<BranovexPlayerException> fatal = new ArrayList<>();
        controller.addPlayerListener(new AbstractPlayerListener() {
            @Override
            public void onFatalErrorOccurred(BranovexPlayerException e) {
                fatal.add(e);
            }
        });
        return fatal;
    }

    @Test
    public void openingATitleEndsInTheSdksLicenceRefusalAndReleasesTheController() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerSDK.init(app, "any-licence-code");
        PlayerView view = new PlayerView(app);
        PlayerController controller = view.getPlayerController();
        List<BranovexPlayerException> fatal = fatalErrorsOf(controller);

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_URL", "http://127.0.0.1:9/media/title/index.m3u8");
        controller.open(bundle);

        assertRefusedByTheLicenceCheck(controller, fatal);
        assertEquals(1, fatal.size());
        assertNotNull(view.tryPlayerController());
    }

    /** Job 7 from the home screen: a free title played from HomeActivity opens GlxPlayerView, which gets its watch URL from the stand-in and ends at the SDK's licence refusal. */
    @Test
    @Config(application = ZennoRexApplication.class)
    public void playingATitleFromHomeOpensGlxPlayerViewAndEndsAtTheLicenceRefusal() throws Exception {
        StubServer server = StubServer.start(0);
        System.setProperty("zennorex.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
                service.onBind(new Intent(app, DownloadService.class)));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        ActionVO play = new ActionVO("playmovienow", "t1", "Early Sun", null);
        play.setALID("al-t1");
        home.playMovie(null, play, null);
        shadowOf(Looper.getMainLooper()).idle();
        GlxPlayerView player = (GlxPlayerView) home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        PlayerView view = player.requireView().findViewById(R.id.playerView);
        PlayerController controller = view.getPlayerController();
        assertRefusedByTheLicenceCheck(controller, fatalErrorsOf(controller));
        server.stop();
    }
}
