/*
 * Packs a stream url and a volume into a Bundle under fixed string keys, which the reading side
 * must use unchanged.
 */
package vn.zennorex.app.app_new.utils.extension

import android.os.Bundle

/**
 * Bundles the player controller opens with.
 */
object PlayerFunc {

    /** A stream at [url], played at [volume] (0 mutes). */
    fun getBundleLink(url: String, volume: Float): Bundle = Bundle().apply {
        putString("INTENT_URL", url)
        putFloat("INTENT_AUDIO_VOLUME", volume)
    }
}
