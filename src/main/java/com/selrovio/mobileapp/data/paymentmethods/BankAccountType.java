package com.selrovio.mobileapp.data.paymentmethods;

/**
 * Bank account kinds: the label shown on screen and the value the server stores.
 */
public enum BankAccountType {
    CHECKING("Checking", "checking"),
    SAVINGS("Savings", "savings");

    public final String label;
    private final String serverValue;

    BankAccountType(String label, String serverValue) {
        this.label = label;
        this.serverValue = serverValue;
    }

    /**
     * The label of a server value, ignoring case; an unknown value is returned as it is.
     */
    public static String getLabel(String serverValue) {
        for (BankAccountType type : values()) {
            if (type.serverValue.equalsIgnoreCase(serverValue)) {
                return type.label;
            }
        }
        return serverValue;
    }

    /**
     * The server value of a label, ignoring case; anything other than the checking label is
     * savings.
     */
    public static String getServerValue(String label) {
        return CHECKING.label.equalsIgnoreCase(label) ? CHECKING.serverValue : SAVINGS.serverValue;
    }
}
