/*
 * Binds Offer objects to promotional cards in a RecyclerView and handles four kinds of taps on
 * each card. onBindViewHolder renders the HTML title and subtitle, a formatted expiry date, a
 * banner image loaded through PicassoUtils and an optional coupon row. Tapping the coupon row
 * copies its code to the clipboard. The share icon builds a plain-text message and opens a chooser
 * via shareOffer, and the validity text copies the coupon and then opens a screen chosen from the
 * offer's booking engine. Taps on the banner, type text or description go through
 * OfferViewHolder.onClick to the owner's OfferClickListener along with the adapter position.
 */
package com.zalritro.base.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.landingpage.ActivitiesLandingPage;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.base.R;
import com.zalritro.base.activity.HolidaysWebviewActivity;
import com.zalritro.base.activity.HomeActivity;
import com.zalritro.base.referearn.activity.ReferAndEarnLandingActivity;
import com.zalritro.cars.home.activity.CabHomeActivity;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.login.helpers.LoginNavigator;
import com.zalritro.login.utils.LoginUtility;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.mini.train.ui.activity.BookTrainTicketActivity;
import com.zalritro.wearappcommon.domain.Offer;

import app.login.LoginEntryPoint;
import app.logging.DebugLog;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class OffersAdapter3 extends RecyclerView.Adapter<OffersAdapter3.OfferViewHolder>{

    private List<Offer> offers;
    private Activity activity;
    private OfferClickListener clickListener;
    /**
     * Highest position animateItem has animated so far; -1 means none, so position 0 animates
     * first.
     */
    private int lastAnimatedPosition = -1;
    public OffersAdapter3(Activity activity, List<Offer> offers, OfferClickListener listener){
        this.activity=activity;
        this.offers=offers;
        clickListener=listener;
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, int position) {
        Offer offer=offers.get(position);

        Spanned offerDescription = null;
        Spanned offerTypeText = null;
        // API 24 and later take the flag-based fromHtml; older releases only offer the
        // single-argument form, which parses the way FROM_HTML_MODE_LEGACY does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            offerDescription = Html.fromHtml(offer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
            offerTypeText = Html.fromHtml(offer.getSubTitle(), Html.FROM_HTML_MODE_LEGACY);
        }
        else
        {
            offerDescription = Html.fromHtml(offer.getTitle());
            offerTypeText = Html.fromHtml(offer.getSubTitle());
        }


        // The end date arrives as a Number and is handed to Date as epoch milliseconds. Passing it
        // through BigDecimal and BigInteger drops any fraction; for example, 1500.9 becomes 1500.
        BigDecimal decimalDate = new BigDecimal(offer.getEndDate().doubleValue());
        BigInteger bigInt = decimalDate.toBigInteger();
        Long convertedDate = bigInt.longValue();


        String formattedValidUpto = formatDate(convertedDate);
        OfferViewHolder.getDescription(holder).setText(offerDescription);
        OfferViewHolder.getOfferType(holder).setText(offerTypeText);
        OfferViewHolder.getSubtitle(holder).setText("Valid till "+formattedValidUpto);

        PicassoUtils.newInstance().loadImage(activity, offer.getImgOfferListing(), OfferViewHolder.getBanner(holder), R.drawable.offer_base);

        // An empty code hides the coupon row, and a non-empty code shows it with the code text.
        // The listener below is set either way but can only be tapped while the row is visible.
        final String promoCode = offer.getPromoCode();
        if (!promoCode.equals("")) {
            OfferViewHolder.getLayout(holder).setVisibility(View.VISIBLE);
            OfferViewHolder.getCouponCode(holder).setText(promoCode);
        } else {
            OfferViewHolder.getLayout(holder).setVisibility(View.GONE);
        }

        OfferViewHolder.getLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The captured promoCode comes from this bind, so a recycled row gets a new
                // listener holding its own code.
                AppCommonUtils.copyDataToClipBoard(activity, promoCode);
                Toast.makeText(activity,"Coupon Code "+promoCode+" copied ", Toast.LENGTH_LONG).show();
            }
        });


        // Reset to visible first because rows are recycled. The validity text and the share icon
        // then both depend on the same null-or-empty test of the booking engine.
        OfferViewHolder.getValidity(holder).setVisibility(View.VISIBLE);
        if(CommonUtils.isNullOrEmpty(offer.getBookingEngine())) {
            OfferViewHolder.getValidity(holder).setVisibility(View.GONE);
        }

        if(CommonUtils.isNullOrEmpty(offer.getBookingEngine()))
            OfferViewHolder.getIcon(holder).setVisibility(View.GONE);
        else
            OfferViewHolder.getIcon(holder).setVisibility(View.VISIBLE);

        // The share handler reads the offer back from this tag at tap time, and the tag is
        // replaced on every bind.
        OfferViewHolder.getIcon(holder).setTag(offer);

        OfferViewHolder.getIcon(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Offer offer = (Offer)v.getTag();
                BigDecimal decimalDate = new BigDecimal(offer.getEndDate().doubleValue());
                BigInteger bigInt = decimalDate.toBigInteger();
                Long convertedDate = bigInt.longValue();

                String formattedValidUpto = formatDate(convertedDate);
                Spanned description = null;
                // If HTML parsing throws, the error is logged and description stays null, which
                // string concatenation then writes into the message as "null".
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        description = Html.fromHtml(offer.getTitle(), Html.FROM_HTML_MODE_LEGACY);
                    }
                    else
                    {
                        description = Html.fromHtml(offer.getTitle());
                    }
                }catch(Exception e) {
                    DebugLog.error(e.getMessage());
                }
                // The coupon sentence is added only when a code exists; for example, code ABC
                // gives " Use code: ABC.". The message then joins the engine name, the
                // description, this sentence, the expiry date and a fixed app link.
                String useCoupon = "";
                if(!CommonUtils.isNullOrEmpty(offer.getPromoCode())) {
                    useCoupon = " Use code: "+offer.getPromoCode()+".";
                }
               String msg = "Use Tripnest app and get this offer on "+offer.getBookingEngine()+"."+
                       description+ useCoupon+" Valid till "+formattedValidUpto+". Get app now https://getapp.example/offer";

                shareOffer(msg);
            }
        });

        // Two tags ride on the validity view. The plain tag holds the booking engine, and the tag
        // keyed by R.id.offer_desc_txt holds the landing URL, which only the holidays route passes
        // on.
        OfferViewHolder.getValidity(holder).setTag(offer.getBookingEngine());
        OfferViewHolder.getValidity(holder).setTag(R.id.offer_desc_txt, offer.getLandingUrl());

        OfferViewHolder.getValidity(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception inside this block, such as a missing tag, is caught and ends the
                // tap without further action.
                try {
                    // The coupon is copied before routing, so it is on the clipboard whichever
                    // screen opens.
                    if (!promoCode.equals("")) {
                        AppCommonUtils.copyDataToClipBoard(activity, promoCode);
                        Toast.makeText(activity, "Coupon Code " + promoCode + " copied ", Toast.LENGTH_SHORT).show();
                    }
                    String enginename = v.getTag().toString();
                    String landinUrl = (String) v.getTag(R.id.offer_desc_txt);
                    if (enginename == null)
                        return;
                    Intent i = null;
                    // Each match is a substring test on the lowercased engine name, tried in this
                    // order, and the first hit wins. "homestays" must stay ahead of "home":
                    // "HomeStays" lowercases to "homestays", which also contains "home" and would
                    // otherwise miss the stay flag and lob type.
                    if (enginename.toLowerCase().contains("homestays")) {
                        i = new Intent(activity, HomeActivity.class);
                        // The homestays, hotels and bus routes each store a short lob type in
                        // shared preferences before opening HomeActivity; the home and flights
                        // routes open it without one.
                        SharedPreferenceUtils.setViaWebViewActivityLobType("vill",activity);
                        i.putExtra("viaHomeStay", true);
                    } else if(enginename.toLowerCase().contains("home")) {
                        i = new Intent(activity, HomeActivity.class);
                    } else if(enginename.toLowerCase().contains("flights")) {
                        i = new Intent(activity, HomeActivity.class);
                    } else if(enginename.toLowerCase().contains("hotels")) {
                        i = new Intent(activity, HomeActivity.class);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("hot", activity);
                    } else if (enginename.toLowerCase().contains("bus")) {
                        i = new Intent(activity, HomeActivity.class);
                        SharedPreferenceUtils.setViaWebViewActivityLobType("bus", activity);
                    } else if (enginename.toLowerCase().contains("train")) {
                        i = new Intent(activity, BookTrainTicketActivity.class);
                    } else if (enginename.toLowerCase().contains("holidays")) {
                        i = new Intent(activity, HolidaysWebviewActivity.class);
                        i.putExtra("url",landinUrl);
                    }else if (enginename.toLowerCase().contains("activities")) {
                            i = new Intent(activity, ActivitiesLandingPage.class);
                    }
                    else if (enginename.toLowerCase().contains("inviteandearn")) {

                        // Without a connection no intent is built and an error message is shown
                        // instead, so nothing is started below.
                        if (LoginUtility.hasInternetConnection(activity)) {
                            i = new Intent(activity, ReferAndEarnLandingActivity.class);
                        } else {
                            AppCommonUtils.displayErrorMessage(activity, AppCommonUtils.getNetworkErrorMessage(activity, ResponseCodes.NO_NETWORK_CONNECTION.getResponseValue()), false);
                        }
                    }
                    else if (enginename.toLowerCase().contains("myecash")) {

                        // Only a guest user is sent to login, with a target intent carrying
                        // ACTION=ecash. A signed-in user gets no intent, so the tap does nothing
                        // beyond the coupon copy.
                        if(SharedPreferenceForLogin.getCurrentUser(activity).getUserId().equals("guest"))
                        {
                            Intent intent = new Intent();
                            intent.putExtra("ACTION", "ecash");
                            LoginNavigator.getInstance("Home Page").startLoginWithTarget(LoginEntryPoint.SETTINGS_LOGIN, activity, intent);
                        }
                    }
                    else if (enginename.toLowerCase().contains("cabs")) {
                        i = new Intent(activity, CabHomeActivity.class);
                        }
                        else {
                        // Any engine name not matched above falls back to HomeActivity.
                        i = new Intent(activity, HomeActivity.class);
                        }

                    if (i != null) {
                        // With CLEAR_TOP, an existing instance of the target in the back stack
                        // comes to the front and the activities above it are finished, instead of
                        // another copy being stacked.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(i);
                    }
                } catch (Exception e) {
                }
            }
        });

    }



    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offer_home, parent, false);
        return new OfferViewHolder(v);
    }


    @Override
    public int getItemCount() {
        return offers.size();
    }

    /**
     * Builds a new formatter on each call, using the device's default locale and time zone, so the
     * month abbreviation follows the device language.
     */
    private String formatDate(long date){
        SimpleDateFormat formatter = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
        formatter.setTimeZone(TimeZone.getDefault());
        return formatter.format(new Date(date));
    }

    /**
     * The holder handles taps on the banner, offer type and description itself, while the adapter
     * sets the coupon, share and validity listeners on each bind.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView description;
        private TextView offerType;
        private ImageView banner;
        private LinearLayout layout;
        private TextView couponCode;
        private TextView validity;
        private ImageView icon;
        private TextView subtitle;
        private CardView parentCard;

        public OfferViewHolder(View itemView) {
            super(itemView);
            description = (TextView) itemView.findViewById(R.id.offer_desc_txt);
            offerType = (TextView) itemView.findViewById(R.id.offer_type_txt);
            banner = (ImageView) itemView.findViewById(R.id.image_banner);
            couponCode = (TextView) itemView.findViewById(R.id.coupon_code_txt);
            layout = (LinearLayout) itemView.findViewById(R.id.coupon_code_layout);
            validity = (TextView) itemView.findViewById(R.id.offer_validity_txt);
            icon = (ImageView) itemView.findViewById(R.id.offer_share_icon);
            subtitle = (TextView) itemView.findViewById(R.id.offer_subtitle_txt);
            banner.setOnClickListener(this);
            offerType.setOnClickListener(this);
            description.setOnClickListener(this);

        }
        static ImageView getBanner(OfferViewHolder holder) {
            return holder.banner;
        }

        static ImageView getIcon(OfferViewHolder holder) {
            return holder.icon;
        }
        static LinearLayout getLayout(OfferViewHolder holder) {
            return holder.layout;
        }

        static TextView getCouponCode(OfferViewHolder holder) {
            return holder.couponCode;
        }

        static TextView getValidity(OfferViewHolder holder) {
            return holder.validity;
        }
        static TextView getOfferType(OfferViewHolder holder) {
            return holder.offerType;
        }
        static TextView getDescription(OfferViewHolder holder) {
            return holder.description;
        }

        static TextView getSubtitle(OfferViewHolder holder) {
            return holder.subtitle;
        }
        @Override
        public void onClick(View v) {
            if(clickListener==null){
                return;
            }
            // NO_POSITION means the holder is no longer tied to data, for example while its item
            // is being removed, so the tap is dropped rather than indexing offers with -1.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            clickListener.onOfferClick(position, offers.get(position));
            parentCard = (CardView) v.findViewById(R.id.parent_offer_home_item);
        }
    }

    /**
     * Click listener interface, to notify the owner of the user tap
     */
    public interface OfferClickListener{
        void onOfferClick(int offerPosition, Offer offer);
    }

    /**
     * Sends msg as plain text through a system chooser titled "Share Offer", so the user picks the
     * receiving app each time.
     */
    public  void shareOffer(String msg){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_TEXT, msg);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Offer"));
    }

    /**
     * Apply animation to a View.
     */
    private void animateItem(View viewToAnimate, final int position) {
        // Only positions beyond the last animated one slide in, so scrolling back up does not
        // replay the effect. The view is hidden until the animation ends and is then shown.
        if (position > lastAnimatedPosition) {
            final View target = viewToAnimate;
            target.setVisibility(View.GONE);
            final Animation animationRight = AnimationUtils.loadAnimation(activity, android.R.anim.slide_in_left);
            animationRight.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    target.setVisibility(View.VISIBLE);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            target.startAnimation(animationRight);
            lastAnimatedPosition = position;
        }
    }
}
