/*
 * A search-results row that lays a draggable foreground card over an action strip, lets the user
 * swipe it left to reveal the strip, and fills its text views from a BusDataObject.
 * onFinishInflate inflates the layout and installs the touch listener, which moves the card and
 * then calls the animation helpers that settle it open or closed and set swipeState. onSizeChanged
 * and bindPosition recompute widths and offsets from the shared static viewWidth. setFragment must
 * run before bindPosition or any touch, because both use activity and fragment. During a touch the
 * row turns off the activity's swiping and the fragment's scroll flag, and it turns them back on
 * at up or cancel.
 */
package com.zalritro.mini.bus.ui.customview;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalritro.mini.appcommon.model.BusDataObject;
import com.zalritro.mini.appcommon.util.CalendarUtil;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.appcommon.util.CommonUtils3;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.SRPActivity;
import com.zalritro.mini.bus.ui.fragment.BusSrpFragment;

import java.util.Locale;

import app.logging.DebugLog;

import app.preferences.BundlePreferences;

/**
 * SRP Listing Row
 */
public class SRPRowItem extends FrameLayout {

    /**
     * Action strip behind the card, sized to 75% of the row width and placed just past its right
     * edge.
     */
    public LinearLayout rowBackground;
    /**
     * The card that is dragged. It is 1.75 times the row width, so it spans the row plus the
     * strip.
     */
    public FrameLayout foregroundContainer;
    public RelativeLayout rowContainer;
    public View divider;
    public TextView operatorName,
            busDescription,
            timingsText,
            priceText,
            ecashText,
            travelTimeText,
            seatsLeftText,
            premiumText;

    /**
     * deltaX is the touch-down raw x minus the current raw x, so a positive value means the finger
     * moved left.
     */
    public float rowWidth, deltaX, deltaY;
    float touchDownX, touchDownY, frameStartX;
    public BusSrpFragment fragment;
    /**
     * Static, so every row shares it, and the most recent onSizeChanged sets it for all rows.
     */
    public static int viewWidth;
    public SRPActivity activity;
    /**
     * The card's x when closed.
     */
    float restOffset = 0.0f;
    /**
     * Negative x targets for the card: fully open is -0.75 of the width, and the hint peek is
     * -0.35.
     */
    float revealOffset, peekOffset;
    float swipeThreshold, scaleFactor;
    private final String tag = SRPRowItem.class.getSimpleName();
    private int position;
    /**
     * The helpers set this when they start an animation, not when it ends.
     */
    public int swipeState = STATE_CLOSED;
    private final static int STATE_REVEALED = 0;
    private final static int STATE_CLOSED = 1;
    private int touchSlop;
    private int maxVerticalSlop;
    private boolean isSwiping = false;
    private Context context;
    private OnClickListener clickListener;


    public SRPRowItem(Context context) {
        super(context);
        this.context = context;
    }

    public SRPRowItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Clears the drag flag and turns activity swiping and fragment scrolling back on, so these
     * need setFragment to have run already.
     */
    public void bindPosition(int position) {
        this.position = position;
        isSwiping = false;
        activity.setSwipeable(true);
        fragment.scrollEnabled = true;
        updateLayoutSizes();
    }

    public void setFragment(BusSrpFragment fragment) {
        this.fragment = fragment;
        // The fragment must be attached to an SRPActivity, or the cast throws.
        activity = (SRPActivity) fragment.getActivity();
    }

    /**
     * Duration grows with distance at 250 ms per full row width; with a 400 px row and the card at
     * -300, that is 300/400*250 = 187 ms.
     */
    private void resetPosition() {
        float d = Math.abs(restOffset - foregroundContainer.getX());
        int duration = (int) (d / viewWidth * 250);
        foregroundContainer.animate().x(restOffset).setDuration(duration).setInterpolator(new DecelerateInterpolator()).start();
        swipeState = STATE_CLOSED;
    }

    /**
     * Same return to rest at half the speed, 500 ms per width, used by the hint animation.
     */
    private void resetPositionSlowly() {
        float d = Math.abs(restOffset - foregroundContainer.getX());
        int duration = (int) (d / viewWidth * 500);
        foregroundContainer.animate().x(restOffset).setDuration(duration).setInterpolator(new DecelerateInterpolator()).start();
        swipeState = STATE_CLOSED;
    }

    /**
     * Linear slide to fully open at 250 ms per width.
     */
    private void revealActions() {
        float d = Math.abs(revealOffset - foregroundContainer.getX());
        int duration = (int) (d / viewWidth * 250);
        foregroundContainer.animate().x(revealOffset).setDuration(duration).setInterpolator(new LinearInterpolator()).start();
        swipeState = STATE_REVEALED;
    }

