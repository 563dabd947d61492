package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zalritro.mini.bus.model.BusDroppingPointModel;

/**
 * The dropping point the user picked on the bus boarding screen, shared by the screen's fragment and
 * its list adapter (activity scope): the point and its row, which the fragment observes to
 * highlight the row again when it is shown anew.
 */
public class DroppingPointSelectionListener extends ViewModel {

    private final MutableLiveData<BusDroppingPointModel> selectedPoint = new MutableLiveData<>();
    private final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

    public void setSelectedPoint(BusDroppingPointModel point) {
        selectedPoint.setValue(point);
    }

    public MutableLiveData<Integer> getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition.setValue(position);
    }
}
