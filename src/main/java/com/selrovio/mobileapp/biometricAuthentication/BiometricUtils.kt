/*
 * Decides whether biometric login is offered and runs it, using Android's BiometricManager and
 * BiometricPrompt, with every flag kept in AppAdapter.prefs(). Capability checks set toggle
 * visibility and permission flags. showPermissionDialog records the user's answer and then
 * re-enters showBiometricPrompt. On the unauthorized home fragment, showPrompt authenticates with
 * an RSA decrypt cipher, and a successful callback passes that cipher to decryptAndAllowLoginData,
 * which unwraps the stored AES key, decrypts the saved credentials and logs in. encryptLoginData
 * must have stored the AES-encrypted values and the RSA-wrapped key must be in prefs before any
 * prompt can be shown.
 */
package com.selrovio.mobileapp.biometricAuthentication

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selrovio.mobileapp.R
import com.selrovio.mobileapp.general.AppAdapter
import com.selrovio.mobileapp.prefs.PreferencesManager
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment
import com.selrovio.mobileapp.ui.fragments.user.UserAccountFragment
import com.selrovio.mobileapp.utils.DialogHelper
import com.selrovio.mobileapp.utils.Utils
import javax.crypto.Cipher

/**
 * Holds no state of its own beyond the log tag; persistent state lives in the preferences object.
 */
object BiometricUtils {
    private const val TAG = "BiometricUtils"

    /**
     * Only HomeUnauthorizedFragment and UserAccountFragment react to a usable sensor; other
     * fragments do nothing. canAuthenticate codes that the when does not list have no effect.
     * Exceptions are logged and swallowed, so the caller gets no failure signal.
     */
    @JvmStatic
    fun showBiometricPrompt(fragment: Fragment, context: Context) {
        try {
            val biometricManager = BiometricManager.from(context)
            when (biometricManager.canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> {
                    if (fragment is HomeUnauthorizedFragment) {
                        // The prompt is posted 500 ms later on the main looper, and the context
                        // check skips it if the fragment has been detached by then, since
                        // showPrompt dereferences fragment.context with !!.
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (fragment.context != null) {
                                showPrompt(fragment)
                            }
                        }, 500L)
                    } else if (fragment is UserAccountFragment) {
                        val isPrimarySaved: Boolean = AppAdapter.prefs().isPrimaryUserDataSaved()
                        val isGranted: Boolean = AppAdapter.prefs().getIsBiometricPermissionGranted()
                        // Permission granted with credentials already saved, or permission not
                        // granted, only refreshes the toggle. Granted without saved credentials
                        // asks for the password so encryptLoginData has something to store.
                        if (isGranted) {
                            if (isPrimarySaved) {
                                fragment.updateBiometricToggle()
                            } else {
                                fragment.showEnterPasswordDialog(fragment)
                            }
                        } else {
                            fragment.updateBiometricToggle()
                        }
                    }
                }
                // Only hides the toggle; unlike checkDeviceBiometric, the permission and login
                // flags are left as they were.
                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    AppAdapter.prefs().setBiometricToggleVisibility(false)
                }
                // The enrollment offer appears only on the account screen and only when the user
                // had already granted biometric permission.
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    if (fragment is UserAccountFragment) {
                        if (AppAdapter.prefs().getIsBiometricPermissionGranted()) {
                            showBiometricNotEnrolledDialog(fragment)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            Log.d(TAG, "Exception : showBiometricPrompt() - ${ex.localizedMessage}")
        }
    }

    /**
     * Returns true only for BIOMETRIC_SUCCESS. No enrollment also clears the permission flag. A
     * detached fragment makes context!! throw, which is caught and yields false.
     */
    @JvmStatic
    fun canEnableBiometricToggle(fragment: Fragment): Boolean {
        try {
            when (BiometricManager.from(fragment.context!!).canAuthenticate()) {
                BiometricManager.BIOMETRIC_SUCCESS -> return true
                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED ->
                    AppAdapter.prefs().setIsBiometricPermissionGranted(false)
            }
        } catch (ex: java.lang.Exception) {
            Log.d(TAG, "Exception : canEnableBiometricToggle() - ${ex.localizedMessage}")
        }
        return false
    }

