/*
 * A ViewModel that holds what the program screens share: the search filters, the results, the
 * program that is open, the chosen participants and the sign-up calls. Screens set the filters
 * through the setters. searchPrograms reads the category and age, asks the repository and narrows
 * the answer to the chosen locations and program before passing it on. Most loads follow one
 * pattern: drop the repository LiveData that the matching mediator is watching, then watch the new
 * one, so only the latest call feeds the result. getProgramParticipants and registerForProgram
 * attach a new source on each call and remove none.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Checkout;
import com.selrovio.mobileapp.data.EventCategory;
import com.selrovio.mobileapp.data.EventParticipant;
import com.selrovio.mobileapp.data.EventParticipants;
import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.Program;
import com.selrovio.mobileapp.data.ProgramClassList;
import com.selrovio.mobileapp.data.ProgramInfo;
import com.selrovio.mobileapp.data.ProgramSearched;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.response.BaseResponse;
import com.selrovio.mobileapp.data.response.CheckoutResponse;
import com.selrovio.mobileapp.data.response.EventParticipantResponse;
import com.selrovio.mobileapp.data.response.ProgramSearchResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.repository.CheckoutRepository;
import com.selrovio.mobileapp.repository.ProgramsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Programs as their screens share them: the search filters (locations, category, instructor,
 * age, program), the search results, the program opened (with its participants, meetings and
 * checkout), the participants chosen for sign-up, and the registration.
 */
public class ProgramsViewModel extends ViewModel {

    /**
     * Each ViewModel instance creates its own repositories, so they last as long as the ViewModel
     * does.
     */
    private final ProgramsRepository mProgramsRepository = new ProgramsRepository();
    private final CheckoutRepository mCheckoutRepository = new CheckoutRepository();

    private final MutableLiveData<List<Location>> mChosenLocations = new MutableLiveData<>();
    private final MutableLiveData<EventCategory> mChosenCategory = new MutableLiveData<>();
    private final MutableLiveData<Instructor> mChosenInstructor = new MutableLiveData<>();
    private final MutableLiveData<String> mChosenAge = new MutableLiveData<>();
    private final MutableLiveData<Program> mChosenProgram = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mIsFromLocationChoose = new MutableLiveData<>();
    private final MutableLiveData<List<ProgramSearched>> mSearchResult = new MutableLiveData<>();
    private final MutableLiveData<ProgramInfo> mDeepLinkProgramInfo = new MutableLiveData<>();
    private final MutableLiveData<Integer> mAvailableSpots = new MutableLiveData<>();
    private final MutableLiveData<List<EventParticipant>> mChosenParticipants = new MutableLiveData<>();
    private final MutableLiveData<EventParticipants> mEventParticipants = new MutableLiveData<>();
    private final MutableLiveData<Checkout> mCheckoutValue = new MutableLiveData<>();
    /**
     * These mediators only forward repository LiveData. The screens observe them, and they stay
     * the same objects while the sources behind them are swapped.
     */
    private final MediatorLiveData<Resource<List<Program>>> mProgramsFilterData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ProgramSearchResponse>> mProgramsSearchData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ProgramInfo>> mChosenSearchedProgram = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<EventParticipantResponse>> mProgramParticipantsData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<ProgramClassList>> mProgramClassListData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<CheckoutResponse>> mCheckoutData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<BaseResponse>> mProgramRegisterData = new MediatorLiveData<>();
    /**
     * These hold the source each mediator is watching now. The next call of the same load removes
     * that source first, so an earlier answer that arrives late can't overwrite a newer one.
     */
    private LiveData<Resource<List<Program>>> mFilterSource;
    private LiveData<Resource<ProgramInfo>> mProgramInfoSource;
    private LiveData<Resource<ProgramClassList>> mProgramClassListSource;
    private LiveData<Resource<ProgramSearchResponse>> mSearchSource;
    private LiveData<Resource<CheckoutResponse>> mCheckoutSource;

    // ---- search filters ----

    public MutableLiveData<List<Location>> getChosenLocations() {
        return mChosenLocations;
    }

    public void setChosenLocations(List<Location> locations) {
        mChosenLocations.setValue(locations);
    }

    public MutableLiveData<EventCategory> getChosenCategory() {
        return mChosenCategory;
    }

    public void setChosenCategory(EventCategory category) {
        mChosenCategory.setValue(category);
    }

    public MutableLiveData<Instructor> getChosenInstructor() {
        return mChosenInstructor;
    }

