/*
 * Shows a host's profile from a HotelHostInfo passed in the launching intent under "hostProfile".
 * onCreate reads that extra and calls bindProfile. Only when the extra was present, bindProfile
 * fills the action bar with the name and hosting details. It then fills the photo, verification
 * count, introduction, languages and hobbies, then one row per verification, then the host's
 * listings through the hotel search results adapter. Sections with no data are hidden. Every
 * populate method reads the single hostInfo field without a null check, so bindProfile's guard is
 * what keeps them from running on a missing profile.
 */
package com.zalritro.hotels.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalritro.appcommons.domains.HotelBookingRequestObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.adapters.HotelSearchResultsAdapter;
import com.zalritro.hotels.domains.HotelHostInfo;
import com.zalritro.hotels.domains.HotelHostProfileVerification;
import com.zalritro.hotels.utils.HotelSharedPreferenceUtils;

import app.logging.DebugLog;

public class HotelHostProfileActivity extends HotelsBaseActivity {
    /**
     * Stays null when the intent has no "hostProfile" extra; set once in onCreate and only read
     * afterwards.
     */
    private HotelHostInfo hostInfo;

    /**
     * Any failure, such as a missing action bar or custom view, is caught and only its message is
     * logged, so the screen still opens without a title.
     */
    private void setHeaderText(String text) {
        try {
            TextView textView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.app_header_textview);
            textView.setText(text);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    private void setSubHeaderText(String text) {
        try {
            View customView = getSupportActionBar().getCustomView();
            int subHeaderId = R.id.app_subheader_textview;
            // The sub-header has to be shown as well as given text.
            customView.findViewById(subHeaderId).setVisibility(View.VISIBLE);
            ((TextView) getSupportActionBar().getCustomView().findViewById(subHeaderId)).setText(text);
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
    }

    /**
     * Builds one inflated row per verification into layout_verification, in list order. A null or
     * empty list hides the whole verification block instead. Rows are added, never cleared, so
     * calling this twice would show each verification twice.
     */
    public void populateVerifications() {
        if (this.hostInfo.getVarificationsArrayList() == null || this.hostInfo.getVarificationsArrayList().size() <= 0) {
            findViewById(R.id.layout_host_verification).setVisibility(View.GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_verification);
        for (int i = 0; i < this.hostInfo.getVarificationsArrayList().size(); i++) {
            View row = inflater.inflate(R.layout.row_host_profile_verification, null);
            ImageView imageView = (ImageView) row.findViewById(R.id.image_verification);
            TextView textView = (TextView) row.findViewById(R.id.txt_verification_name);
            HotelHostProfileVerification hotelHostProfileVerification = this.hostInfo.getVarificationsArrayList().get(i);
            // Icon choice ignores case, so "EMAIL" gets the mail icon. Any value other than phone,
            // email or identity falls through to the address icon.
            if (hotelHostProfileVerification.getValue().equalsIgnoreCase("phone")) {
                imageView.setImageResource(R.drawable.ic_host_phone_verification_icon);
            } else if (hotelHostProfileVerification.getValue().equalsIgnoreCase("email")) {
                imageView.setImageResource(R.drawable.ic_host_mail_verification_icon);
            } else if (hotelHostProfileVerification.getValue().equalsIgnoreCase("identity")) {
                imageView.setImageResource(R.drawable.ic_host_profile_verification_icon);
            } else {
                imageView.setImageResource(R.drawable.ic_host_address_verification_icon);
            }
            textView.setText(hotelHostProfileVerification.getText());
            linearLayout.addView(row);
        }
    }

    @Override
    protected void onActivityResume() {
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hotel_host_profile);
        // Reading the extra only when both the intent and the parcel exist leaves hostInfo null
        // otherwise. bindProfile then skips every populate step.
        if (!(getIntent() == null || getIntent().getParcelableExtra("hostProfile") == null)) {
            this.hostInfo = (HotelHostInfo) getIntent().getParcelableExtra("hostProfile");
        }
        // Called unconditionally, so the scroll reset below still runs even when there is no
        // profile to show.
        bindProfile();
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
    protected boolean shouldShowErrorView() {
        return false;
    }

    /**
     * Must run after a non-null hostInfo is set, because it reads the name, gender and hosting
     * date directly.
     */
    public void setupActionBar() {
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setCustomView(R.layout.toolbar_custom_header_sub_header_view);
        setHeaderText(this.hostInfo.getName());
        // A null or empty gender gives "Hosting since 2015"; a gender of "Female" gives "Female,
        // hosting since 2015".
        if (this.hostInfo.getGender() == null || this.hostInfo.getGender().isEmpty()) {
            setSubHeaderText("Hosting since " + this.hostInfo.getHostingFrom());
        } else {
            setSubHeaderText(this.hostInfo.getGender() + ", hosting since " + this.hostInfo.getHostingFrom());
        }
        showOrHideRightDrawer(false);
    }

    /**
     * Hides the listings block when there are no listings. Otherwise it reads the saved booking
     * request, which must be non-null here, to decide the banner flag, and reads the hotel-tonight
     * flag from hotel preferences for the adapter.
     */
    public void populateListings() {
        if (this.hostInfo.getListingsArrayList() == null || this.hostInfo.getListingsArrayList().size() <= 0) {
            findViewById(R.id.layout_host_listing).setVisibility(View.GONE);
            return;
        }
        HotelBookingRequestObject hotelBookingRequest = SharedPreferenceUtils.getHotelBookingRequest(this);
        // hideDynamicBanner ends up false when there is no location info or the country code is "IN" (any case),
        // and true otherwise. It is passed to the adapter as is.
        boolean hideDynamicBanner = true;
        if (hotelBookingRequest.getLocationInfo() != null) {
            if ("IN".equalsIgnoreCase(hotelBookingRequest.getLocationInfo().getCountryCode())) {
                hideDynamicBanner = false;
            }
        } else {
            hideDynamicBanner = false;
        }
        boolean isHotelTonight = HotelSharedPreferenceUtils.getIsHotelTonight(this);
        ListView listView = (ListView) findViewById(R.id.list_view);
        listView.setAdapter(new HotelSearchResultsAdapter(this, android.R.id.text1, this.hostInfo.getListingsArrayList(), null, isHotelTonight, hideDynamicBanner, "", "", false, null, null, null));
        // Runs after setAdapter so the helper is given the list with its rows already available.
        CommonUtils.setListViewHeight(listView);
    }

    public void bindProfile() {
        // The populate steps run in this order, and all of them need hostInfo, so this single
        // check guards them.
        if (this.hostInfo != null) {
            setupActionBar();
            populateHostDetails();
            populateVerifications();
            populateListings();
        }
        final ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Posting the scroll defers it to a later turn of the main thread, after the rows and list
        // added above have been laid out, so the page opens at the top.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        });
    }

    /**
     * Fills the top section and the about block. The photo is loaded only for a non-empty URL,
     * with a default image as the placeholder.
     */
    public void populateHostDetails() {
        if (this.hostInfo.getPhoto() != null && !this.hostInfo.getPhoto().isEmpty()) {
            PicassoUtils.newInstance().loadImage(this, this.hostInfo.getPhoto(), (ImageView) findViewById(R.id.image_host_profile), R.drawable.ic_user_profile_default_image);
        }
        // With 3 verifications the label reads "3 Verifications". With none, the label is hidden.
        if (this.hostInfo.getVarificationsArrayList() == null || this.hostInfo.getVarificationsArrayList().size() <= 0) {
            findViewById(R.id.txt_no_of_verifications).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.txt_no_of_verifications)).setText(this.hostInfo.getVarificationsArrayList().size() + " Verifications");
        }
        if (this.hostInfo.getIntroduction() == null || this.hostInfo.getIntroduction().isEmpty()) {
            findViewById(R.id.about_me).setVisibility(View.GONE);
        } else {
            ((TextView) findViewById(R.id.txt_about_me)).setText(this.hostInfo.getIntroduction());
            findViewById(R.id.layout_about_host).setVisibility(View.VISIBLE);
        }
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.layout_host_know_and_hobbies);
        String languages = "";
        // Joins languages with ", " and no trailing separator, so ["English", "Hindi"] becomes
        // "English, Hindi". Adding the row also makes the about block visible.
        if (this.hostInfo.getLanguagesArrayList() != null && this.hostInfo.getLanguagesArrayList().size() > 0) {
            View languagesRow = LayoutInflater.from(this).inflate(R.layout.row_host_profile_knows_and_hobby, null);
            ((TextView) languagesRow.findViewById(R.id.txt_title)).setText("Knows:");
            for (int i = 0; i < this.hostInfo.getLanguagesArrayList().size(); i++) {
                if (i == this.hostInfo.getLanguagesArrayList().size() - 1) {
                    languages = languages + this.hostInfo.getLanguagesArrayList().get(i);
                } else {
                    languages = languages + this.hostInfo.getLanguagesArrayList().get(i) + ", ";
                }
            }
            ((TextView) languagesRow.findViewById(R.id.txt_desc)).setText(languages);
            linearLayout.addView(languagesRow);
            findViewById(R.id.layout_about_host).setVisibility(View.VISIBLE);
        }
        // Same join as for languages, so ["Travel", "Music"] becomes "Travel, Music". An empty or
        // null list adds no row.
        if (this.hostInfo.getHobbiesArrayList() != null && this.hostInfo.getHobbiesArrayList().size() > 0) {
            String hobbies = "";
            View hobbiesRow = LayoutInflater.from(this).inflate(R.layout.row_host_profile_knows_and_hobby, null);
            ((TextView) hobbiesRow.findViewById(R.id.txt_title)).setText("Hobbies:");
            for (int i = 0; i < this.hostInfo.getHobbiesArrayList().size(); i++) {
                if (i == this.hostInfo.getHobbiesArrayList().size() - 1) {
                    hobbies = hobbies + this.hostInfo.getHobbiesArrayList().get(i);
                } else {
                    hobbies = hobbies + this.hostInfo.getHobbiesArrayList().get(i) + ", ";
                }
            }
            ((TextView) hobbiesRow.findViewById(R.id.txt_desc)).setText(hobbies);
            linearLayout.addView(hobbiesRow);
            findViewById(R.id.layout_about_host).setVisibility(View.VISIBLE);
        }
    }
}
