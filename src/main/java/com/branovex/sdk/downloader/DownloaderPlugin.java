package com.branovex.sdk.downloader;

import com.branovex.android.Plugin;
import com.branovex.utils.Log;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class DownloaderPlugin extends Plugin {

  public static final int DEFAULT_NUM_PARALLEL_DOWNLOADS = 10;
  public static final int DEFAULT_DOWNLOADER_THREADS_PRIORITY = 5;
  public static final long DEFAULT_METADATA_PERSIST_INTERVAL_MS = 10_000;

  /**
   * This mode will pause all currently running downloads in case the storage is low.
   */
  public static final int STORAGE_LOW_MODE_PAUSE = 1;

  /**
   * This mode will queue downloads in case the storage is low. Up-Next downloads will not be started
   * until there is again space available.
   */
  public static final int STORAGE_LOW_MODE_QUEUED = 2;

  public static boolean DEBUG;

  /**
   * These values are static, so every constructor call overwrites them for the whole process,
   * including the last instance's settings.
   */
  static int NUM_PARALLEL_DOWNLOADS = DEFAULT_NUM_PARALLEL_DOWNLOADS;
  static int DOWNLOADER_THREADS_PRIORITY = DEFAULT_DOWNLOADER_THREADS_PRIORITY;
  static long METADATA_PERSIST_INTERVAL_MS = DEFAULT_METADATA_PERSIST_INTERVAL_MS;
  static int STORAGE_LOW_MODE = STORAGE_LOW_MODE_PAUSE;
  static DownloadNotificationProvider notificationProvider;

  static boolean REGISTERED = false;
  static final String PLUGIN_NOT_REGISTERED_MSG = "Downloader Plugin is not registered! Please call PlayerSDK.register(new DownloaderPlugin()) before you initialize the SDK";

  private static final int DEFAULT_THRESHOLD_PERCENTAGE = 5; // 5%
  private static final long DEFAULT_THRESHOLD_BYTES = 500 * 1024 * 1024; // 500 Mb
  private static final String TAG = "DownloaderPlugin";

  private int storageLowThresholdPercent = DEFAULT_THRESHOLD_PERCENTAGE;
  private long storageLowThresholdBytes = DEFAULT_THRESHOLD_BYTES;

  /**
   * Constructor that sets the total number of parallel active downloads.
   *
   * @param notificationProvider The DownloadNotificationProvider instance.
   * @param parallelDownloads    The number of parallel downloads. Default is 10.
   * @param storageLowMode       Defines how the DownloadManager should handle the storage-low event.
   */
  public DownloaderPlugin(final DownloadNotificationProvider notificationProvider, int parallelDownloads, @StorageLowMode final int storageLowMode) {
    this.notificationProvider = notificationProvider;
    // At least one parallel download is enforced. Values of 0 or below become 1.
    this.NUM_PARALLEL_DOWNLOADS = Math.max(1, parallelDownloads);
    this.STORAGE_LOW_MODE = storageLowMode;
  }

  /**
   * Constructor that sets the total number of parallel active downloads and allows setting the priority of the download threads.
   *
   * @param notificationProvider     The DownloadNotificationProvider instance.
   * @param parallelDownloads        The number of parallel downloads. Default is 10.
   * @param storageLowMode           Defines how the DownloadManager should handle the storage-low event.
   * @param downloaderThreadsPriority the priority value (Thread.MIN_PRIORITY to Thread.MAX_PRIORITY) of downloader threads
   * @param metadataPersistIntervalMs the interval of writing download meta-data to disk periodically. Ignored unless positive.
   */
  public DownloaderPlugin(final DownloadNotificationProvider notificationProvider, int parallelDownloads, @StorageLowMode final int storageLowMode,
                          final int downloaderThreadsPriority, final long metadataPersistIntervalMs) {
    this.notificationProvider = notificationProvider;
    this.NUM_PARALLEL_DOWNLOADS = Math.max(1, parallelDownloads);
    this.STORAGE_LOW_MODE = storageLowMode;
    this.DOWNLOADER_THREADS_PRIORITY = downloaderThreadsPriority;
    if (metadataPersistIntervalMs > 0) {
      this.METADATA_PERSIST_INTERVAL_MS = metadataPersistIntervalMs;
    }
  }

  /**
   * Constructor that uses the default number of parallel downloads.
   *
   * @param provider The download notification provider for the DownloaderService.
   */
  public DownloaderPlugin(final DownloadNotificationProvider provider) {
    this(provider, DEFAULT_NUM_PARALLEL_DOWNLOADS);
  }

  public DownloaderPlugin(final DownloadNotificationProvider provider, int parallelDownloads) {
    // The single-argument constructor delegates here, so both use the default priority and persist
    // interval.
    this(provider, parallelDownloads, STORAGE_LOW_MODE_PAUSE, DEFAULT_DOWNLOADER_THREADS_PRIORITY, DEFAULT_METADATA_PERSIST_INTERVAL_MS);
  }

  public void setStorageLowThreshold(int percentage, long bytes) {
    if (percentage < 0 || percentage > 100) {
      throw new IllegalArgumentException("The storage low threshold in percent should be 0 <= value <= 100 but it is " + percentage);
    }
    // Zero is accepted despite the message, because only negative values are rejected.
    if (bytes < 0) {
      throw new IllegalArgumentException("The storage low threshold in bytes must be > 0!");
    }
    storageLowThresholdBytes = bytes;
    storageLowThresholdPercent = percentage;
  }

  public long getStorageLowThreshold(long totalSpaceBytes) {
    // The threshold is the smaller of the two limits. With 64 GB total at 5%, the percentage gives
    // about 3.2 GB, so the 500 MB limit applies. The integer division floors first: for example,
    // 199 bytes / 100 * 5 gives 5.
    return Math.min(totalSpaceBytes / 100 * storageLowThresholdPercent, storageLowThresholdBytes);
  }

  @Override
  protected void register() {
    Log.i(TAG, "Plugin registered. "
            + "Parallel Chunk Downloads: " + NUM_PARALLEL_DOWNLOADS + ". "
            + "Priority of download threads: " + DOWNLOADER_THREADS_PRIORITY + ". "
            + "Storage-Low Mode: " + (STORAGE_LOW_MODE == STORAGE_LOW_MODE_PAUSE ? "Pause" : "Queue"));
    // Publishing this instance lets DiskSpaceUtils read the thresholds set on it.
    DiskSpaceUtils.REGISTERED_PLUGIN = this;
    REGISTERED = true;
  }

  @Override
  public String getId() {
    return "downloader";
  }

  @Retention(RetentionPolicy.SOURCE)
  public @interface StorageLowMode {
  }
}
