/*
 * Binds a list of ActivityItem records to RecyclerView rows, each showing a title, location, a
 * rupee price, an optional rating, an optional eCash amount and up to two coloured tag labels. The
 * list passed to the constructor is kept by reference and the same list object is also handed,
 * with this adapter, to the CustomFilter that getFilter returns. Tapping a row or its book button
 * dispatches an analytics event and opens ActivityDetailsActivity with the item's code and image
 * URL. The info icon on every row shows one price-disclaimer dialog that is built once in the
 * constructor and shared by all rows.
 */
package com.zalritro.activities.SRP;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.activities.R;
import com.zalritro.activities.SRP.filter.CustomFilter;
import com.zalritro.activities.activitydetails.ActivityDetailsActivity;
import com.zalritro.activities.storage.DatabaseHelper;
import com.zalritro.activities.utils.ActivitiesTag;
import com.zalritro.activities.widgets.roundedimageview.RoundedImageView;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import app.logging.DebugLog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class ActivitiesListAdapter extends RecyclerView.Adapter<ActivitiesListAdapter.ViewHolder> implements Filterable {

    private Context mContext;
    private List<ActivityItem> activityItemList;
    /**
     * Reused event map: each row click clears it and refills it before dispatching, so it only
     * ever holds the values from the latest click.
     */
    protected HashMap<String, Object> evtActions = new HashMap<>();
    private CustomFilter customFilter;
   /**
    * Single dialog shared by every row; its GOT IT button dismisses it, and because touches
    * outside are disabled, that button or back is the way to close it.
    */
   private AlertDialog messageDialog;

    public ActivitiesListAdapter(Context context, List<ActivityItem> homeList,
                                 DatabaseHelper databaseHelper) {
        this.activityItemList = homeList;
        this.mContext = context;
        // The filter gets the same list instance the adapter binds from, plus a reference back to
        // this adapter.
        customFilter = new CustomFilter(homeList,this, mContext, databaseHelper);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("GOT IT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The listener reads the field rather than a local, which works because the field
                // is assigned on the next statements, before any click can happen.
                messageDialog.dismiss();
            }
        });
        messageDialog = builder.create();
        messageDialog.setCanceledOnTouchOutside(false);
        messageDialog.setTitle("Price Disclaimer");
        messageDialog.setMessage(" - Starting price is valid only for group bookings\n - Final price will depend on the date of travel and on the number of travellers");
    }

    /**
     * Looks up each child view once per inflated row so binding avoids repeated findViewById
     * calls; rootView is the whole row and is the click target that book_now forwards to.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView activity_name, activity_location, activity_price,offers_available,ecashEarn;
        RoundedImageView activity_image;
        RatingBar activity_rating;
        TextView activityTag,activityTagTwo;
        Button book_now;
        ImageView infoButton;
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            activity_image = (RoundedImageView) view.findViewById(R.id.activity_image);
            activity_name = (TextView) view.findViewById(R.id.activity_name);
            activity_location = (TextView) view.findViewById(R.id.activities_location);
            activity_price = (TextView) view.findViewById(R.id.starting_from_amount);
            activity_rating = (RatingBar) view.findViewById(R.id.activities_rating);
            book_now = (Button) view.findViewById(R.id.book_now);
            infoButton = (ImageView)view.findViewById(R.id.info_button);
            ecashEarn = (TextView)view.findViewById(R.id.ecash_amount);
            activityTag = (TextView)view.findViewById(R.id.activity_tag);
            activityTagTwo = (TextView)view.findViewById(R.id.activity_tag_two);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.activities_main_listitem, parent, false);

        return new ViewHolder(itemView);
    }

    /**
     * Sets a background drawable for each tag, and hides a tag view whose text maps to no drawable
     * (id 0). It reads index 0 unconditionally, so callers pass a non-empty list, and touches the
     * second view only when there are exactly two tags. It never makes a view visible, so
     * onBindViewHolder sets visibility first; otherwise a view hidden for an unknown tag would
     * stay hidden when the row is recycled.
     */
    private void setActivitiesTag(ArrayList<String> tagsList,TextView textViewNew,TextView textViewOff){

        if(getTagsBackgroundDrawable(tagsList.get(0)) != 0 ){
            textViewNew.setBackground(ContextCompat.getDrawable(mContext,
                    getTagsBackgroundDrawable(tagsList.get(0))));
        }else{
            textViewNew.setVisibility(View.GONE);
        }
        if(tagsList.size()==2){
            if(getTagsBackgroundDrawable(tagsList.get(1)) != 0 ){
                textViewOff.setBackground(ContextCompat.getDrawable(mContext,
                        getTagsBackgroundDrawable(tagsList.get(1))));
            }else {
                textViewOff.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Checks tag types in a fixed order (NEW, FEATURED, OFF_BEAT, LOCAL_IMMERSION, BEST_SELLER,
     * PREMIUM) and returns the drawable id of the first match. OFF_BEAT, LOCAL_IMMERSION and
     * BEST_SELLER accept either of two values, the others only their first; matching is
     * case-sensitive equals. No match returns 0, which setActivitiesTag treats as hide; a null
     * tagValue throws NullPointerException at the first equals.
     */
    public int getTagsBackgroundDrawable(String tagValue){

        ActivitiesTag tag = ActivitiesTag.TAG_NEW;
        if(tagValue.equals(tag.getTagValueOne())){

            return tag.getBackgroundDrawableId();
        }
        tag = ActivitiesTag.TAG_FEATURED;
        if(tagValue.equals(tag.getTagValueOne())){

            return tag.getBackgroundDrawableId();
        }
        tag = ActivitiesTag.TAG_OFF_BEAT;
        if(tagValue.equals(tag.getTagValueOne()) || tagValue.equals(tag.getTagValueTwo())){

            return tag.getBackgroundDrawableId();
        }
        tag = ActivitiesTag.TAG_LOCAL_IMMERSION;
        if(tagValue.equals(tag.getTagValueOne()) || tagValue.equals(tag.getTagValueTwo())){

            return tag.getBackgroundDrawableId();
        }
        tag = ActivitiesTag.TAG_BEST_SELLER;
        if(tagValue.equals(tag.getTagValueOne()) || tagValue.equals(tag.getTagValueTwo())){

            return tag.getBackgroundDrawableId();
        }
        tag = ActivitiesTag.TAG_PREMIUM;
        if(tagValue.equals(tag.getTagValueOne())){

            return tag.getBackgroundDrawableId();
        }

        return 0;
    }

    /**
     * Every optional field sets visibility in both branches, because rows are recycled and would
     * otherwise keep the previous item's state.
     */
    @Override
    public void onBindViewHolder(final ViewHolder itemViewHolder, int position) {

        final ActivityItem activityItem = activityItemList.get(position);
        itemViewHolder.activity_name.setText(Html.fromHtml(activityItem.getTitle()));
        itemViewHolder.activity_location.setText(activityItem.getLocation());


        // Locale.US groups thousands with commas regardless of device locale, e.g. a price of
        // 12500 is shown as "₹ 12,500".
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        String formattedString = nf.format(activityItem.getPrice());
        itemViewHolder.activity_price.setText("\u20B9 " + formattedString);

        float rating = activityItem.getRating();
        // Only a positive rating shows the bar; 0 or below hides it.
        if (rating > 0.0f) {
            itemViewHolder.activity_rating.setRating(rating);
            itemViewHolder.activity_rating.setVisibility(View.VISIBLE);
        } else {
            itemViewHolder.activity_rating.setVisibility(View.GONE);
        }

        int eCash = activityItem.getEcashEarn();
        // An eCash of 0 or less hides the label; e.g. 150 shows "₹ 150 eCash".
        if(eCash > 0){
            itemViewHolder.ecashEarn.setText("\u20B9 "+eCash+" eCash");
            itemViewHolder.ecashEarn.setVisibility(View.VISIBLE);
        }else {
            itemViewHolder.ecashEarn.setVisibility(View.GONE);
        }
        // Clearing the image first stops a recycled row from showing the previous item's picture
        // while the new URL loads.
        itemViewHolder.activity_image.setImageResource(0);

        PicassoUtils.newInstance().loadImage(mContext, activityItem.getActivityImageURL(),
                itemViewHolder.activity_image, R.drawable.activity_image_placeholder);
        itemViewHolder.book_now.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                 // Forwarding to the row's click makes book_now share the analytics and navigation
                 // handler below.
                 itemViewHolder.rootView.performClick();
                    }
                });

        // The title stored as the view tag is read back in the click handler and sent as
        // ChosenActivity.
        itemViewHolder.rootView.setTag(activityItem.getTitle());
        itemViewHolder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String chosenActivity = (String) view.getTag();
                evtActions.clear();
                evtActions.put("prodcut_name", "activities");
                evtActions.put("activity_name", "ActivityResultFetcherActivity");
                evtActions.put("method_name", "BookNowClick");
                evtActions.put("ChosenActivity", chosenActivity);
                AnalyticsDispatcher.dispatchUserProperties(evtActions);

                // The details screen receives the item's code under "activityId" and its image URL
                // under "activityImage", started from the adapter's Context.
                Intent intent = new Intent(mContext, ActivityDetailsActivity.class);
                intent.putExtra("activityId", activityItem.getActivityCode());
                intent.putExtra("activityImage", activityItem.getActivityImageURL());
                mContext.startActivity(intent);
            }
        });

        itemViewHolder.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.show();
            }
        });

        DebugLog.debug("ActivitiesListAdapter >> tags for activity : "+activityItem.getTitle() +" is : "+activityItem.getTags());
        // A null or empty tag list hides both labels, one tag shows the first label and hides the
        // second, and two tags show both.
        if(activityItem.getTags() != null && activityItem.getTags().size()>0){
            if(activityItem.getTags().size()==2){
                itemViewHolder.activityTag.setVisibility(View.VISIBLE);
                itemViewHolder.activityTagTwo.setVisibility(View.VISIBLE);

                itemViewHolder.activityTag.setText(activityItem.getTags().get(0));
                itemViewHolder.activityTagTwo.setText(activityItem.getTags().get(1));
                setActivitiesTag(activityItem.getTags(),itemViewHolder.activityTag,itemViewHolder.activityTagTwo);

            }else if(activityItem.getTags().size() ==1){
                itemViewHolder.activityTag.setVisibility(View.VISIBLE);
                itemViewHolder.activityTagTwo.setVisibility(View.GONE);

                itemViewHolder.activityTag.setText(activityItem.getTags().get(0));
                setActivitiesTag(activityItem.getTags(),itemViewHolder.activityTag,itemViewHolder.activityTagTwo);

            }
        }else {
            itemViewHolder.activityTag.setVisibility(View.GONE);
            itemViewHolder.activityTagTwo.setVisibility(View.GONE);

        }
    }


    @Override
    public Filter getFilter() {

        // Always returns the single CustomFilter created in the constructor.
        return customFilter;
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return activityItemList != null ? activityItemList.size() : 0;
    }


}
