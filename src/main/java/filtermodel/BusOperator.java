package filtermodel;

import java.io.Serializable;

/**
 * An operator option of the bus filter, built by FilterUtil from the search answer's operator
 * list ({"<operator name>": "<operator id>"}); index 0 is the "Select All" row. {@code count} is the number of buses of the search the operator runs.
 */
public class BusOperator implements Serializable, Cloneable {

    private String id;
    private String name;
    private boolean selected;
    private int count;

    /** The operator id of the search answer; "-1000" on the "Select All" row. */
    public String getId() {
        return id;
    }

    public void setId(int id) {
        this.id = String.valueOf(id);
    }

    /** FilterUtil hands over the operator id of the search answer as the option's value. */
    public void setValue(String value) {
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
    public BusOperator clone() {
        try {
            return (BusOperator) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
