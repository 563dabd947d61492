/*
 * Holds one activity booking as parsed from JSON by Gson, with each field bound to its key through
 * @SerializedName. The top-level fields carry booking identity, status, dates and earnings, while
 * nested inner classes hold the activity itself, the lead traveller, traveller counts, the pickup
 * point, payments and refunds. An instance is reached through the activity slot of
 * BookingsContainer. Amounts, dates and times are all kept as the strings received, and nothing
 * here parses, validates or computes them.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of a booking also writes every nested object it holds; each inner class
 * implements Serializable too, and each inner instance carries a hidden reference back to its
 * enclosing booking, which is written with it.
 */
public class ActivityBooking implements Serializable{

    /**
     * Raw status text; BookingStatus.getStatusFromString can map such text to a constant, ignoring
     * case and giving DEFAULT for unmatched text.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("bookingId")
    private String bookingId;
    /**
     * Booking time as a string; no format is enforced or parsed here.
     */
    @SerializedName("bookedOn")
    private String bookedOn;
    @SerializedName("supplierConfirmationNumber")
    private String supplierConfirmationNumber;
    @SerializedName("activityDetails")
    private ActivityDetails activityDetails;
    @SerializedName("specialRequest")
    private String specialRequest;
    @SerializedName("pickupAddress")
    private PickupAddress pickupAddress;
    @SerializedName("leadPaxInfo")
    private LeadPaxInfo leadPaxInfo;
    /**
     * One entry per traveller type with its count; a missing key leaves the list null rather than
     * empty, since the field has no initializer.
     */
    @SerializedName("paxCriteria")
    private List<PaxCriteria> paxCriteria;
    @SerializedName("fareBreakUp")
    private List<FareBreakup> fareBreakUp;
    @SerializedName("paymentTransactions")
    private List<PaymentTransaction> paymentTransactions;
    /**
     * Primitive, so a missing key leaves it at 0.
     */
    @SerializedName("ecashEarn")
    private int ecashEarn;
    @SerializedName("tripType")
    private String tripType;
    @SerializedName("isRefundable")
    private boolean isRefundable;
    /**
     * Refund amount strings grouped under labelled keys; see RefundAmounts for how those keys must
     * match.
     */
    @SerializedName("refundFmtAmounts")
    private RefundAmounts refundFmtAmounts;
    /**
     * Refunds paid out, one entry per transaction, in the order the JSON array lists them.
     */
    @SerializedName("refundTxnWSO")
    private List<RefundTransaction> refundTxnWSO;

    public ActivityDetails getActivityDetails() {
        return activityDetails;
    }

    public String getBookedOn() {
        return bookedOn;
    }

    public String getBookingId() {
        return bookingId;
    }

