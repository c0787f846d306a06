/*
 * Holds one subtitle image in one of three forms: base64 text, raw bytes or a decoded Bitmap.
 * Conversion runs lazily in one direction, base64 to bytes to bitmap. Each earlier form is dropped
 * once converted, but its hash is recorded first. Equality compares those cached hashes, so two
 * entries can still be compared after either one has been decoded.
 */
package com.branovex.sdk.subtitles;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.branovex.utils.Log;

import java.util.Arrays;

final class ImageEntry {
    private Bitmap bitmap;
    private byte[] data;
    private String base64Data;

    /**
     * Each hash has its own flag because 0 is a valid hashCode and cannot mark "not computed".
     */
    private int base64Hash;
    private boolean base64HashCalculated;

    private int dataHash;
    private boolean dataHashCalculated;

    private static final String TAG = "ImageEntry";

    public ImageEntry(String base64Data) {
        this.base64Data = base64Data;
        this.data = null;
        this.base64HashCalculated = false;
        this.dataHashCalculated = false;
    }

    public ImageEntry(byte[] data) {
        this.base64Data = null;
        this.data = data;
        this.base64HashCalculated = false;
        this.dataHashCalculated = false;
    }

    public ImageEntry(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.base64Data = null;
        this.data = null;
        this.base64HashCalculated = false;
        this.dataHashCalculated = false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        ImageEntry that = (ImageEntry) o;

        // Base64 hashes are compared first, then byte-array hashes, and bitmaps only when neither
        // pair exists. Only hash values are compared, not the full contents.
        if (getBase64Hash() != null && that.getBase64Hash() != null) {
            return getBase64Hash().equals(that.getBase64Hash());
        }
        if (getDataHash() != null && that.getDataHash() != null) {
            return getDataHash().equals(that.getDataHash());
        }

        // Reached when the two entries share no hashed form, for example when both were built
        // directly from a Bitmap.
        return bitmap.sameAs(that.bitmap);
    }


    public Bitmap getBitmap() {
        if (bitmap == null) {
            byte[] data = getData();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            if (bitmap == null) {
                Log.e(TAG, "getBitmap() - Image is null after decode!!");
            }
            // The byte hash is recorded before the bytes are released, so equals can still use it
            // after decoding.
            getDataHash();
            this.data = null;
        }
        return bitmap;
    }

    byte[] getData() {
        if (data == null) {
            String base64Data = this.base64Data;
            if (base64Data != null) {
                // Base64.decode throws IllegalArgumentException on bad input; ImagePool.storeImage
                // catches it when decoding eagerly.
                data = Base64.decode(base64Data, Base64.DEFAULT);
                // The base64 hash is cached before the string is released.
                getBase64Hash();
                this.base64Data = null;
            }
        }
        return data;
    }

    private Integer getBase64Hash() {
        // Returns null without caching when there is no base64 text, as for entries built from
        // bytes or a Bitmap.
        if (base64HashCalculated == false) {
            String base64Data = this.base64Data;
            if (base64Data == null) {
                return null;
            } else {
                base64HashCalculated = true;
                base64Hash = base64Data.hashCode();
            }
        }
        return base64Hash;
    }

    private Integer getDataHash() {
        if (dataHashCalculated == false) {
            if (data == null) {
                // May trigger the base64 decode, so hashing a base64 entry also converts it to
                // bytes.
                getData();
            }
            if (data == null) {
                return null;
            } else {
                // Arrays.hashCode hashes the contents, so byte arrays with the same contents give
                // the same value.
                dataHash = Arrays.hashCode(getData());
                dataHashCalculated = true;
            }
        }
        return dataHash;
    }
}
