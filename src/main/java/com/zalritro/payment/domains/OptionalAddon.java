/*
 * Models an add-on offered with a booking, both as Gson reads it from JSON and as it is passed
 * between Android components through a Parcel. The outer object holds display texts, a float
 * price, a default-enabled flag, a list of claim types and two PolicyDescription blocks. Each
 * PolicyDescription holds a heading and a list of name/value Benefits. Every type writes its
 * fields to a Parcel in one fixed order and reads them back in that same order through its
 * CREATOR, so each type's write method and Parcel constructor must change together.
 */
package com.zalritro.payment.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * This represents an optional add-on, such as an insurance, offered with a booking.
 *
 */
public class OptionalAddon implements Parcelable{


    /**
     * A pair of strings read from the "name" and "val" JSON keys; either stays null when its key
     * is absent.
     */
    public static class Benefits implements Parcelable{

        @SerializedName("name")
        private String name;

        @SerializedName("val")
        private String value;

        public Benefits(String name,String value) {
            this.name=name;
            this.value = value;
        }

        /** save object in parcel */
        public void writeToParcel(Parcel out, int flags) {
            // Writes name and then value, and the Parcel constructor reads them in the same order;
            // swapping either line would silently swap the two fields after a round trip.
            out.writeString(name);
            out.writeString(value);
        }


        /**
         * Android rebuilds a Benefits from a parcel through this static field: createFromParcel
         * delegates to the package-private Parcel constructor, and newArray only allocates an
         * array of nulls.
         */
        public static final Parcelable.Creator<Benefits> CREATOR = new Parcelable.Creator<Benefits>() {
            public Benefits createFromParcel(Parcel in) {
                return new Benefits(in);
            }

            public Benefits[] newArray(int size) {
                return new Benefits[size];
            }
        };


        Benefits(Parcel in) {
            this.name=in.readString();
            this.value=in.readString();
        }

        /**
         * Returns zero because the object holds no file descriptors; the same holds for every
         * describeContents in this class.
         */
        public int describeContents() {
            return 0;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        @Override
        public String toString() {
            return "Benefits{" +
                    "name='" + name + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }
    }

    /**
     * A heading text with its list of Benefits; the outer class keeps two of these, under the
     * "asstSrvc" and "insurBenefits" JSON keys. The "benefits" key here maps to Benefits, while
     * the same key on the outer class maps to InsuranceClaimsTypes.
     */
    public static class PolicyDescription implements Parcelable{

        @SerializedName("text")
        private String policyBenefitType;

        @SerializedName("benefits")
        private List<Benefits> policyBenefits;

        public PolicyDescription(String policyBenefitType, List<Benefits> policyBenefits) {
            this.policyBenefitType = policyBenefitType;

            // The constructor turns a null list into a new empty list, so an object built here
            // never returns null from getPolicyBenefits. A non-null list is kept by reference, not
            // copied, so later changes by the caller show through.
            if (policyBenefits==null){
                this.policyBenefits=new ArrayList<Benefits>();
            }else{
                this.policyBenefits = policyBenefits;
            }
        }

        /** save object in parcel */
        public void writeToParcel(Parcel out, int flags) {
            out.writeString(policyBenefitType);
            // writeList writes the size and then each element as a tagged value. Because Benefits
            // is Parcelable, each element goes with its class name, which is why the reader passes
            // the Benefits class loader.
            out.writeList(policyBenefits);
        }


        public static final Parcelable.Creator<PolicyDescription> CREATOR = new Parcelable.Creator<PolicyDescription>() {
            public PolicyDescription createFromParcel(Parcel in) {
                return new PolicyDescription(in);
            }

            public PolicyDescription[] newArray(int size) {
                return new PolicyDescription[size];
            }
        };

        PolicyDescription(Parcel in) {
            this.policyBenefitType=in.readString();
            // readList adds into an existing list rather than returning one, so an empty ArrayList
            // must be created first.
            this.policyBenefits=new ArrayList<Benefits>();
            in.readList(policyBenefits,Benefits.class.getClassLoader());
        }

