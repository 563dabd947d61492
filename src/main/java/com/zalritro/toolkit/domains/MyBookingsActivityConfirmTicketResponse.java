/*
 * Models the confirmation response of an activity booking as a tree of plain objects that Gson
 * fills from JSON. Nested classes cover the activity, the lead passenger, passenger counts, refund
 * amounts, refund and payment transactions, and the pickup address. Fields without @SerializedName
 * map to JSON keys spelled exactly like the field. The class and each of its seven nested classes
 * implement Serializable, so the object can be handed on as a Serializable. The Responsible
 * methods keep no request code.
 */
package com.zalritro.toolkit.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

import java.io.Serializable;
import java.util.List;

public class MyBookingsActivityConfirmTicketResponse implements Responsible ,Serializable{
    private String bookingId;
    private String bookedOn;
    private String supplierConfirmationNumber;
    private ActivityDetails activityDetails;
    private LeadPaxInfo leadPaxInfo;
    /**
     * Filled from the JSON key paxCriteria. Each entry pairs a passenger type with a count, for
     * example an adult type with a count of 2.
     */
    @SerializedName("paxCriteria")
    private List<PaxCriteria> paxCriteriaList;
    /**
     * Filled from the JSON object refundFmtAmounts, whose keys contain spaces; see
     * RefundFmtAmounts for how they are matched.
     */
    @SerializedName("refundFmtAmounts")
    private RefundFmtAmounts refundFmtAmounts;
    /**
     * Carries no annotation, so the JSON key must be spelled refundTxnWSO exactly, with the same
     * capitals.
     */
    private List<RefundTxnWSO> refundTxnWSO;
    @SerializedName("paymentTransactions")
    private List<PaymentTransactions> paymentTransactionsList;
    /**
     * This primitive has no initializer, so it stays 0 when the JSON lacks the key. The same holds
     * for isRefundable, which stays false.
     */
    private int ecashEarn;
    private String tripType;
    private boolean isRefundable;
    private String specialRequest;
    private PickupAddress pickupAddress;
    /**
     * The key is fareBreakUp with a capital U. A JSON key spelled fareBreakup would not be mapped
     * here, and the list would stay null.
     */
    @SerializedName("fareBreakUp")
    private List<FareBreakup> fareBreakupList;
    @SerializedName("status")
    private String status;

    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBookingId() {
        return bookingId;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }

    public String getSupplierConfirmationNumber() {
        return supplierConfirmationNumber;
    }

    public void setSupplierConfirmationNumber(String supplierConfirmationNumber) {
        this.supplierConfirmationNumber = supplierConfirmationNumber;
    }

    public ActivityDetails getActivityDetails() {
        return activityDetails;
    }

    public void setActivityDetails(ActivityDetails activityDetails) {
        this.activityDetails = activityDetails;
    }

    public LeadPaxInfo getLeadPaxInfo() {
        return leadPaxInfo;
    }

    public void setLeadPaxInfo(LeadPaxInfo leadPaxInfo) {
        this.leadPaxInfo = leadPaxInfo;
    }

    public List<PaxCriteria> getPaxCriteriaList() {
        return paxCriteriaList;
    }

    public void setPaxCriteriaList(List<PaxCriteria> paxCriteriaList) {
        this.paxCriteriaList = paxCriteriaList;
    }

    /**
     * Always returns null, and setRequestCode discards its argument. A caller using the
     * Responsible interface therefore gets no request code from this object, whatever was set.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCodes) {

    }

    public RefundFmtAmounts getRefundFmtAmounts() {
        return refundFmtAmounts;
    }

    public void setRefundFmtAmounts(RefundFmtAmounts refundFmtAmounts) {
        this.refundFmtAmounts = refundFmtAmounts;
    }

    public List<RefundTxnWSO> getRefundTxnWSO() {
        return refundTxnWSO;
    }

    public void setRefundTxnWSO(List<RefundTxnWSO> refundTxnWSO) {
        this.refundTxnWSO = refundTxnWSO;
    }

    /**
     * Has getters only. Address and name receive values only through deserialization and cannot be
     * changed afterwards from outside.
     */
    public class PickupAddress implements Serializable{

        public String getAddress() {
            return address;
        }


        public String getName() {
            return name;
        }

        private String address;
        private String name;
    }

    /**
     * One row of passenger counts. The count is an int that stays 0 if the key is absent.
     */
    public class PaxCriteria implements Serializable{
        private String paxType;
        private int count;

        public String getPaxType() {
            return paxType;
        }

