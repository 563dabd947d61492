/*
 * Carries the payload of a login reply as Gson maps it: each annotated field takes the JSON value
 * under its key, and plain getters and setters expose it. Nested values arrive as a list of
 * MaskedAndIdObject, a MobilePojo and a UserDetails, each parsed by the same mapping. The two
 * Responsible methods keep no state: the getter returns null and the setter ignores its argument.
 */
package com.zalritro.login.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.List;

public class LoginDetails implements Responsible {
    private int SlNo;

    public List<MaskedAndIdObject> getAccounts() {
        return accounts;
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCode() {
        return code;
    }

    public String getEmailId() {
        return emailId;
    }

    /**
     * Returned exactly as received; nothing in this class decodes it.
     */
    public String getEncryptedEmailId() {
        return encryptedEmailId;
    }

    public String getEncryptedMobileNo() {
        return encryptedMobileNo;
    }

    public String getFailureMessage() {
        return failureMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getHttpCode() {
        return httpCode;
    }

    public String getLastName() {
        return lastName;
    }

    public List<String> getMessages() {
        return messages;
    }

    public MobilePojo getMobile() {
        return mobile;
    }

    public String getProfilePicUrl() {
        return profilePicUrl;
    }

    public String getSocialEmailId() {
        return socialEmailId;
    }

    public String getSocialLoginToken() {
        return socialLoginToken;
    }

    public String getStatus2FA() {
        return status2FA;
    }

    /**
     * Reads the same field as getUserDetails, so a value set through setUser or setUserDetails
     * shows up in both getters.
     */
    public UserDetails getUser() {
        return user;
    }

    public String getUserType() {
        return userType;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    /**
     * Primitive boolean, so a reply without the isLinkedAccount key leaves this false, never null.
     */
    public boolean isLinkedAccount() {
        return isLinkedAccount;
    }

    public void setAccounts(List<MaskedAndIdObject> accounts) {
        this.accounts = accounts;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setEncryptedEmailId(String encryptedEmailId) {
        this.encryptedEmailId = encryptedEmailId;
    }

    public void setEncryptedMobileNo(String encryptedMobileNo) {
        this.encryptedMobileNo = encryptedMobileNo;
    }

    public void setFailureMessage(String failureMessage) {
        this.failureMessage = failureMessage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHttpCode(String httpCode) {
        this.httpCode = httpCode;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLinkedAccount(boolean linkedAccount) {
        isLinkedAccount = linkedAccount;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }

    public void setMobile(MobilePojo mobile) {
        this.mobile = mobile;
    }

    public void setProfilePicUrl(String profilePicUrl) {
        this.profilePicUrl = profilePicUrl;
    }

    public void setSocialEmailId(String socialEmailId) {
        this.socialEmailId = socialEmailId;
    }

    public void setSocialLoginToken(String socialLoginToken) {
        this.socialLoginToken = socialLoginToken;
    }

    public void setStatus2FA(String status) {
        this.status2FA = status;
    }

    public void setUser(UserDetails user) {
        this.user = user;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setWelcomeMessage(String welcomeMessage) {
        this.welcomeMessage = welcomeMessage;
    }

    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly;
     * Gson fills it from the accounts key either way.
     */
    @SerializedName("accounts")
    List<MaskedAndIdObject> accounts;

    /**
     * Like every reference field here, this stays null when its key is missing from the reply, so
     * callers should check before use.
     */
    @SerializedName("authToken")
    private String authToken;

    @SerializedName("birthday")
    private String birthday;

    @SerializedName("code")
    private String code;

    @SerializedName("emailId")
    private String emailId;

    @SerializedName("encryptedEmailId")
    private String encryptedEmailId;

    @SerializedName("encryptedMobileNo")
    private String encryptedMobileNo;

    @SerializedName("failureMessage")
    private String failureMessage;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("gender")
    private String gender;

    @SerializedName("httpCode")
    private String httpCode;

    @SerializedName("lastName")
    private String lastName;

    /**
     * The whole list is null, not empty, when the reply has no messages key.
     */
    @SerializedName("messages")
    private List<String> messages;

    @SerializedName("mobile")
    private MobilePojo mobile;

    @SerializedName("profilePicUrl")
    private String profilePicUrl;

    /**
     * The JSON key is userDetails, but the field is named user; setUser, setUserDetails, getUser
     * and getUserDetails all touch this one field.
     */
    @SerializedName("userDetails")
    private UserDetails user;

    @SerializedName("isLinkedAccount")
    private boolean isLinkedAccount;

    @SerializedName("socialEmailId")
    private String socialEmailId;

    @SerializedName("socialLoginToken")
    private String socialLoginToken;

    /**
     * The key 2FAStatus starts with a digit and cannot be a Java identifier, so the annotation
     * maps it onto status2FA.
     */
    @SerializedName("2FAStatus")
    private String status2FA;

    @SerializedName("userType")
    private String userType;

    @SerializedName("welcomeMessage")
    private String welcomeMessage;

    @Override
    public RequestCodes getRequestCode() {
        // Returns null on every call, because the class stores no request code.
        return null;
    }

    /**
     * Does nothing with its argument, so getRequestCode still returns null after this call.
     */
    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }

    /**
     * Does the same as setUser and writes the same field.
     */
    public void setUserDetails(UserDetails user){
        this.user = user;
    }

    public UserDetails getUserDetails(){
        return user;
    }
}
