/*
 * Loads the menu items for one profile through NetworkBoundResource, with prefs as the local
 * store. The server call's fetch decision depends only on network availability. The response's
 * data is written to prefs, and loadFromDb observes that same prefs entry.
 */
package com.selrovio.mobileapp.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.selrovio.mobileapp.data.MenuItems;
import com.selrovio.mobileapp.data.Resource;
import com.selrovio.mobileapp.data.response.MenuItemsResponse;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.AppExecutors;
import com.selrovio.mobileapp.network.ApiResponse;
import com.selrovio.mobileapp.utils.NetworkUtil;

public class MenuItemsRepository {

    private final AppExecutors appExecutors = new AppExecutors();

    /**
     * accessToken and profileId are only forwarded to the request. Menu items are kept in prefs as a
     * single value.
     */
    public LiveData<Resource<MenuItems>> loadMenuItems(String accessToken, int profileId) {
        return new NetworkBoundResource<MenuItems, MenuItemsResponse>(appExecutors) {
            @Override
            protected void saveCallResult(@NonNull MenuItemsResponse item) {
                // Overwrites the stored menu items, so loadFromDb emits the last fetched items.
                AppAdapter.prefs().setMenuItems(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable MenuItems data) {
                // The stored MenuItems value is not examined, so only network availability
                // decides.
                return NetworkUtil.isNetworkAvailable(AppAdapter.context());
            }

            @NonNull
            @Override
            protected LiveData<MenuItems> loadFromDb() {
                return AppAdapter.prefs().getMenuItems();
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<MenuItemsResponse>> createCall() {
                // The API takes profileId first and then the token, which is the reverse of this
                // method's parameter order.
                return AppAdapter.serverApi().getMenuItems(profileId, accessToken);
            }
        }.asLiveData();
    }
}
