/*
 * Builds the search filter for the class schedule: a date, an optional time range, locations, a
 * category, an instructor and a class. Each choice is written into a ClassesViewModel scoped to
 * the hosting activity, and the send button closes the screen. onPrepare restores the two
 * calendars from that view model and starts fresh loads of instructors and categories. setupView
 * wires each field to a picker and restores the field texts. Every list picker goes through
 * initDialog, which routes the tapped row by the target EditText's id to one of the updateSelected
 * methods.
 */
package com.selrovio.mobileapp.ui.fragments.classes;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.databinding.FragmentClassesSearchBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;
import com.selrovio.mobileapp.viewmodel.EventCategoriesViewModel;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;
import com.selrovio.mobileapp.views.timepicker.CaTimePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class ClassesSearchFragment extends BaseToolbarFragment<FragmentClassesSearchBinding> implements DatePickerDialog.OnDateSetListener {
    /**
     * The formats are fixed to English. TODAY_DATE_FORMAT starts with ", " because updateDate puts
     * the localized "today" string in front of it in place of the weekday.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEEE, MMM d, yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat TODAY_DATE_FORMAT = new SimpleDateFormat(", MMM d, yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("h:mm a", Locale.ENGLISH);

    /**
     * Defaults for the time range are 1:00 AM to 11:00 PM. They are used when the view model has
     * no stored time, and as the preset values of the two time pickers.
     */
    private static final int DEFAULT_START_TIME_HOUR = 1;
    private static final int DEFAULT_START_TIME_MINUTE = 0;
    private static final int DEFAULT_END_TIME_HOUR = 23;

    /**
     * This list is replaced by the classes filter observer on each successful load. The class
     * picker shows it with an "all" row in front, so dialog position p maps to index p - 1.
     */
    private List<com.selrovio.mobileapp.data.Class> mClasses = new ArrayList<>();
    /**
     * This list is filled only when the category picker loads. updateSelectedCategory reads it by
     * position - 1, so the category picker must have been opened first.
     */
    private List<EventCategory> mCategories;
    /**
     * The start calendar carries both the search date and the start time of day. The end calendar
     * only supplies an end time of day.
     */
    private final Calendar mStartCalendar = Calendar.getInstance(Locale.ENGLISH);
    private final Calendar mEndCalendar = Calendar.getInstance(Locale.ENGLISH);

    /**
     * isClassesSearching blocks the class picker until fresh classes arrive. mIsAllTime makes
     * updateTime show the all-time hint in place of a range.
     */
    private boolean isClassesSearching, mIsAllTime = true;
    private ClassesViewModel mClassesViewModel;
    /**
     * The selection dialog currently shown, kept so that initDialog can cancel it before opening
     * another.
     */
    private MaterialDialog mSelectionDialog;

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.classes_search_title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.reset_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reset clears every field, then raises isFilterApplied, just as the send button does.
        if (item.getItemId() == R.id.menuReset) {
            resetFields();
            mClassesViewModel.isFilterApplied = true;
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // The view model is scoped to the activity, so the filter state outlives this fragment
        // while it is replaced by the locations list and comes back.
        mClassesViewModel = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        // Every non-null emission toggles the toolbar spinner. Only a SUCCESS result with data
        // replaces mClasses and unblocks the class picker.
        mClassesViewModel.getClassesFilterData().observe(this, classResource -> {
            if (classResource != null) {
                if (classResource.status == Status.LOADING) {
                    showToolbarProgress();
                } else {
                    hideToolbarProgress();
                }
                if (classResource.status == Status.SUCCESS) {
                    if (classResource.data != null) {
                        isClassesSearching = false;
                        Timber.d("got classes for list");
                        mClasses = classResource.data;
                    }
                }
            }
        });
        // Both calls register a self-removing observer and then request a fresh download using the
        // stored token.
        getInstructors();
        getCategories();
        Date selectedDate = mClassesViewModel.getSelectedDate().getValue();
        Date startTime = mClassesViewModel.getStartTime().getValue();
        Date endTime = mClassesViewModel.getEndTime().getValue();

        // setTime replaces the whole instant. When a start time is stored it is applied after the
        // date, so its date part wins over selectedDate.
        if (selectedDate !=null) {
            mStartCalendar.setTime(selectedDate);
        }
        if (startTime != null) {
            mIsAllTime = false;
            mStartCalendar.setTime(startTime);
        } else {
            // With no stored start time, only the hour and minute are changed, so the date
            // restored above (or today's) is kept.
            mStartCalendar.set(Calendar.HOUR_OF_DAY, DEFAULT_START_TIME_HOUR);
            mStartCalendar.set(Calendar.MINUTE, DEFAULT_START_TIME_MINUTE);
        }
        // A stored end time also turns off all-time, so either stored bound alone is enough to
        // show a range.
        if (endTime != null) {
            mIsAllTime = false;
            mEndCalendar.setTime(endTime);
        } else {
            mEndCalendar.set(Calendar.HOUR_OF_DAY, DEFAULT_END_TIME_HOUR);
            mEndCalendar.set(Calendar.MINUTE, 0);
        }
    }

    @Override
    protected void setupView() {
        super.setupView();
        // Renders the calendars restored in onPrepare into the date and time fields.
        updateDate();
        updateTime();
        // With exactly one location, the picker is hidden and every stored location row is chosen
        // automatically. An empty or null list is ignored.
        if (AppAdapter.prefs().getLocationsCount() == 1) {
            binding.linearLayoutLocationsContainer.setVisibility(View.GONE);
            AppAdapter.database().locationDao().getAll().observe(this, locationList -> {
                if (locationList != null && !locationList.isEmpty()) {
                    mClassesViewModel.setChosenLocations(locationList);
                }
            });
        } else {
            binding.linearLayoutLocationsContainer.setVisibility(View.VISIBLE);
        }

        // Opening the location list blocks the class picker, because the class list is expected to
        // change once locations change. The bundle flag tells the list it was opened from here.
        binding.viewClickClassesLocation.setOnClickListener(view -> {
            isClassesSearching = true;
            KeyboardUtil.hideKeyboard(getActivity());

            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_REDIRECTED_FROM_CLASSES", true);
            replaceFragment(LocationsListFragment.class.getName(), bundle, true);
        });

        binding.viewClickClassesDate.setOnClickListener(view -> {

            KeyboardUtil.hideKeyboard(getActivity());

            // The dialog opens on the current start date, and this fragment receives the result in
            // onDateSet. Months are zero-based on both sides, so no conversion is needed.
            final DatePickerDialog datePickerDialog = new DatePickerDialog(
                    getActivity(),
                    R.style.BaseDialog,
                    this,
                    mStartCalendar.get(Calendar.YEAR),
                    mStartCalendar.get(Calendar.MONTH),
                    mStartCalendar.get(Calendar.DAY_OF_MONTH)
            );

            datePickerDialog.show();

        });

        binding.viewClickClassesTime.setOnClickListener(view -> showSelectDateDialog());

        binding.viewClickClassesCategory.setOnClickListener(view -> {
            // Every tap registers a one-shot observer on the category table. It removes itself once
            // data arrives, and initDialog cancels a dialog that is already showing so they do not
            // stack.
            LiveData<List<EventCategory>> categoriesLiveData = AppAdapter.database().categoryDao().getAll();
            categoriesLiveData.observe(ClassesSearchFragment.this, new Observer<List<EventCategory>>() {
                @Override
                public void onChanged(List<EventCategory> categories) {
                    if (categories != null && !categories.isEmpty()) {
                        categoriesLiveData.removeObserver(this);
                        mCategories = categories;
                        List<String> programStringList = new ArrayList<>();
                        // "All categories" sits at index 0, so dialog position p selects
                        // mCategories.get(p - 1).
                        programStringList.add(0, getString(R.string.all_categories_hint));
                        for (EventCategory programCategory : categories) {
                            String name = programCategory.getName();
                            programStringList.add(name);
                        }
                        initDialog(getString(R.string.programs_select_category_hint), programStringList, binding.editTextClassesCategory);
                    }
                }
            });
        });

        binding.viewClickClassesInstructor.setOnClickListener(view -> {
            LiveData<List<Instructor>> instructorsLiveData = AppAdapter.database().instructorDao().getAll();
            instructorsLiveData.observe(ClassesSearchFragment.this, new Observer<List<Instructor>>() {
                @Override
                public void onChanged(List<Instructor> instructors) {
                    if (instructors != null && !instructors.isEmpty()) {
                        instructorsLiveData.removeObserver(this);
                        List<String> instructorStringList = new ArrayList<>();
                        // The offered instructors are narrowed to the selected category. Their
                        // indices no longer line up with any stored list, which is why
                        // updateSelectedInstructor matches by full name.
                        for (final Instructor instructor : filterInstructors(instructors)) {
                            String instructorName = instructor.getFullName();
                            instructorStringList.add(instructorName);
                        }
                        instructorStringList.add(0, getString(R.string.programs_all_instructors_hint));
                        initDialog(getString(R.string.programs_select_instructor_hint), instructorStringList, binding.editTextClassesInstructor);
                    }
                }
            });
        });

        binding.viewClickClasses.setOnClickListener(view -> {
            // The class picker stays inert while isClassesSearching is true. Opening locations or
            // choosing a category sets it. Only a SUCCESS result with non-null data from the
            // classes filter clears it.
            if (!isClassesSearching) {
                // Class names keep the order of mClasses and "all classes" is inserted at index 0,
                // matching the pos - 1 lookup in updateSelectedClass.
                if (mClasses != null) {
                    ArrayList<String> classesStringList = new ArrayList<>();

                    for (com.selrovio.mobileapp.data.Class classObj : mClasses) {
                        String className = classObj.getName();
                        classesStringList.add(className);
                    }
                    classesStringList.add(0, getString(R.string.classes_all_classes_text));
                    initDialog(getString(R.string.programs_select_class_hint), classesStringList, binding.editTextClasses);
                }
            }
        });

        binding.buttonClassesSend.setOnClickListener(view -> {
            // The start calendar is sent as the date, so it carries both the chosen day and the
            // start time of day.
            mClassesViewModel.updateDate(mStartCalendar.getTime());
            AppAdapter.prefs().setNeedToUploadLastPositionInCalendar(false);
            mClassesViewModel.isFilterApplied = true;
            getBaseActivity().onBackPressed();
        });

        // The field texts are restored from the view model's current selections. For classes, only
        // the first selected class's name is shown.
        EventCategory selectedCategory = mClassesViewModel.getCategory().getValue();
        List<com.selrovio.mobileapp.data.Class> selectedClasses = mClassesViewModel.getClasses().getValue();
        Integer selectedInstructorId = mClassesViewModel.getInstructor().getValue();

        if (selectedCategory != null)
            binding.editTextClassesCategory.setText(selectedCategory.getName());

        if (selectedClasses != null && !selectedClasses.isEmpty()) {
            binding.editTextClasses.setText(selectedClasses.get(0).getName());
        }

        // The instructor is stored by id, so its display name is looked up in the local table. If
        // the lookup finds nothing, the field keeps its layout text.
        if (selectedInstructorId != null) {
            Instructor selectedInstructor = AppAdapter.database().instructorDao().findInstructorById(selectedInstructorId);
            if (selectedInstructor != null)
                binding.editTextClassesInstructor.setText(selectedInstructor.getFullName());
        }
        // Posting runs the location title update on a later main-loop turn, after setupView has
        // returned.
        final Handler handler = new Handler();
        handler.post(() -> binding.editTextClassesLocation.setText(mClassesViewModel.getLocationsTitle()));
    }

    /**
     * Instructors with no class categories are always dropped. With no category selected, everyone
     * else is kept. With a category selected, an instructor is kept only if its class category ids
     * contain that category's id. For example, with id 7 selected, an instructor with [3, 7] is
     * kept and one with [3] is dropped.
     */
    private List<Instructor> filterInstructors(List<Instructor> instructors) {
        EventCategory selectedCategory = mClassesViewModel.getCategory().getValue();
        List<Instructor> result = new ArrayList<>();
        for (Instructor instructor : instructors) {
            if (instructor.getCategories() != null &&
                    instructor.getCategories().getClasses() != null &&
                    !instructor.getCategories().getClasses().isEmpty()) {
                if (selectedCategory == null) {
                    result.add(instructor);
                } else {
                    if (instructor.getCategories().getClasses().contains(selectedCategory.getId()))
                        result.add(instructor);
                }
            }
        }
        return result;
    }


    /**
     * The time range takes two steps. Confirming "from" stores the start time and then opens the
     * "to" dialog. Reset in either dialog clears both bounds and returns to all-time. Cancelling
     * "to" keeps the new start and leaves the end calendar as it was.
     */
    private void showSelectDateDialog() {
        KeyboardUtil.hideKeyboard(getActivity());
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title(R.string.from)
                .positiveText(R.string.positive_dialog_button)
                .neutralText(R.string.reset)
                .negativeText(R.string.negative_dialog_button)
                .customView(R.layout.dialog_timepicker, false)
                .onPositive((dialog1, which) -> {
                    mIsAllTime = false;
                    CaTimePicker timePickerFrom = dialog1.getCustomView().findViewById(R.id.timePicker);
                    final int hour = timePickerFrom.getHour();
                    final int minute = timePickerFrom.getMinute();
                    mStartCalendar.set(Calendar.HOUR_OF_DAY, hour);
                    mStartCalendar.set(Calendar.MINUTE, minute);
                    updateTime();
                    // The start time is pushed to the view model at once, unlike the date, which
                    // is only pushed by the send button.
                    mClassesViewModel.updateStartTime(mStartCalendar.getTime());

                    MaterialDialog dialog2 = new MaterialDialog.Builder(getActivity()).title(R.string.to)
                            .customView(R.layout.dialog_timepicker, false)
                            .positiveText(R.string.positive_dialog_button)
                            .neutralText(R.string.reset)
                            .negativeText(R.string.negative_dialog_button)
                            .onPositive((dialog22, which1) -> {
                                mIsAllTime = false;
                                CaTimePicker timePickerTo = dialog22.getCustomView().findViewById(R.id.timePicker);
                                final int hourTo = timePickerTo.getHour();
                                final int minuteTo = timePickerTo.getMinute();
                                mEndCalendar.set(Calendar.HOUR_OF_DAY, hourTo);
                                mEndCalendar.set(Calendar.MINUTE, minuteTo);
                                updateTime();
                                mClassesViewModel.updateEndTime(mEndCalendar.getTime());
                            })
                            .onNeutral((dialog22, which1) -> {
                                mIsAllTime = true;
                                updateTime();
                                mClassesViewModel.updateEndTime(null);
                                mClassesViewModel.updateStartTime(null);
                            })
                            .negativeText(android.R.string.cancel)
                            .build();
                    // The "to" picker always opens at 11:00 PM in 12-hour mode, not at the current
                    // end value.
                    final CaTimePicker timePicker = dialog2.getCustomView().findViewById(R.id.timePicker);
                    timePicker.setHour(DEFAULT_END_TIME_HOUR);
                    timePicker.setMinute(0);
                    timePicker.setIs24Hour(false);
                    dialog2.show();
                })
                .onNeutral((dialog1, which) -> {
                    mIsAllTime = true;
                    updateTime();
                    mClassesViewModel.updateEndTime(null);
                    mClassesViewModel.updateStartTime(null);
                })
                .negativeText(android.R.string.cancel)
                .build();
        // The "from" picker always opens at 1:00 AM, whatever start time is currently set.
        final CaTimePicker timePicker = dialog.getCustomView().findViewById(R.id.timePicker);
        timePicker.setHour(DEFAULT_START_TIME_HOUR);
        timePicker.setMinute(0);
        timePicker.setIs24Hour(false);
        dialog.show();
    }

    /**
     * Reset moves the start calendar to the current moment and leaves the end calendar alone. With
     * mIsAllTime true, the stale end time is not displayed. The view model's own state is cleared
     * by resetFilter.
     */
    private void resetFields() {
        mClasses.clear();
        mIsAllTime = true;
        mStartCalendar.setTime(new Date());
        updateDate();
        updateTime();
        binding.editTextClassesLocation.setText(getString(R.string.classes_all));
        binding.editTextClassesCategory.setText(getString(R.string.all_categories_hint));
        binding.editTextClassesInstructor.setText(getString(R.string.programs_all_instructors_hint));
        binding.editTextClasses.setText(getString(R.string.classes_all_classes_text));
        mClassesViewModel.resetFilter();
    }

    private void updateDate() {
        // For today the date reads as the "today" string followed by ", MMM d, yyyy". For any
        // other day it reads as the full weekday form, such as "Monday, Mar 4, 2024".
        if (DateUtils.isToday(mStartCalendar.getTimeInMillis())) {
            String todayText = getString(R.string.today) + TODAY_DATE_FORMAT.format(mStartCalendar.getTime());
            binding.editTextClassesDate.setText(todayText);
        } else {
            binding.editTextClassesDate.setText(DATE_FORMAT.format(mStartCalendar.getTime()));
        }
    }

    private void updateTime() {
        // As an example, with the defaults the range is formatted as "1:00 AM" and "11:00 PM" into
        // the classes_search_time string.
        if (mIsAllTime) {
            binding.editTextClassesTime.setText(getString(R.string.classes_search_all_time_hint));
        } else {
            final String startTime = TIME.format(mStartCalendar.getTime());
            final String endTime = TIME.format(mEndCalendar.getTime());
            binding.editTextClassesTime.setText(getString(R.string.classes_search_time, startTime, endTime));
        }
    }

    /**
     * The observer is attached before the request so the first result is seen. It removes itself
     * on the first non-loading status, whether success or error, so it reacts to one load only.
     */
    private void getInstructors() {
        ViewModelProviders.of(this)
                .get(InstructorsViewModel.class)
                .getInstructorsLiveData()
                .observe(this, instructorsResource -> {
                    if (instructorsResource != null && instructorsResource.status != Status.LOADING) {
                        ViewModelProviders.of(ClassesSearchFragment.this)
                                .get(InstructorsViewModel.class)
                                .getInstructorsLiveData()
                                .removeObservers(ClassesSearchFragment.this);
                    }
                });
        ViewModelProviders.of(this)
                .get(InstructorsViewModel.class)
                .getAllInstructors(AppAdapter.prefs().getToken());
    }

    /**
     * Categories follow the same pattern: observe once until a non-loading status, then request
     * with the stored token.
     */
    private void getCategories() {
        ViewModelProviders.of(this)
                .get(EventCategoriesViewModel.class)
                .getCategoriesLiveData()
                .observe(this, categoriesResource -> {
                    if (categoriesResource != null && categoriesResource.status != Status.LOADING) {
                        ViewModelProviders.of(ClassesSearchFragment.this)
                                .get(EventCategoriesViewModel.class)
                                .getCategoriesLiveData()
                                .removeObservers(ClassesSearchFragment.this);
                    }
                });
        ViewModelProviders.of(this)
                .get(EventCategoriesViewModel.class)
                .getAllCategories(AppAdapter.prefs().getToken());
    }

    private void initDialog(String title, List<String> names, EditText editFilterView) {
        // Only one selection dialog is kept at a time, which matters because repeated taps
        // call this again.
        if (mSelectionDialog != null && mSelectionDialog.isShowing()) {
            mSelectionDialog.cancel();
        }
        mSelectionDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(names)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback((dialog, itemView, position, text) -> {
                    // The chosen text is written into the field and turned black. The switch on
                    // the field's id then decides which part of the filter the choice updates.
                    editFilterView.setText(text);
                    editFilterView.setTextColor(AppAdapter.resources().getColor(R.color.black));
                    String selectedStringValue = text.toString();
                    switch (editFilterView.getId()) {
                        case R.id.editTextClassesCategory:
                            // The class list is reloaded for the chosen category.
                            isClassesSearching = true;
                            updateSelectedCategory(selectedStringValue, position);
                            break;
                        // Class and category choices pass the position because their lists carry
                        // an "all" row at index 0. Instructor choices are matched by name.
                        case R.id.editTextClasses:
                            updateSelectedClass(selectedStringValue, position);
                            break;
                        case R.id.editTextClassesInstructor:
                            updateSelectedInstructor(selectedStringValue);
                            break;

                    }
                })
                .show();
    }

    private void updateSelectedCategory(String selectedStringValue, int position) {
        // Choosing "All categories" clears the category. Otherwise position - 1 indexes
        // mCategories, which was filled when this same dialog was built.
        if (selectedStringValue.equals(getString(R.string.all_categories_hint))) {
            mClassesViewModel.updateCategory(null);
        } else {
            EventCategory selectedCategory = mCategories.get(position - 1);
            mClassesViewModel.updateCategory(selectedCategory);
            // If an instructor is already chosen and does not teach the new category, the
            // instructor filter is cleared so the two choices cannot contradict each other.
            // Instructors with null category data are left as they are.
            if (mClassesViewModel.getInstructor().getValue() != null) {
                List<Instructor> instructors = AppAdapter.database().instructorDao().getAllSync();
                Instructor selectedInstructor = null;
                for (Instructor instructor : instructors) {
                    if (instructor.getId() == mClassesViewModel.getInstructor().getValue()) {
                        selectedInstructor = instructor;
                        break;
                    }
                }
                if (selectedInstructor != null &&
                        selectedInstructor.getCategories() != null &&
                        selectedInstructor.getCategories().getClasses() != null &&
                        !selectedInstructor.getCategories().getClasses().contains(selectedCategory.getId())) {
                    mClassesViewModel.updateInstructor(null);
                    binding.editTextClassesInstructor.setText(getString(R.string.programs_all_instructors_hint));
                }
            }
        }
    }

    private void updateSelectedInstructor(String selectedStringValue) {
        // The tapped full name is matched against the local instructor table. The first instructor
        // with that name wins, and if none matches, the stored instructor is left unchanged.
        if (selectedStringValue.equals(getString(R.string.programs_all_instructors_hint))) {
            mClassesViewModel.updateInstructor(null);
        } else {
            List<Instructor> instructors = AppAdapter.database().instructorDao().getAllSync();
            if (instructors != null && !instructors.isEmpty()) {
                for (Instructor instructor : instructors) {
                    if (selectedStringValue.equals(instructor.getFullName())) {
                        mClassesViewModel.updateInstructor(instructor.getId());
                        break;
                    }
                }
            }
        }
    }

    private void updateSelectedClass(String selectedStringValue, int pos) {
        // A single chosen class is stored as a one-element list. "All classes" clears the class
        // filter with null.
        if (selectedStringValue.equals(getString(R.string.classes_all_classes_text))) {
            mClassesViewModel.updateClasses(null);
        } else {
            List<com.selrovio.mobileapp.data.Class> selectedClasses = new ArrayList<>();
            com.selrovio.mobileapp.data.Class selectedClass = mClasses.get(pos - 1);
            selectedClasses.add(selectedClass);
            mClassesViewModel.updateClasses(selectedClasses);
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        mStartCalendar.set(year, monthOfYear, dayOfMonth);
        updateDate();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_search_classes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classes_search;
    }
}
