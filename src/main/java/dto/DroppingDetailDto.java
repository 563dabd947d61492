package dto;

/** What the dropping card of a bus booking shows: where and when the bus drops the traveller. */
public class DroppingDetailDto {

    public String location;
    public String time;

    public DroppingDetailDto(String location, String time) {
        this.location = location;
        this.time = time;
    }
}
