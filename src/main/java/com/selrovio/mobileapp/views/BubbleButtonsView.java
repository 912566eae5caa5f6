/*
 * Lays out a list of labels as toggleable buttons and reports clicks by label. With one button per
 * row, each label gets its own full-width row. Otherwise rows alternate between mButtonsInRow and
 * mButtonsInRow − 1 buttons. setButtonsNames rebuilds all children and fills mButtonsContainers in
 * the same order as the names, so a name's index in mButtonsNames is also its container's index;
 * activateButton and setButtonEnabled depend on this. A button counts as selected through its
 * activated state: white text when active, black otherwise. mLastSelectedButton drives
 * single-select mode, where clicking a new button turns the previous one off.
 */
package com.selrovio.mobileapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.databinding.BubbleButtonBinding;
import com.selrovio.mobileapp.databinding.ViewBubbleButtonsBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public class BubbleButtonsView extends LinearLayout {

    private final int DEFAULT_BUTTONS_IN_ROW = 3;
    private ViewBubbleButtonsBinding mBinding;
    private List<String> mButtonsNames;
    private int mButtonsInRow;
    private boolean mMultipleClickable;
    private ButtonClickListener mButtonClickListener;
    /**
     * The button most recently turned on by a click or by activateButton, or null after a reselect
     * or a disable. In multi-select mode it does not cover every active button.
     */
    private RelativeLayout mLastSelectedButton;
    /**
     * Stays parallel to mButtonsNames, and is replaced with a new list whenever the buttons are
     * rebuilt.
     */
    private List<RelativeLayout> mButtonsContainers = new ArrayList<>();

    public BubbleButtonsView(Context context) {
        super(context);
        initViews(context, null);
    }

    public BubbleButtonsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public BubbleButtonsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public BubbleButtonsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    /**
     * Without attrs, mButtonsInRow keeps DEFAULT_BUTTONS_IN_ROW and mMultipleClickable stays
     * false.
     */
    private void initViews(Context context, AttributeSet attrs) {
        mBinding = DataBindingUtil.inflate(((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)), R.layout.view_bubble_buttons, this, true);
        mButtonsInRow = DEFAULT_BUTTONS_IN_ROW;

        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.BubbleButtonsView);
            // index 0: buttons in a row, index 1: multiple clickable
            mButtonsInRow = attributes.getInt(0, DEFAULT_BUTTONS_IN_ROW);
            mMultipleClickable = attributes.getBoolean(1, false);
            mBinding.executePendingBindings();
            attributes.recycle();
        }
    }

    /**
     * Must be called before activateButton, setButtonEnabled or findButtonPositionByName can find
     * anything. Calling it again discards the previous buttons and their activation state.
     */
    public void setButtonsNames(List<String> buttonNames) {
        mButtonsNames = buttonNames;
        if (mButtonsInRow == 1) {
            initOneInRowButtons(mButtonsNames);
        } else {
            initBubbleButtons(mButtonsNames);
        }
    }

    public void setButtonClickListener(ButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    private void initBubbleButtons(List<String> buttonNames) {
        if (mBinding.buttonsContainer.getChildCount() != 0) {
            mBinding.buttonsContainer.removeAllViews();
            mButtonsContainers = new ArrayList<>();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Rows come in pairs of mButtonsInRow + (mButtonsInRow − 1) buttons. For 3 per row that is
        // blocks of 5, so 7 names give 1 full block and the loop below runs twice.
        int numberOfFullRow = buttonNames.size() / (mButtonsInRow * 2 - 1);
        int buttonCounter = 0;

        for (int row = 0; row < numberOfFullRow + 1; row++) {
            // This is the count of names left after this pair's first row, clamped to
            // 0..mButtonsInRow − 1. For 3 per row and 7 names: row 0 gives 7 − 3 + 0 = 4, clamped
            // to 2; row 1 gives 7 − 9 + 1 = −1, clamped to 0.
            int numberOfButtonsInSecondRow = buttonNames.size() - mButtonsInRow * (row * 2 + 1) + row;

            if (numberOfButtonsInSecondRow > mButtonsInRow - 1) {
                numberOfButtonsInSecondRow = mButtonsInRow - 1;
            } else if (numberOfButtonsInSecondRow < 0) {
                numberOfButtonsInSecondRow = 0;
            }

            LinearLayout firstRow = createRowLayout();
            // The row is capped at mButtonsInRow and at the names left before this pair. For 7
            // names at 3 per row, row 0 places 3 buttons and row 1 places 7 − 5 = 2, so the total
            // is 3 + 2 + 2 = 7.
            for (int button = 0; button < mButtonsInRow && button < buttonNames.size() - (mButtonsInRow * 2 - 1) * row; button++) {
                BubbleButtonBinding buttonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bubble_button, firstRow, true);
                // Only first-row buttons get a computed width. Second-row buttons keep the layout
                // params from bubble_button.
                calculateButtonWidth(buttonNames, buttonBinding.bubbleButtonContainer);
                // Every first-row button except the last gets an end margin, so the last one sits
                // flush at the row end.
                if (button != mButtonsInRow - 1) {
                    addButtonPadding(buttonBinding.bubbleButtonContainer, false);
                }
                initButton(buttonBinding.bubbleButtonContainer, buttonCounter);
                mButtonsContainers.add(buttonBinding.bubbleButtonContainer);
                buttonCounter++;
            }

            LinearLayout secondRow = createRowLayout();
            for (int button = 0; button < mButtonsInRow - 1 && button < numberOfButtonsInSecondRow; button++) {
                BubbleButtonBinding buttonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bubble_button, secondRow, true);
                // The first second-row button also gets a start margin, which indents the shorter
                // row. For 3 per row, button 0 gets start and end margins and button 1 gets none.
                // With 2 per row, button 0 is also the last one and still gets both margins.
                if (button == 0 || button != mButtonsInRow - 2) {
                    addButtonPadding(buttonBinding.bubbleButtonContainer, button == 0);
                }
                initButton(buttonBinding.bubbleButtonContainer, buttonCounter);
                mButtonsContainers.add(buttonBinding.bubbleButtonContainer);
                buttonCounter++;
            }

            mBinding.buttonsContainer.addView(firstRow);
            mBinding.buttonsContainer.addView(secondRow);
        }
    }

    private void initOneInRowButtons(List<String> buttonNames) {
        if (mBinding.buttonsContainer.getChildCount() != 0) {
            mBinding.buttonsContainer.removeAllViews();
            mButtonsContainers = new ArrayList<>();
        }

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Here buttonCounter doubles as the row index, because each button gets its own row.
        for (int buttonCounter = 0; buttonCounter < buttonNames.size(); buttonCounter++) {
            LinearLayout buttonRow = createRowLayout();
            BubbleButtonBinding buttonBinding = DataBindingUtil.inflate(layoutInflater, R.layout.bubble_button, buttonRow, true);
            calculateButtonWidth(buttonNames, buttonBinding.bubbleButtonContainer);

            initButton(buttonBinding.bubbleButtonContainer, buttonCounter);
            mButtonsContainers.add(buttonBinding.bubbleButtonContainer);
            mBinding.buttonsContainer.addView(buttonRow);
        }
    }

    /**
     * Child 0 of the inflated container must be the TextView. The position is used both to look up
     * the label and to report the click.
     */
    private void initButton(RelativeLayout buttonContainer, int buttonPosition) {
        ((TextView) buttonContainer.getChildAt(0)).setText(mButtonsNames.get(buttonPosition));
        buttonContainer.setOnClickListener(v -> onButtonClicked(buttonContainer, buttonPosition));
    }

    /**
     * Clicking the current selection toggles it and clears the selection. In single-select mode,
     * clicking another button turns the previous one off first. For example, with A active,
     * clicking B leaves A off and B on, and mLastSelectedButton becomes B. The listener gets the
     * name whether the button was turned on or off.
     */
    private void onButtonClicked(RelativeLayout buttonContainer, int buttonPosition) {
        if (buttonContainer == mLastSelectedButton) {
            toggleButton(mLastSelectedButton, !mLastSelectedButton.isActivated());
            mLastSelectedButton = null;
        } else {
            if (!mMultipleClickable && mLastSelectedButton != null) {
                toggleButton(mLastSelectedButton, !mLastSelectedButton.isActivated());
            }
            mLastSelectedButton = buttonContainer;
            toggleButton(buttonContainer, !buttonContainer.isActivated());
        }

        if (mButtonClickListener != null) {
            mButtonClickListener.onButtonClicked(mButtonsNames.get(buttonPosition));
        }
    }

    public void toggleButton(RelativeLayout buttonContainer, boolean buttonActive) {
        TextView buttonTextView = (TextView) buttonContainer.getChildAt(0);

        buttonContainer.setActivated(buttonActive);

        // The colour is chosen after setActivated, so it follows the state just set.
        buttonTextView.setTextColor(buttonContainer.isActivated() ? AppAdapter.resources().getColor(R.color.white) : AppAdapter.resources().getColor(R.color.black));
    }

    /**
     * Forces the named button on and makes it the selection without notifying the listener. A
     * button that was already active stays active, even in single-select mode.
     */
    public void activateButton(String buttonName) {
        if (mButtonsContainers == null || mButtonsContainers.isEmpty()) {
            return;
        }

        int buttonContainerPosition = findButtonPositionByName(buttonName);
        if (buttonContainerPosition == -1) {
            return;
        }

        RelativeLayout buttonContainer = mButtonsContainers.get(buttonContainerPosition);
        if (buttonContainer != null) {
            toggleButton(buttonContainer, true);

            mLastSelectedButton = buttonContainer;
        }
    }

    /**
     * Returns the first exact match, or −1 if there is none. buttonName must not be null, because
     * equals is called on it.
     */
    public int findButtonPositionByName(String buttonName) {
        for (int i = 0; i < mButtonsNames.size(); i++) {
            if (buttonName.equals(mButtonsNames.get(i))) {
                return i;
            }
        }

        return -1;
    }

    public void setButtonEnabled(String buttonName, boolean enable) {
        if (mButtonsContainers == null || mButtonsContainers.isEmpty()) {
            return;
        }

        int buttonContainerPosition = findButtonPositionByName(buttonName);
        if (buttonContainerPosition == -1) {
            return;
        }

        RelativeLayout buttonContainer = mButtonsContainers.get(buttonContainerPosition);
        TextView buttonTextView = (TextView) buttonContainer.getChildAt(0);
        // Disabling also clears activation and the selection. Enabling does not restore either.
        if (!enable) {
            buttonContainer.setActivated(false);
            buttonTextView.setTextColor(AppAdapter.resources().getColor(R.color.black));

            if (mLastSelectedButton == buttonContainer) {
                mLastSelectedButton = null;
            }
        }

        buttonContainer.setEnabled(enable);
    }

    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(getContext());

        LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every row, including the first, gets the gap_smedium top margin.
        rowLayoutParams.setMargins(0, AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_smedium), 0, 0);
        rowLayout.setLayoutParams(rowLayoutParams);

        return rowLayout;
    }

    private void addButtonPadding(ViewGroup buttonContainer, boolean isSecondRow) {
        // The cast holds because each button is inflated into a LinearLayout row with attachToRoot
        // set to true.
        LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) buttonContainer.getLayoutParams();

        if (isSecondRow) {
            buttonParams.setMarginStart(AppAdapter.resources().getDimensionPixelSize(R.dimen.reservation_search_duration_start_padding));
        }

        buttonParams.setMarginEnd(AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_large));

        buttonContainer.setLayoutParams(buttonParams);
    }

    /**
     * In one-per-row mode the button is full width. When there are exactly one or two names in
     * total, it gets the fixed single or pair width. In every other case its layout params are
     * left unchanged.
     */
    private void calculateButtonWidth(List<String> buttonNames, RelativeLayout buttonContainer) {
        if (mButtonsInRow == 1) {
            buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_height)));
        } else if (buttonNames.size() == 1 || buttonNames.size() == 2) {
            int buttonWidth = buttonNames.size() == 1 ? AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_width_single_in_row) :
                    AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_width_two_in_row);
            buttonContainer.setLayoutParams(new LinearLayout.LayoutParams(buttonWidth, AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_height)));

        }
    }

    public interface ButtonClickListener {
        void onButtonClicked(String buttonName);
    }
}
