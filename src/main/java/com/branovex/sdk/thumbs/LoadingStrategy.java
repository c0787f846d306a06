/*
 * Describes the order in which thumbnails are fetched, as an ordered list of waves plus a start
 * delay that callers read through getLoadStartDelayMs. Given a ThumbnailIndex, each wave produces
 * an iterator that yields index 0 of a non-empty index first and then asks its subclass for the
 * next index until it answers -1. Step waves move by a fixed count. Time waves jump to the first
 * entry at least a time span later, and percentage waves derive that span from the index's
 * first-to-last range. Strategies are assembled only through Builder, whose add methods reject
 * out-of-range wave arguments.
 */
package com.branovex.sdk.thumbs;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public class LoadingStrategy implements Iterable<LoadingStrategy.Wave> {

    private final List<Wave> waves;
    private final long loadStartDelayMs;


    /**
     * Keeps the builder's own list rather than a copy, so waves added to the same builder after
     * get() also appear in strategies already built from it.
     */
    private LoadingStrategy(final Builder builder) {
        this.waves = builder.waves;
        this.loadStartDelayMs = builder.loadStartDelayMs;
    }

    public long getLoadStartDelayMs() {
        return this.loadStartDelayMs;
    }

    @Override
    public Iterator<Wave> iterator() {
        // Yields waves in the order they were added; an empty iterator means the strategy has no
        // waves, which setLoadingStrategy checks for.
        return this.waves.iterator();
    }

    public static final class Builder {

        final List<Wave> waves;

        long loadStartDelayMs;

        public Builder() {
            this.waves = new LinkedList<Wave>();
            // Starting delay when loadStartDelayMs is never called; it is the same constant
            // DEFAULT_LOADING_STRATEGY sets explicitly.
            this.loadStartDelayMs = -9223372036854775807L;
        }

        /**
         * Starts a fresh list holding the source's Wave objects and its delay, so waves added here
         * never reach the source strategy.
         */
        public Builder(LoadingStrategy loadingStrategy) {
            this();
            this.waves.addAll(loadingStrategy.waves);
            this.loadStartDelayMs = loadingStrategy.loadStartDelayMs;
        }

        /**
         * Add a wave with a specified delta time between loaded thumbnails.
         */
        public Builder addTimeWave(int timedelta, TimeUnit unit) {
            if (timedelta < 0) {
                throw new IllegalArgumentException("Time must be >= 0");
            }
            // The span is converted to microseconds once, here; zero is accepted and then simply
            // advances to the next entry whose timestamp is not earlier than the current one.
            this.waves.add(new TimeWave(timedelta, unit));
            return this;
        }

        /**
         * Add a wave with a specified delta percentage between loaded thumbnails based on the time span
         * covered by the thumbnails.
         */
        public Builder addPercentageWave(float percentageIncrement) {
            if (percentageIncrement < 0f || percentageIncrement > 1f) {
                throw new IllegalArgumentException("Percentage must be in the range [0, 1]");
            }
            // Only the fraction is stored; the time span it stands for is computed from the index
            // each time an iterator is made.
            this.waves.add(new PercentageWave(percentageIncrement));
            return this;
        }

        /**
         * Add a wave with fixed step to move between loaded thumbnails.
         */
        public Builder addStepWave(int step) {
            // A step of 0 would make getNextIndex return the same index forever, so values below 1
            // are refused.
            if (step < 1) {
                throw new IllegalArgumentException("Step must be >= 1");
            }
            this.waves.add(new StepWave(step));
            return this;
        }

        public Builder loadStartDelayMs(long loadStartDelayMs) {
            this.loadStartDelayMs = loadStartDelayMs;
            return this;
        }

        public LoadingStrategy get() {
            return new LoadingStrategy(this);
        }
    }

    static class StepWave extends Wave {

        private final int step;

        StepWave(int step) {
            this.step = step;
        }

        @Override
        protected Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails) {
            return new StepIterator(thumbnails, step);
        }

        private static class StepIterator extends WaveIterator {

            private final int step;

            public StepIterator(ThumbnailIndex thumbnails, int step) {
                super(thumbnails);
                this.step = step;
            }

            @Override
            protected int getNextIndex(ThumbnailIndex thumbnails, int current) {
                // Example: step 3 over 7 entries visits indices 0, 3 and 6; 9 is past the end, so
                // -1 ends the wave.
                int next = current + step;
                if (next < thumbnails.size()) {
                    return next;
                }
                return -1;
            }
        }
    }

    static class PercentageWave extends Wave {

        private final float percentageIncrement;

        PercentageWave(float percentageIncrement) {
            this.percentageIncrement = percentageIncrement;
        }

        @Override
        protected Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails) {
            // Example: first entry at 0 and last at 600,000,000 µs with 0.25 gives a 150,000,000
            // µs stride, truncated to whole microseconds by the cast; an empty index keeps 0, but
            // its iterator yields nothing anyway.
            long timeDeltaIncrement = 0L;
            if (thumbnails.size() > 0) {
                ThumbnailEntry first = thumbnails.getByIndex(0);
                ThumbnailEntry last = thumbnails.getByIndex(thumbnails.size() - 1);
                timeDeltaIncrement = (long)((last.timestampUs - first.timestampUs) * percentageIncrement);
            }
            // Reuses the time-based walk, so a percentage wave behaves exactly like a time wave
            // with the derived span.
            return new TimeWave.TimeIterator(thumbnails, timeDeltaIncrement);
        }
    }


    static class TimeWave extends Wave {

        private final long timeUs;

        public TimeWave(int timedelta, TimeUnit unit) {
            this.timeUs = unit.toMicros(timedelta);
        }

        @Override
        protected Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails) {
            return new TimeIterator(thumbnails, timeUs);
        }

        private static class TimeIterator extends WaveIterator {

            private final long timeUs;

            public TimeIterator(ThumbnailIndex thumbnails, long timeUs) {
                super(thumbnails);
                this.timeUs = timeUs;
            }

            @Override
            protected int getNextIndex(ThumbnailIndex thumbnails, int current) {
                // Guards the lookups below against an empty index or a current position past the
                // end.
                if (thumbnails.size() == 0 || current >= thumbnails.size()) {
                    return -1;
                }
                // Scans forward to the first entry whose timestamp reaches current + timeUs, and
                // running off the end finishes the wave; example: entries every 10 s with a 15 s
                // span visit 0 s, 20 s and 40 s.
                long nextTime = thumbnails.getByIndex(current).timestampUs + timeUs;
                int next = current;
                do {
                    next += 1;
                    if (next >= thumbnails.size()) {
                        return -1;
                    }
                } while (thumbnails.getByIndex(next).timestampUs < nextTime);
                return next;
            }
        }

    }

    abstract static class Wave {

        public Iterator<ThumbnailEntry> iterator(ThumbnailIndex thumbnails) {
            return getIterator(thumbnails);
        }

        protected abstract Iterator<ThumbnailEntry> getIterator(ThumbnailIndex thumbnails);

        protected abstract static class WaveIterator implements Iterator<ThumbnailEntry> {

            private final ThumbnailIndex thumbnails;
            private int current;
            private boolean hasNext;

            WaveIterator(ThumbnailIndex thumbnails) {
                this.thumbnails = thumbnails;
                // An empty index starts exhausted with current at -1.
                hasNext = thumbnails.size() > 0;
                current = hasNext ? 0 : -1;
            }

            @Override
            public boolean hasNext() {
                return hasNext;
            }

            @Override
            public ThumbnailEntry next() {
                if (!hasNext) {
                    throw new NoSuchElementException();
                }
                // Computes the following index before returning the current entry, so hasNext is
                // already known for the caller's next check.
                int prevCurrent = current;
                current = getNextIndex(thumbnails, current);
                hasNext = current >= 0;
                return thumbnails.getByIndex(prevCurrent);
            }

            /**
             * Must return an index strictly after current, or -1 when the wave is done; returning
             * current again would keep hasNext true forever.
             */
            protected abstract int getNextIndex(ThumbnailIndex thumbnails, int current);
        }

    }

}
