/*
 * Observable base for p2p models, whose subclasses override the clearUnwantedData hook.
 */
package com.zalritro.cars.models.p2p;

public abstract class BaseObject extends androidx.databinding.BaseObservable {

    public BaseObject() {

    }

    protected void clearUnwantedData() {

    }


}
