/*
 * Shows a dimmed filter sheet of seven booking-type toggles, seeded from a LinkedHashSet of type
 * strings passed in the launching intent under "linked_hash_set_data". initViews binds the views,
 * routes the toggles and footer controls to onClick, and paints each toggle from the incoming set
 * through updateFilterState. A toggle click flips its layout's selected state, adds or removes its
 * type string in selectedFilters, and restyles the icon. Apply or reset hands the set back in a
 * RESULT_OK intent under the same key. After the root layout first lays out, animateRevealShow
 * dims the background.
 */
package com.zalritro.base.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cimi.com.easeinterpolator.EaseElasticOutInterpolator;

import com.zalritro.base.R;

import java.util.LinkedHashSet;

/**
 * Each filter layout's selected state and the presence of its type string in selectedFilters move
 * together; onClick decides which way a toggle flips from the layout state, not from the set.
 */
public class MyBookingsFilteredActivity extends AppCompatActivity implements View.OnClickListener{
    private LinearLayout bookingFilterLayout , mainLayout ;
    private LinearLayout flightFilterLayout;
    private LinearLayout hotelFilterLayout;
    private LinearLayout cabsFilterLayout;
    private LinearLayout busesFilterLayout;
    private LinearLayout trainFilterLayout;
    private LinearLayout activitiesFilterLayout;
    private LinearLayout monumentsFilterLayout ;
    private TextView applyText;
    private TextView resetText;
    private ImageView cancelImage;
    private  RelativeLayout mainRelativeLayout;;
    private ImageView flightImage;
    private ImageView hotelImage;
    private ImageView busesImage;
    private ImageView trainImage;
    private ImageView cabsImage;
    private ImageView activitiesImage;
    private ImageView monumentsImage;

    private int maxSize = 100 ;
    /**
     * These seven strings are the only values this screen adds to or removes from selectedFilters.
     * They are matched with contains, so they must equal the entries the caller puts in the
     * incoming set.
     */
    public static String TRAIN_TYPE = "train";
    public static String CAR_TYPE = "car";
    public static String ACTIVITIES_TYPE = "activities";
    public static String MONUMENT_TYPE = "monument";
    public static String FLIGHT_TYPE = "flight";
    public static String HOTEL_TYPE = "hotel";
    public static String BUS_TYPE = "bus";
    /**
     * Insertion-ordered and free of duplicates, so re-adding a type already present leaves order
     * and size unchanged. It is the object read from the intent extras, changed in place and then
     * put into the result intent.
     */
    private LinkedHashSet<String> selectedFilters ;
    /**
     * Holds one color resource id; index 0 is the accent used as the icon background tint of
     * selected toggles.
     */
    private int[] accentColors = new int[]{R.color.yatra_accent_color};

