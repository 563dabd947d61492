/*
 * Models the JSON of one activity booking's confirmation ticket as Gson reads it. Each
 * @SerializedName key maps one JSON property onto a field, and nested objects and arrays map onto
 * the inner classes and Lists below. Gson fills private fields by reflection, so fields that have
 * only a getter are still populated. Setters only matter for changing values after parsing. A key
 * missing from the JSON leaves its field at the Java default: null for strings, objects and lists,
 * 0 for the int and false for the boolean. Every class here implements Serializable, so a parsed
 * ticket can go through Java serialization as one object graph.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyBookingsActivityConfirmTicketResponse implements Serializable {

    /**
     * Nested JSON object with the activity's title, schedule, address and policy text; null when
     * the key is absent.
     */
    @SerializedName("activityDetails")
    private ActivityDetails activityDetails;

    @SerializedName("leadPaxInfo")
    private LeadPaxInfo leadPaxInfo;

    /**
     * The JSON key is "paxCriteria" while the field name adds "List". Renaming the field is
     * harmless, but the annotation string must keep matching the server key. The list is null if
     * the key is missing and empty if the array is [].
     */
    @SerializedName("paxCriteria")
    private List<PaxCriteria> paxCriteriaList;

    /**
     * The key spells "fareBreakUp" with a capital U. Gson matches names exactly, so any other
     * casing would leave this list null.
     */
    @SerializedName("fareBreakUp")
    private List<FareBreakup> fareBreakupList;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this response.
     */
    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    /**
     * Kept as the raw string from the server. Nothing here parses it, so its format is whatever
     * the API sends.
     */
    @SerializedName("bookedOn")
    private String bookedOn;

    @SerializedName("status")
    private String status;

    @SerializedName("bookingId")
    private String bookingId;

    @SerializedName("supplierConfirmationNumber")
    private String supplierConfirmationNumber;

    /**
     * One object of preformatted refund amount strings, described at RefundFmtAmounts. It is null
     * when the booking carries no refund data.
     */
    @SerializedName("refundFmtAmounts")
    private RefundFmtAmounts refundFmtAmounts;

    @SerializedName("refundTxnWSO")
    private List<RefundTxnWSO> refundTxnWSO;

    @SerializedName("paymentTransactions")
    private List<PaymentTransactions> paymentTransactionsList;

    /**
     * A primitive int, so a missing key reads as 0 rather than null. Callers cannot tell "no
     * ecash" from "absent" without checking the raw JSON.
     */
    @SerializedName("ecashEarn")
    private int ecashEarn;

    @SerializedName("tripType")
    private String tripType;

    /**
     * A missing key yields false, so an incomplete response is treated as non-refundable.
     */
    @SerializedName("isRefundable")
    private boolean isRefundable;

    @SerializedName("specialRequest")
    private String specialRequest;

    @SerializedName("pickupAddress")
    private PickupAddress pickupAddress;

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
     * Like the other getter-only properties below, this value can only come from deserialization,
     * since no setter exists.
     */
    public List<PaymentTransactions> getPaymentTransactionsList() {
        return paymentTransactionsList;
    }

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
     * Dates and times arrive as separate strings (startDate, startTime, timeSlot), and nothing
     * here combines or parses them. Only timeSlot lacks a setter.
     */
    public class ActivityDetails implements Serializable {

        @SerializedName("startTime")
        private String startTime;

        @SerializedName("supplierEmail")
        private String supplierEmail;

        @SerializedName("addressString")
        private String addressString;

        @SerializedName("title")
        private String title;

        @SerializedName("id")
        private String id;

        @SerializedName("timeSlot")
        private String timeSlot;

        @SerializedName("productTypeName")
        private String productTypeName;

        @SerializedName("startDate")
        private String startDate;

        /**
         * Each element is one string from the JSON array, kept in server order. The list is null
         * when the key is absent.
         */
        @SerializedName("cancellationPolicy")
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

    /**
     * The JSON keys "lName", "fName" and "mName" are kept as field names, and the getters keep the
     * lowercase letter after "get" (getlName) to match them.
     */
    public class LeadPaxInfo implements Serializable {

        @SerializedName("lName")
        private String lName;

        /**
         * Defaults to false when missing, so a lead passenger without this key reads as not adult.
         */
        @SerializedName("isAdult")
        private boolean isAdult;

        @SerializedName("mName")
        private String mName;

        @SerializedName("salutation")
        private String salutation;

        @SerializedName("fName")
        private String fName;

        @SerializedName("paxTitle")
        private String paxTitle;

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
     * One entry per passenger type, pairing the type string with how many travellers of that type
     * are booked. A missing count reads as 0.
     */
    public class PaxCriteria implements Serializable {

        @SerializedName("count")
        private int count;

        @SerializedName("paxType")
        private String paxType;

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
     * The JSON keys are human-readable labels with spaces and capitals. Gson must match them
     * character for character, so a relabelled key on the server leaves the matching field null.
     * All values stay as formatted strings and are not summed or checked against each other.
     */
    public class RefundFmtAmounts implements Serializable {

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
     * One refund transaction per list element. The amount and date are strings taken as sent, so
     * any arithmetic needs explicit parsing by the caller.
     */
    public class RefundTxnWSO implements Serializable {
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
     * Read-only after parsing: there are no setters, so only Gson can fill these fields.
     */
    public class PaymentTransactions implements Serializable {
        @SerializedName("description")
        private String description;

        @SerializedName("date")
        private String date;

        @SerializedName("amount")
        private String amount;

        @SerializedName("mode")
        private String mode;

        @SerializedName("ttid")
        private String ttid;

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
     * Getter-only pair of strings for the pickup point; the enclosing field is null when no pickup
     * is set.
     */
    public class PickupAddress implements Serializable {
        @SerializedName("address")
        private String address;

        @SerializedName("name")
        private String name;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }
    }
}
