package filtermodel;

import java.io.Serializable;

/**
 * An amenity option of the bus filter: its code as the search answer lists it in a bus's
 * "amenities" (matched ignoring case) and the name shown.
 */
public class Amenity implements Serializable, Cloneable {

    private final String code;
    private boolean selected;
    private int count;
    private final String name;

    public Amenity(String code, boolean selected, int count, String name) {
        this.code = code;
        this.selected = selected;
        this.count = count;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public Amenity clone() {
        try {
            return (Amenity) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
