package com.zalritro.cars.selfdrive.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.zalritro.cars.R;
import com.zalritro.cars.databinding.ActivitySelfdriveBookingConfirmationBinding;
import com.zalritro.cars.selfdrive.event.FareBreakUpEvent;
import com.zalritro.cars.selfdrive.fragment.SelfDriveFareBreakupFragment;
import com.zalritro.cars.selfdrive.fragment.TripDetailsFragment;
import com.zalritro.cars.selfdrive.model.getordercomponents.SelfDriveOrder;
import com.zalritro.cars.selfdrive.viewmodel.BookingConfirmationViewModel;
import com.zalritro.cars.selfdrive.viewmodel.SelfDriveSearchResultViewModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Shown after a self-drive booking is paid (started with the "bookingId" extra): the booking is
 * read from the server, then its reference, the trip (car, place and times) and the fare breakup
 * are shown. The trip and fare pages get their data through the event bus, as on the booking
 * details screen.
 */
public class BookingConfirmationActivity extends BaseSelfDriveActivity {

    private final BookingConfirmationViewModel viewModel = new BookingConfirmationViewModel();
    private ActivitySelfdriveBookingConfirmationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selfdrive_booking_confirmation);
        binding.setViewModel(viewModel);
        viewModel.registerActivityWithViewModel(this);
        String bookingId = getIntent().getStringExtra("bookingId");
        if (bookingId != null) {
            viewModel.initData(bookingId);
        }
    }

    /** Called by the view model once the booking has been read. */
    public void displayDetails() {
        SelfDriveOrder order = viewModel.getOrder();
        if (order == null) {
            return;
        }
        // The booking reference is bound to the view model's bookingConfirmationNo.
        TripDetailsFragment tripDetailsFragment = new TripDetailsFragment();
        Bundle args = new Bundle();
        args.putBoolean("shouldShowMap", false);
        tripDetailsFragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.trip_details, tripDetailsFragment).commit();
        EventBus.getDefault().postSticky(new SelfDriveSearchResultViewModel.ReviewBookingData(order.getVendor(), null,
                order.getVehicle(), order.getVehicle() != null ? order.getVehicle().getPicture_url() : null,
                order.getLocation(), null, order.getStart_time(), order.getEnd_time(), order.getId(),
                order.getVendor_order_id(), null));

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fare_details, new SelfDriveFareBreakupFragment()).commit();
        EventBus.getDefault().postSticky(new FareBreakUpEvent(viewModel.getFareBreakupViewModels(),
                viewModel.getFinalFareViewModels(), viewModel.getEcashViewModels(), null));
    }

    @Override
    public void onMessageReceived(Object message) {
    }
}
