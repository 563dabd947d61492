package mvp;

/**
 * The common base of the presenters' result listeners (ExtendedResponseListener,
 * CheckBookingView): each listener declares its own success and error callbacks on top of it.
 */
public interface BaseMVPListener {
}
