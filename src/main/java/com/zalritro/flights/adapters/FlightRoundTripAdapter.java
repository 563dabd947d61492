/*
 * Binds round-trip flight search results into list rows, one FlightDetails per row, showing times,
 * airline, stops, duration, price, seat and meal labels, and an expandable strip of fare facts.
 * getView takes one of two fare paths: SME official users, per the login preference and
 * SMEController, get a radio group offering up to two fares, and everyone else gets a single price
 * from the fare at the row's sort index. Checking a radio button runs the shared
 * CheckedChangeListener. It finds the row and its ViewHolder through tags on the group, writes the
 * new sort index and selected flag back into the data, rebinds the labels and notifies the
 * fragment. The adapter tracks one expanded row through expandedPosition and expandedHolder, and
 * it remembers the last row whose fare changed in position.
 */
package com.zalritro.flights.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cimi.com.easeinterpolator.EaseElasticOutInterpolator;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.activity.FlightSearchResultsActivity;
import com.zalritro.flights.domains.FlightOverviewItem;
import com.zalritro.flights.domains.FlightSearchResults;
import com.zalritro.flights.fragments.FlightRoundTripResultsFragment;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.login.utils.SMEController;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.AllFare;
import com.zalritro.wearappcommon.domain.FlightDetails;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The item list it adapts is the same list the fragment passed in, so fare choices written here
 * are visible to the fragment through its own references.
 */
public class FlightRoundTripAdapter extends ArrayAdapter<FlightDetails> {
	/**
	 * Same list instance handed to the superclass, so the listener's details.get(position) indexes
	 * the rows exactly as getItem does.
	 */
	private List<FlightDetails> details;
	private Context context;
	private LayoutInflater inflater;
	private CheckedChangeListener checkedListener;
	private boolean smeUser;
	private FlightRoundTripResultsFragment fragment;
	/**
	 * Row index of the last fare radio change, written by CheckedChangeListener and reset to 0 by
	 * clear().
	 */
	private int position = 0;
	/**
	 * Stays null until setCancelSlabs is called; it is handed to the slab dialog when the DFC icon
	 * is tapped.
	 */
	private FlightSearchResults.YatraCancelProgSlabs cancelSlabs;
	/**
	 * Held only for callers: nothing in this adapter reads or writes it apart from its getter and
	 * setter.
	 */
	private FlightDetails selectedDetails = null;

