package vn.zennorex.app.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.branovex.android.PlayerSDK;
import com.branovex.android.network.HttpDataSourceBuilder;
import com.branovex.android.network.Request;
import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerView;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.branovex.sdk.okhttp.OkHttpPlugin;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import retrofit2.Response;
import stubserver.StubServer;
import vn.zennorex.app.lite.api.ApiUtils;
import vn.zennorex.app.lite.model.APIError;

/**
 * Watching a title as far as it goes without the player screen's resources: the watch session comes from the
 * stand-in server through PlayerManager, its play link is opened in the SDK's PlayerView and
 * controller, and the run ends where the SDK's licence check refuses. A title outside the viewer's
 * package answers 1002 (the code the player screen turns into the upsell).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerManagerWatchTest {

    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("zennorex.api.base", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("zennorex.api.base");
    }

    private static final class Result implements PlayerManager.CallBack {
        Response<PlayListResponse> success, error;

        @Override
        public void OnSuccess(Response<PlayListResponse> response) { success = response; }

        @Override
        public void OnError(Response<PlayListResponse> response) { error = response; }

        void await() {
            settle(0, 15000, () -> success != null || error != null);
        }
    }

    /** The stand-in's answer to a look-up of the watch session [id]. */
    private static int sessionCode(PlayerManager manager, String id) {
        try {
            return manager.service.watchSessions(id).execute().code();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * A guest token straight from the stand-in (account/device/new), stored where the app keeps it.
     * Straight, because the account client keeps the address of the first server a test class of
     * this run started.
     */
    private static Application guest() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        okhttp3.Response device = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "account/device/new?manufactureId=test-device")
                .post(okhttp3.RequestBody.create(new byte[0], null)).build()).execute();
        assertEquals(200, device.code());
        new SFUtils(app).saveGToken(device.header("x-fim-gtoken"));
        device.close();
        return app;
    }

    @Test
    public void aWatchSessionFromTheServerOpensInThePlayerAndEndsAtTheLicenceRefusal() throws Exception {
        Application app = guest();
        PlayerManager manager = new PlayerManager(app);
        Result result = new Result();
        manager.setmCallBack(result);
        manager.getPlayList("al-t1");
        result.await();

        assertNull(result.error);
        PlayListResponse watch = result.success.body();
        assertNotNull(watch);
        String url = watch.getPlayLinks().get(0).getPlaylist();
        assertEquals(server.baseUrl() + "media/al-t1/index.m3u8", url);
        assertTrue(watch.getSessionPlayId().length() > 0);
        assertEquals(30, (int) watch.getMarkers().getSkipIntro().getEnd());
        Bundle download = watch.getBundle("u1");
        assertEquals(url, download.getString("INTENT_URL"));

        // The player screen's open(path, 0, autoPlay = true): the SDK's view and controller.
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
        bundle.putString("INTENT_URL", url);
        bundle.putLong("INTENT_POSITION_TO_PLAY", 0L);
        bundle.putBoolean("INTENT_START_PLAYING", true);
        controller.open(bundle);
        settle(0, 15000, () -> !fatal.isEmpty());
        assertEquals(1, fatal.size());
        assertTrue(String.valueOf(fatal.get(0).getCause()), fatal.get(0).getCause() instanceof UnsatisfiedLinkError);
        assertEquals(PlayerController.State.Idle, controller.getPlayerState());

        // Leaving the player ends the watch session on the server.
        manager.deleteSession(watch.getSessionPlayId());
        int[] code = {200};
        settle(0, 15000, () -> (code[0] = sessionCode(manager, watch.getSessionPlayId())) == 404);
        assertEquals(404, code[0]);
    }

    @Test
    public void aTitleOutsideThePackageAnswers1002ForTheUpsell() throws Exception {
        Application app = guest();
        PlayerManager manager = new PlayerManager(app);
        Result result = new Result();
        manager.setmCallBack(result);
        manager.getPlayList("al-t2");
        result.await();

        assertNull(result.success);
        assertEquals(400, result.error.code());
        // As ApiUtils.parseError reads it (that one also logs to Crashlytics, which this run has
        // not set up, and so answers with its generic connection error here).
        APIError error = new com.google.gson.Gson().fromJson(result.error.errorBody().string(), APIError.class);
        assertEquals(vn.zennorex.app.app_new.utils.AppConstants.CodeAPI.CodePackageNoPermission, error.getErrorCode());
    }

    @Test
    public void aWatchRequestThatFailsOnTheNetworkEndsInOnError() throws Exception {
        PlayerManager manager = new PlayerManager(guest());
        // The watch service on the closed port this run keeps for outside hosts: no answer comes.
        manager.service = new retrofit2.Retrofit.Builder().baseUrl("http://127.0.0.1:9/")
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .build().create(PlayerManager.WatchSession.class);
        final List<Response<PlayListResponse>> errors = new ArrayList<>();
        final List<Response<PlayListResponse>> successes = new ArrayList<>();
        manager.setmCallBack(new PlayerManager.CallBack() {
            @Override
            public void OnSuccess(Response<PlayListResponse> response) { successes.add(response); }

            @Override
            public void OnError(Response<PlayListResponse> response) { errors.add(response); }
        });
        manager.getPlayList("al-t1");
        settle(0, 15000, () -> !errors.isEmpty() || !successes.isEmpty());

        // The screen waiting on the watch URL hears of the failure, with no response to read.
        assertTrue(successes.isEmpty());
        assertEquals(1, errors.size());
        assertNull(errors.get(0));
    }

    /** A data source the OkHttp plugin makes with the player's own TLS socket factory connects through that factory. */
    @Test
    public void anOkHttpDataSourceConnectsThroughTheSocketFactoryItIsGiven() throws Exception {
        HttpDataSourceBuilder before = PlayerSDK.HTTP_DATASOURCE_BUILDER;
        PlayerSDK.register(new OkHttpPlugin());
        HttpDataSourceBuilder okHttp = PlayerSDK.HTTP_DATASOURCE_BUILDER;
        PlayerSDK.HTTP_DATASOURCE_BUILDER = before;
        final List<String> hosts = new ArrayList<>();
        final SSLSocketFactory system = (SSLSocketFactory) SSLSocketFactory.getDefault();
        // The player's factory: it refuses the TLS layer, noting the host it was asked for.
        SSLSocketFactory own = new SSLSocketFactory() {
            @Override public String[] getDefaultCipherSuites() { return system.getDefaultCipherSuites(); }
            @Override public String[] getSupportedCipherSuites() { return system.getSupportedCipherSuites(); }
            @Override public Socket createSocket(String host, int port) throws IOException { return refuse(host); }
            @Override public Socket createSocket(InetAddress host, int port) throws IOException { return refuse(host.getHostAddress()); }
            @Override public Socket createSocket(String host, int port, InetAddress local, int localPort) throws IOException { return refuse(host); }
            @Override public Socket createSocket(InetAddress host, int port, InetAddress local, int localPort) throws IOException { return refuse(host.getHostAddress()); }
            @Override public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException { return refuse(host); }

            private Socket refuse(String host) throws IOException {
                hosts.add(host);
                throw new IOException("refused by the player's factory");
            }
        };
        try {
            okHttp.get("test", null, null, PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION, Request.DATA_TYPE_SEGMENT, own)
                    .open(new DataSpec(Uri.parse(server.baseUrl().replace("http://", "https://") + "media/al-t1/index.m3u8")));
            fail("the stand-in speaks no TLS");
        } catch (IOException expected) {
        }
        assertTrue(hosts.toString(), hosts.contains("127.0.0.1"));
    }
}
