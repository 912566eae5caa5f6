/*
 * Shows the account-creation web page in an embedded WebView inside the toolbar fragment.
 * setupView clears the window's no-limits layout flag, switches the activity's back button, wipes
 * old cookies and WebView data when cookies exist, turns on JavaScript and DOM storage, and loads
 * the create-account path under the API base URL. The WebViewClient watches each request, and once
 * the page asks for the bare base URL it clears the back stack and moves to the unauthorized home
 * screen. onBackPressed and onDestroy put the activity's menus, back button and window flag back.
 */
package com.selrovio.mobileapp.ui.fragments.registration;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentRegisterAccountBinding;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.utils.ApiCredentials;
import com.selrovio.mobileapp.utils.Interfaces.OnBackPressed;

import java.util.Objects;

public class AccountRegistrationFragment extends BaseToolbarFragment<FragmentRegisterAccountBinding> implements OnBackPressed {

    /**
     * Kept from setupView so onDestroy re-adds the flag on the same window, which means setupView
     * must have run before onDestroy.
     */
    private Window mWindow;

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.title_account_registration);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setupView() {
        super.setupView();

        mWindow = getActivity().getWindow();
        // Restored in onDestroy
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        ((StartActivity) Objects.requireNonNull(getBaseActivity())).changeBackButton(true);

        // Cookies, cache, history and form data are cleared only when some cookie exists, so the
        // form does not start with an earlier session's state.
        CookieManager cookieManager = CookieManager.getInstance();
        if (cookieManager.hasCookies()) {
            cookieManager.removeAllCookies(result -> getBaseActivity());
            // flush writes the cookie change to persistent storage.
            cookieManager.flush();
            binding.registrationWebView.clearCache(true);
            binding.registrationWebView.clearHistory();
            binding.registrationWebView.clearFormData();
        }

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so fields in the page stay
        // reachable.
        if (getBaseActivity() != null) {
            getBaseActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        binding.registrationWebView.getSettings().setJavaScriptEnabled(true);
        binding.registrationWebView.getSettings().setDomStorageEnabled(true);
        binding.registrationWebView.setVerticalScrollBarEnabled(true);
        binding.registrationWebView.setHorizontalScrollBarEnabled(true);

        binding.registrationWebView.setWebViewClient(new WebViewClient() {
            @Nullable
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                Log.d("CreateAccountURL", "***** URL : " + request.getUrl().toString());
                // Runs for every resource request. Only an exact, case-insensitive match of the
                // base URL leaves the page, and any other URL loads normally.
                // This runs on a WebView thread: the screens change on the main thread.
                if (url.equalsIgnoreCase(ApiCredentials.getBaseUrl())) {
                    // The back stack is cleared before the replace, so the registration screen
                    // cannot be reached again with back.
                    view.post(() -> {
                        ((BaseFragmentActivity) getBaseActivity()).clearBackStack();
                        replaceFragment(HomeUnauthorizedFragment.class);
                    });
                }
                // super returns null, so the WebView still fetches every resource itself,
                // including the base URL that started the switch.
                return super.shouldInterceptRequest(view, request);
            }
        });

        // The path is appended as is, so the base URL is expected to end with a slash.
        binding.registrationWebView.loadUrl(ApiCredentials.getBaseUrl() + "member-portal/create-account/");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register_account;
    }

    /**
     * Puts the activity back into the guest state: guest menu on, user menu off, plain back button
     * and visible bottom navigation. It pops nothing itself.
     */
    @Override
    public void onBackPressed() {
        ((StartActivity) getBaseActivity()).initGuestMenu(true);
        ((StartActivity) getBaseActivity()).initUserMenu(false);
        ((StartActivity) getBaseActivity()).changeBackButton(false);
        ((StartActivity) getBaseActivity()).changeBottomNavigationVisibility(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        ((StartActivity) getBaseActivity()).changeBackButton(false);
        // Uses the window saved in setupView, so it undoes the flag cleared there.
        mWindow.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
