/*
 * Stand-in for the MultiSlider widget library (io.apptik.widget, not served by any registry here): a
 * horizontal slider with several thumbs, each with its own min, max and value, holding only what the
 * app calls.
 */
package io.apptik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.RippleDrawable;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class MultiSlider extends View {

    public interface OnThumbValueChangeListener {
        void onValueChanged(MultiSlider multiSlider, Thumb thumb, int thumbIndex, int value);
    }

    /** One thumb: its value stays within its own min and max and within the slider's range. */
    public class Thumb {
        private int mMin;
        private int mMax = Integer.MAX_VALUE;
        private int mValue;

        public Thumb setMin(int min) {
            mMin = min;
            return setValue(mValue);
        }

        public Thumb setMax(int max) {
            mMax = max;
            return setValue(mValue);
        }

        public int getValue() {
            return mValue;
        }

        public Thumb setValue(int value) {
            int clamped = Math.max(Math.max(mMin, 0), Math.min(value, Math.min(mMax, mSliderMax)));
            if (clamped != mValue) {
                mValue = clamped;
                if (mListener != null) {
                    mListener.onValueChanged(MultiSlider.this, this, mThumbs.indexOf(this), clamped);
                }
                invalidate();
            }
            return this;
        }
    }

    private final List<Thumb> mThumbs = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSliderMax = 100;
    private OnThumbValueChangeListener mListener;
    private Thumb mDragged;

    /**
     * This stub always builds exactly two thumbs, at 0 and at the slider max of 100, and it reads
     * none of the widget's own XML attributes from attrs, such as the thumb count or the scale
     * bounds, which the library applies from the layout.
     */
    public MultiSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbs.add(new Thumb());
        Thumb last = new Thumb();
        last.mValue = mSliderMax;
        mThumbs.add(last);
        if (getBackground() == null) {
            setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), null, null));
        }
    }

    public void setMax(int max) {
        mSliderMax = max;
        for (Thumb thumb : mThumbs) {
            thumb.setValue(thumb.mValue);
        }
        mThumbs.get(mThumbs.size() - 1).setValue(max);
    }

    public Thumb getThumb(int index) {
        return mThumbs.get(index);
    }

    public void setOnThumbValueChangeListener(OnThumbValueChangeListener listener) {
        mListener = listener;
    }

    private float xOf(int value) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + width * (mSliderMax == 0 ? 0f : value / (float) mSliderMax);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight());
        int value = Math.round((event.getX() - getPaddingLeft()) * mSliderMax / width);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDragged = null;
            for (Thumb thumb : mThumbs) {
                if (mDragged == null || Math.abs(thumb.mValue - value) < Math.abs(mDragged.mValue - value)) {
                    mDragged = thumb;
                }
            }
        }
        if (mDragged != null) {
            mDragged.setValue(value);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mDragged = null;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getHeight() / 2f;
        mPaint.setColor(Color.GRAY);
        canvas.drawRect(getPaddingLeft(), y - 2, getWidth() - getPaddingRight(), y + 2, mPaint);
        mPaint.setColor(Color.rgb(30, 111, 184));
        for (Thumb thumb : mThumbs) {
            canvas.drawCircle(xOf(thumb.mValue), y, 12, mPaint);
        }
    }
}
