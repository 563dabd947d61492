/*
 * Lists saved passengers with a selection checkbox and a delete button, and serves as the network
 * callback for deleting one. The context must be a SavedTravellerActivity: binding asks it whether
 * seats remain, each checkbox change goes through its reserveSeat and updateSelectCount, and an
 * empty list after a delete calls its showEmptyView. A delete click records selectedPassenger and
 * opens the delete-passenger dialog with this adapter as callback and REQUEST_CODE_SIX. onResponse
 * later removes that same passenger, so the click has to come before the response. Failures of
 * that request are reported through toasts or CommonUtils error messages.
 */
package com.zalritro.mini.bus.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import appconfig.ClientInfo;
import app.logging.DebugLog;
import app.response.StatusResponse;

import com.google.gson.Gson;
import com.zalritro.appcommons.domains.CommonRequestObject;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.ExceptionType;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.mini.appcommon.model.PassengerDetail;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.ui.activity.SavedTravellerActivity;

import java.util.ArrayList;

import org.json.JSONException;

public class SavedTravellerAdapter extends RecyclerView.Adapter<SavedTravellerAdapter.PassengerViewHolder> implements CallbackObject {

    private ArrayList<PassengerDetail> passengers;
    private Context context;
    /**
     * Passenger whose delete button was pressed last; onResponse removes it, and a second delete
     * click before the response replaces it.
     */
    private PassengerDetail selectedPassenger;

    public SavedTravellerAdapter(Context passedContext, ArrayList<PassengerDetail> passengers) {
        this.passengers = passengers;
        context = passedContext;
    }

    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        public CheckBox selectCheckBox;
        TextView nameView;
        TextView ageView;
        ImageButton deleteButton;

