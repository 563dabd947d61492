/*
 * Lists a user's saved passengers as adults, then children, then infants, and lets the user tick
 * passengers for booking within a cap for each type. The constructor sets every passenger's
 * checked flag from whether it was marked for booking, then records list sizes, caps and starting
 * selected counts. getView binds each row, adding a type header with a "select any N" hint on the
 * first row of each group, and attaches a click listener that toggles that passenger. A toggle
 * updates the passenger's flags, the matching counter and the lists of the PaxWrapper given
 * through setPaxWrapper: an unticked passenger is added to the wrapper, a ticked one removed.
 * setPaxWrapper must be called before any row is clicked.
 */
package com.zalritro.appcommons.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.logging.DebugLog;
import com.zalritro.appcommons.R;
import com.zalritro.appcommons.utils.AppCommonUtils;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.domains.UserDetails;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows are laid out adults first, then children, then infants. A row position is mapped into its list by
 * subtracting the sizes of the groups before it.
 */
public class PassengerSelectionAdapter extends BaseAdapter {

   private LayoutInflater inflater;
   /**
    * Loaded from string arrays in the constructor.
    */
   private String[] adultTitles;
   private String[] childInfantTitles;

   /**
    * These counters belong to each instance. The constructor seeds them with the counts it is
    * given.
    */
   private int numAdultsSelected = 0, numChildrenSelected = 0, numInfantsSelected = 0;
   /**
    * Row counts per group, used to map positions. childCount and infantCount are forced to 0 when
    * the matching cap is 0, which hides that group even though its list still holds entries.
    */
   private int adultCount, childCount, infantCount;
   /**
    * The most passengers of each type that may be ticked; a tick is refused once the matching
    * counter reaches its cap.
    */
   private int maxAdults, maxChildren, maxInfants;

   /**
    * Receives passengers as they are unticked and loses them as they are ticked; the adult list
    * holds adults, and the children list is used for both children and infants.
    */
   private UserDetails.PaxWrapper paxWrapper;

   private Context context;
   /**
    * Kept by reference; binding and clicks change the checked and detail-filled flags on these
    * items in place.
    */
   private List<PaxDetails> infantPaxList, childPaxList, adultPaxList;
   /**
    * Hex colours parsed by Color.parseColor in assignRandomColor to fill the circle behind a
    * passenger's initials.
    */
   private String[] colorPalette={
           "#6a4b94",
           "#1a94a2",
           "#c49e1d",
           "#3b6bb8",
           "#388b62",
           "#b04b42",
           "#7a9e4a"
   };

   /**
    * Cached on the row view's tag so a recycled row skips the findViewById lookups.
    */
   public class PassengerViewHolder {
      CardView bodyCard;
      TextView typeText;
      LinearLayout headerLayout, childLayout;
      TextView selectText;
      TextView nameText;
      TextView initialsText;
      ImageView imageView;
      CheckBox checkBox;
   }

