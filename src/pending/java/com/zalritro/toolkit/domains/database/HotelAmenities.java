/*
 * Links one amenity id to a stored hotel search result, as one row per pair. Each row refers to a
 * HotelSearchResultsData row through its SlNo column. Reading an amenity row therefore also loads
 * that hotel result.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = HotelAmenities.TABLE_NAME)
public class HotelAmenities {
    public final static String TABLE_NAME = "HotelAmenities";
    public static final String AMENITY_ID = "Amenity_id";
    public static final String HOTEL_ID = "Hotel_id";

    @DatabaseField(columnName = "SlNo", generatedId = true)
    private int slNo;

    /**
     * Read and written through getHotelAmenity and setHotelAmenity, which hold the raw id only.
     */
    @DatabaseField(columnName = AMENITY_ID)
    private int amenity_id;

    /**
     * Only the referenced row's SlNo is stored in Hotel_id. With foreignAutoRefresh, ORMLite loads
     * the full hotel result when this row is read. It follows such links at most two levels deep.
     */
    @DatabaseField(columnName = HOTEL_ID, foreign = true, foreignAutoRefresh = true, maxForeignAutoRefreshLevel = 2, foreignColumnName = "SlNo")
    private HotelSearchResultsData hotelSearchResult;

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public HotelSearchResultsData getHotelSearchResult() {
        return hotelSearchResult;
    }

    public void setHotelSearchResult(HotelSearchResultsData hotelSearchResult) {
        this.hotelSearchResult = hotelSearchResult;
    }

    public int getHotelAmenity() {
        return amenity_id;
    }

    public void setHotelAmenity(int hotelAmenity) {
        this.amenity_id = hotelAmenity;
    }

    @Override
    public String toString() {
        // The output includes the hotel result's own toString, so it can be long when that object
        // is fully loaded.
        return "HotelAmenities{" +
                "slNo=" + slNo +
                ", hotelSearchResult=" + hotelSearchResult +
                ", amenity_id=" + amenity_id +
                '}';
    }
}
