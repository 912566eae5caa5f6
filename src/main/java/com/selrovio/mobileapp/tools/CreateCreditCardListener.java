package com.selrovio.mobileapp.tools;

/**
 * Called when the user asks to enter a new card; the host opens the card form of its gateway.
 */
public interface CreateCreditCardListener {

    void onCreateCardClicked();
}
