/*
 * Loads routes near a start location from the server and shows them as a horizontal strip of cards
 * under a title supplied by the server. The fragment starts hidden. Each call to
 * updateStartLocation or onPlacesObtained stores the location and fires getFeaturedRoutes, whose
 * callback saves the response and, if the view still exists, builds a fresh adapter and reveals
 * the fragment. Tapping a card writes the chosen route into the ShuttleRide held by the parent
 * ShuttleHomeFragment, hands that ride to the hosting activity and opens the route details screen.
 * The fragment must sit inside a ShuttleHomeFragment within a ShuttleBaseActivity, because both
 * are cast without checks.
 */
package com.zalritro.cars.shuttle.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.ClientInfo;

import com.zalritro.cars.R;
import com.zalritro.cars.commons.models.GTLocation;
import com.zalritro.cars.commontask.CabsSuccessResponse;
import com.zalritro.cars.commontask.CarsCallbackInterfaceImpl;
import com.zalritro.cars.shuttle.activity.RouteDetailsActivity;
import com.zalritro.cars.shuttle.activity.ShuttleBaseActivity;
import com.zalritro.cars.shuttle.listeners.NearbyRoutesCallback;
import com.zalritro.cars.shuttle.models.Route;
import com.zalritro.cars.shuttle.models.ShuttleRide;
import com.zalritro.cars.shuttle.task.ShuttleRestCallHandler;
import com.zalritro.cars.shuttle.task.response.FeaturedRoutesResponse;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

public class FeaturedRoutesFragment extends ShuttleBaseFragment implements NearbyRoutesCallback{

    private RecyclerView routesListView;
    private GTLocation startPlace;
    private FeaturedRoutesAdapter featuredRoutesAdapter;
    private TextView featuredRoutesTitleText;
    /**
     * Holds the last server response. It is stored even when the view is gone at response time,
     * but nothing here applies it later.
     */
    private FeaturedRoutesResponse featuredRoutesResponse;

    /**
     * Reads startPlace's coordinates, so startPlace must be set first; updateStartLocation sets it
     * before calling this.
     */
    private void getFeaturedRoutes(){
        ShuttleRestCallHandler.getFeaturedRoutes(getActivity(), startPlace.getLatitude(), startPlace.getLongitude(), new CarsCallbackInterfaceImpl() {
            @Override
            public void onResponse(@NotNull CabsSuccessResponse cabsSuccessResponse) throws JSONException, IllegalStateException {
                super.onResponse(cabsSuccessResponse);
                featuredRoutesResponse = (FeaturedRoutesResponse) cabsSuccessResponse.getPojObject();
                // The request can finish after the view is destroyed. Returning here avoids
                // updating the title text and the list when no view is behind them.
                if (FeaturedRoutesFragment.this.getView() == null) {
                    return;
                }
                updateRoutesList();
                FeaturedRoutesFragment.this.getView().setVisibility(View.VISIBLE);
            }
        }, ClientInfo.get());
    }

    /**
     * Builds a new adapter on each response instead of updating the old one, so every refresh
     * replaces the whole list.
     */
    private void updateRoutesList(){
        featuredRoutesTitleText.setText(featuredRoutesResponse.getTitle());
        featuredRoutesAdapter = new FeaturedRoutesAdapter(featuredRoutesResponse.getRoutes(), this);
        routesListView.setAdapter(featuredRoutesAdapter);
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);

