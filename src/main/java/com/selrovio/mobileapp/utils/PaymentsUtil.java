package com.selrovio.mobileapp.utils;

import android.app.Activity;

import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;
import com.google.android.gms.wallet.WalletConstants;
import com.selrovio.mobileapp.BuildConfig;
import com.selrovio.mobileapp.data.MerchantRetailersInfo;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.general.BuildTypesEnum;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Optional;

/**
 * Builds the Google Pay request (API version 2) for an amount in cents and the client that sends
 * it. Card networks follow the card types the club accepts.
 */
public final class PaymentsUtil {

    public static final BigDecimal CENTS_IN_A_UNIT = new BigDecimal(100);

    /**
     * The club's processor, which turns the Google Pay token into a charge on the server side.
     */
    private static final String PAYMENT_GATEWAY = "clubgateway";
    private static final String COUNTRY_CODE = "US";
    private static final String CURRENCY_CODE = "USD";

    private PaymentsUtil() {
    }

    /**
     * The test environment for debug builds, production otherwise.
     */
    public static PaymentsClient createPaymentsClient(Activity activity) {
        int environment = BuildConfig.TYPE == BuildTypesEnum.DEBUG
                ? WalletConstants.ENVIRONMENT_TEST : WalletConstants.ENVIRONMENT_PRODUCTION;
        return Wallet.getPaymentsClient(activity,
                new Wallet.WalletOptions.Builder().setEnvironment(environment).build());
    }

    /**
     * The request for a final price of priceCents, e.g. 1999 gives totalPrice "19.99". Empty when
     * the JSON can't be built.
     */
    public static Optional<JSONObject> getPaymentDataRequest(long priceCents) {
        try {
            JSONObject transactionInfo = new JSONObject()
                    .put("totalPrice", centsToString(priceCents))
                    .put("totalPriceStatus", "FINAL")
                    .put("countryCode", COUNTRY_CODE)
                    .put("currencyCode", CURRENCY_CODE);

            JSONObject request = baseRequest()
                    .put("allowedPaymentMethods", new JSONArray().put(cardPaymentMethod()))
                    .put("transactionInfo", transactionInfo)
                    .put("merchantInfo", new JSONObject().put("merchantName", merchantName()));
            return Optional.of(request);
        } catch (JSONException e) {
            return Optional.empty();
        }
    }

    private static String centsToString(long cents) {
        return new BigDecimal(cents).divide(CENTS_IN_A_UNIT, 2, RoundingMode.HALF_EVEN).toPlainString();
    }

    private static JSONObject baseRequest() throws JSONException {
        return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
    }

    private static JSONObject cardPaymentMethod() throws JSONException {
        JSONObject parameters = new JSONObject()
                .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                .put("allowedCardNetworks", allowedCardNetworks());
        JSONObject tokenization = new JSONObject()
                .put("type", "PAYMENT_GATEWAY")
                .put("parameters", new JSONObject()
                        .put("gateway", PAYMENT_GATEWAY)
                        .put("gatewayMerchantId", merchantName()));
        return new JSONObject()
                .put("type", "CARD")
                .put("parameters", parameters)
                .put("tokenizationSpecification", tokenization);
    }

    /**
     * The club's card types ("Visa", "Master Card", "American Express", "Discover") as Google Pay
     * networks; all four when the club lists none of them.
     */
    private static JSONArray allowedCardNetworks() {
        JSONArray networks = new JSONArray();
        List<String> types = AppAdapter.prefs().getAvailableCardTypes();
        if (types != null) {
            for (String type : types) {
                String name = type == null ? "" : type.replaceAll(" ", "").toLowerCase();
                if (name.contains("visa")) {
                    networks.put("VISA");
                } else if (name.contains("master")) {
                    networks.put("MASTERCARD");
                } else if (name.contains("american") || name.contains("amex")) {
                    networks.put("AMEX");
                } else if (name.contains("discover")) {
                    networks.put("DISCOVER");
                }
            }
        }
        if (networks.length() == 0) {
            networks.put("VISA").put("MASTERCARD").put("AMEX").put("DISCOVER");
        }
        return networks;
    }

    /**
     * The club's merchant site name when the server gave one, else the app's name.
     */
    private static String merchantName() {
        MerchantRetailersInfo info = AppAdapter.prefs().getMerchantInfo();
        if (info != null && !TextUtil.isEmpty(info.getSite())) {
            return info.getSite();
        }
        return AppAdapter.context().getString(com.selrovio.mobileapp.R.string.app_name);
    }
}
