/*
 * Shows the details of one class and lets the user favorite, share, add to calendar, call the
 * location, sign up, leave the class or leave its waitlist. Class data flows from a deep link, a
 * cached value or a reload into the activity-scoped ClassesViewModel's class info LiveData, whose
 * observer fills the binding and then requests participants, favorites and, when logged in, fee
 * data. Each network action follows one pattern: drop this fragment's old observers, observe the
 * matching LiveData, start the request, then react to LOADING, SUCCESS and ERROR. Login events
 * from EventBus reload the fee and participants, and a flag marks the next participants result as
 * coming after that login.
 */
package com.selrovio.mobileapp.ui.fragments.classes;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.GravityEnum;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.EventInstructor;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipants;
import com.selrovio.mobileapp.data.EventParticipantsScreenType;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.ClassUnregistrationFee;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.databinding.FragmentClassInfoBinding;
import com.selrovio.mobileapp.event.AuthErrorEvent;
import com.selrovio.mobileapp.event.UserReLoginEvent;
import com.selrovio.mobileapp.event.UserSSOLoginEvent;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.ClassesRepository;
import com.selrovio.mobileapp.tools.IEventFragmentsHelper;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.ui.fragments.InstructorInfoFragment;
import com.selrovio.mobileapp.ui.tools.EventFragmentsHelper;
import com.selrovio.mobileapp.utils.AnalyticsUtil;
import com.selrovio.mobileapp.utils.CalendarUtil;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.IntentUtil;
import com.selrovio.mobileapp.utils.PermissionsUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.ShareLinkUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.utils.ViewsUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.EventCategoriesViewModel;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;

import io.reactivex.annotations.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the IEventFragmentsHelper for EventFragmentsHelper, which builds the shared bottom bar
 * and calls back into the navigation, fee and dialog methods here. The class info, participants,
 * checkout and available-spot values are kept in activity-scoped view models so that the screens
 * opened from here can read them, and mShouldClearInfo decides whether that shared state is reset
 * when this view is destroyed.
 */
public class ClassInfoFragment extends BaseToolbarFragment<FragmentClassInfoBinding> implements LifecycleObserver, IEventFragmentsHelper {

    /**
     * Parses the stored class date before a reload is requested. Each fragment has its own
     * instance, and it is only used on the main thread.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyy-MM-dd", Locale.ENGLISH);

    /**
     * Class shown on screen. It is set by a deep link, by the class info observer or kept from an
     * earlier view of this fragment, and most request methods read its id and date.
     */
    private ClassInfo mClassInfo;
    private ClassesViewModel mClassesViewModel;
    private FavoritesViewModel mFavoritesViewModel;
    /**
     * Favorite class ids for the selected profile, loaded from the local database. It stays null
     * until the first load, and favorite clicks are ignored until then.
     */
    private List<Integer> mFavoriteClassesIds;
    private InstructorsViewModel mInstructorsViewModel;
    /**
     * When true, onDestroyView resets the shared class info. Every forward navigation sets it to
     * false so the next screen and the return trip still find the data.
     */
    private boolean mShouldClearInfo;
    /**
     * Current star state. It is recomputed from the database ids and flipped again after each
     * successful favorites update.
     */
    private boolean mIsFavourite;
    /**
     * Fee bound to the view. It starts as the member fee only while still null, and a checkout
     * subtotal loaded after login replaces it.
     */
    private String mFee;
    /**
     * Location looked up by id in updateViews. It supplies the title for share and calendar text
     * and the phone number for calls, and any of those steps skips or uses an empty title when it
     * is null.
     */
    private Location mLocation;
    /**
     * Favorites are offered only when auth data exists and the preference enables them. The value
     * is computed once in onPrepare and refreshed by nothing else.
     */
    private boolean isFavoriteEnabled;
    private final ClassesRepository mRepository = new ClassesRepository();
    private final MediatorLiveData<Resource<EventParticipantResponse>> mClassParticipantsData = new MediatorLiveData<>();
    /**
     * Latest participants result. The bottom bar and the sign-up flow both read it.
     */
    private EventParticipants mEventParticipants;
    /**
     * Set by the login events and cleared by the next participants result, so the error dialog for
     * a sign-up refusal appears once, right after the login.
     */
    private boolean isAfterRelogin;
    /**
     * True while a class info reload is in flight. onResume keeps the bottom bar as it is during
     * that time, and other classes can read the flag through isInfoUpdating().
     */
    private boolean isInfoUpdating;

