/*
 * Wraps android.os.CountDownTimer so a subclass can be built from any mix of int and long times;
 * each overload widens its int arguments and chains to the long pair, the only constructor that
 * reaches the base class.
 */
package vn.zennorex.app.player;

import android.os.CountDownTimer;

/**
 * The app's countdown: onTick every interval until the time is up, then onFinish; start() and
 * cancel() as android.os.CountDownTimer. Times in ms, given as int or long.
 */
public abstract class GlaCountDownTimer extends CountDownTimer {
    public GlaCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public GlaCountDownTimer(int millisInFuture, int countDownInterval) {
        this((long) millisInFuture, (long) countDownInterval);
    }

    public GlaCountDownTimer(long millisInFuture, int countDownInterval) {
        this(millisInFuture, (long) countDownInterval);
    }

    public GlaCountDownTimer(int millisInFuture, long countDownInterval) {
        this((long) millisInFuture, countDownInterval);
    }
}
