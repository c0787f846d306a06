// Stand-in for the device's key store: Android's "AndroidKeyStore" JCA provider, which Robolectric
// doesn't have. The host installs it before the app starts (install(), as the platform does when a
// process starts). Keys live in memory for the life of the process: the KeyGenerator takes the
// KeyGenParameterSpec the app builds and keeps an AES key of its size under its alias; the KeyStore
// finds, returns and deletes it. The key is a plain AES key, so the cipher the app asks for
// ("AES/CBC/PKCS7Padding") comes from the providers Robolectric already installs (Conscrypt first).
package devicekeystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class AndroidKeyStoreProvider extends Provider {
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        super("AndroidKeyStore", "1.0", "The device's key store (in memory)");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Adds the provider once; later calls keep the keys already made. */
    public static void install() {
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new AndroidKeyStoreProvider());
        }
    }

    public static final class Store extends KeyStoreSpi {
        /**
         * Any stream is accepted and ignored here, while the platform's key store takes only a
         * null one.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        /**
         * The key comes back as a plain SecretKeySpec whose getEncoded() gives its bytes, while a
         * platform key store key never exposes its material and getEncoded() answers null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        // Only secret keys made by the generator are kept: no certificates, nothing imported or saved.
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
    }

    public static final class Generator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            if (!(params instanceof KeyGenParameterSpec)) throw new InvalidAlgorithmParameterException("A KeyGenParameterSpec is required");
            spec = (KeyGenParameterSpec) params;
        }

        @Override protected void engineInit(SecureRandom random) { throw new UnsupportedOperationException("A KeyGenParameterSpec is required"); }

        @Override protected void engineInit(int keySize, SecureRandom random) { throw new UnsupportedOperationException("A KeyGenParameterSpec is required"); }

        /**
         * Only the spec's alias and size are used. Its purposes, block modes and paddings are
         * ignored, so any AES cipher takes the key, where the platform refuses a mode or padding
         * the spec did not allow.
         */
        @Override protected SecretKey engineGenerateKey() {
            // An unset size (-1) is AES's default on a device, 128 bits.
            byte[] bytes = new byte[(spec.getKeySize() > 0 ? spec.getKeySize() : 128) / 8];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            KEYS.put(spec.getKeystoreAlias(), key);
            return key;
        }
    }
}
