package app.auth;

import app.sync.AuthHandler;

/**
 * Holds one AuthHandler, fixed at construction. RidesClient reads it for authentication and for
 * the base URL.
 */
public abstract class ClientHolder<T extends AuthHandler> {


    private final T config;

    /**
     * @param config The config driving the client authorization interaction.
     */
    public ClientHolder(T config) {
        this.config = config;
    }

    /**
     * @return The config driving the interaction for the client.
     */
    public T getConfig() {
        return config;
    }
}
