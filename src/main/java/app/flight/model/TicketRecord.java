/*
 * Mutable bean adding ticket and booking details to BaseRecord's common fields, with eight String
 * fields and two int fields. Every getter returns its field and every setter overwrites it, so an
 * instance holds whatever was last set, with no checks across fields.
 */
package app.flight.model;

public class TicketRecord extends BaseRecord {
    private String ticket;
    private String seat;
    private String gate;
    private String terminal;
    /**
     * rank and points are ints and start at 0; neither setter rejects negative values or bounds
     * the range.
     */
    private int rank;
    private String meal;
    private String baggage;
    private String lounge;
    private int points;
    /**
     * notes, like the other String fields, stays null until setNotes is called.
     */
    private String notes;

    public void setGate(String gate) {
        this.gate = gate;
    }

    public void setLounge(String lounge) {
        this.lounge = lounge;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setMeal(String meal) {
        this.meal = meal;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getBaggage() {
        return baggage;
    }

    public String getSeat() {
        return seat;
    }

    public String getGate() {
        return gate;
    }

    public String getLounge() {
        return lounge;
    }

    public String getTerminal() {
        return terminal;
    }

    public String getTicket() {
        return ticket;
    }

    public String getMeal() {
        return meal;
    }

    public int getPoints() {
        return points;
    }

    public String getNotes() {
        return notes;
    }

    public int getRank() {
        return rank;
    }

    public void setBaggage(String baggage) {
        this.baggage = baggage;
    }

    public void setSeat(String seat) {
        this.seat = seat;
    }


}
