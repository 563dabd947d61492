/*
 * Fetches promotional offers, groups them into category tabs and lists the selected category in a
 * RecyclerView. onCreateView calls initialiseData, which builds the error view, binds views, wires
 * the adapter to the shared offers list and requests offers. A non-empty reply is cached as JSON
 * in preferences, grouped by module id into offersByCategory, reordered by sortCategories and
 * turned into tabs; choosing a tab refills offers from that map. Empty replies and service errors
 * show one error panel, whose retry button calls loadOffers again. Tapping an offer opens it in an
 * external app or in WebViewActivity.
 */
package com.zalritro.base.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.zalritro.appcommons.activity.WebViewActivity;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.appcommons.services.YatraService;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.DealsActivity;
import com.zalritro.base.adapter.OffersAdapter2;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.googleanalytics.utils.OmniturePOJO;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.HomeResponse;
import com.zalritro.wearappcommon.domain.Offer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import appconfig.ClientInfo;
import app.logging.DebugLog;

public class OffersFragment extends BaseServiceFragment {

    /**
     * The adapter holds this same list instance, so every refresh clears and refills it in place
     * and then notifies the adapter, instead of replacing the field.
     */
    private ArrayList<Offer> offers;
    private OffersAdapter2 adapter;
    private ProgressBar progressBar;
    private LinearLayout offersLayout;
    private View rootView;
    private TabLayout tabLayout;
    private RelativeLayout errorContainer;
    private ImageView errorImage;
    private TextView errorText, errorSubtext;
    private TextView ctaButton;
    /**
     * Maps each tab label to its offers; insertion order is the tab order, with "All" first once
     * sortCategories has run.
     */
    private LinkedHashMap<String, List> offersByCategory;

    /**
     * These labels serve as keys of offersByCategory and as the fixed order used by
     * sortCategories, so they must equal the capitalized module ids produced in groupOffers.
     */
    private final String allLabel = "All";
    private final String flightsLabel = "Flights";
    private final String hotelsLabel = "Hotels";
    private final String busLabel = "Bus";
    private final String trainLabel = "Train";
    private final String activitiesLabel = "Activities";
    private final String cabsLabel = "Cabs";
    private final String homestaysLabel = "Homestays";
    private final String holidaysLabel = "Holidays";
    private final String bankLabel = "Bank";
    private final String othersLabel = "Others";

    /**
     * Maps a raw module id to an analytics category by substring, checked top to bottom and
     * case-sensitively: "flights" gives "flight" and "cabs" gives "cab", but "Flights" or "bank"
     * fall through to "home".
     */
    private String toCategoryType(String category) {
        if(category.contains("flight")) {
            return "flight";
        } else if(category.contains("hotel")) {
            return "hotel";
        } else if (category.contains("homestay")) {
            return "homestay";
        } else if(category.contains("activity")) {
            return "activity";
        } else if(category.contains("train")) {
            return "train";
        } else if(category.contains("bus")) {
            return "bus";
        } else if(category.contains("holiday")) {
            return "holiday";
        } else if(category.contains("cab")) {
            return "cab";
        }  else
        {
            return "home";
        }
    }
    @Override
    public void onServiceError(ResponseContainer responseContainer, RequestCodes requestCodes) {
        hideProgress();
        // Only the no-network and timeout codes get their own panel; every other code shows the
        // server-error panel.
        if(responseContainer.getResCode()==ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()) {
            showNoNetworkError();
        }
        else if(responseContainer.getResCode()==ResponseCodes.CONNECTION_TIMEOUT.getResponseValue())
        {
            showTimeoutError();
        }
        else
        {
            showServerError();
        }
    }

    private void loadOffers () {
        // Checks connectivity before calling the service, so an offline device gets the error
        // panel at once instead of waiting for a failed request.
        if (!CommonUtils.hasInternetConnection(getActivity())) {
            hideProgress();
            showNoNetworkError ();
        }
        else {
            YatraService.getOffersOnHomepage(RequestBuilder.buildOffersRequest(getActivity(), "", ""), RequestCodes.REQUEST_CODE_GET_OFFERS, getActivity(), this, ClientInfo.get());
        }
    }

