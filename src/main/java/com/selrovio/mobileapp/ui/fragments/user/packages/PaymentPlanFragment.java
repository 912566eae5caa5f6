/*
 * Shows a package's price, tax, total and an optional monthly split, then asks the server for a
 * charge id and opens the checkout screen with it. Arguments are read into fields in onPrepare,
 * and setupView reads them again to fill the data binding and compute the amounts. The Next button
 * runs buyPackageCheckout, which checks the package end date against today and calls
 * getBuyPackageChargeId. That method may attach a dated payment schedule from paymentPlanJSON. A
 * successful response reaches bindData, which forwards the fields, the chosen plan and the first
 * charge id to BuyPackageCheckoutFragment.
 */
package com.selrovio.mobileapp.ui.fragments.user.packages;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.selrovio.mobileapp.R;
import com.selrovio.mobileapp.data.response.BuyPackageResponse;
import com.selrovio.mobileapp.databinding.FragmentPaymentPlanBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.fragments.BaseToolbarFragment;
import com.selrovio.mobileapp.viewmodel.BuyPackageChargeIDViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class PaymentPlanFragment extends BaseToolbarFragment<FragmentPaymentPlanBinding> {

    String fromPackageId;
    String price;
    String sessionCount;
    String packageName;
    String autorenewText;
    String startDate;
    String endDate;
    int paymentPlanCount;
    boolean paymentPlanAllowed;
    int paymentStatusId;
    Double taxPercent;
    String packageType;
    int rateId;
    /**
     * Starts true to match fullPaymentRoot, which setupView selects by default; the two click
     * handlers keep this flag and the selected views in step.
     */
    boolean fullPayment =true;
    /**
     * Locale.ENGLISH keeps '.' as the decimal separator, so the strings it produces can be read
     * back by Double.parseDouble and Double.valueOf later in this class.
     */
    private DecimalFormat mPrecision = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.ENGLISH));
    /**
     * Pre-tax share of one installment; set only when a plan is shown, and buyPackageCheckout
     * replaces null with 0.0 before sending.
     */
    private Double mMonthlyPaymentAmtToSendAPI;
    private String mDate;
    /**
     * Subtotal after rounding to two places; paymentPlanJSON uses it to size the last installment.
     */
    private Double mSubTotal;
    private BuyPackageChargeIDViewModel buyPackageChargeIDViewModel;
    private BuyPackageResponse buyPackageResponse;
    private double packageTaxAmount;
    Double monthlyPayment;
    Double total;
    private String mActivePaymentGateway;
    /**
     * Formatted total including tax, forwarded to checkout under KEY_GPAY_AMOUNT.
     */
    String gpayAmount;
    @Override
    protected String getToolbarTitle() {
        return getResources().getString(R.string.payment_plan);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_plan;
    }

    @Override
    protected void setupView() {
        super.setupView();
        if (getArguments() != null) {
            binding.setPackagename(getArguments().getString("PACKAGE_NAME"));
            binding.setSession(getArguments().getString("KEY_IS_SESSION_COUNT"));
        }
        taxPercent = getArguments().getDouble("KEY_PACKAGE_TAX_AMOUNT");

        startDate = getArguments().getString("KEY_PACKAGE_START_DATE", "");
        // Either date falls back to the fixed "00-00-0000 00:00" text when it is absent or not in
        // yyyy-MM-dd form; the branches below treat that text as "no date".
        String tempStartDate = convertDateFormat(startDate);
        if ((getArguments().getString("KEY_PACKAGE_END_DATE", "")) != null) {
            endDate = getArguments().getString("KEY_PACKAGE_END_DATE", "");
        }

        String tempFormattedEndDate = convertDateFormat(endDate);
        // With both dates missing nothing is shown; with one missing only the other is shown;
        // otherwise the two are joined with a dash.
        if (tempStartDate.equalsIgnoreCase("00-00-0000 00:00") && tempFormattedEndDate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate("");
        } else if (tempFormattedEndDate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate(tempStartDate);
        } else if (tempStartDate.equalsIgnoreCase("00-00-0000 00:00")) {
            binding.setDate(tempFormattedEndDate);
        } else {
            binding.setDate(tempStartDate + "-" +tempFormattedEndDate);
        }

        // The price argument carries a one-character currency prefix, which is dropped before
        // parsing; "$120" gives 120.0.
        Double subTotalNumericValue = Double.parseDouble(getArguments().getString("KEY_IS_PRICE").substring(1));

        binding.setPrice("$" + mPrecision.format(subTotalNumericValue));

        binding.setSubtotal("$" + mPrecision.format(subTotalNumericValue));

        taxPercent = getArguments().getDouble("KEY_PACKAGE_TAX_AMOUNT");
        // The tax argument is a percentage, so 120 at 8 gives 9.6, shown as "$9.60".
        Double taxastext = (subTotalNumericValue * taxPercent) / 100;

        if (taxPercent != 0)
            binding.setTax("$" + mPrecision.format(taxastext));
        else
            binding.setTax("$0.00");

         // Reading the formatted texts back makes the subtotal and tax rounded to cents before
         // they are added, so the total equals the sum of the shown figures.
         mSubTotal = Double.parseDouble(binding.getSubtotal().toString().substring(1));
        Double taxValue = Double.parseDouble(binding.getTax().toString().substring(1));
         total = mSubTotal + taxValue;
        gpayAmount="$" + mPrecision.format(total);
        binding.setTotal("$" + mPrecision.format(total));


        binding.setFullpaymentamount("$" + mPrecision.format(total));

        paymentPlanCount = getArguments().getInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", 0);

        paymentPlanAllowed = getArguments().getBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", false);

        paymentPlanAllowed = getArguments().getBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", false);

        // More than one installment turns on the plan texts and the monthly option;
        // paymentPlanAllowed is checked only in the next block.
        if (paymentPlanCount > 1) {
            binding.setShouldShowChoosePlanText(true);
            binding.setShouldShowChoosePlandetails(true);
            binding.setMonthlypaymentplan(true);

        } else {
            binding.setShouldShowChoosePlanText(false);
            binding.setShouldShowChoosePlandetails(false);
            binding.setMonthlypaymentplan(false);
        }

        // A plan needs both the allowed flag and a count above one; otherwise the monthly option
        // and plan texts are hidden again.
        if (paymentPlanAllowed && paymentPlanCount > 1) {
            binding.setMonthlypayment(paymentPlanCount + " Month Payment");
             // The shown monthly figure includes tax: a total of 129.60 over 3 months is shown as
             // "$43.20/month".
             monthlyPayment = total / paymentPlanCount;

            // The amount sent to the server excludes tax: a subtotal of 120 over 3 gives 40.0.
            mMonthlyPaymentAmtToSendAPI = mSubTotal / paymentPlanCount;

            Double monthlyPaymentFloat = Double.valueOf(mPrecision.format(monthlyPayment));

             binding.setMonthlypaymentamount("$" + mPrecision.format(monthlyPayment) + "/month");

            binding.setShouldShowChoosePlanText(true);
            binding.setShouldShowChoosePlandetails(true);

        } else {

            binding.setMonthlypaymentplan(false);
            binding.setShouldShowChoosePlanText(false);
            binding.setShouldShowChoosePlandetails(false);

        }

        binding.fullPaymentRoot.setSelected(true);
        binding.monthlyPaymentRoot.setOnClickListener(view -> monthlyViewClicked());
        binding.fullPaymentRoot.setOnClickListener(view -> fullViewClicked());
        binding.buttonNext.setOnClickListener(view ->buyPackageCheckout());
    }

    @Override
    protected void onPrepare(Bundle savedInstanceState) {
        super.onPrepare(savedInstanceState);
        // Copies the arguments into fields used later by the checkout call and by the bundle built
        // in bindData.
        if (getArguments() != null) {
            fromPackageId = getArguments().getString("KEY_IS_FROM_PACKAGE_ID", "");
            price = getArguments().getString("KEY_IS_PRICE", "");
            sessionCount = getArguments().getString("KEY_IS_SESSION_COUNT", "");
            packageName = getArguments().getString("PACKAGE_NAME", "");
            autorenewText = getArguments().getString("KEY_PACKAGE_AUTORENEW_TEXT", "");
            startDate = getArguments().getString("KEY_PACKAGE_START_DATE", "");
            endDate = getArguments().getString("KEY_PACKAGE_END_DATE", "");
            paymentPlanCount = getArguments().getInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", 0);
            packageType = getArguments().getString("KEY_PACKAGE_TYPE");
            rateId = getArguments().getInt("KEY_PACKAGE_RATE_ID", 0);
            paymentStatusId = getArguments().getInt("KEY_PACKAGE_PAYMENT_STATUS_ID");
            mActivePaymentGateway = getArguments().getString("KEY_ACTIVE_GATEWAY_TYPE");
        }
    }

    /**
     * Builds the request map and observes the ViewModel's result; isSinglePayment receives the
     * fullPayment flag, so a schedule is added only when the monthly option is selected.
     */
    private void getBuyPackageChargeId(String fromPackageId, String startDate, String endDate, String packageType, int rateId, int paymentPlanCount, boolean isSinglePayment, Double mMonthlyPaymentAmtToSendAPI) {
        Map<String, Object> params = new HashMap<>();
        // Integer.parseInt throws NumberFormatException if the package id is empty or not numeric.
        params.put("packageId", Integer.parseInt(fromPackageId));
        params.put("packagePaymentPlanType", "mobile");
        // A rate id is sent only for packages of type "individual".
        if (packageType.equals("individual"))
            params.put("rateId", rateId);

        if (startDate != null && !startDate.isEmpty())
            params.put("startDate", startDate);

        // As a plain map: the request body is written by the app's JSON mapper, which can't write Gson trees.
        if (!isSinglePayment)
            params.put("paymentPlan", new Gson().fromJson(paymentPlanJSON(startDate, endDate, "$", mMonthlyPaymentAmtToSendAPI, paymentPlanCount), HashMap.class));


        // The ViewModel is scoped to the activity, so its instance is shared with other fragments
        // of the same activity.
        buyPackageChargeIDViewModel = ViewModelProviders.of(getActivity()).get(BuyPackageChargeIDViewModel.class);
        buyPackageChargeIDViewModel.getBuyPackageChargeId(AppAdapter.prefs().getProfileId(), (HashMap<String, Object>) params).observe(this, buyPackageChargeIDResponseResource -> {
            if (buyPackageChargeIDResponseResource != null) {
                // LOADING shows the toolbar progress; SUCCESS and ERROR hide it, SUCCESS hands the
                // data to bindData and ERROR shows the server message as a toast.
                switch (buyPackageChargeIDResponseResource.status) {
                    case SUCCESS:
                        hideToolbarProgress();
                        buyPackageResponse = buyPackageChargeIDResponseResource.data;
                        bindData(buyPackageResponse);
                        break;
                    case LOADING:
                        Timber.e("LOADING");
                        showToolbarProgress(buyPackageChargeIDResponseResource.progressMessage);
                        break;
                    case ERROR:
                        Timber.e("ERROR");
                        hideToolbarProgress();
                        Toast.makeText(getActivity(), buyPackageChargeIDResponseResource.errorMessage, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    /**
     * Does nothing unless the response holds at least one charge id; then it opens the checkout
     * screen with this fragment's state.
     */
    private void bindData(BuyPackageResponse buyPackageResponse) {

        if (buyPackageResponse != null && buyPackageResponse.getData() != null && buyPackageResponse.getData().getChargeIds() != null && buyPackageResponse.getData().getChargeIds().size() > 0) {
            FragmentManager fm;
            FragmentTransaction ft;
            Bundle bundle = new Bundle();
            bundle.putString("PACKAGE_NAME", binding.packageName.getText().toString());
            bundle.putString("KEY_IS_FROM_PACKAGE_ID", fromPackageId);
            // Price, name and session count are taken from the bound views, so the price goes on
            // in its "$"-prefixed, two-decimal form.
            bundle.putString("KEY_IS_PRICE", binding.memberPrice.getText().toString());
            bundle.putString("KEY_IS_SESSION_COUNT", binding.sessions.getText().toString());
            bundle.putString("KEY_PACKAGE_AUTORENEW_TEXT", autorenewText);
            bundle.putString("KEY_PACKAGE_START_DATE", startDate);
            bundle.putString("KEY_PACKAGE_END_DATE", endDate);
            bundle.putInt("KEY_PACKAGE_PAYMENT_STATUS_ID", paymentStatusId);
            bundle.putInt("KEY_PACKAGE_PAYMENTPLAN_COUNT", paymentPlanCount);
            bundle.putBoolean("KEY_PACKAGE_PAYMENTPLAN_ALLOWED", paymentPlanAllowed);
            bundle.putDouble("KEY_PACKAGE_TAX_AMOUNT", taxPercent);
            bundle.putBoolean("KEY_PACKAGE_FULL_PAYMENTPLAN", fullPayment);
            // Only the first charge id is forwarded, even when the list holds more.
            bundle.putInt("KEY_PACKAGE_CHARGE_ID", buyPackageResponse.getData().getChargeIds().get(0));
            bundle.putString("KEY_GPAY_AMOUNT", gpayAmount);
            bundle.putString("KEY_ACTIVE_GATEWAY_TYPE", mActivePaymentGateway);
            bundle.putString("KEY_PACKAGE_TYPE", packageType);
            bundle.putInt("KEY_PACKAGE_RATE_ID", rateId);

            BuyPackageCheckoutFragment buyPackageCheckoutFragment = new BuyPackageCheckoutFragment();
            buyPackageCheckoutFragment.setArguments(bundle);
            fm = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
             ft = fm.beginTransaction();
            // The checkout fragment is added on top of this one and put on the back stack, so Back
            // returns to this screen with its selection intact.
            ft.add(R.id.fl_container, buyPackageCheckoutFragment);
            ft.addToBackStack("");
            ft.commit();
        }
    }

    /**
     * Selects the monthly option; fullPayment goes false, so the next request carries a payment
     * schedule.
     */
    private void monthlyViewClicked() {
        binding.monthlyPaymentRoot.setSelected(true);
        binding.fullPaymentRoot.setSelected(false);
        fullPayment=false;

    }
    /**
     * Selects full payment, so the next request is sent without a schedule.
     */
    private void fullViewClicked(){
        binding.monthlyPaymentRoot.setSelected(false);
        binding.fullPaymentRoot.setSelected(true);
        fullPayment=true;
    }
    /**
     * Turns a yyyy-MM-dd string into the "MMM dd,yyyy" display form; any failure, including null
     * or unparseable input, returns the fallback text instead.
     */
    private static String convertDateFormat(String startDate) {
        String convertedDate = "00-00-0000 00:00";
        try {
            SimpleDateFormat pareviousFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date d = pareviousFormat.parse(startDate);
            SimpleDateFormat newFormat = new SimpleDateFormat("MMM dd,yyyy");
            convertedDate = newFormat.format(d);
        } catch (Exception e) {
        }
        return convertedDate;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets the activity title to the package details string when this screen is destroyed.
        getActivity().setTitle(getResources().getString(R.string.package_details));
    }


    /**
     * Uses today as the start date and sends the request when the package has no end date, or when
     * today is strictly before the end date; otherwise only a toast is shown.
     */
    private void buyPackageCheckout(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date strDate = null;
        Date currentDate = null;
        try {
            if(endDate!=null && !endDate.equals("")){
                strDate = sdf.parse(endDate);
            }
            currentDate=sdf.parse(getCurrentDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String startDateString = getCurrentDate();

        // The request method takes the amount as a formatted Double, so a null amount becomes 0.0
        // first.
        if(mMonthlyPaymentAmtToSendAPI == null){
            mMonthlyPaymentAmtToSendAPI = 0.0;
        }
        if(endDate.isEmpty()){
            // The amount is rounded to two decimals first, so 33.333… is sent as 33.33.
            getBuyPackageChargeId(fromPackageId, startDateString, endDate, packageType, rateId, paymentPlanCount, fullPayment, Double.valueOf(mPrecision.format(mMonthlyPaymentAmtToSendAPI)));
        }else{
            if(strDate!=null && currentDate.compareTo(strDate) < 0) {
                getBuyPackageChargeId(fromPackageId, startDateString, endDate, packageType, rateId, paymentPlanCount, fullPayment, Double.valueOf(mPrecision.format(mMonthlyPaymentAmtToSendAPI)));
            }else{
                Toast.makeText(getActivity(),"Expiration Date must be greater than start date!",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private String getCurrentDate() {
        Date currentTime = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        String formattedDate = df.format(currentTime);
        return formattedDate;
    }

    /**
     * Builds a schedule of paymentPlanCount entries 30 days apart starting at startdat, each for
     * the given amount except the last, which takes what is left of mSubTotal.
     */
    private JsonObject paymentPlanJSON(String startdat, String enddate, String splitType, double price, int paymentPlanCount) {
        JsonObject emptyPlanObject = new JsonObject();
        JsonObject paymentPlanObject = new JsonObject();
        JsonArray paymentJson = new JsonArray();
        try {
            double priceAmount = price;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            for (int j = 0; j < paymentPlanCount; j++) {
                if (j == 0) {
                    paymentJson.add(createPaymentEntry(startdat, price));
                } else {
                    Calendar c = Calendar.getInstance();
                    try {
                        c.setTime(sdf.parse(startdat));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Each entry is dated 30 days after the previous one, because startdat is
                    // replaced with the new date on every pass.
                    c.add(Calendar.DATE, 30);// next payment 30 days later
                    startdat = sdf.format(c.getTime());
                    // the last payment takes the rest of the subtotal
                    if (j == (paymentPlanCount - 1))
                        priceAmount = mSubTotal - ((j) * priceAmount);
                    paymentJson.add(createPaymentEntry(startdat, Double.valueOf(mPrecision.format(priceAmount))));
                }
            }
            // The plan object holds splitType "$" and the payments array; this object is what the
            // method returns.
            paymentPlanObject.addProperty("splitType", "$");
            paymentPlanObject.add("payments", paymentJson);

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.v("---Json object", ":::" + emptyPlanObject.toString());
        return paymentPlanObject;
    }

    /**
     * Wraps one installment as a JSON object with "date" and "amount" properties.
     */
    JsonObject createPaymentEntry(String date, double amount) {
        JsonObject paymentObject = new JsonObject();
        try {
            paymentObject.addProperty("date", date);
            paymentObject.addProperty("amount", amount);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paymentObject;
    }

    /**
     * Returns the absolute number of whole days between two yyyy-MM-dd strings, ignoring their
     * order; dates 10 days apart give 10 either way.
     */
    public static final long getDateDifference(String strDate1, String strDate2, int index)
    {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = sdf.parse(strDate1);
            date2 = sdf.parse(strDate2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either string fails to parse, the exception is only printed and the null Date makes
        // this line throw NullPointerException.
        long diff = date2.getTime() - date1.getTime();
        long absoluteDiffMS = Math.abs(diff);
        long days = TimeUnit.DAYS.convert(absoluteDiffMS, TimeUnit.MILLISECONDS);
        Log.v("----", "Didfference in days::"+days);
        return days;
    }
}
