/*
 * Wraps credentials and a rule store in a CredentialsAuthHandler held as the client config that
 * RidesClient.builder takes.
 */
package app.auth;

import app.sync.CredentialsAuthHandler;
import app.sync.RuleStore;

public class RidesApi extends ClientHolder<CredentialsAuthHandler> {

    public RidesApi(Credentials2 credentials, RuleStore ruleStore) {
        super(new CredentialsAuthHandler(credentials, ruleStore));
    }
}
