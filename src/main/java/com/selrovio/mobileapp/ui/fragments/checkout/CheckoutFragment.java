/*
 * Shows the checkout for a class or program registration and lets the user pay for it or confirm a
 * package payment. The IS_FROM_PROGRAM argument picks the branch, which decides whether
 * ProgramsViewModel or ClassesViewModel supplies the registrants, the event id, the checkout
 * totals and the registration request. onPrepare gathers the user ids and starts observing the
 * event. setupView then loads the checkout (cached or requested), adds the payment panel and
 * fetches payment options. A zero total covered by a package replaces the sliding payment panel
 * with a confirm button. A house charge on the account replaces the panel with card and
 * house-charge tabs. onDestroy clears the shared LiveData, so a later checkout starts from a fresh
 * request.
 */
package com.selrovio.mobileapp.ui.fragments.checkout;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.checkout.CheckoutAdapter;
import com.selrovio.mobileapp.adapters.paymentmethods.AddPaymentMethodPagerAdapter;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.EventRegistrant;
import com.selrovio.mobileapp.data.PaymentOptions;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.databinding.FragmentCheckoutBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.tools.ToolbarProgressListener;
import com.selrovio.mobileapp.tools.ViewPagerGoBackListener;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramDetailsFragment;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.CheckoutViewModel;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.PaymentMethodsViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;
import com.selrovio.mobileapp.views.DividerItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CheckoutFragment extends BaseToolbarFragment<FragmentCheckoutBinding> implements ToolbarProgressListener, ViewPagerGoBackListener {

    private CheckoutPaymentFragment mCheckoutPaymentFragment;
    private List<Integer> mUsersId;
    private int mEventId;
    private String mDate;
    private boolean mIsFromProgram;
    private Menu mMenu;
    private CheckoutAdapter mAdapter;
    private String mAmount;
    /**
     * Chevron angle while the panel is collapsed; onPanelSlide turns it down from here as the
     * panel opens.
     */
    private final float sBottomRotation = 90f;
    private ViewModelProvider mProvider;
    /**
     * Detaches the activity-scoped event observer; set by observeUntilDestroy and run there on
     * re-registration and in onDestroy.
     */
    private Runnable mRemoveEventObserver;

    @Override
    protected String getToolbarTitle() {
        // The title is set by setToolbarTitle in onPrepare rather than through the base class.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_checkout;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        setToolbarTitle();

        mProvider = ViewModelProviders.of(getBaseActivity());
        // Both view models get this fragment as their toolbar progress listener, so their loading
        // states drive this screen's toolbar spinner.
        mProvider.get(PaymentMethodsViewModel.class).getToolbarProgressListener().setValue(this);
        mProvider.get(CheckoutViewModel.class).getToolbarProgressListener().setValue(this);
        mProvider.get(CheckoutViewModel.class).getPaymentFinishListener().setValue(this);

        if (getArguments() != null) {
            // Without arguments the flag stays false and the class branch is used throughout.
            mIsFromProgram = getArguments().getBoolean("KEY_IS_FROM_PROGRAM_CONFRIM_SCREEN");

        }

        mUsersId = new ArrayList<>();
        Checkout checkout;

        // The checkout cached by the details screen, if any, supplies the registrants before any
        // request is made.
        if (mIsFromProgram) {
            checkout = mProvider.get(ProgramsViewModel.class).getCheckoutValue().getValue();
        } else {
            checkout = mProvider.get(ClassesViewModel.class).getCheckoutValue().getValue();
        }

        if (checkout != null && checkout.getRegistrants() != null && !checkout.getRegistrants().isEmpty()) {
            // Takes one user id per registrant, then passes the list through removeDuplicates. The
            // result is sent with the checkout, registration and payment requests.
            for (EventRegistrant eventRegistrant : checkout.getRegistrants()) {
                mUsersId.add(eventRegistrant.getUserId());
            }

            mUsersId = Utils.removeDuplicates(mUsersId);
        }

        // These observers are owned by the activity until this fragment is destroyed. The event id and date they
        // set are read later by the checkout, registration and payment requests.
        if (mIsFromProgram) {
            observeUntilDestroy(mProvider.get(ProgramsViewModel.class)
                    .getChosenSearchedProgram(), resource -> {
                        if (resource != null && resource.data != null) {
                            mEventId = resource.data.getItemId();
                        }
                    });
        } else {
            observeUntilDestroy(mProvider.get(ClassesViewModel.class)
                    .getClassInfo(), classInfo -> {
                        if (classInfo != null) {
                            mEventId = classInfo.getClassId();
                            mDate = classInfo.getDate();
                        }
                    });
        }
    }

    @Override
    protected void setupView() {
        super.setupView();

        initRegistrantRecycler(binding.expandableRecyclerViewCheckoutItems);
        binding.slidingLayout.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                // The cost summary fades twice as fast as the panel opens. At offset 0 the alpha
                // is 1; at 0.5 it is already 0. The chevron turns from 90° at offset 0 to 0° at
                // 0.5 and to -90° at 1.
                binding.linearLayoutCostContainer.setAlpha(1 - 2 * slideOffset);
                binding.imageViewShevron.setRotation(sBottomRotation - slideOffset * 180f);
            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Only the settled states change the label. While dragging or in other states, the
                // label and spacer stay as they were.
                switch (newState) {
                    case EXPANDED:
                        binding.textViewDetailsStatus.setText(R.string.checkout_hide_details);
                        // The spacer under the collapsed panel is hidden while expanded and shown
                        // again when collapsed. Its height is set in the layout listener below.
                        binding.secretView.setVisibility(View.GONE);
                        break;
                    case COLLAPSED:
                        binding.textViewDetailsStatus.setText(R.string.checkout_view_details);
                        binding.secretView.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        binding.linearLayoutItemsContainer.setOnClickListener((View view) -> {
            // Tapping the items row toggles the panel, but only between the two settled states. A
            // drag in progress is left alone.
            if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.COLLAPSED) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
            } else if (binding.slidingLayout.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                binding.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // Order matters. With a cached checkout, initCheckoutData calls updateCheckoutViews
        // synchronously, so mAmount already holds the total when initPaymentFragment builds the
        // payment panel.
        initCheckoutData();
        initPaymentFragment();
        initPaymentData();

        // Size the collapsed panel to the cost container once it has been laid out
        binding.relativeLayoutSlidingExpanded.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int height = binding.linearLayoutCostContainer.getHeight();
                ViewGroup.LayoutParams layoutParams = binding.secretView.getLayoutParams();
                layoutParams.height = height;
                binding.secretView.setLayoutParams(layoutParams);

                // Collapsed panel height = cost container height + the
                // checkout_screen_expanded_sliding_layout_height dimension. The listener then
                // removes itself, so this sizing runs only once, after the first layout.
                binding.slidingLayout.setPanelHeight((int) (height + AppAdapter.resources().getDimension(R.dimen.checkout_screen_expanded_sliding_layout_height)));
                binding.relativeLayoutSlidingExpanded.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void setToolbarTitle() {
        getActivity().setTitle(getResources().getString(R.string.checkout_title));
    }

    private void initCheckoutData() {
        if (mIsFromProgram) {
            ProgramsViewModel viewModel = mProvider.get(ProgramsViewModel.class);
            // A checkout already held in checkoutValue is shown directly, with no request.
            if (viewModel.getCheckoutValue().getValue() != null) {
                updateCheckoutViews(viewModel.getCheckoutValue().getValue());
            } else {
                // removeObservers first, so that running setupView again does not leave two
                // observers on the same LiveData, each updating the views.
                viewModel.getCheckoutData().removeObservers(this);
                viewModel.getCheckoutData()
                        .observe(this, resource -> {
                                    if (resource != null) {
                                        switch (resource.status) {
                                            case SUCCESS:
                                                hideToolbarProgress();
                                                if (resource.data != null && resource.data.getData() != null) {
                                                    Checkout checkout = resource.data.getData();
                                                    // Caches the loaded checkout in checkoutValue;
                                                    // onPrepare and this method read it back the next
                                                    // time the screen is built.
                                                    viewModel.getCheckoutValue().setValue(checkout);
                                                    updateCheckoutViews(checkout);
                                                }
                                                break;
                                            case ERROR:
                                                hideToolbarProgress();
                                                break;
                                            case LOADING:
                                                showToolbarProgress();
                                                break;
                                        }
                                    }
                                }
                        );
                // The request's result arrives through the observer above. mEventId comes from the
                // event observer set in onPrepare.
                viewModel.getProgramCheckout(AppAdapter.prefs().getToken(), mUsersId, mEventId);
            }
        } else {
            ClassesViewModel viewModel = mProvider.get(ClassesViewModel.class);
            if (viewModel.getCheckoutValue().getValue() != null) {
                updateCheckoutViews(viewModel.getCheckoutValue().getValue());
            } else {
                viewModel.getCheckoutData().removeObservers(this);
                viewModel.getCheckoutData()
                        .observe(this, resource -> {
                                    if (resource != null) {
                                        switch (resource.status) {
                                            case SUCCESS:
                                                hideToolbarProgress();
                                                if (resource.data != null && resource.data.getData() != null) {
                                                    Checkout checkout = resource.data.getData();
                                                    viewModel.getCheckoutValue().setValue(checkout);
                                                    updateCheckoutViews(checkout);
                                                }
                                                break;
                                            case ERROR:
                                                hideToolbarProgress();
                                                break;
                                            case LOADING:
                                                showToolbarProgress();
                                                break;
                                        }
                                    }
                                }
                        );
                // The class request also carries the date, re-formatted by getFormattedDate, which
                // may return null.
                viewModel.getClassCheckout(AppAdapter.prefs().getToken(), mUsersId, mEventId, getFormattedDate());
            }
        }
    }

    private void initPaymentData() {
        CheckoutViewModel viewModel = mProvider.get(CheckoutViewModel.class);
        // Like the checkout observers, it is removed before re-adding, so a rebuilt view does not
        // get a duplicate observer.
        viewModel.getPaymentOptionsData().removeObservers(this);
        viewModel.getPaymentOptionsData()
                .observe(this, resource -> {
                            if (resource != null) {
                                if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getData() != null) {
                                    PaymentOptions paymentOptions = resource.data.getData();
                                    // Stores the options in the activity-scoped CheckoutViewModel.
                                    // ChooseCreditCardFragment reads them from there instead of
                                    // asking again.
                                    viewModel.getPaymentOptions().setValue(paymentOptions);
                                    // Only a house charge brings in the tabbed pager. Otherwise
                                    // the CheckoutPaymentFragment added earlier stays the payment
                                    // UI.
                                    if (paymentOptions.isHouseCharge()) {
                                        initPaymentPager();
                                    }
                                }
                            }
                        }
                );
        viewModel.getPaymentOptions(AppAdapter.prefs().getToken());
    }

    private String getFormattedDate() {
        Date date = null;
        try {
            // mDate is expected in "MMM dd, yyyy" English form, such as "Mar 05, 2021". On a
            // ParseException the trace is printed and date stays null.
            date = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH).parse(mDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date != null) {
            // The output pattern comes from the year_date_format string resource. Null is returned
            // when parsing failed.
            return new SimpleDateFormat(getString(R.string.year_date_format), Locale.ENGLISH).format(date);
        } else {
            return null;
        }
    }

    private void disableSlider() {
        // Locks the panel and hides its drag line. It is used when there is a single registrant or
        // a package payment, where there is nothing to expand.
        binding.slidingLayout.setEnabled(false);
        binding.sliderLine.setVisibility(View.GONE);
    }

    private void updateCheckoutViews(Checkout checkout) {
        // A package covering the whole total switches to package-only confirmation
        if (!"$0.00".equals(checkout.getPackagePayment())) {
            binding.setPackagePayment(checkout.getPackagePayment());
            if ("$0.00".equals(checkout.getTotal())) {
                processPackagePayment();
            }
        }

        if (checkout.getRegistrants() != null) {
            int registrarsCount = checkout.getRegistrants().size();
            // mAmount keeps the total as formatted text for the payment panel.
            mAmount = checkout.getTotal();
            binding.setCheckout(checkout);
            binding.setItemsCount(registrarsCount);

            if (registrarsCount != 0) {
                // A single registrant moves the list onto the plain recycler and locks the slider.
                // The adapter comparison keeps later updates from attaching a fresh adapter each
                // time.
                if (registrarsCount == 1 && binding.recyclerViewCheckoutItems.getAdapter() != mAdapter) {
                    initRegistrantRecycler(binding.recyclerViewCheckoutItems);
                    disableSlider();
                }
                // mAdapter is whichever adapter initRegistrantRecycler attached last, so the data
                // goes to the recycler currently in use.
                mAdapter.setData(checkout);
            }
        }
    }

    private void processPackagePayment() {
        initRegistrantRecycler(binding.recyclerViewCheckoutItems);
        disableSlider();
        binding.setIsPaidByPackage(true);
        // The whole sliding payment panel is hidden. Registration goes through the confirm button
        // instead of any card payment.
        binding.slidingLayout.setVisibility(View.GONE);
        binding.buttonConfirm.setVisibility(View.VISIBLE);
        binding.buttonConfirm.setOnClickListener(v -> registerByPackagePayment());

        // Applies the binding changes made here at once, not on the next frame.
        binding.executePendingBindings();
    }

    private void registerByPackagePayment() {
        if (mIsFromProgram) {
            // Unlike the rest of the class, this view model comes from the fragment's own
            // provider, not the activity's.
            ProgramsViewModel viewModel = ViewModelProviders.of(this).get(ProgramsViewModel.class);

            viewModel.getProgramRegisterData().removeObservers(this);
            viewModel.getProgramRegisterData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            hideToolbarProgress();
                            // The flag asks the details screen to show its registration snackbar
                            // after the pop.
                            AppAdapter.prefs().setNeedToShowProgramRegistrationSnackbar(true);
                            popToEventDetails();
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            // Resets the data to null after an error, so the stale ERROR is not
                            // replayed to an observer added on the next tap.
                            viewModel.getProgramRegisterData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case LOADING:
                            showToolbarProgress();
                            break;
                    }
                }
            });

            // Only the token, event and users are passed; the remaining payment arguments are
            // null.
            viewModel.registerForProgram(AppAdapter.prefs().getToken(), mEventId, mUsersId, null, null, null, null, null);
        } else {
            ClassesViewModel viewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
            viewModel.getClassRegistrationData().removeObservers(this);
            viewModel.getClassRegistrationData().observe(this, resource -> {
                if (resource != null) {
                    switch (resource.status) {
                        case SUCCESS:
                            hideToolbarProgress();
                            AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(true);
                            popToEventDetails();
                            break;
                        case ERROR:
                            hideToolbarProgress();
                            viewModel.getClassRegistrationData().setValue(null);
                            Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                            break;
                        case LOADING:
                            showToolbarProgress();
                            break;
                    }
                }
            });

            // The class registration also carries mDate exactly as received, not the re-formatted
            // date used for the checkout request.
            viewModel.registerForClass(AppAdapter.prefs().getToken(), mEventId, mDate, mUsersId, null, null, null, null, null);
        }
    }

    private void initPaymentFragment() {
        // Back from the card chooser or the add-card screen the panel is still a child: no second one
        if (getChildFragmentManager().findFragmentByTag(CheckoutPaymentFragment.class.getName()) != null) {
            return;
        }
        // The date is passed only for classes. mAmount is whatever updateCheckoutViews last set,
        // which is null if the checkout has not arrived yet.
        mCheckoutPaymentFragment = CheckoutPaymentFragment.newInstance(
                mIsFromProgram ? "PROGRAM" : "CLASSES",
                mEventId,
                (ArrayList<Integer>) mUsersId,
                mIsFromProgram ? null : mDate,
                4,
                mAmount,
                null,
                null);
        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.paymentFragment, mCheckoutPaymentFragment, CheckoutPaymentFragment.class.getName())
                .commit();
    }

    /**
     * With a house charge on the account the card and house-charge pages, as tabs, take the place
     * of the payment panel.
     */
    private void initPaymentPager() {
        ViewPager pager = binding.getRoot().findViewById(R.id.viewPagerPayment);
        TabLayout tabs = binding.getRoot().findViewById(R.id.tabLayoutPayment);
        // The same id list goes to both pages. Each page gets the date only in the class flow.
        ArrayList<Integer> usersIds = (ArrayList<Integer>) mUsersId;
        pager.setAdapter(new AddPaymentMethodPagerAdapter(getChildFragmentManager(), Arrays.asList(
                CreditCardFragment.newInstance(mIsFromProgram, mEventId, usersIds, mIsFromProgram ? null : mDate),
                HouseChargeFragment.newInstance(mIsFromProgram, mEventId, usersIds, mIsFromProgram ? null : mDate))));
        // Tab taps move the pager. Nothing here links pager swipes back to the tabs.
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager));
        // Hides the container of the single payment panel so that only the tabbed pages show.
        binding.getRoot().findViewById(R.id.paymentFragment).setVisibility(View.GONE);
        tabs.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
    }

    private void initRegistrantRecycler(RecyclerView recyclerView) {
        // Starts with an empty Checkout. updateCheckoutViews fills it later through setData.
        Checkout checkout = new Checkout();
        mAdapter = new CheckoutAdapter(checkout, getActivity());
        recyclerView.setAdapter(mAdapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.divider);
        // Each call adds another divider decoration, so a recycler set up twice would have two.
        recyclerView.addItemDecoration(dividerItemDecoration);
    }

    private <T> void observeUntilDestroy(LiveData<T> data, Observer<T> observer) {
        // onPrepare runs again when the view is rebuilt (back from the card chooser), so the
        // observer added last time is removed first.
        if (mRemoveEventObserver != null) {
            mRemoveEventObserver.run();
        }
        // Observed with the activity as owner, so the observer outlives this fragment's view. That
        // is why it must be removed by hand here and in onDestroy.
        data.observe(getBaseActivity(), observer);
        // Only the latest observer is kept. A second call first removes the one from the call
        // before.
        mRemoveEventObserver = () -> data.removeObserver(observer);
    }

    private void popToEventDetails() {
        if (mIsFromProgram) {
            mProvider.get(ProgramsViewModel.class).getChosenParticipants().setValue(null);
            // Flag 0 pops every entry above the named details screen but keeps that screen, which
            // becomes visible again. Chosen participants are cleared first, so the details screen
            // starts with none picked.
            getFragmentManager().popBackStack(ProgramDetailsFragment.class.getName(), 0);
        } else {
            mProvider.get(ClassesViewModel.class).getChosenParticipants().setValue(null);
            getFragmentManager().popBackStack(ClassInfoFragment.class.getName(), 0);
        }
    }

    /** Logs the checkout's cancel event, then goes back to the details screen. */
    public void goToEventDetails() {
        AnalyticsUtil.logSimpleEvent(getActivity(), mIsFromProgram
                ? R.string.analytics_event_cancel_click_on_program_checkout
                : R.string.analytics_event_cancel_click_on_class_checkout);
        popToEventDetails();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRemoveEventObserver != null) {
            // Removes the activity-owned event observer, which would otherwise keep writing to
            // this dead fragment.
            mRemoveEventObserver.run();
        }
        // Clearing these LiveData values stops a new observer on the next checkout from receiving
        // this checkout's last result straight away, since LiveData hands its current value to new
        // observers.
        ViewModelProviders.of(getBaseActivity()).get(CheckoutViewModel.class).getPaymentOptionsData().setValue(null);

        if (mIsFromProgram) {
            mProvider.get(ProgramsViewModel.class).getCheckoutData().setValue(null);
        } else {
            mProvider.get(ClassesViewModel.class).getCheckoutData().setValue(null);
        }
    }

    @Override
    public void goBackFromPagerScreen() {
        // The pager's back action goes through goToEventDetails, so it also logs the cancel event.
        goToEventDetails();
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_checkout);
    }
}
