/*
 * Describes one leg of a flight, filled by Gson from the JSON keys given by @SerializedName,
 * partly stored by ORMLite in the FlightLegDetails table, and passed between Android components as
 * a Parcelable. ORMLite stores only the fields marked @DatabaseField: the generated SlNo, the
 * FlightId foreign key, both cities, the flight code, the leg number, an extra airline-code column
 * and the airline name. The other fields exist only in memory, in JSON and in parcels. Parceling
 * is positional, so the private Parcel constructor must read values in exactly the sequence
 * writeToParcel writes them. The Responsible methods keep no request code.
 */
package com.zalritro.appcommons.domains.database;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.wearappcommon.domain.FlightStatsData;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.interfaces.Responsible;
import com.zalritro.wearappcommon.domain.FlightDetails;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "FlightLegDetails")
public class LegDetails implements Parcelable, Responsible {

	/**
	 * ORMLite assigns this key when the row is created; objects built from JSON or from a parcel
	 * keep 0 until they are stored, because neither path sets it.
	 */
	@DatabaseField(generatedId = true, columnName = "SlNo")
	private int slNo;

	/**
	 * As a foreign field, only the referenced FlightDetails' SlNo is written to the FlightId
	 * column, so a leg loaded from the table holds a FlightDetails whose id alone is filled unless
	 * it is refreshed.
	 */
	@SerializedName("flightId")
	@DatabaseField(columnName = "FlightId", foreign = true, foreignColumnName = "SlNo")
	private FlightDetails flightId;

	@SerializedName("arrivalAirport")
	private String arrivalAirport;

	@SerializedName("airlineCode")
	private String airlineCode;

	@SerializedName("arrivalCity")
	@DatabaseField(columnName = "ArrivalCity")
	private String arrivalCity;

	@SerializedName("arrivalDate")
	private String arrivaldate;

	@SerializedName("arrivalTime")
	private String arrivalTime;

	@SerializedName("arrivalTerminal")
	private String arrivalTerminal;

	@SerializedName("departureAirport")
	private String departureAirport;

	@SerializedName("departureCity")
	@DatabaseField(columnName = "DepartureCity")
	private String departureCity;

	@SerializedName("departureDate")
	private String departureDate;

	@SerializedName("departureTime")
	private String departureTime;

	@SerializedName("departureTerminal")
	private String departureTerminal;

	@SerializedName("duration")
	private String duration;

	@SerializedName("flightCode")
	@DatabaseField(columnName = "FlightCode")
	private String flightCode;

	@DatabaseField(columnName = "LegNo")
	private int legNo;

	@SerializedName("stop")
	private String stop;

	@SerializedName("stopDuration")
	private String stopDuration;

	@SerializedName("arrivalCityCode")
	private String arrivalCityCode;

	@SerializedName("departureCityCode")
	private String departureCityCode;

	@SerializedName("baggage")
	private String baggage;

	@SerializedName("gdsPnr")
	private String gdsPnr;

	@SerializedName("airlinePnr")
	private String airlinePnr;

	@SerializedName("yatraAirlineCode")
	@DatabaseField(columnName = "YatraAirlineCode")
	private String yatraAirlineCode;

	@SerializedName("departureDateTime")
	private String departureDateTime;

	@SerializedName("arrivalDateTime")
	private String arrivalDateTime;

	/**
	 * Gson fills this from the JSON array "stats"; in a parcel it travels through
	 * writeList/readList, so each element must be a type Parcel can write as a value.
	 */
	@SerializedName("stats")
	private List<FlightStatsData> stats;

	@SerializedName("airlineName")
	@DatabaseField(columnName = "AirlineName")
	private String airlineName;

	@SerializedName("fareBasisCode")
	private String fareBasisCode;

	@SerializedName("layoverTime")
	private String layoverTime;

	@SerializedName("visa")
	private String visa;

    /**
     * Returns the value Gson reads from the JSON key "via", not from a key named after the field.
     */
    public String getViaCity() {
        return viaCity;
    }

    public void setViaCity(String viaCity) {
        this.viaCity = viaCity;
    }

    @SerializedName("via")
    private String viaCity;

    @SerializedName("webCheckInURL")
    private String webCheckInURL;

    /**
     * Both flags are kept as the raw strings received; nothing in this class turns them into
     * booleans.
     */
    @SerializedName("isPnrAppendedToURL")
    private String isPnrAppendedToURL;

    @SerializedName("isPrintOutRequired")
    private String isPrintOutRequired;

	public String getLayoverTime() {
		return layoverTime;
	}

	public void setLayoverTime(String layoverTime) {
		this.layoverTime = layoverTime;
	}

	public String getFareBasisCode() {
		return fareBasisCode;
	}

	public void setFareBasisCode(String fareBasisCode) {
		this.fareBasisCode = fareBasisCode;
	}

