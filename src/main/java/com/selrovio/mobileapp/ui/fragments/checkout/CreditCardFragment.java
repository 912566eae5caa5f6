/*
 * Runs the credit-card page of checkout, which registers users for a program or a class and pays
 * with a saved card. newInstance stores the arguments, and onPrepare reads them back along with
 * listeners from the activity-scoped CheckoutViewModel. setupView relies on that view model and
 * uses it to pick the card to show: a chosen card if one is set, else the primary one. Tapping pay
 * logs an analytics event and calls processPayment, which observes a registration LiveData and
 * then sends the request using whichever card identifier the card carries. The observer's status
 * updates drive the pay button, the toolbar progress and the exit from the pager screen.
 */
package com.selrovio.mobileapp.ui.fragments.checkout;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.paymentmethods.CreditCard;
import com.selrovio.mobileapp.data.paymentmethods.CreditCardType;
import com.selrovio.mobileapp.databinding.FragmentCheckoutCreditCardBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.CreateCreditCardListener;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.List;

public class CreditCardFragment extends BaseFragment<FragmentCheckoutCreditCardBinding> {
    private CreateCreditCardListener mCreateCreditCardListener;
    private CheckoutViewModel mCheckoutViewModel;
    private PaymentOptions mPaymentOptions;
    /**
     * The card that gets charged, set only by updateCreditCard; while it is null, tapping pay logs
     * the event and attaches the observer but sends no request.
     */
    private CreditCard mCreditCard;
    private ToolbarProgressListener mToolbarProgressListener;
    private ViewPagerGoBackListener mViewPagerGoBackListener;
    private boolean mIsFromProgram;
    private int mEventId;
    /**
     * Null when the arguments lack this key; it is passed through to the registration call
     * unchanged.
     */
    private List<Integer> mUsersIds;
    private String mClassDate;


    /**
     * The keys written here must match the ones onPrepare reads character for character; classDate
     * is used only on the class path.
     */
    public static CreditCardFragment newInstance(boolean isFromProgram, int eventId, ArrayList<Integer> usersIds, String classDate) {
        Bundle args = new Bundle();
        args.putBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN", isFromProgram);
        args.putInt("KEY_EVENT_ID", eventId);
        args.putIntegerArrayList("KEY_USER_ID", usersIds);
        args.putString("KEY_CLASS_DATE", classDate);
        CreditCardFragment fragment = new CreditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Scoped to the host activity, so the payment options, chosen card and listeners are the
        // same objects any other fragment of that activity gets from it.
        mCheckoutViewModel = ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class);
        // The listeners are read once here, so later changes to these LiveData values do not reach
        // this fragment.
        mToolbarProgressListener = mCheckoutViewModel.getToolbarProgressListener().getValue();
        mCreateCreditCardListener = mCheckoutViewModel.getCreateCardListener().getValue();
        mViewPagerGoBackListener = mCheckoutViewModel.getPaymentFinishListener().getValue();
        // Without arguments the fields keep their defaults (false, 0, null, null), so payment
        // takes the class path with event id 0.
        if (getArguments() != null) {
            mIsFromProgram = getArguments().getBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN");
            mEventId = getArguments().getInt("KEY_EVENT_ID");
            mUsersIds = getArguments().getIntegerArrayList("KEY_USER_ID");
            mClassDate = getArguments().getString("KEY_CLASS_DATE");
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        mPaymentOptions = mCheckoutViewModel.getPaymentOptions().getValue();
        // The card area appears only when a card list exists; with a non-null but empty list,
        // updateCreditCard finds no card and hasCreditCard is not set on this path.
        if (mPaymentOptions != null && mPaymentOptions.getCreditCards() != null) {
            updateCreditCard();
            initChooseCardTab(mPaymentOptions.getCreditCards());
        } else {
            binding.setHasCreditCard(false);
            binding.executePendingBindings();
        }

        // The listener may be absent from the view model, so the tap is ignored rather than
        // dereferencing null.
        binding.relativeLayoutEnterCardContainer.setOnClickListener(v -> {
            if (mCreateCreditCardListener != null) mCreateCreditCardListener.onCreateCardClicked();
        });

        binding.buttonCheckoutPay.setOnClickListener(v -> {
            int analyticsStringId = mIsFromProgram ? R.string.analytics_event_pay_credit_card_click_on_program_checkout
                    : R.string.analytics_event_pay_credit_card_click_on_class_checkout;
            AnalyticsUtil.logSimpleEvent(getActivity(), analyticsStringId);
            processPayment();
        });
    }

    /**
     * The "different card" row and its divider show only for more than one card; for example, 2
     * cards gives VISIBLE plus a click handler that opens ChooseCreditCardFragment, while 0, 1 or
     * null gives GONE and no handler.
     */
    public void initChooseCardTab(List<CreditCard> creditCards) {
        if (creditCards != null && creditCards.size() > 1) {
            binding.relativeLayoutDifferentCardContainer.setOnClickListener(v -> replaceFragment(ChooseCreditCardFragment.class, true));
        }
        int visibility = creditCards != null && creditCards.size() > 1 ? View.VISIBLE : View.GONE;
        binding.relativeLayoutDifferentCardContainer.setVisibility(visibility);
        binding.viewCreditCardSecondDivider.setVisibility(visibility);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout_credit_card;
    }

