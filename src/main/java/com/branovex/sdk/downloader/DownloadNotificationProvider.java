/*
 * An abstract provider that the app subclasses to supply the download service's notification. A
 * subclass must build the notification from the service binder and a context. The id passed to the
 * constructor is fixed for the provider's lifetime. By default, every event asks for a rebuild,
 * and the notification is not kept when the foreground state ends.
 */
package com.branovex.sdk.downloader;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;

/**
 * The app's notification of the DownloadService (given to DownloaderPlugin): the notification
 * shown while downloads run, whether a download event changes it, and whether it stays when the
 * service stops being in the foreground.
 */
public abstract class DownloadNotificationProvider {
    private final int notificationId;

    public DownloadNotificationProvider(int notificationId) {
        this.notificationId = notificationId;
    }

    public int getNotificationId() {
        return notificationId;
    }

    public abstract Notification getNotification(DownloadServiceBinder downloadServiceBinder, Context context);

    /**
     * Called for each download event broadcast; true when the notification must be rebuilt.
     */
    public boolean onDownloadEvent(DownloadServiceBinder downloadServiceBinder, Intent intent) {
        // Default: rebuild on every event, whatever the intent carries; a subclass can return
        // false for events that leave the notification as it is.
        return true;
    }

    public boolean shouldKeepNotification(DownloadServiceBinder downloadServiceBinder) {
        return false;
    }
}
