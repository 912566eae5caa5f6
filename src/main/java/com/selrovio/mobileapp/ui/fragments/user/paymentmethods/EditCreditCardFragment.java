/*
 * Shows a saved payment card for viewing or editing, and sends the user's changes or a delete
 * request through the activity-scoped PaymentMethodsViewModel. onPrepare reads the gateway type,
 * EFT permission, allowed card brands and origin key from the arguments. setupView then observes
 * the chosen card, which fills the binding, the brand logos and the billing-address choice. A
 * delayed block either locks the form for EFT cards the user may not edit, or wires listeners so
 * the card number can be replaced through CardConnectFragment or a CreditCardUtil web view. Save
 * and delete watch view-model LiveData, show toolbar progress, and pop the back stack on success.
 * A KeyboardHeightProvider resizes a padding view to the keyboard height while the fragment is
 * resumed.
 */
package com.selrovio.mobileapp.ui.fragments.user.paymentmethods;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.paymentmethods.BillingAddressType;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentEditCreditCardBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.Shift4Helper;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.user.paymentmethods.cardconnect.CardConnectFragment;
import com.selrovio.mobileapp.utils.CreditCardUtil;
import com.selrovio.mobileapp.utils.EmptyFieldTextWatcher;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;

import java.util.ArrayList;
import java.util.Objects;

