/*
 * Shows a barcode image for one passenger's booking. onCreate reads paxId, superPnr and itinerary1
 * from the arguments. onActivityCreated binds the image and progress views, then starts a barcode
 * request through MyBookingService with this fragment as the callback. An OK reply carries an
 * image URL, which Picasso downloads into a Target that scales the bitmap and shows it. The
 * progress bar shown when the request starts is hidden on a service error, on a non-OK reply, or
 * when the bitmap arrives.
 */
package com.zalritro.base.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.zalritro.appcommons.fragments.BaseServiceFragment;
import com.zalritro.base.R;
import com.zalritro.base.domains.BarCodeResponseContainer;
import com.zalritro.base.services.MyBookingService;
import com.zalritro.base.utils.MyBookingServiceRequestBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;

import appconfig.ClientInfo;

public class BarcodeFragment extends BaseServiceFragment {

    @Override
    public void onServiceError(ResponseContainer container, RequestCodes codes) {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes codes) {
        // Only replies tagged REQUEST_CODE_ONE, the code loadBarcode sends, are handled; any other
        // reply leaves the views unchanged.
        if (container.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {

            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // The cast to BarCodeResponseContainer relies on the barcode service returning
                // that type for this request code.
                showBarcode(((BarCodeResponseContainer) container).getBarCodeResponse().getImageUrl());
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    private ImageView barcodeImage;
    private ProgressBar progressBar;
    private String paxId, superPnr, itinerary;
    /**
     * Kept in a field because Picasso holds its targets weakly; a target referenced only by the
     * load call could be collected before the bitmap arrives.
     */
    private Target barcodeTarget;

    public BarcodeFragment() {
        // Required empty constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.flight_eticket_barcode_fragment, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindViews must run first, since loadBarcode touches progressBar and the callbacks touch
        // both views; getView() returns the layout that onCreateView has already inflated.
        bindViews();
        setProperties();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys fall back to null instead of throwing, but the arguments Bundle itself must
        // have been set by whoever created the fragment.
        paxId = getArguments().getString("paxId", null);
        superPnr = getArguments().getString("superPnr", null);
        itinerary = getArguments().getString("itinerary1", null);
    }

    public void bindViews() {
        barcodeImage = (ImageView) getView().findViewById(R.id.iv_eticket_barcode);
        progressBar = (ProgressBar) getView().findViewById(R.id.progress_bar_barocde);
    }

    public void setProperties() {
        loadBarcode(paxId);
    }

    public void loadBarcode(String paxid) {
        progressBar.setVisibility(View.VISIBLE);
        // The paxid parameter, not the paxId field, goes into the request, along with superPnr and
        // itinerary from the fields and a null third argument.
        MyBookingService.barcodeService(MyBookingServiceRequestBuilder.buildBarCodeRequest(superPnr, itinerary, null, paxid), RequestCodes.REQUEST_CODE_ONE, getActivity(), this, false, ClientInfo.get());
    }

    public void showBarcode(String url) {
        Picasso.get().load(url).into(barcodeTarget = new Target() {
            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }

            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Scales to a fixed 500x500 pixels whatever the source size; passing false skips
                // bilinear filtering, so the bar edges are not smoothed.
                barcodeImage.setImageBitmap(Bitmap.createScaledBitmap(bitmap, 500, 500, false));
                barcodeImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
            }
        });
    }
}
