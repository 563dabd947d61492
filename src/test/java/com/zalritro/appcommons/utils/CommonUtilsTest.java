/*
 * Exercises the static helpers of CommonUtils by feeding in inputs and checking outputs. Most date
 * helpers work in the default time zone, so setUp pins it to Asia/Kolkata and tearDown restores
 * it. The date helper builds expected values in that same pinned zone. The search, location and
 * login checks write the same shared-preference files and keys the helpers read. Within a test,
 * the preference state from one assertion carries into the next.
 */
package com.zalritro.appcommons.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PointF;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.GZIPOutputStream;

/**
 * The rules the screens rely on in CommonUtils: what counts as empty, the app's stored date format
 * and the conversions around it, when a flight or hotel search is international, and the small
 * parsing helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    private Context context;
    /**
     * The zone that was the default before the test, put back in tearDown so the pinned zone does
     * not leak into other test classes in the same process.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        savedZone = TimeZone.getDefault();
        // Pinning a +05:30 zone makes the +0530 offsets in server strings match local clock times,
        // so expected dates can be written as plain local times.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Takes a one-based month and subtracts one for GregorianCalendar, whose months start at zero;
     * seconds and milliseconds stay zero. For example, date(2024, 1, 12, 0, 0) is local midnight
     * on 12 January 2024.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month - 1, day, hour, minute).getTime();
    }

    @Test
    public void emptinessCoversBlankTextCollectionsMapsAndArrays() {
        assertTrue(CommonUtils.isNullOrEmpty((String) null));
        assertTrue(CommonUtils.isNullOrEmpty(""));
        // Text of whitespace alone counts as empty, while padded text with any visible character
        // does not.
        assertTrue(CommonUtils.isNullOrEmpty("   "));
        assertFalse(CommonUtils.isNullOrEmpty(" a "));
        // The CharSequence overload also treats a builder holding only a space and a tab as blank.
        assertTrue(CommonUtils.isNullOrEmpty(new StringBuilder(" \t")));
        assertTrue(CommonUtils.isNullOrEmpty(new ArrayList<String>()));
        assertFalse(CommonUtils.isNullOrEmpty(Collections.singletonList("x")));
        assertTrue(CommonUtils.isNullOrEmpty(new HashMap<String, String>()));
        // A zero-length array counts as empty; an array with one element does not.
        assertTrue(CommonUtils.isNullOrEmpty(new Object[0]));
        assertFalse(CommonUtils.isNullOrEmpty(new String[]{"x"}));
    }

    @Test
    public void standardDateTimeTextRoundTripsAndSortsByDate() {
        Date midnight = date(2024, 1, 12, 0, 0);
        String stored = CommonUtils.convertDateToStandardDateTimeStringFormat(midnight);
        // The stored format is year-month-day with a 12-hour clock and an AM/PM marker, so
        // midnight comes out as 12:00:00 AM rather than 00:00:00.
        assertEquals("2024-01-12 12:00:00 AM", stored);
        assertEquals(midnight, CommonUtils.convertStandardDateTimeStringFormatToDate(stored));
        // 03:05 PM is read back as hour 15 of the day.
        assertEquals(date(2024, 1, 12, 15, 5), CommonUtils.convertStandardDateTimeStringFormatToDate("2024-01-12 03:05:00 PM"));
        // Text in another layout, or null, gives null instead of throwing.
        assertNull(CommonUtils.convertStandardDateTimeStringFormatToDate("12/01/2024"));
        assertNull(CommonUtils.convertStandardDateTimeStringFormatToDate(null));

        // the recent-search query keeps rows whose check-in text is >= today's midnight text
        String today = CommonUtils.getMidNightDateStr(date(2024, 12, 31, 18, 40));
        assertEquals("2024-12-31 12:00:00 AM", today);
        // All three values are midnights, so plain string comparison orders them by date: 1
        // January is after, the same day is equal, and 30 December is before.
        assertTrue(CommonUtils.convertDateToStandardDateTimeStringFormat(date(2025, 1, 1, 0, 0)).compareTo(today) > 0);
        assertTrue(CommonUtils.convertDateToStandardDateTimeStringFormat(date(2024, 12, 31, 0, 0)).compareTo(today) == 0);
        assertTrue(CommonUtils.convertDateToStandardDateTimeStringFormat(date(2024, 12, 30, 0, 0)).compareTo(today) < 0);
    }

    @Test
    public void recentSearchCardDateDropsWeekdayAfterFourCharactersAndIsEmptyWithoutDate() {
        // Stored text becomes weekday, day and short month; 12 January 2024 was a Friday, giving
        // "Fri 12 Jan".
        String shown = CommonUtils.convertDateTimeStringFormatToDate("2024-01-12 12:00:00 AM");
        assertEquals("Fri 12 Jan", shown);
        // The three-letter weekday plus its space is four characters, so substring(4) leaves only
        // the day and month.
        assertEquals("12 Jan", shown.substring(4));
        // Missing or empty text gives an empty string, not null, so the card can show it directly.
        assertEquals("", CommonUtils.convertDateTimeStringFormatToDate(null));
        assertEquals("", CommonUtils.convertDateTimeStringFormatToDate(""));
    }

    @Test
    public void midnightMovesTheSameDateAndLeavesNullAlone() {
        Date d = date(2024, 3, 5, 17, 45);
        Date result = CommonUtils.setMidnight(d);
        // setMidnight changes the Date it is given and returns that same object, so the caller's
        // variable now holds midnight.
        assertSame(d, result);
        assertEquals(date(2024, 3, 5, 0, 0), d);
        // Null is returned as null instead of failing.
        assertNull(CommonUtils.setMidnight((Date) null));

        Calendar calendar = new GregorianCalendar(2024, Calendar.MARCH, 5, 9, 30, 12);
        // The Calendar overload zeroes the time fields in place: 09:30:12 becomes 00:00:00.
        CommonUtils.setMidnight(calendar);
        assertEquals(0, calendar.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, calendar.get(Calendar.SECOND));

        Date departure = date(2024, 3, 5, 0, 0);
        // getModifiedDate adds an amount to a Calendar field and returns a new Date, leaving its
        // argument as it was: 5 March plus 2 days is 7 March.
        Date plusTwo = CommonUtils.getModifiedDate(departure, Calendar.DATE, 2);
        assertEquals(date(2024, 3, 7, 0, 0), plusTwo);
        assertEquals(date(2024, 3, 5, 0, 0), departure);
    }

    @Test
    public void serverDateTimesInTheirSeveralFormatsAreRead() {
        // Because the zone is pinned to +05:30, a +0530 offset maps to the same clock time, 10:30.
        Date flight = CommonUtils.convertGivenStringFormatToDate("2024-01-12T10:30+0530");
        assertEquals(date(2024, 1, 12, 10, 30), flight);
        // The epoch helper returns the milliseconds of that same instant.
        assertEquals(flight.getTime(), CommonUtils.covertFlightDateAndTimeIntoEpochTime("2024-01-12T10:30+0530"));
        // The same text without an offset is also accepted.
        assertEquals(date(2024, 1, 12, 10, 30), CommonUtils.convertGivenStringFormatToDate("2024-01-12T10:30"));
        // train: "dd MMM yyyy" joined with the time by "T"
        assertEquals(date(2024, 1, 12, 22, 5), CommonUtils.convertGivenStringFormatToDate("12 Jan 2024T22:05"));
        // Hotel times carry seconds and a colon inside the offset; midnight at +05:30 is local
        // midnight here.
        assertEquals(date(2024, 1, 12, 0, 0).getTime(),
                CommonUtils.covertHotelDateAndTimeIntoEpochTime("2024-01-12T00:00:00+05:30"));
        // Text that fits no known layout gives null, and a null hotel time gives 0 instead of an
        // exception.
        assertNull(CommonUtils.convertGivenStringFormatToDate("soon"));
        assertEquals(0L, CommonUtils.covertHotelDateAndTimeIntoEpochTime(null));
        // The two-argument form parses the second argument with the pattern given first.
        assertEquals(date(2024, 1, 12, 0, 0),
                CommonUtils.convertGivenStringFormatToDate("yyyy-MM-dd hh:mm:ss aa", "2024-01-12 12:00:00 AM"));
        // The round-trip card form puts a comma after the weekday, unlike the recent-search card;
        // null gives an empty string.
        assertEquals("Fri, 12 Jan", CommonUtils.convertDateRoundTrip("2024-01-12T10:30+0530"));
        assertEquals("", CommonUtils.convertDateRoundTrip(null));
    }

    @Test
    public void linkDatesAreNormalisedOrRejected() {
        // Both the year-first and the day-first dash forms are rewritten as dd/MM/yyyy.
        assertEquals("12/01/2024", CommonUtils.convertToDateFormat("2024-01-12"));
        assertEquals("12/01/2024", CommonUtils.convertToDateFormat("12-01-2024"));
        try {
            // Unrecognised text throws IllegalArgumentException instead of returning a value.
            CommonUtils.convertToDateFormat("next friday");
            fail("an unknown date must not pass");
        } catch (IllegalArgumentException expected) {
            // the deep link handler catches this and keeps its default dates
        }
        assertEquals(date(2024, 1, 12, 0, 0), CommonUtils.convertToDateFormatForHotel("2024-01-12"));
        assertEquals(date(2024, 1, 12, 0, 0), CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime("2024-01-12"));
        // A time part is dropped, so 03:00 PM on the 12th still gives that day's midnight.
        assertEquals(date(2024, 1, 12, 0, 0), CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime("2024-01-12 03:00:00 PM"));
        assertNull(CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTime("12/01/2024"));
        // The hotel-share variant reads the slash form and gives null when characters follow the
        // date.
        assertEquals(date(2024, 1, 12, 0, 0), CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTimeForHotelShare("12/01/2024"));
        assertNull(CommonUtils.convertDateToStandardDateTimeStringFormatWithoutTimeForHotelShare("12/01/2024x"));
    }

    @Test
    public void nightsCountCalendarDaysWhateverTheHours() {
        long checkIn = date(2024, 1, 12, 14, 0).getTime();
        long checkOut = date(2024, 1, 14, 11, 0).getTime();
        // Nights count calendar dates, not elapsed hours: 14:00 on the 12th to 11:00 on the 14th
        // gives 2, although only 45 hours pass.
        assertEquals(2, CommonUtils.calculateNights(checkIn, checkOut));
        // A check-out before check-in, or a zero check-in, gives 0 instead of a negative count.
        assertEquals(0, CommonUtils.calculateNights(checkOut, checkIn));
        assertEquals(0, CommonUtils.calculateNights(0, checkOut));
        // The later date comes first, and the result counts dates: 23:00 on 27 February to 1 March
        // 2024 gives 3, because 2024 has a 29 February, though only 25 hours pass.
        assertEquals(3L, CommonUtils.getDateDifference(date(2024, 3, 1, 0, 0), date(2024, 2, 27, 23, 0)));
        // A null date gives 0.
        assertEquals(0L, CommonUtils.getDateDifference(null, new Date()));
    }

    @Test
    public void flightIsInternationalByStoredFlagOrByACountryAbroad() {
        // File and key names are written out in full, so the test writes exactly what the helper
        // reads.
        SharedPreferences prefs = context.getSharedPreferences("com.zalritro.toolkit.pref_flight_search_request_file", Context.MODE_PRIVATE);
        assertFalse(CommonUtils.isFlightInternational(context));

        prefs.edit().putString("com.zalritro.toolkit.pref_flight_request_origin_country_code", "IN")
                .putString("com.zalritro.toolkit.pref_flight_request_destination_country_code", "in").commit();
        // Country codes are compared without regard to case, so IN and in count as the same
        // country.
        assertFalse(CommonUtils.isFlightInternational(context));

        prefs.edit().putString("com.zalritro.toolkit.pref_flight_request_destination_country_code", "AE").commit();
        // A destination in another country makes the flight international even though no flag is
        // stored.
        assertTrue(CommonUtils.isFlightInternational(context));

        // clear() removes both country codes, so only the stored flag can make this result true.
        prefs.edit().clear().putBoolean("com.zalritro.toolkit.pref_flight_request_is_international", true).commit();
        assertTrue(CommonUtils.isFlightInternational(context));
        // A null context gives false instead of failing.
        assertFalse(CommonUtils.isFlightInternational(null));
    }

    @Test
    public void hotelIsInternationalAsTheLastSearchStoredAndPicksTheProductCode() {
        // With nothing stored, the hotel search counts as domestic and the domestic product code
        // is chosen.
        assertFalse(CommonUtils.isHotelInternational(context));
        assertEquals("mdomhotelandroid", CommonUtils.getHotelProductCode(context));

        context.getSharedPreferences("hotel_is_international", Context.MODE_PRIVATE).edit()
                .putBoolean("ishotelinternational", true).commit();
        assertTrue(CommonUtils.isHotelInternational(context));
        // The stored flag switches both the answer and the product code.
        assertEquals("minthotelandroid", CommonUtils.getHotelProductCode(context));
    }

    @Test
    public void locationGoesWithSearchesAtMostOnceADay() {
        // The first call on an empty preference file allows passing the location; an immediate
        // second call is refused.
        assertTrue(CommonUtils.latLongPassingStatus(context));
        assertFalse(CommonUtils.latLongPassingStatus(context));

        // A time 25 hours back lies outside the one-day window, so passing is allowed again.
        long dayAndHourAgo = System.currentTimeMillis() - 25L * 60 * 60 * 1000;
        context.getSharedPreferences("CommonPrefFile", Context.MODE_PRIVATE).edit()
                .putLong("latLongPassingTime", dayAndHourAgo).commit();
        assertTrue(CommonUtils.latLongPassingStatus(context));
    }

    @Test
    public void loggedInNeedsATokenAndARealUser() {
        assertFalse(CommonUtils.isLoggedIn(context));
        context.getSharedPreferences("authdetails_prefs", Context.MODE_PRIVATE).edit().putString("authKey", "enc-token").commit();
        // An auth key alone is not enough; an id must also be present in the guest user file.
        assertFalse(CommonUtils.isLoggedIn(context));
        context.getSharedPreferences("guest_user_prefs", Context.MODE_PRIVATE).edit().putString("id", "1042").commit();
        assertTrue(CommonUtils.isLoggedIn(context));
    }

    @Test
    public void stopsAndTimeRangesAreWrittenAsTheScreensAndTablesExpect() {
        // Zero stops reads Non Stop, one is singular and more are plural.
        assertEquals("Non Stop", CommonUtils.getFormattedStops(0));
        assertEquals("1 Stop", CommonUtils.getFormattedStops(1));
        assertEquals("2 Stops", CommonUtils.getFormattedStops("2"));
        // The string overload formats numeric text, and text that is not a number, such as Non
        // Stop, comes back unchanged.
        assertEquals("Non Stop", CommonUtils.getFormattedStops("Non Stop"));
        assertEquals("06:00", CommonUtils.getFormattedTimeRange(6));
        // Hours become two-digit HH:00, except 24, which becomes 23:59 so the time stays within
        // the day.
        assertEquals("23:59", CommonUtils.getFormattedTimeRange(24));
        // Every letter after the first is lower-cased.
        assertEquals("Confirmed", CommonUtils.capitalizeFirstLetter("CONFIRMED"));
    }

    @Test
    public void payloadsAndQueriesAreDecoded() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            // The payload includes a non-ASCII rupee sign, so the result shows the bytes are
            // decoded as UTF-8.
            gzip.write("{\"pollingId\":\"p-1\",\"chunk\":\"₹\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("{\"pollingId\":\"p-1\",\"chunk\":\"₹\"}", CommonUtils.decompressGzipResponse(bytes.toByteArray()));
        // Bytes that are not gzip give an empty string instead of an exception.
        assertEquals("", CommonUtils.decompressGzipResponse("plain".getBytes(StandardCharsets.UTF_8)));

        // Values are URL-decoded, + becomes a space, and a key without = maps to an empty string.
        Map<String, String> params = CommonUtils.getParametersMapFromUri("url=https%3A%2F%2Fo.example%2Fa%3Fb%3D1&title=Big+Sale&flag");
        assertEquals("https://o.example/a?b=1", params.get("url"));
        assertEquals("Big Sale", params.get("title"));
        assertEquals("", params.get("flag"));
        // A null query gives an empty map, not null.
        assertTrue(CommonUtils.getParametersMapFromUri(null).isEmpty());
    }

    @Test
    public void distanceIsGreatCircleKilometres() {
        // x holds latitude and y holds longitude, in degrees.
        PointF delhi = new PointF(28.5665f, 77.1031f);
        PointF mumbai = new PointF(19.0896f, 72.8656f);
        double km = CommonUtils.getDistanceBetweenTwoPoints(delhi, mumbai);
        // The check uses a band and not an exact value, because the result depends on float
        // precision and the earth radius the helper uses.
        assertTrue("was " + km, km > 1130 && km < 1160);
        // The same point gives exactly zero.
        assertEquals(0.0, CommonUtils.getDistanceBetweenTwoPoints(delhi, delhi), 1e-9);
    }

    @Test
    public void numberFilterRejectsAnythingButDigitsAndPermissionsNeedEveryGrant() {
        android.text.SpannableStringBuilder dest = new android.text.SpannableStringBuilder("98");
        // Following the InputFilter contract, null accepts the typed text and a non-null return
        // replaces it, so a letter in the input is blocked.
        assertNull(CommonUtils.getNumberInputFilter().filter("76", 0, 2, dest, 2, 2));
        assertNotNull(CommonUtils.getNumberInputFilter().filter("7a", 0, 2, dest, 2, 2));
        // Every entry must be 0, PERMISSION_GRANTED; an empty result array or any -1 (denied)
        // gives false.
        assertTrue(CommonUtils.verifyPermissionsGranted(new int[]{0, 0}));
        assertFalse(CommonUtils.verifyPermissionsGranted(new int[0]));
        assertFalse(CommonUtils.verifyPermissionsGranted(new int[]{0, -1}));
    }
}
