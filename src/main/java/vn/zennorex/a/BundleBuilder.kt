/*
 * Fills one Bundle through chained calls: each put overload stores a typed value under its key and
 * returns this same builder.
 */
package vn.zennorex.a

import android.os.Bundle
import android.os.Parcelable

class BundleBuilder {
    private val bundle = Bundle()

    fun put(key: String?, value: String?): BundleBuilder {
        bundle.putString(key, value)
        return this
    }

    fun put(key: String?, value: Int): BundleBuilder {
        bundle.putInt(key, value)
        return this
    }

    fun put(key: String?, value: Long): BundleBuilder {
        bundle.putLong(key, value)
        return this
    }

    fun put(key: String?, value: Boolean): BundleBuilder {
        bundle.putBoolean(key, value)
        return this
    }

    fun put(key: String?, value: Parcelable?): BundleBuilder {
        bundle.putParcelable(key, value)
        return this
    }

    /**
     * Returns the builder's own Bundle rather than a copy, so puts made afterwards still show up
     * in it.
     */
    fun get(): Bundle {
        return bundle
    }
}
