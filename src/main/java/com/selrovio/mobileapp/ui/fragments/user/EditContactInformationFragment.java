/*
 * Lets the user view and edit the contact details of the profile whose user id matches the stored
 * selected profile id. onPrepare gets the activity-scoped LoginViewModel and starts a keyboard
 * height provider. setupView then binds the matching profile from the profiles LiveData and wires
 * the picker overlays, phone formatters and focus listeners. The okay menu item runs
 * updateInformation, which validates the fields, sends the update and watches its result LiveData
 * until it reports an error or success. Focus changes validate a field when it loses focus and
 * scroll it above the keyboard when it gains focus; the keyboard observer is attached in onResume,
 * detached in onPause and the provider is closed in onDestroy.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.MutableBoolean;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentEditContactInformationBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.ViewModelFactory;
import com.selrovio.mobileapp.ui.dialogs.EllipsizedTextDialog;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.UsPhoneNumberFormatTextWatcher;
import com.selrovio.mobileapp.viewmodel.LoginViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The fragment is its own listener for the date picker, focus changes of the fields' edit texts,
 * the special-needs text dialog, keyboard height changes and field text changes, so all these
 * callbacks work on the same fields below.
 */
public class EditContactInformationFragment extends BaseToolbarFragment<FragmentEditContactInformationBinding>
        implements DatePickerDialog.OnDateSetListener, View.OnFocusChangeListener,
                   EllipsizedTextDialog.EllipsizedTextDialogListener,
                   KeyboardHeightObserver, ICaTextFieldListener {
    /**
     * autoScroll runs its measurement this many milliseconds after the focus change rather than at
     * once.
     */
    private static final int DELAY_TO_AUTO_SCROLL_VIEWS_MILLIS = 50;
    /**
     * Birth date value handled like no date: getClientFormattedDateOfBirth returns null for it and
     * the date-of-birth click handler does not try to parse it.
     */
    private final String EMPTY_DOB = "0000-00-00";
    /**
     * Kept so showErrorMessage can cancel a toast that is still on screen before showing the next
     * one, instead of letting repeated taps queue them up.
     */
    private Toast mErrorToast;
    private LoginViewModel mLoginViewModel;
    /**
     * Set by the profiles observer in setupView; stays null until a profile with the selected id
     * arrives, and the date-of-birth click handler reads it.
     */
    private ProfileInfo mProfileInfo;

    /**
     * Backs the date picker: seeded from the stored birth date when the picker opens, changed by
     * onDateSet and formatted into the field by updateDateOfBirth; it starts at the current date
     * and time if nothing is parsed.
     */
    private final Calendar mCalendar = Calendar.getInstance();
    private MaterialDialog mMaterialDialog;
    /**
     * Bottom of the focused field measured from the top of the visible scroll area, written in
     * onFocusChange and compared in autoScroll with the height left above the keyboard.
     */
    private int mFocusedCaFieldBottomY;
    /**
     * Last height reported by the keyboard provider; 0 means no keyboard has been reported, and
     * then onFocusChange skips auto scrolling.
     */
    private int mLastKeyboardHeight;
    private KeyboardHeightProvider keyboardHeightProvider;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_edit_contact_information;
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.edit_contact_info_title);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.okay_menu, menu);
        ResourceUtil.colorMenuItem(menu, R.color.toolbarMenuIcon);
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Scoped to the activity, so this fragment sees the same profiles and update-profile
        // LiveData as other fragments of that activity.
        mLoginViewModel = ViewModelProviders.of(getBaseActivity(),
                new ViewModelFactory(getBaseActivity(), this)).get(LoginViewModel.class);

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());

        // The provider is started only from a post on the root container, so it runs after the
        // current layout pass rather than during onPrepare.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
    }

    @Override
    protected void setupView() {
        super.setupView();
        ((FragmentEditContactInformationBinding)binding).textFieldDateOfBirth.setClickable(false);
        ((FragmentEditContactInformationBinding)binding).textFieldState.getEditText().setFocusable(false);
        // Runs on every emission while the fragment is active, rebinding all fields each time.
        mLoginViewModel.getProfilesLiveData().observe(this, profilesInfoResource -> {
            // For a null resource, null data or empty list nothing is rebound and the fields keep
            // what they showed.
            if (profilesInfoResource == null || profilesInfoResource.data == null || profilesInfoResource.data.isEmpty()) {
                return;
            }
            int profileId = AppAdapter.prefs().getSelectedProfileId();
            // The loop does not break, so if several profiles share the id the last one wins; if
            // none match, mProfileInfo keeps its previous value, which is null on the first run.
            for (ProfileInfo profile : profilesInfoResource.data) {
                if (profile.getUserId() == profileId) {
                    mProfileInfo = profile;
                }
            }
            if (mProfileInfo == null) {
                return;
            }

            binding.setUser(mProfileInfo);

            // Turned from the year_date_format pattern into the month_date_format pattern for
            // display; an empty, sentinel or unparseable date shows as null.
            binding.setDateOfBirth(getClientFormattedDateOfBirth(mProfileInfo.getDateOfBirth()));
            // Phones are shown in US format here; updateInformation strips non-digits again before
            // sending.
            binding.setCellPhone(TextUtil.parseNumberToUSFormat(mProfileInfo.getCellPhone()));
            binding.setHomePhone(TextUtil.parseNumberToUSFormat(mProfileInfo.getHomePhone()));
            binding.setWorkPhone(TextUtil.parseNumberToUSFormat(mProfileInfo.getWorkPhone()));
            binding.setOtherPhone(TextUtil.parseNumberToUSFormat(mProfileInfo.getOtherPhone()));
            binding.setEmergencyPhone(TextUtil.parseNumberToUSFormat(mProfileInfo.getEmergencyPhone()));

            // The picker only opens while the field is empty; once a birth date is shown, tapping
            // gives the not-editable toast instead, so a set birth date cannot be changed on this
            // screen.
            binding.viewClickDateOfBirth.setOnClickListener(v -> {
                if (TextUtil.isEmpty(binding.textFieldDateOfBirth.getValue())) {
                    SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.year_date_format), Locale.ENGLISH);
                    Date date = null;
                    // With no stored date, the sentinel or a parse failure, the calendar keeps its
                    // current value, which is today on the first open or the last picked date
                    // afterwards.
                    if (mProfileInfo.getDateOfBirth() != null && !EMPTY_DOB.equals(mProfileInfo.getDateOfBirth())) {
                        try {
                            date = sdf.parse(mProfileInfo.getDateOfBirth());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        if (date != null) {
                            mCalendar.setTime(date);
                        }
                    }
                    DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this,
                            mCalendar.get(Calendar.YEAR),
                            mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH));
                    datePickerDialog.show();
                } else {
                    showErrorMessage(binding.textFieldDateOfBirth.getInitializeHint());
                }

            });

            // Names that already have a value stop being clickable, and their overlays show the
            // not-editable toast; empty names stay editable.
            disableIfNotEmpty(binding.textFieldFirstName,
                    binding.viewClickFirstName, mProfileInfo.getFirstName());
            disableIfNotEmpty(binding.textFieldMiddleName,
                    binding.viewClickMiddleName, mProfileInfo.getMiddleName());

            disableIfNotEmpty(binding.textFieldLastName,
                    binding.viewClickLastName, mProfileInfo.getLastName());
        });

        binding.viewClickGender.setOnClickListener(v -> {
            // The chosen text is copied into the gender field, so the field only ever holds one of
            // these two strings.
            String[] strings = new String[2];
            strings[0] = getString(R.string.male);
            strings[1] = getString(R.string.female);
            initSpinnableDialog(getString(R.string.choose_gender_title),
                    strings, binding.textFieldGender);
        });

        binding.viewClickState.setOnClickListener(v -> {
            initSpinnableDialog(getString(R.string.choose_state_title),
                    getResources().getStringArray(R.array.states), binding.textFieldState);
        });

        setEditTextPhoneListener(binding.textFieldCellPhone);
        setEditTextPhoneListener(binding.textFieldHomePhone);
        setEditTextPhoneListener(binding.textFieldOtherPhone);
        setEditTextPhoneListener(binding.textFieldWorkPhone);
        setEditTextPhoneListener(binding.textFieldEmergencyPhone);


        // Only direct children of the container that are CaTextField get the focus listener;
        // onFocusChange depends on this because it walks four parents up from the edit text to
        // find the field.
        for (int i = 0; i < binding.linearLayoutContainer.getChildCount(); i++) {
            View view = binding.linearLayoutContainer.getChildAt(i);
            if (view instanceof CaTextField) {
                ((CaTextField) view).getEditText().setOnFocusChangeListener(this);
            }
        }
    }

    private void disableIfNotEmpty(CaTextField textField, View viewClick, String value) {
        if (!TextUtil.isEmpty(value)) {
            textField.setClickable(false);

            viewClick.setOnClickListener(v -> {
                showErrorMessage(textField.getInitializeHint());
            });
        }
    }

    /**
     * The argument is the field's hint, placed into the not-editable message, e.g. a hint "First
     * name" names the field the user tapped.
     */
    private void showErrorMessage(String fieldValue) {
        if (mErrorToast != null && mErrorToast.getView() != null
                && mErrorToast.getView().isShown()) {
            mErrorToast.cancel();
        }

        mErrorToast = Toast.makeText(getActivity(), getString(R.string.edit_profile_field_not_editable, fieldValue), Toast.LENGTH_SHORT);
        mErrorToast.show();
    }

    /**
     * Returns the display form of a server date, or null for empty input, the sentinel or text
     * that fails to parse.
     */
    private String getClientFormattedDateOfBirth(String date) {
        if (TextUtil.isEmpty(date) || EMPTY_DOB.equals(date)) {
            return null;
        }

        SimpleDateFormat sdfServer = new SimpleDateFormat(getString(R.string.year_date_format), Locale.ENGLISH);
        SimpleDateFormat sdfClient = new SimpleDateFormat(getString(R.string.month_date_format), Locale.ENGLISH);

        Date dateDate = null;
        try {
            dateDate = sdfServer.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateDate != null) {
            return sdfClient.format(dateDate);
        }

        return null;
    }

    /**
     * Reverse of getClientFormattedDateOfBirth, used when saving: an empty field or unparseable
     * text gives null as the birth date sent to the server.
     */
    private String getServerFormattedDateOfBirth(String date) {
        if (TextUtil.isEmpty(date)) {
            return null;
        }

        SimpleDateFormat sdfServer = new SimpleDateFormat(getString(R.string.year_date_format), Locale.ENGLISH);
        SimpleDateFormat sdfClient = new SimpleDateFormat(getString(R.string.month_date_format), Locale.ENGLISH);

        Date dateDate = null;
        try {
            dateDate = sdfClient.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dateDate != null) {
            return sdfServer.format(dateDate);
        }
        return null;
    }

    /**
     * Only one item dialog is kept: an open one is cancelled first, and picking an item clears the
     * field's error and puts the item text into it.
     */
    private void initSpinnableDialog(String title, String[] items, CaTextField textField) {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.cancel();
        }
        mMaterialDialog = new MaterialDialog.Builder(getContext())
                .title(title)
                .items(items)
                .itemsColor(ResourceUtil.getColor(R.color.inactive))
                .itemsCallback((dialog, itemView, position, text) -> {
            textField.clearError();
            textField.getEditText().setText(text.toString());
        }).show();
    }

    /**
     * Writes the calendar's date into the field in the same display pattern that
     * getClientFormattedDateOfBirth produces, so getServerFormattedDateOfBirth can parse it back.
     */
    private void updateDateOfBirth() {
        SimpleDateFormat sdf = new SimpleDateFormat(getString(R.string.month_date_format), Locale.ENGLISH);
        binding.textFieldDateOfBirth.setText(sdf.format(mCalendar.getTime()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.menuOkay) {
            return super.onOptionsItemSelected(item);
        }
        updateInformation();
        return true;
    }

    /**
     * Clearing focus first makes onFocusChange validate the field that was being edited before the
     * checks below run.
     */
    private void updateInformation() {
        KeyboardUtil.hideKeyboard(getBaseActivity());
        binding.scrollView.clearFocus();
        MutableBoolean allValid = new MutableBoolean(true);
        // Every check runs even after one fails, so all invalid fields show their errors at once;
        // phone fields are only checked on focus loss, not here.
        checkValidAndSetToObject(allValid, binding.textFieldFirstName);
        checkValidAndSetToObject(allValid, binding.textFieldLastName);
        checkValidAndSetToObject(allValid, binding.textFieldEmail);
        checkValidAndSetToObject(allValid, binding.textFieldGender);
        checkValidAndSetToObject(allValid, binding.textFieldZip);
        if (allValid.value) {
            // The birth date is converted back to the server pattern and phones are reduced to
            // digits, e.g. text such as (555) 123-4567 is sent as 5551234567.
            mLoginViewModel.updateProfile(AppAdapter.prefs().getToken(),
                    AppAdapter.prefs().getSelectedProfileId(),
                    binding.textFieldEmail.getValue(),
                    binding.textFieldFirstName.getValue(),
                    binding.textFieldMiddleName.getValue(),
                    binding.textFieldLastName.getValue(),
                    binding.textFieldAddress1.getValue(),
                    binding.textFieldAddress2.getValue(),
                    binding.textFieldCity.getValue(),
                    binding.textFieldState.getValue(),
                    binding.textFieldZip.getValue(),
                    getServerFormattedDateOfBirth(binding.textFieldDateOfBirth.getValue()),
                    binding.textFieldGender.getValue(),
                    TextUtil.removeNonDigits(binding.textFieldCellPhone.getValue()),
                    TextUtil.removeNonDigits(binding.textFieldHomePhone.getValue()),
                    TextUtil.removeNonDigits(binding.textFieldWorkPhone.getValue()),
                    TextUtil.removeNonDigits(binding.textFieldOtherPhone.getValue()),
                    TextUtil.removeNonDigits(binding.textFieldEmergencyPhone.getValue()),
                    binding.textFieldEmergencyContact.getValue(),
                    binding.textFieldEmergencyRelation.getValue(),
                    binding.textFieldSpecialNeeds.getValue()
            );

            // A new observer is added on each submit, so it is removed again on ERROR and SUCCESS
            // to keep observers from piling up across submits.
            mLoginViewModel.getUpdateProfileData().observe(this, response -> {
                if (response == null) {
                    return;
                }
                switch (response.status) {
                    case LOADING:
                        if (response.progressMessage != null && !response.progressMessage.isEmpty()) {
                            showToolbarProgress(response.progressMessage);
                        }
                        // While the request is in flight, every child of the container is disabled
                        // so the values cannot change under it.
                        disableViews();
                        break;
                    case ERROR:
                        mLoginViewModel.getUpdateProfileData().removeObservers(this);
                        enableViews();
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), response.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                    case SUCCESS:
                        mLoginViewModel.getUpdateProfileData().removeObservers(this);
                        hideToolbarProgress();
                        enableViews();
                        if (response.data != null) {
                            // Only a response flagged successful leaves the screen; otherwise the
                            // server's error is shown and the user stays to retry.
                            if (response.data.isSuccessFull()) {
                                getFragmentManager().popBackStack();
                                mLoginViewModel.getProfilesLiveData().removeObservers(this);
                                mLoginViewModel.getUpdateProfileData().removeObservers(this);
                            } else {
                                Toast.makeText(getActivity(), response.data.getError(), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    default:
                        break;
                }
            });
        }
    }

    /**
     * Disables each direct child of the container; enableViews below undoes it.
     */
    private void disableViews() {
        for (int i = 0;i < binding.linearLayoutContainer.getChildCount(); i++) {
            View childView = binding.linearLayoutContainer.getChildAt(i);
            childView.setEnabled(false);
        }
    }

    private void enableViews() {
        for (int i = 0;i < binding.linearLayoutContainer.getChildCount(); i++) {
            View childView = binding.linearLayoutContainer.getChildAt(i);
            childView.setEnabled(true);
        }
    }

    private String returnNullStringIfEmpty(String string) {
        if (string.isEmpty()) {
            return "";
        }
        return string;
    }

    /**
     * The watcher formats the number while it is typed, which is what lets checkValidPhone judge
     * the number by its text length.
     */
    private void setEditTextPhoneListener(CaTextField caTextField) {
        caTextField.getEditText().addTextChangedListener(new UsPhoneNumberFormatTextWatcher(caTextField));
    }

    /**
     * Only ever sets the flag to false, so one failed field keeps it false for the rest of the
     * checks.
     */
    private void checkValidAndSetToObject(MutableBoolean allValid, CaTextField caTextField) {
        if (!isFieldValid(caTextField)) {
            allValid.value = false;
        }
    }

    /**
     * Chooses the rule by view id; fields not listed here, such as middle name, address, city,
     * state and birth date, always count as valid.
     */
    private boolean isFieldValid(CaTextField caTextField) {
        String fieldValue = caTextField.getValue();
        switch (caTextField.getId()) {
            case R.id.textFieldFirstName:
                return checkEmptyField(caTextField, getString(R.string.error_empty_first_name));
            case R.id.textFieldLastName:
                return checkEmptyField(caTextField, getString(R.string.error_empty_last_name));
            case R.id.textFieldEmail:
                if (TextUtil.isEmpty(fieldValue)) {
                    caTextField.setError(getString(R.string.error_empty_email));
                    binding.scrollView.smoothScrollTo(0, caTextField.getBottom());
                    return false;
                }
                // An email that is present must also match the platform email pattern, or the
                // field gets the invalid-email error.
                if (!Patterns.EMAIL_ADDRESS.matcher(fieldValue).matches()) {
                    caTextField.setError(getString(R.string.error_invalid_email));
                    binding.scrollView.smoothScrollTo(0, caTextField.getBottom());
                    return false;
                } else {
                    caTextField.clearError();
                    return true;
                }
            case R.id.textFieldGender:
                return checkEmptyField(caTextField, getString(R.string.error_empty_gender));
            case R.id.textFieldHomePhone:
                return checkValidPhone(binding.textFieldHomePhone);
            case R.id.textFieldCellPhone:
                return checkValidPhone(binding.textFieldCellPhone);
            case R.id.textFieldWorkPhone:
                return checkValidPhone(binding.textFieldWorkPhone);
            case R.id.textFieldOtherPhone:
                return checkValidPhone(binding.textFieldOtherPhone);
            case R.id.textFieldEmergencyPhone:
                return checkValidPhone(binding.textFieldEmergencyPhone);
            case R.id.textFieldZip:
                // An empty zip is allowed; otherwise only the length is checked, e.g. "1234" fails
                // and "12345" passes.
                if (!TextUtil.isEmpty(fieldValue) && fieldValue.length() != 5) {
                    caTextField.setError(getString(R.string.error_invalid_zip));
                    binding.scrollView.smoothScrollTo(0, caTextField.getBottom());
                    return false;
                } else {
                    caTextField.clearError();
                    return true;
                }
            default:
                return true;
        }
    }

    /**
     * Judges the formatted text length: empty passes, 1 to 13 characters fails and 14 or more
     * passes, e.g. (555) 123-4567 is 14 characters and passes while 555-1234 is 8 and fails.
     */
    private boolean checkValidPhone(CaTextField textField) {
        if (textField.getEditText().getText().length() < 14 && textField.getEditText().getText().length() > 0) {
            textField.setError(getString(R.string.error_invalid_phone));
            binding.scrollView.smoothScrollTo(0, textField.getBottom());
            return false;
        } else {
            textField.clearError();
            return true;
        }
    }

    /**
     * Sets or clears the given error depending on whether the field has a value, and scrolls to a
     * field that fails.
     */
    private boolean checkEmptyField(CaTextField caTextField, String error) {
        if (!TextUtil.isEmpty(caTextField.getValue())) {
            caTextField.clearError();
            return true;
        } else {
            caTextField.setError(error);
            binding.scrollView.smoothScrollTo(0, caTextField.getBottom());
            return false;
        }
    }

    /**
     * The picker's month is zero-based like Calendar.MONTH, so it is stored as given.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        updateDateOfBirth();
    }

    @Override
    public void onTextChanged(CaTextField caTextField, CharSequence text) { }

    @Override
    public void onDialogPositiveClick(String resultString) {
        binding.textFieldSpecialNeeds.setText(resultString);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.hasFocus()) {
            CaTextField caTextField = (CaTextField) v.getParent().getParent().getParent().getParent();
            // For example, a field ending at 1200 in the scroll content while scrolled by 500 sits
            // 700 from the visible top.
            mFocusedCaFieldBottomY = caTextField.getBottom() - binding.scrollView.getScrollY();
            if (mLastKeyboardHeight != 0) {
                autoScroll();
            }
        } else {
            CaTextField caTextField = (CaTextField) v.getParent().getParent().getParent().getParent();
            isFieldValid(caTextField);
        }
    }

    /**
     * Scrolls just enough to lift the field above the keyboard, e.g. container 1600 and keyboard
     * 700 leave 900 visible, so a field bottom of 1000 scrolls by 100.
     */
    private void autoScroll() {
        new Handler().postDelayed(() -> {
            int viewableHeightPx = binding.relativeLayoutContainer.getHeight() - mLastKeyboardHeight;
            if (mFocusedCaFieldBottomY > viewableHeightPx) {
                binding.scrollView.scrollBy(0, mFocusedCaFieldBottomY - viewableHeightPx);
            }
        }, DELAY_TO_AUTO_SCROLL_VIEWS_MILLIS);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        //change keyBoardPadding height to actual keyboard height
        ViewGroup.LayoutParams layoutParams = binding.keyBoardPadding.getLayoutParams();
        // The padding view grows to the keyboard height so the scroll content can move above the
        // keyboard, and the height is kept for the next focus change.
        layoutParams.height = height;
        binding.keyBoardPadding.setLayoutParams(layoutParams);
        mLastKeyboardHeight = height;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_edit_profile_info);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is set only while the fragment is resumed and cleared in onPause, so
        // keyboard changes are not delivered while it is paused.
        keyboardHeightProvider.setKeyboardHeightObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        keyboardHeightProvider.setKeyboardHeightObserver(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the start posted in onPrepare.
        keyboardHeightProvider.close();
    }

    @Override
    public void onRightButtonClicked() { }
}
