package app.activity.result;

/**
 * Posted on EventBus once a login has completed and the user and auth data are stored.
 */
public class LoginSuccessEvent {
}