    /**
     * Binds views, makes this activity the click listener for the seven toggles, apply, reset and
     * cancel, then restores toggle states from the intent. It must run after setContentView,
     * because every lookup reads the inflated layout.
     */
    private void initViews(){
        mainLayout = findViewById(R.id.main_layout) ;
        flightFilterLayout = findViewById(R.id.layout_flight_filter);
        hotelFilterLayout = findViewById(R.id.layout_hotel_filter);
        cabsFilterLayout = findViewById(R.id.layout_cabs_filter);
        busesFilterLayout = findViewById(R.id.layout_buses_filter);
        trainFilterLayout = findViewById(R.id.layout_train_filter);
        activitiesFilterLayout = findViewById(R.id.layout_activities_filter);
        monumentsFilterLayout = findViewById(R.id.layout_monuments_filter);
        applyText = findViewById(R.id.txt_apply);
        resetText = findViewById(R.id.txt_reset);
        mainRelativeLayout = findViewById(R.id.main_relative_layout);

        // Each icon is looked up inside its own filter layout, so its id only has to be unique
        // within that toggle.
        flightImage = flightFilterLayout.findViewById(R.id.image_view_flight);
        hotelImage = hotelFilterLayout.findViewById(R.id.image_view_hotel);
        busesImage = busesFilterLayout.findViewById(R.id.image_view_buses);
        trainImage = trainFilterLayout.findViewById(R.id.image_view_train);
        cabsImage = cabsFilterLayout.findViewById(R.id.image_view_cabs);
        activitiesImage = activitiesFilterLayout.findViewById(R.id.image_view_activities);
        monumentsImage = monumentsFilterLayout.findViewById(R.id.image_view_monuments);

        cancelImage = findViewById(R.id.image_view_cancel);
        bookingFilterLayout = findViewById(R.id.layout_booking_filter_options);

        flightFilterLayout.setOnClickListener(this);
        hotelFilterLayout.setOnClickListener(this);
        cabsFilterLayout.setOnClickListener(this);
        busesFilterLayout.setOnClickListener(this);
        trainFilterLayout.setOnClickListener(this);
        activitiesFilterLayout.setOnClickListener(this);
        monumentsFilterLayout.setOnClickListener(this);
        resetText.setOnClickListener(this);
        applyText.setOnClickListener(this);
        cancelImage.setOnClickListener(this);

        // Only attaches the listener here; the dimming happens later, on mainLayout's first layout
        // pass.
        observeLayout(mainLayout);
        applyRippleBackgrounds();

        // The extras must hold a LinkedHashSet under this key. A missing key gives null and the
        // first contains call below throws NullPointerException, and a value of another type fails
        // the cast with ClassCastException.
        Bundle bundle = getIntent().getExtras() ;
        selectedFilters = (LinkedHashSet<String>)bundle.get("linked_hash_set_data");


        // selectedFilters must be assigned before these calls, because updateFilterState reads it
        // to set the footer. Example: an incoming set {"hotel", "bus"} marks the hotel and buses
        // toggles selected, animates both icons and shows reset.
        updateFilterState(selectedFilters.contains(FLIGHT_TYPE),flightFilterLayout,flightImage);
        updateFilterState(selectedFilters.contains(HOTEL_TYPE),hotelFilterLayout,hotelImage);
        updateFilterState(selectedFilters.contains(BUS_TYPE),busesFilterLayout,busesImage);
        updateFilterState(selectedFilters.contains(TRAIN_TYPE),trainFilterLayout,trainImage);
        updateFilterState(selectedFilters.contains(CAR_TYPE),cabsFilterLayout,cabsImage);
        updateFilterState(selectedFilters.contains(ACTIVITIES_TYPE),activitiesFilterLayout,activitiesImage);
        updateFilterState(selectedFilters.contains(MONUMENT_TYPE),monumentsFilterLayout,monumentsImage);

    }
    