        featuredRoutesTitleText = (TextView) view.findViewById(R.id.featuredRoutesTitleText);
        routesListView = (RecyclerView)view.findViewById(R.id.routesListView);
        // setHasFixedSize tells RecyclerView that item changes never change its own size, so it
        // can skip a full relayout of itself.
        routesListView.setHasFixedSize(true);
        // A horizontal layout that is not reversed, so the cards scroll sideways from the start
        // edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        routesListView.setLayoutManager(layoutManager);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays hidden until the first featured-routes response arrives.
        getView().setVisibility(View.GONE);
    }

    public void updateStartLocation(GTLocation startPlace) {
        this.startPlace = startPlace;
        getFeaturedRoutes();
    }

    public static FeaturedRoutesFragment newInstance() {
        FeaturedRoutesFragment featuredRoutesFragment = new FeaturedRoutesFragment();
        return featuredRoutesFragment;
    }

    /**
     * Returns the hosting activity, which the adapter also uses as its inflation context.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    @NotNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    protected int getLayout() {
        return R.layout.shuttle_fragment_featured_routes;
    }

    /**
     * The ride lives in the parent ShuttleHomeFragment, so every card click edits that one shared
     * ride object.
     */
    @Override
    public ShuttleRide getShuttleRide() {
        return ((ShuttleHomeFragment)getParentFragment()).getShuttleRide();
    }

    @Override
    public void onClickBookNow(String routeId) {
        // Only shows a short toast; no booking action runs here.
        Toast.makeText(getActivity(), "Clicked", Toast.LENGTH_SHORT).show();
    }

    public void onPlacesObtained(GTLocation gtLocation) {
        updateStartLocation(gtLocation);
    }

    public class FeaturedRoutesAdapter extends RecyclerView.Adapter<FeaturedRoutesAdapter.FeaturedRoutesViewHolder> {

        private List<Route> routeList;
        private int screenWidth;

        public FeaturedRoutesAdapter(List<Route> routeList, NearbyRoutesCallback callback) {
            // The width comes from the system display metrics and is read once per adapter, that
            // is, once per response.
            Resources resources = getResources();
            screenWidth = resources.getSystem().getDisplayMetrics().widthPixels;
            this.routeList = routeList;
        }

        @Override
        public FeaturedRoutesAdapter.FeaturedRoutesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.shuttle_adapter_route_meta, viewGroup, false);
            // Each card is three fifths of the screen width, and the integer division runs first.
            // A 1080-pixel screen gives 1080/5 = 216, times 3 = 648 pixels; a 1084-pixel screen
            // also gives 648. The margins are raw pixel values, so the spacing looks different on
            // screens of different density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth/5 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(15, 30, 15, 30);
            view.setLayoutParams(layoutParams);
            FeaturedRoutesViewHolder featuredRoutesViewHolder = new FeaturedRoutesViewHolder(view);
            return featuredRoutesViewHolder;
        }

        @Override
        public void onBindViewHolder(FeaturedRoutesAdapter.FeaturedRoutesViewHolder featuredRoutesViewHolder, int i) {
            // Holders are recycled, so the branches below set or clear their text views. A null
            // route still clears the next-shuttle and stops text, but leaves the name, duration
            // and routeId as the holder last had them.
            Route route = routeList.get(i);

            if (route != null){
                featuredRoutesViewHolder.routeId = route.getId();
                // An empty name or duration clears that text view.
                if (!TextUtils.isEmpty(route.getName())) {
                    featuredRoutesViewHolder.routeNameText.setText(route.getName());
                } else {
                    featuredRoutesViewHolder.routeNameText.setText("");
                }

                if(route.getTripDuration()!= null && !TextUtils.isEmpty(route.getTripDuration().getText())) {
                    // The label keeps the default color and the value sits in a font tag that
                    // Html.fromHtml renders grey (#757575), for example "Duration : 45 min" with
                    // only "45 min" in grey.
                    String tripDuration = "Duration : " + "<font color='#757575'>" + route.getTripDuration().getText() + "</font>";
                    featuredRoutesViewHolder.tripDurationText.setText(Html.fromHtml(tripDuration));
                } else {
                    featuredRoutesViewHolder.tripDurationText.setText("");
                }
            }

            if (route != null && route.getNextShuttleTime() != null) {
                String nextShuttleTime = "Next Shuttle : " + "<font color='#757575'>" + route.getNextShuttleTime().getText() + "</font>";
                featuredRoutesViewHolder.nextShuttleTimeText.setText(Html.fromHtml(nextShuttleTime));
            } else {
                featuredRoutesViewHolder.nextShuttleTimeText.setText("");
            }

            if (route != null && route.getStopsCount() != null) {
                // Fills availableSeatsText with the route's stop count under the label "Stops".
                String availableSeats = "Stops : " + "<font color='#757575'>" + route.getStopsCount().getText() + "</font>";
                featuredRoutesViewHolder.availableSeatsText.setText(Html.fromHtml(availableSeats));
            } else {
                featuredRoutesViewHolder.availableSeatsText.setText("");
            }
        }

        @Override
        public int getItemCount() {
            // The count follows the route list handed to the constructor, which the adapter holds
            // directly rather than as a copy.
            return routeList.size();
        }

        public class FeaturedRoutesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView routeNameText;
            private TextView nextShuttleTimeText;
            private TextView tripDurationText;
            private TextView availableSeatsText;
            /**
             * Set during binding; onClick looks the route up by list position instead.
             */
            private String routeId;

            public FeaturedRoutesViewHolder(View itemView) {
                super(itemView);

                routeNameText = (TextView) itemView.findViewById(R.id.routeNameText);
                nextShuttleTimeText = (TextView) itemView.findViewById(R.id.nextShuttleTimeText);
                tripDurationText = (TextView) itemView.findViewById(R.id.tripDurationText);
                availableSeatsText = (TextView) itemView.findViewById(R.id.availableSeatsText);
                // The whole card is clickable and handled by onClick below.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                ShuttleBaseActivity shuttleBaseActivity = (ShuttleBaseActivity) getActivity();
                // getAdapterPosition maps the tapped card back to its route in the current list.
                Route route = routeList.get(getAdapterPosition());

                // The name and the route are written into the shared ride before it goes to the
                // activity, so the details screen is opened with this selection.
                getShuttleRide().setName(route.getName());
                getShuttleRide().setRoute(route);
                getParentActivity().setShuttleRide(getShuttleRide());
                // Opens RouteDetailsActivity through the activity's helper that carries the
                // shuttle ride, with request code 1014.
                shuttleBaseActivity.moveToActivityWithShuttleRide(RouteDetailsActivity.class, 1014);
            }
        }
    }
}
