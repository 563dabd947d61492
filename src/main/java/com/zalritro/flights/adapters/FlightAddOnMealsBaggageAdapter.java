/*
 * Binds the add-on options of one flight leg (meals, "others", or baggage by default) into cards
 * showing price, description, image and selected count. The constructor picks the option list and
 * the mode from the type string. mealsMode and othersMode are never both true, and both false
 * means baggage. Tapping a card toggles the option for a single passenger directly, or opens a
 * ServiceDetailsSheet with the same listener when there are several. Once every passenger is
 * checked, options with zero count that are not shown are covered by a fade card.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.appcommons.utils.PicassoUtils;
import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.fragments.ServiceDetailsSheet;
import com.zalritro.flights.utils.FlightCommonUtils;
import com.zalritro.login.domains.PaxDetails;

import java.util.ArrayList;

/**
 * Adapter listing the meal, baggage or other add-on options of a flight leg.
 */
public class FlightAddOnMealsBaggageAdapter extends RecyclerView.Adapter<FlightAddOnMealsBaggageAdapter.AddOnViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Both flags default to false; the constructor sets at most one of them.
     */
    private boolean mealsMode, othersMode = false;
    private ArrayList<FlightMealsBagageOption> options;
    private PassengerServiceAdapter.ServiceChangeListener listener;
    /**
     * The passenger count is read once here. The click handler branches on this snapshot, while
     * allPaxChecked and updateOptionState read the leg's current list.
     */
    private int paxCount;
    private FlightServiceRequestLegs legs;
    private FragmentManager fragmentManager;


    public FlightAddOnMealsBaggageAdapter(Context context, FlightServiceRequestLegs legs, String type, FragmentManager fragmentManager,
                                          PassengerServiceAdapter.ServiceChangeListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.fragmentManager  =fragmentManager;
        this.legs = legs;
        // The type is matched case-insensitively, and any value other than "meals" or "others"
        // selects the baggage list.
        if (type.equalsIgnoreCase("meals")) {
            options = legs.getFlightMealsOptionArrayList();
            mealsMode = true;
        } else if(type.equalsIgnoreCase("others")){
            othersMode  = true;
            options = legs.getFlightOtherOptionsArrayList();
        } else{
            options = legs.getFlightBagageOptionArrayList();
        }
        paxCount = legs.getPaxDetailsArrayList().size();
        this.listener = listener;
    }

    /**
     * Flips the passenger's checked flag. Checking stores the option description in otherParam and
     * marks the option shown; unchecking clears both. The listener then receives the whole leg in
     * either case.
     */
    public void togglePaxOption(PaxDetails details, FlightMealsBagageOption option) {
        if (details.isChecked()) {
            details.setChecked(false);
            details.setOtherParam(null);
            option.setShow(false);
        } else {
            details.setChecked(true);
            details.setOtherParam(option.getDesc());
            option.setShow(true);
        }

        if (listener != null) {
            listener.onServiceChanged(legs);
        }
    }

    /**
     * Returns false at the first unchecked passenger; an empty passenger list yields true.
     */
    public boolean allPaxChecked() {
        for (int i = 0; i < legs.getPaxDetailsArrayList().size(); i++) {
            if (!legs.getPaxDetailsArrayList().get(i).isChecked()) {
                return false;
            }
        }
        return true;
    }


    /**
     * Caches the views of one row_flight_add_on_meal card so binding does not search the layout
     * again.
     */
    class AddOnViewHolder extends RecyclerView.ViewHolder {


        private LinearLayout rowLayout;
        private ImageView mealTypeIcon,selectedIcon,itemImage;
        private TextView descText, amountText, addText,itemCountText;
        private CardView fadeCard,normalCard;
        private LinearLayout countLayout;

        public AddOnViewHolder(View itemView) {
            super(itemView);
            descText = (TextView) itemView.findViewById(R.id.txt_desc);
            amountText = (TextView) itemView.findViewById(R.id.txt_amount);
            addText = (TextView) itemView.findViewById(R.id.txt_add);
            rowLayout = (LinearLayout) itemView.findViewById(R.id.row_linear_layout);
            mealTypeIcon = (ImageView) itemView.findViewById(R.id.iv_meal_type);
            selectedIcon = (ImageView) itemView.findViewById(R.id.iv_selected);
            countLayout  = (LinearLayout) itemView.findViewById(R.id.layout_count);
            itemCountText = (TextView) itemView.findViewById(R.id.tv_item_count);
            itemImage = (ImageView) itemView.findViewById(R.id.iv_item);
            fadeCard = (CardView)itemView.findViewById(R.id.card_view_fade);
            normalCard = (CardView)itemView.findViewById(R.id.card_view_normal);

        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public void onBindViewHolder(AddOnViewHolder holder, int position) {
        FlightMealsBagageOption option = options.get(position);

        // Only meals and baggage rows are capped at two lines. All rows of one adapter share a
        // mode, so recycled holders never need the cap removed.
        if(!othersMode) {
            holder.descText.setMaxLines(2);
        }

        if (option != null) {
            int amount;

            // The amount must be an integer string. For example, "0" shows "Free" and "450" goes
            // through formatPriceText. Text that fails to parse, such as "450.5", is shown as
            // given.
            try {
                amount = Integer.parseInt(option.getAmt());
                if(amount == 0) {
                    holder.amountText.setText("Free");
                } else {
                    holder.amountText.setText(FlightCommonUtils.formatPriceText(amount, context));
                }
            } catch(NumberFormatException e) {
                DebugLog.infoTagged("FlightAddOnMealsBaggageAdapter",e.getMessage());
                holder.amountText.setText(option.getAmt());
            }

            if (mealsMode) {
                // A null category hides the icon. "VEG" in any case shows the veg icon, and any
                // other category shows the non-veg icon.
                if(option.getCategory() != null) {
                    if (option.getCategory().equalsIgnoreCase("VEG"))
                        holder.mealTypeIcon.setImageResource(R.drawable.ic_meal_veg);
                    else
                        holder.mealTypeIcon.setImageResource(R.drawable.ic_meal_non_veg);

                    holder.mealTypeIcon.setVisibility(View.VISIBLE);
                } else
                    holder.mealTypeIcon.setVisibility(View.GONE);

                holder.descText.setText(option.getDesc());
                PicassoUtils.newInstance().loadImage(context,option.getImageUrl(),holder.itemImage,R.drawable.ic_meal_default);
            } else {
                if(othersMode){
                    // An "others" option uses its image URL when present, with the generic icon as
                    // placeholder; otherwise it shows the icon directly.
                    if(!CommonUtils.isNullOrEmpty(option.getImageUrl())){
                        PicassoUtils.newInstance().loadImage(context,option.getImageUrl(),holder.itemImage,R.drawable.ic_others_baggage_icon);
                    }else holder.itemImage.setImageResource(R.drawable.ic_others_baggage_icon);

                    if (!CommonUtils.isNullOrEmpty(option.getDesc())) {
                        String strOptionHtml = "<b>";
                        // Text before the first colon becomes a bold heading and text after the
                        // last colon becomes the next line. For example, "Sports: Golf bag" gives
                        // "<b>Sports</b> <br> Golf bag". With "A:B:C" the middle part "B" is not
                        // shown.
                        if (option.getDesc().indexOf(':') != -1) {
                            strOptionHtml += option.getDesc().substring(0, option.getDesc()
                                    .indexOf(':')) + "</b> <br>" + option.getDesc()
                                    .substring(option.getDesc()
                                            .lastIndexOf(':') + 1);
                        } else {
                            strOptionHtml += option.getDesc() + "</b>";
                        }
                        // When the description is empty, descText is cleared in the else branch
                        // below.
                        holder.descText.setText(Html.fromHtml(strOptionHtml));

                    } else {
                        holder.descText.setText("");
                    }
                }else{
                    if(!CommonUtils.isNullOrEmpty(option.getImageUrl())){
                        PicassoUtils.newInstance().loadImage(context,option.getImageUrl(),holder.itemImage,R.drawable.ic_baggage_icon);
                    }else holder.itemImage.setImageResource(R.drawable.ic_baggage_icon);

                    holder.descText.setText(option.getDesc());
                }
            }

            // State styling runs only for a non-null option, since updateOptionState reads the
            // option's count without a check.
            updateOptionState(option, holder);
        }

        // The click handler reads the option back from the row's tag, which is reset on every
        // bind, so a recycled row always acts on its current option.
        holder.rowLayout.setTag(option);
        holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlightMealsBagageOption option = (FlightMealsBagageOption) v.getTag();
                // A single passenger is toggled in place. Several passengers need the sheet to
                // choose who gets the option.
                if (paxCount == 1) {
                    PaxDetails details = legs.getPaxDetailsArrayList().get(0);
                    togglePaxOption(details, option);
                } else {
                    ServiceDetailsSheet sheet = new ServiceDetailsSheet();
                    sheet.configure(legs,option,listener);
                    sheet.show(fragmentManager,sheet.getTag());
                }
            }
        });

        // The fade applies only when every passenger already has a choice. For example, with two
        // checked passengers, an option with show false and count 0 is faded, while a shown or
        // counted option stays normal.
        if (option != null && allPaxChecked()) {
            if (!option.isShow() && option.getCount() == 0) {
                holder.fadeCard.setVisibility(View.VISIBLE);
            } else {
                holder.fadeCard.setVisibility(View.GONE);
            }
        } else {
            holder.fadeCard.setVisibility(View.GONE);
        }
    }

    @Override
    public FlightAddOnMealsBaggageAdapter.AddOnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root's layout attributes are not resolved against
        // the RecyclerView.
        View view = inflater.inflate(R.layout.row_flight_add_on_meal, null);
        return new FlightAddOnMealsBaggageAdapter.AddOnViewHolder(view);
    }

    /**
     * Resets the card to its unselected look first, because holders are recycled, then applies the
     * count badge and selected background when the count is non-zero.
     */
    public void updateOptionState(FlightMealsBagageOption option,AddOnViewHolder holder) {
        holder.countLayout.setVisibility(View.GONE);
        holder.selectedIcon.setVisibility(View.GONE);
        holder.normalCard.setBackgroundResource(R.drawable.meal_baggage_unselector);
        if(option.getCount() != 0) {
            holder.countLayout.setVisibility(View.VISIBLE);
            holder.itemCountText.setText(option.getCount()+"");
            holder.selectedIcon.setVisibility(View.GONE);
            holder.normalCard.setBackgroundResource(R.drawable.meal_baggage_selector);
        }

        // Labels the action. Count above 0 with several passengers gives EDIT, count exactly 1
        // with one passenger gives REMOVE, and everything else gives ADD. For example, count 2
        // with one passenger shows ADD.
        if((option.getCount() > 0) && (legs.getPaxDetailsArrayList().size() > 1)) {
            holder.addText.setText("EDIT");
        }else if(option.getCount()==1 && legs.getPaxDetailsArrayList().size() == 1){
            holder.addText.setText("REMOVE");
        }
        else {
            holder.addText.setText("ADD");
        }

        holder.addText.setTextColor(ContextCompat.getColor(context, R.color.yatra_blue_new));

        // The accessibility text is built the same way in all three modes, with the parts joined
        // without separators. A selected option is prefixed with "selected " and its count.
        if(mealsMode){
            if(option.getCount() == 0){
                holder.rowLayout.setContentDescription(option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }else{
                holder.rowLayout.setContentDescription("selected "+option.getCount()+option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }
        }
        else if(othersMode){
            if(option.getCount() == 0){
                holder.rowLayout.setContentDescription(option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }else{
                holder.rowLayout.setContentDescription("selected "+option.getCount()+option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }
        }
        else{
            if(option.getCount() == 0){
                holder.rowLayout.setContentDescription(option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }else{
                holder.rowLayout.setContentDescription("selected "+option.getCount()+option.getDesc()+option.getAmt()+"rupees"+"add radio button");
            }
        }
    }
}
