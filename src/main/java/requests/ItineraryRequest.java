package requests;

/**
 * The request for sharing one booking's itinerary. ShareItineraryActivity names it only as the type
 * of a field it keeps and calls none of its members.
 */
public class ItineraryRequest {
}
