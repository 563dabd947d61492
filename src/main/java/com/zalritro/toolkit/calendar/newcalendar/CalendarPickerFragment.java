/*
 * Lets a user pick a departure date and an optional return date on a month grid hosted inside an
 * activity, with two tabs that switch between editing the depart and the return date. The host
 * activity attaches first and must implement the selection, holiday-planner and holiday-fetch
 * callbacks. onActivityCreated then reads the fragment arguments, builds the day grid inside the
 * animator view and renders both tabs. Selecting a tab rebuilds the grid through departTabSelect
 * or returnTabSelect, and a tapped day flows through onDayOfMonthSelected into mDepartDate or
 * mReturnDate. The OK button hands both dates back to the host in an Intent, while the "Flights"
 * line of business adds fare text, a removable return date and a rule that moves a return earlier
 * than the departure to two days after it.
 */
package com.zalritro.toolkit.calendar.newcalendar;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.toolkit.calendar.R;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.ValidationUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own DatePickerController and HolidayController: onAttach points
 * datePickerController at this instance, so each day grid built here reads dates, limits, fares
 * and holidays back through the methods of this class.
 */
public class CalendarPickerFragment extends Fragment implements View.OnClickListener, DatePickerController,HolidayController {

    private onFragmentInteractionListener mListener;
    private static final String TAG = "DatePickerDialog";
    private HapticFeedbackController mHapticFeedbackController;
    private OnDateSelectedClickListener onDateSelectedClickListener;
    private OnDepartDateSelectedForInternational onDepartDateSelectedForInternational;
    private HolidayClickListenerForTab holidayClickListenerForTab;
    private HolidayFetcher holidayFetcher;
    /**
     * Starting value of mCurrentView; because it matches neither view index, the first
     * setCurrentView call always switches the animator's displayed child.
     */
    private static final int UNINITIALIZED = -1;
    /**
     * Both view indexes double as the child positions passed to mAnimator.setDisplayedChild.
     */
    private static final int MONTH_AND_DAY_VIEW = 0;
    private static final int YEAR_VIEW = 1;
    public boolean isPayPerUse;
    private DatePickerController datePickerController;
    /**
     * Public and shared: getCalendarDepartDay and getCalendarReturnDay hand out these same
     * objects, and the setters replace them with the caller's Calendar. Because
     * onDayOfMonthSelected mutates them in place, a Calendar passed in through a setter changes as
     * the user picks.
     */
    public Calendar mDepartDate = Calendar.getInstance();
    public Calendar mReturnDate = Calendar.getInstance();

