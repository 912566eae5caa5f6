package com.selrovio.mobileapp.utils;

import android.content.Context;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.views.textinput.CaTextField;

/**
 * Builders for the app's material dialogs. Each returns the builder, so callers can adjust it before
 * build() or show(). A null title or message is left out of the dialog.
 */
public final class DialogHelper {

    private DialogHelper() {
    }

    /**
     * A message with a single OK button that closes it.
     */
    public static MaterialDialog.Builder createAlert(Context context, String message) {
        return base(context, null, message)
                .positiveText(android.R.string.ok);
    }

    /**
     * One button that runs the callback (the dialog closes afterwards).
     */
    public static MaterialDialog.Builder createSingleButtonDialog(Context context, String title, String message,
                                                                  String buttonText,
                                                                  MaterialDialog.SingleButtonCallback onClick) {
        MaterialDialog.Builder builder = base(context, title, message).positiveText(buttonText);
        if (onClick != null) {
            builder.onPositive(onClick);
        }
        return builder;
    }

    /**
     * Same as createSingleButtonDialog; the callback may be null when the button only closes it.
     */
    public static MaterialDialog.Builder createPositiveButtonDialog(Context context, String title, String message,
                                                                    String buttonText,
                                                                    MaterialDialog.SingleButtonCallback onClick) {
        return createSingleButtonDialog(context, title, message, buttonText, onClick);
    }

    /**
     * Negative and positive buttons, each with its own callback (either may be null).
     */
    public static MaterialDialog.Builder createTwoButtonDialog(Context context, String title, String message,
                                                               String negativeText, String positiveText,
                                                               MaterialDialog.SingleButtonCallback onPositive,
                                                               MaterialDialog.SingleButtonCallback onNegative) {
        MaterialDialog.Builder builder = base(context, title, message)
                .negativeText(negativeText)
                .positiveText(positiveText);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        return builder;
    }

    /**
     * Like createTwoButtonDialog, but back and outside taps don't close it: the user must choose.
     */
    public static MaterialDialog.Builder createTwoButtonDialogWithCancelableFalse(Context context, String title,
                                                                                  String message, String negativeText,
                                                                                  String positiveText,
                                                                                  MaterialDialog.SingleButtonCallback onPositive,
                                                                                  MaterialDialog.SingleButtonCallback onNegative) {
        return createTwoButtonDialog(context, title, message, negativeText, positiveText, onPositive, onNegative)
                .cancelable(false)
                .canceledOnTouchOutside(false);
    }

    /**
     * Shows the text above a password field (a CaTextField with id R.id.password) with OK and Cancel
     * buttons. The callbacks read the field through dialog.getCustomView().
     */
    public static MaterialDialog.Builder createDialogWithSingleEditText(Fragment fragment, String text,
                                                                        MaterialDialog.SingleButtonCallback onPositive,
                                                                        MaterialDialog.SingleButtonCallback onNegative) {
        Context context = fragment.requireContext();
        int padding = ViewsUtil.convertDpToPx(context, 8);

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        TextView label = new TextView(context);
        label.setText(text);
        label.setPadding(0, 0, 0, padding);
        container.addView(label);

        CaTextField password = new CaTextField(context);
        password.setId(R.id.password);
        password.setHint("Password");
        password.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        password.getEditText().setTransformationMethod(PasswordTransformationMethod.getInstance());
        container.addView(password);

        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(container, true)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        return builder;
    }

    private static MaterialDialog.Builder base(Context context, String title, String message) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        if (title != null) {
            builder.title(title);
        }
        if (message != null) {
            builder.content(message);
        }
        return builder;
    }
}
