/*
 * Builds the form-parameter Request objects for the user profile, card, traveller and login
 * network calls. Each static method fills a new HashMap with string fields, attaches it to a new
 * Request and marks it POST. Nothing is validated, and because HashMap accepts null values, a null
 * field is stored as a null entry rather than left out. The methods share no state, so they can be
 * called in any order.
 */
package com.zalritro.appcommons.userprofile.network;

import android.content.Context;

import com.zalritro.appcommons.userprofile.model.ProfileDetails;
import com.zalritro.appcommons.utils.CommonUtils;
import com.zalritro.commonnetworking.commons.domains.Request;
import com.zalritro.commonnetworking.commons.enums.RequestMethod;
import com.zalritro.login.domains.PaxDetails;
import com.zalritro.login.utils.SharedPreferenceForLogin;
import com.zalritro.wearappcommon.domain.UserProfileViewModel;

import java.util.HashMap;

public class UserProfileRequestBuilder {

    /**
     * Maps a ProfileDetails card onto the payment form fields. isCardInternational is the text
     * form of isBillingAddressRequired: true gives "true" and also adds the seven billing fields
     * below, while false gives "false" and sends no billing fields. The holder name is sent twice,
     * under cardholder_name and cname.
     */
    public static Request buildCardPaymentRequest(ProfileDetails cardDetails, Context context) {
        Request cardPaySwiftreq = new Request();

        HashMap<String, String> formParameters = new HashMap<String, String>();
        formParameters.put("ctype", cardDetails.getCardType());
        formParameters.put("cbrand", cardDetails.getCardBrand());
        formParameters.put("isCardInternational", cardDetails.isBillingAddressRequired() + "");
        formParameters.put("merchant", cardDetails.getMerchant());
        formParameters.put("product", cardDetails.getProduct());
        formParameters.put("cardholder_name", cardDetails.getCardHolderName());
        formParameters.put("cno", cardDetails.getCardNumber());
        formParameters.put("cexpm", cardDetails.getExpiryMonth());
        formParameters.put("cexpy", cardDetails.getExpiryYear());
        formParameters.put("cname", cardDetails.getCardHolderName());
        // guest users have no SSO token to send
        if(!SharedPreferenceForLogin.isCurrentUserGuest(context)) {
            // Guest status and the token are read when the Request is built, not when it is sent.
            formParameters.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));
        }

        if (cardDetails.isBillingAddressRequired()) {
            formParameters.put("ba1", cardDetails.getBillingAddress());
            formParameters.put("bacy", cardDetails.getBillingCity());
            formParameters.put("bapi", cardDetails.getBillingPin());
            formParameters.put("bast", cardDetails.getBillingState());
            formParameters.put("bacu", cardDetails.getBillingCountry());
            formParameters.put("baisd", cardDetails.getBillingIsd());
            formParameters.put("bamob", cardDetails.getBillingMobile());
        }

        cardPaySwiftreq.setRequestParams(formParameters);
        cardPaySwiftreq.setRequestMethod(RequestMethod.POST);
        return cardPaySwiftreq;
    }

    /**
     * Uses the indexed prefix paxDetailsWO[0]., so the traveller goes as the first element of a
     * list, whereas buildUpdatePaxRequest uses the unindexed prefix paxDetailsWO.
     */
    public static Request buildPaxDetailsRequest(String ssoToken, PaxDetails paxDetail) {
        Request request = new Request();
        HashMap<String, String> params = new HashMap<>();
        params.put("paxDetailsWO[0].title", paxDetail.getTitle());
        params.put("paxDetailsWO[0].firstName", paxDetail.getFirstName());
        params.put("paxDetailsWO[0].lastName", paxDetail.getLastName());
        params.put("ssoToken", ssoToken);
        request.setRequestParams(params);
        request.setRequestMethod(RequestMethod.POST);
        return request;
    }

    /**
     * Reads the token from SharedPreferenceForLogin through the context instead of taking it as an
     * argument like the card and traveller builders do; both passwords go as ordinary form fields.
     */
    public static Request buildChangePasswordRequest(Context context, String oldPassword, String newPassword, String emailId) {
        Request changePasswordReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("emailId", emailId);
        formParameters.put("oldPass", oldPassword);
        formParameters.put("newPass", newPassword);
        formParameters.put("ssoToken", SharedPreferenceForLogin.getSSOToken(context));

        changePasswordReq.setRequestParams(formParameters);
        changePasswordReq.setRequestMethod(RequestMethod.POST);
        return changePasswordReq;
    }


    /**
     * Merchant and product are fixed literals, the same as in buildGetCardsRequest; the cardNumber
     * argument is sent under the cardid key.
     */
    public static Request buildDeleteCardRequest(String ssoToken, String cardNumber) {
        Request deleteCardReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("merchant", "yatra");
        formParameters.put("product", "mybookings");
        formParameters.put("cardid", cardNumber);
        formParameters.put("ssoToken", ssoToken);

        deleteCardReq.setRequestParams(formParameters);
        deleteCardReq.setRequestMethod(RequestMethod.POST);
        return deleteCardReq;
    }

    public static Request buildDeletePaxRequest(String paxId, String ssoToken) {
        Request deletePaxReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("paxId", paxId);
        formParameters.put("ssoToken", ssoToken);

        deletePaxReq.setRequestParams(formParameters);
        deletePaxReq.setRequestMethod(RequestMethod.POST);
        return deletePaxReq;
    }

    public static Request buildGetCardsRequest(String ssoToken) {
        Request getCardsReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("product", "mybookings");
        formParameters.put("merchant", "yatra");
        formParameters.put("ssoToken", ssoToken);

        getCardsReq.setRequestParams(formParameters);
        getCardsReq.setRequestMethod(RequestMethod.POST);
        return getCardsReq;
    }

    public static Request buildSsoRequest(String ssoToken) {
        Request getAllPaxReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("ssoToken", ssoToken);

        getAllPaxReq.setRequestParams(formParameters);
        getAllPaxReq.setRequestMethod(RequestMethod.POST);
        return getAllPaxReq;
    }

    /**
     * Sends the token under tokenId, the same key buildUpdateProfileRequest uses, rather than
     * under ssoToken.
     */
    public static Request buildTokenRequest(String tokenId) {
        Request getProfileReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("tokenId", tokenId);

        getProfileReq.setRequestParams(formParameters);
        getProfileReq.setRequestMethod(RequestMethod.POST);
        return getProfileReq;
    }

    /**
     * Concatenating the id with "" turns it into text, so id 42 becomes "42"; a boxed null id
     * would become the text "null".
     */
    public static Request buildUpdatePaxRequest(String ssoToken, PaxDetails paxDetail) {
        Request updatePaxReq = new Request();
        HashMap<String, String> formParameters = null;

        formParameters = new HashMap<String, String>();
        formParameters.put("paxDetailsWO.id", paxDetail.getPaxId() + "");
        formParameters.put("paxDetailsWO.title", paxDetail.getTitle());
        formParameters.put("paxDetailsWO.firstName", paxDetail.getFirstName());
        formParameters.put("paxDetailsWO.lastName", paxDetail.getLastName());
        formParameters.put("ssoToken", ssoToken);

        updatePaxReq.setRequestParams(formParameters);
        updatePaxReq.setRequestMethod(RequestMethod.POST);
        return updatePaxReq;
    }

    /**
     * getPersonName() must not return null, since all four name fields are read from it and a null
     * would throw NullPointerException before the Request is built.
     */
    public static Request buildUpdateProfileRequest(String tokenId, UserProfileViewModel profileDetailRequest) {
        Request updateProfileReq = new Request();
        HashMap<String, String> formParameters = null;
        formParameters = new HashMap<String, String>();
        formParameters.put("tokenId", tokenId);
        formParameters.put("personName.honorific", profileDetailRequest.getPersonName().getHonorific());
        formParameters.put("personName.firstName", profileDetailRequest.getPersonName().getFirstName());
        formParameters.put("personName.middleName", profileDetailRequest.getPersonName().getMiddleName());
        formParameters.put("personName.lastName", profileDetailRequest.getPersonName().getLastName());
        // The additional property is sent only when a client id is present: key takes the client
        // id, value the device id and id the login token, all at index 0. A null or empty client
        // id leaves out all three fields.
        if (!CommonUtils.isNullOrEmpty(profileDetailRequest.getClientId())) {
            formParameters.put("additionalProperties[0].id", profileDetailRequest.getLoginToken());
            formParameters.put("additionalProperties[0].value", profileDetailRequest.getDeviceId());
            formParameters.put("additionalProperties[0].key", profileDetailRequest.getClientId());
        }



        updateProfileReq.setRequestParams(formParameters);
        updateProfileReq.setRequestMethod(RequestMethod.POST);
        return updateProfileReq;
    }


    /**
     * Puts the email argument under the link_rewrite key.
     */
    public static Request buildLinkRewriteRequest(String email)
    {
        Request updateProfileReq = new Request();
        HashMap<String, String> formParameters = null;
        formParameters = new HashMap<String, String>();
        formParameters.put("link_rewrite", email);

        updateProfileReq.setRequestParams(formParameters);
        updateProfileReq.setRequestMethod(RequestMethod.POST);
        return updateProfileReq;
    }

    /**
     * Sends the email as a generic key/value pair, with the key fixed to "email", rather than
     * under its own field name.
     */
    public static Request buildEmailRequest(String email)
    {
        Request updateProfileReq = new Request();
        HashMap<String, String> formParameters = null;
        formParameters = new HashMap<String, String>();
        formParameters.put("key", "email");
        formParameters.put("value", email);

        updateProfileReq.setRequestParams(formParameters);
        updateProfileReq.setRequestMethod(RequestMethod.POST);
        return updateProfileReq;
    }

    public static Request buildUidRequest(String uid)
    {
        Request getTokenReq = new Request();
        HashMap<String,String> formParameters = new HashMap<>();
        formParameters.put("uid",uid);
        getTokenReq.setRequestParams(formParameters);
        getTokenReq.setRequestMethod(RequestMethod.POST);
        return getTokenReq;
    }

    /**
     * A non-null socialLoginToken entry is what makes UserProfileApiCalls.updateMobile choose
     * updateMobileUsingSocialToken.htm; the SSO token is sent alongside it.
     */
    public static Request buildSocialLoginRequest(String socialLoginToken, String ssoToken) {
        Request socialLoginReq = new Request();
        HashMap<String,String> formParameters = new HashMap<>();
        formParameters.put("ssoToken",ssoToken);
        formParameters.put("socialLoginToken",socialLoginToken);
        socialLoginReq.setRequestParams(formParameters);
        socialLoginReq.setRequestMethod(RequestMethod.POST);
        return socialLoginReq;
    }
}