    public void setChosenInstructor(Instructor instructor) {
        mChosenInstructor.setValue(instructor);
    }

    /**
     * The age as picked: a number, or the "all ages" text.
     */
    public MutableLiveData<String> getChosenAge() {
        return mChosenAge;
    }

    public void setChosenAge(String age) {
        mChosenAge.setValue(age);
    }

    public MutableLiveData<Program> getChosenProgram() {
        return mChosenProgram;
    }

    public void setChosenProgram(Program program) {
        mChosenProgram.setValue(program);
    }

    /**
     * True while the search screen's locations come from the location chooser.
     */
    public MutableLiveData<Boolean> getIsFromLocationChoose() {
        return mIsFromLocationChoose;
    }

    /**
     * Clears the category, instructor, age, program and the program list of the filters.
     */
    public void resetFields() {
        // The chosen locations and mIsFromLocationChoose are kept. Observers of
        // getProgramsFilterData receive a null Resource here and must handle it.
        mChosenCategory.setValue(null);
        mChosenInstructor.setValue(null);
        mChosenAge.setValue(null);
        mChosenProgram.setValue(null);
        mProgramsFilterData.setValue(null);
    }

    public MediatorLiveData<Resource<List<Program>>> getProgramsFilterData() {
        return mProgramsFilterData;
    }

    /**
     * The programs offered at a location and/or in a category, for the program picker.
     */
    public void filterPrograms(String token, Integer locationId, Integer categoryId) {
        if (mFilterSource != null) {
            mProgramsFilterData.removeSource(mFilterSource);
        }
        // The repository takes the category before the location, which is the reverse of this
        // method's parameter order.
        mFilterSource = mProgramsRepository.getPrograms(token, categoryId, locationId);
        mProgramsFilterData.addSource(mFilterSource, mProgramsFilterData::setValue);
    }

    // ---- search ----

    public MediatorLiveData<Resource<ProgramSearchResponse>> getProgramsSearchData() {
        return mProgramsSearchData;
    }

    public MutableLiveData<List<ProgramSearched>> getSearchResult() {
        return mSearchResult;
    }

    /**
     * Searches by the chosen category and age; the answer is narrowed to the chosen locations and
     * program (the search call takes neither) and arrives on getProgramsSearchData.
     */
    public void searchPrograms() {
        EventCategory category = mChosenCategory.getValue();
        Integer age = null;
        try {
            // The text is trimmed and then parsed, so " 12 " gives 12. Any text that isn't a
            // number, such as the "all ages" label, throws, and age stays null, which sends no age
            // to the search. A null choice also gives null.
            age = mChosenAge.getValue() == null ? null : Integer.valueOf(mChosenAge.getValue().trim());
        } catch (NumberFormatException e) {
            // "all ages"
        }
        if (mSearchSource != null) {
            mProgramsSearchData.removeSource(mSearchSource);
        }
        // The same age fills two argument positions, so a pick of 12 is sent as 12 and 12.
        LiveData<Resource<ProgramSearchResponse>> source = mProgramsRepository.searchPrograms(AppAdapter.prefs().getToken(),
                category == null ? null : category.getId(), age, age, null);
        // The source is stored before it is attached, so the next search can remove it.
        mSearchSource = source;
        mProgramsSearchData.addSource(source, resource -> {
            // A null resource, or one without data, such as a loading or error state, is passed on
            // unchanged.
            if (resource != null && resource.data != null) {
                // The narrowing runs when the answer arrives, not when the call is made. It uses
                // the locations and program chosen at that moment and replaces the list inside the
                // response object.
                resource.data.setData(chosenOnly(resource.data.getData()));
            }
            mProgramsSearchData.setValue(resource);
        });
    }

    // ---- the program opened ----

    public MutableLiveData<ProgramInfo> getDeepLinkProgramInfo() {
        return mDeepLinkProgramInfo;
    }

    public MediatorLiveData<Resource<ProgramInfo>> getChosenSearchedProgram() {
        return mChosenSearchedProgram;
    }

    public void setChosenSearchedProgram(Resource<ProgramInfo> program) {
        mChosenSearchedProgram.setValue(program);
    }

    /**
     * Loads the program's details into getChosenSearchedProgram.
     */
    public void getProgramInfo(String token, Integer programId) {
        if (mProgramInfoSource != null) {
            mChosenSearchedProgram.removeSource(mProgramInfoSource);
        }
        mProgramInfoSource = mProgramsRepository.getProgramInfo(token, programId);
        mChosenSearchedProgram.addSource(mProgramInfoSource, mChosenSearchedProgram::setValue);
    }

