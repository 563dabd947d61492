/*
 * Lists the passengers of one service-request leg and lets each passenger take or drop a single
 * meal or baggage option. onBindViewHolder fills a row from the passenger's checked flag and
 * otherParam text. It attaches a click handler only when the passenger has no option or already
 * has this one. Clicks go through toggleService, which updates the passenger object, the row's
 * checkbox and text, and the option's show flag, then reports the whole legs object to the
 * ServiceChangeListener. The passenger list is read from the legs once in the constructor and
 * backs every bind and the item count.
 */
package com.zalritro.flights.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.flights.R;
import com.zalritro.flights.domains.FlightMealsBagageOption;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.login.domains.PaxDetails;

import java.util.List;

public class PassengerServiceAdapter extends RecyclerView.Adapter<PassengerServiceAdapter.PassengerViewHolder> {
    private List<PaxDetails> paxDetails;
    private FlightServiceRequestLegs legs;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The single option this adapter offers. Its description is what gets written into a
     * passenger's otherParam, and its show flag reflects the most recent toggle for any passenger.
     */
    private FlightMealsBagageOption mealsBaggageOption;
    private ServiceChangeListener listener;

    public PassengerServiceAdapter(Context context, FlightMealsBagageOption mealsBaggageOption, FlightServiceRequestLegs serviceLegs, ServiceChangeListener serviceChangeListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mealsBaggageOption = mealsBaggageOption;
        this.paxDetails = serviceLegs.getPaxDetailsArrayList();
        this.listener = serviceChangeListener;
        this.legs = serviceLegs;
    }

    /**
     * Flips one passenger between holding and not holding this option. view must contain
     * check_box_id, since the checkbox is looked up inside it. Unchecking sets otherParam back to
     * null, which is what lets onBindViewHolder treat the passenger as free to choose again.
     */
    public void toggleService(View view, PaxDetails pax, TextView serviceDescText){
        if(pax.isChecked()){
            ((CheckBox)view.findViewById(R.id.check_box_id)).setChecked(false);
            pax.setChecked(false);
            pax.setOtherParam(null);
            serviceDescText.setText("");
            mealsBaggageOption.setShow(false);
        }else{
            ((CheckBox)view.findViewById(R.id.check_box_id)).setChecked(true);
            pax.setChecked(true);
            pax.setOtherParam(mealsBaggageOption.getDesc());
            serviceDescText.setText(mealsBaggageOption.getDesc());
            mealsBaggageOption.setShow(true);
        }

        // The listener may be null. When set, it gets the legs object rather than the single
        // passenger, so it sees every passenger's current state.
        if(listener != null){
            listener.onServiceChanged(legs);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PassengerViewHolder holder, int position) {
        PaxDetails pax = paxDetails.get(position);
        holder.getPaxNameText().setText(pax.getFirstName() + " " + pax.getLastName());
        // The position is stored as the container's tag so the click handler looks up the
        // passenger from the tag at click time.
        holder.getListContainer().setTag(position);

        if(pax.getOtherParam() != null){
            holder.getServiceDescText().setText(pax.getOtherParam());
        }else {
            holder.getServiceDescText().setText("");
        }

        if(pax.isChecked())
            holder.getCheckBox().setChecked(true);
        else
            holder.getCheckBox().setChecked(false);


        // Worked case with option description 'Veg Meal'. A passenger with otherParam null and one
        // with 'veg meal' both get the click handler, and their selected overlay is hidden. A
        // passenger with 'Non-Veg Meal' gets no handler and layout_selected is shown, so that
        // other choice cannot be replaced from this list.
        if(pax.getOtherParam() == null || pax.getOtherParam().equalsIgnoreCase(mealsBaggageOption.getDesc())){
            holder.getListContainer().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int pos = (int)view.getTag();
                    PaxDetails pax = paxDetails.get(pos);
                    TextView serviceDescText = (TextView) view.findViewById(R.id.txt_service_desc);
                    toggleService(view, pax, serviceDescText);
                }
            });

            holder.getSelectedLayout().setVisibility(View.GONE);
        }else {
            // Cleared explicitly because a recycled holder may still carry a handler set in an
            // earlier bind.
            holder.getListContainer().setOnClickListener(null);
            holder.getSelectedLayout().setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.row_add_or_remove_service,parent,false);
        return new PassengerViewHolder(root);
    }

    @Override
    public int getItemCount() {
        return paxDetails.size();
    }

    public FlightServiceRequestLegs getLegs() {
        return legs;
    }

    /**
     * Replaces the legs passed to the listener, but the rows keep using the passenger list taken
     * from the legs given to the constructor.
     */
    public void setLegs(FlightServiceRequestLegs legs) {
        this.legs = legs;
    }

    public interface ServiceChangeListener{
        public void onServiceChanged(FlightServiceRequestLegs legs);
    }

    /**
     * Looks up each row's views once, when the holder is built.
     */
    class PassengerViewHolder extends RecyclerView.ViewHolder{
        private CheckBox checkBox;
        private TextView paxNameText;
        private TextView serviceDescText;
        private FrameLayout listContainer;
        private RelativeLayout selectedLayout;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.check_box_id);
            paxNameText = itemView.findViewById(R.id.txt_pax_name);
            serviceDescText = itemView.findViewById(R.id.txt_service_desc);
            listContainer = itemView.findViewById(R.id.layout_pax_list_view);
            selectedLayout = itemView.findViewById(R.id.layout_selected);
        }

        public CheckBox getCheckBox() {
            return checkBox;
        }

        public FrameLayout getListContainer() {
            return listContainer;
        }

        public RelativeLayout getSelectedLayout() {
            return selectedLayout;
        }

        public TextView getPaxNameText() {
            return paxNameText;
        }

        public TextView getServiceDescText() {
            return serviceDescText;
        }
    }
}
