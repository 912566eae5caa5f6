/*
 * Backs a ViewPager with one ImageView per URL in the given list, made in instantiateItem and
 * removed in destroyItem. Images load through Glide tied to the fragment, and taps call back into
 * that same fragment.
 */
package com.selrovio.mobileapp.adapters.location;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.ui.fragments.locations.LocationDetailsFragment;

import java.util.ArrayList;

/**
 * The photo slider of the location details screen: one page per image URL. Tapping a photo opens
 * the full-screen photo view at that photo.
 */
public class LocationDetailsImagePagerAdapter extends PagerAdapter {

    private final ArrayList<String> mImages;
    private final LocationDetailsFragment mFragment;

    public LocationDetailsImagePagerAdapter(ArrayList<String> images, LocationDetailsFragment fragment) {
        mImages = images;
        mFragment = fragment;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the ImageView itself, because instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide.with the fragment ties the request to its lifecycle; the placeholder shows until
        // the photo arrives.
        Glide.with(mFragment)
                .load(mImages.get(position))
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .into(imageView);
        // Hands over the whole list and this page's position, so the photo view opens on the
        // tapped photo.
        imageView.setOnClickListener(v -> mFragment.showPhotoView(mImages, position));
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes only the view; the pager calls instantiateItem again if the page comes back.
        container.removeView((View) object);
    }
}
