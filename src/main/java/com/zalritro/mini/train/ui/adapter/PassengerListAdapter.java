/*
 * Shows the saved passengers as checkable rows with a delete button and handles the results of the
 * delete request. Binding copies each passenger's selected flag into its checkbox, and checking a
 * box asks the hosting TrainSavedTravellerActivity whether the passenger may be selected, so the
 * context passed in must be that activity. The trash button records the passenger in
 * selectedPassenger and hands this adapter to a delete dialog as the callback; onResponse later
 * removes that same passenger, while onError and onException only show messages.
 */
package com.zalritro.mini.train.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;
import app.response.StatusResponse;
import appconfig.ClientInfo;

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
import com.zalritro.mini.appcommon.model.TrainPassengerDetail;
import com.zalritro.mini.appcommon.ui.dialogue.YatraDialogHelper;
import com.zalritro.mini.appcommon.util.CommonUtils2;
import com.zalritro.mini.train.R;
import com.zalritro.mini.train.ui.activity.TrainSavedTravellerActivity;

import java.util.ArrayList;

import org.json.JSONException;

public class PassengerListAdapter extends RecyclerView.Adapter<PassengerListAdapter.PassengerViewHolder> implements CallbackObject {
    /**
     * Held by reference, so removals in onResponse also change the list the caller passed in.
     */
    private ArrayList<TrainPassengerDetail> passengers;
    private Context context;
    /**
     * Passenger whose delete was last requested; a second trash tap before the first response
     * arrives replaces it, and onResponse removes whichever one is held then.
     */
    private TrainPassengerDetail selectedPassenger;


    public static class PassengerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, ageText;
        public CheckBox selectCheckBox;
        ImageButton trashButton;


        public PassengerViewHolder(View itemView) {
            super(itemView);
            selectCheckBox = (CheckBox) itemView.findViewById(R.id.cb_select);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            ageText = (TextView) itemView.findViewById(R.id.tv_age);
            trashButton = (ImageButton) itemView.findViewById(R.id.btn_trash);

            // Tapping anywhere on the row toggles the checkbox, which runs the same selection
            // listener as a direct tap.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectCheckBox.setChecked(!selectCheckBox.isChecked());
                }
            });

        }
    }

    public PassengerListAdapter(Context context, ArrayList<TrainPassengerDetail> trainList) {
        this.passengers = trainList;
        this.context = context;
    }

    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_passenger_details, parent, false);
        PassengerViewHolder viewHolder = new PassengerViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, final int position) {
        // Every occurrence of the text null inside the name is removed before it is joined to the
        // title with a space.
        holder.nameText.setText(passengers.get(position).getTitle() + " " + passengers.get(position).getName().replace("null", ""));
        // The age string must parse as an integer, otherwise Integer.valueOf throws while binding;
        // the number picks the singular or plural years text.
        int age = Integer.valueOf(passengers.get(position).getAge());
        holder.ageText.setText(CommonUtils2.getQuantityString(context, R.plurals.yrs, age));
        // The old listener is cleared first so that setting the recycled checkbox to this
        // passenger's state cannot fire a listener bound to a previous position.
        holder.selectCheckBox.setOnCheckedChangeListener(null);

        holder.selectCheckBox.setChecked(passengers.get(position).isSelected);
        holder.selectCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The activity decides the final state: the box is set to its answer, and that
                // state, not the raw tap, is stored on the passenger.
                compoundButton.setChecked(((TrainSavedTravellerActivity) context).isPassengerSelectable(b, passengers.get(position)));
                passengers.get(position).isSelected = compoundButton.isChecked();
            }
        });

        holder.trashButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPassenger = passengers.get(position);
                // REQUEST_CODE_SIX tags this delete call; onResponse only acts on responses
                // carrying that code.
                new YatraDialogHelper(context, false).showDeletePassengerDialog(selectedPassenger, PassengerListAdapter.this, RequestCodes.REQUEST_CODE_SIX, ClientInfo.get());
            }
        });


    }


    @Override
    public int getItemCount() {
        return passengers.size();
    }

    @Override
    public void onError(TaskResponse taskResponse) throws JSONException {
        Gson customGson = new Gson();
        // Nothing is shown when the error has no response body; otherwise the body is parsed as a
        // ResponseContainer and its message, or a generic one when empty, is toasted.
        if (taskResponse.getResponseObject() != null) {
            ResponseContainer errorResponse = customGson.fromJson(taskResponse.getResponseObject().toString(),
                    ResponseContainer.class);
            if (errorResponse != null && errorResponse.getResMessage() != null && !errorResponse.getResMessage().isEmpty()) {
                Toast.makeText(context, errorResponse.getResMessage(), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, R.string.err_unknown, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onException(ExceptionResponse exceptionResponse) {
        DebugLog.verboseTagged("Exception occured", exceptionResponse.getExceptionType().name());
        // Each known exception type gets its own message and any other type falls back to the
        // connectivity text; a failure while showing it is swallowed.
        try {
            if (exceptionResponse.getExceptionType() == ExceptionType.GENERAL) {
                CommonUtils.displayErrorMessage(context, context
                                .getString(com.zalritro.appcommons.R.string.network_errormessage),
                        false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.CONNECTION_TIME_OUT) {
                CommonUtils.displayErrorMessage(context, context
                                .getString(com.zalritro.appcommons.R.string.timeout_errormessage),
                        false);
            } else if (exceptionResponse.getExceptionType() == ExceptionType.SOCKET_TIME_OUT) {
                CommonUtils.displayErrorMessage(context, context
                                .getString(com.zalritro.appcommons.R.string.socket_timeout_errormessage),
                        false);
            } else {
                CommonUtils.displayErrorMessage(context, context
                                .getString(com.zalritro.appcommons.R.string.connectivity_errormessage),
                        false);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResponse(SuccessResponse successResponse) throws JSONException, IllegalStateException {
        // Ignores null responses, responses without a parsed object and any request code other
        // than the delete one.
        if (successResponse == null) return;
        if (successResponse.getPojObject() != null) {
            ResponseContainer responseContainer = (ResponseContainer) successResponse.getPojObject();
            RequestCodes requestCode = ((CommonRequestObject) successResponse.getRequestObject()).getRequestCodes();
            if (responseContainer != null) {
                if (requestCode == RequestCodes.REQUEST_CODE_SIX) {
                    StatusResponse response = (StatusResponse) responseContainer;
                    // PAX_ID_NOT_EXISTS counts as success, both matched case-insensitively, so a
                    // passenger already missing on the server is also removed from the list.
                    if (response.response != null && (response.response.status.equalsIgnoreCase("SUCCESS") ||
                            response.response.status.equalsIgnoreCase("PAX_ID_NOT_EXISTS"))) {
                        Toast.makeText(context, R.string.msg_pax_deleted, Toast.LENGTH_LONG).show();
                        // Removes the passenger held in selectedPassenger, then rebinds every row
                        // so the position values captured in the listeners match the shorter list.
                        passengers.remove(selectedPassenger);
                        notifyDataSetChanged();
                        // When the last passenger is gone the activity switches to its empty view.
                        if(passengers.isEmpty())
                            ((TrainSavedTravellerActivity)context).showEmptyView();
                    } else if (response.getResMessage() != null && !response.getResMessage().isEmpty()) {
                        Toast.makeText(context, response.getResMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(context, R.string.err_unknown, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }
}
