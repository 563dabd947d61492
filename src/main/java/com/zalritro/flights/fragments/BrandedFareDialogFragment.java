/*
 * Shows a bottom sheet that compares the branded fare options of one flight as a table: a services
 * column with icons, one column of availability cells and a price button per fare, and a list
 * driven by BrandedFareAdapter. Callers must pass the data through setBrandedFareData and the
 * listener through setFlightSelectedListener before the sheet is shown, because onActivityCreated
 * runs initViews and then setProperties, which read those fields. Picking a fare either goes
 * straight to the OnDomesticFlightSelectedListener and dismisses the sheet, or first opens
 * SpecialFareSheet. SpecialFareSheet then calls back through onFareUpdate, which forwards
 * selectedFlight.
 */
package com.zalritro.flights.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.appcommons.customviews.CircularImageView;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.adapters.BrandedFareAdapter;
import com.zalritro.flights.domains.BrandedFare;
import com.zalritro.flights.domains.FlightSearchResults.DfcText;
import com.zalritro.flights.interfaces.OnDomesticFlightSelectedListener;
import com.zalritro.flights.interfaces.OnGetItemClickListener;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.flights.utils.FlightSharedPreferenceUtils;
import com.zalritro.flights.utils.FlightTextFormatter;
import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BrandedFareDialogFragment extends BottomSheetDialogFragment implements
        SpecialFareSheet.OnFareUpdateListener {
    private RecyclerView servicesRecyclerView;
    /**
     * Service definitions that give the table its rows; each one's key is matched against the type
     * of a flight's own parsed fare entries.
     */
    private List<BrandedFare> brandedFares;
    private FlightDetails flightDetails;
    private ImageView cancelIcon;
    /**
     * Full result list; setProperties scans it for entries that share the shown flight's fidb.
     */
    private List<FlightDetails> flightList;
    private LinearLayout servicesLayout, brandedNameLayout, priceLayout;
    private BrandedFareAdapter adapter;
    private DfcText dfcText;
    private TextView dfcTextView;
    /**
     * Start as empty strings; initViews uses the two cities only when the flight has no leg
     * details.
     */
    private String cabinClass = "", departureCity = "", destinationCity = "";
    private TextView showHideView;
    /**
     * Casts the clicked value to FlightDetails and applies the same gate as the price button, but
     * it does not assign selectedFlight.
     */
    OnGetItemClickListener itemClickListener = new OnGetItemClickListener() {
        @Override
        public void onGetItemClickListener(@NotNull Object value) {
            FlightDetails res = (FlightDetails) value;
            Log.d("team", "res on click :" + res.getAirlineName());
            Log.d("team", "res on click :" + res.getLegDetails());
            // Opens the special-fare sheet only when the remote flag is exactly "1"
            // (case-insensitive), a special fare type is stored in preferences and this flight's
            // special fare type is the empty string. A null special fare type on the flight would
            // throw here.
            if (FirebaseRemoteConfigSingleton.getTag(SPECIAL_FARE_REMOTE_CONFIG_KEY).equalsIgnoreCase(
                    "1") && (!CommonUtils.isNullOrEmpty(
                    FlightSharedPreferenceUtils.getSpecialFareTypePref(requireContext()))) && (
                    res.getSpecialFareType().equals(""))) {
                Log.d("team", "inside remote config");
                showSpecialFareDialog();
            } else {
                if (flightSelectedListener != null) {
                    Log.d("team", "inside flight listener");
                    // The fare passed on is the total fare of the entry at the flight's sort index
                    // in getAllFares.
                    flightSelectedListener.onFlightSelected(res, res.getAllFares().get(
                            res.getSortIndex()).getTotalFare(), true, res.isDfc(), dfcText);
                    dismiss();
                }
            }
        }
    };
    private OnDomesticFlightSelectedListener flightSelectedListener;
    private static final String SPECIAL_FARE_REMOTE_CONFIG_KEY = "is_enable_special_fare_message_for_OW";
    /**
     * Set only by the price button click handler and read by onFareUpdate once the special-fare
     * sheet reports back.
     */
    private FlightDetails selectedFlight;

    /**
     * Registers this fragment as the sheet's OnFareUpdateListener, so the selection finishes in
     * onFareUpdate.
     */
    private void showSpecialFareDialog() {
        Log.d("team", "inside show special");
        SpecialFareSheet specialFareSheet = new SpecialFareSheet();
        specialFareSheet.configure(this, false, "OW");
        specialFareSheet.show(getFragmentManager(), "specialFareFrag");
    }

    @Override
    public void onFareUpdate(boolean isInternationalSelected) {
        if (flightSelectedListener != null) {
            if (selectedFlight != null) {
                flightSelectedListener.onFlightSelected(selectedFlight,
                        selectedFlight.getAllFares().get(selectedFlight.getSortIndex()).getTotalFare(), true,
                        selectedFlight.isDfc(), dfcText);
                dismiss();
            }
        }
    }


    /**
     * Puts each space-separated word of the label on its own line, so "Best Value" becomes
     * "Best\nValue\n". Turning the newlines back into spaces and trimming gives "Best Value"
     * again, which is what shows the badge and the star. A null or empty label leaves the row as
     * inflated.
     */
    public View createServiceRow(String label) {
        View rowView = LayoutInflater.from(getActivity()).inflate(
                R.layout.row_branded_fare_service, null);
        TextView tvLabel = rowView.findViewById(R.id.tv_branded_service);
        ImageView ivBestValue = rowView.findViewById(R.id.iv_best_fare);
        TextView tv_star = rowView.findViewById(R.id.tv_star);
        if (!CommonUtils.isNullOrEmpty(label) && label.length() > 0) {
            String[] arr = label.split(" ");
            String s = "";
            for (String value : arr) {
                s = s + value + "\n";
            }
            tvLabel.setText(s);
            if (s.replaceAll("\n", " ").trim().equalsIgnoreCase("Best Value")) {
                ivBestValue.setVisibility(View.VISIBLE);
                ivBestValue.setImageResource(R.drawable.ic_best_value);
                tv_star.setVisibility(View.VISIBLE);
                tv_star.setText("*");
            } else {
                ivBestValue.setVisibility(View.INVISIBLE);
                tv_star.setVisibility(View.INVISIBLE);
            }
        }
        return rowView;
    }

    /**
     * Maps a cell status code to an icon: "1" gives the tick, "-1" the rupee, "3" the vacant seat,
     * and anything else, including "", the dash. type must not be null.
     */
    public int getTickIconRes(String type) {
        if (type.equalsIgnoreCase("1")) {
            return R.drawable.ic_branded_tick;
        } else if (type.equalsIgnoreCase("-1")) {
            return R.drawable.ic_branded_rupee;
        } else if (type.equalsIgnoreCase("3")) {
            return R.drawable.ic_seat_vacant;
        } else {
            return R.drawable.ic_branded_dash;
        }
    }

    /**
     * Maps a service key to its icon, case-insensitively; "cf" and "ub" share the refund icon.
     * Unknown keys return 0.
     */
    public int getServiceIconRes(String type) {
        if (type.equalsIgnoreCase("ss")) {
            return R.drawable.ic_branded_ss;
        } else if (type.equalsIgnoreCase("cf")) {
            return R.drawable.ic_branded_refund;
        } else if (type.equalsIgnoreCase("rf")) {
            return R.drawable.ic_branded_reschedule;
        } else if (type.equalsIgnoreCase("bg")) {
            return R.drawable.ic_branded_ckdb;
        } else if (type.equalsIgnoreCase("hb")) {
            return R.drawable.ic_branded_cb;
        } else if (type.equalsIgnoreCase("sm")) {
            return R.drawable.ic_branded_miles;
        } else if (type.equalsIgnoreCase("ub")) {
            return R.drawable.ic_branded_refund;
        } else if (type.equalsIgnoreCase("ml")) {
            return R.drawable.ic_freemeal;
        }
        return 0;
    }


    /**
     * Stores references only; nothing is drawn until the view lifecycle runs initViews and
     * setProperties.
     */
    public void setBrandedFareData(List<BrandedFare> fares, FlightDetails details,
                                   List<FlightDetails> originalList, DfcText dfcText, String cabinClass, String departureCity, String destinationCity) {
        brandedFares = fares;
        flightDetails = details;
        flightList = originalList;
        this.dfcText = dfcText;
        this.cabinClass = cabinClass;
        this.destinationCity = destinationCity;
        this.departureCity = departureCity;
    }

    /**
     * Adds one fare column: a name row from the fare id, one cell per entry of brandedFares in the
     * same order as addServicesRow so the rows line up, and a price row with a select button. Does
     * nothing when brandedFares is null or empty.
     */
    public void addBrandedFareRow(FlightDetails flightDetails) {
        if ((brandedFares != null) && (brandedFares.size() != 0)) {
            // add name row
            View rowName = createServiceRow(flightDetails.getFareId());
            brandedNameLayout.addView(rowName);
            Log.d("jhsjhjhfhfh", "add//" + flightDetails.getFareId());
            // add services row
            String brandedFareType = flightDetails.getBrandedFareType();
            // The flight carries its branded entries as a JSON string, parsed here into a list of
            // BrandedFare. If the parse yields null, every cell falls through to the dash icon.
            Type listType = new TypeToken<List<BrandedFare>>() {
            }.getType();
            List<BrandedFare> localBrnadedFares = new Gson().fromJson(brandedFareType, listType);
            LayoutInflater li = LayoutInflater.from(getActivity());
            View childCategory = li.inflate(R.layout.row_flight_branded_fare_child, null);
            final LinearLayout childLayout = childCategory.findViewById(R.id.layout_branded_category);
            // For each service, a linear search takes the first parsed entry whose type equals the
            // service key.
            for (int i = 0; i < brandedFares.size(); i++) {
                int serviceIndex = -1;
                boolean serviceFound = false;
                BrandedFare service = brandedFares.get(i);
                View rowService = li.inflate(R.layout.row_branded_fare_things, null);
                ImageView iv = rowService.findViewById(R.id.iv_branded);
                TextView tv = rowService.findViewById(R.id.tv_branded);
                tv.setVisibility(View.GONE);

                if (localBrnadedFares != null) {
                    for (int j = 0; j < localBrnadedFares.size(); j++) {
                        if (localBrnadedFares.get(j).getType()
                                .equalsIgnoreCase(service.getKey())) {
                            serviceIndex = j;
                            serviceFound = true;
                            break;
                        }
                    }
                }

                if (serviceFound) {
                    // Baggage ("bg") always shows its value as text, and "hb" does so only when
                    // its value is non-null. Other matches show an icon chosen by the entry's key,
                    // so an entry of type "cf" with key "1" gets the tick.
                    if (localBrnadedFares.get(serviceIndex).getType()
                            .equalsIgnoreCase("bg")
                            || (localBrnadedFares.get(serviceIndex).getType()
                            .equalsIgnoreCase("hb") && localBrnadedFares
                            .get(serviceIndex)
                            .getValue() != null)) {
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(localBrnadedFares.get(serviceIndex).getValue());
                    } else {
                        tv.setVisibility(View.GONE);
                        iv.setImageResource(
                                getTickIconRes(localBrnadedFares.get(serviceIndex).getKey()));
                    }
                } else {
                    iv.setImageResource(getTickIconRes(""));
                }
                childLayout.addView(rowService);
            }
            // add price row
            View rowPrice = li.inflate(R.layout.row_branded_service_price, null);
            TextView fareText = rowPrice.findViewById(R.id.tv_branded_price);
            Button viewButton = rowPrice.findViewById(R.id.btn_branded_price);
            // The label shows the per-adult fare at the sort index, but the selection passes the
            // total fare. If getAllFares is null, the layout's own text stays.
            if (flightDetails.getAllFares() != null) {
                fareText.setText(
                        TextFormatter.formatPriceValue(
                                flightDetails.getAllFares()
                                        .get(flightDetails.getSortIndex())
                                        .getTotalFarePerAdult(), getActivity()));
            }
            // The flight rides on the button's tag. The handler reads it back into selectedFlight
            // before the gate, so onFareUpdate can use it if the special-fare sheet opens.
            viewButton.setTag(flightDetails);
            viewButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectedFlight = (FlightDetails) view.getTag();
                    if (FirebaseRemoteConfigSingleton.getTag(
                            SPECIAL_FARE_REMOTE_CONFIG_KEY).equalsIgnoreCase("1") && (
                            !CommonUtils.isNullOrEmpty(
                                    FlightSharedPreferenceUtils.getSpecialFareTypePref(
                                            getActivity()))) && (selectedFlight.getSpecialFareType()
                            .equals(""))) {
                        showSpecialFareDialog();
                    } else {
                        if (flightSelectedListener != null) {
                            flightSelectedListener.onFlightSelected(selectedFlight,
                                    selectedFlight.getAllFares().get(
                                            selectedFlight.getSortIndex()).getTotalFare(),
                                    true, selectedFlight.isDfc(), dfcText);
                            dismiss();
                        }
                    }
                }
            });
            priceLayout.addView(rowPrice);
            servicesLayout.addView(childCategory);
        }
    }

    /**
     * Builds the leftmost column, labelled "Services": one icon and value per entry of
     * brandedFares.
     */
    public void addServicesRow() {
        if ((brandedFares != null) && (brandedFares.size() != 0)) {
            // add name row
            View rowName = createServiceRow("Services");
            brandedNameLayout.addView(rowName);
            // add services row
            LayoutInflater li = LayoutInflater.from(getActivity());
            View childCategory = li.inflate(R.layout.row_flight_branded_fare_child, null);
            final LinearLayout childLayout = childCategory.findViewById(R.id.layout_branded_category);
            for (int i = 0; i < brandedFares.size(); i++) {
                BrandedFare service = brandedFares.get(i);
                View rowService = li.inflate(R.layout.row_branded_fare_things, null);
                ImageView iv = rowService.findViewById(R.id.iv_branded);
                TextView tv = rowService.findViewById(R.id.tv_branded);
                iv.setImageResource(getServiceIconRes(service.getKey()));
                tv.setText(service.getValue());
                childLayout.addView(rowService);
            }
            servicesLayout.addView(childCategory);
        }
    }

    @SuppressLint("SetTextI18n")
    public void initViews() {
        // getView() must be non-null here, and flightDetails must already be set through
        // setBrandedFareData.
        servicesLayout = getView().findViewById(R.id.layout_branded_services);
        servicesRecyclerView = getView().findViewById(R.id.recyclerViewBrandedServices);
        brandedNameLayout = getView().findViewById(R.id.layout_branded_name);
        cancelIcon = getView().findViewById(R.id.iv_cancel_branded);
        priceLayout = getView().findViewById(R.id.price_layout);
        dfcTextView = getView().findViewById(R.id.dfc_text);
        showHideView = getView().findViewById(R.id.textShowHide);

        CircularImageView flightLogo = getView().findViewById(R.id.imageBrandedFlightLogo);
        TextView flightCodeText = getView().findViewById(R.id.textBrandedFlightCode);
        TextView departureCityText = getView().findViewById(R.id.textBrandedFlightDepartureCity);
        TextView departureTimeText = getView().findViewById(R.id.textBrandedFlightDepartureTime);
        TextView destinationCityText = getView().findViewById(R.id.textBrandedFlightDestinationCity);
        TextView destinationTimeText = getView().findViewById(R.id.textBrandedFlightDestinationTime);
        TextView classText = getView().findViewById(R.id.textBrandedFlightClass);
        TextView durationText = getView().findViewById(R.id.textBrandedFlightTime);
        TextView stopsText = getView().findViewById(R.id.textBrandedFlightType);

        // Keeps only the part of getAggFC before the first "/", so "123/456" shows as the airline
        // code, "-", then "123".
        String flightCode = flightDetails.getAggFC().split("/")[0];
        flightCodeText.setText(flightDetails.getAirlineCode() + "-" + flightCode);

        // Cities come from the first leg when there is one; otherwise the strings passed to
        // setBrandedFareData are used.
        if (flightDetails.getLegDetails().size() > 0) {
            departureCityText.setText(flightDetails.getLegDetails().get(0).getDepartureCity());
            destinationCityText.setText(flightDetails.getLegDetails().get(0).getArrivalCity());
        } else {
            departureCityText.setText(departureCity);
            destinationCityText.setText(destinationCity);
        }

        departureTimeText.setText(flightDetails.getDepartureTime());
        destinationTimeText.setText(flightDetails.getArrivalTime());
        stopsText.setText(FlightTextFormatter.formatNoStops(String.valueOf(flightDetails.getStops())));
        durationText.setText(FlightTextFormatter.formatFlightDurationText(String.valueOf(flightDetails.getDuration())));

        FlightCommonUtils.getAirineLogoDrawable(flightDetails.getYatraAirlineCode(), requireContext(), flightLogo);
        classText.setText(cabinClass);
    }

    /**
     * The view exists by now. initViews must run before setProperties, because it assigns the
     * views that setProperties fills.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        setProperties();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Setting the behavior to expanded opens the sheet at full height rather than peeking.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext());
        bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        return bottomSheetDialog;
    }

    public void setProperties() {
        if (dfcText != null && dfcText.getBestValueFareText() != null) {
            dfcTextView.setText(dfcText.getBestValueFareText());
        }
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });

        // The services column goes in first so it sits at the left of the table.
        addServicesRow();

        // Collects the positions in flightList whose fidb matches the shown flight's,
        // case-insensitively. If positions 2 and 5 match, the adapter gets [2, 5].
        ArrayList<Integer> brandedFareDateIndexList = new ArrayList<>();
        brandedFareDateIndexList.clear();
        if (flightList != null && flightList.size() > 0) {
            for (int i = 0; i < flightList.size(); i++) {
                FlightDetails details = flightList.get(i);
                if (details.getFidb() != null && details.getFidb().equalsIgnoreCase(flightDetails.getFidb())) {
                    brandedFareDateIndexList.add(i);
                }
            }
        }

        // The adapter and the show/hide toggle are wired only when there are services to show.
        if ((brandedFares != null)
                && (brandedFares
                .size()
                > 0)) {
            adapter = new BrandedFareAdapter(flightList, brandedFares, brandedFareDateIndexList, false);
            servicesRecyclerView.setAdapter(adapter);
            showHideView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The toggle state lives in the label text: if it reads show_all, it switches
                    // to hide and expands the adapter, and otherwise it switches back and
                    // collapses.
                    if (showHideView.getText().toString().equals(getString(R.string.show_all))) {
                        showHideView.setText(getString(R.string.hide));
                        adapter.resetExpansion(true);
                    } else {
                        showHideView.setText(getString(R.string.show_all));
                        adapter.resetExpansion(false);
                    }
                }
            });
        }
    }

    public void setFlightSelectedListener(OnDomesticFlightSelectedListener resultFragment) {
        flightSelectedListener = resultFragment;
    }

    /**
     * Inflated without a parent, hence the suppressed lint warning; the bottom sheet dialog hosts
     * the view.
     */
    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(
                R.layout.fragment_flight_branded_fare, null, false);
    }
}
