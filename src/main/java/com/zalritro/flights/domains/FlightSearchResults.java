/*
 * Holds the results of a search: a list of sector results, a total count, a sort type, and
 * optional display blocks mapped from the JSON (DfcText, FareDetailSr, YatraCareProgram from
 * "dfcSRPPopup", YatraCancelProgSlabs from "dfcSlabs"). Gson fills every annotated field, but
 * writeToParcel and the private constructor carry only the sector list and the total count. After
 * a parcel round trip every display block and the sort type are null. requestCode is transient and
 * set through the Responsible getter and setter.
 */
package com.zalritro.flights.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;

import java.util.ArrayList;
import java.util.List;

public class FlightSearchResults implements Responsible, Parcelable{

    /**
     * Two getter and setter pairs share this one field: getFlightSectorResultsList and
     * getSectorResults, and setFlightSectorResultsList and setSectorResults.
     */
    @SerializedName("sectorResults")
    private List<FlightSectorResult> flightSectorResultsList;

    @SerializedName("totalNoOfResults")
    private int totalNoOfResults;

    @SerializedName("sortType")
    private String sortType;

    @SerializedName("dfcText")
    private DfcText dfcText;


    @SerializedName("fareDetailsSR")
    private FareDetailSr fareDetailSr;


    @SerializedName("dfcSRPPopup")
    private YatraCareProgram yatraCareProgram;

    @SerializedName("dfcSlabs")
    private YatraCancelProgSlabs yatraCancelProgSlabs;


    private transient RequestCodes requestCode;

    /**
     * Gson also uses this no-argument constructor, so the sector list stays empty rather than null
     * when the JSON has no sectorResults key.
     */
    public FlightSearchResults() {
        flightSectorResultsList = new ArrayList<>();
    }


    @Override
    public void writeToParcel(Parcel parcel, int flag){
        // writeList writes each element by value type, so every FlightSectorResult must be a type
        // Parcel.writeValue supports, or the write throws at runtime.
        parcel.writeList(flightSectorResultsList);
        parcel.writeInt(totalNoOfResults);
    }


    public static final Creator<FlightSearchResults> CREATOR = new Creator<FlightSearchResults>() {
        @Override
        public FlightSearchResults createFromParcel(Parcel parcel) {
            return new FlightSearchResults(parcel);
        }

        @Override
        public FlightSearchResults[] newArray(int size) {
            return new FlightSearchResults[size];
        }
    };

