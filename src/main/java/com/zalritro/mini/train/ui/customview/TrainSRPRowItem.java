/*
 * Builds a search-result row that slides sideways to reveal an amenities panel. A container 1.75
 * screen widths wide holds the train data (one width) and the amenities (0.75 width, placed at
 * screenWidth). Moving the container's x between restX and leftLimitX closes or opens the panel. A
 * touch listener drags the container and snaps it on release, pausing the fragment's scrolling and
 * the activity's pager meanwhile; taps and finished openings reach the listener stored by
 * setOnClickListener. setFragment must run before setData or any touch.
 */
package com.zalritro.mini.train.ui.customview;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.logging.DebugLog;
import app.preferences.BundlePreferences;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.model.Train;
import com.zalritro.mini.train.ui.activity.SRPTrainActivity;
import com.zalritro.mini.train.ui.fragment.TrainSrpFragment;

public class TrainSRPRowItem extends FrameLayout {

	public static final int STATE_OPEN = 0;
	public static final int STATE_CLOSED = 1;

	private static final int DIRECTION_LEFT = 0;
	private static final int DIRECTION_RIGHT = 1;

	/* Listener for amenity state changes */
	public interface AmenityStateListener {
		void onAmenityStateChanged(boolean isOpen, int position);
	}

	private final String logTag = "SRPTrainRowItem";
	private ViewFlipper viewFlipper;
	private View.OnClickListener clickListener;
	private Context context;
	public TrainSrpFragment fragment;
	public SRPTrainActivity activity;
	public FrameLayout container;
	public ViewGroup dataContainer, amenitiesContainer;


	public TextView trainNumberText, trainNameText;
	public TextView startDateText, endDateText;
	public TextView stopsText;
	public TextView arrivalTimeText, departureTimeText;
	public TextView travelTimeText;
	public ImageView fastestImage;

	/**
	 * Set to STATE_OPEN or STATE_CLOSED as soon as an animation starts, not when it ends, so end
	 * callbacks see the latest choice.
	 */
	public int swipeState = STATE_CLOSED;

	public float itemWidth;

	/**
	 * Static, so the width from the latest onSizeChanged of any row is shared by every row.
	 */
	public static int screenWidth;

	/**
	 * These are container x positions in pixels. For a width of 1080, leftLimitX is -810 (panel
	 * fully shown) and midOpenX is -378 (hint position). rightSnapX is 162, the left drag that
	 * opens the panel.
	 */
	float leftLimitX, midOpenX, rightSnapX;
	float flingSpeed;


	float restX = 0;

	boolean dragging = false;
	float touchDownX, touchDownY;
	float startContainerX;
	private int minDragDistance;
	private int maxVerticalDrift;

	float dragDeltaX;
	float dragDeltaY;

	private int position;

	private AmenityStateListener amenityStateListener;

