package com.zalritro.appcommons.utils;

import android.util.Log;

import com.google.android.gms.tagmanager.Container;
import com.google.android.gms.tagmanager.ContainerHolder;

public class ContainerHolderSingleton {

    /**
     * Volatile, so a holder set on one thread is seen by readers on other threads.
     */
    private static volatile ContainerHolder containerHolder;

    /**
     * Utility class; don't instantiate.
     */
    private ContainerHolderSingleton() {
    }

    public static ContainerHolder getContainerHolder() {
        return containerHolder;
    }

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }

    /**
     * True until a holder is set and that holder has a container.
     */
    public static boolean isEmpty() {
        return containerHolder == null || containerHolder.getContainer() == null;
    }

    /**
     * Returns "" when no holder or container is present, since the NullPointerException is caught.
     * Otherwise it returns whatever the container gives for the key.
     */
    public static String getStringVal(String key) {
        String val = "";
        try {
            Log.i("ContainerHSingleton", "getting value");
            ContainerHolder containerHolder = ContainerHolderSingleton.getContainerHolder();
            Container container = containerHolder.getContainer();
            val = container.getString(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }
}
