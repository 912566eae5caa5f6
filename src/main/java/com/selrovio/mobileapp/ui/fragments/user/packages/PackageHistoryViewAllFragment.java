/*
 * Shows one of three detail screens for a purchased package, chosen by a type string in the
 * fragment arguments: payment info, usage history, or an about section. setupView relies on
 * onPrepare having stored that type and the parcelled package history, then sets the activity
 * title, reveals the matching container and fills it from the history. The about screen instead
 * observes an activity-scoped view model for the package detail, and the create helpers turn the
 * first detail record into the about texts. createAutoRenewText also writes its final sentence
 * into a static field on Constants, where other code can read it.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PackageHistoryPaymentInfoAdapter;
import com.selrovio.mobileapp.adapters.packages.PackageHistorySessionAdapter;
import com.selrovio.mobileapp.data.response.PackageListDetailResponse;
import com.selrovio.mobileapp.data.response.packages.UsersPurchasedPackageHistory;
import com.selrovio.mobileapp.databinding.FragmentPackageHistoryViewAllBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.PackageListDetailViewModel;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import timber.log.Timber;

public class PackageHistoryViewAllFragment extends BaseToolbarFragment<FragmentPackageHistoryViewAllBinding> {
    /**
     * Screen selector read from the arguments; only the three strings matched in setupView produce
     * content, and null or empty shows nothing.
     */
    private String mType;
    /**
     * Package data read from the arguments; every screen reads it, and the about screen uses only
     * its package id to fetch details.
     */
    private UsersPurchasedPackageHistory mPackageHistory;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_history_view_all;
    }

    @Override
    protected String getToolbarTitle() {
        // Null here; setupView sets the activity title per screen type instead.
        return null;
    }

    @Override
    protected void onPrepare(Bundle args) {
        super.onPrepare(args);

        // Without arguments both fields stay null, and setupView then skips every case.
        if (getArguments() != null) {
            this.mType = getArguments().getString("KEY_PACKAGE_VIEW_ALL");
            this.mPackageHistory = getArguments().getParcelable("packageHistory");
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Two managers because the history screen needs one per RecyclerView; the payment case
        // reuses the first, and since one case runs per call no manager ends up attached to two
        // lists.
        LinearLayoutManager llmHistorySession = new LinearLayoutManager(getBaseActivity());
        LinearLayoutManager llmScheduledSession = new LinearLayoutManager(getBaseActivity());

        // An unknown type matches no case, so no container is revealed and the title is left
        // unchanged.
        if (mType != null && !mType.isEmpty()) {
            switch (this.mType) {
                case "PACKAGE_PAYMENT_INFO":
                    getBaseActivity().setTitle(getResources().getString(R.string.payment_info_first_char_caps));

                    binding.paymentInfoType.paymentInfoContainer.setVisibility(View.VISIBLE);
                    binding.paymentInfoType.rvPackagePaymentPlan.setLayoutManager(llmHistorySession);
                    binding.paymentInfoType.paymentStatus.setText(StringUtils.capitalize(mPackageHistory.getPaymentStatus()));
                    binding.paymentInfoType.purchasedDateTime.setText(mPackageHistory.getPurchasedAtDateTime());

                    PackageHistoryPaymentInfoAdapter adapter2;
                    // A null or empty payment list still gets an adapter, built with an empty
                    // list, so the RecyclerView always has one.
                    if (mPackageHistory.getPackagePaymentInfo() != null && mPackageHistory.getPackagePaymentInfo().size() > 0) {
                        adapter2 = new PackageHistoryPaymentInfoAdapter(this, mPackageHistory.getPackagePaymentInfo());
                    } else {
                        adapter2 = new PackageHistoryPaymentInfoAdapter(this, new ArrayList<>());
                    }
                    binding.paymentInfoType.rvPackagePaymentPlan.setAdapter(adapter2);

                    break;
                    
                case "PACKAGE_HISTORY":
                    getBaseActivity().setTitle(getResources().getString(R.string.package_usage_history_first_char_caps));

                    binding.historyType.usageHistoryContainer.setVisibility(View.VISIBLE);
                    binding.historyType.totalSessionCount.setText(mPackageHistory.getSessionCount());
                    binding.historyType.remainingSessionCount.setText(mPackageHistory.getSessionsRemaining());

                    binding.historyType.rvHistorySession.setLayoutManager(llmHistorySession);
                    binding.historyType.rvScheduledSession.setLayoutManager(llmScheduledSession);

                    PackageHistorySessionAdapter adapter;
                    // Each list is either bound or hidden behind its empty message; the key tells
                    // the adapter which list it renders, and it receives an empty list for the
                    // other.
                    if (mPackageHistory.getHistorySession() != null && mPackageHistory.getHistorySession().size() > 0) {
                        binding.historyType.emptyHistorySessionMessage.setVisibility(View.GONE);
                        adapter = new PackageHistorySessionAdapter(this, "KEY_HISTORY_SESSION", mPackageHistory.getHistorySession(), new ArrayList<>());
                        binding.historyType.rvHistorySession.setAdapter(adapter);
                    } else {
                        binding.historyType.rvHistorySession.setVisibility(View.GONE);
                        binding.historyType.emptyHistorySessionMessage.setVisibility(View.VISIBLE);
                    }

                    // Same pattern for scheduled sessions, reusing the adapter variable with the
                    // other key and the list arguments swapped.
                    if (mPackageHistory.getScheduleSession() != null && mPackageHistory.getScheduleSession().size() > 0) {
                        binding.historyType.emptyScheduledSessionMessage.setVisibility(View.GONE);
                        adapter = new PackageHistorySessionAdapter(this, "KEY_SCHEDULED_SESSION", new ArrayList<>(), mPackageHistory.getScheduleSession());
                        binding.historyType.rvScheduledSession.setAdapter(adapter);
                    } else {
                        binding.historyType.rvScheduledSession.setVisibility(View.GONE);
                        binding.historyType.emptyScheduledSessionMessage.setVisibility(View.VISIBLE);
                    }

                    break;

                case "PACKAGE_ABOUT":
                    getBaseActivity().setTitle(getResources().getString(R.string.package_about));

                    binding.aboutType.aboutPackageContainer.setVisibility(View.VISIBLE);
                    loadAllPackageInfo();

                    break;
            }
        }
    }

    private void loadAllPackageInfo() {
        // Scoped to the activity, so the same view model instance is shared with anything else in
        // that activity that asks for this class.
        PackageListDetailViewModel simpleGetViewModel = ViewModelProviders.of(getBaseActivity()).get(PackageListDetailViewModel.class);
        // The fragment's view is the lifecycle owner, so the observer is removed when the view is
        // destroyed.
        simpleGetViewModel.getPackagesListDetail(mPackageHistory.getPackageId()).observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                switch (result.status) {
                    case SUCCESS:
                        hideToolbarProgress();

                        // getContext() is null once the fragment is detached. Skipping then avoids
                        // resolving resources without a context. get(0) assumes a non-empty data
                        // list.
                        if (result.data != null && result.data.getData() != null && getContext() != null) {
                            PackageListDetailResponse.DataBean responseData = result.data.getData().get(0);
                            initAllAboutPackageView(responseData);
                        }

                        // Once SUCCESS has been handled, observers held by the view lifecycle are
                        // removed from the LiveData this second call returns.
                        simpleGetViewModel.getPackagesListDetail(mPackageHistory.getPackageId()).removeObservers(getViewLifecycleOwner());
                        break;
                    // LOADING shows toolbar progress; SUCCESS and ERROR both hide it, and ERROR
                    // leaves the about fields unset.
                    case LOADING:
                        Timber.e("LOADING");
                        showToolbarProgress("Loading...");
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        hideToolbarProgress();
                        break;
                }
            }
        });
    }

    private void initAllAboutPackageView(PackageListDetailResponse.DataBean bean) {
        if (bean != null) {
            // A description replaces the view's layout params with wrap-content ones carrying a 24
            // dp top margin, converted to pixels for this activity; without a description the view
            // is hidden.
            if (bean.getMobilePackageDescription() != null && !bean.getMobilePackageDescription().isEmpty()) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, ViewsUtil.convertDpToPx(getBaseActivity(), 24), 0, 0);
                binding.aboutType.packageDescription.setLayoutParams(params);
                binding.aboutType.packageDescription.setText(bean.getMobilePackageDescription());
            } else {
                binding.aboutType.packageDescription.setVisibility(View.GONE);
            }
            binding.aboutType.expirationDate.setText(bean.getPackageExpiration());
            // createSessionType and createPackageEntities act only for groupex and individual; any
            // other type leaves their views untouched.
            createSessionDuration(bean.getSessionDuration(), bean.getPackageType());
            createSessionType(bean.getPackageType(), bean.getTypes());
            createPackageEntities(bean.getPackageType(), bean.getPackageEntities(), bean.getIncludedActivities());
            createAutoRenewText(bean.getAutoRenewType(), bean.isAutoRenew());

            // Only sharing enabled and allowed gives the any-member text; both other combinations
            // show the not-used text.
            if (bean.isShareWithLinkedProfiles() && bean.isSharingAllowed()) {
                binding.aboutType.shareLinkedProfile.setText(getResources().getString(R.string.package_used_by_any_member));
            } else if (bean.isShareWithLinkedProfiles() && !bean.isSharingAllowed()) {
                binding.aboutType.shareLinkedProfile.setText(getResources().getString(R.string.package_not_used_by_any_member));
            } else if (!bean.isShareWithLinkedProfiles()) {
                binding.aboutType.shareLinkedProfile.setText(getResources().getString(R.string.package_not_used_by_any_member));
            }
        }
    }

    private void createSessionType(String packageType, List<String> sessionTypeList) {
        if (packageType.equals("groupex")) {
            binding.aboutType.tvSessionType.setVisibility(View.GONE);
            binding.aboutType.sessionType.setVisibility(View.GONE);
        } else if (packageType.equals("individual")) {
            // Types are joined with ", " and the trailing comma stripped; for example ["Yoga",
            // "Pilates"] becomes "Yoga, Pilates, ", trims to "Yoga, Pilates," and ends as "Yoga,
            // Pilates".
            StringBuilder strb = new StringBuilder();

            if (sessionTypeList != null) {
                for (String data : sessionTypeList) {
                    strb.append(data).append(", ");
                }
            }
            String sessionTypeListText = strb.toString().trim();

            if (sessionTypeListText.endsWith(",")) {
                sessionTypeListText = sessionTypeListText.substring(0, sessionTypeListText.length() - 1);
            }

            // A null or empty type list leaves the text empty, which shows the not-available
            // string.
            if (!sessionTypeListText.isEmpty()) {
                binding.aboutType.sessionType.setText(sessionTypeListText);
            } else {
                binding.aboutType.sessionType.setText(getBaseActivity().getResources().getString(R.string.not_available));
            }
        }
    }

    private void createPackageEntities(String packageType, List<String> mobilePackageEntities, List<PackageListDetailResponse.DataBean.IncludedActivitiesBean> mIncludedActivities) {
        if (packageType.equals("groupex")) { // For GroupEx profile can be used at.
            binding.aboutType.tvCanBeUsed.setText(getBaseActivity().getResources().getString(R.string.can_be_used_for));
            StringBuilder strb = new StringBuilder();
            // Activities of every included group are joined one per line with the system line
            // separator, and trim drops the last separator.
            for (PackageListDetailResponse.DataBean.IncludedActivitiesBean data : mIncludedActivities) {
                for (String str : data.getActivities()) {
                    strb.append(str).append(System.getProperty("line.separator"));
                }
            }

            String packageEntitiesText = strb.toString().trim();

            // The fallback is chosen by whether the group list is empty, not by the joined text.
            if (!mIncludedActivities.isEmpty()) {
                binding.aboutType.canBeUsedAt.setText(packageEntitiesText);
            } else {
                binding.aboutType.canBeUsedAt.setText(getBaseActivity().getResources().getString(R.string.not_available));
            }

        } else if (packageType.equals("individual")) { // For individual packages, list the package entities.
            binding.aboutType.tvCanBeUsed.setText(getResources().getString(R.string.package_used));

            String packageEntitiesText = "";
            // Individual packages join entities with a plain newline; a null or empty list keeps
            // the text empty and falls back to not-available.
            if (mobilePackageEntities != null && mobilePackageEntities.size() > 0) {
                StringBuilder strb = new StringBuilder();
                for (String data : mobilePackageEntities) {
                    strb.append(data).append("\n");
                }
                packageEntitiesText = strb.toString().trim();
            }

            if (!packageEntitiesText.isEmpty()) {
                binding.aboutType.canBeUsedAt.setText(packageEntitiesText);
            } else {
                binding.aboutType.canBeUsedAt.setText(getBaseActivity().getResources().getString(R.string.not_available));
            }

        }
    }

    private void createSessionDuration(String sessionDuration, String packageType) {
        // A null duration shows the not-available text for any package type without changing
        // visibility; a present one is hidden only for groupex and shown otherwise.
        if (sessionDuration != null) {
            if (packageType.equals("groupex")) { // Hide only for GX
                binding.aboutType.tvSessionDuration.setVisibility(View.GONE);
                binding.aboutType.sessionDuration.setVisibility(View.GONE);
            } else {
                binding.aboutType.tvSessionDuration.setVisibility(View.VISIBLE);
                binding.aboutType.sessionDuration.setVisibility(View.VISIBLE);
                binding.aboutType.sessionDuration.setText(sessionDuration);
            }
        } else {
            binding.aboutType.sessionDuration.setText(getBaseActivity().getResources().getString(R.string.not_available));
        }
    }

    private void createAutoRenewText(String autoRenewType, Boolean autoRenew) {
        String autoRenewText;

        // The type is turned into words, for example "monthly_only" becomes "monthly." and stays
        // so, while "every_month" becomes "every month " and gains a period as "every month.";
        // split on "_" turns each underscore into a space.
        if (autoRenew) {
            String aRenewText = autoRenewType.replace("_only", ".");
            String[] split = aRenewText.split("_");

            StringBuilder strb = new StringBuilder();
            for (String data : split) {
                strb.append(data).append(" ");
            }
            aRenewText = strb.toString();

            // A "." already present means "_only" was replaced, so only types without it get
            // trimmed and a period appended.
            if (!aRenewText.contains(".")) {
                aRenewText = aRenewText.trim();
                aRenewText = aRenewText + ".";
            }

            binding.aboutType.autoRenew.setText(String.format("%s %s", getResources().getString(R.string.package_will_be_auto_renew_txt), aRenewText.trim()));
            autoRenewText = getResources().getString(R.string.package_will_be_auto_renew_txt) + " " + aRenewText.trim();
        } else {
            binding.aboutType.autoRenew.setText(getResources().getString(R.string.package_will_not_auto_renew));
            autoRenewText = getResources().getString(R.string.package_will_not_auto_renew);
        }

        // Held in a shared static so the sentence outlives this view; each call overwrites it, in
        // both the renew and no-renew branches.
        Constants.autoRenewText = autoRenewText;
    }
}
