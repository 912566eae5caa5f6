/*
 * Shows package details in a screen that has a toolbar: the toolbar title comes from a string
 * resource and the body is inflated from the package details layout.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.FragmentPackageDetailsBinding;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;

public class PackageDetailsFragment extends BaseToolbarFragment<FragmentPackageDetailsBinding> {

    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.package_details);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_package_details;
    }
}
