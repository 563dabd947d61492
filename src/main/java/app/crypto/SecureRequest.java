package app.crypto;

/**
 * The outcome of one secure payment request as handed to AuthListener: the transaction id that
 * the payment provider gave it.
 */
public class SecureRequest {

    private final String transactionId;

    public SecureRequest(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
