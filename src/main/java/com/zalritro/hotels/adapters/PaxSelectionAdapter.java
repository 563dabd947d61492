/*
 * Lists stored passengers as cards with a name, initials over a colored circle and a checkbox, and
 * lets the user pick one by tapping a card, which clears the previous pick. Selection is kept in
 * two places held in step: each PaxDetails' checked flag and the selectedPax field, which
 * getSelectedPax returns. The constructor preselects an entry through checkPax before any row is
 * bound; onBindViewHolder mirrors the flags into checkboxes, and the click handler finds the old
 * pick's index by scanning the flags and unchecks the checkbox recorded for that position.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.hotels.R;
import com.zalritro.login.domains.PaxDetails;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;

public class PaxSelectionAdapter extends RecyclerView.Adapter<PaxSelectionAdapter.PaxViewHolder> {

    private List<PaxDetails> paxList;
    private Context context;
    //hex values of possible colors for circle imageview
    private String[] colors = {"#9575cd","#4dd0e1","#f6bf26","#5e97f6","#57bb8a","#e06055","#aed581"};
    //checkboxes stored so that unselect can be handled
    private HashMap<Integer,CheckBox> checkBoxes = new HashMap<>();
    //pax selected
    private PaxDetails selectedPax;



    @Override
    public int getItemCount() {

        if(paxList != null){
            return  paxList.size();
        }
        return 0;
    }

    /**
     * Matching uses equals and stops at the first equal entry, which also becomes selectedPax;
     * flags of other entries are left as they are, and a null argument matches nothing.
     */
    public void checkPax(com.zalritro.login.domains.PaxDetails paxDetails){
        //mark the pax equal to the given one as checked
        if(paxList.size() == 0){
            return;
        }
        for(int i = 0;i < paxList.size();i++){
            PaxDetails pax = paxList.get(i);
            if(pax != null && paxDetails != null) {
                if(pax.equals(paxDetails)){
                    pax.setChecked(true);
                    selectedPax = pax;
                    break;
                }
            }
        }
    }

    public PaxSelectionAdapter(Context context, List<PaxDetails> paxDetailses,PaxDetails paxDetailse) {
        this.paxList = paxDetailses;
        this.context = context;
        // Runs after paxList is assigned, since checkPax scans it.
        if(paxDetailse != null) {
            checkPax(paxDetailse);
        }
    }

    @Override
    public void onBindViewHolder(PaxViewHolder holder, int position) {

        PaxDetails pax = paxList.get(position);
        String name = "";
        // Records the checkbox now shown at this position so a later tap elsewhere can uncheck it;
        // holders are recycled, so one checkbox can be stored under several positions and the
        // latest bind for a position wins.
        checkBoxes.put(position,holder.getCheckBox());
        // Example: title "Mr", first name "A", last name "B" gives "Mr. A B" and initials "AB"; a
        // null last name is left out of both.
        name = pax.getTitle() + ". " + pax.getFirstName();
        if(pax.getLastName() != null){
            name += " "+pax.getLastName();
        }

        String nameLetters = pax.getFirstName().charAt(0)+"";
        if(pax.getLastName() != null && !pax.getLastName().isEmpty()){
            nameLetters += pax.getLastName().charAt(0)+"";
        }
        holder.getNameText().setText(name);
        // set initials for names
        holder.getInitialsText().setText(nameLetters);
        /// color  applied to image view
        holder.setPosition(position);
        // A color is drawn afresh on every bind from the seven entries of colors (nextInt gives 0
        // to 6), so a row's circle can change when it is rebound.
        SecureRandom random = new SecureRandom();
        int index = random.nextInt(7);
        holder.getImageView().setImageDrawable(new ColorDrawable(Color.parseColor(colors[index])));

        // Binding a flagged row also sets selectedPax, so an entry preselected by checkPax stays
        // the selection.
        if(pax.isChecked()){
            // already selected
            holder.getCheckBox().setChecked(true);
            selectedPax = pax;
        }else{
            holder.getCheckBox().setChecked(false);
        }
        // The pax travels on the card's tag, so the click acts on the entry bound to the card when
        // it is tapped.
        holder.getCardView().setTag(pax);
        holder.getCardView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Un/select
                PaxDetails pax = (PaxDetails) v.getTag();
                CheckBox checkBox = (CheckBox) v.findViewById(R.id.check_box_pax);
                if(pax.isChecked()){
                    // unselect
                    checkBox.setChecked(false);
                    selectedPax = null;
                    pax.setChecked(false);
                }else{
                    // Clearing the old pick: its index comes from the flags, the checkbox recorded
                    // for that index is unchecked if one was bound, and the flag is cleared either
                    // way.
                    if(selectedPax != null){
                        int index = firstCheckedIndex();
                        CheckBox previous = checkBoxes.get(index);
                        if(previous != null){
                            previous.setChecked(false);
                        }
                        selectedPax.setChecked(false);
                    }
                    checkBox.setChecked(true);
                    selectedPax = pax;
                    pax.setChecked(true);
                }
            }
        });
    }

    /**
     * Gives -1 when no flag is set; checkBoxes has no key -1, so the caller's lookup then yields
     * null and nothing is unchecked.
     */
    private int firstCheckedIndex(){
        //returns first checked index
        int index = 0;
        for(PaxDetails paxDetails:paxList){
            if(paxDetails.isChecked()){
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Null until a pax is picked or preselected, and again after the picked card is tapped off.
     */
    public PaxDetails getSelectedPax() {
        return selectedPax;
    }

    @Override
    public PaxViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.row_hotel_stored_pax,parent,false);
        return new PaxViewHolder(view);
    }

    /**
     * Caches the views of one row_hotel_stored_pax row, found once when the holder is created.
     */
    public class PaxViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private TextView nameText;
        private TextView initialsText;
        private  int position;
        private CheckBox checkBox;
        private CardView cardView;

        public PaxViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.hotel_pax_image_view);
            nameText = (TextView) itemView.findViewById(R.id.txt_hotel_pax_name);
            initialsText = (TextView) itemView.findViewById(R.id.txt_pax_name_initials);
            checkBox = (CheckBox) itemView.findViewById(R.id.check_box_pax);
            cardView = (CardView) itemView.findViewById(R.id.card_view_hotel_pax);
        }

        public ImageView getImageView() {
            return imageView;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getInitialsText() {
            return initialsText;
        }

        public void setPosition(int position) {
            this.position = position;
        }


        public CheckBox getCheckBox() {
            return checkBox;
        }

        public CardView getCardView() {
            return cardView;
        }
    }
}
