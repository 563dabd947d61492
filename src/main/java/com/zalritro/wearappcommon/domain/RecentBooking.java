/*
 * Represents one recent booking across product types, used both as a Gson target for server JSON
 * and as an ORMLite row in the RecentBookings table. Most scalar fields carry both a JSON key and
 * a column, so a parsed object can be stored as is, and rows are keyed by uniqueId. The nested
 * action and passenger lists are JSON-only and are not stored, while the two summary strings are
 * stored columns without a @SerializedName. Nothing here converts between a list and its summary,
 * so callers set both.
 */
package com.zalritro.wearappcommon.domain;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * ORMLite needs a no-argument constructor to build rows. The implicit default one serves here, so
 * adding a constructor with parameters means also keeping a no-argument one.
 */
@DatabaseTable(tableName = "RecentBookings")
public class RecentBooking implements Serializable {

    /**
     * Stored text for the actions list. ORMLite persists this column, not the list, so a row read
     * back has actions null and only this string, in whatever format callers wrote.
     */
    @DatabaseField(columnName = "Actions")
    private String actionsSummary;
    /**
     * Stored counterpart of passengerDetails, following the same rule as actionsSummary.
     */
    @DatabaseField(columnName = "PassengerDetails")
    private String passengerDetailsSummary;
    /**
     * Not a database column: ORMLite skips it, so it exists only on objects built from JSON or
     * filled through setActions.
     */
    @SerializedName("actions")
    private ArrayList<RecentBookingAction> actions;
    @SerializedName("airlineCode")
    @DatabaseField(columnName = "AirlineCode")
    private String airlineCode;
    @SerializedName("airlineName")
    @DatabaseField(columnName = "AirlineName")
    private String airlineName;
    @SerializedName("bookingType")
    @DatabaseField(columnName = "BookingType")
    private String bookingType;
    @SerializedName("city")
    @DatabaseField(columnName = "City")
    private String city;
    @SerializedName("class")
    @DatabaseField(columnName = "Class")
    private String travelClass;
    /**
     * Starts at a fixed default code, set when the object is constructed, before Gson or ORMLite
     * read any value. A value from JSON or from the table then replaces it.
     */
    @SerializedName("companyId")
    @DatabaseField(columnName = "CompanyId")
    private String companyId = "YT";
    @SerializedName("destinationCity")
    @DatabaseField(columnName = "DestinationCity")
    private String destinationCity;
    @SerializedName("destinationCode")
    @DatabaseField(columnName = "DestinationCode")
    private String destinationCode;
    /**
     * Primitive long, so a missing key or value reads as 0; the unit is whatever the server sends,
     * and startDate follows the same rule.
     */
    @SerializedName("endDate")
    @DatabaseField(columnName = "EndDate")
    private long endDate;
    @SerializedName("flightId")
    @DatabaseField(columnName = "FlightId")
    private String flightId;
    @SerializedName("flightNumber")
    @DatabaseField(columnName = "FlightNumber")
    private String flightNumber;
    /**
     * Stored as the IsLocal integer column; nothing in this class ties it to localFlag, so keeping
     * both in step is up to callers.
     */
    @DatabaseField(columnName = "IsLocal")
    private int localCode;
    /**
     * Has no column, so ORMLite never stores it and it reads false on rows loaded from the table.
     */
    private boolean localFlag;
    @SerializedName("hotelId")
    @DatabaseField(columnName = "HotelId")
    private String hotelId;
    @SerializedName("name")
    @DatabaseField(columnName = "Name")
    private String name;
    @SerializedName("number")
    @DatabaseField(columnName = "Number")
    private String number;
    /**
     * Boxed Integer, so a missing value stays null and differs from 0 rooms; unboxing it to int
     * without a check throws NullPointerException when it is null.
     */
    @SerializedName("numberOfRooms")
    @DatabaseField(columnName = "NumberOfRooms")
    private Integer numberOfRooms;
    @SerializedName("originCity")
    @DatabaseField(columnName = "OriginCity")
    private String originCity;
    @SerializedName("originCode")
    @DatabaseField(columnName = "OriginCode")
    private String originCode;
    /**
     * JSON-only, like actions; see passengerDetailsSummary for the stored form.
     */
    @SerializedName("passengerDetails")
    private ArrayList<RecentBookingPassenger> passengerDetails;
    @SerializedName("pnr")
    @DatabaseField(columnName = "PNR")
    private String pnr;
    @SerializedName("productType")
    @DatabaseField(columnName = "ProductType")
    private String productType;
    @SerializedName("referenceNo")
    @DatabaseField(columnName = "ReferenceNo")
    private String referenceNo;
    @SerializedName("startDate")
    @DatabaseField(columnName = "StartDate")
    private long startDate;
    @SerializedName("status")
    @DatabaseField(columnName = "Status")
    private String status;
    /**
     * Primitive int, so a missing key reads as 0; nothing here sorts by it.
     */
    @SerializedName("statusPriority")
    @DatabaseField(columnName = "StatusPriority")
    private int statusPriority;
    @SerializedName("stayDuration")
    @DatabaseField(columnName = "StayDuration")
    private String stayDuration;
    @SerializedName("supplierName")
    @DatabaseField(columnName = "SupplierName")
    private String supplierName;
    @SerializedName("trainNo")
    @DatabaseField(columnName = "TrainNumber")
    private String trainNo;
    /**
     * ORMLite primary key for the table: rows are looked up, updated and deleted by it, and a
     * second record with the same uniqueId collides with the existing row.
     */
    @SerializedName("uniqueId")
    @DatabaseField(columnName = "UniqueId", id = true)
    private String uniqueId;

