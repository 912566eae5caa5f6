package com.selrovio.mobileapp.biometricAuthentication;

import android.util.Base64;

import com.selrovio.mobileapp.general.AppAdapter;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption of the biometric login data with a key unwrapped by RSACryptography. Each
 * value is a random 12-byte IV followed by the ciphertext and its tag.
 */
public class AESCryptography {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static final int TAG_BITS = 128;

    private final byte[] mKey;
    private final SecureRandom mRandom = new SecureRandom();

    public AESCryptography(byte[] key) {
        mKey = key.clone();
    }

    /**
     * The encrypted data as Base64 text, for the prefs.
     */
    public String encrypt(byte[] data) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            mRandom.nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(mKey, "AES"), new GCMParameterSpec(TAG_BITS, iv));
            byte[] encrypted = cipher.doFinal(data);
            byte[] result = ByteBuffer.allocate(iv.length + encrypted.length).put(iv).put(encrypted).array();
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot encrypt", e);
        }
    }

    /**
     * The plain data, or null when the value was not made with this key or was altered.
     */
    public byte[] decrypt(byte[] data) {
        if (data == null || data.length <= IV_LENGTH) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(mKey, "AES"),
                    new GCMParameterSpec(TAG_BITS, data, 0, IV_LENGTH));
            return cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Deletes the key given as Base64 text when it is this object's key: this copy is wiped and the
     * stored RSA pair that wraps it is removed, so the saved login data can no longer be decrypted.
     */
    public void deleteKey(String encodedKey) {
        if (encodedKey == null) {
            return;
        }
        byte[] key;
        try {
            key = Base64.decode(encodedKey, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return;
        }
        if (Arrays.equals(key, mKey)) {
            Arrays.fill(mKey, (byte) 0);
            RSACryptography.deleteStoredKeyPair(AppAdapter.context());
        }
    }
}
