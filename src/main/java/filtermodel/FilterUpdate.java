package filtermodel;

import java.io.Serializable;

/**
 * The last single change made to the bus filter from a quick toggle: which filter (category,
 * group, index within the group) and whether it is now on. Groups as the screens number them:
 * 0 premium, 3 seat type (index 0 seater, 1 sleeper, 2 semi-sleeper), 4 air conditioning
 * (index 0 AC, 1 non-AC).
 */
public class FilterUpdate implements Serializable {

    private final int category;
    private final int group;
    private final int index;
    private final boolean selected;

    public FilterUpdate(int category, int group, int index, boolean selected) {
        this.category = category;
        this.group = group;
        this.index = index;
        this.selected = selected;
    }
}
