/*
 * Lets the user point the app at a custom server by entering a URL, client id and secret. The URL
 * is validated before anything happens. The values are then saved to prefs, the API is rebuilt
 * with reinitApi, and a token is requested through LoginViewModel. On success, stored auth data
 * and the demo API type are cleared and the app restarts at SplashActivity. On an error or
 * exception, the custom-server prefs are reset and the message is toasted. Dismissing while no
 * custom server is stored rebuilds the API again.
 */
package com.selrovio.mobileapp.ui.dialogs;

import static com.selrovio.mobileapp.general.AppAdapter.prefs;
import static com.selrovio.mobileapp.general.AppAdapter.reinitApi;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.DialogCustomServerBinding;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.SplashActivity;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;

import java.util.Objects;

public class CustomServerDialogFragment extends BaseLifecycleDialogFragment<DialogCustomServerBinding> {

    private ProgressDialog mProgressDialog;

    /**
     * One watcher is shared by all three fields, so an edit in any of them rechecks all three.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing in any field clears the URL error set by isValidUrl.
            binding.urlInput.setError(null);
        }

        @Override
        public void afterTextChanged(Editable s) {
            // isFilled becomes true only when all three fields are non-empty; requireNonNull
            // throws if a field returns null text.
            if (!Objects.requireNonNull(binding.urlEditText.getText()).toString().isEmpty() &&
                    !Objects.requireNonNull(binding.clientIdEditText.getText()).toString().isEmpty() &&
                    !Objects.requireNonNull(binding.secretEditText.getText()).toString().isEmpty()) {
                binding.setIsFilled(true);
            } else {
                binding.setIsFilled(false);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);


        Window window = getDialog().getWindow();

        if(window != null) {
            window.setGravity(Gravity.FILL_HORIZONTAL);
            window.requestFeature(STYLE_NO_TITLE);
        }

        setCancelable(true);
        return view;
    }

    @Override
    protected void onPreInflate(Bundle savedInstanceState) {
        super.onPreInflate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        super.setupViews();
        // Created here so it exists before any connect click; onDestroy still checks for null.
        mProgressDialog = new ProgressDialog(getContext());
        initTextFields();
        binding.connectButton.setOnClickListener(view -> onConnectClicked());
        initCustomServerData();
    }

    private void onConnectClicked() {
        // An invalid URL only shows the field error; no prefs are written and no request is sent.
        if(isValidUrl()) {

            KeyboardUtil.hideKeyboard(getActivity());

            showProgress();

            // Prefs are written before reinitApi and the token request, and every failure path
            // undoes them with clearPrefs.
            setPrefs();

            try {
                reinitApi();

                // Observed with this fragment as lifecycle owner. Statuses other than SUCCESS and
                // ERROR fall through the switch without action.
                new ViewModelFactory(getBaseActivity(), this).create(LoginViewModel.class)
                        .getToken("").observe(
                        this, listResource -> {
                            if (listResource != null) {
                                switch (listResource.status) {
                                    case SUCCESS:
                                        // Auth data from the previous server is removed so it is
                                        // not reused against the new one.
                                        if (prefs().getAuthData() != null) {
                                            prefs().clearAuthData();
                                        }

                                        prefs().setDemoAppApiType(null);

                                        mProgressDialog.dismiss();

                                        // This dismiss leaves isCustomServer true, so onDismiss
                                        // does not rebuild the API a second time.
                                        goToSplashScreen();
                                        break;

                                    case ERROR:
                                        mProgressDialog.dismiss();
                                        clearPrefs();
                                        Toast.makeText(getContext(),listResource.errorMessage, Toast.LENGTH_LONG).show();
                                        break;
                                }
                            }
                        });

            } catch (Exception e) {
                clearPrefs();
                mProgressDialog.dismiss();
                Toast.makeText(getContext(),e.getMessage(), Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Filling the fields here also fires the watcher, so isFilled reflects the restored values.
     */
    private void initCustomServerData() {
        if (prefs().isCustomServer()) {
            binding.urlEditText.setText(prefs().getCustomUrl());
            binding.clientIdEditText.setText(prefs().getCustomClientId());
            binding.secretEditText.setText(prefs().getCustomSecret());
        }
    }

    private boolean isValidUrl() {
        String url = binding.urlEditText.getText().toString();
        // Both checks must accept the URL. For example, "server" fails URLUtil because it has no
        // scheme prefix.
        if (URLUtil.isValidUrl(url) && Patterns.WEB_URL.matcher(url).matches()) {
            return true;
        } else {
            binding.urlInput.setError("not valid");
            return false;
        }
    }

    private void setPrefs() {
        prefs().setIsCustomServer(true);
        prefs().setCustomUrl(getURL());
        prefs().setCustomClientId(binding.clientIdEditText.getText().toString());
        prefs().setCustomSecret(binding.secretEditText.getText().toString());
    }


    private String getURL() {
        return binding.urlEditText.getText().toString();
    }

    /**
     * Resets all four custom-server prefs, so a following dismiss makes onDismiss rebuild the API.
     */
    private void clearPrefs() {
        prefs().setIsCustomServer(false);
        prefs().setCustomUrl(null);
        prefs().setCustomClientId(null);
        prefs().setCustomSecret(null);
    }

    private void initTextFields() {
        binding.urlEditText.addTextChangedListener(textWatcher);
        binding.clientIdEditText.addTextChangedListener(textWatcher);
        binding.secretEditText.addTextChangedListener(textWatcher);
    }

    private void showProgress() {
        mProgressDialog.setMessage("\u0421onnection is in progress...");
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @Override
    public void onDestroy() {
        // Dismissed here so the progress window does not outlive the fragment.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // Done in onStart because the dialog window exists by then: full width, with height
            // following the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // After an error, clearPrefs has set isCustomServer to false, so closing the dialog
        // rebuilds the API without the custom values.
        if (!prefs().isCustomServer()) {
            reinitApi();
        }
    }

    private void goToSplashScreen() {
        dismiss();
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // CLEAR_TOP with NEW_TASK restarts at the splash screen, and the current activity is
        // finished right after.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_custom_server;
    }
}
