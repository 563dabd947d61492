/*
 * Shows a trip receipt as a dialog fragment. The details travel as JSON in the arguments and are
 * restored in onCreate, the same way as in NotificationDialog. setData fills in the title and
 * button, turns the JSON array from getTripReceipt into Charge rows, and lists them in a
 * RecyclerView through ReceiptAdapter, with the last row drawn bold and black. When no receipt is
 * available, or its JSON fails to parse, the dialog dismisses itself. showRatingBar then puts an
 * embedded rating fragment in place of the close button when no rating is stored and the details
 * request one.
 */
package com.zalritro.cars.dialogs;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.DebugLog;

import com.google.gson.Gson;
import com.zalritro.appcommons.fragments.AppRatingFragment;
import com.zalritro.appcommons.utils.SharedPreferenceUtils;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.BaseActivity;
import com.zalritro.cars.commons.fragments.BaseDialogFragment;
import com.zalritro.cars.commons.models.Charge;
import com.zalritro.cars.commons.models.Order;
import com.zalritro.cars.models.NotificationDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReceiptDialog extends BaseDialogFragment implements AppRatingFragment.RatingListener2 {

    /**
     * Configured by the host activity's initializeRecyclerView; the adapter is attached later, in
     * setData.
     */
    private RecyclerView receiptList;
    private TextView notificationTitle;
    private TextView positiveButtonText;
    private NotificationDetails notificationDetails;
    private AlertDialog.Builder builder;

    /**
     * Stores the details as Gson JSON under "notificationDetails", the key onCreate reads back
     * after recreation.
     */
    public static ReceiptDialog getInstance(NotificationDetails notificationDetails) {
        ReceiptDialog notificationDialog = new ReceiptDialog();
        Bundle notificationBundle = new Bundle();
        Gson gson = new Gson();
        String notificationJson = gson.toJson(notificationDetails);
        notificationBundle.putString("notificationDetails", notificationJson);
        notificationDialog.setArguments(notificationBundle);
        return notificationDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_dialog_receipt;
    }

    @Override
    public boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);

        receiptList = view.findViewById(R.id.receiptList);
        ((BaseActivity) getActivity()).initializeRecyclerView(receiptList);
        notificationTitle = (TextView) view.findViewById(R.id.notificationTitle);
        positiveButtonText = (TextView) view.findViewById(R.id.positiveButtonText);
        // The button text carries its own listener, so a tap on it dismisses directly without
        // going through onClick.
        positiveButtonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Dismisses for a click on a view with id positiveLayout that reaches this handler.
        if (v.getId() == R.id.positiveLayout) {
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Gson gsonObject = new Gson();

        String s = getArguments().getString("notificationDetails");

        notificationDetails = gsonObject.fromJson(s, NotificationDetails.class);
    }

    @Override
    protected void setData() {
        super.setData();
        // Title and button text are set without null checks, unlike NotificationDialog.
        notificationTitle.setText(notificationDetails.getTitle());
        positiveButtonText.setText(notificationDetails.getPrimaryActionText());
        // Without a receipt the dialog dismisses itself instead of building the list.
        if (notificationDetails.isTripRecieptAvailable()) {
            ReceiptAdapter receiptAdapter = new ReceiptAdapter(getFareBreakupList());
            receiptList.setAdapter(receiptAdapter);
        }else{
            this.dismiss();
        }

        showRatingBar();
    }
    /**
     * Parses the trip receipt string as a JSON array and converts each object, in order, to a
     * Charge with Gson; for example, an array of three objects gives three Charges. On a
     * JSONException, such as text that is not an array, it logs the error, dismisses the dialog
     * and returns whatever was parsed before the failure, possibly an empty list.
     */
    public List<Charge> getFareBreakupList() {
        List<Charge> fareBreakupList = new ArrayList<>();
        String fareBreakupListString = notificationDetails.getTripReceipt();
        try {
            JSONArray fareBreakupJsonArray = new JSONArray(fareBreakupListString);
            for (int index = 0; index < fareBreakupJsonArray.length(); index++) {
                JSONObject fareBreakupObject = fareBreakupJsonArray.getJSONObject(index);
                Charge charge = new Gson().fromJson(fareBreakupObject.toString(), Charge.class);
                fareBreakupList.add(charge);
            }

        } catch (JSONException exception) {
            DebugLog.error(exception.getMessage());
            this.dismiss();
        }
        return fareBreakupList;
    }
    /**
     * Builds a standalone AlertDialog on getActivity() from the given details: the HTML content
     * becomes styled text, both buttons only cancel, and the negative button is added only when
     * secondary text exists. It also replaces notificationDetails.
     */
    public AlertDialog createDialog(NotificationDetails notificationDetails, boolean isCancelableOnBack) {

        this.notificationDetails = notificationDetails;
        builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(Html.fromHtml(notificationDetails.getContent()));
        builder.setCancelable(isCancelableOnBack);
        if (notificationDetails.getTitle() != null) {
            builder.setTitle(notificationDetails.getTitle());
        }
        builder.setPositiveButton(notificationDetails.getPrimaryActionText(),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        if (notificationDetails.getSecondaryActionText() != null) {
            builder.setNegativeButton(
                    notificationDetails.getSecondaryActionText(),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
        }
        AlertDialog alertDialog = builder.create();
        return alertDialog;
    }

    /**
     * True only for the final row; for example, position 4 in a 5-item list, which
     * onBindViewHolder draws bold and black.
     */
    private boolean isLastPosition(int position, int listSize) {
        return position == listSize - 1;
    }

    /**
     * Binds Charge rows to the adapter_fare_breakup_list layout; setData creates it with the list
     * constructor.
     */
    class ReceiptAdapter extends RecyclerView.Adapter<ReceiptAdapter.ReceiptViewHolder> {

        private List<Charge> receiptList;
        private Order order;
        private FragmentActivity activity;

        public ReceiptAdapter(final Order order, FragmentActivity activity) {
            this.order = order;
            this.activity = activity;
        }

        public ReceiptAdapter(List<Charge> receiptList) {
            this.receiptList = receiptList;
        }

        public FragmentActivity getActivity() {
            return activity;
        }



        @Override
        public ReceiptViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // create a new view
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.adapter_fare_breakup_list, parent, false);
            return new ReceiptViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ReceiptViewHolder holder, final int position) {
            // Each row shows the charge's display name and display value as given, with no
            // formatting here.
            final Charge charge = receiptList.get(position);
            holder.fareTitleText.setText(charge.getDisplayName());
            holder.fareValueText.setText(charge.getDisplayValue());

            // Both branches set colour and typeface because holders are recycled; a holder that
            // once showed the last row would otherwise keep its bold black style on a normal row.
            if (isLastPosition(position, receiptList.size())) {
                holder.fareTitleText.setTextColor(getResources().getColor(R.color.black));
                holder.fareValueText.setTextColor(getResources().getColor(R.color.black));
                holder.fareTitleText.setTypeface(null, Typeface.BOLD);
                holder.fareValueText.setTypeface(null, Typeface.BOLD);
            } else {
                holder.fareTitleText.setTextColor(getResources().getColor(R.color.grey_800));
                holder.fareValueText.setTextColor(getResources().getColor(R.color.grey_800));
                holder.fareTitleText.setTypeface(null, Typeface.NORMAL);
                holder.fareValueText.setTypeface(null, Typeface.NORMAL);
            }
        }

        @Override
        public int getItemCount() {
            return receiptList.size();
        }

        /**
         * Swaps the backing list only; it sends no change notification itself.
         */
        public void setVehicleClassList(List<Charge> receiptList) {
            this.receiptList = receiptList;
        }

        public class ReceiptViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final TextView fareTitleText;
            private final TextView fareValueText;

            public ReceiptViewHolder(View v) {
                super(v);
                fareTitleText = v.findViewById(R.id.fareTitleText);
                fareValueText = v.findViewById(R.id.fareValueText);
                // The divider above each row is hidden, so the rows run together without
                // separators.
                View topDivider = v.findViewById(R.id.topDivider);
                topDivider.setVisibility(View.GONE);
                v.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
            }
        }
    }

    @Override
    public void onRatingStarClicked() {
        this.dismiss();
    }

    /**
     * Reads the stored rating through the activity. A stored 0 together with the details' flag
     * shows the rating fragment and hides the close button; otherwise the rating area is hidden
     * and the button shown.
     */
    private void showRatingBar() {
        if ((SharedPreferenceUtils.getAppRating(getActivity()) == 0) && notificationDetails.isShowAppRating()) {
            // A touch on the rating area dismisses the dialog and consumes the event by returning
            // true.
            getView().findViewById(R.id.rateLayout).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    ReceiptDialog.this.dismiss();
                    return true;
                }
            });
            getChildFragmentManager().beginTransaction().add(R.id.rateLayout, new AppRatingFragment())
                    .commit();
            getView().findViewById(R.id.positiveButtonText).setVisibility(View.GONE);
        } else {
            getView().findViewById(R.id.rateLayout).setVisibility(View.GONE);
            getView().findViewById(R.id.positiveButtonText).setVisibility(View.VISIBLE);
        }
    }
}
