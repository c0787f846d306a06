/*
 * Drives the Branovex player until opening media fails with the SDK's licence refusal, first
 * through a bare PlayerView and then through the app's home screen. The first test builds a
 * PlayerView on the plain Application, opens a local URL and expects exactly one fatal error. The
 * second signs the premium account in against a StubServer, opens HomeActivity and plays a
 * subscription title from its details panel. It then follows the refusal to the player's error
 * dialog and on to the continue-watching ribbon. Both tests register a listener with
 * fatalErrorsOf, poll with SignedInScreens.settle and check the errors with
 * assertRefusedByTheLicenceCheck.
 */
package com.branovex.android.player;

import vn.zennorex.app.app_new.ui.activity.SignedInScreens;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.branovex.android.PlayerSDK;
import com.branovex.android.player.exceptions.BranovexPlayerException;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import stubserver.StubServer;
import vn.zennorex.a.HomeActivity;
import vn.zennorex.app.R;
import vn.zennorex.app.app_new.ui.dialog.PlayerErrorDialog;
import vn.zennorex.app.di.ZennoRexApplication;
import okhttp3.Headers;
import vn.zennorex.app.lite.api.ApiUtils;
import vn.zennorex.app.lite.customview.GLXButtonHorizontal;
import vn.zennorex.app.lite.model.MinInfo;
import vn.zennorex.app.lite.viewholder.ItemWatchWidgetHolder;
import vn.zennorex.app.player.AccountManager;
import vn.zennorex.app.player.DeviceInfo;
import vn.zennorex.app.player.SFUtils;
import vn.zennorex.app.player.GlxPlayerView;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;
import static vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle;

