package com.selrovio.mobileapp.ui.fragments.login;

import android.os.Parcelable;

/**
 * What the success screen's button does; handed to it as a Parcelable argument.
 */
public interface ISuccessScreenButtonListener extends Parcelable {

    void onSuccessButtonClicked();
}
