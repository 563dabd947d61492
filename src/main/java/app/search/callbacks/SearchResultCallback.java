/*
 * Listener for search filter changes, which receive the filter map, a CopyableState list and a
 * reset flag, and for selection changes.
 */
package app.search.callbacks;

import giftvoucher.model.CopyableState;

import java.util.List;
import java.util.Map;

public interface SearchResultCallback {
    void onFiltersChanged(Map<String, Boolean> filters, List<CopyableState> cs, boolean resetFilter);

    void onSelectionChanged(boolean isCleared);
}
