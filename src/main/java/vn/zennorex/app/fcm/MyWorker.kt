/*
 * Defines a WorkManager worker whose doWork only writes one Timber info line and reports success,
 * so enqueuing it runs no further work off the main thread.
 */
package vn.zennorex.app.fcm

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import timber.log.Timber

/**
 * Handle Firebase Cloud Messaging jobs off the main thread.
 */
class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {

    companion object {
        private const val TAG = "MyWorker"
    }

    override fun doWork(): Result {
        Timber.i("Performing long running task in scheduled job")
        return Result.success()
    }
}
