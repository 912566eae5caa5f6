/*
 * Turns typing in one attached EditText into participant search events. Text that starts with a
 * letter and has at least three characters is reported through TextChangeListener after a 500 ms
 * pause, on the main thread. Text that starts with a digit switches the field to phone input with
 * a length limit and is reformatted as it is typed, and a full 10- or 11-digit number is reported
 * at once. onTextChanged stores the edit's start, before and count values and the previous text,
 * and afterTextChanged reads them, so each edit relies on that call order. setEditText must run
 * first, and removeEditText resets the field and stops a pending search.
 */
package com.selrovio.mobileapp.views.textinput;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrovio.mobileapp.utils.TextUtil;

import java.util.Timer;
import java.util.TimerTask;

public class ParticipantSearchWatcher implements TextWatcher {

    /**
     * 14 and 15 are the lengths of the formatted numbers (555) 123-4567 and 1(555) 123-4567; 3 is
     * the shortest letter text that starts a search.
     */
    private static final int MIN_TEXT_CHARS = 3;
    private static final int MIN_PHONE_CHARS = 14;
    private static final int MIN_PHONE_FROM_ONE_CHARS = 15;
    private static final int DELAY = 500;


    /**
     * Carries Timer callbacks back to the main thread, since the Timer runs its tasks on its own
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());


    @Nullable
    private EditText mEditText;


    /**
     * Last untrimmed text seen by onTextChanged; a later call with equal text is ignored.
     */
    private String mPrevious;
    /**
     * Position data of the latest edit, read later by isPhone and the two formatting methods.
     */
    private int start, before, count;


    /**
     * Pending delayed search; each new edit cancels it, so only text left unchanged for 500 ms is
     * searched.
     */
    private Timer mTimer;

    /**
     * Set by two branches of modifyPhoneNumber so that the next afterTextChanged call skips
     * formatting once and then clears the flag.
     */
    private boolean isAfterModifying;


    /**
     * Tells the listener when the field gains focus while empty.
     */
    private final View.OnFocusChangeListener mOnFocusChangeListener = (view, hasFocus) -> {
        if (hasFocus) {
            if (view instanceof EditText && TextUtil.isEmpty(((EditText) view).getText())) {
                if (ParticipantSearchWatcher.this.mTextChangeListener != null) {
                    ParticipantSearchWatcher.this.mTextChangeListener.onFocusAppeared();
                }
            }
        }
    };


    TextChangeListener mTextChangeListener;

    public ParticipantSearchWatcher(TextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
    }


