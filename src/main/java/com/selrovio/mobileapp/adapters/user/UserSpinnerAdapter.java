/*
 * Feeds a Spinner with profiles: getView builds the closed header row and getDropDownView each
 * list row, and both show the first and last name. Both row layouts are inflated through data
 * binding, and a styled TextView is added to them in code and stored as the row's tag. A recycled
 * convertView is reused only when that tag holds the TextView. setData replaces the adapter's own
 * copy of the profiles and notifies the spinner.
 */
package com.selrovio.mobileapp.adapters.user;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.profile.ProfileInfo;
import com.selrovio.mobileapp.databinding.ViewItemSpinnerUserBinding;
import com.selrovio.mobileapp.databinding.ViewItemSpinnerUserDropDownBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile chooser of the member screen: the chosen profile's full name on the header, and the
 * profiles' names in the drop-down.
 */
public class UserSpinnerAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Own copy, replaced only through setData.
     */
    private final List<ProfileInfo> mProfiles = new ArrayList<>();

    public UserSpinnerAdapter(Context context) {
        mContext = context;
    }

    /**
     * A null list empties the spinner.
     */
    public void setData(List<ProfileInfo> profiles) {
        mProfiles.clear();
        if (profiles != null) {
            mProfiles.addAll(profiles);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mProfiles.size();
    }

    @Override
    public ProfileInfo getItem(int position) {
        return mProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the profile's user id, so the spinner's selected item id is that user id,
        // not the position.
        return mProfiles.get(position).getUserId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A convertView without the TextView tag is not reused; a new row is inflated instead.
        TextView name = convertView != null ? (TextView) convertView.getTag() : null;
        View row = convertView;
        if (name == null) {
            ViewItemSpinnerUserBinding binding = ViewItemSpinnerUserBinding.inflate(LayoutInflater.from(mContext), parent, false);
            // The header text is 18sp in the top-text colour, while drop-down rows are 16sp in
            // black.
            name = addNameView(binding, R.color.profileScreenTopText, 18);
            row = binding.getRoot();
        }
        name.setText(getFullName(getItem(position)));
        return row;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView name = convertView != null ? (TextView) convertView.getTag() : null;
        View row = convertView;
        if (name == null) {
            ViewItemSpinnerUserDropDownBinding binding = ViewItemSpinnerUserDropDownBinding.inflate(LayoutInflater.from(mContext), parent, false);
            name = addNameView(binding, R.color.black, 16);
            row = binding.getRoot();
        }
        name.setText(getFullName(getItem(position)));
        return row;
    }

    /**
     * The spinner row layouts are empty containers; the name view is added here and kept as the
     * row's tag for reuse.
     */
    private TextView addNameView(ViewDataBinding binding, int colorRes, int textSizeSp) {
        // 8dp converted to pixels, e.g. density 2.75 gives 22px of padding on each side.
        int padding = Math.round(8 * mContext.getResources().getDisplayMetrics().density);
        TextView name = new TextView(mContext);
        name.setPadding(padding, padding, padding, padding);
        name.setSingleLine(true);
        name.setTextColor(ContextCompat.getColor(mContext, colorRes));
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        ((ViewGroup) binding.getRoot()).addView(name, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // The tag is set on the root, which is the returned row, so getTag on a recycled
        // convertView finds this TextView.
        binding.getRoot().setTag(name);
        return name;
    }

    private static String getFullName(ProfileInfo profile) {
        String first = profile.getFirstName() != null ? profile.getFirstName() : "";
        String last = profile.getLastName() != null ? profile.getLastName() : "";
        // trim drops the space when a part is missing: first "A" with a null last name gives "A ",
        // which becomes "A"; both null give "".
        return (first + " " + last).trim();
    }
}
