/*
 * Renders event participants for a class or program as RecyclerView rows. Each row shows a name, a
 * status line and a tappable icon whose drawable, selection, padding and visibility depend on the
 * screen type, the participant's registration state and the remaining spots. Most taps toggle a
 * participant in a chosen list shared with the activity-scoped ProgramsViewModel or
 * ClassesViewModel. In MODIFY, registered and waitlisted class participants instead go through a
 * fee lookup, a confirmation dialog and unregisterForClass, after which class info and the
 * participant list are reloaded and every row is rebound. Results arrive through LiveData
 * observers that are removed and cleared after use.
 */
package com.selrovio.mobileapp.adapters;

import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.ClassInfo;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipantsScreenType;
import com.selrovio.mobileapp.data.response.ClassUnregistrationFee;
import com.selrovio.mobileapp.databinding.EventParticipantsRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.EventParticipantsFragment;
import com.selrovio.mobileapp.utils.Constants;
import com.selrovio.mobileapp.utils.DialogHelper;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Selection state lives in fields shared by every ViewHolder: bind, enableItem and
 * defaultChooseProcess all read and write mChosenParticipants, mAvailableSpots and iconPadding. A
 * change in how one row is handled can therefore shift how another row renders.
 */
public class EventParticipantsAdapter extends RecyclerView.Adapter<EventParticipantsAdapter.ViewHolder> {

    /**
     * Rows in display order. The list is replaced as a whole by setParticipants and after a
     * participant reload, never edited in place here. getItemCount reads its size, so it must not
     * be null.
     */
    public List<EventParticipant> mParticipants = new ArrayList<>();
    private final FragmentActivity mBaseActivity;
    private final BaseToolbarFragment mFragment;
    private final boolean mIsFromProgram;
    /**
     * The adapter's own list, created in initData and then set as the view model's
     * chosen-participants value. Adds and removes made here therefore act on the same object the
     * view model holds, until someone sets a different value there.
     */
    private List<EventParticipant> mChosenParticipants;
    private EventParticipantsScreenType mScreenType;

    /**
     * Spots still free to hand out. defaultChooseProcess lowers it by one per chosen row and
     * raises it by one per unchosen row, except when it equals
     * Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE, which is never changed. On most screens a value
     * of 0 disables unchosen rows.
     */
    private int mAvailableSpots;
    /**
     * Set only by setParticipants; it decides which MODIFY branch bind and the program click
     * handler take.
     */
    private boolean mCanUnregister;

    private ClassesViewModel mClassesViewModel;
    /**
     * Parses class dates written as year-month-day; the English locale keeps parsing independent
     * of the device locale.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private ClassInfo mClassInfo;
    /**
     * Set to true when a class info refresh starts and back to false when that refresh reports an
     * error.
     */
    private boolean isRequestProcessing;
    /**
     * Waitlist capacity. It starts from the constructor argument and is replaced in initData by
     * the view model's value when the view model has an available-spots value. enableItem calls
     * intValue on it, so it must be non-null by the time a class row is enabled.
     */
    private Integer mWaitlistSpots;
    private int selectedPos;
    private int spots;
    /**
     * Event status from the last participant reload. It stays null until then, so enableItem's
     * signUp branch is only reached after an unregistration has reloaded the list.
     */
    private String eventStatus;
    /**
     * Icon padding in pixels. It is reset from the check_icon_padding dimension at the start of
     * each class-row bind, then adjusted by bind and enableItem (+10 for the close icon, -12 for
     * the plain check, 0 for the waitlist icon) before being applied.
     */
    int iconPadding;
    /**
     * Snapshot of the class view model's available spots, taken once in initData and not updated
     * anywhere else in this class. enableItem's spot checks therefore use the value from when the
     * adapter was created; it stays 0 if the view model had no value.
     */
    private int classAvaiblespots;

    /**
     * Stores the arguments before calling initData, which needs mBaseActivity, mFragment and
     * mIsFromProgram already set to pick and observe the right view model.
     */
    public EventParticipantsAdapter(List<EventParticipant> participants, FragmentActivity baseActivity,
                                    BaseToolbarFragment fragment, boolean isFromProgram,
                                    EventParticipantsScreenType screenType, int availableSpots, int waitlistSpots) {
        mParticipants = participants;
        mBaseActivity = baseActivity;
        mFragment = fragment;
        mIsFromProgram = isFromProgram;
        mScreenType = screenType;
        mAvailableSpots = availableSpots;
        mWaitlistSpots = waitlistSpots;
        initData();
    }

