// Stand-in for Google Tag Manager's container holder (com.google.android.gms.tagmanager.
// ContainerHolder), which no package registry serves: the load status, the container, and the
// listener for newer containers (never called here, as no newer container can arrive).
package com.google.android.gms.tagmanager;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public class ContainerHolder implements Result {

    /** Told when a newer container version becomes available. */
    public interface ContainerAvailableListener {
        void onContainerAvailable(ContainerHolder containerHolder, String containerVersion);
    }

    private final Status status;
    private final Container container;
    private ContainerAvailableListener listener;

    ContainerHolder(Status status, Container container) {
        this.status = status;
        this.container = container;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    /** The loaded container, or null when loading failed. */
    public Container getContainer() {
        return container;
    }

    public synchronized void setContainerAvailableListener(ContainerAvailableListener listener) {
        this.listener = listener;
    }

    public synchronized ContainerAvailableListener getContainerAvailableListener() {
        return listener;
    }
}
