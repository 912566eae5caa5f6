/*
 * Shows a text in an AlertDialog whose EditText is prefilled from the argument set by newInstance,
 * with the cursor at the end. When the parent fragment is not a ContactInformationFragment, the
 * field is enabled and OK/Cancel buttons are added. OK hands the edited text to the parent through
 * EllipsizedTextDialogListener. Under ContactInformationFragment no buttons are added. moveDialog
 * shifts the built dialog's window vertically.
 */
package com.selrovio.mobileapp.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.ui.fragments.user.ContactInformationFragment;

public class EllipsizedTextDialog extends DialogFragment {
    private static final String ARGS_DIALOG_TEXT = "ARGS_DIALOG_TEXT";

    private EllipsizedTextDialogListener mListener;
    private String mText;

    private Dialog mDialog;

    public static EllipsizedTextDialog newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(ARGS_DIALOG_TEXT, text);

        EllipsizedTextDialog dialog = new EllipsizedTextDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments so the text is restored when the fragment is recreated.
        if (getArguments() != null) mText = getArguments().getString(ARGS_DIALOG_TEXT);
        try {
            // A null parent casts to a null listener; a parent of another type is logged and
            // leaves the listener null, so OK then does nothing.
            mListener = (EllipsizedTextDialogListener) getParentFragment();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_special_needs, null);

        final EditText nameField = v.findViewById(R.id.edit_text_dialog_text);
        if (mText != null) {
            nameField.setText(mText);
            nameField.setSelection(mText.length());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setView(v);

        // Under ContactInformationFragment the field keeps its enabled state from the layout and
        // the dialog gets no buttons.
        if (!(getParentFragment() instanceof ContactInformationFragment)) {
            nameField.setEnabled(true);
            builder.setPositiveButton(R.string.ok, (dialog, which) -> {
                if (mListener != null)
                    mListener.onDialogPositiveClick(nameField.getText().toString());
            }).setNegativeButton(R.string.cancel, (dialog, which) -> {});
        }

        mDialog = builder.create();
        if (mDialog.getWindow() != null) {
            // ADJUST_RESIZE lets the dialog shrink when the soft keyboard opens instead of being
            // covered by it.
            mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        return mDialog;
    }

    public interface EllipsizedTextDialogListener {
        void onDialogPositiveClick(String text);
    }

    public void moveDialog(boolean moveUp) {
        if (mDialog.getWindow() != null) {
            WindowManager.LayoutParams layoutParams = mDialog.getWindow().getAttributes();
            if (moveUp) {
                // y is an offset from the window's gravity position, so -250 moves it up by 250
                // pixels and 0 restores it.
                layoutParams.y = -250;
            } else {
                layoutParams.y = 0;
            }
            mDialog.getWindow().setAttributes(layoutParams);
        }
    }
}
