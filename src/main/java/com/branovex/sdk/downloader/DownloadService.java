/*
 * Runs downloads inside an Android service that owns the persisted download storage, a message
 * handler on the main looper and a download handler, and exposes them to clients through a binder.
 * Client requests to start, resume, pause or run the next download first turn this into a started
 * service (a foreground service from Android O on), then delegate to the download handler.
 * Download events arrive as local broadcasts on an inner receiver. That receiver refreshes the
 * optional notification and reacts: it starts the next download, pauses or queues downloads when
 * storage is low, or stops the service once nothing is pending. The started and stopRequested
 * flags are shared by these paths. They decide whether a later request must start the service
 * again and whether a no-pending event may stop it.
 */
package com.branovex.sdk.downloader;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmConfiguration;
import com.branovex.android.network.DataSourceFactory;
import com.branovex.android.network.DefaultDataSourceFactory;
import com.branovex.android.player.DrmLicenseLoader;
import com.branovex.utils.Log;

import java.io.File;
import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    /**
     * Cleared in onDestroy, which is why the delegating methods check it for null before use.
     */
    private DownloadHandler downloadHandler;
    private DownloadStorage downloadStorage;

    private LocalBroadcastReceiver localBroadcastReceiver;
    private MessageHandler messageHandler;
    private DownloadServiceBinder internalBinder;
    /**
     * Set by onStartCommand or by maybeStartService, and cleared by selfStop and onDestroy; while
     * it is false, the next client request starts the service again.
     */
    private boolean started;
    private DataSourceFactory dataSourceFactory;

    /**
     * Built lazily on the first scoped-storage check and then reused for the life of the service.
     */
    private List<String> allowedPaths = null;
    /**
     * Set by pauseAllAndStop when downloads were still pending, so the next no-pending broadcast
     * stops the service even with autoStopService off; reset whenever maybeStartService starts the
     * service.
     */
    private boolean stopRequested = false;

    @Override
    public void onCreate() {
        // Creation fails outright here, so no storage, handler or receiver is built without the
        // plugin.
        if (!DownloaderPlugin.REGISTERED) {
            String error = "Downloader Plugin is not registered! Please call " +
                    "PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK";
            Log.e(TAG, error);
            throw new RuntimeException(error);
        }

        dataSourceFactory = null;
        // Download records live in a private app directory, separate from the folders where
        // downloaded content is written.
        downloadStorage = new DownloadStorage(getApplicationContext().getDir("downloads-storage", Context.MODE_PRIVATE));
        messageHandler = new MessageHandler(Looper.getMainLooper());
        downloadHandler = new DownloadHandler(getApplicationContext(), downloadStorage, PlayerSDK.DEFAULT_DOWNLOADER_NETWORK_CONFIGURATION, messageHandler);
        internalBinder = new DownloadServiceBinder(this);
        localBroadcastReceiver = new LocalBroadcastReceiver();
        // The receiver must start after downloadHandler exists, because its start method asks the
        // handler for the next download to check disk space.
        localBroadcastReceiver.start();

        // Picks up any download still queued from an earlier run as soon as the service is
        // created.
        downloadHandler.startNextDownload();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.i(TAG, "Download service started");
        started = true;
        // From Android O a service launched with startForegroundService must call startForeground
        // promptly, so promotion happens on every start command; START_STICKY asks the system to
        // recreate the service if it is killed.
        startForeground();
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "Stopping Download service");
        started = false;
        if (downloadHandler != null) {
            // The handler is stopped before the receiver is unregistered, and storage is persisted
            // last so the state left after stopping is written; a persist failure is only logged.
            downloadHandler.stop();
            downloadHandler = null;
        }
        localBroadcastReceiver.stop();
        localBroadcastReceiver = null;
        try {
            downloadStorage.persist();
        } catch (IOException e) {
            Log.e(TAG, "Error while closing storage: " + e.getMessage(), e);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadServiceBinder(this);
    }

    void createDownload(Download download) throws IOException {
        // A refused location returns silently: nothing is saved, no event fires and the caller
        // sees no exception.
        if (!allowDownload(download)) {
            return;
        }
        // The record is saved and persisted before the created event fires, so listeners reading
        // storage on that event find it.
        downloadStorage.save(download);
        downloadStorage.persist();
        messageHandler.fireDownloadCreated(download.getId());
        Log.i(TAG, "Created and saved download " + download.getId());
    }

    private boolean allowDownload(Download d) {
        // Check if not allowed to be stored outside scoped storage
        if(DownloadServiceBinder.allowNonScopedStorageDownload) {
            return true;
        }
        // The lock guards only the one-time construction; once built, the list is read outside it
        // below.
        synchronized (this) {
            // Lazy init allowed paths
            if(allowedPaths == null) {
                allowedPaths = new LinkedList<>();
                // Entries can be null for external volumes that are not currently available, so
                // only non-null ones are added.
                final File[] files = getExternalFilesDirs(null);
                for (File file : files) {
                    if (file != null) {
                        allowedPaths.add(file.getPath());
                    }
                }
                // Also add the internal files folder
                allowedPaths.add(getFilesDir().getPath());
            }
        }

        for (String allowedPath : allowedPaths) {
            // Plain string-prefix test: a base folder such as <external files dir>/movies/1 passes
            // because it begins with an allowed directory path.
            if(d.getLocalBaseFolder().getPath().startsWith(allowedPath)) {
                return true;
            }
        }
        Log.e(TAG, "Refusing to download content in non-scoped storage location. Use a scoped path or set " +
                "DownloadServiceBinder.allowNonScopedStorageDownload to true.");

        return false;
    }

    void startDownload(String id) {
        // The service is started first so it stays alive for the download; after onDestroy the
        // request is simply dropped.
        maybeStartService();
        if (downloadHandler != null) {
            downloadHandler.startDownload(id);
        }
    }

    List<Download> getDownloads() throws IOException {
        return downloadStorage.getDownloads();
    }

    Download getDownload(String downloadId) throws IOException {
        return downloadStorage.getDownload(downloadId);
    }

    /**
     * Unlike start, resume and pause, deletion does not start the service.
     */
    void deleteDownload(String downloadId) {
        if (downloadHandler != null) {
            downloadHandler.deleteDownload(downloadId);
        }
    }

    void updateDownloadPath(String downloadId, String newPath){
        if (downloadHandler != null) {
            downloadHandler.updateDownloadPath(downloadId, newPath);
        }
    }

    /**
     * Static, so licenses can be fetched or removed without a bound service instance.
     */
    static void fetchLicense(Download download, DrmConfiguration config, DrmLicenseLoader.Callback callback) {
        DownloadHandler.fetchLicense(download, config, callback);
    }

    static void removeLicense(Download download, DrmConfiguration config, DrmLicenseLoader.Callback callback) {
        DownloadHandler.removeLicense(download, config, callback);
    }

    void resumeDownload(String downloadId) {
        maybeStartService();
        if (downloadHandler != null) {
            downloadHandler.resumeDownload(downloadId);
        }
    }

    void pauseDownload(String downloadId) {
        maybeStartService();
        if (downloadHandler != null) {
            // Passes true and 4, whereas pauseAllDownloads passes false and 4, and
            // queueCurrentDownloads passes false and 0.
            downloadHandler.pauseDownload(downloadId, true, 4);
        }
    }

    void startNextDownload() {
        maybeStartService();
        if (downloadHandler != null) {
            downloadHandler.startNextDownload();
        }
    }

    /**
     * Pauses all downloads. If no download is active the service is also immediately stopped
     */
    void pauseAllAndStop() {
        // Does nothing once onDestroy has cleared the handler.
        if (downloadHandler != null) {
            List<Download> downloads = null;
            try {
                downloads = getDownloads();
            } catch (IOException e) {
                Log.e(TAG, "Error while getting downloads: " + e.getMessage(), e);
            }

            boolean downloadsPending = false;
            if (downloads != null) {
                for (Download download : downloads) {
                    int state = download.getState();
                    // A download in state 1 or 0 counts as pending, and one such download is
                    // enough to delay the stop.
                    if (state == 1 || state == 0) {
                        downloadsPending = true;
                        break;
                    }
                }
            }

            if (downloadsPending) {
                // The actual stop waits for the no-pending broadcast; stopRequested makes that
                // broadcast stop the service whatever autoStopService says.
                stopRequested = true;
                pauseAllDownloads();
            } else {
                // Foreground is left before stopping, so the notification is removed or detached
                // as the provider chooses.
                stopForeground();
                selfStop();
            }
        }
    }

    private void pauseAllDownloads() {
        List<Download> downloads = null;
        try {
            downloads = getDownloads();
        } catch (IOException e) {
            Log.e(TAG, "Error while getting downloads: " + e.getMessage(), e);
        }
        if (downloads != null) {
            for (Download download : downloads) {
                int state = download.getState();
                // Only downloads in state 1 or 0 are paused; all others are left as they are.
                if (state == 1 || state == 0) {
                    downloadHandler.pauseDownload(download.getId(), false,
                            4);
                }
            }
        }
    }

    private void queueCurrentDownloads() {
        List<Download> downloads = null;
        try {
            downloads = getDownloads();
        } catch (IOException e) {
            Log.e(TAG, "Error while getting downloads: " + e.getMessage(), e);
        }
        if (downloads != null) {
            for (Download download : downloads) {
                // Only state-1 downloads are affected, and they get 0 instead of the 4 used by
                // pauseAllDownloads.
                if (download.getState() == 1) {
                    downloadHandler.pauseDownload(download.getId(), false, 0);
                }
            }
        }
    }

    @Deprecated
    DataSourceFactory getDataSourceFactory() {
        // Creates a default factory on the first call and caches it; later calls, including
        // createDataSourceFactory, get that same instance.
        if(dataSourceFactory == null) {
            dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext());
        }
        return dataSourceFactory;
    }

    DataSourceFactory createDataSourceFactory() {
        // While nothing is cached, each call returns a new default factory, because onCreate
        // resets the field to null.
        if(dataSourceFactory == null) {
            return new DefaultDataSourceFactory(getApplicationContext());
        } else {
            return dataSourceFactory;
        }
    }

    private void maybeStartService() {
        // The start intent is sent only when not yet started, and started is set at once, so
        // repeated calls before onStartCommand arrives send no further intents.
        if (!started) {
            stopRequested = false;
            Log.i(TAG, "Starting Download service");
            final Intent dsIntent = new Intent(getApplicationContext(), DownloadService.class);
            // From Android O the service is launched with startForegroundService; the
            // startForeground call made in onStartCommand then satisfies that launch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(TAG, "Starting foreground service");
                startForegroundService(dsIntent);
            } else {
                startService(dsIntent);
            }
            started = true;
        }
    }

    private void startForeground() {
        if (DownloaderPlugin.notificationProvider != null) {
            Notification notification = DownloaderPlugin.notificationProvider.getNotification(internalBinder, getApplicationContext());
            int notificationId = DownloaderPlugin.notificationProvider.getNotificationId();
            // Promotion needs both a notification and a positive id; otherwise only an error is
            // logged and the service runs without foreground status.
            if (notification != null && notificationId > 0) {
                Log.d(TAG, "Promoting to foreground");
                startForeground(notificationId, notification);
            } else {
                Log.e(TAG, "Cannot promote DownloadService to foreground with no notification");
            }
        } else {
            Log.e(TAG, "Cannot promote DownloadService to foreground with no notification");
        }
    }

    private void stopForeground() {
        boolean removeNotification = true;
        if (DownloaderPlugin.notificationProvider != null &&
                DownloaderPlugin.notificationProvider.shouldKeepNotification(internalBinder)) {
            removeNotification = false;
        }
        Log.d(TAG, "Stopping foreground");
        // With DETACH the notification stays shown after foreground ends; the int form exists from
        // Android N, and older versions take a boolean where true removes it.
        int flags = removeNotification ? STOP_FOREGROUND_REMOVE : STOP_FOREGROUND_DETACH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(flags);
        } else {
            stopForeground(removeNotification);
        }
    }

    private void selfStop() {
        stopSelf();
        // Cleared so that the next client request starts the service again through
        // maybeStartService.
        started = false;

        // Before Android N there is no detach option, and a kept notification would still go away
        // with the service, so the provider's notification is posted again under the same id.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N &&
                DownloaderPlugin.notificationProvider != null &&
                DownloaderPlugin.notificationProvider.shouldKeepNotification(internalBinder)) {
            Context context = getApplicationContext();
            Notification notification = DownloaderPlugin.notificationProvider.getNotification(internalBinder, context);
            int notificationId = DownloaderPlugin.notificationProvider.getNotificationId();
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm != null) {
                nm.notify(notificationId, notification);
            }
        }
    }

    /**
     * Listens on two channels: in-process local broadcasts carrying download events, and the
     * system storage-OK broadcast, which is passed on through messageHandler as a storage-ok
     * event.
     */
    private class LocalBroadcastReceiver extends BroadcastReceiver {
        private boolean registered;
        private final BroadcastReceiver systemBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case Intent.ACTION_DEVICE_STORAGE_OK:
                            Log.d(TAG, "Received system event: ACTION_DEVICE_STORAGE_OK");
                            messageHandler.fireStorageOk();
                            break;
                    }
                }
            }
        };
        void start() {
            // The registered flag prevents double registration and unregistering a receiver that
            // was never registered.
            if (!registered) {
                Log.d(TAG, "Starting local broadcast receiver");
                final IntentFilter localFilter = new IntentFilter();
                localFilter.addCategory("com.branovex.intent.downloads");
                localFilter.addAction("com.branovex.downloads.action.no.pending");
                localFilter.addAction("com.branovex.downloads.action.progress");
                localFilter.addAction("com.branovex.downloads.action.completed");
                localFilter.addAction("com.branovex.downloads.action.created");
                localFilter.addAction("com.branovex.downloads.action.deleted");
                localFilter.addAction("com.branovex.downloads.action.error");
                localFilter.addAction("com.branovex.downloads.action.started");
                localFilter.addAction("com.branovex.downloads.action.stopped");
                localFilter.addAction("com.branovex.downloads.action.storage_low");
                localFilter.addAction("com.branovex.downloads.action.storage_ok");
                localFilter.addAction("com.branovex.downloads.action.path_update");

                LocalBroadcastManager.getInstance(getApplicationContext())
                        .registerReceiver(this, localFilter);

                final IntentFilter downloaderFilter = new IntentFilter();
                downloaderFilter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
                getApplicationContext().registerReceiver(systemBroadcastReceiver, downloaderFilter);

                // Check the storage for the next download on start
                if(DownloaderPlugin.STORAGE_LOW_MODE != 2) {
                    try {
                        Download nextDownload = downloadHandler.findNextDownload(true);
                        if (nextDownload != null) {
                            if (!DiskSpaceUtils.isEnoughDiskSpaceAvailable(nextDownload.getLocalBaseFolder())) {
                                messageHandler.fireStorageLow(false);
                            }
                        }
                    } catch (IOException e) {
                        Log.w(TAG, "Unable to check storage for current downloads: " + e.getMessage(), e);
                    }
                }
                registered = true;
            }
        }

        void stop() {
            if (registered) {
                Log.d(TAG, "Stopping local broadcast receiver");
                LocalBroadcastManager.getInstance(getApplicationContext())
                        .unregisterReceiver(this);
                // Both receivers registered in start are removed, so stop must pair with a
                // successful start.
                getApplicationContext().unregisterReceiver(systemBroadcastReceiver);
                registered = false;
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.v(TAG, "Local Broadcast event: " + intent.getAction());
            boolean updateNotification = false;
            if (DownloaderPlugin.notificationProvider != null) {
                try {
                    // Provider exceptions are caught so the event handling below still runs; the
                    // notification is posted again only when the provider returns true.
                    updateNotification = DownloaderPlugin.notificationProvider.onDownloadEvent(internalBinder, intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (updateNotification) {
                Notification notification = DownloaderPlugin.notificationProvider.getNotification(internalBinder, getApplicationContext());
                int notificationId = DownloaderPlugin.notificationProvider.getNotificationId();
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    notificationManager.notify(notificationId, notification);
                }
            }
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "com.branovex.downloads.action.deleted":
                        if (downloadHandler != null) {
                            try {
                                // A deletion may free space, so if the next download now fits,
                                // storage-ok fires, and the storage_ok case then starts it.
                                Download nextDownload = downloadHandler.findNextDownload(true);
                                if(nextDownload != null) {
                                    if (DiskSpaceUtils.isEnoughDiskSpaceAvailable(nextDownload.getLocalBaseFolder())) {
                                        messageHandler.fireStorageOk();
                                    }
                                }
                            } catch (IOException e) {
                                // ignore
                            }
                        }
                        break;
                    case "com.branovex.downloads.action.storage_ok":
                        downloadHandler.startNextDownload();
                        break;
                    case "com.branovex.downloads.action.storage_low":
                        // Mode 2 affects only state-1 downloads, through queueCurrentDownloads;
                        // any other mode pauses both state-0 and state-1 downloads.
                        if (DownloaderPlugin.STORAGE_LOW_MODE == 2) {
                            queueCurrentDownloads();
                        } else {
                            pauseAllDownloads();
                        }
                        break;
                    case "com.branovex.downloads.action.no.pending":
                        // The service stops when auto-stop is enabled or pauseAllAndStop asked for
                        // it; otherwise it stays started but idle until a later request.
                        if (DownloadServiceBinder.autoStopService || stopRequested) {
                            Log.i(TAG, "Stopping Service");
                            stopForeground();
                            selfStop();
                        } else {
                            Log.i(TAG, "Not stopping Service since autoStopService is false");
                        }
                        break;
                }
            }
        }
    }
}
