package dto;

/**
 * What the boarding card of a review or confirmation screen shows: where and when the journey
 * starts and, for trains, the seat availability and when it was read.
 */
public class BoardingDetailDTO {

    public String location;
    public String boardingTime;
    public String availabilityTime;
    public String availability;

    public BoardingDetailDTO(String location, String boardingTime) {
        this.location = location;
        this.boardingTime = boardingTime;
    }

    public BoardingDetailDTO(String location, String boardingTime, String availabilityTime, String availability) {
        this(location, boardingTime);
        this.availabilityTime = availabilityTime;
        this.availability = availability;
    }
}
