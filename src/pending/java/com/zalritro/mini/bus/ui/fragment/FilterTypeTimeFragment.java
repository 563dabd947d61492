package com.zalritro.mini.bus.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalritro.googleanalytics.CommonSdkDispatcher;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.FilterScreenActivity;

import app.logging.DebugLog;
import app.preferences.BundlePreferences;
import app.util.flight.FilterManager;
import filtermodel.Amenity;
import filtermodel.FilterSet;
import filtermodel.FilterUpdate;
import filtermodel.TimeSlot;

import java.util.HashMap;
import java.util.List;

/**
 * Filter screen tab for departure time, bus type, AC and amenity filters.
 */

public class FilterTypeTimeFragment extends Fragment implements View.OnClickListener {

    private static final String TAG = "FilterTimeNType";

    private Context context;
    private TextView morningText, noonText, eveningText, nightText, sleeperText, semiSleeperText,
            seaterText, acText, nonAcText;
    private FrameLayout morningFrame, noonFrame, eveningFrame, nightFrame;
    private CheckBox sleeperCheck, seaterCheck, semiSleeperCheck, acCheck, nonAcCheck;
    private RelativeLayout sleeperRow, semiSleeperRow, seaterRow, acRow, nonAcRow, premiumContainer, mTicketContainer;
    public static SwitchCompat premiumSwitch, mTicketSwitch;
    private LinearLayout premiumOuterContainer;
    private LinearLayout amenityContainer;
    // Root View of the fragment
    private View rootView;

    // globally useful variables
    private FilterSet filterState;
    private HashMap<Integer, View> amenityViews;
    private HashMap<String, Object> analyticsParams = new HashMap<String, Object>();

    private boolean isDataLoaded = false;
    private String pendingKey = null;


    // Default constructor
    public FilterTypeTimeFragment() {

    }