    /**
     * Copies any participants the view model already holds as chosen into a fresh list, then sets
     * that list as the view model's value, so both sides end up sharing one instance. For example,
     * a view model holding [A] ends up holding the adapter's new list [A]. For classes it also
     * observes class info and takes the spot snapshots.
     */
    private void initData() {
        mChosenParticipants = new ArrayList<>();

        List<EventParticipant> list = null;
        if (mIsFromProgram) {
            ProgramsViewModel programsViewModel = ViewModelProviders.of(mBaseActivity).get(ProgramsViewModel.class);
            list = programsViewModel.getChosenParticipants().getValue();
        } else {
            ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
            list = classesViewModel.getChosenParticipants().getValue();
        }
        // A null LiveData value simply leaves the chosen list empty.
        if (list != null) {
            mChosenParticipants.addAll(list);
        }

        if (mIsFromProgram) {
            ProgramsViewModel programsViewModel = ViewModelProviders.of(mBaseActivity).get(ProgramsViewModel.class);
            programsViewModel.getChosenParticipants().setValue(mChosenParticipants);
        } else {
            ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
            classesViewModel.getChosenParticipants().setValue(mChosenParticipants);

            // mClassInfo stays null until a non-null class info is delivered. MODIFY binding,
            // enableItem and every fee or unregister request read it, so one must arrive first.
            // Because it is tied to the fragment lifecycle, it is removed with the fragment and
            // still picks up the refresh that updateClassInfo publishes after an unregistration.
            classesViewModel.getClassInfo().observe(mFragment, classInfo -> {
                if (classInfo != null) {
                    mClassInfo = classInfo;
                    Log.v("----1","mClassInfogetAvailableSpots::"+mClassInfo.getAvailableSpots());
                }
            });

            // Same activity-scoped instance as classesViewModel above. It is kept in a field
            // because updateClassInfo relies on it; updateClassInfo is only called for classes,
            // which is the only path that sets this field.
            mClassesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
            // Both levels are null-checked. When either is null, classAvaiblespots stays 0 and
            // mWaitlistSpots keeps the constructor value.
            if (mClassesViewModel.getAvailableSpots() != null) {
                if (mClassesViewModel.getAvailableSpots().getValue() != null) {
                    classAvaiblespots = mClassesViewModel.getAvailableSpots().getValue();
                    mWaitlistSpots = mClassesViewModel.getWaitlistSpots().getValue();
                    Log.v("----2","not enableItem::classAvaiblespots::"+classAvaiblespots);
                }
            }
        }
    }

    /**
     * Inflates the row layout without attaching it to the parent, since RecyclerView attaches the
     * returned view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventParticipantsRecyclerViewItemBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(mBaseActivity),
                        R.layout.event_participants_recycler_view_item,
                        parent,
                        false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Alternates row backgrounds by parity: positions 0 and 2 are white, positions 1 and 3
        // gray.
        int color = position % 2 == 0 ? R.color.white : R.color.gray_background;
        holder.binding.relativeLayoutProgramParticipantContainer.
                setBackgroundColor(AppAdapter.resources().getColor(color));
        holder.bind(mParticipants.get(position));

    }

    /**
     * VIEW screens keep only registered or waitlisted participants; other screens show the list as
     * given. mCanUnregister is stored before the full refresh so every rebound row sees the new
     * value.
     */
    public void setParticipants(List<EventParticipant> eventParticipantList, boolean canUnregister) {
        if (EventParticipantsScreenType.VIEW.equals(mScreenType)) {
            mParticipants = getRegisteredParticipants(eventParticipantList);
        } else {
            mParticipants = eventParticipantList;

        }
        mCanUnregister = canUnregister;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mParticipants.size();
    }

