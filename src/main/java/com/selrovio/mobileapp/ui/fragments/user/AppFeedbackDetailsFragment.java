/*
 * Collects a free-text feedback message of the kind named by the "KEY_FEEDBACK_TYPE" argument and
 * sends it through the activity-scoped UserFeedbackViewModel, together with reporter details and
 * device information. setupView fills the reporter name and email from the selected user in
 * UserViewModel, and it observes the location table to fill clubLocation. sendFeedBack reads those
 * fields when the button is tapped. A TextWatcher, added in onResume and removed in onPause,
 * enables sending only for non-blank text. The keyboard height provider is started in onPrepare
 * and closed in onDestroy, and while the fragment is resumed it resizes a padding view. A
 * successful send replaces this screen with the success screen.
 */
package com.selrovio.mobileapp.ui.fragments.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.FragmentAppFeedbackDetailsBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightObserver;
import com.selrovio.mobileapp.utils.KeyboardEvent.KeyboardHeightProvider;
import com.selrovio.mobileapp.utils.KeyboardUtil;
import com.selrovio.mobileapp.utils.Utils;
import com.selrovio.mobileapp.viewmodel.UserFeedbackViewModel;
import com.selrovio.mobileapp.viewmodel.UserViewModel;

@SuppressWarnings("ConstantConditions")
public class AppFeedbackDetailsFragment extends BaseToolbarFragment<FragmentAppFeedbackDetailsBinding> implements KeyboardHeightObserver {

    /**
     * The user fields are set in setupView and clubLocation is set later by the location observer;
     * all of them stay null when no user is selected.
     */
    private String clubLocation, reporterName, feedbackType, userEmail;

    private UserFeedbackViewModel feedbackViewModel;

    /**
     * Created and started in onPrepare, given this fragment as its observer in onResume, detached
     * in onPause and closed in onDestroy.
     */
    private KeyboardHeightProvider keyboardHeightProvider;

