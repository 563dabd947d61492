/*
 * Holds one hotel pickup choice as a code, name and address, plus a type string that the
 * constructor derives from the caller's int constant. All fields are set once in the constructor
 * and are only read afterwards through getters.
 */
package com.zalritro.activities.travellerdetails;

public class HotelPickupRequestItem {
    public static final int TYPE_LISTED_HOTEL = 101;
    public static final int TYPE_NO_STAY = 102;
    public static final int TYPE_CUSTOM_ADDRESS = 103;
    private String code;
    private String address;
    private String name;
    private String type;

    public HotelPickupRequestItem(String code, String name, String address, int itemType) {
        this.code = code;
        this.address = address;
        this.name = name;
        switch (itemType) {
            case TYPE_LISTED_HOTEL:
                this.type = "LISTED_HOTEL";
                break;
            case TYPE_CUSTOM_ADDRESS:
                this.type = "CUSTOM_ADDRESS";
                break;
            // 102 and any int other than 101 or 103 land here, so passing 0 or 999 also gives
            // "NO_STAY".
            case TYPE_NO_STAY:
            default:
                this.type = "NO_STAY";
                break;
        }
    }

    public String getAddress() {
        return address;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
