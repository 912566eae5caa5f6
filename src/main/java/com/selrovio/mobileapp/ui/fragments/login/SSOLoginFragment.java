/*
 * Runs single sign-on inside a WebView, then logs the user in with the SSO user id that the flow
 * returns. setupView clears stored cookies and web data, loads the SSO start page and inspects
 * every page start. A redirect to the base site is sent on to the mobile callback, the callback's
 * query parameters decide between a view model login and an error dialog, and a URL containing
 * "error" also opens the dialog. The login observer then either opens the user screen or posts a
 * sticky UserSSOLoginEvent, depending on which screen opened this one. onBackPressed and onDestroy
 * restore the activity's back button, and onBackPressed also restores its menus.
 */
package com.selrovio.mobileapp.ui.fragments.login;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentSsoBinding;
import com.selrovio.mobileapp.event.UserSSOLoginEvent;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.dialogs.SSOErrorDialogFragment;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class SSOLoginFragment extends BaseToolbarFragment<FragmentSsoBinding> implements OnBackPressed {

    private LoginViewModel mLoginViewModel;
    /**
     * Parsed from the callback's ssoAuth parameter. Boolean.valueOf gives false for a missing
     * value or any value other than "true", so such a callback ends in the error dialog.
     */
    private Boolean mSSOAuth;
    private String mSSOUserId;
    /**
     * Class name passed as KEY_SSO_LOGIN_ROOT, defaulting to "" when the key is missing; it
     * decides where a successful login navigates.
     */
    private String navigatedClassName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sso;
    }

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.title_sso_login);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupView() {
        super.setupView();

        if (getArguments() != null) {
            navigatedClassName = getArguments().getString("KEY_SSO_LOGIN_ROOT", "");
        }

        ((StartActivity) Objects.requireNonNull(getBaseActivity())).changeBackButton(true);
        mLoginViewModel = new ViewModelFactory(getBaseActivity(), this).create(LoginViewModel.class);

        // Only when cookies exist, all cookies are removed and flushed and the WebView's cache,
        // history and form data are cleared. The SSO page then loads without stored data from
        // earlier use.
        if (CookieManager.getInstance().hasCookies()) {
            CookieSyncManager.createInstance(getBaseActivity());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.flush();
            CookieSyncManager.getInstance().sync();
            binding.ssoWebView.clearCache(true);
            binding.ssoWebView.clearHistory();
            binding.ssoWebView.clearFormData();
        }

        WebSettings webSettings = binding.ssoWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        binding.ssoWebView.setVerticalScrollBarEnabled(true);
        binding.ssoWebView.setHorizontalScrollBarEnabled(true);
        binding.ssoWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.d("onPageStarted", url);
                // Registers the login observer before the callback branch below can call login, so
                // the login result is observed.
                setLoginObserver();
                Uri uri = Uri.parse(url);
                // A URL ending in the base URL, or in the lowercased base URL plus "member", means
                // the flow has landed on the site itself. Loading stops and the WebView is sent to
                // the mobile callback, where the parameters are read.
                if (url.endsWith(ApiCredentials.getBaseUrl()) ||
                        url.endsWith(ApiCredentials.getBaseUrl().toLowerCase() + "member")) {
                    view.stopLoading();
                    view.loadUrl(ApiCredentials.getBaseUrl() + "/login/mobile-callback");
                } else if (Objects.requireNonNull(uri.getPath()).endsWith("/login/mobile-callback")
                        && isBaseUrlOrigin(uri)) {
                    // The callback is handled only when its path ends in /login/mobile-callback
                    // and its host and scheme match the base URL. A callback without query
                    // parameters is left to load normally.
                    if (uri.getQueryParameterNames().size() > 0) {
                        mSSOUserId = uri.getQueryParameter("ssoUserId");
                        mSSOAuth = Boolean.valueOf(uri.getQueryParameter("ssoAuth"));
                        view.stopLoading();
                        // The WebView is destroyed here, so all later handling relies only on the
                        // two values already parsed.
                        view.destroy();
                        // if authentication succeeded, log in with the SSO user id
                        if (mSSOAuth) {
                            if (AppAdapter.prefs().isCapacityCounter()) {
                                AppAdapter.prefs().setClubCapacityModal(true);
                            }
                            // ssoUserId must be a decimal integer; Integer.parseInt throws
                            // NumberFormatException for a missing or non-numeric value.
                            AppAdapter.prefs().saveSSOUserID(Integer.parseInt(mSSOUserId));

                            // This is the same login call the password form makes, but with empty
                            // credentials and the SSO id as the third argument.
                            mLoginViewModel.login("", "", mSSOUserId);
                        } else {
                            DialogFragment dialogFragment =
                                    new SSOErrorDialogFragment(getResources().getString(R.string.sso_error));
                            assert getFragmentManager() != null;
                            dialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                                    null);
                        }
                    }
                } else if (url.contains("error")) {
                    // Reached only for URLs that matched neither case above. Any such URL
                    // containing "error" anywhere, in the path or the query, stops the WebView and
                    // shows the error dialog.
                    view.stopLoading();
                    view.destroy();
                    DialogFragment dialogFragment =
                            new SSOErrorDialogFragment(getResources().getString(R.string.sso_error));
                    assert getFragmentManager() != null;
                    dialogFragment.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(),
                            null);
                }
            }
        });
        // Starts the flow at the base URL's SSO page with the mobile action flag set.
        binding.ssoWebView.loadUrl(ApiCredentials.getBaseUrl() + "login/sso?ssoMobileAction=true");
    }

    /**
     * Leaving by back restores the guest menu, hides the user menu, removes the custom back button
     * and shows the bottom navigation.
     */
    @Override
    public void onBackPressed() {
        ((StartActivity) getBaseActivity()).initGuestMenu(true);
        ((StartActivity) getBaseActivity()).initUserMenu(false);
        ((StartActivity) getBaseActivity()).changeBackButton(false);
        ((StartActivity) getBaseActivity()).changeBottomNavigationVisibility(true);
    }

    private boolean isBaseUrlOrigin(Uri uri) {
        // Only host and scheme are compared, ignoring case; port and path are not compared. A base
        // URL without a host or scheme never matches.
        Uri base = Uri.parse(ApiCredentials.getBaseUrl());
        return base.getHost() != null
                && base.getHost().equalsIgnoreCase(uri.getHost())
                && base.getScheme() != null
                && base.getScheme().equalsIgnoreCase(uri.getScheme());
    }

    private void setLoginObserver() {
        mLoginViewModel.getLoginData().observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        Timber.e("SUCCESS");
                        AppAdapter.prefs().setPendoVisitor(true);
                        hideToolbarProgress();
                        // Observers are removed before navigating, so a repeated SUCCESS cannot
                        // navigate twice.
                        mLoginViewModel.getLoginData().removeObservers(this);
                        // When opened from the unauthorized home screen, the SSO screen is popped
                        // and replaced by UserFragment. From any other caller it is only popped,
                        // and the sticky event still reaches a subscriber that registers after the
                        // post.
                        if (navigatedClassName
                                .equals(HomeUnauthorizedFragment.class.getName())) {
                            assert getFragmentManager() != null;
                            getFragmentManager().popBackStack();
                            replaceFragment(UserFragment.class);
                        } else {
                            EventBus.getDefault().postSticky(new UserSSOLoginEvent());
                            assert getFragmentManager() != null;
                            getFragmentManager().popBackStack();
                        }
                        break;
                    case LOADING:
                        Timber.e("LOADING");
                        showToolbarProgress(resource.progressMessage);
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Undoes the custom back button that setupView enabled.
        super.onDestroy();
        ((StartActivity) getBaseActivity()).changeBackButton(false);
    }
}
