/*
 * The data object is bound into MenuItems through setData. Extra properties are skipped, and a
 * missing data property leaves it null.
 */
package com.selrovio.mobileapp.data.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.selrovio.mobileapp.data.MenuItems;

/**
 * Which app features the club has switched on.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MenuItemsResponse extends BaseResponse {

    private MenuItems data;

    public MenuItems getData() {
        return data;
    }

    public void setData(MenuItems data) {
        this.data = data;
    }
}
