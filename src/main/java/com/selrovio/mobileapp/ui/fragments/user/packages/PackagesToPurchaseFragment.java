/*
 * Shows the packages-to-purchase screen with a search menu item. The item slides in
 * PackageFiltersFragment over the container and adds it to the back stack. Package clicks from the
 * adapter are received but do nothing.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.PackagesToPurchaseAdapter;
import com.selrovio.mobileapp.databinding.FragmentPackagesToPurchaseBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;

import java.util.Objects;

public class PackagesToPurchaseFragment extends BaseToolbarFragment<FragmentPackagesToPurchaseBinding> implements PackagesToPurchaseAdapter.IOnPackageClickListener {
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_packages_to_purchase;
  }

  @Override
  protected String getToolbarTitle() {
    return getResources().getString(R.string.packages_to_purchase_title);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.search_menu, menu);
    // Tints the inflated menu icons with the toolbar icon color.
    ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Only the search item is handled here; other items fall through to the parent.
    switch (item.getItemId()) {
      case R.id.menuSearch:
        goToFilterScreen();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void goToFilterScreen() {
    // replace on fl_container, with a back stack entry, lets back return here. The filter screen
    // enters with slide_in_up and this one leaves with slide_out_up.
    FragmentTransaction transaction = Objects.requireNonNull(getActivity()).getSupportFragmentManager().beginTransaction();
    transaction.setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_up);
    transaction.replace(R.id.fl_container, new PackageFiltersFragment());
    transaction.addToBackStack("");
    transaction.commit();
  }

  /**
   * Clicks from the adapter are accepted and ignored.
   */
  @Override
  public void onPackageClicked() {

  }
}
