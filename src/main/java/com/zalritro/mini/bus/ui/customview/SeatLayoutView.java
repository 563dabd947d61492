/*
 * Draws one deck of a bus seat map as absolutely positioned cells inside a frame, and keeps each
 * seat's selected and enabled flags in step with the hosting BusSeatMapActivity's selectedSeats
 * list and its toggleSeat method. renderDeck sizes the view from the deck's grid and places one
 * cell per seat, with an icon chosen from seat type, availability, reservation and selection, and
 * a tap handler on each cell. A tap calls toggleSeat, flips the seat's flag, reruns
 * setSeatsEnabled against the maximum seat count from BundlePreferences and renders again. A
 * render with both flags false runs refreshLayout once, which renders again with fromRefresh true
 * so it does not loop. The context must be a BusSeatMapActivity, because every path casts it to
 * that type.
 */
package com.zalritro.mini.bus.ui.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalritro.mini.bus.R;
import com.zalritro.mini.bus.model.BusSeat;
import com.zalritro.mini.bus.model.BusSeatDeck;
import com.zalritro.mini.bus.model.BusSeatMap;
import com.zalritro.mini.bus.ui.activity.BusSeatMapActivity;

import app.logging.DebugLog;

import app.preferences.BundlePreferences;

public class SeatLayoutView extends FrameLayout {

    /**
     * Seat type codes, compared trimmed and case-insensitively with seatType: SL is a horizontal
     * sleeper, VSL a sleeper drawn rotated, and SS or ST (plus a literal WSS in renderDeck) an
     * ordinary seat.
     */
    private final String sleeperSeatType = "SL";
    private final String verticalSleeperSeatType = "VSL";
    private final String seaterSeatType = "SS";
    private final String standardSeatType = "ST";
    private final String maleReserveCode = "M";
    /**
     * Compared against the lowercased, trimmed reserveFor, so any value holding an "f" is treated
     * as reserved for women, unless it first matched "male" exactly.
     */
    private final String femaleReserveCode = "f";
    private final String maleReserveName = "male";
    /**
     * Only the "N" flag is tested; any other seatAvailability value, including "Y", is drawn as
     * available.
     */
    private final String availableFlagYes = "Y";
    private final String availableFlagNo = "N";
    private final String logTag = SeatLayoutView.class.getSimpleName();

    /**
     * Kept so the view can reach BusSeatMapActivity through a cast; building the view in any other
     * context makes those casts fail with ClassCastException.
     */
    private Context context;

    public SeatLayoutView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Reached only from renderDeck when both of its flags are false; isClicked is not read.
     */
    private void refreshLayout(BusSeatMap seatMap, int deck, boolean isClicked) {

        // Once the activity holds exactly the maximum number of seats, every unselected seat is
        // disabled; below the maximum all seats are enabled again.
        if (((BusSeatMapActivity) context).selectedSeats.size() == BundlePreferences.getInstance(context)
                .getMaxSeatCountBus()) {
            setSeatsEnabled(true, seatMap);
        } else {
            setSeatsEnabled(false, seatMap);
        }

        // fromRefresh is true here, so this nested render does not call refreshLayout again, and
        // fromClick is false, so selection flags are resynced from the activity's list.
        renderDeck(seatMap, deck, false, true);
    }

    /**
     * This method checks that seat user has clicked is already selected or not
     *
     * @param busSeat            instance of seat that user has currently selected
     * @param fromClickOfSeat true if user has clicked a seat
     * @return true if this seat is already selected
     */
    private synchronized boolean refreshSelected(BusSeat busSeat, boolean fromClickOfSeat) {


        // During a click render the flags were just flipped by the tap handler, so copying them
        // from the activity list here would undo or disturb that state.
        if (fromClickOfSeat) { // This is added to prevent refreshSelected() from messing up isSelected flag of previously clicked seats
            return false;
        }

        // With a null or empty list the seat's current flag is returned as it is.
        if (((BusSeatMapActivity) context).selectedSeats != null &&
                ((BusSeatMapActivity) context).selectedSeats.size() > 0) {

            for (BusSeat selectedBusSeat : ((BusSeatMapActivity) context).selectedSeats) {
                // The flag is overwritten on each comparison and the loop stops at the first
                // match, so it ends true only when the seat equals some entry; for example, with
                // entries A and B and seat C it ends false.
                busSeat.isSelected = selectedBusSeat.equals(busSeat);
                if (busSeat.isSelected) {
                    break;
                }
            }
        }
        return busSeat.isSelected;
    }

