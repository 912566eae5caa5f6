/*
 * Shows the history of one purchased package. The purchased id and package status are read from
 * the fragment arguments, and the view model is asked for the history of the current profile. The
 * fragment observes the result for loading, success and error states. On success, bindData fills
 * the view from the first history entry and enables the four action buttons. It also stores the
 * package id, price and session count that the "buy again" navigation later passes on. The other
 * buttons open the view-all screen on a chosen tab, carrying that same first entry.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Toast;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistory;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistoryResponse;
import com.selrovio.mobileapp.databinding.FragmentPackageHistoryBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.viewmodel.PackagesViewModel;

import java.text.DecimalFormat;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PackageHistoryFragment extends BaseToolbarFragment<FragmentPackageHistoryBinding> {

    private PackagesViewModel mPackagesViewModel;
    private String purchasedId;
    /**
     * Package status passed in through the arguments. It is 0 when the key is absent, and it
     * decides whether the buy-again button is visible.
     */
    private int mPackageStatus;
    private UsersPurchasedPackageHistoryResponse usersPurchasedPackageHistoryResponse;
    private String packageId;
    /**
     * The raw price and session count strings, together with packageId, are only filled by
     * bindData and are only read by goToBuyPackageAgain.
     */
    private String price;
    private String sessionCount;

    @Override
    protected String getToolbarTitle() {
        // Falls back to a literal title when the fragment is not attached, because getResources
        // needs a context.
        if (getContext() != null)
            return getResources().getString(R.string.package_history);
        else
            return "Package History";
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {

            purchasedId = getArguments().getString("PACKAGE_ID", "");
            mPackageStatus = getArguments().getInt("KEY_PACKAGE_STATUS", 0);
        }

        mPackagesViewModel = new ViewModelFactory(getBaseActivity(), this).create(PackagesViewModel.class);
        // The purchased id string is parsed to an int for the request. The observer is tied to the
        // activity's lifecycle rather than to the fragment's.
        mPackagesViewModel.getUsersPurchasedPackageHistory(AppAdapter.prefs().getProfileId(), Integer.parseInt(purchasedId)).observe(getActivity(), resource -> {

            if (resource != null) {
                switch (resource.status) {
                    case SUCCESS:
                        hideToolbarProgress();

                        if (resource.data != null && resource.data.getData() != null) {
                            usersPurchasedPackageHistoryResponse = resource.data;
                            // The response is kept even when the fragment is detached, so later
                            // navigation can use it, but views are only bound while a context
                            // exists.
                            if (getContext() != null)
                                bindData(usersPurchasedPackageHistoryResponse);
                        }
                        break;
                    case LOADING:
                        Timber.e("LOADING");
                        showToolbarProgress("Loading...");
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void setupView() {
        super.setupView();
        // The action buttons start disabled and are only enabled in bindData. This stops
        // goToViewAll and goToBuyPackageAgain from running before a response has been stored.
        binding.paymentInfo.setEnabled(false);
        binding.usageHistory.setEnabled(false);
        binding.aboutPackge.setEnabled(false);
        binding.buyAgainButton.setEnabled(false);
        initListeners();
    }

    private void initListeners() {
        binding.paymentInfo.setOnClickListener(view -> goToViewAll("PACKAGE_PAYMENT_INFO"));
        binding.usageHistory.setOnClickListener(view -> goToViewAll("PACKAGE_HISTORY"));
        binding.aboutPackge.setOnClickListener(view -> goToViewAll("PACKAGE_ABOUT"));
        binding.buyAgainButton.setOnClickListener(view -> goToBuyPackageAgain());
    }

    private void goToViewAll(String tabName) {
        try {
            Bundle args = new Bundle();
            args.putString("KEY_PACKAGE_VIEW_ALL", tabName);
            // Only the first history entry is passed, cast to Parcelable for the bundle. Any
            // exception here, for example from an empty data list, is logged and the navigation is
            // skipped.
            if (usersPurchasedPackageHistoryResponse.getData() != null) {
                args.putParcelable("packageHistory", (Parcelable) usersPurchasedPackageHistoryResponse.getData().get(0));
            }
            replaceFragment(PackageHistoryViewAllFragment.class.getName(), args, true);
        } catch (Exception e) {
            Timber.d("Exception : goToViewAll()", usersPurchasedPackageHistoryResponse.getData());
        }
    }

    private void bindData(UsersPurchasedPackageHistoryResponse response) {
        if (response != null) {
            binding.paymentInfo.setEnabled(true);
            binding.usageHistory.setEnabled(true);
            binding.aboutPackge.setEnabled(true);
            binding.buyAgainButton.setEnabled(true);
            // Only the first entry of the data list is shown. The observer only calls this method
            // after checking that the list is not null.
            UsersPurchasedPackageHistory purchasedPackages = response.getData().get(0);
            packageId = purchasedPackages.getPackageId();
            binding.lessionType.setText(purchasedPackages.getDepartmentName() + " - " + purchasedPackages.getPackageTypeName());
            // Prefers the mobile package name when it is non-empty, and otherwise uses the general
            // name.
            if (purchasedPackages.getMobilePackageName() != null && !purchasedPackages.getMobilePackageName().isEmpty())
                binding.packageName.setText(purchasedPackages.getMobilePackageName());
            else
                binding.packageName.setText(purchasedPackages.getName());
            if (purchasedPackages.getSessionCount() == null)
                binding.sessions.setText(getBaseActivity().getResources().getString(R.string.not_available));
            else {
                sessionCount = purchasedPackages.getSessionCount();
                // A count of exactly "1" uses the singular resource, for example "1 session"; any
                // other value, such as "5", uses the plural one.
                if (purchasedPackages.getSessionCount().equals("1")) {
                    binding.sessions.setText(purchasedPackages.getSessionCount() + " " + getResources().getString(R.string.session_txt));
                } else {
                    binding.sessions.setText(purchasedPackages.getSessionCount() + " " + getString(R.string.sessions_txt));
                }
            }

            DecimalFormat formatter = new DecimalFormat("0.00");
            // Prices are shown with two decimals after the dollar-sign resource, so 12.5 becomes
            // "$12.50", and a negative price is shown as "$0.00". The stored price, by contrast,
            // is the unformatted value, for example "12.5".
            if (purchasedPackages.getPackagePrice() >= 0) {
                binding.memberPrice.setText(String.format("%s%s", getBaseActivity().getResources().getString(R.string.dollor_sign),
                        formatter.format(purchasedPackages.getPackagePrice())));
            } else {
                binding.memberPrice.setText(String.format("%s0.00", getBaseActivity().getResources().getString(R.string.dollor_sign)));
            }
            price = String.valueOf(purchasedPackages.getPackagePrice());

            /**
             * Showing buy again button
             * */
            if (mPackageStatus == 4) {
                // With the default status of 0, when no argument was given, the button stays
                // hidden.
                binding.buyAgainButton.setVisibility(View.VISIBLE);
            } else {
                binding.buyAgainButton.setVisibility(View.GONE);
            }

            /**
             * Binding payment info data
             * */
            if (purchasedPackages.getPurchasedAtDateTime() != null) {
                binding.purchasedAtDateTime.setText(purchasedPackages.getPurchasedAtDateTime());
            }
            if (purchasedPackages.getPaymentStatus() != null) {
                binding.paymentStatus.setText(StringUtils.capitalize(purchasedPackages.getPaymentStatus()));
            }
            if (purchasedPackages.getSessionCount() != null) {
                binding.sessionCount.setText(purchasedPackages.getSessionCount());
            }
            if (purchasedPackages.getSessionsRemaining() != null) {
                binding.sessionsRemaining.setText(purchasedPackages.getSessionsRemaining());
            }
            String str = "";
            // Types are joined with a comma and two spaces, then trimmed and stripped of the final
            // comma. For example, ["A","B"] gives "A,  B,  ", then "A,  B,", then "A,  B".
            if (purchasedPackages.getTypes() != null && purchasedPackages.getTypes().size() > 0) {
                StringBuilder result = new StringBuilder();
                if (purchasedPackages.getTypes() != null) {
                    for (String s : purchasedPackages.getTypes()) {
                        result.append(s).append(",  ");
                    }
                }
                str = result.toString().trim();
                if (str.endsWith(",")) {
                    str = str.substring(0, str.length() - 1);
                }
            }
            // The type label and its value are shown or hidden together, depending on whether any
            // text was built.
            if (str != null && !str.isEmpty()) {
                binding.type.setVisibility(View.VISIBLE);
                binding.sessionType.setVisibility(View.VISIBLE);
                binding.type.setText(str);
            } else {
                binding.type.setVisibility(View.GONE);
                binding.sessionType.setVisibility(View.GONE);
            }

            String packageEntities = "";
            if (purchasedPackages.getPackageEntities() != null && purchasedPackages.getPackageEntities().size() > 0) {
                StringBuilder result = new StringBuilder();
                if (purchasedPackages.getPackageEntities() != null) {
                    for (String s : purchasedPackages.getPackageEntities()) {
                        result.append(s).append(",  ");
                    }
                }

                String str1 = result.toString().trim();
                // Unlike the types join, the last character is removed without checking it. This
                // works because a non-empty list always ends in ",  ", so after trimming the last
                // character is the comma: ["Gym"] becomes "Gym,", then "Gym".
                packageEntities = str1.substring(0, str1.length() - 1);
            }
            if (packageEntities != null && !packageEntities.isEmpty()) {
                binding.canBeUsedAt.setVisibility(View.VISIBLE);
                binding.packageEntities.setVisibility(View.VISIBLE);
                binding.packageEntities.setText(packageEntities);
            } else {
                binding.canBeUsedAt.setVisibility(View.GONE);
                binding.packageEntities.setVisibility(View.GONE);
            }
        }
    }

    private void goToBuyPackageAgain() {
        Bundle args = new Bundle();
        // These values come from bindData. The session count stays null when the history entry had
        // none, while the screen shows "not available" instead.
        args.putString("KEY_IS_FROM_PACKAGE_ID", packageId);
        args.putString("KEY_IS_PRICE", price);
        args.putString("KEY_IS_SESSION_COUNT", sessionCount);
        replaceFragment(PackageListDetailFragment.class.getName(), args, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_history;
    }
}