    private FlightSearchResults(Parcel parcel){
        flightSectorResultsList = new ArrayList<>();
        // readList appends into a list that already exists, which is why the list is created on
        // the line above.
        parcel.readList(flightSectorResultsList, FlightSectorResult.class.getClassLoader());

        // The count is read after the list because writeToParcel wrote it after the list.
        totalNoOfResults = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public DfcText getDfcText() {
        return dfcText;
    }

    public FareDetailSr getFareDetailSr() {
        return fareDetailSr;
    }

    public List<FlightSectorResult> getFlightSectorResultsList() {
        return flightSectorResultsList;
    }


    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

    /**
     * Returns the same list object as getFlightSectorResultsList, so changes made through either
     * getter are seen by both.
     */
    public List<FlightSectorResult> getSectorResults() {
        return flightSectorResultsList;
    }

    public String getSortType() {
        return sortType;
    }

    public int getTotalNoOfResults() {
        return totalNoOfResults;
    }


    public YatraCancelProgSlabs getYatraCancelProgSlabs() {
        return yatraCancelProgSlabs;
    }

    public YatraCareProgram getYatraCareProgram() {
        return yatraCareProgram;
    }

    public void setDfcText(DfcText dfcText) {
        this.dfcText = dfcText;
    }

    public void setFareDetailSr(FareDetailSr fareDetailSr) {
        this.fareDetailSr = fareDetailSr;
    }

    public void setFlightSectorResultsList(List<FlightSectorResult> flightSectorResultsList) {
        this.flightSectorResultsList = flightSectorResultsList;
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        this.requestCode = requestCode;
    }

    public void setSectorResults(List<FlightSectorResult> flightSectorResultsList) {
        this.flightSectorResultsList = flightSectorResultsList;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public void setTotalNoOfResults(int totalNoOfResults) {
        this.totalNoOfResults = totalNoOfResults;
    }

    public void setYatraCancelProgSlabs(YatraCancelProgSlabs yatraCancelProgSlabs) {
        this.yatraCancelProgSlabs = yatraCancelProgSlabs;
    }

    public void setYatraCareProgram(YatraCareProgram yatraCareProgram) {
        this.yatraCareProgram = yatraCareProgram;
    }

    /**
     * Cancellation-slab text block from the "dfcSlabs" key, filled only by Gson and never
     * parceled. The keys are not in field order: "text1" fills cpFeeMsg and "text2" fills addMsg.
     */
    public class YatraCancelProgSlabs {

        @SerializedName("header")
        private String headerMsg;

        @SerializedName("subheader")
        private String subheadMsg;

        @SerializedName("text2")
        private String addMsg;

        @SerializedName("text1")
        private String cpFeeMsg;

        /**
         * The list is null when the JSON has no "slabs" key, because this class creates no default
         * list.
         */
        @SerializedName("slabs")
        private List<Slabs> slabsList;

        public String getAddMsg() {
            return addMsg;
        }

        public String getCpFeeMsg() {
            return cpFeeMsg;
        }

        public String getHeaderMsg() {
            return headerMsg;
        }

        public List<Slabs> getSlabsList() {
            return slabsList;
        }

        public String getSubheadMsg() {
            return subheadMsg;
        }

        public void setAddMsg(String addMsg) {
            this.addMsg = addMsg;
        }

        public void setCpFeeMsg(String cpFeeMsg) {
            this.cpFeeMsg = cpFeeMsg;
        }

        public void setHeaderMsg(String headerMsg) {
            this.headerMsg = headerMsg;
        }

        public void setSlabsList(List<Slabs> slabsList) {
            this.slabsList = slabsList;
        }

        public void setSubheadMsg(String subheadMsg) {
            this.subheadMsg = subheadMsg;
        }

        /**
         * One slab row. The amount stays a String exactly as delivered, so any arithmetic needs an
         * explicit parse by the caller.
         */
        public class Slabs{

            @SerializedName("amount")
            private String amount;

            @SerializedName("slabrange")
            private String slabRangeMsg;

            public String getAmount() {
                return amount;
            }

            public String getSlabRangeMsg() {
                return slabRangeMsg;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setSlabRangeMsg(String slabRangeMsg) {
                this.slabRangeMsg = slabRangeMsg;
            }
        }

    }

    /**
     * Popup text block from the "dfcSRPPopup" key: "header" fills yatraCancellationMsg, and
     * "text1" and "text2" fill the first and second messages.
     */
    public class YatraCareProgram {

        @SerializedName("header")
        private String yatraCancellationMsg;

        @SerializedName("text1")
        private String firstMsg;

        @SerializedName("text2")
        private String secondMsg;

        public String getFirstMsg() {
            return firstMsg;
        }

        public String getSecondMsg() {
            return secondMsg;
        }

        public String getYatraCancellationMsg() {
            return yatraCancellationMsg;
        }

        public void setFirstMsg(String firstMsg) {
            this.firstMsg = firstMsg;
        }

        public void setSecondMsg(String secondMsg) {
            this.secondMsg = secondMsg;
        }

        public void setYatraCancellationMsg(String yatraCancellationMsg) {
            this.yatraCancellationMsg = yatraCancellationMsg;
        }
    }

    /**
     * Two fare labels from the "dfcText" key; either is null when its key is absent.
     */
    public class DfcText {

        @SerializedName("basicFareText")
        private String basicFareText;

        @SerializedName("bestValueFareText")
        private String bestValueFareText;

        public String getBasicFareText() {
            return basicFareText;
        }

        public String getBestValueFareText() {
            return bestValueFareText;
        }

        public void setBasicFareText(String basicFareText) {
            this.basicFareText = basicFareText;
        }

        public void setBestValueFareText(String bestValueFareText) {
            this.bestValueFareText = bestValueFareText;
        }
    }

}
