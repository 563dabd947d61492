/*
 * Wraps every child of the fragment_domestic_branded_fare layout in one object of typed, final
 * references, so callers reach each view without doing their own lookups. The inflate overloads
 * create the layout and hand its root to bind. bind looks up each child by its resource id, casts
 * it to the field's type and stops at the first id it cannot resolve, throwing the
 * NullPointerException built by missingId. Once bind returns, all fields are set and never change,
 * and getRoot and getRootView both return the same ConstraintLayout root.
 */
package app.flights.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.zalritro.flights.R;
import com.zalritro.appcommons.customviews.BaseTextView;

import util.ViewBindings2;

/**
 * Binding for R.layout.fragment_domestic_branded_fare.
 */
public final class DomesticBrandedFareBinding {

    /**
     * Root of the inflated hierarchy. bind fills it by casting the view it is given, so the
     * layout's top element must be a ConstraintLayout or a subclass of it, or a ClassCastException
     * is thrown.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field below holds the child that bind found under the matching resource id, for
     * example arrivalCode under R.id.arrivalCode and btnBookNow under R.id.btn_book_now.
     */
    @NonNull
    public final TextView arrivalCode;
    @NonNull
    public final TextView arrivalDate;
    /**
     * Typed as the shared BaseTextView rather than TextView, because bind casts to that class. The
     * view declared under R.id.arrival_time_textview must therefore be a BaseTextView or a
     * subclass.
     */
    @NonNull
    public final BaseTextView arrivalTimeTextview;
    @NonNull
    public final Button btnBookNow;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clFooter;
    @NonNull
    public final TextView classTypeTV;
    @NonNull
    public final RelativeLayout dateLayout;
    @NonNull
    public final BaseTextView departTimeTextview;
    @NonNull
    public final TextView departureDate;
    @NonNull
    public final TextView destCode;
    /**
     * Kept as a plain View because bind applies no cast for this id, so any view class under
     * R.id.divider is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout flightTimeTaken;
    @NonNull
    public final LinearLayout frontLinearLayout;
    @NonNull
    public final ImageView ivAirlineLogo;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout layoutFlightArrival;
    @NonNull
    public final LinearLayout layoutFlightDetails;
    @NonNull
    public final BaseTextView layoverDetailsTextview;
    @NonNull
    public final LinearLayout llBrandedFareParent;
    @NonNull
    public final LinearLayout llBrandedServices;
    @NonNull
    public final LinearLayout llFlightName;
    @NonNull
    public final LinearLayout llLocationLayout;
    @NonNull
    public final RelativeLayout rlCardView;
    @NonNull
    public final RelativeLayout rlHeader;
    /**
     * The two RecyclerView fields are only references. No adapter or layout manager is set here,
     * so that setup is left to the caller after binding.
     */
    @NonNull
    public final RecyclerView rvFarePackage;
    @NonNull
    public final RecyclerView rvFarePackageReturn;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView textDestination;
    @NonNull
    public final TextView tvCarbonEmissions;
    @NonNull
    public final BaseTextView tvDuration;
    @NonNull
    public final TextView tvEcash;
    @NonNull
    public final TextView tvFlightName;
    @NonNull
    public final TextView tvFlightNumber;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTotalAmount;
    @NonNull
    public final TextView tvTravellers;

