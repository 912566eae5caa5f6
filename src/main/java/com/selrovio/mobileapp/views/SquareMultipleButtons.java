/*
 * Builds a group of square toggle buttons from a list of names and reports each click to a
 * listener. Callers pass the names through setButtonsNames, which clears any earlier buttons and
 * lays them out either one per row or in alternating wide and narrow rows, depending on the
 * per-row count read from XML attributes or the default. Each button's container is stored in
 * mButtonsContainers at the same index as its name in mButtonsNames, so name lookups can reach the
 * view directly. mLastSelectedButton tracks the most recent selection and is updated by clicks,
 * activateButton and setButtonEnabled.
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
import com.selrovio.mobileapp.databinding.SquareButtonBinding;
import com.selrovio.mobileapp.databinding.ViewBubbleButtonsBinding;
import com.selrovio.mobileapp.general.AppAdapter;

import java.util.ArrayList;
import java.util.List;

public class SquareMultipleButtons extends LinearLayout {

    private ViewBubbleButtonsBinding mBinding;
    /**
     * Number of buttons in a top row; bottom rows hold one fewer. A value of 1 switches to the
     * one-per-row layout.
     */
    private int mButtonsInRow;
    /**
     * When false, clicking a different button turns the previously selected one off.
     */
    private boolean mMultipleClickable;
    private BubbleButtonsView.ButtonClickListener mButtonClickListener;
    private List<String> mButtonsNames;
    /**
     * Most recently selected button, or null once it is clicked again or disabled.
     */
    private RelativeLayout mLastSelectedButton;
    /**
     * Index i holds the container for mButtonsNames.get(i); both layout paths add containers in
     * name order to keep this alignment.
     */
    private List<RelativeLayout> mButtonsContainers = new ArrayList<>();

    public SquareMultipleButtons(Context context) {
        super(context);
        initViews(context, null);
    }

    public SquareMultipleButtons(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public SquareMultipleButtons(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public SquareMultipleButtons(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater =
            (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated layout to this view; its buttonsContainer receives every row built
        // later.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_bubble_buttons, this, true);
        mButtonsInRow = DEFAULT_BUTTONS_IN_ROW;

        if (attrs != null) {
            final TypedArray styledAttributes =
                context.obtainStyledAttributes(attrs, R.styleable.SquareMultipleButtons);

            // Indices follow the attribute order in R.styleable.SquareMultipleButtons: 1 is read
            // as the per-row count and 0 as the multi-select flag. Without attrs, mButtonsInRow
            // keeps the default set above.
            mButtonsInRow = styledAttributes.getInt(1, DEFAULT_BUTTONS_IN_ROW);
            mMultipleClickable = styledAttributes.getBoolean(0, false);

            mBinding.executePendingBindings();
            styledAttributes.recycle();
        }
    }

    /**
     * A constant initializer, so the value is already usable when initViews reads it from the
     * constructors.
     */
    private final int DEFAULT_BUTTONS_IN_ROW = 3;

    /**
     * Must be called before the lookup methods, which index into the list stored here.
     */
    public void setButtonsNames(List<String> buttonsText) {
        mButtonsNames = buttonsText;

        if (mButtonsInRow == 1) {
            initOneInRowButtons(mButtonsNames);
        } else {
            initBubbleButtons(mButtonsNames);
        }
    }

    public void setButtonClickListener(BubbleButtonsView.ButtonClickListener buttonClickListener) {
        mButtonClickListener = buttonClickListener;
    }

    /**
     * Lays out buttons in pairs of rows: a top row of n buttons and a bottom row of n-1, so each
     * pair holds 2n-1. With n = 3 and 7 names there is one full pair: row 0 gets 3 top and 2
     * bottom, and row 1 gets 2 top and 0 bottom.
     */
    private void initBubbleButtons(List<String> buttonsText) {
        // Clear buttons left from a previous initialization
        if (mBinding.buttonsContainer.getChildCount() != 0) {
            mBinding.buttonsContainer.removeAllViews();
            mButtonsContainers = new ArrayList<>();
        }
        int numberOfBottomButtons = 0;

        LayoutInflater layoutInflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // rows and sub-rows
        int numberOfFullRows = buttonsText.size() / (2 * mButtonsInRow - 1);

        int buttonPosition = 0;
        // Runs one extra pass for the remainder; when the count divides evenly, that pass adds two
        // empty row layouts.
        for (int row = 0; row < numberOfFullRows + 1; row++) {
            // Equals size - (2n-1)*row - n, the names remaining after this pair's top row. It is
            // clamped to 0..n-1 to size the bottom row.
            int buttonsLeft = buttonsText.size() - mButtonsInRow * (2 * row + 1) + row;

            if (buttonsLeft > mButtonsInRow - 1) {
                numberOfBottomButtons = mButtonsInRow - 1;
            } else if (buttonsLeft < 0) {
                numberOfBottomButtons = 0;
            } else {
                numberOfBottomButtons = buttonsLeft;
            }

            LinearLayout buttonsRowTopLayout = createRowLayout();
            // The second bound stops at the names not already used by earlier pairs.
            for (int buttonCount = 0; buttonCount < mButtonsInRow
                && buttonCount < buttonsText.size() - (2 * mButtonsInRow - 1) * row; buttonCount++) {
                SquareButtonBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.square_button,
                    buttonsRowTopLayout, true);

                RelativeLayout squareButtonContainer = binding.bubbleButtonContainer;
                calculateButtonWidth(buttonsText, squareButtonContainer);
                if (buttonCount != mButtonsInRow - 1) {
                    addButtonPadding(squareButtonContainer, false);
                }

                // buttonPosition runs through the top row and then the bottom row, so it matches
                // the name index.
                initButton(squareButtonContainer, buttonPosition++);
                mButtonsContainers.add(squareButtonContainer);
            }

            LinearLayout buttonsRowBottomLayout = createRowLayout();
            for (int buttonCount = 0; buttonCount < mButtonsInRow - 1
                && buttonCount < numberOfBottomButtons; buttonCount++) {
                SquareButtonBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.square_button,
                    buttonsRowBottomLayout, true);

                RelativeLayout squareButtonContainer = binding.bubbleButtonContainer;

                if (buttonCount != mButtonsInRow - 2) {
                    addButtonPadding(squareButtonContainer, true);
                }

                initButton(squareButtonContainer, buttonPosition++);
                mButtonsContainers.add(squareButtonContainer);
            }
            mBinding.buttonsContainer.addView(buttonsRowTopLayout);
            mBinding.buttonsContainer.addView(buttonsRowBottomLayout);
        }
    }

    /**
     * Puts each name in its own full-width row, using the row index as the name position.
     */
    private void initOneInRowButtons(List<String> buttonsText) {
        // Clear buttons left from a previous initialization
        if (mBinding.buttonsContainer.getChildCount() != 0) {
            mBinding.buttonsContainer.removeAllViews();
            mButtonsContainers = new ArrayList<>();
        }
        LayoutInflater layoutInflater =
            (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int row = 0; row < buttonsText.size(); row++) {
            LinearLayout oneRowButtonsLayout = createRowLayout();
            SquareButtonBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.square_button,
                oneRowButtonsLayout, true);

            RelativeLayout bubbleButtonContainer = binding.bubbleButtonContainer;
            calculateButtonWidth(buttonsText, bubbleButtonContainer);
            initButton(bubbleButtonContainer, row);

            mButtonsContainers.add(bubbleButtonContainer);
            mBinding.buttonsContainer.addView(oneRowButtonsLayout);
        }
    }

    /**
     * Expects the label TextView as the container's first child. The lambda captures position, so
     * a click reports the name at that index.
     */
    private void initButton(RelativeLayout button, int position) {
        TextView buttonTextView = (TextView) button.getChildAt(0);
        buttonTextView.setText(mButtonsNames.get(position));
        button.setOnClickListener(view -> onButtonClicked(button, position));
    }

    /**
     * Each toggle flips the current activated state. In single-select mode, with A selected,
     * clicking B turns A off and B on; clicking B again turns it off and clears the selection. The
     * listener gets the name on every click, whatever the resulting state.
     */
    private void onButtonClicked(RelativeLayout button, int position) {
        if (button == mLastSelectedButton) {
            toggleButton(mLastSelectedButton, !mLastSelectedButton.isActivated());
            mLastSelectedButton = null;
        } else {
            if (!mMultipleClickable && mLastSelectedButton != null) {
                toggleButton(mLastSelectedButton, !mLastSelectedButton.isActivated());
            }

            mLastSelectedButton = button;
            toggleButton(button, !button.isActivated());
        }

        if (mButtonClickListener != null) {
            mButtonClickListener.onButtonClicked(mButtonsNames.get(position));
        }
    }

    /**
     * Sets state and text color together: white when activated, the minor color otherwise.
     */
    public void toggleButton(RelativeLayout button, boolean newState) {
        TextView buttonTextView = (TextView) button.getChildAt(0);
        button.setActivated(newState);
        buttonTextView.setTextColor(
            button.isActivated() ? AppAdapter.resources().getColor(R.color.white)
                : AppAdapter.resources().getColor(R.color.minor));
    }

    /**
     * Marks the named button active without turning off other activated buttons. Does nothing
     * before buttons exist or for an unknown name.
     */
    public void activateButton(String name) {
        if (mButtonsContainers == null || mButtonsContainers.isEmpty()) {
            return;
        }
        int buttonIndex = findButtonPositionByName(name);
        if (buttonIndex == -1) {
            return;
        }
        // Relies on the index alignment between names and containers.
        RelativeLayout button = mButtonsContainers.get(buttonIndex);
        if (button != null) {
            toggleButton(button, true);
            mLastSelectedButton = button;
        }
    }

    /**
     * Returns the first matching index, so duplicate names resolve to the earliest, or -1 if
     * absent. Requires setButtonsNames to have run and a non-null name.
     */
    public int findButtonPositionByName(String name) {
        for (int i = 0; i < mButtonsNames.size(); i++) {
            if (name.equals(mButtonsNames.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Disabling clears the activated state and any matching selection and sets black text.
     * Enabling only re-enables clicks; the text stays black until the button is toggled.
     */
    public void setButtonEnabled(String name, boolean enabled) {
        if (mButtonsContainers == null || mButtonsContainers.isEmpty()) {
            return;
        }
        int buttonIndex = findButtonPositionByName(name);
        if (buttonIndex == -1) {
            return;
        }
        RelativeLayout button = mButtonsContainers.get(buttonIndex);
        TextView buttonTextView = (TextView) button.getChildAt(0);
        if (!enabled) {
            button.setActivated(false);
            buttonTextView.setTextColor(AppAdapter.resources().getColor(R.color.black));
            if (mLastSelectedButton == button) {
                mLastSelectedButton = null;
            }
        }
        button.setEnabled(enabled);
    }

    /**
     * Each row is a horizontal LinearLayout spanning the full width, with a gap_smedium top margin
     * separating rows.
     */
    private LinearLayout createRowLayout() {
        LinearLayout rowLayout = new LinearLayout(getContext());
        LayoutParams rowLayoutParams =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rowLayoutParams.setMargins(0,
            AppAdapter.resources().getDimensionPixelSize(R.dimen.gap_smedium),
            0,
            0);
        rowLayout.setLayoutParams(rowLayoutParams);

        return rowLayout;
    }

    private void addButtonPadding(ViewGroup buttonView, boolean isBottomRow) {
        LinearLayout.LayoutParams buttonLayourParams =
            (LinearLayout.LayoutParams) buttonView.getLayoutParams();

        buttonView.setLayoutParams(buttonLayourParams);
    }

    /**
     * Decides from the total name count, not the row's own count. One per row fills the width; one
     * or two names use fixed widths; otherwise width 0 with weight 1 splits the row equally among
     * its buttons.
     */
    private void calculateButtonWidth(List<String> buttonsText, RelativeLayout buttonView) {

        if (mButtonsInRow == 1) {
            LayoutParams buttonLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_height));
            buttonView.setLayoutParams(buttonLayoutParams);
        } else {
            if (buttonsText.size() == 1 || buttonsText.size() == 2) {
                int buttonWidth = buttonsText.size() == 1 ? AppAdapter.resources()
                    .getDimensionPixelSize(R.dimen.bubble_button_width_single_in_row)
                    : AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_width_two_in_row);
                LayoutParams buttonLayoutParams = new LayoutParams(buttonWidth, AppAdapter.resources()
                    .getDimensionPixelSize(R.dimen.bubble_button_height));
                buttonView.setLayoutParams(buttonLayoutParams);
            } else {
                LayoutParams buttonLayoutParams =
                    new LayoutParams(0, AppAdapter.resources().getDimensionPixelSize(R.dimen.bubble_button_height), 1);
                buttonView.setLayoutParams(buttonLayoutParams);
            }
        }
    }

    /**
     * Callback receiving the text of the clicked button.
     */
    public interface ButtonClickListener {
        void onButtonClicked(String clickedButtonText);
    }
}
