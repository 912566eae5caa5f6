/*
 * Runs a search form for programs, where the user picks locations, a category, an instructor, an
 * age and a program, and then opens a results list built from the chosen texts. The selections
 * live in a ProgramsViewModel taken from the activity, so they outlast this fragment while the
 * location picker is open. Observers registered in onPrepare copy each selection into its text
 * field and re-run the program query when the locations or the category change. Each picker opens
 * one list dialog, and its callback writes the choice back to the view model rather than to the
 * field. The submit button checks that location and category are set by comparing field text with
 * the hint strings.
 */
package com.selrovio.mobileapp.ui.fragments.programs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentProgramsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.viewmodel.EventCategoriesViewModel;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;
import com.selrovio.mobileapp.viewmodel.ProgramsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProgramsSearchFragment extends BaseToolbarFragment<FragmentProgramsBinding> {

    /**
     * Scoped to the activity (see onPrepare), so selections survive replacing this fragment;
     * onDestroy resets it unless a search was submitted.
     */
    private ProgramsViewModel mProgramsViewModel;
    /**
     * Holds at most one open dialog; initDialog cancels the previous one if it is still showing.
     */
    private MaterialDialog mMaterialDialog;
    /**
     * Both flags come from the arguments and are false without them; they decide whether setupView
     * resets the form and whether a location or category change clears the program field.
     */
    private boolean isFromLocationDetails;
    private boolean isFromProgramsSearchList;

    /**
     * Caches used by the find* methods to map a picked dialog text back to its object; instructors
     * and categories are filled when their picker opens, programs when a query succeeds.
     */
    private List<Instructor> mInstructors;
    private List<EventCategory> mCategories;
    private List<Program> mPrograms;
    private List<Location> mLocations;

    /**
     * Category filter for the program query; null while no category is chosen.
     */
    private Integer mCategoryId;
    /**
     * True while a program query is pending, which keeps the program picker closed so it cannot
     * show a stale list; cleared only when a successful result arrives.
     */
    private boolean isProgramsSearching;
    /**
     * Set on submit so onDestroy keeps the selections for the results screen.
     */
    private boolean isSearchClicked;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_programs;
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        if (getArguments() != null) {
            isFromLocationDetails = getArguments().getBoolean("KEY_IS_FROM_LOCATION_DETAILS_SCREEN");
            isFromProgramsSearchList = getArguments().getBoolean("KEY_IS_FROM_PROGRAMS_SEARCH_LIST_SCREEN");
        }
        mProgramsViewModel = ViewModelProviders.of(getBaseActivity()).get(ProgramsViewModel.class);
        // Each observe call adds a new lambda, so old observers are removed first to avoid
        // duplicate callbacks when onPrepare runs again.
        mProgramsViewModel.getChosenLocations().removeObservers(this);
        mProgramsViewModel.getChosenLocations().observe(this, locations -> {
            // A null or empty choice shows the hint in the inactive colour and drops the cached
            // locations; one location shows its title, and several show a generic text.
            if (locations == null || locations.isEmpty()) {
                binding.editTextProgramsLocation.setText(R.string.programs_select_location_hint);
                binding.editTextProgramsLocation.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                mLocations = null;
            } else {
                binding.textInputProgramsLocationLayout.setError(null);
                if (locations.size() == 1) {
                    binding.editTextProgramsLocation.setText(locations.get(0).getTitle());
                } else {
                    binding.editTextProgramsLocation.setText(R.string.programs_screen_multiple_locations);
                }
                binding.editTextProgramsLocation.setTextColor(AppAdapter.resources().getColor(R.color.black));
                mLocations = locations;
            }
            // Unless the user arrived from the search list, a location change sets the program
            // field back to the all-programs text, because the program list is about to be
            // reloaded.
            if (!isFromProgramsSearchList) {
                binding.editTextProgramsProgram.setText(getString(R.string.programs_all_programs_hint));
            }
            filterPrograms();
        });
        getInstructors();
        getCategories();
        mProgramsViewModel.getProgramsFilterData().removeObservers(this);
        mProgramsViewModel.getProgramsFilterData().observe(this, listResource -> {
            // Only a successful, non-null result replaces the cache; loading or error emissions
            // leave the previous list and keep the picker blocked. Sorting uses Program's natural
            // ordering.
            if (listResource != null && listResource.status == Status.SUCCESS && listResource.data != null) {
                isProgramsSearching = false;
                mPrograms = listResource.data;
                Collections.sort(mPrograms);
            }
        });
        mProgramsViewModel.getChosenCategory().removeObservers(this);
        mProgramsViewModel.getChosenCategory().observe(this, category -> {
            // Choosing a category shows it, clears its error, re-queries programs, and outside the
            // search-list flow empties the stored result and the chosen program.
            if (category != null) {
                binding.editTextProgramsCategory.setText(category.getName());
                binding.editTextProgramsCategory.setTextColor(AppAdapter.resources().getColor(R.color.black));
                mCategoryId = category.getId();
                binding.textInputProgramsCategoryLayout.setError(null);
                filterPrograms();
                if (!isFromProgramsSearchList) {
                    binding.editTextProgramsProgram.setText(getString(R.string.programs_all_programs_hint));
                    mProgramsViewModel.getProgramsFilterData().setValue(null);
                    mProgramsViewModel.getChosenProgram().setValue(null);
                }
            } else {
                binding.editTextProgramsCategory.setText(getString(R.string.programs_select_category_hint));
                binding.editTextProgramsCategory.setTextColor(AppAdapter.resources().getColor(R.color.inactive));
                mCategoryId = null;
            }
        });
        mProgramsViewModel.getChosenInstructor().removeObservers(this);
        mProgramsViewModel.getChosenInstructor().observe(this, instructor -> {
            if (instructor != null) {
                binding.editTextProgramsInstructor.setText(instructor.getFullName());
            } else {
                binding.editTextProgramsInstructor.setText(getString(R.string.programs_all_instructors_hint));
            }
        });
        mProgramsViewModel.getChosenAge().removeObservers(this);
        mProgramsViewModel.getChosenAge().observe(this, age -> {
            // A null age is ignored, so the field keeps its previous text.
            if (age != null) {
                binding.editTextProgramsAge.setText(age);
            }
        });
        mProgramsViewModel.getChosenProgram().removeObservers(this);
        mProgramsViewModel.getChosenProgram().observe(this, program -> {
            if (program != null) {
                binding.editTextProgramsProgram.setText(program.getName());
            } else {
                binding.editTextProgramsProgram.setText(getString(R.string.programs_all_programs_hint));
            }
        });
    }

    @Override
    protected void setupView() {
        super.setupView();
        // With exactly one location, the location row is hidden and every stored location becomes
        // the choice automatically; post queues the visibility change on the view's message queue.
        if (AppAdapter.prefs().getLocationsCount() == 1) {
            binding.textViewProgramsLocationHint.post(() -> binding.textViewProgramsLocationHint.setVisibility(View.GONE));
            binding.frameLayoutProgramsLocationLayout.post(() -> binding.frameLayoutProgramsLocationLayout.setVisibility(View.GONE));
            AppAdapter.database().locationDao().getAll().observe(this, locations -> {
                if (locations != null && !locations.isEmpty()) {
                    mLocations = locations;
                    mProgramsViewModel.setChosenLocations(mLocations);
                }
            });
        }
        // The form is reset on a fresh entry: not from the search list, not from location details,
        // and not back from choosing a location, where a null flag counts as false.
        if (!isFromProgramsSearchList && !isFromLocationDetails &&
                (mProgramsViewModel.getIsFromLocationChoose().getValue() == null ||
                        !mProgramsViewModel.getIsFromLocationChoose().getValue())) {
            resetFields();
        }
        // This pref forces one reset (not of the club that location details just chose) and is
        // then cleared, so the next visit behaves normally.
        if (AppAdapter.prefs().isRestProgram()) {
            if (!isFromLocationDetails) {
                resetFields();
            }
            AppAdapter.prefs().resetProgram(false);
        }
        List<Location> selectedLocations = mProgramsViewModel.getChosenLocations().getValue();
        // Favorite locations are a fallback used only when no choice is stored yet (an empty
        // choice means all clubs). With no favorites, programs are loaded with no location and no
        // category filter.
        if (AppAdapter.prefs().isFavoritesEnabled() && selectedLocations == null) {
            ViewModelProviders.of(this).get(FavoritesViewModel.class).parseFavoriteLocations().removeObservers(this);
            // Non-empty favorites become the chosen locations, which fires the location observer
            // and its query; otherwise programs are queried with no filters.
            ViewModelProviders.of(this).get(FavoritesViewModel.class).parseFavoriteLocations().observe(this, locations -> {
                if (locations != null && !locations.isEmpty()) {
                    mProgramsViewModel.setChosenLocations(locations);
                } else {
                    mProgramsViewModel.filterPrograms(AppAdapter.prefs().getToken(), null, null);
                }
            });
            // Pushes the selected profile's favorite-location rows into FavoritesViewModel; null
            // emissions are skipped.
            AppAdapter.database().favoriteLocationDao().getFavoriteLocations(
                    AppAdapter.prefs().getSelectedProfileId()).removeObservers(this);
            AppAdapter.database().favoriteLocationDao().getFavoriteLocations(
                    AppAdapter.prefs().getSelectedProfileId()).observe(this, list -> {
                if (list != null) {
                    ViewModelProviders.of(this).get(FavoritesViewModel.class).getFavoriteLocations().setValue(list);
                }
            });
        }
        binding.viewClickProgramsLocation.setOnClickListener(view -> {
            // Marks a query as pending before leaving, so the program picker stays closed until
            // results for the new locations arrive.
            isProgramsSearching = true;
            KeyboardUtil.hideKeyboard(getActivity());
            Bundle data = new Bundle();
            data.putBoolean("KEY_REDIRECTED_FROM_PROGRAMS", true);
            replaceFragment(LocationsListFragment.class.getName(), data, true);
        });
        binding.viewClickProgramsCategory.setOnClickListener(view -> {
            // Categories are read from the local database on click and cached so findCategory can
            // resolve the picked name; with none stored, no dialog opens.
            List<EventCategory> categories = AppAdapter.database().categoryDao().getAllSync();
            if (categories != null && !categories.isEmpty()) {
                mCategories = categories;
                ArrayList<String> categoriesList = new ArrayList<>();
                for (EventCategory category : categories) {
                    categoriesList.add(category.getName());
                }
                initDialog(getString(R.string.programs_select_category_hint), categoriesList, binding.editTextProgramsCategory);
            }
        });
        binding.viewClickProgramsInstructor.setOnClickListener(view -> {
            // Only instructors matching the chosen category are listed, but the picked name is
            // resolved against the full cached list. The leading all-instructors entry gives a
            // null choice unless an instructor has that exact name.
            List<Instructor> instructors = AppAdapter.database().instructorDao().getAllSync();
            if (instructors != null && !instructors.isEmpty()) {
                mInstructors = instructors;
                List<Instructor> filteredInstructors = filterInstructors(instructors);
                ArrayList<String> instructorsList = new ArrayList<>();
                for (Instructor instructor : filteredInstructors) {
                    instructorsList.add(instructor.getFullName());
                }
                instructorsList.add(0, getString(R.string.programs_all_instructors_hint));
                initDialog(getString(R.string.programs_select_instructor_hint), instructorsList, binding.editTextProgramsInstructor);
            }
        });
        binding.viewClickProgramsAge.setOnClickListener(view -> {
            // Ages 0 to 99 follow the all-ages entry, so dialog index 1 is "0". Picking all-ages
            // stores the hint text, which goToSearchResults then leaves out.
            ArrayList<String> ageList = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                ageList.add(String.valueOf(i));
            }
            ageList.add(0, getString(R.string.programs_all_ages_hint));
            initDialog(getString(R.string.programs_select_age_hint), ageList, binding.editTextProgramsAge);
        });
        binding.viewClickProgramsProgram.setOnClickListener(view -> {
            // Opens only when a result is cached and no query is pending; the all-programs entry
            // is placed first.
            if (!isProgramsSearching && mPrograms != null) {
                ArrayList<String> programsList = new ArrayList<>();
                for (Program program : mPrograms) {
                    programsList.add(program.getName());
                }
                programsList.add(0, getString(R.string.programs_all_programs_hint));
                initDialog(getString(R.string.programs_select_program_hint), programsList, binding.editTextProgramsProgram);
            }
        });
        binding.buttonProgramsSend.setOnClickListener(view -> {
            if (isFieldsFilled()) {
                // Clears any previous result so the results screen does not show it before its own
                // search completes.
                mProgramsViewModel.getSearchResult().setValue(null);
                goToSearchResults();
            }
        });
    }

    /**
     * The observer ignores the data and detaches once a non-loading state arrives; the instructor
     * picker reads from the local database instead.
     */
    private void getInstructors() {
        ViewModelProviders.of(this).get(InstructorsViewModel.class).getInstructorsLiveData().observe(this, instructorsList -> {
            if (instructorsList == null || instructorsList.status == Status.LOADING) {
                return;
            }
            ViewModelProviders.of(this).get(InstructorsViewModel.class).getInstructorsLiveData().removeObservers(this);
        });
        ViewModelProviders.of(this).get(InstructorsViewModel.class).
                getAllInstructors(AppAdapter.prefs().getToken());
    }

    /**
     * Same pattern as getInstructors: the observer detaches after loading ends, and the category
     * picker reads from the database.
     */
    private void getCategories() {
        ViewModelProviders.of(this).get(EventCategoriesViewModel.class).getCategoriesLiveData().observe(this, categories -> {
            if (categories == null || categories.status == Status.LOADING) {
                return;
            }
            ViewModelProviders.of(this).get(EventCategoriesViewModel.class).getCategoriesLiveData().removeObservers(this);
        });
        ViewModelProviders.of(this).get(EventCategoriesViewModel.class).
                getAllCategories(AppAdapter.prefs().getToken());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.reset_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuReset) {
            resetFields();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void resetFields() {
        // With a single location, the chosen locations are kept, since the hidden location row
        // offers no way to pick them again.
        if (AppAdapter.prefs().getLocationsCount() != 1) {
            mProgramsViewModel.getChosenLocations().setValue(null);
            if (mLocations != null) {
                mLocations.clear();
            }
        }
        // Also sets the button text back to its default.
        mProgramsViewModel.resetFields();
        binding.buttonProgramsSend.setText(getString(R.string.programs_show_programs));
    }

    private void initDialog(String title, List<String> data, EditText editTextToSet) {
        // The callback does not set the field text itself; it updates the view model, and the
        // matching observer in onPrepare writes the text. Cases are chosen by the target field's
        // id.
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.cancel();
        }
        mMaterialDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(data)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback((dialog, view, which, text) -> {
                    switch (editTextToSet.getId()) {
                        case R.id.editTextProgramsCategory:
                            // A category pick starts a new query, so the program picker is blocked
                            // until it returns; an instructor who does not teach the category is
                            // dropped.
                            isProgramsSearching = true;
                            EventCategory category = findCategory(text.toString());
                            mProgramsViewModel.setChosenCategory(category);
                            updateInstructorAccordingCategory(category);
                            break;
                        case R.id.editTextProgramsInstructor:
                            mProgramsViewModel.setChosenInstructor(findInstructor(text.toString()));
                            break;
                        case R.id.editTextProgramsAge:
                            mProgramsViewModel.setChosenAge(text.toString());
                            break;
                        case R.id.editTextProgramsProgram:
                            mProgramsViewModel.setChosenProgram(findProgram(text.toString()));
                            break;
                        default:
                            break;
                    }
                })
                .show();
    }

    private void updateInstructorAccordingCategory(EventCategory eventCategory) {
        // Keeps the instructor when they have no category data or list the new category. Example:
        // an instructor with program ids [3, 5] is cleared for category 4 and kept for category 5.
        Instructor currentInstructor = mProgramsViewModel.getChosenInstructor().getValue();
        if (currentInstructor != null && currentInstructor.getCategories() != null &&
                currentInstructor.getCategories().getPrograms() != null &&
                !currentInstructor.getCategories().getPrograms().contains(eventCategory.getId())) {
            mProgramsViewModel.setChosenInstructor(null);
        }
    }

    /**
     * Instructors with no program category ids are always left out; with no category chosen, all
     * the others pass. Example: for category 5, ids [3, 5] pass, [2] and [] do not.
     */
    private List<Instructor> filterInstructors(List<Instructor> instructors) {
        EventCategory category = mProgramsViewModel.getChosenCategory().getValue();
        List<Instructor> instructorList = new ArrayList<>();
        for (Instructor instructor : instructors) {
            if (instructor.getCategories() != null && instructor.getCategories().getPrograms() != null &&
                    !instructor.getCategories().getPrograms().isEmpty() &&
                    (category == null || instructor.getCategories().getPrograms().contains(category.getId()))) {
                instructorList.add(instructor);
            }
        }
        return instructorList;
    }

    /**
     * This and the two lookups below return the first exact, case-sensitive name match in cache
     * order, or null when the cache is empty or nothing matches.
     */
    private Instructor findInstructor(String name) {
        Instructor result = null;
        if (mInstructors != null && !mInstructors.isEmpty()) {
            for (Instructor instructor : mInstructors) {
                if (instructor.getFullName().equals(name)) {
                    result = instructor;
                    break;
                }
            }
        }
        return result;
    }

    private Program findProgram(String name) {
        Program result = null;
        if (mPrograms != null && !mPrograms.isEmpty()) {
            for (Program program : mPrograms) {
                if (program.getName().equals(name)) {
                    result = program;
                    break;
                }
            }
        }
        return result;
    }

    private EventCategory findCategory(String name) {
        EventCategory result = null;
        if (mCategories != null && !mCategories.isEmpty()) {
            for (EventCategory category : mCategories) {
                if (category.getName().equals(name)) {
                    result = category;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The query runs only with at least one filter, and only the first location's id is sent.
     * Example: locations A (id 7) and B (id 9) with category 2 give filterPrograms(token, 7, 2).
     */
    private void filterPrograms() {
        if ((mLocations != null && !mLocations.isEmpty()) || mCategoryId != null) {
            Integer locationId = null;
            if (mLocations != null && !mLocations.isEmpty() && mLocations.get(0) != null) {
                locationId = mLocations.get(0).getId();
            }
            mProgramsViewModel.filterPrograms(AppAdapter.prefs().getToken(), locationId, mCategoryId);
        }
    }

    /**
     * Checks every field before returning, so both errors can show at once. With a single
     * location, the location error is still shown but does not block the search.
     */
    private boolean isFieldsFilled() {
        boolean isFilled = true;
        if (binding.editTextProgramsLocation.getText().toString().equals(getString(R.string.programs_select_location_hint))) {
            binding.textInputProgramsLocationLayout.setError(getString(R.string.programs_screen_location_error));
            if (AppAdapter.prefs().getLocationsCount() != 1) {
                isFilled = false;
            }
        } else {
            binding.textInputProgramsLocationLayout.setError(null);
        }
        if (binding.editTextProgramsCategory.getText().toString().equals(getString(R.string.programs_select_category_hint))) {
            binding.textInputProgramsCategoryLayout.setError(getString(R.string.programs_screen_category_error));
            isFilled = false;
        } else {
            binding.textInputProgramsCategoryLayout.setError(null);
        }
        return isFilled;
    }

    private void goToSearchResults() {
        Bundle data = new Bundle();
        // Fields still showing an all-values hint are left out of the bundle; the category is
        // always included, since validation requires it.
        if (!binding.editTextProgramsProgram.getText().toString().equals(getString(R.string.programs_all_programs_hint))) {
            data.putString("KEY_PROGRAM_NAME", binding.editTextProgramsProgram.getText().toString());
        }
        if (!binding.editTextProgramsInstructor.getText().toString().equals(getString(R.string.programs_all_instructors_hint))) {
            data.putString("KEY_INSTRUCTOR_NAME", binding.editTextProgramsInstructor.getText().toString());
        }
        if (!binding.editTextProgramsAge.getText().toString().equals(getString(R.string.programs_all_ages_hint))) {
            data.putString("KEY_AGE", binding.editTextProgramsAge.getText().toString());
        }
        data.putString("KEY_CATEGORY_NAME", binding.editTextProgramsCategory.getText().toString());
        // Set before replacing the fragment so that onDestroy, which runs as a result, keeps the
        // selections.
        isSearchClicked = true;
        replaceFragment(ProgramsListFragment.class.getName(), data, false);
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.programs_search_screen_title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without a submitted search, the shared selections and the location-choose flag are
        // cleared, so the next visit meets the reset condition in setupView.
        if (!isSearchClicked) {
            mProgramsViewModel.resetFields();
            mProgramsViewModel.getIsFromLocationChoose().setValue(false);
        }
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_search_programs);
    }
}
