/*
 * Process-wide mutable switch for the debug logging guarded by it.
 */
package com.google.android.exoplayer2.source.iptv.rtpinjection;

public class DebugConfig {
  public static boolean DEBUG = false;
}
