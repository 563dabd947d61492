// Stand-in for the app's servers: the list of the product parts' handlers. Each part answers its
// endpoints in one class named here (standin.<Name>Handler implementing PartHandler, in its own
// file); a part whose class is not written yet is skipped, so no part has to edit this list.
package standin;

final class Parts {

    /** One handler a part. */
    static final String[] HANDLERS = {
            "standin.CommonHandler",        // common layer: device integrity, travellers (pax)
            "standin.LoginHandler",         // login, sign-up, OTP and profile
            "standin.FlightHandler",        // flights and flight status
            "standin.HotelHandler",         // hotels and homestays
            "standin.BusHandler",           // bus tickets
            "standin.TrainHandler",         // trains, PNR and running status
            "standin.CabHandler",           // cabs: home, point-to-point, airport, outstation, hourly
            "standin.CabRentalsHandler",    // cabs: rentals, shuttle, self drive
            "standin.ActivitiesHandler",    // activities, holidays, web modules
            "standin.WebPagesHandler",      // web pages of the web modules, holidays and KYCC, pictures
            "standin.PaymentHandler",       // payment
            "standin.MyBookingsHandler",    // my bookings
            "standin.VoucherHandler",       // e-cash, vouchers, offers, promo codes, refer-and-earn
            "standin.ExploreHandler",       // explore the world
            "standin.ServicesHandler",      // notifications, push, analytics, web check-in, others
            "standin.WearHandler",          // the watch app and the wear service
            "standin.HomeHandler",          // splash, home, drawer, tabs and links
    };

    private Parts() {
    }

    static void registerAll(Routes routes) {
        for (String name : HANDLERS) {
            Class<?> type;
            try {
                type = Class.forName(name);
            } catch (ClassNotFoundException notWrittenYet) {
                continue;
            }
            try {
                ((PartHandler) type.getDeclaredConstructor().newInstance()).register(routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot start handler " + name, e);
            }
        }
    }
}
