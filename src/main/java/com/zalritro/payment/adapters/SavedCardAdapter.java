/*
 * Shows saved cards as rows with holder name, card number, optional expiry date, brand icon and an
 * optional CVV-less section. A tap on a row stores its index in the public selectedPosition and
 * calls the static SavedCardActionListener with that card. Because listener is static, every
 * instance shares it, and it has to be assigned before the first tap. Each holder is made
 * non-recyclable on bind, so its click handler and margins are not reused for another card's row.
 */
package com.zalritro.payment.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.QuickBookCards;

import java.util.ArrayList;

public class SavedCardAdapter extends RecyclerView.Adapter<SavedCardAdapter.SavedCardViewHolder> {
    /**
     * Not null-checked in the click handler, so a tap before it is assigned throws
     * NullPointerException.
     */
    public static SavedCardActionListener listener;
    /**
     * Index of the last tapped row; it starts at 0 and binding does not change it.
     */
    public int selectedPosition = 0;
    private Context context;
    private ArrayList<QuickBookCards> cards;

    public SavedCardAdapter(Context context, ArrayList<QuickBookCards> cards) {
        this.context = context;
        this.cards = cards;
    }

    @NonNull
    @Override
    public SavedCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.saved_card_details, null);
        return new SavedCardAdapter.SavedCardViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull SavedCardViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.bindCardClick(cards.get(position), position);

        // The name view's existing margin params are edited in place; the bottom margin depends on
        // whether the expiry line is shown.
        ViewGroup.MarginLayoutParams cardHolderParams = (ViewGroup.MarginLayoutParams) holder.nameView.getLayoutParams();

        holder.nameView.setText(cards.get(position).getCardHolderFirstName() + " " + cards.get(position).getCardHolderLastName());
        holder.cardNumberView.setText(cards.get(position).getCardNumber());

        // The expiry line shows only when both year and month are present, as year then month. The
        // name then gets no bottom margin; otherwise a 16dp bottom margin takes the space of the
        // hidden line.
        if (cards.get(position).getExpiryYear() != null && cards.get(position).getExpiryMonth() != null) {
            holder.expiryView.setVisibility(View.VISIBLE);
            cardHolderParams.setMargins(0,0,0,0);
            holder.expiryView.setText("Expiry date : " + cards.get(position).getExpiryYear() + "/" + cards.get(position).getExpiryMonth());
        }else{
            // getDimension returns pixels as a float, and the int cast drops the fraction.
            cardHolderParams.setMargins(0,0,0,(int)context.getResources().getDimension(R.dimen.dimen_16dp));
            holder.expiryView.setVisibility(View.GONE);
        }

        // The brand is matched case-insensitively against five names. Any other value, including
        // null, leaves the icon from the layout, since holders are not reused.
        String brand = cards.get(position).getCardBrand();

        if ("VISA".equalsIgnoreCase(brand)) {
            holder.cardBrandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_visa_normal));
        }else if ("MASTER".equalsIgnoreCase(brand))
            holder.cardBrandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_master_normal));
        else if ("MAESTRO".equalsIgnoreCase(brand))
            holder.cardBrandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_maestro_normal));
        else if ("AMEX".equalsIgnoreCase(brand))
            holder.cardBrandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_amex_normal));
        else if ("DINERS".equalsIgnoreCase(brand))
            holder.cardBrandIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.card_dinersclub_normal));

        // Hidden first, then shown only when the card allows CVV-less payment.
        holder.cvvLayout.setVisibility(View.GONE);

        if (cards.get(position).isCvvLessEnabledForCard()) {
            holder.cvvLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    class SavedCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView cardBrandIcon;
        public TextView cardNumberView;
        public TextView nameView;
        public TextView expiryView;
        public RelativeLayout cvvLayout;

        public SavedCardViewHolder(View view) {
            super(view);
            cardBrandIcon = (ImageView) view.findViewById(R.id.card_type_imageview);
            cardNumberView = (TextView) view.findViewById(R.id.tv_card_number);
            nameView = (TextView) view.findViewById(R.id.tv_name_on_card);
            expiryView = (TextView) view.findViewById(R.id.tv_expiry_date);
            cvvLayout = (RelativeLayout) view.findViewById(R.id.rl_cvv_less);
        }

        /**
         * The listener gets the index captured at bind time and the card found at that index in
         * the adapter's list when the tap happens.
         */
        public void bindCardClick(QuickBookCards card, int position) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedPosition = position;
                    listener.onclickSavedCards(cards.get(position), position);
                }
            });
        }
    }

    public interface SavedCardActionListener {
        void onclickSavedCards(QuickBookCards card, int position);

        void onDeleteCardClicked(String cardId, int position);
    }

    public interface CardSelectionListener {
        void onCardSelected(QuickBookCards card, int position);
    }
}
