/*
 * Lists the selected profile's purchased packages and links to the other package screens.
 * onPrepare creates PackagesViewModel and asks it to load packages, and setupView then builds the
 * adapter from the list value it holds at that moment. The title comes from the selected profile's
 * first name, observed for as long as the view exists. Menu items swap in the screens by status,
 * purchased and to purchase. A row tap opens PackageHistoryFragment with the purchase id and
 * status, and destroying this fragment pops the whole back stack.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.packages.PurchasedPackagesAdapter;
import com.selrovio.mobileapp.databinding.FragmentPurchasedPackagesBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.PackagesViewModel;

import java.util.Objects;

public class PackagesFragment extends BaseToolbarFragment<FragmentPurchasedPackagesBinding> implements PurchasedPackagesAdapter.IOnPackageClickListener {

  /**
   * Public so other code can reach the binding and adapter; the adapter outlives view recreation.
   */
  public FragmentPurchasedPackagesBinding mFragmentPurchasedPackagesBinding;
  public PurchasedPackagesAdapter mAdapter;
  private PackagesViewModel mPackagesViewModel;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_purchased_packages;
  }

  @Override
  protected String getToolbarTitle() {
    // No fixed title; setupView sets it from the profile's first name.
    return null;
  }

  @Override
  protected void onPrepare(@Nullable Bundle savedInstanceState) {
    super.onPrepare(savedInstanceState);
    // The view model is built through the factory's create method with this fragment and its
    // activity, then asked to fetch purchased packages.
    mPackagesViewModel = new ViewModelFactory(getBaseActivity(), this).create(PackagesViewModel.class);
    mPackagesViewModel.getUsersPurchasedPackages();
  }

  @Override
  protected void setupView() {
    super.setupView();

    // Clears the stored "is from" preference each time the view is set up.
    AppAdapter.prefs().clearIsFrom();
    mFragmentPurchasedPackagesBinding = binding;
    // Built only once, from the list value current at that time; later view recreations reuse it.
    if (mAdapter == null) {
      mAdapter = new PurchasedPackagesAdapter(mPackagesViewModel.mPackageList.getValue(), getActivity(), this);
    }
    binding.rvPaidPackages.setAdapter(mAdapter);
    binding.rvPaidPackages.setLayoutManager(new LinearLayoutManager(getActivity()));

    AppAdapter.database().userDao()
        .findUserById(AppAdapter.prefs().getSelectedProfileId())
        .observe(getViewLifecycleOwner(), profileInfo -> {
          if (profileInfo != null) {
            String firstName = profileInfo.getFirstName();
            if (!TextUtil.isEmpty(firstName)) {
              Objects.requireNonNull(getActivity()).setTitle(this.getString(R.string.packages_title, firstName));
            }
          }
        });
  }

  @Override
  public String getAnalyticsScreenName() {
    return getString(R.string.analytics_screen_packages);
  }

  /**
   * Public wrappers around the toolbar progress for callers outside this fragment.
   */
  public void showProgress(String progressMessage) {
    showToolbarProgress(progressMessage);
  }

  public void hideProgress() {
    hideToolbarProgress();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    assert getFragmentManager() != null;
    // Pops the whole back stack when this fragment is destroyed, except once the state is saved
    // (rotation, activity finishing), where popping would throw.
    if (!getFragmentManager().isStateSaved()) {
      getFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.packages_menu, menu);
  }

  /**
   * The menu opens the other package screens: by status in tabs, purchased, and to purchase.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menuActiveAndUsedPackages) {
      replaceFragment(ActiveAndUsedPackagesFragment.class, true);
    } else if (item.getItemId() == R.id.menuPurchasedPackages) {
      replaceFragment(PurchasedPackagesFragment.class, true);
    } else if (item.getItemId() == R.id.menuPackagesToPurchase) {
      replaceFragment(PackagesToPurchaseFragment.class, true);
    } else {
      return super.onOptionsItemSelected(item);
    }
    return true;
  }

  @Override
  public void onPackageClicked(int status, String userPurchasedPackageId) {
    Bundle bundle = new Bundle();
    bundle.putString("PACKAGE_ID", userPurchasedPackageId);
    bundle.putInt("KEY_PACKAGE_STATUS", status);
    replaceFragment(PackageHistoryFragment.class.getName(), bundle, true);
  }
}
