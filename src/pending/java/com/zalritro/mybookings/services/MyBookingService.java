/*
 * Static calls that send my-bookings requests on a ServiceThread. Each call builds a
 * ServiceRequest from a method name, a path, an optional SSO token, the class the reply is parsed
 * into and the request code. The path depends on whether the current context is a tablet, and the
 * token is read from shared preferences. Each call then runs the request on a new ServiceThread
 * and records that thread in the inherited weak reference currentServiceThreadReference. The two
 * activities calls cancel the recorded thread first, so they replace whatever request any of these
 * methods started last. viewBookingDetails and getAllTripsList pass their listener through the
 * inherited listenerWrapper.
 */
package com.zalritro.mybookings.services;

import android.content.Context;

import com.zalritro.appcommons.utils.AppCommonsSharedPreference;
import com.zalritro.mybookings.domains.SMSEmailResponseContainer;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.interfaces.OnServiceCompleteListener;
import com.zalritro.networking.services.ServiceRequest;
import com.zalritro.networking.services.ServiceThread;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.activity.CurrentContextProvider;
import com.zalritro.toolkit.domains.AllTripsListResponseContainer;
import com.zalritro.toolkit.domains.CheckBookingResponseContainer;
import com.zalritro.toolkit.services.YatraService;
import com.zalritro.toolkit.utils.CommonUtils;

import java.lang.ref.WeakReference;

public class MyBookingService extends YatraService {

    /**
     * Posts to smsEmailTicket.htm and parses the reply into SMSEmailResponseContainer; unlike the
     * activities calls, it starts without cancelling the recorded thread.
     */
    public static void sendSMSEmailTicket(Request request, RequestCodes requestCode, Context ctx, OnServiceCompleteListener listener)
    {
          ServiceRequest serviceRequest = new ServiceRequest(true, request, ctx);
          serviceRequest.setMethod("smsEmailTicket.htm");
          // The tablet check uses CurrentContextProvider's context, not ctx, so the path follows
          // the current screen even when ctx differs.
          if (CommonUtils.isTablet(CurrentContextProvider.getCurrentContext())) {
              serviceRequest.setPath("mybookings/mbtabandroid/");
          } else {
              serviceRequest.setPath("mybookings/mbandroid/");
          }
           // The token is attached only when it is non-null and non-empty; otherwise the request
           // goes out without one.
           String ssoToken=AppCommonsSharedPreference.getSocialLoginToken(ctx);
           if(ssoToken!=null && !ssoToken.isEmpty()) {
               serviceRequest.setSsoToken(ssoToken);
           }
          serviceRequest.setResponsibleClass(SMSEmailResponseContainer.class);
          serviceRequest.setRequestCode(requestCode);
          // Same timeout value as the two activities calls; viewBookingDetails sets none and keeps
          // the ServiceRequest default.
          serviceRequest.setConnectionTimeout(300000);
          ServiceThread serviceThread = new ServiceThread(ctx, listener, true, "Sending email");
          serviceThread.executeServiceThread(serviceRequest);
          // Only a weak reference is kept, so a later cancel reaches this thread only while
          // something else still holds it.
          currentServiceThreadReference = new WeakReference<>(serviceThread);
    }



