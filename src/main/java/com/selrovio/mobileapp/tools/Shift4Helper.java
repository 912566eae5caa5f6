package com.selrovio.mobileapp.tools;

/**
 * Host of the hosted card form: it shows or hides the form's web view and receives the card the
 * form returns. Used by utils.CreditCardUtil.
 */
public interface Shift4Helper extends ToolbarProgressListener {

    /**
     * Receives the card the form accepted: its token, expiry month and year, masked number and
     * card type, in that order.
     */
    void saveCardInfo(String token, String expirationMonth, String expirationYear, String maskedNumber, String cardType);

    void showWebView(boolean show);

    boolean isWebViewShown();
}
