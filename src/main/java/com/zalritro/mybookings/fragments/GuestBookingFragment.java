/*
 * Looks up a booking for a guest from a reference and e-mail, and shows the booking found as a
 * small ticket card. The presenter is created in onViewCreated, started in onStart and stopped in
 * onStop. The button hides any earlier ticket before handing both fields to it. The presenter
 * answers through the two CheckBookingView callbacks: success picks one product out of the answer
 * and fills the card through showTicket, while failure only keeps the card hidden.
 */
package com.zalritro.mybookings.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalritro.base.utils.CheckBookingView;
import com.zalritro.mybookings.R;
import com.zalritro.mybookings.utils.CheckBookingPresenter;
import com.zalritro.toolkit.login.fragments.PermissionAwareFragment;
import com.zalritro.wearappcommon.domain.BookingsContainer;
import com.zalritro.wearappcommon.domain.MyBookingsResponse;

/**
 * "View booking without login": a guest types the booking reference and the e-mail the booking was
 * made with; the presenter looks the booking up and the booking found is shown as its ticket
 * (product, reference, status) under the form. A refused lookup shows the server's message.
 */
public class GuestBookingFragment extends PermissionAwareFragment implements CheckBookingView {

    private CheckBookingPresenter presenter;
    private View ticketLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_guest_booking, container, false);
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onStart calls presenter.start(), and onStart runs after onViewCreated, so the presenter
        // must be created here first.
        presenter = new CheckBookingPresenter(this);
        ticketLayout = view.findViewById(R.id.layout_guest_ticket);
        final EditText reference = view.findViewById(R.id.et_guest_booking_reference);
        final EditText email = view.findViewById(R.id.et_guest_booking_email);
        view.findViewById(R.id.btn_guest_view_booking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the previous ticket so it cannot stay on screen beside a new lookup that
                // fails.
                ticketLayout.setVisibility(View.GONE);
                // The presenter takes the e-mail first and the reference second, both trimmed of
                // surrounding spaces.
                presenter.startCheckBookingService(email.getText().toString().trim(), reference.getText().toString().trim());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the fragment's own onStop runs.
        presenter.stop();
        super.onStop();
    }

    /** The answer holds the booking under its product; the first one filled is shown. */
    @Override
    public void onCheckBookingSuccess(MyBookingsResponse myBookingsResponse) {
        // Products are tried in a fixed order: flight, hotel, bus, train, cab, activity. Only the
        // first non-null one is shown. If none is set, the card stays hidden.
        BookingsContainer booking = myBookingsResponse.getResponse();
        if (booking.getFlight() != null) {
            showTicket("Flight", booking.getFlight().getSuperPnr(), booking.getFlight().getBookingStatus());
        } else if (booking.getHotel() != null) {
            showTicket("Hotel", booking.getHotel().getBookingReferenceNo(), booking.getHotel().getBookingStatus());
        } else if (booking.getBus() != null) {
            showTicket("Bus", booking.getBus().getBookingRef(), booking.getBus().getStatus());
        } else if (booking.getTrain() != null) {
            // No status is passed for trains, so showTicket hides the status line.
            showTicket("Train", booking.getTrain().getBookingReferenceNo(), null);
        } else if (booking.getCar() != null) {
            showTicket("Cab", booking.getCar().getBookingReferenceNo(), booking.getCar().getBookingStatus());
        } else if (booking.getActivity() != null) {
            showTicket("Activity", booking.getActivity().getBookingId(), booking.getActivity().getStatus());
        }
    }

    @Override
    public void onCheckBookingFailure() {
        ticketLayout.setVisibility(View.GONE);
    }

    private void showTicket(String product, String reference, String status) {
        View view = getView();
        ((TextView) view.findViewById(R.id.tv_guest_ticket_product)).setText(product);
        ((TextView) view.findViewById(R.id.tv_guest_ticket_reference)).setText(getString(R.string.guest_booking_ticket_reference, reference));
        TextView statusText = view.findViewById(R.id.tv_guest_ticket_status);
        // A null status hides the line and clears its old text, so a previous booking's status
        // cannot show through.
        statusText.setVisibility(status == null ? View.GONE : View.VISIBLE);
        statusText.setText(status == null ? "" : getString(R.string.guest_booking_ticket_status, status));
        // The card is made visible only after all its texts are set.
        ticketLayout.setVisibility(View.VISIBLE);
    }
}
