/*
 * Lists one profile's favourite classes, lets the user delete one, and syncs the remaining set
 * with the server and the local database. Binding a row looks up its location title in the
 * database by location id. A delete tap removes the row locally. updateFavorites then attaches a
 * single observer to the view model's favourite-classes result and sends the remaining class ids.
 * When a usable result arrives, the observer detaches, clears the result, publishes the data and
 * replaces that profile's stored rows. Taps on the row and the chevron go to the optional
 * Callback.
 */
package com.selrovio.mobileapp.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.FavoriteClass;
import com.selrovio.mobileapp.data.Status;
import com.selrovio.mobileapp.data.location.Location;
import com.selrovio.mobileapp.databinding.FavoriteClassesRecyclerViewItemBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.utils.ResourceUtil;
import com.selrovio.mobileapp.utils.TextUtil;
import com.selrovio.mobileapp.viewmodel.FavoritesViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteClassesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FavoriteClass> mFavoriteClasses;
    private final FragmentActivity mActivity;
    private final FavoritesViewModel mFavoritesViewModel;
    private final Callback mCallback;
    /** The profile whose favourites the list shows. */
    private final int mProfileId;

    public FavoriteClassesListAdapter(FragmentActivity activity, List<FavoriteClass> favoriteClasses, int profileId, Callback callback) {
        // The caller's list is kept by reference, and setFavoriteClasses and removeItem change it
        // in place.
        this.mFavoriteClasses = favoriteClasses;

        this.mActivity = activity;
        this.mCallback = callback;
        this.mProfileId = profileId;

        mFavoritesViewModel = ViewModelProviders.of(mActivity).get(FavoritesViewModel.class);
    }

    public void setFavoriteClasses(List<FavoriteClass> list) {
        mFavoriteClasses.clear();
        mFavoriteClasses.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FavoriteClassesRecyclerViewItemBinding binding = FavoriteClassesRecyclerViewItemBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        return new FavoriteClubsViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FavoriteClass favoriteClass = mFavoriteClasses.get(position);
        String locationName = null;
        // A location id of 0 skips the lookup. locationName stays null then, and also when no
        // matching location row is found.
        if (favoriteClass.getLocationId() != 0) {
            Location location = AppAdapter.database().locationDao().findLocationByIdSync(favoriteClass.getLocationId());
            if (location != null) {
                locationName = location.getTitle();
            }
        }
        ((FavoriteClubsViewHolder) holder).bind(favoriteClass, locationName);
    }

    @Override
    public int getItemCount() {
        return mFavoriteClasses.size();
    }

    /**
     * The item is removed before notifying, so the count stays in step with the animation.
     * updateFavorites then sends the list as it stands after removal: deleting the second of
     * classes 4, 7 and 9 sends 4 and 9.
     */
    private void removeItem(int position) {
        mFavoriteClasses.remove(position);
        notifyItemRemoved(position);
        updateFavorites();
    }

    private void updateFavorites() {
        // Earlier observers are dropped first, so repeated deletes don't leave several observers
        // that would each write the database.
        mFavoritesViewModel.getFavoriteClassesData().removeObservers(mActivity);
        mFavoritesViewModel.getFavoriteClassesData().observe(mActivity, favoriteClassResource -> {
            // Null, loading and data-less results are ignored, and the observer stays attached
            // until a usable result arrives.
            if (favoriteClassResource != null && favoriteClassResource.status != Status.LOADING && favoriteClassResource.data != null) {
                mFavoritesViewModel.getFavoriteClassesData().removeObservers(mActivity);
                // Resetting to null means an observer attached by the next delete first receives
                // null, which the check above ignores, rather than this handled response.
                mFavoritesViewModel.getFavoriteClassesData().setValue(null);
                mFavoritesViewModel.getFavoriteClasses().setValue(favoriteClassResource.data);

                // The profile's rows are cleared before saving, so the saved data replaces the
                // stored favourites instead of merging with them.
                AppAdapter.database().favoriteClassDao().clearTable(mProfileId);
                AppAdapter.database().favoriteClassDao().saveFavoriteClasses(favoriteClassResource.data);
            }
        });

        mFavoritesViewModel.updateFavoriteClasses(AppAdapter.prefs().getToken(), mProfileId, getClassesIds());
    }

    private List<Integer> getClassesIds() {
        List<Integer> classIds = new ArrayList<>();
        if (mFavoriteClasses != null) {
            for (FavoriteClass list : mFavoriteClasses) {
                classIds.add(list.getClassId());
            }
        }
        return classIds;
    }

    class FavoriteClubsViewHolder extends RecyclerView.ViewHolder {
        final FavoriteClassesRecyclerViewItemBinding binding;

        FavoriteClubsViewHolder(FavoriteClassesRecyclerViewItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(FavoriteClass favoriteClass, String locationName) {
            binding.setFavoriteClass(favoriteClass);
            // Only the first character is upper-cased, so "yoga basics" becomes "Yoga basics"; an
            // empty department becomes null.
            binding.setDepartment(capitalize(favoriteClass.getDepartment()));
            binding.setLocationName(locationName);
            binding.textViewClassName.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtil.getDrawableWithTint(R.drawable.ic_favorite, R.color.smallStar), null);
            binding.textViewClassName.setCompoundDrawablePadding(16);

            // When the callback is null, no listener is set here for taps on the row or the
            // chevron.
            if (mCallback != null) {
                binding.linearLayoutContainer.setOnClickListener(v -> getOuterAdapter().mCallback.onTouchRow(favoriteClass));
                binding.imageViewShevron.setOnClickListener(v -> getOuterAdapter().mCallback.onClickIcon(favoriteClass, (ImageView) v));
            }

            binding.relativeLayoutDeleteContainer.setOnClickListener(v -> {
                // The position is read at tap time rather than bind time. NO_POSITION, as while
                // the row is being removed, is ignored, so remove is never called with -1.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    getOuterAdapter().removeItem(position);
                }
            });

            binding.executePendingBindings();
        }

        private String capitalize(String text) {
            if (TextUtil.isEmpty(text)) {
                return null;
            }
            return Character.toUpperCase(text.charAt(0)) + text.substring(1);
        }

        private FavoriteClassesListAdapter getOuterAdapter() {
            return FavoriteClassesListAdapter.this;
        }

    }

    public interface Callback {
        void onTouchRow(FavoriteClass favoriteClass);
        void onClickIcon(FavoriteClass favoriteClass, ImageView icon);

    }
}
