/*
 * Tracks where the user is in the login and signup flows as a stack of LoginState values, with the
 * current screen on top and the screens that led to it underneath for back navigation. Callers get
 * the single shared machine from getInstance, feed it LoginAction events through processAction,
 * and read the outcome with getCurrentState. Each action is accepted only when the top is one of
 * the states that case lists. An accepted action pushes a new state, replaces the top, pops it, or
 * clears the history through reset before pushing a restart or logged-in state. A mismatched
 * action is logged and leaves the stack as it was, and popState lets callers step back one screen
 * directly.
 */
package com.zalritro.login.helpers;

import app.login.LoginAction;
import app.login.LoginState;
import app.logging.DebugLog;
import java.util.Stack;

public class LoginStateMachine {

    /**
     * Tag passed to the debug log calls in processAction and printStack; the exception log in the
     * VIA_MOBILE_LOGGED_IN case uses its own literal tag instead.
     */
    private static String TAG = "StateMachine";
    /**
     * Shared machine created lazily by getInstance, so every screen that asks for it reads and
     * changes the same history.
     */
    private static LoginStateMachine instance;
    /**
     * Navigation history whose bottom entry is normally NO_STATE and whose top is the current
     * state. It is assigned only inside getInstance, so the machine has to be obtained there and
     * not through the implicit constructor.
     */
    private Stack<LoginState> states;

    /**
     * The first call creates the instance and seeds its stack with NO_STATE, so getCurrentState
     * and processAction find a top entry from the start. Later calls return the same object
     * together with all history built up so far.
     */
    public static LoginStateMachine getInstance() {
        if (null == instance) {
            instance = new LoginStateMachine();
            instance.states = new Stack<LoginState>();
            instance.states.push(LoginState.NO_STATE);
        }
        return instance;
    }

    /**
     * Reads the top without removing it. It falls back to NO_STATE when popState has emptied the
     * stack, so callers get a state even with no history.
     */
    public LoginState getCurrentState() {
        return !states.empty() ? states.peek() : LoginState.NO_STATE;
    }