    /**
     * Holds the data binding for one row. Being an inner class, its bind method reads and changes
     * the adapter's shared fields directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final EventParticipantsRecyclerViewItemBinding binding;

        ViewHolder(EventParticipantsRecyclerViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Splits on mIsFromProgram: class rows show a status line and may carry waitlist icons,
         * while program rows only show the registered label. In both halves the click listener is
         * set first and the screen-type switch runs afterwards, so a disableItem call later in the
         * same bind removes that listener.
         */
        public void bind(EventParticipant participant) {
            if (!mIsFromProgram) {

                binding.textViewParticipantRegistered.setVisibility(View.VISIBLE);
                // Reset on every class-row bind because enableItem and the switch below adjust
                // this shared field. Without the reset, the -12 or 0 left by the previously bound
                // row would carry over.
                iconPadding = (int) AppAdapter.resources().getDimension(R.dimen.check_icon_padding);

                // The listener captures this bind's participant and is replaced on every bind, so
                // a recycled row never acts on the participant it showed before.
                binding.relativeLayoutProgramParticipantContainer.setOnClickListener(v -> {
                    if (mScreenType != null) {
                        switch (mScreenType) {
                            case ADD:
                                // In ADD, taps count only while the icon is visible, which ties
                                // taps to the enabled state that bind chose.
                                if (binding.imageViewCheckIcon.getVisibility() == View.VISIBLE) {
                                    defaultChooseProcess(participant);
                                }
                                break;
                            case VIEW:
                                break;
                            // Registered rows go to the unregistration fee flow, waitlisted rows
                            // to the waitlist removal flow, and all others toggle selection. The
                            // routing is the same for either value of mCanUnregister.
                            case MODIFY:
                                if (mCanUnregister) {
                                    if (participant.isRegistered()) {
                                        getUnregistrationFeeData(participant);
                                    } else if (participant.isWaitlisted()) {
                                        getRemoveWaitlistFeeData(participant);
                                    } else {
                                        defaultChooseProcess(participant);
                                    }
                                } else {
                                    if (participant.isRegistered()) {
                                        getUnregistrationFeeData(participant);
                                    } else if (participant.isWaitlisted()) {
                                        getRemoveWaitlistFeeData(participant);
                                    } else {
                                        defaultChooseProcess(participant);
                                    }
                                }
                                break;
                            case SELECT:
                                defaultChooseProcess(participant);
                                break;
                        }
                    } else {
                        // With no screen type, every tap toggles selection.
                        defaultChooseProcess(participant);
                    }
                });

                // Avoids resetting the text when a recycled row already shows this name.
                if (!participant.getUserName().equals(binding.textViewParticipantName.getText().toString()))
                    binding.textViewParticipantName.setText(participant.getUserName());
                String status;
                // The status comparison ignores case, so "on waitlist" also yields the waitlist
                // label. A waitlisted participant with any other status text falls through to the
                // registered check and shows an empty label unless registered.
                if (participant.isWaitlisted() && participant.getUserStatus().equalsIgnoreCase("On Waitlist")) {
                    status = AppAdapter.resources().getString(R.string.on_waitlist);
                } else if (participant.isWaitlisted()
                        && participant.getUserStatus().equalsIgnoreCase("On Waitlist-Email Confirmation Sent")) {
                    status = AppAdapter.resources().getString(R.string.on_waitlist_email_confirmation_sent);
                } else {
                    status = participant.isRegistered() ?
                            AppAdapter.resources().getString(R.string.registered_title) : "";
                }
                binding.textViewParticipantRegistered.setText(status);
                if (mScreenType != null) {
                    int padding;
                    switch (mScreenType) {
                        case ADD:
                            padding = (int) AppAdapter.resources().getDimension(R.dimen.check_icon_padding);
                            // && binds tighter than ||, so the row is disabled when it is
                            // registered, or when it is unchosen and no spots remain. With
                            // mAvailableSpots at 0, an already chosen row stays enabled so it can
                            // be unchosen.
                            if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0
                                    || participant.isRegistered()) {
                                disableItem(binding);
                            } else {
                                // This half runs only for class rows, so the check always holds
                                // and the subtraction leaves padding at 0 for enabled ADD rows.
                                if (!mIsFromProgram) {
                                    padding -= padding;
                                }
                                enableItem(binding, participant);
                            }
                            binding.imageViewCheckIcon.setPadding(padding, padding, padding, padding);
                            break;
                        case VIEW:
                            disableItem(binding);
                            break;
                        case MODIFY:
                            iconPadding = (int) AppAdapter.resources().getDimension(R.dimen.check_icon_padding);
                            // With unregistration allowed, registered and waitlisted rows both get
                            // an unselected close icon with 10 extra padding. Other rows are
                            // disabled when they are unchosen with no spots left, or when class
                            // info reports a limited class with 0 free and 0 waitlist spots.
                            if (mCanUnregister) {
                                if (participant.isRegistered()) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                                    binding.imageViewCheckIcon.setSelected(false);
                                    iconPadding += 10;

                                } else if (participant.isWaitlisted()) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                                    binding.imageViewCheckIcon.setSelected(false);
                                    iconPadding += 10;

                                } else if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0) {
                                    disableItem(binding);
                                } else if (!mClassInfo.getAvailableSpots().equals("Unlimited") && Integer.parseInt(mClassInfo.getAvailableSpots()) == 0 && Integer.parseInt(mClassInfo.getWaitlistSpots()) == 0) {
                                    disableItem(binding);
                                } else {
                                    enableItem(binding, participant);
                                }
                            } else {
                                if (participant.isRegistered() && mCanUnregister) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                                    iconPadding += 10;

                                } else if (participant.isWaitlisted() && mCanUnregister) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                                    iconPadding = 0;

                                } else if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0) {
                                    disableItem(binding);
                                } else {
                                    // Rows not caught by the spot check are enabled only when
                                    // their status reads "not present", ignoring case; that case
                                    // also lowers the padding by 12 before enableItem may change
                                    // it again. Any other status disables the row.
                                    if (participant.getUserStatus().equalsIgnoreCase("not present")) {
                                        iconPadding -= 12;
                                        enableItem(binding, participant);
                                    } else {
                                        disableItem(binding);
                                    }
                                }
                            }
                            Log.v("-----","modifyPadding::"+iconPadding);
                            // Applies whatever iconPadding holds after enableItem, which may have
                            // set it to 0 for the waitlist icon or lowered it by another 12.
                            binding.imageViewCheckIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                            break;

                        case SELECT:
                            // Unchosen rows are disabled once no spots remain. Otherwise,
                            // registered rows show a close icon, waitlisted rows show the waitlist
                            // icon, and the rest go through enableItem.
                            if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0) {
                                disableItem(binding);
                            } else {
                                if (participant.isRegistered()) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                                } else if (participant.isWaitlisted()) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                                    iconPadding = 0;

                                } else {
                                    enableItem(binding, participant);
                                }
                            }


                            if (mAvailableSpots != 0 || mIsFromProgram) {
                            }
                            // Waitlisted rows always get zero padding in SELECT, whatever
                            // iconPadding holds.
                            if (participant.isWaitlisted()) {
                                binding.imageViewCheckIcon.setPadding(0, 0, 0, 0);
                            } else {
                                binding.imageViewCheckIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
                            }
                            break;
                    }
                } else {
                    // With no screen type, the row shows a check whose selected state mirrors
                    // membership in the chosen list.
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding -= 12;
                }
            } else {
                binding.textViewParticipantRegistered.setVisibility(View.GONE);

                binding.relativeLayoutProgramParticipantContainer.setOnClickListener(v -> {
                    if (mScreenType != null) {
                        switch (mScreenType) {
                            case ADD:
                                if (binding.imageViewCheckIcon.getVisibility() == View.VISIBLE) {
                                    defaultChooseProcess(participant);
                                }
                                break;
                            case VIEW:
                                break;
                            case MODIFY:
                                // With unregistration allowed, a registered program row starts the
                                // fee flow and every other row toggles selection.
                                if (mCanUnregister) {
                                    if (participant.isRegistered()) {
                                        getUnregistrationFeeData(participant);
                                    } else {
                                        defaultChooseProcess(participant);
                                    }
                                } else {
                                    // This branch toggles and skips registered participants; an
                                    // unchosen row is not added once no spots remain. With 2
                                    // spots, two clicks on different rows leave 0.
                                    if (!participant.isRegistered()) {
                                        if (mChosenParticipants.contains(participant)) {
                                            defaultChooseProcess(participant);
                                        } else if (mAvailableSpots != 0) {
                                            mChosenParticipants.add(participant);
                                            if (mAvailableSpots != Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE) mAvailableSpots--;
                                            // Only this row is refreshed here, even when the count
                                            // has just reached 0. defaultChooseProcess refreshes
                                            // every row in that case.
                                            notifyItemChanged(mParticipants.indexOf(participant));
                                        }
                                    }
                                }
                                break;
                            case SELECT:
                                defaultChooseProcess(participant);
                                break;
                        }
                    } else {
                        defaultChooseProcess(participant);
                    }
                });

                if (!participant.getUserName().equals(binding.textViewParticipantName.getText().toString()))
                    binding.textViewParticipantName.setText(participant.getUserName());
                // Program rows always carry the registered label text but only show it for
                // registered participants.
                String status = AppAdapter.resources().getString(R.string.registered_title);
                binding.textViewParticipantRegistered.setText(status);
                binding.textViewParticipantRegistered.setVisibility(participant.isRegistered() ?
                        View.VISIBLE : View.GONE);
                if (mScreenType != null) {
                    int padding;
                    switch (mScreenType) {
                        case ADD:
                            // Same precedence as the class ADD check: disabled when registered, or
                            // when unchosen with no spots left.
                            if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0
                                    || participant.isRegistered()) {
                                disableItem(binding);
                            } else {
                                enableItem(binding, participant);
                            }
                            break;
                        case VIEW:
                            disableItem(binding);
                            break;
                        case MODIFY:
                            // Padding starts from the dimension and gains 10 only for registered
                            // rows shown with the close icon.
                            padding = (int) AppAdapter.resources().getDimension(R.dimen.check_icon_padding);
                            if (mCanUnregister) {
                                if (participant.isRegistered()) {
                                    binding.imageViewCheckIcon.setVisibility(View.VISIBLE);
                                    binding.imageViewCheckIcon.setImageDrawable(
                                            ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                                    padding += 10;
                                } else if (!mChosenParticipants.contains(participant) && mAvailableSpots == 0) {
                                    disableItem(binding);
                                } else {
                                    enableItem(binding, participant);
                                }
                            } else {
                                // Without unregistration rights, every program row is enabled in
                                // MODIFY.
                                enableItem(binding, participant);
                            }
                            binding.imageViewCheckIcon.setPadding(padding, padding, padding, padding);
                            break;
                        case SELECT:
                            // A chosen row stays enabled even at 0 spots so it can be unchosen.
                            // Unchosen rows are enabled only while mAvailableSpots is not 0.
                            if (mChosenParticipants.contains(participant) || mAvailableSpots != 0) {
                                enableItem(binding, participant);
                            } else {
                                disableItem(binding);
                            }
                            padding = (int) AppAdapter.resources().getDimension(R.dimen.check_icon_padding);
                            binding.imageViewCheckIcon.setPadding(padding, padding, padding, padding);
                            break;
                    }
                } else {
                    binding.imageViewCheckIcon.setImageDrawable(
                            ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                }
            }
        }
    }

    /**
     * Makes the icon visible and picks its drawable and selected state. For class rows it also
     * sets iconPadding, which bind applies afterwards. The class branch runs several independent
     * checks in turn, and later ones overwrite the drawable chosen by earlier ones, so the last
     * matching block decides the icon. Program rows always get a check icon.
     */
    private void enableItem(EventParticipantsRecyclerViewItemBinding binding, EventParticipant participant) {
        binding.imageViewCheckIcon.setVisibility(View.VISIBLE);

        if (!mIsFromProgram) {
            // The "registered" and "signUp" user statuses choose the close icon for registered
            // participants and a check otherwise. The eventStatus chain below still runs and can
            // replace that choice.
            if (participant.getUserStatus() != null) {
                if (participant.getUserStatus().equals("registered")) {
                    if (participant.isRegistered()) {
                        binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    } else {
                        binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    }
                }
            }
            if (participant.getUserStatus() != null) {
                if (participant.getUserStatus().equals("signUp")) {
                    if (participant.isRegistered()) {
                        binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    } else {
                        binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    }
                }
            }


            // eventStatus is set only after a participant reload, so this branch is skipped before
            // any unregistration has happened.
            if (eventStatus != null && eventStatus.equalsIgnoreCase("signUp")) {
                if (participant.isRegistered()) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_close, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                } else {
                    // Takes the waitlist icon when the class reports no free spots, for example
                    // "0"; "Unlimited" always has a free spot.
                    if (mClassInfo.getAvailableSpots().equals("Unlimited") || Integer.parseInt(mClassInfo.getAvailableSpots()) > 0) {
                        binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    } else {
                        binding.imageViewCheckIcon.setImageDrawable(
                                ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                        binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                        iconPadding = 0;
                    }
                }
            } else if (participant.getUserStatus() != null &&
                    participant.getUserStatus().equals("On Waitlist")) {
                binding.imageViewCheckIcon.setImageDrawable(
                        ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                iconPadding = 0;
            } else if (AppAdapter.prefs().isWaitListEnabled() && participant.getUserStatus() != null &&
                    participant.getUserStatus().equals("On Waitlist-Email Confirmation Sent")) {
                binding.imageViewCheckIcon.setImageDrawable(
                        ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                iconPadding = 0;
            } else if (AppAdapter.prefs().isWaitListEnabled() && mWaitlistSpots.intValue() > 0 &&
                    !participant.isRegistered()) {
                // Reached when the waitlist setting is on, waitlist spots remain and the
                // participant is not registered. With class info present and a positive
                // classAvaiblespots, the row gets a check. An "On Waitlist" status, or a zero
                // count on a limited class, gives the waitlist icon with padding 0. A positive
                // count without class info gives a check with padding lowered by 12. Anything else
                // gets the waitlist icon.
                if (mClassInfo != null && classAvaiblespots > 0) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                } else if (participant.getUserStatus().equals("On Waitlist")) {
                    binding.imageViewCheckIcon.setImageDrawable(
                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding = 0;
                } else if (AppAdapter.prefs().isWaitListEnabled() &&
                        !mClassInfo.getAvailableSpots().equals("Unlimited") && classAvaiblespots == 0) {
                    binding.imageViewCheckIcon.setImageDrawable(
                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding = 0;
                } else if (classAvaiblespots > 0) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding -= 12;

                } else {
                    Log.v("----","mClassInfo.getAvailableSpots()::"+mClassInfo.getAvailableSpots());
                    binding.imageViewCheckIcon.setImageDrawable(
                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding = 0;
                }
            } else {
                // Fallback when no waitlist rule matched. A positive or unlimited
                // classAvaiblespots gives a check, and a limited class reporting 0 free and 0
                // waitlist spots disables the row. Otherwise the waitlist icon is shown.
                if (classAvaiblespots > 0) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                } else if (classAvaiblespots == Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                } else if (!mClassInfo.getAvailableSpots().equals("Unlimited") && Integer.parseInt(mClassInfo.getAvailableSpots()) == 0 && Integer.parseInt(mClassInfo.getWaitlistSpots()) == 0) {
                    disableItem(binding);
                } else {
                    binding.imageViewCheckIcon.setImageDrawable(
                            ResourceUtil.getDrawableWithTint(R.drawable.waitlist_gray, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding = 0;
                }

                // Re-applies the check for a positive or unlimited count and lowers iconPadding by
                // 12. For example, with classAvaiblespots 3 on a SELECT screen and a 20-pixel
                // dimension, bind then pads the icon by 8.
                if (classAvaiblespots > 0 || classAvaiblespots == Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE) {
                    binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
                    binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
                    iconPadding -= 12;
                }
            }
        } else {
            // Program rows get a check icon, selected when the participant is chosen.
            binding.imageViewCheckIcon.setImageDrawable(ResourceUtil.getDrawableWithTint(R.drawable.ic_ok_black, R.color.checkMarkTint));
            binding.imageViewCheckIcon.setSelected(mChosenParticipants.contains(participant));
        }
    }

    /**
     * Hides the icon and removes the row's click listener. Every bind installs a fresh listener
     * first, so the row becomes tappable again once a later bind leaves it enabled.
     */
    private void disableItem(EventParticipantsRecyclerViewItemBinding binding) {
        binding.imageViewCheckIcon.setVisibility(View.GONE);
        binding.relativeLayoutProgramParticipantContainer.setOnClickListener(null);
    }

    /**
     * Returns a new list holding only registered or waitlisted participants, in their original
     * order, without changing the input. For [registered A, plain B, waitlisted C] the result is
     * [A, C]; an empty input gives an empty list.
     */
    private List<EventParticipant> getRegisteredParticipants(List<EventParticipant> registeredParticipants) {
        List<EventParticipant> list = new ArrayList<>();
        for (EventParticipant participant : registeredParticipants) {
            if (participant.isRegistered() || participant.isWaitlisted()) {
                list.add(participant);
            }
        }
        return list;
    }

    /**
     * Toggles membership in the shared chosen list and moves mAvailableSpots the opposite way,
     * leaving the unlimited value alone. When the count crosses between 0 and 1, every row is
     * refreshed, because other unchosen rows switch between enabled and disabled; otherwise only
     * this row is. For example, with 1 spot, choosing B makes it 0 and rebinds all rows, disabling
     * the unchosen ones. Unchoosing B returns it to 1 and rebinds all rows again.
     */
    private void defaultChooseProcess(EventParticipant participant) {
        if (mChosenParticipants.contains(participant)) {
            mChosenParticipants.remove(participant);
            if (mAvailableSpots != Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE) mAvailableSpots++;
            if (mAvailableSpots == 1) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(mParticipants.indexOf(participant));
            }
        } else {
            mChosenParticipants.add(participant);
            if (mAvailableSpots != Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE) {
                mAvailableSpots--;
            }
            if (mAvailableSpots == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemChanged(mParticipants.indexOf(participant));
            }
        }
    }

    /**
     * Requests the fee for taking this participant off the waitlist and, on success, opens the
     * removal dialog. Existing observers are removed first so only this participant's handler
     * reacts. The request reads mClassInfo, so class info must already have arrived.
     */
    private void getRemoveWaitlistFeeData(EventParticipant participant) {
        ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
        classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
        classesViewModel.getClassUnregistrationFeeData()
                .observe(mFragment, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                mFragment.showToolbarProgress();
                                break;
                            case SUCCESS:
                                mFragment.hideToolbarProgress();
                                // A SUCCESS without data keeps the observer attached: progress is
                                // hidden, but nothing is shown until another value arrives.
                                if (resource.data != null && resource.data.getData() != null) {
                                    showRemoveWaitlistDialog(resource.data.getData(), participant);
                                    // The observer is removed and the value cleared because
                                    // LiveData hands its latest value to any new observer. Without
                                    // this, a later tap would reopen the dialog with the old fee
                                    // before the new request answers.
                                    classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
                                    classesViewModel.getClassUnregistrationFeeData().setValue(null);
                                }
                                break;
                            case ERROR:
                                mFragment.hideToolbarProgress();
                                Toast.makeText(mBaseActivity, resource.errorMessage, Toast.LENGTH_SHORT).show();

                                classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
                                classesViewModel.getClassUnregistrationFeeData().setValue(null);
                                break;
                            default:
                                break;
                        }
                    }
                });
        classesViewModel.getClassUnregistrationFee(AppAdapter.prefs().getToken(),
                Integer.valueOf(participant.getUserId()),
                mClassInfo.getClassId(), mClassInfo.getDate());
    }

    /**
     * Same fee request and observer handling as the waitlist variant, but a successful result
     * opens the unregistration dialog instead.
     */
    private void getUnregistrationFeeData(EventParticipant participant) {
        ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
        classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
        classesViewModel.getClassUnregistrationFeeData()
                .observe(mFragment, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                mFragment.showToolbarProgress();
                                break;
                            case SUCCESS:
                                mFragment.hideToolbarProgress();
                                if (resource.data != null && resource.data.getData() != null) {
                                    showUnregistrationDialog(resource.data.getData(), participant);
                                    classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
                                    classesViewModel.getClassUnregistrationFeeData().setValue(null);
                                }
                                break;
                            case ERROR:
                                mFragment.hideToolbarProgress();
                                Toast.makeText(mBaseActivity, resource.errorMessage, Toast.LENGTH_SHORT).show();
                                classesViewModel.getClassUnregistrationFeeData().removeObservers(mFragment);
                                classesViewModel.getClassUnregistrationFeeData().setValue(null);
                                break;
                            default:
                                break;
                        }
                    }
                });
        classesViewModel.getClassUnregistrationFee(AppAdapter.prefs().getToken(),
                Integer.valueOf(participant.getUserId()),
                mClassInfo.getClassId(), mClassInfo.getDate());
    }

    /**
     * True only when unregistration is allowed and at least one participant is registered; an
     * empty list gives false.
     */
    private boolean isSomeoneCanUnregister(List<EventParticipant> participants) {
        if (mCanUnregister) {
            for (EventParticipant eventParticipant : participants) {
                if (eventParticipant.isRegistered()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Reloads class info for the stored class and date and republishes the result through
     * getClassInfo; the observer from initData turns it into a new mClassInfo. If the stored date
     * fails to parse, the exception is printed and no observer is attached, so class info stays as
     * it was.
     */
    private void updateClassInfo() {
        if (mClassInfo != null) {
            try {
                isRequestProcessing = true;
                ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class)
                        .loadClassInfo(mClassInfo.getClassId(), DATE_FORMAT.parse(mClassInfo.getDate()));
                ClassesViewModel classesViewModel = mClassesViewModel;
                // Observed with the activity lifecycle, so the observer outlives the fragment
                // until SUCCESS removes it. ERROR clears the data but leaves the observer
                // attached.
                classesViewModel.getClassInfoData().observe(mBaseActivity, resource -> {
                    if (resource == null) return;
                    switch (resource.status) {
                        case SUCCESS:
                            if (resource.data == null) {
                                return;
                            }
                            classesViewModel.getClassInfoData().removeObservers(mBaseActivity);
                            classesViewModel.getClassInfo().setValue(resource.data);
                            break;
                        case ERROR:
                            isRequestProcessing = false;
                            classesViewModel.setClassInfoData(null);
                            String message = TextUtil.isEmpty(resource.errorMessage)
                                    ? "Unknown error"
                                    : resource.errorMessage;
                            Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show();
                            break;
                    }
                });
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the unregistration for this participant. On success it clears this result and the
     * groups result, refreshes class info on class screens and reloads the participant list.
     * Progress shown at LOADING is not hidden on success here; getEventParticipants hides it when
     * its own result arrives.
     */
    private void unregisterForClass(EventParticipant participant) {
        ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
        classesViewModel.getClassUnregistrationData().removeObservers(mFragment);
        classesViewModel.getClassUnregistrationData()
                .observe(mFragment, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                mFragment.showToolbarProgress();
                                break;
                            case SUCCESS:
                                classesViewModel.getClassUnregistrationData().removeObservers(mFragment);
                                classesViewModel.getClassUnregistrationData().setValue(null);
                                classesViewModel.getGroupsExResult().setValue(null);
                                if (!mIsFromProgram) {
                                    updateClassInfo();
                                }

                                getEventParticipants();
                                break;
                            case ERROR:
                                mFragment.hideToolbarProgress();
                                classesViewModel.getClassUnregistrationData().removeObservers(mFragment);
                                classesViewModel.getClassUnregistrationData().setValue(null);
                                Toast.makeText(mBaseActivity, resource.errorMessage, Toast.LENGTH_SHORT).show();
                                break;
                            default:
                                break;
                        }
                    }
                });
        classesViewModel.unregisterForClass(AppAdapter.prefs().getToken(),
                Integer.valueOf(participant.getUserId()),
                mClassInfo.getClassId(), mClassInfo.getDate());
    }

    private void getEventParticipants() {
        ClassesViewModel classesViewModel = ViewModelProviders.of(mBaseActivity).get(ClassesViewModel.class);
        // Asked before observing, so the new request's source replaces an older one whose answer
        // the observer would otherwise be handed first.
        classesViewModel.getClassParticipants(AppAdapter.prefs().getToken(),
                mClassInfo.getClassId(), mClassInfo.getDate());
        // The value is cleared before observing so the new observer is not handed a result left
        // over from an earlier load.
        classesViewModel.getClassParticipantsData().removeObservers(mFragment);
        classesViewModel.getClassParticipantsData().setValue(null);
        classesViewModel.getClassParticipantsData()
                .observe(mFragment, resource -> {
                    if (resource != null) {
                        switch (resource.status) {
                            case LOADING:
                                mFragment.showToolbarProgress();
                                break;
                            case SUCCESS:
                                mFragment.hideToolbarProgress();
                                classesViewModel.getClassParticipantsData().removeObservers(mFragment);
                                classesViewModel.getClassParticipantsData().setValue(null);
                                if (resource.data != null) {
                                    classesViewModel.getEventParticipants().setValue(resource.data.getData());
                                    if (resource.data.getData() != null &&
                                            resource.data.getData().getParticipants() != null) {
                                        // On success the rows are replaced, the chosen set is
                                        // cleared and all rows are rebound. The success snackbar
                                        // below is shown even when the response carries no data.
                                        mParticipants = resource.data.getData().getParticipants();
                                        if (!mIsFromProgram){
                                            eventStatus = resource.data.getData().getStatus();
                                            // Applies to the spots field the same add-back used
                                            // for mAvailableSpots below.
                                            if (spots != Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE)
                                                spots = spots + mChosenParticipants.size() + 1;
                                        }


                                        // When no remaining participant can be unregistered, a
                                        // MODIFY screen switches itself and its fragment to
                                        // SELECT, so later binds use the SELECT rules.
                                        if (!isSomeoneCanUnregister(mParticipants) &&
                                                mScreenType.equals(EventParticipantsScreenType.MODIFY) &&
                                                mFragment instanceof EventParticipantsFragment) {
                                            mScreenType = EventParticipantsScreenType.SELECT;
                                            ((EventParticipantsFragment) mFragment)
                                                    .updateScreenType(EventParticipantsScreenType.SELECT);
                                        }
                                        // Adds back the chosen count plus one, keeping the
                                        // unlimited value as it is. For example, 2 spots with 1
                                        // chosen becomes 2 + 1 + 1 = 4 before the chosen list is
                                        // cleared.
                                        if (mAvailableSpots != Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE)
                                            mAvailableSpots = mAvailableSpots + mChosenParticipants.size() + 1;
                                        // Clearing in place also empties the list the view model
                                        // holds, since both refer to the same instance.
                                        mChosenParticipants.clear();
                                        notifyDataSetChanged();
                                    }
                                }
                                if (mFragment instanceof EventParticipantsFragment) {
                                    ((EventParticipantsFragment) mFragment)
                                            .showTopSnackBar(R.string.unregistration_successful_title);
                                }
                                break;
                            case ERROR:
                                mFragment.hideToolbarProgress();
                                Toast.makeText(mBaseActivity, resource.errorMessage, Toast.LENGTH_SHORT).show();
                                classesViewModel.getClassParticipantsData().removeObservers(mBaseActivity);
                                classesViewModel.getClassParticipantsData().setValue(null);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    /**
     * Builds the message from the late-fee kind. A null or "no" value uses the no-fee text,
     * "classFee" uses the class-fee text, and "customFee" uses the custom-fee text with its HTML
     * markup turned into plain text. Any other value leaves the message empty. The callback passed
     * to DialogHelper runs unregisterForClass, the same call used for registered participants.
     */
    private void showRemoveWaitlistDialog(ClassUnregistrationFee fee, EventParticipant participant) {
        String message = "";
        if (fee.getLateFee() != null && !fee.getLateFee().equals("no")) {
            switch (fee.getLateFee()) {
                case "classFee":
                    message = AppAdapter.resources().getString(R.string.remove_waitlist_text_class_fee,
                            fee.getUserName());
                    break;
                case "customFee":
                    String txt = AppAdapter.resources().getString(R.string.remove_waitlist_text_custom_fee,
                            fee.getUserName(), fee.getCustomFee());
                    message = Html.fromHtml(txt).toString();
                    break;
            }
        } else {
            message = AppAdapter.resources().getString(R.string.remove_waitlist_text_without_late_fee,
                    fee.getUserName());
        }
        DialogHelper.createTwoButtonDialog(mBaseActivity,
                AppAdapter.resources().getString(R.string.remove_waitlist),
                message,
                AppAdapter.resources().getString(R.string.cancel),
                AppAdapter.resources().getString(R.string.remove),
                (dialog, which) -> unregisterForClass(participant), null).build().show();
    }

    /**
     * Selects the message the same way as the waitlist dialog, using the unregistration strings
     * and title.
     */
    private void showUnregistrationDialog(ClassUnregistrationFee fee, EventParticipant participant) {
        String message = "";
        if (fee.getLateFee() != null && !fee.getLateFee().equals("no")) {
            switch (fee.getLateFee()) {
                case "classFee":
                    message = AppAdapter.resources().getString(R.string.unregistration_text_class_fee, fee.getUserName());
                    break;
                case "customFee":
                    String txt = AppAdapter.resources().getString(R.string.unregistration_text_custom_fee, fee.getUserName(),
                            fee.getCustomFee());
                    message = Html.fromHtml(txt).toString();
                    break;
            }
        } else {
            message = AppAdapter.resources().getString(R.string.unregistration_text_without_late_fee, fee.getUserName());
        }
        DialogHelper.createTwoButtonDialog(mBaseActivity,
                AppAdapter.resources().getString(R.string.confirm_unregistration_title),
                message,
                AppAdapter.resources().getString(R.string.cancel),
                AppAdapter.resources().getString(R.string.unregister_title),
                (dialog, which) -> unregisterForClass(participant), null)
                .build()
                .show();
    }

    /**
     * Loads class info for the given id and date and, on success, publishes it through
     * getClassInfo so the initData observer updates mClassInfo. Unlike updateClassInfo, it
     * attaches the observer even when the date fails to parse, and it does not set
     * isRequestProcessing at the start.
     */
    private void getClassInfo(int classId, String date) {
        try {
            mClassesViewModel.loadClassInfo(classId, DATE_FORMAT.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        mClassesViewModel.getClassInfoData().observe(mBaseActivity, resource -> {
            if (resource == null) return;
            switch (resource.status) {
                case SUCCESS:
                    if (resource.data == null) {
                        return;
                    }
                    mClassesViewModel.getClassInfoData().removeObservers(mBaseActivity);
                    mClassesViewModel.getClassInfo().setValue(resource.data);
                    break;
                case ERROR:
                    isRequestProcessing = false;
                    mClassesViewModel.setClassInfoData(null);
                    String message = TextUtil.isEmpty(resource.errorMessage)
                            ? "Unknown error"
                            : resource.errorMessage;
                    Toast.makeText(mBaseActivity, message, Toast.LENGTH_SHORT).show();
                    break;
            }
        });
    }
}