    /**
     * Grows the icon from half size to full size on both axes over 1400 ms, pivoting on its
     * top-left corner (RELATIVE_TO_SELF 0, 0); the elastic ease-out interpolator makes it
     * overshoot and then settle.
     */
    private void animateSelection(ImageView image){
        ScaleAnimation scale = new ScaleAnimation(0.5f, 1,0.5f, 1,Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        scale.setDuration(1400);
        // Keeps the final 1.0 scale once the animation ends instead of snapping back to the
        // starting transform.
        scale.setFillAfter(true);
        scale.setInterpolator(new EaseElasticOutInterpolator(1400));
        image.startAnimation(scale);
    }

    /**
     * Gives the cancel icon, the seven toggles and both footer texts the theme's borderless ripple
     * background.
     */
    private void applyRippleBackgrounds() {
        TypedValue outValue = new TypedValue();
        // Passing true resolves references, so resourceId holds a drawable id. It is 0 when the
        // attribute does not resolve to a resource, and then every background is left unchanged.
        getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
        int backgroundResource = outValue.resourceId;
        if (backgroundResource != 0) {
            cancelImage.setBackgroundResource(backgroundResource);
            flightFilterLayout.setBackgroundResource(outValue.resourceId);
            hotelFilterLayout.setBackgroundResource(outValue.resourceId);
            cabsFilterLayout.setBackgroundResource(outValue.resourceId);
            busesFilterLayout.setBackgroundResource(outValue.resourceId);
            trainFilterLayout.setBackgroundResource(outValue.resourceId);
            activitiesFilterLayout.setBackgroundResource(outValue.resourceId);
            monumentsFilterLayout.setBackgroundResource(outValue.resourceId);
            applyText.setBackgroundResource(outValue.resourceId);
            resetText.setBackgroundResource(outValue.resourceId);
        }
    }

    /**
     * Called once from the layout listener, after viewRoot has real dimensions; getHeight returns
     * 0 before the first layout.
     */
    public void animateRevealShow(final View viewRoot) {
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            final int mBottom = viewRoot.getHeight();

            // reveal geometry is computed but only the dimmed background is applied
            int finalRadius = Math.round(metrics.xdpi / 160 * 50);
            // On a 320 xdpi display, metrics.xdpi / 160 * 50 is 100, so a root 400 px tall gives a
            // start radius of 300 and cy of 200.
            int startRadius = Math.round(mBottom - metrics.xdpi / 160 * 50);
            final int cy = mBottom / 2;

        // Alpha 0x33 over black is roughly a 20 percent black scrim. It shows through to the
        // screen below because onCreate made the window background transparent.
        mainRelativeLayout.setBackgroundColor(Color.parseColor("#33000000"));
}
    /**
     * Styles one toggle and its icon to match isSelected, then refreshes the footer from the whole
     * set, so the seven calls can run in any order. Selecting also replays the grow animation.
     */
    public void  updateFilterState(boolean isSelected , LinearLayout filterOption , ImageView imageView){
        if(isSelected){
            imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
            imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
            filterOption.setSelected(true);
            animateSelection(imageView);
        }else {
            // The tint is cleared before the unselected shape is set, so the accent tint from an
            // earlier selection does not color the new background.
            imageView.setBackgroundTintList(null);
            imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
            imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
            filterOption.setSelected(false);

        }
        // Reset shows and the apply text turns accent-colored when at least one of the seven known
        // types is in the set; other strings in the set do not count here.
        if(selectedFilters.contains(FLIGHT_TYPE) || selectedFilters.contains(HOTEL_TYPE) || selectedFilters.contains(MyBookingsFilteredActivity.BUS_TYPE) || selectedFilters.contains(MyBookingsFilteredActivity.TRAIN_TYPE) || selectedFilters.contains(MyBookingsFilteredActivity.CAR_TYPE) || selectedFilters.contains(ACTIVITIES_TYPE) || selectedFilters.contains(MONUMENT_TYPE)){
            resetText.setVisibility(View.VISIBLE);
            applyText.setTextColor(ContextCompat.getColor(this,R.color.yatra_accent_color));
        }else{
            resetText.setVisibility(View.GONE);
            applyText.setTextColor(ContextCompat.getColor(this,R.color.text_black));
        }
    }
    /**
     * Toggles a filter, or closes the screen for apply, reset and cancel; after any branch the
     * footer is refreshed from the set size.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.layout_flight_filter){
            ImageView imageView = flightFilterLayout.findViewById(R.id.image_view_flight);
            // The layout's selected flag, not the set, decides the direction. An unselected toggle
            // turns on (white icon on accent, type added, animation), and a selected one turns off
            // (default shape, black icon, type removed). The other six toggles below follow the
            // same pattern.
            if(!flightFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(FLIGHT_TYPE);
                flightFilterLayout.setSelected(true);
                animateSelection(imageView);


            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(FLIGHT_TYPE);
                flightFilterLayout.setSelected(false);
            }
        }  else     if(v.getId() == R.id.layout_hotel_filter){
            ImageView imageView = hotelFilterLayout.findViewById(R.id.image_view_hotel);
            if(!hotelFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(HOTEL_TYPE);
                hotelFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(HOTEL_TYPE);
                hotelFilterLayout.setSelected(false);
            }
        }else     if(v.getId() == R.id.layout_buses_filter){
            ImageView imageView = busesFilterLayout.findViewById(R.id.image_view_buses);
            if(!busesFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(BUS_TYPE);
                busesFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(BUS_TYPE);
                busesFilterLayout.setSelected(false);
            }
        }else if(v.getId() == R.id.layout_train_filter){
            ImageView imageView = trainFilterLayout.findViewById(R.id.image_view_train);
            if(!trainFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(TRAIN_TYPE);
                trainFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(TRAIN_TYPE);
                trainFilterLayout.setSelected(false);
            }
        }else if(v.getId() == R.id.layout_cabs_filter){
            ImageView imageView = cabsFilterLayout.findViewById(R.id.image_view_cabs);
            if(!cabsFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(CAR_TYPE);
                cabsFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(CAR_TYPE);
                cabsFilterLayout.setSelected(false);
            }
        }else if(v.getId() == R.id.layout_activities_filter){
            ImageView imageView = activitiesFilterLayout.findViewById(R.id.image_view_activities);
            if(!activitiesFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(ACTIVITIES_TYPE);
                activitiesFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(ACTIVITIES_TYPE);
                activitiesFilterLayout.setSelected(false);
            }
        }else if(v.getId() == R.id.layout_monuments_filter){
            ImageView imageView = monumentsFilterLayout.findViewById(R.id.image_view_monuments);
            if(!monumentsFilterLayout.isSelected()){
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.white_color));
                imageView.setBackgroundTintList(ContextCompat.getColorStateList(this,accentColors[0]));
                selectedFilters.add(MONUMENT_TYPE);
                monumentsFilterLayout.setSelected(true);
                animateSelection(imageView);

            }else {
                imageView.setBackgroundTintList(null);
                imageView.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_my_booking_filter_back));
                imageView.setColorFilter(   ContextCompat.getColor(this,R.color.text_black));
                selectedFilters.remove(MONUMENT_TYPE);
                monumentsFilterLayout.setSelected(false);
            }
        }else if(v.getId() == R.id.txt_apply){
            Intent intent = new Intent();
            intent.putExtra("linked_hash_set_data",selectedFilters);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if(v.getId() == R.id.txt_reset){
            // Reset also returns RESULT_OK, with the set cleared first, so the caller receives an
            // empty set rather than a cancellation.
            Intent intent = new Intent();
            selectedFilters.clear();
            intent.putExtra("linked_hash_set_data",selectedFilters);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }else if(v.getId() == R.id.image_view_cancel){
            finish();
        }
        // Unlike updateFilterState, this counts every entry, so an unknown string in the incoming
        // set also keeps reset visible. Example: turning off the only selected type leaves size 0,
        // which hides reset and turns the apply text black.
        if(selectedFilters.size() > 0){
            resetText.setVisibility(View.VISIBLE);
            applyText.setTextColor(ContextCompat.getColor(this,R.color.yatra_accent_color));
        }else{
            resetText.setVisibility(View.GONE);
            applyText.setTextColor(ContextCompat.getColor(this,R.color.text_black));
        }
    }
    /**
     * The transparent window background lets the translucent scrim from animateRevealShow show the
     * previous screen through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_bookings_filtered_xml);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window w = getWindow();
        // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, so both flags change first.
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.setStatusBarColor(ContextCompat.getColor(this,R.color.colorPrimaryDark));

        // Runs last, so the views exist and the window is set up before listeners and filter
        // states are applied.
        initViews();
    }

    /**
     * Registers a one-shot layout listener on the given layout.
     */
    private void observeLayout(final LinearLayout layout) {
        layout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The listener removes itself first, so later layout passes do not run
                // animateRevealShow again.
                v.removeOnLayoutChangeListener(this);
                animateRevealShow(layout);
            }
        });
    }
}
