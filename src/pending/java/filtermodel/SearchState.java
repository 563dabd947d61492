package filtermodel;

import com.zalritro.mini.appcommon.model.BusDataObject;

import java.io.Serializable;
import java.util.List;

/**
 * The whole bus filter of one search: type and time, operators, boarding and dropping points.
 * A bus is shown when it passes every part.
 */
public class SearchState implements Serializable {

    private final FilterSet filters;
    private OperatorFilter operators;
    private BoardingPointFilter boardingPoints;
    private DroppingPointFilter droppingPoints;

    public SearchState(FilterSet filters, OperatorFilter operators, BoardingPointFilter boardingPoints,
                       DroppingPointFilter droppingPoints) {
        this.filters = filters;
        this.operators = operators;
        this.boardingPoints = boardingPoints;
        this.droppingPoints = droppingPoints;
    }

    public boolean matches(BusDataObject bus) {
        if (!filters.matches(bus)) {
            return false;
        }
        if (operators.hasSelection()) {
            boolean found = false;
            for (int i = 1; i < operators.getItems().size() && !found; i++) {
                BusOperator operator = operators.getItems().get(i);
                found = operator.isSelected() && operator.getId() != null && operator.getId().equals(bus.getOpId());
            }
            if (!found) {
                return false;
            }
        }
        if (boardingPoints.hasSelection()) {
            boolean found = false;
            for (int i = 1; i < boardingPoints.getItems().size() && !found; i++) {
                CountFilterOption point = boardingPoints.getItems().get(i);
                found = point.isSelected() && bus.getBoardingPoints().contains(point.getId());
            }
            if (!found) {
                return false;
            }
        }
        if (droppingPoints.hasSelection()) {
            boolean found = false;
            for (int i = 1; i < droppingPoints.getItems().size() && !found; i++) {
                DropOffPoint point = droppingPoints.getItems().get(i);
                found = point.isSelected() && bus.getDroppingPoints().contains(point.getId());
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Counts, for each option, the buses of the search that have it. */
    public void countOptions(List<BusDataObject> buses) {
        filters.countOptions(buses);
        for (BusOperator operator : operators.getItems()) {
            int count = 0;
            for (BusDataObject bus : buses) {
                if (operator.getId() != null && operator.getId().equals(bus.getOpId())) {
                    count++;
                }
            }
            operator.setCount(count);
        }
        for (CountFilterOption point : boardingPoints.getItems()) {
            int count = 0;
            for (BusDataObject bus : buses) {
                if (bus.getBoardingPoints().contains(point.getId())) {
                    count++;
                }
            }
            point.setCount(count);
        }
        for (DropOffPoint point : droppingPoints.getItems()) {
            int count = 0;
            for (BusDataObject bus : buses) {
                if (bus.getDroppingPoints().contains(point.getId())) {
                    count++;
                }
            }
            point.setCount(count);
        }
        // The "Select All" rows stand for every bus.
        if (!operators.getItems().isEmpty()) {
            operators.getItems().get(0).setCount(buses.size());
        }
        if (!boardingPoints.getItems().isEmpty()) {
            boardingPoints.getItems().get(0).setCount(buses.size());
        }
        if (!droppingPoints.getItems().isEmpty()) {
            droppingPoints.getItems().get(0).setCount(buses.size());
        }
    }

    /** True when any part of the filter has an option on. */
    public boolean hasSelection() {
        return filters.hasSelection() || operators.hasSelection() || boardingPoints.hasSelection()
                || droppingPoints.hasSelection();
    }

    /** Clears every option. */
    public void clearSelections() {
        filters.setPremium(false);
        filters.setMTicketOnly(false);
        for (TimeSlot slot : new TimeSlot[]{filters.getMorningSlot(), filters.getNoonSlot(), filters.getEveningSlot(), filters.getNightSlot()}) {
            slot.setSelected(false);
        }
        filters.getSleeperFilter().setSelected(false);
        filters.getSemiSleeperFilter().setSelected(false);
        filters.getSeaterFilter().setSelected(false);
        filters.getAcFilter().setSelected(false);
        filters.getNonAcFilter().setSelected(false);
        for (Amenity amenity : filters.getAmenities().getItems()) {
            amenity.setSelected(false);
        }
        for (BusOperator operator : operators.getItems()) {
            operator.setSelected(false);
        }
        for (CountFilterOption point : boardingPoints.getItems()) {
            point.setSelected(false);
        }
        for (DropOffPoint point : droppingPoints.getItems()) {
            point.setSelected(false);
        }
        filters.setFilterActive(false);
    }

    /** A deep copy: changes to the copy leave this state as it is. */
    @Override
    public SearchState clone() {
        return new SearchState(filters.copy(), operators.copy(), boardingPoints.copy(), droppingPoints.copy());
    }

    public FilterSet getFilters() {
        return filters;
    }

    public OperatorFilter getOperators() {
        return operators;
    }

    public void setOperators(OperatorFilter operators) {
        this.operators = operators;
    }

    public BoardingPointFilter getBoardingPoints() {
        return boardingPoints;
    }

    public void setBoardingPoints(BoardingPointFilter boardingPoints) {
        this.boardingPoints = boardingPoints;
    }

    public DroppingPointFilter getDroppingPoints() {
        return droppingPoints;
    }

    public void setDroppingPoints(DroppingPointFilter droppingPoints) {
        this.droppingPoints = droppingPoints;
    }
}
