/*
 * Robolectric tests of the downloader's service, its offline licence loading and chunk
 * cancellation, run while PlayerSDK refuses its licence. Where the SDK is reached, the tests
 * expect its refusal: a RuntimeException on the main looper or one onError callback, each caused
 * by an UnsatisfiedLinkError. The first test drives one download through a DownloadServiceBinder
 * (create, pause, resume, delete) and polls the binder for each state. The second collects a
 * DrmLicenseLoader's callbacks into a list and waits on it with settle. The third runs a
 * DownloadChunkLoadable on one thread, cancels it from another and uses two latches to make the
 * cancel land mid-read.
 */
package com.branovex.sdk.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.Drm;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.player.DrmLicenseLoader;
import com.branovex.android.player.exceptions.BranovexPlayerException;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadServiceLicenceTest {

    /**
     * Polls the binder every 20 ms for up to 15 s until the download exists and is in the given
     * state. The assertion reports -1 for a download that never appeared, so a time-out fails with
     * the last state seen rather than a NullPointerException.
     */
    private static Download waitForState(DownloadServiceBinder binder, String id, int state) throws Exception {
        long deadline = System.currentTimeMillis() + 15000;
        Download d = binder.findDownloadById(id);
        while ((d == null || d.getState() != state) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            d = binder.findDownloadById(id);
        }
        assertEquals("state of " + id, state, d == null ? -1 : d.getState());
        return d;
    }

    @Test
    public void aDownloadIsKeptPausedResumedAndDeletedWhileItsEventsMeetTheSdksLicenceRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The provider returns a bare Notification whatever the binder holds, so the test never
        // depends on how a download's notification is built.
        PlayerSDK.register(new DownloaderPlugin(new DownloadNotificationProvider(7) {
            @Override
            public Notification getNotification(DownloadServiceBinder binder, Context context) {
                return new Notification();
            }
        }));
        PlayerSDK.init(app, "any-licence-code");
        // Robolectric builds and creates the service, and onBind hands back its binder; every
        // later step goes through that binder.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        DownloadServiceBinder binder = (DownloadServiceBinder) service.onBind(new Intent(app, DownloadService.class));

        Download download = new Download("user_title1", "http://127.0.0.1:9/media/title1/manifest.mpd",
                new File(app.getFilesDir(), "downloads/title1"), false);
        download.setContentType(0);
        download.setDrmConfiguration(new DrmConfiguration("http://127.0.0.1:9/license", false, Drm.Widevine,
                Drm.BestAvailable, "offline-title1"));
        // The binder lists the download at once, before the main looper has run, as the two checks
        // below show.
        binder.createDownload(download, false);
        assertNotNull(binder.findDownloadById("user_title1"));
        assertEquals(1, binder.getDownloads().size());

        // The service announces the new download through the SDK, which refused to start.
        try {
            // Idling the main looper delivers the queued announcement of the new download; the
            // test fails if the looper drains without the SDK's exception.
            shadowOf(Looper.getMainLooper()).idle();
            fail("a download event went out although the SDK's licence check failed");
        } catch (RuntimeException e) {
            assertEquals("branoVex SDK not initialized!", e.getMessage());
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof UnsatisfiedLinkError);
        }

        // Pause and resume are not awaited by idling the looper; each state is reached by polling
        // the binder, with 15 s each at most.
        binder.pauseDownload("user_title1");
        waitForState(binder, "user_title1", Download.STATE_IDLE);

        // Resuming starts the download again: it fetches the offline licence first.
        binder.resumeDownload("user_title1");
        waitForState(binder, "user_title1", Download.STATE_LOADING);

        binder.deleteDownload("user_title1");
        // Deletion is polled the same way until findDownloadById gives null; after that the
        // binder's list must be empty too.
        long deadline = System.currentTimeMillis() + 15000;
        while (binder.findDownloadById("user_title1") != null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertNull(binder.findDownloadById("user_title1"));
        assertTrue(binder.getDownloads().isEmpty());
    }

    @Test
    public void renewingADownloadsOfflineLicenceMeetsTheSdksLicenceRefusal() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // No downloader plugin is registered here: only the SDK and the licence loader take part.
        PlayerSDK.init(app, "any-licence-code");
        DrmConfiguration drm = new DrmConfiguration("http://127.0.0.1:9/license", false, Drm.Widevine,
                Drm.BestAvailable, "offline-title2");
        final List<BranovexPlayerException> errors = new ArrayList<>();
        // As the app's NotificationProvider renews it once a download completes.
        new DrmLicenseLoader.Builder(app, "http://127.0.0.1:9/media/title2/manifest.mpd", drm, new DrmLicenseLoader.Callback() {
            @Override
            public void onLicenseLoaded() {
                fail("a licence was loaded although the SDK's licence check failed");
            }

            @Override
            public void onLicenseRemoved() {
            }

            @Override
            public void onError(BranovexPlayerException error) {
                // The error is collected rather than asserted in the callback, so the test thread
                // waits for it with settle and checks it there.
                errors.add(error);
            }
        }).get().load();
        settle(0, 15000, () -> !errors.isEmpty());
        // Exactly one error is expected, and its cause must be an UnsatisfiedLinkError.
        assertEquals(1, errors.size());
        assertEquals(8, errors.get(0).getType());
        assertTrue(String.valueOf(errors.get(0).getCause()), errors.get(0).getCause() instanceof UnsatisfiedLinkError);
    }

    /** Cancelling a chunk whose read waits on the network closes its stream at once, and the read ends. */
    @Test
    public void cancellingAChunkWhoseReadIsStalledClosesItsStream() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final CountDownLatch reading = new CountDownLatch(1);
        final CountDownLatch closed = new CountDownLatch(1);
        // A stream whose data never comes, until it is closed (as a socket's read ends then).
        DataSource stalled = new DataSource() {
            @Override public void addTransferListener(TransferListener listener) { }
            // C.LENGTH_UNSET reports an unknown length, so the loadable keeps reading until the
            // stream ends or fails.
            @Override public long open(DataSpec dataSpec) { return C.LENGTH_UNSET; }
            @Override public Uri getUri() { return null; }
            @Override public void close() { closed.countDown(); }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                // Signals that a read is in progress, then blocks until close() releases the latch
                // and throws, so the read ends only through close. An interrupt restores the
                // thread's flag and still throws.
                reading.countDown();
                try {
                    closed.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                throw new IOException("stream closed");
            }
        };
        DownloadChunk chunk = new DownloadChunk(Uri.parse("http://127.0.0.1:9/media/title3/seg1.m4s"), C.TRACK_TYPE_VIDEO, 0, -1, -1, 0, -1);
        // The chunk is written under the app's files directory.
        chunk.file = new File(app.getFilesDir(), "downloads/title3/seg1.m4s").getPath();
        final DownloadChunkLoadable loadable = new DownloadChunkLoadable(stalled, new Download("user_title3",
                "http://127.0.0.1:9/media/title3/manifest.mpd", new File(app.getFilesDir(), "downloads/title3"), false), chunk, null);
        // The load runs on its own thread inside a FutureTask, so its exception can be read back
        // through get.
        FutureTask<Void> load = new FutureTask<>(() -> { loadable.load(); return null; });
        new Thread(load).start();
        // Waits up to 5 s until the read is blocked, so the cancel below lands mid-read.
        assertTrue(reading.await(5, TimeUnit.SECONDS));

        // The cancel also runs on its own thread with a 5 s limit, so a cancel that blocks ends
        // the test with a TimeoutException instead of hanging it.
        FutureTask<Void> cancel = new FutureTask<>(loadable::cancelLoad, null);
        new Thread(cancel).start();
        try {
            cancel.get(5, TimeUnit.SECONDS);
        } finally {
            closed.countDown(); // lets a load still waiting end
        }
        try {
            // The load must end with the stream's IOException; if it completes normally, fail is
            // reached.
            load.get(5, TimeUnit.SECONDS);
            fail("the cancelled chunk's load completed");
        } catch (ExecutionException e) {
            assertEquals("stream closed", e.getCause().getMessage());
        }
        // The loadable must report itself cancelled once the load has ended.
        assertTrue(loadable.isLoadCanceled());
    }
}