	public String getAirlineName() {
		return airlineName;
	}

	public void setAirlineName(String airlineName) {
		this.airlineName = airlineName;
	}

	public List<FlightStatsData> getStats() {
		return stats;
	}

	public void setStats(List<FlightStatsData> stats) {
		this.stats = stats;
	}

	public String getGdsPnr() {
		return gdsPnr;
	}

	public String getDepartureDateTime() {
		return departureDateTime;
	}

	public void setDepartureDateTime(String departureDateTime) {
		this.departureDateTime = departureDateTime;
	}

	public String getArrivalDateTime() {
		return arrivalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arrivalDateTime = arrivalDateTime;
	}

	public void setGdsPnr(String gdsPnr) {
		this.gdsPnr = gdsPnr;
	}

	public String getAirlinePnr() {
		return airlinePnr;
	}

	public void setAirlinePnr(String airlinePnr) {
		this.airlinePnr = airlinePnr;
	}

	public String getBaggage() {
		return baggage;
	}

	public void setBaggage(String baggage) {
		this.baggage = baggage;
	}

	/**
	 * Mirrors writeToParcel position by position. For example, baggage is read at position 18 and
	 * again at 24, and the extra airline-code field at 21 and 26; the later read overwrites the
	 * earlier one, which gives the right value only because writeToParcel writes the same field at
	 * both positions. Adding, removing or reordering a value here needs the same change there, or
	 * every later field shifts.
	 */
	private LegDetails(Parcel in) {
		arrivalAirport = in.readString();
		airlineCode = in.readString();
		arrivalCity = in.readString();
		arrivaldate = in.readString();
		arrivalTime = in.readString();
		arrivalTerminal = in.readString();
		departureAirport = in.readString();
		departureCity = in.readString();
		departureDate = in.readString();
		departureTime = in.readString();
		departureTerminal = in.readString();
		duration = in.readString();
		flightCode = in.readString();
		stop = in.readString();
		stopDuration = in.readString();
		arrivalCityCode = in.readString();
		departureCityCode = in.readString();
		baggage = in.readString();
		gdsPnr = in.readString();
		airlinePnr = in.readString();
        yatraAirlineCode = in.readString();
		departureDateTime = in.readString();
		arrivalDateTime = in.readString();
		baggage = in.readString();
		// readList appends into the list it is given, so a fresh list is needed first. A null
		// stats list written by writeList comes back here as an empty list, not null.
		stats = new ArrayList<FlightStatsData>();
		in.readList(stats, FlightStatsData.class.getClassLoader());
		yatraAirlineCode = in.readString();
		airlineName = in.readString();
		fareBasisCode = in.readString();
		visa = in.readString();
		layoverTime = in.readString();
	}

	/**
	 * Prints only the key and identity fields. flightId is appended through its own toString, so
	 * logging a leg also logs the linked FlightDetails.
	 */
	@Override
	public String toString() {
		StringBuffer logDetails = new StringBuffer("LegDetails{");
		logDetails.append("slNo=").append(slNo).append(", flightId=").append(flightId).append(", airlineCode='").append(airlineCode)
				.append('\'').append(", departureCity='").append(departureCity).append('\'').append(", flightCode='").append(flightCode)
				.append('\'').append(", legNo=").append(legNo).append('}');
		return logDetails.toString();
	}

	/**
	 * The flags argument is ignored. Any of these strings may be null, because writeString and
	 * readString carry null through unchanged.
	 */
	@Override
	public void writeToParcel(Parcel dest, int arg1) {
		dest.writeString(arrivalAirport);
		dest.writeString(airlineCode);
		dest.writeString(arrivalCity);
		dest.writeString(arrivaldate);
		dest.writeString(arrivalTime);
		dest.writeString(arrivalTerminal);
		dest.writeString(departureAirport);
		dest.writeString(departureCity);
		dest.writeString(departureDate);
		dest.writeString(departureTime);
		dest.writeString(departureTerminal);
		dest.writeString(duration);
		dest.writeString(flightCode);
		dest.writeString(stop);
		dest.writeString(stopDuration);
		dest.writeString(arrivalCityCode);
		dest.writeString(departureCityCode);
		dest.writeString(baggage);
		dest.writeString(gdsPnr);
		dest.writeString(airlinePnr);
        dest.writeString(yatraAirlineCode);
		dest.writeString(departureDateTime);
		dest.writeString(arrivalDateTime);
		dest.writeString(baggage);
		dest.writeList(stats);
		dest.writeString(yatraAirlineCode);
		dest.writeString(airlineName);
		dest.writeString(fareBasisCode);
		dest.writeString(visa);
		dest.writeString(layoverTime);
	}

	public int describeContents() {
		return 0;
	}

