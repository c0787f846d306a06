/*
 * Process-wide bitrate estimator: each onBytesTransferred call turns the bytes and the time since
 * the previous call, or since onTransferStart, into a bits-per-second sample weighted by the
 * square root of the byte count. Samples feed a sliding weighted median, which becomes the
 * published estimate once the running totals reach 2000 ms or 512 KiB. Every call is reported to
 * the single registered listener through its Handler.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

import android.os.Handler;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.SlidingPercentile;

/**
 * Estimates bandwidth by listening to data transfers.
 */
public class IpTvBandwidthMeter {

  private static final int ELAPSED_MILLIS_FOR_ESTIMATE = 2000;
  private static final int BYTES_TRANSFERRED_FOR_ESTIMATE = 512 * 1024;
  public static final int DEFAULT_MAX_WEIGHT = 2000;
  private final Clock clock;
  private final SlidingPercentile slidingPercentile;
  private String TAG = "IpTvBandwidthMeter";
  private long sampleStartTimeMs;
  private long sampleBytesTransferred;

  private long totalElapsedTimeMs;
  private long totalBytesTransferred;
  private long bitrateEstimate;

  private Handler eventHandler;
  private EventListener eventListener;


  /**
   * Interface definition for a callback to be notified of {@link IpTvBandwidthMeter} events.
   */
  public interface EventListener {

    /**
     * Called periodically to allow collected information to be reported.
     *  @param elapsedMs The time taken to transfer {@code bytes}, in milliseconds.
     * @param bytes The number of bytes transferred.
     * @param bitrateEstimate The estimated bitrate in bits/sec, or {@link #NO_ESTIMATE} if no
     *     estimate is available.
     */
    void onBandwidthSample(int elapsedMs, long bytes, long bitrateEstimate);

  }

  /** Constant returned when no estimate is yet available. */
  long NO_ESTIMATE = -1;

  private static final class IpTvBandwidthMeterHolder {
    private static final IpTvBandwidthMeter INSTANCE = new IpTvBandwidthMeter();
  }

  private IpTvBandwidthMeter() {
    // The elapsed-time constant also sets the window's maximum total weight, so the oldest samples
    // drop out once the weights sum past 2000.
    slidingPercentile = new SlidingPercentile(ELAPSED_MILLIS_FOR_ESTIMATE);
    clock = Clock.DEFAULT;
  }

  public static IpTvBandwidthMeter getInstance() {
    return IpTvBandwidthMeterHolder.INSTANCE;
  }

  /**
   * Stays 0 until the first estimate is made, and is NO_ESTIMATE if the median is NaN.
   */
  public long getBitrateEstimate() {
    return bitrateEstimate;
  }

  public void onTransferStart() {
    if (DebugConfig.DEBUG) {
      Log.i(TAG, "onTransferStart()");
    }
    // sampleStartTimeMs starts at 0, so without this call the first sample would be timed from the
    // clock's origin.
    sampleStartTimeMs = clock.elapsedRealtime();
  }

  public void onBytesTransferred(int bytes) {
    if (DebugConfig.DEBUG) {
      Log.d(TAG, "onBytesTransferred(" + bytes + ")");
    }
    // The argument is the whole sample, not added to earlier calls; the totals are never reset, so
    // after a threshold is crossed every later timed sample refreshes the estimate.
    sampleBytesTransferred = bytes;
    long nowMs = clock.elapsedRealtime();
    int sampleElapsedTimeMs = (int) (nowMs - sampleStartTimeMs);
    totalElapsedTimeMs += sampleElapsedTimeMs;
    totalBytesTransferred += sampleBytesTransferred;

    // Two calls within the same millisecond add no sample and leave the estimate unchanged, though
    // their bytes still count toward the totals and the listener is still notified.
    if (sampleElapsedTimeMs > 0) {
      // Example: 1316 bytes in 10 ms gives 1316 * 8000 / 10 = 1052800 bit/s with weight sqrt(1316)
      // = 36; the division is integer before the float conversion.
      float bitsPerSecond = sampleBytesTransferred * 8000L / sampleElapsedTimeMs;
      slidingPercentile.addSample((int) Math.sqrt(sampleBytesTransferred), bitsPerSecond);
      if (totalElapsedTimeMs >= ELAPSED_MILLIS_FOR_ESTIMATE
          || totalBytesTransferred >= BYTES_TRANSFERRED_FOR_ESTIMATE) {
        float bitrateEstimateFloat = slidingPercentile.getPercentile(0.5f);
        bitrateEstimate = Float.isNaN(bitrateEstimateFloat) ? NO_ESTIMATE
            : (long) bitrateEstimateFloat;
      }
    }

    notifyBandwidthSample(sampleElapsedTimeMs, sampleBytesTransferred, bitrateEstimate);
    // Prepare to read the next slice from the start of a potential period of inactivity.
    sampleStartTimeMs = nowMs;
    sampleBytesTransferred = 0;
  }

  public void onTransferClose() {
    if (DebugConfig.DEBUG) {
      Log.i(TAG, "onTransferClose()");
    }
  }

  public void addIpTvBandwidthListener(Handler eventHandler, EventListener eventListener) {
    // Replaces any earlier listener; only one is kept.
    this.eventHandler = eventHandler;
    this.eventListener = eventListener;
  }

  private void notifyBandwidthSample(final int elapsedMs, final long bytes, final long bitrate) {
    if (DebugConfig.DEBUG) {
       Log.d(TAG, "notifyBandwidthSample(bytes=" + bytes + ", bitrate=" + bitrate + ")");
    }
    if (eventHandler != null && eventListener != null) {
      // The callback runs on the handler's thread with the values captured here, not the fields'
      // later state.
      eventHandler.post(
          new Runnable() {
            @Override
            public void run() {
              eventListener.onBandwidthSample(elapsedMs, bytes, bitrate);
            }
          });
    }
  }
}