	/**
	 * Builds one CheckedChangeListener that every row's radio group shares. Rows tell themselves
	 * apart by group tags rather than by separate listener objects.
	 */
	public FlightRoundTripAdapter(Context context, int textViewResourceId, List<FlightDetails> objects, FlightRoundTripResultsFragment fragment) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.details = objects;
		// A single instance is enough because onCheckedChanged reads the row index and holder from
		// the RadioGroup it receives.
		checkedListener = new CheckedChangeListener();
		this.fragment = fragment;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Read once at construction; if the preference lookup throws, the error is logged and
		// smeUser stays false, so every row takes the non-SME fare path.
		try {
			smeUser = SharedPreferenceForLogin.isSmeUser(context);
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}

	}

	/**
	 * Resets the selected flag on every fare so that exactly one can be marked afterwards; a null
	 * list is ignored.
	 */
	public void clearFareSelections(List<AllFare> allFares) {
		if (allFares != null) {
			for (int i = 0; i < allFares.size(); i++) {
				allFares.get(i).setSelected(false);
			}
		}
	}

	/**
	 * Besides emptying the items, it sets the remembered row back to 0 so that a stale index
	 * cannot outlive the data it pointed into.
	 */
	@Override
	public void clear() {
		super.clear();
		position = 0;
	}

	/**
	 * Reuses the recycled row's ViewHolder when one is given, so every branch below sets both the
	 * shown and the hidden state of each view. Otherwise a row would keep values from whatever
	 * flight it showed before.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// Inflating with a null parent drops the layout params of the item's root; the holder
		// lookup happens only once per inflated row.
		if (convertView == null) {
			LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = vi.inflate(R.layout.flight_roundtrip_searchresult_listitem, null);
			viewHolder = createViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		final FlightDetails details = getItem(position);

		// A row without fares is returned unbound, which lets every later step assume
		// getAllFares().get(getSortIndex()) has something to read.
		if (details.getAllFares() == null || details.getAllFares().size() == 0) {
			return convertView;
		}

		// The DFC icon needs the flag plus nonzero total and per-person amounts; any zero hides
		// it.
		if (details.isDfc() && details.getDfcTotal() != 0 && details.getDfcPerPerson() != 0) {
			ViewHolder.getYatraCareIcon(viewHolder).setVisibility(View.VISIBLE);
			// The tap shows the slab dialog with the per-person amount truncated to int, so 249.75
			// becomes 249. The cast of context to Activity requires the adapter to have been built
			// with an Activity.
			ViewHolder.getYatraCareIcon(viewHolder).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					FlightCommonUtils.ShowDialogYatraCareSlab(cancelSlabs, (int) details.getDfcPerPerson(), (Activity) context);
				}
			});
		} else {
			ViewHolder.getYatraCareIcon(viewHolder).setVisibility(View.GONE);
			// The listener is removed as well as the icon hidden, so a recycled row cannot open
			// the slab dialog for a flight it showed earlier.
			ViewHolder.getYatraCareIcon(viewHolder).setOnClickListener(null);
		}

		// The scale animation is gated by a stored preference and limited to rows 0 and 1.
		// playSlideAnimation writes false to that same preference, so later checks see it off.
		if (SharedPreferenceUtils.getSRPFreeCancellationRoundTripAnimation(getContext())) {
			if (details.isDfc() && details.getDfcTotal() != 0 && details.getDfcPerPerson() != 0) {
				if (position == 0 || position == 1) {
					playSlideAnimation(ViewHolder.getYatraCareIcon(viewHolder));
				}
			}
		}

		// Processed rows are tinted grey; the white branch is needed so a recycled grey row
		// returns to normal.
		if (details.isProcessed()) {
			ViewHolder.getRoundTripLayout(viewHolder).setBackgroundColor(Color.parseColor("#EEEEEE"));
		} else {
			ViewHolder.getRoundTripLayout(viewHolder).setBackgroundColor(Color.parseColor("#FFFFFF"));
		}

		ViewHolder.getArrivalTime(viewHolder).setText(details.getArrivalTime());
		ViewHolder.getDepartTime(viewHolder).setText(details.getDepartureTime());
		// With more than one distinct carrier the label shows the first airline name plus the
		// count of the others, so a count of 3 reads "Name + 2".
		if (details.getUniqAirCount() > 1) {
			String aggFcs = details.getAggFC();
			if (aggFcs.contains("/")) {
				String[] fcs = aggFcs.split("/");
			}
			ViewHolder.getFlightCode(viewHolder).setText(details.getAirlineName() + " + " + (details.getUniqAirCount() - 1));
		} else {
			ViewHolder.getFlightCode(viewHolder).setText(details.getAirlineName());
		}

		// Codes other than the four listed hide the label.
		if (details.getSpecialFareType() != null && !details.getSpecialFareType().equals("")) {
			ViewHolder.getFareType(viewHolder).setVisibility(View.VISIBLE);
			if (details.getSpecialFareType().equalsIgnoreCase("STU")) {
				ViewHolder.getFareType(viewHolder).setText("STUDENT");

			} else if (details.getSpecialFareType().equalsIgnoreCase("MIL")) {
				ViewHolder.getFareType(viewHolder).setText("MILITARY");

			} else if (details.getSpecialFareType().equalsIgnoreCase("YCD")) {
				ViewHolder.getFareType(viewHolder).setText("SENIOR CITIZEN");

			} else if (details.getSpecialFareType().equalsIgnoreCase("VCN")) {
				ViewHolder.getFareType(viewHolder).setText("VACCINATED");

			} else {
				ViewHolder.getFareType(viewHolder).setVisibility(View.GONE);
			}
		} else {
			ViewHolder.getFareType(viewHolder).setVisibility(View.GONE);
		}

		// The CO2 value is shown only when non-empty; otherwise the whole carbon layout is removed
		// from the row.
		if (!CommonUtils.isNullOrEmpty(details.getCo2())) {
			ViewHolder.getCarbonLayout(viewHolder).setVisibility(View.VISIBLE);
			ViewHolder.getCarbonText(viewHolder).setText(details.getCo2() + " kg CO");
		} else {
			ViewHolder.getCarbonLayout(viewHolder).setVisibility(View.GONE);
		}

		FlightCommonUtils.getAirineLogoDrawable(details.getYatraAirlineCode(), this.context, ViewHolder.getAirlineLogo(viewHolder));
		ViewHolder.getLayoverDetails(viewHolder).setText(FlightTextFormatter.formatNoStops(String.valueOf(details.getStops())));
		ViewHolder.getLayoverDuration(viewHolder).setText(FlightTextFormatter.formatFlightDurationText(details.getDuration()));
		// Hidden first, so a recycled row keeps no earlier seat count.
		ViewHolder.getSeatsLeft(viewHolder).setVisibility(View.GONE);
		// The trip type comes from the hosting activity, so the fragment must be attached to a
		// FlightSearchResultsActivity when rows are bound.
		String tripType = ((FlightSearchResultsActivity) fragment.getActivity()).getTripTypeCode();
		// SME officials bind the radio fares, seats and label, then restore the radio check from
		// the data; the check restore comes last because checking a button fires the listener,
		// which reads the holder's views.
		if (smeUser && SMEController.getInstance().isSmeOfficial()) {
			bindSmeFares(details, viewHolder, position);
			bindSeatsLeft(viewHolder, details.getAllFares().get(details.getSortIndex()));
			bindSeatLabel(viewHolder, details, tripType);
			restoreFareCheck(details, viewHolder);
		} else {
			// Everyone else gets the plain price block with the radio layout hidden.
			bindFareSection(details, viewHolder, tripType);
		}

		if (SharedPreferenceUtils.getSRPFreeCancellationRoundTripAnimation(getContext())) {
			if (details.isDfc() && details.getDfcTotal() != 0 && details.getDfcPerPerson() != 0) {
				if (position == 0 || position == 1)
					playSlideAnimation(ViewHolder.getYatraCareIcon(viewHolder));
			}
		}

		// Only the row matching expandedPosition is expanded; every other row is explicitly
		// collapsed, so a recycled row cannot keep another flight's open overview.
		if (expandedPosition == position) {
			expandRow(viewHolder, details, expandedPosition);
		} else {
			collapseRow(viewHolder, details, position);
		}

		final ViewHolder temp = viewHolder;
		// The toggle decides by the overview layout's current visibility rather than by
		// expandedPosition, so it follows what the user sees in this row.
		ViewHolder.getExpandLayout(viewHolder).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (ViewHolder.getOverviewLayout(temp).getVisibility() == View.VISIBLE) {
					collapseRow(temp, details, position);
				} else {
					expandRow(temp, details, position);
				}
			}
		});

		// The offer text is also stored as the view's tag because the shared rowClickListener
		// reads its dialog message from the tag.
		if (!CommonUtils.isNullOrEmpty(details.getOffer())) {
			ViewHolder.getSpecialDealLayout(viewHolder).setVisibility(View.VISIBLE);
			ViewHolder.getSpecialDealText(viewHolder).setText(details.getOffer());
			ViewHolder.getSpecialDealText(viewHolder).setTag(details.getOffer());
			ViewHolder.getSpecialDealText(viewHolder).setOnClickListener(rowClickListener);
		} else {
			ViewHolder.getSpecialDealLayout(viewHolder).setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * One instance serves every row; tapping a view with no tag does nothing.
	 */
	private View.OnClickListener rowClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view.getTag() != null) {
				showInfoDialog(view.getTag().toString());
			}
		}
	};

	/**
	 * Non-SME path: hides the radio fare layout, then binds price, seat count and label from the
	 * fare at the row's sort index.
	 */
	private void bindFareSection(FlightDetails details, ViewHolder viewHolder, String tripType) {
		AllFare allFare = details.getAllFares().get(details.getSortIndex());
		setLayoutVisible(ViewHolder.getProfileFareLayout(viewHolder), false);
		bindPriceLabels(viewHolder, details);
		bindSeatsLeft(viewHolder, allFare);
		bindSeatLabel(viewHolder, details, tripType);
	}

	/**
	 * The label is only shown when the count parses as an integer, e.g. "1" gives "1 Seat Left"
	 * and "4" gives "4 Seats Left". Empty, "NA" or non-numeric values leave the label hidden.
	 */
	private void bindSeatsLeft(ViewHolder viewHolder, AllFare selectedFare) {
		// Hidden before parsing, so any failure below leaves the label hidden instead of showing
		// an old count.
		ViewHolder.getSeatsLeft(viewHolder).setVisibility(View.GONE);
		String seatsAvailable = selectedFare.getSeatsAvailable();
		// SME officials get an 18dp right margin; setRightMargin replaces the view's layout params
		// entirely.
		if (smeUser && SMEController.getInstance().isSmeOfficial()) {
			setRightMargin(ViewHolder.getSeatsLeft(viewHolder), CommonUtils.getPixelFromDp(context, 18));
		}
		// Integer.parseInt throws on values like "2+", which are caught and logged, and the label
		// then stays hidden.
		if (!CommonUtils.isNullOrEmpty(seatsAvailable) && !"NA".equalsIgnoreCase(seatsAvailable)) {
			try {
				int seatCount = Integer.parseInt(seatsAvailable);
				if (seatCount == 1) {
					ViewHolder.getSeatsLeft(viewHolder).setText(seatCount + " Seat Left");
				} else {
					ViewHolder.getSeatsLeft(viewHolder).setText(seatCount + " Seats Left");
				}
				ViewHolder.getSeatsLeft(viewHolder).setVisibility(View.VISIBLE);
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		}
	}

	/**
	 * Shows the radio layout and binds up to two fares. Each fare is routed to the corporate or
	 * regular button by its isCf flag, and its list index goes on that button as the tag.
	 */
	private void bindSmeFares(FlightDetails details, ViewHolder viewHolder, int position) {
		setLayoutVisible(ViewHolder.getProfileFareLayout(viewHolder), true);
		List<AllFare> allFares = details.getAllFares();
		// The row index stored here on every bind is what readGroupPosition hands to the listener,
		// so a recycled group always reports the row it currently shows.
		ViewHolder.getFareGroup(viewHolder).setTag(R.string.KEY_TAG_ONE, position);

		if (allFares != null && allFares.size() > 0) {
			// With one fare only the matching group is visible: a corporate fare hides the regular
			// button and label, and a regular fare hides the corporate ones.
			if (allFares.size() == 1) {
				bindFareOption(viewHolder, allFares.get(0), 0);
				if (isCorporateFare(allFares.get(0))) {
					setRegularGroupVisible(viewHolder, false);
					setCorporateGroupVisible(viewHolder, true);
				} else {
					setCorporateGroupVisible(viewHolder, false);
					setRegularGroupVisible(viewHolder, true);
				}
			} else {
				// With two or more fares, entries 0 and 1 are bound and both groups shown; later
				// entries are not offered.
				bindFareOption(viewHolder, allFares.get(0), 0);
				bindFareOption(viewHolder, allFares.get(1), 1);
				setRegularGroupVisible(viewHolder, true);
				setCorporateGroupVisible(viewHolder, true);
			}
		}
	}

	/**
	 * Formats the per-adult total as the button text and tags the button with the fare's list
	 * index. That tag later becomes the row's sort index when the button is checked.
	 */
	private void bindFareOption(ViewHolder viewHolder, AllFare allFare, int index) {
		String totalBaseFare = TextFormatter.formatPriceValue(allFare.getTotalFarePerAdult(), context);
		if (allFare.isCf()) {
			setButtonPosition(ViewHolder.getSmeFareButton(viewHolder), index);
			setCorporateFareText(viewHolder, totalBaseFare);
			setLabel(ViewHolder.getCorporateFareText(viewHolder), "Corporate Fare");
		} else {
			setButtonPosition(ViewHolder.getRegularFareButton(viewHolder), index);
			setRegularFareText(viewHolder, totalBaseFare);
			setLabel(ViewHolder.getRegularFareText(viewHolder), "Regular Fare");
		}
	}

	/**
	 * Builds fresh wrap-content LinearLayout params, so any margins or weights the view had from
	 * its layout are replaced by this single right margin.
	 */
	private void setRightMargin(TextView textView, int rightMargin) {
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, rightMargin, 0);
		textView.setLayoutParams(layoutParams);
	}

	private void setRegularFareText(ViewHolder viewHolder, String totalBaseFare) {
		ViewHolder.getRegularFareButton(viewHolder).setText(totalBaseFare);
		highlightSelectedColor(ViewHolder.getRegularFareButton(viewHolder));
	}

	/**
	 * Sets the colour that marks an unchecked option; the listener turns the checked one black. A
	 * failed colour lookup is logged and the text keeps its colour.
	 */
	private void highlightSelectedColor(RadioButton regularFareButton) {
		try {
			regularFareButton.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	private void setCorporateFareText(ViewHolder viewHolder, String totalBaseFare) {
		ViewHolder.getSmeFareButton(viewHolder).setText(totalBaseFare);
		highlightSelectedColor(ViewHolder.getSmeFareButton(viewHolder));
	}

	/**
	 * Shows one label with this priority: class name when it differs from the trip type, then
	 * "Hand Bag Only", then the meal type. Otherwise the label is INVISIBLE, which keeps its space
	 * so the row layout does not shift.
	 */
	private void bindSeatLabel(ViewHolder viewHolder, FlightDetails details, String tripType) {
		AllFare selectedFare = details.getAllFares().get(details.getSortIndex());
		if (smeUser && SMEController.getInstance().isSmeOfficial()) {
			setRightMargin(ViewHolder.getFreeMeal(viewHolder), CommonUtils.getPixelFromDp(context, 18));
		}
		// The class name is lowercased before the word-capitalising helper, so a value like
		// "BUSINESS" is shown in its helper-capitalised form instead of all caps.
		if (tripType != null && details.getClassType() != null && !tripType.equalsIgnoreCase(details.getClassType())) {
			ViewHolder.getFreeMeal(viewHolder).setVisibility(View.VISIBLE);
			ViewHolder.getFreeMeal(viewHolder).setText(AppCommonUtils.capitalizeFirstLetterOfWords(details.getClassType().toLowerCase()));
		} else if (selectedFare.isHandBaggageFlight()) {
			ViewHolder.getFreeMeal(viewHolder).setVisibility(View.VISIBLE);
			ViewHolder.getFreeMeal(viewHolder).setText("Hand Bag Only");
		} else if (selectedFare.isMealAvailable()) {
			ViewHolder.getFreeMeal(viewHolder).setVisibility(View.VISIBLE);
			ViewHolder.getFreeMeal(viewHolder).setText(selectedFare.getMealType());
		} else {
			ViewHolder.getFreeMeal(viewHolder).setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Shows the current price and, for checked rows, a struck-through original price. The deal
	 * price comes from the fare's special per-adult fare when the fare is locked, or from the
	 * row's base fare when a promo is applied.
	 */
	private void bindPriceLabels(ViewHolder viewHolder, FlightDetails details) {

		AllFare allFare = details.getAllFares().get(details.getSortIndex());
		ViewHolder.getCurrentPrice(viewHolder).setVisibility(View.VISIBLE);
		if (details.isChecked()) {
			// A locked fare takes precedence over a promo: when both flags are set, the special
			// per-adult fare is the one shown.
			if (details.isFareLocked()) {
				ViewHolder.getStrikedPrice(viewHolder).setText(TextFormatter.formatPriceValue(allFare.getTotalFarePerAdult(), context));
				ViewHolder.getStrikedPrice(viewHolder).setPaintFlags(ViewHolder.getStrikedPrice(viewHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				ViewHolder.getStrikedPrice(viewHolder).setVisibility(View.VISIBLE);
				ViewHolder.getCurrentPrice(viewHolder).setText(TextFormatter.formatPriceValue(allFare.getSpecialFarePerAdult(), context));
			} else if (details.isPromoApplied()) {
				ViewHolder.getStrikedPrice(viewHolder).setText(TextFormatter.formatPriceValue(allFare.getTotalFarePerAdult(), context));
				ViewHolder.getStrikedPrice(viewHolder).setPaintFlags(ViewHolder.getStrikedPrice(viewHolder).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				ViewHolder.getStrikedPrice(viewHolder).setVisibility(View.VISIBLE);
				ViewHolder.getCurrentPrice(viewHolder).setText(TextFormatter.formatPriceValue(details.getBaseFare(), context));
			}
		} else {
			// For unchecked rows any strike left on the current-price view by earlier binding is
			// cleared, and the original-price view is made INVISIBLE so its space remains.
			if ((ViewHolder.getCurrentPrice(viewHolder).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) > 0) {
				ViewHolder.getCurrentPrice(viewHolder).getPaint().setStrikeThruText(false);
			}
			ViewHolder.getCurrentPrice(viewHolder).setText(TextFormatter.formatPriceValue(allFare.getTotalFarePerAdult(), context));
			ViewHolder.getStrikedPrice(viewHolder).setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Inflates the header placed at the top of an expanded overview; its text reads airline name,
	 * then " : ", then airline code, a dash and the aggregated flight codes.
	 */
	private View createRoundTripHeader(boolean isDepartureFlight, ViewHolder viewHolder, FlightDetails details, int index) {

		View header;
		header = inflater.inflate(R.layout.flight_header_round_trip, null);
		((TextView) header.findViewById(R.id.tv_airline_info)).setText(details.getAirlineName() + " : " + details.getAirlineCode() + "-" + details.getAggFC());
		return header;
	}

	private boolean isCorporateFare(AllFare fare) {
		return fare.isCf();
	}

	private void setButtonPosition(RadioButton button, int position) {
		button.setTag(position);
	}

	private void setLabel(TextView textView, String label) {
		textView.setText(label);
	}

	/**
	 * Scales the view from 1.3x to its normal size around its centre over 3000 ms with an elastic
	 * ease, keeping the end state afterwards.
	 */
	private void playSlideAnimation(View layoutName) {
		ScaleAnimation slide = null;
		slide = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		slide.setDuration(3000);
		slide.setFillAfter(true);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setInterpolator(new EaseElasticOutInterpolator(3000));

		// setAnimation schedules the animation to start when the view is next drawn rather than
		// starting it at once.
		layoutName.setAnimation(slide);
		layoutName.setVisibility(View.VISIBLE);
		// Turning the preference off here is what limits the animation to a single play, since
		// getView checks this preference first.
		SharedPreferenceUtils.setSRPFreeCancellationRoundTripAnimation(false, getContext());

	}

	/**
	 * Checks the button that matches the fare's isCf flag; the RadioGroup then calls
	 * CheckedChangeListener, which updates the data and notifies the fragment.
	 */
	private void checkFareButton(ViewHolder viewHolder, AllFare allFare) {
		if (allFare.isCf()) {
			ViewHolder.getSmeFareButton(viewHolder).setChecked(true);
		} else {
			ViewHolder.getRegularFareButton(viewHolder).setChecked(true);
		}
	}

	/**
	 * Runs for every row's fare group. It locates the row through the group's KEY_TAG_ONE tag and
	 * the holder through KEY_TAG_TWO, then makes the checked button's fare the row's selected
	 * fare.
	 */
	private class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int selectedId) {
			// Returns -1 when the tag is absent or not numeric, and the bounds check below then
			// drops the event.
			int position = readGroupPosition(radioGroup);
			RadioButton button = (RadioButton) radioGroup.findViewById(selectedId);
			// After clearCheck the group reports id -1, findViewById finds no view, and neither
			// branch runs.
			if (button != null && button.isChecked()) {
				button.setTextColor(Color.BLACK);
				if (position < 0 || position >= details.size()) {
					return;
				}
				else{
					// Records the row in the adapter's own position field; the local variable of
					// the same name shadows it, so the qualified name is needed.
					FlightRoundTripAdapter.this.position = position;
					List<AllFare> allFares = details.get(position).getAllFares();
					// All fares are unselected first so that only the newly chosen one carries the
					// selected flag.
					clearFareSelections(allFares);
					// The button's tag is the fare's list index set by bindFareOption, so checking
					// the corporate button bound from fare 1 sets the sort index to 1.
					int index = readButtonPosition(button);
					details.get(position).setSortIndex(index);
					allFares.get(index).setSelected(true);
					// The holder comes from the group's tag rather than from getView, so the
					// label, seat count and open overview of this exact row are rebound at once.
					ViewHolder viewHolder = getHolderFromGroup(radioGroup);
					String tripType = ((FlightSearchResultsActivity) fragment.getActivity()).getTripTypeCode();
					bindSeatLabel(viewHolder, details.get(position), tripType);
					bindSeatsLeft(viewHolder, allFares.get(index));
					refreshOverview(viewHolder, details.get(position));
					if (fragment != null) {
						// The fragment is told which row changed, with true as its second
						// argument.
						fragment.onDepartFlightSelected(position, true);
					}
				}
			} else if (button != null)
				try {
					// A button that reports unchecked gets the highlight colour back; colour
					// lookup errors are logged.
					button.setTextColor(context.getResources().getColor(R.color.flight_srp_sort_filter_selected_color));
				} catch (Exception e) {
					DebugLog.error(e.getMessage());
				}
		}
	}

	/**
	 * Updates the overview list only if the row was expanded at least once, because the view
	 * tagged "1" and its RecyclerView exist only after expandRow added them.
	 */
	private void refreshOverview(ViewHolder viewHolder, final FlightDetails details) {
		if (ViewHolder.getOverviewLayout(viewHolder).findViewWithTag("1") != null &&
				ViewHolder.getOverviewLayout(viewHolder).findViewWithTag("1").findViewById(R.id.rv_overview) != null) {
			updateOverviewList(viewHolder, "1", details);
		}
	}

	/**
	 * Rebuilds the overview content on every expand: old children are removed, then the header and
	 * a fresh overview view tagged "1" are added and filled.
	 */
	private void expandRow(final ViewHolder viewHolder, final FlightDetails details, int position) {
		ViewHolder.getOverviewLayout(viewHolder).setVisibility(View.VISIBLE);
		ViewHolder.getExpandIcon(viewHolder).setImageResource(R.drawable.triangle_up);
		ViewHolder.getOverviewLayout(viewHolder).removeAllViews();
		ViewHolder.getOverviewLayout(viewHolder).addView(createRoundTripHeader(true, viewHolder, details, position));
		ViewHolder.getOverviewLayout(viewHolder).addView(createOverviewView("1"));
		updateOverviewList(viewHolder, "1", details);
		// A different row that was open is collapsed through its saved holder, but only if its
		// index is still inside the current item count.
		if (expandedPosition != -1 && expandedPosition < getCount() && expandedPosition != position && expandedHolder != null && expandedHolder != viewHolder) {
			collapseRow(expandedHolder, details, expandedPosition);
		}
		// Recorded last so that collapseRow above, which compares against expandedPosition, still
		// sees the old row.
		expandedPosition = position;
		expandedHolder = viewHolder;
	}

	/**
	 * Only hides the overview; its children stay, so refreshOverview can still update the list
	 * while the row is closed.
	 */
	private void collapseRow(ViewHolder holder, FlightDetails details, int position) {
		ViewHolder.getOverviewLayout(holder).setVisibility(View.GONE);
		ViewHolder.getExpandIcon(holder).setImageResource(R.drawable.triangle_down);
		// Clears the record only when this row was the expanded one; collapsing other rows leaves
		// it untouched.
		if (position == expandedPosition) {
			expandedPosition = -1;
			expandedHolder = null;
		}
	}

	/**
	 * Returns the holder stored on the group by createViewHolder, or null if the tag is missing.
	 */
	private ViewHolder getHolderFromGroup(RadioGroup group) {
		if (group.getTag(R.string.KEY_TAG_TWO) != null) {
			return (ViewHolder) group.getTag(R.string.KEY_TAG_TWO);
		} else {
			return null;
		}
	}

	/**
	 * Parses via String.valueOf so that both Integer and String tags work, and returns -1 for a
	 * missing or unparsable tag.
	 */
	private int readGroupPosition(RadioGroup group) {
		if (group.getTag(R.string.KEY_TAG_ONE) != null) {
			try {
				return Integer.parseInt(String.valueOf(group.getTag(R.string.KEY_TAG_ONE)));
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		}
		return -1;
	}

	/**
	 * Same parsing rule as readGroupPosition, applied to the fare-index tag on a radio button.
	 */
	private int readButtonPosition(RadioButton button) {
		if (button.getTag() != null) {
			try {
				return Integer.parseInt(String.valueOf(button.getTag()));
			} catch (Exception e) {
				DebugLog.error(e.getMessage());
			}
		}
		return -1;
	}

	/**
	 * Brings the radio check in line with the data after binding. Processed rows get the button of
	 * their sort-index fare checked, and other rows have their check cleared so a recycled group
	 * shows no stale choice.
	 */
	private void restoreFareCheck(FlightDetails details, ViewHolder viewHolder) {
		if (details.isProcessed()) {
			// Looks up the button currently checked in the group, which may belong to another
			// flight if the row was recycled.
			RadioButton lastCheckedRadioButton = (RadioButton) ViewHolder.getFareGroup(viewHolder).findViewById(ViewHolder.getFareGroup(viewHolder).getCheckedRadioButtonId());
			if (details.getAllFares() != null) {
				AllFare selectedFare = details.getAllFares().get(details.getSortIndex());
				if (selectedFare != null) {
					// With nothing checked, the sort-index fare's button is checked directly.
					if (lastCheckedRadioButton == null) {
						checkFareButton(viewHolder, selectedFare);
					} else {
						// The previously checked button is reset to black before any change.
						lastCheckedRadioButton.setTextColor(Color.BLACK);
						// findViewWithTag compares by equals, so the boxed sort index matches the
						// Integer tag written by setButtonPosition.
						RadioButton newCheckedRadioButton = (RadioButton) ViewHolder.getFareGroup(viewHolder).findViewWithTag(details.getSortIndex());
						if (newCheckedRadioButton != null && !newCheckedRadioButton.isChecked()) {
							checkFareButton(viewHolder, selectedFare);
						}
					}
				}
			}
		} else {
			// Clearing fires the listener with id -1, which it ignores.
			ViewHolder.getFareGroup(viewHolder).clearCheck();
		}
	}

	/**
	 * Lists the strip entries in a fixed order: cancellation protection, baggage, refund type,
	 * cabin class, meal, then eCash. Each entry appears only when its data is present.
	 */
	private List<FlightOverviewItem> buildOverviewItems(FlightDetails details) {
		List<FlightOverviewItem> flightOverviewResults = new ArrayList<>();
		if (details.isDfc() && details.getDfcPerPerson() != 0 && details.getDfcTotal() != 0) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_cancellationprotection, "Cancellation Protection @ " + FlightCommonUtils.formatPriceText((int) details.getDfcTotal(), context)));
		}

		// Baggage, fare type and meal all come from the fare at the row's sort index, so a radio
		// change alters this list.
		AllFare selectedAllFare = details.getAllFares().get(details.getSortIndex());
		if (selectedAllFare.isHandBaggageFlight()) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_handbagonly, "Hand Bag Only"));
		} else if (selectedAllFare.getBaggage() != null && !selectedAllFare.getBaggage().trim().equals("")) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_handbagonly, selectedAllFare.getBaggage() + " Baggage"));
		}

		// The icon depends on whether the fare type matches "Non-Refundable" or "Non Refundable",
		// ignoring case; any other text gets the refundable icon with the text shown as given.
		if (selectedAllFare.getFareType() != null) {
			if (selectedAllFare.getFareType().equalsIgnoreCase("Non-Refundable") || selectedAllFare.getFareType().equalsIgnoreCase("Non Refundable"))
				flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_non_refundable_flight, selectedAllFare.getFareType()));
			else
				flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_refundableflight, selectedAllFare.getFareType()));
		}

		// Only Economy, Business and Premium Economy get an entry; other class names add nothing.
		if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Economy")) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_economy, "Economy Class"));

		} else if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Business")) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_economy, "Business"));

		} else if (details.getClassType() != null && details.getClassType().equalsIgnoreCase("Premium Economy")) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_premeconomy, "Premium Economy"));
		}

		if (selectedAllFare.isMealAvailable()) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_freemeal, selectedAllFare.getMealType()));
		}

		// The amount is truncated, so 150.9 eCash is listed as "Earn eCash 150".
		if (details.getECash() > 0) {
			flightOverviewResults.add(new FlightOverviewItem(R.drawable.ic_e_cash_amount, "Earn eCash " + ((int) details.getECash())));
		}

		return flightOverviewResults;
	}

	/**
	 * Requires a child with the given tag holding an rv_overview RecyclerView; expandRow adds it
	 * just before calling, and refreshOverview checks for it.
	 */
	private void updateOverviewList(final ViewHolder viewHolder, String tag, final FlightDetails details) {
		RecyclerView rv = (RecyclerView) ViewHolder.getOverviewLayout(viewHolder).findViewWithTag(tag).findViewById(R.id.rv_overview);
		// A new horizontal layout manager is set on each call.
		rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
		// The adapter is created on first use; later calls swap in freshly built items and notify,
		// keeping the same adapter.
		if (rv.getAdapter() == null) {
			FlightOverviewAdapter adapter = new FlightOverviewAdapter(context, buildOverviewItems(details));
			rv.setAdapter(adapter);
		} else {
			((FlightOverviewAdapter) rv.getAdapter()).setItems(buildOverviewItems(details));
			rv.getAdapter().notifyDataSetChanged();
		}
	}

	private void setVisibleFlag(TextView view, boolean isVisible) {
		view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	private void setLayoutVisible(LinearLayout layout, boolean isVisible) {
		layout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The button and its label are shown or removed together, so a fare option never appears
	 * without its caption.
	 */
	private void setRegularGroupVisible(ViewHolder viewHolder, boolean isVisible) {
		ViewHolder.getRegularFareButton(viewHolder).setVisibility(isVisible ? View.VISIBLE : View.GONE);
		ViewHolder.getRegularFareText(viewHolder).setVisibility(isVisible ? View.VISIBLE : View.GONE);

	}

	/**
	 * Corporate counterpart of setRegularGroupVisible, toggling the corporate button and its label
	 * as one.
	 */
	private void setCorporateGroupVisible(ViewHolder viewHolder, boolean isVisible) {
		ViewHolder.getSmeFareButton(viewHolder).setVisibility(isVisible ? View.VISIBLE : View.GONE);
		ViewHolder.getCorporateFareText(viewHolder).setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The tag is how refreshOverview and updateOverviewList find this view again among the
	 * overview layout's children.
	 */
	private View createOverviewView(String tag) {
		View view = inflater.inflate(R.layout.flight_overview_items, null);
		view.setTag(tag);
		return view;
	}

	/**
	 * Builds an AlertDialog on the adapter's context, so the context must be able to host a
	 * dialog; the "Got it" button just dismisses it.
	 */
	private void showInfoDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("Info");
		builder.setMessage(message);
		builder.setPositiveButton("Got it", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Holds each row's views so they are looked up once per inflated row. Static accessor pairs
	 * read and write the fields, and createViewHolder fills all of them when a row is first
	 * inflated.
	 */
	private static class ViewHolder {
		private TextView arrivalTime;
		private TextView currentPrice;
		private TextView strikedPrice;
		private TextView departTime;
		private ImageView airlineLogo;
		private TextView layoverDetails;
		private TextView layoverDuration;
		private TextView flightCode;
		private TextView nimbleOffer;
		private ImageView yatraCareIcon;
		private LinearLayout roundTripLayout;
		private TextView freeMeal;
		private LinearLayout specialDealLayout;
		private LinearLayout overviewLayout;
		private LinearLayout profileFareLayout;
		private LinearLayout carbonLayout;

		private RadioButton regularFareButton;
		private RadioButton smeFareButton;
		private RadioGroup fareGroup;

		private TextView regularFareText;
		private TextView flightNumber;
		private TextView fareType;
		private TextView corporateFareText;

		private ImageView expandIcon;
		private LinearLayout expandLayout;
		private TextView carbonText;
		private TextView specialDealText;

		private TextView seatsLeft;

		static void setArrivalTime(ViewHolder viewHolder, TextView arrivalTime) {
			viewHolder.arrivalTime = arrivalTime;
		}

		static void setCurrentPrice(ViewHolder viewHolder, TextView currentPrice) {
			viewHolder.currentPrice = currentPrice;
		}

		static void setDepartTime(ViewHolder viewHolder, TextView departTime) {
			viewHolder.departTime = departTime;
		}

		static void setAirlineLogo(ViewHolder viewHolder, ImageView airlineLogo) {
			viewHolder.airlineLogo = airlineLogo;
		}

		static void setLayoverDetails(ViewHolder viewHolder, TextView layoverDetails) {
			viewHolder.layoverDetails = layoverDetails;
		}

		static void setLayoverDuration(ViewHolder viewHolder, TextView layoverDuration) {
			viewHolder.layoverDuration = layoverDuration;
		}

		static void setFlightCode(ViewHolder viewHolder, TextView flightCode) {
			viewHolder.flightCode = flightCode;
		}

		static void setNimbleOffer(ViewHolder viewHolder, TextView nimbleOffer) {
			viewHolder.nimbleOffer = nimbleOffer;
		}

		static void setYatraCareIcon(ViewHolder viewHolder, ImageView yatraCareIcon) {
			viewHolder.yatraCareIcon = yatraCareIcon;
		}

		static void setRoundTripLayout(ViewHolder viewHolder, LinearLayout roundTripLayout) {
			viewHolder.roundTripLayout = roundTripLayout;
		}

		static void setFreeMeal(ViewHolder viewHolder, TextView freeMeal) {
			viewHolder.freeMeal = freeMeal;
		}

		static void setRegularFareButton(ViewHolder viewHolder, RadioButton regularFareButton) {
			viewHolder.regularFareButton = regularFareButton;
		}

		static void setSmeFareButton(ViewHolder viewHolder, RadioButton smeFareButton) {
			viewHolder.smeFareButton = smeFareButton;
		}

		static void setFareGroup(ViewHolder viewHolder, RadioGroup fareGroup) {
			viewHolder.fareGroup = fareGroup;
		}

		static void setStrikedPrice(ViewHolder viewHolder, TextView strikedPrice) {
			viewHolder.strikedPrice = strikedPrice;
		}

		static void setExpandIcon(ViewHolder viewHolder, ImageView expandIcon) {
			viewHolder.expandIcon = expandIcon;
		}

		static void setExpandLayout(ViewHolder viewHolder, LinearLayout expandLayout) {
			viewHolder.expandLayout = expandLayout;
		}

		static void setCarbonText(ViewHolder viewHolder, TextView carbonText) {
			viewHolder.carbonText = carbonText;
		}

		static void setOverviewLayout(ViewHolder viewHolder, LinearLayout overviewLayout) {
			viewHolder.overviewLayout = overviewLayout;
		}

		static void setSpecialDealLayout(ViewHolder viewHolder, LinearLayout specialDealLayout) {
			viewHolder.specialDealLayout = specialDealLayout;
		}

		static void setProfileFareLayout(ViewHolder viewHolder, LinearLayout profileFareLayout) {
			viewHolder.profileFareLayout = profileFareLayout;
		}

		static void setFlightNumber(ViewHolder viewHolder, TextView flightNumber) {
			viewHolder.flightNumber = flightNumber;
		}

		static void setFareType(ViewHolder viewHolder, TextView fareType) {
			viewHolder.fareType = fareType;
		}

		static ImageView getAirlineLogo(ViewHolder viewHolder) {
			return viewHolder.airlineLogo;
		}

		static TextView getStrikedPrice(ViewHolder viewHolder) {
			return viewHolder.strikedPrice;
		}

		static TextView getArrivalTime(ViewHolder viewHolder) {
			return viewHolder.arrivalTime;
		}

		static TextView getCurrentPrice(ViewHolder viewHolder) {
			return viewHolder.currentPrice;
		}

		static TextView getDepartTime(ViewHolder viewHolder) {
			return viewHolder.departTime;
		}

		static TextView getFlightCode(ViewHolder viewHolder) {
			return viewHolder.flightCode;
		}

		static LinearLayout getExpandLayout(ViewHolder viewHolder) {
			return viewHolder.expandLayout;
		}

		static LinearLayout getRoundTripLayout(ViewHolder viewHolder) {
			return viewHolder.roundTripLayout;
		}

		static ImageView getYatraCareIcon(ViewHolder viewHolder) {
			return viewHolder.yatraCareIcon;
		}

		static RadioGroup getFareGroup(ViewHolder viewHolder) {
			return viewHolder.fareGroup;
		}

		static TextView getLayoverDetails(ViewHolder viewHolder) {
			return viewHolder.layoverDetails;
		}

		static TextView getLayoverDuration(ViewHolder viewHolder) {
			return viewHolder.layoverDuration;
		}

		static ImageView getExpandIcon(ViewHolder viewHolder) {
			return viewHolder.expandIcon;
		}

		static RadioButton getRegularFareButton(ViewHolder viewHolder) {
			return viewHolder.regularFareButton;
		}

		static RadioButton getSmeFareButton(ViewHolder viewHolder) {
			return viewHolder.smeFareButton;
		}

		static TextView getCarbonText(ViewHolder viewHolder) {
			return viewHolder.carbonText;
		}

		static LinearLayout getOverviewLayout(ViewHolder viewHolder) {
			return viewHolder.overviewLayout;
		}

		static LinearLayout getSpecialDealLayout(ViewHolder viewHolder) {
			return viewHolder.specialDealLayout;
		}

		static LinearLayout getProfileFareLayout(ViewHolder viewHolder) {
			return viewHolder.profileFareLayout;
		}

		static TextView getFareType(ViewHolder viewHolder) {
			return viewHolder.fareType;
		}

		static TextView getSpecialDealText(ViewHolder viewHolder) {
			return viewHolder.specialDealText;
		}

		static TextView getRegularFareText(ViewHolder viewHolder) {
			return viewHolder.regularFareText;
		}

		static TextView getSeatsLeft(ViewHolder viewHolder) {
			return viewHolder.seatsLeft;
		}

		static LinearLayout getCarbonLayout(ViewHolder viewHolder) {
			return viewHolder.carbonLayout;
		}

		static TextView getCorporateFareText(ViewHolder viewHolder) {
			return viewHolder.corporateFareText;
		}

		static TextView getFreeMeal(ViewHolder viewHolder) {
			return viewHolder.freeMeal;
		}

		static void setSeatsLeft(ViewHolder viewHolder, TextView seatsLeft) {
			viewHolder.seatsLeft = seatsLeft;
		}

		static void setSpecialDealText(ViewHolder viewHolder, TextView specialDealText) {
			viewHolder.specialDealText = specialDealText;
		}

		static void setRegularFareText(ViewHolder viewHolder, TextView regularFareText) {
			viewHolder.regularFareText = regularFareText;
		}
		static void setCarbonLayout(ViewHolder viewHolder, LinearLayout carbonLayout) {
			viewHolder.carbonLayout = carbonLayout;
		}

		static void setCorporateFareText(ViewHolder viewHolder, TextView corporateFareText) {
			viewHolder.corporateFareText = corporateFareText;
		}
	}

	/**
	 * Returns whatever setSelectedDetails last stored, or null before any call.
	 */
	public FlightDetails getSelectedDetails() {
		return selectedDetails;
	}

	/**
	 * Index of the last row whose fare radio changed, or 0 after construction or clear().
	 */
	public int getPosition() {
		return position;
	}

	public void setSelectedDetails(FlightDetails selectedDetails) {
		this.selectedDetails = selectedDetails;
	}

	/**
	 * Lets callers override the remembered row; the next radio change overwrites it again.
	 */
	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Used by the DFC icon's click handler at tap time, so a value set after rows are bound still
	 * reaches the dialog.
	 */
	public void setCancelSlabs(FlightSearchResults.YatraCancelProgSlabs cancelSlabs) {
		this.cancelSlabs = cancelSlabs;
	}

	/**
	 * Finds every row view once and stores it in a new holder. The fare group also receives the
	 * shared listener and is tagged with this holder so onCheckedChanged can rebind the right row.
	 */
	private ViewHolder createViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		ViewHolder.setArrivalTime(viewHolder, (TextView) convertView.findViewById(R.id.arrival_time_textview));
		ViewHolder.setCurrentPrice(viewHolder, (TextView) convertView.findViewById(R.id.current_price_textview));
		ViewHolder.setStrikedPrice(viewHolder, (TextView) convertView.findViewById(R.id.striked_price_textview));
		ViewHolder.setDepartTime(viewHolder, (TextView) convertView.findViewById(R.id.depart_time_textview));
		ViewHolder.setAirlineLogo(viewHolder, (ImageView) convertView.findViewById(R.id.airline_logo_imageview));
		ViewHolder.setLayoverDetails(viewHolder, (TextView) convertView.findViewById(R.id.layover_details_textview));
		ViewHolder.setLayoverDuration(viewHolder, (TextView) convertView.findViewById(R.id.layover_details_textview_duration));
		ViewHolder.setFlightCode(viewHolder, (TextView) convertView.findViewById(R.id.flight_code_textview));
		ViewHolder.setNimbleOffer(viewHolder, (TextView) convertView.findViewById(R.id.nimble_see_offer_textview));
		ViewHolder.setYatraCareIcon(viewHolder, (ImageView) convertView.findViewById(R.id.iv_yatra_care));
		ViewHolder.setRoundTripLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.roundtrip_front_linearlayout));
		ViewHolder.setFreeMeal(viewHolder, (TextView) convertView.findViewById(R.id.txt_free_meal));
		ViewHolder.setExpandIcon(viewHolder, (ImageView) convertView.findViewById(R.id.im_expand_flight_overview));
		ViewHolder.setExpandLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.rl_expand_flight_overview));
		ViewHolder.setOverviewLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.flight_overview_layout));
		ViewHolder.setSeatsLeft(viewHolder, (TextView) convertView.findViewById(R.id.tv_seat_left));
		ViewHolder.setSpecialDealLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.flight_specific_deal_layout));
		ViewHolder.setSpecialDealText(viewHolder, (TextView) convertView.findViewById(R.id.tv_flight_specific_deal));
		ViewHolder.setProfileFareLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.ll_lay_profile_fare));
		ViewHolder.setFareGroup(viewHolder, (RadioGroup) convertView.findViewById(R.id.radio_group_fare));
		ViewHolder.setRegularFareButton(viewHolder, (RadioButton) convertView.findViewById(R.id.radio_btn_normal_fare));
		ViewHolder.setSmeFareButton(viewHolder, (RadioButton) convertView.findViewById(R.id.radio_btn_sme_fare));
		ViewHolder.setRegularFareText(viewHolder, (TextView) convertView.findViewById(R.id.txt_regular_fare));
		ViewHolder.setCorporateFareText(viewHolder, (TextView) convertView.findViewById(R.id.txt_corporate_fare));
		ViewHolder.getFareGroup(viewHolder).setOnCheckedChangeListener(checkedListener);
		// Under KEY_TAG_TWO for the holder; KEY_TAG_ONE carries the row index and is written on
		// each SME bind instead, since a recycled group changes rows.
		ViewHolder.getFareGroup(viewHolder).setTag(R.string.KEY_TAG_TWO, viewHolder);
		ViewHolder.setFlightNumber(viewHolder, (TextView) convertView.findViewById(R.id.tv_flight_number));
		ViewHolder.setFareType(viewHolder, (TextView) convertView.findViewById(R.id.tv_flight_fare_type));
		ViewHolder.setCarbonLayout(viewHolder, (LinearLayout) convertView.findViewById(R.id.carbon_emissions_LinearLayout));
		ViewHolder.setCarbonText(viewHolder, (TextView) convertView.findViewById(R.id.carbon_emissions_text_view));


		return viewHolder;
	}

	/**
	 * -1 means no row is expanded; set by expandRow and cleared by collapseRow when the expanded
	 * row closes.
	 */
	private int expandedPosition = -1;
	/**
	 * The expanded row's holder, kept so expanding another row can collapse this one without going
	 * through getView.
	 */
	private ViewHolder expandedHolder = null;
}
