/*
 * Links one inclusion id to a stored hotel search result, as one row per pair. The Hotel_id column
 * refers to a HotelSearchResultsData row by its SlNo. Reading an inclusion row also loads that
 * hotel result.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = HotelInclusions.TABLE_NAME)
public class HotelInclusions {
    public final static String TABLE_NAME = "HotelInclusions";
    public static final String INCLUSION_ID = "Inclusion_id";
    public static final String HOTEL_ID = "Hotel_id";

    @DatabaseField(columnName = "SlNo", generatedId = true)
    private int slNo;

    @DatabaseField(columnName = INCLUSION_ID)
    private int inclusion_id;

    /**
     * Only the referenced SlNo is stored. ORMLite loads the full hotel result when this row is
     * read, following links at most two levels deep.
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

    public int getInclusion_id() {
        return inclusion_id;
    }

    public void setInclusion_id(int inclusion_id) {
        this.inclusion_id = inclusion_id;
    }

    @Override
    public String toString() {
        // The output includes the hotel result's toString, so its length depends on that object.
        return "HotelInclusions [slNo=" + slNo + ", hotelSearchResult=" + hotelSearchResult + ", inclusion_id=" + inclusion_id + "]";
    }


}
