/*
 * Holds the promo list returned by the listing request, parsed by Gson from the "promos" key.
 */
package com.zalritro.cars.cabs.task.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zalritro.cars.cabs.models.Promo;

import java.util.List;

public class PromoResponse {

    @Expose
    @SerializedName("promos")
    private List<Promo> promos = null;

    /**
     * @return
     * The promos
     */
    public List<Promo> getPromos() {
        return promos;
    }

    /**
     * @param promos
     * The promos
     */
    public void setPromos(List<Promo> promos) {
        this.promos = promos;
    }

    /**
     * Delegates to the list, so promos must be set; a reply without the key leaves it null.
     */
    public boolean isEmpty() {
        return promos.isEmpty();
    }

}
