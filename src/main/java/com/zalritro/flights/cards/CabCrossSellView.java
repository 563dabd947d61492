/*
 * Shows a cab add-on offer for a flight review: a list of cab options, a subtitle with the fixed
 * reservation fare and a two-column grid of benefit labels. The constructor stores its inputs and
 * builds everything at once through initView, configureView and initCabBenefits. The view listens
 * to the adapter for location taps, price changes and cab choices. Location taps open a
 * CabDropLocationSheet whose choice returns through updateLocationData, while price and cab
 * choices go to the host's GetPriceInfoCabValue.
 */
package com.zalritro.flights.cards;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.zalritro.appcommons.domains.CabCrossSellObjectData;
import com.zalritro.appcommons.domains.CabCrossSellResponse;
import com.zalritro.appcommons.domains.NearLocationData;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.BenefitsGridAdapter;
import com.zalritro.flights.adapters.CabCrossSellAdapter;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.fragments.CabDropLocationSheet;
import com.zalritro.flights.models.CabAddOnO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CabCrossSellView extends FrameLayout implements CabCrossSellAdapter.LocationClickListener, CabDropLocationSheet.LocationSelectionListener, CabCrossSellAdapter.CabCrossSellListener {

    private Context mContext;
    private ViewGroup card;
    private FragmentManager fragmentManager;
    private CabCrossSellResponse cabCrossSellResponse;
    private FlightReviewResponse flightReviewResponse;
    private RecyclerView rvCabCrossSell;
    private CabCrossSellAdapter cabCrossSellAdapter;
    private GridView cabGridBenefitsView;
    private TextView tvSubTitle;
    private boolean isRoundTrip;
    /**
     * Row that the next location choice from the sheet applies to; it is set by getInfoPosition
     * and starts at 0.
     */
    int infoposition = 0;
    GetPriceInfoCabValue getPriceInfoCabValue;
    /**
     * These four endpoint strings are not read here, only handed to the adapter.
     */
    String departFirst;
    String arrivalFirst;
    String departLast;
    String arrivalLast;


    public CabCrossSellView(@NonNull Context context, FragmentManager fragmentManager, CabCrossSellResponse cabCrossSell, FlightReviewResponse flightReviewResponse, GetPriceInfoCabValue getPriceInfoCabValue, boolean isRoundTrip, String departFirst, String arrivalFirst, String departLast, String arrivalLast) {
        super(context);
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.cabCrossSellResponse = cabCrossSell;
        this.flightReviewResponse = flightReviewResponse;
        this.getPriceInfoCabValue = getPriceInfoCabValue;
        this.isRoundTrip = isRoundTrip;
                this.departFirst = departFirst;
                this.arrivalFirst = arrivalFirst;
                this.departLast = departLast;
                this.arrivalLast = arrivalLast;
                initView();
    }

    /**
     * Builds the vertical list of cab options from a new list, made by running each response entry
     * through the CabCrossSellObjectData constructor. The adapter therefore holds a separate list
     * from the response's, while dropLocationOnClick still reads locations from the response's
     * list by the same position. card must already be inflated.
     */
    private void configureView() {
        tvSubTitle = card.findViewById(R.id.tv_sub_title);
        rvCabCrossSell = card.findViewById(R.id.rv_cab_cross_sell);
        cabGridBenefitsView = card.findViewById(R.id.gridViewCab);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCabCrossSell.setLayoutManager(linearLayoutManager);
        List<CabCrossSellObjectData> originalCabCrossSellList = cabCrossSellResponse.getCabCrossSellObjectDataList();
        List<CabCrossSellObjectData> cabCrossSellList = new ArrayList<>();
        for (CabCrossSellObjectData cabCrossSellObjectData : originalCabCrossSellList) {
            CabCrossSellObjectData cabCrossSellObjectData1 = new CabCrossSellObjectData(cabCrossSellObjectData);
            cabCrossSellList.add(cabCrossSellObjectData1);
        }
        cabCrossSellAdapter = new CabCrossSellAdapter(mContext, this, cabCrossSellList, flightReviewResponse, this, isRoundTrip, departFirst, arrivalFirst, departLast, arrivalLast, cabCrossSellResponse.getFixedFare());
        rvCabCrossSell.setAdapter(cabCrossSellAdapter);
        if (cabCrossSellResponse != null) {
            // Html.fromHtml renders the b tags, so the fare phrase shows in bold; a fixed fare of
            // 99 reads as Reserve each trip by paying @₹99 only (non refundable).
            String reserve_txt = "Reserve each trip by paying <b>@₹" + cabCrossSellResponse.getFixedFare() + " only</b> (non refundable)";
            tvSubTitle.setText(Html.fromHtml(reserve_txt));
        }

        initCabBenefits();
    }

    /**
     * Fills the benefits grid with four fixed labels and sizes it for two columns, which gives two
     * rows.
     */
    private void initCabBenefits() {
        cabGridBenefitsView.setVisibility(VISIBLE);

        List<String> benefitsTextList = Arrays.asList("100% Confirmed Cabs", "Zero Waiting Time", "Zero Cancellation", "24/7 Support");

        BenefitsGridAdapter gridAdapter = new BenefitsGridAdapter(mContext, benefitsTextList);

        if (cabGridBenefitsView != null) {
            cabGridBenefitsView.setAdapter(gridAdapter);

            setGridViewHeight(cabGridBenefitsView, 2);
        }
    }

    /**
     * Inflates without a parent so that configureView can find children in card before card is
     * added to this view.
     */
    private void initView() {
        card = (ViewGroup) inflate(mContext, R.layout.cab_cross_sell_view, null);

        configureView();

        addView(card);
    }

    @Override
    public void dropLocationOnClick(List<NearLocationData> nearLocationDataList, boolean isDropLocation, int position) {
        DebugLog.debugTagged("GET_POSITION", "dropLocationOnClick:" + position);
        CabDropLocationSheet cabDropLocationSheet = new CabDropLocationSheet();
        if (!isDropLocation)
            cabDropLocationSheet.setup(mContext, cabCrossSellResponse.getCabCrossSellObjectDataList().get(position).getDepartNBLocation(), this, false);
        else
            cabDropLocationSheet.setup(mContext, cabCrossSellResponse.getCabCrossSellObjectDataList().get(position).getArrivalNBLocation(), this, true);
        cabDropLocationSheet.show(fragmentManager, "cabDropLocation");
    }

    @Override
    public void getCabModelOInfo(CabAddOnO cabAddOn) {
        try {
            getPriceInfoCabValue.getCabModelOInfo(cabAddOn);
        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    @Override
    public void getCabModelRInfo(CabAddOnO cabAddOn) {
        try {

            getPriceInfoCabValue.getCabModelRInfo(cabAddOn);

        } catch (Exception e) {
            DebugLog.error(e.toString());
        }
    }

    @Override
    public void updateLocationData(String nearByName, String nearByType, boolean isOriginLocation) {
        if (cabCrossSellAdapter != null)
            cabCrossSellAdapter.updateLocationFare(infoposition, nearByName, nearByType, isOriginLocation);
    }

    @Override
    public void getInfoPosition(int infoposition) {
        this.infoposition = infoposition;
    }

    @Override
    public void getPriceInfoValue(double priceValue, int position, int fixedFare) {
        getPriceInfoCabValue.getPriceInfoValue(priceValue, position, cabCrossSellResponse.getFixedFare());
    }

    /**
     * Sets the grid's height once, after its first layout, so that every row fits. Rows are the
     * item count divided by columns, rounded up, and height is one item's height times rows plus
     * the spacing between rows. With 4 items, 2 columns, 48px items and 8px spacing, rows =
     * (4+2-1)/2 = 2 and height = 96+8 = 104. The listener removes itself first so the new layout
     * params do not trigger it again.
     */
    public void setGridViewHeight(GridView cabGridBenefitsView, int columns) {
        cabGridBenefitsView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        cabGridBenefitsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        ListAdapter gridAdapter = cabGridBenefitsView.getAdapter();
                        if (gridAdapter == null) {
                            return;
                        }
                        int rows = (gridAdapter.getCount() + columns - 1) / columns;
                        // Calculate total height
                        View listItem = gridAdapter.getView(0, null, cabGridBenefitsView);
                        // Measures the first item at most as wide as the grid, with free height;
                        // every row is taken to be as tall as this item.
                        listItem.measure(View.MeasureSpec.makeMeasureSpec(cabGridBenefitsView.getWidth(), View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                        int totalHeight = (listItem.getMeasuredHeight() * rows) + (cabGridBenefitsView.getVerticalSpacing() * (rows - 1));

                        ViewGroup.LayoutParams params = cabGridBenefitsView.getLayoutParams();
                        params.height = totalHeight;
                        cabGridBenefitsView.setLayoutParams(params);
                    }
                }
        );
    }

    /**
     * The host implements this to receive price changes with the response's fixed fare, and the
     * cab add-ons chosen through the adapter's two cab callbacks.
     */
    public interface GetPriceInfoCabValue {
        void getPriceInfoValue(double priceValue, int position, int fixedFare);

        void getCabModelOInfo(CabAddOnO cabAddOn);

        void getCabModelRInfo(CabAddOnO cabAddOn);
    }
}
