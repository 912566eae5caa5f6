/*
 * Caps a RecyclerView's measured height at the maxHeight attribute, which is read once at
 * construction. A missing or zero value leaves the parent's height spec unchanged.
 */
package com.selrovio.mobileapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;

public class MaxHeightRecyclerView extends RecyclerView {

    private int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        if (attr != null) {
            TypedArray attributes = context.obtainStyledAttributes(attr, R.styleable.MaxHeightRecyclerView);

            // index 0: maximum height
            maxHeight = attributes.getDimensionPixelSize(0, 0);

            attributes.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The AT_MOST spec replaces the parent's height spec entirely. With a 300px cap, the list
        // measures at most 300px, and the parent's own height limit is not considered.
        int measureHeightSpec = maxHeight != 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, measureHeightSpec);
    }
}