        public PassengerViewHolder(View itemView) {
            super(itemView);
            selectCheckBox = (CheckBox) itemView.findViewById(R.id.cb_select);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            ageView = (TextView) itemView.findViewById(R.id.tv_age);
            deleteButton = (ImageButton) itemView.findViewById(R.id.btn_trash);

            // Tapping anywhere on the row toggles the box while it is enabled, which fires the
            // same listener as tapping the box itself.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectCheckBox.isEnabled())
                        selectCheckBox.setChecked(!selectCheckBox.isChecked());
                }
            });
        }
    }

    @NonNull
    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_passenger_details, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, final int position) {
        // replace removes every occurrence of the text "null" in the name, including inside a
        // longer word.
        holder.nameView.setText(passengers.get(position).getTitle() + " " + passengers.get(position).getName().replace("null",""));
        int age = Integer.valueOf(passengers.get(position).getAge());
        holder.ageView.setText(CommonUtils2.getQuantityString(context, R.plurals.yrs, age));

        // A recycled holder still carries the listener bound to its previous position, so it is
        // detached before setChecked. Otherwise restoring the state would reserve or release a
        // seat for that other passenger.
        holder.selectCheckBox.setOnCheckedChangeListener(null);
        holder.selectCheckBox.setChecked(passengers.get(position).isSelected);

        // With no seats left, only passengers who are already selected stay enabled, so they can
        // still be unchecked. The rest are greyed and disabled, which also stops the row click in
        // the holder from toggling them.
        if (((SavedTravellerActivity) context).hasNoRemainingSeats()) {

            if (!passengers.get(position).isSelected) {
                holder.selectCheckBox.setEnabled(false);
                holder.selectCheckBox.setClickable(false);
                holder.ageView.setTextColor(ContextCompat.getColor(context, R.color.gray));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.gray));
            } else {
                holder.ageView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
                holder.selectCheckBox.setEnabled(true);
                holder.selectCheckBox.setClickable(true);
            }
        } else {
            holder.selectCheckBox.setEnabled(true);
            holder.selectCheckBox.setClickable(true);
            holder.ageView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
            holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black_opac));
        }

        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {

                    // Update reserved seats
                    boolean reserved = ((SavedTravellerActivity) context).reserveSeat(checked, passengers.get(position).getTitle());
                    // reserveSeat's result becomes the final state. The box is set to it with the
                    // listener detached so this callback does not run again, then the listener is
                    // reattached. If it returns false for a check, the box reverts and the
                    // passenger stays unselected.
                    compoundButton.setOnCheckedChangeListener(null);
                    compoundButton.setChecked(reserved);
                    compoundButton.setOnCheckedChangeListener(this);
                    passengers.get(position).isSelected = compoundButton.isChecked();

                    // Update selection count
                    ((SavedTravellerActivity) context).updateSelectCount();
                    // Rebinding every row re-evaluates hasNoRemainingSeats, so the other rows'
                    // enabled state follows the new seat count.
                    notifyDataSetChanged();
            }
        });

        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the bind-time position, which stays current because every change in this
                // adapter ends with a full rebind.
                selectedPassenger = passengers.get(position);
                new YatraDialogHelper(context,false).showDeletePassengerDialog(selectedPassenger,SavedTravellerAdapter.this, RequestCodes.REQUEST_CODE_SIX, ClientInfo.get());
            }
        });
    }

    /**
     * Sets the menu visibility flag to 0, then to 1 as soon as one selected passenger is found.
     */
    private void updateSelectionCount() {
        ((SavedTravellerActivity) context).updateMenuVisibility(0);

        for (PassengerDetail item : passengers) {
            if (item.isSelected) {
                ((SavedTravellerActivity) context).updateMenuVisibility(1);
                break;
            }
        }
    }

    /**
     * Loops up to getItemCount, which is passengers.size().
     */
    public int countSelected() {
        int count = 0;
        for (int index = 0; index<getItemCount(); index++) {
            if (passengers.get(index).isSelected) count++;
        }
        return count;
    }

    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        Gson gson = new Gson();
        // The error body is parsed with Gson into a ResponseContainer. Its resMessage is shown if
        // non-empty, otherwise a generic error. A null response object shows nothing.
        if (taskResponse.getResponseObject() != null) {
            ResponseContainer responseContainer = gson.fromJson(taskResponse.getResponseObject().toString(), ResponseContainer.class);
            if (responseContainer != null && responseContainer.getResMessage() != null && !responseContainer.getResMessage().isEmpty())
                Toast.makeText(context, responseContainer.getResMessage(),Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, R.string.err_unknown,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        DebugLog.infoTagged("Exception occured", exceptionResponse.getExceptionType().name());
        try {
            // GENERAL maps to the network message, the connection and socket timeouts to their own
            // timeout messages, and any other type to the connectivity message.
            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL)
                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.network_errormessage), false);
            else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT)
                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.timeout_errormessage), false);
            else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT)
                CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.socket_timeout_errormessage), false);
            else CommonUtils.displayErrorMessage(context, context.getString(com.zalritro.appcommons.R.string.connectivity_errormessage), false);
        } catch (Exception e) {}
    }

    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        if (successResponse != null && successResponse.getPojObject() != null) {
            ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
            RequestCodes requestCodes = ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes();

            if (responseContainer == null) return;
            // Only the delete request is handled; any other request code ends here with no effect.
            if (requestCodes == RequestCodes.REQUEST_CODE_SIX) {
                StatusResponse statusResponse = (StatusResponse) responseContainer;
                // SUCCESS and PAX_ID_NOT_EXISTS, compared without case, both count as deleted, so
                // a passenger the server no longer has is still dropped from the list.
                if (statusResponse.response != null && (statusResponse.response.status.equalsIgnoreCase("SUCCESS") || statusResponse.response.status.equalsIgnoreCase("PAX_ID_NOT_EXISTS"))) {
                    Toast.makeText(context, R.string.msg_pax_deleted, Toast.LENGTH_SHORT).show();
                    // remove(Object) drops the first element equal to selectedPassenger.
                    passengers.remove(selectedPassenger);
                    notifyDataSetChanged();
                    if (passengers.isEmpty()) {
                        ((SavedTravellerActivity) context).showEmptyView();
                    }
                } else {
                    if (statusResponse.getResMessage() != null && !statusResponse.getResMessage().isEmpty())
                        Toast.makeText(context, statusResponse.getResMessage(), Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(context, R.string.err_unknown, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return passengers.size();
    }
}
