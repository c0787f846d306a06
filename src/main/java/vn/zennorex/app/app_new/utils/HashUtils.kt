/*
 * Hashes the string's UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters, two per
 * byte.
 */
package vn.zennorex.app.app_new.utils

import java.security.MessageDigest

/**
 * Hex digests of strings.
 */
object HashUtils {

    fun sha256(input: String): String =
        MessageDigest.getInstance("SHA-256").digest(input.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
