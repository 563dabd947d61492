/*
 * Lists available promo codes in a RecyclerView with single-choice radio selection. Each bound row
 * shows the code, an optional message followed by a coloured, clickable terms suffix, and a "Save"
 * amount taken from a numeric discount or, failing that, a cash discount string. Selection lives
 * on the PromoResult items: a row click clears every item's flag, flags the clicked one, records
 * its position and reports it to the PromoCodeListener. Each row also gets a spoken description
 * built from the same data.
 */
package com.zalritro.appcommons.adapters;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.R;
import com.zalritro.appcommons.domains.PromoResult;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.views.PromoCodeView;
import com.zalritro.utilities.utils.TextFormatter;

import java.util.List;

public class PromoCodeAdapter extends RecyclerView.Adapter<PromoCodeAdapter.PromoCodeViewHolder> {

    /**
     * Five characters long, so the click span set in onBindViewHolder, which runs from the message
     * end for 5 characters, covers the whole suffix.
     */
    private static final String TERMS_SUFFIX = " *T&C";
    /**
     * -1 until a row is clicked. Items may still arrive flagged as selected from their data.
     */
    private int selectedPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    /**
     * A single span instance attached to every row's description.
     */
    private PromoCodeView.PromoLinkSpan termsClickListener;
    private List<PromoResult> promoResults;
    private PromoCodeListener listener;

