/*
 * Holds a reply about linking a rail account: an error block, the step and form type of the flow,
 * the user's form fields, and a result flag. All three are nested static classes filled by the
 * same JSON read.
 */
package com.zalritro.mini.appcommon.model;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

public class IRCTCLinkResponseContainer extends ResponseContainer {

    /**
     * Error here names the nested class below, not java.lang.Error, because the nested name
     * shadows it within this class.
     */
    public Error error;

    public FlowData flowData;

    public FormData formData;

    public String isResult;

    /**
     * isError is a String here, so compare its text rather than treating it as a boolean; the
     * messages arrive as an array.
     */
    public static class Error {
        public String des;
        public String isError;
        public String [] validationMsgList;
    }

    /**
     * Flow state as Strings, including isLogin and step.
     */
    public static class FlowData {
        public String action;
        public String formType;
        public String isLogin;
        public String step;
    }

    /**
     * The date of birth is split into separate day, month and year Strings. The id, email and
     * mobile fields come both as plain values and in R-prefixed forms.
     */
    public static class FormData {
        public String cityName;
        public String country;
        public String dOBday;
        public String dOBmonth;
        public String dOByear;
        public String firstName;
        public String lastName;
        public String maritalStatus;
        public String occupation;
        public String pinCode;
        public String resAdd;
        public String securityAnswer;
        public String securityQuestion;
        public String state;
        public String gender;
        public String irctcEmail;
        public String title;
        public String irctcMobileno;
        public String irctcREmailId;
        public String irctcRMobileNo;
        public String irctcRUserId;
        public String irctcUserId;
    }
}
