/*
 * Shows one saved card as a pager page. newInstance stores a position and a card list as fragment
 * arguments, and onCreateView reads them back, inflates the layout and fills in the number, holder
 * name and brand logo for the card at that position. The card image and the delete icon carry the
 * card (or its id) and the position as view tags, so onClick reads the tags and reports to the
 * host activity. onAttach must have stored the activity as the listener before any click arrives.
 */
package com.zalritro.toolkit.payment.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalritro.toolkit.payment.R;
import com.zalritro.toolkit.payment.domains.CardsAndECashResponse;
import com.zalritro.toolkit.payment.domains.QuickBookCards;
import com.zalritro.toolkit.payment.utils.PaymentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The Saved card fragment.
 *
 */
public class SavedCardItem extends Fragment implements View.OnClickListener {

	/**
	 * Bundle keys written by newInstance and read back in onCreateView; renaming one without the
	 * other breaks the lookup.
	 */
	private static final String QB_CARDS_LIST_KEY = "qbCardsList";
	private ImageView ivSavedCardLogo;
	private ImageView ivSavedCard;
	private TextView tvCardNumber;
	private TextView tvCardExpiryDate;
	private TextView tvNameOnCard;
	private ImageView ivDeleteIcon;
	/**
	 * Assigned in onAttach from the host activity; both click paths in onClick report through it.
	 */
	public OnclickSavedCardsListener onclickSavedCardsListener;
	private View rootView;
	private static final String POSITION_KEY = "position";
	private int position;
	private List<QuickBookCards> mQBCardsList;
	private CardsAndECashResponse mCardsAndECashResponse;

	/**
	 * The list must hold an element at position, because onCreateView indexes it directly; an
	 * out-of-range position throws when the view is built.
	 */
	public static SavedCardItem newInstance(int position,
			ArrayList<QuickBookCards> rBCardsList) {
		SavedCardItem fragment = new SavedCardItem();
		Bundle arguments = new Bundle();
		arguments.putInt(POSITION_KEY, position);
		arguments.putParcelableArrayList(QB_CARDS_LIST_KEY, rBCardsList);
		fragment.setArguments(arguments);
		return fragment;
	}

	public interface OnclickSavedCardsListener {
		void onclickSavedCards(QuickBookCards quickBookCards, int position);

		void onDeleteCardClicked(String mCardId, int position);
	}

	/**
	 * A host that does not implement the interface fails here, at attach time, with the activity
	 * named in the message, rather than later at the first click.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			onclickSavedCardsListener = (OnclickSavedCardsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnSavedCardsClickListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.payment_method_card_saved_card_item,
				container, false);
		// Arguments exist only when the fragment was made through newInstance; otherwise
		// getArguments returns null and this call fails.
		position = getArguments().getInt(POSITION_KEY);
		mQBCardsList = getArguments().getParcelableArrayList(QB_CARDS_LIST_KEY);
		initializeUi(mQBCardsList.get(position), rootView);

		return rootView;
	}

	private void initialiseQBCardsList() {
		if (mCardsAndECashResponse == null) {
			mCardsAndECashResponse = PaymentUtils.getCardsAndECash(getActivity());
		}

		if (mCardsAndECashResponse != null
				&& mCardsAndECashResponse.getQbCards() != null) {
			mQBCardsList = mCardsAndECashResponse.getQbCards().getQuickBookCards();
		}

	}

	private void initializeUi(QuickBookCards quickBookCards, View view) {
		ivSavedCardLogo = (ImageView) view
				.findViewById(R.id.iv_saved_card_brand_logo);
		ivSavedCard = (ImageView) view.findViewById(R.id.iv_saved_card);

		// The tags carry the data that onClick needs, so the handler reads no fragment fields;
		// both views get the same boxed position.
		ivSavedCard.setTag(R.id.saved_card_qb_cards_id, quickBookCards);
		ivSavedCard.setTag(R.id.saved_card_position_id, position);
		ivSavedCard.setOnClickListener(this);
		tvCardNumber = (TextView) view.findViewById(R.id.tv_card_number);
		tvCardExpiryDate = (TextView) view.findViewById(R.id.tv_expiry_date);
		tvNameOnCard = (TextView) view.findViewById(R.id.tv_name_on_card);
		ivDeleteIcon = (ImageView) view.findViewById(R.id.iv_delete_forever);

		ivDeleteIcon.setTag(R.id.saved_card_card_id,
				quickBookCards.getCardId());
		ivDeleteIcon.setTag(R.id.saved_card_position_id, position);
		ivDeleteIcon.setOnClickListener(this);

		String cardExpiry ="";

		String nameOnCard = getCardholderName(
				quickBookCards.getCardHolderFirstName(),
				quickBookCards.getCardHolderLastName());

		String cardBrand = quickBookCards.getCardBrand();
		String cardNumber = quickBookCards.getCardNumber();

		populateCardWithInformation(cardNumber, cardExpiry, nameOnCard,
				cardBrand);
	}

	/**
	 * A space goes only before the last name, so ("Ann", null) gives "Ann", (null, "Lee") gives "
	 * Lee", and two nulls give an empty string.
	 */
	private String getCardholderName(String cardholderFirstName,
			String cardholderLastName) {

		StringBuilder name = new StringBuilder("");
		if (cardholderFirstName != null) {
			name.append(cardholderFirstName);
		}

		if (cardholderLastName != null) {
			name.append(" " + cardholderLastName);
		}

		return name.toString();
	}

	private void populateCardWithInformation(String cardNumber,
			String cardExpiry, String nameOnCard, String cardBrand) {
		
		tvCardNumber.setText(cardNumber);

		tvCardExpiryDate.setText(cardExpiry);
		tvNameOnCard.setText(nameOnCard);

		// The brand match ignores case, so "visa" and "Visa" both pick the Visa logo; a null or
		// unlisted brand leaves the layout's default image in place.
		if ("VISA".equalsIgnoreCase(cardBrand)) {
			ivSavedCardLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.card_visa_normal));
		} else if ("MASTER"
				.equalsIgnoreCase(cardBrand)) {
			ivSavedCardLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.card_master_normal));
		} else if ("MAESTRO"
				.equalsIgnoreCase(cardBrand)) {
			ivSavedCardLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.card_maestro_normal));
		} else if ("AMEX"
				.equalsIgnoreCase(cardBrand)) {
			ivSavedCardLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.card_amex_normal));
		} else if ("DINERS"
				.equalsIgnoreCase(cardBrand)) {
			ivSavedCardLogo.setImageDrawable(getResources().getDrawable(
					R.drawable.card_dinersclub_normal));
		}
	}

	/**
	 * The card image is matched by reference and the delete icon by view id; the position tags
	 * were set as int values, so the Integer casts hold.
	 */
	@Override
	public void onClick(View v) {
		if (v == ivSavedCard) {
			QuickBookCards value = (QuickBookCards) v
					.getTag(R.id.saved_card_qb_cards_id);
			onclickSavedCardsListener.onclickSavedCards(value,
					(Integer) v.getTag(R.id.saved_card_position_id));
		} else if (v.getId() == R.id.iv_delete_forever) {
			onclickSavedCardsListener.onDeleteCardClicked(
					(String) v.getTag(R.id.saved_card_card_id),
					(Integer) v.getTag(R.id.saved_card_position_id));

		}

	}

}
