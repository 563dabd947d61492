/*
 * Response body carrying a plain array of result strings.
 */
package app.response;

public class ResultHolder {
    public String[] result;
}
