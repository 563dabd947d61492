package filtermodel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The operator options of the bus filter (index 0 is the "Select All" row). A bus passes when no
 * option is selected or when it matches one of the selected options.
 */
public class OperatorFilter implements Serializable {

    private boolean applied;
    private final ArrayList<BusOperator> items = new ArrayList<>();

    public OperatorFilter(boolean applied) {
        this.applied = applied;
    }

    public ArrayList<BusOperator> getItems() {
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

    public OperatorFilter copy() {
        OperatorFilter copy = new OperatorFilter(applied);
        for (BusOperator item : items) {
            copy.items.add(item.clone());
        }
        return copy;
    }
}
