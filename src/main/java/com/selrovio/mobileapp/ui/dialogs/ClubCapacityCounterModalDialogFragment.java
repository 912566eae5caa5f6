/*
 * Shows a cancelable dialog whose window is sized to the default display minus fixed margins. It
 * has a close button and a view-status button. The view-status button asks the host, through the
 * base listener, to show ClubCapacityCounterModalFragment on the back stack and then closes the
 * dialog. The window is only resized when the dialog has a window at view creation.
 */
package com.selrovio.mobileapp.ui.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.DialogClubCapacityCounterBinding;
import com.selrovio.mobileapp.ui.fragments.clubcapacity.ClubCapacityCounterModalFragment;

public class ClubCapacityCounterModalDialogFragment extends BaseLifecycleDialogFragment<DialogClubCapacityCounterBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (getDialog().getWindow() != null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Sizes are in pixels: on a 1080 by 1920 display the window becomes 1030 by 1840.
            int width = size.x - 50;
            int height = size.y - 80;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            // Copying the current attributes first means only width and height change; gravity,
            // flags and the rest stay as they were.
            params.copyFrom(getDialog().getWindow().getAttributes());
            params.width = width;
            params.height = height;
            getDialog().getWindow().setAttributes(params);
            getDialog().show();
        }
        setCancelable(true);
        return view;
    }

    @Override
    protected void onPreInflate(Bundle savedInstanceState) {
        super.onPreInflate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // Set here rather than in onCreateView because setupViews runs right after binding is
        // inflated.
        binding.buttonViewStatus.setOnClickListener(view -> onViewStatusClicked());
        binding.closeDialog.setOnClickListener(view-> onCloseDialogClicked());
    }

    private void onCloseDialogClicked() {
        dismiss();
    }

    private void onViewStatusClicked() {
        goToViewStatusPage();
    }

    private void goToViewStatusPage() {
        // Navigation is requested before dismiss, so the new fragment is queued while the dialog
        // is still attached.
        navigateToFragment(ClubCapacityCounterModalFragment.class, true);
        dismiss();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_club_capacity_counter;
    }
}
