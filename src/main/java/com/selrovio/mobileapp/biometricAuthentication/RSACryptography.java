package com.selrovio.mobileapp.biometricAuthentication;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.selrovio.mobileapp.general.AppAdapter;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA key pair that wraps the AES key of the biometric login data. The wrapped AES key is kept in
 * the app's prefs (CA_ENCRYPTED_KEY); the key pair itself is kept in the app's private
 * SharedPreferences file "biometric_key_store", because this host has no AndroidKeyStore.
 */
public class RSACryptography {

    private static final String KEY_STORE_FILE = "biometric_key_store";
    private static final String KEY_PRIVATE = "rsa_private_key";
    private static final String KEY_PUBLIC = "rsa_public_key";
    private static final int RSA_KEY_SIZE = 2048;
    private static final int AES_KEY_SIZE = 256;
    private static final OAEPParameterSpec OAEP_SPEC = new OAEPParameterSpec("SHA-256", "MGF1",
            MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT);

    private KeyPair mKeyPair;

    /**
     * Makes a new key pair (replacing the stored one) and a new AES key, saves the AES key wrapped
     * by the new public key in the prefs and returns the plain AES key.
     */
    public byte[] createRSAKeyPair(Context context) {
        try {
            mKeyPair = generateKeyPair();
            storeKeyPair(context, mKeyPair);
            KeyGenerator keyGenerator = KeyGenerator.getInstance("AES");
            keyGenerator.init(AES_KEY_SIZE);
            byte[] aesKey = keyGenerator.generateKey().getEncoded();
            AppAdapter.prefs().saveRSAEncryptedKey(getCipher(Cipher.ENCRYPT_MODE).doFinal(aesKey));
            return aesKey;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot create the biometric key", e);
        }
    }

    /**
     * A cipher in the given mode: decryption uses the private key, encryption the public one.
     */
    public Cipher getCipher(int mode) {
        loadOrGenerateKey(null);
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPPadding");
            boolean usesPrivateKey = mode == Cipher.DECRYPT_MODE || mode == Cipher.UNWRAP_MODE;
            cipher.init(mode, usesPrivateKey ? mKeyPair.getPrivate() : mKeyPair.getPublic(), OAEP_SPEC);
            return cipher;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot create the RSA cipher", e);
        }
    }

    /**
     * Loads the stored key pair, or makes and stores one when there is none (or it is unreadable).
     * A null context means the application context.
     */
    public void loadOrGenerateKey(Context context) {
        if (mKeyPair != null) {
            return;
        }
        SharedPreferences store = keyStore(context);
        String privateKey = store.getString(KEY_PRIVATE, null);
        String publicKey = store.getString(KEY_PUBLIC, null);
        try {
            if (privateKey != null && publicKey != null) {
                KeyFactory factory = KeyFactory.getInstance("RSA");
                PrivateKey priv = factory.generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.NO_WRAP)));
                PublicKey pub = factory.generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
                mKeyPair = new KeyPair(pub, priv);
                return;
            }
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // An unreadable pair is replaced below.
        }
        try {
            mKeyPair = generateKeyPair();
            storeKeyPair(context, mKeyPair);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot create the RSA key pair", e);
        }
    }

    /**
     * Unwraps data made by the public key. Null when it can't be (e.g. the pair was replaced).
     */
    public byte[] decryptString(byte[] encrypted, Context context) {
        if (encrypted == null) {
            return null;
        }
        loadOrGenerateKey(context);
        try {
            return getCipher(Cipher.DECRYPT_MODE).doFinal(encrypted);
        } catch (GeneralSecurityException | IllegalStateException e) {
            return null;
        }
    }

    /**
     * Removes the stored key pair, so whatever it wrapped can no longer be read.
     */
    static void deleteStoredKeyPair(Context context) {
        keyStore(context).edit().clear().commit();
    }

    private static KeyPair generateKeyPair() throws GeneralSecurityException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(RSA_KEY_SIZE);
        return generator.generateKeyPair();
    }

    private static void storeKeyPair(Context context, KeyPair keyPair) {
        keyStore(context).edit()
                .putString(KEY_PRIVATE, Base64.encodeToString(keyPair.getPrivate().getEncoded(), Base64.NO_WRAP))
                .putString(KEY_PUBLIC, Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.NO_WRAP))
                .commit();
    }

    private static SharedPreferences keyStore(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : AppAdapter.context();
        return appContext.getSharedPreferences(KEY_STORE_FILE, Context.MODE_PRIVATE);
    }
}
