/*
 * Network response whose body holds the passenger details result.
 */
package app.response;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class PaxDetailsResponse extends ResponseContainer {
    public PaxDetailsResult response;
}
