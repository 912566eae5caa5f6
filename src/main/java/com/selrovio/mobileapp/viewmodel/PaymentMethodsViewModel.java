/*
 * Shared state for the card and bank account screens: the host screens' listeners, the chosen card
 * or account, and the card form's holder name, address type and address fields. The create, update
 * and delete methods read that state, call PaymentMethodsRepository and forward each response into
 * a fixed MediatorLiveData the screens observe. Card calls add the selected profile's phone and
 * email, read from the local database. The billing address comes from the profile or from the
 * typed fields, depending on mSelectedAddressType. resetFields clears the form between cards.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.paymentmethods.BankAccount;
import com.selrovio.mobileapp.data.paymentmethods.BillingAddressType;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.PaymentMethodItemResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.PaymentMethodsRepository;
import com.selrovio.mobileapp.tools.CreateCreditCardListener;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.utils.TextUtil;

/**
 * The member's cards and bank accounts as the payment-method screens edit them: the chosen card
 * or account, the card form's fields and billing address, the host screens' listeners, and the
 * add, update and delete calls with their results.
 */
public class PaymentMethodsViewModel extends ViewModel {

    /**
     * Compared case-insensitively in createCreditCard to choose getCardConnectToken over
     * getShift4UniqueId.
     */
    private static final String CARD_CONNECT = "CardConnect";

    /**
     * Public, so callers read and write these directly rather than through getters; resetFields
     * clears both.
     */
    public final MutableLiveData<String> mCardHolderName = new MutableLiveData<>();
    public final MutableLiveData<String> mCardHolderNickName = new MutableLiveData<>();

    private final PaymentMethodsRepository mRepository = new PaymentMethodsRepository();
    /**
     * Listener values are only stored here; this class never calls them.
     */
    private final MutableLiveData<ToolbarProgressListener> mToolbarProgressListener = new MutableLiveData<>();
    private final MutableLiveData<CreateCreditCardListener> mCreateCreditCardListener = new MutableLiveData<>();
    private final MutableLiveData<ViewPagerGoBackListener> mViewPagerGoBackListener = new MutableLiveData<>();
    private final MutableLiveData<CreditCard> mChosenCreditCard = new MutableLiveData<>();
    private final MutableLiveData<BankAccount> mChosenBankAccount = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mNeedToShowSnackBar = new MutableLiveData<>();
    private final MutableLiveData<String> mSelectedAddressType = new MutableLiveData<>();
    private final MutableLiveData<String> mAddressLine1 = new MutableLiveData<>();
    private final MutableLiveData<String> mAddressLine2 = new MutableLiveData<>();
    private final MutableLiveData<String> mCity = new MutableLiveData<>();
    private final MutableLiveData<String> mState = new MutableLiveData<>();
    private final MutableLiveData<String> mZipCode = new MutableLiveData<>();
    /**
     * One-line address built by updateFormattedBillingAddress from the field LiveData above; it
     * does not update by itself when a field changes.
     */
    private final MutableLiveData<String> mFormattedCreditCardAddress = new MutableLiveData<>();
    /**
     * Result mediators: every create, update or delete call adds the repository's new LiveData as
     * another source, and all of those sources forward into the same observed value.
     */
    private final MediatorLiveData<Resource<PaymentMethodItemResponse>> mCreateCardData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mUpdateCardData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mDeleteCardData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<PaymentMethodItemResponse>> mCreateBankAccountData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mUpdateBankAccountData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mDeleteBankAccountData = new MediatorLiveData<>();

    public MutableLiveData<ToolbarProgressListener> getToolbarProgressListener() {
        return mToolbarProgressListener;
    }

    public MutableLiveData<CreateCreditCardListener> getCreateCreditCardListener() {
        return mCreateCreditCardListener;
    }

    public MutableLiveData<ViewPagerGoBackListener> getViewPagerGoBackListener() {
        return mViewPagerGoBackListener;
    }

    /**
     * The card being added (as the card form or gateway returned it) or edited.
     */
    public MutableLiveData<CreditCard> getChosenCreditCard() {
        return mChosenCreditCard;
    }

    public MutableLiveData<BankAccount> getChosenBankAccount() {
        return mChosenBankAccount;
    }

    public MutableLiveData<Boolean> getNeedToShowSnackBar() {
        return mNeedToShowSnackBar;
    }

    /**
     * BillingAddressType name: SEPARATE (the address fields here) or AS_CONTACT (the profile's).
     */
    public MutableLiveData<String> getSelectedAddressType() {
        return mSelectedAddressType;
    }

    public MutableLiveData<String> getAddressLine1() {
        return mAddressLine1;
    }

    public MutableLiveData<String> getAddressLine2() {
        return mAddressLine2;
    }

