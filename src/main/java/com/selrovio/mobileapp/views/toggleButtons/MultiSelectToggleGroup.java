package com.selrovio.mobileapp.views.toggleButtons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A row of toggle buttons any number of which can be on. Every change of a child's checked state,
 * by the user or from code, is reported with the child's id.
 */
public class MultiSelectToggleGroup extends LinearLayout {

    private OnCheckedStateChangeListener mListener;

    public MultiSelectToggleGroup(Context context) {
        super(context);
        init();
    }

    public MultiSelectToggleGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof CompoundButton) {
                    ((CompoundButton) child).setOnCheckedChangeListener((button, isChecked) -> {
                        if (mListener != null) {
                            mListener.onCheckedStateChanged(MultiSelectToggleGroup.this, button.getId(), isChecked);
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (child instanceof CompoundButton) {
                    ((CompoundButton) child).setOnCheckedChangeListener(null);
                }
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedStateChangeListener listener) {
        mListener = listener;
    }

    /**
     * The ids of the checked children, in child order. A copy, so the group may be changed while
     * it is walked.
     */
    public Set<Integer> getCheckedIds() {
        Set<Integer> ids = new LinkedHashSet<>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                ids.add(child.getId());
            }
        }
        return ids;
    }

    public void check(int id, boolean checked) {
        View child = findViewById(id);
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setChecked(checked);
        }
    }

    /**
     * A group that is not clickable takes no taps on its buttons either.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public interface OnCheckedStateChangeListener {
        void onCheckedStateChanged(MultiSelectToggleGroup group, int checkedId, boolean isChecked);
    }
}
