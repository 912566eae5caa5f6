/*
 * getItemOffsets reserves space under each row except the last, equal to the drawable's intrinsic
 * height, and onDrawOver paints the drawable into that space after the rows are drawn, so it sits
 * above them. Both use isLast, which compares the adapter position with the state's item count. If
 * the drawable fails to load, no space is reserved and nothing is drawn.
 */
package com.selrovio.mobileapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the given drawable as a horizontal divider under every row of a vertical list except the
 * last one.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public DividerItemDecoration(Context context, @DrawableRes int dividerRes) {
        // ContextCompat.getDrawable may return null; both overrides check for it.
        mDivider = ContextCompat.getDrawable(context, dividerRes);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        // The divider spans the list width between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Adding translationY keeps the divider attached to a row while it animates.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mDivider.getIntrinsicHeight());
            mDivider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider != null && !isLast(parent, view, state)) {
            // Math.max turns the -1 height of a drawable with no intrinsic size into zero space.
            outRect.set(0, 0, 0, Math.max(mDivider.getIntrinsicHeight(), 0));
        } else {
            outRect.setEmpty();
        }
    }

    private static boolean isLast(RecyclerView parent, View child, RecyclerView.State state) {
        // getChildAdapterPosition gives -1 for a view no longer in the adapter, so with zero items
        // such a view counts as last.
        return parent.getChildAdapterPosition(child) == state.getItemCount() - 1;
    }
}