    public MutableLiveData<String> getCity() {
        return mCity;
    }

    public MutableLiveData<String> getState() {
        return mState;
    }

    public MutableLiveData<String> getZipCode() {
        return mZipCode;
    }

    public MutableLiveData<String> getFormattedCreditCardAddress() {
        return mFormattedCreditCardAddress;
    }

    public MediatorLiveData<Resource<PaymentMethodItemResponse>> getCreateCardData() {
        return mCreateCardData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getUpdateCardData() {
        return mUpdateCardData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getDeleteCardData() {
        return mDeleteCardData;
    }

    public MediatorLiveData<Resource<PaymentMethodItemResponse>> getCreateBankAccountData() {
        return mCreateBankAccountData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getUpdateBankAccountData() {
        return mUpdateBankAccountData;
    }

    public MediatorLiveData<Resource<BaseResponse>> getDeleteBankAccountData() {
        return mDeleteBankAccountData;
    }

    /**
     * Takes the separate billing address from the card into the address fields.
     */
    public void initAddressFromCard(CreditCard card) {
        // The fields are set before formatting because updateFormattedBillingAddress reads them
        // back through getValue; as with any setValue, this must run on the main thread.
        mAddressLine1.setValue(card.getBillingAddress1());
        mAddressLine2.setValue(card.getBillingAddress2());
        mCity.setValue(card.getBillingCity());
        mState.setValue(card.getBillingState());
        mZipCode.setValue(card.getBillingZip());
        updateFormattedBillingAddress();
    }

    /**
     * Joins the address fields into one line, e.g. "12 Main St, Suite 4, Springfield, IL 62701".
     */
    public void updateFormattedBillingAddress() {
        StringBuilder result = new StringBuilder();
        for (String part : new String[]{mAddressLine1.getValue(), mAddressLine2.getValue(), mCity.getValue()}) {
            if (!TextUtil.isEmpty(part)) {
                result.append(result.length() > 0 ? ", " : "").append(part);
            }
        }
        // State and zip are joined by a space and trimmed, so a missing one leaves no stray space
        // and both missing gives an empty string. Example: state IL and zip null give "IL",
        // appended after "12 Main St, Springfield" as "12 Main St, Springfield, IL".
        String stateZip = ((TextUtil.isEmpty(mState.getValue()) ? "" : mState.getValue()) + " "
                + (TextUtil.isEmpty(mZipCode.getValue()) ? "" : mZipCode.getValue())).trim();
        if (!stateZip.isEmpty()) {
            result.append(result.length() > 0 ? ", " : "").append(stateZip);
        }
        mFormattedCreditCardAddress.setValue(result.toString());
    }

    /**
     * The separate address needs line 1, city, state and zip.
     */
    public boolean isCustomAddressValid() {
        return !TextUtil.isEmpty(mAddressLine1.getValue()) && !TextUtil.isEmpty(mCity.getValue())
                && !TextUtil.isEmpty(mState.getValue()) && !TextUtil.isEmpty(mZipCode.getValue());
    }

    /**
     * Clears the card form: holder name and nickname, billing address and its type, and the chosen card.
     */
    public void resetFields() {
        // The chosen bank account and the stored listeners are left as they are.
        mCardHolderName.setValue(null);
        mCardHolderNickName.setValue(null);
        mSelectedAddressType.setValue(null);
        mAddressLine1.setValue(null);
        mAddressLine2.setValue(null);
        mCity.setValue(null);
        mState.setValue(null);
        mZipCode.setValue(null);
        mFormattedCreditCardAddress.setValue(null);
        mChosenCreditCard.setValue(null);
    }

    /**
     * Saves the chosen card (token, last digits and expiry from the card form of the gateway) for
     * profileId, with the billing address picked on the screen. The server keeps no nickname.
     */
    public void createCreditCard(String token, int profileId, String nickName, boolean availableOnPos,
                                 String holderName, String gatewayType) {
        // The card and the selected profile are read at call time; when no profile is found, phone
        // and email are sent as null.
        CreditCard card = mChosenCreditCard.getValue();
        ProfileInfo profile = AppAdapter.database().userDao().findUserByIdSync(AppAdapter.prefs().getSelectedProfileId());
        // The array order is street, city, state, zip, matching the argument positions below.
        String[] address = billingAddress(profile);
        // With no chosen card, the token, last four digits and expiry are all sent as null.
        // Otherwise a gatewayType equal to CARD_CONNECT picks getCardConnectToken, and any other
        // value picks getShift4UniqueId.
        String cardToken = card == null ? null
                : CARD_CONNECT.equalsIgnoreCase(gatewayType) ? card.getCardConnectToken() : card.getShift4UniqueId();
        // The second false sits where updateCreditCard passes the card's primary flag, so a new
        // card is never sent as primary.
        mCreateCardData.addSource(mRepository.addCreditCard(token, profileId, cardToken, false,
                card == null ? null : card.getLastFourDigits(), card == null ? null : card.getExpiration(),
                availableOnPos, holderName, address[0], address[1], address[2], address[3], false,
                profile == null ? null : profile.getCellPhone(), profile == null ? null : profile.getEmail(),
                null, null), mCreateCardData::setValue);
    }

    /**
     * Changes the holder name and the POS flag of card cardId (a card from the card form replaces
     * its number), with the billing address picked on the screen. The server keeps no nickname.
     */
    public void updateCreditCard(String token, Integer cardId, String nickName, String holderName, boolean availableOnPos) {
        CreditCard card = mChosenCreditCard.getValue();
        ProfileInfo profile = AppAdapter.database().userDao().findUserByIdSync(AppAdapter.prefs().getSelectedProfileId());
        String[] address = billingAddress(profile);
        // Unlike createCreditCard, no gateway is passed in: the card's getCardConnectToken is used
        // when non-null, otherwise getShift4UniqueId. With no chosen card, the token, digits and
        // expiry go as null.
        String cardToken = card == null ? null
                : card.getCardConnectToken() != null ? card.getCardConnectToken() : card.getShift4UniqueId();
        // The primary flag comes from the chosen card and is false without one.
        mUpdateCardData.addSource(mRepository.updateCreditCard(token, cardId, cardToken, false,
                card == null ? null : card.getLastFourDigits(), card == null ? null : card.getExpiration(),
                availableOnPos, holderName, address[0], address[1], address[2], address[3],
                card != null && card.isPrimary(), profile == null ? null : profile.getCellPhone(),
                profile == null ? null : profile.getEmail(), null, null), mUpdateCardData::setValue);
    }

    public void deleteCreditCard(String token, Integer cardId) {
        // Only the id is sent; the chosen card and the form fields are left untouched.
        mDeleteCardData.addSource(mRepository.deleteCreditCard(token, cardId), mDeleteCardData::setValue);
    }

    /**
     * accountType is the server value (BankAccountType). The server has no fields for the primary
     * flag and the bank's state, so they are not sent.
     */
    public void createBankAccount(String token, int profileId, String nickName, boolean primary, String accountNumber,
                                  String accountType, String routingNumber, String bankName, String bankState) {
        // The argument order differs from this method's parameters: the routing number comes
        // before the account number, and the nickname follows the account type.
        mCreateBankAccountData.addSource(mRepository.addBankAccount(token, profileId, null, false, routingNumber,
                accountNumber, accountType, nickName, bankName), mCreateBankAccountData::setValue);
    }

    /**
     * Same fields as createBankAccount, for the account bankAccountId.
     */
    public void updateBankAccount(String token, Integer bankAccountId, String nickName, boolean primary,
                                  String accountNumber, String accountType, String routingNumber, String bankName,
                                  String bankState) {
        // Same argument order and the same null and false literals as createBankAccount.
        mUpdateBankAccountData.addSource(mRepository.updateBankAccount(token, bankAccountId, null, false,
                routingNumber, accountNumber, accountType, nickName, bankName), mUpdateBankAccountData::setValue);
    }

    public void deleteBankAccount(String token, Integer bankAccountId) {
        mDeleteBankAccountData.addSource(mRepository.deleteBankAccount(token, bankAccountId), mDeleteBankAccountData::setValue);
    }

    /**
     * Street, city, state and zip: the profile's contact address for AS_CONTACT, else the fields here.
     */
    private String[] billingAddress(ProfileInfo profile) {
        // AS_CONTACT takes effect only when a profile was found. With no profile, or a null
        // address type, the typed fields are used.
        if (BillingAddressType.AS_CONTACT.toString().equals(mSelectedAddressType.getValue()) && profile != null) {
            return new String[]{join(profile.getAddress1(), profile.getAddress2()), profile.getCity(),
                    profile.getState(), profile.getZip()};
        }
        return new String[]{join(mAddressLine1.getValue(), mAddressLine2.getValue()), mCity.getValue(),
                mState.getValue(), mZipCode.getValue()};
    }

    private static String join(String line1, String line2) {
        // Joins the two address lines with a space and skips an empty one; if both are empty,
        // line1 is returned as it is, which may be null or empty. Example: "12 Main St" and "Suite
        // 4" give "12 Main St Suite 4".
        return TextUtil.isEmpty(line2) ? line1 : (TextUtil.isEmpty(line1) ? line2 : line1 + " " + line2);
    }
}