    /**
     * The first callback sets both flags to true before leaving for system settings, so the toggle
     * is already on when the user returns. The second clears both and refreshes the toggle. The
     * cast holds because the only shown caller checks that the fragment is a UserAccountFragment.
     */
    private fun showBiometricNotEnrolledDialog(fragment: Fragment) {
        DialogHelper.createTwoButtonDialogWithCancelableFalse(
            fragment.context,
            fragment.resources.getString(R.string.title_biometric_not_enrolled_title),
            fragment.resources.getString(R.string.message_biometric_not_enrolled_content),
            AppAdapter.resources().getString(R.string.cancel),
            AppAdapter.resources().getString(R.string.dialog_button_biometric_enroll),
            { dialogInterface, which ->
                dialogInterface.dismiss()
                AppAdapter.prefs().setIsBiometricPermissionGranted(true)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(true)
                navigateToSettings(fragment.context as Context)
            },
            { dialogInterface, which ->
                dialogInterface.dismiss()
                AppAdapter.prefs().setIsBiometricPermissionGranted(false)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(false)
                (fragment as UserAccountFragment).updateBiometricToggle()
            }).build().show()
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
     */
    private fun navigateToSettings(context: Context) {
        val intent = Intent("android.settings.FINGERPRINT_ENROLL")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Both callbacks clear the first-time flag, so the question is put once. The first callback
     * grants permission, enables biometric login and re-runs showBiometricPrompt. On the home
     * fragment that shows the delayed prompt; on the account screen it refreshes the toggle or
     * asks for the password.
     */
    @JvmStatic
    fun showPermissionDialog(fragment: Fragment, context: Context) {
        DialogHelper.createTwoButtonDialogWithCancelableFalse(
            fragment.context,
            fragment.resources
                .getString(
                    R.string.title_biometric_login,
                    fragment.resources.getString(R.string.app_name)
                ),
            fragment.resources
                .getString(
                    R.string.message_biometric_login_permission,
                    fragment.resources.getString(R.string.app_name)
                ),
            AppAdapter.resources().getString(R.string.dialog_button_text_dont_allow),
            AppAdapter.resources().getString(R.string.ok),
            { dialogInterface, which ->
                dialogInterface.dismiss()
                AppAdapter.prefs().setIsUserFirstTimeLogged(false)
                AppAdapter.prefs().setIsBiometricPermissionGranted(true)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(true)
                showBiometricPrompt(fragment, context)
            },
            { dialogInterface, which ->
                dialogInterface.dismiss()
                AppAdapter.prefs().setIsUserFirstTimeLogged(false)
                AppAdapter.prefs().setIsBiometricPermissionGranted(false)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(false)
                if (fragment is UserAccountFragment) {
                    fragment.updateBiometricToggle()
                }
            }).build().show()
    }

    /**
     * getDecryptedRSAKey is used here only as a check that a wrapped key exists and decrypts; its
     * result is discarded. The prompt receives a separate decrypt cipher, and that authenticated
     * cipher is what later unwraps the key. Any exception is shown to the user as a message.
     */
    private fun showPrompt(fragment: Fragment) {
        try {
            if (getDecryptedRSAKey(fragment.context) != null && AppAdapter
                    .prefs()
                    .getBiometricLogin()
            ) {
                val cryptography = RSACryptography()
                val mBiometricPrompt = createBiometricPrompt(fragment)
                val promptInfo = createPromptInfo(fragment.context!!)
                mBiometricPrompt.authenticate(
                    promptInfo,
                    BiometricPrompt.CryptoObject(cryptography.getCipher(Cipher.DECRYPT_MODE))
                )
            }
        } catch (exc: Exception) {
            Utils.showMessage(fragment.context, exc.localizedMessage)
        }
    }

    /**
     * Returns null when no wrapped key is stored. Otherwise the Base64 text is decoded, the RSA
     * key pair is loaded or created, and the bytes are decrypted into the raw AES key.
     */
    @JvmStatic
    fun getDecryptedRSAKey(context: Context?): ByteArray? {
        val encryptedKey: String? = AppAdapter.prefs().getRSAEncryptedKey()
        if (encryptedKey != null) {
            Log.d("***getEncrypted", encryptedKey)
            val encryption = Base64.decode(encryptedKey, Base64.DEFAULT)
            val cryptography = RSACryptography()
            cryptography.loadOrGenerateKey(context)
            return cryptography.decryptString(encryption, context)
        }
        return null
    }

    /**
     * Callbacks run on the main thread. Errors and failed attempts are only logged, and the prompt
     * stays up after a failed attempt. Success acts only if biometric login is still enabled,
     * marks permission as granted and hands over the authenticated cipher, which is null when no
     * CryptoObject came back.
     */
    @JvmStatic
    fun createBiometricPrompt(fragment: Fragment): BiometricPrompt {
        val executor = ContextCompat.getMainExecutor(fragment.context!!)
        val callback: BiometricPrompt.AuthenticationCallback = object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                Log.d(TAG, "Exception : onAuthenticationError() - ${errString.toString()}")
            }

            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                Log.d(TAG, "Exception : onAuthenticationFailed()")
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                try {
                    if (AppAdapter.prefs().getBiometricLogin()) {
                        AppAdapter.prefs().setIsBiometricPermissionGranted(true)
                        decryptAndAllowLoginData(fragment, result.cryptoObject?.cipher)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        return BiometricPrompt(fragment, executor, callback)
    }

    /**
     * b is the raw AES key. Each value is encrypted with it and then saved together. A null ssoId
     * throws NullPointerException at the !! before anything is saved.
     */
    @JvmStatic
    fun encryptLoginData(b: ByteArray, un: String, pw: String, ssoId: String?) {
        val cryptography = AESCryptography(b)
        val enUsername: String = cryptography.encrypt(un.toByteArray())
        Log.d("TAG_Username", enUsername)
        val enPwd: String =
            cryptography.encrypt(pw.toByteArray())
        Log.d("TAG_Password", enPwd)
        val enSSOId: String =
            cryptography.encrypt(ssoId!!.toByteArray())
        Log.d("TAG_SSOId", enSSOId)
        saveEncryptedData(enUsername, enPwd, enSSOId)
    }

    /**
     * The primary-saved flag is set last; showBiometricPrompt reads it to choose between
     * refreshing the toggle and asking for the password.
     */
    @JvmStatic
    fun saveEncryptedData(enUsername: String, enPwd: String, enSSOId: String) {
        AppAdapter.prefs().setUsername(enUsername)
        AppAdapter.prefs().setPassword(enPwd)
        AppAdapter.prefs().setSsoId(enSSOId)
        AppAdapter.prefs().setIsPrimaryUserDataSaved(true)
    }

    /**
     * Confirmation is not required, so face-style modalities finish without an extra tap. The
     * negative button text is mandatory because device-credential fallback is not enabled.
     */
    @JvmStatic
    fun createPromptInfo(activity: Context): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setTitle("sampleGymApp")
            .setSubtitle(activity.resources.getString(R.string.biometric_prompt_title))
            .setDescription(activity.resources.getString(R.string.biometric_prompt_description))
            .setConfirmationRequired(false)
            .setNegativeButtonText(activity.resources.getString(R.string.cancel))
            .build()
    }

    /**
     * The stored key is unwrapped only by the cipher that the prompt authenticated. Entries other
     * than username and password are still decrypted but ignored. A missing cipher, or any value
     * that fails to decrypt, throws at a non-null assertion, is caught, and stops the login.
     */
    private fun decryptAndAllowLoginData(fragment: Fragment, cipher: Cipher?) {
        try {
            // If the stored map lacks either entry, that value stays empty and login is still
            // attempted with the empty string.
            var username = ""
            var password = ""
            val map: HashMap<String, String> = AppAdapter.prefs().getBiometricLoginData()
            // The stored key text is Base64 of the RSA-wrapped AES key. Only the cipher unlocked
            // by this authentication can unwrap it.
            val key = cipher!!.doFinal(Base64.decode(AppAdapter.prefs().getRSAEncryptedKey(), Base64.DEFAULT))
            val cryptography = AESCryptography(key)
            val it: MutableIterator<MutableMap.MutableEntry<String, String>> = map.iterator()
            while (it.hasNext()) {
                val pair = it.next()
                val k = pair.key
                val value = pair.value
                // Each stored value is Base64 text of AES ciphertext; a null decryption fails at
                // the !! below and aborts the whole login.
                val decryptedValue = cryptography.decrypt(Base64.decode(value, Base64.DEFAULT))
                val dc: String = String(decryptedValue!!)
                when (k) {
                    PreferencesManager.KEY_BIOMETRIC_USERNAME -> username = dc
                    PreferencesManager.KEY_BIOMETRIC_PASSWORD -> password = dc
                }
            }
            // The fields are filled before the login call, so the user sees the credentials being
            // used.
            if (fragment is HomeUnauthorizedFragment) {
                fragment.autoFillLoginField(username, password)

                fragment.loginFromBiometric(username, password)
            }
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
    }

    /**
     * Returns false when no wrapped key exists. Otherwise it stops at the first username or
     * SSO-user entry met. Because HashMap order is unspecified, which of the two decides is not
     * fixed. Example: a stored username decrypting to "anna" with userId "anna" returns true; with
     * userId "ben", deleteKey is called with the Base64 of the key and false is returned.
     */
    @JvmStatic
    fun isLastLoggedInUser(
        context: Context?, userId: String?,
        ssoId: String?
    ): Boolean {
        val key = getDecryptedRSAKey(context)
        if (key != null) {
            val map: HashMap<String, String> = AppAdapter.prefs().getBiometricLoginData()
            val cryptography = AESCryptography(key)
            val it: MutableIterator<MutableMap.MutableEntry<String, String>> = map.iterator()
            while (it.hasNext()) {
                val pair = it.next()
                val k = pair.key
                // The check guards against a null value arriving from the Java side despite the
                // non-null map type.
                if (pair.value != null) {
                    val decryptedValue =
                        cryptography.decrypt(Base64.decode(pair.value, Base64.DEFAULT))
                    // A value that decrypts to null becomes an empty string, so it matches only an
                    // empty id.
                    val dc: String? = decryptedValue?.let { String(it) } ?: kotlin.run { String() }
                    when (k) {
                        PreferencesManager.KEY_BIOMETRIC_USERNAME -> {
                            if (dc == userId) {
                                return true
                            } else {
                                cryptography.deleteKey(Base64.encodeToString(key, Base64.DEFAULT))
                                return false
                            }
                        }
                        PreferencesManager.KEY_BIOMETRIC_SSOUSERID -> {
                            if (dc == ssoId) {
                                return true
                            } else {
                                cryptography.deleteKey(Base64.encodeToString(key, Base64.DEFAULT))
                                return false
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
        return false
    }

    /**
     * Syncs flags with the device. Success shows the toggle without touching the flags. Missing or
     * unavailable hardware hides the toggle and clears both flags. No enrollment keeps the toggle
     * visible, so the user can enroll later, but clears both flags.
     */
    @JvmStatic
    fun checkDeviceBiometric(context: Context) {
        when (BiometricManager.from(context).canAuthenticate()) {
            BiometricManager.BIOMETRIC_SUCCESS -> {
                AppAdapter.prefs().setBiometricToggleVisibility(true)
            }
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                AppAdapter.prefs().setBiometricToggleVisibility(false)
                AppAdapter.prefs().setIsBiometricPermissionGranted(false)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(false)
            }
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                AppAdapter.prefs().setBiometricToggleVisibility(true)
                AppAdapter.prefs().setIsBiometricPermissionGranted(false)
                AppAdapter
                    .prefs()
                    .setBiometricLogin(false)
            }
        }
    }
}
