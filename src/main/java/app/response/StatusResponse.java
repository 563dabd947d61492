/*
 * Network response whose nested body carries a single status string.
 */
package app.response;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class StatusResponse extends ResponseContainer {

    public StatusBody response;

    public static class StatusBody {
        public String status;
    }
}
