/*
 * Static entry points for the login backend: each one builds a ServiceRequest naming one endpoint
 * (a .htm method under a path on the login controller URL), sets the class its reply is read into,
 * and runs it on a ServiceThread. Most of them also mark the request secure and attach the stored
 * social-login token when one exists. The caller's listener is wrapped by listenerWrapper, so a
 * completion clears currentServiceThreadReference, which otherwise points at the most recently
 * started thread. No call order is required, but only the latest request is tracked, so starting a
 * second one loses track of the first.
 */
package com.zalritro.toolkit.login.services;

import android.content.Context;
import android.os.Build;

import com.zalritro.appcommons.domains.LoginResponseWithAuthContainer;
import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.domains.ResponseContainer;
import com.zalritro.networking.interfaces.AppInfoServiceCompleteListener;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.services.ServiceRequest;
import com.zalritro.networking.services.ServiceThread;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.login.domains.LoginResponseContainer;
import com.zalritro.toolkit.login.domains.RegisterResponseContainer;
import com.zalritro.toolkit.login.utils.LoginConstants;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * This class is used to perform login service call, and result is returned to calling class through onServiceCompleteListener
 */

public class LoginService {

    /**
     * Holds only the latest request. Each call overwrites it, and the listener wrapper sets it to
     * null when a callback arrives. It is weak, so it does not keep a finished thread alive.
     */
    protected static WeakReference<ServiceThread> currentServiceThreadReference = null;

    /**
     * May return null (before any request, or after a callback) or a reference whose get() is null
     * once the thread has been collected, so callers have to check both.
     */
    public static WeakReference<ServiceThread> getCurrentServiceThreadReference() {
        return currentServiceThreadReference;
    }

