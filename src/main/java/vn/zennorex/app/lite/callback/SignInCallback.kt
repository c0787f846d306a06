/*
 * Contract for reading, saving and clearing a stored phone number as Rx streams.
 */
package vn.zennorex.app.lite.callback

import io.reactivex.Completable
import io.reactivex.Observable

interface SignInCallback {

    fun numberPhone(): Observable<String>

    fun saveNumberPhone(numberPhone: String): Completable

    fun clear(): Completable
}
