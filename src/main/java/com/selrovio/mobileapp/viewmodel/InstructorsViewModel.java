/*
 * Serves two independent requests through InstructorsRepository: the instructor list and one
 * instructor's details. Each request has a fixed MediatorLiveData that screens observe and a field
 * holding the request currently feeding it. Every new call swaps that request out, so only the
 * latest answer is forwarded.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Instructor;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.repository.InstructorsRepository;

import java.util.List;

/**
 * The club's instructors (for the search filters) and the details of the instructor opened from
 * a class or program.
 */
public class InstructorsViewModel extends ViewModel {

    private final InstructorsRepository mRepository = new InstructorsRepository();
    private final MediatorLiveData<Resource<List<Instructor>>> mInstructorsLiveData = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<InstructorInfo>> mInstructorInfoLiveData = new MediatorLiveData<>();
    /**
     * The requests currently feeding the two mediators; each is null before its first call.
     */
    private LiveData<Resource<List<Instructor>>> mInstructorsSource;
    private LiveData<Resource<InstructorInfo>> mInstructorInfoSource;

    public MediatorLiveData<Resource<List<Instructor>>> getInstructorsLiveData() {
        return mInstructorsLiveData;
    }

    public MediatorLiveData<Resource<InstructorInfo>> getInstructorInfoLiveData() {
        return mInstructorInfoLiveData;
    }

    public void getAllInstructors(String token) {
        // Detaching the old list request first stops its later emissions from replacing the newer
        // result.
        if (mInstructorsSource != null) {
            mInstructorsLiveData.removeSource(mInstructorsSource);
        }
        mInstructorsSource = mRepository.loadInstructors(token);
        mInstructorsLiveData.addSource(mInstructorsSource, mInstructorsLiveData::setValue);
    }

    /**
     * eventId is the class or program the instructor was opened from.
     */
    public void getInstructorInfo(String token, Integer instructorId, Integer eventId) {
        // Same swap for details: opening another instructor drops the previous request, so an
        // older answer cannot show for the new instructor.
        if (mInstructorInfoSource != null) {
            mInstructorInfoLiveData.removeSource(mInstructorInfoSource);
        }
        mInstructorInfoSource = mRepository.loadInstructorInfo(token, instructorId, eventId);
        mInstructorInfoLiveData.addSource(mInstructorInfoSource, mInstructorInfoLiveData::setValue);
    }
}
