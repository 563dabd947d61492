package chipfilter;

/**
 * A chip for one selected filter option: the option's label and its position in the option list,
 * so removing the chip can deselect that row.
 */
public class FilterItem {

    public final String label;
    public final int position;

    public FilterItem(String label, int position) {
        this.label = label;
        this.position = position;
    }
}
