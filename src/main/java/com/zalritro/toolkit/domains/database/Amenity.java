/*
 * Maps one row of the ORMLite table Amenities: a serial number generated by the database, plus the
 * amenity's name and code stored as text columns. toString renders all three fields in a single
 * line.
 */
package com.zalritro.toolkit.domains.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zalritro.networking.interfaces.Responsible;
import com.zalritro.networking.utils.RequestCodes;

@DatabaseTable(tableName = "Amenities")
public class Amenity implements Responsible {

    /**
     * The database assigns SlNo on insert and ORMLite writes it back into slNo; the field reads 0
     * until the row has been created.
     */
    @DatabaseField(generatedId = true, columnName = "SlNo")
    private int slNo;

    @DatabaseField(columnName = "AmenityName")
    private String amenityName;

    @DatabaseField(columnName = "AmenityCode")
    private String amenityCode;

    public String getAmenityCode() {
        return amenityCode;
    }

    public void setAmenityCode(String amenityCode) {
        this.amenityCode = amenityCode;
    }

    public int getSlNo() {
        return slNo;
    }

    public void setSlNo(int slNo) {
        this.slNo = slNo;
    }

    public String getAmenityName() {
        return amenityName;
    }

    public void setAmenityName(String amenityName) {
        this.amenityName = amenityName;
    }

    @Override
    public void setRequestCode(RequestCodes responseCode) {

    }

    @Override
    public RequestCodes getRequestCode() {
        return null;
    }

    @Override
    public String toString() {
        return "Amenity [slNo=" + slNo + ", amenityName=" + amenityName + ", amenityCode="
                + amenityCode + "]";
    }

}