    /**
     * Logs the stack, applies one action, then logs the stack again. For example, from [NO_STATE],
     * SIGN_IN_LANDING gives [NO_STATE, SIGN_IN] and CONTINUE_LOGIN_WITH_EMAIL gives [NO_STATE,
     * SIGN_IN, SIGN_IN_EMAIL_PASSWORD]. MOBILE_VERIFIED then resets and leaves [NO_STATE,
     * USER_LOGGED_IN_APP_VIA_EMAIL].
     */
    public void processAction(LoginAction action) {
        DebugLog.debugTagged(TAG, "Previous Stack: ");
        this.printStack();
        DebugLog.debugTagged(TAG, "Current Action: " + action.getLoginActionName());

        // An empty stack can only come from popState removing the seeded NO_STATE. In that case
        // every action is skipped except the two stack logs, and nothing changes until reset is
        // called.
        if (!states.isEmpty()) {
            // Read once before the switch. Every case decides from this saved top before it pops,
            // pushes or resets, so the peek in each mismatch log shows the same state.
            LoginState currentState = states.peek();
            switch (action) {
                // Only the initial NO_STATE accepts the landing action. Repeating it while SIGN_IN
                // is on top is logged and ignored, so the landing state is never stacked twice.
                case SIGN_IN_LANDING: {
                    if (currentState == LoginState.NO_STATE) {
                        states.push(LoginState.SIGN_IN);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Email signup opens from sign-in, from an empty history, or from either
                // "different email" state. Pushing keeps the previous screen underneath so
                // popState can return to it.
                case SIGN_UP_EMAIL: {
                    if (currentState == LoginState.SIGN_IN
                            || currentState == LoginState.NO_STATE
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE) {
                        states.push(LoginState.SIGN_UP_EMAIL);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;

                }
                // Mobile signup goes straight to the OTP-sending state. VERIFY_OTP later turns
                // that into SIGN_UP_MOBILE_OTP_VERIFIED_STATE.
                case SIGN_UP_MOBILE: {
                    if (currentState == LoginState.SIGN_IN
                            || currentState == LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE) {
                        states.push(LoginState.SIGN_UP_MOBILE_SEND_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Accepted only on top of SIGN_UP_EMAIL. The email OTP step is pushed above it, so
                // the signup form stays beneath.
                case CONTINUE_BUTTON_CLICK_FROM_SIGNUP_SCREEN: {
                    if (currentState == LoginState.SIGN_UP_EMAIL) {
                        states.push(LoginState.SIGN_UP_EMAIL_SEND_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // The email password screen is stacked on SIGN_IN. Several later cases (forgot
                // password, MOBILE_VERIFIED, MOBILE_MISSING, MOBILE_UNVERIFIED, EMAIL_WITH_OTP)
                // depend on finding it on top.
                case CONTINUE_LOGIN_WITH_EMAIL: {
                    if (currentState == LoginState.SIGN_IN) {
                        states.push(LoginState.SIGN_IN_EMAIL_PASSWORD);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // The mobile OTP screen is stacked on SIGN_IN. The
                // LOGIN_WITH_MOBILE_OTP_UNVERIFIED cases later replace it rather than stacking
                // above it.
                case CONTINUE_LOGIN_WITH_MOBILE: {
                    if (currentState == LoginState.SIGN_IN) {
                        states.push(LoginState.SIGN_IN_MOBILE_SEND_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Forgot password is reachable from each password screen and from an empty
                // history. The screen it came from stays beneath so the flow can return to it.
                case FORGOT_PASSWORD_BUTTON_CLICK: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD
                            || currentState == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE
                            || currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED_DIFF_EMAIL
                            || currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED
                            || currentState == LoginState.SIGN_IN_MOBILE_EXISTING_EMAIL_PASSWORD_FROM_SIGNUP_SCREEN
                            || currentState == LoginState.NO_STATE) {
                        states.push(LoginState.SIGN_IN_EMAIL_FORGOT_PASSWORD);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Replaces the form rather than stacking on it: the forgot-password state is
                // popped and the confirmation pushed, so the depth is unchanged. For example,
                // [NO_STATE, SIGN_IN, SIGN_IN_EMAIL_PASSWORD, SIGN_IN_EMAIL_FORGOT_PASSWORD]
                // becomes [NO_STATE, SIGN_IN, SIGN_IN_EMAIL_PASSWORD,
                // SIGN_IN_EMAIL_FORGOT_PASSWORD_SENT_SUCCESSFULLY].
                case FORGOT_PASSWORD_SENT_SUCCESSFULLY: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_FORGOT_PASSWORD) {
                        // The outer guard already ensures at least one entry, so this pop always
                        // runs here.
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.SIGN_IN_EMAIL_FORGOT_PASSWORD_SENT_SUCCESSFULLY);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Pops the confirmation without pushing anything. Continuing the example above,
                // the top goes back to SIGN_IN_EMAIL_PASSWORD, the screen the user started the
                // reset from.
                case CONTINUE_TO_LOGIN_FROM_FORGOT_PASSWORD: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_FORGOT_PASSWORD_SENT_SUCCESSFULLY) {
                        if (!states.empty()) {
                            states.pop();
                        }
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Drops the whole history and restarts at sign-in. However deep the stack was, the
                // result is [NO_STATE, SIGN_IN].
                case SIGN_IN_AS_DIFFERENT_USER: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD
                            || currentState == LoginState.SIGN_IN_MOBILE_SEND_OTP) {
                        this.reset();
                        states.push(LoginState.SIGN_IN);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Unlike the other cases, a mismatch here is not logged; the action is dropped
                // without trace apart from the stack printouts.
                case EMAIL_WITH_OTP: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD) {
                        states.push(LoginState.SIGN_IN_WITH_EMAIL_OTP);
                    }
                    break;
                }
                // Ends a login that finishes through the mobile number, from any of the listed
                // email, mobile, signup and social states. The reset means the stack becomes
                // [NO_STATE, USER_LOGGED_IN_APP_VIA_MOBILE], so back navigation cannot reach any
                // login screen.
                case VIA_MOBILE_LOGGED_IN: {
                    try {
                        if (currentState == LoginState.SIGN_IN_MOBILE_SEND_OTP
                                || currentState == LoginState.SIGN_UP_EMAIL
                                || currentState == LoginState.SIGN_IN_WITH_EMAIL_OTP
                                || currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP
                                || currentState == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP
                                || currentState == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE
                                || currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED_DIFF_EMAIL
                                || currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED
                                || currentState == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE
                                || currentState == LoginState.SIGN_IN_MOBILE_EXISTING_EMAIL_PASSWORD_FROM_SIGNUP_SCREEN
                                || currentState == LoginState.TRUE_CALLLER_FLOW
                                || currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING
                                || currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING
                                || currentState == LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL
                                || currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING) {
                            this.reset();
                            states.push(LoginState.USER_LOGGED_IN_APP_VIA_MOBILE);
                        } else {
                            DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                        }
                        break;
                    } catch (Exception e) {
                        DebugLog.infoTagged("LoginStateMachine", e.getMessage());
                    }
                }
                // after an exception the signup congratulations transition is tried as well
                case GOTO_SIGNUP_CONGRATULATIONS:
                    // Congratulations follows email signup or a verified mobile signup. History is
                    // cleared first, leaving [NO_STATE, SIGNUP_CONGRATULATIONS].
                    if (currentState == LoginState.SIGN_UP_EMAIL
                            || currentState == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE) {
                        this.reset();
                        states.push(LoginState.SIGNUP_CONGRATULATIONS);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // From the multiple-email state or either "different email" state, this pushes the
                // verified mobile signup state directly, with no OTP step such as SIGN_UP_MOBILE
                // goes through.
                case SIGN_UP_MOBILE_FROM_DIFF_EMAIL: {
                    if (currentState == LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE) {
                        states.push(LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;

                }
                // Picking one of several emails pushes the password screen for it.
                // FORGOT_PASSWORD_BUTTON_CLICK, VIA_MOBILE_LOGGED_IN and MOBILE_VERIFIED all
                // accept that state as their top.
                case MOBILE_LOGIN_ROCEED_WITH_EMAILID_FROM_MULTILE:
                    if (currentState == LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL
                            || currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE
                            ) {
                        states.push(LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // From a verified mobile signup or a Truecaller signup, the user is sent to the
                // password screen of an email that already exists. The signup state stays beneath
                // it.
                case PROCEED_WITH_EXISTING_EMAILID_FROM_MOBILE_SIGNUP_SCREEN:
                    if (currentState == LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE
                            || currentState == LoginState.TRUE_CALLER_SIGNUP) {
                        states.push(LoginState.SIGN_IN_MOBILE_EXISTING_EMAIL_PASSWORD_FROM_SIGNUP_SCREEN);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Stacks the "different email" state over the multiple-email list. SIGN_UP_EMAIL,
                // SIGN_UP_MOBILE and SIGN_UP_MOBILE_FROM_DIFF_EMAIL accept it as a starting point.
                case LOGIN_USING_DIFF_EMAIL_MULTIPLE_EMAIL:
                    if (currentState == LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL) {
                        states.push(LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_MULTIPLE_STATE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // The single-email counterpart of the case above: it is accepted only over the
                // unverified single-email password screen.
                case LOGIN_USING_DIFF_EMAIL_SINGLE_EMAIL:
                    if (currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED) {
                        states.push(LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Has two entry paths. Over the mobile OTP screen, the top is replaced so going
                // back skips the OTP step: [NO_STATE, SIGN_IN, SIGN_IN_MOBILE_SEND_OTP] becomes
                // [NO_STATE, SIGN_IN, SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED]. From
                // SIGN_IN or NO_STATE the new state is simply pushed.
                case LOGIN_WITH_MOBILE_OTP_UNVERIFIED_SINGLE_EMAIL:
                    if (currentState == LoginState.SIGN_IN_MOBILE_SEND_OTP) {

                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED);
                    } else if (currentState == LoginState.SIGN_IN || currentState == LoginState.NO_STATE) {
                        states.push(LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Same two paths as the single-email case, but the result is the multiple-email
                // list: the OTP screen is replaced, while SIGN_IN or NO_STATE is kept beneath.
                case LOGIN_WITH_MOBILE_OTP_UNVERIFIED_MULTIPLE_EMAIL:
                    if (currentState == LoginState.SIGN_IN_MOBILE_SEND_OTP) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL);
                    } else if (currentState == LoginState.SIGN_IN || currentState == LoginState.NO_STATE) {
                        states.push(LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Reached only after LOGIN_USING_DIFF_EMAIL_SINGLE_EMAIL has pushed its state. The
                // password screen for the different email is stacked above it.
                case LOGIN_WITH_MOBILE_OTP_UNVERIFIED_SINGLE_EMAIL_DIFF_EMAIL:
                    if (currentState == LoginState.CONTINUE_USING_DIFF_EMAIL_FROM_SINGLE_EMAIL_STATE) {
                        states.push(LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED_DIFF_EMAIL);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Signup paths (email, Facebook, Google, Truecaller) that find the mobile already
                // tied to several emails push the same multiple-email list as the login path.
                case SIGN_UP_WITH_MOBILE_OTP_VERIFIED_MULTIPLE_EMAIL:
                    if (currentState == LoginState.SIGN_UP_EMAIL
                            || currentState == LoginState.FACEBOOK_SIGNUP
                            || currentState == LoginState.GOOGLE_SIGNUP
                            || currentState == LoginState.TRUE_CALLER_SIGNUP) {
                        states.push(LoginState.SIGN_IN_MOBILE_MULTIPLE_EMAIL);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                // Skipping OTP ends the login by the route shown on top: email states give
                // USER_LOGGED_IN_APP_VIA_EMAIL, Facebook states the Facebook variant, and Google
                // states the Google variant. Each result follows a reset. The third email check
                // reads the top through the shared instance instead of currentState; for the
                // shared instance both are the same value.
                case SKIP_OTP: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP
                            || currentState == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP
                            || getInstance().getCurrentState() == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_EMAIL);

                    } else if (currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING
                            || currentState == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                            || currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {

                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_FACEBOOK);
                    } else if (currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING
                            || currentState == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                            || currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {

                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_GOOGLE);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Picks the logged-in variant by the route on top. The plain email password screen
                // gives email. The password screens reached from a mobile number give mobile. The
                // Facebook and Google flows give their own provider. In each case history is
                // cleared first.
                case MOBILE_VERIFIED: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_EMAIL);

                    } else if (currentState == LoginState.SIGN_IN_MOBILE_EMAIL_PASSWORD_FROM_MULTIPLE
                            || currentState == LoginState.SIGN_IN_MOBILE_SINGLE_EMAIL_PASSWORD_UNVERIFIED) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_MOBILE);

                    } else if (currentState == LoginState.FACEBOOK_FLOW) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_FACEBOOK);
                    } else if (currentState == LoginState.GOOGLE_FLOW) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_GOOGLE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Sends each route to its own missing-mobile screen after a reset. Going back from
                // that screen therefore cannot reach the password or provider screen.
                case MOBILE_MISSING: {
                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD) {
                        this.reset();
                        states.push(LoginState.SIGN_IN_EMAIL_MOBILE_MISSING);

                    } else if (currentState == LoginState.FACEBOOK_FLOW) {
                        this.reset();
                        states.push(LoginState.FACEBOOK_LOGIN_MOBILE_MISSING);

                    } else if (currentState == LoginState.GOOGLE_FLOW) {
                        this.reset();
                        states.push(LoginState.GOOGLE_LOGIN_MOBILE_MISSING);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // A mobile number that is present but unverified goes straight to the OTP-sending
                // state for its route. The reset leaves only NO_STATE beneath, which
                // EDIT_MOBILE_NUMBER takes into account.
                case MOBILE_UNVERIFIED: {

                    if (currentState == LoginState.SIGN_IN_EMAIL_PASSWORD) {
                        this.reset();
                        states.push(LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP);

                    } else if (currentState == LoginState.FACEBOOK_FLOW) {
                        this.reset();
                        states.push(LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP);

                    } else if (currentState == LoginState.GOOGLE_FLOW) {
                        this.reset();
                        states.push(LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Submitting a number pushes the OTP state above the missing-mobile screen.
                // Keeping that screen underneath lets EDIT_MOBILE_NUMBER return to it with a plain
                // pop.
                case SUBMIT_CLICK_FROM_MOBILE_MISSING_SCREEN: {

                    if (currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING) {
                        states.push(LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP);
                    } else if (currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING) {
                        states.push(LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP);
                    } else if (currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING) {
                        states.push(LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Email, Facebook and Google OTP states end in the matching logged-in state. A
                // mobile signup OTP instead rebuilds the history as [NO_STATE, SIGN_IN,
                // SIGN_UP_MOBILE_OTP_VERIFIED_STATE], so a later popState lands on SIGN_IN and not
                // on the OTP screen.
                case VERIFY_OTP: {

                    if ((currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP)
                            || currentState == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_EMAIL);
                    } else if (currentState == LoginState.SIGN_UP_MOBILE_SEND_OTP) {
                        this.reset();
                        states.push(LoginState.SIGN_IN);
                        states.push(LoginState.SIGN_UP_MOBILE_OTP_VERIFIED_STATE);
                    } else if (currentState == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                            || currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_FACEBOOK);
                    } else if (currentState == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP
                            || currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP_VIA_GOOGLE);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // There are two shapes. An OTP state pushed over a missing-mobile screen is popped
                // to reveal that screen. An OTP state that came from MOBILE_UNVERIFIED has only
                // NO_STATE beneath, so it is replaced by the matching missing-mobile state. For
                // example, [NO_STATE, SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP] becomes
                // [NO_STATE, SIGN_IN_EMAIL_MOBILE_MISSING].
                case EDIT_MOBILE_NUMBER: {

                    if ((currentState == LoginState.SIGN_IN_EMAIL_MOBILE_MISSING_SEND_MOBILE_OTP)
                            || currentState == LoginState.FACEBOOK_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP
                            || currentState == LoginState.GOOGLE_LOGIN_MOBILE_MISSING_UNERIFIED_SEND_MOBILE_OTP) {

                        if (!states.empty()) {
                            states.pop();
                        }
                    } else if (currentState == LoginState.SIGN_IN_EMAIL_MOBILE_PRESENT_SEND_MOBILE_OTP) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.SIGN_IN_EMAIL_MOBILE_MISSING);
                    } else if (currentState == LoginState.FACEBOOK_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.FACEBOOK_LOGIN_MOBILE_MISSING);
                    } else if (currentState == LoginState.GOOGLE_LOGIN_MOBILE_PRESENT_UNERIFIED_SEND_MOBILE_OTP) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.GOOGLE_LOGIN_MOBILE_MISSING);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Facebook login starts only from SIGN_IN. MOBILE_VERIFIED, MOBILE_MISSING and
                // MOBILE_UNVERIFIED later branch on the pushed FACEBOOK_FLOW.
                case CONTINUE_WITH_FACEBOOK: {
                    if (currentState == LoginState.SIGN_IN) {
                        states.push(LoginState.FACEBOOK_FLOW);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }

                // Truecaller login starts from SIGN_IN. The pushed state is what
                // VIA_MOBILE_LOGGED_IN and SIGNUP_WITH_TRUE_CALLER look for.
                case CONTINUE_WITH_TRUE_CALLER: {
                    if (currentState == LoginState.SIGN_IN) {
                        states.push(LoginState.TRUE_CALLLER_FLOW);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }

                // Google login starts from SIGN_IN, mirroring the Facebook case, with GOOGLE_FLOW
                // as the state later cases branch on.
                case CONTINUE_WITH_GOOGLE: {
                    if (currentState == LoginState.SIGN_IN) {
                        states.push(LoginState.GOOGLE_FLOW);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Over FACEBOOK_FLOW the flow state is replaced, so going back from signup returns
                // to SIGN_IN. From an empty history the signup state is pushed, giving [NO_STATE,
                // FACEBOOK_SIGNUP].
                case SIGNUP_WITH_FACEBOOK: {
                    if (currentState == LoginState.FACEBOOK_FLOW) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.FACEBOOK_SIGNUP);
                    } else if (currentState == LoginState.NO_STATE) {
                        states.push(LoginState.FACEBOOK_SIGNUP);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }

                // Truecaller version of the replace-or-push rule: the flow state is swapped for
                // the signup state, or the signup state is pushed onto NO_STATE.
                case SIGNUP_WITH_TRUE_CALLER: {
                    if (currentState == LoginState.TRUE_CALLLER_FLOW) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.TRUE_CALLER_SIGNUP);
                    } else if (currentState == LoginState.NO_STATE) {
                        states.push(LoginState.TRUE_CALLER_SIGNUP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Google version of the same rule: GOOGLE_FLOW is replaced by GOOGLE_SIGNUP, or
                // GOOGLE_SIGNUP is pushed onto an empty history.
                case SIGNUP_WITH_GOOGLE: {
                    if (currentState == LoginState.GOOGLE_FLOW) {
                        if (!states.empty()) {
                            states.pop();
                        }
                        states.push(LoginState.GOOGLE_SIGNUP);
                    } else if (currentState == LoginState.NO_STATE) {
                        states.push(LoginState.GOOGLE_SIGNUP);

                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }

                // Stacks the Facebook signup OTP step above FACEBOOK_SIGNUP, so the signup screen
                // stays beneath.
                case CONTINUE_BUTTON_CLICK_FROM_FACEBOOK_SIGNUP: {
                    if (currentState == LoginState.FACEBOOK_SIGNUP) {
                        states.push(LoginState.FACEBOOK_SIGNUP_SEND_MOBILE_OTP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // The inner emptiness test repeats the outer guard, so only the comparison with
                // GOOGLE_SIGNUP decides whether the OTP step is pushed.
                case CONTINUE_BUTTON_CLICK_FROM_GOOGLE_SIGNUP: {
                    if (!states.empty()) {
                        if (currentState == LoginState.GOOGLE_SIGNUP) {
                            states.push(LoginState.GOOGLE_SIGNUP_SEND_MOBILE_OTP);
                        } else {
                            DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                        }
                    }
                    break;
                }

                // A successful Facebook link during signup clears history and shows
                // congratulations.
                case FACEBOOK_LINKING_SUCCESSFUL: {
                    if (currentState == LoginState.FACEBOOK_SIGNUP) {
                        this.reset();
                        states.push(LoginState.SIGNUP_CONGRATULATIONS);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Besides a Truecaller signup, this also accepts SIGN_UP_EMAIL as the top. Either
                // way the result is [NO_STATE, SIGNUP_CONGRATULATIONS].
                case TRUE_CALLER_LINKING_SUCCESSFUL: {
                    if (currentState == LoginState.TRUE_CALLER_SIGNUP || currentState == LoginState.SIGN_UP_EMAIL) {
                        this.reset();
                        states.push(LoginState.SIGNUP_CONGRATULATIONS);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // A successful Google link during signup clears history and shows congratulations,
                // as the Facebook case does.
                case GOOGLE_LINKING_SUCCESSFUL: {
                    if (currentState == LoginState.GOOGLE_SIGNUP) {
                        this.reset();
                        states.push(LoginState.SIGNUP_CONGRATULATIONS);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }
                // Leaving the congratulations screen gives the general logged-in state, [NO_STATE,
                // USER_LOGGED_IN_APP]. Signup flows that pass through congratulations end here,
                // not in a provider-specific state.
                case CONTINUE_FROM_SIGNUP_CONGRATULATIONS: {
                    if (currentState == LoginState.SIGNUP_CONGRATULATIONS) {
                        this.reset();
                        states.push(LoginState.USER_LOGGED_IN_APP);
                    } else {
                        DebugLog.debugTagged(TAG, "??????????? " + action.getLoginActionName() + " is not applicable at this current state: " + states.peek().getLoginStateName());
                    }
                    break;
                }

                // Any action without its own case leaves the stack unchanged and logs no mismatch;
                // only the before and after printouts appear.
                default: {
                    break;
                }
            }
        }
        DebugLog.debugTagged(TAG, "Current Stack: ");
        this.printStack();
    }

    public void ignoreAction(LoginAction action) {

    }

    /**
     * Removes the top whatever state it is, which is how callers go back one screen. Popping the
     * seeded NO_STATE leaves the stack empty: getCurrentState then reports NO_STATE, but
     * processAction ignores every action until reset.
     */
    public void popState() {
        if (!states.empty()) {
            states.pop();
        }

    }

    /**
     * Lists entries from the bottom up, because a Stack keeps its oldest entry at index 0. Each
     * state name is followed by an arrow, including the last, and an empty stack logs an empty
     * string.
     */
    void printStack() {
        StringBuilder builder = new StringBuilder("");
        for (int i = 0; i < states.size(); i++) {
            builder.append(states.elementAt(i).getLoginStateName() + " -> ");
        }
        DebugLog.debugTagged(TAG, builder.toString());
    }

    /**
     * Clears all history and reseeds NO_STATE, putting the stack back to how getInstance created
     * it. The processAction cases that call it then push one state, leaving exactly two entries.
     */
    public void reset() {
        states.clear();
        states.push(LoginState.NO_STATE);

    }

}
