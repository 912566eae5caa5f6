/*
 * Shows a dialog that cannot be cancelled, with an SSO error message and one button that leads the
 * user back toward login. The message travels in the fragment arguments so it survives
 * re-creation. onPrepare reads it into mMsgString, and onCreateView puts it on the label and sizes
 * the window from the screen size. The button pops the back stack, clears the saved auth data and
 * SSO user id, triggers back on the activity, then dismisses.
 */
package com.selrovio.mobileapp.ui.dialogs;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.DialogSsoErrorBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.Objects;

public class SSOErrorDialogFragment extends BaseLifecycleDialogFragment<DialogSsoErrorBinding> {

    private static final String ARG_MESSAGE = "ARG_MESSAGE";

    /**
     * Stays empty when no argument was given; onCreateView copies it onto the label.
     */
    private String mMsgString = "";

    /** Used when the system re-creates the dialog; the message comes back from the arguments. */
    public SSOErrorDialogFragment() {
    }

    public SSOErrorDialogFragment(String msg) {
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, msg);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Window window = Objects.requireNonNull(getDialog()).getWindow();
        if (window != null) {
            window.setGravity(Gravity.FILL_HORIZONTAL);
            window.requestFeature(Window.FEATURE_NO_TITLE);

            Display display = ((WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The window is the screen size less 50 pixels of width and 80 of height; on a
            // 1080x1920 display that gives 1030x1840.
            int width = size.x - 50;
            int height = size.y - 80;

            if (v != null){
                ((TextView)v.findViewById(R.id.textViewLabel)).setText(mMsgString);
            }
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(getDialog().getWindow().getAttributes());
            params.width = width;
            params.height = height;
            getDialog().getWindow().setAttributes(params);
            getDialog().show();
        }
        setCancelable(false);
        return v;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            // A missing key gives an empty message instead of null.
            mMsgString = getArguments().getString(ARG_MESSAGE, "");
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        binding.btnOkay.setOnClickListener(v -> goToLoginScreen());

    }
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_sso_error;
    }


    /**
     * The back stack is popped synchronously first, then the auth data and SSO user id (set to 0)
     * are cleared, then the activity handles back, and the dialog is dismissed last.
     */
    private void goToLoginScreen() {

        assert getFragmentManager() != null;
        getFragmentManager().popBackStackImmediate();
        AppAdapter.prefs().clearAuthData();
        AppAdapter.prefs().saveSSOUserID(0);
        Objects.requireNonNull(getActivity()).onBackPressed();
        dismiss();
    }
}
