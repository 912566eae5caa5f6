/*
 * Shows the detail of one package for the id, price and session count passed in the arguments, and
 * gathers the values the next purchase screen needs. onPrepare first starts the payment options
 * request on the activity-scoped CheckoutViewModel, then observes the package detail with the
 * activity as lifecycle owner. The first successful detail response runs bindData, which fills the
 * views and stores the auto-renew text and type, dates, plan count, payment status, tax, package
 * type and matching rate id in fields. The Buy button copies those fields, plus the texts shown on
 * screen, into a Bundle and adds the next fragment over this one. The auto-renew text is also
 * written to the static Constants.autoRenewText.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.response.PackageListDetailResponse;
import com.selrovio.mobileapp.databinding.FragmentPackageListDetailsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.network.LiveDataCallAdapter;
import com.selrovio.mobileapp.ui.activity.BaseFragmentActivity;
import com.selrovio.mobileapp.ui.activity.BaseToolbarActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PackageListDetailViewModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import timber.log.Timber;

/**
 * Shows one package's details from the package id, price and session count passed in, and fetches
 * payment options. The Buy button passes the collected values on to BuyPackageCheckoutFragment, or
 * first to PaymentPlanFragment when the package is sold on a monthly plan.
 */
public class PackageListDetailFragment extends BaseToolbarFragment<FragmentPackageListDetailsBinding> {
  /**
   * packageId, price and sessionCount come from the arguments; the rest are set by bindData.
   * buyPackageCheckout reads them at click time, so any not yet set keep their defaults of null, 0
   * or false.
   */
  String packageId, price, sessionCount, autoRenewText, startDate, expirationDate, packageType, autoRenewType;
  private PackageListDetailViewModel packageListDetailViewModel;
  PackageListDetailResponse packageDetailResponse;
  /**
   * Set to this in onCreate and cleared in onDestroy. The detail observer is tied to the activity
   * and can outlive this fragment, so a SUCCESS that arrives after destruction is skipped.
   */
  PackageListDetailFragment activeFragment;
  /**
   * rateId stays 0 unless an individual package has a rate whose price equals the price argument.
   */
  int paymentPlanCount, rateId, paymentStatusId;
  boolean paymentPlanAllowed;
  private CheckoutViewModel mCheckoutViewModel;
  /**
   * Set only when payment options load successfully; otherwise null is passed on to checkout.
   */
  private String mActivePaymentGateway;
  /**
   * Overwritten only when the response tax is non-zero, so a zero tax leaves the previous value.
   */
  private double packageTaxAmount;

  /**
   * The title depends on the host activity's checkFragment(). The host must be a
   * BaseFragmentActivity, or the cast throws ClassCastException.
   */
  @Override
  protected String getToolbarTitle() {
    BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) getBaseActivity();
    if (baseFragmentActivity.checkFragment()) {
      return getResources().getString(R.string.checkout_title);
    } else {
      return getResources().getString(R.string.package_details);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.activeFragment = this;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_package_list_details;
  }

  @Override
  protected void onPrepare(@Nullable Bundle savedInstanceState) {
    super.onPrepare(savedInstanceState);

    // Both view models are scoped to the activity, so their LiveData outlives this fragment and is
    // shared with other fragments of the same activity.
    packageListDetailViewModel = ViewModelProviders.of(getActivity()).get(PackageListDetailViewModel.class);
    mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
    // The payment options request does not depend on the package id, so it starts before the
    // arguments are read.
    getPaymentOptionsData();

    if (getArguments() != null) {
      // A missing key yields "". With no arguments at all, the three fields stay null and null is
      // passed to getPackagesListDetail.
      packageId = getArguments().getString("KEY_IS_FROM_PACKAGE_ID", "");
      price = getArguments().getString("KEY_IS_PRICE", "");
      sessionCount = getArguments().getString("KEY_IS_SESSION_COUNT", "");
    }
    // The activity is the lifecycle owner, so this observer stays attached after the view is gone
    // until the SUCCESS branch or onDestroyView removes it.
    packageListDetailViewModel.getPackagesListDetail(packageId).
        observe(getActivity(), resource -> {
          if (resource == null) return;
          switch (resource.status) {
            case LOADING:
              Timber.e("LOADING");
              showToolbarProgress(resource.progressMessage);
              break;
            case SUCCESS:
              if (activeFragment == null) break;
              hideToolbarProgress();
              // Data is bound only when the body and its list are non-null. Otherwise the view
              // keeps its layout defaults and Buy is not enabled here.
              if (resource.data != null && resource.data.getData() != null) {
                packageDetailResponse = resource.data;
                bindData(packageDetailResponse);
              }
              // Removes the activity's observers after the first success, so later emissions do
              // not bind again.
              packageListDetailViewModel.getPackagesListDetail(packageId).removeObservers(getActivity());
              break;
            case ERROR:
              Timber.e("ERROR");
              hideToolbarProgress();
              // On error, the observer stays attached, so a later success can still bind.
              Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
              break;
          }
        });
  }

