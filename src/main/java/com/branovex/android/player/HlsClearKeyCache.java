package com.branovex.android.player;

/**
 * Where a PlayerController keeps the AES-128 keys of an HLS stream between playbacks; set by the
 * app (PlayerController.setHlsKeyCache), cleared on destroy.
 */
public class HlsClearKeyCache {
}