    /**
     * When bEnable is true, disables every seat that is not selected; otherwise enables all seats.
     *
     * @param bEnable true if the maximum number of seats has been selected
     * @param seatMap seat map of the bus
     */
    public void setSeatsEnabled(boolean bEnable, BusSeatMap seatMap) {

        // The outer list is the deck's columns and the inner lists hold the seats of each column;
        // the lower deck's list is used without a null check, while the upper deck's is checked.
        for (int column = 0; column < seatMap.lowerDeck.seatList.size(); column++) {

            for (int row = 0; row < seatMap.lowerDeck.seatList.get(column).size(); row++) {

                BusSeat obj = seatMap.lowerDeck.seatList.get(column).get(row);

                // Empty grid slots are null or have no seat number and are skipped.
                if (obj == null || obj.seatNumber == null) {
                    //no seat to be made
                } else {
                    // When the limit is reached, selected seats keep their current isEnabled value
                    // so they can still be tapped to deselect.
                    if (bEnable) {
                        if (!obj.isSelected) {
                            obj.isEnabled = false;
                        }
                    } else {
                        obj.isEnabled = true;
                    }
                }
            }
        }

        // A deck without seats has a null list, so the upper pass is skipped.
        if (seatMap.upperDeck.seatList != null) {

            for (int column = 0; column < seatMap.upperDeck.seatList.size(); column++) {

                for (int row = 0; row < seatMap.upperDeck.seatList.get(column).size(); row++) {

                    BusSeat obj = seatMap.upperDeck.seatList.get(column).get(row);

                    if (obj == null || obj.seatNumber == null) {
                        //no seat to be made
                    } else {
                        if (bEnable) {
                            if (!obj.isSelected)
                                obj.isEnabled = false;
                        } else {
                            obj.isEnabled = true;
                        }
                    }
                }

            }
        }
    }

