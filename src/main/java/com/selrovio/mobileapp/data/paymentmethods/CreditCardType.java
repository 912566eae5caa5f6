package com.selrovio.mobileapp.data.paymentmethods;

/**
 * Card brands as the server names them in a card's type. MC and DISC are the short forms of
 * MASTER_CARD and DISCOVER; AMERICAN_EXPRESS_CC is the form used for cards tokenized by the card
 * processor, which compares it with the club's accepted card types lower-cased without spaces.
 */
public enum CreditCardType {
    VISA("visa"),
    MASTER_CARD("mastercard"),
    MC("mc"),
    AMERICAN_EXPRESS("amex"),
    AMERICAN_EXPRESS_CC("americanexpress"),
    DISCOVER("discover"),
    DISC("disc");

    private final String value;

    CreditCardType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
