/*
 * Lists the available API servers and lets the user switch to one or open a dialog to enter a
 * custom server. Choosing a listed server clears stored auth, records the choice in preferences,
 * reinitialises the API, then requests a token through LoginViewModel. Success restarts the app at
 * SplashActivity, failure shows the error in a toast, and the toolbar progress indicator follows
 * the request state.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.ChangeServerAdapter;
import com.selrovio.mobileapp.databinding.FragmentChangeServerBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.SplashActivity;
import com.selrovio.mobileapp.ui.dialogs.CustomServerDialogFragment;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.DividerItemDecoration;

public class ChangeServerFragment extends BaseToolbarFragment<FragmentChangeServerBinding> implements ChangeServerAdapter.Callback {

    @Override
    protected void setupView() {
        super.setupView();
        // Server names come from ApiCredentials; this fragment is the click callback.
        ChangeServerAdapter chooseServerAdapter = new ChangeServerAdapter(getActivity(), ApiCredentials.getAllServerNames(), this);
        binding.recyclerViewServerItems.setAdapter(chooseServerAdapter);
        binding.recyclerViewServerItems.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerViewServerItems.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.divider));
        binding.textViewCustomServer.setOnClickListener(view -> {
            CustomServerDialogFragment fragment = new CustomServerDialogFragment();
            fragment.show(getFragmentManager(), null);
        });
        // The checkmark is shown only when a custom server is active; otherwise the layout's own
        // visibility stands.
        if (AppAdapter.prefs().isCustomServer()) binding.checkmark.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_server;
    }

    @Override
    protected String getToolbarTitle() {
        return AppAdapter.resources().getString(R.string.api_server_title);
    }

    @Override
    public void onServerClicked(String selectedValue) {
        showToolbarProgress();
        // Drops the old session before switching, so no login data from the previous server
        // remains.
        if (AppAdapter.prefs().getAuthData() != null)
            AppAdapter.prefs().clearAuthData();
        // Preferences are written before reinitApi() and before the token request, so both run
        // after the new server is stored.
        AppAdapter.prefs().setIsCustomServer(false);
        AppAdapter.prefs().setDemoAppApiType(selectedValue);
        AppAdapter.reinitApi();
        ViewModelFactory factory = new ViewModelFactory(getBaseActivity(), this);
        LoginViewModel loginViewModel = factory.create(LoginViewModel.class);
        // The token is requested with an empty string and observed with this fragment as lifecycle
        // owner; null resources are ignored and LOADING re-shows progress.
        loginViewModel.getToken("").observe(this, resource -> {
            if(resource != null)
                switch (resource.status) {
                    case SUCCESS:
                        hideToolbarProgress();
                        goToSplashScreen();
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_LONG).show();
                        break;
                }
        });
    }

    private void goToSplashScreen() {
        Intent intent = new Intent(getActivity(), SplashActivity.class);
        // CLEAR_TOP with NEW_TASK plus finish() restarts the app at the splash screen after the
        // server change.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
    }
}
