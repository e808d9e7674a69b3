/*
 * Encrypts a secret with AES-GCM under a key kept in the Android Keystore and writes the result as
 * Base64 into SharedPreferences. secretKey finds the key or makes it, and savePairing calls it on
 * every save, so the first save also creates the key. The two-argument constructor is shared with
 * other uses. savePairing casts ref to SharedPreferences, so it works only on an instance whose
 * ref is one, as the Context constructor gives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Keeps the pairing secret in SharedPreferences, encrypted with an AES key of the Android Keystore.
 * The same class also serves as a plain holder (ref, kind), as the receiver uses it for the session
 * controller's owner.
 */
public final class SecureStorage {
    public final Object ref;
    public final byte kind;

    public SecureStorage(Context context) {
        // Opens a private preferences file for this app and tags the holder as kind 0.
        this(context.getSharedPreferences("pixelprojector.secure", Context.MODE_PRIVATE), (byte) 0);
    }

    public SecureStorage(Object ref, byte kind) {
        this.ref = ref;
        this.kind = kind;
    }

    /**
     * The Keystore key "pixelprojector.pairing", made on first use (AES-256, GCM, no padding).
     */
    public SecretKey secretKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The AndroidKeyStore KeyStore must be loaded, with a null parameter, before its aliases
        // can be queried.
        keyStore.load(null);
        if (keyStore.containsAlias("pixelprojector.pairing")) {
            // Reuses the existing key, so values saved earlier can still be decrypted with it.
            return (SecretKey) keyStore.getKey("pixelprojector.pairing", null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder("pixelprojector.pairing", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build());
        return generator.generateKey();
    }

    /**
     * Stores Base64.NO_WRAP of the 12-byte IV followed by the AES/GCM ciphertext under "pairing",
     * as the receiver reads it back. Throws when encryption or the commit fails.
     */
    public void savePairing(String secret) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher makes a fresh random IV for each save. Reusing an IV
            // with the same GCM key would void its guarantees.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey());
            byte[] iv = cipher.getIV();
            // GCM appends its authentication tag to the ciphertext, so body is the UTF-8 length
            // plus the tag. With the default 128-bit tag, "abc" gives 3 + 16 = 19 bytes.
            byte[] body = cipher.doFinal(secret.getBytes(StandardCharsets.UTF_8));
            // Example: a 12-byte IV and a 19-byte body give 31 bytes, which NO_WRAP encodes as 44
            // Base64 characters with no line breaks.
            byte[] data = new byte[iv.length + body.length];
            System.arraycopy(iv, 0, data, 0, iv.length);
            System.arraycopy(body, 0, data, iv.length, body.length);
            // commit writes synchronously and reports whether it succeeded, unlike apply, so a
            // failed write surfaces here as an exception.
            if (!((SharedPreferences) ref).edit().putString("pairing", Base64.encodeToString(data, Base64.NO_WRAP)).commit()) {
                throw new IllegalStateException("Check failed.");
            }
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