   /**
    * All three lists must be non-null, since their sizes are read here. For example, with
    * maxChildren 0 and two saved children, childCount becomes 0, so the children get no rows and
    * positions after the adults go straight to infants.
    */
   public PassengerSelectionAdapter(Context context, ArrayList<PaxDetails> adultPaxList,
                                    ArrayList<PaxDetails> childPaxList, ArrayList<PaxDetails> infantPaxList,
                                    int maxAdults, int maxChildren, int maxInfants, int numAdultsSelected,
                                    int numChildrenSelected, int numInfantsSelected) {
      this.context = context;
      this.adultPaxList = adultPaxList;
      this.childPaxList = childPaxList;
      this.infantPaxList = infantPaxList;
      Resources res = context.getResources();
      adultTitles = res.getStringArray(R.array.title_for_adult);
      childInfantTitles = res.getStringArray(R.array.title_for_child_infant);

      // The checked flag is rebuilt from didPaxMarkedForBooking for every passenger, so any
      // checked state the items carried in is overwritten.
      for(int i=0;i<adultPaxList.size();i++){
         if(adultPaxList.get(i).didPaxMarkedForBooking()){
            adultPaxList.get(i).setChecked(true);

         }else{
            adultPaxList.get(i).setChecked(false);
         }

      }
      for(int i=0;i<childPaxList.size();i++){
         if(childPaxList.get(i).didPaxMarkedForBooking()){
            childPaxList.get(i).setChecked(true);
         }else{
            childPaxList.get(i).setChecked(false);
         }
      }
      for(int i=0;i<infantPaxList.size();i++){
         if(infantPaxList.get(i).didPaxMarkedForBooking()){
            infantPaxList.get(i).setChecked(true);
         }else{
            infantPaxList.get(i).setChecked(false);
         }
      }

      this.adultCount = adultPaxList.size();
      this.childCount = childPaxList.size();
      this.infantCount = infantPaxList.size();

      this.maxAdults = maxAdults;
      this.maxChildren = maxChildren;
      this.maxInfants = maxInfants;

      // These counters start from the counts passed in and are not shared with other instances.
      this.numAdultsSelected = numAdultsSelected;
      this.numChildrenSelected = numChildrenSelected;
      this.numInfantsSelected = numInfantsSelected;

      if (maxChildren == 0) {
         childCount = 0;
      }
      if (maxInfants == 0){
         infantCount = 0;
      }

      this.inflater = LayoutInflater.from(context);
   }

   /**
    * Example: 2 adults, 1 child and 1 infant give 4 rows; positions 0 and 1 are adults, 2 is the
    * child and 3 is the infant.
    */
   @Override
   public int getCount() {
      return adultCount + childCount + infantCount;
   }

   /**
    * Rows are addressed only by position; getItem and getItemId carry no data.
    */
   @Override
   public Object getItem(int position) {
      return null;
   }

   @Override
   public long getItemId(int id) {
      return 0;
   }

