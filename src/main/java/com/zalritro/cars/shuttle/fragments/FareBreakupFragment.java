/*
 * Shows a fare breakdown as a list of Charge rows in a RecyclerView and keeps the whole fragment
 * hidden until it has a list to show. A getInstance factory sets fareResponse, the header label,
 * the ecash type and optionally the header flag before the fragment is attached. Once the view
 * exists, onViewCreated hides it and updateFareDetails picks a charge list from fareResponse by
 * ecash type. updateView then fills or refreshes the adapter and makes the view visible, so
 * callers can also push a new list later, but only while the view exists, because it calls
 * getView().
 */
package com.zalritro.cars.shuttle.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.adapters.FareBreakupAdapter;
import com.zalritro.cars.commons.fragments.BaseFragment;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.shuttle.task.response.FareResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FareBreakupFragment extends BaseFragment {

    /**
     * These are compared against ecashtype. Only "earn" selects the list without redeem entries;
     * any other value, "redeem" included, selects the list without earn entries.
     */
    public static String ECASH_TYPE_EARN = "earn";
    public static String ECASH_TYPE_REDEEM = "redeem";

    private RecyclerView fareDetailsListView;
    private FareBreakupAdapter fareBreakupAdapter;

    /**
     * Defaults to false, so the header row stays hidden unless the four-argument getInstance
     * passes true.
     */
    private boolean showHeader;
    private FareResponse fareResponse;
    private String ecashtype;
    private String seondaryHeader;

    /**
     * A null fareResponse keeps the view GONE. ecashtype must already be set here, since equals is
     * called on it.
     */
    private void updateFareDetails() {
        if(fareResponse != null) {
            if (ecashtype.equals(ECASH_TYPE_EARN)) {
                updateView(fareResponse.getFareDetailsListWithoutEcashRedeem());
            } else {
                updateView(fareResponse.getFareDetailsListWithoutEcashEarn());
            }
        }else{
            getView().setVisibility(View.GONE);
        }
    }

    /**
     * The first call creates the adapter and attaches it. Later calls reuse that same adapter
     * instance, replace its list and notify it.
     */
    private void updateFareDetailsList(List<Charge> fareDetails){
        if(fareDetailsListView.getAdapter() == null){
            fareBreakupAdapter = new FareBreakupAdapter(getActivity(),fareDetails);
            fareDetailsListView.setAdapter(fareBreakupAdapter);
        }else{
            fareBreakupAdapter.setFareDetailsList(fareDetails);
            fareBreakupAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initializeView(View view) {
        // The header is hidden only while the view is built, so changing showHeader afterwards
        // does not affect an existing view.
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.header);
        if(!showHeader){
            layout.setVisibility(View.GONE);
        }
        fareDetailsListView = (RecyclerView) view.findViewById(R.id.fareDetailsListView);
        initializeRecyclerView(fareDetailsListView);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hiding first means an absent fare response or a null list leaves nothing on screen; only
        // updateView makes the view visible again.
        getView().setVisibility(View.GONE);
        updateFareDetails();
    }



    /**
     * Wraps the bare charge list in a new FareResponse so updateFareDetails can read it through
     * the same getters as a server response. The first label becomes the secondary header and the
     * second becomes the ecash type.
     */
    public static FareBreakupFragment getInstance(List<Charge> fareDetailList, String primaryStartLabel,String secondarylabel){
        FareBreakupFragment fareBreakupFragment = new FareBreakupFragment();

        FareResponse fareResponse = new FareResponse();
        fareResponse.setFareDetailsList(fareDetailList);

        fareBreakupFragment.setFareResponse(fareResponse);
        fareBreakupFragment.setSeondaryHeader(primaryStartLabel);
        fareBreakupFragment.setEcashtype(secondarylabel);
        return fareBreakupFragment;
    }

    /**
     * A null list returns without changing visibility, so after onViewCreated the view stays
     * hidden.
     */
    public void updateView(List<Charge> fareDetailList){
        if(fareDetailList == null){
            return;
        }
        updateFareDetailsList(fareDetailList);
        getView().setVisibility(View.VISIBLE);
    }

    /**
     * Same as the three-argument list factory, plus the header flag that initializeView reads.
     */
    public static FareBreakupFragment getInstance(List<Charge> fareDetailList, String primaryStartLabel,String secondaryLabel,boolean showHeader){
        FareBreakupFragment fareBreakupFragment = new FareBreakupFragment();
        FareResponse fareResponse = new FareResponse();
        fareResponse.setFareDetailsList(fareDetailList);

        fareBreakupFragment.setFareResponse(fareResponse);
        fareBreakupFragment.setShowHeader(showHeader);

        fareBreakupFragment.setSeondaryHeader(primaryStartLabel);
        fareBreakupFragment.setEcashtype(secondaryLabel);
        return fareBreakupFragment;
    }


    /**
     * Keeps the given response itself, so its fare id, redeemable ecash and total payable fare are
     * available through the getters below.
     */
    public static FareBreakupFragment getInstance(FareResponse fareResponse,String primaryStartLabel,String secondarylabel){
        FareBreakupFragment fareBreakupFragment = new FareBreakupFragment();
        fareBreakupFragment.setFareResponse(fareResponse);
        fareBreakupFragment.setSeondaryHeader(primaryStartLabel);
        fareBreakupFragment.setEcashtype(secondarylabel);
        return fareBreakupFragment;
    }




    /**
     * Returns empty creation extras rather than ones built from the fragment's arguments.
     */
    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    public String getEcashtype() {
        return ecashtype;
    }

    public String getFareId(){
        return fareResponse.getFareId();
    }

    public FareResponse getFareResponse() {
        return fareResponse;
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_fare_breakup;
    }

    public Float getRedeemableEcash(){
        return fareResponse.getRedeemableEcash();
    }

    public String getSeondaryHeader() {
        return seondaryHeader;
    }

    /**
     * Converts the response's total payable fare to a Float with floatValue(); fareResponse must
     * be set.
     */
    public Float getTotalFare(){
        return fareResponse.getTotalPayableFare().floatValue();
    }

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setEcashtype(String ecashtype) {
        this.ecashtype = ecashtype;
    }

    public void setFareResponse(FareResponse fareResponse) {
        this.fareResponse = fareResponse;
    }

    public void setSeondaryHeader(String seondaryHeader) {
        this.seondaryHeader = seondaryHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }






}