/**
 * Robolectric uses the application class given here instead of the manifest's, so by default the
 * app's own Application does not run; the second test overrides this with ZennoRexApplication
 * because it needs the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerViewLicenceRefusalTest {

    @After
    public void stopKoin() {
        // Koin's GlobalContext is a static singleton that outlives a single test in the same JVM,
        // so stopping it lets the next test's application start Koin again.
        GlobalContext.INSTANCE.stopKoin();
    }

    /** Runs the main looper until the controller reports a fatal error: the SDK's licence refusal, which leaves it idle. */
    private static void assertRefusedByTheLicenceCheck(PlayerController controller, List<BranovexPlayerException> fatal) throws Exception {
        // The clock moves with the wait, 20 ms a turn, so the screens' delayed steps (GlxPlayerView opens after 500 ms) run.
        settle(20, 15000, () -> !fatal.isEmpty());
        // settle returns false on time-out instead of failing, so this assertion is what turns a
        // refusal that never came into a failure.
        assertFalse(fatal.isEmpty());
        // Every fatal error collected must be the refusal: error severity, type 8 and an
        // UnsatisfiedLinkError as cause. The cause's text is the assertion message, so a different
        // cause shows up in the failure.
        for (BranovexPlayerException refusal : fatal) {
            assertEquals(BranovexPlayerException.SEVERITY_ERROR, refusal.getSeverity());
            assertEquals(8, refusal.getType());
            assertTrue(String.valueOf(refusal.getCause()), refusal.getCause() instanceof UnsatisfiedLinkError);
        }
        // The refusal must leave the controller in Idle.
        assertEquals(PlayerController.State.Idle, controller.getPlayerState());
    }

    /**
     * The list is returned empty and filled later by the listener, so it must be made before the
     * player can fail and read only after waiting.
     */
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
        // open reads the media address from the bundle's INTENT_URL key.
        bundle.putString("INTENT_URL", "http://127.0.0.1:9/media/title/index.m3u8");
        controller.open(bundle);

        assertRefusedByTheLicenceCheck(controller, fatal);
        // Opening once must report the refusal once and not twice.
        assertEquals(1, fatal.size());
        // The view still hands out a controller after the refusal.
        assertNotNull(view.tryPlayerController());
    }

    /** The shared loop, its clock moving with the wait (20 ms a turn), 15 s at most; fails with what if done never holds. */
    private static void waitFor(String what, Function0<Boolean> done) {
        assertTrue(what, settle(20, 15000, done));
    }

    /** The error dialog the player shows, once its view is made. */
    private static PlayerErrorDialog errorDialog(GlxPlayerView player) {
        // Keeps the last PlayerErrorDialog whose view exists. A dialog that is added but not yet
        // inflated counts as none, so the caller keeps waiting.
        PlayerErrorDialog dialog = null;
        for (Fragment f : player.getChildFragmentManager().getFragments())
            if (f instanceof PlayerErrorDialog && f.getView() != null) dialog = (PlayerErrorDialog) f;
        return dialog;
    }

    /**
     * Playing from a title's details: the premium account's Play on a subscription title opens GlxPlayerView, which gets
     * its watch URL from the stand-in, ends at the SDK's licence refusal and shows that error.
     */
    @Test
    @Config(application = ZennoRexApplication.class)
    public void playingASubscriptionTitleFromItsDetailsOpensGlxPlayerViewAndEndsAtTheLicenceRefusal() throws Exception {
        // Port 0 lets the stub server pick a free port; its base URL reaches the app through the
        // zennorex.api.base property, which is set before the first API service below is created.
        StubServer server = StubServer.start(0);
        System.setProperty("zennorex.api.base", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The premium account signs in and keeps its tokens, as the sign-in screens leave them.
        SFUtils sf = new SFUtils(app);
        // The guest token comes from the configure answer's x-fim-gtoken header and is saved
        // first; login1 then gets the phone as its first and last argument, and its atoken and
        // rtoken headers are saved.
        sf.saveGToken(ApiUtils.createAccountService(app).getConfigure(DeviceInfo.INSTANCE.getListDeviceNew(app)).execute().headers().get("x-fim-gtoken"));
        Headers login = ApiUtils.createAccountService(app).login1("0907654321", "654321", "0907654321").execute().headers();
        sf.saveAToken(login.get("x-fim-atoken"));
        sf.saveRToken(login.get("x-fim-rtoken"));
        // Bound before HomeActivity is set up, so that home's bind to the download service finds a
        // service.
        SignedInScreens.bindDownloadService();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Home opens the lobby first; the viewer chosen there brings home back, which loads its ribbons.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        waitFor("the account's package loaded", () -> AccountManager.getSubscription(app).isSuperPremium());
        waitFor("home's continue-watching ribbon made", () -> home.getRvCNWatching() != null);

        // A MinInfo holding only the title id t5 is what onItemClick gets here, at position 0.
        MinInfo title = new MinInfo();
        title.setTitleId("t5");
        home.onItemClick(title, 0);
        waitFor("the details panel opened", () -> !home.getListDetailsView().isEmpty());
        // The first child of the details panel's button row is taken as Play; checking its label
        // against btn_play_now makes a different first button fail here, not later.
        GLXButtonHorizontal play = (GLXButtonHorizontal) home.getListDetailsView().get(0).getBinding().llButton.getChildAt(0);
        assertEquals(app.getString(R.string.btn_play_now), play.getBinding().tvHorizontalMain.getText().toString());
        play.performClick();
        waitFor("the player opened", () -> home.getSupportFragmentManager().findFragmentById(R.id.flFragment) instanceof GlxPlayerView);
        GlxPlayerView player = (GlxPlayerView) home.getSupportFragmentManager().findFragmentById(R.id.flFragment);
        // The listener is added only now, after the player opened, so it catches the refusal that
        // comes after GlxPlayerView's delayed open and nothing before it.
        PlayerView view = player.requireView().findViewById(R.id.playerView);
        PlayerController controller = view.getPlayerController();
        assertRefusedByTheLicenceCheck(controller, fatalErrorsOf(controller));

        // The screen retries the refused title, then shows the error's code in its error dialog,
        // whose Close leaves the player.
        settle(20, 15000, () -> errorDialog(player) != null);
        // settle's result is ignored above, so this null check is what reports a dialog that never
        // appeared.
        PlayerErrorDialog dialog = errorDialog(player);
        assertNotNull("the player shows no error dialog", dialog);
        // The title is string_code_error_player formatted with "8", the same type the refusal
        // carried.
        assertEquals(app.getString(R.string.string_code_error_player, "8"),
                ((TextView) dialog.requireView().findViewById(R.id.tvTitle)).getText().toString());
        // Close is a progress button, so the click goes to its inner btnActionProgress.
        dialog.requireView().findViewById(R.id.btnClose).findViewById(R.id.btnActionProgress).performClick();
        // Idling the main looper runs what the close posted, after which flFragment must be empty.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.flFragment));

        // Home reloads its continue-watching ribbon, which now holds the title: bound, and shown on the screen.
        waitFor("the continue-watching ribbon holds the title", () -> home.getRvCNWatching().getChildCount() > 0);
        RecyclerView ribbon = home.getRvCNWatching();
        View item = ribbon.getChildAt(0);
        // The bound holder's screenshot view carries the title's name as its content description,
        // which identifies the item as the title just played.
        assertEquals("The Last House", ((ItemWatchWidgetHolder) ribbon.getChildViewHolder(item)).getRecentScreentshoot().getContentDescription());
        // Back closes the title's details, and a user scrolls home down to the ribbon.
        home.onBackPressed();
        waitFor("the details closed", () -> home.getListDetailsView().isEmpty());
        // With immediate set to true the ancestors scroll at once, as a user's scroll would,
        // before visibility is checked.
        ribbon.requestRectangleOnScreen(new Rect(0, 0, ribbon.getWidth(), ribbon.getHeight()), true);
        // isShown requires the item and all its ancestors to be visible, and getGlobalVisibleRect
        // requires some of the item to lie inside the window.
        assertTrue(ribbon.isShown() && item.isShown() && item.getGlobalVisibleRect(new Rect()));
        server.stop();
    }
}