   @SuppressLint("SetTextI18n")
   @Override
   public View getView(final int position, View convertView, final ViewGroup parent) {
      PassengerViewHolder holder;
      if (convertView == null) {
         holder = new PassengerViewHolder();
         convertView = inflater.inflate(R.layout.row_add_already_exists_passenger, null);
         holder.bodyCard = (CardView) convertView.findViewById(R.id.layoutBodyInRowAddPass);
         holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.layoutHeaderInRowAddPass);
         holder.childLayout = (LinearLayout) convertView.findViewById(R.id.child_ll_rowaddpass);
         holder.typeText = (TextView) convertView.findViewById(R.id.txtPassengerTypeInRowAddPass);
         holder.selectText = (TextView) convertView.findViewById(R.id.txtSelectInRowAddPass);
         holder.nameText = (TextView) convertView.findViewById(R.id.txtPassenegerNameInRowAddPass);
         holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkBoxSelectPassInRowAddPass);
         holder.imageView =(ImageView)  convertView.findViewById(R.id.pax_back_image_view);
         holder.initialsText = (TextView) convertView.findViewById(R.id.txt_pax_name_initials);
         convertView.setTag(holder);
      } else {
         holder = (PassengerViewHolder) convertView.getTag();
      }

      // An exception while binding is logged and the row is returned as far as it got, so one bad
      // passenger does not stop the list from drawing.
      try {

         // Setting Header according to type of Passenger
         holder.headerLayout.setVisibility(View.GONE);
         // Each group claims a range of positions: [0, adultCount) for adults, then childCount
         // rows for children, then infantCount rows for infants.
         if (position < adultCount) {
            if (position == 0) {
               holder.typeText.setText(context.getResources().getString(
                       R.string.txt_adult_bold) + " ");

               // If user has 3 pax but is restricted to select for 2, this will handle the
               // passenger selection
               if(adultPaxList.size()<=maxAdults){
                  holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + adultPaxList.size());
               }else{
                  holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + maxAdults);
               }

               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.MATCH_PARENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT);
               // The first group's header sits flush at the top; the child and infant headers take
               // a top margin of 16 (setMargins uses pixels) to separate the groups.
               layoutParams.setMargins(0,0,0,0);
               holder.headerLayout.setVisibility(View.VISIBLE);
               holder.headerLayout.setLayoutParams(layoutParams);
            }
            // position indexes the adult list directly because adults come first.
            PaxDetails pax = adultPaxList.get(position);
            String name = "";
            // The initials are the first letter of the first name plus the first letter of the
            // last name when there is one. An empty first name makes charAt throw, and the catch
            // then leaves the row partly bound.
            name = name +pax.getFirstName().charAt(0);
            if(pax.getLastName()!=null && !pax.getLastName().isEmpty()){
               name = name + pax.getLastName().charAt(0);
            }
            holder.initialsText.setText(name);

            // A new colour is drawn on every bind, so a row's circle may change colour when it
            // scrolls back into view.
            assignRandomColor(holder.imageView);

            //Setting the accessibility fields
            int checkboxposition= position+1;


            // A ticked adult also has its detail-filled flag cleared here, during binding, and not
            // only when it is unticked.
            if(adultPaxList.get(position).isChecked()){
               holder.checkBox.setChecked(true);
               holder.bodyCard.setContentDescription("ticked"+adultPaxList.get(position).getTitle()+
                       adultPaxList.get(position).getFirstName()+adultPaxList.get(position).getLastName()+
                       "tick box"+checkboxposition+"out of"+this.getCount()+"double tap to untick");
               adultPaxList.get(position).setPaxDetailFilled(false);
            }else{
               holder.bodyCard.setContentDescription("untick"+adultPaxList.get(position).getTitle()+
                       adultPaxList.get(position).getFirstName()+adultPaxList.get(position).getLastName()+
                       "tick box"+checkboxposition+"out of"+this.getCount()+"double tap to tick");
               holder.checkBox.setChecked(false);
            }

            holder.nameText.setText(adultPaxList.get(position).getTitle() +
                    " " + adultPaxList.get(position).getFirstName()
                    + " " + adultPaxList.get(position).getLastName());
         } else if (position < adultCount + childCount) {
            // The child header goes on the first child row; with 2 adults that is position 2.
            if (position == adultCount) {
               holder.typeText.setText(context.getResources().getString(
                       R.string.txt_child_bold) + " ");
               holder.typeText.setContentDescription("child heading");
               // If user has 3 pax but is restricted to select for 2, this will handle the
               // passenger selection
               if(childPaxList.size()<=maxChildren){
                  holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + childPaxList.size());
               }else{
                 holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + maxChildren);
               }
               holder.headerLayout.setVisibility(View.VISIBLE);
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.MATCH_PARENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT);
               layoutParams.setMargins(0,16,0,0);
               holder.headerLayout.setVisibility(View.VISIBLE);
               holder.headerLayout.setLayoutParams(layoutParams);
            }

            // With 2 adults, position 3 maps to child index 1.
            PaxDetails pax = childPaxList.get(position - adultCount);
            String name = "";
            name = name +pax.getFirstName().charAt(0);
            if(pax.getLastName()!=null && !pax.getLastName().isEmpty()){
               name = name + pax.getLastName().charAt(0);
            }

            holder.initialsText.setText(name);
            assignRandomColor(holder.imageView);
            
            if(childPaxList.get(position-adultCount).isChecked()){
               holder.checkBox.setChecked(true);
               holder.bodyCard.setContentDescription(childPaxList.get(position-adultCount).getTitle()+
                       childPaxList.get(position-adultCount).getFirstName()+childPaxList.get(position-adultCount).getLastName());
            }else{
               holder.checkBox.setChecked(false);
               holder.bodyCard.setContentDescription(childPaxList.get(position-adultCount).getTitle()+
                       childPaxList.get(position-adultCount).getFirstName()+childPaxList.get(position-adultCount).getLastName());
            }
            holder.nameText.setText(childPaxList.get(position - adultCount).getTitle() +
                    " " + childPaxList.get(position - adultCount).getFirstName()
                    + " " + childPaxList.get(position - adultCount).getLastName());
         } else if (position < adultCount + childCount + infantCount) {
            // The infant header goes on the first infant row, which sits at position
            // adultCount + childCount.
            if (position == adultCount + childCount) {
               holder.typeText.setText(context.getResources().getString(
                       R.string.txt_infant_bold) + " ");
               holder.typeText.setContentDescription("infant heading");
               if(infantPaxList.size()<=maxInfants){
                  holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + infantPaxList.size());
               }else{
                  holder.selectText.setText(context.getResources().getString(
                          R.string.txt_select_any) + " " + maxInfants);
               }
               LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                       LinearLayout.LayoutParams.MATCH_PARENT,
                       LinearLayout.LayoutParams.WRAP_CONTENT);
               layoutParams.setMargins(0,16,0,0);
               holder.headerLayout.setVisibility(View.VISIBLE);
               holder.headerLayout.setLayoutParams(layoutParams);
            }

            // With 2 adults and 1 child, position 3 maps to infant index 0.
            PaxDetails pax = infantPaxList.get(position - adultCount - childCount);
            String name = "";
            name = name +pax.getFirstName().charAt(0);
            if(pax.getLastName()!=null && !pax.getLastName().isEmpty()){
               name = name + pax.getLastName().charAt(0);
            }

            holder.initialsText.setText(name);
            assignRandomColor(holder.imageView);
            // Infant rows take their checkbox state straight from the passenger and use a plain
            // name as their spoken description.
            holder.checkBox.setChecked(pax.isChecked());
            holder.bodyCard.setContentDescription(pax.getTitle()+pax.getFirstName()+pax.getLastName());
            holder.nameText.setText(pax.getTitle() + " " + pax.getFirstName() + " " + pax.getLastName());
         }

         // The position is stored on the card, so the listener reads the position the row was last
         // bound to rather than a captured value from an earlier bind of a recycled view.
         holder.bodyCard.setTag(position);
         holder.bodyCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Branches use the same position ranges as binding, so a click maps to the
               // passenger shown in that row.
               int clickedPosition = (int) v.getTag();
               if (clickedPosition < adultCount) {
                  final PaxDetails clickedAdultPax = adultPaxList.get(clickedPosition);
                  // Unticking clears both flags, returns the passenger to the wrapper's adult
                  // list, updates the checkbox inside the clicked card and lowers the counter.
                  if (clickedAdultPax.isChecked()) {
                     clickedAdultPax.setChecked(false);
                     clickedAdultPax.setPaxDetailFilled(false);
                     paxWrapper.getAdults().add(clickedAdultPax);
                     ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(false);
                     if(!adultPaxList.isEmpty())
                     ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setContentDescription("untick"+
                             clickedAdultPax.getTitle()+clickedAdultPax.getFirstName()+clickedAdultPax.getLastName()+
                             "out of"+adultPaxList.size());
                     // This decrements this adapter's counter, which the limit check below reads.
                     numAdultsSelected--;
                     DebugLog.debugTagged("Test Pax","numOfAdultSelected-- "+numAdultsSelected);
                  } else {
                     // A tick is allowed only while the counter is below the cap. For example,
                     // with a cap of 2 and 2 already selected, the error is shown and the
                     // passenger stays unticked.
                     if (numAdultsSelected < maxAdults) {
                        List<PaxDetails> paxList = paxWrapper.getAdults();
                        // Only the first wrapper entry that is equal and has the same pax id is
                        // removed. The break matters because removing inside a for-each and then
                        // continuing would throw ConcurrentModificationException.
                        for (PaxDetails obj: paxList){
                           if(obj.equals(clickedAdultPax) && obj.getPaxId()==clickedAdultPax.getPaxId()){

                                 paxList.remove(obj);
                              break;

                           }
                        }
                        clickedAdultPax.setChecked(true);
                        ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(true);
                        if(!adultPaxList.isEmpty())
                        ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setContentDescription("tick"+
                                clickedAdultPax.getTitle()+clickedAdultPax.getFirstName()+clickedAdultPax.getLastName()+
                                "out of"+adultPaxList.size());
                         numAdultsSelected++;
                        DebugLog.debugTagged("Test Pax","numOfAdultSelected++ "+numAdultsSelected);
                     } else {
                            AppCommonUtils.displayErrorMessage(context, context.getResources().getString(R.string.txt_max_adult_selection_error),false);
                     }
                  }
               } else if (clickedPosition < adultCount + childCount) {
                  // Children follow the adult pattern with their own counter and cap, but their
                  // spoken description is not updated on a click.
                  final PaxDetails clickedChildPax = childPaxList.get(clickedPosition - adultCount);
                  if (clickedChildPax.isChecked()) {
                     clickedChildPax.setChecked(false);
                     clickedChildPax.setPaxDetailFilled(false);
                     paxWrapper.getChildren().add(clickedChildPax);
                     ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(false);
                     numChildrenSelected--;
                  } else {
                     if (numChildrenSelected < maxChildren) {
                        List<PaxDetails> paxList = paxWrapper.getChildren();
                        for (PaxDetails obj: paxList){
                           if(obj.equals(clickedChildPax) && obj.getPaxId()==clickedChildPax.getPaxId()){

                                 paxList.remove(obj);
                              break;

                           }
                        }
                        clickedChildPax.setChecked(true);
                        ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(true);
                        numChildrenSelected++;
                     } else {
                        AppCommonUtils.displayErrorMessage(context, context.getResources().getString(R.string.txt_max_child_selection_error),false);
                     }
                  }
               } else if (clickedPosition < adultCount + childCount + infantCount) {
                  // Infants carry child titles, so the wrapper holds them in its children list.
                  final PaxDetails clickedInfantPax = infantPaxList.get(clickedPosition - adultCount - childCount);
                  // Unticking an infant adds it to the wrapper's children list and lowers the
                  // infant counter.
                  if (clickedInfantPax.isChecked()) {
                     clickedInfantPax.setChecked(false);
                     clickedInfantPax.setPaxDetailFilled(false);
                     paxWrapper.getChildren().add(clickedInfantPax);
                     ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(false);
                     numInfantsSelected--;
                  } else {
                     if (numInfantsSelected < maxInfants) {
                        // List.remove(Object) matches by equals alone, with no pax id check, and
                        // removes at most one entry.
                        paxWrapper.getChildren().remove(clickedInfantPax);
                        clickedInfantPax.setChecked(true);
                        ((CheckBox) v.findViewById(R.id.checkBoxSelectPassInRowAddPass)).setChecked(true);
                        numInfantsSelected++;
                     } else {
                        AppCommonUtils.displayErrorMessage(context, context.getResources().getString(R.string.txt_max_infant_selection_error),false);
                     }
                  }
               }
            }
         });
      } catch (Exception e) {
         // Only the message is logged, which may be null for some exceptions.
         DebugLog.error(e.getMessage());
      }
      return convertView;
   }

   /**
    * Picks one of the palette's seven colours uniformly with SecureRandom on each call and sets it
    * as a solid ColorDrawable.
    */
   public void assignRandomColor(ImageView imageView) {
      SecureRandom randomColor = new SecureRandom();
      int num = randomColor.nextInt(colorPalette.length);

      Drawable drawable =
              new ColorDrawable(Color.parseColor(colorPalette[num]));

      imageView.setImageDrawable(drawable);
   }

   /**
    * The click handler reads this field on every toggle, so it must be set before the user taps a
    * row.
    */
   public void setPaxWrapper(UserDetails.PaxWrapper paxWrapper){
      this.paxWrapper = paxWrapper;
   }

}
