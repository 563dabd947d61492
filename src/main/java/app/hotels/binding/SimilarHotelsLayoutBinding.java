/*
 * Binds one card of the similar-hotels list. It holds typed references to the card, the preview
 * image, the name, address, price and nights texts, a rating bar, and the rating block with its
 * logo and text, under a LinearLayout root. inflate builds the tree and forwards it to bind. bind
 * resolves all fourteen children in a fixed order and throws on the first one absent. The private
 * constructor receives the root and the children in the same order bind finds them, and stores
 * each only once.
 */
package app.hotels.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.zalritro.hotels.R;

public final class SimilarHotelsLayoutBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Looked up as a descendant of the root, so the card sits inside the LinearLayout root rather
     * than being the root itself.
     */
    @NonNull
    public final CardView cardViewHotelSrpItem;

    @NonNull
    public final LinearLayout layoutHomeStayTripAdvisor;

    @NonNull
    public final TextView similarHotelAddress;

    @NonNull
    public final TextView similarHotelName;

    @NonNull
    public final ImageView similarHotelPreviewImageview;

    @NonNull
    public final TextView similarHotelPrice;

    /**
     * Typed as RatingBar, so the view behind similar_hotel_rating_bar must be a RatingBar or a
     * subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final RatingBar similarHotelRatingbar;

    @NonNull
    public final TextView similarHotelTripadvisorRatingTextview;

    @NonNull
    public final LinearLayout similarHotelsDescription;

    /**
     * Found by id below the root, so this is a nested LinearLayout and a different object from the
     * one getRoot returns.
     */
    @NonNull
    public final LinearLayout similarHotelsLayout;

    @NonNull
    public final TextView similarHotelsNumberOfNights;

    @NonNull
    public final LinearLayout similarHotelsPriceDesc;

    @NonNull
    public final LinearLayout similarHotelsTripadvisorRatings;

    /**
     * The logo shown next to the rating text in the rating block.
     */
    @NonNull
    public final ImageView tripAdvLogo;

    /**
     * The root is kept private and exposed only through getRoot and getRootView, while the
     * fourteen children are public final fields.
     */
    private SimilarHotelsLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull CardView cardViewHotelSrpItem,
            @NonNull LinearLayout layoutHomeStayTripAdvisor, @NonNull TextView similarHotelAddress,
            @NonNull TextView similarHotelName,
            @NonNull ImageView similarHotelPreviewImageview, @NonNull TextView similarHotelPrice,
            @NonNull RatingBar similarHotelRatingbar,
            @NonNull TextView similarHotelTripadvisorRatingTextview,
            @NonNull LinearLayout similarHotelsDescription,
            @NonNull LinearLayout similarHotelsLayout,
            @NonNull TextView similarHotelsNumberOfNights,
            @NonNull LinearLayout similarHotelsPriceDesc,
            @NonNull LinearLayout similarHotelsTripadvisorRatings, @NonNull ImageView tripAdvLogo) {
        this.rootView = rootView;
        this.cardViewHotelSrpItem = cardViewHotelSrpItem;
        this.layoutHomeStayTripAdvisor = layoutHomeStayTripAdvisor;
        this.similarHotelAddress = similarHotelAddress;
        this.similarHotelName = similarHotelName;
        this.similarHotelPreviewImageview = similarHotelPreviewImageview;
        this.similarHotelPrice = similarHotelPrice;
        this.similarHotelRatingbar = similarHotelRatingbar;
        this.similarHotelTripadvisorRatingTextview = similarHotelTripadvisorRatingTextview;
        this.similarHotelsDescription = similarHotelsDescription;
        this.similarHotelsLayout = similarHotelsLayout;
        this.similarHotelsNumberOfNights = similarHotelsNumberOfNights;
        this.similarHotelsPriceDesc = similarHotelsPriceDesc;
        this.similarHotelsTripadvisorRatings = similarHotelsTripadvisorRatings;
        this.tripAdvLogo = tripAdvLogo;
    }

    @NonNull
    public View getRootView() {
        return getRoot();
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SimilarHotelsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SimilarHotelsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, with parent used only for layout params; a true attachToParent then
        // calls addView on parent, which must be non-null.
        View root = inflater.inflate(R.layout.similar_hotels_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SimilarHotelsLayoutBinding bind(@NonNull View rootView) {
        // A failed lookup breaks out of the block with id set to the missing view's id.
        int id;
        // The ids are checked in the order below, and id always holds the one being checked. If
        // the first thirteen lookups succeed and trip_adv_logo is missing, id still holds
        // trip_adv_logo when the loop breaks. The message then carries its full resource name in
        // the form package:id/entry.
        missingId: {
            id = R.id.card_view_hotel_srp_item;
            // findChildViewById is generic, so a view with this id but of another class throws
            // ClassCastException at this assignment; only an absent view leads to the missing-view
            // message.
            CardView cardViewHotelSrpItem = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHotelSrpItem == null) {
                break missingId;
            }

            id = R.id.layout_home_stay_trip_advisor;
            LinearLayout layoutHomeStayTripAdvisor = ViewBindings.findChildViewById(rootView, id);
            if (layoutHomeStayTripAdvisor == null) {
                break missingId;
            }

            id = R.id.similar_hotel_address;
            TextView similarHotelAddress = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelAddress == null) {
                break missingId;
            }

            id = R.id.similar_hotel_name;
            TextView similarHotelName = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelName == null) {
                break missingId;
            }

            id = R.id.similar_hotel_preview_imageview;
            ImageView similarHotelPreviewImageview = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelPreviewImageview == null) {
                break missingId;
            }

            id = R.id.similar_hotel_price;
            TextView similarHotelPrice = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelPrice == null) {
                break missingId;
            }

            id = R.id.similar_hotel_ratingbar;
            RatingBar similarHotelRatingbar = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelRatingbar == null) {
                break missingId;
            }

            id = R.id.similar_hotel_tripadvisor_rating_textview;
            TextView similarHotelTripadvisorRatingTextview = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelTripadvisorRatingTextview == null) {
                break missingId;
            }

            id = R.id.similar_hotels_description;
            LinearLayout similarHotelsDescription = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelsDescription == null) {
                break missingId;
            }

            // Searched only below rootView, so this id must belong to a descendant; if the root
            // alone carried it, the lookup would return null and bind would throw.
            id = R.id.similar_hotels_layout;
            LinearLayout similarHotelsLayout = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelsLayout == null) {
                break missingId;
            }

            id = R.id.similar_hotels_number_of_nights;
            TextView similarHotelsNumberOfNights = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelsNumberOfNights == null) {
                break missingId;
            }

            id = R.id.similar_hotels_price_desc;
            LinearLayout similarHotelsPriceDesc = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelsPriceDesc == null) {
                break missingId;
            }

            id = R.id.similar_hotels_tripadvisor_ratings;
            LinearLayout similarHotelsTripadvisorRatings = ViewBindings.findChildViewById(rootView, id);
            if (similarHotelsTripadvisorRatings == null) {
                break missingId;
            }

            id = R.id.trip_adv_logo;
            ImageView tripAdvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tripAdvLogo == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null. The cast requires the
            // layout's root to be a LinearLayout.
            return new SimilarHotelsLayoutBinding((LinearLayout) rootView, cardViewHotelSrpItem,
                    layoutHomeStayTripAdvisor, similarHotelAddress, similarHotelName,
                    similarHotelPreviewImageview, similarHotelPrice, similarHotelRatingbar,
                    similarHotelTripadvisorRatingTextview, similarHotelsDescription,
                    similarHotelsLayout, similarHotelsNumberOfNights, similarHotelsPriceDesc,
                    similarHotelsTripadvisorRatings, tripAdvLogo);
        }
        // getResourceName throws Resources.NotFoundException if the id has no resource entry, so
        // that exception would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
