// Stand-in for the Uber SDK's session configuration (com.uber.sdk.rides.client.
// SessionConfiguration), which no package registry serves: client id, redirect URI and scopes.
package com.uber.sdk.rides.client;

import com.uber.sdk.core.auth.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class SessionConfiguration {

    private final String clientId;
    private final String redirectUri;
    private final List<Scope> scopes;

    private SessionConfiguration(Builder builder) {
        this.clientId = builder.clientId;
        this.redirectUri = builder.redirectUri;
        this.scopes = Collections.unmodifiableList(new ArrayList<>(builder.scopes));
    }

    public String getClientId() {
        return clientId;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public static class Builder {
        private String clientId;
        private String redirectUri;
        private final List<Scope> scopes = new ArrayList<>();

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            this.scopes.clear();
            this.scopes.addAll(scopes);
            return this;
        }

        public SessionConfiguration build() {
            if (clientId == null || clientId.isEmpty()) {
                throw new IllegalStateException("a client id is required");
            }
            return new SessionConfiguration(this);
        }
    }
}
