/*
 * Static helpers that turn booking data such as dates, counts, addresses and guest lists into
 * display strings, reusing the month, weekday and capitalisation helpers of the shared
 * TextFormatter. Methods that take dates or objects mostly return an empty string for null input
 * instead of throwing, so callers can bind the result directly to a view. Some builders compose
 * others: formatHotelStayText(int, int) and formatNoRoomsForConfirmation both take their room
 * wording from formatNoRooms. Date helpers read the default time zone and locale through Date
 * getters, DateFormat or Calendar.
 */
package com.zalritro.hotels.utils;

import android.text.format.DateFormat;

import com.zalritro.appcommons.domains.database.HotelRecentSearch;
import com.zalritro.utilities.utils.TextFormatter;
import com.zalritro.wearappcommon.domain.HotelAddressDetails;
import com.zalritro.wearappcommon.domain.RoomConfirmationDetails;

import java.text.DateFormatSymbols;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HotelTextFormatter extends TextFormatter {
    /**
     * Counts whole days by rounding the millisecond gap, so an hour gained or lost across a
     * daylight-saving change still counts as a full day: 47 hours gives 47/24 ≈ 1.96, which rounds
     * to 2 and yields "2 Days". Returns empty if either date is null.
     */
    public static String formatDurationText(Date checkInDate, Date checkOutDate) {
        String durationTxt = "";
        if (null != checkInDate && null != checkOutDate) {
            long diff = checkOutDate.getTime() - checkInDate.getTime();
            int numberOfDays = (int) Math.round(diff / (double) (24L * 60 * 60 * 1000));
            durationTxt = numberOfDays + " Days";
        }

        return durationTxt;
    }

    /**
     * Joins the room wording from formatNoRooms with the night count, so (2, 3) gives "2 Rooms 3
     * Nights". Any night count below 2 uses the singular "Night", and a room count below 1 leaves
     * the room part empty.
     */
    public static String formatHotelStayText(int roomCount, int nightsCount) {
        String nightsTxt = "";
        if (nightsCount > 1) {
            nightsTxt = " Nights";
        } else {
            nightsTxt = " Night";
        }
        return formatNoRooms(roomCount) + " " + nightsCount + nightsTxt;        }
/**
 * hotelAddressDetails must be non-null, because it is dereferenced without a check. With isSRP
 * true the three address lines are skipped and only locality through pin code are used.
 */
public static String formatHotelAddressText(HotelAddressDetails hotelAddressDetails, boolean isSRP){
    String hotelAddress="";
    if(!isSRP){
    if (null != hotelAddressDetails.getAddressLine1()) {
        hotelAddress=hotelAddressDetails.getAddressLine1();
    }
        if (null != hotelAddressDetails.getAddressLine2()) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getAddressLine2();
        }
        if (null != hotelAddressDetails.getAddressLine3()) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getAddressLine3();
        }}
        // Every later part is prefixed with ", " so joining needs no lookahead. The leading
        // separator this leaves when earlier parts are missing is removed below.
        if (null != hotelAddressDetails.getLocality() && hotelAddressDetails.getLocality().isEmpty() == false) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getLocality();
        }
        if (null != hotelAddressDetails.getCity() && hotelAddressDetails.getCity().isEmpty() == false) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getCity();
        }
        if (null != hotelAddressDetails.getState() && hotelAddressDetails.getState().isEmpty() == false) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getState();
        }
        if (null != hotelAddressDetails.getCountry() && hotelAddressDetails.getCountry().isEmpty() == false) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getCountry();
        }
        if (null != hotelAddressDetails.getPinCode() && hotelAddressDetails.getPinCode().isEmpty() == false) {
            hotelAddress = hotelAddress+ ", " + hotelAddressDetails.getPinCode();
        }
        // Strips only the first comma, and trim then drops the space after it. With isSRP true,
        // locality "L" and city "C", ", L, C" becomes " L, C" and then "L, C".
        if (null != hotelAddress && hotelAddress.isEmpty() == false && hotelAddress.charAt(0) == ',') {
            hotelAddress = hotelAddress.substring(1, hotelAddress.length());
        }
        hotelAddress=hotelAddress.trim();
    return hotelAddress;

    }

    /**
     * Counts below 1 collapse to "0 hotel" and exactly 1 is singular. Larger counts are grouped by
     * DecimalFormat, so 2500 gives "2,500 hotels".
     */
    public static String formatNumberOfHotels(int noOfHotels,boolean isShowText) {
        String hotelCountText = "";
        if (noOfHotels < 1) {
            hotelCountText = "0 hotel";
        } else if (noOfHotels == 1) {
            hotelCountText = "1 hotel";
        } else if (noOfHotels > 1){
            DecimalFormat decimalFormat = new DecimalFormat("###,##,##,###");
            String hotelCount = decimalFormat.format(noOfHotels);
           if(isShowText)
           {
               hotelCountText = hotelCount +" hotels";
           }
            else
           {
               hotelCountText = hotelCount +" hotels";
           }
        }
        return hotelCountText;
    }
    /**
     * Uses the same scheme for rooms: below 1 gives "0 room", 1 gives "1 room", and 2500 gives
     * "2,500 rooms".
     */
    public static String formatNumberOfRooms(int noOfRooms) {
        String roomCountText = "";
        if (noOfRooms < 1) {
            roomCountText = "0 room";
        } else if (noOfRooms == 1) {
            roomCountText = "1 room";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("###,##,##,###");
            String noOfRoomsStr = decimalFormat.format(noOfRooms);
            roomCountText = noOfRoomsStr +" rooms";
        }

        return roomCountText;

    }
    /**
     * Counts of 1 or less take the singular, so 3 gives "3 Nights" and 0 gives "0 Night".
     */
    public static String formatHotelStayText(int nightsCount) {
        return nightsCount + (nightsCount > 1 ? " Nights" : " Night");
    }

    /**
     * Returns an empty string for counts below 1; the singular form carries a trailing space.
     */
    public static String formatNoRooms(int noOfRooms) {
        String noOfRoomTxt = "";
        if (noOfRooms == 1) {
            noOfRoomTxt = noOfRooms + " Room ";
        } else if (noOfRooms > 1) {
            noOfRoomTxt = noOfRooms + " Rooms";
        }
        return noOfRoomTxt;
    }

    /**
     * Returns empty for counts below 1, otherwise "1 Guest" or, for example, "4 Guests".
     */
    public static String formatNoGuests(int noOfGuests) {
        String noOfGuestTxt = "";
        if (noOfGuests == 1) {
            noOfGuestTxt = noOfGuests + " Guest";
        } else if (noOfGuests > 1) {
            noOfGuestTxt = noOfGuests + " Guests";
        }
        return noOfGuestTxt;
    }

    public static String formatGuestNumberText(int noOfGuests) {
        return "x "+noOfGuests;
    }

    public static String formatRoomNoText(int noOfRoom) {
        return "Room "+noOfRoom;
    }

    public static String formatNoReviews(int noOfReviews) {
        return "("+noOfReviews+")";
    }

    /**
     * Builds the weekday abbreviation, the unpadded day of month and the month abbreviation,
     * separated by spaces; names follow the default locale through DateFormat.
     */
    public static String formatCalendarHeader(Date selectedDate) {
        String headerStringDate = "";
        if(selectedDate == null) {
            return headerStringDate;
        }

        String month = DateFormat.format("MMM", selectedDate).toString();
        String day = DateFormat.format("EEE", selectedDate).toString();
        headerStringDate = day + " " + selectedDate.getDate() + " " + month;
        return headerStringDate;
    }

    /**
     * Both dates are required; each is formatted by HotelCommonUtils and the two are joined with "
     * - ".
     */
    public static String formatSRPDates(Date checkInDate, Date checkOutDate) {
        if (checkInDate == null || checkOutDate == null) {
            return "";
        }
        String checkinText = HotelCommonUtils.convertDateSRPHeaderFormat(checkInDate);
        String checkoutTxt = HotelCommonUtils.convertDateSRPHeaderFormat(checkOutDate);


        return checkinText + " - " + checkoutTxt;
    }

    /**
     * Takes the full month name for the default locale, cuts it to three letters and capitalises
     * it. getMonth is zero-based, which matches the index of the getMonths array.
     */
    public static String formatRecentSelectionDate(Date date) {
        if (null == date) {
            return "";
        }

        String recentSelectionDate = date.getDate() + " " + capitaliseFirstLetter(new DateFormatSymbols().getMonths()[date.getMonth()].substring(0, 3));
        return recentSelectionDate;
    }


    /**
     * The room count comes from the list size and the name only from the first entry, so three
     * entries give "3 Rooms (" plus the first room's name plus ")".
     */
    public static String formatNoRoomsForConfirmation(List<RoomConfirmationDetails> roomConfirmationDetails) {
        String noOfRoomTxt = "";
        if (roomConfirmationDetails == null || roomConfirmationDetails.isEmpty()) {
            return noOfRoomTxt;
        }
        String roomName = roomConfirmationDetails.get(0).getRoomName();
        noOfRoomTxt = formatNoRooms(roomConfirmationDetails.size()) + " (" + roomName + ")";

        return noOfRoomTxt;
    }

    /**
     * Gives the day and month abbreviation for each date, joined by " - ", with no year.
     */
    public static String formatRecentSearchDate(Date checkInDate, Date checkOutDate) {
        if (null == checkInDate || null == checkOutDate) {
            return "";
        }
        String checkInMonth = DateFormat.format("MMM", checkInDate).toString();
        String checkOutMonth = DateFormat.format("MMM", checkOutDate).toString();
        String formatedDate = checkInDate.getDate() + " " + checkInMonth + " - " + checkOutDate.getDate() + " " + checkOutMonth;
        return formatedDate;
    }

    /**
     * One Calendar is reused: it is set to the check-in date and read, then reset to check-out, so
     * the reads must stay grouped per date. The result reads "Wkd, d Mon'yy - Wkd, d Mon'yy".
     */
    public static String formatRecentSearchDates(Date checkInDate, Date checkOutDate) {
        if (null == checkInDate || null == checkOutDate) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        now.setTime(checkInDate);
        // substring(2) keeps the last two digits of a four-digit year.
        String checkInYear = String.valueOf(now.get(Calendar.YEAR)).substring(2);
        String checkInWeek = getShortWeekDays(checkInDate);
        int checkInDay = now.get(Calendar.DAY_OF_MONTH);
        String checkInMonth = TextFormatter.getFormattedMonthThreeLetter(checkInDate);
        now.setTime(checkOutDate);
        int checkOutDay = now.get(Calendar.DAY_OF_MONTH);
        String checkOutMonth = TextFormatter.getFormattedMonthThreeLetter(checkOutDate);
        String checkOutYear = String.valueOf(now.get(Calendar.YEAR)).substring(2);
        String checkOutWeek = getShortWeekDays(checkOutDate);
        String formatedDate = checkInWeek + ", " + checkInDay + " " + checkInMonth + "'" + checkInYear+ " - " + checkOutWeek + ", " + checkOutDay + " " + checkOutMonth+"'"+checkOutYear ;
        return formatedDate;
    }
    /**
     * The child part is omitted when childCount is 0 or less, so (2, 1) gives "2 ADT, 1 CHD" and
     * (2, 0) gives "2 ADT".
     */
    public static String formatRecentSearchRoomInfoText(int adultCount, int childCount) {
        String isChildInfo = childCount > 0 ? ", " + childCount + " CHD" : "";
        return adultCount + " ADT" + isChildInfo;
    }


    /**
     * Writes one line per room, numbered from 1, with singular forms only for exactly one. Rooms
     * of (2 adults, 1 child) and (1 adult, 0 children) give "Room 1 - 2 Adults, 1 Child" and "Room
     * 2 - 1 Adult".
     */
    public static String formatHotelRecentSearchRoomPaxDetails(HotelRecentSearch recentSearch) {
        String paxDetails = "";
        if (recentSearch == null || recentSearch.getGuestCountList() == null) {
            return paxDetails;
        }

        for (int i = 0; i < recentSearch.getGuestCountList().size(); i++) {
            if (recentSearch.getGuestCountList().get(i).getAdultCount() == 1) {
                paxDetails = paxDetails + "Room " + (i + 1) + " - " + recentSearch.getGuestCountList().get(i).getAdultCount() + " Adult";
            } else {
                paxDetails = paxDetails + "Room " + (i + 1) + " - " + recentSearch.getGuestCountList().get(i).getAdultCount() + " Adults";
            }
            if (recentSearch.getGuestCountList().get(i).getChildCount() > 0) {
                if (recentSearch.getGuestCountList().get(i).getChildCount() == 1) {
                    paxDetails = paxDetails + ", " + recentSearch.getGuestCountList().get(i).getChildCount() + " Child";
                } else {
                    paxDetails = paxDetails + ", " + recentSearch.getGuestCountList().get(i).getChildCount() + " Children";
                }
            }
            // The newline goes only between rooms, so the text has no trailing line break.
            if(i != (recentSearch.getGuestCountList().size() - 1)) {
                paxDetails = paxDetails + "\n";
            }
        }
        return paxDetails;
    }

}