        public int describeContents() {
            return 0;
        }

        public String getPolicyBenefitType() {
            return policyBenefitType;
        }

        /**
         * Returns the stored list itself, so a caller that modifies it changes this object.
         */
        public List<Benefits> getPolicyBenefits() {
            return policyBenefits;
        }

        @Override
        public String toString() {
            return "PolicyDescription{" +
                    "policyBenefitType='" + policyBenefitType + '\'' +
                    ", policyBenefits=" + policyBenefits +
                    '}';
        }
    }


    /**
     * One claim category read from the "name", "icon" and "text" keys; the outer class's
     * "benefits" list holds these.
     */
    public static class InsuranceClaimsTypes implements Parcelable{

        @SerializedName("name")
        private String claimname;

        @SerializedName("icon")
        private String iconURL;

        @SerializedName("text")
        private String claimText;

        public InsuranceClaimsTypes(String claimname, String iconURL, String claimText) {
            this.claimname = claimname;
            this.iconURL = iconURL;
            this.claimText = claimText;
        }

        /** save object in parcel */
        public void writeToParcel(Parcel out, int flags) {
            // Writes claimname, iconURL and then claimText, and the Parcel constructor reads the
            // same order. All three are strings, so a mismatch would swap values without any
            // error.
            out.writeString(claimname);
            out.writeString(iconURL);
            out.writeString(claimText);
        }


        public static final Parcelable.Creator<InsuranceClaimsTypes> CREATOR = new Parcelable.Creator<InsuranceClaimsTypes>() {
            public InsuranceClaimsTypes createFromParcel(Parcel in) {
                return new InsuranceClaimsTypes(in);
            }

            public InsuranceClaimsTypes[] newArray(int size) {
                return new InsuranceClaimsTypes[size];
            }
        };


        InsuranceClaimsTypes(Parcel in) {
            this.claimname=in.readString();
            this.iconURL=in.readString();
            this.claimText=in.readString();
        }

        public int describeContents() {
            return 0;
        }

        public String getClaimText() {
            return claimText;
        }

        public String getClaimname() {
            return claimname;
        }

        public String getIconURL() {
            return iconURL;
        }

        @Override
        public String toString() {
            return "InsuranceClaimsTypes{" +
                    "claimname='" + claimname + '\'' +
                    ", iconURL='" + iconURL + '\'' +
                    ", claimText='" + claimText + '\'' +
                    '}';
        }
    }



    @SerializedName("name")
    private String optionalAddonName;

    @SerializedName("label")
    private String headerText;

    @SerializedName("description")
    private String subHeaderText;

    @SerializedName("domain")
    private String domain;

    /**
     * Price from the "value" key, stored as a float and parcelled with writeFloat; setAddonValue
     * can replace it after parsing.
     */
    @SerializedName("value")
    private float addonValue;

    @SerializedName("isDefaultEnabled")
    private boolean isDefaultEnabled;

    @SerializedName("termsAndConditionsDescription")
    private String tncHeaderText;

    /**
     * Despite the field name, this holds whatever string the "termsAndConditionsURL" key carries.
     */
    @SerializedName("termsAndConditionsURL")
    private String tncText;

    @SerializedName("type")
    private String paxType;

    /**
     * policyText and termsAndConditionsInfo carry no SerializedName annotation, so under Gson's
     * default naming they match their Java field names. Both are still written to and read from
     * the parcel.
     */
    private String policyText;

    private String termsAndConditionsInfo;


    @SerializedName("insuranceText")
    private String insuranceText;

    @SerializedName("checkText")
    private String checkText;

    /**
     * The outer "benefits" key holds InsuranceClaimsTypes objects. This list is null when the key
     * is missing from the JSON, since nothing here replaces it with an empty one.
     */
    @SerializedName("benefits")
    private List<InsuranceClaimsTypes> insuranceClaimsTypes;

