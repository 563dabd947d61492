/*
 * Holds one booking entry that Gson reads from JSON and that Android Parcels carry between
 * components. Each field's JSON key is set by @SerializedName. Strings, nested Parcelables and a
 * boolean are written by writeToParcel, and the Parcel constructor reads them back in the same
 * order. CREATOR is the entry point Android uses to rebuild an instance. The nested ApproverName,
 * ProductInfo and PromoDetails objects are carried inside the same parcel.
 */
package com.zalritro.appcommons.domains.fetchapproverbookings;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.ApproverName;

public class BookingsList implements Parcelable{

    @SerializedName("product")
    private String product;

    /**
     * Prices, dates and statuses are all kept as the raw JSON strings; nothing here parses or
     * checks them.
     */
    @SerializedName("requestId")
    private String  requestId;

    @SerializedName("superPnr")
    private String superPnr;

    @SerializedName("totalPrice")
    private String totalPrice;

    @SerializedName("approvalStatus")
    private String approvalStatus;

    @SerializedName("approvalComment")
    private String approvalComment;

    @SerializedName("requestedOn")
    private String requestedOn;

    /**
     * The JSON key requestorName is read into the field approverName, so the Java name and the
     * wire name differ. Gson must see requestorName for this field to be filled.
     */
    @SerializedName("requestorName")
    private ApproverName approverName;

    @SerializedName("reviewPageUrl")
    private String reviewPageUrl;

    @SerializedName("pageId")
    private String pageId;

    /**
     * If the key is missing from the JSON, Gson leaves this boolean at its default of false.
     */
    @SerializedName("approver")
    private boolean approver;

    @SerializedName("productInfo")
    private ProductInfo productInfo;

    @SerializedName("bookingStatus")
    private String bookingStatus;

    @SerializedName("bookingComment")
    private String bookingComment;

    @SerializedName("actedBy")
    private ApproverName actedBy;

    @SerializedName("promoDetails")
    private PromoDetails promoDetails;

    /**
     * The read order must match writeToParcel exactly, because a Parcel carries no field names.
     * For example, swapping the reads of superPnr and totalPrice would put each value into the
     * other field.
     */
    protected BookingsList(Parcel in) {
        product = in.readString();
        requestId = in.readString();
        superPnr = in.readString();
        totalPrice = in.readString();
        approvalStatus = in.readString();
        approvalComment = in.readString();
        requestedOn = in.readString();
        // Each nested object is read with the class loader of its own type, so Android can find
        // the CREATOR of the class named in the parcel. A null written by writeParcelable comes
        // back as null.
        approverName = in.readParcelable(ApproverName.class.getClassLoader());
        reviewPageUrl = in.readString();
        pageId = in.readString();
        // The boolean comes back from a single byte: any nonzero value means true.
        approver = in.readByte() != 0;
        productInfo = in.readParcelable(ProductInfo.class.getClassLoader());
        bookingStatus = in.readString();
        bookingComment = in.readString();
        actedBy = in.readParcelable(ApproverName.class.getClassLoader());
        promoDetails = in.readParcelable(PromoDetails.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild BookingsList objects and
     * arrays from a parcel, for example when reading a list of bookings.
     */
    public static final Creator<BookingsList> CREATOR = new Creator<BookingsList>() {
        @Override
        public BookingsList createFromParcel(Parcel in) {
            return new BookingsList(in);
        }

        @Override
        public BookingsList[] newArray(int size) {
            return new BookingsList[size];
        }
    };

    public String getProduct() {
        return product;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public String getApprovalComment() {
        return approvalComment;
    }

    public String getRequestedOn() {
        return requestedOn;
    }

    public ApproverName getApproverName() {
        return approverName;
    }

    public String getReviewPageUrl() {
        return reviewPageUrl;
    }

    public String getPageId() {
        return pageId;
    }

    public boolean isApprover() {
        return approver;
    }

    public ProductInfo getProductInfo() {
        return productInfo;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public String getBookingComment() {
        return bookingComment;
    }

    public ApproverName getActedBy() {
        return actedBy;
    }

    public PromoDetails getPromoDetails() {
        return promoDetails;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public void setApprovalComment(String approvalComment) {
        this.approvalComment = approvalComment;
    }

    public void setRequestedOn(String requestedOn) {
        this.requestedOn = requestedOn;
    }

    public void setApproverName(ApproverName approverName) {
        this.approverName = approverName;
    }

    public void setReviewPageUrl(String reviewPageUrl) {
        this.reviewPageUrl = reviewPageUrl;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setApprover(boolean approver) {
        this.approver = approver;
    }

    public void setProductInfo(ProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public void setBookingComment(String bookingComment) {
        this.bookingComment = bookingComment;
    }

    public void setActedBy(ApproverName actedBy) {
        this.actedBy = actedBy;
    }

    public void setPromoDetails(PromoDetails promoDetails) {
        this.promoDetails = promoDetails;
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Writes the 16 fields in the order the Parcel constructor reads them. Adding a field means
     * adding it at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product);
        dest.writeString(requestId);
        dest.writeString(superPnr);
        dest.writeString(totalPrice);
        dest.writeString(approvalStatus);
        dest.writeString(approvalComment);
        dest.writeString(requestedOn);
        dest.writeParcelable(approverName,flags);
        dest.writeString(reviewPageUrl);
        dest.writeString(pageId);
        // Encodes true as 1 and false as 0, since the boolean is stored as a byte.
        dest.writeByte((byte)(approver?1:0));
        dest.writeParcelable(productInfo,flags);
        dest.writeString(bookingStatus);
        dest.writeString(bookingComment);
        dest.writeParcelable(actedBy,flags);
        dest.writeParcelable(promoDetails,flags);

    }

}