    /**
     * Calls login.htm under common/mcommonandroid/ and reads the reply into
     * LoginResponseContainer, passing the caller's request code along.
     */
    public static void loginService(Request request, RequestCodes requestCode, Context context, OnServiceCompleteListener onServiceCompleteListener, boolean isDialogRequired) {

        ServiceRequest serviceRequest = new ServiceRequest(true, request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("login.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setResponsibleClass(LoginResponseContainer.class);
        serviceRequest.setRequestCode(requestCode);

        serviceRequest.setSecureConnectionRequest(true);

        String verificationToken = AppCommonsSharedPreference.getSocialLoginToken(context);
        // Only a non-null, non-empty stored token is sent; a null or "" token leaves the request
        // without one.
        if (verificationToken != null && !verificationToken.isEmpty()) {
            serviceRequest.setSsoToken(verificationToken);
        }
        // The listener is wrapped so that the reference stored below is cleared on completion.
        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), true, "Please wait while we log you in");
        serviceThread.executeServiceThread(serviceRequest);
        // Stored after the thread starts, overwriting any earlier reference.
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    /**
     * Set up like loginService, but calls getUserProfileWithAuthMode.htm and starts the thread
     * itself instead of using executeServiceThread.
     */
    public static void loginServiceWithAuthMode(Request request, RequestCodes requestCode, Context context, OnServiceCompleteListener onServiceCompleteListener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("getUserProfileWithAuthMode.htm");
        serviceRequest.setPath("common/mdomhoteltabandroid/");
        // Read into LoginResponseWithAuthContainer rather than the LoginResponseContainer that
        // loginService uses.
        serviceRequest.setResponsibleClass(LoginResponseWithAuthContainer.class);
        serviceRequest.setRequestCode(requestCode);

        serviceRequest.setSecureConnectionRequest(true);

        String verificationToken = AppCommonsSharedPreference.getSocialLoginToken(context);
        if (verificationToken != null && !verificationToken.isEmpty()) {
            serviceRequest.setSsoToken(verificationToken);
        }
        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), false);
        // executeOnExecutor is only called from Honeycomb (API 11) up; earlier versions fall back
        // to execute().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs on its own single-thread executor instead of the shared default one

            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    // NORM_PRIORITY is 5, so the worker runs at priority 4, just below normal.
                    thread.setPriority(Thread.NORM_PRIORITY - 1);
                    return thread;
                }
            };
            // One core and one maximum thread, a 60-second keep-alive and an unbounded queue; a
            // new executor is made for each call, so this request never waits behind another one.
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, workQueue, threadFactory);
            serviceThread.executeOnExecutor(executor, serviceRequest);
            // shutdown() still lets the task already submitted run; it only refuses new tasks, and
            // the thread ends once this one finishes.
            executor.shutdown();

        } else {
            serviceThread.execute(serviceRequest);
        }
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    public static void registerService(Request request, Context context, OnServiceCompleteListener onServiceCompleteListener) {
        // Unlike the other calls, this one sets no request code, secure flag or social token.
        ServiceRequest serviceRequest = new ServiceRequest(request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("register.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setResponsibleClass(RegisterResponseContainer.class);
        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), true, "Please wait");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    /**
     * Calls forgotPassword.htm with the same secure and token handling as loginService, but
     * without a request code.
     */
    public static void forgotPasswordService(Request request, Context context, OnServiceCompleteListener onServiceCompleteListener) {
        ServiceRequest serviceRequest = new ServiceRequest(request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("forgotPassword.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        // Read into the base ResponseContainer, with no typed payload.
        serviceRequest.setResponsibleClass(ResponseContainer.class);

        serviceRequest.setSecureConnectionRequest(true);

        String verificationToken = AppCommonsSharedPreference.getSocialLoginToken(context);
        if (verificationToken != null && !verificationToken.isEmpty()) {
            serviceRequest.setSsoToken(verificationToken);
        }

        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), true, "Please wait");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    /**
     * Calls logout.htm with the same secure and token handling, reading the reply into the base
     * ResponseContainer.
     */
    public static void logoutService(Request request, Context context, OnServiceCompleteListener onServiceCompleteListener) {
        ServiceRequest serviceRequest = new ServiceRequest(request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("logout.htm");
        serviceRequest.setPath("common/mcommonandroid/");
        serviceRequest.setResponsibleClass(ResponseContainer.class);
        serviceRequest.setSecureConnectionRequest(true);

        String verificationToken = AppCommonsSharedPreference.getSocialLoginToken(context);
        if (verificationToken != null && !verificationToken.isEmpty()) {
            serviceRequest.setSsoToken(verificationToken);
        }

        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), false, "Please wait");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    /**
     * Calls unlinkedSocialLogin.htm and reads the reply into LoginResponseContainer, like
     * loginService, with the caller's request code.
     */
    public static void facebookLinkService(Request request, RequestCodes requestCode, Context context, OnServiceCompleteListener onServiceCompleteListener) {

        ServiceRequest serviceRequest = new ServiceRequest(true, request, context);
        serviceRequest.setUrl(LoginConstants.getLoginControllerUrl());
        serviceRequest.setMethod("unlinkedSocialLogin.htm");
        // Uses the mdomandroid path, where the other calls use mcommonandroid or
        // mdomhoteltabandroid.
        serviceRequest.setPath("common/mdomandroid/");
        serviceRequest.setResponsibleClass(LoginResponseContainer.class);
        serviceRequest.setRequestCode(requestCode);

        serviceRequest.setSecureConnectionRequest(true);

        String verificationToken = AppCommonsSharedPreference.getSocialLoginToken(context);
        if (verificationToken != null && !verificationToken.isEmpty()) {
            serviceRequest.setSsoToken(verificationToken);
        }
        // Started the same way as loginServiceWithAuthMode, on a fresh single-thread executor
        // where the platform supports it.
        ServiceThread serviceThread = new ServiceThread(context, listenerWrapper(onServiceCompleteListener), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Runs on its own single-thread executor instead of the shared default one

            BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
            ThreadFactory threadFactory = new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setPriority(Thread.NORM_PRIORITY - 1);
                    return thread;
                }
            };
            ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60, TimeUnit.SECONDS, workQueue, threadFactory);
            serviceThread.executeOnExecutor(executor, serviceRequest);
            executor.shutdown();

        } else {
            serviceThread.execute(serviceRequest);
        }
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }

    /**
     * This is a wrapper over any OnServiceCompleteListener such that whenever callback of onServiceCompleteListener is called, then it also sets currentServiceThreadReference to null
     */
    static protected OnServiceCompleteListener listenerWrapper(final OnServiceCompleteListener onServiceCompleteListener) {

        // The reference is cleared first and the delegate runs afterwards. If the delegate starts
        // a new request, that new reference stays set.
        return new OnServiceCompleteListener() {
            @Override
            public void onSuccess(ResponseContainer reponseContainer) {
                currentServiceThreadReference = null;
                // The delegate is called without a check, so onServiceCompleteListener must be
                // non-null when the callback fires.
                onServiceCompleteListener.onSuccess(reponseContainer);
            }
            @Override
            public void onError(ResponseContainer reponseContainer, RequestCodes reuestCode) {
                currentServiceThreadReference = null;
                onServiceCompleteListener.onError(reponseContainer, reuestCode);
            }
        };
    }




    /**
     * For app-info callbacks, the reference is nulled only after the delegate returns.
     */
    static protected AppInfoServiceCompleteListener listenerWrapper(final AppInfoServiceCompleteListener appInfoServiceCompleteListener) {
        // Which overload is used depends on the static type of the argument passed in.
        return new AppInfoServiceCompleteListener() {

            @Override
            public void onAppInfoServiceCompleted(ResponseContainer response) {
                appInfoServiceCompleteListener.onAppInfoServiceCompleted(response);
                // Runs after the delegate, so any request the delegate has just started is no
                // longer tracked either.
                currentServiceThreadReference = null;
            }
        };
    }

}
