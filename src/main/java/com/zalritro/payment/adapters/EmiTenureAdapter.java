/*
 * Lists EMI tenures as radio rows. Each row shows the months, the monthly instalment worked out
 * from the fixed amount and that tenure's interest rate, and an interest note. calculateEmi is
 * shared by getView and the two format helpers, so all of them show the same rounded figure. One
 * selected position, set from outside, decides which row's radio is checked and triggers a redraw.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.logging.DebugLog;

import com.zalritro.payment.R;
import com.zalritro.payment.paymentutils.PaymentEmiTypes;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.List;

public class EmiTenureAdapter extends BaseAdapter {

    private Context context;
    private List<PaymentEmiTypes> tenures;
    /**
     * Principal for every instalment, fixed when the adapter is built.
     */
    private int amount;
    /**
     * -1 means no row is checked.
     */
    private int selectedPosition = -1;

    public EmiTenureAdapter(Context pContext, List<PaymentEmiTypes> pTenures, int pAmount) {
        this.context = pContext;
        this.tenures = pTenures;
        this.amount = pAmount;
    }

    public EmiTenureAdapter(Context pContext, List<PaymentEmiTypes> pTenures, float pInterestRate, int pAmount) {
        this.context = pContext;
        this.tenures = pTenures;
        this.amount = pAmount;
    }

    /**
     * Empties the list the caller passed in, because the adapter keeps that same reference.
     * Neither this nor setTenures notifies the view.
     */
    public void clear() {
        this.tenures.clear();
    }

    public void setTenures(List<PaymentEmiTypes> pTenures) {
        this.tenures = pTenures;
    }

    /**
     * Applies the reducing-balance formula P·r / (1 − (1 + r)^−n), where r is the monthly rate as
     * a fraction, then rounds up to a whole rupee. For 12000 over 12 months at 12% a year, r is
     * 0.01, the ratio is about 0.0888, and 1066.19 rounds up to 1067.0.
     */
    private static double calculateEmi(float pLoanAmount, int pLoanPeriodMonths, double pInterestPerAnnum) {
        double interestPerMonth = (pInterestPerAnnum / 12) / 100;

        double emiThisMonth = pLoanAmount * (interestPerMonth / (1 - (1 / Math.pow(1 + interestPerMonth, pLoanPeriodMonths))));
        emiThisMonth = Math.ceil(emiThisMonth);
        try {
            // A zero rate makes the formula 0/0, which is NaN. The instalment then falls back to
            // an even split, so 12000 over 12 months gives 1000.0.
            if ((!PaymentUtils.isNullOrEmpty(String.valueOf(emiThisMonth))) && ((String.valueOf(emiThisMonth)).equalsIgnoreCase("NaN"))) {
                emiThisMonth = pLoanAmount / pLoanPeriodMonths;
                emiThisMonth = Math.ceil(emiThisMonth);
            }
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return emiThisMonth;
    }

    /**
     * Builds text such as "EMI ₹ 1067.0 for 12 months". The double is printed as it is, so whole
     * amounts keep a trailing ".0".
     */
    public String formatEmiText(Context pContext, PaymentEmiTypes pEmiTypes) {
        String emiText;
        String postFix = "month";
        double emiAmount = calculateEmi(amount, pEmiTypes.getEmiTenure(), pEmiTypes.getInterestRate());
        int months = pEmiTypes.getEmiTenure();
        // Only a count above one takes the plural.
        if (months > 1) {
            postFix += "s";
        }
        emiText = "EMI \u20B9 " + emiAmount + " for " + months + " " + postFix;
        return emiText;
    }

    public String formatPerMonthText(Context pContext, PaymentEmiTypes pEmiTypes) {
        String emiText;
        String postFix = "month";
        double emiAmount = calculateEmi(amount, pEmiTypes.getEmiTenure(), pEmiTypes.getInterestRate());
        int months = pEmiTypes.getEmiTenure();
        if (months > 1) {
            postFix += "s";
        }
        emiText = "\u20B9 " + emiAmount + "/" + months + " " + postFix;
        return emiText;
    }

    /**
     * A rate that prints as "0.0" counts as no-cost. Any other rate, such as 12.5, gives "( 12.5%
     * interest included )".
     */
    public String formatInterestText(PaymentEmiTypes pEmiTypes) {
        String interestText;
        String interestRate = String.valueOf(pEmiTypes.getInterestRate()).toString();
        if (!PaymentUtils.isNullOrEmpty(interestRate) && interestRate.equalsIgnoreCase("0.0")) {
            interestText = "(No Cost EMI)";
        } else {
            interestText = "( " + pEmiTypes.getInterestRate() + "% interest included )";
        }
        return interestText;
    }

    /**
     * Redraws the list so the old row's radio clears and the new one is checked.
     */
    public void setSelectedPosition(int pSelectedPosition) {
        this.selectedPosition = pSelectedPosition;
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tenures.size();
    }

    @Override
    public Object getItem(int position) {
        return tenures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        EmiTenureHolder holder = null;

        String accessibilityText = "";

        // A row is inflated once and its views are cached in the holder tag. Everything below is
        // rebound on every call, so a reused row takes on the new position's values.
        if (convertView == null) {
            holder = new EmiTenureHolder();

            LayoutInflater inflater;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            row = inflater.inflate(R.layout.emi_spinner_layout, null);

            holder.tenureText = row.findViewById(R.id.tenure_textview);
            holder.layout = row.findViewById(R.id.parentLayout);
            holder.interestText = row.findViewById(R.id.interest_rate_textview);
            holder.priceText = row.findViewById(R.id.price_textview);
            holder.radioButton = row.findViewById(R.id.radioButton);


            row.setTag(holder);
        } else {
            holder = (EmiTenureHolder) convertView.getTag();
        }

        double emiAmount = calculateEmi(amount, tenures.get(position).getEmiTenure(), tenures.get(position).getInterestRate());
        int months = tenures.get(position).getEmiTenure();
        String type = "month";
        if (months > 1) {
            type = "months";
        }

        // Both branches are needed because a recycled row may still be checked from the position
        // it showed before.
        if (selectedPosition == position) {
            holder.radioButton.setChecked(true);
        } else {
            holder.radioButton.setChecked(false);
        }
        holder.tenureText.setText(months + " " + type);
        holder.priceText.setText("\u20B9 " + emiAmount);

        String interestRate = String.valueOf(tenures.get(position).getInterestRate()).toString();

        if (!PaymentUtils.isNullOrEmpty(interestRate) && interestRate.equalsIgnoreCase("0.0")) {
            holder.interestText.setText("No Cost EMI");
            accessibilityText = "No Cost E M I";
        } else {
            accessibilityText = tenures.get(position).getInterestRate() + "% interest included";
            holder.interestText.setText(tenures.get(position).getInterestRate() + "% interest included");
        }

        // The description reads like "12 months  No Cost E M I Rupees 1000.0 button 1 of 3",
        // giving the months, interest note, amount and place in the list.
        try
        {
            int currentPosition = position + 1;
            holder.layout.setContentDescription(months + " months  " + accessibilityText + " Rupees " + emiAmount + " button " +  currentPosition + " of " + getCount());

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }

        return row;
    }

    public static class SpinnerHolder {
        public TextView primaryText;
        public TextView secondaryText;
    }

    /**
     * Views of one tenure row, looked up once for each inflated row.
     */
    public static class EmiTenureHolder {
        public TextView tenureText;
        public TextView interestText;
        public TextView priceText;
        public RelativeLayout layout;
        public TextView label;
        public RadioButton radioButton;
    }

}
