package com.selrovio.mobileapp.general;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrovio.mobileapp.ui.activity.BaseActivity;

import java.lang.reflect.Constructor;

/**
 * Creates view models that need the screen they serve: a (BaseActivity, Fragment) constructor gets
 * this factory's activity and fragment; other view models are made with their no-arg constructor.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final BaseActivity mActivity;
    private final Fragment mFragment;

    public ViewModelFactory(BaseActivity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            Constructor<T> constructor;
            try {
                constructor = modelClass.getConstructor(BaseActivity.class, Fragment.class);
            } catch (NoSuchMethodException e) {
                return modelClass.getConstructor().newInstance();
            }
            return constructor.newInstance(mActivity, mFragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create an instance of " + modelClass.getName(), e);
        }
    }
}
