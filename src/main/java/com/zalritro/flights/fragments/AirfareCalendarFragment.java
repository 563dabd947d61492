package com.zalritro.flights.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.logging.DebugLog;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.BarDetail;
import com.zalritro.flights.interfaces.OnAirfareCalendarLoadListener;
import com.zalritro.flights.utils.FlightTextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * this Fragment is used to show the Airfare Calendar.and handle the operations of Airfare Calendar like displaying the days bars and the flight fare for the particular month.
 */
public class AirfareCalendarFragment extends Fragment implements OnClickListener {
	/**listener taken from the host activity*/
	private OnAirfareCalendarLoadListener loadListener;
	/** Calendar obj which is holdthe value of the max depart date*/
	private Calendar maxCalendar;
	/** Calendar obj which is holdthe value of the min depart date*/
	private Calendar minCalendar;
	/**LinearLayout where dynamically all row for return flight fare is added */
	private LinearLayout returnFareGraph;
	/**LinearLayout where dynamically all row for departure flight fare is added  */
	private LinearLayout departFareGraph;
	/**List for store the rows which is part of particular month */
	private java.util.List<BarDetail> departBars, returnBars;
	/**arrows use to move to the previous or next month for return and departure */
	private View returnRightArrow, returnLeftArrow, departRightArrow, departLeftArrow;
	/**screen width,screen height, bar width, bar height used to size the bars*/
	private int barWidth, screenWidth, barHeight, screenHeight;
	/**TextView to set month for the return and depart month wise */
	private TextView returnMonthLabel, departMonthLabel;
	/**it is used to store the selected depart date, the selected return date and today's date*/
	private String departDate, returnDate,todayDate;
	private int selectedPosition;
	/** Calendar obj which is holdthe value of the depart date*/
	private Calendar departCalendar;
	/** Calendar obj which is holdthe value of the return date*/
	private Calendar returnCalendar;
	/**HorizontalScrollView for wrap the dynamic layout for bars*/
	private HorizontalScrollView returnScrollView,departScrollView;
	/**ProgressBar is used to show data is loading*/
	private ProgressBar progressBar, departProgressBar;
	/**fare rates per month, each holding the fare rate per day of that month*/
	private androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> returnFareRates, departFareRates;
	/**lastSavedMonth takes the value of baseMonth when updateSavedMonth is called for return.*/
	private int baseMonth,lastSavedMonth;
		
    private CalendarDestroyListener destroyListener;

    /**
     * If this interface is present and implemented by the caller(Activity that creates the AirfareCalendarFragment)
     * then the caller needs to overwrite the method onCalendarDestroyed();
     *
     */
    public interface CalendarDestroyListener{
        /**
         * The callers needs to implement this method, if the implementing interface is present.
         */
        void onCalendarDestroyed();
    }

    /**
     * to know whether Departure date is not after the return date
     * @return true if it is not after otherwise false
     */
	public boolean isDepartBeforeReturn(){
		
		// Both dates must be "dd/MM/yyyy". If either one fails to parse, this returns false. Equal
		// dates count as "not after", so they return true.
		boolean res = false;
		SimpleDateFormat dateParse =  new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		Date departParse = null, returnParse  = null;
		try {
			departParse = dateParse.parse(departDate);
			returnParse = dateParse.parse(returnDate);
		} catch (ParseException e) {
			return res;
		}
		if(!departParse.after(returnParse))
			res = true;
		return res;
	}
	
