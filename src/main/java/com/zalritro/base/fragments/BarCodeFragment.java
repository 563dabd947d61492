/*
 * Fetches and shows a passenger's check-in barcode image. onCreate reads the passenger, the PNR
 * and both itinerary values from the arguments, which must not be null; onActivityCreated binds
 * the views and starts loadBarCode. loadBarCode reuses a barcode URL already stored on the
 * passenger or requests one from the booking service, whose success callback stores the URL and
 * passes it to displayBarCode. Picasso loads the image into a target, and every failure path shows
 * the error layout with a retry button.
 */
package com.zalritro.base.fragments;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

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
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

/**
 * Fragment for showing the barcode for a mobile check-in
 */
public class BarCodeFragment extends BaseServiceFragment {

    private PassengerConfirmationDetails passengerDetails;
    private String pnr;
    private String outboundItinerary;
    private String returnItinerary;

    private ImageView barCodeImage;
    private TextView paxNameText;
    private LinearLayout barCodeLayout;
    private ProgressBar progressBar;
    private TextView errorText;
    private Button retryButton;
    private LinearLayout errorLayout;
    private CardView barCodeCard;
    /**
     * Held in a field because Picasso keeps only a weak reference to a Target; without it the
     * callback could be collected before the image arrives.
     */
    private Target barCodeTarget;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing string key leaves its value null, and the barcode request builder receives
        // those nulls as they are.
        passengerDetails = getArguments().getParcelable("passengerDetails");
        pnr = getArguments().getString("superPnr", null);
        outboundItinerary = getArguments().getString("itinerary1", null);
        returnItinerary = getArguments().getString("itinerary2", null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bar_code, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        bindViews();
        setProperties();
    }

    @Override
    public void onServiceSuccess(ResponseContainer container, RequestCodes requestCode) {
        // Only replies tagged REQUEST_CODE_ONE, the code loadBarCode sends, are handled; an OK
        // code means the container is cast to a BarCodeResponseContainer.
        if (container.getRequestCode().equals(RequestCodes.REQUEST_CODE_ONE)) {
            if (container.getResCode() == ResponseCodes.OK.getResponseValue()) {
                BarCodeResponseContainer barCodeResponseContainer = (BarCodeResponseContainer) container;
                String barCodeUrl = barCodeResponseContainer.getBarCodeResponse().getImageUrl();
                // Storing the URL on the passenger lets the next loadBarCode, such as a retry,
                // skip the service call.
                passengerDetails.setBarCodeUrl(barCodeUrl);

                displayBarCode(barCodeUrl);
                setErrorVisible(false);
            } else {
                setErrorVisible(true);
            }
        }
    }

    @Override
    public void onServiceError(ResponseContainer errorContainer, RequestCodes requestCode) {
        setErrorVisible(true);
    }

    public void bindViews() {
        barCodeImage = getView().findViewById(R.id.iv_bar_code);
        paxNameText = getView().findViewById(R.id.tv_pax_name);
        barCodeLayout = getView().findViewById(R.id.layout_bar_code);
        progressBar = getView().findViewById(R.id.progress_bar);
        errorText = getView().findViewById(R.id.tv_error);
        retryButton = getView().findViewById(R.id.btn_retry);
        errorLayout = getView().findViewById(R.id.layout_bar_code_error);
        barCodeCard = getView().findViewById(R.id.barCodeCard);
    }

    public void setProperties() {
        if (passengerDetails != null) {
            // The name shows as title, first name and last name joined by single spaces, e.g. "Mr
            // A B".
            paxNameText.setText(passengerDetails.getTitle()
                    + " "
                    + passengerDetails.getFirstName()
                    + " "
                    + passengerDetails.getLastName());
            loadBarCode(passengerDetails.getUniqueRegNo());
        }

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBarCode(passengerDetails.getUniqueRegNo());
            }
        });
    }

    /**
     * Loads the barcode image from the API
     */
    public void loadBarCode(String uniqueRegNo) {
        // Check if the barcode url is already present in the passenger details
        if (passengerDetails.getBarCodeUrl() != null
                && !passengerDetails.getBarCodeUrl().isEmpty()) {
            displayBarCode(passengerDetails.getBarCodeUrl());
        } else {
            progressBar.setVisibility(View.VISIBLE);
            setErrorVisible(false);

            // Sent with REQUEST_CODE_ONE so that onServiceSuccess can match the reply.
            MyBookingService.barcodeService(
                    MyBookingServiceRequestBuilder.buildBarCodeRequest(pnr,
                            outboundItinerary,
                            returnItinerary,
                            uniqueRegNo),
                    RequestCodes.REQUEST_CODE_ONE,
                    getActivity(),
                    this,
                    false,
                    appconfig.ClientInfo.getInstance());
        }
    }

    /**
     * Displays the barcode to the user
     */
    public void displayBarCode(String payloadUrl) {

        barCodeTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                // Scaled to a fixed 500 by 500 pixels with filtering off, so the barcode's modules
                // keep hard edges instead of being blended.
                int width = 500;
                int height = 500;
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

                barCodeImage.setImageBitmap(resizedBitmap);
                setErrorVisible(false);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                setErrorVisible(true);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        // Each call replaces barCodeTarget, so only the latest load stays strongly held.
        Picasso.get().load(payloadUrl).into(barCodeTarget);
    }

    /**
     * Toggles the error view
     */
    public void setErrorVisible(boolean visible) {
        // Progress is hidden in both cases. Hiding the error re-shows barCodeCard.
        progressBar.setVisibility(View.GONE);

        if (visible) {
            errorLayout.setVisibility(View.VISIBLE);
            barCodeCard.setVisibility(View.GONE);
        } else {
            errorLayout.setVisibility(View.GONE);
            barCodeCard.setVisibility(View.VISIBLE);
        }
    }
}
