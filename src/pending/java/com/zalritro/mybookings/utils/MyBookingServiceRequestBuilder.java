/*
 * Static factories that build POST Requests for my-bookings calls, each filling a HashMap of
 * string parameters. The login builders send the auth provider with either credentials or a token.
 * The other builders send booking references and fixed product, company or booking-type values.
 * Three builders add ssoToken only when CommonUtils.isNullOrEmpty is false, and two always put it.
 */
package com.zalritro.mybookings.utils;

import com.zalritro.appcommons.utils.AuthProviderType;
import com.zalritro.networking.domains.Request;
import com.zalritro.networking.utils.RequestMethod;
import com.zalritro.toolkit.utils.CommonUtils;
import com.zalritro.toolkit.utils.RequestBuilder;

import java.util.HashMap;

public class MyBookingServiceRequestBuilder extends RequestBuilder {

  /**
   * authProviderType must be non-null, because its value is read directly.
   */
  public static Request buildMyBookingMemberLoginRequest(String username,String password,AuthProviderType authProviderType)
  {
      Request request=new Request();
      HashMap<String,String> requestParams=new HashMap<>();
      requestParams.put("authProvider",authProviderType.getAuthProviderTypeValue());
      requestParams.put("email",username);
      requestParams.put("password",password);

      request.setRequestParams(requestParams);
      request.setRequestMethod(RequestMethod.POST);


      return request;
  }

    public static Request buildMyBookingSocialLoginRequest(AuthProviderType authProviderType,String authToken)
    {
        Request request=new Request();

        HashMap<String,String> requestParams=new HashMap<>();
        requestParams.put("authProvider",authProviderType.getAuthProviderTypeValue());
        requestParams.put("authToken",authToken);

        request.setRequestParams(requestParams);
        request.setRequestMethod(RequestMethod.POST);

        return request;
    }

    public static Request buildSendSMSEmailRequest(String productType,String bookingType,String bookingId,String companyId,String reservationId,String ssoToken)
      {
          Request request=new Request();

          HashMap<String,String> requestParams=new HashMap<>();

          requestParams.put("productType",productType);
          if(!CommonUtils.isNullOrEmpty(ssoToken)) {
              requestParams.put("ssoToken", ssoToken);
          }
          // The bookingId argument is sent under the key emailId.
          requestParams.put("emailId",bookingId);
          requestParams.put("companyId",companyId);
          requestParams.put("bookingType",bookingType);
          requestParams.put("referenceNo",reservationId);

          request.setRequestParams(requestParams);
          request.setRequestMethod(RequestMethod.POST);

          return request;
      }

     /**
      * Two-argument overload: bookingId goes out as emailId and reservationId as referenceNo, with
      * no token.
      */
     public static Request buildViewBookingDetailsRequest(String bookingId,String reservationId)
     {
         Request request=new Request();
         HashMap<String,String> requestParams=new HashMap<>();
         requestParams.put("emailId",bookingId);
         requestParams.put("referenceNo",reservationId);

         request.setRequestParams(requestParams);
         request.setRequestMethod(RequestMethod.POST);

         return request;
     }

    /**
     * Five-argument overload: puts ssoToken without a check and sends bookingType under the key
     * tripType.
     */
    public static Request buildViewBookingDetailsRequest(String ssoToken, String companyId, String reservationId, String productType, String bookingType)
    {
        Request request=new Request();
        HashMap<String,String> requestParams=new HashMap<>();
        requestParams.put("ssoToken",ssoToken);
        requestParams.put("companyId",companyId);
        requestParams.put("referenceNo",reservationId);
        requestParams.put("productType",productType);
        requestParams.put("tripType",bookingType);

        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);

        return request;
    }

     /**
      * Sends only the token, unchecked, as its single parameter.
      */
     public static Request BuildAllTripsListRequest(String ssoToken)
     {
         Request request=new Request();
         HashMap<String,String> requestParams=new HashMap<>();
         requestParams.put("ssoToken",ssoToken);
         request.setRequestMethod(RequestMethod.POST);

         request.setRequestParams(requestParams);

         return request;
     }

    /**
     * One bookingId is sent as referenceNo, superPnr and bookingId; product "activities", company
     * "YT", type "DOM" and communication "refund" are fixed.
     */
    public  static Request buildCancelRefundRequest(String emailId,String bookingId,String ssoToken)
    {
        Request request=new Request();
        HashMap<String,String> requestParams=new HashMap<>();

        requestParams.put("productType","activities");
        if(!CommonUtils.isNullOrEmpty(ssoToken)) {
            requestParams.put("ssoToken", ssoToken);
        }
        requestParams.put("emailId",emailId);
        requestParams.put("companyId","YT");
        requestParams.put("bookingType","DOM");
        requestParams.put("referenceNo",bookingId);
        requestParams.put("superPnr",bookingId);
        requestParams.put("bookingId",bookingId);
        requestParams.put("communicationType","refund");


        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);

        return  request;
    }

    /**
     * refundToWallet goes out as the string "true" or "false" from String.valueOf; the reason is
     * put as given, without a check.
     */
    public  static  Request buildCancelActivityRequest(String emailId,String superPNR,String ssoToken,String reason,boolean isUserRegWallet)
    {
        Request request=new Request();
        HashMap<String,String> requestParams=new HashMap<>();
        requestParams.put("superPnr",superPNR);
        requestParams.put("emailId",emailId);
        if(!CommonUtils.isNullOrEmpty(ssoToken)) {
            requestParams.put("ssoToken", ssoToken);
        }
        requestParams.put("reasonForCancellation",reason);
        requestParams.put("productType", "activities");
        requestParams.put("communicationType","cancellation");
        requestParams.put("bookingType","DOM");
        requestParams.put("companyId","YT");
        requestParams.put("refundToWallet",String.valueOf(isUserRegWallet));

        request.setRequestMethod(RequestMethod.POST);
        request.setRequestParams(requestParams);

        return request;
    }
}