	/**
	 * stores the fare rates and sets up the min, max, depart and return calendars
	 * @param returnFareRates
	 * @param departFareRates
	 * @param departCalendar
	 * @param returnCalendar
	 */
	public void setFareRatesAndRange(final androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> returnFareRates,final androidx.collection.SparseArrayCompat<androidx.collection.SparseArrayCompat<Float>> departFareRates,Date departCalendar,Date returnCalendar){
		// The two fare-rate holders are stored as given, not copied. The month-arrow clicks look
		// up their month in them later.
		this.departFareRates = departFareRates;
		this.returnFareRates = returnFareRates;
		// The lower bound is today at 00:00:00. Milliseconds keep their current value. Only this
		// object's YEAR and MONTH fields are used later, as the floor for the left arrows.
		minCalendar = Calendar.getInstance();
		minCalendar.set(Calendar.HOUR_OF_DAY, 0);
		minCalendar.set(Calendar.MINUTE, 0);
		minCalendar.set(Calendar.SECOND, 0);
		// The upper bound is the last day of the month eleven months ahead. For example, any day
		// in March gives 28 or 29 February of the next year. The date is set to the actual maximum
		// after add(), so a clamped 31st also ends up on the month's last day.
		maxCalendar = Calendar.getInstance();
		maxCalendar.setTime(minCalendar.getTime());
		maxCalendar.add(Calendar.MONTH,11);
		maxCalendar.set(Calendar.DATE,maxCalendar.getActualMaximum(Calendar.DATE));
		maxCalendar.set(Calendar.HOUR_OF_DAY, 0);
		maxCalendar.set(Calendar.MINUTE, 0);
		maxCalendar.set(Calendar.SECOND, 0);
		// The dates are copied into fresh Calendar objects, so the month steps in onClick never
		// move the caller's Date objects. The time is cut to midnight so after() compares on the
		// day.
		this.departCalendar = Calendar.getInstance();
		this.departCalendar.setTime(departCalendar);
		this.departCalendar.set(Calendar.HOUR_OF_DAY, 0);
		this.departCalendar.set(Calendar.MINUTE, 0);
		this.departCalendar.set(Calendar.SECOND, 0);
		this.returnCalendar = Calendar.getInstance();
		this.returnCalendar.setTime(returnCalendar);
		this.returnCalendar.set(Calendar.HOUR_OF_DAY, 0);
		this.returnCalendar.set(Calendar.MINUTE, 0);
		this.returnCalendar.set(Calendar.SECOND, 0);
		
	}
	/**
	 * this method is use to build the view of return bars, set the height of each bar row and handle the selection of rows.
	 * @param dates
	 */
	private void renderReturnBars(final java.util.List<BarDetail> dates) {
		// An empty list leaves the previous rows on screen. The populate methods always pass one
		// entry per day of the month.
		if (dates.size() == 0) {
			return;
		}
		// Old rows are removed first, so moving to another month replaces the bars instead of
		// adding to them.
		returnFareGraph.removeAllViews();
		for (int index = 0; index < dates.size(); index++) {
			
			View row = LayoutInflater.from(getActivity()).inflate(R.layout.airfarecalendar_row, null);
			
			TextView rowPrice = (TextView) row.findViewById(R.id.graph_price_textview);
			RelativeLayout bar = (RelativeLayout) row.findViewById(R.id.image);
			TextView rowDate = (TextView) row.findViewById(R.id.graph_date_textview);
			RelativeLayout layout= (RelativeLayout) row.findViewById(R.id.graph_row_relative_layout);
			// Each row is one seventh of the screen width and half its height. See setBarSize.
			layout.setLayoutParams(new RelativeLayout.LayoutParams(barWidth, barHeight));
			
			BarDetail date = dates.get(index);
			RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
			// The bar height comes from the scaled value computed in the populate methods.
			rLayoutParams.height = date.getHeight();
			rLayoutParams.addRule(RelativeLayout.ABOVE,R.id.graph_date_textview);
			rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bar.setLayoutParams(rLayoutParams);
			bar.setEnabled(date.isEnabled());
			bar.setSelected(date.isSelected());
			rowPrice.setSelected(date.isSelected());
			rowDate.setSelected(date.isSelected());
			rowPrice.setEnabled(date.isEnabled());
			rowDate.setEnabled(date.isEnabled());			
			rowDate.setText(FlightTextFormatter.formatAirfareCalendarDate(date.getDateText()));

			// An empty or non-numeric price makes parseFloat throw. The raw text is then shown
			// unformatted.
			try {
				rowPrice.setText(FlightTextFormatter.formatAirfarePriceText(Float.parseFloat(date.getPriceText()), getActivity()));
			} catch (Exception e) {
				rowPrice.setText(date.getPriceText());
			}
			// Rows without a price are never added and never tagged. The tag is the index into
			// dates, not the child position in the graph.
			if (date.getPriceText().length() > 0) {
				returnFareGraph.addView(row);
				row.setTag(index);
			}
			// Scrolls back to the start so each newly shown month opens at its first days.
			returnScrollView.scrollTo(0, 0);
			
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					// Only rows that were added carry a tag. Untagged rows ignore clicks.
					if (view.getTag() != null) {
						int dateIndex=  (Integer) view.getTag();
						BarDetail dateDetail = dates.get(dateIndex);
						assignReturnDate(AirfareCalendarFragment.this, dateDetail.getDateText());
						if(!dateDetail.isEnabled()){
							return;
						}
						// Clears only the return graph's remembered row. The depart selection
						// stays as it is.
						clearSelectedView(false);
						row.setSelected(true);
						selectReturnView(AirfareCalendarFragment.this, view);
						assignReturnDate(AirfareCalendarFragment.this, dateDetail.getDateText());
						row.invalidate();
					}
				}
               
				
			});
		}
	}
	
	/**
	 * method is set the bar size from the screen size
	 * 
	 * @param width
	 * @param height
	 */
	public void setBarSize(int width, int height) {
		// For example, a 1080 x 1920 screen gives rows 154 px wide and 960 px high.
		barWidth = width / 7;
		barHeight =height/2;
	}
	
	/**
	 * to clear the selected date view  before selecting the current row
	 * @param isDeparture
	 */
	public void clearSelectedView(boolean isDeparture){
		// true clears the depart graph's remembered row, false the return graph's. Nothing happens
		// if none has been selected yet.
		if(isDeparture){
			if (getSelectedDepartView() != null){
				getSelectedDepartView().setSelected(false);
			}
		}else{
			if (getSelectedReturnView() != null){
				getSelectedReturnView().setSelected(false);
			}
		}
		
	}
	
	
	/*
	 * Currently selected depart and return rows.
	 */
	private View selectedDepartView = null, selectedReturnView = null;
	
	/**
	 * this method is use to build the view of bars and set the bar height and the date value for particular row
	 * @param dates
	 */
	private void renderDepartBars(final java.util.List<BarDetail> dates) {
		if (dates.size() == 0) {
			return;
		}
		departFareGraph.removeAllViews();
		for (int index = 0; index < dates.size(); index++) {
			
			View row = LayoutInflater.from(getActivity()).inflate(R.layout.airfarecalendar_row, null);
			
			TextView rowPrice = (TextView) row.findViewById(R.id.graph_price_textview);
			RelativeLayout bar = (RelativeLayout) row.findViewById(R.id.image);
			TextView rowDate = (TextView) row.findViewById(R.id.graph_date_textview);
			RelativeLayout layout= (RelativeLayout) row.findViewById(R.id.graph_row_relative_layout);
			layout.setLayoutParams(new RelativeLayout.LayoutParams(barWidth, barHeight));
			
			BarDetail date = dates.get(index);
			RelativeLayout.LayoutParams rLayoutParams = (RelativeLayout.LayoutParams) bar.getLayoutParams();
			rLayoutParams.height = date.getHeight();
			rLayoutParams.addRule(RelativeLayout.ABOVE,R.id.graph_date_textview);
			rLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bar.setLayoutParams(rLayoutParams);
			bar.setEnabled(date.isEnabled());
			bar.setSelected(date.isSelected());
			rowPrice.setSelected(date.isSelected());
			rowDate.setSelected(date.isSelected());
			rowPrice.setEnabled(date.isEnabled());
			rowDate.setEnabled(date.isEnabled());			
			rowDate.setText(FlightTextFormatter.formatAirfareCalendarDate(date.getDateText()));
			
			try {
				rowPrice.setText(FlightTextFormatter.formatAirfarePriceText(Float.parseFloat(date.getPriceText()), getActivity()));
			} catch (Exception e) {
				rowPrice.setText(date.getPriceText());
			}
			if (date.getPriceText().length() > 0) {
				departFareGraph.addView(row);
				row.setTag(index);
			}
			departScrollView.scrollTo(0, 0);
			
			row.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (view.getTag() != null) {
						int dateIndex = (Integer) view.getTag();
						BarDetail dateDetail = dates.get(dateIndex);
						assignDepartDate(AirfareCalendarFragment.this, dateDetail.getDateText());
						if(!dateDetail.isEnabled()){
							return;
						}
						clearSelectedView(true);
						row.setSelected(true);
						selectDepartView(AirfareCalendarFragment.this, view);
						assignDepartDate(AirfareCalendarFragment.this, dateDetail.getDateText());
						row.invalidate();
						
					}
				}
               
				
			});
		}

	}
	
	/**
	 * initialized the view for Airfare Calendar
	 */
	public void bindViews() {
		// This needs the view returned by onCreateView. The layout must contain every id looked up
		// here.
		departLeftArrow = getView().findViewById(R.id.depart_graph_left_month_imgview);
		departRightArrow = getView().findViewById(R.id.depart_graph_right_month_imgview);
		returnLeftArrow = getView().findViewById(R.id.return_graph_left_month_imgview);
		returnRightArrow = getView().findViewById(R.id.return_graph_right_month_imgview);
		departMonthLabel = (TextView) getView().findViewById(R.id.depart_graph_farerates_month_textview);
		returnMonthLabel = (TextView) getView().findViewById(R.id.return_graph_farerates_month_textview);
		departLeftArrow.setOnClickListener(this);
		departRightArrow.setOnClickListener(this);
		returnLeftArrow.setOnClickListener(this);
		returnRightArrow.setOnClickListener(this);
		progressBar = (ProgressBar) getView().findViewById(R.id.airfare_progressbar);
		departProgressBar = (ProgressBar) getView().findViewById(R.id.depart_airfare_progressbar);
		departFareGraph = (LinearLayout) getView().findViewById(R.id.depart_fare_graph_view_linear_layout);
		returnFareGraph = (LinearLayout) getView().findViewById(R.id.return_fare_graph_view_linear_layout);
		departScrollView = (HorizontalScrollView) getView().findViewById(R.id.main_horizontal_scroll_view);
		returnScrollView = (HorizontalScrollView) getView().findViewById(R.id.horizontal_scroll_view_return);
		
		View closeImage = getView().findViewById(R.id.ic_close);
		closeImage.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Closing is handed to the activity's back handling.
				getActivity().onBackPressed();
			}
		});
	}
	
	/**
	 * this method is onClick Method and handle the operation for depart month click and return month click also update their values as well as loading the bars.
	 */
	@Override
	public void onClick(android.view.View view) {
		// Uses the same lock as the first population in onActivityCreated.
		synchronized (this) {
			// The arrows are told apart by id, so all four must have distinct ids.
			if (view.getId() == departRightArrow.getId()) {
				departLeftArrow.setEnabled(true);
				
				// Steps first and undoes the step if it passes maxCalendar. The right arrow is
				// then disabled until the left arrow enables it again.
				departCalendar.add(Calendar.MONTH, 1);
				if (departCalendar.after(maxCalendar)) {
					departCalendar.add(Calendar.MONTH, -1);
					view.setEnabled(false);
					return;
				}
				
				// Calendar.MONTH is zero-based, so the key is 1..12. For example, March gives 3.
				populateDepartGraph(departFareRates.get(departCalendar.get(Calendar.MONTH) + 1));
				
			} else if (view.getId() == departLeftArrow.getId()) {
				departRightArrow.setEnabled(true);
				
				departCalendar.add(Calendar.MONTH, -1);
				// Undoes the step and disables the left arrow when the year and month drop below
				// minCalendar's year and month.
				if (departCalendar.get(Calendar.YEAR) * 12 + departCalendar.get(Calendar.MONTH) < minCalendar.get(Calendar.YEAR) * 12 + minCalendar.get(Calendar.MONTH)) {
					departCalendar.add(Calendar.MONTH, 1);
					view.setEnabled(false);
					return;
				}
				
				populateDepartGraph(departFareRates.get(departCalendar.get(Calendar.MONTH) + 1));
			}

			// This is a separate chain from the depart checks. Since the ids are distinct, at most
			// one branch runs per click.
			if (view.getId() == returnRightArrow.getId()) {
				returnLeftArrow.setEnabled(true);
				// Steps first. If returnCalendar then passes maxCalendar, it moves back a month
				// and the arrow is disabled.
				returnCalendar.add(Calendar.MONTH, 1);
				if (returnCalendar.after(maxCalendar)) {
					returnCalendar.add(Calendar.MONTH, -1);
					view.setEnabled(false);
					return;
				}
				
				populateReturnGraph(returnFareRates.get(returnCalendar.get(Calendar.MONTH) + 1));
			} else if (view.getId() == returnLeftArrow.getId()) {
				returnRightArrow.setEnabled(true);
				returnCalendar.add(Calendar.MONTH, -1);
				if (returnCalendar.get(Calendar.YEAR) * 12 + returnCalendar.get(Calendar.MONTH) < minCalendar.get(Calendar.YEAR) * 12 + minCalendar.get(Calendar.MONTH)) {
					returnCalendar.add(Calendar.MONTH, 1);
					view.setEnabled(false);
					return;
				}
				
				populateReturnGraph(returnFareRates.get(returnCalendar.get(Calendar.MONTH) + 1));
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,ViewGroup containter, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.airfarecalendar_roundtrip_layout, null);
	}

	private View getSelectedDepartView() {
		
		return selectedDepartView;
	}

	private View getSelectedReturnView() {
		
		return selectedReturnView;
	}

	private void setSelectedDepartView(View view) {
		
		selectedDepartView = view;
	}

	private void setSelectedReturnView(View view) {
		
		selectedReturnView = view;
	}

	/**
	 * it is populate the return bars with the height is calculate dynamically and enabled or disable the row
	 * @param fareRates
	 */
	public void populateReturnGraph(androidx.collection.SparseArrayCompat<Float> fareRates) {
		
		// Data has arrived, so the spinner is hidden and the arrows respond again.
		progressBar.setVisibility(View.GONE);
		returnRightArrow.setClickable(true);
		returnLeftArrow.setClickable(true);
		
		returnBars.clear();
		// The tallest bar is one seventh of the screen height. For example, 1920 gives 274 px, and
		// a width of 1080 gives 108 px per bar.
		int totalHeight = screenHeight/7;
		int totalWidth = screenWidth/10;
	    Float maxRate = AppCommonUtils.findMax(fareRates);
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM",Locale.US);
		String month = dateFormat.format(returnCalendar.getTime());
		returnMonthLabel.setText("Return: " + month);
		// This is the number of days in the shown month. For example, February 2024 gives 29.
		int monthEndDate = returnCalendar.getActualMaximum(Calendar.DATE);
		Calendar cal = Calendar.getInstance();
		cal.setTime(returnCalendar.getTime());
		// A separate Calendar walks the days, so returnCalendar keeps its date.
		cal.set(Calendar.DATE, 1);
		boolean isDateChange = false;
		String dateMonth = "";
		for (int day = 1; day <= monthEndDate; day++) {
			String dateText = FlightTextFormatter.formatAirfareCalendar(cal.getTime());
			// The month is read as the second "/" field, so formatAirfareCalendar must put the
			// month there.
			if(Integer.parseInt(dateText.split("/")[1]) != Integer.parseInt(FlightTextFormatter.formatAirfareCalendar(returnCalendar.getTime()).split("/")[1])){
				isDateChange = true;
				dateMonth = dateText;
			}
			float value = 0.0f;
			
			// A null holder or a missing day leaves the value at 0.
			if (fareRates != null && fareRates.get(day) != null) {
				value = fareRates.get(day).floatValue();
			}
			// Any non-zero value, even a negative one, makes an enabled bar. Zero makes a disabled
			// bar with an empty price, which renderReturnBars skips.
			if (value != 0.0f) {
				returnBars.add(new BarDetail(false, true, String.valueOf(value), dateText));
			}else{
				returnBars.add(new BarDetail(false, false, "", dateText));
			}
			
			
			// Heights are scaled to the month's highest fare. For example, 4500 of 9000 with 274
			// px gives 137 px. When the maximum is 0, the value itself is used.
			if (maxRate != 0) {
				// get(day - 1) depends on the clear() above and on exactly one add per day.
				returnBars.get(day - 1).setHeight((int) ((value * totalHeight) / maxRate));
			} else {
				returnBars.get(day - 1).setHeight((int) (value * totalHeight));
			}
			
			returnBars.get(day - 1).setWidth(totalWidth);
			
			cal.add(Calendar.DATE,1);
		}
		
		if(isDateChange){
			// The label gets a second month appended only when a walked date's month differs from
			// the shown one.
			returnMonthLabel.append("-"+FlightTextFormatter.formatAirfareCalendarTitle(dateMonth));
		}
		renderReturnBars(returnBars);
	}

	public void initializeData() {
		// Fresh lists and screen sizes must exist before either populate method runs.
		departBars = new java.util.ArrayList<BarDetail>();
		returnBars = new java.util.ArrayList<BarDetail>();
		DisplayMetrics screen = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(screen);
		screenWidth = screen.widthPixels;
		screenHeight = screen.heightPixels;
		setBarSize(screenWidth, screenHeight);

		SimpleDateFormat dateParser = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
		Calendar cal = Calendar.getInstance();
		// Today is formatted and then reversed. For example, "05/03/2024" becomes "20240305".
		todayDate = dateParser.format(cal.getTime());
		todayDate = reverseDateParts(todayDate);
		// The getters return "" until a bar is tapped or setReturnDate is called.
		departDate = "";
		returnDate = "";
	}
	/**
	 * reverses the order of the "/" separated parts of the date and joins them without separators.
	 * @param date
	 * @return
	 */
	public String reverseDateParts(String date){
		
		// The parts are joined in reverse order with no separator. A string without "/" comes back
		// unchanged.
		java.util.List<String> list = new java.util.ArrayList<String>();
		for(String value: date.split("/")){
			list.add(value);
		}
		String newDate = "";		
		for(int index = list.size() - 1; index >= 0; index--){
			newDate += list.get(index); 
		}
		return newDate;		
	}

	/**
	 * it is load the depart bars for particular month and assign the date and price value and populate the data
	 * @param fareRates
	 */
	public void populateDepartGraph(
			androidx.collection.SparseArrayCompat<Float> fareRates) {
		
		// Data has arrived, so the depart spinner is hidden and its arrows respond again.
		departProgressBar.setVisibility(View.GONE);
		departRightArrow.setClickable(true);
		departLeftArrow.setClickable(true);
		
		departBars.clear();
		// These are the same sizes as the return graph: one seventh of the height and one tenth of
		// the width.
		int totalHeight = screenHeight/7;
		int totalWidth = screenWidth/10;
	    Float maxRate = AppCommonUtils.findMax(fareRates);
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM",Locale.US);
		String month = dateFormat.format(departCalendar.getTime());
		departMonthLabel.setText("Depart: " + month);
		int monthEndDate = departCalendar.getActualMaximum(Calendar.DATE);
		Calendar cal = Calendar.getInstance();
		cal.setTime(departCalendar.getTime());
		cal.set(Calendar.DATE, 1);
		boolean isDateChange = false;
		String dateMonth = "";
		for (int day = 1; day <= monthEndDate; day++) {
			String dateText = FlightTextFormatter.formatAirfareCalendar(cal.getTime());
			if(Integer.parseInt(dateText.split("/")[1]) != Integer.parseInt(dateText.split("/")[1])){
				isDateChange = true;
				dateMonth = dateText;
			}
			float value = 0.0f;
			
			if (fareRates != null && fareRates.get(day) != null) {
				value = fareRates.get(day).floatValue();
			}
			// Here only a positive fare makes an enabled bar. Zero or negative values give a
			// disabled bar with no price.
			if (value > 0.0f) {
				departBars.add(new BarDetail(false, true, String.valueOf(value), dateText));
			} else {
				departBars.add(new BarDetail(false, false, "", dateText));
			}
			
			
			if (maxRate != 0) {
				// For example, 3000 of a 6000 maximum with a 274 px height gives 137 px. Fractions
				// are cut by the int cast.
				departBars.get(day - 1).setHeight((int) ((value * totalHeight) / maxRate));
			} else {
				departBars.get(day - 1).setHeight((int) (value * totalHeight));
			}
			
			departBars.get(day - 1).setWidth(totalWidth);
			cal.add(Calendar.DATE,1);
		}
		if(isDateChange){
			departMonthLabel.append("-"+FlightTextFormatter.formatAirfareCalendarTitle(dateMonth));
		}
		renderDepartBars(departBars);
	}

	/*===========================================================================
	 * APIs.
	 *===========================================================================
	 */
	public String getDepartDate() {
		return departDate;
	}

	public String getReturnDate() {
		return returnDate;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// No field here is saved to a Bundle. A new instance needs setFareRatesAndRange called
		// again before this method runs.
		setRetainInstance(false);
		super.onActivityCreated(savedInstanceState);
		// The order matters. Lists and sizes come first, then views, then population, because
		// populate uses all of them. The fare rates and calendars must already be set.
		initializeData();
		bindViews();
		
		synchronized (this) {
			populateDepartGraph(departFareRates.get(departCalendar.get(Calendar.MONTH) + 1));
			populateReturnGraph(returnFareRates.get(returnCalendar.get(Calendar.MONTH) + 1));
		}
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try{
            // The host activity is expected to implement both interfaces. A failed cast is only
            // logged, and any listener it failed to set stays null.
            loadListener = (OnAirfareCalendarLoadListener) activity;
            destroyListener = (CalendarDestroyListener)activity;
        }catch(Exception ex){
            DebugLog.error(ex.getMessage());
        }
    }
	
	public void setSelectedPosition(int position) {
		
		this.selectedPosition = position;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	public void updateSavedMonth(boolean isDepart) {
		
		// Only a return-side call copies baseMonth. A depart call changes nothing.
		if(!isDepart)
			lastSavedMonth = baseMonth;
	}

	public void setReturnDate(String date) {
		
		returnDate = date;
	}

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This stays null when the activity did not implement the interface.
        if(destroyListener != null) {
            destroyListener.onCalendarDestroyed();
        }
    }

    /**
     * These static helpers let the anonymous click listeners write the fragment's fields.
     */
    static void assignDepartDate(AirfareCalendarFragment fragment, String date){
		fragment.departDate = date;
	}

	static void assignReturnDate(AirfareCalendarFragment fragment, String date){
		fragment.returnDate = date;
	}

	static void selectDepartView(AirfareCalendarFragment fragment, View view){
		fragment.setSelectedDepartView(view);
	}

	static void selectReturnView(AirfareCalendarFragment fragment, View view){
		fragment.setSelectedReturnView(view);
	}

}
