package com.zalritro.flights.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalritro.flights.R;
import com.zalritro.flights.interfaces.CareProtectionInterface;
import com.zalritro.flights.models.BenifitsObject;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is adapter class to inflate list of benefits
 */

public class BenefitsAdapter extends ArrayAdapter<BenifitsObject> {

    private Context context;
    private List<BenifitsObject> benefits;
    private List<BenifitsObject> items = new ArrayList<BenifitsObject>();
    private CareProtectionInterface listener;
    private TextView summaryView;

    /**
     * This constructor initializes global object
     * @param context Context - this is the activity context
     * @param benefits List<BenifitsObject> - this list of benefits object
     * @param listener CareProtectionInterface - this interface used to update the value of CheckBox of this adapter
     * @param summary TextView - this view is passed to the update method of the interface on change in checkbox selection
     */
    public BenefitsAdapter(Context context, List<BenifitsObject> benefits , CareProtectionInterface listener,
                           TextView summary) {
        // Resource id 0 is passed because getView inflates its own layout. ArrayAdapter's own item
        // list stays empty, so getCount is overridden to read the benefits list instead.
        super(context, 0);
        this.context = context;
        this.benefits = benefits;
        this.listener = listener;
        this.summaryView = summary;
    }

    /**
     * This method helps to set benefits list in Adapter and call the notifyDataSetChanged method, when changes in
     * benefits list occurs
     * @param list List<BenifitsObject> - list of benefits
     */
    public void setBenefits(List<BenifitsObject> list) {
        // The given list is kept by reference and the rows are redrawn. Later changes to that list
        // need another notifyDataSetChanged call.
        this.benefits = list;
        notifyDataSetChanged();

    }

    /**
     * This method inflates the item of benefits list
     * @param position int - index of inflated view
     * @param convertView view of inflates list view
     * @param parent ViewGroup - this is the parent view of this inflated layout
     * @return view of the inflated layout
     */
    @NonNull
    @Override
    public View getView(final int position, View convertView, @NonNull ViewGroup parent) {

        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        final BenefitsViewHolder holder;

        View rowView = convertView;

        // A new row is inflated only when there is no recycled view. Recycled rows reuse the
        // holder stored in the tag.
        if (rowView == null) {

            rowView = vi.inflate(R.layout.benifits_list_layout, null);
            holder = new BenefitsViewHolder(rowView);
            rowView.setTag(holder);

        } else {

            holder = (BenefitsViewHolder) rowView.getTag();
        }

            // The length of this string sets where the bold amount begins when the heading is
            // built below.
            String worthAmountStr = String.valueOf(benefits.get(position).getWorthAmount());
        Spannable spannable = null;

        // With no worth and no amount, the heading ends in " (Free)". The green span runs from
        // length-5 to length-1, so it covers "Free" and leaves out the closing bracket.
        if (benefits.get(position).getWorthAmount() == 0 && benefits.get(position).getAmount() == 0) {
            String headingText = benefits.get(position).getHeading() + " (Free)";
            spannable = new SpannableString(headingText);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.yatra_care_green)), headingText.length() - 5,
                    headingText.length() - 1, 0);
        } else if (benefits.get(position).getAmount() == 0) {
            // The heading reads "<heading> (<rupee><worth> Free)". Every offset is counted from
            // the end, so the width of the rupee symbol does not matter. The last 6 characters are
            // " Free)". The strikethrough runs from just after " (" up to them. The bold covers
            // the worth digits, and the green covers "Free". For worth 200 the bold covers the 3
            // characters just before " Free)".
            String headingText = benefits.get(position).getHeading() + " (" + context.getResources().getString(R.string.rupee_symbol)
                    + benefits.get(position).getWorthAmount() + " Free)";
            spannable = new SpannableString(headingText);
            spannable.setSpan(new StrikethroughSpan(), benefits.get(position).getHeading().length() + 2, headingText.length() - 6,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), headingText.length() - 6 - worthAmountStr.length(),
                    headingText.length() - 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(context.getResources()
                    .getColor(R.color.yatra_care_green)), headingText.length() - 5,
                    headingText.length() - 1, 0);
        } else {
            // A paid benefit shows the worth and then the amount, each after its own rupee symbol,
            // inside brackets.
            String headingText = benefits.get(position).getHeading() + " (" +
                    context.getResources().getString(R.string.rupee_symbol) +
                    benefits.get(position).getWorthAmount() +
                    context.getResources().getString(R.string.rupee_symbol) +
                    benefits.get(position).getAmount() +")";
            spannable = new SpannableString(headingText);
            spannable.setSpan(new StrikethroughSpan(), benefits.get(position).getHeading().length() + 2,headingText.length() - String.valueOf(benefits.get(position).getAmount()).length() - 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), headingText.length() - 1 - String.valueOf(benefits.get(position).getAmount()).length(), headingText.length() - 1,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
        holder.subHeadingView.setText(benefits.get(position).getText());
        holder.headingView.setText(spannable);
        // The checked state is set before the click listener is attached. Being a click listener,
        // it is not fired by this programmatic change, so binding never calls onUpdate.
        holder.checkBox.setChecked(benefits.get(position).isChecked());

        // The listener is replaced on every bind so that the captured position matches the row now
        // shown. onClick runs after the CheckBox has toggled, so isChecked is already the new
        // state.
        holder.checkBox.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb = (CheckBox) v;
                if(cb.isChecked()){
                    listener.onUpdate(position, true , summaryView );
                }else {
                    listener.onUpdate(position , false , summaryView);
                }
            }
        });
        return rowView;

    }

    /**
     * This holder class holds the view for one item of benefit list
     */
    private class BenefitsViewHolder {

        private CheckBox checkBox;
        private TextView headingView;
        private TextView subHeadingView;

        /**
         * This constructor initializes views of benefit item view
         * @param rowView View - this is the view of inflated benefits item
         */
        private BenefitsViewHolder(View rowView) {

            checkBox = (CheckBox) rowView.findViewById(R.id.checkbox_benifits);
            headingView = (TextView) rowView.findViewById(R.id.textview_heading);
            subHeadingView = (TextView) rowView.findViewById(R.id.textview_sub_heading);
        }
    }

    /**
     * This method returns the count of benefits list.
     *
     * @return int - benefits count
     */
    @Override
    public int getCount() {
        // The benefits list must not be null while the adapter is attached to a list view.
        return benefits.size();
    }

}
