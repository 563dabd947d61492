/*
 * Declares an empty type with no fields and no methods of its own.
 */
package com.zalritro.login.domains;

public class HotelExtendedTripInfo {
}