    public MediatorLiveData<Resource<EventParticipantResponse>> getProgramParticipantsData() {
        return mProgramParticipantsData;
    }

    public void getProgramParticipants(String token, Integer programId) {
        // Unlike the loads that swap their source, this one removes no earlier source.
        mProgramParticipantsData.addSource(mProgramsRepository.getProgramParticipants(token, programId),
                mProgramParticipantsData::setValue);
    }

    public MutableLiveData<EventParticipants> getEventParticipants() {
        return mEventParticipants;
    }

    public MediatorLiveData<Resource<ProgramClassList>> getProgramClassListData() {
        return mProgramClassListData;
    }

    /**
     * The program's meetings.
     */
    public void getProgramClassList(String token, Integer programId) {
        if (mProgramClassListSource != null) {
            mProgramClassListData.removeSource(mProgramClassListSource);
        }
        mProgramClassListSource = mProgramsRepository.getProgramClassList(token, programId);
        mProgramClassListData.addSource(mProgramClassListSource, mProgramClassListData::setValue);
    }

    /**
     * Free spots of the program (Constants.UNLIMITED_AVAILABLE_SPOTS_VALUE for no limit).
     */
    public MutableLiveData<Integer> getAvailableSpots() {
        return mAvailableSpots;
    }

    // ---- sign-up ----

    public MutableLiveData<List<EventParticipant>> getChosenParticipants() {
        return mChosenParticipants;
    }

    public MediatorLiveData<Resource<CheckoutResponse>> getCheckoutData() {
        return mCheckoutData;
    }

    public MutableLiveData<Checkout> getCheckoutValue() {
        return mCheckoutValue;
    }

    /**
     * Prices of program programId for the given profiles; the answer arrives on getCheckoutData.
     */
    public void getProgramCheckout(String token, List<Integer> profileIds, Integer programId) {
        if (mCheckoutSource != null) {
            mCheckoutData.removeSource(mCheckoutSource);
        }
        // The program id goes as text, so 42 becomes "42". The repository call's third argument is
        // always null here.
        mCheckoutSource = mCheckoutRepository.getProgramCheckout("" + programId, profileIds, null);
        mCheckoutData.addSource(mCheckoutSource, mCheckoutData::setValue);
    }

    public MediatorLiveData<Resource<BaseResponse>> getProgramRegisterData() {
        return mProgramRegisterData;
    }

    /**
     * Signs userIds up for program programId, paid as paymentType says (house charge, a saved card
     * paymentMethodId, a Shift4 card, Google Pay deviceData or a CardConnect token; null when
     * nothing is due).
     */
    public void registerForProgram(String token, Integer programId, List<Integer> userIds, String paymentType,
                                   Integer paymentMethodId, String shift4Id, String deviceData, String cardConnectToken) {
        // Each sign-up attaches its own source, and none is removed.
        mProgramRegisterData.addSource(mProgramsRepository.registerForProgram(token, programId, userIds, paymentType,
                paymentMethodId, shift4Id, deviceData, cardConnectToken), mProgramRegisterData::setValue);
    }

    /**
     * Keeps a searched program only if its location is one of the chosen locations and its item id
     * is the chosen program's id. A missing choice lets everything through on that test. For
     * example, with locations 3 and 5 chosen and no program chosen, programs at locations 3 and 5
     * are kept and one at location 7 is dropped. A null list gives null, and an empty list gives
     * an empty list.
     */
    private List<ProgramSearched> chosenOnly(List<ProgramSearched> programs) {
        if (programs == null) {
            return null;
        }
        List<Location> locations = mChosenLocations.getValue();
        Program program = mChosenProgram.getValue();
        List<ProgramSearched> result = new ArrayList<>();
        for (ProgramSearched searched : programs) {
            // With no locations chosen, every program passes. The loop below stops at the first
            // chosen location that matches.
            boolean atLocation = locations == null || locations.isEmpty();
            for (int i = 0; !atLocation && i < locations.size(); i++) {
                // A program without a location id never matches a non-empty location choice.
                atLocation = searched.getLocationId() != null && locations.get(i).getId() == searched.getLocationId();
            }
            // Once a program is chosen, results without an item id are dropped.
            boolean isProgram = program == null || (searched.getItemId() != null && program.getId() == searched.getItemId());
            if (atLocation && isProgram) {
                result.add(searched);
            }
        }
        return result;
    }
}