	public TrainSRPRowItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public TrainSRPRowItem(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Duration scales with distance, at 250 ms per screen width; closing from -810 on a 1080
	 * screen takes 187 ms. The amenity listener hears of the close only when the animation ends.
	 */
	private void animateClosed() {
		float startX = container.getX();
		float distance = Math.abs(restX - startX);
		int duration = (int)((distance / screenWidth) * 250f);
		container.animate().x(restX).setDuration(duration).setInterpolator(new DecelerateInterpolator()).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animator) {
				notifyAmenityState(false, getPosition());
			}
			@Override public void onAnimationStart(Animator animator) {}
			@Override public void onAnimationCancel(Animator animator) {}
			@Override public void onAnimationRepeat(Animator animator) {}
		}).start();
		swipeState = STATE_CLOSED;
	}

	/**
	 * Runs at half animateClosed's speed and has no end callback, so the amenity listener is not
	 * told.
	 */
	private void settleClosed() {
		float startX = container.getX();
		float distance = Math.abs(restX - startX);
		int duration = (int)((distance / screenWidth) * 500f);
		container.animate().x(restX).setDuration(duration).setInterpolator(new DecelerateInterpolator()).setListener(null).start();
		swipeState = STATE_CLOSED;
	}

	/**
	 * Returns without moving when the drawer preference is off, leaving swipeState as it was. At
	 * the end it calls the click listener with the flipper only if the row is still open, so a
	 * close started meanwhile suppresses that call.
	 */
	private void animateOpen() {
		if(!BundlePreferences.getInstance(context).isShowTrainAmenityDrawerStatus()) {
			return;
		}

		float startX = container.getX();
		float distance = Math.abs(leftLimitX - startX);
		int duration = (int)((distance / screenWidth) * 250f);
		container.animate().x(leftLimitX).setDuration(duration).setInterpolator(new LinearInterpolator()).setListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationEnd(Animator animator) {

				if(swipeState == STATE_OPEN) {
					clickListener.onClick(viewFlipper);
				}
			}

			@Override public void onAnimationStart(Animator animator) {}

			@Override public void onAnimationCancel(Animator animator) {}

			@Override public void onAnimationRepeat(Animator animator) {}
		}).start();
		swipeState = STATE_OPEN;
	}

	/**
	 * Slides only to midOpenX but records the row as open, so closeIfOpen and taps treat the
	 * partly shown panel as open.
	 */
	private void settleOpen() {

		float startX = container.getX();
		float distance = Math.abs(midOpenX - startX);
		int duration = (int)((distance / screenWidth) * 500f);
		container.animate().x(midOpenX).setDuration(duration).setInterpolator(new LinearInterpolator()).setListener(null).start();
		swipeState = STATE_OPEN;
	}

	/**
	 * Does nothing until a positive width is known. Otherwise it sizes the three containers,
	 * computes the snap positions, puts the container back at restX without animation and sets
	 * both drag thresholds to 5 dp.
	 */
	private void layoutForScreenWidth() {
		if(screenWidth > 0) {
			dataContainer.getLayoutParams().width = screenWidth;
			amenitiesContainer.getLayoutParams().width = (int)(screenWidth * 0.75);
			amenitiesContainer.setX(screenWidth);
			container.getLayoutParams().width = (int)(screenWidth * 1.75);

			itemWidth = screenWidth;

			leftLimitX = -screenWidth * 0.75f;
			midOpenX = -screenWidth * 0.35f;
			rightSnapX = screenWidth * 0.15f;
			flingSpeed = 2f;

			container.setX(restX);
			dragDeltaX =0;
			dragDeltaY =0;

			minDragDistance = CommonUtils3.dpToPx(getContext(), 5);
			maxVerticalDrift = CommonUtils3.dpToPx(getContext(), 5);
		}
	}

	/*
	 * To notify if Amenity drawer state is changed
	 */
	private void notifyAmenityState(boolean isOpen, int position) {
		if(amenityStateListener != null) {
			amenityStateListener.onAmenityStateChanged(isOpen, position);
		}
	}

	private void animateFadeTransition(String str) {
		Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
		fadeOut.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		fadeIn.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	/*
	 * To close amenity drawer
	 */
	public void closeIfOpen() {
		if(swipeState == STATE_OPEN) {
			animateClosed();
		}
	}

	/**
	 * Inflates through the hosting Activity's inflater, so context must be an Activity. The touch
	 * listener goes on the sliding container, not on the row.
	 */
	@Override
	protected void onFinishInflate() {

		((Activity)context).getLayoutInflater().inflate(R.layout.row_train_srp_data, this);

		this.container = (FrameLayout) findViewById(R.id.container);
		this.dataContainer = (ViewGroup) findViewById(R.id.data_container);
		this.amenitiesContainer = (ViewGroup) findViewById(R.id.amenities_container);

		this.trainNumberText = (TextView) findViewById(R.id.tv_train_number);
		this.trainNameText = (TextView) findViewById(R.id.tv_train_name);
		this.arrivalTimeText = (TextView) findViewById(R.id.tv_arrival_time);
		this.departureTimeText = (TextView) findViewById(R.id.tv_departure_time);
		this.stopsText = (TextView) findViewById(R.id.tv_stops);
		this.startDateText = (TextView) findViewById(R.id.tv_start_date);
		this.endDateText = (TextView) findViewById(R.id.tv_end_date);
		this.travelTimeText = (TextView) findViewById(R.id.tv_travel_time);
		this.fastestImage = (ImageView) findViewById(R.id.iv_fastest_train);

		View.OnTouchListener touchListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getActionMasked()) {
					case MotionEvent.ACTION_DOWN: {
						dragging = false;
						activity.setPagerSwipeable(false);
						touchDownX = event.getRawX();
						touchDownY = event.getRawY();

						startContainerX = container.getX();
					}
					break;

					case MotionEvent.ACTION_MOVE: {
						// Positive deltas mean the finger has moved left or up since ACTION_DOWN.
						dragDeltaX = touchDownX - event.getRawX();
						dragDeltaY = touchDownY - event.getRawY();
						// A rightward move on a closed row has nothing to close, so the event is
						// passed to the activity's onSecondTabTouch and fragment scrolling stays
						// on.
						if(dragDeltaX < 0 &&  (swipeState == STATE_CLOSED)) {
							// Swipe and close will be managed in activity now.
							DebugLog.errorTagged(logTag, "ACTION_MOVE");
							fragment.scrollEnabled = true;
							activity.onSecondTabTouch(event);
							dragging = true;
							return true;
						}
						// Until the drag starts, a move is swallowed if it is under 5 dp
						// horizontally or drifts over 5 dp vertically. For example, 3 dp left is
						// ignored, while 8 dp left with 2 dp vertical starts the drag.
						if(!dragging) {
							if(Math.abs(dragDeltaX) < minDragDistance  ||  Math.abs(dragDeltaY)  > maxVerticalDrift) {
								return true;
							}
							dragging = true;
						}

						fragment.scrollEnabled = false;

						// Follows the finger from the container's x at ACTION_DOWN. Positions left
						// of leftLimitX or right of 0 are skipped rather than clamped, so the
						// container stays where the last valid move put it.
						float targetX = startContainerX - dragDeltaX;

						if (targetX < leftLimitX ||  targetX > 0) {
							return true;
						}

						if(!BundlePreferences.getInstance(context).isShowTrainAmenityDrawerStatus()) {
							return true;
						}
						container.animate().x(targetX).setDuration(0).setListener(null).start();
					}
					break;

					case MotionEvent.ACTION_UP: {
						fragment.scrollEnabled = true;
						activity.setPagerSwipeable(true);

						if (!dragging) {
							handleTap(v, event);
							return true;
						}
						dragging = false;

						// A left drag of at least rightSnapX opens the panel. An open row closes
						// when released over the data part (x below screenWidth in container
						// coordinates) or when dragged right by rightSnapX, and otherwise reopens.
						// A closed row snaps back.
						if (dragDeltaX >= rightSnapX) {
							// dragged far enough, open
							animateOpen();
						} else if (swipeState == STATE_OPEN) {
							// it was already open
							if (event.getX() < screenWidth) {
								animateClosed();
							} else if (dragDeltaX <= -rightSnapX) {
								// long drag back, go to close
								animateClosed();
							} else {
								animateOpen();
							}
						} else if (swipeState == STATE_CLOSED) {
							// it was closed
							animateClosed();
						} else {
							animateOpen();
						}
						dragDeltaX = 0;
						dragDeltaY = 0;
					}
					break;

					// A cancelled drag ends closed, whatever the state was.
					case MotionEvent.ACTION_CANCEL: {
						fragment.scrollEnabled = true;
						activity.setPagerSwipeable(true);
						if (dragging) {
							dragging = false;
							animateClosed();
						}
						dragDeltaX = 0;
						dragDeltaY = 0;
					}
					break;
				}
				return true;
			}
		};

		container.setOnTouchListener(touchListener);

		super.onFinishInflate();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		screenWidth = w;
		layoutForScreenWidth();
		// This layout pass has measured the row already: the next one lays out the new widths.
		post(container::requestLayout);
	}

	/**
	 * On an open row, only a tap over the data part closes it; taps on the panel do nothing. On a
	 * closed row the stored listener gets the click, with the view pressed only during that call.
	 */
	public void handleTap(View v, MotionEvent event) {
		if (swipeState == STATE_OPEN) {
			if (event.getX() < screenWidth) {
				animateClosed();
			}
		} else {
			v.setPressed(true);
			clickListener.onClick(v);
			v.setPressed(false);
		}
	}

	public void openIfClosed() {
		if(swipeState == STATE_CLOSED) {
			animateOpen();
		}
	}

	/**
	 * Jumps straight to leftLimitX with no preference check and no end callback, so the click
	 * listener is not called.
	 */
	public void forceOpen() {
		float startX = container.getX();
		float distance = Math.abs(leftLimitX - startX);
		int calculatedDuration = (int)((distance / screenWidth) * 250f);
		container.animate().x(leftLimitX).setDuration(0).setInterpolator(new LinearInterpolator()).setListener(null).start();
		swipeState = STATE_OPEN;
	}

	/**
	 * Writes the computed dates back into the Train as well as the views; the arrival date comes
	 * from the current tab's date, the departure time and the duration. A train still processing
	 * returns before the fastest badge is updated, so the badge keeps its previous visibility.
	 */
	public void setData(Train train, ViewFlipper flipper) {
		this.viewFlipper = flipper;
		trainNumberText.setText(train.trainNumber);
		trainNameText.setText(train.trainName);

		departureTimeText.setText(train.departureTime);
		arrivalTimeText.setText(train.arrivalTime);
		activity.getDateForCurrentTab();

		train.departureDate = getDepartureDate();
		train.arrivalDate = CalendarUtil.formatDateWith("dd MMM",CommonUtils2.addTimeOffsets(activity.getDateForCurrentTab(), train.departureTime, train.duration) );

		startDateText.setText(train.departureDate);
		endDateText.setText(train.arrivalDate);
		travelTimeText.setText(CalendarUtil.formatDurationFromMinutes(getContext(), train.duration));

		if(train.isRequestProcessing)
		{
			return;
		}
		else
		{
			if(train.showOnTop)
			{
				fastestImage.setVisibility(VISIBLE);
			}
			else
			{
				fastestImage.setVisibility(GONE);
			}
		}

	}
	private String getDepartureDate() {
		String dateString = CalendarUtil.formatDateWith("dd MMM", activity.getDateForCurrentTab());
		return dateString;
	}

	/**
	 * activity is taken from the fragment, so the fragment must be attached when this runs.
	 */
	public void setFragment(TrainSrpFragment fragment) {
		this.fragment = fragment;
		activity = (SRPTrainActivity) fragment.getActivity();
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setAmenityStateListener(AmenityStateListener listener) {
		this.amenityStateListener = listener;
	}

	/**
	 * Stores the listener instead of passing it to View, so clicks arrive only through handleTap
	 * and a finished animateOpen.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}

	/**
	 * Resets a reused row: it is marked closed, pager and fragment scrolling are turned back on,
	 * and the container is placed at restX at once.
	 */
	public void resetForPosition(int position) {
		this.position = position;
		this.dragging = false;
		this.swipeState = STATE_CLOSED;
		activity.setPagerSwipeable(true);
		fragment.scrollEnabled = true;
		layoutForScreenWidth();
	}
	/**
	 * After 2 s, partly opens the row and closes it again 1 s later as a swipe hint. With a 1080
	 * width the opening takes 175 ms. It is skipped when the drawer preference is off.
	 */
	public void playHintAnimation() {
		Handler handler = new Handler();
		 handler.postDelayed(new Runnable() {
			@Override public void run() {

				if(!BundlePreferences.getInstance(context).isShowTrainAmenityDrawerStatus()) {
					return;
				}

				settleOpen();
				Handler handler2 = new Handler();
				handler2.postDelayed(new Runnable() {
					@Override
					public void run() {
						settleClosed();
					}
				}, 1000);
			}
		}, 2000);
	}
}
