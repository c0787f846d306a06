/*
 * Stateless: each decrypt call derives the key afresh, so one instance can serve any number of
 * calls.
 */
package vn.zennorex.app.lite.common

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * AES-256-CBC decryption of a Base64 text; the key is the first 32 hex digits of the key's SHA-256.
 */
class CryptLib {
    fun decrypt(cipherText: String?, key: String, iv: String): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(key.toByteArray())
            .joinToString("") { "%02x".format(it) }.substring(0, 32)
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // The IV string must encode to exactly 16 bytes, or init throws.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(hash.toByteArray(), "AES"), IvParameterSpec(iv.toByteArray()))
        return String(cipher.doFinal(Base64.decode(cipherText ?: "", Base64.DEFAULT)))
    }
}
