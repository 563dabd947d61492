/*
 * Backs a RecyclerView in the AR screen that lists either hotels or plain AR locations, chosen by
 * the type string ("hotel" selects hotels, anything else selects locations). The constructor sorts
 * each non-null list once. Hotels are sorted by the requested order and then again so hotels with
 * no price (-1) sink to the end; locations are sorted by their distance text. onBindViewHolder
 * fills each row from the matching list and computes the distance one way online and another
 * offline. It sends card taps to the hosting HotelArActivity and navigation taps to the
 * OnLocationClickListener.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.travelchat.Hotel2;
import com.zalritro.ar.activity.ArActivity;
import com.zalritro.ar.domains.ArLocation;
import com.zalritro.ar.utils.Utils;
import com.zalritro.hotels.R;
import com.zalritro.hotels.activity.HotelArActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class ArHotelListAdapter extends RecyclerView.Adapter<ArHotelListAdapter.ArViewHolder> {
    /**
     * Sorted in place by the constructor, so the caller's list is reordered too.
     */
    ArrayList<Hotel2> hotels;
    ArrayList<ArLocation> locations;
    Context context;
    String type;
    /**
     * Matched against the six sort keys in the constructor; a value matching none leaves the
     * hotels in their given order.
     */
    String sortOrder;
    /**
     * Maximum distance in meters for showing an offline-computed distance; farther hotels get an
     * empty distance text.
     */
    int radius;
    OnLocationClickListener listener;


    public ArHotelListAdapter(Context context, ArrayList<Hotel2> hotels, ArrayList<ArLocation> locations, String type, String sortOrder,
                              int radius, OnLocationClickListener listener) {
        this.context = context;
        this.hotels = hotels;
        this.radius = radius;
        this.sortOrder = sortOrder;

        if (hotels != null) {
            // Each branch sorts by its key and then re-sorts with unavailablePriceLast.
            // Collections.sort is stable, so the second pass only moves price -1 hotels behind the
            // priced ones and keeps the first order inside each group. The comparator field is
            // already set here because field initializers run before the constructor body.
            if (sortOrder == "AscDistance") {
                Collections.sort(hotels, new AscDistanceComparator());
                Collections.sort(hotels,unavailablePriceLast);
            } else if (sortOrder == "DscDistance") {
                Collections.sort(hotels, new DescDistanceComparator());
                Collections.sort(hotels,unavailablePriceLast);
            } else if (sortOrder == "AscPrice") {
                Collections.sort(hotels, new AscPriceComparator());
                Collections.sort(hotels,unavailablePriceLast);
            } else if (sortOrder == "DscPrice") {
                Collections.sort(hotels, new DescPriceComparator());
                Collections.sort(hotels,unavailablePriceLast);
            } else if (sortOrder == "DscRating") {
                Collections.sort(hotels, new DescRatingComparator());
                Collections.sort(hotels,unavailablePriceLast);
            } else if (sortOrder == "AscRating") {
                Collections.sort(hotels, new AscRatingComparator());
                Collections.sort(hotels,unavailablePriceLast);
            }
        }
        this.locations = locations;
        if (locations != null) {
            // Orders locations nearest first by parsing their distance text, e.g. "800 Mtrs"
            // before "1.5 Kms".
            Collections.sort(locations, new DistanceStringComparator());
        }
        this.type = type;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        // Counts the same list that onBindViewHolder reads for this type, so a null list gives an
        // empty view instead of an exception.
        if (type.equals("hotel")) {
            if (hotels != null) {
                return hotels.size();
            } else return 0;
        } else {

            if (locations != null) {
                return locations.size();
            } else return 0;
        }

    }

    @Override
    public void onBindViewHolder(final ArViewHolder holder, int position) {

        if (type.equals("hotel")) {
            final Hotel2 hotel = hotels.get(position);

            holder.name.setText(hotel.getOrgName());
            holder.ratingBar.setVisibility(View.VISIBLE);
            holder.price.setVisibility(View.VISIBLE);

            holder.address.setText(hotel.getLocation().getLabel());
            holder.ratingBar.setRating(hotel.getStarRating());
            // A price of -1 marks a hotel without a deal price and is shown as NA.
            if (hotel.getDeal().getPrice() != -1) {
                holder.price.setText(Utils.formatPriceText(hotel.getDeal().getPrice(), context));
            } else {
                holder.price.setText("NA");
            }

            if (hotel.getDistance() != null) {

                // Online, the stored distance is shown in meters, or above 999 in kilometers
                // rounded to one decimal: 1234 gives 12.34, which rounds to 12 and then becomes
                // 1.2 Kms.
                if (ArActivity.hasInternet) {
                    Integer distance = hotel.getDistance().intValue();
                    if (distance > 999) {
                        double dist = Math.round(distance / 1000.0 * 10.0) / 10.0;
                        holder.distance.setText(dist + " Kms");
                    } else {
                        holder.distance.setText(distance + " Mtrs");
                    }
                } else {
                    // Offline, the distance is measured from ArActivity.currentLocation to the
                    // hotel's coordinates with altitude 0. Only hotels within radius get a text,
                    // prefixed by toCharString(9992). Kilometers are cut to whole numbers, so 2507
                    // m shows as 2 Kms.
                    Location locationB = new Location(hotel.getOrgName());
                    locationB.setLatitude(hotel.getLocation().getLatitude());
                    locationB.setLongitude(hotel.getLocation().getLongitude());
                    locationB.setAltitude(0);
                    double distance = ArActivity.currentLocation.distanceTo(locationB);
                    if (distance <= radius) {
                        String dist = "";
                        if (distance < 1000) {
                            dist = toCharString(9992) + (int) distance + " Mtrs";
                        } else {
                            distance = distance / 1000;
                            dist = toCharString(9992) + (int) distance + " Kms";
                        }
                        holder.distance.setText(dist);
                    } else {
                        holder.distance.setText("");
                    }
                }

            }

            PicassoUtils.newInstance().loadImage(context, hotel.getCloudImage().getUrl(), holder.logo, R.drawable.hotel_default_small_image);

            // Only hotels with a price get a tap handler; the price and NA checks inside repeat
            // the guard at tap time.
            if (hotel.getDeal().getPrice() != -1) {
                holder.card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (hotel.getDeal().getPrice() != -1) {
                            if (holder.price.getText() != "NA") {
                                // The static HotelArActivity.isArSearchRunning flag is set before
                                // the fetch starts, so further taps are ignored while it stays
                                // true. The context must be a HotelArActivity or the cast throws.
                                if (!HotelArActivity.isArSearchRunning) {
                                    HotelArActivity.isArSearchRunning = true;
                                    HotelArActivity activity = (HotelArActivity) context;
                                    Location location = new Location(" ");
                                    location.setLatitude(hotel.getLocation().getLatitude());
                                    location.setLongitude(hotel.getLocation().getLongitude());
                                    activity.trackHotelClick(hotel.getHotelId());
                                    activity.fetchHotelDetails(hotel.getHotelId(), location);
                                }

                            }
                        }
                    }
                });
            }


            // The coordinates travel as the view's tag, so the click handler reads the location of
            // whichever row was tapped.
            Location location = new Location(" ");
            location.setLatitude(hotel.getLocation().getLatitude());
            location.setLongitude(hotel.getLocation().getLongitude());
            holder.navigation.setTag(location);
            holder.navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Location location = (Location) v.getTag();
                    listener.onLocationClick(location);
                }
            });
        } else {

            ArLocation location = locations.get(position);

            holder.name.setText(location.getName());
            holder.address.setText(location.getAddress());
            // Location rows have no rating or price; INVISIBLE keeps their space, so the row
            // layout matches hotel rows.
            holder.ratingBar.setVisibility(View.INVISIBLE);
            holder.distance.setText(location.getDistance());
            holder.price.setVisibility(View.INVISIBLE);
            PicassoUtils.newInstance().loadImage(context, location.getUrl(), holder.logo, R.drawable.hotel_default_small_image);

            holder.navigation.setTag(location.getHotelLocation());
            holder.navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Location location = (Location) v.getTag();
                    listener.onLocationClick(location);
                }
            });

        }
    }

    @Override
    public ArViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        final View view = LayoutInflater.from(context).inflate(R.layout.row_ar_listview_item, null);

        final ArViewHolder holder = new ArViewHolder(view);

        return holder;
    }

    class ArViewHolder extends RecyclerView.ViewHolder {
        ImageView logo;
        TextView name;
        RatingBar ratingBar;
        CardView card;
        TextView price;
        TextView distance;
        TextView address;
        LinearLayout navigation;

        public ArViewHolder(View itemView) {
            super(itemView);

            logo = (ImageView) itemView.findViewById(R.id.list_iv_logo);
            name = (TextView) itemView.findViewById(R.id.list_tv_place_name);
            ratingBar = (RatingBar) itemView.findViewById(R.id.list_rb_place);
            card = (CardView) itemView.findViewById(R.id.list_card_view);
            price = (TextView) itemView.findViewById(R.id.list_tv_price);
            distance = (TextView) itemView.findViewById(R.id.list_tv_distance);
            address = (TextView) itemView.findViewById(R.id.list_tv_address);
            navigation = (LinearLayout) itemView.findViewById(R.id.list_layout_navigation);

        }
    }


    public class AscDistanceComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            // Unboxes both distances, so a hotel with a null distance throws here while sorting.
            return Double.compare(a.getDistance(), b.getDistance());
        }

    }

    public class DescDistanceComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            // Larger distance first: returns -1 when a is farther, 1 when b is farther and 0 on a
            // tie.
            return (a.getDistance() > b.getDistance() ? -1
                    : (a.getDistance() < b.getDistance() ? 1 : 0));
        }
    }

    public class AscPriceComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            // Ascending by price difference, e.g. 1500 against 2000 gives -500, so the cheaper
            // hotel comes first. Prices of -1 sort to the front here and are moved back by
            // unavailablePriceLast.
            return a.getDeal().getPrice()-b.getDeal().getPrice();
        }

    }

    public class DescPriceComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            return (a.getDeal().getPrice() > b.getDeal().getPrice() ? -1
                    : (a.getDeal().getPrice() < b.getDeal().getPrice() ? 1 : 0));
        }
    }


    public class DescRatingComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            // Higher star rating first; ties return 0, so the stable sort keeps their order.
            return (a.getStarRating() > b.getStarRating() ? -1
                    : (a.getStarRating() < b.getStarRating() ? 1 : 0));
        }
    }


    public class AscRatingComparator implements Comparator<Hotel2> {
        @Override
        public int compare(final Hotel2 a, final Hotel2 b) {
            // Ascending by star-rating difference; a 3-star hotel against a 5-star one gives -2.
            return a.getStarRating()-b.getStarRating();

        }
    }


    public class DistanceStringComparator implements Comparator<ArLocation> {
        @Override
        public int compare(final ArLocation a, final ArLocation b) {

            // Expects text of the form number, space, unit; a unit containing K is read as
            // kilometers and scaled to meters. "1.5 Kms" against "800 Mtrs" gives 1500 - 800 =
            // 700, so the 800 m location goes first. Text without a space, or with a non-numeric
            // first part, throws while sorting.
            String[] aDist = a.getDistance().split(" ");
            double d1 = Double.parseDouble(aDist[0]);
            if (aDist[1].contains("K")) {
                d1 = d1 * 1000;
            }
            String[] bDist = b.getDistance().split(" ");
            double d2 = Double.parseDouble(bDist[0]);
            if (bDist[1].contains("K")) {
                d2 = d2 * 1000;
            }

            // The difference is cut to an int, so locations less than a meter apart compare as
            // equal.
            return (int) (d1 - d2);

        }

    }

    /**
     * Receives the Location stored on the tapped row's navigation area, for hotel rows and
     * location rows alike.
     */
    public interface OnLocationClickListener {
        public void onLocationClick(Location location);

    }

    /**
     * Puts hotels whose price equals -1 after all others and reports every other pair as equal, so
     * after a stable sort it keeps that sort's order within both groups.
     */
    Comparator<Hotel2> unavailablePriceLast = new Comparator<Hotel2>() {
        @Override
        public int compare(Hotel2 o1Group, Hotel2 o2Group) {
            if(o1Group.getDeal().getPrice().equals(-1) && !o2Group.getDeal().getPrice().equals(-1))
                return 1;
            else if(!o1Group.getDeal().getPrice().equals(-1) && o2Group.getDeal().getPrice().equals(-1))
                return -1;
            else
                return 0;
        }
    };

    /**
     * Builds a String from a Unicode code point; Character.toChars yields two chars for code
     * points above the Basic Multilingual Plane.
     */
    public String toCharString(int point) {
        char[] chars = Character.toChars(point);
        return new String(chars);
    }
}