    /**
     * Moves the watcher from the previous EditText, if any, to this one. It copies the previous
     * field's filters and input type across, so a phone length limit survives the swap. The input
     * type is posted to the new view's queue, and the cursor is moved to the end at that point.
     */
    public void setEditText(@NonNull EditText editText) {
        InputFilter[] filters = null;
        int inputType = -1;
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
            filters = mEditText.getFilters();
            inputType = mEditText.getInputType();
        }
        mEditText = editText;
        if (filters != null) {
            mEditText.setFilters(filters);
        }
        if (inputType != -1) {
            final int inputTypeCopy = inputType;
            mEditText.post(() -> {
                mEditText.setInputType(inputTypeCopy);
                mEditText.setSelection(mEditText.length());
            });
        }
        mEditText.addTextChangedListener(this);
        mEditText.setOnFocusChangeListener(mOnFocusChangeListener);
    }

    /**
     * Resets the detached field to capitalised text with no filters, cancels any delayed search
     * and clears mPrevious, so getPrevious returns null until the next edit.
     */
    public void removeEditText() {
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
            mEditText.setFilters(new InputFilter[0]);
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        mEditText = null;
        mPrevious = null;
    }

    public String getPrevious() {
        return mPrevious;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        this.start = start;
        this.before = before;
        this.count = count;

        String currText = charSequence.toString();
        String trimmedText = currText.trim();
        // Unchanged text ends here, which leaves any pending search timer running.
        if (currText.equals(mPrevious)) {
            return;
        }


        final int length = trimmedText.length();

        // Fires onTextWiped when the text drops below the minimum for its first character, for
        // example abc (3) becoming ab (2), or (555) 123-4567 (14) losing a digit to reach 13. Both
        // texts must be non-empty, so clearing the field does not fire it.
        if (!TextUtil.isEmpty(mPrevious) && !TextUtil.isEmpty(trimmedText)) {
            int minChars = getMinChars(trimmedText);
            if (mPrevious.length() == minChars && length < minChars) {
                mTextChangeListener.onTextWiped();
            }
        }

        // a leading digit switches the field to phone input with a length limit
        if (mEditText != null) {
            if (length == 1 && Character.isDigit(trimmedText.charAt(0))) {

                // Posted, so the input type changes after this callback instead of during the text
                // change.
                mEditText.post(() -> {
                    mEditText.setInputType(InputType.TYPE_CLASS_PHONE);
                    mEditText.setSelection(mEditText.length());
                });

                InputFilter[] filters = mEditText.getFilters();
                InputFilter[] filtersWithLength;
                if (filters == null) {
                    filtersWithLength = new InputFilter[1];
                } else {
                    // The LengthFilter goes last, replacing one already there (a single digit typed
                    // over the whole number), so emptying the field, which removes the last
                    // filter, drops it.
                    boolean hasLength = filters.length > 0 && filters[filters.length - 1] instanceof InputFilter.LengthFilter;
                    filtersWithLength = new InputFilter[hasLength ? filters.length : filters.length + 1];
                    System.arraycopy(filters, 0, filtersWithLength, 0, filtersWithLength.length - 1);
                }
                // A leading 1 allows 15 characters and any other digit 14, matching the two
                // formatted lengths.
                filtersWithLength[filtersWithLength.length - 1] = new InputFilter.LengthFilter(
                        trimmedText.charAt(0) == '1' ? MIN_PHONE_FROM_ONE_CHARS : MIN_PHONE_CHARS);

                mEditText.setFilters(filtersWithLength);
            }
        }

        // Cancels the previous search; afterTextChanged schedules a new one if the text still
        // qualifies.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        mPrevious = currText;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // The watcher is removed while formatting, so its own inserts and deletes do not re-enter
        // these callbacks.
        if (!isAfterModifying && isPhone(s)) {
            mEditText.removeTextChangedListener(this);

            if (s.charAt(0) == '1') {
                modifyPhoneNumberStartFromOne(s);
            } else {
                modifyPhoneNumber(s);
            }
            mEditText.setSelection(s.length());

            mEditText.addTextChangedListener(this);
        } else {
            isAfterModifying = false;
        }


        // The trimmed text drives the rest, so surrounding spaces neither start a search nor count
        // toward its length.
        final String text = s.toString()
                .trim();

        final int length = text.length();

        // an emptied field goes back to text input and drops the phone length limit
        if (mEditText != null && length == 0) {
            mEditText.post(() -> {
                mEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                mEditText.setSelection(mEditText.length());
            });

            InputFilter[] filters = mEditText.getFilters();
            InputFilter[] newFilters;

            if (filters != null) {
                boolean containsLength = false;
                for (InputFilter filter : filters) {
                    if (filter instanceof InputFilter.LengthFilter) {
                        containsLength = true;
                        break;
                    }
                }
                // Only the last filter is removed, which is where onTextChanged placed the
                // LengthFilter.
                if (containsLength) {
                    newFilters = new InputFilter[filters.length - 1];
                    System.arraycopy(filters, 0, newFilters, 0, filters.length - 1);
                    mEditText.setFilters(newFilters);
                }
            }
        }

        // A letter start schedules the search; any other text of three or more characters is
        // treated as a phone number.
        if (length >= MIN_TEXT_CHARS) {
            if (Character.isLetter(text.charAt(0))) {
                // The search text is captured now; if another edit comes first, onTextChanged
                // cancels this timer before it fires.
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        scheduleOnMainThread(() -> {
                            if (ParticipantSearchWatcher.this.mTextChangeListener != null) {
                                // Recent participants are removed before the search text is handed
                                // over.
                                ParticipantSearchWatcher.this.mTextChangeListener.removeRecentParticipants();
                                ParticipantSearchWatcher.this.mTextChangeListener.onSearchTextAppeared(text);
                            }
                        });
                    }
                }, DELAY);
            } else {
                // Strips everything but digits, for example (555) 123-4567 becomes 5551234567, of
                // length 10.
                final String newPhone = text.replaceAll("\\D+", "");

                final int phoneLength = newPhone.length();

                if (phoneLength < 10) {
                    return;
                }

                // Reported with no delay only for 11 digits starting with 1, or 10 digits not
                // starting with 1; for example, 15551234567 passes and 1555123456 does not.
                if (newPhone.charAt(0) == '1' && phoneLength == 11) {
                    mTextChangeListener.onPhoneNumberAppeared(newPhone);
                } else if (phoneLength == 10 && newPhone.charAt(0) != '1') {
                    mTextChangeListener.onPhoneNumberAppeared(newPhone);
                }
            }
        }
    }

    private boolean isPhone(Editable editable) {
        // True in three cases: a digit was just typed or replaced at position 0; the second
        // character was deleted after a leading ( or 1; or the second character is a digit or (.
        // For example, ab is not a phone, a first typed 5 is, and 1( is.
        return (start == 0 && count == 1 && (before == 0 || before == 1) && Character.isDigit(editable.charAt(0)))
                || (start == 1 && count == 0 && before == 1 && (editable.charAt(0) == '(' || editable.charAt(0) == '1'))
                || (editable.length() > 1 && (Character.isDigit(editable.charAt(1)) || editable.charAt(1) == '('));

    }

    private int getMinChars(String text) {
        // Chooses the length threshold that the onTextWiped check compares against, based on the
        // first character.
        if (text.charAt(0) == '1') {
            return MIN_PHONE_FROM_ONE_CHARS;
        } else if (text.charAt(0) == '(') {
            return MIN_PHONE_CHARS;
        } else {
            return MIN_TEXT_CHARS;
        }
    }


    // formats as 1(XXX) XXX-XXXX while typing or deleting
    private void modifyPhoneNumberStartFromOne(Editable s) {
        // Typing the second character inserts ( after the 1, typing at index 4 as in 1(555 appends
        // ") ", and typing at index 9 appends -. Deleting the - at index 10 also drops the digit
        // before it, and deleting the space at index 6 drops ) and one digit. Deleting the first
        // digit after ( leaves 1, and deleting the ( clears the field.
        if (start == 1 && count == 1 && (before == 0 || before == 1)) {
            s.insert(1, "(");
        } else if (start == 4 && count == 1 && before == 0) {
            s.append(") ");
        } else if (start == 9 && count == 1 && before == 0) {
            s.append("-");
        } else if (start == 10 && before == 1 && count == 0) {
            s.delete(s.length() - 1, s.length());
        } else if (start == 6 && before == 1 && count == 0) {
            s.delete(s.length() - 2, s.length());
        } else if (start == 2 && before == 1 && count == 0) {
            s.delete(s.length() - 1, s.length());
        } else if (start == 1 && before == 1 && count == 0) {
            s.clear();
        }
    }


    // formats as (XXX) XXX-XXXX while typing or deleting
    private void modifyPhoneNumber(Editable s) {
        // Uses the same scheme without the leading 1. The first digit gets ( before it, (555 gets
        // ") " appended, and (555) 123 gets - appended. Deleting the - at index 9 also drops the
        // digit before it, deleting the space at index 5 drops ) and a digit, deleting at index 4
        // drops the last character as well, and deleting at index 1 clears the field.
        if (start == 0 && count == 1 && (before == 0 || before == 1)) {
            s.insert(0, "(");
        } else if (start == 3 && count == 1 && before == 0) {
            isAfterModifying = true;
            s.append(") ");
        } else if (start == 8 && count == 1 && before == 0) {
            s.append("-");
        } else if (start == 9 && before == 1 && count == 0) {
            s.delete(s.length() - 1, s.length());
        }  else if (start == 5 && before == 1 && count == 0) {
            s.delete(s.length() - 2, s.length());
        } else if (start == 4 && before == 1 && count == 0) {
            isAfterModifying = true;
            s.delete(s.length() - 1, s.length());
        } else if (start == 1 && before == 1 && count == 0) {
            s.clear();
        }
    }

    final void scheduleOnMainThread(Runnable runnable) {
        // Queues the task on the main looper, which is how the Timer callbacks reach the UI
        // thread.
        mMainHandler.post(runnable);
    }


    /**
     * Delayed search callbacks arrive through the main-thread handler; the phone, wipe and focus
     * callbacks are called directly from the text and focus callbacks.
     */
    public interface TextChangeListener {

        void onSearchTextAppeared(String searchText);

        void onPhoneNumberAppeared(String phone);

        void onTextWiped();

        void onFocusAppeared();

        void showRecentParticipants();

        void removeRecentParticipants();

    }

}
