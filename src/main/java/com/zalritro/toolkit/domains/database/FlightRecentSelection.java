/*
 * Maps one recent flight search or selection to an ORMLite table row. A row holds the route,
 * passenger counts, dates, cabin class, the chosen outbound and return flights, the price, the
 * flight domain and a map of request parameters. The full constructor fills only the outbound leg.
 * The return leg is added afterwards through setters. Slashes in dates become dashes when set
 * through the constructor or setReturnDate, but not through setDepartDate. The request code lives
 * only in memory and is never stored.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;
import com.zalritro.toolkit.domains.FlightDomainType;

import java.util.HashMap;

@DatabaseTable(tableName = "RecentFlightSelections")
public class FlightRecentSelection implements Responsible {
    /**
     * ORMLite assigns this key when the row is first created, so it stays 0 on objects that were
     * never saved.
     */
    @DatabaseField(columnName = "SlNo", generatedId = true, uniqueIndex = true)
    private int slNo;
    @DatabaseField(columnName = "OriginCityCode")
    private String originCityCode;
    @DatabaseField(columnName = "DestinationCityCode")
    private String destinationCityCode;
    @DatabaseField(columnName = "OriginCityName")
    private String originCityName;
    @DatabaseField(columnName = "DestinationCityName")
    private String destinationCityName;
    @DatabaseField(columnName = "NoAdults")
    private int noAdults;
    @DatabaseField(columnName = "NoChildren")
    private int noChildren;
    @DatabaseField(columnName = "NoInfants")
    private int noInfants;
    @DatabaseField(columnName = "DepartDate")
    private String departDate;
    @DatabaseField(columnName = "ReturnDate")
    private String returnDate;
    @DatabaseField(columnName = "TravelClass")
    private String travelClass;
    @DatabaseField(columnName = "DepartAirlineCode")
    private String departAirlineCode;
    @DatabaseField(columnName = "DepartFlightCode")
    private String departFlightCode;
    @DatabaseField(columnName = "DepartFlightTime")
    private String departFlightTime;

    @DatabaseField(columnName = "ReturnAirlineCode")
    private String returnAirlineCode;
    @DatabaseField(columnName = "ReturnFlightCode")
    private String returnFlightCode;
    @DatabaseField(columnName = "ReturnFlightTime")
    private String returnFlightTime;
    @DatabaseField(columnName = "FlightPrice")
    private float flightPrice;
    @DatabaseField(columnName = "DepartYatraAirlineCode")
    private String departYatraAirlineCode;
    @DatabaseField(columnName = "ReturnYatraAirlineCode")
    private String returnYatraAirlineCode;
    /**
     * Holds the string form of a FlightDomainType, taken from getFlightDomainValue() in the
     * constructor. getflightDomainValue() turns it back into the enum.
     */
    @DatabaseField(columnName = "FlightDomain")
    private String flightDomainType;

	@DatabaseField(columnName = "DepartFareType")
	private String departFareType;

    public String getReturnFareType() {
        return returnFareType;
    }

    public void setReturnFareType(String returnFareType) {
        this.returnFareType = returnFareType;
    }

    @DatabaseField(columnName = "ReturnFareType")
	private String returnFareType;


	public String getDepartFareType() {
        return departFareType;
    }

    public void setDepartFareType(String departFareType) {
        this.departFareType = departFareType;
    }

    /**
     * Fills the route, passengers, cabin class and outbound-flight fields. Every return-leg field,
     * the city names and requestParams keep their defaults until a setter runs.
     */
    public FlightRecentSelection(String originCityCode, String destinationCityCode, int noAdults, int noChildren,
            int noInfants, String departureDate, String travelClass, String departureAirlineCode,
            String yatraDepartureAirlineCode, String departureFlightCode, String departureFlightTime, float flightPrice,
            FlightDomainType flightDomainValue, String departFareType) {
        super();
        this.originCityCode = originCityCode;
        this.destinationCityCode = destinationCityCode;
        this.noAdults = noAdults;
        this.noChildren = noChildren;
        this.noInfants = noInfants;
        this.departDate = departureDate;
        this.travelClass = travelClass;
        this.departAirlineCode = departureAirlineCode;
        this.departFlightCode = departureFlightCode;
        this.departFlightTime = departureFlightTime;
        this.flightPrice = flightPrice;
        this.departYatraAirlineCode = yatraDepartureAirlineCode;
        // The domain is stored as its string value so the column holds plain text. A null
        // flightDomainValue throws a NullPointerException here.
        this.flightDomainType = flightDomainValue.getFlightDomainValue();
        this.departFareType = departFareType;
        // Runs after the plain assignment above, so the stored date is the normalized one. For
        // example "01/02/03" becomes "01-02-03". A null departureDate throws a
        // NullPointerException at this line.
        this.departDate = this.departDate.replace("/", "-");
    }

    /**
     * Rebuilds the enum from the stored string on every call, with whatever
     * FlightDomainType.getEnum returns for that value.
     */
    public FlightDomainType getflightDomainValue() {
        return FlightDomainType.getEnum(flightDomainType);
    }

    public String getDepartYatraAirlineCode() {
        return departYatraAirlineCode;
    }

    public void setDepartYatraAirlineCode(String departYatraAirlineCode) {
        this.departYatraAirlineCode = departYatraAirlineCode;
    }

    public String getReturnYatraAirlineCode() {
        return returnYatraAirlineCode;
    }

    public void setReturnYatraAirlineCode(String returnYatraAirlineCode) {
        this.returnYatraAirlineCode = returnYatraAirlineCode;
    }

    public float getFlightPrice() {
        return flightPrice;
    }

    public void setFlightPrice(float flightPrice) {
        this.flightPrice = flightPrice;
    }

    /**
     * Stored as one serialized blob, so the whole map is written and read back as a single column
     * value rather than as separate columns.
     */
    @DatabaseField(columnName = "RequestParams", dataType = DataType.SERIALIZABLE, id = false)
    private HashMap<String, String> requestParams = new HashMap<String, String>();
    private transient RequestCodes requestCode;

    /**
     * Used by ORMLite to create instances when it reads rows, before it fills the fields itself.
     */
    public FlightRecentSelection() {

        super();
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

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getOriginCityCode() {
        return originCityCode;
    }

    public void setOriginCityCode(String originCityCode) {
        this.originCityCode = originCityCode;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public int getNoAdults() {
        return noAdults;
    }

    public void setNoAdults(int noAdults) {
        this.noAdults = noAdults;
    }

    public int getNoChildren() {
        return noChildren;
    }

    public void setNoChildren(int noChildren) {
        this.noChildren = noChildren;
    }

    public int getNoInfants() {
        return noInfants;
    }

    public void setNoInfants(int noInfants) {
        this.noInfants = noInfants;
    }

    public String getDepartDate() {
        return departDate;
    }

    /**
     * Stores the value as given, with no slash-to-dash change, unlike the constructor and
     * setReturnDate.
     */
    public void setDepartDate(String departDate) {
        this.departDate = departDate;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public void setReturnDate(String returnDate) {
        // A null return date, such as for a one-way trip, is stored as null. Any other value has
        // its slashes turned into dashes.
        this.returnDate = returnDate == null ? null : returnDate.replace("/", "-");
    }

    public String getTravelClass() {
        return travelClass;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public String getDepartFlightCode() {
        return departFlightCode;
    }

    public void setDepartFlightCode(String departFlightCode) {
        this.departFlightCode = departFlightCode;
    }

    public String getDepartAirlineCode() {
        return departAirlineCode;
    }

    public void setDepartAirlineCode(String departAirlineCode) {
        this.departAirlineCode = departAirlineCode;
    }

    public String getDepartFlightTime() {
        return departFlightTime;
    }

    public void setDepartFlightTime(String departFlightTime) {
        this.departFlightTime = departFlightTime;
    }

    public String getReturnFlightCode() {
        return returnFlightCode;
    }

    public void setReturnFlightCode(String returnFlightCode) {
        this.returnFlightCode = returnFlightCode;
    }

    public String getReturnAirlineCode() {
        return returnAirlineCode;
    }

    public void setReturnAirlineCode(String returnAirlineCode) {
        this.returnAirlineCode = returnAirlineCode;
    }

    public String getReturnFlightTime() {
        return returnFlightTime;
    }

    public void setReturnFlightTime(String returnFlightTime) {
        this.returnFlightTime = returnFlightTime;
    }

    public HashMap<String, String> getRequestParams() {
        return requestParams;
    }

    /**
     * Copies entries into the existing map rather than replacing it, so references taken earlier
     * from getRequestParams see the new contents. Passing that same map back empties it, because
     * clear runs before putAll. Passing null throws a NullPointerException.
     */
    public void setRequestParams(HashMap<String, String> requestParams) {
        this.requestParams.clear();
        this.requestParams.putAll(requestParams);
    }

    @Override
    public void setRequestCode(RequestCodes requestCode) {
        // Kept only in memory, so it is lost when the row is saved and reloaded.
        this.requestCode = requestCode;

    }

    @Override
    public RequestCodes getRequestCode() {
        return this.requestCode;
    }

}