    /**
     * Takes the chosen card from the shared view model when present, otherwise the primary card.
     * The fallback loop reads mPaymentOptions, so it needs setupView to have already stored
     * non-null options with a card list.
     */
    public void updateCreditCard() {
        // Without a chosen card, fall back to the primary one
        if (mCheckoutViewModel == null || mCheckoutViewModel.getChosenCreditCard() == null || mCheckoutViewModel.getChosenCreditCard().getValue() == null) {
            // The first primary card in list order wins. If none is primary, mCreditCard keeps its
            // earlier value, which is null on the first call.
            for (CreditCard creditCard : mPaymentOptions.getCreditCards()) {
                if (creditCard.isPrimary()) {
                    mCreditCard = creditCard;
                    break;
                }
            }
        } else {
            mCreditCard = mCheckoutViewModel.getChosenCreditCard().getValue();
            // A chosen card that is also primary is cleared from the shared state, so the next
            // lookup takes the primary fallback and lands on the same card.
            if (mCreditCard.isPrimary()) {
                mCheckoutViewModel.getChosenCreditCard().setValue(null);
            }
        }
        // With no card found, the binding is left as it was, including whatever hasCreditCard
        // value it already held.
        if (mCreditCard != null) {
            binding.setCreditCard(mCreditCard);
            binding.setHasCreditCard(true);
            setCreditCardIcon(mCreditCard);
            binding.executePendingBindings();
        }
    }

    /**
     * Matches the type string against the enum names; a null or unrecognised type leaves the image
     * view showing whatever icon it already had.
     */
    private void setCreditCardIcon(CreditCard creditCard) {
        String cardType = creditCard.getType();
        if (cardType != null) {
            Drawable drawable = null;
            if (cardType.equals(CreditCardType.MASTER_CARD.toString())) {
                drawable = AppAdapter.resources().getDrawable(R.drawable.icon_mastercard);
            } else if (cardType.equals(CreditCardType.VISA.toString())) {
                drawable = AppAdapter.resources().getDrawable(R.drawable.icon_visa);
            } else if (cardType.equals(CreditCardType.AMERICAN_EXPRESS.toString())) {
                drawable = AppAdapter.resources().getDrawable(R.drawable.icon_amex);
            } else if (cardType.equals(CreditCardType.DISCOVER.toString())) {
                drawable = AppAdapter.resources().getDrawable(R.drawable.icon_discover);
            }

            if (drawable != null) {
                binding.imageViewCardIcon.setImageDrawable(drawable);
            }
        }
    }

    /**
     * Old observers are removed before a new one is added, so repeated taps do not stack handlers
     * on the same LiveData. The view model is scoped to this fragment rather than to the activity.
     */
    private void processPayment() {
        if (mIsFromProgram) {
            ProgramsViewModel programsViewModel = ViewModelProviders.of(this).get(ProgramsViewModel.class);
            programsViewModel.getProgramRegisterData().removeObservers(this);
            programsViewModel.getProgramRegisterData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            mToolbarProgressListener.hideToolbarProgress();
                            AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                            mViewPagerGoBackListener.goBackFromPagerScreen();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case ERROR:
                            mToolbarProgressListener.hideToolbarProgress();
                            // Resetting to null stops the next tap's observe call from being
                            // handed this stale ERROR again and repeating the toast; the null
                            // check above skips the reset value.
                            programsViewModel.getProgramRegisterData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case LOADING:
                            binding.buttonCheckoutPay.setEnabled(false);
                            mToolbarProgressListener.showToolbarProgress();
                            break;
                    }
                }
            });

            // The first non-null identifier picks the method: a card id gives "creditCard", else a
            // Shift4 id gives "shift4", else a CardConnect token gives "cardConnect", and the
            // unused slots are null. For example, a card with no id but a Shift4 id sends
            // "shift4". A card with none of the three sends nothing, and the button stays enabled.
            if (mCreditCard != null) {
                if (mCreditCard.getId() != null) {
                    programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "creditCard", mCreditCard.getId(),null, null, null);
                } else if (mCreditCard.getShift4UniqueId() != null) {
                    programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "shift4", null, mCreditCard.getShift4UniqueId(), null, null);
                } else if (mCreditCard.getCardConnectToken() != null) {
                    programsViewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersIds, "cardConnect", null, null, null, mCreditCard.getCardConnectToken());
                }
            }
        } else {
            ClassesViewModel classesViewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
            classesViewModel.getClassRegistrationData().removeObservers(this);
            classesViewModel.getClassRegistrationData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            mToolbarProgressListener.hideToolbarProgress();
                            AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                            mViewPagerGoBackListener.goBackFromPagerScreen();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case ERROR:
                            mToolbarProgressListener.hideToolbarProgress();
                            classesViewModel.getClassRegistrationData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            binding.buttonCheckoutPay.setEnabled(true);
                            break;
                        case LOADING:
                            binding.buttonCheckoutPay.setEnabled(false);
                            mToolbarProgressListener.showToolbarProgress();
                            break;
                    }
                }
            });

            // Same selection as the program path, with mClassDate added to the request.
            if (mCreditCard != null) {
                if (mCreditCard.getId() != null) {
                    classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds ,"creditCard", mCreditCard.getId(),null, null, null);
                } else if (mCreditCard.getShift4UniqueId() != null) {
                    classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds ,"shift4", null, mCreditCard.getShift4UniqueId(), null, null);
                } else if (mCreditCard.getCardConnectToken() != null) {
                    classesViewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mClassDate, mUsersIds ,"cardConnect", null, null, null, mCreditCard.getCardConnectToken());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared chosen card so that a later visit to this page starts again from the
        // primary card.
        mCheckoutViewModel.getChosenCreditCard().setValue(null);
    }
}
