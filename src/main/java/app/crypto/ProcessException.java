/*
 * Checked exception that keeps an error code next to the message handed to Exception.
 */
package app.crypto;

public class ProcessException extends Exception {

    private String code;

    public ProcessException(String errorCode, String errorMessage){
        super(errorMessage);
        this.code = errorCode;
    }
}
