package com.selrovio.mobileapp.network;

/**
 * Fixed values the club server understands in request parameters and answers.
 */
public final class ApiPath {

    private ApiPath() {
    }

    /**
     * How a payment is made ("paymentType" of registrations and bill payments).
     */
    public enum PAYMENT_TYPES {
        CREDIT_CARD("creditCard"),
        BANK_ACCOUNT("bankAccount"),
        GOOGLE_PAY("googlePay"),
        CARD_CONNECT("cardConnect");

        private final String type;

        PAYMENT_TYPES(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * Whose charges a balance or statement covers: the member alone or the whole family account.
     */
    public enum STATEMENT_TYPE {
        COMBINED("combined"),
        INDIVIDUAL("individual");

        private final String type;

        STATEMENT_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    /**
     * State of a member's purchased package.
     */
    public enum USER_PACKAGES_TYPE {
        ACTIVE("active");

        private final String type;

        USER_PACKAGES_TYPE(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
