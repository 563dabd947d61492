/*
 * Hotel-specific helpers built on the shared CommonUtils. Some fill a layout with one inflated row
 * per list item. Others show those lists in dialogs (inclusions, cancellation penalties, offers),
 * or show the lowest-price policy. Small lookups cover amenity icons, fare choice, name checks,
 * days remaining and whether meta flow is active. The list dialogs inflate a container and let
 * addInfoListView or addInfoListViewLatest fill its inner layout. Then they show an AlertDialog
 * whose single button dismisses it and which also closes on an outside touch.
 */
package com.zalritro.hotels.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.logging.DebugLog;

import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.AsyncTaskCodes;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;
import com.zalritro.hotels.R;
import com.zalritro.hotels.asynctask.RecentSearchSaveTask;
import com.zalritro.login.domains.CancellationPenalty;
import com.zalritro.wearappcommon.domain.HotelFareDetails;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.apache.commons.lang3.time.DateUtils;

/**
 * Common place to access utility functions in {@link CommonUtils} class as well as utility functions for hotels
 */
public class HotelCommonUtils extends CommonUtils {

	/**
	 * Util to populate a linear layout with list of given data.
	 */
	public static void addInfoListView(List<String> amentitesList, ViewGroup layoutAmenties, int amenties_text, int amenties_icon) {
        // A null container returns without inflating anything. The list itself is not checked, so
        // it must not be null.
        if (layoutAmenties == null)
            return;

        LayoutInflater layoutInflaterAmenties = LayoutInflater.from(layoutAmenties.getContext());
        for (int i = 0; i < amentitesList.size(); i++) {
            // Rows are inflated without a parent and then appended, so each item adds a row after
            // any views already in the container.
            View view = layoutInflaterAmenties.inflate(R.layout.row_amenties_shows_in_dialog, null);
            TextView textAmentie = (TextView) view.findViewById(R.id.txt_amenities);
            // Zero means the layout's own text size or icon is kept. Any other value is applied as
            // the text size (scaled pixels) or as a drawable resource id.
            if(amenties_text!=0)
            	textAmentie.setTextSize(amenties_text);
            textAmentie.setText(amentitesList.get(i).toString());
            
            if(amenties_icon!=0){
            	ImageView mImg = (ImageView) view.findViewById(R.id.imageView3);
            	mImg.setImageResource(amenties_icon);
            }
            layoutAmenties.addView(view);
        }
    }

	/**
	 * Builds one row per cancellation penalty, and the date text picks the header. A date
	 * containing "Before" gets a visible "Before" title in one colour, "After" gets an "After"
	 * title in another colour, and any other date hides the title.
	 */
	public static void addInfoListViewLatest(List<CancellationPenalty> amentitesList, ViewGroup layoutAmenties, int amenties_text, int amenties_icon, Context context) {
		// A null container returns at once; the list must not be null.
		if (layoutAmenties == null)
			return;
		LayoutInflater layoutInflaterAmenties = LayoutInflater.from(layoutAmenties.getContext());
		for (int i = 0; i < amentitesList.size(); i++) {
			Log.e("list", "" + amentitesList);
			View view = layoutInflaterAmenties.inflate(R.layout.row_ameneties_shows_in_dialog_new, null);
			TextView cancellation_title = view.findViewById(R.id.txt_amenities_title);
			TextView sub_header = view.findViewById(R.id.txt_amenities);
			TextView amount = view.findViewById(R.id.txt_amenities_subheading);

			if (amenties_text != 0)
				sub_header.setTextSize(amenties_text);
			if (amentitesList.get(i).getDate().contains("Before") )
			{
				cancellation_title.setVisibility(View.VISIBLE);
				cancellation_title.setBackground(ContextCompat.getDrawable(context, R.drawable.cancellation_header_normal_bg));
				cancellation_title.setTextColor(ContextCompat.getColor(context, R.color.green_latest));
				cancellation_title.setText("Before");
			}
			else if  (amentitesList.get(i).getDate().contains("After"))
			{
				cancellation_title.setVisibility(View.VISIBLE);
				cancellation_title.setBackground(ContextCompat.getDrawable(context, R.drawable.cancellation_header_normal_bg));
				cancellation_title.setTextColor(ContextCompat.getColor(context, R.color.new_footer_back_color));
				cancellation_title.setText("After");
			}
			else
			{
				cancellation_title.setVisibility(View.GONE);
			}
			// The date shown below the title has its leading word stripped: "Before X" is
			// displayed as "X". The fee goes into the amount view.
			if (amentitesList.get(i).getDate().contains("Before") )
				sub_header.setText(amentitesList.get(i).getDate().replace("Before ",""));
			else if  (amentitesList.get(i).getDate().contains("After "))
				sub_header.setText(amentitesList.get(i).getDate().replace("After ",""));
			else
				sub_header.setText(amentitesList.get(i).getDate());
			amount.setText(amentitesList.get(i).getFee());
			// The content description joins the date, without "After ", and the fee, so a screen
			// reader announces both together.
			amount.setContentDescription(amentitesList.get(i).getDate().replace("After ","") +amentitesList.get(i).getFee());

			layoutAmenties.addView(view);
		}
	}

