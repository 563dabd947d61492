package com.zalritro.travelchat;

/**
 * The user's upcoming booking in a chat answer's "bookingSupport" section (UpcomingBookingHolder).
 * The app reads nothing of it yet, so it is parsed as an empty object.
 */
public class BookingList {
}
