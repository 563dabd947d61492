/*
 * Binds a list of ActivityProductItem entries to RecyclerView cards showing a product's title,
 * price, eCash, optional text sections and selectable time slots. onBindViewHolder fills each
 * card, rebuilds its time-slot rows and records the chosen slot index in the ViewHolder. The Book
 * Now listener reads that index, sends an analytics event and asks the hosting TourGradeActivity
 * to check availability. The info button goes through showFareBreakUp to prepareFareBreakUpView,
 * which inflates one row per fare line and passes the view to showFareBreakupDialog for display.
 */
package com.zalritro.activities.tourgrade;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.R;
import com.zalritro.activities.widgets.ExpandableTextView;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.wearappcommon.domain.FareBreakup;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivityProductAdapter extends RecyclerView.Adapter<ActivityProductAdapter.ViewHolder> {

	/**
	 * Holds the card's views, looked up once per inflated card, plus the time-slot index chosen on
	 * that card.
	 */
	public class ViewHolder extends RecyclerView.ViewHolder {
		Button book_now;
		TextView title;
		ExpandableTextView cancellationPolicy, description, highlights, inclusions, exclusions, meetingPoint, additionalInfo;
		LinearLayout descriptionLayout, productsHighlightLayout, inclusionLayout, exclusionLayout, meetingPointLayout, additionalInfoLayout;
		TextView price;
		LinearLayout departure_time;
		TextView departure_time_label;
		TextView eCashAmount;
		ImageView info;
		/**
		 * Index into the bound item's time-slot list; it is reset to 0 on each bind, updated by
		 * the slot click listeners, then read when Book Now is pressed.
		 */
		int timeSlotIndexValue = 0;

		public ViewHolder(View v){
			super(v);
			book_now = (Button) v.findViewById(R.id.book_now);
			title = (TextView) v.findViewById(R.id.product_title);
			cancellationPolicy = (ExpandableTextView) v.findViewById(R.id.product_details);
			descriptionLayout = (LinearLayout) v.findViewById(R.id.description_layout);
			description = (ExpandableTextView) v.findViewById(R.id.product_description);
			price = (TextView) v.findViewById(R.id.product_amount);
			departure_time = (LinearLayout) v.findViewById(R.id.product_duration);
			departure_time_label = (TextView) v.findViewById(R.id.product_duration_label);
			info = (ImageView) v.findViewById(R.id.info_button);

			productsHighlightLayout = (LinearLayout) v.findViewById(R.id.product_highlights_layout);
			inclusionLayout = (LinearLayout) v.findViewById(R.id.inclusion_layout);
			exclusionLayout = (LinearLayout) v.findViewById(R.id.exclusion_layout);
			meetingPointLayout = (LinearLayout) v.findViewById(R.id.meeting_point_layout);
			additionalInfoLayout = (LinearLayout) v.findViewById(R.id.add_info_layout);
			highlights = (ExpandableTextView) v.findViewById(R.id.product_highlights);
			inclusions = (ExpandableTextView) v.findViewById(R.id.product_inclusion);
			exclusions = (ExpandableTextView) v.findViewById(R.id.product_exclusion);
			meetingPoint = (ExpandableTextView) v.findViewById(R.id.product_meeting_point);
			additionalInfo = (ExpandableTextView) v.findViewById(R.id.product_additional_info);
			eCashAmount = (TextView) v.findViewById(R.id.ecash_amount);

		}

	}

	private ArrayList<ActivityProductItem> activityProductsList;
	private final Context context;
	/**
	 * Reused map of analytics parameters; it is cleared and refilled on every Book Now click, so
	 * it never carries values from an earlier click.
	 */
	protected HashMap<String, Object> evtActions = new HashMap<String, Object>();

	ActivityProductAdapter(Context context, ArrayList<ActivityProductItem> activityProductsList){
		this.activityProductsList = activityProductsList;
		this.context = context;
	}

	/**
	 * Builds the fare breakup popup. Every entry except the last becomes a row, the last entry's
	 * amount is shown as the You Pay total, and the eCash line is shown only when ecashEarn is
	 * positive. The list must hold at least one entry, because the total is read from its last
	 * index.
	 */
	private void prepareFareBreakUpView(Context context, List<FareBreakup> list, int ecashEarn) {
		View layoutView = LayoutInflater.from(context).inflate(R.layout.activities_fare_breakup_popup_layout, null);
		LinearLayout itemsLayout = (LinearLayout) layoutView.findViewById(R.id.fare_breakup_items_linear_layout);
		int totalItems = list.size();
		// the last entry holds the total amount
		int totalLoop = totalItems - 1;
		// For example, three entries give two rows, and the third supplies the total.
		for(int counter = 0; counter < totalLoop; counter++){
			FareBreakup item = list.get(counter);
			LinearLayout row = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.row_activities_fare_break_up, null);
			TextView description = (TextView) row.findViewById(R.id.txt_fare_break_desc);
			TextView value = (TextView) row.findViewById(R.id.txt_fare_break_amount);
			TextView subDesc = (TextView) row.findViewById(R.id.txt_fare_break_sub_desc);
			View endView = row.findViewById(R.id.empty_view);
			endView.setVisibility(View.VISIBLE);
			description.setText(item.getDescription());
			value.setText("₹ " + item.getFmtAmount());
			itemsLayout.addView(row);
		}

		TextView totalAmount = (TextView) layoutView.findViewById(R.id.fare_breakup_total_amt_textview);
		TextView totalAmountValue = (TextView) layoutView.findViewById(R.id.fare_breakup_total_amt_val_textview);
		TextView ecash = (TextView) layoutView.findViewById(R.id.fare_breakup_ecash_val_textview);

		totalAmount.setText("You Pay");
		totalAmountValue.setText("₹ " + list.get(totalLoop).getFmtAmount());

		// At 0 or below, the eCash value, its label, icon and divider are all hidden with GONE, so
		// the popup collapses around them.
		if(ecashEarn > 0){
		ecash.setText("₹ " + ecashEarn + " ");
		} else {
			ecash.setVisibility(View.GONE);
			layoutView.findViewById(R.id.fare_breakup_you_earn_textview).setVisibility(View.GONE);
			layoutView.findViewById(R.id.ecash_imageview).setVisibility(View.GONE);
			layoutView.findViewById(R.id.divider4).setVisibility(View.GONE);
		}

		showFareBreakupDialog(context, layoutView);
	}

	/**
	 * Wraps the inflated popup in an AlertDialog that closes on the got-it text or on a touch
	 * outside.
	 */
	private void showFareBreakupDialog(Context context, View layoutView) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		final AlertDialog dialog = builder.create();
		dialog.setView(layoutView);
		dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		layoutView.findViewById(R.id.fare_breakup_got_it_textview).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}

	@Override
	public void onBindViewHolder(ViewHolder itemViewHolder, int position) {
		// Every section is set or hidden on every bind, because the holder may be recycled from a
		// different product and would otherwise keep its old text and visibility.
		final ActivityProductItem item = activityProductsList.get(position);
		itemViewHolder.title.setText(item.getTitle());
		// Each policy line becomes a dash bullet joined by HTML line breaks, so ["Free cancel",
		// "No refund"] gives "- Free cancel<br/>- No refund". A null or empty list yields an empty
		// string.
		String cancellationPolicyBuilder = (item.getCancellationPolicy() != null && !item.getCancellationPolicy().isEmpty()) ? "- "
				+ TextUtils.join("<br/>- ", item.getCancellationPolicy()) : "";
		// Every occurrence of "Rs" in the joined text becomes the rupee sign, not just a leading
		// currency code.
		cancellationPolicyBuilder = cancellationPolicyBuilder.replaceAll("Rs", "₹");
		itemViewHolder.cancellationPolicy.setText(Html.fromHtml(cancellationPolicyBuilder));
		String description = null;

		if((description = item.getDescription()) != null && !description.isEmpty()){
			itemViewHolder.description.setText(Html.fromHtml(description));
			itemViewHolder.descriptionLayout.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.descriptionLayout.setVisibility(View.GONE);
		}

		String additionalInfo = null;
		if((additionalInfo = item.getAdditional_Info()) != null && !additionalInfo.isEmpty()){
			itemViewHolder.additionalInfo.setText(Html.fromHtml(additionalInfo));
			itemViewHolder.additionalInfoLayout.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.additionalInfoLayout.setVisibility(View.GONE);
		}

		String highlights = null;
		if((highlights = item.getHighlights()) != null && !highlights.isEmpty()){
			// Highlights come as a comma-separated string; each piece becomes a dash bullet on its
			// own line.
			String[] highlightList = highlights.split(",");
			if(highlightList != null && highlightList.length > 0){
				String highlightsString;
				// A single piece that starts with a dash is taken as text already written as dash
				// lines, so "-Guide\n-Lunch" becomes "- Guide\n- Lunch". Otherwise "Guide,Lunch"
				// becomes "- Guide\n- Lunch".
				if(highlightList.length == 1 && highlightList[0].startsWith("-")){
					highlightsString = "- " + highlightList[0].substring(1).replaceAll("\n-", "\n- ");
				} else {
					highlightsString = "- " + TextUtils.join("\n- ", highlightList);
				}
				itemViewHolder.highlights.setText(highlightsString);
				itemViewHolder.productsHighlightLayout.setVisibility(View.VISIBLE);
			} else {
				itemViewHolder.productsHighlightLayout.setVisibility(View.GONE);
			}
		} else {
			itemViewHolder.productsHighlightLayout.setVisibility(View.GONE);
		}

		String inclusions = null;
		if((inclusions = item.getInclusions()) != null && !inclusions.isEmpty()){
			itemViewHolder.inclusions.setText(inclusions);
			itemViewHolder.inclusionLayout.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.inclusionLayout.setVisibility(View.GONE);
		}

		String exclusions = null;
		if((exclusions = item.getExclusions()) != null && !exclusions.isEmpty()){
			itemViewHolder.exclusions.setText(exclusions);
			itemViewHolder.exclusionLayout.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.exclusionLayout.setVisibility(View.GONE);
		}

		String meetingPoint = null;
		if((meetingPoint = item.getMeetingPoint()) != null && !meetingPoint.isEmpty()){
			itemViewHolder.meetingPoint.setText(meetingPoint);
			itemViewHolder.meetingPointLayout.setVisibility(View.VISIBLE);
		} else {
			itemViewHolder.meetingPointLayout.setVisibility(View.GONE);
		}

		// getTotalPrice rounds the price up to a whole number, and the US number format adds comma
		// grouping, so 1234.2 shows as "₹ 1,235".
		String displayAmount = "₹ " + NumberFormat.getNumberInstance(Locale.US).format(item.getPriceBreakUpWSO().getTotalPrice());
		itemViewHolder.price.setText(displayAmount);
		final List<ActivityProductItem.TimeSlotWSOs> timeSlotList = activityProductsList.get(position).getTimeSlotList();
		// Slot rows from a previous bind of this holder are removed, so rows are never added
		// twice.
		if(itemViewHolder.departure_time.getChildCount() != 0){
			itemViewHolder.departure_time.removeAllViews();
		}

		if(timeSlotList == null || timeSlotList.isEmpty()) {
			itemViewHolder.departure_time.setVisibility(View.GONE);
			itemViewHolder.departure_time_label.setVisibility(View.GONE);
		} else {
			// a recycled holder may have hidden these for an item without time slots
			itemViewHolder.departure_time.setVisibility(View.VISIBLE);
			itemViewHolder.departure_time_label.setVisibility(View.VISIBLE);
			// Holds only this bind's radio buttons; each click listener walks this list to keep
			// exactly one checked.
			final List<RadioButton> radioButtonList = new ArrayList<>();
			for(int counter = 0; counter < timeSlotList.size(); counter++){
				final ActivityProductItem.TimeSlotWSOs timeSlotItem = timeSlotList.get(counter);
				String displayTime = timeSlotItem.getStartTime();
				// A slot with an end time reads as a range such as "10:00-12:00"; without one,
				// only the start time is shown.
				if(timeSlotItem.getEndTime() != null){
					displayTime += "-" + timeSlotItem.getEndTime();
				}
				View timeSlotView = LayoutInflater.from(context).inflate(R.layout.timeslot_layout, null);
				final TextView timeSlotTextView = (TextView)timeSlotView.findViewById(R.id.timeslot_text);
				timeSlotTextView.setText(Html.fromHtml(displayTime));
				final RadioButton timeSlotRadioButton = (RadioButton)timeSlotView.findViewById(R.id.timeslot_indicator);
				// The first slot is preselected and the stored index reset, so Book Now uses slot
				// 0 unless the user picks another.
				if(counter == 0){
					timeSlotRadioButton.setChecked(true);
					itemViewHolder.timeSlotIndexValue = 0;
				}
				// With one slot there is nothing to choose, so its radio button is hidden while
				// still checked.
				if(timeSlotList.size() == 1){
					timeSlotRadioButton.setVisibility(View.GONE);
				}
				// The text and radio button carry the slot's list index as their tag. The
				// listeners compare tags as strings to find the matching button, then parse the
				// tag back into timeSlotIndexValue.
				timeSlotTextView.setTag(counter);
				timeSlotRadioButton.setTag(counter);
				radioButtonList.add(timeSlotRadioButton);
				timeSlotTextView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						for(RadioButton button : radioButtonList){
							if(button.getTag().toString().equals(v.getTag().toString())){
								button.setChecked(true);
							} else {
								button.setChecked(false);
							}
						}
						itemViewHolder.timeSlotIndexValue = Integer.parseInt(v.getTag().toString());
					}
				});

				// Same selection logic as the text listener, so tapping either the label or the
				// button selects the slot.
				timeSlotRadioButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						for(RadioButton button : radioButtonList){
							if(button.getTag().toString().equals(v.getTag().toString())){
								button.setChecked(true);
							} else {
								button.setChecked(false);
							}
						}
						itemViewHolder.timeSlotIndexValue = Integer.parseInt(v.getTag().toString());
					}
				});
				itemViewHolder.departure_time.addView(timeSlotView);
			}
			// The label follows the first slot only: "TimeSlots" if it has an end time, otherwise
			// "Departure Time".
			String timeSlotLabel = timeSlotList.get(0).getEndTime() != null ? "TimeSlots": "Departure Time";
			itemViewHolder.departure_time_label.setText(timeSlotLabel);
		}

		int eCashEarn = item.getEcashEarn();
		if(eCashEarn > 0){
			itemViewHolder.eCashAmount.setText("₹ " + eCashEarn + " eCash");
			itemViewHolder.eCashAmount.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the eCash view's space, so the card layout does not
			// shift between products with and without eCash.
			itemViewHolder.eCashAmount.setVisibility(View.INVISIBLE);
		}
		// The click listener reads this tag of title plus display price back as the analytics
		// ProductType, for example "City Tour (₹ 1,235)".
		itemViewHolder.book_now.setTag(item.getTitle() + " (" + displayAmount + ")");
		itemViewHolder.book_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int timeSlotIndex = itemViewHolder.timeSlotIndexValue;
				// Uses the slot chosen in this holder; with no slot list, or an index past its
				// end, an empty UUID is sent.
				String timeSlotUUID = (timeSlotList != null && timeSlotList.size() > timeSlotIndex) ? timeSlotList.get(timeSlotIndex).getTimeslotUUID(): "";
				final String productType = (String) view.getTag();
				evtActions.clear();
				evtActions.put("prodcut_name", "activities");
				evtActions.put("activity_name", "ActivityProductTypePage");
				evtActions.put("method_name", "ProductTypeChosenClick");
				evtActions.put("ProductType", productType);
				// The adapter's context must be a TourGradeActivity, because it is cast to one to
				// request the availability check.
				AnalyticsDispatcher.dispatchUserProperties(evtActions);
				((TourGradeActivity) getAdapterContext(ActivityProductAdapter.this)).checkProductAvailability(item.getProductID(), item.getTitle(), timeSlotUUID);
			}
		});

		itemViewHolder.info.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Goes through the static helpers to reach the adapter's context and fare popup
				// from inside the anonymous listener.
				showFareBreakUp(ActivityProductAdapter.this, getAdapterContext(ActivityProductAdapter.this), item.getFareBreakUpList(), item.getEcashEarn());
			}
		});
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with the parent but not attached, so RecyclerView can add the card itself.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tour_grade_listitem, parent, false);

		return new ViewHolder(view);
	}

	static Context getAdapterContext(ActivityProductAdapter adapter) {
		return adapter.context;
	}

	static void showFareBreakUp(ActivityProductAdapter adapter, Context context, List<FareBreakup> fareBreakupList, int ecash) {
		adapter.prepareFareBreakUpView(context, fareBreakupList, ecash);
	}

	@Override
	public int getItemCount() {
		return activityProductsList.size();
	}
}
