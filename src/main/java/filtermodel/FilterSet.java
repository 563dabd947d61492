/*
 * Decides whether one bus passes the type-and-time filters, and counts for each option how many
 * buses of a list have it. matches runs its checks in a fixed order and returns false at the first
 * one that fails. countOptions writes its counts into the same option objects that hold the
 * selections. The getters hand out those live objects, and SearchState.clearSelections resets them
 * through the getters. copy rebuilds the set from clones of its options.
 */
package filtermodel;

import com.zalritro.mini.appcommon.model.BusDataObject;

import java.io.Serializable;
import java.util.List;

/**
 * The type-and-time part of the bus filter: premium and mTicket switches, the four departure
 * slots, seat types, air conditioning and amenities. Within one group the selected options are
 * alternatives (a bus needs one of them); the groups, the switches and the amenities all have to
 * hold for a bus to pass. A group with nothing selected lets every bus through.
 */
public class FilterSet implements Serializable {

    /**
     * Only stored, returned and copied here: neither matches nor hasSelection reads it, and
     * SearchState.clearSelections sets it back to false.
     */
    private boolean filterActive;
    private boolean premium;
    private boolean mTicketOnly;
    private final TimeSlot morningSlot;
    private final TimeSlot noonSlot;
    private final TimeSlot eveningSlot;
    private final TimeSlot nightSlot;
    private final SeatTypeFilter sleeperFilter;
    private final SeatTypeFilter semiSleeperFilter;
    private final SeatTypeFilter seaterFilter;
    /**
     * The AC pair narrows the result only when exactly one of the two is selected; with both or
     * neither selected, every bus passes that check.
     */
    private final AcFilter nonAcFilter;
    private final AcFilter acFilter;
    /**
     * Not final, so setAmenities can swap the group; countOptions matches its counts to items by
     * their position in the group's list.
     */
    private AmenityGroup amenities;

    public FilterSet(boolean filterActive, boolean premium, boolean mTicketOnly,
                     TimeSlot morningSlot, TimeSlot noonSlot, TimeSlot eveningSlot, TimeSlot nightSlot,
                     SeatTypeFilter sleeperFilter, SeatTypeFilter semiSleeperFilter, SeatTypeFilter seaterFilter,
                     AcFilter nonAcFilter, AcFilter acFilter, AmenityGroup amenities) {
        this.filterActive = filterActive;
        this.premium = premium;
        this.mTicketOnly = mTicketOnly;
        this.morningSlot = morningSlot;
        this.noonSlot = noonSlot;
        this.eveningSlot = eveningSlot;
        this.nightSlot = nightSlot;
        this.sleeperFilter = sleeperFilter;
        this.semiSleeperFilter = semiSleeperFilter;
        this.seaterFilter = seaterFilter;
        this.nonAcFilter = nonAcFilter;
        this.acFilter = acFilter;
        this.amenities = amenities;
    }

    /** Whether the bus passes this part of the filter. */
    public boolean matches(BusDataObject bus) {
        // Each switch only rules buses out while it is on, so a switch that is off never rejects a
        // bus.
        if (premium && !bus.isPremium) {
            return false;
        }
        if (mTicketOnly && !bus.isMTicket()) {
            return false;
        }
        // Slots are alternatives: a bus passes if any selected slot covers its departureTimeLong.
        // With no slot selected, the check is skipped entirely.
        if (hasSelectedSlots() && !inSelectedSlot(bus)) {
            return false;
        }
        // The bus's getSeatType() has to match a selected type's code, compared trimmed and
        // case-insensitively by SeatTypeFilter.matches. A null seat type therefore fails whenever
        // any type is selected.
        if (hasSelectedSeatTypes() && !ofSelectedSeatType(bus)) {
            return false;
        }
        // Example: with AC selected and non-AC not, a bus whose SC code acFilter.isCodeOf rejects
        // gives true != false and is dropped. With non-AC selected alone, only buses whose SC code
        // it rejects are kept.
        if (acFilter.isSelected() != nonAcFilter.isSelected()) {
            boolean hasAc = acFilter.isCodeOf(bus.getSC());
            if (acFilter.isSelected() != hasAc) {
                return false;
            }
        }
        // Unlike the groups above, amenities are all required: a bus whose getAmenities() lacks
        // the code of any one selected amenity fails.
        for (Amenity amenity : amenities.getItems()) {
            if (amenity.isSelected() && !bus.getAmenities().contains(amenity.getCode())) {
                return false;
            }
        }
        return true;
    }

