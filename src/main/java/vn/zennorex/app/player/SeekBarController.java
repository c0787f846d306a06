/*
 * Ties a SeekBar to a PlayerController. A player listener redraws the bar on position and
 * seek-range changes and enables it outside the Preparing and Buffering states, and a drag is
 * turned into a player position when the thumb is released. Two modes are chosen from the player:
 * on-demand, where progress is a fraction of the bar's max, and live, chosen when the duration is
 * not positive and a valid seek range exists, where the max is the range length. The seeking flag
 * stops redraws while the user drags. init must run before the bar is used, because it registers
 * both listeners.
 */
package vn.zennorex.app.player;

import android.widget.SeekBar;

import com.branovex.android.player.AbstractPlayerListener;
import com.branovex.android.player.PlayerController;
import com.branovex.android.player.PlayerListener;

public class SeekBarController {
    public static final String TAG = "SeekBarController";
    private final SeekBar seekBar;
    private final PlayerListener stateListener;
    private boolean seeking;

    private PlayerController playerController;

    /**
     * The start and end of the seek range; an end of -1 means no range. The code uses them in
     * units 1000 times coarser than player positions: positions are divided by 1000 before
     * comparing with them, and they are multiplied by 1000 before being used as positions.
     */
    private long seekRangeStartMs = 0;
    private long seekRangeEndMs = -1;

    private CustomSeekBarListener mCustomSeekBarListener;

    public SeekBarController(final SeekBar seekBar) {

        this.seekBar = seekBar;

        stateListener = new AbstractPlayerListener() {
            @Override
            public void onPlaybackPositionChanged(long positionMs) {
                updateSeekBar();
            }

            @Override
            public void onStateChanged(PlayerController.State state) {
                // The enabled flag also gates on-demand redraws in updateSeekBar.
                seekBar.setEnabled(state != PlayerController.State.Preparing && state != PlayerController.State.Buffering);
            }

            @Override
            public void onSeekRangeChanged(long startTimeMs, long endTimeMs) {
                seekRangeStartMs = startTimeMs;
                seekRangeEndMs = endTimeMs;
                updateSeekBar();
            }
        };
    }

    public void setSeekBarListener(CustomSeekBarListener listener) {
        this.mCustomSeekBarListener = listener;
    }

    /**
     * Handle a new PlayController.
     * This will replace the current content of the seek bar with the new PlayController.
     */
    public void init(final PlayerController playerController) {
        // The old controller's listener is removed first so the old player stops moving this bar.
        if (this.playerController != null) {
            this.playerController.removePlayerListener(stateListener);
            seekBar.setOnSeekBarChangeListener(null);
        }

        this.playerController = playerController;
        seekRangeStartMs = 0;
        seekRangeEndMs = -1;
        playerController.addPlayerListener(stateListener);
        // The very large max gives the finest resolution for on-demand playback. Live mode
        // replaces it with the range length.
        seekBar.setMax(Integer.MAX_VALUE);
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);
        // The bar stays disabled until a state change reports neither Preparing nor Buffering.
        seekBar.setEnabled(false);

        seekBar.setOnSeekBarChangeListener(
                new SeekBarListener()
        );
    }

    protected void setSeeking(boolean seeking) {
        this.seeking = seeking;
    }

    private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Only user moves made during a drag are forwarded, and the value passed is raw bar
            // progress.
            if (seeking && fromUser) {
                if (mCustomSeekBarListener != null) {
                    mCustomSeekBarListener.onSeekingByUser(seekBar, progress);
                }
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {
            setSeeking(true);
            if (mCustomSeekBarListener != null) {
                mCustomSeekBarListener.onSeekingStart();
            }
        }

        public void onStopTrackingTouch(SeekBar seekBar) {
            // In live mode, progress counts from the range start. For example, start 100 with
            // progress 30 seeks to (100+30)*1000 = 130000.
            if (playerController.getDuration() <= 0 && seekRangeEndMs > 0 && seekRangeEndMs > seekRangeStartMs) {
                // this is a live stream
                playerController.setPosition((seekRangeStartMs + seekBar.getProgress()) * 1000);
            } else {
                // this is vod
                double ratio = (double) seekBar.getProgress() / seekBar.getMax();
                // On-demand example: progress at half of the max gives a ratio of 0.5, so a 600000
                // ms duration seeks to 300000.
                long seekToMs = (long) (playerController.getDuration() * ratio);
                playerController.setPosition(seekToMs);
                seekBar.setProgress((int) (seekBar.getMax() * ratio));
            }
            setSeeking(false);
            if (mCustomSeekBarListener != null) {
                mCustomSeekBarListener.onSeekingEnd();
            }
        }
    }

    private void updateSeekBar() {
        //keep seekbar to 0..100%
        if (playerController.getDuration() <= 0 && seekRangeEndMs > 0 && seekRangeEndMs > seekRangeStartMs) {
            // Live example: position 130000 becomes 130, and a range of 100..400 gives max 300 and
            // progress 30.
            int positionMs = (int) (playerController.getPosition() / 1000);
            int seekRangeMs = (int) (seekRangeEndMs - seekRangeStartMs);
            seekBar.setMax(seekRangeMs);
            seekBar.setProgress(positionMs - (int) seekRangeStartMs);
            seekBar.setSecondaryProgress(0);
        } else {
            // With no duration and no live range, the bar is reset and disabled.
            if (playerController.getDuration() <= 0) {
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                seekBar.setEnabled(false);
            } else {
                if (seekBar.isEnabled()) {
                    // Redraws are skipped during a drag so the thumb is not pulled away from the
                    // user's finger.
                    if (!seeking) {
                        long posMs = playerController.getPosition();
                        long endMs;
                        // A known range end takes precedence over the duration.
                        if (seekRangeEndMs >= 0) {
                            endMs = (seekRangeEndMs * 1000);
                        } else {
                            endMs = playerController.getDuration();
                        }
                        long bufferEndMS = playerController.getPreBufferTime();
                        // posMs is clamped to at least 1, and an unknown end falls back to posMs,
                        // which fills the bar. The division is done in double so that max times
                        // position cannot overflow a long.
                        if (posMs <= 0) posMs = 1;
                        if (endMs <= 0) endMs = posMs;

                        // Example: max 2147483647, position 300000 and end 600000 give progress
                        // 1073741823, about half of the bar.
                        int progress = (int) (seekBar.getMax() * ((double) posMs / endMs));

                        seekBar.getMax();
                        seekBar.setProgress(progress);
                    }
                }
            }
        }
    }

    /**
     * Receives the start, progress and end of a user drag.
     */
    public interface CustomSeekBarListener {
        void onSeekingStart();

        void onSeekingByUser(SeekBar seekBar, long numMs);

        void onSeekingEnd();
    }

}
