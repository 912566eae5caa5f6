/*
 * Builds grid cells in code: createCell lays out a horizontal LinearLayout of a weighted title and
 * a thin vertical divider, and getView colours and fills it from a LocationDetailsLink. getView
 * finds the title at child 0 and the divider at child 1, so that order must stay. Colours and icon
 * arrive as resource ids and are resolved here.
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
import com.selrovio.mobileapp.ui.fragments.locations.LocationDetailsLink;

import java.util.List;

/**
 * The grid of page links on the location details screen (programs, classes, booking, packages,
 * try us): icon above title in the link's colours, with a divider after the cell when the link
 * asks for one. Taps are handled by the grid's own item listener.
 */
public class LocationDetailsLinksAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<LocationDetailsLink> mLinks;

    public LocationDetailsLinksAdapter(Context context, List<LocationDetailsLink> links) {
        mContext = context;
        mLinks = links;
    }

    @Override
    public int getCount() {
        return mLinks.size();
    }

    @Override
    public LocationDetailsLink getItem(int position) {
        return mLinks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A LinearLayout from the grid is a cell built here and is reused, so every property below
        // is set again for each position.
        LinearLayout cell = convertView instanceof LinearLayout ? (LinearLayout) convertView : createCell();
        TextView title = (TextView) cell.getChildAt(0);
        View divider = cell.getChildAt(1);

        LocationDetailsLink link = getItem(position);
        // Set per cell rather than in createCell, since each link has its own background and text
        // colours.
        cell.setBackgroundColor(ContextCompat.getColor(mContext, link.getBackgroundColor()));
        title.setText(link.getTitle());
        title.setTextColor(ContextCompat.getColor(mContext, link.getTextColor()));
        // Icon above the text, with dp(6) between them.
        title.setCompoundDrawablesWithIntrinsicBounds(0, link.getIcon(), 0, 0);
        // INVISIBLE rather than GONE keeps the divider's 1 dp width, so cells with and without a
        // divider give the title the same width.
        divider.setVisibility(link.hasDivider() ? View.VISIBLE : View.INVISIBLE);
        return cell;
    }

    private LinearLayout createCell() {
        int padding = dp(12);
        LinearLayout cell = new LinearLayout(mContext);
        cell.setOrientation(LinearLayout.HORIZONTAL);

        TextView title = new TextView(mContext);
        title.setGravity(Gravity.CENTER);
        title.setPadding(padding, padding, padding, padding);
        title.setCompoundDrawablePadding(dp(6));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // Width 0 with weight 1 lets the title take all the width left beside the divider.
        cell.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        View divider = new View(mContext);
        divider.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));
        cell.addView(divider, new LinearLayout.LayoutParams(dp(1), ViewGroup.LayoutParams.MATCH_PARENT));
        return cell;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