  @Override
  protected void setupView() {
    super.setupView();
    binding.btnBuy.setOnClickListener(v -> buyPackageCheckout());
  }

  private void getPaymentOptionsData() {
    // Removing this fragment's earlier observers first keeps a repeated onPrepare from stacking a
    // second observer on the same LiveData.
    mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
    mCheckoutViewModel.getPaymentOptionsData().observe(this, resource -> {
      if (resource == null) return;
      switch (resource.status) {
        case LOADING:
          showToolbarProgress();
          break;
        case SUCCESS:
          hideToolbarProgress();
          if (resource.data != null && resource.data.getData() != null) {
            PaymentOptions paymentOptions = (resource.data).getData();
            mActivePaymentGateway = paymentOptions.getActivePaymentGateway();
            // Publishes the options into the view model's payment options LiveData, which stays
            // available to other fragments of this activity.
            mCheckoutViewModel.getPaymentOptions().setValue(paymentOptions);
            // Detaches only once data arrives; a success with an empty body keeps observing.
            mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
          }
          break;
        case ERROR:
          hideToolbarProgress();
          // On error, the observer is dropped and mActivePaymentGateway stays null; nothing here
          // retries.
          mCheckoutViewModel.getPaymentOptionsData().removeObservers(this);
          break;
      }
    });
    // The request is issued after the observer is attached, using the stored session token.
    mCheckoutViewModel.getPaymentOptions(AppAdapter.prefs().getToken());
  }

