/*
 * Lists the favourite classes of one profile and opens the class list focused on a tapped
 * favourite. setupView builds the recycler view and adapter, then observes the favourites stored
 * in the local database for that profile, either showing the empty state or handing the rows to
 * the adapter. A tap on a row or on its icon goes through goToClassListFragment, which loads the
 * class into the activity-scoped ClassesViewModel before replacing this screen. setFromMainMenu
 * has to be called before setupView, since it decides which profile id is read.
 */
package com.selrovio.mobileapp.ui.fragments.favorite;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.adapters.FavoriteClassesListAdapter;
import com.selrovio.mobileapp.data.FavoriteClass;
import com.selrovio.mobileapp.databinding.FragmentFavoriteClassesListBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesListFragment;
import com.selrovio.mobileapp.viewmodel.ClassesViewModel;

import java.util.ArrayList;
import java.util.List;

public class FavoriteClassesListFragment extends BaseFragment<FragmentFavoriteClassesListBinding> {
    /**
     * When true the signed-in profile's favourites are shown, otherwise those of the profile
     * selected in preferences.
     */
    private boolean isFromMainMenu;
    private List<FavoriteClass> mFavoriteClasses;
    private FavoriteClassesListAdapter mAdapter;
    private LiveData<List<FavoriteClass>> mFavoriteClassesLiveData;

    public void setFromMainMenu(boolean isFromMainMenu) {
        this.isFromMainMenu = isFromMainMenu;
    }

    @Override
    protected void onPrepare(Bundle bundle) {
        super.onPrepare(bundle);
        // Starts empty; rows reach the adapter later, through the database observer in setupView.
        mFavoriteClasses = new ArrayList<>();
    }

    @Override
    protected void setupView() {
        super.setupView();

        FavoriteClassesListFragment fragment = this;

        binding.recyclerViewClassesList.setHasFixedSize(true);
        final LinearLayoutManager clubListLayoutManager = new LinearLayoutManager(getBaseActivity());
        binding.recyclerViewClassesList.setLayoutManager(clubListLayoutManager);

        final int profileId = isFromMainMenu ? AppAdapter.prefs().getAuthData().getProfileId() :
                AppAdapter.prefs().getSelectedProfileId();

        mAdapter = new FavoriteClassesListAdapter(getBaseActivity(), mFavoriteClasses, profileId, new FavoriteClassesListAdapter.Callback() {
            @Override
            public void onTouchRow(FavoriteClass favoriteClass) {
                goToClassListFragment(favoriteClass);
            }

            @Override
            public void onClickIcon(FavoriteClass favoriteClass, ImageView iv) {
                goToClassListFragment(favoriteClass);
            }
        });

        // If setupView runs again, the old query's observers are dropped so only the newest query
        // feeds the list.
        if (mFavoriteClassesLiveData != null) {
            mFavoriteClassesLiveData.removeObservers(this);
        }
        mFavoriteClassesLiveData = AppAdapter.database().favoriteClassDao().getFavoriteClasses(profileId);
        mFavoriteClassesLiveData.observe(this, favoriteClasses -> {
            // A null or empty result only switches on the empty state; the adapter keeps whatever
            // rows it already held.
            if (favoriteClasses == null || favoriteClasses.isEmpty()) {
                fragment.binding.setIsEmpty(true);
                fragment.binding.executePendingBindings();
            } else if (!favoriteClasses.isEmpty() && fragment.mAdapter != null) {
                fragment.binding.setIsEmpty(false);
                fragment.binding.executePendingBindings();
                fragment.mAdapter.setFavoriteClasses(favoriteClasses);
            }
        });
        binding.recyclerViewClassesList.setAdapter(mAdapter);
    }

    private void goToClassListFragment(FavoriteClass favoriteClass) {
        // Scoped to the activity, so the classes set here outlive this fragment and are shared
        // with other fragments of the same activity.
        ClassesViewModel model = ViewModelProviders.of(getBaseActivity()).get(ClassesViewModel.class);
        // Synchronous database read on the calling thread; if the class is no longer stored, the
        // view model's classes stay as they were and the list still opens with all locations
        // applied.
        com.selrovio.mobileapp.data.Class favoriteLearnClass = AppAdapter.database().classesDao().findClassByIdSync(favoriteClass.getClassId());
        if (favoriteLearnClass != null) {
            List<com.selrovio.mobileapp.data.Class> classes = new ArrayList<>();
            classes.add(favoriteLearnClass);
            model.updateClasses(classes);
        }

        model.applyAllLocations();
        replaceFragment(ClassesListFragment.class, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_favorite_classes_list;
    }

}