	/**
	 * Starts the save task with execute and returns without waiting for it. The task code's
	 * ordinal and the listener go to the task, so the caller can tell which query completed.
	 */
	public static void storeHotelRecentSearch(final HotelRecentSearch hotelRecentSearch, ORMDatabaseHelper ormDatabaseHelper,
											  AsyncTaskCodes asyncTaskCode, Context context, OnQueryCompleteListener onQueryCompleteListener) {
		// Store search in database
		RecentSearchSaveTask task = new RecentSearchSaveTask(context, onQueryCompleteListener, asyncTaskCode.ordinal(), false, ormDatabaseHelper);
		task.execute(hotelRecentSearch);
	}

	/**
	 * Method to convert date to srp date format
	 */
	public static String convertDateSRPHeaderFormat(Date date) {
		// A null date gives null. Otherwise the result is a two-digit day followed by the
		// abbreviated month name, using the default locale and time zone.
		String dateString = null;
		if (null == date) {
			return dateString;
		}
		DateFormat dateFormat = new SimpleDateFormat("dd MMM");
		dateString = dateFormat.format(date);
		return dateString;
	}

	/**
	 * Shows the lowest-price guarantee layout in a dialog with an empty title. Tapping the terms
	 * text opens WebViewActivity with the URL from resources and a fixed title, while GOT IT only
	 * dismisses the dialog.
	 */
	public static void showLowestPricePolicy(final Context ctx) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
		dialogBuilder.setTitle("");

		View dialogView = LayoutInflater.from(ctx).inflate(R.layout.row_lowest_price_guarantee, null);

		TextView tns=(TextView)dialogView.findViewById(R.id.tv_tns_condition);
		dialogBuilder.setView(dialogView);

