/*
 * Holds a free-cancellation flag and a list of cancellation policy strings, filled through
 * setCurrency and setExtras.
 */
package com.zalritro.login.domains;

import java.util.List;

public class Cancellation {
    private Boolean freeCancellation;
    private List<String> cancellationPolicies;

    public List<String> getCancellationPolicies() {
        return cancellationPolicies;
    }

    public Boolean getFreeCancellation() {
        return freeCancellation;
    }

    /**
     * Stores the free-cancellation flag read by getFreeCancellation.
     */
    public void setCurrency(Boolean freeCancellation) {
        this.freeCancellation = freeCancellation;
    }

    /**
     * Stores the policy list read by getCancellationPolicies.
     */
    public void setExtras(List<String> cancellationPolicies) {
        this.cancellationPolicies = cancellationPolicies;
    }
}
