/*
 * Wraps the array of passenger details from the response body.
 */
package app.response;

public class PaxDetailsResult {

    public PaxDetail[] PaxDetailsWOs;

}
