package com.selrovio.mobileapp.views;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text to fit its width and line limit. setTextSize sets the largest
 * size and setMinTextSize the smallest, both in pixels; text that does not fit even at the
 * smallest size is cut with an ellipsis.
 */
public class SizeAdjustingTextView extends AppCompatTextView {

    private float mMaxTextSize;
    private float mMinTextSize;
    private int mMaxLines;

    public SizeAdjustingTextView(Context context) {
        super(context);
        init();
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SizeAdjustingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mMaxTextSize = getTextSize();
        mMinTextSize = mMaxTextSize;
        mMaxLines = getMaxLines();
        setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * The largest text size, in pixels.
     */
    @Override
    public void setTextSize(float size) {
        mMaxTextSize = size;
        adjustTextSize(getWidth());
    }

    /**
     * The smallest text size, in pixels.
     */
    public void setMinTextSize(float minTextSize) {
        mMinTextSize = minTextSize;
        adjustTextSize(getWidth());
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        mMaxLines = maxLines;
        adjustTextSize(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            adjustTextSize(w);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize(getWidth());
    }

    /**
     * Steps the size down one pixel at a time from the largest until the text fits in the line
     * limit, stopping at the smallest size.
     */
    private void adjustTextSize(int viewWidth) {
        // Called from the super constructor (through onTextChanged) before the fields are set.
        if (mMaxTextSize <= 0) {
            return;
        }
        int availableWidth = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence text = getText();
        float size = mMaxTextSize;
        if (availableWidth > 0 && text != null && text.length() > 0) {
            float minSize = Math.min(mMinTextSize, mMaxTextSize);
            TextPaint paint = new TextPaint(getPaint());
            while (size > minSize && !fits(text, paint, size, availableWidth)) {
                size = Math.max(minSize, size - 1);
            }
        }
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    private boolean fits(CharSequence text, TextPaint paint, float size, int width) {
        // Without a line limit the text wraps and always fits.
        if (mMaxLines <= 0 || mMaxLines == Integer.MAX_VALUE) {
            return true;
        }
        paint.setTextSize(size);
        if (mMaxLines == 1) {
            return paint.measureText(text, 0, text.length()) <= width;
        }
        StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        return layout.getLineCount() <= mMaxLines;
    }
}
