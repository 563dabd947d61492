package factory;

import android.view.LayoutInflater;
import android.view.View;

import com.zalritro.base.factory.viewwrappers.CarTripViewFactory;
import com.zalritro.base.factory.viewwrappers.P2PTripViewFactory;
import com.zalritro.base.factory.viewwrappers.SelfDriveCabTripViewFactory;
import com.zalritro.base.factory.viewwrappers.TripViewWrapper;
import com.zalritro.base.factory.viewwrappers.YShuttleTripViewFactory;
import com.zalritro.wearappcommon.domain.AllTripsList;

/**
 * Picks the row builder of the cab products for a trip of the trips list: self-drive, point to
 * point (and auto), shuttle and rental car rows have their own layouts. Any other product gets
 * null, and the trips adapter builds its row itself.
 */
public class ViewWrapperFactory {

    private ViewWrapperFactory() {
    }

    public static TripViewWrapper createWrapper(AllTripsList trip, View convertView, LayoutInflater inflater, String tripStatus) {
        if (trip == null) {
            return null;
        }
        if (trip.isSelfDrive()) {
            return SelfDriveCabTripViewFactory.createSelfDriveCabView(convertView, inflater, trip, tripStatus);
        } else if (trip.isP2PCab() || trip.isAutoCategory()) {
            return P2PTripViewFactory.createP2PView(convertView, inflater, trip);
        } else if (trip.isShuttle()) {
            return YShuttleTripViewFactory.createYShuttleView(convertView, inflater, trip, tripStatus);
        } else if (trip.isCar()) {
            return CarTripViewFactory.createCarView(convertView, inflater, trip, tripStatus);
        }
        return null;
    }
}
