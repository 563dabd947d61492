/*
 * Lists one barcode card per passenger in a RecyclerView. Each bound card is sized from screen
 * dimensions read once in the constructor. It loads a per-passenger barcode image with Picasso
 * from a URL built from the super PNR and the passenger's pax id, and shows the passenger's title,
 * first and last name. A single passenger gets a card spanning the full screen width; with more
 * passengers every card is 100 pixels narrower and shorter.
 */
package com.zalritro.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.zalritro.base.R;
import com.zalritro.wearappcommon.domain.PassengerConfirmationDetails;

import app.common.DisplayUtils;

import java.util.List;

public class BarcodeAdapter extends RecyclerView.Adapter<BarcodeAdapter.BarcodeViewHolder> {

    private List<PassengerConfirmationDetails> passengers;

    private Context context;
    private LayoutInflater inflater;
    /**
     * Screen size in pixels captured at construction, used as width at index 0 and height at index
     * 1 for every card.
     */
    private short[] screenDimensions;
    private String superPnr;

    public BarcodeAdapter(Context context, String superPnr, List<PassengerConfirmationDetails> passengers) {
        this.passengers = passengers;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.superPnr = superPnr;
        screenDimensions = DisplayUtils.getScreenSizePixels(context);
    }

    @Override
    public void onBindViewHolder(BarcodeViewHolder holder, int position) {
        PassengerConfirmationDetails passenger = passengers.get(position);

        short frameLayoutWidth;
        int frameLayoutHeight;
        // Sizing example on a 1080x1920 screen: one passenger gives a 1080x1820 card, while two or
        // more give 980x1720 cards.
        if (passengers.size() == 1) {
            frameLayoutWidth = screenDimensions[0];
            frameLayoutHeight = screenDimensions[1]-100;
        } else {
            frameLayoutWidth = (short)(screenDimensions[0]-100);
            frameLayoutHeight = screenDimensions[1]-200;
        }
        // The height is narrowed back to short to match the width; both end up as pixel sizes in
        // the layout params.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(frameLayoutWidth, (short) frameLayoutHeight);
        // A 20 px margin on every side is applied on top of the computed size.
        params.setMargins(20,20,20,20);

        holder.barcodeCard.setLayoutParams(params);

        String paxId = passenger.getPaxId();
        String barcodeUrl = "http://barcode.example/air-pay-book-service/dom/barcode/generate/perPax?source=Flights&format=aztec";
        // The super PNR and pax id are appended as extra query parameters after the fixed source
        // and format parameters of the base URL.
        String barcodeParam = "&superPnr=" + superPnr + "&paxId=" +paxId;
        barcodeUrl = barcodeUrl.concat(barcodeParam);
        Picasso.get().load(barcodeUrl).into(holder.barcodeImage);
        holder.paxNameView.setText(passenger.getTitle() + " " + passenger.getFirstName() + " " + passenger.getLastName());
    }

    @Override
    public BarcodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root's XML layout params are not applied; the card
        // inside gets explicit params at bind time instead.
        View view = inflater.inflate(R.layout.fragment_bar_code, null);
        return new BarcodeViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }

    /**
     * Caches the barcode image, passenger name text and card views, found once per inflated item
     * and reused on every rebind.
     */
    public class BarcodeViewHolder extends RecyclerView.ViewHolder{
        public ImageView barcodeImage;
        public TextView paxNameView;
        public CardView barcodeCard;

        public BarcodeViewHolder(View view) {
            super(view);
            barcodeImage = (ImageView) view.findViewById(R.id.iv_bar_code);
            paxNameView = (TextView) view.findViewById(R.id.tv_pax_name);
            barcodeCard = (CardView) view.findViewById(R.id.layout_barcode_main);
        }

    }
}