	/**
	 * ORMLite needs a no-argument constructor to build objects from rows, and Gson uses it when it
	 * is present.
	 */
	public LegDetails() {

	}

	/**
	 * Android finds this static field by the name CREATOR to rebuild a LegDetails from a parcel;
	 * it delegates to the private constructor above.
	 */
	public static final Parcelable.Creator<LegDetails> CREATOR = new Parcelable.Creator<LegDetails>() {
		public LegDetails createFromParcel(Parcel in) {
			return new LegDetails(in);
		}

		public LegDetails[] newArray(int size) {
			return new LegDetails[size];
		}
	};

	public String getArrivalAirport() {
		return arrivalAirport;
	}

	public void setArrivalAirport(String arrivalAirport) {
		this.arrivalAirport = arrivalAirport;
	}

	public String getAirlineCode() {
		return airlineCode;
	}

	public void setAirlineCode(String airlineCode) {
		this.airlineCode = airlineCode;
	}

	public String getArrivalCity() {
		return arrivalCity;
	}

	public void setArrivalCity(String arrivalCity) {
		this.arrivalCity = arrivalCity;
	}

	public String getArrivaldate() {
		return arrivaldate;
	}

	public void setArrivaldate(String arrivaldate) {
		this.arrivaldate = arrivaldate;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public String getArrivalTerminal() {
		return arrivalTerminal;
	}

	public void setArrivalTerminal(String arrivalTerminal) {
		this.arrivalTerminal = arrivalTerminal;
	}

	public String getDepartureAirport() {
		return departureAirport;
	}

	public void setDepartureAirport(String departureAirport) {
		this.departureAirport = departureAirport;
	}

	public String getDepartureCity() {
		return departureCity;
	}

	public void setDepartureCity(String departureCity) {
		this.departureCity = departureCity;
	}

	public String getDepartureDate() {
		return departureDate;
	}

	public void setDepartureDate(String departureDate) {
		this.departureDate = departureDate;
	}

	public String getDepartureTime() {
		return departureTime;
	}

	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}

	public String getDepartureTerminal() {
		return departureTerminal;
	}

	public void setDepartureTerminal(String departureTerminal) {
		this.departureTerminal = departureTerminal;
	}

	public String getDuration() {
		return duration;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public String getFlightCode() {
		return flightCode;
	}

	public void setFlightCode(String flightCode) {
		this.flightCode = flightCode;
	}

	public String getStop() {
		return stop;
	}

	public void setStop(String stop) {
		this.stop = stop;
	}

	public String getStopDuration() {
		return stopDuration;
	}

	public void setStopDuration(String stopDuration) {
		this.stopDuration = stopDuration;
	}

	public String getArrivalCityCode() {
		return arrivalCityCode;
	}

	public void setArrivalCityCode(String arrivalCityCode) {
		this.arrivalCityCode = arrivalCityCode;
	}

	public String getDepartureCityCode() {
		return departureCityCode;
	}

	public void setDepartureCityCode(String departureCityCode) {
		this.departureCityCode = departureCityCode;
	}

	public String getYatraAirlineCode() {
		return yatraAirlineCode;
	}

	public void setYatraAirlineCode(String yatraAirlineCode) {
		this.yatraAirlineCode = yatraAirlineCode;
	}

	public int getSlNo() {
		return slNo;
	}

	public void setSlNo(int slNo) {
		this.slNo = slNo;
	}

	/**
	 * Set this to an already stored FlightDetails, so that its generated SlNo is the value written
	 * to the FlightId column.
	 */
	public FlightDetails getFlightId() {
		return flightId;
	}

	public void setFlightId(FlightDetails flightId) {
		this.flightId = flightId;
	}

	public String getVisa() {
		return visa;
	}

	public void setVisa(String visa) {
		this.visa = visa;
	}

	public int getLegNo() {
		return legNo;
	}

	public void setLegNo(int legNo) {
		this.legNo = legNo;
	}

	/**
	 * Always returns null, and setRequestCode discards its argument, so a request code given to a
	 * leg is never kept.
	 */
	@Override
	public RequestCodes getRequestCode() {
		return null;
	}

	@Override
	public void setRequestCode(RequestCodes arg0) {

	}

    public String getWebCheckInURL() {
        return webCheckInURL;
    }

    public void setWebCheckInURL(String webCheckInURL) {
        this.webCheckInURL = webCheckInURL;
    }

    public String getIsPnrAppendedToURL() {
        return isPnrAppendedToURL;
    }

    public void setIsPnrAppendedToURL(String isPnrAppendedToURL) {
        this.isPnrAppendedToURL = isPnrAppendedToURL;
    }

    public String getIsPrintOutRequired() {
        return isPrintOutRequired;
    }

    public void setIsPrintOutRequired(String isPrintOutRequired) {
        this.isPrintOutRequired = isPrintOutRequired;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String status;
}
