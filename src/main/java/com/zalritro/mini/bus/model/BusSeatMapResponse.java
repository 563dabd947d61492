/*
 * Keeps one shared seat map response per process. Gson can also fill it, mapping the "OW" key to a
 * BusSeatMapDataCollection and "error" to an error body. The private constructor starts the shared
 * object with an empty collection.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.mini.appcommon.model.BusErrorResponse;

import java.io.Serializable;

public class BusSeatMapResponse  extends ResponseContainer implements Serializable{

    @SerializedName("error")
    public BusErrorResponse errorResponse;

    @SerializedName("OW")
    private BusSeatMapDataCollection busSeatMapDataCollection;

    private static volatile BusSeatMapResponse INSTANCE;

    private BusSeatMapResponse(){
        //Prevent Instantiation.
        this.busSeatMapDataCollection = new BusSeatMapDataCollection();

    }

    /**
     * Uses double-checked locking. The volatile field makes the fully built instance visible to
     * other threads. The second null check inside the lock stops two threads that both saw null
     * from each creating an instance.
     */
    public static BusSeatMapResponse getInstance() {
        if(INSTANCE == null){
            synchronized (BusSeatMapResponse.class){
                if(INSTANCE == null){
                    INSTANCE =  new BusSeatMapResponse();
                }
            }
        }

        return INSTANCE;
    }

    public BusSeatMapDataCollection getBusSeatMapDataCollection() {
        return busSeatMapDataCollection;
    }

    public void setBusSeatMapDataCollection(BusSeatMapDataCollection BusSeatMapDataCollection) {
        this.busSeatMapDataCollection = BusSeatMapDataCollection;
    }
}
