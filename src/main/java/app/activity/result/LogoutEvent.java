package app.activity.result;

/**
 * Posted on EventBus when the user logs out (or the session is found invalid), so that screens
 * drop what they show for the logged-in user.
 */
public class LogoutEvent {
}