    /**
     * Private, so instances come only from bind, which has already rejected a null for each child
     * before calling. The constructor does nothing but store the references.
     */
    private DomesticBrandedFareBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView arrivalCode,
            @NonNull TextView arrivalDate,
            @NonNull BaseTextView arrivalTimeTextview,
            @NonNull Button btnBookNow,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout clFooter,
            @NonNull TextView classTypeTV,
            @NonNull RelativeLayout dateLayout,
            @NonNull BaseTextView departTimeTextview,
            @NonNull TextView departureDate,
            @NonNull TextView destCode,
            @NonNull View divider,
            @NonNull LinearLayout flightTimeTaken,
            @NonNull LinearLayout frontLinearLayout,
            @NonNull ImageView ivAirlineLogo,
            @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutFlightArrival,
            @NonNull LinearLayout layoutFlightDetails,
            @NonNull BaseTextView layoverDetailsTextview,
            @NonNull LinearLayout llBrandedFareParent,
            @NonNull LinearLayout llBrandedServices,
            @NonNull LinearLayout llFlightName,
            @NonNull LinearLayout llLocationLayout,
            @NonNull RelativeLayout rlCardView,
            @NonNull RelativeLayout rlHeader,
            @NonNull RecyclerView rvFarePackage,
            @NonNull RecyclerView rvFarePackageReturn,
            @NonNull NestedScrollView scrollView,
            @NonNull TabLayout tabLayout,
            @NonNull TextView textDestination,
            @NonNull TextView tvCarbonEmissions,
            @NonNull BaseTextView tvDuration,
            @NonNull TextView tvEcash,
            @NonNull TextView tvFlightName,
            @NonNull TextView tvFlightNumber,
            @NonNull TextView tvTitle,
            @NonNull TextView tvTotalAmount,
            @NonNull TextView tvTravellers
    ) {
        // All fields are final, so a binding cannot be repointed at other views. A new hierarchy
        // needs a new bind call.
        this.rootView = rootView;
        this.arrivalCode = arrivalCode;
        this.arrivalDate = arrivalDate;
        this.arrivalTimeTextview = arrivalTimeTextview;
        this.btnBookNow = btnBookNow;
        this.cardView = cardView;
        this.clFooter = clFooter;
        this.classTypeTV = classTypeTV;
        this.dateLayout = dateLayout;
        this.departTimeTextview = departTimeTextview;
        this.departureDate = departureDate;
        this.destCode = destCode;
        this.divider = divider;
        this.flightTimeTaken = flightTimeTaken;
        this.frontLinearLayout = frontLinearLayout;
        this.ivAirlineLogo = ivAirlineLogo;
        this.ivClose = ivClose;
        this.layoutFlightArrival = layoutFlightArrival;
        this.layoutFlightDetails = layoutFlightDetails;
        this.layoverDetailsTextview = layoverDetailsTextview;
        this.llBrandedFareParent = llBrandedFareParent;
        this.llBrandedServices = llBrandedServices;
        this.llFlightName = llFlightName;
        this.llLocationLayout = llLocationLayout;
        this.rlCardView = rlCardView;
        this.rlHeader = rlHeader;
        this.rvFarePackage = rvFarePackage;
        this.rvFarePackageReturn = rvFarePackageReturn;
        this.scrollView = scrollView;
        this.tabLayout = tabLayout;
        this.textDestination = textDestination;
        this.tvCarbonEmissions = tvCarbonEmissions;
        this.tvDuration = tvDuration;
        this.tvEcash = tvEcash;
        this.tvFlightName = tvFlightName;
        this.tvFlightNumber = tvFlightNumber;
        this.tvTitle = tvTitle;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTravellers = tvTravellers;
    }

    /**
     * Returns the root with its concrete ConstraintLayout type, for callers that need
     * ConstraintLayout-specific calls. It is the same object getRoot returns.
     */
    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Returns the same root as getRootView, but typed as View for callers that only need a plain
     * view.
     */
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is the root of an already inflated fragment_domestic_branded_fare
     * hierarchy. Lookups run one by one in field order. The first id that yields null throws at
     * once, so ids after it are never checked. A child of the wrong class fails with a
     * ClassCastException at its cast instead of the missing-id error.
     */
    @NonNull
    public static DomesticBrandedFareBinding bind(@NonNull View rootView) {
        // One variable is reused for every lookup, so each throw passes missingId exactly the id
        // that just failed.
        int id;
        id = R.id.arrivalCode;
        // A null result here, as at every lookup below, is turned into the missing-id error at
        // once, before any field or binding object is built.
        TextView arrivalCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalCode == null) {
            throw missingId(rootView, id);
        }
        id = R.id.arrivalDate;
        TextView arrivalDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalDate == null) {
            throw missingId(rootView, id);
        }
        id = R.id.arrival_time_textview;
        // Cast to BaseTextView instead of TextView. The view under this id must be that class or a
        // subclass, not just any TextView.
        BaseTextView arrivalTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (arrivalTimeTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.btn_book_now;
        Button btnBookNow = (Button) ViewBindings2.findChildViewById(rootView, id);
        if (btnBookNow == null) {
            throw missingId(rootView, id);
        }
        id = R.id.card_view;
        CardView cardView = (CardView) ViewBindings2.findChildViewById(rootView, id);
        if (cardView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.cl_footer;
        ConstraintLayout clFooter = (ConstraintLayout) ViewBindings2.findChildViewById(rootView, id);
        if (clFooter == null) {
            throw missingId(rootView, id);
        }
        id = R.id.classTypeTV;
        TextView classTypeTV = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (classTypeTV == null) {
            throw missingId(rootView, id);
        }
        id = R.id.dateLayout;
        RelativeLayout dateLayout = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (dateLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.depart_time_textview;
        BaseTextView departTimeTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (departTimeTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.departureDate;
        TextView departureDate = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (departureDate == null) {
            throw missingId(rootView, id);
        }
        id = R.id.destCode;
        TextView destCode = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (destCode == null) {
            throw missingId(rootView, id);
        }
        id = R.id.divider;
        // Unlike every other lookup in this method, the result is not cast. Only a null result can
        // fail here.
        View divider = ViewBindings2.findChildViewById(rootView, id);
        if (divider == null) {
            throw missingId(rootView, id);
        }
        id = R.id.flightTimeTaken;
        LinearLayout flightTimeTaken = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (flightTimeTaken == null) {
            throw missingId(rootView, id);
        }
        id = R.id.front_linear_layout;
        LinearLayout frontLinearLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (frontLinearLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.iv_airline_logo;
        ImageView ivAirlineLogo = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (ivAirlineLogo == null) {
            throw missingId(rootView, id);
        }
        id = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewBindings2.findChildViewById(rootView, id);
        if (ivClose == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layoutFlightArrival;
        LinearLayout layoutFlightArrival = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (layoutFlightArrival == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layoutFlightDetails;
        LinearLayout layoutFlightDetails = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (layoutFlightDetails == null) {
            throw missingId(rootView, id);
        }
        id = R.id.layover_details_textview;
        BaseTextView layoverDetailsTextview = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (layoverDetailsTextview == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ll_branded_fare_parent;
        LinearLayout llBrandedFareParent = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (llBrandedFareParent == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ll_branded_services;
        LinearLayout llBrandedServices = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (llBrandedServices == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ll_flight_name;
        LinearLayout llFlightName = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (llFlightName == null) {
            throw missingId(rootView, id);
        }
        id = R.id.ll_location_layout;
        LinearLayout llLocationLayout = (LinearLayout) ViewBindings2.findChildViewById(rootView, id);
        if (llLocationLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.rl_card_view;
        RelativeLayout rlCardView = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (rlCardView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.rl_header;
        RelativeLayout rlHeader = (RelativeLayout) ViewBindings2.findChildViewById(rootView, id);
        if (rlHeader == null) {
            throw missingId(rootView, id);
        }
        id = R.id.rv_fare_package;
        RecyclerView rvFarePackage = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
        if (rvFarePackage == null) {
            throw missingId(rootView, id);
        }
        id = R.id.rv_fare_package_return;
        RecyclerView rvFarePackageReturn = (RecyclerView) ViewBindings2.findChildViewById(rootView, id);
        if (rvFarePackageReturn == null) {
            throw missingId(rootView, id);
        }
        id = R.id.scrollView;
        // Cast to the androidx NestedScrollView. A plain ScrollView under this id would throw
        // ClassCastException, not the missing-id error.
        NestedScrollView scrollView = (NestedScrollView) ViewBindings2.findChildViewById(rootView, id);
        if (scrollView == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tabLayout;
        // Cast to the material-components TabLayout, so the layout must declare that class under
        // R.id.tabLayout.
        TabLayout tabLayout = (TabLayout) ViewBindings2.findChildViewById(rootView, id);
        if (tabLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.textDestination;
        TextView textDestination = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (textDestination == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_carbon_emissions;
        TextView tvCarbonEmissions = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvCarbonEmissions == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_duration;
        BaseTextView tvDuration = (BaseTextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvDuration == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_ecash;
        TextView tvEcash = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvEcash == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_flight_name;
        TextView tvFlightName = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvFlightName == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_flight_number;
        TextView tvFlightNumber = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvFlightNumber == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvTitle == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_total_amount;
        TextView tvTotalAmount = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvTotalAmount == null) {
            throw missingId(rootView, id);
        }
        id = R.id.tv_travellers;
        TextView tvTravellers = (TextView) ViewBindings2.findChildViewById(rootView, id);
        if (tvTravellers == null) {
            throw missingId(rootView, id);
        }
        // Reached only after every lookup succeeded. The root cast runs last, so a root of the
        // wrong type fails only after all children were found. Arguments are positional and must
        // follow the constructor's parameter order. Many of them share the TextView type, so
        // swapping two would still compile but bind the wrong views.
        return new DomesticBrandedFareBinding((ConstraintLayout) rootView, arrivalCode, arrivalDate, arrivalTimeTextview, btnBookNow, cardView, clFooter, classTypeTV, dateLayout, departTimeTextview, departureDate, destCode, divider, flightTimeTaken, frontLinearLayout, ivAirlineLogo, ivClose, layoutFlightArrival, layoutFlightDetails, layoverDetailsTextview, llBrandedFareParent, llBrandedServices, llFlightName, llLocationLayout, rlCardView, rlHeader, rvFarePackage, rvFarePackageReturn, scrollView, tabLayout, textDestination, tvCarbonEmissions, tvDuration, tvEcash, tvFlightName, tvFlightNumber, tvTitle, tvTotalAmount, tvTravellers);
    }

    /**
     * Inflates with no parent and does not attach. The root therefore gets no parent-derived
     * layout params until the caller adds it to a container.
     */
    @NonNull
    public static DomesticBrandedFareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static DomesticBrandedFareBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned View is the layout's own root
        // and never the parent. That root is what bind expects. When given, parent only supplies
        // layout params.
        View root = inflater.inflate(R.layout.fragment_domestic_branded_fare, parent, false);
        // Attaching happens here instead of through the inflater. Precondition: parent must be
        // non-null when attachToParent is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds the exception that bind throws but does not throw it itself. The message uses
     * getResourceName, which gives the id in package:type/entry form, such as id/tv_title after
     * the package, instead of a raw integer. The view is used only to reach its Resources, which
     * must know the id, or getResourceName throws Resources.NotFoundException.
     */
    private static NullPointerException missingId(View view, int id) {
        return new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