    /**
     * Only the suffix is coloured: for "Hi" plus " *T&C", the colour covers characters 2 to 7.
     */
    public Spannable buildColoredText(String originalText, String suffixText, int color) {
        Spannable spannable = new SpannableString(originalText + suffixText);
        spannable.setSpan(new ForegroundColorSpan(color), originalText.length(), originalText.length() + suffixText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * Examples: "150" gives true, "0.5" gives false and "abc" gives false. Callers check for null
     * or empty first, because parseDouble on null throws NullPointerException, which this catch
     * does not handle.
     */
    private static boolean isAtLeastOne(String amount) {
        try {
            return Double.parseDouble(amount) >= 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(PromoCodeViewHolder holder, final int position) {
        final PromoResult promoResult = promoResults.get(position);
        holder.getPromoCodeText().setText(promoResult.getPromoCode());
        if (promoResult.getMessage() != null) {
            Spannable spannable = buildColoredText(promoResult.getMessage(), TERMS_SUFFIX, context.getColor(R.color.yatra_care_text_color_green));
            // For the message "Flat off" (length 8), the click span covers characters 8 to 13,
            // which is exactly the suffix.
            spannable.setSpan(termsClickListener, promoResult.getMessage().length(), promoResult.getMessage().length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getDescriptionText().setTag(promoResult.getOfferUrl());
            holder.getDescriptionText().setText(spannable);
            // LinkMovementMethod is what makes a TextView pass taps on to clickable spans in its
            // text.
            holder.getDescriptionText().setMovementMethod(LinkMovementMethod.getInstance());
            holder.getDescriptionText().setVisibility(View.VISIBLE);
        } else {
            holder.getDescriptionText().setVisibility(View.GONE);
        }
        // Both branches are needed because a recycled holder keeps the previous row's checked
        // state.
        if(promoResult.isSelected()){
            holder.getRadioButton().setChecked(true);
        }else{
            holder.getRadioButton().setChecked(false);
        }
        // A numeric discount of at least 1 takes priority. Otherwise the cash discount text is
        // parsed as a decimal number, and text that is not a number is treated as no discount.
        if (promoResult.getDiscount() >= 1) {
            // For example, a discount of 200 is shown as "Save " plus the value formatted by
            // TextFormatter.
            holder.getDiscountText().setText("Save " + TextFormatter.formatPriceValue(promoResult.getDiscount(), context));
            holder.getDiscountText().setVisibility(View.VISIBLE);
        } else if (!CommonUtils.isNullOrEmpty(promoResult.getCashdiscount()) && isAtLeastOne(promoResult.getCashdiscount())) {
            // The cash discount string is shown as written after the rupee sign, e.g. "150"
            // becomes "Save ₹150".
            holder.getDiscountText().setText("Save " + '\u20B9' + promoResult.getCashdiscount());
            holder.getDiscountText().setVisibility(View.VISIBLE);
        } else {
            holder.getDiscountText().setVisibility(View.GONE);
        }
        // Two tags are stored on the container: the keyed tag holds the position and the plain tag
        // holds the item, and both are read at click time.
        holder.getContainer().setTag(R.id.layout_promo_code, position);
        holder.getContainer().setTag(promoResult);
        holder.getContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag(R.id.layout_promo_code);
                PromoResult promoResult = (PromoResult) v.getTag();
                // A click is ignored only when the item is selected and is also the recorded
                // position. An item that came in selected but was never clicked falls through and
                // is reported again.
                if (promoResult.isSelected() && position == selectedPosition) {
                    return;
                }
                // Clearing every flag first keeps at most one item selected.
                clearSelection();
                promoResult.setSelected(true);
                selectedPosition = position;
                listener.onPromoSelected(position, v, promoResult);
            }
        });

        //Setting Accessibility
        int radiobuttonposition=position+1;
        StringBuilder contentDescriptionBuilder = new StringBuilder();

        if(promoResult.isSelected()) {
            contentDescriptionBuilder.append("Selected. ");
        } else {
            contentDescriptionBuilder.append("Not selected. ");
        }

        // Add promo code
        contentDescriptionBuilder.append("Promo code: ").append(promoResult.getPromoCode()).append(". ");

        // Add discount details
        if (promoResult.getDiscount() >= 1) {
            contentDescriptionBuilder.append("Save ").append(TextFormatter.formatPriceValue(promoResult.getDiscount(), context)).append(". ");
        } else if (!CommonUtils.isNullOrEmpty(promoResult.getCashdiscount()) && isAtLeastOne(promoResult.getCashdiscount())) {
            contentDescriptionBuilder.append("Save ").append('\u20B9').append(promoResult.getCashdiscount()).append(". ");
        }

        // Add description if available
        if (promoResult.getMessage() != null) {
            contentDescriptionBuilder.append("Description: ").append(promoResult.getMessage()).append(". ");
        }

        // Add item position information
        contentDescriptionBuilder.append("radio button"+radiobuttonposition+"of"+promoResults.size());

        // Set content description
        holder.itemView.setContentDescription(contentDescriptionBuilder);

        AppCommonUtils.setupAccessibility(holder.itemView, " to select");


    }

    @Override
    public PromoCodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the row root's layout parameters from XML are not
        // applied.
        View view = inflater.inflate(R.layout.row_available_promo_codes, null);
        PromoCodeViewHolder promoCodeViewHolder = new PromoCodeViewHolder(view);
        return promoCodeViewHolder;
    }

    public PromoCodeAdapter(Context context, List<PromoResult> promoResults, PromoCodeListener listener, PromoCodeView.PromoLinkSpan promoLinkSpan) {
        this.context = context;
        this.termsClickListener = promoLinkSpan;
        this.promoResults = promoResults;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only the item flags change here; no redraw is requested, so visible radio buttons update
     * only when rows are rebound.
     */
    public void clearSelection() {
        if (promoResults != null) {
            for(int i=0; i<promoResults.size(); i++) {
                promoResults.get(i).setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return promoResults.size();
    }

    /**
     * Not part of the RecyclerView.Adapter API; it gives callers the item at a position.
     */
    public Object getItem(int position) {
        return promoResults.get(position);
    }

    public class PromoCodeViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButton;
        private TextView promoCodeText, descriptionText, detailsText, discountText;
        private LinearLayout container;

        public TextView getDiscountText() {
            return discountText;
        }

        public LinearLayout getContainer() {
            return container;
        }

        public TextView getPromoCodeText() {
            return promoCodeText;
        }

        public TextView getDescriptionText() {
            return descriptionText;
        }

        public RadioButton getRadioButton() {
            return radioButton;
        }

        public PromoCodeViewHolder(View itemView) {
            super(itemView);

            container = (LinearLayout) itemView.findViewById(R.id.layout_promo_code);
            radioButton = (RadioButton) itemView.findViewById(R.id.promo_radio_button);
            promoCodeText = (TextView) itemView.findViewById(R.id.promo_code_txt);
            descriptionText = (TextView) itemView.findViewById(R.id.promo_code_description_txt);
            detailsText = (TextView) itemView.findViewById(R.id.promo_code_details_txt);
            discountText = (TextView) itemView.findViewById(R.id.tv_promo_discount);
        }
    }

    /**
     * Receives selection events from row clicks; onLinkClicked is not called by this adapter.
     */
    public interface PromoCodeListener {
        void onPromoSelected(int position, View v, PromoResult promoResult);
        void onLinkClicked(String url);
    }
}