    /** Counts, for each option of this part, the buses that have it. */
    public void countOptions(List<BusDataObject> buses) {
        // Counts ignore the current selections: every bus is tested against every option. The
        // tallies build up in local arrays in the same order as these arrays and are written back
        // once, after the loop.
        TimeSlot[] slots = {morningSlot, noonSlot, eveningSlot, nightSlot};
        SeatTypeFilter[] seatTypes = {sleeperFilter, semiSleeperFilter, seaterFilter};
        int[] slotCounts = new int[slots.length];
        int[] seatCounts = new int[seatTypes.length];
        int[] amenityCounts = new int[amenities.getItems().size()];
        int ac = 0;
        for (BusDataObject bus : buses) {
            for (int i = 0; i < slots.length; i++) {
                // A bus is counted in every slot whose range covers its departure time, so slot
                // counts need not add up to the list size.
                if (slots[i].matches(bus.departureTimeLong)) {
                    slotCounts[i]++;
                }
            }
            for (int i = 0; i < seatTypes.length; i++) {
                if (seatTypes[i].matches(bus.getSeatType())) {
                    seatCounts[i]++;
                }
            }
            if (acFilter.isCodeOf(bus.getSC())) {
                ac++;
            }
            for (int i = 0; i < amenityCounts.length; i++) {
                if (bus.getAmenities().contains(amenities.getItems().get(i).getCode())) {
                    amenityCounts[i]++;
                }
            }
        }
        for (int i = 0; i < slots.length; i++) {
            slots[i].setCount(slotCounts[i]);
        }
        for (int i = 0; i < seatTypes.length; i++) {
            seatTypes[i].setCount(seatCounts[i]);
        }
        // Non-AC is the remainder. Example: with 20 buses, 12 of which have an SC code
        // acFilter.isCodeOf accepts, AC shows 12 and non-AC shows 8, so the two always sum to the
        // list size.
        acFilter.setCount(ac);
        nonAcFilter.setCount(buses.size() - ac);
        // The i-th count goes to the i-th amenity, which relies on the group's list keeping its
        // order and size during the count.
        for (int i = 0; i < amenityCounts.length; i++) {
            amenities.getItems().get(i).setCount(amenityCounts[i]);
        }
    }

    /**
     * Returns true at the first selected slot that covers the departure time. matches calls it
     * only after hasSelectedSlots, since with nothing selected it would reject every bus.
     */
    private boolean inSelectedSlot(BusDataObject bus) {
        for (TimeSlot slot : new TimeSlot[]{morningSlot, noonSlot, eveningSlot, nightSlot}) {
            if (slot.isSelected() && slot.matches(bus.departureTimeLong)) {
                return true;
            }
        }
        return false;
    }

    private boolean hasSelectedSeatTypes() {
        return sleeperFilter.isSelected() || semiSleeperFilter.isSelected() || seaterFilter.isSelected();
    }

    private boolean ofSelectedSeatType(BusDataObject bus) {
        for (SeatTypeFilter seatType : new SeatTypeFilter[]{sleeperFilter, semiSleeperFilter, seaterFilter}) {
            if (seatType.isSelected() && seatType.matches(bus.getSeatType())) {
                return true;
            }
        }
        return false;
    }

    public boolean hasSelectedSlots() {
        return morningSlot.isSelected() || noonSlot.isSelected() || eveningSlot.isSelected() || nightSlot.isSelected();
    }

    /** True when any option of this part is on. */
    public boolean hasSelection() {
        // AC and non-AC count as a selection even when both are on, although matches then ignores
        // them.
        if (premium || mTicketOnly || hasSelectedSlots() || hasSelectedSeatTypes() || acFilter.isSelected() || nonAcFilter.isSelected()) {
            return true;
        }
        for (Amenity amenity : amenities.getItems()) {
            if (amenity.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * TimeSlot and SeatTypeFilter clones are new objects with the same fields, so selecting a slot
     * or seat type in the copy leaves this set's options as they are.
     */
    public FilterSet copy() {
        return new FilterSet(filterActive, premium, mTicketOnly, morningSlot.clone(), noonSlot.clone(),
                eveningSlot.clone(), nightSlot.clone(), sleeperFilter.clone(), semiSleeperFilter.clone(),
                seaterFilter.clone(), nonAcFilter.clone(), acFilter.clone(), amenities.copy());
    }

    public boolean isFilterActive() {
        return filterActive;
    }

    public void setFilterActive(boolean filterActive) {
        this.filterActive = filterActive;
    }

    public boolean isPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public boolean isMTicketOnly() {
        return mTicketOnly;
    }

    public void setMTicketOnly(boolean mTicketOnly) {
        this.mTicketOnly = mTicketOnly;
    }

    public TimeSlot getMorningSlot() {
        return morningSlot;
    }

    public TimeSlot getNoonSlot() {
        return noonSlot;
    }

    public TimeSlot getEveningSlot() {
        return eveningSlot;
    }

    public TimeSlot getNightSlot() {
        return nightSlot;
    }

    public SeatTypeFilter getSleeperFilter() {
        return sleeperFilter;
    }

    public SeatTypeFilter getSemiSleeperFilter() {
        return semiSleeperFilter;
    }

    public SeatTypeFilter getSeaterFilter() {
        return seaterFilter;
    }

    public AcFilter getNonAcFilter() {
        return nonAcFilter;
    }

    public AcFilter getAcFilter() {
        return acFilter;
    }

    public AmenityGroup getAmenities() {
        return amenities;
    }

    public void setAmenities(AmenityGroup amenities) {
        this.amenities = amenities;
    }
}
