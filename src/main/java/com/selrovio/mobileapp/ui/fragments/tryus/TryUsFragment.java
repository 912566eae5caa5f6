/*
 * Collects a trial request (location, first and last name, email, phone) and sends it through the
 * activity-scoped TryUsViewModel. The location comes from one of two view model LiveData sources,
 * or from the first stored location when prefs report exactly one, in which case the location
 * field is hidden. Field values survive a trip to the locations list by being saved into the view
 * model in onDestroyView, and are cleared there otherwise. Sending validates every field, then
 * follows the returned resource through LOADING, SUCCESS and ERROR; on success it sets a
 * processing flag in prefs and opens a success screen. A keyboard height provider pads the layout,
 * and its observer is attached only between onResume and onPause.
 */
package com.selrovio.mobileapp.ui.fragments.tryus;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FragmentTryUsBinding;
import com.selrovio.mobileapp.event.AuthErrorEvent;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.ui.fragments.locations.LocationsListFragment;
import com.selrovio.mobileapp.ui.fragments.login.ISuccessScreenButtonListener;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.utils.UsPhoneNumberFormatTextWatcher;
import com.selrovio.mobileapp.viewmodel.TryUsViewModel;
import com.selrovio.mobileapp.views.textinput.CaTextField;
import com.selrovio.mobileapp.views.textinput.ICaTextFieldListener;

import org.greenrobot.eventbus.EventBus;