  /**
   * Fills the detail views from the first element of the response list only, so the list must be
   * non-empty. It also stores the values later bundled by buyPackageCheckout.
   */
  private void bindData(PackageListDetailResponse packageDetailResponse) {
    if (packageDetailResponse != null) {
      List<PackageListDetailResponse.DataBean> data = packageDetailResponse.getData();
      PackageListDetailResponse.DataBean dataBean = data.get(0);
      binding.divider.setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.txtExpirationDate).setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.expirationDate).setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.txtAutoRenew).setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.autoRenew).setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.txtShareLinkedProfile).setVisibility(View.VISIBLE);
      binding.getRoot().findViewById(R.id.shareLinkedProfile).setVisibility(View.VISIBLE);
      // A non-empty mobile name takes precedence; an empty or null one falls back to getName().
      if (dataBean.getMobilePackageName() != null && !dataBean.getMobilePackageName().isEmpty()) {
        binding.packageName.setText(dataBean.getMobilePackageName());
      } else {
        binding.packageName.setText(dataBean.getName());
      }
      binding.lessionType.setText(dataBean.getDepartmentName() + " - " + dataBean.getPackageTypeName());
      // US symbols keep "." as the decimal mark on any device locale. For example, price "25"
      // shows as "25.00", and "19.999" rounds to "20.00".
      DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
      if (price != null) {
        binding.memberPrice.setText(getResources().getString(R.string.dollor_sign) + df.format(Double.parseDouble(price)));
      } else {
        binding.memberPrice.setText(getResources().getString(R.string.dollor_sign) + "0.00");
      }
      // Only the exact string "1" gets the singular label; "01" or "1.0" get the plural.
      if (sessionCount.equals("1")) {
        binding.sessions.setText(sessionCount + " " + getResources().getString(R.string.session_txt));
      } else {
        binding.sessions.setText(sessionCount + " " + getString(R.string.sessions_txt));
      }
      if (dataBean.getMobilePackageDescription() != null && !dataBean.getMobilePackageDescription().isEmpty()) {
        binding.txtAboutPackage.setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.description).setVisibility(View.VISIBLE);
        ((TextView) binding.getRoot().findViewById(R.id.description)).setText(dataBean.getMobilePackageDescription());
      } else {
        binding.txtAboutPackage.setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.description).setVisibility(View.GONE);
      }
      // Only "groupex" and "individual" change the duration rows; any other type leaves them as
      // the layout set them.
      if (dataBean.getPackageType().equals("groupex")) {
        binding.getRoot().findViewById(R.id.txtSessionDuration).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.sessionDuration).setVisibility(View.GONE);
      } else if (dataBean.getPackageType().equals("individual")) {
        binding.getRoot().findViewById(R.id.txtSessionDuration).setVisibility(View.VISIBLE);
        binding.getRoot().findViewById(R.id.sessionDuration).setVisibility(View.VISIBLE);
        ((TextView) binding.getRoot().findViewById(R.id.sessionDuration)).setText(dataBean.getSessionDuration());
      }
      ((TextView) binding.getRoot().findViewById(R.id.expirationDate)).setText(dataBean.getPackageExpiration());

      if (dataBean.getPackageType().equals("groupex")) {
        binding.getRoot().findViewById(R.id.txtSessionType).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.sessionType).setVisibility(View.GONE);
      } else if (dataBean.getPackageType().equals("individual")) {
        // Joins the types as "A, B, ". The trim leaves "A, B,", and the next step drops the final
        // comma to give "A, B". A null list gives "", which hides the rows.
        StringBuilder strBuilder = new StringBuilder();
        if (dataBean.getTypes() != null) {
          for (String types : dataBean.getTypes()) {
            strBuilder.append(types).append(", ");
          }
        }
        String strTemp = strBuilder.toString().trim();
        if (strTemp.endsWith(",")) {
          strTemp = strTemp.substring(0, strTemp.length() - 1);
        }
        if (strTemp != null && !strTemp.isEmpty()) {
          binding.getRoot().findViewById(R.id.txtSessionType).setVisibility(View.VISIBLE);
          binding.getRoot().findViewById(R.id.sessionType).setVisibility(View.VISIBLE);
          ((TextView) binding.getRoot().findViewById(R.id.sessionType)).setText(strTemp);
        } else {
          binding.getRoot().findViewById(R.id.txtSessionType).setVisibility(View.GONE);
          binding.getRoot().findViewById(R.id.sessionType).setVisibility(View.GONE);
        }
      }

      if (dataBean.getPackageType().equals("groupex")) {
        binding.getRoot().findViewById(R.id.txtCanBeUsedAt).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.canBeUsedAt).setVisibility(View.GONE);

        StringBuilder strBuilder = new StringBuilder();
        // Lists every activity of every included-activity entry, one per line; the trim below
        // removes the last separator.
        for (PackageListDetailResponse.DataBean.IncludedActivitiesBean bean : dataBean.getIncludedActivities()) {
          for (String items : bean.getActivities()) {
            strBuilder.append(items).append(System.getProperty("line.separator"));
          }
        }
        String strTemp = strBuilder.toString().trim();
        if (strTemp != null && !strTemp.isEmpty()) {
          binding.getRoot().findViewById(R.id.txtCanBeUsedFor).setVisibility(View.VISIBLE);
          binding.getRoot().findViewById(R.id.canBeUsedFor).setVisibility(View.VISIBLE);
          ((TextView) binding.getRoot().findViewById(R.id.canBeUsedFor)).setText(strTemp);
        } else {
          binding.getRoot().findViewById(R.id.txtCanBeUsedFor).setVisibility(View.GONE);
          binding.getRoot().findViewById(R.id.canBeUsedFor).setVisibility(View.GONE);
        }
      } else if (dataBean.getPackageType().equals("individual")) {
        binding.getRoot().findViewById(R.id.txtCanBeUsedFor).setVisibility(View.GONE);
        binding.getRoot().findViewById(R.id.canBeUsedFor).setVisibility(View.GONE);

        StringBuilder strBuilder = new StringBuilder();
        // Entities are listed one per line; a null list leaves the builder empty, so the rows are
        // hidden.
        if (dataBean.getPackageEntities() != null) {
          for (String packageEntities : dataBean.getPackageEntities()) {
            strBuilder.append(packageEntities).append(System.getProperty("line.separator"));
          }
        }
        String strTemp = strBuilder.toString().trim();
        if (strTemp != null && !strTemp.isEmpty()) {
          binding.getRoot().findViewById(R.id.txtCanBeUsedAt).setVisibility(View.VISIBLE);
          binding.getRoot().findViewById(R.id.canBeUsedAt).setVisibility(View.VISIBLE);
          ((TextView) binding.getRoot().findViewById(R.id.canBeUsedAt)).setText(strTemp);
        } else {
          binding.getRoot().findViewById(R.id.txtCanBeUsedAt).setVisibility(View.GONE);
          binding.getRoot().findViewById(R.id.canBeUsedAt).setVisibility(View.GONE);
        }
      }

      // Stored whether or not auto-renew is on, so checkout always receives the raw type.
      autoRenewType = dataBean.getAutoRenewType();
      if (dataBean.isAutoRenew()) {
        // Turn the underscore-separated auto-renew type into a readable phrase
        String strAutorenew = "";
        // For example, "end_of_term_only" becomes "end_of_term.", splits into end, of, term. and
        // gives "end of term." A type without "_only", such as "every_month", gives "every month"
        // and then gains a final ".".
        for (String autorenew : dataBean.getAutoRenewType().replace("_only", ".").split("_")) {
          strAutorenew += autorenew + " ";
        }
        if (!strAutorenew.contains(".")) {
          strAutorenew = strAutorenew.trim() + ".";
        }
        ((TextView) binding.getRoot().findViewById(R.id.autoRenew)).setText(getResources().getString(R.string.package_will_be_auto_renew_txt) + " " + strAutorenew.trim());
        autoRenewText = getResources().getString(R.string.package_will_be_auto_renew_txt) + " " + strAutorenew.trim();
      } else {
        ((TextView) binding.getRoot().findViewById(R.id.autoRenew)).setText(getResources().getString(R.string.package_will_not_auto_renew));
        autoRenewText = getResources().getString(R.string.package_will_not_auto_renew);
      }
      // Copies the text into static state that stays set after this fragment is gone, until the
      // next bindData.
      Constants.autoRenewText = autoRenewText;

      // Only when both sharing flags are true does the "used by any member" text appear; every
      // other combination shows the "not used" text.
      if (dataBean.isShareWithLinkedProfiles() && dataBean.isSharingAllowed()) {
        ((TextView) binding.getRoot().findViewById(R.id.shareLinkedProfile)).setText(getResources().getString(R.string.package_used_by_any_member));
      } else if (dataBean.isShareWithLinkedProfiles() && !dataBean.isSharingAllowed()) {
        ((TextView) binding.getRoot().findViewById(R.id.shareLinkedProfile)).setText(getResources().getString(R.string.package_not_used_by_any_member));
      } else if (!dataBean.isShareWithLinkedProfiles()) {
        ((TextView) binding.getRoot().findViewById(R.id.shareLinkedProfile)).setText(getResources().getString(R.string.package_not_used_by_any_member));
      }

      // Null dates keep the previous field value instead of clearing it.
      if (dataBean.getStartDate() != null) {
        startDate = dataBean.getStartDate();
      }

      if (dataBean.getExpirationDate() != null) {
        expirationDate = dataBean.getExpirationDate();
      }

      // The plan count is overwritten only when positive; zero or negative keeps the previous
      // count.
      paymentStatusId = dataBean.getRequirePaymentAtPurchaseTime();
      if (dataBean.getMobilePaymentPlanCount() > 0) {
        paymentPlanCount = dataBean.getMobilePaymentPlanCount();
      }
      paymentPlanAllowed = dataBean.isMobilePaymentPlanAllowed();
      // Buy is enabled only here, after a successful bind.
      binding.btnBuy.setEnabled(true);

      if (dataBean.getPackageTax() != 0) {
        packageTaxAmount = dataBean.getPackageTax();
      }

      // A null type keeps the previous packageType.
      if (dataBean.getPackageType() != null) {
        packageType = dataBean.getPackageType();
      }

      // Pick the rate whose price matches the selected price
      if (dataBean.getPackageType() != null) {
        // Compares the parsed rate price with the parsed price argument as doubles, so "50"
        // matches "50.00". When several rates match, the last one wins. Group packages leave
        // rateId unchanged.
        if (packageType.equals("individual")) {
          if (dataBean.getRates() != null && dataBean.getRates().size() > 0) {
            for (int i = 0; i < dataBean.getRates().size(); i++) {
              double defaultRate = Double.parseDouble(dataBean.getRates().get(i).getPrice());
              if (defaultRate == Double.parseDouble(price)) {
                rateId = dataBean.getRates().get(i).getId();
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The detail observer is owned by the activity and would not stop with the view, so it is
    // removed here. LiveDataCallAdapter is then asked to cancel the API call.
    packageListDetailViewModel.getPackagesListDetail(packageId).removeObservers(getActivity());
    LiveDataCallAdapter.cancelAPICall();
  }

  @Override
  public void onDestroy() {
    // Restores the toolbar title of the package list that lies under this fragment.
    if (getActivity() instanceof BaseToolbarActivity) {
      ((BaseToolbarActivity) getActivity()).getToolbarBinding().textViewTitle.setText(getResources().getString(R.string.packages_to_purchase_title));
    }
    activeFragment = null;
    // When PackageListFragment's static container exists, its top margin is reset to half the
    // notch height. For example, a notch of 80 gives 40, and 0 gives 0. This branch needs a
    // StartActivity host.
    if (PackageListFragment.linearLayoutContainer != null) {
      int notchHeight = ((StartActivity) getActivity()).getNotchHeight();
      int topMage = notchHeight != 0 ? notchHeight / 2 : 0;
      FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
      layoutParams.setMargins(0, topMage, 0, 0);
      PackageListFragment.linearLayoutContainer.setLayoutParams(layoutParams);
    }
    super.onDestroy();
  }

  /**
   * Price and session count are taken from the displayed text, such as the dollar sign plus
   * "25.00" and "3" plus the label, not from the raw arguments. The remaining keys carry the
   * fields set by bindData.
   */
  private void buyPackageCheckout() {
    Bundle bundle = new Bundle();
    bundle.putString("PACKAGE_NAME", binding.packageName.getText().toString());
    bundle.putString("KEY_IS_FROM_PACKAGE_ID", packageId);
    bundle.putString("KEY_IS_PRICE", binding.memberPrice.getText().toString());
    bundle.putString("KEY_IS_SESSION_COUNT", binding.sessions.getText().toString());
    bundle.putString("KEY_PACKAGE_AUTORENEW_TEXT", autoRenewText);
    bundle.putString("KEY_PACKAGE_START_DATE", startDate);
    bundle.putString("KEY_PACKAGE_END_DATE", expirationDate);
    bundle.putInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", paymentPlanCount);
    bundle.putBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", paymentPlanAllowed);
    bundle.putDouble("KEY_PACKAGE_TAX_AMOUNT", packageTaxAmount);
    bundle.putInt("KEY_PACKAGE_PAYMENT_STATUS_ID", paymentStatusId);
    bundle.putString("KEY_PACKAGE_TYPE", packageType);
    bundle.putInt("KEY_PACKAGE_RATE_ID", rateId);
    bundle.putString("KEY_ACTIVE_GATEWAY_TYPE", mActivePaymentGateway);
    bundle.putString("KEY_PACKAGE_AUTORENEW_TYPE", autoRenewType);

    // A package sold on a monthly plan first asks for the plan on the payment-plan screen.
    Fragment fragment = paymentPlanAllowed && paymentPlanCount > 1 ? new PaymentPlanFragment() : new BuyPackageCheckoutFragment();
    fragment.setArguments(bundle);
    FragmentTransaction transaction = Objects.requireNonNull(this.getActivity()).getSupportFragmentManager().beginTransaction();
    // add rather than replace keeps this fragment alive underneath, so back returns to it with its
    // state intact.
    transaction.add(R.id.fl_container, fragment);
    transaction.addToBackStack("");
    transaction.commit();
  }
}
