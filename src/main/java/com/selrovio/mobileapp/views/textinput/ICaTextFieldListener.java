package com.selrovio.mobileapp.views.textinput;

/**
 * Callbacks of a CaTextField: its text changed, or its right-hand button was pressed.
 */
public interface ICaTextFieldListener {

    void onTextChanged(CaTextField textField, CharSequence text);

    void onRightButtonClicked();
}
