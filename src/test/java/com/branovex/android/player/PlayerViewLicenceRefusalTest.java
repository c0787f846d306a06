package com.branovex.android.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerViewLicenceRefusalTest {

    @Test
    public void openingATitleEndsInTheSdksLicenceRefusalAndReleasesTheController() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PlayerSDK.init(app, "any-licence-code");
        PlayerView view = new PlayerView(app);
        PlayerController controller = view.getPlayerController();
        final List<BranovexPlayerException> fatal = new ArrayList<>();
        controller.addPlayerListener(new AbstractPlayerListener() {
            @Override
            public void onFatalErrorOccurred(BranovexPlayerException e) {
                fatal.add(e);
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("INTENT_URL", "http://127.0.0.1:9/media/title/index.m3u8");
        controller.open(bundle);

        long deadline = System.currentTimeMillis() + 15000;
        while (fatal.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, fatal.size());
        BranovexPlayerException refusal = fatal.get(0);
        assertEquals(BranovexPlayerException.SEVERITY_FATAL, refusal.getSeverity());
        assertEquals(8, refusal.getType());
        assertTrue(String.valueOf(refusal.getCause()), refusal.getCause() instanceof UnsatisfiedLinkError);
        assertEquals(PlayerController.State.Idle, controller.getPlayerState());
        assertNotNull(view.tryPlayerController());
    }
}
