/*
 * Turns download events reported from any thread into local broadcasts delivered on the thread of
 * the looper given to the constructor. Each fire method packs its arguments into a Message and
 * posts it to the handler. The download id or an {id, error} array goes in obj, and an int code or
 * flag goes in arg1. handleMessage then runs on that looper, builds an Intent with the download
 * category, and sends it through LocalBroadcastManager using the SDK context. Errors are
 * classified by walking the exception's cause chain. Storage events are deduplicated through the
 * storageLow field.
 */
package com.branovex.sdk.downloader;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.branovex.analytics.Crashlog;
import com.branovex.android.PlayerSDK;
import com.branovex.android.drm.DrmTodayException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.net.SocketException;

public class MessageHandler implements Handler.Callback {

    public static final String ACTION_DOWNLOAD_STOPPED = "com.branovex.downloads.action.stopped";
    public static final String ACTION_DOWNLOAD_COMPLETED = "com.branovex.downloads.action.completed";
    public static final String ACTION_DOWNLOAD_NO_PENDING = "com.branovex.downloads.action.no.pending";
    public static final String INTENT_DOWNLOAD_CATEGORY = "com.branovex.intent.downloads";
    public static final String INTENT_DOWNLOAD_ID = "com.branovex.intent.download_id";
    public static final String INTENT_DOWNLOAD_ERROR = "com.branovex.intent.error";
    public static final String INTENT_DOWNLOAD_ERROR_HTTP_STATUS = "com.branovex.intent.error.http_status";
    public static final String INTENT_DOWNLOAD_ERROR_HTTP_URL = "com.branovex.intent.error.http_url";
    public static final String INTENT_DOWNLOAD_ERROR_TYPE = "com.branovex.intent.error.type";

    /**
     * Values of the INTENT_DOWNLOAD_ERROR_TYPE extra. The error branch starts at 0 and overwrites
     * it as it recognises exceptions in the cause chain.
     */
    public static final int ERROR_TYPE_UNKNOWN_ERROR = 0;
    public static final int ERROR_TYPE_HTTP_ERROR = 1;
    public static final int ERROR_TYPE_CONNECTION_ERROR = 2;
    public static final int ERROR_TYPE_DRM_ERROR = 3;

    public static final String INTENT_DOWNLOAD_ERROR_DRM = "com.branovex.intent.error.drm";

    public static final String ACTION_DOWNLOAD_DELETED = "com.branovex.downloads.action.deleted";
    public static final String ACTION_DOWNLOAD_CREATED = "com.branovex.downloads.action.created";
    public static final String ACTION_DOWNLOAD_STARTED = "com.branovex.downloads.action.started";
    public static final String ACTION_DOWNLOAD_ERROR = "com.branovex.downloads.action.error";
    /**
     * Internal message codes, kept distinct so that each fire method maps to exactly one switch
     * case in handleMessage.
     */
    private static final int MSG_DOWNLOAD_STOPPED = 0;
    private static final int MSG_DOWNLOAD_COMPLETED = 1;
    private static final int MSG_DOWNLOAD_COMPLETED_ALL = 2;
    private static final int MSG_DOWNLOAD_DELETED = 3;
    private static final int MSG_DOWNLOAD_CREATED = 4;
    private static final int MSG_DOWNLOAD_STARTED = 5;
    private static final int MSG_DOWNLOAD_ERROR = 6;
    private static final int MSG_STORAGE_LOW = 7;
    private static final int MSG_STORAGE_OK = 8;
    private static final int MSG_PROGRESS = 9;
    private static final int MSG_DOWNLOAD_PATH_UPDATE = 10;
    /**
     * Values a caller may pass as the path-update code. handleMessage copies msg.arg1 into
     * INTENT_DOWNLOAD_PATH_UPDATE_RESULT without checking it against these.
     */
    public static final int DOWNLOAD_UPDATE_PATH_RESULT_ERROR_DOWNLOAD_UNKNOWN = 0;
    public static final int DOWNLOAD_UPDATE_PATH_RESULT_ERROR_DOWNLOAD_NOT_FOUND = -1;
    public static final int DOWNLOAD_UPDATE_PATH_RESULT_ERROR_DOWNLOAD_INVALID_STATE = -2;
    public static final int DOWNLOAD_UPDATE_PATH_RESULT_SUCCESS = 1;
    public static final String INTENT_DOWNLOAD_PATH_UPDATE_RESULT = "com.branovex.downloads.intent.path_update_result";
    public static final String INTENT_DOWNLOAD_PATH_UPDATE_ERROR = "com.branovex.downloads.intent.path_update_error";
    public static final String ACTION_DOWNLOAD_STORAGE_LOW = "com.branovex.downloads.action.storage_low";
    public static final String ACTION_DOWNLOAD_STORAGE_OK = "com.branovex.downloads.action.storage_ok";
    public static final String ACTION_DOWNLOAD_PROGRESS = "com.branovex.downloads.action.progress";
    public static final String ACTION_DOWNLOAD_PATH_UPDATE = "com.branovex.downloads.action.path_update";
    /**
     * Bound to the constructor's looper, so every posted message is handled on that looper's
     * thread rather than the caller's.
     */
    private Handler handler;
    /**
     * Tri-state storage flag: null until the first storage message, so whichever of low or ok
     * arrives first is always broadcast. It is only read and written inside handleMessage, so it
     * is touched on the looper thread alone.
     */
    private Boolean storageLow = null;