    /**
     * Kept so that onPause can remove the same watcher instance that onResume added, because a new
     * watcher is created on every resume.
     */
    private TextWatcher messageWatcher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_feedback_details;
    }

    @Override
    protected void onPrepare(Bundle arguments) {
        super.onPrepare(arguments);

        if (getArguments() != null) {
            // The empty default means a missing key matches neither feedback type.
            feedbackType = getArguments().getString("KEY_FEEDBACK_TYPE", "");
        }

        keyboardHeightProvider = new KeyboardHeightProvider(getActivity());
        // The start call is posted to the root container's queue, so it runs after this callback
        // returns rather than during it.
        getActivity().findViewById(R.id.relativeLayoutRootContainer).post(() -> keyboardHeightProvider.start());
        // Scoped to the activity, so every fragment of that activity shares this view model
        // instance.
        feedbackViewModel = ViewModelProviders.of(getBaseActivity()).get(UserFeedbackViewModel.class);
    }

    @Override
    protected void setupView() {
        super.setupView();

        if (getArguments() != null) {
            feedbackType = getArguments().getString("KEY_FEEDBACK_TYPE", "");
        }
        // Only these two values change the hint and header; any other value keeps the defaults
        // from the layout.
        if (feedbackType != null && feedbackType.equals("ReportAProblem")) {
            binding.message.setHint(getResources().getString(R.string.hint_report_a_problem));
            binding.generalHeaderText.setText(getResources().getString(R.string.report_a_problem_general_text));
        } else if (feedbackType != null && feedbackType.equals("SuggestAFeature")) {
            binding.message.setHint(getResources().getString(R.string.hint_suggest_a_feature));
            binding.generalHeaderText.setText(getResources().getString(R.string.suggest_a_feature_general_text));
        }
        setToolbarTitle(feedbackType);

        // Stays disabled until the text watcher sees non-blank text.
        binding.buttonSendFeedback.setEnabled(false);
        binding.buttonSendFeedback.setOnClickListener(v -> sendFeedBack());

        // Read once with getValue and not observed, so later changes to the selected user are not
        // picked up here.
        ProfileInfo userInfo = ViewModelProviders.of(getBaseActivity()).get(UserViewModel.class).getSelectedUser().getValue();

        if (userInfo != null) {

            if (userInfo.getEmail() != null) {
                userEmail = userInfo.getEmail();
            } else {
                userEmail = "Not Available";
            }

            // Fall back to the login when no name is set
            if (!userInfo.getFirstName().isEmpty() || !userInfo.getLastName().isEmpty()) {
                // Each name part is used as it is, so a first name with an empty last name leaves
                // a trailing space.
                reporterName = userInfo.getFirstName() + " " + userInfo.getLastName();
            } else {
                if (userInfo.getLogin() != null && !userInfo.getLogin().isEmpty()) {
                    reporterName = userInfo.getLogin();
                } else {
                    reporterName = "Not Available";
                }
            }
        }
        // Without a user there is no entity id to look up, so clubLocation stays null.
        if (userInfo == null) {
            return;
        }
        // The user's entity id string is parsed into the integer id of the location row.
        LiveData<Location> locationLiveData = AppAdapter.database().locationDao().findLocationById(Integer.parseInt(userInfo.getEntityId()));
        // Tied to this fragment's lifecycle; the observer runs on each emission, and a missing row
        // gives "Not Available".
        locationLiveData.observe(this, location -> {
            if(location != null){
                clubLocation = location.getAddress1() + " " + location.getAddress2();
            }else{
                clubLocation = "Not Available";
            }
        });
    }

    private void sendFeedBack() {
        // Hides the keyboard before the request starts, so the progress and the result are not
        // covered.
        KeyboardUtil.hideKeyboard(getActivity());
        // Each tap creates a new LiveData with its own observer, which first receives LOADING and
        // then either SUCCESS or ERROR.
        feedbackViewModel.sendFeedback(AppAdapter.prefs().getToken(),feedbackType, binding.message.getText().toString(), getResources().getString(R.string.app_name),
                clubLocation, reporterName, userEmail, "9.5.0", "Android", Utils.getOSVersion(),
                Utils.getDeviceManufacturer(), Utils.getDeviceModel()).observe(this, resource -> {
            if (resource != null) {
                switch (resource.status) {
                    case LOADING:
                        showToolbarProgress(getString(R.string.sending));
                        break;
                    case SUCCESS:
                        hideToolbarProgress();
                        // Progress is hidden before navigating so the toolbar does not keep the
                        // sending state.
                        openSuccessScreen();
                        break;
                    case ERROR:
                        hideToolbarProgress();
                        // On failure the user stays on this screen with the message kept, so they
                        // can retry.
                        Toast.makeText(getActivity(), resource.errorMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void openSuccessScreen() {
        // Argument bundle with the origin tag and the title, subtitle, button and toolbar texts
        // for the success screen.
        Bundle bundle = new Bundle();
        bundle.putString("IS_FROM", "KEY_IS_FROM_APP_FEEDBACK");
        bundle.putString("KEY_SUCCESS_SCREEN_TITLE", getString(R.string.success));
        bundle.putString("KEY_SUCCESS_SCREEN_SUBTITLE", getString(R.string.success_feedback_subtitle));
        bundle.putString("KEY_SUCCESS_SCREEN_BUTTON_TEXT", getString(R.string.ok));
        bundle.putString("KEY_SUCCESS_SCREEN_TOOLBAR_TITLE", getString(R.string.user_app_feedback));

        replaceFragment(SuccessScreenFragment.class.getName(), bundle, true);
    }


    private void setToolbarTitle(String feedbackType) {
        // Sets the activity title directly; any other type leaves the current title unchanged.
        if (feedbackType != null && feedbackType.equals("ReportAProblem")) {
            getActivity().setTitle(getResources().getString(R.string.report_a_problem));
        } else if (feedbackType != null && feedbackType.equals("SuggestAFeature")) {
            getActivity().setTitle(getResources().getString(R.string.suggest_a_feature));
        }
    }

    @Override
    protected String getToolbarTitle() {
        // Null here because the title is set by setToolbarTitle instead.
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        keyboardHeightProvider.setKeyboardHeightObserver(this);

        binding.message.addTextChangedListener(messageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only input is cleared and sending stays disabled
                if (editable.toString().length() == 0 || editable.toString().trim().isEmpty()) {
                    // Resets the counter label to its string resource and moves the cursor to the
                    // start before the whitespace is removed.
                    binding.txtCharCount.setText(getResources().getString(R.string.app_feedback_char_count));
                    binding.buttonSendFeedback.setEnabled(false);
                    binding.message.setSelection(0);
                    editable.clear();
                } else {
                    // For example, "hello" shows "5/2000".
                    binding.txtCharCount.setText(editable.toString().length() + "/" + 2000);
                    binding.buttonSendFeedback.setEnabled(true);
                }
            }
        });

    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Pad the layout by the keyboard height
        ViewGroup.LayoutParams params = binding.keyBoardPadding.getLayoutParams();
        // The padding view grows to the reported keyboard height and shrinks back to 0 when the
        // keyboard closes.
        params.height = height;
        binding.keyBoardPadding.setLayoutParams(params);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached so that no layout changes arrive while the fragment is paused.
        keyboardHeightProvider.setKeyboardHeightObserver(null);
        binding.message.removeTextChangedListener(messageWatcher);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closed here to match the start in onPrepare.
        keyboardHeightProvider.close();
    }
}
