package filtermodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The dropping point options of the bus filter (index 0 is the "Select All" row). A bus passes when no
 * option is selected or when it matches one of the selected options.
 */
public class DroppingPointFilter implements Serializable {

    private boolean applied;
    private final ArrayList<DropOffPoint> items = new ArrayList<>();

    public DroppingPointFilter(boolean applied) {
        this.applied = applied;
    }

    public ArrayList<DropOffPoint> getItems() {
        return items;
    }

    public boolean isApplied() {
        return applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }

    /** True when at least one real option (not the "Select All" row) is selected. */
    public boolean hasSelection() {
        for (int i = 1; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                return true;
            }
        }
        return false;
    }

    public DroppingPointFilter copy() {
        DroppingPointFilter copy = new DroppingPointFilter(applied);
        for (DropOffPoint item : items) {
            copy.items.add(item.clone());
        }
        return copy;
    }
}
