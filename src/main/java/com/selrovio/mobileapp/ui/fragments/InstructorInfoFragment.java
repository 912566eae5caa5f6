/*
 * Shows an instructor's details from an InstructorsViewModel scoped to the host activity, so the
 * data comes from whatever shares that activity's view model. setupView observes the instructor
 * LiveData, binds each non-empty result and sets the activity title to the full name. Clicks on
 * bound text call initInputDialog, which opens a dialog with the full text only when that text
 * view is visibly ellipsized.
 */
package com.selrovio.mobileapp.ui.fragments;

import android.os.Bundle;
import android.text.Layout;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.InstructorInfo;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.databinding.FragmentInstructorInfoBinding;
import com.selrovio.mobileapp.viewmodel.InstructorsViewModel;

public class InstructorInfoFragment extends BaseToolbarFragment<FragmentInstructorInfoBinding> {

    private InstructorsViewModel mInstructorsViewModel;

    @Override
    protected void setupView() {
        super.setupView();

        // mInstructorsViewModel is assigned in onPrepare, which has to run before this line.
        mInstructorsViewModel.getInstructorInfoLiveData().observe(this, this::initInstructor);
        binding.setClickListener(this::initInputDialog);
    }

    private void initInstructor(Resource<InstructorInfo> instructorInfoResource) {
        // A null resource or a resource without data leaves the previous binding and title
        // unchanged.
        if (instructorInfoResource != null && instructorInfoResource.data != null) {
            binding.setInstructor(instructorInfoResource.data);

            if (getActivity() != null)
                getActivity().setTitle(instructorInfoResource.data.getFullName());
        }
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        mInstructorsViewModel = ViewModelProviders.of(getBaseActivity()).get(InstructorsViewModel.class);
    }

    private void initInputDialog(View view, String title, String data) {
        // Text that fits on screen gets no dialog, so the click does nothing.
        if (isTextViewEllipsized(view)) {
            new MaterialDialog.Builder(getActivity())
                    .title(title)
                    .positiveText(R.string.ok)
                    .content(data)
                    .show();
        }
    }

    /**
     * Only the last line is inspected: with two lines where the second is truncated,
     * getEllipsisCount(1) is above zero and the result is true. A view with no layout yet, or one
     * that is not a TextView, gives false.
     */
    private boolean isTextViewEllipsized(View view) {
        boolean isEllipsized = false;
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Layout layout = textView.getLayout();
            if (layout != null) {
                int lines = layout.getLineCount();
                if (lines > 0)
                    if (layout.getEllipsisCount(lines - 1) > 0)
                        isEllipsized = true;
            }
        }
        return isEllipsized;
    }

    @Override
    protected String getToolbarTitle() {
        // Empty because initInstructor sets the activity title to the instructor's name.
        return "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_instructor_info;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.analytics_screen_instructor_info);
    }

    public interface TextClickListener {
        void showFullText(View view, String title, String data);
    }

}
