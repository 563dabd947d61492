/*
 * Network response whose body is a holder of result strings.
 */
package app.response;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class ResultResponse extends ResponseContainer {
    public ResultHolder response;
}