    public int getEcashEarn() {
        return ecashEarn;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this booking;
     * the same holds for the other list getters.
     */
    public List<FareBreakup> getFareBreakUp() {
        return fareBreakUp;
    }

    public LeadPaxInfo getLeadPaxInfo() {
        return leadPaxInfo;
    }

    public List<PaxCriteria> getPaxCriteria() {
        return paxCriteria;
    }

    public List<PaymentTransaction> getPaymentTransactions() {
        return paymentTransactions;
    }

    public PickupAddress getPickupAddress() {
        return pickupAddress;
    }

    public RefundAmounts getRefundFmtAmounts() {
        return refundFmtAmounts;
    }

    public List<RefundTransaction> getRefundTxnWSO() {
        return refundTxnWSO;
    }

    public String getSpecialRequest() {
        return specialRequest;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplierConfirmationNumber() {
        return supplierConfirmationNumber;
    }

    public String getTripType() {
        return tripType;
    }

    /**
     * A missing isRefundable key reads as false here, so false does not tell an absent value from
     * a non-refundable booking.
     */
    public boolean isRefundable() {
        return isRefundable;
    }

    /**
     * Setters exist only for some fields; tripType, ecashEarn, isRefundable, specialRequest,
     * pickupAddress and paymentTransactions can be changed only through deserialization or
     * reflection.
     */
    public void setActivityDetails(ActivityDetails activityDetails) {
        this.activityDetails = activityDetails;
    }

    public void setBookedOn(String bookedOn) {
        this.bookedOn = bookedOn;
    }

    public void setBookingId(String bookingId) {
        this.bookingId = bookingId;
    }

    public void setFareBreakUp(List<FareBreakup> fareBreakUp) {
        this.fareBreakUp = fareBreakUp;
    }

    public void setLeadPaxInfo(LeadPaxInfo leadPaxInfo) {
        this.leadPaxInfo = leadPaxInfo;
    }

    public void setPaxCriteria(List<PaxCriteria> paxCriteria) {
        this.paxCriteria = paxCriteria;
    }

    public void setRefundFmtAmounts(RefundAmounts refundFmtAmounts) {
        this.refundFmtAmounts = refundFmtAmounts;
    }

    public void setRefundTxnWSO(List<RefundTransaction> refundTxnWSO) {
        this.refundTxnWSO = refundTxnWSO;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplierConfirmationNumber(String supplierConfirmationNumber) {
        this.supplierConfirmationNumber = supplierConfirmationNumber;
    }

    /**
     * This is an inner class, not a static one, so code outside the booking must write booking.new
     * ActivityDetails() to build one, since each instance needs an enclosing ActivityBooking.
     * Start date, start time and time slot are separate strings with no check that they agree, and
     * timeSlot has a getter but no setter.
     */
    public class ActivityDetails implements Serializable{

        @SerializedName("id")
        private String id;
        @SerializedName("startTime")
        private String startTime;
        @SerializedName("timeSlot")
        private String timeSlot;
        @SerializedName("startDate")
        private String startDate;
        @SerializedName("title")
        private String title;
        @SerializedName("productTypeName")
        private String productTypeName;
        @SerializedName("supplierEmail")
        private String supplierEmail;
        @SerializedName("addressString")
        private String addressString;
        /**
         * Policy lines as plain strings, kept in the order the JSON lists them.
         */
        @SerializedName("cancellationPolicy")
        private List<String> cancellationPolicy;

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

        public void setAddressString(String addressString){
            this.addressString = addressString;
        }

        public void setCancellationPolicy(List<String> cancellationPolicy){
            this.cancellationPolicy = cancellationPolicy;
        }

        public void setId(String id){
            this.id = id;
        }

        public void setProductTypeName(String productTypeName){
            this.productTypeName = productTypeName;
        }

        public void setStartDate(String startDate){
            this.startDate = startDate;
        }

        public void setStartTime(String startTime){
            this.startTime = startTime;
        }

        public void setSupplierEmail(String supplierEmail){
            this.supplierEmail = supplierEmail;
        }

        public void setTitle(String title){
            this.title = title;
        }
    }

    public class LeadPaxInfo implements Serializable{

        @SerializedName("lName")
        private String lastName;
        @SerializedName("isAdult")
        private boolean adult;
        @SerializedName("mName")
        private String middleName;
        @SerializedName("salutation")
        private String salutation;
        @SerializedName("fName")
        private String firstName;
        @SerializedName("paxTitle")
        private String paxTitle;

        public String getPaxTitle() {
            return paxTitle;
        }

        public String getSalutation(){
            return salutation;
        }

        public String getFirstName(){
            return firstName;
        }

        public String getLastName(){
            return lastName;
        }

        public String getMiddleName(){
            return middleName;
        }

        public boolean isAdult() {
            return adult;
        }

        public void setAdult(boolean adult){
            this.adult = adult;
        }

        public void setPaxTitle(String paxTitle) {
            this.paxTitle = paxTitle;
        }

        public void setSalutation(String salutation){
            this.salutation = salutation;
        }

        public void setFirstName(String firstName){
            this.firstName = firstName;
        }

        public void setLastName(String lastName){
            this.lastName = lastName;
        }

        public void setMiddleName(String middleName){
          this.middleName = middleName;
        }
    }

    /**
     * One traveller type with how many of that type are booked; a missing count reads as 0.
     */
    public class PaxCriteria implements Serializable{

        @SerializedName("paxType")
        private String paxType;
        @SerializedName("count")
        private int count;

        public int getCount() {
            return count;
        }

        public String getPaxType() {
            return paxType;
        }

        public void setCount(int count){
            this.count = count;
        }

        public void setPaxType(String paxType){
            this.paxType = paxType;
        }

    }

    /**
     * Read-only after parsing: there are no setters, so only deserialization fills the address and
     * name.
     */
    public class PickupAddress implements Serializable{

        @SerializedName("address")
        private String address;
        @SerializedName("name")
        private String name;

        public String getAddress(){
            return address;
        }

        public String getName(){
            return name;
        }
    }

    /**
     * One payment record, read-only after parsing; the amount stays a string, so summing payments
     * means parsing each amount first.
     */
    public class PaymentTransaction implements Serializable{

        @SerializedName("description")
        private String description;
        @SerializedName("date")
        private String date;
        @SerializedName("ttid")
        private String ttid;
        @SerializedName("mode")
        private String mode;
        @SerializedName("amount")
        private String amount;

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

    /**
     * The JSON keys here are label texts containing spaces and capitals, and Gson matches them
     * exactly, so a key sent with different case or spacing leaves its field null.
     */
    public class RefundAmounts implements Serializable{

        @SerializedName("Supplier charges")
        private String supplierCharges;
        @SerializedName("Yatra Cancellation Charges")
        private String cancellationCharges;
        @SerializedName("Total Refund Due Amount")
        private String totalRefundDueAmount;

        public String getSupplierCharges() {
            return supplierCharges;
        }

        public String getTotalRefundDueAmount() {
            return totalRefundDueAmount;
        }

        public String getCancellationCharges() {
            return cancellationCharges;
        }

        public void setSupplierCharges(String supplierCharges) {
            this.supplierCharges = supplierCharges;
        }

        public void setTotalRefundDueAmount(String totalRefundDueAmount) {
            this.totalRefundDueAmount = totalRefundDueAmount;
        }

        public void setCancellationCharges(String cancellationCharges) {
            this.cancellationCharges = cancellationCharges;
        }
    }

    /**
     * Same shape as PaymentTransaction without the description, but with setters, so these records
     * can also be built or edited in code.
     */
    public class RefundTransaction implements Serializable{

        @SerializedName("date")
        private String date;
        @SerializedName("ttid")
        private String ttid;
        @SerializedName("mode")
        private String mode;
        @SerializedName("amount")
        private String amount;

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

        public void setAmount(String amount){
            this.amount = amount;
        }

        public void setDate(String date){
            this.date = date;
        }

        public void setMode(String mode){
            this.mode = mode;
        }

        public void setTtid(String ttid){
            this.ttid = ttid;
        }
    }
}
