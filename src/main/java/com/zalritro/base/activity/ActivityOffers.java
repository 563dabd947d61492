/*
 * Shows phone-supplied offers in a horizontal watch list and fetches their images on demand. On
 * start it requests the offer list; the JSON reply is parsed and handed to an OffersAdapter that
 * shares the offersBitmap map. currentItemPosition asks the phone for one image, and each image
 * reply is stored by URL in that map before the adapter is told to redraw. Tapping an offer sends
 * its URL back to the phone to open.
 */
package com.zalritro.base.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.zalritro.base.R;
import com.zalritro.base.adapters.OffersAdapter;
import com.zalritro.base.service.WearListenerService;
import com.zalritro.base.sync.WearSync;
import com.zalritro.base.utils.Utils;
import com.zalritro.base.utils.WearableRecyclerViewCustom;
import com.zalritro.wearappcommon.domain.Offer;
import com.zalritro.wearappcommon.domain.OffersResponseContainer;

import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityOffers extends ActivityBase {

    private WearableRecyclerViewCustom wearableRecyclerView;
    private LinearLayout layoutLoading;
    private OffersAdapter offersAdapter;
    /**
     * Shared with the adapter by reference; insertion order is kept, and a repeated URL replaces
     * its earlier bitmap.
     */
    private LinkedHashMap<String, Bitmap> offersBitmap;

    public ActivityOffers(){
        offersBitmap = new LinkedHashMap<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers);

        initialiseViews();

    }

    public void initialiseViews(){
        layoutLoading = (LinearLayout) findViewById(R.id.layout_loading);
        wearableRecyclerView = (WearableRecyclerViewCustom) findViewById(R.id.recycler_view_offer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        wearableRecyclerView.setLayoutManager(linearLayoutManager );

    }

    /**
     * Each call builds a new adapter over the same bitmap map, so images already fetched stay
     * available.
     */
    public void setProperties(List<Offer> offers) {
        offersAdapter = new OffersAdapter(this, offers, offersBitmap);
        wearableRecyclerView.setAdapter(offersAdapter);
    }

    @Subscribe( threadMode= ThreadMode.MAIN )
    public void SendOfferList(WearListenerService.SendOfferList sendOfferList){
        Gson gson = new Gson();
        OffersResponseContainer offersResponseContainer = gson.fromJson(sendOfferList.offfer, OffersResponseContainer.class);
        // Any missing level of the response shows "No offers"; an empty list still goes to the
        // adapter.
        if(offersResponseContainer == null || offersResponseContainer.getResponse() == null ||  offersResponseContainer.getResponse().getOffers() == null){
            showError(layoutLoading, "No offers");
            return;
        }
        setProperties(offersResponseContainer.getResponse().getOffers());
        // Hidden only after the adapter is set, so the loading view covers the list until then.
        layoutLoading.setVisibility(View.GONE);
    }

    public void onItemClick(String url){
        Utils.showConfirmationOverLayMessage(this, "Opening in phone....");
        WearSync.requestOpenOfferDetail( mGoogleApiClient, url);
    }

    @Override
    public void onActivityStart() {
        WearSync.requestOffers( mGoogleApiClient);
    }

    @Override
    public void onUserLoggedInorOut(boolean isLoggedIn){
    }

    @Override
    public void onError(String message){
    }

    @Override
    public void onActivityStop() {

    }

    /**
     * Expects a loading layout containing the progress bar and message views.
     */
    public void showError(View view, String message) {
        view.findViewById(R.id.progressBarLayoutLoading).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.txt_loading_msg)).setText(message);
    }

    /**
     * Only sends the request; the bitmap arrives later through SendOfferBitmap.
     */
    public synchronized void currentItemPosition(String offerUrl){
        WearSync.requestOfferImage( mGoogleApiClient, offerUrl);
    }

    @Subscribe( threadMode= ThreadMode.MAIN )
    public void SendOfferBitmap(WearListenerService.SendOfferBitmap sendOfferBitmap){
        // Replies missing a URL or bitmap are ignored.
        if(sendOfferBitmap.url != null && sendOfferBitmap.bitmap != null){
            offersBitmap.put(sendOfferBitmap.url, sendOfferBitmap.bitmap);
            // Redraws every item so the view for the new URL can pick up its bitmap from the
            // shared map.
            offersAdapter.notifyDataSetChanged();
        }
    }
}