        public void setPaxType(String paxType) {
            this.paxType = paxType;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /**
     * Each key here contains spaces and capitals, so it matches only a JSON key spelled exactly
     * that way, spaces included. The amounts stay as preformatted strings and are never parsed
     * into numbers.
     */
    public class RefundFmtAmounts implements Serializable{

        @SerializedName("Supplier charges")
        private String supplierCharges;

        @SerializedName("Yatra Cancellation Charges")
        private String yatraCancellationCharges;

        @SerializedName("Total Refund Due Amount")
        private String totalRefundAmount;

        public String getSupplierCharges() {
            return supplierCharges;
        }

        public void setSupplierCharges(String supplierCharges) {
            this.supplierCharges = supplierCharges;
        }

        public String getYatraCancellationCharges() {
            return yatraCancellationCharges;
        }

        public void setYatraCancellationCharges(String yatraCancellationCharges) {
            this.yatraCancellationCharges = yatraCancellationCharges;
        }

        public String getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public void setTotalRefundAmount(String totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }
    }

    /**
     * One refund transaction. The date, ttid, mode and amount are all kept as strings exactly as
     * they arrive.
     */
    public class RefundTxnWSO implements Serializable{

        @SerializedName("date")
        private String date;

        @SerializedName("ttid")
        private String ttid;

        @SerializedName("mode")
        private String mode;

        @SerializedName("amount")
        private String amount;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTtid() {
            return ttid;
        }

        public void setTtid(String ttid) {
            this.ttid = ttid;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }

    /**
     * fName, mName and lName map to JSON keys of the same spelling. Their accessors keep the
     * lower-case letter after get or set, as in getfName. isAdult is read from the key isAdult,
     * but its setter is named setIsAdult.
     */
    public class LeadPaxInfo implements Serializable{
        private String salutation;
        private String fName;
        private String mName;
        private String lName;
        private String paxTitle;
        private boolean isAdult;

        public String getlName() {
            return lName;
        }

        public void setlName(String lName) {
            this.lName = lName;
        }

        public boolean isAdult() {
            return isAdult;
        }

        public void setIsAdult(boolean isAdult) {
            this.isAdult = isAdult;
        }

        public String getmName() {
            return mName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }

        public String getSalutation() {
            return salutation;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public String getfName() {
            return fName;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public String getPaxTitle() {
            return paxTitle;
        }

        public void setPaxTitle(String paxTitle) {
            this.paxTitle = paxTitle;
        }
    }
    /**
     * There is no setter for this list, so it is filled only by deserialization.
     */
    public List<PaymentTransactions> getPaymentTransactionsList() {
        return paymentTransactionsList;
    }
    /**
     * Has the same fields as RefundTxnWSO plus a description, but without annotations. Each value
     * therefore comes from the key spelled like its field. Only getters are provided.
     */
    public class PaymentTransactions implements Serializable {
        private String description;
        private String date;
        private String ttid;
        private String mode;
        private String amount;

        public String getDescription() {
            return description;
        }

        public String getDate() {
            return date;
        }

        public String getTtid() {
            return ttid;
        }

        public String getMode() {
            return mode;
        }

        public String getAmount() {
            return amount;
        }
    }

    /**
     * ecashEarn, tripType, isRefundable, specialRequest and pickupAddress have getters but no
     * setters. They get values only when the response is deserialized.
     */
    public int getEcashEarn() {
        return ecashEarn;
    }

    public String getTripType() {
        return tripType;
    }

    public boolean isRefundable() {
        return isRefundable;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public PickupAddress getPickupAddress() {
        return pickupAddress;
    }

    /**
     * Describes the booked activity. cancellationPolicy holds the policy as a list of separate
     * text lines. timeSlot has a getter but no setter.
     */
    public class ActivityDetails implements Serializable{

        private String id;
        private String startTime;
        private String startDate;
        private String timeSlot;
        private String title;
        private String productTypeName;
        private String addressString;
        private String supplierEmail;
        private List<String> cancellationPolicy;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public String getAddressString() {
            return addressString;
        }

        public void setAddressString(String addressString) {
            this.addressString = addressString;
        }

        public String getSupplierEmail() {
            return supplierEmail;
        }

        public void setSupplierEmail(String supplierEmail) {
            this.supplierEmail = supplierEmail;
        }

        /**
         * Returns the stored list itself, so a caller that changes it also changes this object.
         */
        public List<String> getCancellationPolicy() {
            return cancellationPolicy;
        }

        public void setCancellationPolicy(List<String> cancellationPolicy) {
            this.cancellationPolicy = cancellationPolicy;
        }

        public String getTimeSlot() {
            return timeSlot;
        }
    }
}
