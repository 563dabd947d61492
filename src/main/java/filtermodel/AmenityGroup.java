package filtermodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The amenity options of the bus filter. A bus passes when it has every selected amenity;
 * {@code applied} records that the user touched the group.
 */
public class AmenityGroup implements Serializable {

    private final String title;
    private boolean applied;
    private final List<Amenity> items;

    public AmenityGroup(String title, boolean applied, List<Amenity> items) {
        this.title = title;
        this.applied = applied;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public List<Amenity> getItems() {
        return items;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    public AmenityGroup copy() {
        List<Amenity> copies = new ArrayList<>();
        for (Amenity amenity : items) {
            copies.add(amenity.clone());
        }
        return new AmenityGroup(title, applied, copies);
    }
}
