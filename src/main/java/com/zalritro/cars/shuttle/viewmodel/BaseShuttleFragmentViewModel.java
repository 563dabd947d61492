/*
 * Base for view models bound to a fragment of type T. Registering keeps the fragment behind a weak
 * reference and then runs the subclass hook afterRegister.
 */
package com.zalritro.cars.shuttle.viewmodel;

import java.lang.ref.WeakReference;

public abstract class BaseShuttleFragmentViewModel<T> {

    WeakReference<T> fragmentReference;

    public abstract void afterRegister();

    public void registerWithFragment(T fragment) {
        fragmentReference = new WeakReference<T>(fragment);
        afterRegister();
    }

    public T getFragment(){
        return fragmentReference.get();
    }
}