    /**
     * Marks the row as revealed even though it is only partly open, so a tap during the peek
     * closes it.
     */
    private void peekActions() {
        float d = Math.abs(peekOffset - foregroundContainer.getX());
        int duration = (int) (d / viewWidth * 500);
        foregroundContainer.animate().x(peekOffset).setDuration(duration).setInterpolator(new LinearInterpolator()).start();
        swipeState = STATE_REVEALED;
    }

    /**
     * Lets outside code close an open row; it does nothing when already closed.
     */
    public void resetIfRevealed() {
        if (swipeState == STATE_REVEALED) {
            resetPosition();
        }
    }

    public void revealIfClosed() {
        if (swipeState == STATE_CLOSED) {
            revealActions();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the new width for every row, then resizes this row's parts.
        viewWidth = w;
        updateLayoutSizes();
    }

    private void updateLayoutSizes() {
        // Skipped while the width is still unknown. For a 400 px row, the strip is 300 px at
        // x=400, the card is 700 px, open is -300, peek is -140 and the release threshold is 60.
        if (viewWidth > 0) {
            rowContainer.getLayoutParams().width = viewWidth;

            // the action background takes 75 percent of the width and starts just off the right edge
            rowBackground.getLayoutParams().width = (int) (viewWidth * 0.75);
            rowBackground.setX(viewWidth);

            foregroundContainer.getLayoutParams().width = (int) (viewWidth * 1.75);
            rowWidth = viewWidth;
            revealOffset = -viewWidth * 0.75f;
            peekOffset = -viewWidth * 0.35f;
            swipeThreshold = viewWidth * 0.15f;
            scaleFactor = 2;
            // Snaps the card to rest and clears the deltas, so a recycled row does not show an
            // earlier drag.
            foregroundContainer.setX(restOffset);
            deltaX = deltaY = 0;

            // Both slops are 5 dp turned into pixels for this display.
            touchSlop = CommonUtils3.dpToPx(getContext(), 5);
            maxVerticalSlop = CommonUtils3.dpToPx(getContext(), 5);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ((Activity) context).getLayoutInflater().inflate(R.layout.custom_view_srp_row_item, this);

        operatorName = (TextView) findViewById(R.id.tv_operator_name);
        priceText = (TextView) findViewById(R.id.tv_price_per_person);
        travelTimeText = (TextView) findViewById(R.id.tv_travel_time);
        busDescription = (TextView) findViewById(R.id.tv_bus_description);
        timingsText = (TextView) findViewById(R.id.tv_timings);
        ecashText = (TextView) findViewById(R.id.tv_seat_count_ecash);
        seatsLeftText = (TextView) findViewById(R.id.tv_seat_left);
        premiumText = (TextView) findViewById(R.id.tv_premium);

        rowBackground = (LinearLayout) findViewById(R.id.lin_row_bg_view);
        foregroundContainer = (FrameLayout) findViewById(R.id.container);

        rowContainer = (RelativeLayout) findViewById(R.id.rel_srp_row_container);
        divider = findViewById(R.id.divider);

        // Each branch returns true, so the card takes the whole gesture from down to up.
        foregroundContainer.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(final View view, MotionEvent event) {

                switch (event.getActionMasked()) {

                    // touch down code
                    case MotionEvent.ACTION_DOWN:
                        isSwiping = false;
                        // Keeps the activity from taking a horizontal drag while the row owns it.
                        // Restored on ACTION_UP or ACTION_CANCEL.
                        activity.setSwipeable(false);
                        touchDownX = event.getRawX();
                        touchDownY = event.getRawY();
                        frameStartX = foregroundContainer.getX();
                        DebugLog.errorTagged(tag, "ACTION_DOWN");

                        break;

                    case MotionEvent.ACTION_MOVE:
                        deltaX = touchDownX - event.getRawX();
                        deltaY = touchDownY - event.getRawY();

                        // A rightward drag on a closed row goes to the activity's page handler. It
                        // is also marked as a swipe, so releasing it is not taken as a tap.
                        if (deltaX < 0 && swipeState == STATE_CLOSED) {
                            DebugLog.errorTagged(tag, "ACTION_MOVE");

                            fragment.scrollEnabled = true;
                            // if user is swiping towards right then pass the event to activity
                            activity.handleMiddlePageTouch(event);
                            isSwiping = true;
                            return true;
                        }

                        // if it is not swiping check if it can be swipe or not
                        if (!isSwiping) {
                            // The gesture stays undecided until the horizontal travel since down
                            // reaches touchSlop while vertical travel stays within
                            // maxVerticalSlop. Deltas are measured from the down point, so each
                            // move checks again.
                            if (Math.abs(deltaX) < touchSlop || Math.abs(deltaY) > maxVerticalSlop)
                                return true;

                            isSwiping = true;
                        }

                        // Stops list scrolling while the card is dragged.
                        fragment.scrollEnabled = false;
                        // move layout to left side to reveal actions
                        float newX = frameStartX - deltaX;
                        // Outside the range from revealOffset to 0 the card does not move, so it
                        // stays at its last position instead of being clamped.
                        if (newX < revealOffset || newX > 0)
                            break;
                        foregroundContainer.animate().x(newX).setDuration(0).start();
                        break;

                    // On cancel, flags are restored and the card settles into whichever state it
                    // already had.
                    case MotionEvent.ACTION_CANCEL:
                        fragment.scrollEnabled = true;
                        activity.setSwipeable(true);
                        isSwiping = false;
                        if (swipeState == STATE_REVEALED) {
                            revealActions();
                        } else {
                            resetPosition();
                        }
                        deltaX = deltaY = 0;
                        break;

                    case MotionEvent.ACTION_UP:
                        DebugLog.errorTagged(tag, "ACTION_UP");

                        // set swipe enabled to true so that we can swipe in the activity
                        fragment.scrollEnabled = true;
                        activity.setSwipeable(true);
                        // handle row click
                        if (!isSwiping) {
                            handleTouchClick(view, event);
                            return true;
                        } else {
                            isSwiping = false;
                        }

                        // A release far enough left opens the strip from either state; with a 400
                        // px row, an 80 px leftward drag passes the 60 px threshold.
                        if (deltaX >= swipeThreshold) {
                            revealActions();
                        } else {
                            if (swipeState == STATE_REVEALED) {
                                // a release over the row itself closes the actions
                                float upX = event.getX();
                                DebugLog.debug(viewWidth + " clicked pos " + upX);

                                // event.getX is relative to the card. Over the strip part, the row
                                // closes only after a rightward drag past the threshold; otherwise
                                // it stays open.
                                if (upX < viewWidth) {
                                    resetPosition();
                                } else {
                                    if (deltaX <= -swipeThreshold) {
                                        resetPosition();
                                    } else {
                                        revealActions();
                                    }
                                }
                            } else if (swipeState == STATE_CLOSED) {
                                // A short drag on a closed row springs back.
                                resetPosition();
                            } else {
                                revealActions();
                            }
                        }

                        // Clears the deltas so the next gesture starts fresh.
                        deltaX = deltaY = 0;
                        break;
                }
                return true;
            }
        });
    }