    MessageHandler(Looper looper) {
        handler = new Handler(looper, this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true for every known code. An unknown what returns false, which lets the Handler
        // fall back to its own handleMessage.
        switch (msg.what) {
            case MSG_DOWNLOAD_STOPPED:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_STOPPED, msg));
                return true;
            case MSG_DOWNLOAD_COMPLETED:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_COMPLETED, msg));
                return true;
            case MSG_DOWNLOAD_COMPLETED_ALL:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_NO_PENDING, msg));
                return true;
            case MSG_DOWNLOAD_DELETED:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_DELETED, msg));
                return true;
            case MSG_DOWNLOAD_CREATED:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_CREATED, msg));
                return true;
            case MSG_DOWNLOAD_STARTED:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_STARTED, msg));
                return true;
            case MSG_DOWNLOAD_ERROR:
                // obj must be the {id, error} array built by fireDownloadError, in that order, or
                // these casts throw.
                String id = (String)(((Object[])msg.obj)[0]);
                Exception error = (Exception)(((Object[])msg.obj)[1]);

                Throwable e = error;
                Intent intent = new Intent(ACTION_DOWNLOAD_ERROR);
                intent.addCategory(INTENT_DOWNLOAD_CATEGORY);
                intent.putExtra(INTENT_DOWNLOAD_ID, id);
                intent.putExtra(INTENT_DOWNLOAD_ERROR, error.getMessage());
                // Defaults to the unknown type, so a cause chain with no recognised exception
                // still carries a type.
                intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_UNKNOWN_ERROR);
                // Walks from the outermost exception inward. The first
                // InvalidResponseCodeException, SocketException or DrmTodayException ends the
                // walk. An HttpDataSourceException match only records type and URL and keeps
                // walking, so an inner cause can refine it. Example: an open-type
                // HttpDataSourceException wrapping a SocketException first gets type 2, status -1
                // and the URL, then the SocketException sets type 2 again and stops the loop.
                while(e != null) {
                    if(e instanceof HttpDataSource.HttpDataSourceException) {
                        HttpDataSource.HttpDataSourceException he = (HttpDataSource.HttpDataSourceException) e;

                        intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_HTTP_ERROR);
                        if(he.type == HttpDataSource.HttpDataSourceException.TYPE_OPEN) {
                            intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_CONNECTION_ERROR);
                        }
                        // Placeholder for when no response code is found further along the chain.
                        // The InvalidResponseCodeException branch replaces it.
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_HTTP_STATUS, -1);
                        DataSpec dataSpec = he.dataSpec;
                        if(dataSpec != null && dataSpec.uri != null) {
                            String url = dataSpec.uri.toString();

                            intent.putExtra(INTENT_DOWNLOAD_ERROR_HTTP_URL, url);
                            Crashlog.log("CL-Downloader-Plugin-Error", "Download error for " + url);
                        } else {
                            // Used when the exception has no DataSpec or the DataSpec has no URI.
                            intent.putExtra(INTENT_DOWNLOAD_ERROR_HTTP_URL, "Unknown");
                        }
                    }
                    // Checked after the HttpDataSourceException block without else, so an
                    // exception matching both gets URL and status from both blocks. It re-sets the
                    // type to HTTP in case the open-type check just above set it to connection.
                    // Example: a 404 ends with type 1 and status 404.
                    if(e instanceof HttpDataSource.InvalidResponseCodeException) {
                        HttpDataSource.InvalidResponseCodeException re = (HttpDataSource.InvalidResponseCodeException) e;
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_HTTP_ERROR);
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_HTTP_STATUS, re.responseCode);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error response code " + re.responseCode);
                        break;
                    } else if(e instanceof SocketException) {
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_CONNECTION_ERROR);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error: Connection error");
                        break;
                    } else if(e instanceof DrmTodayException) {
                        DrmTodayException de = (DrmTodayException)e;
                        int code = de.getErrorCode();
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_TYPE, ERROR_TYPE_DRM_ERROR);
                        intent.putExtra(INTENT_DOWNLOAD_ERROR_DRM, code);
                        Crashlog.log("CL-Downloader-Plugin-Error", "Download error: DRM error " + code);
                        break;
                    }

                    // When getCause returns null the loop ends, and the intent keeps whatever the
                    // earlier blocks set.
                    e = e.getCause();
                }


                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(intent);
                return true;
            case MSG_PROGRESS:
                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_PROGRESS, msg));
                return true;
            case MSG_DOWNLOAD_PATH_UPDATE:
                // Same {id, error} layout as the error case, built by fireDownloadPathUpdate.
                String downloadId = (String)(((Object[])msg.obj)[0]);
                Exception err = (Exception)(((Object[])msg.obj)[1]);

                Intent updatePathIntent = new Intent(ACTION_DOWNLOAD_PATH_UPDATE);
                updatePathIntent.addCategory(INTENT_DOWNLOAD_CATEGORY);
                updatePathIntent.putExtra(INTENT_DOWNLOAD_ID, downloadId);
                // The result code travels in arg1 and is passed through unchanged.
                updatePathIntent.putExtra(INTENT_DOWNLOAD_PATH_UPDATE_RESULT,msg.arg1);
                // Exception is Serializable, so this resolves to the Serializable putExtra
                // overload.
                updatePathIntent.putExtra(INTENT_DOWNLOAD_PATH_UPDATE_ERROR,err);

                LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(updatePathIntent);
                return true;
            case MSG_STORAGE_LOW:
                // low is the first flag set by fireStorageLow. A low report is broadcast when
                // state is unknown, when storage was previously ok, or when the flag is set.
                // Example: from null, low(false) broadcasts and sets storageLow, a second
                // low(false) is dropped, and low(true) broadcasts again.
                boolean low = msg.arg1 != 0;
                if(storageLow == null || !storageLow || low) {
                    // msg.obj is null here, so the intent carries no download id.
                    LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_STORAGE_LOW, msg));
                    storageLow = true;
                }
                return true;
            case MSG_STORAGE_OK:
                // Only a transition from low or unknown is broadcast, so repeated ok reports
                // produce one broadcast.
                if(storageLow == null || storageLow) {
                    LocalBroadcastManager.getInstance(PlayerSDK.getContext()).sendBroadcast(createActionIntent(ACTION_DOWNLOAD_STORAGE_OK, msg));
                    storageLow = false;
                }
                return true;
        }
        return false;
    }

    /**
     * Builds the common intent shape: the action plus the download category, with the id extra
     * only when obj is non-null. It casts obj to String, so the error and path-update cases, whose
     * obj is an array, build their own intents instead.
     */
    private Intent createActionIntent(String action, Message msg) {
        Intent i = new Intent(action);
        i.addCategory(INTENT_DOWNLOAD_CATEGORY);
        if(msg.obj != null) {
            i.putExtra(INTENT_DOWNLOAD_ID, (String)msg.obj);
        }
        return i;
    }

    /**
     * obtainMessage takes a pooled Message targeted at the handler, and sendToTarget posts it, so
     * the broadcast happens later on the looper thread.
     */
    void fireDownloadStopped(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_STOPPED);
        msg.obj = id;
        msg.sendToTarget();
    }
    void fireDownloadCompleted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_COMPLETED);
        msg.obj = id;
        msg.sendToTarget();
    }
    /**
     * Carries no id, so the no-pending broadcast has no id extra.
     */
    void fireDownloadCompletedAll() {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_COMPLETED_ALL);
        msg.sendToTarget();
    }
    void fireDownloadDeleted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_DELETED);
        msg.obj = id;
        msg.sendToTarget();
    }

    void fireDownloadCreated(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_CREATED);
        msg.obj = id;
        msg.sendToTarget();
    }

    void fireDownloadStarted(String id) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_STARTED);
        msg.obj = id;
        msg.sendToTarget();
    }

    /**
     * The array order must match how the error case reads obj: id at index 0, exception at index
     * 1.
     */
    void fireDownloadError(String id, Exception error) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_ERROR);
        msg.obj = new Object[] { id, error };
        msg.sendToTarget();
    }

    /**
     * The code goes in arg1 and the id and error in the obj array. handleMessage reads them back
     * in the same positions.
     */
    void fireDownloadPathUpdate(String id, int code, Exception error) {
        Message msg = handler.obtainMessage(MSG_DOWNLOAD_PATH_UPDATE);
        msg.obj = new Object[] { id, error };
        msg.arg1 = code;
        msg.sendToTarget();
    }

    /**
     * Encodes the boolean as 1 or 0 in arg1, and handleMessage decodes it with a non-zero test.
     */
    void fireStorageLow(boolean first) {
        Message msg = handler.obtainMessage(MSG_STORAGE_LOW);
        msg.arg1 = first ? 1 : 0;
        msg.sendToTarget();
    }

    void fireStorageOk() {
        Message msg = handler.obtainMessage(MSG_STORAGE_OK);
        msg.sendToTarget();
    }

    /**
     * Sends only the download id. The broadcast carries no progress amount, so receivers must look
     * up the progress themselves.
     */
    void fireProgress(String id) {
        Message msg = handler.obtainMessage(MSG_PROGRESS);
        msg.obj = id;
        msg.sendToTarget();
    }
}
