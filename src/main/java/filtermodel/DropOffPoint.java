package filtermodel;

import java.io.Serializable;

/**
 * A dropping point option of the bus filter, built by FilterUtil from the search answer's
 * filter list ({"<point name>": "<point id>"}); index 0 of a list is the "Select All" row.
 * {@code count} is the number of buses of the search that stop there.
 */
public class DropOffPoint implements Serializable, Cloneable {

    private int id;
    private String name;
    private boolean selected;
    private int count;

    /** The point id of the search answer; -1000 on the "Select All" row. */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** FilterUtil hands over the point id of the search answer as the option's value. */
    public void setValue(int value) {
        this.id = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
    public DropOffPoint clone() {
        try {
            return (DropOffPoint) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
