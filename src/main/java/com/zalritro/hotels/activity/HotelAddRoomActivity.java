/*
 * Lets the user edit hotel occupancy as a list of up to four rooms, each with an adult count, a
 * child count and one age picker per child. onCreate loads a saved RoomData list from shared
 * preferences and populateRooms draws one inflated row per room. From then on the row views
 * themselves are the working state: the click listeners read and write counts straight from each
 * row's TextViews. When Done is tapped, collectRoomData turns the rows back into RoomData, which
 * is stored before the activity finishes with RESULT_OK. Every button carries a tag holding its
 * row's index for getChildAt, so rows are renumbered after a deletion, and a shared guestCount
 * total feeds the toolbar header.
 */
package com.zalritro.hotels.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.zalritro.appcommons.domains.RoomData;
import com.zalritro.appcommons.interfaces.AlertDialogDismissListener;
import com.zalritro.appcommons.interfaces.PushNotificationsCallbackListener;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.TalkBackUtils;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.hotels.R;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class HotelAddRoomActivity extends HotelsBaseActivity implements PushNotificationsCallbackListener, AlertDialogDismissListener {

	/**
	 * Room limit; the add-room row is hidden once the container holds this many rows.
	 */
	public static final int MAX_ROOMS = 4;
	private static final int MIN_ADULTS = 1;
	private static final int MAX_ADULTS = 14;
	private static final int MIN_CHILDREN = 0;
	private static final int MAX_CHILDREN = 4;
	/**
	 * Per-room cap on adults plus children, which is 15; it is checked before the per-type limits.
	 */
	private static final int MAX_GUESTS = 6 + 9;
	/**
	 * Saved rooms read in initializeData and only used by populateRooms; collectRoomData builds
	 * its own separate list.
	 */
	ArrayList<RoomData> roomDataList;
	private LinearLayout roomContainer;
	private TextToSpeech tts;
	private View addRoomsView;
	private TextView headerTextView;
	private LayoutInflater inflater;
	private ScrollView scrollView;
	/**
	 * Taken from the launching intent's "viaHomeStay" extra; it only chooses which analytics page
	 * fields sendOmnitureEvent reports.
	 */
	private boolean viaHomeStay = false;

	/**
	 * Rebuilds all room rows from roomDataList and adds each room's guests to guestCount.
	 * guestCount starts at 0 and is only added to here, so this relies on running once, from
	 * initViews.
	 */
	private void populateRooms() {
		int roomCount = 0;
		// A null or empty saved list leaves roomCount at 0, so no rows are drawn and the add-room
		// row stays visible.
		if (roomDataList != null && roomDataList.size() != 0) {
			roomCount = roomDataList.size();
		}
		roomContainer.removeAllViews();
		for (int k = 0; k < roomCount; k++) {

			final LinearLayout newRoomContainer = (LinearLayout) inflater.inflate(R.layout.hotel_rooms_xml, null);
			roomContainer.addView(newRoomContainer);
			RoomData roomData = roomDataList.get(k);
			final TextView roomCountTextView = newRoomContainer.findViewById(R.id.room_count_textview);

			final TextView roomHotelTextView = newRoomContainer.findViewById(R.id.room_hotel_textview);

			final TextView adultPassengerCount = newRoomContainer.findViewById(R.id.txt_adult_passenger_count);
			final TextView childPassengerCount = newRoomContainer.findViewById(R.id.txt_child_passenger_count);
			final LinearLayout childAgeLayout = newRoomContainer.findViewById(R.id.child_ages_linearlayout);
			final View cancelImage = newRoomContainer.findViewById(R.id.img_cancel);
			final View adultIncrementImage = newRoomContainer.findViewById(R.id.img_adult_increment);
			final View adultDecrementImage = newRoomContainer.findViewById(R.id.img_adult_decrement);
			final View childIncrementImage = newRoomContainer.findViewById(R.id.img_child_increment);
			final View childDecrementImage = newRoomContainer.findViewById(R.id.img_child_decrement);

			// The tag format "Adult-k" / "Child-k" is split on "-" by the increment and decrement
			// listeners, and k must equal the row's position in roomContainer.
			adultIncrementImage.setTag("Adult-" + k);
			adultDecrementImage.setTag("Adult-" + k);
			childIncrementImage.setTag("Child-" + k);
			childDecrementImage.setTag("Child-" + k);
			cancelImage.setTag(k);

			adultIncrementImage.setOnClickListener(incrementClickListener);
			adultDecrementImage.setOnClickListener(decrementClickListener);
			childIncrementImage.setOnClickListener(incrementClickListener);
			childDecrementImage.setOnClickListener(decrementClickListener);

			cancelImage.setOnClickListener(cancelRoomClickListener);

			final int adultCount = roomData.getAdtCount();
			final int childCount = roomData.getChdCount();
			final List<Integer> childAgeList = roomData.getChildAgeCountList();
			// For example, saved rooms of 2+1 and 1+0 guests give guestCount 4.
			guestCount += adultCount + childCount;
			adultPassengerCount.setText("" + adultCount);
			childPassengerCount.setText("" + childCount);
			roomCountTextView.setText("" + (k + 1));
			// The first room cannot be deleted (its Remove, the image and its word, is hidden).
			if (k == 0) ((View) cancelImage.getParent()).setVisibility(View.INVISIBLE);

			childAgeLayout.removeAllViews();
			// The number of pickers follows the size of the saved age list, not childCount.
			if (childCount > 0 && childAgeList != null) {
				LinearLayout childAgeView;
				for (int j = 0; j < childAgeList.size(); j++) {
					childAgeView = (LinearLayout) inflater.inflate(R.layout.hotel_child_age_view, null);
					childAgeLayout.addView(childAgeView);
					TextView pickAgeLabel = (TextView) childAgeView.findViewById(R.id.child_age_picker_label);
					pickAgeLabel.setText("Age of Child " + (j + 1) + " (yrs)");
					Spinner ageSpinner = (Spinner) childAgeView.findViewById(R.id.child_age_selection_spinner);
					List<Integer> spinnerData = new ArrayList<Integer>();

					// Ages 0 to 12 are listed, so each item's position equals its value.
					for (int l = 0; l < 13; l++) {
						spinnerData.add(l);
					}

					ArrayAdapter<Integer> spinnerDataAdapter = new ArrayAdapter<Integer>(HotelAddRoomActivity.this, R.layout.age_dropdown_item, android.R.id.text1,
							spinnerData);
					ageSpinner.setAdapter(spinnerDataAdapter);
					// Because position equals age, a saved age of 7 selects position 7, which
					// shows 7.
					ageSpinner.setSelection(childAgeList.get(j));
				}
			}
			// Sets the dimming of this row's buttons from the counts just written to its
			// TextViews.
			updateRoomButtons(newRoomContainer);
		}
		addRoomsView.setVisibility(roomContainer.getChildCount() >= MAX_ROOMS ? View.GONE : View.VISIBLE);
		updateToolbarHeader();
	}

	/**
	 * Reads a row's counts back from its TextViews and shows each limit by dimming the button to
	 * alpha 0.4 and changing its spoken description. The buttons stay clickable, so the listeners
	 * repeat the same limit checks themselves.
	 */
	private void updateRoomButtons(View newRoomContainer) {

		final TextView adultPassengerCount = (TextView) newRoomContainer.findViewById(R.id.txt_adult_passenger_count);
		final TextView childPassengerCount = (TextView) newRoomContainer.findViewById(R.id.txt_child_passenger_count);
		final View adultIncrementImage = newRoomContainer.findViewById(R.id.img_adult_increment);
		final View adultDecrementImage = newRoomContainer.findViewById(R.id.img_adult_decrement);
		final View childIncrementImage = newRoomContainer.findViewById(R.id.img_child_increment);
		final View childDecrementImage = newRoomContainer.findViewById(R.id.img_child_decrement);
		final int adultCount = Integer.parseInt(adultPassengerCount.getText().toString());
		final int childCount = Integer.parseInt(childPassengerCount.getText().toString());
		// Necessary to set alpha to 1, if disabled, button was set to alpha 0.4f above
		adultIncrementImage.setAlpha(1);
		childIncrementImage.setAlpha(1);
		childDecrementImage.setAlpha(1);
		adultDecrementImage.setAlpha(1);
		childDecrementImage.setContentDescription("Decrease Child count");
		adultDecrementImage.setContentDescription("Decrease Adult count");
		childIncrementImage.setContentDescription("Increase child count");
		adultIncrementImage.setContentDescription("Increase Adult count");
		// For example, 14 adults and 1 child total 15, so both increase buttons dim even though
		// the child limit of 4 is not reached.
		if ((adultCount + childCount) >= MAX_GUESTS) {
			adultIncrementImage.setAlpha(0.4f);
			childIncrementImage.setAlpha(0.4f);
		}

		if (adultCount >= MAX_ADULTS) {
			adultIncrementImage.setAlpha(0.4f);
			adultIncrementImage.setContentDescription("Increase button disabled");
		}

		if (childCount >= MAX_CHILDREN) {
			childIncrementImage.setAlpha(0.4f);
			childIncrementImage.setContentDescription("Increase button disabled");
		}

		if (childCount <= MIN_CHILDREN) {
			childDecrementImage.setAlpha(0.4f);
			childDecrementImage.setContentDescription("Decrease Child count disabled");
		}

		if (adultCount <= MIN_ADULTS) {
			adultDecrementImage.setAlpha(0.4f);
			adultDecrementImage.setContentDescription("Decrease Adult Count disabled");
		}
	}

	/**
	 * Gives the changed count a short pulse by scaling it to 1.8 times about its centre for 100
	 * ms. ScaleAnimation keeps no end state by default, so the view returns to normal size
	 * afterwards.
	 */
	public void zoomingUpAnimation(View view) {

		ScaleAnimation animation = new ScaleAnimation(1.0f, 1.8f, 1.0f, 1.8f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f,

				ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

		animation.setDuration(100);

		view.setAnimation(animation);

		animation.start();

	}

	/**
	 * Rebuilds RoomData from the row views in order, so each room id equals its row position.
	 * Returns null after showing an error if any picked child age is 0; since 0 is the default for
	 * a new child, a child whose age is never chosen blocks Done.
	 */
	private ArrayList<RoomData> collectRoomData() {
		int roomCount = roomContainer.getChildCount();
		ArrayList<RoomData> roomDataList = new ArrayList<RoomData>(roomCount);
		for (int k = 0; k < roomCount; k++) {
			View roomView = roomContainer.getChildAt(k);
			TextView txtAdultCount = (TextView) roomView.findViewById(R.id.txt_adult_passenger_count);
			TextView txtChildCount = (TextView) roomView.findViewById(R.id.txt_child_passenger_count);
			LinearLayout childSpinnerLayout = (LinearLayout) roomView.findViewById(R.id.child_ages_linearlayout);
			int adultCount = Integer.parseInt(txtAdultCount.getText().toString());
			int childCount = Integer.parseInt(txtChildCount.getText().toString());
			ArrayList<Integer> childAgeList = new ArrayList<Integer>(childCount);
			for (int j = 0; j < childCount; j++) {

				// The j-th picker belongs to the j-th child because pickers are only ever added at
				// the end and removed from the end.
				View childAgeView = childSpinnerLayout.getChildAt(j);
				Spinner ageSpinner = (Spinner) childAgeView.findViewById(R.id.child_age_selection_spinner);
				childAgeList.add((Integer) ageSpinner.getSelectedItem());
				// For example, a room with two children aged 5 and 0 stops the whole collection at
				// the second child.
				if ((((Integer) ageSpinner.getSelectedItem())) == 0) {
					CommonUtils.displayErrorMessage(this, getString(R.string.child_age_validation_msg), false);
					return null;
				}

			}
			RoomData roomData = new RoomData(k, adultCount, childCount);
			roomData.setChildAgeCountList(childAgeList);
			roomDataList.add(roomData);
		}
		return roomDataList;
	}

	/**
	 * k is the one-based room number; the caller adds one to the cancel button's index tag.
	 */
	private void announceRoomDeleted(int k) {
		String textToSpeak = " Room " + k + " Deleted ";
		// tts exists only when TalkBack was on at creation, so nothing is spoken without it; this
		// is only called from the TalkBack branch.
		if (tts != null) tts.speak(textToSpeak, TextToSpeech.QUEUE_FLUSH, null, null);
	}

	/**
	 * Must run after initializeData, because populateRooms reads roomDataList. The inflater also
	 * has to be assigned before populateRooms uses it.
	 */
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		roomContainer = (LinearLayout) findViewById(R.id.lyt_room_parent);
		addRoomsView = findViewById(R.id.lyt_add_rooms);
		addRoomsView.setOnClickListener(addRoomClickListener);
		findViewById(R.id.done_button).setOnClickListener(doneClickListener);
		populateRooms();
	}

	/**
	 * Running total of guests across all rooms. Each listener adjusts it by the same amount it
	 * changes the counts, and the header reads it.
	 */
	private int guestCount = 0;

	/**
	 * Builds the toolbar text with plurals from the current row count and guestCount. For example,
	 * 2 rows and 1 guest give "2 Rooms, 1 Guest", and 0 guests give "0 Guest".
	 */
	private void updateToolbarHeader() {
		int roomCount = roomContainer.getChildCount();
		String roomText = roomCount + " Room";
		if (roomCount > 1) {
			roomText += "s";
		}
		String toolbarText = roomText + ", " + guestCount + " Guest";
		if(guestCount>1) toolbarText+="s";
		AppCommonUtils.setToolbarHeaderText(this, toolbarText);
	}

	@Override
	protected boolean shouldShowErrorView() {
		return false;
	}

	@Override
	protected void onActivityResume() {

	}

	private void initializeData() {
		// If nothing is stored, roomDataList stays null and populateRooms draws no rows.
		if (HotelSharedPreferenceUtils.getHotelRoomDataList(this) != null) roomDataList = HotelSharedPreferenceUtils.getHotelRoomDataList(this);
		if (getIntent().getExtras() != null) viaHomeStay = getIntent().getExtras().getBoolean("viaHomeStay", false);
	}

	/**
	 * Saves the collected rooms and closes. The result intent carries no data, so the caller gets
	 * the rooms from shared preferences. A null (invalid age) or empty list leaves the screen
	 * open.
	 */
	View.OnClickListener doneClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			ArrayList<RoomData> roomDataList = collectRoomData();
			if (roomDataList != null && roomDataList.size() > 0) {
				Intent intent = new Intent();
				HotelSharedPreferenceUtils.storeHotelRoomDataList(roomDataList, HotelAddRoomActivity.this);
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		}
	};
	/**
	 * Builds and sends one analytics page record for this screen; the page name, line of business
	 * and section depend on viaHomeStay. Any exception while reading the user or sending is logged
	 * and dropped, so tracking cannot stop the screen from starting.
	 */
	private void sendOmnitureEvent() {
		try {
			OmniturePOJO omniturePOJO = new OmniturePOJO();
			if (viaHomeStay) {
				omniturePOJO.setPageName("yt:homestay:home:occupancy");
				omniturePOJO.setLob("homestay");
				omniturePOJO.setSiteSection("homestay home");
			} else {
				omniturePOJO.setPageName("yt:hotel:home:occupancy");
				omniturePOJO.setLob("hotel");
				omniturePOJO.setSiteSection("hotel home");
			}
			// A user id equal to "guest", ignoring case, counts as not logged in; such users are
			// also sent an empty user id below.
			omniturePOJO.setLoginStatus((SharedPreferenceForLogin.getCurrentUser(HotelAddRoomActivity.this).getUserId().equalsIgnoreCase("guest")) ? "guest" : "logged-in");
			omniturePOJO.setPlatform("app android");
			omniturePOJO.setPageType("business");
			omniturePOJO.setSessionId(ServiceRequest.getSessionId());
			omniturePOJO.setScreenload("1");
			omniturePOJO.setScreenloadTime(" ");
			omniturePOJO.setUserId(SharedPreferenceForLogin.getCurrentUser(HotelAddRoomActivity.this).getUserId().equalsIgnoreCase("guest") ? "" :    SharedPreferenceForLogin.getCurrentUser(HotelAddRoomActivity.this).getUserId());
			omniturePOJO.setSiteSubsectionLevel1("occupancy");
			omniturePOJO.setSiteSubsectionLevel2(" ");
			omniturePOJO.setSiteSubsectionLevel3(" ");
			omniturePOJO.setMcvid(OmniturePOJO.getMCVID());
			com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureData(omniturePOJO, HotelAddRoomActivity.this);

		} catch (Exception e) {
			DebugLog.error(e.getMessage());
		}
	}

	/**
	 * Adds one adult or child to the room named by the button's tag. The total-guest cap is
	 * checked first, then the per-type cap, and each cap has its own error message. Button dimming
	 * and the header are refreshed on every tap, even when nothing changed.
	 */
	View.OnClickListener incrementClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String tag = v.getTag().toString();
			String[] datas = tag.split("-");
			String passengerType = datas[0];
			int roomCount = Integer.parseInt(datas[1]);
			// Relies on the tag index matching the row's current position, which the cancel
			// listener keeps true by renumbering.
			LinearLayout currentRoomLayout = (LinearLayout) roomContainer.getChildAt(roomCount);
			TextView txtAdultCount = (TextView) currentRoomLayout.findViewById(R.id.txt_adult_passenger_count);
			TextView txtChildCount = (TextView) currentRoomLayout.findViewById(R.id.txt_child_passenger_count);
			int adultCount = Integer.parseInt(txtAdultCount.getText().toString());
			int childCount = Integer.parseInt(txtChildCount.getText().toString());
			int totalGuestCount = childCount + adultCount;
			if (passengerType.equalsIgnoreCase("Adult")) {
				if (totalGuestCount < MAX_GUESTS) {
					if (adultCount < MAX_ADULTS) {

						++adultCount;
						txtAdultCount.setText("" + adultCount);

						zoomingUpAnimation(txtAdultCount);
						guestCount++;
					} else {
						CommonUtils.displayErrorMessage(HotelAddRoomActivity.this, getString(R.string.hotel_adult_not_more_than_4_error), false);
					}
				} else {

					CommonUtils.displayErrorMessage(HotelAddRoomActivity.this, getString(R.string.hotel_guest_not_more_than_6_error), false);
				}
			} else {
				if (totalGuestCount < MAX_GUESTS) {
					if (childCount < MAX_CHILDREN) {

						// For example, tapping child increase in a 1-adult, 1-child room gives a
						// total of 2, under 15, with 1 child under 4, so it becomes 2 children and
						// a second picker labelled "Age of Child 2 (yrs)" appears.
						++childCount;
						txtChildCount.setText("" + childCount);

						zoomingUpAnimation(txtChildCount);
						// Add an age picker for the new child
						LinearLayout childAgeLayout = (LinearLayout) currentRoomLayout.findViewById(R.id.child_ages_linearlayout);
						LinearLayout childAgeView = (LinearLayout) inflater.inflate(R.layout.hotel_child_age_view, null);
						childAgeLayout.addView(childAgeView);
						TextView pickAgeLabel = (TextView) childAgeView.findViewById(R.id.child_age_picker_label);
						Spinner ageSpinner = (Spinner) childAgeView.findViewById(R.id.child_age_selection_spinner);
						List<Integer> spinnerData = new ArrayList<Integer>();

						for (int i = 0; i < 13; i++) {
							spinnerData.add(i);
						}

						// The new picker has no selection set, so it starts at position 0, which
						// is age 0, until the user chooses an age.
						ArrayAdapter<Integer> spinnerDataAdapter = new ArrayAdapter<Integer>(HotelAddRoomActivity.this, R.layout.age_dropdown_item, android.R.id.text1,
								spinnerData);
						ageSpinner.setAdapter(spinnerDataAdapter);
						pickAgeLabel.setText("Age of Child " + childCount + " (yrs)");
						guestCount++;
					} else {
						CommonUtils.displayErrorMessage(HotelAddRoomActivity.this, getString(R.string.hotel_children_not_more_than_4_error), false);
					}
				} else {
					CommonUtils.displayErrorMessage(HotelAddRoomActivity.this, getString(R.string.hotel_guest_not_more_than_6_error), false);
				}
			}
			updateRoomButtons(currentRoomLayout);
			updateToolbarHeader();
		}

	};

	/**
	 * Removes one adult or child from the tagged room and stops quietly at the minimum. Removing a
	 * child drops the last age picker, so the earlier children keep their chosen ages.
	 */
	View.OnClickListener decrementClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String tag = v.getTag().toString();
			String[] datas = tag.split("-");
			String passengerType = datas[0];
			int roomCount = Integer.parseInt(datas[1]);
			LinearLayout currentRoomLayout = (LinearLayout) roomContainer.getChildAt(roomCount);
			TextView txtAdultCount = (TextView) currentRoomLayout.findViewById(R.id.txt_adult_passenger_count);
			TextView txtChildCount = (TextView) currentRoomLayout.findViewById(R.id.txt_child_passenger_count);
			int adultCount = Integer.parseInt(txtAdultCount.getText().toString());
			int childCount = Integer.parseInt(txtChildCount.getText().toString());
			if (passengerType.equalsIgnoreCase("Adult")) {
				if (adultCount > MIN_ADULTS) {
					--adultCount;
					txtAdultCount.setText("" + adultCount);
					zoomingUpAnimation(txtAdultCount);
					guestCount--;
				}
			} else {
				if (childCount > MIN_CHILDREN) {
					--childCount;
					txtChildCount.setText("" + childCount);
					zoomingUpAnimation(txtChildCount);
					LinearLayout childAgeLayout = (LinearLayout) currentRoomLayout.findViewById(R.id.child_ages_linearlayout);
					// The child-count check, guarded further by this row-count check, keeps
					// removal from running on an empty picker list.
					if (childAgeLayout.getChildCount() > 0) childAgeLayout.removeView(childAgeLayout.getChildAt(childAgeLayout.getChildCount() - 1));
					guestCount--;
				}
			}
			updateRoomButtons(currentRoomLayout);
			updateToolbarHeader();
		}
	};

	/**
	 * Deletes the tapped room by sliding it right by the display width while fading it over 300
	 * ms. When the animation ends it subtracts the room's guests, removes the row and renumbers
	 * the rest.
	 */
	View.OnClickListener cancelRoomClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			// With TalkBack on, the deletion is spoken first and the animation waits 2000 ms,
			// giving the announcement time to be heard before the row moves.
			if (TalkBackUtils.isTalkBackEnabled(v.getContext())) {
				announceRoomDeleted((int) v.getTag() + 1);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						final int roomCount = (int) v.getTag();
						final View currentRoomLayout = roomContainer.getChildAt(roomCount);
						currentRoomLayout.animate().translationX(getWindowManager().getDefaultDisplay().getWidth()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
							@Override
							public void onAnimationEnd(Animator animation) {
								super.onAnimationEnd(animation);
								try {
									TextView adultPassengerCount = (TextView) currentRoomLayout.findViewById(R.id.txt_adult_passenger_count);
									TextView childPassengerCount = (TextView) currentRoomLayout.findViewById(R.id.txt_child_passenger_count);
									int adultCount = Integer.parseInt(adultPassengerCount.getText().toString());
									int childCount = Integer.parseInt(childPassengerCount.getText().toString());
									guestCount -= (adultCount + childCount);
									// Uses the index captured from the tag before the animation.
									// The remaining rows shift down, which is why the loop below
									// rewrites every tag and label.
									roomContainer.removeViewAt(roomCount);
									addRoomsView.setVisibility(roomContainer.getChildCount() >= MAX_ROOMS ? View.GONE : View.VISIBLE);
									// For example, deleting row 1 of three rooms moves the old row
									// 2 to index 1, giving it tags "Adult-1"/"Child-1", cancel tag
									// 1 and the label "2".
									for (int k = 0; k < roomContainer.getChildCount(); k++) {
										View currentRoom = roomContainer.getChildAt(k);
										final TextView roomCountTextView = currentRoom.findViewById(R.id.room_count_textview);
										final View cancelImage = currentRoom.findViewById(R.id.img_cancel);
										final View adultIncrementImage = currentRoom.findViewById(R.id.img_adult_increment);
										final View adultDecrementImage = currentRoom.findViewById(R.id.img_adult_decrement);
										final View childIncrementImage = currentRoom.findViewById(R.id.img_child_increment);
										final View childDecrementImage = currentRoom.findViewById(R.id.img_child_decrement);

										adultIncrementImage.setTag("Adult-" + k);
										adultDecrementImage.setTag("Adult-" + k);
										childIncrementImage.setTag("Child-" + k);
										childDecrementImage.setTag("Child-" + k);
										cancelImage.setTag(k);
										roomCountTextView.setText("" + (k + 1));
									}
								} catch (Exception e) {
									// View is removed and tag may be null. Do nothing
								}
								// Runs outside the try, so the header is refreshed even if the
								// removal steps throw.
								updateToolbarHeader();
							}
						});
					}
				}, 2000L);
			} else {
				final int roomCount = (int) v.getTag();
				final View currentRoomLayout = roomContainer.getChildAt(roomCount);
				currentRoomLayout.animate().translationX(getWindowManager().getDefaultDisplay().getWidth()).alpha(0.0f).setDuration(300).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						super.onAnimationEnd(animation);
						try {
							TextView adultPassengerCount = (TextView) currentRoomLayout.findViewById(R.id.txt_adult_passenger_count);
							TextView childPassengerCount = (TextView) currentRoomLayout.findViewById(R.id.txt_child_passenger_count);
							int adultCount = Integer.parseInt(adultPassengerCount.getText().toString());
							int childCount = Integer.parseInt(childPassengerCount.getText().toString());

							guestCount -= (adultCount + childCount);
							roomContainer.removeViewAt(roomCount);
							addRoomsView.setVisibility(roomContainer.getChildCount() >= MAX_ROOMS ? View.GONE : View.VISIBLE);
							for (int k = 0; k < roomContainer.getChildCount(); k++) {
								View currentRoom = roomContainer.getChildAt(k);
								final TextView roomCountTextView = currentRoom.findViewById(R.id.room_count_textview);
								final View cancelImage = currentRoom.findViewById(R.id.img_cancel);
								final View adultIncrementImage = currentRoom.findViewById(R.id.img_adult_increment);
								final View adultDecrementImage = currentRoom.findViewById(R.id.img_adult_decrement);
								final View childIncrementImage = currentRoom.findViewById(R.id.img_child_increment);
								final View childDecrementImage = currentRoom.findViewById(R.id.img_child_decrement);

								adultIncrementImage.setTag("Adult-" + k);
								adultDecrementImage.setTag("Adult-" + k);
								childIncrementImage.setTag("Child-" + k);
								childDecrementImage.setTag("Child-" + k);
								cancelImage.setTag(k);
								roomCountTextView.setText("" + (k + 1));
							}
						} catch (Exception e) {
							// View is removed and tag may be null. Do nothing
						}
						updateToolbarHeader();
					}
				});
			}
		}
	};

	/**
	 * Appends an empty room row and wires it like populateRooms does. guestCount goes up by one
	 * for the new room, and the scroll is posted so it runs after the new row has been laid out.
	 */
	View.OnClickListener addRoomClickListener = new View.OnClickListener() {

		@Override
		public void onClick(final View v) {
			LinearLayout newRoomContainer = (LinearLayout) inflater.inflate(R.layout.hotel_rooms_xml, null);
			roomContainer.addView(newRoomContainer);

			// The row is added before this is read, so the index is that of the new row; it goes
			// into every tag.
			final int roomIndex = roomContainer.getChildCount() - 1;

			final TextView roomCountTextView = newRoomContainer.findViewById(R.id.room_count_textview);
			final RelativeLayout rl_roomHeading = newRoomContainer.findViewById(R.id.rl_room_heading);

			final TextView roomHotelTextView = newRoomContainer.findViewById(R.id.room_hotel_textview);
			AppCommonUtils.sendAccessibilityEventWithDelay(rl_roomHeading);
			final View cancelImage = newRoomContainer.findViewById(R.id.img_cancel);
			final View adultIncrementImage = newRoomContainer.findViewById(R.id.img_adult_increment);
			final View adultDecrementImage = newRoomContainer.findViewById(R.id.img_adult_decrement);
			final View childIncrementImage = newRoomContainer.findViewById(R.id.img_child_increment);
			final View childDecrementImage = newRoomContainer.findViewById(R.id.img_child_decrement);

			// The decrement buttons are dimmed by hand here rather than through updateRoomButtons.
			adultDecrementImage.setAlpha(0.4f);
			childDecrementImage.setAlpha(0.4f);
			adultIncrementImage.setTag("Adult-" + roomIndex);
			adultDecrementImage.setTag("Adult-" + roomIndex);
			childIncrementImage.setTag("Child-" + roomIndex);
			childDecrementImage.setTag("Child-" + roomIndex);
			cancelImage.setTag(roomIndex);
			roomCountTextView.setText("" + (roomIndex + 1));
			cancelImage.setContentDescription("Delete Room"+ (roomIndex +1));
			adultIncrementImage.setOnClickListener(incrementClickListener);
			adultDecrementImage.setOnClickListener(decrementClickListener);
			childIncrementImage.setOnClickListener(incrementClickListener);
			childDecrementImage.setOnClickListener(decrementClickListener);
			cancelImage.setOnClickListener(cancelRoomClickListener);

			if (roomIndex == 0) ((View) cancelImage.getParent()).setVisibility(View.INVISIBLE);
			// For example, adding a fourth room brings the count to MAX_ROOMS, so the add-room row
			// is hidden.
			addRoomsView.setVisibility(roomContainer.getChildCount() >= MAX_ROOMS ? View.GONE : View.VISIBLE);
			guestCount++;
			updateToolbarHeader();
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					scrollView.fullScroll(View.FOCUS_DOWN);
				}
			});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_add_room);

		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setCustomView(com.zalritro.appcommons.R.layout.toolbar_custom_header_sub_header_view);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		// A placeholder header text; populateRooms replaces it through updateToolbarHeader during
		// initViews.
		AppCommonUtils.setToolbarHeaderText(this, "1 Room, 1 Adult");
		AppCommonUtils.setToolbarHeaderTextAlignment(this);
		setNavDrawerMode(-1);
		// The speech engine is only created when TalkBack is on at creation. It is set to US
		// English once initialisation succeeds.
		if (TalkBackUtils.isTalkBackEnabled(this)) {
			tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {

				@Override
				public void onInit(int status) {
					if (status == TextToSpeech.SUCCESS) tts.setLanguage(Locale.US);
				}
			});
		}

		// The data must be loaded before the views are built, because populateRooms draws from
		// roomDataList.
		initializeData();
		initViews(); // initializing view functions

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onDestroy() {
		// Stops any speech and releases the engine, which only exists if TalkBack was on in
		// onCreate.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onServiceSuccess(ResponseContainer response, RequestCodes request) {

	}

	@Override
	public void onServiceError(ResponseContainer response, RequestCodes requestCode) {

	}

	@Override
	public void onPushNotificationsTaskSuccess(String response, final int requestCode) {
	}

	@Override
	public void onPushNotificationsTaskError(int requestCode) {

	}

	@Override
	public void onDialogDismiss(DialogInterface dialog, int requestCode) {
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsDispatcher.dispatchActivityDestroyed(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsDispatcher.dispatchActivityStopped(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so coming back to this screen records another page view.
		sendOmnitureEvent();
	}
}
