// Stand-in for the marketing-campaign SDK's exception type, imported by the app under the renamed
// package `campaign` (no registry serves the SDK).
package campaign;

public class SignUpPresenter extends Exception {

    public SignUpPresenter(String message) {
        super(message);
    }
}
