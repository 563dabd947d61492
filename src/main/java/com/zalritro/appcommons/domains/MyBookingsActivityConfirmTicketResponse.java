/*
 * Holds the parsed reply for one booked activity: booking identifiers, status, activity details,
 * the lead traveller, traveller counts, fare lines, payments and refunds. Gson fills the fields by
 * reflection, using the @SerializedName key where one is given and the field name otherwise.
 * Nested JSON objects become instances of the inner classes declared below. Screens then read the
 * values through the getters, while the setters cover only some of the fields. The outer class and
 * every inner class implement Serializable, so a whole response can go through Java serialization
 * together with its nested objects.
 */
package com.zalritro.appcommons.domains;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.io.Serializable;
import java.util.List;

public class MyBookingsActivityConfirmTicketResponse implements Responsible, Serializable{

    public ActivityDetails getActivityDetails() {
        return activityDetails;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public String getBookingId() {
        return bookingId;
    }

    /**
     * ecashEarn has no setter here, so its value comes only from the JSON key "ecashEarn" and
     * stays 0 when that key is absent.
     */
    public int getEcashEarn() {
        return ecashEarn;
    }

    public List<FareBreakup> getFareBreakupList() {
        return fareBreakupList;
    }

    public LeadPaxInfo getLeadPaxInfo() {
        return leadPaxInfo;
    }

    public List<PaxCriteria> getPaxCriteriaList() {
        return paxCriteriaList;
    }

    /**
     * paymentTransactionsList has no setter, so the list is whatever the "paymentTransactions"
     * JSON array held, or null when the key was absent.
     */
    public List<PaymentTransactions> getPaymentTransactionsList() {
        return paymentTransactionsList;
    }

    public RefundFmtAmounts getRefundFmtAmounts() {
        return refundFmtAmounts;
    }

    public List<RefundTxnWSO> getRefundTxnWSO() {
        return refundTxnWSO;
    }

    /**
     * Reads the field isRefundable, which Gson matches to the JSON key "isRefundable"; with no
     * setter, it stays false unless the response carries that key as true.
     */
    public boolean isRefundable() {
        return isRefundable;
    }

    /**
     * Satisfies Responsible but keeps no request code: this always returns null, whatever was
     * passed to setRequestCode.
     */
    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {

    }

    public String getStatus() {
        return status;
    }

    public String getSupplierConfirmationNumber() {
        return supplierConfirmationNumber;
    }

    /**
     * tripType also has no setter; the value comes only from the JSON key "tripType".
     */
    public String getTripType() {
        return tripType;
    }

    public void setActivityDetails(ActivityDetails activityDetails) {
        this.activityDetails = activityDetails;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }
    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setFareBreakupList(List<FareBreakup> fareBreakupList) {
        this.fareBreakupList = fareBreakupList;
    }

    public void setLeadPaxInfo(LeadPaxInfo leadPaxInfo) {
        this.leadPaxInfo = leadPaxInfo;
    }

    public void setPaxCriteriaList(List<PaxCriteria> paxCriteriaList) {
        this.paxCriteriaList = paxCriteriaList;
    }

    public void setRefundFmtAmounts(RefundFmtAmounts refundFmtAmounts) {
        this.refundFmtAmounts = refundFmtAmounts;
    }

    public void setRefundTxnWSO(List<RefundTxnWSO> refundTxnWSO) {
        this.refundTxnWSO = refundTxnWSO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierConfirmationNumber(String supplierConfirmationNumber) {
        this.supplierConfirmationNumber = supplierConfirmationNumber;
    }

    @SerializedName("status") private String status;

    private int ecashEarn;
    private String bookedOn;
    private String bookingId;
    private String supplierConfirmationNumber;
    private String tripType;
    private ActivityDetails activityDetails;
    private LeadPaxInfo leadPaxInfo;
    /**
     * The JSON key "fareBreakUp" differs in case from the field name, and Gson matches keys
     * case-sensitively, so only this annotation links them.
     */
    @SerializedName("fareBreakUp") private List<FareBreakup> fareBreakupList;
    @SerializedName("refundFmtAmounts")  private RefundFmtAmounts refundFmtAmounts;
    /**
     * With no annotation, this list maps to a JSON key spelled exactly "refundTxnWSO".
     */
    private List<RefundTxnWSO> refundTxnWSO;
    @SerializedName("paxCriteria") private List<PaxCriteria> paxCriteriaList;
    @SerializedName("paymentTransactions") private List<PaymentTransactions> paymentTransactionsList;
    private boolean isRefundable;


    /**
     * As a non-static inner class, every instance holds a reference to an enclosing response, and
     * Java serialization of an instance on its own also writes that enclosing response.
     */
    public class ActivityDetails implements Serializable {
        private String addressString;
        /**
         * The JSON must supply an array of strings here, one entry per policy line, not a single
         * string.
         */
        private List<String> cancellationPolicy;
        private String id;
        private String productTypeName;
        private String startDate;
        private String startTime;
        private String supplierEmail;
        /**
         * timeSlot has a getter but no setter, so only parsing sets it.
         */
        private String timeSlot;
        private String title;

        public String getAddressString() {
            return addressString;
        }

        public List<String> getCancellationPolicy() {
            return cancellationPolicy;
        }

        public String getId() {
            return id;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSupplierEmail() {
            return supplierEmail;
        }

        public String getTimeSlot() {
            return timeSlot;
        }

        public String getTitle() {
            return title;
        }


        public void setAddressString(String addressString) {
            this.addressString = addressString;
        }

        public void setCancellationPolicy(List<String> cancellationPolicy) {
            this.cancellationPolicy = cancellationPolicy;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setSupplierEmail(String supplierEmail) {
            this.supplierEmail = supplierEmail;
        }


        public void setTitle(String title) {
            this.title = title;
        }
    }




    /**
     * The name fields map to JSON keys spelled exactly fName, lName and mName, and their accessors
     * keep the lowercase letter after get and set.
     */
    public class LeadPaxInfo implements Serializable {
        private boolean isAdult;
        private String paxTitle;
        private String salutation;
        private String fName;
        private String lName;
        private String mName;

        public String getPaxTitle() {
            return paxTitle;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getfName() {
            return fName;
        }

        public String getlName() {
            return lName;
        }

        public String getmName() {
            return mName;
        }


        public boolean isAdult() {
            return isAdult;
        }

        /**
         * The setter is named setIsAdult while the getter is isAdult(); both use the same field,
         * which Gson reads from the key "isAdult".
         */
        public void setIsAdult(boolean isAdult) {
            this.isAdult = isAdult;
        }

        public void setPaxTitle(String paxTitle) {
            this.paxTitle = paxTitle;
        }

        public void setSalutation(String salutation) {
            this.salutation = salutation;
        }

        public void setfName(String fName) {
            this.fName = fName;
        }

        public void setlName(String lName) {
            this.lName = lName;
        }

        public void setmName(String mName) {
            this.mName = mName;
        }
    }


    /**
     * The amounts are held as already formatted strings, so callers display them rather than
     * compute with them.
     */
    public class RefundFmtAmounts implements Serializable {

        @SerializedName("Supplier charges") private String supplierCharges;
        @SerializedName("Total Refund Due Amount") private String totalRefundAmount;
        @SerializedName("Yatra Cancellation Charges") private String yatraCancellationCharges;

        public String getSupplierCharges() {
            return supplierCharges;
        }

        public String getTotalRefundAmount() {
            return totalRefundAmount;
        }

        public String getYatraCancellationCharges() {
            return yatraCancellationCharges;
        }

        public void setSupplierCharges(String supplierCharges) {
            this.supplierCharges = supplierCharges;
        }

        public void setTotalRefundAmount(String totalRefundAmount) {
            this.totalRefundAmount = totalRefundAmount;
        }

        public void setYatraCancellationCharges(String yatraCancellationCharges) {
            this.yatraCancellationCharges = yatraCancellationCharges;
        }
    }

    /**
     * Each refund entry has the same fields as a payment entry below except description; the
     * annotations repeat the field names, so the keys stay fixed if a field is renamed.
     */
    public class RefundTxnWSO implements Serializable {

        @SerializedName("amount") private String amount;
        @SerializedName("date") private String date;
        @SerializedName("mode") private String mode;
        @SerializedName("ttid") private String ttid;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getMode() {
            return mode;
        }

        public String getTtid() {
            return ttid;
        }


        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setTtid(String ttid) {
            this.ttid = ttid;
        }

    }

    /**
     * One entry per traveller type, giving how many travellers of paxType were booked; count is 0
     * when its key is missing.
     */
    public class PaxCriteria implements Serializable {
        private int count;
        private String paxType;

        public int getCount() {
            return count;
        }

        public String getPaxType() {
            return paxType;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setPaxType(String paxType) {
            this.paxType = paxType;
        }
    }

    /**
     * Has getters only, so an entry is filled only by parsing; amount is kept as text, like the
     * refund amounts.
     */
    public class PaymentTransactions implements Serializable {

        private String amount;
        private String date;
        private String mode;
        private String ttid;
        private String description;

        public String getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getMode() {
            return mode;
        }

        public String getTtid() {
            return ttid;
        }
    }

}
