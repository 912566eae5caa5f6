/*
 * Holds the bill screens' shared state and turns repository requests into LiveData the screens
 * observe. Each request method swaps its mediator's single source: it detaches the previous
 * repository LiveData, asks the repository again and forwards every emission, so only the latest
 * request reaches observers. Statement requests go through requestMonth, which turns a date into
 * the first and last day of its month, and statementOf, which unwraps the response body into a
 * Statement. setDate has to be called before requestStatement to load a month other than the
 * current one; the reset methods detach sources and publish null.
 */
package com.selrovio.mobileapp.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.UserBalance;
import com.selrovio.mobileapp.data.billing.Statement;
import com.selrovio.mobileapp.data.billing.StatementItem;
import com.selrovio.mobileapp.data.response.StatementResponse;
import com.selrovio.mobileapp.repository.StatementRepository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Balance and statements of the selected profile shared by the bill screens: the current
 * month's statement, the months that have one, one month's account activity, the chosen line and
 * the combined/individual choice.
 */
public class StatementViewModel extends ViewModel {

    /**
     * Month keys parse to the first day of that month at midnight in the default time zone.
     */
    private static final SimpleDateFormat MONTH_FORMAT = new SimpleDateFormat("yyyy-MM", Locale.ENGLISH);
    /**
     * Used only to format the start and end days sent to the repository.
     */
    private static final SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    private final StatementRepository mRepository = new StatementRepository();
    private final MutableLiveData<String> mType = new MutableLiveData<>();
    private final MutableLiveData<List<Date>> mDates = new MutableLiveData<>();
    private final MutableLiveData<StatementItem> mSelectedStatementItem = new MutableLiveData<>();
    private final MediatorLiveData<Resource<UserBalance>> mUserBalance = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<Statement>> mUserStatement = new MediatorLiveData<>();
    private final MediatorLiveData<Resource<Statement>> mUserStatementByDate = new MediatorLiveData<>();
    private LiveData<Resource<UserBalance>> mBalanceSource;
    private LiveData<Resource<StatementResponse>> mStatementSource;
    private LiveData<Resource<StatementResponse>> mStatementByDateSource;
    /**
     * Defaults to the moment the view model is created, so requestStatement without setDate loads
     * the current month.
     */
    private Date mDate = new Date();

    public void setDate(Date date) {
        mDate = date;
    }

    /**
     * "combined" or "individual" (ApiPath.STATEMENT_TYPE): which balance the screens show.
     */
    public MutableLiveData<String> getType() {
        return mType;
    }

    public void setType(String type) {
        mType.setValue(type);
    }

    public LiveData<Resource<UserBalance>> getUserBalance() {
        return mUserBalance;
    }

    public LiveData<Resource<Statement>> getUserStatement() {
        return mUserStatement;
    }

    public LiveData<Resource<Statement>> getUserStatementByDate() {
        return mUserStatementByDate;
    }

    public MutableLiveData<List<Date>> getDates() {
        return mDates;
    }

    public void setDates(List<Date> dates) {
        mDates.setValue(dates);
    }

    public MutableLiveData<StatementItem> getSelectedStatementItem() {
        return mSelectedStatementItem;
    }

    public void setSelectedStatementItem(StatementItem item) {
        mSelectedStatementItem.setValue(item);
    }

    /**
     * The statement months ("yyyy-MM") as dates; unreadable entries are left out.
     */
    public List<Date> createMonthList(List<String> months) {
        List<Date> dates = new ArrayList<>();
        // A null list gives an empty result rather than null.
        if (months != null) {
            for (String month : months) {
                try {
                    // A rejected entry is dropped instead of ending the loop, so the result can be
                    // shorter than the input.
                    dates.add(MONTH_FORMAT.parse(month));
                } catch (ParseException | NullPointerException e) {
                    // skipped
                }
            }
        }
        return dates;
    }

    public void requestUserBalance() {
        // Detaching the old source first keeps an earlier, slower request from overwriting the
        // newer result.
        if (mBalanceSource != null) {
            mUserBalance.removeSource(mBalanceSource);
        }
        mBalanceSource = mRepository.getUserBalance();
        // Every emission of the repository LiveData, loading and error states included, is passed
        // on unchanged.
        mUserBalance.addSource(mBalanceSource, mUserBalance::setValue);
    }

    /**
     * The statement of the month of the date set with setDate.
     */
    public void requestStatement() {
        if (mStatementSource != null) {
            mUserStatement.removeSource(mStatementSource);
        }
        mStatementSource = requestMonth(mDate);
        // Observers receive a Resource of Statement carrying the same status as the response
        // resource.
        mUserStatement.addSource(mStatementSource, resource -> mUserStatement.setValue(statementOf(resource)));
    }

    /**
     * The statement of one month, given as "yyyy-MM". The server answers for the selected profile;
     * the combined/individual type only chooses which balance the screens show.
     */
    public void requestStatementForDate(String month, String type) {
        Date date;
        try {
            date = MONTH_FORMAT.parse(month);
        } catch (ParseException e) {
            // A month that cannot be parsed is reported as an error at once, and no request is
            // made.
            mUserStatementByDate.setValue(Resource.error(e.getMessage()));
            return;
        }
        if (mStatementByDateSource != null) {
            mUserStatementByDate.removeSource(mStatementByDateSource);
        }
        // The month's time of day does not matter, since requestMonth formats only the date.
        mStatementByDateSource = requestMonth(date);
        mUserStatementByDate.addSource(mStatementByDateSource, resource -> mUserStatementByDate.setValue(statementOf(resource)));
    }

    public void resetStatementByDate() {
        if (mStatementByDateSource != null) {
            mUserStatementByDate.removeSource(mStatementByDateSource);
            mStatementByDateSource = null;
        }
        // Publishing null lets observers clear the per-month view; the mediator has no source
        // until the next request.
        mUserStatementByDate.setValue(null);
    }

    /**
     * Forgets the loaded balance and statement, so a new screen does not show them.
     */
    public void resetValues() {
        if (mBalanceSource != null) {
            mUserBalance.removeSource(mBalanceSource);
            mBalanceSource = null;
        }
        if (mStatementSource != null) {
            mUserStatement.removeSource(mStatementSource);
            mStatementSource = null;
        }
        // The by-date statement is left as it is; resetStatementByDate clears that one.
        mUserBalance.setValue(null);
        mUserStatement.setValue(null);
    }

    private LiveData<Resource<StatementResponse>> requestMonth(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Day 1 gives the start; getActualMaximum then gives the last day of that month and year,
        // for example 30 for a 30-day month or 28 or 29 for February, so both bounds fall in the
        // same month.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        String start = DAY_FORMAT.format(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return mRepository.getUserStatement(start, DAY_FORMAT.format(calendar.getTime()));
    }

    private static Resource<Statement> statementOf(Resource<StatementResponse> resource) {
        // A null resource stays null, and a response without a body gives null data while keeping
        // the original status, error message, progress message and code.
        return resource == null ? null : new Resource<>(resource.status,
                resource.data == null ? null : resource.data.getData(),
                resource.errorMessage, resource.progressMessage, resource.code);
    }
}