    @LayoutRes
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_info;
    }

    @Override
    public boolean isInfoUpdating() {
        return isInfoUpdating;
    }

    @Override
    protected String getToolbarTitle() {
        // No toolbar title is returned here. updateViews sets the activity title from the start
        // time and class name.
        return null;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_classes_details);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Defaults to clearing shared info on teardown. The navigation methods turn this off
        // before they leave the screen.
        mShouldClearInfo = true;
        isFavoriteEnabled = AppAdapter.prefs().getAuthData() != null &&
                AppAdapter.prefs().isFavoritesEnabled();

        // All three view models are scoped to the activity, so their LiveData outlives this
        // fragment and is shared with the screens it opens.
        mInstructorsViewModel = ViewModelProviders.of(getBaseActivity()).get(InstructorsViewModel.class);
        mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        mFavoritesViewModel = ViewModelProviders.of(getBaseActivity()).get(FavoritesViewModel.class);

        // Observers are registered here, once per fragment creation. setupView, by contrast,
        // rebinds its observers each time a view is built.
        getCategories();
        setClassInfoObserver();
        setClassParticipantsObserver();
    }

    @Override
    protected void setupView() {
        super.setupView();

        binding.imageViewCalendar.setColorFilter(AppAdapter.resources().getColor(R.color.eventButtonIcon));
        binding.imageViewShare.setColorFilter(AppAdapter.resources().getColor(R.color.eventButtonIcon));

        // A pending deep link takes priority. Otherwise a class kept from an earlier view is
        // pushed back as a SUCCESS resource so the observer below redraws it after the view is
        // recreated.
        if (mClassesViewModel.getDeepLinkClassInfo().getValue() != null) {
            processDeepLink();
        } else if (mClassInfo != null) {
            mClassesViewModel.setClassInfoData(new Resource<>(Status.SUCCESS, mClassInfo, "", null));
        }

        // removeObservers(this) drops every observer this fragment owns on that LiveData, so a
        // rebuilt view never stacks duplicate observers.
        mClassesViewModel.getClassInfo().removeObservers(this);

        // Runs for each new class value. It seeds the fee, shows any pending success snackbars,
        // requests participants, redraws, and fetches favorites and participant state when a user
        // is logged in.
        mClassesViewModel.getClassInfo().observe(this, classInfo -> {

            if (!isAdded() || classInfo == null) {
                return;
            }

            mClassInfo = classInfo;

            if (mFee == null) {
                mFee = mClassInfo.getMemberFee();
            }
            if (AppAdapter.prefs().isNeedToShowClassRegistrationSnackbar()) {
                showRegistrationTopSnackbar();
            }
            if (AppAdapter.prefs().isNeedToShowJoinWaitlistSnackbar()) {
                showJoinWaitlistTopSnackbar();
            }
            // Participants are requested on each class emission, so the bottom bar reflects the
            // latest registration state, for example right after a reload that followed an
            // unregistration.
            mClassesViewModel.getClassParticipants(AppAdapter.prefs().getToken(), mClassInfo.getClassId(), mClassInfo.getDate());
            updateViews();
            if (AppAdapter.prefs().getAuthData() != null) {
                requestLoggedData();
            }
        });

        mClassesViewModel.getEventParticipants().removeObservers(this);
        // Each participants result rebuilds the bottom bar. Only when the result follows a login
        // and carries a refusal reason is an error dialog shown first, and the login flag is then
        // cleared.
        mClassesViewModel.getEventParticipants().observe(this, eventParticipants -> {

            if (!isAdded() || eventParticipants == null) {
                return;
            }

            mEventParticipants = eventParticipants;
            if (isAfterRelogin && mEventParticipants.getCantSignupReason() != null) {
                EventFragmentsHelper.showErrorDialog(getActivity(),
                        mEventParticipants.getCantSignupReason(),
                        mLocation);
            }
            EventFragmentsHelper.updateBottomBar(this, getBaseActivity(), mEventParticipants, binding.relativeLayoutBottom, isAfterRelogin);
            isAfterRelogin = false;
        });


        // EventFragmentsHelper decides what a calendar tap leads to. Through this fragment's
        // helper callbacks it can end in showCalendarDialog.
        binding.imageViewCalendar.setOnClickListener(v -> {
            AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_add_class_to_calendar);
            EventFragmentsHelper.processCalendarClick(this);
        });

        binding.imageViewShare.setOnClickListener(v -> {
            // Shares nothing until a class is loaded. The event name falls back to an empty string
            // when the location or its title is missing.
            if (mClassInfo != null) {
                AnalyticsUtil.logSimpleEvent(getActivity(), R.string.analytics_event_share_class);
                String eventName = mLocation != null && mLocation.getTitle() != null ? mLocation.getTitle() : "";
                String link = ShareLinkUtil.createClassShareLink(mClassInfo.getClassId(), mClassInfo.getDate());
                String shareText = getString(R.string.class_share_link_text, eventName, link);
                IntentUtil.shareEventLink(getActivity(), shareText);
            }
        });

        // Disables every view under the root, edits the local id list in place, then sends the
        // whole list. The views are enabled again when the update succeeds or fails. remove is
        // given an Integer object, so it removes that value and not an index.
        binding.imageViewFavorite.setOnClickListener(v -> {
            if (mFavoriteClassesIds != null) {
                setAllViewsEnabled(false, binding.coordinatorLayoutRootContainer);

                if (mFavoriteClassesIds.contains(mClassInfo.getClassId())) {
                    AnalyticsUtil.logSimpleEvent(getActivity(),
                            R.string.analytics_event_unfavorite_class);
                    mFavoriteClassesIds.remove(mClassInfo.getClassId());
                } else {
                    AnalyticsUtil.logSimpleEvent(getActivity(),
                            R.string.analytics_event_favorite_class);
                    mFavoriteClassesIds.add(mClassInfo.getClassId());
                }
                updateFavoriteClasses();
            }
        });
    }

    /**
     * Observes load results on a ClassesViewModel scoped to this fragment, the same one
     * updateClassInfo reloads through. Results go on to the activity-scoped class info that
     * setupView observes.
     */
    private void setClassInfoObserver() {
        ClassesViewModel classesViewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
        classesViewModel.getClassInfoData().removeObservers(this);

        classesViewModel.getClassInfoData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case ERROR:
                    isInfoUpdating = false;
                    hideToolbarProgress();
                    // On an error the shared class info is set to null, and the class observer
                    // ignores null values.
                    mClassesViewModel.getClassInfo().setValue(null);
                    Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
                case SUCCESS:
                    isInfoUpdating = false;
                    hideToolbarProgress();
                    if (resource.data != null) {
                        // A SUCCESS resource without data leaves the shown class unchanged.
                        mClassesViewModel.getClassInfo().setValue(resource.data);
                    }
                    break;
            }
        });
    }

    @Override
    public void showJoinWaitlistTopSnackbar() {

        // The preference flag makes the snackbar appear once. It is cleared right after showing,
        // and the groups result in the view model is reset first.
        if (AppAdapter.prefs().isNeedToShowJoinWaitlistSnackbar()) {
            mClassesViewModel.getGroupsExResult().setValue(null);
            ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer, R.string.join_waitlist_successful_title);
            AppAdapter.prefs().setNeedToShowJoinWaitlistSnackbar(false);
        }
    }

    /**
     * A long-lived participants observer that forwards each result's data to getEventParticipants.
     * getClassParticipants later replaces it with a one-shot observer, because both use the same
     * LiveData and owner.
     */
    private void setClassParticipantsObserver() {
        mClassesViewModel.getClassParticipantsData().removeObservers(this);
        mClassesViewModel.getClassParticipantsData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    if (resource.data != null && resource.data.getData() != null) {
                        mClassesViewModel.getEventParticipants().setValue(resource.data.getData());
                    }
                    break;
                case ERROR:
                    hideToolbarProgress();
                    // Clearing the value stops LiveData from replaying the same error, and its
                    // toast, to an observer added later. The null that comes back is ignored
                    // above.
                    mClassesViewModel.getClassParticipantsData().setValue(null);
                    Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    /**
     * Shows the favorite button only when favorites are enabled. A participants value already held
     * by the shared view model is reused for the bottom bar. Only when none exists is a fresh
     * request sent.
     */
    private void requestLoggedData() {
        binding.linearLayoutFavoriteButtonContainer.setVisibility(isFavoriteEnabled ? View.VISIBLE : View.GONE);
        getFavoriteClasses();

        if (mClassesViewModel.getEventParticipants().getValue() != null) {
            mEventParticipants = mClassesViewModel.getEventParticipants().getValue();
            EventFragmentsHelper.updateBottomBar(this, getBaseActivity(), mEventParticipants, binding.relativeLayoutBottom, isAfterRelogin);

        } else {
            getClassParticipants();
        }
    }

    /**
     * Takes the deep-link class out of the view model and clears it so a later setupView won't
     * process it again. It then feeds the class through the same SUCCESS path as a normal load.
     */
    private void processDeepLink() {
        getLifecycle().addObserver(this);
        mClassInfo = mClassesViewModel.getDeepLinkClassInfo().getValue();
        mClassesViewModel.getDeepLinkClassInfo().setValue(null);
        mClassesViewModel.setClassInfoData(new Resource<>(Status.SUCCESS, mClassInfo, "", null));
    }

    /**
     * Starts loading all categories and keeps observing only until the first result that isn't
     * LOADING arrives, then removes its own observer.
     */
    private void getCategories() {
        EventCategoriesViewModel categoriesViewModel = ViewModelProviders.of(this).get(EventCategoriesViewModel.class);

        categoriesViewModel.getCategoriesLiveData().observe(this, categoriesResource -> {
            if (categoriesResource == null ||
                    categoriesResource.status == Status.LOADING) {
                return;
            }
            EventCategoriesViewModel viewModel = ViewModelProviders.of(ClassInfoFragment.this).get(EventCategoriesViewModel.class);
            viewModel.getCategoriesLiveData().removeObservers(ClassInfoFragment.this);
        });
        categoriesViewModel.getAllCategories(AppAdapter.prefs().getToken());
    }

    /**
     * Reloads the current class by id and date. Nothing happens when no class is set.
     */
    private void updateClassInfo() {
        if (mClassInfo != null) {
            try {
                isInfoUpdating = true;
                ClassesViewModel viewModel = ViewModelProviders.of(this).get(ClassesViewModel.class);
                // The stored date string must match DATE_FORMAT. If parsing fails, the reload is
                // skipped, the stack trace is printed and the updating flag is cleared.
                viewModel.loadClassInfo(mClassInfo.getClassId(), DATE_FORMAT.parse(mClassInfo.getDate()));
            } catch (ParseException e) {
                isInfoUpdating = false;
                e.printStackTrace();
            }
        }
    }

    /**
     * On SUCCESS the star flips instead of being read back. The result is then cleared so an
     * observer added later can't replay it and flip the star a second time. ERROR clears the
     * result too and restores the views without flipping.
     */
    private void updateFavoriteClasses() {
        mFavoritesViewModel.getFavoriteClassesData().removeObservers(this);
        mFavoritesViewModel.getFavoriteClassesData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    mIsFavourite = !mIsFavourite;
                    updateStarIcon();
                    mFavoritesViewModel.getFavoriteClassesData().setValue(null);
                    setAllViewsEnabled(true, binding.coordinatorLayoutRootContainer);
                    break;
                case ERROR:
                    hideToolbarProgress();
                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    mFavoritesViewModel.getFavoriteClassesData().setValue(null);
                    setAllViewsEnabled(true, binding.coordinatorLayoutRootContainer);
                    break;
            }
        });
        mFavoritesViewModel.updateFavoriteClasses(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mFavoriteClassesIds);
    }

    /**
     * A one-shot participants request: the observer removes itself after SUCCESS or ERROR. SUCCESS
     * also re-enables the bottom bar, which a login event disables while it waits for this result.
     */
    private void getClassParticipants() {
        mClassesViewModel.getClassParticipantsData().removeObservers(this);
        mClassesViewModel.getClassParticipantsData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    mClassesViewModel.getClassParticipantsData().removeObservers(this);
                    if (resource.data != null) {
                        mClassesViewModel.getEventParticipants().setValue(resource.data.getData());
                    }
                    binding.relativeLayoutBottom.setEnabled(true);
                    break;
                case ERROR:
                    hideToolbarProgress();
                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    mClassesViewModel.getClassParticipantsData().removeObservers(this);
                    mClassesViewModel.getClassParticipantsData().setValue(null);
                    break;
            }
        });
        // Requires mClassInfo to be set, because its id and date are read without a null check.
        mClassesViewModel.getClassParticipants(
                AppAdapter.prefs().getToken(),
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    /**
     * Observes the database query for the selected profile. Any change in the stored ids
     * recomputes mIsFavourite for the current class and redraws the star.
     */
    private void getFavoriteClasses() {
        if (isFavoriteEnabled) {
            AppAdapter.database().favoriteClassDao()
                    .getFavoriteClassesIds(AppAdapter.prefs().getSelectedProfileId())
                    .observe(this, favoritesClassesId -> {
                        if (favoritesClassesId != null) {
                            this.mFavoriteClassesIds = favoritesClassesId;
                            mIsFavourite = mFavoriteClassesIds.contains(mClassInfo.getClassId());
                            updateStarIcon();
                        }
                    });
        }
    }

    /**
     * Used after a login to refresh the fee. It checks out only the profile from
     * prefs.getProfileId(), stores the checkout subtotal as the fee, then loads participants so
     * the bottom bar updates.
     */
    private void getCheckoutFee() {
        mClassesViewModel.getCheckoutData().removeObservers(this);
        mClassesViewModel.getCheckoutData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    if (resource.data != null && resource.data.getData() != null) {
                        Checkout checkout = ((CheckoutResponse) resource.data).getData();
                        if (checkout != null) {
                            mFee = checkout.getSubTotal();
                        }
                        getClassParticipants();
                    }
                    // Cleared after SUCCESS so this result isn't replayed. Observers that
                    // getCheckoutData registers later on the same LiveData would otherwise receive
                    // it.
                    mClassesViewModel.getCheckoutData().setValue(null);
                    break;
                case ERROR:
                    hideToolbarProgress();
                    break;
            }
        });

        // A single-item list because the checkout request takes profile ids as a list.
        List<Integer> profileIds = new ArrayList<>();
        profileIds.add(AppAdapter.prefs().getProfileId());

        mClassesViewModel.getClassCheckout(AppAdapter.prefs().getToken(),
                profileIds,
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    /**
     * Both icons get the same tint so the star matches the calendar and share buttons.
     */
    private void updateStarIcon() {
        Drawable icon = mIsFavourite ?
                ResourceUtil.getDrawable(R.drawable.ic_star) :
                ResourceUtil.getDrawable(R.drawable.ic_star_border);

        binding.imageViewFavorite.setImageDrawable(icon);
        binding.imageViewFavorite.setColorFilter(AppAdapter.resources().getColor(R.color.eventButtonIcon));
    }

    /**
     * Recurses through nested ViewGroups so every descendant gets the same state.
     */
    private void setAllViewsEnabled(boolean isEnable, ViewGroup viewGroup) {
        // Only the children are changed, so the group passed in keeps its own enabled state. For
        // example, a root holding a layout with two buttons changes the layout and both buttons
        // but not the root.
        for (int idx = 0; idx < viewGroup.getChildCount(); idx++) {
            View child = viewGroup.getChildAt(idx);
            child.setEnabled(isEnable);
            if (child instanceof ViewGroup) {
                setAllViewsEnabled(isEnable, (ViewGroup) child);
            }
        }
    }

    /**
     * Binds the class to the layout and formats its date and times. Each value falls back to the
     * raw server string when parsing fails. One ParseException skips the remaining parses, so a
     * bad start time also leaves the end time and date unparsed.
     */
    private void updateViews() {
        binding.setClassInfo(mClassInfo);
        binding.setFee(mFee);

        binding.linearLayoutFavoriteButtonContainer.setVisibility(
                AppAdapter.prefs().getAuthData() == null ? View.GONE : View.VISIBLE);

        updateStarIcon();

        SimpleDateFormat dateParser = new SimpleDateFormat(
                getString(R.string.year_date_format), Locale.ENGLISH);
        SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.ENGLISH);

        SimpleDateFormat timeParser = new SimpleDateFormat(
                getString(R.string.full_date_format), Locale.ENGLISH);
        // Converts a parsed time of 14:05, for example, to "2:05 PM". That gives the text "2:05 PM
        // - 3:00 PM" and the title "2:05 PM - " followed by the class name.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm aa", Locale.ENGLISH);

        Date startDate = null;
        Date endDate = null;
        Date date = null;

        try {
            startDate = timeParser.parse(mClassInfo.getTimeBegin());
            endDate = timeParser.parse(mClassInfo.getTimeUntil());
            date = dateParser.parse(mClassInfo.getDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        binding.setDate(date != null ? dateFormatter.format(date) : mClassInfo.getDate());

        String startTime = startDate != null ? timeFormatter.format(startDate) : mClassInfo.getTimeBegin();
        String endTime = endDate != null ? timeFormatter.format(endDate) : mClassInfo.getTimeUntil();
        binding.setTime(startTime + " - " + endTime);

        String title = startTime + " - " + mClassInfo.getClassName();
        if (getActivity() != null) {
            getActivity().setTitle(title);
        }

        if (mClassInfo != null && mClassInfo.getLocationId() != null) {
            // Runs a synchronous database lookup on the calling thread. mLocation keeps its
            // earlier value when the class has no location id.
            mLocation = AppAdapter.database().locationDao().findLocationByIdSync(mClassInfo.getLocationId());
        }

        if (mLocation != null) {
            binding.setLocationName(mLocation.getTitle());
        }

        String instructors = null;
        // With no instructors there is no text and no arrow. With one, their name is shown, and a
        // tap opens their details only when they have info. With more than one, the text reads
        // "multiple" and a tap opens the instructors list.
        List<EventInstructor> eventInstructors = mClassInfo.getInstructors();
        if (eventInstructors != null && eventInstructors.size() > 0) {
            if (eventInstructors.size() == 1) {
                binding.setShouldShowInstructorArrow(eventInstructors.get(0).isHasInfo());

                if (eventInstructors.get(0).isHasInfo()) {
                    binding.relativeLayoutInstructor.setOnClickListener(v ->
                            openSingleInstructor(eventInstructors.get(0).getId()));
                }
                instructors = eventInstructors.get(0).getName();
            } else {
                binding.setShouldShowInstructorArrow(true);
                binding.relativeLayoutInstructor.setOnClickListener(v -> openMultiplyInstructors());
                instructors = getString(R.string.multiple);
            }
        } else {
            binding.setShouldShowInstructorArrow(false);
        }
        binding.setInstructors(instructors);

        binding.setIsAuthorized(!(AppAdapter.prefs().getAuthData() == null));
    }

    /**
     * Keeps the shared class info alive because the instructors list screen reads it from the
     * activity-scoped view model.
     */
    private void openMultiplyInstructors() {
        mShouldClearInfo = false;
        replaceFragment(ClassesInstructorsListFragment.class, true);
    }

    /**
     * Requests the instructor's info for this class before observing it. Navigation waits for
     * SUCCESS, so the details screen opens with data already in the shared InstructorsViewModel.
     * ERROR clears the result so it won't replay.
     */
    private void openSingleInstructor(int instructorId) {
        mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
        mInstructorsViewModel.getInstructorInfo(
                AppAdapter.prefs().getToken(), instructorId, mClassInfo.getClassId());

        mInstructorsViewModel.getInstructorInfoLiveData().observe(this, instructorInfoResource -> {

            if (instructorInfoResource == null) {
                return;
            }

            switch (instructorInfoResource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    mShouldClearInfo = false;
                    replaceFragment(InstructorInfoFragment.class, true);
                    mInstructorsViewModel.getInstructorInfoLiveData().removeObservers(this);
                    hideToolbarProgress();
                    break;
                case ERROR:
                    hideToolbarProgress();
                    mInstructorsViewModel.getInstructorInfoLiveData().setValue(null);
                    Toast.makeText(getActivity(), instructorInfoResource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }

    @Override
    public void processClubCall() {
        // The call dialog appears only when a location with a phone number is loaded.
        if (mLocation != null && mLocation.getPhone() != null) {
            showCallDialog(mLocation.getPhone());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the class on each resume. The bottom bar is re-enabled right away only when no
        // reload started, for example when there is no class or the date failed to parse.
        updateClassInfo();
        if (!isInfoUpdating) {
            binding.relativeLayoutBottom.setEnabled(true);
        }
        // Posts a sticky AuthErrorEvent so a subscriber can show the re-login prompt. Clearing the
        // preference keeps it from firing again on the next resume.
        if (AppAdapter.prefs().getShowReLoginPopUp()) {
            EventBus.getDefault().postSticky(new AuthErrorEvent());
            AppAdapter.prefs().setShowReLoginPopUp(false);
        }

        // The waitlist is shown only when the preference allows it and the class has a limited
        // spot count. A null count or the literal "Unlimited" hides it.
        if (AppAdapter.prefs().isWaitListEnabled()
                && mClassInfo != null
                && mClassInfo.getAvailableSpots() != null
                && !mClassInfo.getAvailableSpots().equals("Unlimited")) {
            binding.setIsWaitListEnabled(true);
        } else {
            binding.setIsWaitListEnabled(false);
        }
    }

    @Override
    public void showRegistrationTopSnackbar() {

        // Works like the waitlist snackbar: one display per preference flag, which is cleared
        // after showing.
        if (AppAdapter.prefs().isNeedToShowClassRegistrationSnackbar()) {
            mClassesViewModel.getGroupsExResult().setValue(null);
            ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer,
                    R.string.registration_successful_title);
            AppAdapter.prefs().setNeedToShowClassRegistrationSnackbar(false);
        }
    }

    /**
     * The positive button asks for call permission and passes the number along. Cancel has no
     * action.
     */
    private void showCallDialog(String phone) {
        DialogHelper.createTwoButtonDialog(
                getContext(),
                phone,
                null,
                getString(R.string.cancel),
                getString(R.string.call),
                (dialog, which) -> PermissionsUtil.requestCallPhonePermission(getActivity(), phone),
                null)
                .titleGravity(GravityEnum.CENTER)
                .build()
                .show();
    }

    @Override
    public void getUnregistrationFeeData() {
        mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
        mClassesViewModel.getClassUnregistrationFeeData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    if (resource.data != null && resource.data.getData() != null) {
                        mClassesViewModel.getClassUnregistrationFeeData().setValue(null);
                        mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
                        ClassUnregistrationFee data = resource.data.getData();
                        showUnregistrationDialog(data);
                    }
                    break;
                case ERROR:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationFeeData().setValue(null);

                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        mClassesViewModel.getClassUnregistrationFee(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    @Override
    public void getRemoveWaitlistFeeData() {
        mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
        mClassesViewModel.getClassUnregistrationFeeData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    if (resource.data != null && resource.data.getData() != null) {
                        mClassesViewModel.getClassUnregistrationFeeData().setValue(null);
                        mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
                        ClassUnregistrationFee data = resource.data.getData();
                        showUnregistrationWaoitlistDialog(data);
                    }
                    break;
                case ERROR:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationFeeData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationFeeData().setValue(null);

                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });

        mClassesViewModel.getClassUnregistrationFee(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    /**
     * Sends the unregistration for the selected profile. On SUCCESS it clears the result, reloads
     * participants and the class so spots and the bottom bar refresh, then shows a success
     * snackbar.
     */
    private void unregisterForClass() {
        mClassesViewModel.getClassUnregistrationData().removeObservers(this);
        mClassesViewModel.getClassUnregistrationData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {

                case LOADING:
                    showToolbarProgress();
                    break;

                case SUCCESS:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationData().setValue(null);
                    mClassesViewModel.getClassParticipants(AppAdapter.prefs().getToken(),
                            mClassInfo.getClassId(),
                            mClassInfo.getDate());
                    mClassesViewModel.getGroupsExResult().setValue(null);
                    updateClassInfo();
                    ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer,
                            R.string.unregistration_successful_title);
                    break;

                case ERROR:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationData().setValue(null);

                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        mClassesViewModel.unregisterForClass(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    /**
     * Shares the unregistration LiveData and the same unregisterForClass request with
     * unregisterForClass above. Only the success snackbar text differs.
     */
    private void removeWaitlistForClass() {
        mClassesViewModel.getClassUnregistrationData().removeObservers(this);
        mClassesViewModel.getClassUnregistrationData().observe(this, resource -> {
            if (resource == null) {
                return;
            }

            switch (resource.status) {

                case LOADING:
                    showToolbarProgress();
                    break;

                case SUCCESS:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationData().setValue(null);
                    mClassesViewModel.getClassParticipants(AppAdapter.prefs().getToken(),
                            mClassInfo.getClassId(),
                            mClassInfo.getDate());
                    mClassesViewModel.getGroupsExResult().setValue(null);
                    updateClassInfo();
                    ViewsUtil.showTopSnackbar(binding.coordinatorLayoutRootContainer,
                            R.string.remove_waiatlist_successful_title);
                    break;

                case ERROR:
                    hideToolbarProgress();
                    mClassesViewModel.getClassUnregistrationData().removeObservers(this);
                    mClassesViewModel.getClassUnregistrationData().setValue(null);

                    Toast.makeText(getContext(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
        mClassesViewModel.unregisterForClass(
                AppAdapter.prefs().getToken(),
                AppAdapter.prefs().getSelectedProfileId(),
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    @Override
    public void goToParticipantsScreen(EventParticipantsScreenType type) {
        // The participants screen gets the class id, date and screen type through arguments. Spot
        // counts go through the shared view model.
        mShouldClearInfo = false;
        Bundle args = new Bundle();
        args.putSerializable("KEY_EVENT_PARTICIPANTS_SCREEN_TYPE", type);
        args.putInt("KEY_EVENT_ID", mClassInfo.getClassId());
        args.putString("KEY_CLASS_DATE", mClassInfo.getDate());
        args.putBoolean("KEY_IS_FROM_PROGRAM", false);
        // A limited spot count must be a numeric string for Integer.valueOf. For example, "12"
        // stores 12, while "Unlimited" or null stores Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE.
        // Waitlist spots are stored only when present.
        if (mClassInfo.getAvailableSpots() != null && !mClassInfo.getAvailableSpots().equals("Unlimited")) {
            mClassesViewModel.getAvailableSpots().setValue(Integer.valueOf(mClassInfo.getAvailableSpots()));
        }
        else {
            mClassesViewModel.getAvailableSpots().setValue(Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE);
        }
        if (mClassInfo.getWaitlistSpots() != null) {
            mClassesViewModel.getWaitlistSpots().setValue(Integer.valueOf(mClassInfo.getWaitlistSpots()));
        }
        replaceFragment(EventParticipantsFragment.class.getName(), args, true);
    }

    @Override
    public void goToConfirmSignUpScreen() {
        // Builds the participant list through EventFragmentsHelper and requires a participants
        // result to have arrived already, because mEventParticipants is read directly.
        mShouldClearInfo = false;
        getCheckoutData(
                EventFragmentsHelper.addSingleProfileToEventParticipants(
                        mEventParticipants.getParticipants()));
    }

    /**
     * Collects the participants' user ids and requests a checkout for this class. On SUCCESS the
     * confirm screen opens, even when the response carries no checkout, and it reads the result
     * through getCheckoutValue.
     */
    private void getCheckoutData(List<EventParticipant> participants) {
        List<Integer> profileIds = new ArrayList<>();
        for (EventParticipant participant : participants) {
            profileIds.add(participant.getUserId());
        }

        mClassesViewModel.getCheckoutData().removeObservers(this);
        mClassesViewModel.getCheckoutData().observe(this, checkoutResponseResource -> {

            if (checkoutResponseResource == null) {
                return;
            }

            switch (checkoutResponseResource.status) {
                case LOADING:
                    showToolbarProgress();
                    break;
                case SUCCESS:
                    hideToolbarProgress();
                    if (checkoutResponseResource.data != null && checkoutResponseResource.data.getData() != null) {
                        mClassesViewModel.getCheckoutValue().setValue(checkoutResponseResource.data.getData());
                    }
                    mClassesViewModel.getCheckoutData().removeObservers(this);
                    replaceFragment(ClassesConfirmSignUpFragment.class, true);
                    break;
                case ERROR:
                    hideToolbarProgress();
                    mClassesViewModel.getCheckoutData().setValue(null);
                    mClassesViewModel.getCheckoutData().removeObservers(this);
                    // The error text is read through Utils.getStringFromColon. Only the values
                    // "10" and "9" show the limit alert, which also gets the current participant
                    // count. Any other error shows nothing here.
                    if (Utils.getStringFromColon(checkoutResponseResource.errorMessage).equals("10")
                            || Utils.getStringFromColon(checkoutResponseResource.errorMessage).equals("9")) {

                        Utils.showClassRegisterDoubleLimitAlertMessage(
                                getActivity(),
                                Utils.getStringFromColon(checkoutResponseResource.errorMessage),
                                mClassesViewModel
                                        .getEventParticipants()
                                        .getValue()
                                        .getParticipants()
                                        .size());
                    }
                    break;
            }
        });

        mClassesViewModel.getClassCheckout(
                AppAdapter.prefs().getToken(),
                profileIds,
                mClassInfo.getClassId(),
                mClassInfo.getDate());
    }

    /**
     * Sticky, so a login that happened while this fragment was stopped is delivered when onStart
     * registers again. The event is removed so it isn't delivered twice. The bottom bar stays
     * disabled until getClassParticipants succeeds after the fee reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserLogInEvent(UserReLoginEvent event) {
        binding.relativeLayoutBottom.setEnabled(false);
        EventBus.getDefault().removeStickyEvent(UserReLoginEvent.class);
        binding.linearLayoutFavoriteButtonContainer.setVisibility(View.VISIBLE);
        getFavoriteClasses();
        // Clears the participants result from before the login so it can't be replayed. The flag
        // then marks the next participants result for the refusal dialog check.
        mClassesViewModel.getClassParticipantsData().setValue(null);
        isAfterRelogin = true;
        getCheckoutFee();
    }

    /**
     * Handles a single sign-on login like a normal re-login, except the bottom bar is not disabled
     * while fee and participants reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onUserSSOLogInEvent(UserSSOLoginEvent event) {
        EventBus.getDefault().removeStickyEvent(UserSSOLoginEvent.class);
        binding.linearLayoutFavoriteButtonContainer.setVisibility(View.VISIBLE);
        getFavoriteClasses();
        mClassesViewModel.getClassParticipantsData().setValue(null);
        isAfterRelogin = true;
        getCheckoutFee();
    }

    @Override
    public void showCalendarDialog() {
        // Asks before adding the class, with its name and location title in the text. Confirming
        // passes the class and location to CalendarUtil.
        DialogHelper.createTwoButtonDialog(
                getContext(),
                getString(R.string.add_to_calendar_title),
                getString(R.string.add_to_calendar_text,
                        mClassInfo.getClassName(),
                        mLocation != null && mLocation.getTitle() != null ? mLocation.getTitle() : ""),
                getString(R.string.cancel),
                getString(R.string.yes),
                (dialog, which) -> CalendarUtil.addClassToCalendar(mClassInfo, mLocation, getActivity()),
                null
        ).build().show();
    }

    /**
     * Chooses the message from the late fee. A null or "no" fee uses the no-fee text, "classFee"
     * and "customFee" use their own texts, and any other value leaves the message empty. The
     * custom-fee string is run through Html.fromHtml and turned back into plain text.
     */
    private void showUnregistrationWaoitlistDialog(ClassUnregistrationFee unregistrationFee) {
        String message = "";

        if (unregistrationFee.getLateFee() != null && !unregistrationFee.getLateFee().equals("no")) {

            switch (unregistrationFee.getLateFee()) {
                case "classFee":
                    message = getString(R.string.remove_waitlist_text_class_fee, unregistrationFee.getUserName());
                    break;
                case "customFee":
                    message = Html.fromHtml(getString(R.string.remove_waitlist_text_custom_fee,
                            unregistrationFee.getUserName(),
                            unregistrationFee.getCustomFee())).toString();
                    break;
            }
        } else {
            message = getString(R.string.remove_waitlist_text_without_late_fee, unregistrationFee.getUserName());
        }

        DialogHelper.createTwoButtonDialog(
                getContext(),
                getString(R.string.remove_waitlist),
                message,
                getString(R.string.cancel),
                getString(R.string.remove),
                (dialog, which) -> removeWaitlistForClass(),
                null
        ).build().show();
    }

    /**
     * Uses the same late-fee rules as the waitlist dialog, with the unregistration texts.
     * Confirming starts unregisterForClass.
     */
    private void showUnregistrationDialog(ClassUnregistrationFee unregistrationFee) {
        String message = "";

        if (unregistrationFee.getLateFee() != null && !unregistrationFee.getLateFee().equals("no")) {

            switch (unregistrationFee.getLateFee()) {
                case "classFee":
                    message = getString(R.string.unregistration_text_class_fee, unregistrationFee.getUserName());
                    break;
                case "customFee":
                    message = Html.fromHtml(getString(R.string.unregistration_text_custom_fee,
                            unregistrationFee.getUserName(),
                            unregistrationFee.getCustomFee())).toString();
                    break;
            }
        } else {
            message = getString(R.string.unregistration_text_without_late_fee, unregistrationFee.getUserName());
        }

        DialogHelper.createTwoButtonDialog(
                getContext(),
                getString(R.string.confirm_unregistration_title),
                message,
                getString(R.string.cancel),
                getString(R.string.unregister_title),
                (dialog, which) -> unregisterForClass(),
                null
        ).build().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 2 with a granted first result opens the calendar dialog. Denial, other
        // codes and an empty result array do nothing.
        if (requestCode == 2 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCalendarDialog();
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Resets shared class info only when the user left for a screen that doesn't need it. It
        // then removes the observers that the activity owns on the class info load results.
        if (mShouldClearInfo) {
            mClassesViewModel.resetClassInfo();
            mClassesViewModel.getClassInfoData().removeObservers(getBaseActivity());
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registering in onStart and unregistering in onStop means login events reach this
        // fragment only while it is visible. Sticky events still arrive when it becomes visible
        // again.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the stored re-login popup flag once the fragment is destroyed, so it can't carry
        // over to a later screen.
        AppAdapter.prefs().dropShowReLoginPopupKey();
    }
}
