/*
 * Displays a hotel's overall review rating, its per-category sub-ratings and individual user
 * reviews. onCreate loads the layout and reads the sub-rating list from shared preferences, plus
 * the review details and hotel name from intent extras. It then runs initialiseData for the
 * toolbar and populateReviews for the content. Ratings arrive as strings: parseRating turns them
 * into floats with a fallback for the bars and labels, and removeDecimalZero trims a trailing ".0"
 * for display. Sections with nothing to show are hidden.
 */
package com.zalritro.hotels.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.domains.HotelReviewDetails;
import com.zalritro.hotels.domains.HotelSubRating;
import com.zalritro.hotels.domains.ReviewDetails;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import java.util.List;

public class HotelTripAdvisorUserReviewsActivity extends HotelsBaseActivity{

    private HotelReviewDetails reviewDetails;
    private List<HotelSubRating> subRatings;
    private String hotelName;

    /**
     * Splits on a literal dot and drops the fraction only when it is exactly "0". "4.0" becomes
     * "4", while "4.5", "4.00" and "4" are returned unchanged.
     */
    private String removeDecimalZero(String rating) {
        String[] temp = rating.split("\\.");
        if (temp.length > 1 && "0".equalsIgnoreCase(temp[1])) {
            return temp[0];
        }
        return rating;
    }