    // onCreateView
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_filter_type_time, container, false);

        // filter state
        filterState = FilterManager.getInstance().getSearchState().getFilters();


        // bind views and listeners
        bindViews();

        // This must run before refreshFilterUi. The refresh walks amenityViews, and the map is
        // still null until this method creates it.
        addAmenityViews();

        // render the filters
        refreshFilterUi();

        // These are removed in onDestroyView. Each new view registers its own set again through
        // onCreateView.
        registerLayoutListeners();

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DebugLog.errorTagged(TAG,"onActivityCreated !");
    }

    private void registerLayoutListeners() {
        morningFrame.getViewTreeObserver().addOnGlobalLayoutListener(morningLayoutListener);
        noonFrame.getViewTreeObserver().addOnGlobalLayoutListener(noonLayoutListener);
        eveningFrame.getViewTreeObserver().addOnGlobalLayoutListener(eveningLayoutListener);
        nightFrame.getViewTreeObserver().addOnGlobalLayoutListener(nightLayoutListener);
    }

    private void unregisterLayoutListeners() {
        morningFrame.getViewTreeObserver().removeOnGlobalLayoutListener(morningLayoutListener);
        noonFrame.getViewTreeObserver().removeOnGlobalLayoutListener(noonLayoutListener);
        eveningFrame.getViewTreeObserver().removeOnGlobalLayoutListener(eveningLayoutListener);
        nightFrame.getViewTreeObserver().removeOnGlobalLayoutListener(nightLayoutListener);
    }

    /**
     * These listeners run on every layout pass of the frame, not just once. That makes them the
     * point where a zero-count slot gets its divider once heights are known. They call
     * updateTimeSlot whether or not the slot is selected.
     */
    ViewTreeObserver.OnGlobalLayoutListener morningLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTimeSlot(morningFrame, 55, 1001, filterState.getMorningSlot(), morningText);
        }
    };
    ViewTreeObserver.OnGlobalLayoutListener noonLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTimeSlot(noonFrame, 55, 1002, filterState.getNoonSlot(), noonText);
        }
    };
    ViewTreeObserver.OnGlobalLayoutListener eveningLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTimeSlot(eveningFrame, 55, 1003, filterState.getEveningSlot(), eveningText);
        }
    };
    ViewTreeObserver.OnGlobalLayoutListener nightLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            updateTimeSlot(nightFrame, 55, 1004, filterState.getNightSlot(), nightText);
        }
    };

    /**
     * [AMENITY] start
     */
    private void addAmenityViews() {
        List<Amenity> amenities = filterState.getAmenities().getItems();
        // Map keys are list positions, 0 to size-1. refreshFilterUi looks up the amenity at the
        // same index, so the amenity list must keep its order and length while this view exists.
        amenityViews = new HashMap<>();
        amenityContainer = rootView.findViewById(R.id.lin_amenity_inner_container);
        for (int position = 0; position < amenities.size(); position++) {
            final Amenity amenity = amenities.get(position);
            // Each amenity row is inflated without a parent and then added to the container below.
            View routeView = View.inflate(getActivity(), R.layout.row_amenity, null);
            TextView routeText = routeView.findViewById(R.id.tv_amenity);
            // Rows start with the name and count. refreshFilterUi rewrites this label on every
            // refresh.
            routeText.setText(amenity.getName() + " (" + amenity.getCount() + ")");
            final CheckBox routeCheck = routeView.findViewById(R.id.chk_amenity);
            routeCheck.setChecked(amenity.isSelected());
            routeCheck.setOnCheckedChangeListener(
                    new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                            // Any change marks the whole amenity filter as applied, even when the
                            // box is unchecked again.
                            filterState.getAmenities().setApplied(true);
                            amenity.setSelected(b);
                            refreshFilterUi();
                        }
                    });
            routeView.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            filterState.getAmenities().setApplied(true);
                            // toggle() fires the checkbox's own change listener first. That
                            // listener already marks the filter applied, updates the selection and
                            // refreshes, so the two lines below repeat that work.
                            routeCheck.toggle();
                            amenity.setSelected(routeCheck.isChecked());
                            refreshFilterUi();
                        }
                    });
            amenityContainer.addView(routeView);
            amenityViews.put(position, routeView);
        }
    }
    /**
     * [AMENITY] end
     */

    /**
     * [TIME SLOT] start
     */
    private void updateTimeSlot(FrameLayout frameLayout, int angle, int dividerLineId, TimeSlot timeFilters, TextView timeTextView) {
        // A slot with no buses is forced off, styled as normal and made unclickable, so onClick
        // never reaches it. Calling setOnClickListener on the text again would make it clickable
        // again.
        if (timeFilters.getCount() <= 0) {
            timeFilters.setSelected(false);
            timeTextView.setBackgroundResource(R.drawable.bg_filter_departure_time_normal);
            addDividerLine(frameLayout, angle, dividerLineId);
            timeTextView.setClickable(false);
            CommonUtils2.tintCompoundDrawable(timeTextView, 1, R.color.text_disabled_gray);
        } else {
            removeDividerLine(frameLayout);
            timeTextView.setClickable(true);
        }
    }

    // Draws a rotated line across a time slot that has no buses
    private void addDividerLine(FrameLayout frameLyt, int rotationAngle, int divider_id) {

        int childCount = frameLyt.getChildCount();
        // Child 0 of each departure frame is the slot's own view, so a second child means the
        // divider is already drawn. This guard keeps repeated layout passes from stacking extra
        // lines.
        if (childCount > 1) {
            DebugLog.errorTagged(TAG, "child already added in container");
            return;
        }
        // Before the first layout pass the frame measures 0, and a line sized from that would be
        // invisible. Returning here leaves the job to the global layout listeners, which call back
        // once the frame has a real height.
        int containerHeight = frameLyt.getMeasuredHeight();
        if (containerHeight < 1) {
            DebugLog.errorTagged(TAG, "container height is not valid, height=" + containerHeight);
            return;
        }

        View dividerView = new View(context);
        dividerView.setId(divider_id);
        // The line runs 15 px longer than the frame is tall and is 2 dp thick, so after rotation
        // it crosses the slot edge to edge. For example, a 120 px frame gets a 135 px line.
        FrameLayout.LayoutParams lLayoutParams = new FrameLayout.LayoutParams(frameLyt.getHeight() + 15,
                CommonUtils2.dpToPx(context, 2));
        lLayoutParams.gravity = Gravity.CENTER;
        dividerView.setLayoutParams(lLayoutParams);
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.text_disabled_gray));
        dividerView.setRotation(rotationAngle);
        dividerView.setVisibility(View.VISIBLE);

        frameLyt.addView(dividerView);
    }
    private void removeDividerLine(FrameLayout frameLayout) {
        int childCount = frameLayout.getChildCount();
        if (childCount > 1) {
            // Removal goes by index, not by the id given to the divider, so any other view added
            // to these frames after child 0 would be removed instead.
            frameLayout.removeViewAt(1);
        }
    }
    /**
     * [TIME SLOT] end
     */

    /**
     * Binds views to the class variables and sets their listeners.
     */
    private void bindViews() {
        // safe Check the View
        if (rootView == null)
            return;

        // bind departure time slots
        morningFrame = rootView.findViewById(R.id.frame_departure_morning);
        noonFrame = rootView.findViewById(R.id.frame_departure_noon);
        eveningFrame = rootView.findViewById(R.id.frame_departure_evening);
        nightFrame = rootView.findViewById(R.id.frame_departure_night);

        morningText = rootView.findViewById(R.id.tv_morning);
        morningText.setOnClickListener(this);
        noonText = rootView.findViewById(R.id.tv_noon);
        noonText.setOnClickListener(this);
        eveningText = rootView.findViewById(R.id.tv_evening);
        eveningText.setOnClickListener(this);
        nightText = rootView.findViewById(R.id.tv_night);
        nightText.setOnClickListener(this);

        // [BEGIN] : [PREMIUM] and [m_TICKET] filter(s)
        premiumContainer = rootView.findViewById(R.id.rel_premium_inner_container);
        mTicketContainer = rootView.findViewById(R.id.rel_mticket_container);
        premiumOuterContainer = rootView.findViewById(R.id.lin_premium_outer_container);

        // [PREMIUM] filter check
        if (BundlePreferences.getInstance(context).isPremiumFilter()) {
            premiumContainer.setVisibility(View.VISIBLE);
        } else {
            premiumContainer.setVisibility(View.GONE);
        }

        // [mTICKET] filter check
        if (BundlePreferences.getInstance(context).isMticketFilter()) {
            mTicketContainer.setVisibility(View.VISIBLE);
        } else {
            mTicketContainer.setVisibility(View.GONE);
        }

        // [PREMIUM] & [mTICKET] final check
        if (BundlePreferences.getInstance(context).isMticketFilter() || BundlePreferences.getInstance(context).isPremiumFilter()) {
            premiumOuterContainer.setVisibility(View.VISIBLE);
        } else {
            premiumOuterContainer.setVisibility(View.GONE);
        }

        // Initialize Premium
        premiumSwitch = rootView.findViewById(R.id.switch_premium);
        mTicketSwitch = rootView.findViewById(R.id.switch_mticket);

        // [PREMIUM] switch change
        premiumSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                filterState.setPremium(isChecked);
                refreshFilterUi();
                // Switch changes are saved to filterState first, so the refresh and the bus count
                // reflect the new value.
                String labelName = "Premium Buses Only";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "bus filter premium bus check",
                        "Time & Type",
                        "filter_interactions"
                );
                // Tracking failures are only logged, so the filter change above is kept even if
                // dispatch throws.
                try {
                    // The map is shared by every handler. Clearing it stops keys from an earlier
                    // event, such as param1, from going out with this one.
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter premium bus check");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // [m_TICKET] switch change
        mTicketSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                filterState.setMTicketOnly(isChecked);
                refreshFilterUi();
                String labelName = "Buses with mTicket";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "bus filter bus with m ticket",
                        "Time & Type",
                        "filter_interactions"
                );
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter bus with m ticket");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });
        // [END] : [PREMIUM] and [m_TICKET] filter(s)


        // bind bus class and AC rows
        sleeperRow = rootView.findViewById(R.id.rel_sleeper);
        semiSleeperRow = rootView.findViewById(R.id.rel_Semi_sleeper);
        seaterRow = rootView.findViewById(R.id.rel_seater);
        nonAcRow = rootView.findViewById(R.id.rel_non_ac);
        acRow = rootView.findViewById(R.id.rel_ac);

        // bind Checkbox
        sleeperCheck = rootView.findViewById(R.id.chk_sleeper);
        semiSleeperCheck = rootView.findViewById(R.id.chk_semi_sleeper);
        seaterCheck = rootView.findViewById(R.id.chk_seater);
        acCheck = rootView.findViewById(R.id.chk_ac);
        nonAcCheck = rootView.findViewById(R.id.chk_non_ac);

        // bind label text Views
        sleeperText = rootView.findViewById(R.id.tv_sleeper);
        semiSleeperText = rootView.findViewById(R.id.tv_semi_sleeper);
        seaterText = rootView.findViewById(R.id.tv_seater);
        acText = rootView.findViewById(R.id.tv_ac);
        nonAcText = rootView.findViewById(R.id.tv_non_ac);

        // sleeper Rel Listener
        sleeperRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle status
                sleeperCheck.toggle();

                DebugLog.debugTagged(TAG, "HSC1: " + sleeperCheck.getText());
                // update information
                filterState.getSleeperFilter().setSelected(sleeperCheck.isChecked());

                // show changes
                refreshFilterUi();

                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Sleeper");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // semi sleeper Rel Listener
        semiSleeperRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle status
                semiSleeperCheck.toggle();

                // update information
                filterState.getSemiSleeperFilter().setSelected(semiSleeperCheck.isChecked());

                // show changes
                refreshFilterUi();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Semi Sleeper");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // seater Rel Listener
        seaterRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle status
                seaterCheck.toggle();

                // update information
                filterState.getSeaterFilter().setSelected(seaterCheck.isChecked());

                // show changes
                refreshFilterUi();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Seater");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        acRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle status
                acCheck.toggle();

                // update information
                filterState.getAcFilter().setSelected(acCheck.isChecked());

                // Only this row click publishes an event for AC. The acCheck listener does not
                // publish one, but it still runs here through toggle(). Non-AC and seater work the
                // same way; sleeper and semi-sleeper publish from their checkbox listeners.
                FilterManager.getInstance().setFilterUpdate(new FilterUpdate(0, 4, 0, filterState.getAcFilter().isSelected()));

                // show changes
                refreshFilterUi();

                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Air-Conditioned");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // non ac
        nonAcRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toggle status
                nonAcCheck.toggle();

                // update information
                filterState.getNonAcFilter().setSelected(nonAcCheck.isChecked());

                FilterManager.getInstance().setFilterUpdate(new FilterUpdate(0, 4, 1, filterState.getNonAcFilter().isSelected()));

                // show changes
                refreshFilterUi();
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Non Air-Conditioned");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // sleeper checkbox Listener
        sleeperCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                filterState.getSleeperFilter().setSelected(isChecked);
                // The filter state is updated before publishing, so the event carries the new
                // selection.
                FilterManager.getInstance().setFilterUpdate(new FilterUpdate(0, 3, 1, filterState.getSleeperFilter().isSelected()));
                refreshFilterUi();

                String labelName = "Sleeper";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "Sleeper checkbox clicked",
                        "Time & Type",
                        "filter_interactions"
                );

                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Sleeper");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        // sleeper Semi checkbox Listener
        semiSleeperCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filterState.getSemiSleeperFilter().setSelected(isChecked);
                FilterManager.getInstance().setFilterUpdate(new FilterUpdate(0, 3, 2, filterState.getSemiSleeperFilter().isSelected()));
                refreshFilterUi();
                String labelName = "Semi Sleeper";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "Semi Sleeper checkbox clicked",
                        "Time & Type",
                        "filter_interactions"
                );
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Semi Sleeper");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });

        // non AC
        nonAcCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                filterState.getNonAcFilter().setSelected(isChecked);
                refreshFilterUi();
                String labelName = "Non Air-Conditioned";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "Non Air-Conditioned checkbox clicked",
                        "Time & Type",
                        "filter_interactions"
                );
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Non Air-Conditioned");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        // seater checkbox Listener
        seaterCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filterState.getSeaterFilter().setSelected(isChecked);
                refreshFilterUi();
                String labelName = "Seater";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "Seater checkbox clicked",
                        "Time & Type",
                        "filter_interactions"
                );
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Seater");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        // ac checkbox
        acCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                filterState.getAcFilter().setSelected(isChecked);
                refreshFilterUi();
                String labelName = "Air-Conditioned";
                ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                        labelName,
                        "Air-Conditioned checkbox clicked",
                        "Time & Type",
                        "filter_interactions"
                );
                try {
                    analyticsParams.clear();
                    analyticsParams.put("prodcut_name", "Bus");
                    analyticsParams.put("activity_name", "Bus Filter page");
                    analyticsParams.put("method_name", "bus filter sort type");
                    analyticsParams.put("param1", "Air-Conditioned");
                    CommonSdkDispatcher.dispatchUserProperties(analyticsParams);
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        });


        // This only hides rows; nothing here shows them again. It runs once per view. The AC and
        // non-AC rows are never hidden, only disabled through their counts.
        hideEmptyRows();
    }

    private void hideEmptyRows() {

        if (filterState.getSleeperFilter().isHidden()) {
            sleeperRow.setVisibility(View.GONE);
        }
        if (filterState.getSemiSleeperFilter().isHidden()) {
            semiSleeperRow.setVisibility(View.GONE);
        }
        if (filterState.getSeaterFilter().isHidden()) {
            seaterRow.setVisibility(View.GONE);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // bindViews and addDividerLine read this context. onAttach runs before onCreateView, so it
        // is set by the time they use it.
        this.context = context;
    }

    /**
     * Handles clicks on the departure time slots.
     *
     * @param v clicked view
     */
    @Override
    public void onClick(View v) {
        // Time slot texts are the only views that register this fragment as their click listener.
        int id = v.getId();
        if (id == R.id.tv_morning) {

            // Each tap flips the slot's selection. More than one slot can be selected at once.
            filterState.getMorningSlot().setSelected(!filterState.getMorningSlot().isSelected());
            refreshFilterUi();
            String labelName = "Before 11 AM";
            ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                    labelName,
                    "Before 11 AM clicked",
                    "Time & Type",
                    "filter_interactions"
            );
        } else if (id == R.id.tv_noon) {
            filterState.getNoonSlot().setSelected(!filterState.getNoonSlot().isSelected());
            refreshFilterUi();
            String labelName = "11 AM- 5 PM";
            ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                    labelName,
                    "11 AM- 5 PM clicked",
                    "Time & Type",
                    "filter_interactions"
            );
        } else if (id == R.id.tv_evening) {
            filterState.getEveningSlot().setSelected(!filterState.getEveningSlot().isSelected());
            refreshFilterUi();
            String labelName = "5 PM- 9 PM";
            ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                    labelName,
                    "5 PM- 9 PM clicked",
                    "Time & Type",
                    "filter_interactions"
            );
        } else if (id == R.id.tv_night) {
            filterState.getNightSlot().setSelected(!filterState.getNightSlot().isSelected());
            refreshFilterUi();
            String labelName = "After 9 PM";
            ((FilterScreenActivity) requireActivity()).trackSearchFilterEvent(
                    labelName,
                    "After 9 PM clicked",
                    "Time & Type",
                    "filter_interactions"
            );
        }
    }


    /*******************************************************************************
     * GUI Update
     * Departure time slot styles
     ******************************************************************************/
    public void updateTimeSlotStyles() {

        // A selected slot skips updateTimeSlot here. Its divider and clickability only change
        // through the layout listeners or once it becomes deselected.
        if (filterState.getMorningSlot().isSelected()) {
            morningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));
            morningText.setBackgroundResource(R.drawable.bg_filter_departure_time_selected);
            morningText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_morning, 0, 0);
            CommonUtils2.tintCompoundDrawable(morningText, 1, R.color.red1);
        } else {
            morningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opac));
            morningText.setBackgroundResource(R.drawable.bg_filter_departure_time_normal);
            morningText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_morning, 0, 0);
            CommonUtils2.tintCompoundDrawable(morningText, 1, R.color.black_opac);

            updateTimeSlot(morningFrame, 55, 1001, filterState.getMorningSlot(), morningText);
        }

        if (filterState.getNoonSlot().isSelected()) {
            noonText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));
            noonText.setBackgroundResource(R.drawable.bg_filter_departure_time_selected);
            noonText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_noon, 0, 0);
            CommonUtils2.tintCompoundDrawable(noonText, 1, R.color.red1);
        } else {
            noonText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opac));
            noonText.setBackgroundResource(R.drawable.bg_filter_departure_time_normal);
            noonText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_noon, 0, 0);
            CommonUtils2.tintCompoundDrawable(noonText, 1, R.color.black_opac);

            updateTimeSlot(noonFrame, 55, 1002, filterState.getNoonSlot(), noonText);
        }

        if (filterState.getEveningSlot().isSelected()) {
            eveningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));
            eveningText.setBackgroundResource(R.drawable.bg_filter_departure_time_selected);
            eveningText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_evening, 0, 0);
            CommonUtils2.tintCompoundDrawable(eveningText, 1, R.color.red1);
        } else {
            eveningText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opac));
            eveningText.setBackgroundResource(R.drawable.bg_filter_departure_time_normal);
            eveningText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_evening, 0, 0);
            CommonUtils2.tintCompoundDrawable(eveningText, 1, R.color.black_opac);

            updateTimeSlot(eveningFrame, 55, 1003, filterState.getEveningSlot(), eveningText);
        }

        if (filterState.getNightSlot().isSelected()) {
            nightText.setTextColor(ContextCompat.getColor(getActivity(), R.color.red1));
            nightText.setBackgroundResource(R.drawable.bg_filter_departure_time_selected);
            nightText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_night, 0, 0);
            CommonUtils2.tintCompoundDrawable(nightText, 1, R.color.red1);
        } else {
            nightText.setTextColor(ContextCompat.getColor(getActivity(), R.color.black_opac));
            nightText.setBackgroundResource(R.drawable.bg_filter_departure_time_normal);
            nightText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_night, 0, 0);
            CommonUtils2.tintCompoundDrawable(nightText, 1, R.color.black_opac);

            updateTimeSlot(nightFrame, 55, 1004, filterState.getNightSlot(), nightText);
        }
    }

    public void refreshFilterUi() {

        // This marks the filter as changed on every call, including the first render from
        // onCreateView and refreshes where nothing was changed.
        FilterManager.getInstance().setFilterChanged(true);

        // A zero count disables the row and its checkbox, drops the count from the label and
        // forces the selection off. A kept selection would otherwise filter down to no buses. With
        // a count of 12 the label reads as the plain label followed by " (12)".
        if (filterState.getNonAcFilter().getCount() == 0) {
            nonAcText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
            nonAcText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_air_non_conditioned));
            nonAcRow.setEnabled(false);
            nonAcCheck.setEnabled(false);
            filterState.getNonAcFilter().setSelected(false);
        } else {

            nonAcCheck.setEnabled(true);
            nonAcRow.setEnabled(true);
            nonAcText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            nonAcText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_air_non_conditioned) + " (" + filterState.getNonAcFilter().getCount() + ")");
        }

        if (filterState.getAcFilter().getCount() == 0) {
            acCheck.setEnabled(false);
            acRow.setEnabled(false);
            acText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
            acText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_air_conditioned));
            filterState.getAcFilter().setSelected(false);
        } else {
            acCheck.setEnabled(true);
            acRow.setEnabled(true);
            acText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            acText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_air_conditioned) + " (" + filterState.getAcFilter().getCount() + ")");
        }

        if (filterState.getSleeperFilter().getCount() == 0) {
            sleeperText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_sleeper));
            sleeperText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
            sleeperRow.setEnabled(false);
            sleeperCheck.setEnabled(false);
            filterState.getSleeperFilter().setSelected(false);
        } else {

            sleeperText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_sleeper) + " (" + filterState.getSleeperFilter().getCount() + ")");
            sleeperText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            sleeperRow.setEnabled(true);
            sleeperCheck.setEnabled(true);
        }

        if (filterState.getSemiSleeperFilter().getCount() == 0) {
            semiSleeperText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_semi_sleeper));
            semiSleeperText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
            semiSleeperRow.setEnabled(false);
            semiSleeperCheck.setEnabled(false);
            filterState.getSemiSleeperFilter().setSelected(false);
        } else {
            semiSleeperText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_semi_sleeper) + " (" + filterState.getSemiSleeperFilter().getCount() + ")");
            semiSleeperText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            semiSleeperRow.setEnabled(true);
            semiSleeperCheck.setEnabled(true);
        }

        if (filterState.getSeaterFilter().getCount() == 0) {
            seaterText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_seater));
            seaterText.setTextColor(ContextCompat.getColor(getContext(), R.color.label1));
            seaterRow.setEnabled(false);
            seaterCheck.setEnabled(false);
            filterState.getSeaterFilter().setSelected(false);
        } else {
            seaterText.setText(getActivity().getApplicationContext().getResources().getString(R.string.lb_seater) + " (" + filterState.getSeaterFilter().getCount() + ")");
            seaterText.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            seaterRow.setEnabled(true);
            seaterCheck.setEnabled(true);
        }


        if (filterState.getAmenities().getItems().size() == 0) {
            rootView.findViewById(R.id.lin_amenity_outer_container).setVisibility(View.INVISIBLE);
        } else {
            rootView.findViewById(R.id.lin_amenity_outer_container).setVisibility(View.GONE);
        }

        // setChecked only notifies listeners when the value actually changes. Because these lines
        // copy values out of filterState, the listeners stay silent unless the state above was
        // just forced off. In that case each one runs once more and triggers one nested refresh.
        premiumSwitch.setChecked(filterState.isPremium());
        mTicketSwitch.setChecked(filterState.isMTicketOnly());

        acCheck.setChecked(filterState.getAcFilter().isSelected());
        nonAcCheck.setChecked(filterState.getNonAcFilter().isSelected());

        sleeperCheck.setChecked(filterState.getSleeperFilter().isSelected());
        semiSleeperCheck.setChecked(filterState.getSemiSleeperFilter().isSelected());
        seaterCheck.setChecked(filterState.getSeaterFilter().isSelected());

        // This assumes amenityViews and the amenity list have the same size and order, as built in
        // addAmenityViews.
        for (int i = 0; i < amenityViews.size(); i++) {
            // A zero-count amenity is deselected, shown without its count and disabled. The
            // enabled branch leaves the checkbox's checked state as it is.
            if (filterState.getAmenities().getItems().get(i).getCount() == 0) {
                ((TextView) amenityViews.get(i).findViewById(R.id.tv_amenity)).setText(
                        filterState.getAmenities().getItems().get(i).getName());
                CheckBox routeCheck = amenityViews.get(i).findViewById(R.id.chk_amenity);
                filterState.getAmenities().getItems().get(i).setSelected(false);
                routeCheck.setChecked(filterState.getAmenities().getItems().get(i).isSelected());
                ((TextView) amenityViews.get(i).findViewById(R.id.tv_amenity)).setTextColor(
                        ContextCompat.getColor(getContext(), R.color.label_floating_opac));
                amenityViews.get(i).setEnabled(false);
                routeCheck.setEnabled(false);
            } else {
                ((TextView) amenityViews.get(i).findViewById(R.id.tv_amenity)).setText(
                        filterState.getAmenities().getItems().get(i).getName() + " (" + filterState.getAmenities().getItems().get(i).getCount() + ")");
                CheckBox routeCheck = amenityViews.get(i).findViewById(R.id.chk_amenity);
                ((TextView) amenityViews.get(i).findViewById(R.id.tv_amenity)).setTextColor(ContextCompat.getColor(getContext(), R.color.black_opac));
                amenityViews.get(i).setEnabled(true);
                routeCheck.setEnabled(true);
            }
        }


        // Time slot styling runs after the type filters so it works from this refresh's state.
        updateTimeSlotStyles();

        ((FilterScreenActivity) getActivity()).showBusCount(FilterManager.getInstance().getFilteredBusCount());

        ((FilterScreenActivity) getActivity()).updateFilterIndicators();
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugLog.errorTagged(TAG, "onResume invoked !");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same listener objects that were registered must be removed, or the observers keep
        // calling into this fragment after its view is gone.
        unregisterLayoutListeners();
    }
}