    @Override
    public void onServiceSuccess(ResponseContainer responseContainer, RequestCodes requestCodes) {
        // The cast to HomeResponse relies on the offers service returning that type for
        // REQUEST_CODE_GET_OFFERS.
        if (responseContainer.getRequestCode().equals(RequestCodes.REQUEST_CODE_GET_OFFERS)) {
            HomeResponse response = (HomeResponse) responseContainer;

            // An empty offer list stops here: nothing is cached, the tabs stay hidden and no
            // activity result is set.
            if (response.getResponse().getOffers().size() == 0) {
                tabLayout.setVisibility(View.GONE);
                hideProgress();
                showEmptyState();
                return;
            }

            Log.d("GET_SERVICE", "onServiceSuccess:" + responseContainer);
            offersLayout.setVisibility(View.VISIBLE);
            saveOffers(response);
            groupOffers(response);
            Intent intent = new Intent();
            // Result code 10 with an empty intent is set only after a non-empty reply has been
            // cached and grouped.
            getActivity().setResult(10, intent);

        }
    }

    private void initErrorView() {
        errorContainer = (RelativeLayout) rootView.findViewById(R.id.error_container);

        // Inflated with errorContainer as the parent for layout params, but not attached until the
        // explicit addView.
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.common_error_layout, errorContainer, false);
        errorContainer.addView(errorView);

        errorImage = (ImageView)errorView.findViewById(R.id.iv_error_image);
        errorText = (TextView)errorView.findViewById(R.id.tv_error_text);
        errorSubtext = (TextView)errorView.findViewById(R.id.tv_error_subtext);
        ctaButton = (TextView)errorView.findViewById(R.id.tv_cta);