    /**
     * This method will render the bus layout
     *
     * @param seatMap       This is to get bus layout
     * @param deck          1 for the lower deck, otherwise the upper deck
     * @param fromClick     This indicates whether method is called from refreshLayout() or from user click
     * @param fromRefresh   This indicates whether seat is clicked or it is from refresh
     */
    public void renderDeck(final BusSeatMap seatMap, final int deck, final boolean fromClick, final boolean fromRefresh) {

        // Each call rebuilds the whole deck from scratch, dropping the old cells and their
        // listeners.
        this.removeAllViews();
        BusSeatDeck obj = null;

        // Any deck value other than 1, such as 2, renders the upper deck.
        if (deck == 1) {
            obj = seatMap.lowerDeck;
        } else {
            obj = seatMap.upperDeck;
        }
        // Columns come from the outer list; a null list gives zero columns, so no cells are added
        // and the width is 0.
        int column = obj.seatList != null ? obj.seatList.size() : 0;

        // Height is total rows times the cell height; for example, 10 rows of 40 px gives 400 px.
        // This writes into the existing layout params, so the view must already have them when
        // renderDeck runs.
        getLayoutParams().height = (int) (obj.getTotalRows() * getResources().getDimension(R.dimen.seat_layout_cell_height_bus));

        int width = (int) (column * getResources().getDimension(R.dimen.seat_layout_cell_width_bus));
        getLayoutParams().width = width;

        ViewGroup.LayoutParams params = null;

        // listItems is the column index and items the index within that column; the row used for
        // placement comes from getRowNumber, not from items.
        for (int listItems = 0; listItems < column; listItems++) {

            for (int items = 0; items < obj.seatList.get(listItems).size(); items++) {
                // A fresh cell is inflated for each slot, even one that is left empty and never
                // added.
                final LinearLayout cellView = (LinearLayout) LinearLayout.inflate(context, R.layout.cell_seat_layout, null);

                cellView.removeAllViews();

                final BusSeat busSeat = obj.seatList.get(listItems).get(items);
                if (busSeat == null || busSeat.seatNumber == null) {
                    //no seat to be inflated
                } else {

                    // Skipped during a click render; otherwise this syncs the seat's isSelected
                    // from the activity's list before the icon is chosen.
                    boolean isBusSeatSelected = refreshSelected(busSeat, fromClick);

                    // For the SL, VSL and ordinary seat branches, the position, size and icon
                    // rules differ; a seat of any other type gets no image or position and is
                    // added with the params left over from the last seat drawn in this pass.
                    if (busSeat.seatType.trim().equalsIgnoreCase(sleeperSeatType)) {

                        // Columns are placed from the right edge leftward; with 3 columns of width
                        // w (total 3w), column 0 sits at x = 2w and column 2 at x = 0. Rows are
                        // one-based, so row 1 lands at y = 0.
                        cellView.setX(width - getResources().getDimension(R.dimen.seat_layout_cell_width_bus) * (listItems + 1));
                        cellView.setY(getResources().getDimension(R.dimen.seat_layout_cell_height_bus) * (busSeat.getRowNumber() - 1));

                        // A horizontal sleeper is one cell wide and sl_height tall.
                        params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.seat_layout_cell_width_bus),
                                (int) getResources().getDimension(R.dimen.sl_height));

                        ImageView seatView = new ImageView(context);
                        seatView.setScaleType(ImageView.ScaleType.CENTER);

                        // A booked seat always shows the booked sleeper icon; the reservation
                        // checks below all choose the same picture.
                        if (busSeat.seatAvailability.trim().equalsIgnoreCase(availableFlagNo)) {

                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageResource(R.drawable.ic_booked_sleeper);
                            } else if (femaleReserveCode.contains(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageResource(R.drawable.ic_booked_sleeper);
                            } else
                                seatView.setImageResource(R.drawable.ic_booked_sleeper);

                            // A seat still held as selected but now reported booked is passed to
                            // the activity's toggleSeat and has its local flag cleared, so the
                            // activity's list and the flag agree again.
                            if (isBusSeatSelected) {
                                addSeat(busSeat, deck);
                                busSeat.isSelected = false;
                            }
                            // Booked cells are disabled so their tap handler does not fire.
                            cellView.setEnabled(false);
                        } else {
                            cellView.setEnabled(true);

                            // An exact "male" match is checked first, so "male" never falls into
                            // the "f" test below; a value such as "female" does.
                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageResource(R.drawable.ic_male_sleeper);
                            } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                seatView.setImageResource(R.drawable.ic_ladies_available_sleeper);

                            } else
                                seatView.setImageResource(R.drawable.ic_available_sleeper);

                            // The selected icon replaces the available one picked just above,
                            // keeping the same male, ladies or general variant.
                            if (busSeat.isSelected) {
                                if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                    seatView.setImageResource(R.drawable.ic_male_sleeper_selected);
                                } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                    seatView.setImageResource(R.drawable.ic_ladies_sleeper_selected);
                                } else
                                    seatView.setImageResource(R.drawable.ic_selected_sleeper);
                            }

                        }

                        // setSeatsEnabled may have disabled this seat because the limit is
                        // reached; it is dimmed and its cell disabled even if it is available.
                        if (busSeat.isEnabled) {
                            seatView.setAlpha(1.0f);
                        } else {
                            seatView.setAlpha(0.3f);
                            cellView.setEnabled(false);
                        }

                        //Add click listener once image preference and its enabled, its disabled state are set;
                        setOnSheetClickListener(cellView, busSeat, seatMap, deck);

                        cellView.addView(seatView);

                    } else if (busSeat.seatType.trim().equalsIgnoreCase(verticalSleeperSeatType)) {

                        // Same right-to-left layout, but the offset is doubled; with 3 columns of
                        // width w, column 0 sits at x = 3w − 2w = w.
                        cellView.setX(width - getResources().getDimension(R.dimen.seat_layout_cell_width_bus) * (listItems + 1) * 2);
                        cellView.setY(getResources().getDimension(R.dimen.seat_layout_cell_height_bus) * (busSeat.getRowNumber() - 1));

                        // Width and height are swapped against the SL case to fit the sleeper icon
                        // rotated by getRotatedBitmap.
                        params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.sl_height),
                                (int) getResources().getDimension(R.dimen.seat_layout_cell_width_bus));

                        ImageView seatView = new ImageView(context);
                        seatView.setScaleType(ImageView.ScaleType.CENTER);

                        // Same availability, reservation and selection rules as the SL branch,
                        // using rotated bitmaps of the same drawables.
                        if (busSeat.seatAvailability.trim().equalsIgnoreCase(availableFlagNo)) {
                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_booked_sleeper));
                            } else if (femaleReserveCode.contains(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_booked_sleeper));
                            } else
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_booked_sleeper));

                            if (isBusSeatSelected) {
                                addSeat(busSeat, deck);
                                busSeat.isSelected = false;
                            }
                            cellView.setEnabled(false);
                        } else {
                            cellView.setEnabled(true);

                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_male_sleeper));
                            } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_ladies_available_sleeper));
                            } else
                                seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_available_sleeper));

                            if (busSeat.isSelected) {
                                if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                    seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_male_sleeper_selected));
                                } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                    seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_ladies_sleeper_selected));
                                } else
                                    seatView.setImageBitmap(getRotatedBitmap(R.drawable.ic_selected_sleeper));
                            }

                        }

                        if (busSeat.isEnabled) {
                            seatView.setAlpha(1.0f);

                        } else {
                            seatView.setAlpha(0.3f);
                            cellView.setEnabled(false);
                        }

                        //Add click listener once image preference and its enabled, its disabled state are set;
                        setOnSheetClickListener(cellView, busSeat, seatMap, deck);

                        cellView.addView(seatView);

                    } else if (busSeat.seatType.trim().equalsIgnoreCase(standardSeatType) ||
                            busSeat.seatType.trim().equalsIgnoreCase(seaterSeatType) ||
                            busSeat.seatType.trim().equalsIgnoreCase("WSS")) {

                        // Ordinary seats use the same right-to-left column placement as SL seats,
                        // in a cell one cell-width by one cell-height.
                        cellView.setX(width - getResources().getDimension(R.dimen.seat_layout_cell_width_bus) * (listItems + 1));
                        cellView.setY(getResources().getDimension(R.dimen.seat_layout_cell_height_bus) * (busSeat.getRowNumber() - 1));

                        params = new ViewGroup.LayoutParams((int) getResources().getDimension(R.dimen.seat_layout_cell_width_bus),
                                (int) getResources().getDimension(R.dimen.seat_layout_cell_height_bus));

                        ImageView seatView = new ImageView(context);
                        seatView.setScaleType(ImageView.ScaleType.CENTER);

                        // Booked ordinary seats always show the booked icon, and a stale selection
                        // is handed back to the activity as in the sleeper branches.
                        if (busSeat.seatAvailability.trim().equalsIgnoreCase(availableFlagNo)) {
                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageResource(R.drawable.ic_booked);
                            } else if (femaleReserveCode.contains(busSeat.reserveFor.toLowerCase().trim())) {
                                seatView.setImageResource(R.drawable.ic_booked);
                            } else
                                seatView.setImageResource(R.drawable.ic_booked);

                            if (isBusSeatSelected) {
                                addSeat(busSeat, deck);
                                busSeat.isSelected = false;
                            }
                            cellView.setEnabled(false);
                        } else {
                            cellView.setEnabled(true);

                            // Same male, ladies and general icon choice as the sleepers, with the
                            // selected variants replacing these when the seat is selected.
                            if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {

                                seatView.setImageResource(R.drawable.ic_male);
                            } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                seatView.setImageResource(R.drawable.ic_ladies_available);

                            } else
                                seatView.setImageResource(R.drawable.ic_available);

                            if (busSeat.isSelected) {
                                if (maleReserveName.equals(busSeat.reserveFor.toLowerCase().trim())) {
                                    seatView.setImageResource(R.drawable.male_selected);
                                } else if (busSeat.reserveFor.toLowerCase().trim().contains(femaleReserveCode)) {
                                    seatView.setImageResource(R.drawable.ic_ladies_selected);
                                } else
                                    seatView.setImageResource(R.drawable.ic_selected);
                            }

                        }

                        if (busSeat.isEnabled) {
                            seatView.setAlpha(1.0f);

                        } else {
                            seatView.setAlpha(0.3f);
                            cellView.setEnabled(false);
                        }

                        //Add click listener once image preference and its enabled, its disabled state are set;
                        setOnSheetClickListener(cellView, busSeat, seatMap, deck);
                        cellView.addView(seatView);
                    }
                    // the seat's number under its picture: the word of the seat a user taps
                    TextView seatName = new TextView(context);
                    // The label is added after the image, so it appears below the icon in the
                    // cell's linear layout.
                    seatName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
                    seatName.setText(busSeat.seatNumber.trim());
                    cellView.addView(seatName);
                    // params holds the size set by whichever type branch ran for this seat; the
                    // cell's position was set directly by setX and setY.
                    addView(cellView, params);
                }
            }
        }

        // The activity's driver icon is shown only for the lower deck.
        if (deck == 1) {
            ((BusSeatMapActivity) context).setDriverIconVisibility(View.VISIBLE);
        } else {
            ((BusSeatMapActivity) context).setDriverIconVisibility(View.INVISIBLE);
        }

        // Only a plain first render reaches refreshLayout; click renders and refresh renders skip
        // it, which limits the nesting to one level.
        if (fromClick == false && fromRefresh == false) {

            refreshLayout(seatMap, deck, fromClick);
        }
    }

    /**
     * Decodes the drawable and returns a new bitmap rotated 90 degrees counterclockwise, so its
     * width and height swap; a 20×50 source comes back as 50×20.
     */
    public Bitmap getRotatedBitmap(final int resourceId) {
        Bitmap resourceBitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        Matrix matrix = new Matrix();
        matrix.postRotate(-90);

        // The final true argument filters while rotating, which smooths the result.
        resourceBitmap = Bitmap.createBitmap(resourceBitmap, 0, 0, resourceBitmap.getWidth(), resourceBitmap.getHeight(), matrix, true);
        return resourceBitmap;
    }

    /**
     * Keeps the context for the same activity casts as the attribute constructor.
     */
    public SeatLayoutView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Used only when a seat selected earlier is found booked during a render, to hand it back to
     * the activity's toggleSeat.
     */
    private void addSeat(BusSeat seat, int deck) {
        ((BusSeatMapActivity) context).toggleSeat(seat, deck);
    }

    /**
     * this is the listener for the seat.
     * @param cellView parent linear layout of seat which contains image icon
     * @param busSeat instance of seat
     * @param seatMap seat map of the bus
     * @param deck which deck (upper/lower)
     */
    public void setOnSheetClickListener(final LinearLayout cellView, final BusSeat busSeat, final BusSeatMap seatMap, final int deck) {

        // The listener captures this seat, map and deck, and renderDeck replaces it with a new one
        // on every render.
        cellView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The activity decides whether the toggle is allowed; false means the selection
                // limit blocks it, and nothing is redrawn.
                boolean isSeatToggled = ((BusSeatMapActivity) context).toggleSeat(busSeat, deck);
                if (isSeatToggled == false) {
                    DebugLog.debugTagged(logTag, "Max limit reached for seat selection");
                } else {
                    // The local flag is flipped only after the activity accepts the toggle, so it
                    // stays in step with the activity's list.
                    busSeat.isSelected = !busSeat.isSelected;

                    // Same rule as refreshLayout: at exactly the maximum, unselected seats are
                    // disabled; below it all seats are enabled again.
                    if (((BusSeatMapActivity) context).selectedSeats.size() == BundlePreferences.getInstance(context)
                            .getMaxSeatCountBus()) {
                        setSeatsEnabled(true, seatMap);
                    } else {
                        setSeatsEnabled(false, seatMap);
                    }

                    // fromClick true keeps the flags just set instead of resyncing them from the
                    // activity's list, and skips refreshLayout.
                    renderDeck(seatMap, deck, true, false);
                }
            }
        });
    }

}