    @SerializedName("viewAllText")
    private String viewAllPoliciesText;

    /**
     * Both PolicyDescription fields are parcelled with writeParcelable and read back with
     * readParcelable, so each may be null on either side.
     */
    @SerializedName("asstSrvc")
    private PolicyDescription assistanceServices;

    @SerializedName("insurBenefits")
    private PolicyDescription insurancebenefits;

    @SerializedName("disclaimer")
    private String disclaimer;


    /**
     * SuccessStories must implement Parcelable because it goes through writeParcelable; it is the
     * last value in the parcel layout.
     */
    @SerializedName("successStories")
    private SuccessStories successStories;

    public String getOptionalAddonName() {
        return optionalAddonName;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getSubHeaderText() {
        return subHeaderText;
    }

    public String getDomain() {
        return domain;
    }

    public float getAddonValue() {
        return addonValue;
    }

    public void setAddonValue(float addonValue) {
        this.addonValue = addonValue;
    }

    public String getPaxType() {
        return paxType;
    }

    public boolean isDefaultEnabled() {
        return isDefaultEnabled;
    }

    public void setDefaultEnabled(boolean defaultEnabled) {
        isDefaultEnabled = defaultEnabled;
    }

    public void setOptionalAddonName(String optionalAddonName) {
        this.optionalAddonName = optionalAddonName;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setSubHeaderText(String subHeaderText) {
        this.subHeaderText = subHeaderText;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setPaxType(String paxType) {
        this.paxType = paxType;
    }

    public String getTncHeaderText() {
        return tncHeaderText;
    }

    public String getTncText() {
        return tncText;
    }

    public String getPolicyText() {
        return policyText;
    }

    public void setTncHeaderText(String tncHeaderText) {
        this.tncHeaderText = tncHeaderText;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }

    public void setPolicyText(String policyText) {
        this.policyText = policyText;
    }

    public String getTermsAndConditionsInfo() {
        return termsAndConditionsInfo;
    }

    public void setTermsAndConditionsInfo(String termsAndConditionsInfo) {
        this.termsAndConditionsInfo = termsAndConditionsInfo;
    }

    public String getInsuranceText() {
        return insuranceText;
    }

    public String getCheckText() {
        return checkText;
    }

    /**
     * Returns the live list. It is never null after unparceling, because the Parcel constructor
     * creates it, but it may be null after JSON parsing.
     */
    public List<InsuranceClaimsTypes> getInsuranceClaimsTypes() {
        return insuranceClaimsTypes;
    }

    public String getViewAllPoliciesText() {
        return viewAllPoliciesText;
    }

    public PolicyDescription getAssistanceServices() {
        return assistanceServices;
    }

    public PolicyDescription getInsurancebenefits() {
        return insurancebenefits;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public SuccessStories getSuccessStories() {
        return successStories;
    }

    public void setInsuranceText(String insuranceText) {
        this.insuranceText = insuranceText;
    }

    public void setCheckText(String checkText) {
        this.checkText = checkText;
    }

    public void setInsuranceClaimsTypes(List<InsuranceClaimsTypes> insuranceClaimsTypes) {
        this.insuranceClaimsTypes = insuranceClaimsTypes;
    }

    public void setViewAllPoliciesText(String viewAllPoliciesText) {
        this.viewAllPoliciesText = viewAllPoliciesText;
    }

    public void setAssistanceServices(PolicyDescription assistanceServices) {
        this.assistanceServices = assistanceServices;
    }

    public void setInsurancebenefits(PolicyDescription insurancebenefits) {
        this.insurancebenefits = insurancebenefits;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public void setSuccessStories(SuccessStories successStories) {
        this.successStories = successStories;
    }

    /**
     * Nested lists and PolicyDescription objects are printed through their own toString methods.
     */
    @Override
    public String toString() {
        return "OptionalAddon{" +
                "optionalAddonName='" + optionalAddonName + '\'' +
                ", headerText='" + headerText + '\'' +
                ", subHeaderText='" + subHeaderText + '\'' +
                ", domain='" + domain + '\'' +
                ", addonValue=" + addonValue +
                ", isDefaultEnabled=" + isDefaultEnabled +
                ", tncHeaderText='" + tncHeaderText + '\'' +
                ", tncText='" + tncText + '\'' +
                ", paxType='" + paxType + '\'' +
                ", policyText='" + policyText + '\'' +
                ", termsAndConditionsInfo='" + termsAndConditionsInfo + '\'' +
                ", insuranceText='" + insuranceText + '\'' +
                ", checkText='" + checkText + '\'' +
                ", insuranceClaimsTypes=" + insuranceClaimsTypes +
                ", viewAllPoliciesText='" + viewAllPoliciesText + '\'' +
                ", assistanceServices=" + assistanceServices +
                ", insurancebenefits=" + insurancebenefits +
                ", disclaimer=" + disclaimer +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes nineteen values in a fixed order, and the Parcel constructor below reads them in
     * exactly this order. Adding, removing or moving a field means changing both places; otherwise
     * every later value is read from the wrong position.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(optionalAddonName);
        out.writeString(headerText);
        out.writeString(subHeaderText);
        out.writeString(domain);
        out.writeFloat(addonValue);
        // The flag is stored as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        out.writeByte((byte) (isDefaultEnabled ? 1 : 0));
        out.writeString(tncHeaderText);
        out.writeString(tncText);
        out.writeString(paxType);
        out.writeString(policyText);
        out.writeString(termsAndConditionsInfo);
        out.writeString(insuranceText);
        out.writeString(checkText);
        // The claim types use writeList, while the PolicyDescription and SuccessStories fields use
        // writeParcelable; the reader must mirror each choice.
        out.writeList(insuranceClaimsTypes);
        out.writeString(viewAllPoliciesText);
        out.writeParcelable(assistanceServices,flags);
        out.writeParcelable(insurancebenefits,flags);
        out.writeString(disclaimer);
        out.writeParcelable(successStories,flags);
    }

    /**
     * Rebuilds the object in the same order writeToParcel used. For example, the byte that follows
     * addonValue becomes isDefaultEnabled: 1 gives true and 0 gives false.
     */
    public OptionalAddon(Parcel in) {
        optionalAddonName = in.readString();
        headerText = in.readString();
        subHeaderText = in.readString();
        domain = in.readString();
        addonValue = in.readFloat();
        isDefaultEnabled = in.readByte() != 0;

        tncHeaderText=in.readString();
        tncText=in.readString();
        paxType=in.readString();
        policyText=in.readString();
        termsAndConditionsInfo=in.readString();
        insuranceText=in.readString();
        checkText=in.readString();
        // The list must exist before readList, which adds into it instead of returning a new one.
        insuranceClaimsTypes=new ArrayList<InsuranceClaimsTypes>();
        in.readList(insuranceClaimsTypes , InsuranceClaimsTypes.class.getClassLoader());
        viewAllPoliciesText=in.readString();
        // Each nested object is read with its own type's class loader, so the Parcel can resolve
        // the class name that writeParcelable stored.
        assistanceServices=in.readParcelable(OptionalAddon.PolicyDescription.class.getClassLoader());
        insurancebenefits=in.readParcelable(OptionalAddon.PolicyDescription.class.getClassLoader());
        disclaimer=in.readString();
        successStories=in.readParcelable(SuccessStories.class.getClassLoader());
    }

    /**
     * Android recreates an OptionalAddon from a parcel through this field, which simply calls the
     * public Parcel constructor.
     */
    public static final Creator<OptionalAddon> CREATOR = new Creator<OptionalAddon>() {
        @Override
        public OptionalAddon createFromParcel(Parcel in) {
            return new OptionalAddon(in);
        }

        @Override
        public OptionalAddon[] newArray(int size) {
            return new OptionalAddon[size];
        }
    };
}
