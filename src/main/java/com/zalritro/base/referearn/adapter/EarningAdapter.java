/*
 * Shows Earning records in a RecyclerView, one earning_view_holder row each. Binding fills the
 * description, then branches on reward type: eCash rows show the rupee symbol and amount with a
 * plain label, and other rows show the promo code with a clickable label that copies it to the
 * clipboard. The credited-on string is cut at fixed character positions into a day-and-month text
 * and a year text, and both are cleared if that fails.
 */
package com.zalritro.base.referearn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.base.R;
import com.zalritro.base.referearn.model.Earning;

import java.util.List;

public class EarningAdapter extends RecyclerView.Adapter<EarningAdapter.EarningViewHolder> {

    private LayoutInflater inflater;
    private List<Earning> earnings;
    private Context context;

    public EarningAdapter(Context context, int resource, List<Earning> objects) {
        this.context = context;
        earnings = objects;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(EarningViewHolder holder, int position) {
        Earning earning = earnings.get(position);
        if (earning != null) {
            EarningViewHolder.getDescription(holder).setText(earning.getDescription());
        }
        // The literal is compared case-insensitively, so "ECASH" also takes this branch; any other
        // value, including null, falls to the promo-code branch.
        if ("eCash".equalsIgnoreCase(earning.getRewardType())){
            EarningViewHolder.getEarnedCash(holder).setText(context.getResources().getString(R.string.rupee_symbol) + " " + earning.getAmount());
            EarningViewHolder.getEcashDesc(holder).setText("(ecash)");
            EarningViewHolder.getEcashDesc(holder).setTextColor(ContextCompat.getColor(context, R.color.text_black));
            // Removes any copy listener left from a promo-code row this view showed before it was
            // recycled.
            EarningViewHolder.getEcashDesc(holder).setOnClickListener(null);
        }else{
            EarningViewHolder.getEarnedCash(holder).setText(earning.getPromoCode());
            EarningViewHolder.getEcashDesc(holder).setText("Copy code");
            EarningViewHolder.getEcashDesc(holder).setTextColor(ContextCompat.getColor(context, R.color.blue_500));
            // The code is stored in the view's tag and read back at click time, so a click copies
            // the code of the earning currently bound to the row.
            EarningViewHolder.getEcashDesc(holder).setTag(earning.getPromoCode());
            EarningViewHolder.getEcashDesc(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String promoCode = (String)v.getTag();
                    AppCommonUtils.copyDataToClipBoard(getContext(), promoCode);
                    Toast.makeText(getContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show();
                }
            });
        }

        try {
            String date = earning.getCreditedOn();
            // Takes characters 8 and 9 as the day and characters 4 to 6 as the month, so a string
            // starting "Abc Def 12" gives "12 Def"; the year is the last four characters.
            String dateWithMonth = date.substring(8, 10) + " " + date.substring(4, 7);
            EarningViewHolder.getDate(holder).setText(dateWithMonth);
            EarningViewHolder.getYear(holder).setText(date.substring(date.length() - 4, date.length()));
        } catch (Exception e) {
            EarningViewHolder.getDate(holder).setText("");
            EarningViewHolder.getYear(holder).setText("");
            DebugLog.error(e.getMessage());
        }
    }

    @Override
    public EarningViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.earning_view_holder, null);
        EarningViewHolder viewHolder = new EarningViewHolder(view);
        return viewHolder;
    }

    /**
     * Caches the five text views found once per inflated row; the static getters let the adapter
     * reach them through a holder.
     */
    class EarningViewHolder extends RecyclerView.ViewHolder {
        private TextView earnedCash, ecashDesc;
        private TextView description, date, year;

        public EarningViewHolder(View itemView) {
            super(itemView);
            earnedCash = (TextView) itemView.findViewById(R.id.earned_cash_text_view);
            description = (TextView) itemView.findViewById(R.id.earning_description_text_view);
            date = (TextView) itemView.findViewById(R.id.earning_date_text_view);
            year = (TextView) itemView.findViewById(R.id.earning_year);
            ecashDesc = (TextView) itemView.findViewById(R.id.ecash_desc);
        }

        static TextView getDate(EarningViewHolder viewHolder) {
            return viewHolder.date;
        }

        static TextView getEarnedCash(EarningViewHolder viewHolder) {
            return viewHolder.earnedCash;
        }

        static TextView getEcashDesc(EarningViewHolder viewHolder) {
            return viewHolder.ecashDesc;
        }

        static TextView getDescription(EarningViewHolder viewHolder) {
            return viewHolder.description;
        }

        static TextView getYear(EarningViewHolder viewHolder) {
            return viewHolder.year;
        }
    }

    private Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        return earnings.size();
    }

}
