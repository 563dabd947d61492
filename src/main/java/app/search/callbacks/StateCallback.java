/*
 * Listener told when the item at a given location switches to a new boolean state.
 */
package app.search.callbacks;

public interface StateCallback {
    void onItemStateChanged(boolean newState, int location);
}
