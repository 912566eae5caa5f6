/*
 * Loads terms-and-conditions HTML through an activity-scoped TermsConditionsViewModel and shows it
 * in a WebView. setupView registers an observer on the terms LiveData and then triggers the fetch.
 * LOADING shows toolbar progress and ERROR hides it and shows a toast. SUCCESS hands the text to
 * setHtml, and the WebView client hides the progress once the page has finished loading.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.TermsConditionsResponse;
import com.selrovio.mobileapp.databinding.FragmentTermsConditionsBinding;
import com.selrovio.mobileapp.viewmodel.TermsConditionsViewModel;

public class TermsConditionsFragment extends BaseToolbarFragment<FragmentTermsConditionsBinding> {
    @Override
    protected String getToolbarTitle() {
        return getString(R.string.tems_conditions);
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_terms_and_conditions);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_terms_conditions;
    }

    @Override
    protected void setupView() {
        super.setupView();

        final TermsConditionsViewModel viewModel = ViewModelProviders.of(getBaseActivity()).get(TermsConditionsViewModel.class);
        // Existing observers owned by this fragment are removed first, so a second setupView does
        // not register a duplicate observer on the shared LiveData.
        viewModel.getTermsConditionsData().removeObservers(this);
        viewModel.getTermsConditionsData().observe(this, new Observer<Resource<TermsConditionsResponse>>() {
            @Override
            public void onChanged(@Nullable Resource<TermsConditionsResponse> response) {
                if (null != response) {
                    switch (response.status) {
                        case LOADING:
                            showToolbarProgress();
                            break;
                        // Progress is not hidden here; it stays until the WebView reports the page
                        // finished. If data or its inner data is null, nothing is loaded.
                        case SUCCESS:
                            if ((null != response.data) && (null != response.data.getData())) {
                                setHtml(response.data.getData().getText());
                                // Runs the binding's pending updates right away rather than on the
                                // next frame.
                                binding.executePendingBindings();
                            }
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            Toast.makeText(getContext(), response.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });

        // The fetch starts only after the observer is registered.
        viewModel.getTermsConditions();
    }

    private void setHtml(String htmlText) {
        ((FragmentTermsConditionsBinding) binding).webViewTermsConditions.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideToolbarProgress();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
        });
        ((FragmentTermsConditionsBinding) binding).webViewTermsConditions.getSettings().setJavaScriptEnabled(true);
        ((FragmentTermsConditionsBinding) binding).webViewTermsConditions.loadDataWithBaseURL(null, htmlText, "text/html", "utf-8", null);
    }
}
