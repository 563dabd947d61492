// Stand-in for Juspay's session state (in.juspay.godel.util.SessionInfo), which no package
// registry serves. The stand-in browser offers none of Juspay's assistance, so it was never on.
package in.juspay.godel.util;

public final class SessionInfo {

    private static final SessionInfo INSTANCE = new SessionInfo();

    private SessionInfo() {
    }

    public static SessionInfo getInstance() {
        return INSTANCE;
    }

    public boolean wasGodelEnabled() {
        return false;
    }
}