public class EditCreditCardFragment extends BaseToolbarFragment<FragmentEditCreditCardBinding> implements Shift4Helper,
        KeyboardHeightObserver {

    /**
     * Obtained from the activity, so it outlives this fragment and is cleared in onDestroy through
     * resetFields.
     */
    private PaymentMethodsViewModel mPaymentMethodsViewModel;
    /**
     * Working copy of the card being edited; replaced by each chosen-card emission and by
     * saveCardInfo.
     */
    private CreditCard mCreditCard;
    /**
     * Mirrors the "available for use" switch, seeded from the card and changed by the switch
     * listener; sent on save.
     */
    private boolean mAvailableOnPos;
    private CheckoutViewModel mCheckoutViewModel;
    private CreditCardUtil mCreditCardUtil;
    private KeyboardHeightProvider keyboardHeightProvider;
    /**
     * Id of the card under edit, kept apart from mCreditCard so the id survives when saveCardInfo
     * rebuilds the card object.
     */
    private Integer cardID;
    private String mPaymentGatewayType;
    /**
     * Starts true and is cleared on the first initBillingAddress call, so the radio selection is
     * made only once even though the chosen card is emitted again.
     */
    private boolean isNeedToSetUpAddress = true;
    private String mKeyForm;
    /**
     * Brand names allowed by the active gateway; each brand logo is shown only when its string
     * resource is in this list.
     */
    private ArrayList<String> mAvilableCardType;
    private boolean isCanEditOwnEftPaymentMethod;
    private boolean isEFT;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_credit_card;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            Bundle args = getArguments();
            mPaymentGatewayType = args.getString("KEY_ACTIVE_GATEWAY_TYPE", "");
            isCanEditOwnEftPaymentMethod = args.getBoolean("KEY_CAN_EDIT_OWN_EFT_PAYMENT_METHOD",false);
            mAvilableCardType = args.getStringArrayList("KEY_AVILABLE_CARD_TYPE");
            mKeyForm = args.getString("IS_FROM","");
        }
        mPaymentMethodsViewModel = ViewModelProviders.of(getBaseActivity()).get(PaymentMethodsViewModel.class);
        // Scoped to this fragment, unlike the payment-methods view model, so a new instance is
        // made each time the fragment is created.
        mCheckoutViewModel = ViewModelProviders.of(this).get(CheckoutViewModel.class);
        // CreditCardUtil is created only for gateways other than CardConnect, so each later use of
        // mCreditCardUtil sits behind the same check.
        if (!mPaymentGatewayType.equalsIgnoreCase("CardConnect")) {
            mCreditCardUtil = new CreditCardUtil(this, mCheckoutViewModel);
        }
        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        // Start is deferred with View.post, so it runs on a later turn of the UI thread's message
        // queue rather than inside onPrepare.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Runs on each chosen-card emission, including the ones published by updateCreditCard, so
        // fields, icons and the billing address are refreshed after every local edit.
        mPaymentMethodsViewModel.getChosenCreditCard().observe(this, creditCard -> {
            if (creditCard != null) {
                this.mCreditCard = creditCard;
                cardID = mCreditCard.getId();
                binding.setCreditCard(mCreditCard);
                mAvailableOnPos = mCreditCard.isAvailableOnPos();
                initCardNumberIcons();
                initBillingAddress(creditCard);
                isEFT = mCreditCard.isEFT();
            }
            // The four brand logo checks run even when the emitted card is null; each logo is
            // VISIBLE if its brand string is in the allowed list and GONE otherwise.
            if(mAvilableCardType.contains(getString(R.string.amex_card))){
                binding.amex.setVisibility(View.VISIBLE);
            }else{
                binding.amex.setVisibility(View.GONE);
            }
            if(mAvilableCardType.contains(getString(R.string.master_card))){
                binding.cardMasterCard.setVisibility(View.VISIBLE);
            }else{
                binding.cardMasterCard.setVisibility(View.GONE);
            }
            if(mAvilableCardType.contains(getString(R.string.visa))){
                binding.cardVisa.setVisibility(View.VISIBLE);
            }else{
                binding.cardVisa.setVisibility(View.GONE);
            }
            if(mAvilableCardType.contains(getString(R.string.discover))){
                binding.cardDiscover.setVisibility(View.VISIBLE);
            }else{
                binding.cardDiscover.setVisibility(View.GONE);
            }

        });

        Log.v("1------>EditCreditcard",":::mCreditCard.isEFT()"+isEFT);

        // Runs 50 ms after setupView, reading isEFT as the chosen-card observer has set it by
        // then; if no card has been delivered, isEFT is still false and the editable branch runs.
        new Handler().postDelayed(() -> {
            if(isEFT){
                // EFT card without edit permission: every input is disabled, the save, delete and
                // availability controls are hidden, cardview is shown, and no listeners are
                // attached, so nothing can be saved.
                if (!isCanEditOwnEftPaymentMethod){
                    Log.v("1------>EditCreditcard",":::isCanEditOwnEftPaymentMethod"+isCanEditOwnEftPaymentMethod);

                    binding.editTextCardNickName.setEnabled(false);
                    binding.editTextCardHolderName.setEnabled(false);
                    binding.editTextCardNumber.setEnabled(false);
                    binding.inputLayoutCardNumber.setEnabled(false);
                    binding.inputLayoutCardNumber.setClickable(false);
                    binding.radioButtonUserBillingAddress.setEnabled(false);
                    binding.radioButtonBillingAddress.setEnabled(false);
                    binding.switchAvailableForUse.setEnabled(false);
                    binding.buttonsContainer.setEnabled(false);
                    binding.buttonsContainer.setVisibility(View.GONE);
                    binding.cardSaveButton.setVisibility(View.GONE);
                    binding.cardDeleteButton.setVisibility(View.GONE);
                    binding.rootAvailableForUse.setVisibility(View.GONE);
                    binding.imageViewEditBillingAddress.setEnabled(false);
                    binding.radioButtonBillingAddress.setVisibility(View.GONE);
                    binding.imageViewEditBillingAddress.setVisibility(View.GONE);
                    binding.cardview.setVisibility(View.VISIBLE);
                    removeRadioButtonIconForProfile();
                }
                else{
                    // EFT card with edit permission gets the same editable setup as a non-EFT
                    // card, and cardview is also hidden.
                    Log.v("2------>EditCreditcard",":::isCanEditOwnEftPaymentMethod"+isCanEditOwnEftPaymentMethod);

                    initClickListeners();
                    initTextChangedListeners();

                    if (!mPaymentGatewayType.equalsIgnoreCase("CardConnect")) {
                        mCreditCardUtil.getCreditCardAddUrl(binding.webViewCreditCard);
                    }
                    // The number field is not focusable, so it cannot be typed into; a new number
                    // comes only through the click container and the web view or CardConnect flow.
                    binding.editTextCardNumber.setFocusable(false);
                    binding.cardview.setVisibility(View.GONE);
                }
            }
            else{

                initClickListeners();
                initTextChangedListeners();

                if (!mPaymentGatewayType.equalsIgnoreCase("CardConnect")) {
                    mCreditCardUtil.getCreditCardAddUrl(binding.webViewCreditCard);
                }
                binding.editTextCardNumber.setFocusable(false);
            }
        }, 50);


    }

    /**
     * Puts the scaled brand icon on the left of the card number and the scaled lock icon on the
     * right; a null brand icon leaves the left side empty.
     */
    private void initCardNumberIcons() {
        binding.editTextCardNumber.setCompoundDrawablesWithIntrinsicBounds(scaleCardIcon(), null,
                scaleLockIcon(), null);
        binding.editTextCardNumber.setCompoundDrawablePadding(AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_smedium));
    }

    /**
     * Decides which billing-address options appear and, on the first call only, which one is
     * selected, using the profile stored for the selected profile id.
     */
    private void initBillingAddress(CreditCard creditCard) {
        ProfileInfo userInfo = AppAdapter.database().userDao()
                .findUserByIdSync(AppAdapter.prefs().getSelectedProfileId());
        // If there is no stored profile, its address is incomplete, or it matches the card's
        // billing address field for field, the separate-address radio loses its button icon and is
        // disabled, and the contact-address radio is not made visible.
        if (userInfo == null || !userInfo.areAddressFieldsValid() || areAddressesSame(userInfo, creditCard)) {
            removeRadioButtonIcon();
        } else {
            binding.radioButtonUserBillingAddress.setVisibility(View.VISIBLE);
            binding.setUserBillingAddress(userInfo.getFormattedAddress());
        }
        initCustomBillingAddress();
        if (isNeedToSetUpAddress) {
            isNeedToSetUpAddress = false;
            // For a card on the contact address, the contact radio is checked only while enabled;
            // if the profile address is unusable or its formatted text is empty, the form falls
            // back to a separate address.
            if (creditCard.isUseContactAddress()) {
                if (binding.radioButtonUserBillingAddress.isEnabled()) {
                    binding.radioButtonUserBillingAddress.setChecked(true);
                    if (userInfo != null && userInfo.areAddressFieldsValid()
                            && !TextUtil.isEmpty(userInfo.getFormattedAddress())) {
                        selectBillingAddress(binding.radioButtonUserBillingAddress);
                    } else {
                        initEmptyContactBillingAddress();
                    }
                }
            } else {
                // A card with its own address seeds the view model's custom address from the card
                // before the separate radio is selected, so the formatted-address observer has
                // text to show.
                mPaymentMethodsViewModel.initAddressFromCard(creditCard);
                binding.radioButtonBillingAddress.setChecked(true);
                selectBillingAddress(binding.radioButtonBillingAddress);
            }
        }
    }

    private void removeRadioButtonIcon() {
        binding.radioButtonBillingAddress.setButtonDrawable(null);
        binding.radioButtonBillingAddress.setEnabled(false);
        binding.radioButtonBillingAddress.setPadding(
                AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_xsmall), 0, 0, 0
        );
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.billingAddressContainer.getLayoutParams();
        params.bottomMargin = AppAdapter.resources().getDimensionPixelSize(R.dimen.radio_box_no_image_bottom_margin);
        binding.billingAddressContainer.setLayoutParams(params);
    }

    /**
     * Shows the formatted custom address, or placeholder text when it is null or empty; the
     * placeholder asks for a different address when the contact option is visible and for a
     * billing address otherwise.
     */
    private void initCustomBillingAddress() {
        mPaymentMethodsViewModel.getFormattedCreditCardAddress().observe(this, formattedAddress -> {
            if (formattedAddress == null || TextUtil.isEmpty(formattedAddress)) {
                if (binding.radioButtonUserBillingAddress.getVisibility() == View.VISIBLE) {
                    binding.setBillingAddress(getResources().getString(R.string.add_different_billing_address));
                } else {
                    binding.setBillingAddress(getResources().getString(R.string.add_billing_address));
                }
            } else {
                binding.setBillingAddress(formattedAddress);
            }
        });
    }

    private void initClickListeners() {
        binding.cardNumberClickContainer.setOnClickListener(view -> onChangeCardNumberClicked());
        binding.imageViewEditBillingAddress.setOnClickListener(view -> {
            // Stores the current field values in the view model before leaving, so the observer
            // restores them when this fragment is shown again.
            updateCreditCard();
            replaceFragment(EditBillingAddressFragment.class, true);
        });
        binding.radioButtonUserBillingAddress.setOnClickListener(this::selectBillingAddress);
        binding.radioButtonBillingAddress.setOnClickListener(this::selectBillingAddress);
        // Only records the new switch state; nothing is sent until save is tapped.
        binding.switchAvailableForUse.setOnCheckedChangeListener((button, checked) -> mAvailableOnPos = checked);
        binding.cardSaveButton.setOnClickListener(view -> saveCreditCard());
        binding.cardDeleteButton.setOnClickListener(view -> deleteCreditCard());
    }

    /**
     * One watcher is shared by the three fields, so each edit to any of them re-checks whether
     * save may be enabled.
     */
    private void initTextChangedListeners() {
        EmptyFieldTextWatcher emptyFieldTextWatcher = new EmptyFieldTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                checkFieldsForEmptyValues();
            }
        };
        binding.editTextCardHolderName.getEditText().addTextChangedListener(emptyFieldTextWatcher);
        binding.editTextCardNickName.getEditText().addTextChangedListener(emptyFieldTextWatcher);
        binding.editTextCardNumber.addTextChangedListener(emptyFieldTextWatcher);
    }

    /**
     * Save is enabled only when holder name, nickname and card number are all non-empty and the
     * billing address passes isBillingAddressValid.
     */
    private void checkFieldsForEmptyValues() {
        if (fieldsNotFilled()) {
            binding.cardSaveButton.setEnabled(false);
        } else {
            binding.cardSaveButton.setEnabled(true);
        }
    }

    private boolean fieldsNotFilled() {
        return TextUtil.isEmpty(binding.editTextCardHolderName.getValue()) ||
                TextUtil.isEmpty(binding.editTextCardNickName.getValue()) ||
                TextUtil.isEmpty(binding.editTextCardNumber.getText()) ||
                !isBillingAddressValid();
    }

    /**
     * A separate address needs non-empty formatted text and a valid custom address in the view
     * model; when the contact address is selected, this always returns true.
     */
    private boolean isBillingAddressValid() {
        if (binding.radioButtonBillingAddress.isChecked() &&
                TextUtil.isEmpty(mPaymentMethodsViewModel.getFormattedCreditCardAddress().getValue())) {
            return false;
        }
        return !binding.radioButtonBillingAddress.isChecked() || mPaymentMethodsViewModel.isCustomAddressValid();
    }

    /**
     * Records the chosen address type in the view model and unchecks the other radio by hand, so
     * one option stays selected; editing the address is enabled only for the separate option.
     */
    private void selectBillingAddress(View view) {
        switch (view.getId()) {
            case R.id.radioButtonUserBillingAddress:
                mPaymentMethodsViewModel.getSelectedAddressType().setValue(BillingAddressType.AS_CONTACT.toString());
                binding.radioButtonBillingAddress.setChecked(false);
                binding.imageViewEditBillingAddress.setEnabled(false);
                checkFieldsForEmptyValues();
                break;
            case R.id.radioButtonBillingAddress:
                mPaymentMethodsViewModel.getSelectedAddressType().setValue(BillingAddressType.SEPARATE.toString());
                binding.radioButtonUserBillingAddress.setChecked(false);
                binding.imageViewEditBillingAddress.setEnabled(true);
                checkFieldsForEmptyValues();
                break;
        }
    }

    /**
     * Fallback when the card should use the contact address but the profile has none: records
     * SEPARATE and checks the separate radio so the user must supply an address.
     */
    private void initEmptyContactBillingAddress() {
        mPaymentMethodsViewModel.getSelectedAddressType().setValue(BillingAddressType.SEPARATE.toString());
        binding.radioButtonBillingAddress.setChecked(true);
        binding.imageViewEditBillingAddress.setEnabled(true);
        checkFieldsForEmptyValues();
    }

    /**
     * Copies nickname, holder name and availability into mCreditCard and republishes it, which
     * makes the setupView observer bind the card again.
     */
    private void updateCreditCard() {
        mCreditCard.setCardNickName(binding.editTextCardNickName.getValue());
        mCreditCard.setCardHolderName(binding.editTextCardHolderName.getValue());
        mCreditCard.setAvailableOnPos(mAvailableOnPos);
        mPaymentMethodsViewModel.getChosenCreditCard().setValue(mCreditCard);
    }

    private void saveCreditCard() {
        // Old observers are removed first so repeated taps do not stack several handlers on the
        // same LiveData.
        mPaymentMethodsViewModel.getUpdateCardData().removeObservers(this);
        mPaymentMethodsViewModel.getUpdateCardData().observe(this, creditCardResource -> {
            // Null is skipped because the ERROR and SUCCESS branches reset the LiveData to null
            // after handling it.
            if (creditCardResource != null) {
                switch (creditCardResource.status) {
                    case ERROR:
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getUpdateCardData().removeObservers(this);
                        // Resetting to null keeps a later observer from receiving this finished
                        // result again, since LiveData hands its last value to new observers.
                        mPaymentMethodsViewModel.getUpdateCardData().setValue(null);
                        Toast.makeText(getContext(), creditCardResource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getUpdateCardData().removeObservers(this);
                        mPaymentMethodsViewModel.getUpdateCardData().setValue(null);
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                        break;
                }
            }
        });
        // Sends only the id, nickname, holder name and availability flag; the number and billing
        // address are not sent by this call.
        mPaymentMethodsViewModel.updateCreditCard(
                AppAdapter.prefs().getToken(),
                cardID,
                binding.editTextCardNickName.getValue(),
                binding.editTextCardHolderName.getValue(),
                mAvailableOnPos);
    }

    /**
     * Same observer pattern as saveCreditCard: old observers removed, null skipped, result reset
     * to null after ERROR or SUCCESS, back stack popped on success.
     */
    private void deleteCreditCard() {
        mPaymentMethodsViewModel.getDeleteCardData().removeObservers(this);
        mPaymentMethodsViewModel.getDeleteCardData().observe(this, creditCardResource -> {
            if (creditCardResource != null) {
                switch (creditCardResource.status) {
                    case ERROR:
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getDeleteCardData().removeObservers(this);
                        mPaymentMethodsViewModel.getDeleteCardData().setValue(null);
                        Toast.makeText(getContext(), creditCardResource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case LOADING:
                        showToolbarProgress();
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        mPaymentMethodsViewModel.getDeleteCardData().removeObservers(this);
                        mPaymentMethodsViewModel.getDeleteCardData().setValue(null);
                        if (getFragmentManager() != null) {
                            getFragmentManager().popBackStack();
                        }
                        break;
                }
            }
        });
        // Uses the id of the current mCreditCard object rather than the cardID field.
        mPaymentMethodsViewModel.deleteCreditCard(
                AppAdapter.prefs().getToken(),
                mCreditCard.getId());
    }

    /**
     * True only when all five address parts match; for example, "12 Oak St" on both sides with
     * both second lines empty still needs city, state and zip to match.
     */
    private boolean areAddressesSame(ProfileInfo userInfo, CreditCard creditCard) {
        return isAddressFieldsEqual(userInfo.getAddress1(), creditCard.getBillingAddress1())
                && isAddressFieldsEqual(userInfo.getAddress2(), creditCard.getBillingAddress2())
                && isAddressFieldsEqual(userInfo.getCity(), creditCard.getBillingCity())
                && isAddressFieldsEqual(userInfo.getState(), creditCard.getBillingState())
                && isAddressFieldsEqual(userInfo.getZip(), creditCard.getBillingZip());
    }

    /**
     * Two values match when Objects.equals holds, or when TextUtil.isEmpty is true for both, so
     * null and empty are treated alike.
     */
    private boolean isAddressFieldsEqual(String firstString, String secondString) {
        return Objects.equals(firstString, secondString)
                || TextUtil.isEmpty(firstString) && TextUtil.isEmpty(secondString);
    }

    /**
     * Scales the card's brand icon to the payment-method icon dimensions; the icon is cast to
     * BitmapDrawable, and null gives a null result.
     */
    private Drawable scaleCardIcon() {
        Drawable cardIcon = mCreditCard.getPaymentMethodIcon();
        if (cardIcon != null) {
            Bitmap b = ((BitmapDrawable) cardIcon).getBitmap();
            int width = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_card_icon_width);
            int height = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_card_icon_height);
            Bitmap bitmapResized = Bitmap.createScaledBitmap(b, width, height, true);
            return new BitmapDrawable(getResources(), bitmapResized);
        } else {
            return null;
        }
    }

    /**
     * Scales the lock drawable to the edit-icon dimensions so it lines up at the end of the number
     * field.
     */
    private Drawable scaleLockIcon() {
        Bitmap bitmap = ((BitmapDrawable) ResourceUtil.getDrawable(R.drawable.ic_lock)).getBitmap();
        int width = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_edit_icons_width);
        int height = AppAdapter.resources().getDimensionPixelSize(R.dimen.payment_methods_edit_icons_height);
        Bitmap bitmapResized = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return new BitmapDrawable(getResources(), bitmapResized);
    }

    /**
     * Called through Shift4Helper, the interface this fragment passes as itself to CreditCardUtil.
     */
    @Override
    public void saveCardInfo(String holderName, String expMonth, String expYear,
                             String cardNumber, String nickName) {
        // Keeps the text after the last '*': "************4242" has its last '*' at index 11,
        // giving "4242"; with no '*', lastIndexOf gives -1, so the whole string is kept. Month
        // "07" and year "27" become "07/27".
        mCreditCard = new CreditCard(
                cardID,
                nickName,
                cardNumber.substring(cardNumber.lastIndexOf("*") + 1),
                expMonth + "/" + expYear,
                holderName,
                false,
                null);
        // The full masked number is kept separately from the trailing digits passed to the
        // constructor.
        mCreditCard.setMaskedCardNumber(cardNumber);
        // The rebuilt card then takes the nickname, holder name and availability from the form
        // fields, overriding the nickname argument passed in.
        updateCreditCard();
    }

    /**
     * CardConnect opens its own fragment with the current form values; other gateways show the web
     * view loaded by CreditCardUtil.
     */
    private void onChangeCardNumberClicked() {
        if (mPaymentGatewayType.equalsIgnoreCase("CardConnect")) {
            replaceFragment(CardConnectFragment.class.getName(), argumentsForAddCreditCardFragment(), true);
        } else {
            // Progress is shown only while the page is not fully loaded, where WebView reports 100
            // for complete.
            if (binding.webViewCreditCard.getProgress() != 100) {
                showToolbarProgress();
            }
            showWebView(true);
        }
    }

    /**
     * cardID is passed as text; a card id that was never set becomes the string "null", since
     * String.valueOf is called with a null Integer.
     */
    private Bundle argumentsForAddCreditCardFragment() {
        Bundle args = new Bundle();
        args.putString("cardHolderName", ((binding.editTextCardHolderName.getValue())));
        args.putString("nickName", binding.editTextCardNickName.getValue());
        args.putString("cardID", String.valueOf(cardID));
        args.putString("IS_FROM", mKeyForm);
        return args;
    }

    @Override
    public void showWebView(boolean isWebViewShown) {
        // executePendingBindings applies the visibility change at once, so isWebViewShown sees it
        // right away.
        binding.setIsWebViewShown(isWebViewShown);
        binding.executePendingBindings();
    }

    @Override
    public boolean isWebViewShown() {
        // Reads the view's actual visibility rather than the binding variable.
        return binding.webViewCreditCard.getVisibility() == View.VISIBLE;
    }

    /**
     * Sets the padding view's height to the reported keyboard height so the form can scroll above
     * the keyboard; orientation is not used.
     */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        ViewGroup.LayoutParams params = binding.keyBoardPadding.getLayoutParams();
        params.height = height;
        binding.keyBoardPadding.setLayoutParams(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is attached only while resumed and detached in onPause, so keyboard
        // callbacks do not touch the binding while paused.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        keyboardHeightProvider.close();
        // Clears the activity-scoped view model's state so the next screen using it does not start
        // with this card's data.
        mPaymentMethodsViewModel.resetFields();
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_payment_method_title);
    }

    /**
     * Counterpart of removeRadioButtonIcon for the contact-address radio, used when an EFT card is
     * shown read-only.
     */
    private void removeRadioButtonIconForProfile() {
        binding.radioButtonUserBillingAddress.setButtonDrawable(null);
        binding.radioButtonUserBillingAddress.setEnabled(false);
        binding.radioButtonUserBillingAddress.setPadding(
                AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_xsmall), 0, 0, 0
        );
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.billingAddressContainer.getLayoutParams();
        params.bottomMargin = AppAdapter.resources().getDimensionPixelSize(R.dimen.radio_box_no_image_bottom_margin);
        binding.billingAddressContainer.setLayoutParams(params);
    }
}