    /**
     * The caller picks the reply class and dialog title; activitiesCancelActions sets the same
     * fields from the same arguments, only in a different order.
     */
    public static void activitiesHeaderActions(Request request, RequestCodes requestCode, String dialugTitle, Context ctx, OnServiceCompleteListener listener, Class responsibleClass) {
        ServiceRequest serviceRequest = new ServiceRequest(true, request, ctx);

        serviceRequest.setMethod("activitiesSmsEmailTicket.htm");

        //sso token
        String ssoToken=AppCommonsSharedPreference.getSocialLoginToken(ctx);
        if(ssoToken!=null && !ssoToken.isEmpty()){
            serviceRequest.setSsoToken(ssoToken);
        }

        if (CommonUtils.isTablet(CurrentContextProvider.getCurrentContext())) {
            serviceRequest.setPath("mybookings/mbtabandroid/");
        } else {
            serviceRequest.setPath("mybookings/mbandroid/");
        }
        serviceRequest.setResponsibleClass(responsibleClass);
        serviceRequest.setRequestCode(requestCode);
        serviceRequest.setConnectionTimeout(300000);
        // Cancels the last recorded thread if it is still reachable, before the new request
        // starts.
        if (currentServiceThreadReference != null && currentServiceThreadReference.get() != null) {
            currentServiceThreadReference.get().cancel(true);
        }
        ServiceThread serviceThread = new ServiceThread(ctx, listener, true, dialugTitle);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);

    }

    public static void activitiesCancelActions(Request request, RequestCodes requestCode, String dialugTitle, Context ctx, OnServiceCompleteListener listener, Class responsibleClass) {
        ServiceRequest serviceRequest = new ServiceRequest(true, request, ctx);

        serviceRequest.setMethod("activitiesSmsEmailTicket.htm");


        if (CommonUtils.isTablet(CurrentContextProvider.getCurrentContext())) {
            serviceRequest.setPath("mybookings/mbtabandroid/");
        } else {
            serviceRequest.setPath("mybookings/mbandroid/");
        }

        //sso token
        String ssoToken= AppCommonsSharedPreference.getSocialLoginToken(ctx);
        if(ssoToken!=null && !ssoToken.isEmpty()){
            serviceRequest.setSsoToken(ssoToken);
        }
        serviceRequest.setResponsibleClass(responsibleClass);
        serviceRequest.setRequestCode(requestCode);
        serviceRequest.setConnectionTimeout(300000);
        if (currentServiceThreadReference != null && currentServiceThreadReference.get() != null) {
            currentServiceThreadReference.get().cancel(true);
        }
        ServiceThread serviceThread = new ServiceThread(ctx, listener, true, dialugTitle);
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);

    }


    /**
     * Uses the V5 paths and parses the reply into CheckBookingResponseContainer, always with the
     * "Fetching trip details" dialog flag set to true.
     */
    public static void viewBookingDetails(Request request, RequestCodes requestCode, Context ctx, OnServiceCompleteListener listener)
    {
        ServiceRequest serviceRequest = new ServiceRequest(true, request, ctx);
        serviceRequest.setMethod("viewBookingDetails.htm");

        if (CommonUtils.isTablet(CurrentContextProvider.getCurrentContext())) {
            serviceRequest.setPath("mybookings/mbtabandroid/V5/");
        } else {
            serviceRequest.setPath("mybookings/mbandroid/V5/");
        }

        String ssoToken= AppCommonsSharedPreference.getSocialLoginToken(ctx);
        if(ssoToken!=null && !ssoToken.isEmpty()) {
            serviceRequest.setSsoToken(ssoToken);
        }
        serviceRequest.setResponsibleClass(CheckBookingResponseContainer.class);
        serviceRequest.setRequestCode(requestCode);
        ServiceThread serviceThread = new ServiceThread(ctx, listenerWrapper(listener), true, "Fetching trip details");
        serviceThread.executeServiceThread(serviceRequest);
        currentServiceThreadReference = new WeakReference<>(serviceThread);
    }


    /**
     * isDialog fills the ServiceThread flag that the other calls fix to true; the timeout of
     * 400000 is above the 300000 used by the ticket calls.
     */
    public  static  void getAllTripsList(Request request, RequestCodes requestCode, Context ctx, OnServiceCompleteListener listener,boolean isDialog)
    {
         ServiceRequest serviceRequest = new ServiceRequest(true, request, ctx);

          serviceRequest.setMethod("viewAllBooking.htm");

          if (CommonUtils.isTablet(CurrentContextProvider.getCurrentContext())) {
              serviceRequest.setPath("mybookings/mbtabandroid/V5/");
          } else {
              serviceRequest.setPath("mybookings/mbandroid/V5/");
          }

          String ssoToken= AppCommonsSharedPreference.getSocialLoginToken(ctx);
          if(ssoToken!=null && !ssoToken.isEmpty()) {
             serviceRequest.setSsoToken(ssoToken);
          }

          serviceRequest.setResponsibleClass(AllTripsListResponseContainer.class);
          serviceRequest.setConnectionTimeout(400000);
          serviceRequest.setRequestCode(requestCode);
          ServiceThread serviceThread = new ServiceThread(ctx, listenerWrapper(listener), isDialog, "Fetching your trips");
          serviceThread.executeServiceThread(serviceRequest);
          currentServiceThreadReference = new WeakReference<>(serviceThread);
     }
  }
