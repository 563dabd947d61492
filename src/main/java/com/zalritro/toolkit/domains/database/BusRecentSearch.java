/*
 * Maps a row of the ORMLite table RecentBusSearches: a generated serial number, origin and
 * destination city names, a seat count, and depart and return dates stored as strings. The
 * five-argument constructor fills every column except slNo, which the database assigns on insert.
 * ORMLite uses the no-argument constructor when it reads rows back. The request code set through
 * the Responsible methods is held in memory only.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = "RecentBusSearches")
public class BusRecentSearch implements Responsible {

    /**
     * Generated by the database on insert, with a unique index also created on the column; slNo
     * reads 0 until the row has been created.
     */
    @DatabaseField(generatedId = true, uniqueIndex = true, columnName = "SlNo")
    private int slNo;

    @DatabaseField(columnName = "OriginCityName")
    private String originCityName;

    @DatabaseField(columnName = "DestinationCityName")
    private String destinationCityName;

    /**
     * A primitive int, so a search built without a count stores 0 rather than null.
     */
    @DatabaseField(columnName = "NoSeats")
    private int noSeats;

    /**
     * Dates are stored as text, so sorting or comparing by these columns follows string order, not
     * calendar order.
     */
    @DatabaseField(columnName = "DepartDate")
    private String departDate;

    @DatabaseField(columnName = "ReturnDate")
    private String returnDate;

    /**
     * Not a DatabaseField, so ORMLite never persists it; transient also keeps it out of Gson
     * output and Java serialization.
     */
    private transient RequestCodes requestCode;

    public BusRecentSearch() {
        super();
    }

    public BusRecentSearch(String originCityName, String destinationCityName, int noSeats, String departDate,
            String returnDate) {
        super();
        this.originCityName = originCityName;
        this.destinationCityName = destinationCityName;
        this.noSeats = noSeats;
        this.departDate = departDate;
        this.returnDate = returnDate;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public int getNoSeats() {
        return noSeats;
    }

    public void setNoSeats(int noSeats) {
        this.noSeats = noSeats;
    }

    public String getDepartDate() {
        return departDate;
    }

    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public String getOriginCityName() {
        return originCityName;
    }

    public void setOriginCityName(String originCityName) {
        this.originCityName = originCityName;
    }

    public String getDestinationCityName() {
        return destinationCityName;
    }

    public void setDestinationCityName(String destinationCityName) {
        this.destinationCityName = destinationCityName;
    }

    @Override
    public void setRequestCode(RequestCodes responseCode) {
        this.requestCode = responseCode;
    }

    @Override
    public RequestCodes getRequestCode() {
        return requestCode;
    }

}