public class TryUsFragment extends BaseToolbarFragment<FragmentTryUsBinding>
    implements KeyboardHeightObserver, ICaTextFieldListener {

  private TryUsViewModel mTryUsViewModel;
  private Location mLocation;
  private KeyboardHeightProvider keyboardHeightProvider;
  /**
   * Set only when leaving for the locations list; onDestroyView reads it to choose between saving
   * the field values and clearing them.
   */
  private boolean isNeedToSaveData;
  /**
   * Read from the arguments; when true, leaving the screen for any reason other than a
   * configuration change posts a sticky AuthErrorEvent.
   */
  private boolean isFromReLoginDialog;

  @Override
  protected void onPrepare(Bundle savedInstanceState) {
    super.onPrepare(savedInstanceState);

    if (getArguments() != null && getArguments().containsKey("KEY_IS_FROM_RE_LOGIN_DIALOG")) {
      isFromReLoginDialog = getArguments().getBoolean("KEY_IS_FROM_RE_LOGIN_DIALOG");
    }

    keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
    // Start is posted to the root container, so it runs on a later main-thread pass rather than
    // during onPrepare.
    getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());

    mTryUsViewModel = ViewModelProviders.of(getBaseActivity()).get(TryUsViewModel.class);

    // Each location is consumed once: it is reset to null after use, and the null check ignores
    // that reset emission, so the same location is not applied again later.
    mTryUsViewModel.getChosenLocation().observe(this, location -> {
      if (location != null) {
        mLocation = location;
        // Field updates here are posted to the view, so they run on a later main-thread pass.
        binding.caTextFieldTryUsLocation.post(() -> {
          binding.caTextFieldTryUsLocation.setText(mLocation.getTitle());
          binding.caTextFieldTryUsLocation.setHint(getString(R.string.location_label));
        });
        mTryUsViewModel.setChosenLocation(null);
      }
    });

    // Same handling as the chosen location, for a location supplied through the details source.
    mTryUsViewModel.getDetailsLocation().observe(this, location -> {
      if (location != null) {
        mLocation = location;
        binding.caTextFieldTryUsLocation.post(() -> {
          binding.caTextFieldTryUsLocation.setText(mLocation.getTitle());
          binding.caTextFieldTryUsLocation.setHint(getString(R.string.location_label));
        });
        mTryUsViewModel.setDetailsLocation(null);
      }
    });

    // With a single location there is no picker, so the first stored row becomes mLocation; this
    // arrives asynchronously from the database query.
    if (AppAdapter.prefs().getLocationsCount() == 1) {
      AppAdapter.database().locationDao().getAll().observe(this, list -> {
        if (list != null && !list.isEmpty()) {
          mLocation = list.get(0);
        }
      });
    }
  }

  @Override
  protected String getToolbarTitle() {
    return getString(R.string.try_us_title);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_try_us;
  }

  @Override
  protected void setupView() {
    super.setupView();

    updateViewsData();

    // Restores the request-processing state from prefs, so it is still shown after the screen is
    // recreated.
    binding.setIsRequestProcessing(AppAdapter.prefs().isTryUsRequestProcessing());

    // Cancelling clears both the stored flag and the bound value; executePendingBindings applies
    // the change immediately instead of on the next frame.
    binding.imageViewCancelRequestProcessing.setOnClickListener(v -> {
      AppAdapter.prefs().setTryUsRequestProcessing(false);
      binding.setIsRequestProcessing(false);
      binding.executePendingBindings();
    });

    // With a single location the picker container is hidden, and isFieldValid treats the location
    // field as valid in that case.
    if (AppAdapter.prefs().getLocationsCount() == 1) {
      binding.frameLayoutTryUsContainer.post(() -> binding.frameLayoutTryUsContainer.setVisibility(View.GONE));
    } else {
      if (mLocation != null) {
        binding.caTextFieldTryUsLocation.post(() -> {
          binding.caTextFieldTryUsLocation.setText(mLocation.getTitle());
          binding.caTextFieldTryUsLocation.setHint(getString(R.string.location_label));
        });
      }
      // The text field itself ignores taps; taps go through the viewClickTryUsLocation view
      // instead.
      binding.caTextFieldTryUsLocation.setClickable(false);
    }

    binding.viewClickTryUsLocation.setOnClickListener(v -> {
      // Replacing this fragment triggers onDestroyView, so this flag makes the entered values be
      // saved rather than cleared.
      isNeedToSaveData = true;
      KeyboardUtil.hideKeyboard(getActivity());
      Bundle args = new Bundle();
      args.putBoolean("KEY_REDIRECTED_FROM_TRY_US", true);
      replaceFragment(LocationsListFragment.class.getName(), args, true);
    });

    binding.buttonTryUsSend.setOnClickListener(v -> {
      // Each field is validated in its own statement instead of a short-circuit chain, so every
      // invalid field shows its error at the same time.
      boolean isLocationValid = isFieldValid(binding.caTextFieldTryUsLocation);
      boolean isEmailValid = isFieldValid(binding.caTextFieldTryUsEmail);
      boolean isPhoneValid = isFieldValid(binding.caTextFieldTryUsPhone);
      boolean isFirstNameValid = isFieldValid(binding.caTextFieldTryUsFirstName);
      boolean isLastNameValid = isFieldValid(binding.caTextFieldTryUsLastName);

      if (isLocationValid && isEmailValid && isPhoneValid && isFirstNameValid && isLastNameValid) {
        KeyboardUtil.hideKeyboard(getActivity());
        // The phone number is sent as digits only, e.g. "(555) 123-4567" becomes "5551234567";
        // mLocation must already be set by one of the observers.
        mTryUsViewModel.sendTryUs(AppAdapter.prefs().getToken(),
                                  mLocation.getId(),
                                  binding.caTextFieldTryUsFirstName.getValue(),
                                  binding.caTextFieldTryUsLastName.getValue(),
                                  binding.caTextFieldTryUsEmail.getValue(),
                                  TextUtil.removeNonDigits(binding.caTextFieldTryUsPhone.getValue())).observe(this, resource -> {
          if (resource != null) {
            switch (resource.status) {
              case SUCCESS:
                hideToolbarProgress();
                binding.setIsProgressVisible(false);
                openSuccessScreen();
                // The flag is stored on success, so the processing state is shown the next time
                // setupView runs.
                AppAdapter.prefs().setTryUsRequestProcessing(true);
                break;
              case ERROR:
                hideToolbarProgress();
                binding.setIsProgressVisible(false);
                AppAdapter.prefs().setTryUsRequestProcessing(false);
                Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                break;
              case LOADING:
                binding.setIsProgressVisible(true);
                showToolbarProgress(getString(R.string.sending));
                break;
            }
          }
        });
      }
    });

    binding.caTextFieldTryUsPhone.getEditText().addTextChangedListener(new UsPhoneNumberFormatTextWatcher(binding.caTextFieldTryUsPhone));
  }

  private void updateViewsData() {
    // Refills the fields from values saved by saveData; after clearData these are whatever the
    // view model holds once cleared.
    binding.caTextFieldTryUsFirstName.post(() -> binding.caTextFieldTryUsFirstName.setText(mTryUsViewModel.getFirstName().getValue()));
    binding.caTextFieldTryUsLastName.post(() -> binding.caTextFieldTryUsLastName.setText(mTryUsViewModel.getLastName().getValue()));
    binding.caTextFieldTryUsEmail.post(() -> binding.caTextFieldTryUsEmail.setText(mTryUsViewModel.getEmail().getValue()));
    binding.caTextFieldTryUsPhone.post(() -> binding.caTextFieldTryUsPhone.setText(mTryUsViewModel.getPhone().getValue()));
  }

  private void saveData() {
    // Reset so the next onDestroyView clears the data unless the locations picker is opened again.
    isNeedToSaveData = false;

    mTryUsViewModel.getFirstName().setValue(binding.caTextFieldTryUsFirstName.getValue());
    mTryUsViewModel.getLastName().setValue(binding.caTextFieldTryUsLastName.getValue());
    mTryUsViewModel.getEmail().setValue(binding.caTextFieldTryUsEmail.getValue());
    mTryUsViewModel.getPhone().setValue(binding.caTextFieldTryUsPhone.getValue());
  }

  private void openSuccessScreen() {
    // Stateless Parcelable callback: it writes nothing to the parcel and, when the success button
    // is pressed, replaces the screen with HomeUnauthorizedFragment.
    ISuccessScreenButtonListener successScreenButtonListener = new ISuccessScreenButtonListener() {
      @Override
      public int describeContents() {return 0;}

      @Override
      public void writeToParcel(Parcel dest, int flags) {}

      @Override
      public void onSuccessButtonClicked() {
        replaceFragment(HomeUnauthorizedFragment.class);
      }
    };

    Bundle args = new Bundle();
    args.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success_try_us_title));
    args.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_try_us_subtitle));
    args.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
    args.putString("KEY_SUCCESS_SCREEN_ANALYTICS_TITLE", getString(R.string.analytics_screen_try_us_confirm));
    args.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", getString(R.string.success_try_us_screen_title));

    args.putParcelable("KEY_SUCCESS_SCREEN_BUTTON_CALLBACK", successScreenButtonListener);
    replaceFragment(SuccessScreenFragment.class.getName(), args, true);
  }

  @Override
  public void onTextChanged(CaTextField caTextField, CharSequence s) {
    // Re-runs validation on every edit, so an error message appears or disappears as the user
    // types.
    isFieldValid(caTextField);
  }

  @Override
  public void onRightButtonClicked() {}

  private boolean checkValidPhone(CaTextField phoneTextField) {
    // Counts the characters of the displayed text, which the format watcher may fill with
    // punctuation: "(555) 123-4567" has 14 and passes, while 1 to 13 characters fail. Empty text
    // passes here because emptiness is checked in isFieldValid.
    if (phoneTextField.getEditText().getText().length() < 14 && phoneTextField.getEditText().getText().length() > 0) {
      phoneTextField.setError(getString(R.string.error_invalid_phone));
      return false;
    } else {
      phoneTextField.clearError();
      return true;
    }
  }

  /**
   * Chooses the rule by view id and sets or clears the field's error as a side effect; an id not
   * listed returns false.
   */
  private boolean isFieldValid(CaTextField caText) {
    String value = caText.getValue();
    switch (caText.getId()) {
      case R.id.caTextFieldTryUsLocation: {
        // With a single location the field is hidden and mLocation comes from the database, so it
        // counts as valid.
        if (AppAdapter.prefs().getLocationsCount() == 1) {
          return true;
        } else {
          if (TextUtil.isEmpty(value)) {
            caText.setError(getString(R.string.error_location));
            return false;
          } else {
            caText.clearError();
            return true;
          }
        }
      }
      case R.id.caTextFieldTryUsFirstName: {
        if (TextUtil.isEmpty(value)) {
          caText.setError(getString(R.string.error_empty_first_name));
          return false;
        } else {
          caText.clearError();
          return true;
        }
      }
      case R.id.caTextFieldTryUsLastName: {
        if (TextUtil.isEmpty(value)) {
          caText.setError(getString(R.string.error_empty_last_name));
          return false;
        } else {
          caText.clearError();
          return true;
        }
      }
      case R.id.caTextFieldTryUsEmail: {
        // Empty and malformed addresses get the same error message; the address format check uses
        // the platform Patterns.EMAIL_ADDRESS matcher.
        if (TextUtil.isEmpty(value)) {
          caText.setError(getString(R.string.error_invalid_email));
          return false;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
          caText.setError(getString(R.string.error_invalid_email));
          return false;
        } else {
          caText.clearError();
          return true;
        }
      }
      case R.id.caTextFieldTryUsPhone: {
        // Clears any old error first, then either reports the empty-phone error or hands off to
        // the length check.
        caText.clearError();
        if (TextUtil.isEmpty(value)) {
          caText.setError(getString(R.string.error_empty_phone));
          return false;
        } else {
          return checkValidPhone(caText);
        }
      }
    }
    return false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

    // Keeps the entered values only when leaving for the locations list; any other exit clears
    // them from the view model.
    if (isNeedToSaveData) {
      saveData();
    } else {
      mTryUsViewModel.clearData();
    }

    // isChangingConfigurations excludes recreation on rotation, so the sticky event is posted only
    // when the screen is really left.
    if (isFromReLoginDialog && !getActivity().isChangingConfigurations()) {
      EventBus.getDefault().postSticky(new AuthErrorEvent());
    }
  }

  @Override
  public void onKeyboardHeightChanged(int height, int orientation) {
    ViewGroup.LayoutParams params = binding.keyBoardPadding.getLayoutParams();
    // Sets the spacer view to the keyboard height, pushing the form content above the keyboard.
    params.height = height;
    binding.keyBoardPadding.setLayoutParams(params);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Attached only while resumed and detached in onPause, so height changes do not reach the
    // fragment while it is not in the foreground.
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
    // The provider started in onPrepare is closed when the fragment is destroyed.
    keyboardHeightProvider.close();
  }

  @Override
  public String getAnalyticsScreenName() {
    return getString(R.string.analytics_screen_try_us);
  }
}