    public int getStatusPriority() {
        return statusPriority;
    }

    public String getStayDuration() {
        return stayDuration;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getTrainNo() {
        return trainNo;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public int getLocalCode() {
        return localCode;
    }

    public boolean isLocalFlag() {
        return localFlag;
    }

    /**
     * Replaces the list without touching actionsSummary, so code that stores the booking must
     * update that summary itself.
     */
    public void setActions(ArrayList<RecentBookingAction> actions) {
        this.actions = actions;
    }

    public void setActionsSummary(String actionsSummary) {
        this.actionsSummary = actionsSummary;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setTravelClass(String travelClass) {
        this.travelClass = travelClass;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public void setDestinationCode(String destinationCode) {
        this.destinationCode = destinationCode;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setFlightId(String flightId) {
        this.flightId = flightId;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }

    public void setLocalCode(int localCode) {
        this.localCode = localCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setNumberOfRooms(Integer numberOfRooms) {
        this.numberOfRooms = numberOfRooms;
    }

    public void setOriginCity(String originCity) {
        this.originCity = originCity;
    }

    public void setOriginCode(String originCode) {
        this.originCode = originCode;
    }

    /**
     * Returns the stored list itself, or null for a row loaded from the table.
     */
    public ArrayList<RecentBookingAction> getActions() {
        return actions;
    }

    public String getActionsSummary() {
        return actionsSummary;
    }

    public String getAirlineCode() {
        return airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getBookingType() {
        return bookingType;
    }

    public String getCity() {
        return city;
    }

    public String getTravelClass() {
        return travelClass;
    }

    public String getCompanyId() {
        return companyId;
    }

    /**
     * Like setActions, this leaves passengerDetailsSummary unchanged.
     */
    public void setPassengerDetails(ArrayList<RecentBookingPassenger> passengerDetails) {
        this.passengerDetails = passengerDetails;
    }

    public void setPassengerDetailsSummary(String passengerDetailsSummary) {
        this.passengerDetailsSummary = passengerDetailsSummary;
    }

    public void setPnr(String pnr) {
        this.pnr = pnr;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setLocalFlag(boolean localFlag) {
        this.localFlag = localFlag;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusPriority(int statusPriority) {
        this.statusPriority = statusPriority;
    }

    public void setStayDuration(String stayDuration) {
        this.stayDuration = stayDuration;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTrainNo(String trainNo) {
        this.trainNo = trainNo;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public String getDestinationCode() {
        return destinationCode;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getFlightId() {
        return flightId;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public String getHotelId() {
        return hotelId;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public Integer getNumberOfRooms() {
        return numberOfRooms;
    }

    public String getOriginCity() {
        return originCity;
    }

    public String getOriginCode() {
        return originCode;
    }

    public ArrayList<RecentBookingPassenger> getPassengerDetails() {
        return passengerDetails;
    }

    public String getPassengerDetailsSummary() {
        return passengerDetailsSummary;
    }

    public String getPnr() {
        return pnr;
    }

    public String getProductType() {
        return productType;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public long getStartDate() {
        return startDate;
    }

    public String getStatus() {
        return status;
    }

    /**
     * One action offered on a booking. It is a non-static inner class, so each instance needs an
     * enclosing RecentBooking, and it has no table of its own.
     */
    public class RecentBookingAction implements Serializable {
        @SerializedName("id")
        private String id;
        @SerializedName("name")
        private String name;
        /**
         * The flag and both URLs are stored side by side; nothing here chooses between url and
         * webViewUrl, and that choice is left to code that reads this flag.
         */
        @SerializedName("redirectToWebView")
        private boolean redirectToWebView;
        @SerializedName("url")
        private String url;
        @SerializedName("webViewUrl")
        private String webViewUrl;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isRedirectToWebView() {
            return redirectToWebView;
        }

        public String getUrl() {
            return url;
        }

        public String getWebViewUrl() {
            return webViewUrl;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRedirectToWebView(boolean redirectToWebView) {
            this.redirectToWebView = redirectToWebView;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWebViewUrl(String webViewUrl) {
            this.webViewUrl = webViewUrl;
        }
    }

    /**
     * One passenger on a booking, with the JSON keys fname and lname mapped to fuller field names;
     * the enclosing-instance rule of RecentBookingAction applies here too.
     */
    public class RecentBookingPassenger implements Serializable {
        @SerializedName("fname")
        private String firstName;
        @SerializedName("id")
        private String id;
        @SerializedName("lname")
        private String lastName;
        /**
         * Kept as the string the server sends, not as a boolean; this class gives its values no
         * meaning.
         */
        @SerializedName("leadPax")
        private String leadPax;
        @SerializedName("title")
        private String title;
        /**
         * Has a getter but no setter, so only deserialization or reflection fills it.
         */
        @SerializedName("ticketNumber")
        private String ticketNumber;

        public String getTicketNumber() {
            return ticketNumber;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getId() {
            return id;
        }

        public String getLastName() {
            return lastName;
        }

        public String getLeadPax() {
            return leadPax;
        }

        public String getTitle() {
            return title;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLastName(String lastName) {
            this.lastName = lastName;
        }

        public void setLeadPax(String leadPax) {
            this.leadPax = leadPax;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

}
