package filtermodel;

import java.io.Serializable;

/**
 * The air-conditioning options of the bus filter. Both options carry the code "AC" (the bus's
 * seat class "sc"); FilterSet uses one as "has AC" and the other as "has no AC".
 */
public class AcFilter implements Serializable, Cloneable {

    private boolean selected;
    private int count;
    private final String code;

    public AcFilter(boolean selected, int count, String code) {
        this.selected = selected;
        this.count = count;
        this.code = code;
    }

    /** True when the bus's seat class is this code. */
    public boolean isCodeOf(String seatClass) {
        return seatClass != null && seatClass.trim().equalsIgnoreCase(code);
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
    public AcFilter clone() {
        try {
            return (AcFilter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
