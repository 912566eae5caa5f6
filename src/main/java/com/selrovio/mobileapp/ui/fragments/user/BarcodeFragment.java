/*
 * Shows a membership card for one user. It observes that user's row in the local database and
 * binds the name, a zero-padded member id and the photo, then draws the access card number as a
 * CODE_128 barcode as wide as the screen. The user id comes from the "KEY_USER_ID" argument, or
 * from the stored profile id when that argument is missing. setupView switches StartActivity to
 * full screen, and onDestroyView switches it back.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentBarcodeBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.Locale;

import timber.log.Timber;

@SuppressWarnings("ConstantConditions")
public class BarcodeFragment extends BaseToolbarFragment<FragmentBarcodeBinding> {

    /**
     * Id of the user whose card is shown, resolved in onPrepare.
     */
    private int mUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_barcode;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.member_ship_title);
    }

    @Override
    protected void onPrepare(Bundle arguments) {
        super.onPrepare(arguments);
        if (getArguments() != null) {
            // getInt returns the stored profile id when the bundle lacks the key.
            mUserId = getArguments().getInt("KEY_USER_ID", AppAdapter.prefs().getProfileId());
        } else {
            mUserId = AppAdapter.prefs().getProfileId();
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        ((StartActivity) getActivity()).getBinding().setIsFragmentFullScreen(true);
        LiveData<ProfileInfo> user = AppAdapter.database().userDao().findUserById(mUserId);
        // Runs on every emission of the row, so each change rebuilds the texts and the barcode
        // bitmap.
        user.observe(this, info -> {
            if (info != null) {
                // Only non-empty parts are added, so a first name alone keeps its trailing space,
                // and with no names the result is an empty string.
                String fullName = "";
                if (!TextUtil.isEmpty(info.getFirstName())) {
                    fullName += info.getFirstName() + " ";
                }
                if (!TextUtil.isEmpty(info.getLastName())) {
                    fullName += info.getLastName();
                }
                binding.setFullName(fullName);
                // Pads to seven digits, so 42 becomes "0000042"; longer ids are kept in full.
                String membershipId = String.format(Locale.ENGLISH, "%07d", info.getUserId());
                binding.setEmail(getString(R.string.member_id, membershipId));
                ResourceUtil.loadImgWithGlide(binding.imageViewUser,
                        info.getUserpic(),
                        R.drawable.ic_person);
                // Applies the bound values now instead of waiting for the next frame.
                binding.executePendingBindings();

                String _accessCode = info.getAccessCardNumber();
                // A null or empty code sets hasAccessCode to false and no barcode is drawn.
                if (!TextUtil.isEmpty(_accessCode)) {
                    binding.setHasAccessCode(true);
                    binding.barcodeNumber.setText(_accessCode);
                    MultiFormatWriter writer = new MultiFormatWriter();
                    try {
                        // Barcode spans the full screen width
                        int barCodeHeight = (int) getResources().getDimension(R.dimen.barcode_height);
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int barCodeWidth = displayMetrics.widthPixels;
                        // The encoder scales the CODE_128 pattern into a matrix of the requested
                        // width and height, and BarcodeEncoder turns that matrix into a bitmap.
                        BitMatrix matrix = writer.encode(_accessCode, BarcodeFormat.CODE_128, barCodeWidth, barCodeHeight);
                        BarcodeEncoder encoder = new BarcodeEncoder();
                        Bitmap bitmap = encoder.createBitmap(matrix);
                        binding.imageViewBarcode.setImageBitmap(bitmap);
                    } catch (WriterException e) {
                        // When encoding fails the exception is logged, the barcode image is left
                        // as it was, and the number text is still shown.
                        Timber.e(e, "");
                    }
                } else {
                    binding.setHasAccessCode(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        ((StartActivity) getActivity()).getBinding().setIsFragmentFullScreen(false);
        super.onDestroyView();
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_membership_card);
    }
}
