/*
 * Registers this device's current Firebase token with the notification server under an identity.
 * The identity comes from the start intent, or from the stored one when the intent gives a blank
 * value. onHandleIntent compares the identity and token with the last stored pair and only calls
 * registerBinding when one of them differs. registerBinding sends the Binding asynchronously. Its
 * callback stores identity, address and endpoint on success, then broadcasts the result in every
 * case. Runs that end early broadcast nothing.
 */
package com.selrovio.mobileapp.notification;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.notification.notifyapi.TwilioFunctionsAPI;
import com.selrovio.mobileapp.notification.notifyapi.model.Binding;
import com.selrovio.mobileapp.notification.notifyapi.model.CreateBindingResponse;
import com.google.firebase.iid.FirebaseInstanceId;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers this device's FCM token with the server under an identity and broadcasts the outcome
 * with action "BINDING_REGISTRATION". Each request's callbacks fill and send the result intent
 * of their own run, after onHandleIntent has returned.
 */
public class BindingIntentService extends IntentService {
    private static final String TAG = "BindingIntentService";
    private static final String FCM_BINDING_TYPE = "fcm";
    /**
     * Replaced with a fresh intent at the start of every onHandleIntent run, so extras from an
     * earlier run never carry over.
     */
    private Intent bindingResultIntent;

    public BindingIntentService() {
        super("BindingIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        bindingResultIntent = new Intent();
        bindingResultIntent.setAction("BINDING_REGISTRATION");

        String identity = intent.getStringExtra("BINDING_IDENTITY");
        // Both values were stored by onResponse after the last successful registration, so they
        // describe what the server already holds.
        String old_identity = AppAdapter.prefs().getTwilioIdentity();
        String old_address = AppAdapter.prefs().getTwilioAddress();
        // The trim check also covers strings of only spaces, for example "  ", which fall back to
        // the stored identity.
        if ((identity == null) || identity.equals("") || (identity.trim().length()==0) ) {
            if (old_identity == null) {
                Log.w(TAG, "No identity was provided.");
                // Returns before anything is broadcast, so listeners receive no result for this
                // request.
                return;
            }
            else {
                identity = old_identity;
            }
        }
        // This is the endpoint taken from the previous successful response body, sent back as part
        // of the new Binding.
        String endpoint = AppAdapter.prefs().getTwilioEndpoint();

        // Get a Binding registration token; it is null until Firebase has issued one.
        String token = FirebaseInstanceId.getInstance().getToken();

        // We don't register another Binding if the identity and FCM token are both unchanged
        boolean no_change = (identity.equals(old_identity) && token != null && token.equals(old_address));

        // Neither skip branch broadcasts a result or touches the stored values.
        if (identity == null || token == null) {
            Log.i(TAG, "A new binding registration was not performed because the identity and token cannot be null.");
        } else if (no_change) {
            Log.i(TAG, "A new binding registration was not performed because" +
                    "the binding values are the same as the last registered binding.");
        } else {
            // Clearing before the call means a failed registration leaves no stored pair to match.
            // The next run then sees a change and registers again instead of skipping.
            AppAdapter.prefs().clearTwilioIdentity();
            AppAdapter.prefs().clearTwilioAddress();
            AppAdapter.prefs().clearTwilioEndpoint();
            registerBinding(new Binding(identity, endpoint, token, FCM_BINDING_TYPE));
        }

    }

    private void registerBinding(final Binding binding) {

        Log.i(TAG, "Binding with identity: " + binding.identity +
                " endpoint: " + binding.endpoint +
                " address: " + binding.Address);

        // Check for default server url
        if ("https://functions-host.example".equals(getString(R.string.base_url_string))) {
            // Leaves the stored values cleared and broadcasts nothing.
            Log.e(TAG, "Set the BASE_SERVER_URL in TwilioFunctionsAPI.java");
            return;
        }

        final Intent bindingResultIntent = this.bindingResultIntent;
        // enqueue returns at once, so onHandleIntent can finish before either callback runs.
        Call<CreateBindingResponse> call = TwilioFunctionsAPI.registerBinding(binding);
        call.enqueue(new Callback<CreateBindingResponse>() {
            @Override
            public void onResponse(Call<CreateBindingResponse> call, Response<CreateBindingResponse> response) {
                if (response.isSuccessful()) {
                    Log.e(TAG,"Binding success " + response.code() + "Response "+response.toString());
                    // Save the binding if we registered succesfully
                    AppAdapter.prefs().setTwilioIdentity(binding.identity);
                    // Address is the Firebase token, stored so the next run can compare it in the
                    // no-change check.
                    AppAdapter.prefs().setTwilioAddress(binding.Address);
                    assert response.body() != null;
                    // The server's endpoint replaces the one that was sent, and is reused by the
                    // next registration.
                    AppAdapter.prefs().setTwilioEndpoint(response.body().endpoint);

                    bindingResultIntent.putExtra("BINDING_SUCCEEDED", true);
                    bindingResultIntent.putExtra("BINDING_IDENTITY",  binding.identity);
                    bindingResultIntent.putExtra("BINDING_RESPONSE", response.toString());
                } else {
                    String errorMessage = "Binding failed " + response.code() + " " + response.message();
                    Log.e(TAG, errorMessage);
                    bindingResultIntent.putExtra("BINDING_SUCCEEDED", false);
                    bindingResultIntent.putExtra("BINDING_RESPONSE", errorMessage);
                }
                // Goes out as a system-wide broadcast with the action set in onHandleIntent, not
                // through a local broadcast manager.
                sendBroadcast(bindingResultIntent);
            }

            @Override
            public void onFailure(Call<CreateBindingResponse> call, Throwable error) {
                // Reached when no HTTP response was obtained or it could not be converted. A
                // non-2xx reply goes to onResponse instead.
                String errorMessage = "Binding failed " + error.getMessage();
                Log.e(TAG, errorMessage);
                bindingResultIntent.putExtra("BINDING_SUCCEEDED", false);
                bindingResultIntent.putExtra("BINDING_RESPONSE", errorMessage);
                sendBroadcast(bindingResultIntent);
            }
        });

    }
}