		tns.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url=  ctx.getResources().getString(R.string.terms_condition_url);
				Intent browserIntent = new Intent(ctx, WebViewActivity.class);
				browserIntent.putExtra("url",url);
				browserIntent.putExtra("title", "Lowest Price Guarantee");
				ctx.startActivity(browserIntent);
			}
		});
		dialogBuilder.setPositiveButton("GOT IT",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

					}
				});

		Dialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}



	public static void showMoreInclusionDialog(String title, List<String> hotelAtributeList, Context ctx) {

		// A null context returns without showing anything.
		if(ctx == null)
			return;
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
		dialogBuilder.setTitle(title);

		LayoutInflater layoutInflaterAmenties = LayoutInflater.from(ctx);
		ViewGroup layoutAmenties = (ViewGroup) layoutInflaterAmenties.inflate(R.layout.row_amenities_layout, null);
		LinearLayout amentiesDialogListLayout = (LinearLayout) layoutAmenties.findViewById(R.id.layout_amenities);
		// Each attribute string becomes one row. Passing zeros keeps the row layout's default text
		// size and icon.
		addInfoListView(hotelAtributeList,amentiesDialogListLayout,0,0);
		dialogBuilder.setView(layoutAmenties);
		dialogBuilder.setPositiveButton("GOT IT",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

					}
				});

		Dialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();

	}


	/**
	 * Same flow as showMoreInclusionDialog, but the rows come from cancellation penalties and an
	 * optional extra note can appear below the list.
	 */
	public static void showMoreInclusionDialogLatest(String title, ArrayList<CancellationPenalty> hotelAtributeList, final Context ctx,String addionalText) {

		if(ctx == null)
			return;
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
		dialogBuilder.setTitle(title);

		LayoutInflater layoutInflaterAmenties = LayoutInflater.from(ctx);
		ViewGroup layoutAmenties = (ViewGroup) layoutInflaterAmenties.inflate(R.layout.row_amenities_layout_new, null);
		LinearLayout amentiesDialogListLayout = (LinearLayout) layoutAmenties.findViewById(R.id.layout_amenities);
		addInfoListViewLatest(hotelAtributeList,amentiesDialogListLayout,0,0,ctx);
		TextView additionaltext=layoutAmenties.findViewById(R.id.additionalText);

		// The extra note stays hidden unless a non-null string is given. An empty string still
		// makes the view visible.
		additionaltext.setVisibility(View.GONE);
		if(addionalText != null){
			additionaltext.setVisibility(View.VISIBLE);
			additionaltext.setText(addionalText);
		}

		dialogBuilder.setView(layoutAmenties);
		dialogBuilder.setPositiveButton("GOT IT",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

					}
				});

		Dialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(true);
		// Runs once the dialog is shown and its views are built. Only then are the positive button
		// and the title looked up, and each lookup is guarded against being absent.
		dialog.setOnShowListener((dialogInterface) -> {
			Button button = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
			if (button != null) {
				button.setTextColor(ContextCompat.getColor(ctx, R.color.yatra_blue_dark));
			}
			// Finds the title view by the platform's "alertTitle" id name; zero means no such id,
			// so the block is skipped. The title is made focusable. On Android P and later it is
			// marked as an accessibility heading, while older versions get the title text as its
			// content description.
			int dialogTitleId = ctx.getResources().getIdentifier("alertTitle", "id", "android");
			if (dialogTitleId > 0) {
				TextView dialogTitle;
				dialogTitle = (TextView) dialog.findViewById(dialogTitleId);

				if (dialogTitle != null) {
					dialogTitle.setFocusable(true);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						dialogTitle.setAccessibilityHeading(true);
					} else {
						dialogTitle.setContentDescription(title);
					}
				}
			}

		});
		dialog.show();

	}

	public static void showMultipleOffer(final List<String> hotelDealsOfferList, TextView multiplOfferTxt, final Context ctx) {
		// The label starts hidden and is shown only when there is more than one offer.
		multiplOfferTxt.setVisibility(View.GONE);
		if(hotelDealsOfferList!=null && hotelDealsOfferList.size()>1){
			// N counts every offer except the first; for example, three offers give "+2 More".
			multiplOfferTxt.setText("+"+String.valueOf(hotelDealsOfferList.size()-1)+" More");
			multiplOfferTxt.setVisibility(View.VISIBLE);
			multiplOfferTxt.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// Tapping the label lists every offer, including the first, in the offers
					// dialog without icons.
					showSpecialOffer(hotelDealsOfferList, ctx, false);
				}
			});
		}
	}
	
	/**
	 * Lists every offer as one row in an "Offers" dialog with a CLOSE button. When showWithIcons
	 * is true, each row's image is set to a dot drawable; otherwise the layout's own image stays.
	 */
	public static void showSpecialOffer(List<String> hotelDealsOfferList, Context ctx, boolean showWithIcons) {

		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ctx);
		dialogBuilder.setTitle("Offers");

		LayoutInflater layoutInflaterAmenties = LayoutInflater.from(ctx);
		ViewGroup layoutOffer = (ViewGroup) layoutInflaterAmenties.inflate(R.layout.row_amenities_layout, null);
		LinearLayout amentiesDialogListLayout = (LinearLayout) layoutOffer.findViewById(R.id.layout_amenities);

		for (int i = 0; i < hotelDealsOfferList.size(); i++) {
			View view = layoutInflaterAmenties.inflate(R.layout.row_amenties_shows_in_dialog, null);
			TextView textAmentie = (TextView) view.findViewById(R.id.txt_amenities);
			if(showWithIcons){
				ImageView mImg = (ImageView) view.findViewById(R.id.imageView3);
				mImg.setImageResource(R.drawable.ic_dot_24dp);
			}
			textAmentie.setText(hotelDealsOfferList.get(i));
			amentiesDialogListLayout.addView(view);
		}
		dialogBuilder.setView(layoutOffer);
		dialogBuilder.setPositiveButton("CLOSE",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();

					}
				});

		Dialog dialog = dialogBuilder.create();
		dialog.setCanceledOnTouchOutside(true);

		dialog.show();
	}

	public static Drawable getHotelDetailAmenityDrawable(String amenity, boolean isAvailable, boolean freeAbility, Context ctx) {
		Drawable amenitiesDrawable = null;
		try {

			// The drawable name is "amenity_" plus the amenity with all whitespace removed; for
			// example, "Free Wifi" looks up amenity_FreeWifi.
			amenity = amenity.replaceAll("\\s", "");
			int iconId = ctx.getResources().getIdentifier("amenity_" + amenity, "drawable", ctx.getPackageName());
			amenitiesDrawable = ctx.getResources().getDrawable(iconId);
		} catch (Exception e) {
			// An unknown name gives id 0, which makes getDrawable throw, and a null amenity throws
			// on replaceAll. Both cases land here and fall back to the default icon.
			amenitiesDrawable = ctx.getResources().getDrawable(R.drawable.ic_default_amenities_icon);
		}
		return amenitiesDrawable;
	}

	/**
	 * Returns the first fare whose type matches the payment mode, ignoring case: PAY_AT_HOTEL or
	 * GUARANTEE_REQUIRED when payAtHotel, otherwise PRE_PAY. List order decides which match wins,
	 * and null means no match.
	 */
	public static HotelFareDetails getHotelFareDetailForSelectedOption(List<HotelFareDetails> fareDetailsList, boolean payAtHotel) {
		// Example: with payAtHotel true and fares in the order PRE_PAY, GUARANTEE_REQUIRED,
		// PAY_AT_HOTEL, the GUARANTEE_REQUIRED fare is returned because it is the first match.
		for (HotelFareDetails hotelFareDetails : fareDetailsList) {
			if (payAtHotel && hotelFareDetails.getType().equalsIgnoreCase("PAY_AT_HOTEL")) {
				return hotelFareDetails;
			} else if (payAtHotel && hotelFareDetails.getType().equalsIgnoreCase("GUARANTEE_REQUIRED")) {
				return hotelFareDetails;
			} else if (!payAtHotel && hotelFareDetails.getType().equalsIgnoreCase("PRE_PAY")) {
				return hotelFareDetails;
			} else {
				continue;
			}
		}
		return null;
	}

	public static boolean isValidHotelNameInSearch(String stringInput) {

		// Input rejected by isNullOrEmpty returns false before the pattern is tried.
		if (isNullOrEmpty(stringInput)) {
			return false;
		}
		// Both ends are anchored, so find must match the whole string: only letters, digits, dots
		// and spaces are allowed. "Grand Inn." passes, but "Inn & Spa" fails.
		Pattern PATTERN = Pattern.compile("^[0-9a-zA-Z. ]+$");
		boolean result = PATTERN.matcher(stringInput).find();
		return result;
	}

	public static String getNoOfDaysRemaining(long dateInMillis) {
		// Today is truncated to local midnight, so the count is measured from the start of the day
		// rather than the current moment.
		Date currentDateTimeStamp = DateUtils.truncate(new Date(), Calendar.DAY_OF_MONTH);
		long diffInMillis = 0;
        try {
			diffInMillis = dateInMillis - currentDateTimeStamp.getTime();

			// The conversion truncates toward zero. A time 36 hours after midnight gives "1", and
			// 12 hours before midnight gives "0".
			return String.valueOf(TimeUnit.DAYS.convert(diffInMillis, TimeUnit.MILLISECONDS));

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
        return String.valueOf(diffInMillis);
    }

	public static boolean isMetaFlow(Context context) {
		// If CI Key is present & its not expired -> This is Meta Flow.
		return !(HotelSharedPreferenceUtils.getMetaCiKey(context) == null || System.currentTimeMillis() > HotelSharedPreferenceUtils.getMetaCiKeyTTL(context));
	}

}
