package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TrainPNR")
public class TrainPNR {
    /**
     * These column-name constants are also the values in the annotations, so renaming one changes
     * the database column and any query that uses it.
     */
    public static final String SLNO_FIELD_NAME = "SlNo";
    public static final String PNR_NUMBER_FIELD_NAME = "PNRNumber";
    public static final String PNR_RESULT_RESPONSE_FIELD_NAME = "PNRResultResponse";
    public static final String SEARCH_DATE_FIELD_NAME = "SearchDate";
    public static final String DEPARTURE_DATE_FIELD_NAME = "DepartureDate";

    /**
     * ORMLite fills this key from the database on insert, so callers leave it at 0 for new rows
     * instead of setting it.
     */
    @DatabaseField(columnName = SLNO_FIELD_NAME, generatedId = true)
    private int SlNo;

    @DatabaseField(columnName = PNR_NUMBER_FIELD_NAME)
    private String pnrNumber;

    @DatabaseField(columnName = PNR_RESULT_RESPONSE_FIELD_NAME)
    private String pnrResultResponse;

    /**
     * Both dates are stored as text columns, so any ordering or comparison done in a query
     * compares strings, not dates.
     */
    @DatabaseField(columnName = SEARCH_DATE_FIELD_NAME)
    private String searchDate;

    @DatabaseField(columnName = DEPARTURE_DATE_FIELD_NAME)
    private String departureDate;

    /**
     * ORMLite needs this no-argument constructor to create an instance before it fills the fields
     * from a row.
     */
    public TrainPNR() {
    }

    /**
     * The fourth argument is stored in departureDate, so the column named DepartureDate holds
     * whatever the caller passes as departureTime.
     */
    public TrainPNR(String pnrNumber, String pnrResultResponse, String searchDate, String departureTime) {
        this.pnrNumber = pnrNumber;
        this.pnrResultResponse = pnrResultResponse;
        this.searchDate = searchDate;
        this.departureDate = departureTime;
    }

    public String getDepartureDate() {
        return departureDate;
    }

    public String getPnrNumber() {
        return pnrNumber;
    }

    public String getPnrResultResponse() {
        return pnrResultResponse;
    }

    public String getSearchDate() {
        return searchDate;
    }

    public int getSlNo() {
        return SlNo;
    }

    public void setDepartureDate(String departureDate) {
        this.departureDate = departureDate;
    }

    public void setPnrNumber(String pnrNumber) {
        this.pnrNumber = pnrNumber;
    }

    public void setPnrResultResponse(String pnrResultResponse) {
        this.pnrResultResponse = pnrResultResponse;
    }

    public void setSearchDate(String searchDate) {
        this.searchDate = searchDate;
    }

    public void setSlNo(int slNo) {
        SlNo = slNo;
    }
}
