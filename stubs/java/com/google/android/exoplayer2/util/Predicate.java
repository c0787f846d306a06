/*
 * Stand-in for a class of the player SDK's ExoPlayer fork (stock ExoPlayer dropped its own
 * Predicate): a test on a value, such as an allowed content type.
 */
package com.google.android.exoplayer2.util;

public interface Predicate<T> {
    boolean evaluate(T input);
}
