/*
 * Shows one saved card from a list as a single item and passes taps on it to the host activity.
 * newInstance stores the position and the whole card list in the arguments. onCreateView reads
 * them back, picks the card at that position and binds it into the inflated item view. bindCard
 * fills in the number, an empty expiry, the holder name and a brand logo; it hides the date row
 * for tokenized cards and tags the card image with the card and its position. onAttach requires
 * the activity to implement SavedCardActionListener, and onClick reads the tags back to call
 * onclickSavedCards.
 */
package com.zalritro.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zalritro.payment.R;
import com.zalritro.payment.domains.CardsAndECashResponse;
import com.zalritro.payment.domains.QuickBookCards;
import com.zalritro.payment.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

public class SavedCardItemFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_POSITION = "position";
    private static final String ARG_QB_CARDS_LIST = "qbCardsList";
    private View cardView;
    /**
     * Set in onAttach from the host activity. onClick calls it without a null check, so the
     * fragment must be attached first.
     */
    public SavedCardActionListener listener;
    private ImageView savedCardView, brandLogoView;
    private TextView cardNumberView, expiryDateView, nameOnCardView;
    private LinearLayout cardDateLayout;
    private List<QuickBookCards> qbCards;
    private int position;
    private CardsAndECashResponse cardsAndECashResponse;


    /**
     * Builds the card holder name as "first last", skipping missing parts.
     *
     * @param firstName first name, may be null
     * @param lastName  last name, may be null
     * @return the combined name
     */
    private String buildCardHolderName(String firstName, String lastName) {
        // Only the last name gets a space in front of it. So ("A", "B") gives "A B", (null, "B")
        // gives " B" with a leading space, and (null, null) gives an empty string.
        StringBuilder cardHolderName = new StringBuilder("");
        if (null != firstName) {
            cardHolderName.append(firstName);
        }

        if (null != lastName) {
            cardHolderName.append(" " + lastName);
        }
        return cardHolderName.toString();

    }


    private void loadCards() {
        //load cards
        if (null == cardsAndECashResponse) {
            cardsAndECashResponse = PaymentUtils.getCardsAndECash(getActivity());
        }

        if (null != cardsAndECashResponse && null != cardsAndECashResponse.getQbCards()) {
            qbCards = cardsAndECashResponse.getQbCards().getQuickBookCards();
        }
    }

    private void bindCard(QuickBookCards cards, View item) {

        this.brandLogoView = (ImageView) item.findViewById(R.id.iv_saved_card_brand_logo);
        this.savedCardView = (ImageView) item.findViewById(R.id.iv_saved_card);
        // The card and its position travel with the view as tags, so onClick learns what was
        // tapped from the view itself.
        savedCardView.setTag(R.id.saved_card_qb_cards_id, cards);
        savedCardView.setTag(R.id.saved_card_position_id, position);

        this.savedCardView.setOnClickListener(this);


        //init the text views
        this.cardNumberView = (TextView) item.findViewById(R.id.tv_card_number);
        this.expiryDateView = (TextView) item.findViewById(R.id.tv_expiry_date);
        this.nameOnCardView = (TextView) item.findViewById(R.id.tv_name_on_card);
        this.cardDateLayout = (LinearLayout) item.findViewById(R.id.card_date_layout);
        // Tokenized cards hide the whole date row and other cards show it, although the expiry
        // text is always set to empty below.
        if (cards.isTokenization()) {
            cardDateLayout.setVisibility(View.GONE);
        } else {
            cardDateLayout.setVisibility(View.VISIBLE);
        }

        setCardDetails(cards.getCardNumber(), "", buildCardHolderName(cards.getCardHolderFirstName(), cards.getCardHolderLastName()), cards.getCardBrand());
    }

    public static SavedCardItemFragment newInstance(int position, ArrayList<QuickBookCards> cards) {
        SavedCardItemFragment f = new SavedCardItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        // The full list is passed rather than one card. onCreateView selects the entry at
        // position, so position must be a valid index into the list.
        args.putParcelableArrayList(ARG_QB_CARDS_LIST, cards);
        f.setArguments(args);
        return f;
    }

    private void setCardDetails(String cardNumber, String expiryDate, String nameOnCard, String cardBrand) {
        cardNumberView.setText(cardNumber);
        expiryDateView.setText(expiryDate);
        nameOnCardView.setText(nameOnCard);

        // Brand names match without regard to case; an unknown or null brand leaves the logo
        // view's current drawable in place.
        if ("VISA".equalsIgnoreCase(cardBrand)) {
            brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.card_visa_normal));
        } else if ("MASTER".equalsIgnoreCase(cardBrand)) {
            brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.card_master_normal));
        } else if ("MAESTRO".equalsIgnoreCase(cardBrand)) {
            brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.card_maestro_normal));
        } else if ("AMEX".equalsIgnoreCase(cardBrand)) {
            brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.card_amex_normal));
        } else if ("DINERS".equalsIgnoreCase(cardBrand)) {
            brandLogoView.setImageDrawable(getResources().getDrawable(R.drawable.card_dinersclub_normal));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here with a ClassCastException
            // that carries a clearer message.
            listener = (SavedCardActionListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(
                    activity.toString()
                            + " must implement OnSavedCardsClickListener");
        }
    }

    /**
     * Implemented by the host activity; this fragment itself calls only onclickSavedCards.
     */
    public interface SavedCardActionListener {
        void onclickSavedCards(QuickBookCards cards, int position);

        void onDeleteCardClicked(String type, int cardPosition);

    }

    @Override
    public void onClick(View v) {
        // Only taps on the card image are forwarded, with the card and position taken from the
        // tags set in bindCard.
        if (v == savedCardView) {
            QuickBookCards quickBookCard = (QuickBookCards) v.getTag(R.id.saved_card_qb_cards_id);
            int position = (int) v.getTag(R.id.saved_card_position_id);
            listener.onclickSavedCards(quickBookCard, position);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        cardView = inflater.inflate(
                R.layout.payment_method_card_saved_card_item, container, false);
        // getArguments() must be non-null, so the fragment has to be created through newInstance.
        position = getArguments().getInt(ARG_POSITION);

        qbCards = getArguments().getParcelableArrayList(ARG_QB_CARDS_LIST);
        bindCard(qbCards.get(position), cardView);

        return cardView;
    }

}
