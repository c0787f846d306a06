/*
 * Runs ExoPlayer Loader.Loadable jobs on a fixed pool of named threads and reports each job's
 * outcome through a Handler on a Looper the caller chooses. startLoading wraps a job in a
 * LoadTask, records it in loaderTasks and submits it. The task loads on a pool thread and posts a
 * message, and handleMessage calls the Loader.Callback or resubmits the task after a retry delay.
 * A task stays in loaderTasks from submission through every retry until it finishes, so the count,
 * capacity and loading checks include tasks waiting to retry. Every access to loaderTasks is
 * synchronized on the list itself.
 */
package com.branovex.sdk.downloader;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.branovex.utils.Log;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.upstream.RetryCounter;
import com.google.android.exoplayer2.util.TraceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

class MultiThreadedLoader implements DownloadLoader {

    /**
     * Unfinished tasks, including ones waiting for a retry. Shared by callers, pool threads and
     * the handler thread.
     */
    private final List<LoadTask> loaderTasks;
    private final ExecutorService downloadExecutorService;
    private final int numberOfThreads;

    MultiThreadedLoader(final String threadName, final int threads, final int downloaderThreadsPriority) {
        this.numberOfThreads = threads;
        this.loaderTasks = new ArrayList<>();
        downloadExecutorService = Executors.newFixedThreadPool(threads, new ThreadFactory() {
            // Only the pool touches this, when it creates threads, numbering from 1: a name "dl"
            // gives "dl-1", "dl-2" and so on.
            int count = 0;

            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, threadName + "-" + (++count));
                t.setPriority(downloaderThreadsPriority);
                return t;
            }
        });
    }

    @Override
    public void startLoading(Looper s, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter) {

        LoadTask task = new LoadTask(s, loadable, callback, retryCounter);
        // The task is added before it is submitted, so it is counted before it can run, and its
        // removal in onFinished can never come ahead of its addition.
        synchronized (loaderTasks) {
            loaderTasks.add(task);
        }

        downloadExecutorService.submit(task);
    }

    @Override
    public boolean isLoading() {
        synchronized (loaderTasks) {
            return loaderTasks.size() > 0;
        }
    }

    @Override
    public boolean hasCapacity() {
        synchronized (loaderTasks) {
            // With 4 threads and 3 tracked tasks this is true; at 4 tasks it turns false. Tasks
            // waiting for a retry delay still hold a slot.
            return loaderTasks.size() < numberOfThreads;
        }
    }

    @Override
    public int count() {
        synchronized (loaderTasks) {
            return loaderTasks.size();
        }
    }

    /**
     * Cancels loading, should NEVER be called in {@link Loader.Callback} implementation.
     */
    @Override
    public void cancelLoading() {
        // Takes tasks from the front one at a time and drops the lock while quit blocks. The loop
        // only ends once the list is empty, so a task added meanwhile is cancelled as well.
        while (count() > 0) {
            LoadTask task = null;

            synchronized (loaderTasks) {
                if (loaderTasks.size() > 0) {
                    task = loaderTasks.get(0);
                }
            }

            if (task != null) {
                task.quit();
                synchronized (loaderTasks) {
                    // Removing the task here keeps the loop moving, because the cancel callback
                    // itself arrives later in handleMessage, whose removal then finds nothing.
                    loaderTasks.remove(task);
                }
            }
        }
    }

    @Override
    public void release() {
        // Cancelling first sets every task's flag, so tasks the pool still runs after shutdown
        // skip their load.
        if (isLoading()) {
            cancelLoading();
        }

        downloadExecutorService.shutdown();
    }

    @Override
    public List<Loader.Loadable> getLoadableList() {
        // Copies under the lock, so callers can iterate without holding it.
        List<Loader.Loadable> ret = new ArrayList<>();
        synchronized (loaderTasks) {
            for (LoadTask task : loaderTasks) {
                ret.add(task.getLoadable());
            }
        }
        return ret;
    }

    /**
     * Result codes that run posts to handleMessage, plus MSG_START, which start posts to resubmit
     * the task after a retry delay.
     */
    private static final int MSG_END_OF_SOURCE = 0;
    private static final int MSG_IO_EXCEPTION = 1;
    private static final int MSG_FATAL_ERROR = 2;
    private static final int MSG_START = 3;

    /**
     * One load job. As a Runnable it runs on a pool thread; as a Handler it receives its own
     * result messages on the looper passed in, so callback methods run on that looper's thread.
     */
    private final class LoadTask extends Handler implements Runnable {

        private static final String TAG = "LoadTask";
        private static final long MAX_WAIT_TIME_MS = 30000;

        private final Loader.Loadable loadable;
        private final Loader.Callback callback;
        private final RetryCounter retryCounter;

        private volatile boolean isCancellingLoad;
        /**
         * The pool thread currently in run, or null. It is read and cleared under the task's
         * monitor, so quit never interrupts a thread that run has already handed back to the pool.
         */
        private volatile Thread executorThread;

        private Semaphore quitSemaphore = new Semaphore(0);

        public LoadTask(Looper looper, Loader.Loadable loadable, Loader.Callback callback, RetryCounter retryCounter) {
            super(looper);
            this.loadable = loadable;
            this.callback = callback;
            this.retryCounter = retryCounter;

            this.isCancellingLoad = false;
        }

        void start(long delayMs) {
            // A positive delay goes through the handler as MSG_START, whose handling submits the
            // task. Zero or less submits it at once.
            if (delayMs > 0) {
                sendEmptyMessageDelayed(MSG_START, delayMs);
            } else {
                downloadExecutorService.submit(this);
            }
        }

        void quit() {
            // The flag is set before the interrupt, so the InterruptedException path in run sees
            // isCancellingLoad as true and reports a cancellation.
            isCancellingLoad = true;
            loadable.cancelLoad();

            Thread thread;
            synchronized (this) {
                thread = executorThread;
                if (thread != null) {
                    thread.interrupt();
                }
            }
            // Waits only if run was in progress. A task still queued in the pool has no thread
            // yet; when it runs later it skips the load and reports cancellation.
            if (thread != null) {
                try {
                    //todo maybe we should wait indefinitely, not only for 30 seconds?
                    quitSemaphore.tryAcquire(MAX_WAIT_TIME_MS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    com.branovex.utils.Log.e(TAG, "Interrupted when canceling task: " + e.getMessage());
                }
            }

            // A task waiting out its retry delay has neither a thread nor a queued run, so nothing
            // else would report it. Its pending start is dropped and the cancellation is reported
            // here.
            if (hasMessages(MSG_START)) {
                removeMessages(MSG_START);
                callback.onLoadCanceled(loadable, 0, 0, false);
                onFinished();
            }
        }

        Loader.Loadable getLoadable() {
            return loadable;
        }

        @Override
        public void run() {
            try {
                // The previous run before a retry left a permit behind. Without draining it, quit
                // could return at once while this run is still loading.
                quitSemaphore.drainPermits();
                executorThread = Thread.currentThread();
                // A task cancelled while queued reaches this point with the flag already set. It
                // reports end of source without loading, and handleMessage turns that into a
                // cancellation.
                if (!isCancellingLoad) {
                    TraceUtil.beginSection(loadable.getClass().getSimpleName() + ".load()");
                    loadable.load();
                    TraceUtil.endSection();
                }
                sendEmptyMessage(MSG_END_OF_SOURCE);
            } catch (java.io.InterruptedIOException e) {
                // The load was canceled, or it timed out without a cancel request.
                if (isCancellingLoad) {
                    sendEmptyMessage(MSG_END_OF_SOURCE);
                } else {
                    obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
                }
            } catch (IOException e) {
                obtainMessage(MSG_IO_EXCEPTION, e).sendToTarget();
            } catch (Exception e) {
                Log.e(TAG, "Unexpected exception loading stream", e);
                // The wrapper is an IOException, so the cast in handleMessage holds and the retry
                // logic applies.
                obtainMessage(MSG_IO_EXCEPTION, new Loader.UnexpectedLoaderException(e)).sendToTarget();
            } catch (Error e) {
                Log.e(TAG, "Unexpected error loading stream", e);
                obtainMessage(MSG_FATAL_ERROR, e).sendToTarget();
                // Because the task entered the pool through submit, this rethrow is captured by
                // the executor's Future. The posted message rethrows the Error on the looper
                // thread.
                throw e;
            } finally {
                synchronized (this) {
                    executorThread = null;
                }
                // Released after executorThread is cleared, so a woken quit finds the load over.
                quitSemaphore.release();
            }
        }

        // Runs on the looper thread this handler was created with.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_FATAL_ERROR) {
                // Checked before the cancel flag, so a fatal error is never reported as a
                // cancellation.
                throw (Error) msg.obj;
            }

            if (isCancellingLoad) {
                callback.onLoadCanceled(loadable, 0, 0, false);
                onFinished();
                return;
            }

            switch (msg.what) {
                case MSG_END_OF_SOURCE:
                    callback.onLoadCompleted(loadable, 0, 0);
                    onFinished();
                    break;
                case MSG_IO_EXCEPTION:
                    IOException ioException = (IOException) msg.obj;
                    Loader.LoadErrorAction loadErrorAction = callback.onLoadError(loadable, 0, 0, ioException, retryCounter.getCurrentAttempt());

                    // These are ExoPlayer action constants compared by identity.
                    // RETRY_RESET_ERROR_COUNT resets the counter before taking the next delay,
                    // RETRY keeps counting, and any other action drops the task with no further
                    // callback.
                    if (loadErrorAction == Loader.RETRY_RESET_ERROR_COUNT) {
                        retryCounter.reset();
                        long delay = retryCounter.attempt();
                        start(delay);
                    } else if (loadErrorAction == Loader.RETRY) {
                        long delay = retryCounter.attempt();
                        start(delay);
                    } else {
                        onFinished();
                    }

                    break;
                case MSG_START:
                    // restart loading
                    downloadExecutorService.submit(this);
                    break;
            }
        }

        private void onFinished() {
            synchronized (loaderTasks) {
                loaderTasks.remove(this);
            }
        }
    }
}