        // Starts hidden; each show method makes it visible and fills in the image, texts and
        // button.
        errorContainer.setVisibility(View.GONE);
    }

    /**
     * Refills the shared list from the full reply, with no grouping by category.
     */
    private void showOffers(HomeResponse homeResponse) {
        offers.clear();
        offers.addAll(homeResponse.getResponse().getOffers());
        adapter.notifyDataSetChanged();

    }

    public void saveOffers(HomeResponse response) {
        Gson gson = new Gson();
        // The whole response object, not just its offers, is serialized with Gson and stored.
        String jsonResponse = gson.toJson(response);
        SharedPreferenceUtils.setOfferPreferences(getActivity(), jsonResponse);
    }

    private void hideProgress () {
        progressBar.setVisibility(View.GONE);
    }

    private void showServerError() {
        offersLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));

        // The subtext uses the message for NULL_RESPONSE, not the code actually received.
        errorSubtext.setText(AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.NULL_RESPONSE.getResponseValue()));

        ctaButton.setText("Try again");
        // Retry hides the panel and requests again; the list layout stays hidden until a later
        // success makes it visible.
        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                errorContainer.setVisibility(View.GONE);
                loadOffers ();
            }
        });
    }
    private void showTimeoutError() {
        offersLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));

        // The timeout message comes from the shared network-error text for CONNECTION_TIMEOUT.
        errorSubtext.setText(AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.CONNECTION_TIMEOUT.getResponseValue()));

        ctaButton.setText("Try again");
        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorContainer.setVisibility(View.GONE);
                loadOffers ();
            }
        });
    }

    private void showEmptyState() {
        offersLayout.setVisibility(View.GONE);
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText("Oh! It looks empty");

        errorSubtext.setText("Please check another time for exciting deals and offers");

        // The empty state offers no retry, so the button is hidden rather than given a listener.
        ctaButton.setVisibility(View.GONE);
    }

    /**
     * Unlike the server and timeout panels, this one leaves the visibility of offersLayout
     * unchanged.
     */
    private void showNoNetworkError() {
        errorContainer.setVisibility(View.VISIBLE);
        errorImage.setImageResource(R.drawable.img_error_common);
        errorText.setText(getString(R.string.deals_main_error_text));

        errorSubtext.setText(AppCommonUtils.getNetworkErrorMessage(getContext(), ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()));

        ctaButton.setText("Try again");
        ctaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorContainer.setVisibility(View.GONE);
                loadOffers ();
            }
        });
    }

    /**
     * The arguments Bundle is empty; nothing in this fragment reads arguments.
     */
    public static OffersFragment newInstance() {
        Bundle args = new Bundle();
        OffersFragment fragment = new OffersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_offers, container, false);
        initialiseData();
        return rootView;
    }

    /**
     * Tabs are added unselected in map order, so tab 0 holds the first key, which is "All" after
     * sortCategories.
     */
    public void setupTabs(LinkedHashMap<String, List> offers) {
        //We should populate the tabs here
        for (String key:offers.keySet()) { tabLayout.addTab(tabLayout.newTab().setText(key), false); }

        // Selecting tab 0 and then showing allLabel makes every grouping end with the full list on
        // screen.
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.select();
        showCategory(allLabel);
    }

    public void showCategory(String category) {
        // category must be a key of offersByCategory; tab texts come from those same keys.
        List list = offersByCategory.get(category);

        offers.clear();
        offers.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void initialiseData() {
        initErrorView();
        // Bind views.
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_offers);
        offersLayout = (LinearLayout) rootView.findViewById(R.id.layout_offers_main);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tab_layout_deals);
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_offers);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Initialize the adapter.
        offers = new ArrayList<>();

        // Each click either leaves the app through an external intent or opens WebViewActivity
        // with a built URL.
        recyclerView.setAdapter(adapter = new OffersAdapter2(getActivity(), offers, new OffersAdapter2.OnOfferClickListener() {

            @Override
            public void onOfferSelected(int position, Offer offer) {
                String url = offer.getLandingUrl();

                try {
                    // When this flag is true, the landing URL opens through ACTION_VIEW and the
                    // method returns; if that throws NullPointerException or
                    // ActivityNotFoundException, the error is logged and the in-app path below
                    // runs instead.
                    if(offer.getAppExternalWebview())
                    {
                        Intent navigationIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(navigationIntent);
                        return;
                    }
                } catch (NullPointerException | ActivityNotFoundException ex) {
                    DebugLog.error(ex.getMessage());
                }

                boolean external = offer.getExternal();

                // For offers that are not external, the landing URL is only a path appended to a
                // fixed offer-details base; the sme base is chosen when SharedPreferenceForLogin
                // reports an sme user.
                if (!external) {
                    if (SharedPreferenceForLogin.isSmeUser(getActivity())) {
                        url = "https://www.travel.example/sme/offer/details/"+offer.getLandingUrl();
                    } else {
                        url = "https://www.travel.example/mobile/offer/details/"+offer.getLandingUrl();
                    }
                }
                final String offerUrl = url;

                final String title = "Offers & Discounts";

                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("url", offerUrl);
                intent.putExtra("title", title);
                startActivity(intent);

                // Tracking casts the host to DealsActivity, so it runs only there.
                if (getActivity() instanceof DealsActivity)
                {
                    trackOfferClick(String.valueOf(offer.getIdModule()), "home:banner:offer:"+offer.getIdModule()+":"+offer.getTitle()+" "+offer.getSubTitle());
                }
            }
        }));

        // Load the banners.
        loadOffers();

        // Tab text is capitalized to match the keys written by groupOffers; a tab reading "bus"
        // would look up "Bus".
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                String tabText = tab.getText().toString();

                //Making the first letter uppercase
                tabText = tabText.substring(0, 1).toUpperCase()+tabText.substring(1);
                showCategory(tabText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void trackOfferClick(String section, String clickName) {
        try {
            // The section is the raw module id, which toCategoryType reduces to the analytics
            // category for the page data.
            OmniturePOJO omniturePOJO = ((DealsActivity) getActivity()).buildOmniturePojo(toCategoryType(section));

            HashMap<String, String> additionalData = new HashMap<>();
            additionalData.put("adobe.link.clinkname", clickName);
            omniturePOJO.setMap(additionalData);
            omniturePOJO.setActionName(clickName);
            com.zalritro.googleanalytics.utils.CommonUtils.trackOmnitureActionData(omniturePOJO, getContext());
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
    }

    //will group the offers by categories
    public void groupOffers(HomeResponse homeResponse) {
        hideProgress();
        // The "All" entry is the reply's own list, not a copy.
        List offers = homeResponse.getResponse().getOffers();
        offersByCategory = new LinkedHashMap<>();
        offersByCategory.put("All", offers);

        //collecting the offers for each category
        for (int i=0; i < offers.size(); i++) {
            Offer offer = (Offer)offers.get(i);
            // For example, module id "hotels" becomes key "Hotels", and an empty id becomes
            // "Others".
            String category = offer.getIdModule().toString();
            if(category.equals("")) {
                category = "Others";
            }
            //making the first letter uppercase
            category = category.substring(0, 1).toUpperCase()+category.substring(1);

            List categoryOffers;

            // Categories enter the map in first-seen order, and later offers of the same category
            // are appended to the existing list.
            if (offersByCategory.get(category) == null)
                categoryOffers = new ArrayList();
            else
                categoryOffers = offersByCategory.get(category);

            categoryOffers.add(offer);
            offersByCategory.put(category, categoryOffers);
        }

        // Removing and re-adding the entry moves "Others" to the end of the insertion order.
        if(offersByCategory.get("Others")!=null) {
            List othersList = offersByCategory.get("Others");
            offersByCategory.remove("Others");
            offersByCategory.put("Others", othersList);
        }
        // The final tab order comes from sortCategories, applied to the grouped map.
        offersByCategory = sortCategories(offersByCategory);
        setupTabs(offersByCategory);
    }

    /**
     * Rebuilds the order as follows: "All" first, then categories with no label constant in
     * first-seen order, then labelled ones in the fixed order Flights, Hotels, Bus, Train, Cabs,
     * Homestays, Activities, Holidays, Bank, Others. For example, keys All, Hotels, Deals,
     * Flights, Others come out as All, Deals, Flights, Hotels, Others. The passed map keeps only
     * the unlabelled categories afterwards.
     */
    public LinkedHashMap<String, List> sortCategories(LinkedHashMap<String, List> offersByCategory) {
        LinkedHashMap<String, List> others = new LinkedHashMap<>();
        LinkedHashMap<String, List> tempOffersByCategory = new LinkedHashMap<>();

        if(offersByCategory.containsKey(flightsLabel))
        {
            others.put(flightsLabel, offersByCategory.get(flightsLabel));
            offersByCategory.remove(flightsLabel);
        }
        if(offersByCategory.containsKey(hotelsLabel))
        {
            others.put(hotelsLabel, offersByCategory.get(hotelsLabel));
            offersByCategory.remove(hotelsLabel);
        }
        if(offersByCategory.containsKey(busLabel))
        {
            others.put(busLabel, offersByCategory.get(busLabel));
            offersByCategory.remove(busLabel);
        }
        if(offersByCategory.containsKey(trainLabel))
        {
            others.put(trainLabel, offersByCategory.get(trainLabel));
            offersByCategory.remove(trainLabel);
        }
        if(offersByCategory.containsKey(cabsLabel))
        {
            others.put(cabsLabel, offersByCategory.get(cabsLabel));
            offersByCategory.remove(cabsLabel);
        }
        if(offersByCategory.containsKey(homestaysLabel))
        {
            others.put(homestaysLabel, offersByCategory.get(homestaysLabel));
            offersByCategory.remove(homestaysLabel);
        }
        if(offersByCategory.containsKey(activitiesLabel))
        {
            others.put(activitiesLabel, offersByCategory.get(activitiesLabel));
            offersByCategory.remove(activitiesLabel);
        }
        if(offersByCategory.containsKey(holidaysLabel))
        {
            others.put(holidaysLabel, offersByCategory.get(holidaysLabel));
            offersByCategory.remove(holidaysLabel);
        }
        if(offersByCategory.containsKey(bankLabel))
        {
            others.put(bankLabel, offersByCategory.get(bankLabel));
            offersByCategory.remove(bankLabel);
        }
        if(offersByCategory.containsKey(othersLabel))
        {
            others.put(othersLabel, offersByCategory.get(othersLabel));
            offersByCategory.remove(othersLabel);
        }

        // "All" is removed before the putAll below, so it appears only once and stays first.
        tempOffersByCategory.put(allLabel, offersByCategory.get(allLabel));
        offersByCategory.remove(allLabel);

        // Only categories without a label constant are left here, in their original order.
        tempOffersByCategory.putAll(offersByCategory);

        tempOffersByCategory.putAll(others);

        return tempOffersByCategory;
    }

}