    /*
        If swipe state is revealed, a tap on the row resets the position which hides the swipe view,
        else the click is passed to the click listener
     */
    public void handleTouchClick(View view, MotionEvent event) {
        // x is relative to the card, so while open, a tap on the strip area does nothing here. A
        // closed tap needs setOnClickListener to have been called.
        if (swipeState == STATE_REVEALED) {
            if (event.getX() < viewWidth) {
                resetPosition();
            }
        } else {
            view.setPressed(true);
            clickListener.onClick(this);
        }
    }

    /**
     * After 2 s the card slides to the peek offset, taking 175 ms at 500 ms per width. One second
     * after that starts, it slides slowly back. new Handler() uses the calling thread's looper, so
     * this must be called on a looper thread.
     */
    public void playHintAnimation() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                peekActions();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        resetPositionSlowly();
                    }
                }, 1000);
            }
        }, 2000);
    }

    public void setOperatorData(BusDataObject item) {

        // Without a bus id nothing is bound, so a reused row keeps the texts it had.
        if (item.busId == null) {
            return;
        }

        setTimingsNPrices(item);

        // Bus duration
        travelTimeText.setText(CalendarUtil.formatDurationHrMin(item.duration));

        // Turns the HTML entity for an ampersand back into a plain character.
        String BusType = item.busType.trim().replaceAll("&amp;", "&");
        busDescription.setText(BusType);
        String opName = item.opNm.trim().replaceAll("&amp;", "&");
        operatorName.setText(opName);

        // only show Seats Left if seat availability <= the configured maximum seat count
        if (item.availableSeats <= BundlePreferences.getInstance(context).getMaxSeatCountBus()) {
            seatsLeftText.setTextColor(ContextCompat.getColor(context, R.color.red1));
            if (item.availableSeats == 1) {
                seatsLeftText.setText(item.availableSeats + " " + context.getString(R.string.lb_seat_left));
            } else {
                seatsLeftText.setText(item.availableSeats + " " + context.getString(R.string.lb_seats_left));
            }
        } else {
            seatsLeftText.setText("");
        }

        if (item.eCash > 0) {
            ecashText.setVisibility(VISIBLE);
            // Adds a leading "| " separator only when the seats-left text is also shown.
            if (item.availableSeats <= BundlePreferences.getInstance(context).getMaxSeatCountBus()) {
                ecashText.setText("| " + context.getString(R.string.lb_earn) + " \u20B9" + item.eCash + " " + context.getString(R.string.lb_ecash));
            } else {
                ecashText.setText(context.getString(R.string.lb_earn) + " \u20B9" + item.eCash + " " + context.getString(R.string.lb_ecash));
            }
        } else {
            ecashText.setVisibility(GONE);
        }

        // to show AC label
        if (item.getAmenities().contains("ac")) {
            premiumText.setVisibility(VISIBLE);
        } else {
            premiumText.setVisibility(GONE);
        }
    }


    private void setTimingsNPrices(BusDataObject item) {
        // Spaces are removed first, so "07:30 PM" becomes "07:30PM" before the hour is checked.
        String depTime = item.getDepTime().trim().replace(" ", "");
        String arrTime = item.getArrivalTime().trim().replace(" ", "");

        try {
            String dt[] = depTime.split(":");
            // A two-digit hour with a zero before a nonzero digit loses the zero ("07:30PM"
            // becomes "7:30PM"). A one-digit zero hour gains one ("0:15" becomes "00:15").
            if (dt[0].length() > 1) {
                int firstDigit = Integer.parseInt(String.valueOf(dt[0].charAt(0)));
                int secondDigit = Integer.parseInt(String.valueOf(dt[0].charAt(1)));
                if (firstDigit == 0 && secondDigit != 0) {
                    depTime = depTime.substring(1);
                }
            } else {
                int firstDigit = Integer.parseInt(String.valueOf(dt[0].charAt(0)));
                if (firstDigit == 0) {
                    depTime = "0" + depTime;
                }
            }
            String at[] = arrTime.split(":");
            if (at[0].length() > 1) {
                int firstDigit = Integer.parseInt(String.valueOf(at[0].charAt(0)));
                int secondDigit = Integer.parseInt(String.valueOf(at[0].charAt(1)));
                if (firstDigit == 0 && secondDigit != 0) {
                    arrTime = arrTime.substring(1);
                }
            } else {
                int firstDigit = Integer.parseInt(String.valueOf(at[0].charAt(0)));
                if (firstDigit == 0) {
                    arrTime = "0" + arrTime;
                }
            }
        } catch (NumberFormatException ex) {
            DebugLog.infoTagged("SRPRowItem","Invalid time format" + ex);
        }


        String timeString = depTime + " - " + arrTime;
        SpannableString ss = new SpannableString(timeString);
        RelativeSizeSpan biggerTextSpan = new RelativeSizeSpan(2f);
        // Enlarges all but the last two characters of the departure time; for "7:30PM", indices 0
        // to 4 cover "7:30".
        ss.setSpan(biggerTextSpan, 0, depTime.length() - 2, 0);
        ForegroundColorSpan depHrSpanColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_semi_black));
        ss.setSpan(depHrSpanColor,0,depTime.length() - 2,0);

        ForegroundColorSpan depMinSpanColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_semi_black));
        // Colours the last two departure characters and the three-character " - " separator.
        ss.setSpan(depMinSpanColor,depTime.length()-2,depTime.length()+3,0);

        // The arrival part starts after the departure text plus the separator and is enlarged
        // except for its last two characters.
        ss.setSpan(new RelativeSizeSpan(2f), depTime.length()+3, (depTime.length()+3) + (arrTime.length() - 2), 0);
        ForegroundColorSpan arrHrSpanColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_semi_black));
        ss.setSpan(arrHrSpanColor,depTime.length()+3,(depTime.length()+3) + (arrTime.length() - 2),0);

        ForegroundColorSpan arrMinSpanColor = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_semi_black));
        ss.setSpan(arrMinSpanColor,(depTime.length()+3) + (arrTime.length() - 2),(depTime.length()+3) + arrTime.length(),0);

        timingsText.setText(ss);

        // Adding comma in fare value
        String fare = String.format(Locale.US, "%,d", (int) (item.fare * ((SRPActivity) context).seatCount));
        SpannableString spannable = new SpannableString(fare);
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2f);
        spannable.setSpan(relativeSizeSpan, 0, fare.length(), 0);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.red1)), 0, fare.length(), 0);

        priceText.setText(spannable);



        // tint the price's compound drawable
        CommonUtils2.tintCompoundDrawable(priceText, 0, R.color.color_semi_black);
    }

    /**
     * Stores the listener for handleTouchClick instead of passing it to View. The card's touch
     * listener consumes the events, so only this path invokes it.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.clickListener = listener;
    }
}
