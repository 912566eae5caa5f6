/*
 * Builds contact rows in code, with no layout file: createRow lays out a vertical LinearLayout of
 * divider, text and divider, and getView fills it from a LocationContactsLink. getView finds the
 * parts by child index, so it depends on the order createRow adds them in. Sizes go through dp,
 * which scales by the screen density.
 */
package com.selrovio.mobileapp.adapters.location;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.ui.fragments.locations.LocationContactsLink;

import java.util.List;

/**
 * The contact rows of the location details screen (address, phone, e-mail): icon and text, each
 * row followed by a divider. When the location has a description above the list, a divider also
 * separates it from the first row. Taps are handled by the list's own item listeners.
 */
public class LocationDetailsContactsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<LocationContactsLink> mLinks;
    private final boolean mHasDescription;

    public LocationDetailsContactsAdapter(Context context, List<LocationContactsLink> links, boolean hasDescription) {
        mContext = context;
        mLinks = links;
        mHasDescription = hasDescription;
    }

    @Override
    public int getCount() {
        return mLinks.size();
    }

    @Override
    public LocationContactsLink getItem(int position) {
        return mLinks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A LinearLayout handed back by the list is a row built by createRow and is reused;
        // otherwise a new row is made.
        LinearLayout row = convertView instanceof LinearLayout ? (LinearLayout) convertView : createRow();
        // Child 0 is the top divider and child 1 the text; child 2, the bottom divider, is never
        // hidden.
        View topDivider = row.getChildAt(0);
        TextView text = (TextView) row.getChildAt(1);

        LocationContactsLink link = getItem(position);
        // Reset on every call because rows are reused: a view that was once row 0 may later sit
        // lower.
        topDivider.setVisibility(position == 0 && mHasDescription ? View.VISIBLE : View.GONE);
        text.setText(link.getText());
        // The icon is a drawable resource id placed on the left; 0 leaves the other sides empty.
        text.setCompoundDrawablesWithIntrinsicBounds(link.getIcon(), 0, 0, 0);
        return row;
    }

    private LinearLayout createRow() {
        int padding = dp(16);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(LinearLayout.VERTICAL);

        row.addView(createDivider());

        TextView text = new TextView(mContext);
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setPadding(padding, padding, padding, padding);
        text.setCompoundDrawablePadding(padding);
        text.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        row.addView(createDivider());
        return row;
    }

    private View createDivider() {
        View divider = new View(mContext);
        divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(1)));
        return divider;
    }

    private int dp(int value) {
        // Rounds dp times density: at density 1.5, dp(16) is 24 px and dp(1) is 1.5, which rounds
        // to 2 px.
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
