// Stand-in for the app's servers: what one product part's handler does, registering the routes of
// the endpoints it answers. A handler instance lives as long as its server, so its fields keep the
// state (bookings, travellers...) that later calls see.
package standin;

public interface PartHandler {

    void register(Routes routes);
}