    public Calendar mMinDate = Calendar.getInstance();
    /**
     * isMRoundtrip marks a round trip and isMDepart marks that the depart tab is the one being
     * edited; when isMDepart is false at startup, initialiseView selects the return tab.
     */
    public boolean isMRoundtrip = false;
    public boolean isMDepart = false;
    /**
     * Number of days after today that initialiseView adds to form the max date; with the default
     * 365 the last selectable day is today plus 365 days.
     */
    public int mMaxCalendarDisplay = 365;
    public String lob = "";
    private boolean isInternational;
    private TextView mTextHoliday;
    private LinearLayout mMonthAndDayView;
    /**
     * Bound to the back button in initialiseView; closes the host activity rather than only this
     * fragment.
     */
    View.OnClickListener OnBackButtonClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    };
    public TextView holidayPlanner;
    private String departText = null;
    private String returnText = null;
    private int mCurrentView = UNINITIALIZED;
    private String mDayPickerDescription;
    private String mSelectDay;
    private String mYearPickerDescription;
    private String mSelectYear;
    private DayPickerView mDayPickerView;
    private AccessibleDateAnimator mAnimator;
    private TextView mDayOfWeekView;
    private TextView mTextMonthDock;
    private LinearLayout departLayout;
    private LinearLayout returnLayout;
    private RelativeLayout mDepartDateLayout;
    private LinearLayout mReturnDateLayout;

    private DialogInterface.OnCancelListener mOnCancelListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Null unless the host implements OkClickListener, and in that case the OK button's click does
     * nothing.
     */
    private OkClickListener onOkClickListener;
    private View mOkButton;
    private boolean mThemeDark;
    /**
     * Calendar.MONDAY unless restored from saved state or changed through setFirstDayOfWeek;
     * reported to the grid by getFirstDayOfWeek.
     */
    private int mWeekStart = Calendar.MONDAY;
    private int mMinYear = DEFAULT_START_YEAR;
    private int mMaxYear = DEFAULT_END_YEAR;
    private Calendar mMaxDate;
    private Calendar[] selectableDays;
    /**
     * Filled from the raw holiday resource by readHighLightedDays and exposed to the grid through
     * getHighlightedDays.
     */
    private List<Calendar> highlightedDays = new ArrayList<Calendar>();
    /**
     * Starts false and in this class is set only from saved state, so tryVibrate does nothing
     * otherwise.
     */
    private boolean mVibrate;
    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;
    private static final int ANIMATION_DURATION = 300;
    private static final int ANIMATION_DELAY = 500;

    /**
     * Static formatters created with the default locale when the class loads; YEAR_FORMAT supplies
     * the four-digit year for the header and the year view's accessibility text.
     */
    private static SimpleDateFormat YEAR_FORMAT = new SimpleDateFormat("yyyy", Locale.getDefault());
    private static SimpleDateFormat DAY_FORMAT = new SimpleDateFormat("dd", Locale.getDefault());

    /**
     * Keys for reading state back from the saved-instance Bundle in initialiseView; that restore
     * runs only when KEY_CURRENT_VIEW is present.
     */
    private static final String KEY_DEPART_YEAR = "year";
    private static final String KEY_DEPART_DAY = "day";
    private static final String KEY_DEPART_MONTH = "month";
    private static final String KEY_RETURN_YEAR = "year_return";
    private static final String KEY_RETURN_DAY = "month_day";
    private static final String KEY_RETURN_MONTH = "month_return";
    private static final String KEY_CURRENT_VIEW = "current_view";
    private static final String KEY_LIST_POSITION = "list_position";
    private static final String KEY_LIST_POSITION_OFFSET = "list_position_offset";
    private static final String KEY_WEEK_START = "week_start";
    private static final String KEY_YEAR_START = "year_start";
    private static final String KEY_YEAR_END = "year_end";
    private static final String KEY_HIGHLIGHTED_DAYS = "highlighted_days";
    private static final String KEY_SELECTABLE_DAYS = "selectable_days";
    private static final String KEY_THEME_DARK = "theme_dark";
    private static final String KEY_MIN_DATE = "min_date";
    private static final String KEY_MAX_DATE = "max_date";
    private static final String KEY_VIBRATE = "vibrate";
    private Button backButton;
    /**
     * Remote config tag. A value of "0", compared ignoring case, hides the OK button and overrides
     * the visibility chosen from the trip type.
     */
    private static final String TAG_KEY_CAL_OK_BUTTON = "calendar_bottom_ok_enabled";
    public TabLayout.Tab departDateTab;
    private TextView mYearView;
    private TextView mSelectedMonthTextView;
    private TextView mSelectedDayTextView;
    private TextView tripType;
    public TabLayout.Tab returnDateTab;
    private RelativeLayout mdtpDatePickerHeader;
    private TabLayout tabLayout;
    private View viewDepart;
    private View viewReturn;
    private View viewDepartFlight;
    private View viewReturnFlight;

    private ImageView mCancelRoundTrip;
    /**
     * SharedPreferences file holding one boolean per onboarding screen. The four keys below split
     * depart and return for the _INT and _DOM cases, and the isDomOrInt flag chooses between them.
     */
    private static final String CALENDAR_ONBOARDING_PARAMS_FILENAME = "calendar_onboarding_prefs";

    private static final String IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_INT = "is_onboarding_opened_once_for_depart_int";
    private static final String IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_INT = "is_onboarding_opened_once_for_return_int";
    private static final String IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_DOM = "is_onboarding_opened_once_for_depart_dom";
    private static final String IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_DOM = "is_onboarding_opened_once_for_return_dom";
    private QuickReturnListViewOnScrollListener mScrollListener;
    private String mLobType;
    /**
     * Source that opened the calendar. "RT_SRP" starts with the return date selected and hides the
     * icon that removes it.
     */
    private String mLaunchSaurce;
    /**
     * Both default to true when the argument bundle lacks the matching key. isShowFare is passed
     * to the grid constructor, and isShowTab sets the tab bar's visibility.
     */
    private boolean isShowTab;
    private boolean isShowFare;

    private void adjustDayInMonthIfNeeded(Calendar calendar) {
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (day > daysInMonth) {
            calendar.set(Calendar.DAY_OF_MONTH, daysInMonth);
        }
    }

    /**
     * Reads the once-shown flag for the depart onboarding, using the _INT key when isDomOrInt is
     * true and the _DOM key otherwise. A missing key or a null context gives false, which means
     * not yet shown.
     */
    private boolean isOnboardingOpenedForDepart(Context context, boolean isDomOrInt) {
        if (context == null)
            return false;
        if (isDomOrInt)
            return context.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).getBoolean(
                    IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_INT, false);
        else
            return context.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).getBoolean(
                    IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_DOM, false);
    }

    /**
     * Same lookup as isOnboardingOpenedForDepart, but for the two return onboarding flags.
     */
    private boolean isOnboardingOpenedForReturn(Context context, boolean isDomOrInt) {
        if (context == null)
            return false;
        if (isDomOrInt)
            return context.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).getBoolean(
                    IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_INT, false);
        else
            return context.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).getBoolean(
                    IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_DOM, false);
    }

    /**
     * Launches CalendarOnboardingActivity at most once per flag. Each branch writes its flag
     * through the store methods before startActivity, so a later call that checks the same flag
     * finds it set and does nothing. With isDomOrInt true, isDepart() chooses the depart or return
     * screen; otherwise isReturnTrip() chooses it and is also forwarded as IS_ROUND_TRIP.
     */
    private void openOnboarding(boolean isDomOrInt) {
        if (isDomOrInt) {
            // True unless both isDepart() and isRounTrip() hold, so editing the depart date of a
            // round trip shows no onboarding in this branch.
            if (!isDepart() || !isRounTrip()) {

                if (isDepart()) {
                    if (!isOnboardingOpenedForDepart(getActivity(), isDomOrInt)) {
                        storeCalendarOnboardingParamsDepart(getActivity(), true, isDomOrInt);
                        Intent intent = new Intent(getActivity(),
                                CalendarOnboardingActivity.class);
                        intent.putExtra("IS_INTERNATIONAL", isDomOrInt);
                        intent.putExtra("IS_ROUND_TRIP", false);
                        startActivity(intent);
                    }
                } else {
                    if (!isOnboardingOpenedForReturn(getActivity(), isDomOrInt)) {
                        storeCalendarOnboardingParamsReturn(getActivity(), true, isDomOrInt);
                        Intent intent = new Intent(getActivity(),
                                CalendarOnboardingActivity.class);
                        intent.putExtra("IS_INTERNATIONAL", isDomOrInt);
                        intent.putExtra("IS_ROUND_TRIP", true);
                        startActivity(intent);
                    }
                }
            }
        } else {
            if (isReturnTrip()) {
                if (!isOnboardingOpenedForReturn(getActivity(), isDomOrInt)) {
                    storeCalendarOnboardingParamsReturn(getActivity(), true, isDomOrInt);
                    Intent intent = new Intent(getActivity(),
                            CalendarOnboardingActivity.class);
                    intent.putExtra("IS_INTERNATIONAL", isDomOrInt);
                    intent.putExtra("IS_ROUND_TRIP", isReturnTrip());
                    startActivity(intent);
                }
            } else {
                if (!isOnboardingOpenedForDepart(getActivity(), isDomOrInt)) {
                    storeCalendarOnboardingParamsDepart(getActivity(), true, isDomOrInt);
                    Intent intent = new Intent(getActivity(),
                            CalendarOnboardingActivity.class);
                    intent.putExtra("IS_INTERNATIONAL", isDomOrInt);
                    intent.putExtra("IS_ROUND_TRIP", isReturnTrip());
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Switches the animator between the month/day grid and the year view and refreshes its
     * accessibility text from mDepartDate. The pulse is delayed by ANIMATION_DELAY only on the
     * first call, because mDelayAnimation starts true and is cleared here. The displayed child and
     * the selection states change only when viewIndex differs from mCurrentView, while the pulse
     * and the announcement run on every call.
     */
    private void setCurrentView(final int viewIndex) {
        long millis = mDepartDate.getTimeInMillis();
        switch (viewIndex) {
            case MONTH_AND_DAY_VIEW:
                ObjectAnimator pulseAnimator = Utils.getPulseAnimator(mMonthAndDayView, 0.9f, 1.05f);
                if (mDelayAnimation) {
                    pulseAnimator.setStartDelay(ANIMATION_DELAY);
                    mDelayAnimation = false;
                }
                // Lets the grid re-read the selected day before it is shown.
                mDayPickerView.onDateChanged();
                if (mCurrentView != viewIndex) {
                    mMonthAndDayView.setSelected(true);
                    mYearView.setSelected(false);
                    mAnimator.setDisplayedChild(MONTH_AND_DAY_VIEW);
                    mCurrentView = viewIndex;
                }
                pulseAnimator.start();
                // The content description becomes the day-picker description, a colon, and the
                // depart date formatted with FORMAT_SHOW_DATE.
                String dayString = DateUtils.formatDateTime(getActivity(), millis, DateUtils.FORMAT_SHOW_DATE);
                mAnimator.setContentDescription(mDayPickerDescription + ": " + dayString);
                Utils.tryAccessibilityAnnounce(mAnimator, mSelectDay);
                break;
            case YEAR_VIEW:
                pulseAnimator = Utils.getPulseAnimator(mYearView, 0.85f, 1.1f);
                if (mDelayAnimation) {
                    pulseAnimator.setStartDelay(ANIMATION_DELAY);
                    mDelayAnimation = false;
                }
                if (mCurrentView != viewIndex) {
                    mMonthAndDayView.setSelected(false);
                    mYearView.setSelected(true);
                    mAnimator.setDisplayedChild(YEAR_VIEW);
                    mCurrentView = viewIndex;
                }
                pulseAnimator.start();
                String yearString = YEAR_FORMAT.format(millis);
                mAnimator.setContentDescription(mYearPickerDescription + ": " + yearString);
                Utils.tryAccessibilityAnnounce(mAnimator, mSelectYear);
                break;
        }
    }

    /**
     * Fills one Flights tab view: the depart branch when isReturn is false, the return branch
     * otherwise. The top line is the weekday plus the year of mDepartDate or mReturnDate, and the
     * bottom line is day and month, so "05", "Tue" and "Mar" become "Tue, <year>" and "05 Mar, ".
     * A null fareValue clears the price text. The return branch also caches mReturnDateLayout and
     * mCancelRoundTrip and decides whether the return date or the add-return prompt is visible.
     */
    private void setTabsPropertiesForFlights(View view, boolean isReturn, String dayOfMonth, String dayOfWeek, String month, FareDate fareValue) {
        TextView departYearTextBottom;

        int year = Calendar.getInstance().get(Calendar.YEAR);
        if (!isReturn) {
            ImageView departTypeIcon = (ImageView) view.findViewById(R.id.flight_depart_type_icon);
            TextView departTextTop = (TextView) view.findViewById(R.id.depart_day_text);
            TextView departTextBottom = (TextView) view.findViewById(R.id.depart_date_text);
            TextView departPriceTextBottom = (TextView) view.findViewById(R.id.depart_date_fare);
            departYearTextBottom = (TextView) view.findViewById(R.id.depart_year_text);
            // Darker label colours go on the depart labels only while no return trip is being
            // edited.
            if (!isReturnTrip) {
                departTextTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                departYearTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                departTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                if (fareValue != null) {
                    departPriceTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                    departPriceTextBottom.setText(Utils.formatPriceValue(fareValue.getFareOfTheDay(), getActivity()));
                }
            }
            // Runs in both trip modes, so the price text always matches fareValue and is empty
            // when it is null.
            if (fareValue != null) {
                departPriceTextBottom.setText(Utils.formatPriceValue(fareValue.getFareOfTheDay(), getActivity()));
            } else {
                departPriceTextBottom.setText("");
            }
            departTextTop.setText(dayOfWeek + ", " + mDepartDate.get(Calendar.YEAR));
            departTextBottom.setText(dayOfMonth + " " + month + ", ");
        } else {
            ImageView returnDateImage = (ImageView) view.findViewById(R.id.flight_return_type_icon);
            mReturnDateLayout = (LinearLayout) view.findViewById(R.id.select_return_date_layout);
            TextView returnDatePriceTextBottom = (TextView) view.findViewById(R.id.return_date_fare);
            TextView returnTextTop = (TextView) view.findViewById(R.id.return_day_text);
            TextView returnTextBottom = (TextView) view.findViewById(R.id.return_date_text);
            TextView returnYearTextBottom = (TextView) view.findViewById(R.id.return_year_text);
            // Kept in fields because the cancel listener, isReturnDateSelected() and
            // onDayOfMonthSelected read them later.
            mCancelRoundTrip = (ImageView) view.findViewById(R.id.remove_return_date_icon);
            ImageView mAddReturnDate = (ImageView) view.findViewById(R.id.add_return_date_text);
            TextView mBookRoundTrip = (TextView) view.findViewById(R.id.add_return_date_book_round_trip);
            LinearLayout mAddReturnDateLayout = (LinearLayout) view.findViewById(R.id.add_return_date_text_layout);

            if (isReturnTrip) {
                returnTextTop.setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                returnYearTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                returnTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            }

            if (fareValue != null) {
                returnDatePriceTextBottom.setText(Utils.formatPriceValue(fareValue.getFareOfTheDay(), getActivity()));
                returnDatePriceTextBottom.setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            } else {
                returnDatePriceTextBottom.setText("");
            }

            // Set again on each render, replacing the earlier listener. Removing the return date
            // sets mIsCancelRoundTripClick, so isReturnDateSelected() reports false and the next
            // OK or initialiseView resets mReturnDate to two days after departure. The flags then
            // switch back to a one-way depart edit, and selecting tab 0 runs departTabSelect
            // through the tab listener unless tab 0 is already selected.
            mCancelRoundTrip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIsCancelRoundTripClick = true;
                    isReturnDateSelected = false;
                    mIsReturnLayoutShown=false;
                    mReturnDateLayout.setVisibility(View.GONE);
                    mCancelRoundTrip.setVisibility(View.GONE);
                    mAddReturnDateLayout.setVisibility(View.VISIBLE);
                    getView().findViewById(R.id.flight_return_type_icon).setVisibility(View.GONE);
                    isReturnTrip = false;
                    isMRoundtrip = false;
                    isMDepart = true;
                    tabLayout.getTabAt(0).select();
                }
            });

            // The return date is shown when one has been picked or the return tab is being edited;
            // otherwise the add-return prompt replaces it. mIsReturnLayoutShown becomes true only
            // from an actual pick.
            if (isReturnDateSelected || isReturnTrip) {
                if (isReturnDateSelected)
                    mIsReturnLayoutShown=true;
                returnTextTop.setText(dayOfWeek + ", " + mReturnDate.get(Calendar.YEAR));
                returnTextBottom.setText(dayOfMonth + " " + month + ", ");
                mReturnDateLayout.setVisibility(View.VISIBLE);
                // A calendar opened from "RT_SRP" keeps its return date, because the remove icon
                // stays hidden.
                if ( mLaunchSaurce !=null && mLaunchSaurce.equals("RT_SRP") ) {
                    mCancelRoundTrip.setVisibility(View.GONE);
                } else {
                    mCancelRoundTrip.setVisibility(View.VISIBLE);
                }
                getView().findViewById(R.id.flight_return_type_icon).setVisibility(View.VISIBLE);
                mAddReturnDateLayout.setVisibility(View.GONE);
            } else {
                mReturnDateLayout.setVisibility(View.GONE);
                mCancelRoundTrip.setVisibility(View.GONE);
                getView().findViewById(R.id.flight_return_type_icon).setVisibility(View.GONE);
                mAddReturnDateLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sets the title inside the action bar's custom view when that view has app_header_textview.
     * The action bar itself is used without a null check, so callers confirm that
     * getSupportActionBar() is non-null first.
     */
    private void setToolbarHeaderText(AppCompatActivity activity, String text) {
        if (activity != null && activity.getSupportActionBar().getCustomView() != null) {
            TextView mToolbarTextView = (TextView) activity.getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
            if (mToolbarTextView != null) {
                mToolbarTextView.setText(text);
            }
        }
    }

    /**
     * Applies the starting label colours to the Flights tabs. It runs only for Flights, after
     * createDepartAndReturnTabs has inflated the two views. In the one-way depart case the return
     * labels are coloured only if a return date was already chosen. Otherwise the depart fare
     * label is coloured as well, and the return labels follow when a return date exists or the
     * return tab is active.
     */
    private void setUpInitialTabs() {
        if (isMDepart && !isReturnTrip) {
            if (viewDepartFlight != null && viewDepartFlight != null) {

                ((TextView) viewDepartFlight.findViewById(R.id.depart_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                if (isReturnDateSelected) {

                    ((TextView) viewReturnFlight.findViewById(R.id.return_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                    ((TextView) viewReturnFlight.findViewById(R.id.return_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                    ((TextView) viewReturnFlight.findViewById(R.id.return_date_fare)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                }
            }
        } else {
            if (viewDepartFlight != null && viewDepartFlight != null) {

                ((TextView) viewDepartFlight.findViewById(R.id.depart_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_fare)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                if (isReturnDateSelected || isReturnTrip) {

                    ((TextView) viewReturnFlight.findViewById(R.id.return_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                    ((TextView) viewReturnFlight.findViewById(R.id.return_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                }
            }
        }
    }

    /**
     * Writes the depart flag under the same key that isOnboardingOpenedForDepart reads. apply()
     * saves to disk asynchronously, but the in-memory SharedPreferences holds the value at once,
     * so an immediate re-check already finds it.
     */
    private void storeCalendarOnboardingParamsDepart(Context ctx, boolean onboardingDepartOpenedOnce, boolean isDomOrInt) {
        if (ctx == null)
            return;
        if (isDomOrInt) {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean(IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_INT,
                    onboardingDepartOpenedOnce);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean(IS_ONBOARDING_OPENED_ONCE_FOR_DEPART_DOM,
                    onboardingDepartOpenedOnce);
            editor.apply();
        }
    }

    /**
     * Return-side counterpart of storeCalendarOnboardingParamsDepart, writing the key that
     * isOnboardingOpenedForReturn reads.
     */
    private void storeCalendarOnboardingParamsReturn(Context ctx, boolean onboardingReturnOpenedOnce, boolean isDomOrInt) {
        if (ctx == null)
            return;
        if (isDomOrInt) {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean(IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_INT,
                    onboardingReturnOpenedOnce);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = ctx.getSharedPreferences(CALENDAR_ONBOARDING_PARAMS_FILENAME,
                    Context.MODE_PRIVATE).edit();
            editor.putBoolean(IS_ONBOARDING_OPENED_ONCE_FOR_RETURN_DOM,
                    onboardingReturnOpenedOnce);
            editor.apply();
        }
    }


    /**
     * Renders the header (weekday, month, day and year) and both tab views from mDepartDate and
     * mReturnDate, then points the animator at the depart date. For Flights, fares come from
     * datePickerController.getFareDate; in this class that returns null, so fare text stays empty
     * unless an overriding getFareDate supplies a value. When changeActiveDate is true, the depart
     * date with its year is announced for accessibility.
     */
    private void updateDisplay(boolean changeActiveDate, boolean adjustActiveDate) {
        if (mDayOfWeekView != null) {
            mDayOfWeekView.setText(mDepartDate.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()).toUpperCase(Locale
                    .getDefault()) + ", ");
        }
        mSelectedMonthTextView.setText(android.text.format.DateFormat.format("MMM", mDepartDate.getTime()));
        // Date.getDate() is the day of the month, for example 5, not a full date.
        mSelectedDayTextView.setText(mDepartDate.getTime().getDate() + "");
        mYearView.setText(YEAR_FORMAT.format(mDepartDate.getTime()));
        String dayOfMonthTop = android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + "";
        int year = mDepartDate.getTime().getDate();
        String month = android.text.format.DateFormat.format("MMM", mDepartDate.getTime()) + "";


        String departDateTopDepart = android.text.format.DateFormat.format("dd", mDepartDate.getTime()) + "";
        String departTextTopDepart = android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + "";
        String departYearTextBottomDepart = android.text.format.DateFormat.format("MMM", mDepartDate.getTime()) + "";

        String returnDateTopDepart = android.text.format.DateFormat.format("dd", mReturnDate.getTime()) + "";
        String returnTextTopDepart = android.text.format.DateFormat.format("EEE", mReturnDate.getTime()) + "";
        String returnYearTextBottomDepart = android.text.format.DateFormat.format("MMM", mReturnDate.getTime()) + "";


        if (mLobType != null && mLobType.equals("Flights")) {
            String departDateTop = android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + "";
            String departYearTextBottom = android.text.format.DateFormat.format("MMM", mDepartDate.getTime()) + "";

            String returnDateTop = android.text.format.DateFormat.format("EEE", mReturnDate.getTime()) + "";
            String returnYearTextBottom = android.text.format.DateFormat.format("MMM", mReturnDate.getTime()) + "";
            // The fare key is month, two-digit year and day, each zero-padded. Month index 2,
            // Date.getYear() 124 (years since 1900) and day 5 give 03, 24 and 05, which makes
            // "032405". The second argument is true only for the return lookup.
            FareDate fareDateDepart = datePickerController.getFareDate(String.format(Locale.US, "%02d%02d%02d",
                    mDepartDate.getTime().getMonth() + 1, mDepartDate.getTime().getYear() % 100,
                    mDepartDate.getTime().getDate()), false);
            FareDate fareDateReturn = datePickerController.getFareDate(String.format(Locale.US, "%02d%02d%02d",
                    mReturnDate.getTime().getMonth() + 1, mReturnDate.getTime().getYear() % 100,
                    mReturnDate.getTime().getDate()), true);

            // Domestic flights show fares on both tabs. International flights show a fare on one
            // tab only: the depart tab while no return is chosen and no round trip is marked,
            // otherwise the return tab.
            if (!isIsInternational()) {
                setTabsPropertiesForFlights(viewDepartFlight, false, departDateTopDepart, departDateTop, departYearTextBottom, fareDateDepart);
                setTabsPropertiesForFlights(viewReturnFlight, true, returnDateTopDepart, returnDateTop, returnYearTextBottom, fareDateReturn);
            } else {
                if (!isReturnDateSelected && !isMRoundtrip() && !isReturnTrip()) {
                    setTabsPropertiesForFlights(viewDepartFlight, false, departDateTopDepart, departDateTop, departYearTextBottom, fareDateDepart);
                    setTabsPropertiesForFlights(viewReturnFlight, true, returnDateTopDepart, returnDateTop, returnYearTextBottom, null);

                } else {
                    setTabsPropertiesForFlights(viewDepartFlight, false, departDateTopDepart, departDateTop, departYearTextBottom, null);
                    setTabsPropertiesForFlights(viewReturnFlight, true, returnDateTopDepart, returnDateTop, returnYearTextBottom, fareDateReturn);

                }
            }
        } else {
            // Other types use the generic tab layout, which has "Depart On" and "Return On"
            // labels.
            setTabsProperties(viewDepart, false, departDateTopDepart, departTextTopDepart, departYearTextBottomDepart);
            setTabsProperties(viewReturn, true, returnDateTopDepart, returnTextTopDepart, returnYearTextBottomDepart);
        }


        long millis = mDepartDate.getTimeInMillis();
        mAnimator.setDateMillis(millis);
        this.mDayOfWeekView.setText(android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + ", ");
        int flags = DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;
        if (changeActiveDate) {
            String date = DateUtils.formatDateTime(getActivity(), millis, flags);
            Utils.tryAccessibilityAnnounce(mAnimator, date);
        }
    }

    private boolean isMRoundtrip() {
        return isMRoundtrip;
    }

    /**
     * Empty; the Flights paths call it when they enter depart or return editing.
     */
    private void showOnBoarding() {

    }

    /**
     * Notifies every registered OnDateChangedListener. The set keeps one entry per listener, so
     * registering twice still gives a single callback, and the call order is not fixed.
     */
    private void updatePickers() {
        Iterator<OnDateChangedListener> iterator = mListeners.iterator();
        while (iterator.hasNext())
            iterator.next().onDateChanged();
    }

    /**
     * Read from the "return_date_limit" argument, which gives 0 when the key is absent, and
     * reported by getMaxLimitForReturn.
     */
    private int returnDateLimit = 0;
    /**
     * When false, setTabsProperties keeps the tab label text as it is and updates only dates and
     * colours.
     */
    private boolean shouldTripTypeTextChanged = true;

    public void changeTripTypeText(boolean shouldTripTypeTextChanged) {
        this.shouldTripTypeTextChanged = shouldTripTypeTextChanged;
    }

    /**
     * Flights-only record that a return date is in play. It is set when a return day is picked,
     * when the return tab is selected or when the source is "RT_SRP", and cleared by the
     * remove-return icon. It also makes isRounTrip() true for Flights.
     */
    protected boolean isReturnDateSelected = false;
    private boolean mIsReturnLayoutShown=false;
    /**
     * Set by the remove-return icon and cleared by returnTabSelect. initialiseView and the OK
     * click consume it: each first moves mReturnDate to departure plus two days, then resets the
     * flag.
     */
    protected boolean mIsCancelRoundTripClick = false;

    public CalendarPickerFragment() {
        // Required empty public constructor
    }

    /**
     * Adds exactly two tabs, depart at position 0 and return at position 1; the tab listener and
     * the getTabAt(0) and getTabAt(1) calls depend on this order. Flights use dedicated depart and
     * return layouts, and other types inflate the same generic layout twice. It needs tabLayout,
     * so initialiseView runs it after that lookup and before updateDisplay, which fills these
     * views.
     */
    public void createDepartAndReturnTabs() {
        if (mLobType != null && mLobType.equals("Flights")) {
            viewDepartFlight = LayoutInflater.from(getActivity()).inflate(R.layout.calender__flight_tab_view, null);
            viewReturnFlight = LayoutInflater.from(getActivity()).inflate(R.layout.calender__flight_tab_view_return, null);

            departDateTab = tabLayout.newTab();
            departDateTab.setCustomView(viewDepartFlight);
            returnDateTab = tabLayout.newTab();
            returnDateTab.setCustomView(viewReturnFlight);
            tabLayout.addTab(departDateTab);
            tabLayout.addTab(returnDateTab);
        } else {
            viewDepart = LayoutInflater.from(getActivity()).inflate(R.layout.calender_tab_view, null);
            viewReturn = LayoutInflater.from(getActivity()).inflate(R.layout.calender_tab_view, null);
            departDateTab = tabLayout.newTab();
            departDateTab.setCustomView(viewDepart);
            returnDateTab = tabLayout.newTab();
            returnDateTab.setCustomView(viewReturn);
            tabLayout.addTab(departDateTab);
            tabLayout.addTab(returnDateTab);
        }

    }

    /**
     * True until the first setCurrentView, which uses it to delay the first pulse.
     */
    private boolean mDelayAnimation = true;


    /**
     * Builds the picker once the view exists. In order it sets the max date, reads holidays,
     * applies the fragment arguments, wires the header and OK views, restores saved state, builds
     * the grid into the animator, creates and fills the tabs, and finally installs the tab
     * listener. getArguments() must be non-null, because its values are read without a check.
     * Views are looked up through the activity, so they must already be in the activity's
     * hierarchy.
     */
    public void initialiseView(Bundle savedInstanceState) {
        // With mMaxCalendarDisplay at 365 the limit is today plus 365 days. On the first run
        // mDayPickerView does not exist yet, so setMaxDate only stores the value.
        Calendar maxDate = Calendar.getInstance();
        maxDate.add(Calendar.DAY_OF_YEAR, mMaxCalendarDisplay);
        setMaxDate(maxDate);

        tabLayout = (TabLayout) getView().findViewById(R.id.tab_layout_depart_return);
        tabLayout.setTabRippleColor(null);
        // Loads the holiday list into highlightedDays before the grid is created, so the grid can
        // read it.
        readHighLightedDays();

        Bundle bundle = this.getArguments();
        departText = bundle.getString("depart_key");
        returnText = bundle.getString("return_key");
        returnDateLimit = bundle.getInt("return_date_limit");

        // A missing key means tabs and fares are visible.
        if (bundle.containsKey("tab_visibilty")) {
            isShowTab = bundle.getBoolean("tab_visibilty");
        } else {
            isShowTab = true;
        }

        if (bundle.containsKey("fare_visibilty")) {
            isShowFare = bundle.getBoolean("fare_visibilty");
        } else {
            isShowFare = true;
        }


        if (isShowTab) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }


        mLobType = bundle.getString("lob_type");
        mLaunchSaurce = bundle.getString("open_calendar_source");
        if (mLobType != null && mLobType.equals("Flights")) {
            showOnBoarding();
        }
        // A return date removed earlier is reset to two days after departure when the view is
        // rebuilt, and the removal flag is cleared.
        if (mLobType != null && mLobType.equals("Flights")) {
            if(mIsCancelRoundTripClick) {
                mIsCancelRoundTripClick = false;
                Calendar departDate = Calendar.getInstance();
                departDate.setTime(mDepartDate.getTime());
                departDate.add(Calendar.DAY_OF_YEAR, 2);
                mReturnDate = departDate;
            }


            // Opening from "RT_SRP" starts with the return date already selected and its layout
            // marked as shown.
            if ( mLaunchSaurce !=null && mLaunchSaurce.equals("RT_SRP") ) {
                mIsReturnLayoutShown=true;
                isReturnDateSelected=true;
            }
        }

        mdtpDatePickerHeader = (RelativeLayout) getActivity().findViewById(R.id.date_picker_header_layout);
        holidayPlanner = (TextView) getActivity().findViewById(R.id.holiday_planner);
        holidayPlanner.setOnClickListener(OnHolidayPlannerClickListener);


        // Without a line of business, the tab bar follows the round-trip flag and overrides the
        // tab_visibilty argument.
        if (mLobType == null) {
            if (isMRoundtrip == false) {
                tabLayout.setVisibility(View.GONE);
            } else {
                tabLayout.setVisibility(View.VISIBLE);
            }
        }

        mDayOfWeekView = (TextView) getActivity().findViewById(R.id.date_picker_day_name);

        backButton = (Button) getActivity().findViewById(R.id.back_button);
        backButton.setOnClickListener(OnBackButtonClickListener);

        // On tablets this call makes the date header visible; on other devices the header keeps
        // its layout visibility.
        if(ValidationUtils.isTablet(getActivity())) {
            mdtpDatePickerHeader.setVisibility(View.VISIBLE);
        }

        mMonthAndDayView = (LinearLayout) getActivity().findViewById(R.id.date_picker_month_and_day);

        tripType = (TextView) getActivity().findViewById(R.id.trip_type);

        if (mLobType == null) {
            if (isMRoundtrip) {
                tripType.setText("Select Date");
            } else {
                tripType.setText("Select Date");
                mMonthAndDayView.setVisibility(View.VISIBLE);
            }
        }

        mOkButton = getActivity().findViewById(R.id.btn_ok);
        mOkButton.setOnClickListener(this);

        // Flights always show the OK button, while other types show it only for a round trip. The
        // remote-config check below can still hide it.
        if (mLobType != null && mLobType.equals("Flights")) {
            if (!isReturnTrip) {
                if(getActivity()!=null && ((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
                    setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
                }

            } else {
                if(getActivity()!=null && ((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
                    setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
                }
            }
            mOkButton.setVisibility(View.VISIBLE);
        } else {
            mOkButton.setVisibility(isMRoundtrip == true ? View.VISIBLE : View.GONE);
        }

        // A tag value of "0", in any letter case, hides the OK button whatever the trip type.
        if (FirebaseRemoteConfigSingleton.getTag(TAG_KEY_CAL_OK_BUTTON).equalsIgnoreCase("0")) {
            mOkButton.setVisibility(View.GONE);
        }

        mMonthAndDayView.setOnClickListener(this);
        mSelectedMonthTextView = (TextView) getActivity().findViewById(R.id.date_picker_month);
        mSelectedDayTextView = (TextView) getActivity().findViewById(R.id.date_picker_day);
        mYearView = (TextView) getActivity().findViewById(R.id.date_picker_year);
        mYearView.setOnClickListener(this);

        int listPosition = -1;
        int listPositionOffset;
        int currentView = MONTH_AND_DAY_VIEW;
        // State is restored only when the bundle has KEY_CURRENT_VIEW. Week start, year range,
        // current view, list position, min and max dates, highlighted and selectable days, theme
        // and vibration then come from it, replacing the max date set above and the holiday list
        // just read.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_VIEW)) {
            mWeekStart = savedInstanceState.getInt(KEY_WEEK_START);
            mMinYear = savedInstanceState.getInt(KEY_YEAR_START);
            mMaxYear = savedInstanceState.getInt(KEY_YEAR_END);
            currentView = savedInstanceState.getInt(KEY_CURRENT_VIEW);
            listPosition = savedInstanceState.getInt(KEY_LIST_POSITION);
            listPositionOffset = savedInstanceState.getInt(KEY_LIST_POSITION_OFFSET);
            mMinDate = (Calendar) savedInstanceState.getSerializable(KEY_MIN_DATE);
            mMaxDate = (Calendar) savedInstanceState.getSerializable(KEY_MAX_DATE);
            highlightedDays = (List<Calendar>) savedInstanceState.getSerializable(KEY_HIGHLIGHTED_DAYS);
            selectableDays = (Calendar[]) savedInstanceState.getSerializable(KEY_SELECTABLE_DAYS);
            mThemeDark = savedInstanceState.getBoolean(KEY_THEME_DARK);
            mVibrate = savedInstanceState.getBoolean(KEY_VIBRATE);
        }

        // The three branches cover every combination of international and round trip. The
        // international round-trip case passes this directly, which after onAttach is the same
        // object as datePickerController. It ignores isShowFare and builds a different grid for
        // depart and return editing, while the other two cases pass isShowFare through.
        if (isInternational && isRounTrip()) {
            if (isDepart()) {
                mDayPickerView = new SimpleDayPickerView(getActivity(), this, false, false, true, false);
            } else {
                mDayPickerView = new SimpleDayPickerView(getActivity(), this, false, true, true, false);
            }
        } else if (isIsInternational() && !isRounTrip()) {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, isShowFare, false, true, isDepart());
        } else if (!isInternational) {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, isShowFare, true, false, true);
        }

        // The dock text view comes from onCreateView.
        mDayPickerView.setDockView(mTextMonthDock);

        Resources res = getResources();
        mDayPickerDescription = res.getString(R.string.mdtp_day_picker_description);
        mSelectDay = res.getString(R.string.mdtp_select_day);
        mYearPickerDescription = res.getString(R.string.mdtp_year_picker_description);
        mSelectYear = res.getString(R.string.mdtp_select_year);

        // The grid becomes a child of the animator, and fade-in and fade-out animations of
        // ANIMATION_DURATION milliseconds are set for switching children.
        mAnimator = (AccessibleDateAnimator) getActivity().findViewById(R.id.animator);
        mAnimator.addView(mDayPickerView);
        mAnimator.setDateMillis(mDepartDate.getTimeInMillis());
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(ANIMATION_DURATION);
        mAnimator.setInAnimation(animation);
        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(ANIMATION_DURATION);
        mAnimator.setOutAnimation(animation2);
        // Runs before createDepartAndReturnTabs and updateDisplay, because it touches only the
        // animator and the header views.
        setCurrentView(currentView);

        // Tabs are added before the listener is installed below, so TabLayout's automatic
        // selection of the first added tab does not call departTabSelect.
        createDepartAndReturnTabs();
        updateDisplay(false, true);
        if (mLobType != null && mLobType.equals("Flights")) {
            setUpInitialTabs();
        }

        // Scroll position is restored only from saved state, and only for the month/day view.
        if (listPosition != -1) {
            if (currentView == MONTH_AND_DAY_VIEW) {
                mDayPickerView.postSetSelection(listPosition);
            }

        }


        mHapticFeedbackController = new HapticFeedbackController(getActivity());


        // Selecting tab 0 rebuilds the grid for the depart date, and any other tab rebuilds it for
        // the return date. The newly selected tab gets the unselected_background drawable, and the
        // tab losing selection gets flight_background. Reselecting does nothing, so calling
        // select() on the current tab does not rebuild the grid.
        tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    if (mLobType != null && mLobType.equals("Flights")) {
                        if(getActivity()!=null && ((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
                            setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
                        }

                    }
                    tab.getCustomView().setBackgroundResource(R.drawable.unselected_background);
                    departTabSelect();
                } else {
                    if (mLobType != null && mLobType.equals("Flights")) {
                        if(getActivity()!=null && ((AppCompatActivity)getActivity()).getSupportActionBar()!=null) {
                            setToolbarHeaderText((AppCompatActivity) getActivity(), "Select Date");
                        }
                    }
                    tab.getCustomView().setBackgroundResource(R.drawable.unselected_background);
                    returnTabSelect();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().setBackgroundResource(R.drawable.flight_background);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Opening with isMDepart false selects the return tab, which runs returnTabSelect through
        // the listener just installed.
        if (!isMDepart) {
            tabLayout.getTabAt(1).select();
        }
    }

    /**
     * Redraws the grid; does nothing before initialiseView has built it.
     */
    public void invalidateMonthView() {
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Compares the day, month and year of mDepartDate with the current date, so the time of day is
     * ignored.
     */
    public boolean isDepartDateIsToday() {
        return mDepartDate.get(Calendar.DAY_OF_MONTH) == Calendar.getInstance().get(Calendar.DAY_OF_MONTH) && mDepartDate.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) && mDepartDate.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Calendar.add rolls over month and year, so on the last day of a year tomorrow's fields are
     * day 1, JANUARY and the next year.
     */
    public boolean isDepartDateIsTomorrow() {
        Calendar tomorrowDate = Calendar.getInstance();
        tomorrowDate.add(Calendar.DAY_OF_MONTH, 1);
        return mDepartDate.get(Calendar.DAY_OF_MONTH) == tomorrowDate.get(Calendar.DAY_OF_MONTH) && mDepartDate.get(Calendar.MONTH) == tomorrowDate.get(Calendar.MONTH) && mDepartDate.get(Calendar.YEAR) == tomorrowDate.get(Calendar.YEAR);
    }

    /**
     * Empty hook that onActivityCreated runs after initialiseView.
     */
    public void setProperties() {

    }


    /**
     * Empty hook that onActivityCreated runs before initialiseView.
     */
    public void initialiseData() {
    }

    public boolean isIsInternational() {
        return isInternational;
    }

    /**
     * Must be set before onAttach for the international depart listener to be taken from the host.
     */
    public void setIsInternational(boolean isInternational) {
        this.isInternational = isInternational;
    }

    /**
     * Opens the holiday planner through the host; initialiseView binds it to the holiday_planner
     * view.
     */
    View.OnClickListener OnHolidayPlannerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            holidayClickListenerForTab.openHolidayPlannerForTablet();
        }
    };

    @Override
    public boolean isReturnTrip() {
        return isReturnTrip;
    }

    public void setIsReturnTrip(boolean isReturnTrip) {
        this.isReturnTrip = isReturnTrip;
    }

    private boolean isReturnTrip = false;


    /**
     * Handles the header year view, the header month/day view and the OK button registered in
     * initialiseView. The OK path runs only when the host implements OkClickListener. For Flights
     * it first resets a removed return date to departure plus two days. It then formats both dates
     * with ValidationUtils into depart_date_key and return_date_key, adds is_return_layout_show
     * for Flights, and calls onDateSelect before onOkClick.
     */
    @Override
    public void onClick(View view) {
        tryVibrate();
        if (view.getId() == R.id.date_picker_year) {
            setCurrentView(YEAR_VIEW);
        } else if (view.getId() == R.id.date_picker_month_and_day) {
            setCurrentView(MONTH_AND_DAY_VIEW);
        } else if (view.getId() == R.id.btn_ok) {
            if (onOkClickListener != null) {
                if (mLobType != null && mLobType.equals("Flights")) {
                    if (mIsCancelRoundTripClick) {
                        mIsCancelRoundTripClick = false;
                        Calendar departDate = Calendar.getInstance();
                        departDate.setTime(mDepartDate.getTime());
                        departDate.add(Calendar.DAY_OF_YEAR, 2);
                        mReturnDate = departDate;
                    }
                }
                Intent resultIntent = new Intent();
                String departFullDate = ValidationUtils.convertDateToStandardFormat(mDepartDate.getTime());
                String returnFullDate = ValidationUtils.convertDateToStandardFormat(mReturnDate.getTime());

                resultIntent.putExtra("depart_date_key", departFullDate);
                resultIntent.putExtra("return_date_key", returnFullDate);
                if (mLobType != null && mLobType.equals("Flights")) {
                    int tabPos = tabLayout.getSelectedTabPosition();
                    // Taken from the isReturnDateSelected field, not the method of the same name,
                    // so the layout's visibility plays no part.
                    resultIntent.putExtra("is_return_layout_show", isReturnDateSelected);
                }
                onDateSelectedClickListener.onDateSelect(resultIntent, isReturnTrip());
                onOkClickListener.onOkClick();
            }
        }
    }

    /**
     * Applies a tapped day to the return date when the return tab is active in a return-trip edit,
     * and to the depart date otherwise. Afterwards the header and tabs are redrawn. A one-way pick
     * is sent to the host at once only when there is no line of business, and the date listeners
     * are notified last.
     */
    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        if (isReturnTrip() && tabLayout.getSelectedTabPosition() != 0) {
            if (mLobType != null && mLobType.equals("Flights")) {
                isReturnDateSelected = true;
                mIsReturnLayoutShown=true;
            }
            mReturnDate.set(Calendar.YEAR, year);
            mReturnDate.set(Calendar.MONTH, month);
            mReturnDate.set(Calendar.DAY_OF_MONTH, day);
        } else {
            mDepartDate.set(Calendar.YEAR, year);
            mDepartDate.set(Calendar.MONTH, month);
            mDepartDate.set(Calendar.DAY_OF_MONTH, day);
            if (mLobType != null && mLobType.equals("Flights")) {
                // A depart date after the return date, or a removed return, moves the return to
                // departure plus two days. Adding to DAY_OF_YEAR carries into the next month, so a
                // departure on day 30 of a 31-day month gives a return on day 1 of the next month.
                if (mDepartDate.getTime().getTime() > mReturnDate.getTime().getTime() || mIsCancelRoundTripClick) {
                    Calendar departDate = Calendar.getInstance();
                    departDate.setTime(mDepartDate.getTime());
                    departDate.add(Calendar.DAY_OF_YEAR, 2);
                    mReturnDate = departDate;
                }
                // International flights notify the optional host listener and rebuild the depart
                // grid straight away.
                if (isIsInternational()) {
                    if (onDepartDateSelectedForInternational != null)
                        onDepartDateSelectedForInternational.onDateSelectedForInternational(isIsInternational(), mDepartDate);
                    departTabSelect();
                }
                // The tab switch follows whether a return date is chosen. Selecting the tab that
                // is already current triggers no rebuild.
                if (isReturnDateSelected) {
                    tabLayout.getTabAt(1).select();
                } else {
                    tabLayout.getTabAt(0).select();
                }
            } else {
                // Other types jump to the return tab after a depart pick, which runs
                // returnTabSelect.
                tabLayout.getTabAt(1).select();
            }

        }
        if (isMRoundtrip && !isReturnTrip()) {
            updateDisplay(true, true);
        } else {
            updateDisplay(true, false);
        }

        // Only one-way picks are delivered immediately, while round trips wait for OK. The Intent
        // is built for every type but sent only when mLobType is null.
        if (isMRoundtrip == false) {
            Intent resultIntent = new Intent();
            String departFullDate = ValidationUtils.convertDateToStandardFormat(mDepartDate.getTime());
            String returnFullDate = ValidationUtils.convertDateToStandardFormat(mReturnDate.getTime());
            resultIntent.putExtra("depart_date_key", departFullDate);
            resultIntent.putExtra("return_date_key", returnFullDate);
            if (mLobType != null && mLobType.equals("Flights")) {
                // Here the flag is the visibility of the remove-return icon, not the
                // isReturnDateSelected field.
                resultIntent.putExtra("is_return_layout_show", mCancelRoundTrip.getVisibility() == View.VISIBLE);
            }

            if (mLobType == null)
                onDateSelectedClickListener.onDateSelect(resultIntent, isReturnTrip());
        }
        updatePickers();
    }

    @Override
    public void onYearSelected(int i) {

    }

    @Override
    public void registerOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        mListeners.add(onDateChangedListener);
    }

    @Override
    public void unregisterOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        mListeners.remove(onDateChangedListener);
    }

    @Override
    public MonthAdapter.CalendarDay getSelectedDay() {
        // Wraps mDepartDate in a CalendarDay, whereas the two Calendar getters below return the
        // live fields themselves.
        return new MonthAdapter.CalendarDay(mDepartDate);

    }

    @Override
    public MonthAdapter.CalendarDay getReturnDay() {
        return new MonthAdapter.CalendarDay(mReturnDate);
    }

    @Override
    public Calendar getCalendarDepartDay() {
        return mDepartDate;
    }

    @Override
    public Calendar getCalendarReturnDay() {
        return mReturnDate;
    }

    public interface OnDateSelectedClickListener {
        void onDateSelect(Intent intent, boolean isReturnTrip);
    }

    public interface OnDepartDateSelectedForInternational {
        void onDateSelectedForInternational(boolean isInternational, Calendar departDate);
    }

    @Override
    public boolean isRequestFromFlightLOB() {
        if (mLobType != null && mLobType.equals("Flights")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when the return date layout is on screen and the return has not been removed. It
     * is false before the Flights return tab has been rendered.
     */
    @Override
    public boolean isReturnDateSelected() {
        if(mReturnDateLayout !=null)
            return  mReturnDateLayout.getVisibility() == View.VISIBLE && !mIsCancelRoundTripClick ;
        else return false;
    }


    /**
     * Always null here; every fare lookup in this class reaches this method through
     * datePickerController.
     */
    @Override
    public FareDate getFareDate(String date, boolean retune) {
        return null;
    }

    @Override
    public boolean isPayPerUse() {
        return isPayPerUse;
    }

    @Override
    public int getMaxLimitForReturn() {
        return returnDateLimit;
    }

    /**
     * For Flights, a chosen return date counts as a round trip even when isMRoundtrip is false.
     */
    @Override
    public boolean isRounTrip() {
        if (mLobType != null && mLobType.equals("Flights")) {
            if (isReturnDateSelected) {
                return true;
            } else {
                return isMRoundtrip;
            }
        } else {
            return isMRoundtrip;
        }

    }

    @Override
    public boolean isFareCalendar() {
        return false;
    }

    @Override
    public boolean isDepart() {
        return isMDepart;
    }

    /**
     * Keeps the given Calendar itself, so later day picks mutate the caller's object in place.
     */
    public void setDepartDate(Calendar departDay) {
        this.mDepartDate = departDay;
    }

    /**
     * Keeps the reference until a fixup replaces mReturnDate with a new Calendar at departure plus
     * two days. After that, the caller's object is no longer updated.
     */
    @Override
    public void setReturnDate(Calendar returnDay) {
        this.mReturnDate = returnDay;
    }


    /**
     * initialiseView runs here because it looks views up through the activity and getView(), which
     * both exist at this point.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initialiseData();
        initialiseView(savedInstanceState);
        setProperties();
    }

    /**
     * The host must implement OnDateSelectedClickListener, HolidayClickListenerForTab and
     * HolidayFetcher, or a ClassCastException is thrown. The international depart listener and
     * OkClickListener are optional. holidayFetcher is assigned before fetchHolidays, which needs
     * it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        datePickerController = this;
        try {
            onDateSelectedClickListener = (OnDateSelectedClickListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement OnLocationClickListener");
        }

        try {
            holidayClickListenerForTab = (HolidayClickListenerForTab) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement On Holiday ClickListener");
        }

        try {
            holidayFetcher = (HolidayFetcher) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement On Holiday fetch listener");
        }

        // Cast only when setIsInternational(true) ran before attach. A host without the interface
        // leaves the listener null, and onDayOfMonthSelected checks for null before calling it.
        try {
            if (isIsInternational()) {
                onDepartDateSelectedForInternational = (OnDepartDateSelectedForInternational) activity;
            }
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }

        if (activity instanceof OkClickListener) {
            onOkClickListener = (OkClickListener) activity;
        }
        // Asks the host to load holiday data on each attach; getHolidays later reads it month by
        // month.
        fetchHolidays();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without a parent. The month dock and the holiday label are taken from it here,
        // and the other views are found later in initialiseView.
        View rootView = inflater.inflate(R.layout.mdtp_date_picker_dialog, null);
        mTextMonthDock = (TextView) rootView.findViewById(R.id.txt_month_dock);
        mTextHoliday = (TextView) rootView.findViewById(R.id.txt_holiday);
        mTextHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.txt_holiday) {
                    holidayClickListenerForTab.openHolidayPlannerForTablet();
                }
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public interface OkClickListener {
        void onOkClick();
    }

    /**
     * Stops haptic feedback. The controller comes from initialiseView, which onActivityCreated
     * runs before the fragment can pause.
     */
    @Override
    public void onPause() {
        super.onPause();
        mHapticFeedbackController.stop();
    }

    /**
     * Returns the live mMinDate, which is the construction time unless setMinDate or saved state
     * replaced it.
     */
    @Override
    public Calendar getMinDate() {
        return mMinDate;
    }

    @Override
    public Calendar getMaxDate() {
        return mMaxDate;
    }

    @Override
    public int getMinYear() {
        return 0;
    }

    @Override
    public int getMaxYear() {
        return 0;
    }

    @Override
    public Calendar[] getSelectableDays() {
        return null;
    }

    @Override
    public boolean isThemeDark() {
        return false;
    }

    @Override
    public int getFirstDayOfWeek() {
        return mWeekStart;
    }

    /**
     * Returns the list itself, so changes a caller makes to it are seen here.
     */
    @Override
    public List<Calendar> getHighlightedDays() {
        return highlightedDays;
    }


    /**
     * Reads the raw newholidays resource line by line and parses each line as "MMM dd yyyy", such
     * as "Mar 05 " followed by a four-digit year. Each parsed line appends a Calendar at local
     * midnight of that day to the existing list. Reading stops at end of file or at the first
     * empty line. A ParseException stops at the bad line and an IOException stops silently; in
     * both cases the days already added are kept.
     */
    public void readHighLightedDays() {
        InputStream inputStream = getResources().openRawResource(R.raw.newholidays);
        InputStreamReader inputReader = new InputStreamReader(inputStream);
        BufferedReader buffreader = new BufferedReader(inputReader);
        String line;

        try {
            line = buffreader.readLine();
            while (!ValidationUtils.isNullOrEmpty(line)) {
                java.text.DateFormat formatter;
                Date date = null;
                // Month names are parsed in English, matching the holiday file.
                formatter = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);
                date = formatter.parse(line); //this line will parse your date to a Date Object
                Calendar calendar = Calendar.getInstance();//Creating Calendar Instance
                calendar.setTime(date); //assigning date to calendar
                highlightedDays.add(calendar); //Add it to dates
                line = buffreader.readLine(); //Read next line
            }
        } catch (IOException e) {
        } catch (ParseException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the BufferedReader also closes the wrapped reader and the raw stream.
                buffreader.close();
            } catch (IOException e) {
            }
        }
        // Assigns the same list object back to the field.
        setHighlightedDays(highlightedDays);
    }

    public void setHighlightedDays(List<Calendar> highlightedDays) {
        this.highlightedDays = highlightedDays;
    }

    /**
     * Delegates to the host's HolidayFetcher for the given year and month.
     */
    @Override
    public List<String> getHolidays(int year, int month) {
        return holidayFetcher.getHolidays(year, month);
    }

    /**
     * Rebuilds the grid for editing the departure. For Flights it first pushes a return earlier
     * than departure to departure plus two days. It then marks a one-way depart edit, shows OK
     * unless the remote tag is "0", swaps the old grid for a new one chosen by international and
     * round-trip state, and recolours the tabs. It returns early when detached, because it needs
     * the activity for views and resources.
     */
    public void departTabSelect() {
        if (getActivity() == null) {
            return;
        }
        if (mLobType != null && mLobType.equals("Flights")) {
            if (mDepartDate.getTime().getTime() > mReturnDate.getTime().getTime()) {
                Calendar departDate = Calendar.getInstance();
                departDate.setTime(mDepartDate.getTime());
                departDate.add(Calendar.DAY_OF_YEAR, 2);
                mReturnDate = departDate;
            }
        }
        // The flags change before isRounTrip() is read below. For Flights the answer then depends
        // only on isReturnDateSelected, and for other types it is isMRoundtrip as it stands.
        isReturnTrip = false;
        isMDepart = true;
        if (mLobType != null && mLobType.equals("Flights")) {
            showOnBoarding();
        }
        if (mLobType != null && mLobType.equals("Flights")) {
            isMRoundtrip = false;
            mOkButton.setVisibility(FirebaseRemoteConfigSingleton.getTag(TAG_KEY_CAL_OK_BUTTON).equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
        }

        boolean rounTripSelected = datePickerController.isRounTrip();
        mAnimator.removeView(mDayPickerView);
        if (isIsInternational() && rounTripSelected) {
            // isMDepart was set true just above, so this check always holds and a new grid is
            // always built.
            if (isDepart()) {
                mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, false, false, true, true);
            }
        } else if (isIsInternational() && !rounTripSelected) {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, isShowFare, false, true, true);
        } else {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, isShowFare, true, false, true);
        }

        // The animator is found again and the same fade animations are applied to it.
        mAnimator = (AccessibleDateAnimator) getActivity().findViewById(R.id.animator);
        mAnimator.addView(mDayPickerView);
        mAnimator.setDateMillis(mDepartDate.getTimeInMillis());
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(ANIMATION_DURATION);
        mAnimator.setInAnimation(animation);
        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(ANIMATION_DURATION);
        mAnimator.setOutAnimation(animation2);


        if (mLobType != null && mLobType.equals("Flights")) {
            if (viewDepartFlight != null && viewDepartFlight != null) {
                String departDateTopDepart = android.text.format.DateFormat.format("dd", mDepartDate.getTime()) + "";
                String departTextTopDepart = android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + "";
                String departYearTextBottomDepart = android.text.format.DateFormat.format("MMM", mDepartDate.getTime()) + "";
                FareDate fareDate = datePickerController.getFareDate(String.format(Locale.US, "%02d%02d%02d",
                        mDepartDate.getTime().getMonth() + 1, mDepartDate.getTime().getYear() % 100,
                        mDepartDate.getTime().getDate()), false);

                ((TextView) viewDepartFlight.findViewById(R.id.depart_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_fare)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));


                ((TextView) viewReturnFlight.findViewById(R.id.return_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                ((TextView) viewReturnFlight.findViewById(R.id.return_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturnFlight.findViewById(R.id.return_date_fare)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

                // Only the international one-way case re-renders the depart tab here, with its
                // fare; other cases keep what updateDisplay drew.
                if (isIsInternational() && !rounTripSelected) {
                    setTabsPropertiesForFlights(viewDepartFlight, false, departDateTopDepart, departTextTopDepart, departYearTextBottomDepart, fareDate);
                }
            }
        } else {
            if (viewDepart != null && viewReturn != null) {
                ((TextView) viewDepart.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

                ((TextView) viewReturn.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

            }
        }

    }

    /**
     * Rebuilds the grid for editing the return date. For Flights it marks a round trip with a
     * chosen return, clears a pending removal, shows OK unless the remote tag is "0", and pushes a
     * return earlier than departure to departure plus two days. After the new grid is added, both
     * Flights tabs are re-rendered: domestic trips show both fares, and international trips show
     * only the return fare plus a notice.
     */
    public void returnTabSelect() {
        Calendar departDate = Calendar.getInstance();
        departDate.add(Calendar.DAY_OF_MONTH, 1);
        isMDepart = false;
        isReturnTrip = true;
        if (mLobType != null && mLobType.equals("Flights")) {
            isMRoundtrip = true;
            isReturnDateSelected=true;
            mIsCancelRoundTripClick = false;
            mOkButton.setVisibility(FirebaseRemoteConfigSingleton.getTag(TAG_KEY_CAL_OK_BUTTON).equalsIgnoreCase("0") ? View.GONE : View.VISIBLE);
            if (mDepartDate.getTime().getTime() > mReturnDate.getTime().getTime()) {
                Calendar departCalendar = Calendar.getInstance();
                departCalendar.setTime(mDepartDate.getTime());
                departCalendar.add(Calendar.DAY_OF_YEAR, 2);
                mReturnDate = departCalendar;
            }
            showOnBoarding();
        }
        mAnimator.removeView(mDayPickerView);
        if (isIsInternational()) {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, false, true, true, false);
        } else {
            mDayPickerView = new SimpleDayPickerView(getActivity(), datePickerController, isShowFare, true, false, false);
        }


        mAnimator = (AccessibleDateAnimator) getActivity().findViewById(R.id.animator);
        mAnimator.addView(mDayPickerView);
        // The animator stays pointed at the depart date even while the return is being edited.
        mAnimator.setDateMillis(mDepartDate.getTimeInMillis());
        AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(ANIMATION_DURATION);
        mAnimator.setInAnimation(animation);
        AlphaAnimation animation2 = new AlphaAnimation(1.0f, 0.0f);
        animation2.setDuration(ANIMATION_DURATION);
        mAnimator.setOutAnimation(animation2);


        if (mLobType != null && mLobType.equals("Flights")) {


            if (viewDepartFlight != null && viewDepartFlight != null) {

                ((TextView) viewDepartFlight.findViewById(R.id.depart_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepartFlight.findViewById(R.id.depart_date_fare)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                // isReturnTrip was set true above, so this branch always runs for Flights. The
                // !isReturnTrip passed below is false, so the depart view goes through the depart
                // branch of setTabsPropertiesForFlights.
                if (isReturnTrip) {
                    ((TextView) viewReturnFlight.findViewById(R.id.return_day_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.black80));
                    ((TextView) viewReturnFlight.findViewById(R.id.return_date_text)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

                    String returnDateTopDepart = android.text.format.DateFormat.format("dd", mReturnDate.getTime()) + "";
                    String returnTextTopDepart = android.text.format.DateFormat.format("EEE", mReturnDate.getTime()) + "";
                    String returnYearTextBottomDepart = android.text.format.DateFormat.format("MMM", mReturnDate.getTime()) + "";


                    String departDateTopDepart = android.text.format.DateFormat.format("dd", mDepartDate.getTime()) + "";
                    String departTextTopDepart = android.text.format.DateFormat.format("EEE", mDepartDate.getTime()) + "";
                    String departYearTextBottomDepart = android.text.format.DateFormat.format("MMM", mDepartDate.getTime()) + "";

                    FareDate fareDateReturn = datePickerController.getFareDate(String.format(Locale.US, "%02d%02d%02d", mReturnDate.getTime().getMonth() + 1, mReturnDate.getTime().getYear() % 100, mReturnDate.getTime().getDate()), true);
                    FareDate fareDateDepart = datePickerController.getFareDate(String.format(Locale.US, "%02d%02d%02d", mDepartDate.getTime().getMonth() + 1, mDepartDate.getTime().getYear() % 100, mDepartDate.getTime().getDate()), false);

                    if (!isIsInternational()) {

                        setTabsPropertiesForFlights(viewDepartFlight, !isReturnTrip, departDateTopDepart, departTextTopDepart, departYearTextBottomDepart, fareDateDepart);
                        setTabsPropertiesForFlights(viewReturnFlight, isReturnTrip, returnDateTopDepart, returnTextTopDepart, returnYearTextBottomDepart, fareDateReturn);
                    } else {
                        setTabsPropertiesForFlights(viewDepartFlight, !isReturnTrip, departDateTopDepart, departTextTopDepart, departYearTextBottomDepart, null);
                        setTabsPropertiesForFlights(viewReturnFlight, isReturnTrip, returnDateTopDepart, returnTextTopDepart, returnYearTextBottomDepart, fareDateReturn);
                       // The notice appears each time the international return tab is selected.
                       Utils.displayErrorMessage(getActivity(),"Showing total trip fare of your selected search for all dates",true);

                    }
                }

            }
        } else {
            if (viewDepart != null && viewReturn != null) {
                ((TextView) viewDepart.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewDepart.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

                ((TextView) viewReturn.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
                ((TextView) viewReturn.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            }
        }


    }

    /**
     * Fills one generic tab with its label (when shouldTripTypeTextChanged is true), day number,
     * weekday and month. While no return trip is being edited, it also resets the colours of both
     * generic tabs.
     */
    public void setTabsProperties(View view, boolean isReturn, String dayOfMonth, String dayOfWeek, String month) {
        TextView tripType = (TextView) view.findViewById(R.id.txt_trip_type);
        TextView month_date_number = (TextView) view.findViewById(R.id.txt_date_number);
        TextView month_date_day = (TextView) view.findViewById(R.id.txt_date_day);
        TextView month_date_month = (TextView) view.findViewById(R.id.txt_date_month);
        if (shouldTripTypeTextChanged) {
            if (isReturn) {
                tripType.setText("Return On");
            } else {
                tripType.setText("Depart On");
            }
        }

        if (viewDepart != null && viewReturn != null && !isReturnTrip) {
            ((TextView) viewDepart.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewDepart.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewDepart.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewDepart.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

            ((TextView) viewReturn.findViewById(R.id.txt_trip_type)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewReturn.findViewById(R.id.txt_date_number)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewReturn.findViewById(R.id.txt_date_day)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));
            ((TextView) viewReturn.findViewById(R.id.txt_date_month)).setTextColor(ContextCompat.getColor(getActivity(), R.color.new_black_color));

        }

        month_date_number.setText(dayOfMonth);
        month_date_day.setText(dayOfWeek);
        month_date_month.setText(month);
    }

    /**
     * Sorts the caller's array in place into chronological order, since Calendar is Comparable,
     * and keeps that same array. A null array makes Arrays.sort throw.
     */
    public void setSelectableDays(Calendar[] selectableDays) {
        Arrays.sort(selectableDays);
        this.selectableDays = selectableDays;
    }


    /**
     * Accepts Calendar.SUNDAY (1) through Calendar.SATURDAY (7), so 0 or 8 throws. A grid that
     * already exists is refreshed to redraw with the new week start.
     */
    public void setFirstDayOfWeek(int startOfWeek) {
        if (startOfWeek < Calendar.SUNDAY || startOfWeek > Calendar.SATURDAY) {
            throw new IllegalArgumentException("Value must be between Calendar.SUNDAY and " +
                    "Calendcasear.SATURDAY");
        }
        this.mWeekStart = startOfWeek;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Equal years are allowed and give a single-year range; an end year before the start year
     * throws.
     */
    public void setYearRange(int startYear, int endYear) {
        if (endYear < startYear) {
            throw new IllegalArgumentException("Year end must be larger than or equal to year start");
        }

        mMinYear = startYear;
        mMaxYear = endYear;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Stores the reference and redraws a grid that already exists.
     */
    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
        if (mDayPickerView != null) {
            mDayPickerView.onChange();
        }
    }

    /**
     * Vibrates only when mVibrate is set; onClick calls this before handling the view.
     */
    @Override
    public void tryVibrate() {
        if (mVibrate) {
            mHapticFeedbackController.tryVibrate();
        }
    }

    /**
     * Implemented by views registered through registerOnDateChangedListener; updatePickers calls
     * each one after a day is picked.
     */
    public interface OnDateChangedListener {
        public void onDateChanged();
    }

    /**
     * Host callback for opening the holiday planner, used by both holiday text views.
     */
    public interface HolidayClickListenerForTab {
        public void openHolidayPlannerForTablet();
    }

    /**
     * Host source of holiday data: fetchHolidaysData runs on attach, and getHolidays answers each
     * month query.
     */
    public interface HolidayFetcher  {
        public void fetchHolidaysData();
        public List<String> getHolidays(int year, int month);
    }

    /**
     * A HashSet, so each listener is held once and the iteration order is not fixed.
     */
    private HashSet<OnDateChangedListener> mListeners = new HashSet<OnDateChangedListener>();

    /**
     * holidayFetcher is assigned in onAttach just before this runs.
     */
    private void fetchHolidays() {
        holidayFetcher.fetchHolidaysData();
    }
}