    /**
     * The subheader shows the hotel name from the intent, which stays null when that extra is
     * missing.
     */
    public void initialiseData() {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        AppCommonUtils.setToolbarHeaderTextAlignment(this);
        AppCommonUtils.setToolbarHeaderText(this, "Reviews");
        AppCommonUtils.setToolbarSubHeaderText(this, hotelName);
        showOrHideRightDrawer(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hotel_trip_advisor_user_review_activity, false);
        // subRatings stays null when nothing is stored, and populateReviews then hides the
        // sub-rating section.
        if( HotelSharedPreferenceUtils.getHotelSubRatingList(this)!=null) {
            subRatings = HotelSharedPreferenceUtils.getHotelSubRatingList(this);
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("hotelReviewDetails")
                !=null) {
            reviewDetails = getIntent().getExtras().getParcelable("hotelReviewDetails");
        }

        if (getIntent().getExtras() != null && getIntent().getExtras().getString("hotelName")
                !=null) {
            hotelName = getIntent().getExtras().getString("hotelName");
        }

        // Both steps run after setContentView because populateReviews looks up views in the
        // inflated layout; initialiseData only touches the toolbar.
        initialiseData();

        populateReviews();
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    protected boolean shouldShowErrorView() {
        return false;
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

    /**
     * Each threshold is an inclusive lower bound: 4.5 gives the excellent text, 3.0 very good, 1.2
     * poor, and anything below 1, including the 0 fallback for an unparseable rating, gives
     * terrible.
     */
    public String getRatingLabel(float rating) {
        if (rating >= 4) {
            return getString(R.string.new_hotel_detail_trip_advisor_Excellent_rating_txt);
        } else if (rating >= 3) {
            return getString(R.string.new_hotel_detail_trip_advisor_very_good_rating_txt);
        } else if (rating >= 2) {
            return getString(R.string.new_hotel_detail_trip_advisor_average_rating_txt);
        } else if (rating >= 1) {
            return getString(R.string.new_hotel_detail_trip_advisor_poor_rating_txt);
        } else {
            return getString(R.string.new_hotel_detail_trip_advisor_terrible_rating_txt);
        }
    }

    public void populateReviews() {
        if (reviewDetails != null) {

            // A null or empty overall rating shows a bare "0" without "/5". In that case the bar
            // and label fall back to 0 through parseRating.
            if (reviewDetails.getReviewRating() != null && !reviewDetails.getReviewRating().isEmpty()) {
                TextView txt_reviews_number_out_of_five = (TextView) findViewById(R.id.txt_reviews_number_out_of_five);
                txt_reviews_number_out_of_five.setText(removeDecimalZero(reviewDetails.getReviewRating()) + "/5");
            } else {
                TextView txt_reviews_number_out_of_five = (TextView) findViewById(R.id.txt_reviews_number_out_of_five);
                txt_reviews_number_out_of_five.setText("0");
            }

            TextView trip_advisory_no_of_reviews = (TextView) findViewById(R.id.txt_trip_advisor_no_of_reviews);
            trip_advisory_no_of_reviews.setText(reviewDetails.getTotalUserReviews() + " Reviews");

            RatingBar trip_advisory_rating_bar = (RatingBar) findViewById(R.id.hotel_tripadvisor_rating_bar);
            trip_advisory_rating_bar.setRating(parseRating(reviewDetails.getReviewRating(), 0));

            TextView txt_trip_advisor_total_review = (TextView) findViewById(R.id.txt_trip_advisor_total_review);
            txt_trip_advisor_total_review.setText(getRatingLabel(parseRating(reviewDetails.getReviewRating(), 0)));
        }
        // One row is inflated per sub-rating, filled with its bar, localized name and trimmed
        // "value/5" text, and appended in list order. With no sub-ratings the whole section is
        // hidden.
        if (subRatings != null && subRatings.size() > 0) {
            //find layout where to inflate items
            LinearLayout layout_trip_advisor_localized = (LinearLayout) findViewById(R.id.layout_trip_advisor_localized);
            //inflate each item
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int single_item = 0; single_item < subRatings.size(); ++single_item) {
                View item = inflater.inflate(R.layout.row_trip_advisor_sub_rating, null);
                HotelSubRating hotelSubRating = subRatings.get(single_item);

                RatingBar hotel_trip_advisory_rating_bar_localized = (RatingBar) item.findViewById(R.id.hotel_tripadvisor_rating_bar);
                TextView txt_trip_advisor_localized_name = (TextView) item.findViewById(R.id.txt_trip_advisor_localized_name);
                TextView hotel_tripadvisor_rating_txt = (TextView) item.findViewById(R.id.hotel_tripadvisor_rating_txt);

                hotel_trip_advisory_rating_bar_localized.setRating(parseRating(hotelSubRating.getValue(), 0));
                txt_trip_advisor_localized_name.setText(hotelSubRating.getLocalizedName());
                hotel_tripadvisor_rating_txt.setText(removeDecimalZero(hotelSubRating.getValue()) +"/5");

                layout_trip_advisor_localized.addView(item);
            }
        } else {
            findViewById(R.id.layout_trip_advisor_localized_main).setVisibility(View.GONE);
        }

        // The reviews section is hidden when there are no review details or the list is empty.
        // Each review's numeric rating is printed and trimmed, so a value printing as 5.0 shows as
        // "5/5".
        if (reviewDetails != null && reviewDetails.getReviews().size() > 0) {
            //find layout where to inflate items
            LinearLayout layout_trip_advisor_reviews = (LinearLayout) findViewById(R.id.layout_trip_advisor_reviews);
            //inflate each item
            LayoutInflater inflater = LayoutInflater.from(this);
            for (int single_item = 0; single_item < reviewDetails.getReviews().size(); ++single_item) {
                View item = inflater.inflate(R.layout.row_trip_advisor_user_reviews, null);
                ReviewDetails review = reviewDetails.getReviews().get(single_item);

                TextView txt_trip_advisor_user_review_title = (TextView) item.findViewById(R.id.txt_trip_advisor_user_review_title);
                TextView txt_trip_advisor_user_review_by_and_date = (TextView) item.findViewById(R.id.txt_trip_advisor_user_review_by_and_date);
                TextView txt_trip_advisor_user_review_desc = (TextView) item.findViewById(R.id.txt_trip_advisor_user_review_desc);

                TextView txt_rating_number_out_of_five = (TextView) item.findViewById(R.id.txt_rating_number_out_of_five);
                txt_rating_number_out_of_five.setText(removeDecimalZero(String.valueOf(review.getRating())) +"/5");
                txt_trip_advisor_user_review_title.setText(review.getReviewedBy());
                txt_trip_advisor_user_review_by_and_date.setText(review.getReviewDateTime());
                txt_trip_advisor_user_review_desc.setText(review.getDescription());
                layout_trip_advisor_reviews.addView(item);
            }
        } else {
            findViewById(R.id.layout_trip_advisor_reviews_main).setVisibility(View.GONE);
        }
    }

    /**
     * Returns defValue for a null or unparseable string and the parsed float otherwise, so "4.5"
     * gives 4.5 and "abc" gives 0.
     */
    private float parseRating(String originalRating, float defValue) {
        try {
            if (originalRating == null) {
                return defValue;
            }
            return Float.parseFloat(originalRating);
        } catch (Exception e) {
            return defValue;
        }
    }
}
