/*
 * Shows one cab cross-sell row per leg in a RecyclerView. Each row offers a cab to the departure
 * airport and a cab from the arrival airport, priced and labelled from the first entry of that
 * side's nearby-location list. Checkbox toggles and fare updates change a running total and a
 * selection count kept on the adapter. These are reported through CabCrossSellListener together
 * with two CabAddOnO models: position 0 fills the outbound model and every other position fills
 * the return model. Tapping a location area hands that side's list to LocationClickListener, and
 * the chosen label and fare come back through updateLocationFare, which rewrites the first entry
 * and rebinds every row.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.domains.CabCrossSellObjectData;
import com.zalritro.appcommons.domains.NearLocationData;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightReviewResponse;
import com.zalritro.flights.models.CabAddOnO;

import app.logging.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class CabCrossSellAdapter extends RecyclerView.Adapter<CabCrossSellAdapter.CabCrossSellViewHolder> {
    private Context context;
    /**
     * Per-row objects built in the constructor from the caller's list; the depart and arrival
     * check flags read during binding are stored on these objects.
     */
    private List<CabCrossSellObjectData> items;
    /**
     * Sum of the fares of every checked option across all rows, moved by the check handlers and by
     * updateLocationFare. Example: checking a depart fare "450" and an arrival fare "600" gives
     * 1050.0, and unchecking the depart side then leaves 600.0.
     */
    private double totalPrice = 0.0;
    /**
     * Number of checked boxes across all rows, incremented or decremented once per toggle.
     */
    private int selectedCount = 0;
    private LocationClickListener listener;
    private CabCrossSellListener callback;
    private LayoutInflater inflater;
    private boolean reserveEnabled;
    private FlightReviewResponse flightReviewResponse;
    String outboundDepartTerminal;
    String outboundArrivalTerminal;
    String returnDepartTerminal;
    String returnArrivalTerminal;
    /**
     * Amount shown in each row's reserve text.
     */
    int reservePrice;

    /**
     * Selection details for position 0. The same instance is kept for the adapter's life and
     * passed to the callback after each change; unchecking a side resets its fields to empty
     * strings rather than replacing the object.
     */
    private CabAddOnO outboundCabModel;
    private CabAddOnO returnCabModel;

    /**
     * The list must be non-null because it is iterated here; the terminal strings are stored and
     * copied into the leg models only when a box is checked.
     */
    public CabCrossSellAdapter(Context context, LocationClickListener listener, List<CabCrossSellObjectData> list, FlightReviewResponse response, CabCrossSellListener callback, boolean reserveEnabled,String outboundDepartTerminal,String outboundArrivalTerminal,String returnDepartTerminal,String returnArrivalTerminal,int reservePrice) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
        items = new ArrayList<>();
        this.callback = callback;
        this.reserveEnabled = reserveEnabled;

        for (CabCrossSellObjectData item : list) {
        items.add(new CabCrossSellObjectData(item));
        }
        this.flightReviewResponse = response;
        this.outboundDepartTerminal=outboundDepartTerminal;
        this.outboundArrivalTerminal=outboundArrivalTerminal;
        this.returnDepartTerminal=returnDepartTerminal;
        this.returnArrivalTerminal=returnArrivalTerminal;

        this.reservePrice=reservePrice;
        outboundCabModel =new CabAddOnO();
        returnCabModel =new CabAddOnO();
    }

    /**
     * Stores the new depart flag, then adds or subtracts the fare parsed from the first depart
     * location, reports the totals, and fills or clears the depart fields of the leg model. If the
     * list is empty or the fare isn't numeric, the exception is logged and the later steps are
     * skipped, so the flag is set but the count and total stay as they were.
     */
    private void onDepartCheckChanged(CabCrossSellObjectData item, int position, CabCrossSellObjectData cabItem,
                               CompoundButton buttonView, boolean isChecked) {
        try {
            // The flag is saved on the item first so that a later bind of this row restores the
            // checkbox to the same state.
            item.setDepartChecked(isChecked);
            if (isChecked) {
                    selectedCount++;
                    totalPrice += Double.parseDouble(cabItem.getDepartNBLocation().get(0).getFare());
            } else {
                selectedCount--;
                totalPrice -= Double.parseDouble(cabItem.getDepartNBLocation().get(0).getFare());

            }
            if (callback != null) {
                callback.getPriceInfoValue(totalPrice, selectedCount, position);
            }

            // Only row 0 writes the outbound model; any other position writes the return model.
            if (position == 0) {

                // A checked box records the first location's label, the row's departure city and
                // the departure terminal given to the constructor.
                if (isChecked) {
                    outboundCabModel.setDepart(true);
                    outboundCabModel.setDepartCity(cabItem.getDepartNBLocation().get(0).getLabel());
                    outboundCabModel.setDepartLocation(cabItem.getDepartureCity());
                    outboundCabModel.setDepartTerminal(outboundDepartTerminal);
                } else {
                    outboundCabModel.setDepart(false);
                    outboundCabModel.setDepartCity("");
                    outboundCabModel.setDepartLocation("");
                    outboundCabModel.setDepartTerminal("");
                }
                callback.getCabModelOInfo(outboundCabModel);
            } else {
                if (isChecked) {
                    returnCabModel.setDepart(true);
                    returnCabModel.setDepartCity(cabItem.getDepartNBLocation().get(0).getLabel());
                    returnCabModel.setDepartLocation(cabItem.getDepartureCity());
                    returnCabModel.setDepartTerminal(returnDepartTerminal);
                } else {
                    returnCabModel.setDepart(false);
                    returnCabModel.setDepartCity("");
                    returnCabModel.setDepartLocation("");
                    returnCabModel.setDepartTerminal("");
                }
                callback.getCabModelRInfo(returnCabModel);
            }
        } catch (Exception e) {
            DebugLog.infoTagged("Exception_CAB",e.getMessage());

        }
    }

    /**
     * Mirrors the depart handler for the arrival side, using the first arrival location's fare and
     * label, the row's arrival city, and the arrival terminal for the leg.
     */
    private void onArrivalCheckChanged(CabCrossSellObjectData item, int position, CabCrossSellObjectData cabItem,
                                CompoundButton buttonView, boolean isChecked) {
          try {
              item.setArrivalChecked(isChecked);

              if (isChecked) {
                      selectedCount++;
                      totalPrice += Double.parseDouble(cabItem.getArrivalNBLocation().get(0).getFare());
              } else {
                  selectedCount--;
                  totalPrice -= Double.parseDouble(cabItem.getArrivalNBLocation().get(0).getFare());

              }
              if (callback != null) {
                  callback.getPriceInfoValue(totalPrice, selectedCount, position);
              }

              if (position == 0) {
                  if (isChecked) {
                      outboundCabModel.setArrival(true);
                      outboundCabModel.setArrivalCity(cabItem.getArrivalNBLocation().get(0).getLabel());
                      outboundCabModel.setArrivalLocation(cabItem.getArrivalCity());
                      outboundCabModel.setArrivalTerminal(outboundArrivalTerminal);
                  } else {
                      outboundCabModel.setArrival(false);
                      outboundCabModel.setArrivalCity("");
                      outboundCabModel.setArrivalLocation("");
                      outboundCabModel.setArrivalTerminal("");
                  }
                  callback.getCabModelOInfo(outboundCabModel);
              } else {
                  if (isChecked) {
                      returnCabModel.setArrival(true);
                      returnCabModel.setArrivalCity(cabItem.getArrivalNBLocation().get(0).getLabel());
                      returnCabModel.setArrivalLocation(cabItem.getArrivalCity());
                      returnCabModel.setArrivalTerminal(returnArrivalTerminal);
                  } else {
                      returnCabModel.setArrival(false);
                      returnCabModel.setArrivalCity("");
                      returnCabModel.setArrivalLocation("");
                      returnCabModel.setArrivalTerminal("");
                  }
                  callback.getCabModelRInfo(returnCabModel);
              }
          }catch (Exception e) {
              DebugLog.infoTagged("Exception_CAB",e.getMessage());

          }
        }

    /**
     * Runs only when a listener is set and the depart list has entries. It sends the row position
     * to the callback first, then asks for the location choices with isArrival false.
     */
    private void onDepartLayoutClick(CabCrossSellObjectData cabItem, int position, View v) {
        if (listener != null && cabItem.getDepartNBLocation() != null && !cabItem.getDepartNBLocation().isEmpty()) {
            callback.getInfoPosition(position);
            listener.dropLocationOnClick(cabItem.getDepartNBLocation(), false, position);
        }
    }

    /**
     * Same as the depart click, but for the arrival list and with isArrival true.
     */
    private void onArrivalLayoutClick(CabCrossSellObjectData cabItem, int position, View v) {
        if (listener != null && cabItem.getArrivalNBLocation() != null && !cabItem.getArrivalNBLocation().isEmpty()) {
            callback.getInfoPosition(position);
            listener.dropLocationOnClick(cabItem.getArrivalNBLocation(), true, position);
        }
    }
    /**
     * Shows both views when the list has at least one entry and hides both otherwise, including
     * when the visibility calls throw.
     */
    private void setVisibilityByList(View divider, View layoutToHide, List<?> locationList, boolean isOnewayOnly) {
        try {
            if (locationList != null && !locationList.isEmpty()) {
                    divider.setVisibility(View.VISIBLE);
                layoutToHide.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
                layoutToHide.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            divider.setVisibility(View.GONE);
            layoutToHide.setVisibility(View.GONE);
        }
    }
    /**
     * Shows the arrival layout whenever its list has entries, but shows the shared divider only
     * when the depart side exists too. Example: arrival non-empty and hasDepart false leaves the
     * divider GONE and the layout VISIBLE.
     */
    private void updateArrivalVisibility(View divider, View layoutToHide, List<NearLocationData> arrivalLocations, boolean hasDepart) {
        try {
            if (arrivalLocations != null && !arrivalLocations.isEmpty()) {
                if (hasDepart){
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
                layoutToHide.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
                layoutToHide.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            divider.setVisibility(View.GONE);
            layoutToHide.setVisibility(View.GONE);
        }
    }

    /**
     * Depart counterpart of updateArrivalVisibility. Both methods set the same divider, and the
     * arrival call runs second in onBindViewHolder, so it decides the divider's final state.
     * Example: depart list non-null but empty and arrival non-empty hides the divider here, but
     * the arrival call then passes hasDepart true and shows it again.
     */
    private void updateDepartVisibility(View divider, View layoutToHide, List<NearLocationData> departLocations, boolean hasArrival) {
        try {
            if (departLocations != null && !departLocations.isEmpty()) {
                if (hasArrival) {
                    divider.setVisibility(View.VISIBLE);
                } else {
                    divider.setVisibility(View.GONE);
                }
                    layoutToHide.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
                layoutToHide.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            divider.setVisibility(View.GONE);
            layoutToHide.setVisibility(View.GONE);
        }
    }

    /**
     * Fills a recycled row from its item and reattaches listeners that capture this position.
     */
    @Override
    public void onBindViewHolder(@NonNull CabCrossSellViewHolder holder, int position) {

        // Ignores positions beyond the list.
        if (items == null || position >= items.size()) return;

        CabCrossSellObjectData item = items.get(position);
        // Same object as item; both names refer to the one row entry.
        CabCrossSellObjectData cabItem = items.get(position);
        // Html.fromHtml renders the tagged part of the reserve text in bold.
        String reserveReturnPriceString = " Reserve <b>@₹"+reservePrice+" only per trip</b>";
        holder.reservePriceView.setText(Html.fromHtml(reserveReturnPriceString));
        // The listeners are cleared before setChecked so that restoring the saved state on a
        // recycled holder does not fire a handler bound to a previous row and change the totals.
        holder.departCheckBox.setOnCheckedChangeListener(null);
        holder.arrivalCheckBox.setOnCheckedChangeListener(null);
        holder.departCheckBox.setChecked(item.isDepartChecked());
        holder.arrivalCheckBox.setChecked(item.isArrivalChecked());
        holder.cityCodes.setText(cabItem.getDepartureCityCode()+" - "+cabItem.getArrivalCityCode());
        holder.departureCity.setText("Cab to " + cabItem.getDepartureCity() + " Airport");
        holder.arrivalCity.setText("Cab from " + cabItem.getArrivalCity() + " Airport");

        // The whole cab area is hidden only when both lists are null; non-null empty lists leave
        // it visible and rely on the per-side layouts being hidden.
        if(cabItem.getDepartNBLocation() ==null && cabItem.getArrivalNBLocation() == null ){
            holder.cabLayout.setVisibility(View.GONE);
        } else {
            holder.cabLayout.setVisibility(View.VISIBLE);
        }

        // Per-side visibility and the divider are set only for the first two positions.
        if(position == 0 || position == 1) {

            if(cabItem.getDepartNBLocation() != null){
                updateDepartVisibility(holder.divider, holder.departLayout, cabItem.getDepartNBLocation(), cabItem.getArrivalNBLocation() != null);
            }else {
                updateDepartVisibility(holder.divider, holder.departLayout, cabItem.getDepartNBLocation(), false);
            }

            if(cabItem.getArrivalNBLocation() != null){
                updateArrivalVisibility(holder.divider, holder.arrivalLayout, cabItem.getArrivalNBLocation(), cabItem.getDepartNBLocation()!=null?true:false);
            }else{
                updateArrivalVisibility(holder.divider, holder.arrivalLayout, cabItem.getArrivalNBLocation(), false);
            }
        }


            // Fare and label come from the first entry, the same entry the check handlers price.
            if(cabItem.getDepartNBLocation()!=null && cabItem.getDepartNBLocation().size()>0) {
                holder.departFare.setText("₹" + cabItem.getDepartNBLocation().get(0).getFare());
                holder.departLocation.setText(cabItem.getDepartNBLocation().get(0).getLabel());
            }

            if(cabItem.getArrivalNBLocation()!=null && cabItem.getArrivalNBLocation().size()>0) {
                holder.arrivalFare.setText("₹" + cabItem.getArrivalNBLocation().get(0).getFare());
                holder.arrivalLocation.setText(cabItem.getArrivalNBLocation().get(0).getLabel());
            }


        // The listeners are attached only after the checkbox states are restored, and they capture
        // the position and item of this bind.
        holder.departCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onDepartCheckChanged(item, position, cabItem, buttonView, isChecked);

        });

        holder.arrivalCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onArrivalCheckChanged(item, position, cabItem, buttonView, isChecked);

        });

        holder.sourceLocationLayout.setOnClickListener(v -> {
            onDepartLayoutClick(item, position, v);

        });

        holder.destinationLocationLayout.setOnClickListener(v -> {
            onArrivalLayoutClick(item, position, v);

        });


    }

    /**
     * Inflates against the parent so the row keeps its layout params; attachToRoot is false
     * because RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public CabCrossSellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.cab_cross_sell_row, parent, false);
        return new CabCrossSellViewHolder(view);
    }

    /**
     * Replaces the label and fare of the first entry on the chosen side and shifts the total by
     * the fare difference only when that side is checked. Example: a checked arrival fare going
     * from "500" to "650" adds 150.0, while an unchecked one leaves the total alone. The new fare
     * is parsed before anything is written, so a non-numeric fare throws out of this method with
     * the entry unchanged.
     */
    public void updateLocationFare(int position, String label, String fare,boolean isArrival) {

        // An out-of-range position returns without rebinding or any callback.
        if (position < 0 || position >= items.size()) return;

        CabCrossSellObjectData item = items.get(position);

            if (isArrival) {
                if (!CommonUtils.isNullOrEmpty(item.getArrivalNBLocation())) {

                    double oldFare = Double.parseDouble(item.getArrivalNBLocation().get(0).getFare());
                    double newFare = Double.parseDouble(fare);

                    item.getArrivalNBLocation().get(0).setLabel(label);
                    item.getArrivalNBLocation().get(0).setFare(fare);

                    if (item.isArrivalChecked())
                        totalPrice = totalPrice + (newFare - oldFare);

                    // The condition tests the adapter-wide total, not this side's check flag. The
                    // terminal and the depart/arrival booleans of the model are not touched here.
                    if ( position == 0) {
                        if (totalPrice>0) {
                            outboundCabModel.setArrivalCity(item.getArrivalNBLocation().get(0).getLabel());
                            outboundCabModel.setArrivalLocation(item.getArrivalCity());
                        } else {
                            outboundCabModel.setArrivalCity("");
                            outboundCabModel.setArrivalLocation("");
                        }
                    } else {
                        if (totalPrice>0) {
                            returnCabModel.setArrivalCity(item.getArrivalNBLocation().get(0).getLabel());
                            returnCabModel.setArrivalLocation(item.getArrivalCity());
                        } else {
                            returnCabModel.setArrivalCity("");
                            returnCabModel.setArrivalLocation("");
                        }
                    }
                }
            } else {
                if (!CommonUtils.isNullOrEmpty(item.getDepartNBLocation())) {

                    double oldFare = Double.parseDouble(item.getDepartNBLocation().get(0).getFare());
                    double newFare = Double.parseDouble(fare);

                    item.getDepartNBLocation().get(0).setLabel(label);
                    item.getDepartNBLocation().get(0).setFare(fare);

                    if (item.isDepartChecked())
                        totalPrice = totalPrice + (newFare - oldFare);

                    if (position == 0) {
                        if (totalPrice>0) {
                            outboundCabModel.setDepartCity(item.getDepartNBLocation().get(0).getLabel());
                            outboundCabModel.setDepartLocation(item.getDepartureCity());
                        } else {
                            outboundCabModel.setDepartCity("");
                            outboundCabModel.setDepartLocation("");
                        }
                    } else {
                        if (totalPrice >0) {
                            returnCabModel.setDepartCity(item.getDepartNBLocation().get(0).getLabel());
                            returnCabModel.setDepartLocation(item.getDepartureCity());
                        } else {
                            returnCabModel.setDepartCity("");
                            returnCabModel.setDepartLocation("");
                        }
                    }
                }
            }

        // Rebinds every row so the new fare and label text appear, then reports the totals and
        // both leg models.
        notifyDataSetChanged();
        if (callback != null) {
            callback.getPriceInfoValue(totalPrice, selectedCount, position);
            callback.getCabModelOInfo(outboundCabModel);
            callback.getCabModelRInfo(returnCabModel);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives a side's full nearby-location list; isArrival is false for the depart side and true
     * for the arrival side.
     */
    public interface LocationClickListener {
        void dropLocationOnClick(List<NearLocationData> loc, boolean isArrival, int position);
    }

    /**
     * getPriceInfoValue receives the adapter-wide total, the checked-box count and the position of
     * the row that caused the change.
     */
    public interface CabCrossSellListener {
        void getPriceInfoValue(double totalPrice, int counter, int position);
        void getInfoPosition(int position);
        void getCabModelOInfo(CabAddOnO outboundCabModel);
        void getCabModelRInfo(CabAddOnO returnCabModel);
    }

    /**
     * Looks up the row's views once per inflated layout so binding can reuse them.
     */
    public class CabCrossSellViewHolder extends RecyclerView.ViewHolder {
        LinearLayout sourceLocationLayout, destinationLocationLayout, departLayout, arrivalLayout,cabLayout;
        TextView arrivalCity, departureCity, cityCodes,reservePriceView , departFare, arrivalFare;
        TextView departLocation, arrivalLocation, headerView, titleView, subtitleView;
        CheckBox departCheckBox, arrivalCheckBox;

        View divider;

        public CabCrossSellViewHolder(@NonNull View itemView) {
            super(itemView);
            sourceLocationLayout = itemView.findViewById(R.id.ll_parent_source_location);
            destinationLocationLayout = itemView.findViewById(R.id.ll_parent_destination_location);
            arrivalCity = itemView.findViewById(R.id.tv_arrival_city);
            cityCodes = itemView.findViewById(R.id.tv_departure_and_arrival_city_code);
            departureCity = itemView.findViewById(R.id.tv_departure_city);
            reservePriceView = itemView.findViewById(R.id.tv_reserve_price);
            departFare = itemView.findViewById(R.id.tv_departure_fare);
            arrivalFare = itemView.findViewById(R.id.tv_arrival_fare);
            departCheckBox = itemView.findViewById(R.id.departcheckBox);
            arrivalCheckBox = itemView.findViewById(R.id.arrivalcheckBox);
            departLocation = itemView.findViewById(R.id.tv_departure_location);
            arrivalLocation = itemView.findViewById(R.id.tv_arrival_location);
           departLayout=itemView.findViewById(R.id.ll_depart);
           arrivalLayout=itemView.findViewById(R.id.ll_arrival);
            cabLayout=itemView.findViewById(R.id.parent_cab_ll);
            divider =itemView.findViewById(R.id.ll_divider);

        }
    }
}
