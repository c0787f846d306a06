/*
 * Rx helpers that wait for the Single to supply preferences, then run a batch of edits and commit
 * them with apply inside a Completable.
 */
package vn.zennorex.app.lite.callback

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

fun Single<SharedPreferences>.editSharedPreferences(batch: (editor : SharedPreferences.Editor) -> Unit): Completable =
    flatMapCompletable { prefs ->
        Completable.fromAction {
            // Nothing runs until the Completable is subscribed; apply updates memory at once and
            // writes to disk in the background.
            prefs.edit().also(batch).apply()
        }
    }

fun Single<SharedPreferences>.clearSharedPreferences(batch : SharedPreferences.Editor.() -> Unit): Completable =
    flatMapCompletable { prefs ->
        Completable.fromAction {
            val editor = prefs.edit()
            // Same flow, but batch is an extension lambda, so callers call editor methods without
            // naming the editor.
            editor.batch()
            editor.apply()
        }
    }
