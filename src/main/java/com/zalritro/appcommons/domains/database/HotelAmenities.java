/*
 * Join row in the HotelAmenities table that links one amenity id to one HotelSearchResultsData
 * row. ORMLite stores the hotel as a foreign key and reloads it whenever an amenity row is read.
 */
package com.zalritro.appcommons.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName ="HotelAmenities")
public class HotelAmenities  {

    @DatabaseField(columnName ="SlNo",generatedId = true)
    private int slNo;

    /**
     * Stored as a foreign key in column Hotel_id, holding the linked row's SlNo value.
     * foreignAutoRefresh makes ORMLite load that object's fields on each query, following foreign
     * links at most two levels deep.
     */
    @DatabaseField(columnName= HOTEL_ID,foreign=true, maxForeignAutoRefreshLevel=2,foreignColumnName = "SlNo",foreignAutoRefresh=true)
    private HotelSearchResultsData hotelSearchResult;

    /**
     * Used in the annotation above before its declaration, which Java allows for a compile-time
     * constant.
     */
    public static final String HOTEL_ID = "Hotel_id";
    @DatabaseField(columnName= AMENITY_ID)
    private int amenity_id;

    public static final String AMENITY_ID = "Amenity_id";

    public HotelAmenities() {
    }

    /**
     * The accessor names use HotelAmenity for the amenity_id field.
     */
    public int getHotelAmenity() {
        return amenity_id;
    }

    public HotelSearchResultsData getHotelSearchResult() {
        return hotelSearchResult;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setHotelAmenity(int amenity_id) {
        this.amenity_id = amenity_id;
    }

    public void setHotelSearchResult(HotelSearchResultsData hotelSearchResult) {
        this.hotelSearchResult = hotelSearchResult;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    @Override
    public String toString() {
        return "HotelAmenities{" +
                "slNo=" + slNo +
                ", hotelSearchResult=" + hotelSearchResult +
                ", amenity_id=" + amenity_id +
                '}';
    }
}
