/*
 * Holds the flight review payload that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and carries part of it between Android components as a Parcelable. writeToParcel
 * and the private Parcel constructor must stay in lockstep. Each value is written and read by
 * position, so both sides share one field order and one encoding per value, and a change to one
 * needs the same change at the same place in the other. Fields left out of that sequence are not
 * parcelled and come back as Java defaults after recreation through CREATOR. The other members are
 * plain accessors, several of them aliases over one field.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.appcommons.domains.ApproverList;
import com.zalritro.flights.models.Addons;
import com.zalritro.flights.models.CarbonEmission;
import com.zalritro.flights.models.FlightCabAddOn;
import com.zalritro.flights.models.PaxValidation;
import com.zalritro.flights.models.YatraCancelProgram;
import com.zalritro.flights.models.YatraCare;
import com.zalritro.flights.models.YatraPrime;
import com.zalritro.payment.domains.FlightPartialPayment;
import com.zalritro.payment.domains.OptionalAddon;
import com.zalritro.payment.domains.PrimeBenefits;
import com.zalritro.wearappcommon.domain.FlightFareDetails;
import com.zalritro.wearappcommon.domain.FlightLegInfo;

import java.util.ArrayList;
import java.util.List;

public class FlightReviewResponse implements Parcelable {

    /**
     * Getter half of an overloaded pair with showDOB(boolean); it reads the same field as
     * isShowDOB, which is filled from the lowercase "showdob" key.
     */
    public boolean showDOB(){
        return showDOB;
    }

    @Override
    public String toString() {
        // Builds a debug string by concatenation, so null members print as "null" and nested
        // objects print through their own toString. It covers only the fields named here, not
        // every field of the class.
        return "FlightReviewResponse{" +
                "changedAmount=" + changedAmount +
                ", carbonEmission=" + carbonEmission +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", hasPriceChanged=" + hasPriceChanged +
                ", noSegments=" + noSegments +
                ", pricingId='" + pricingId + '\'' +
                ", convenienceFee=" + convenienceFee +
                ", flightFareDetails=" + flightFareDetails +
                ", flightLegInfoList=" + flightLegInfoList +
                ", superPnr='" + superPnr + '\'' +
                ", yatraMiles=" + yatraMiles +
                ", eCashText='" + eCashText + '\'' +
                ", eCash=" + eCash +
                ", message='" + message + '\'' +
                ", departFareType='" + departFareType + '\'' +
                ", returnFareType='" + returnFareType + '\'' +
                ", optionalAddonList=" + optionalAddonList +
                ", primePlans=" + primePlans +
                ", flightPartialPayment=" + flightPartialPayment +
                ", gstRePrice=" + gstRePrice +
                ", showGst=" + showGst +
                ", yatraCare=" + yatraCare +
                ", addons=" + addons+
                ",yatraCancelProgram="+yatraCancelProgram+
                ", paxValidation=" + paxValidation+
                ", yatraPrime=" + yatraPrime +
                ", flightCabAddOn=" + flightCabAddOn +
                '}';
    }

    /**
     * Setter overload of showDOB(); it writes the same field as setShowDOB.
     */
    public void showDOB(boolean showDOB) {
        this.showDOB = showDOB;
    }

    /**
     * No-argument constructor, which Gson can use, so field initializers such as changedAmount =
     * 0.0f stay in effect when a key is missing from the JSON.
     */
    public FlightReviewResponse() {

    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, reading values in exactly the
     * order they were written. If one read is out of place, every later read lands on the wrong
     * bytes and the wrong types.
     */
    private FlightReviewResponse(Parcel data) {

        changedAmount = data.readFloat();
        // The flag travels as the text of the boolean: true + "" gives "true", which parseBoolean
        // turns back into true, while any other text, including null, gives false.
        hasPriceChanged = Boolean.parseBoolean(data.readString());
        noSegments = data.readInt();
        pricingId = data.readString();
        // The class loader lets the parcel create the nested Parcelable type; a null written by
        // writeParcelable reads back as null.
        convenienceFee = data.readParcelable(ConvenienceFee.class.getClassLoader());
        flightFareDetails = data.readParcelable(FlightFareDetails.class.getClassLoader());
        // readList appends into the list it is given, so a fresh list is made first. A null list
        // on the write side reads back as an empty list, not as null.
        flightLegInfoList = new ArrayList<>();
        data.readList(flightLegInfoList, FlightLegInfo.class.getClassLoader());
        optionalAddonList = new ArrayList<>();
        // Both lists are created before reading, and the reads follow the write order: optional
        // add-ons first, then prime plans.
        primePlans = new ArrayList<>();
        data.readList(optionalAddonList, OptionalAddon.class.getClassLoader());
        data.readList(primePlans, PrimeBenefits.class.getClassLoader());
        superPnr = data.readString();
        yatraMiles = data.readInt();
        departFareType = data.readString();
        returnFareType = data.readString();
        message = data.readString();
        currencySymbol = data.readString();
        flightPartialPayment = data.readParcelable(FlightPartialPayment.class.getClassLoader());
        // Booleans from here on are single bytes, 1 for true and 0 for false. Some reads test == 1
        // and others != 0; for the bytes writeToParcel emits, both give the same result.
        isInsuranceChecked = (data.readByte() == 1);
        isSDFC = (data.readByte() == 1);
        showDOB = (data.readByte() == 1);
        gstRePrice = (data.readByte() != 0);
        showGst = (data.readByte() != 0);
        yatraCare = data.readParcelable(YatraCare.class.getClassLoader());
        addons = data.readParcelable(Addons.class.getClassLoader());
        yatraCancelProgram=data.readParcelable(YatraCancelProgram.class.getClassLoader());
        // Same text encoding as hasPriceChanged: "true" or "false".
        showWhatsAppConsent = Boolean.parseBoolean(data.readString());
        flightServiceRequest = data.readParcelable(FlightServiceRequest.class.getClassLoader());
        // Fresh lists again, because readList fills a list rather than replacing it.
        approverLists = new ArrayList<>();
        data.readList(approverLists, ApproverList.class.getClassLoader());
        travelGuidelinesList = new ArrayList<>();
        data.readList(travelGuidelinesList, TravelGuidelines.class.getClassLoader());
        freeUpgradeFlow = data.readByte() == 1;
        freeUpgradeMsg = data.readString();
        quoteInsuranceId = data.readString();
        passPortMand = data.readByte() == 1;
        isOfflineInventory = data.readByte() == 1;
        // Last value in the sequence. A new parcelled field has to be appended here and at the end
        // of writeToParcel together.
        cabAddOn = data.readByte() == 1;
    }

    /**
     * Factory the Android framework uses to recreate single instances and typed arrays from a
     * parcel; single instances go through the private constructor.
     */
    public static final Creator<FlightReviewResponse> CREATOR = new Creator<FlightReviewResponse>() {
        @Override
        public FlightReviewResponse createFromParcel(Parcel in) {
            return new FlightReviewResponse(in);
        }

        @Override
        public FlightReviewResponse[] newArray(int size) {
            return new FlightReviewResponse[size];
        }
    };

    public Addons getAddons() {
        return addons;
    }

    /**
     * Returns the live list, not a copy, so a caller that changes it changes this object.
     */
    public ArrayList<ApproverList> getApproverLists() {
        return approverLists;
    }

    public CarbonEmission getCarbonEmission() {
        return carbonEmission;
    }

    public float getChangedAmount() {
        return changedAmount;
    }

    public ConvenienceFee getConvenienceFee() {
        return convenienceFee;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }


    public String getDepartFareType() {
        return departFareType;
    }


    /**
     * Alias of getmEbsAccountId; both read mEbsAccountId, filled from the "ebs_accountId" key.
     */
    public String getEbsAccountId() {
        return mEbsAccountId;
    }

    /**
     * Alias of getmEbsSessionId; both read the value from the "ebs_sessionid" key.
     */
    public String getEbsSessionId() {
        return mEbsSessionId;
    }

    public FlightCabAddOn getFlightCabAddOn() {
        return flightCabAddOn;
    }

    public FlightFareDetails getFlightFareDetails() {
        return flightFareDetails;
    }

    /**
     * Returns the live list. After recreation from a parcel it is never null, though it can be
     * empty.
     */
    public List<FlightLegInfo> getFlightLegInfoList() {
        return flightLegInfoList;
    }

    public FlightPartialPayment getFlightPartialPayment() {
        return flightPartialPayment;
    }

    public FlightServiceRequest getFlightServiceRequest() {
        return flightServiceRequest;
    }

    public String getFreeUpgradeMsg() {
        return freeUpgradeMsg;
    }

    public boolean getGstRePrice() {
        return gstRePrice;
    }

    public String getMessage() {
        return message;
    }

    public int getNoSegments() {
        return noSegments;
    }

    public String getOnewayDepartDateTime() {
        return onewayDepartDateTime;
    }

    public List<OptionalAddon> getOptionalAddonList() {
        return optionalAddonList;
    }

    public PaxValidation getPaxValidation() {
        return paxValidation;
    }

    public String getPricingId() {
        return pricingId;
    }

    public List<PrimeBenefits> getPrimePlans() {
        return primePlans;
    }

    public String getQuoteInsuranceId() {
        return quoteInsuranceId;
    }

    public String getReturnDepartDateTime() {
        return returnDepartDateTime;
    }

    public String getReturnFareType() {
        return returnFareType;
    }

    public String getSearchId() {
        return searchId;
    }

    public SeriesFareConsentMessage getSeriesFareConsentMessage() {
        return seriesFareConsentMessage;
    }

    public SpecialFareDetails getSpecialfareDetails() {
        return specialfareDetails;
    }

    public STOD getStod() {
        return stod;
    }

    public String getSuperPnr() {
        return superPnr;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    /**
     * Alias of getmSupplierInteractionId over the same field.
     */
    public String getSupplierInteractionId() {
        return mSupplierInteractionId;
    }

    public ArrayList<TravelGuidelines> getTravelGuidelinesList() {
        return travelGuidelinesList;
    }

    public YatraCancelProgram getYatraCancelProgram() {
        return yatraCancelProgram;
    }

    public YatraCare getYatraCare() {
        return yatraCare;
    }

    public int getYatraMiles() {
        return yatraMiles;
    }

    public YatraPrime getYatraPrime() {
        return yatraPrime;
    }

    public String getYlp_max() {
        return ylp_max;
    }

    public float geteCash() {
        return eCash;
    }

    public String geteCashText() {
        return eCashText;
    }

    public String getmEbsAccountId() {
        return mEbsAccountId;
    }

    public String getmEbsSessionId() {
        return mEbsSessionId;
    }

    public String getmSupplierInteractionId() {
        return mSupplierInteractionId;
    }

    /**
     * Reads the same field as isHasPriceChanged, which is parsed from the "priceChanged" key.
     */
    public boolean hasPriceChanged() {
        return hasPriceChanged;
    }

    public boolean isCabAddOn() {
        return cabAddOn;
    }

    public boolean isFreeUpgradeFlow() {
        return freeUpgradeFlow;
    }

    public boolean isHasPriceChanged() {
        return hasPriceChanged;
    }

    public boolean isInsuranceChecked() {
        return isInsuranceChecked;
    }

    public boolean isOfflineInventory() {
        return isOfflineInventory;
    }

    public boolean isPassPortMand() {
        return passPortMand;
    }

    public boolean isSDFC() {
        return isSDFC;
    }

    public boolean isSchengen() {
        return schengen;
    }

    public boolean isShowDOB() {
        return showDOB;
    }

    public boolean isShowGst() {
        return showGst;
    }

    public boolean isShowWhatsAppConsent() {
        return showWhatsAppConsent;
    }

    public void setAddons(Addons addons) {
        this.addons = addons;
    }

    public void setApproverLists(ArrayList<ApproverList> approverLists) {
        this.approverLists = approverLists;
    }

    /**
     * Writes returnDepartDateTime, the field that setReturnDepartDateTime also sets and
     * getReturnDepartDateTime reads.
     */
    public void setArrivalDateTime(String returnDepartDateTime) {
        this.returnDepartDateTime = returnDepartDateTime;
    }

    public void setCabAddOn(boolean cabAddOn) {
        this.cabAddOn = cabAddOn;
    }

    public void setCarbonEmission(CarbonEmission carbonEmission) {
        this.carbonEmission = carbonEmission;
    }

    public void setChangedAmount(float changedAmount) {
        this.changedAmount = changedAmount;
    }

    public void setConvenienceFee(ConvenienceFee convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDepartFareType(String departFareType) {
        this.departFareType = departFareType;
    }

    public void setEbsAccountId(String mEbsAccountId) {
        this.mEbsAccountId = mEbsAccountId;
    }

    public void setEbsSessionId(String mEbsSessionId) {
        this.mEbsSessionId = mEbsSessionId;
    }

    public void setFlightCabAddOn(FlightCabAddOn flightCabAddOn) {
        this.flightCabAddOn = flightCabAddOn;
    }

    public void setFlightFareDetails(FlightFareDetails flightFareDetails) {
        this.flightFareDetails = flightFareDetails;
    }

    /**
     * Keeps the given reference. A null set here is parcelled as null and reads back as an empty
     * list.
     */
    public void setFlightLegInfoList(List<FlightLegInfo> flightLegInfoList) {
        this.flightLegInfoList = flightLegInfoList;
    }

    public void setFlightPartialPayment(FlightPartialPayment flightPartialPayment) {
        this.flightPartialPayment = flightPartialPayment;
    }

    public void setFlightServiceRequest(FlightServiceRequest flightServiceRequest) {
        this.flightServiceRequest = flightServiceRequest;
    }

    public void setFreeUpgradeFlow(boolean freeUpgradeFlow) {
        this.freeUpgradeFlow = freeUpgradeFlow;
    }

    public void setFreeUpgradeMsg(String freeUpgradeMsg) {
        this.freeUpgradeMsg = freeUpgradeMsg;
    }

    public void setGstRePrice(boolean gstRePrice) {
        this.gstRePrice = gstRePrice;
    }

    public void setHasPriceChanged(boolean hasPriceChanged) {
        this.hasPriceChanged = hasPriceChanged;
    }

    public void setInsuranceChecked(boolean insuranceChecked) {
        isInsuranceChecked = insuranceChecked;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNoSegments(int noSegments) {
        this.noSegments = noSegments;
    }

    /**
     * Sets isOfflineInventory, the flag that isOfflineInventory() reads.
     */
    public void setOfflineInventoryShow(boolean offlineInventory) {
        isOfflineInventory = offlineInventory;
    }

    public void setOnewayDepartDateTime(String onewayDepartDateTime) {
        this.onewayDepartDateTime = onewayDepartDateTime;
    }

    public void setOptionalAddonList(List<OptionalAddon> optionalAddonList) {
        this.optionalAddonList = optionalAddonList;
    }

    public void setPassPortMand(boolean passPortMand) {
        this.passPortMand = passPortMand;
    }

    public void setPaxValidation(PaxValidation paxValidation) {
        this.paxValidation = paxValidation;
    }

    public void setPricingId(String pricingId) {
        this.pricingId = pricingId;
    }

    public void setPrimePlans(List<PrimeBenefits> primePlans) {
        this.primePlans = primePlans;
    }

    public void setQuoteInsuranceId(String quoteInsuranceId) {
        this.quoteInsuranceId = quoteInsuranceId;
    }

    public void setReturnDepartDateTime(String returnDepartDateTime) {
        this.returnDepartDateTime = returnDepartDateTime;
    }

    public void setReturnFareType(String returnFareType) {
        this.returnFareType = returnFareType;
    }

    public void setSDFC(boolean SDFC) {
        isSDFC = SDFC;
    }

    public void setSchengen(boolean schengen) {
        this.schengen = schengen;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public void setSeriesFareConsentMessage(SeriesFareConsentMessage seriesFareConsentMessage) {
        this.seriesFareConsentMessage = seriesFareConsentMessage;
    }

    /**
     * Same field as the showDOB(boolean) overload.
     */
    public void setShowDOB(boolean showDOB) {
        this.showDOB = showDOB;
    }

    public void setShowGst(boolean showGst) {
        this.showGst = showGst;
    }

    public void setShowWhatsAppConsent(boolean showWhatsAppConsent) {
        this.showWhatsAppConsent = showWhatsAppConsent;
    }

    public void setSpecialfareDetails(SpecialFareDetails specialfareDetails) {
        this.specialfareDetails = specialfareDetails;
    }

    public void setStod(STOD stod) {
        this.stod = stod;
    }

    public void setSuperPnr(String superPnr) {
        this.superPnr = superPnr;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setSupplierInteractionId(String mSupplierInteractionId) {
        this.mSupplierInteractionId = mSupplierInteractionId;
    }

    public void setTravelGuidelinesList(ArrayList<TravelGuidelines> travelGuidelinesList) {
        this.travelGuidelinesList = travelGuidelinesList;
    }

    public void setYatraCancelProgram(YatraCancelProgram yatraCancelProgram) {
        this.yatraCancelProgram = yatraCancelProgram;
    }

    public void setYatraCare(YatraCare yatraCare) {
        this.yatraCare = yatraCare;
    }

    public void setYatraMiles(int yatraMiles) {
        this.yatraMiles = yatraMiles;
    }

    public void setYatraPrime(YatraPrime yatraPrime) {
        this.yatraPrime = yatraPrime;
    }

    public void setYlp_max(String ylp_max) {
        this.ylp_max = ylp_max;
    }

    public void seteCash(float eCash) {
        this.eCash = eCash;
    }

    public void seteCashText(String eCashText) {
        this.eCashText = eCashText;
    }

    /**
     * Same field as setEbsAccountId.
     */
    public void setmEbsAccountId(String mEbsAccountId) {
        this.mEbsAccountId = mEbsAccountId;
    }

    public void setmEbsSessionId(String mEbsSessionId) {
        this.mEbsSessionId = mEbsSessionId;
    }

    public void setmSupplierInteractionId(String mSupplierInteractionId) {
        this.mSupplierInteractionId = mSupplierInteractionId;
    }

    /**
     * Mapped from JSON but not written by writeToParcel, so it is null after parcel recreation;
     * toString still prints it.
     */
    @SerializedName("carbonEmission")
    private CarbonEmission carbonEmission;

    /**
     * Flattens the parcelled fields in the fixed order the private constructor reads them. The
     * flags argument i is passed on to each nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeFloat(changedAmount);
        // Written as the text "true" or "false" to match the parseBoolean read.
        parcel.writeString(hasPriceChanged + "");
        parcel.writeInt(noSegments);
        parcel.writeString(pricingId);
        parcel.writeParcelable(convenienceFee, i);
        parcel.writeParcelable(flightFareDetails, i);
        // writeList stores each element by its runtime type, so elements must be types the parcel
        // can write, such as Parcelables.
        parcel.writeList(flightLegInfoList);
        parcel.writeList(optionalAddonList);
        parcel.writeList(primePlans);
        parcel.writeString(superPnr);
        parcel.writeInt(yatraMiles);
        parcel.writeString(departFareType);
        parcel.writeString(returnFareType);
        parcel.writeString(message);
        parcel.writeString(currencySymbol);
        parcel.writeParcelable(flightPartialPayment, i);
        // Each flag becomes one byte, 1 or 0.
        parcel.writeByte((byte) (isInsuranceChecked ? 1 : 0));
        parcel.writeByte((byte) (isSDFC ? 1 : 0));
        parcel.writeByte((byte) (showDOB ? 1 : 0));
        parcel.writeByte((byte) (gstRePrice ? 1 : 0));
        parcel.writeByte((byte) (showGst ? 1 : 0));
        parcel.writeParcelable(yatraCare,i);
        parcel.writeParcelable(addons,i);
        parcel.writeParcelable(yatraCancelProgram,i);
        // Same string encoding as hasPriceChanged, at the matching read position.
        parcel.writeString(showWhatsAppConsent+"");
        parcel.writeParcelable(flightServiceRequest, i);
        parcel.writeList(approverLists);
        parcel.writeList(travelGuidelinesList);
        parcel.writeByte((byte) (freeUpgradeFlow ? 1 : 0));
        parcel.writeString(freeUpgradeMsg);
        parcel.writeString(quoteInsuranceId);
        parcel.writeByte((byte) (passPortMand ? 1 : 0));
        parcel.writeByte((byte) (isOfflineInventory ? 1 : 0));
        parcel.writeByte((byte) (cabAddOn ? 1 : 0));
    }

    /**
     * Returns 0 because no file descriptors are flagged in the parcelled content.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Starts at 0.0f and keeps that value when the JSON has no such key.
     */
    @SerializedName("changedAmount")
    private float changedAmount = 0.0f;

    @SerializedName("currencySymbol")
    private String currencySymbol;

    @SerializedName("yatraCare")
    private YatraCare yatraCare;

    /**
     * Filled from the "addonsList" key, not "addons".
     */
    @SerializedName("addonsList")
    private Addons addons;

    /**
     * Filled from the "ycp" key.
     */
    @SerializedName("ycp")
    private YatraCancelProgram yatraCancelProgram;

    /**
     * Not parcelled, so it is null after recreation; both getSupplierInteractionId and
     * getmSupplierInteractionId read it.
     */
    @SerializedName("supplierInteractionId")
    private String mSupplierInteractionId;

    /**
     * Not parcelled; two getter and setter pairs share this field.
     */
    @SerializedName("ebs_sessionid")
    private String mEbsSessionId;

    /**
     * Not parcelled; two getter and setter pairs share this field.
     */
    @SerializedName("ebs_accountId")
    private String mEbsAccountId;

    /**
     * Defaults to 0.0f and is not parcelled. Its formatted text comes separately from "fmteCash".
     */
    @SerializedName("eCash")
    private float eCash = 0.0f;

    @SerializedName("fmteCash")
    private String eCashText;

    /**
     * Filled from the "noOfSegments" key.
     */
    @SerializedName("noOfSegments")
    private int noSegments;

    @SerializedName("pricingId")
    private String pricingId;

    @SerializedName("convenienceFee")
    private ConvenienceFee convenienceFee;

    @SerializedName("fareDetails")
    private FlightFareDetails flightFareDetails;

    /**
     * Package-private, unlike its neighbours, so classes in this package can read or replace it
     * directly without the accessors.
     */
    @SerializedName("legInfos")
    List<FlightLegInfo> flightLegInfoList;

    @SerializedName("flightAddons")
    private List<OptionalAddon> optionalAddonList;

    @SerializedName("primePlans")
    private List<PrimeBenefits> primePlans;

    @SerializedName("superPnr")
    private String superPnr;


    @SerializedName("yatraMiles")
    private int yatraMiles;

    private String returnFareType;

    /**
     * Same as returnFareType: matched by field name under default naming, and parcelled.
     */
    private String departFareType;

    /**
     * Not parcelled; null after recreation.
     */
    @SerializedName("onewayDepartDateTime")
    private String onewayDepartDateTime;

    /**
     * Not parcelled. It is set by both setReturnDepartDateTime and setArrivalDateTime.
     */
    @SerializedName("returnDepartDateTime")
    private String returnDepartDateTime;

    /**
     * Filled from "priceChanged" and exposed through both hasPriceChanged() and
     * isHasPriceChanged().
     */
    @SerializedName("priceChanged")
    private boolean hasPriceChanged;

    /**
     * Not parcelled, so it reads false after recreation.
     */
    @SerializedName("schengen")
    private boolean schengen;

    @SerializedName("message")
    private String message;

    /**
     * Not parcelled, though toString prints it.
     */
    @SerializedName("paxValidation")
    private PaxValidation paxValidation;

    @SerializedName("partialPayment")
    private FlightPartialPayment flightPartialPayment;

    @SerializedName("isInsuranceChecked")
    private boolean isInsuranceChecked;

    @SerializedName("isSDFC")
    private boolean isSDFC;

    @SerializedName("showdob")
    private boolean showDOB;

    @SerializedName("gstRePrice")
    private boolean gstRePrice;

    @SerializedName("showGst")
    private boolean showGst;

    /**
     * Not parcelled; the same holds for the search, supplier, consent and stod fields below.
     */
    @SerializedName("specialFareDetails")
    private SpecialFareDetails specialfareDetails;

    @SerializedName("searchId")
    private String searchId;

    @SerializedName("supplierCode")
    private String supplierCode;

    @SerializedName("seriesFareConsentMessage")
    private SeriesFareConsentMessage seriesFareConsentMessage;

    @SerializedName("stod")
    private STOD stod;

    @SerializedName("showWhatsAppConsent")
    private boolean showWhatsAppConsent;

    @SerializedName("serviceRequest")
    private FlightServiceRequest flightServiceRequest;

    /**
     * Declared as ArrayList, so its setter accepts only an ArrayList.
     */
    @SerializedName("approverList")
    private ArrayList<ApproverList> approverLists;

    @SerializedName("travelGuidelines")
    private ArrayList<TravelGuidelines> travelGuidelinesList;

    /**
     * Not parcelled, so it is null after recreation.
     */
    @SerializedName("yatraPrime")
    private YatraPrime yatraPrime;

    @SerializedName("freeUpgradeFlow")
    private boolean freeUpgradeFlow;

    @SerializedName("freeUpgradeMsg")
    private String freeUpgradeMsg;

    @SerializedName("quoteInsuranceId")
    private String quoteInsuranceId;

    /**
     * Not parcelled, so it is null after recreation even when cabAddOn is true.
     */
    @SerializedName("flightCab")
    private FlightCabAddOn flightCabAddOn;

    @SerializedName("passPortMand")
    private boolean passPortMand;

    /**
     * Not parcelled; the key keeps its underscore.
     */
    @SerializedName("ylp_max")
    private String ylp_max;

    @SerializedName("isOfflineInventory")
    private boolean isOfflineInventory;

    /**
     * Last parcelled field, written and read as one byte.
     */
    @SerializedName("cabAddOn")
    private boolean cabAddOn;
}
