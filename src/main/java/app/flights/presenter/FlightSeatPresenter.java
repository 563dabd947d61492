/*
 * Fetches the seat map for one flight leg and hands the outcome to an IFlightSeat view.
 * fetchFlightSeatMap copies the leg's fields and two values held in payment preferences into a
 * request. It sends that request through FlightService under REQUEST_CODES_SEVENTEEN, with this
 * presenter as the callback. handleSuccessResponse gives the view a FlightSeatResponse only when
 * the request code matches and the result code is OK, and any other result code goes to the view's
 * error method. handleErrorResponse forwards every error, and the context passed in must be a
 * FragmentActivity because it is cast when sending.
 */
package app.flights.presenter;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import appconfig.ClientInfo;

import com.zalritro.appcommons.nps.presenter.BaseNpsCallback;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.enums.ResponseCodes;
import com.zalritro.flights.domains.FlightReviewResponseContainer;
import com.zalritro.flights.domains.FlightSeatResponse;
import com.zalritro.flights.domains.FlightSeatResponseContainer;
import com.zalritro.flights.domains.FlightServiceRequestLegs;
import com.zalritro.flights.interfaces.IFlightSeat;
import com.zalritro.flights.services.FlightService;
import com.zalritro.flights.utils.FlightServiceRequestBuilder;
import com.zalritro.payment.utils.SharedPreferenceForPayment;

public class FlightSeatPresenter extends BaseNpsCallback {
    private Context context;
    private IFlightSeat seatView;

    public FlightSeatPresenter(Context context, IFlightSeat object)
    {
        super(context);
        this.context=context;
        this.seatView=object;
    }
    @Override
    public void handleSuccessResponse(ResponseContainer responseObject, RequestCodes requestCode) {
        // Success callbacks carrying any other request code are ignored, so the view hears nothing
        // for them.
        if (requestCode.equals(RequestCodes.REQUEST_CODES_SEVENTEEN)) {
            if (responseObject.getResCode() == ResponseCodes.OK.getResponseValue()) {
                // The cast depends on a response for this request code always arriving as a
                // FlightSeatResponseContainer.
                FlightSeatResponse flightSeatResponse=((FlightSeatResponseContainer)responseObject).getFlightSeatResponse();
                seatView.sendSeatResponse(flightSeatResponse);
            }
            else
            {
                seatView.sendErrorResponse(responseObject);
            }
        }
    }

    public void fetchFlightSeatMap(FlightReviewResponseContainer flightReviewResponseContainer, FlightServiceRequestLegs flightServiceRequestLegs,boolean showProgressDialog)
    {
        flightReviewResponseContainer.getFlightReviewResponse().getFlightServiceRequest().getFlightServiceOptionsArrayList();
        String oac=flightServiceRequestLegs.getOac();
        String flightNumber=flightServiceRequestLegs.getFlightNumber();
        String cabin=flightServiceRequestLegs.getCabin();
        String departureDate=flightServiceRequestLegs.getDepartureDateTime();
        String sourceCode=flightServiceRequestLegs.getDepLocationCode();
        String destinationCode=flightServiceRequestLegs.getArrivalLocationCode();
        String bookingClassCode=flightServiceRequestLegs.getResBookDesigCode();
        // The pricing id and super PNR come from stored payment preferences rather than from the
        // leg, so they must be saved before a seat map is requested.
        String appropriateFlightPricingIdBasedOnPartialPaymentOrNot = SharedPreferenceForPayment.getAppropriateFlightPricingIdBasedOnPartialPaymentOrNot(context);
        String appropriateFlightSuperpnrBasedOnPartialPaymentOrNot = SharedPreferenceForPayment.getAppropriateFlightSuperpnrBasedOnPartialPaymentOrNot(context);

        // The builder takes cabin, date, flight number, booking class, source, destination and oac
        // in that order, which differs from the order of the locals above. Casting context throws
        // ClassCastException if it is not a FragmentActivity.
        FlightService.getFlightSeatMap(FlightServiceRequestBuilder.buildFlightSeatMapRequest(cabin,departureDate,flightNumber,bookingClassCode,sourceCode,destinationCode,oac,appropriateFlightPricingIdBasedOnPartialPaymentOrNot,appropriateFlightSuperpnrBasedOnPartialPaymentOrNot),RequestCodes.REQUEST_CODES_SEVENTEEN,(FragmentActivity)context,this,showProgressDialog, ClientInfo.get());
    }

    @Override
    public void handleErrorResponse(ResponseContainer responseObject, RequestCodes requestCode) {
        // There is no request-code check here, so every error reaching this presenter is shown to
        // the view.
        seatView.sendErrorResponse(responseObject);
    }
}
