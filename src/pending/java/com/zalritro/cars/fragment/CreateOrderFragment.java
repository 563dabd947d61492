/*
 * Creates a cab order on the server, then polls it until a cab is assigned or the order is
 * cancelled. getInstance stores the Order as JSON in the arguments, onCreate parses it back, and
 * onViewCreated calls createOrder. The cancel icon stays hidden until creation returns an id.
 * After that, a Timer posts to a Handler at the server-given interval, and each message fetches
 * the order by id. An assigned order opens P2POrderTrackingActivity; a cancelled order, a failed
 * creation or a user cancel stops the timer and hides the view. The cancelInProgress flag, shared
 * by the cancel dialog and the poll callback, makes polls ignored while a cancel is pending.
 */
package com.zalritro.cars.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalritro.cars.R;
import com.zalritro.cars.activity.P2POrderTrackingActivity;
import com.zalritro.cars.constants.CabConstants;
import com.zalritro.cars.dialogs.CabAlertDialog;
import com.zalritro.cars.models.DialogInfo;
import com.zalritro.cars.models.p2p.Order;
import com.zalritro.cars.task.CabRestCallHandler;
import com.zalritro.cars.task.NewYatraCallbackObject;
import com.zalritro.cars.task.error.CabErrorUtil;
import com.zalritro.cars.task.p2presponse.OrderResponse;
import com.zalritro.retrofitnetworking.errors.RequestError;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class CreateOrderFragment extends BaseFragment {
    /**
     * Has no id until the create response arrives; cancelTrip and pollOrderStatus rely on the id
     * copied in at that point.
     */
    private Order         order;
    /**
     * Null whenever no polling is scheduled; cancelCountdownTimer resets it to null.
     */
    private Timer         timer;
    private TextView      title, searchingCabText;
    private ImageView     cancelIcon;
    private boolean       cancelInProgress;
    /**
     * Kept from the create call because it supplies the poll interval used by
     * startOrderFulfillmentPoller.
     */
    private OrderResponse orderResponse;

    public static CreateOrderFragment getInstance(Order order) {
        CreateOrderFragment orderFulfillmentFragment = new CreateOrderFragment();
        Bundle bundle = new Bundle();
        // Stored under "order", the same key onCreate reads back.
        bundle.putString("order", new Gson().toJson(order));
        orderFulfillmentFragment.setArguments(bundle);
        return orderFulfillmentFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addScreenAnalytics("P2P Order Fulfillment");
        order = new Gson().fromJson(getArguments().getString("order"), Order.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_create_order;
    }

    @Override
    protected void initializeView(View parent) {
        LinearLayout taxiSearchingLayout = (LinearLayout) parent.findViewById(R.id.orderFulfillmentLayout);
        taxiSearchingLayout.setOnClickListener(this);

        searchingCabText = (TextView) parent.findViewById(R.id.searchingCabText);
        searchingCabText.setText(getOrder().getVehicleClass().getSearchingText());

        title = (TextView) parent.findViewById(R.id.title);
        title.setText(getOrder().getVehicleClass().getFulfillmentTitleText());

        cancelIcon = (ImageView) parent.findViewById(R.id.cancelIcon);
        cancelIcon.setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // createOrder touches cancelIcon through disableCancel, so it must run after
        // initializeView has assigned the view.
        createOrder();
    }

    private void createOrder() {
        // Cancel stays hidden until the server returns an id, since a cancel request needs that
        // id.
        disableCancel();
        CabRestCallHandler.getCreateOrderTask(getActivity(), getOrder(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object parsedResponse, Object cacheDate, JSONObject jsonObjectResponse) {
                super.onResponse(parsedResponse, cacheDate, jsonObjectResponse);
                orderResponse = (OrderResponse) parsedResponse;
                // Copying the server id into the local order lets polling and cancelling use it.
                getOrder().setId(orderResponse.getOrder().getId());
                onOrderCreated();
            }

            @Override
            public void onError(RequestError t, boolean fromCache) {
                super.onError(t, fromCache);

                // When the error says the earned booking was cancelled, the promo booking id is
                // cleared, so a retry from the dialog sends the order without it.
                if (CabErrorUtil.isEarnedBookingCancelled(t)) {
                    getOrder().setPromoBookingId(null);
                }
                // A server-supplied dialog offers a retry, which calls createOrder again with the
                // same order, or a close. Without one, the raw message is shown and the search
                // ends.
                DialogInfo dialogInfo = getDialogInfo(t);
                if (dialogInfo != null) {
                    CabErrorUtil.showErrorDialog(getActivity(), dialogInfo, new CabAlertDialog.OnDialogCallback() {
                        @Override
                        public void onPositiveSelected() {
                            createOrder();
                        }

                        @Override
                        public void onNegativeSelected() {
                            onOrderInterrupted();
                        }
                    });
                } else {
                    showErrorMessage(t.getMessage());
                    onOrderInterrupted();
                }
            }
            @Override
            public void onException() {
                super.onException();
                onOrderInterrupted();
            }
        }).execute();
    }

    private void onOrderCreated() {
        enableCancel();
        startOrderFulfillmentPoller();
    }

    private void disableCancel() {
        cancelIcon.setVisibility(View.GONE);
    }

    private void enableCancel() {
        cancelIcon.setVisibility(View.VISIBLE);
    }

    private void startOrderFulfillmentPoller() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread. Posting a message moves the
                // poll onto the Handler's thread.
                progressHandler.sendMessage(progressHandler.obtainMessage());
            }
        }, orderResponse.getStatusPollFrequency() * 1000, orderResponse.getStatusPollFrequency() * 1000);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment,
     * where every poll request then starts.
     */
    Handler progressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            pollOrderStatus();
        }
    };

    private void pollOrderStatus() {
        CabRestCallHandler.getOrderByIDTask(getActivity(), order.getId(), new NewYatraCallbackObject() {
            @Override
            public void onResponse(Object parsedResponse, Object cacheDate, JSONObject jsonObjectResponse) {
                super.onResponse(parsedResponse, cacheDate, jsonObjectResponse);
                // Answers that arrive while a cancel dialog or request is open are dropped
                // entirely.
                if (!isCancelInProgress()) {
                    OrderResponse orderResponse = (OrderResponse) parsedResponse;
                    Order order = orderResponse.getOrder();
                    // Pending status, don't take  any action
                    if (order.isStatusPending()) {
                        Log.v("Order pending", order.getStatus());
                    } else if (order.isStatusAssigned()) {
                        Log.v("Order Assigned", order.getStatus());
                        onOrderFulfilled(orderResponse);
                    } else if (order.isStatusCancelled()) {
                        Log.v("Order Cancelled", order.getStatus());
                        onOrderInterrupted();
                    }
                }
            }

            @Override
            public void onError(RequestError t, boolean fromCache) {
                // Poll failures are not acted on; the next timer tick simply tries again.
                super.onError(t, fromCache);
            }
            @Override
            public void onException() {
                super.onException();
            }
        }).execute();
    }

    private void onOrderInterrupted() {
        cancelCountdownTimer();
        // Hides the view without removing the fragment; the timer is stopped first so no further
        // ticks are scheduled.
        getView().setVisibility(View.GONE);
    }

    private void onOrderFulfilled(OrderResponse orderResponse) {
        // Polling is stopped before the tracking screen opens. The result comes back to the
        // hosting activity under P2P_REQUEST_CODE.
        onOrderInterrupted();
        Intent intent = new Intent(getActivity(), P2POrderTrackingActivity.class);
        intent.putExtra("order", new Gson().toJson(orderResponse.getOrder()));
        getActivity().startActivityForResult(intent, CabConstants.P2P_REQUEST_CODE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancelIcon) {
            cancelTrip();
        } else if (id == R.id.orderFulfillmentLayout) {
        }
    }

    private void cancelTrip() {
        // Before creation returns an id, a tap does nothing.
        if (order.getId() != null) {
            // Set before the dialog opens so polls are ignored while the user decides. Every
            // outcome below clears it.
            setCancelInProgress(true);
            String vehicleName = getVehicleType();
            String message = "Do you want to stop searching " + vehicleName +"?";
            new CabAlertDialog(getActivity(), new CabAlertDialog.OnDialogCallback() {
                @Override
                public void onPositiveSelected() {
                    // A successful cancel hides the view. A failed one only clears the flag, so
                    // polling results count again and the search continues.
                    CabRestCallHandler.getOrderCancelTask(getActivity(), order.getId(), new NewYatraCallbackObject() {
                        @Override
                        public void onResponse(Object parsedResponse, Object cacheDate, JSONObject jsonObjectResponse) {
                            super.onResponse(parsedResponse, cacheDate, jsonObjectResponse);
                            setCancelInProgress(false);

                            onOrderInterrupted();
                        }

                        @Override
                        public void onError(RequestError t, boolean fromCache) {
                            super.onError(t, fromCache);
                            setCancelInProgress(false);
                        }

                        @Override
                        public void onException() {
                            super.onException();
                            setCancelInProgress(false);
                        }
                    }).execute();
                }

                @Override
                public void onNegativeSelected() {
                    // Declining clears the flag, so later poll results are acted on again.
                    setCancelInProgress(false);
                }
            }).createDialog(null, message, "Yes", "No", true).show();
        }
    }

    public void setCancelInProgress(boolean cancelInProgress) {
        this.cancelInProgress = cancelInProgress;
    }

    public boolean isCancelInProgress() {
        return cancelInProgress;
    }

    @Override
    public Order getOrder() {
        return order;
    }

    @Override
    public void onDestroyView() {
        // Stops the timer and drops any queued poll messages, so no poll starts after the view is
        // destroyed.
        cancelCountdownTimer();
        progressHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }


    private void cancelCountdownTimer() {
        // Repeated calls are harmless, since the second finds timer already null.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Returns null when t or t.getDialogInfoObject() is null. The caller then shows a plain message and closes the
     * search.
     */
    public DialogInfo getDialogInfo(RequestError t) {
        if(t != null && t.getDialogInfoObject() != null){
            // The dialog object is converted to a string and parsed into DialogInfo with Gson.
            return  new Gson().fromJson(t.getDialogInfoObject().toString(), DialogInfo.class);
        }
        return null;
    }

    public String getVehicleType() {
        // Used in the stop-searching prompt, for example "Do you want to stop searching Sedan?".
        return getOrder().getVehicleClass().getDisplayName();
    }
}
