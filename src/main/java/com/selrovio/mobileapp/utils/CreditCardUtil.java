package com.selrovio.mobileapp.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.response.CreditCardAddUrlResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.Shift4Helper;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;

import java.util.List;

/**
 * Runs the hosted card form in a web view. The club server gives the form's URL for a return and a
 * cancel URL; when the form is done it opens the return URL with the card in its query
 * (token, expMonth, expYear, maskedNumber, cardType), which is handed to the helper's saveCardInfo.
 * The cancel URL closes the form. Either way the form is loaded afresh for the next card.
 */
public class CreditCardUtil {

    private static final String RETURN_PATH = "/card-form/return";
    private static final String CANCEL_PATH = "/card-form/cancel";
    /**
     * Name of the return URL's query parameter that carries the card token.
     */
    private static final String TOKEN_PARAMETER = "token";
    private static final String FORM_UNAVAILABLE = "The card form is not available right now. Please try again later.";

    private final Shift4Helper mHelper;
    private final CheckoutViewModel mCheckoutViewModel;
    private String mFormUrl;

    public CreditCardUtil(Shift4Helper helper, CheckoutViewModel checkoutViewModel) {
        mHelper = helper;
        mCheckoutViewModel = checkoutViewModel;
    }

    /**
     * Asks the server for the form's URL and loads it into the web view (still hidden; the screen
     * shows it when the user wants to enter a card).
     */
    public void getCreditCardAddUrl(WebView webView) {
        String base = AppAdapter.context().getString(R.string.dp_base_scheme) + "://"
                + AppAdapter.context().getString(R.string.dp_base_host);
        String returnUrl = base + RETURN_PATH;
        String cancelUrl = base + CANCEL_PATH;
        setUpWebView(webView, returnUrl, cancelUrl);

        List<String> cardTypes = AppAdapter.prefs().getAvailableCardTypes();
        String cardsType = cardTypes == null ? "" : String.join(",", cardTypes);

        LiveData<Resource<CreditCardAddUrlResponse>> result =
                mCheckoutViewModel.getCreditCardAddUrl(returnUrl, cancelUrl, cardsType, TOKEN_PARAMETER);
        result.observeForever(new Observer<Resource<CreditCardAddUrlResponse>>() {
            @Override
            public void onChanged(Resource<CreditCardAddUrlResponse> resource) {
                if (resource == null || resource.status == Status.LOADING) {
                    return;
                }
                result.removeObserver(this);
                if (resource.status == Status.SUCCESS && resource.data != null
                        && !TextUtil.isEmpty(resource.data.getData())) {
                    mFormUrl = resource.data.getData();
                    webView.loadUrl(mFormUrl);
                } else {
                    fail(webView, TextUtil.isEmpty(resource.errorMessage) ? FORM_UNAVAILABLE : resource.errorMessage);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView(WebView webView, String returnUrl, String cancelUrl) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleUrl(view, request.getUrl().toString(), returnUrl, cancelUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(view, url, returnUrl, cancelUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Some forms finish with a plain navigation that is not offered to
                // shouldOverrideUrlLoading.
                if (url != null && (url.startsWith(returnUrl) || url.startsWith(cancelUrl))) {
                    view.stopLoading();
                    handleUrl(view, url, returnUrl, cancelUrl);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mHelper.hideToolbarProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame()) {
                    fail(view, FORM_UNAVAILABLE);
                }
            }
        });
    }

    /**
     * True when the URL is the form's return or cancel URL and was handled here.
     */
    private boolean handleUrl(WebView webView, String url, String returnUrl, String cancelUrl) {
        if (url.startsWith(returnUrl)) {
            Uri uri = Uri.parse(url);
            String token = uri.getQueryParameter(TOKEN_PARAMETER);
            mHelper.showWebView(false);
            mHelper.hideToolbarProgress();
            if (TextUtil.isEmpty(token)) {
                String error = uri.getQueryParameter("error");
                Utils.showMessage(webView.getContext(), TextUtil.isEmpty(error) ? "The card was not accepted." : error);
            } else {
                mHelper.saveCardInfo(token, parameter(uri, "expMonth"), parameter(uri, "expYear"),
                        parameter(uri, "maskedNumber"), parameter(uri, "cardType"));
            }
            reloadForm(webView);
            return true;
        }
        if (url.startsWith(cancelUrl)) {
            mHelper.showWebView(false);
            mHelper.hideToolbarProgress();
            reloadForm(webView);
            return true;
        }
        return false;
    }

    private static String parameter(Uri uri, String name) {
        String value = uri.getQueryParameter(name);
        return value == null ? "" : value;
    }

    private void reloadForm(WebView webView) {
        if (mFormUrl != null) {
            webView.loadUrl(mFormUrl);
        }
    }

    private void fail(WebView webView, String message) {
        mHelper.hideToolbarProgress();
        mHelper.showWebView(false);
        Utils.showMessage(webView.getContext(), message);
    }
}
