/*
 * Base for view models bound to an activity of type T. Registering keeps the activity behind a
 * weak reference and then runs the subclass hook afterRegister.
 */
package com.zalritro.cars.shuttle.viewmodel;

import java.lang.ref.WeakReference;

public abstract class BaseShuttleActivityViewmodel<T> {

    WeakReference<T> activityReference;

    public abstract void afterRegister();

    public void registerWithActivity(T activity) {
        activityReference = new WeakReference<T>(activity);
        afterRegister();
    }

    public T getActivity(){
        return activityReference.get();
    }
}
