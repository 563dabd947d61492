/*
 * Builds RecyclerView holders for booking rows: createViewHolder turns one of the BookingConstants
 * view types into a holder of the matching nested class, or returns null. Each holder's
 * constructor looks up its child views once by layout id and keeps them in fields, so binding code
 * reads them through the getters instead of searching the row again. Setters only change which
 * view a getter returns; they never touch the row layout. Hotel, homestay and holiday rows share
 * HotelViewHolder, so their layouts need the same ids.
 */
package booking.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalritro.base.R;

public class BookingViewHolderFactory {
    /**
     * Holder for hotel-style rows; createViewHolder also builds it for the homestay and holiday
     * view types.
     */
    public static class HotelViewHolder extends RecyclerView.ViewHolder {
        /**
         * A field is null when the inflated layout has no view with the id used in the
         * constructor, so callers must cope with null for rows that leave out a field.
         */
        private TextView statusText, checkInTimeText, checkOutTimeText,
                dateText, nameText, monthText, nightsCountText, roomsCountText, refNumberText;
        /**
         * Filled from iv_lob_image; it is the only field cast to ImageView, so that id must name
         * an ImageView or the constructor throws ClassCastException.
         */
        private ImageView lobImage;

        public HotelViewHolder(View itemView) {
            // The base constructor throws IllegalArgumentException for a null itemView, so the
            // lookups below never run on null.
            super(itemView);
            // findViewById searches the whole item hierarchy once here; each cast throws
            // ClassCastException if the id names a view of another type.
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            checkInTimeText = (TextView) itemView.findViewById(R.id.tv_time_check_in);
            roomsCountText = (TextView) itemView.findViewById(R.id.tv_number_rooms);
            checkOutTimeText = (TextView) itemView.findViewById(R.id.tv_time_check_out);
            nightsCountText = (TextView) itemView.findViewById(R.id.tv_number_nights);
            refNumberText = (TextView) itemView.findViewById(R.id.tv_ref_number);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            lobImage = (ImageView) itemView.findViewById(R.id.iv_lob_image);
        }

        /**
         * Returns the cached view, not a fresh lookup, so it stays the one found in the
         * constructor unless setLobImage replaced it.
         */
        public ImageView getLobImage() {
            return lobImage;
        }


        public TextView getStatusText() {
            return statusText;
        }

        public TextView getCheckInTimeText() {
            return checkInTimeText;
        }

        public TextView getCheckOutTimeText() {
            return checkOutTimeText;
        }


        /**
         * Date and month come from two views, tv_date and tv_month, which every holder in this
         * factory reads under the same ids.
         */
        public TextView getDateText() {
            return dateText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getMonthText() {
            return monthText;
        }


        public TextView getNightsCountText() {
            return nightsCountText;
        }

        public TextView getRoomsCountText() {
            return roomsCountText;
        }

        /**
         * Returns the view for tv_ref_number; the train and activity holders read tv_ref_num
         * instead.
         */
        public TextView getRefNumberText() {
            return refNumberText;
        }

        /**
         * Replaces the cached reference only; the view held before stays in the row and can no
         * longer be reached through getLobImage.
         */
        public void setLobImage(ImageView lobImage) {
            this.lobImage = lobImage;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        public void setCheckInTimeText(TextView checkInTimeText) {
            this.checkInTimeText = checkInTimeText;
        }

        public void setCheckOutTimeText(TextView checkOutTimeText) {
            this.checkOutTimeText = checkOutTimeText;
        }


        public void setDateText(TextView dateText) {
            this.dateText = dateText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setNightsCountText(TextView nightsCountText) {
            this.nightsCountText = nightsCountText;
        }

        public void setRoomsCountText(TextView roomsCountText) {
            this.roomsCountText = roomsCountText;
        }

        public void setRefNumberText(TextView refNumberText) {
            this.refNumberText = refNumberText;
        }
    }

    /**
     * Holder for flight rows; unlike the other holders it keeps city codes next to city names,
     * plus an airline image and a company label.
     */
    public static class FlightViewHolder extends RecyclerView.ViewHolder {
        /**
         * Depart and arrive fields come in parallel sets of code, name, time and full date; the
         * PNR comes from tv_pnr_number, an id that differs from the bus layout's tv_pnr_num.
         */
        private TextView airplaneCompanyText, statusText, departTimeText, pnrNumber, arrivalCityCode,
                dateText, departCityCode, monthText, departCityName, arriveCityName,
                departDateText, arriveDateText, arriveTimeText;
        private ImageView airlineImage;

        /**
         * The constructor fills all fourteen fields, thirteen TextViews and one ImageView, so a
         * flight layout missing any of these ids leaves that field null.
         */
        public FlightViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            departCityCode = (TextView) itemView.findViewById(R.id.tv_depart_city_code);
            departCityName = (TextView) itemView.findViewById(R.id.tv_city_name_depart);
            departTimeText = (TextView) itemView.findViewById(R.id.tv_time_depart);
            departDateText = (TextView) itemView.findViewById(R.id.tv_full_date_depart);
            arrivalCityCode = (TextView) itemView.findViewById(R.id.tv_arrival_city_code);
            arriveCityName = (TextView) itemView.findViewById(R.id.tv_city_name_arrive);
            arriveTimeText = (TextView) itemView.findViewById(R.id.tv_time_arrive);
            arriveDateText = (TextView) itemView.findViewById(R.id.tv_full_date_arrive);
            pnrNumber = (TextView) itemView.findViewById(R.id.tv_pnr_number);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            airplaneCompanyText = (TextView) itemView.findViewById(R.id.airplane_company_text);
            // img_airplane_company must be an ImageView; any other view type makes this cast throw
            // ClassCastException.
            airlineImage = (ImageView) itemView.findViewById(R.id.img_airplane_company);
        }

        /**
         * Swaps the cached depart-time view; getDepartTimeText returns the new one from then on.
         */
        public void setDepartTimeText(TextView departTimeText) {
            this.departTimeText = departTimeText;
        }

        public void setArriveTimeText(TextView arriveTimeText) {
            this.arriveTimeText = arriveTimeText;
        }

        public TextView getAirplaneCompanyText() {
            return airplaneCompanyText;
        }

        public ImageView getAirlineImage() {
            return airlineImage;
        }

        public TextView getArrivalCityCode() {
            return arrivalCityCode;
        }

        public TextView getArriveCityName() {
            return arriveCityName;
        }

        public TextView getDateText() {
            return dateText;
        }

        public TextView getDepartCityCode() {
            return departCityCode;
        }

        public TextView getDepartCityName() {
            return departCityName;
        }

        public TextView getDepartDateText() {
            return departDateText;
        }

        public TextView getArriveDateText() {
            return arriveDateText;
        }

        public TextView getMonthText() {
            return monthText;
        }

        /**
         * Returns the cached PNR view, or null when the flight layout has no tv_pnr_number.
         */
        public TextView getPnrNumber() {
            return pnrNumber;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getArriveTimeText() {
            return arriveTimeText;
        }

        public TextView getDepartTimeText() {
            return departTimeText;
        }

        /**
         * Only replaces the cached ImageView; nothing is drawn into it here.
         */
        public void setAirlineImage(ImageView airlineImage) {
            this.airlineImage = airlineImage;
        }

        public void setArrivalCityCode(TextView arrivalCityCode) {
            this.arrivalCityCode = arrivalCityCode;
        }

        public void setArriveCityName(TextView arriveCityName) {
            this.arriveCityName = arriveCityName;
        }

        public void setDateText(TextView dateText) {
            this.dateText = dateText;
        }

        public void setDepartCityCode(TextView departCityCode) {
            this.departCityCode = departCityCode;
        }

        public void setDepartCityName(TextView departCityName) {
            this.departCityName = departCityName;
        }

        public void setDepartDateText(TextView departDateText) {
            this.departDateText = departDateText;
        }

        public void setArriveDateText(TextView arriveDateText) {
            this.arriveDateText = arriveDateText;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setPnrNumber(TextView pnrNumber) {
            this.pnrNumber = pnrNumber;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }
    }

    /**
     * Holder for train rows; it tracks depart and arrive city, time and full date, a name, a
     * reference number and a status, but no city codes.
     */
    public static class TrainViewHolder extends RecyclerView.ViewHolder {
        /**
         * spareText is the only field the constructor never looks up, so it stays null until
         * setSpareText assigns it.
         */
        private TextView statusText, spareText, refNumberText, arriveDateText, arriveCityText,
                dateText, nameText, monthText,
                departDateText, departCityText, arriveTimeText, departTimeText;

        /**
         * Fills eleven of the twelve fields from the row; spareText is the one left out.
         */
        public TrainViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            departCityText = (TextView) itemView.findViewById(R.id.tv_city_name_depart);
            departTimeText = (TextView) itemView.findViewById(R.id.tv_time_depart);
            departDateText = (TextView) itemView.findViewById(R.id.tv_full_date_depart);
            arriveCityText = (TextView) itemView.findViewById(R.id.tv_city_name_arrive);
            arriveTimeText = (TextView) itemView.findViewById(R.id.tv_time_arrive);
            arriveDateText = (TextView) itemView.findViewById(R.id.tv_full_date_arrive);
            // The reference number uses tv_ref_num, the same id the activity holder reads, while
            // the hotel holder reads tv_ref_number.
            refNumberText = (TextView) itemView.findViewById(R.id.tv_ref_num);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }

        public TextView getArriveCityText() {
            return arriveCityText;
        }


        public TextView getDateText() {
            return dateText;
        }

        public TextView getDepartCityText() {
            return departCityText;
        }

        public TextView getDepartDateText() {
            return departDateText;
        }

        public TextView getArriveDateText() {
            return arriveDateText;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public TextView getNameText() {
            return nameText;
        }

        /**
         * Returns null unless setSpareText was called first, because the constructor leaves this
         * field unset.
         */
        public TextView getSpareText() {
            return spareText;
        }

        public TextView getRefNumberText() {
            return refNumberText;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getArriveTimeText() {
            return arriveTimeText;
        }

        public TextView getDepartTimeText() {
            return departTimeText;
        }

        /**
         * The argument, whatever its parameter name, is stored as the arrive-city view that
         * getArriveCityText returns.
         */
        public void setArriveCityText(TextView arrivalCityCode) {
            this.arriveCityText = arrivalCityCode;
        }


        public void setDateText(TextView dateText) {
            this.dateText = dateText;
        }

        /**
         * Likewise stores the argument as the depart-city view that getDepartCityText reads.
         */
        public void setDepartCityText(TextView departCityCode) {
            this.departCityText = departCityCode;
        }

        public void setDepartDateText(TextView departDateText) {
            this.departDateText = departDateText;
        }

        public void setArriveDateText(TextView arriveDateText) {
            this.arriveDateText = arriveDateText;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        /**
         * This setter is the only way spareText gets a value.
         */
        public void setSpareText(TextView spareText) {
            this.spareText = spareText;
        }

        public void setRefNumberText(TextView refNumberText) {
            this.refNumberText = refNumberText;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        public void setArriveTimeText(TextView arriveTimeText) {
            this.arriveTimeText = arriveTimeText;
        }

        public void setDepartTimeText(TextView departTimeText) {
            this.departTimeText = departTimeText;
        }
    }

    /**
     * Holder for activity rows: a single time view and a duration view take the place of the
     * depart and arrive sets that the travel holders use.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        private TextView statusText, durationValue, refNumber,
                dateText, nameText, monthText, activityTime;

        /**
         * Fills all seven TextView fields; tv_activity_time and tv_duration_value are ids that
         * only this holder reads.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            activityTime = (TextView) itemView.findViewById(R.id.tv_activity_time);
            durationValue = (TextView) itemView.findViewById(R.id.tv_duration_value);
            refNumber = (TextView) itemView.findViewById(R.id.tv_ref_num);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }

        public TextView getActivityTime() {
            return activityTime;
        }

        public TextView getDateText() {
            return dateText;
        }

        /**
         * Returns the view found under tv_duration_value, or null if the layout lacks that id.
         */
        public TextView getDurationValue() {
            return durationValue;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getRefNumber() {
            return refNumber;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public void setActivityTime(TextView activityTime) {
            this.activityTime = activityTime;
        }

        public void setDateText(TextView dateText) {
            this.dateText = dateText;
        }

        public void setDurationValue(TextView durationValue) {
            this.durationValue = durationValue;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        public void setRefNumber(TextView refNumber) {
            this.refNumber = refNumber;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }
    }

    /**
     * Holder for bus rows; its fields play the same roles as the train holder's, except that a PNR
     * view replaces the reference number and there is no spare field.
     */
    public static class BusViewHolder extends RecyclerView.ViewHolder {
        private TextView statusText, arriveDateText, arriveCityName,
                dateText, nameText, monthText, pnrNumber, arriveTimeText,
                departDateText, departCityName, departTimeText;

        /**
         * Uses the same name, city, time and date ids as the train holder, so the two layouts
         * differ here only in tv_pnr_num versus tv_ref_num.
         */
        public BusViewHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.tv_date);
            monthText = (TextView) itemView.findViewById(R.id.tv_month);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            departCityName = (TextView) itemView.findViewById(R.id.tv_city_name_depart);
            departTimeText = (TextView) itemView.findViewById(R.id.tv_time_depart);
            departDateText = (TextView) itemView.findViewById(R.id.tv_full_date_depart);
            arriveCityName = (TextView) itemView.findViewById(R.id.tv_city_name_arrive);
            arriveTimeText = (TextView) itemView.findViewById(R.id.tv_time_arrive);
            arriveDateText = (TextView) itemView.findViewById(R.id.tv_full_date_arrive);
            // tv_pnr_num differs from the flight holder's tv_pnr_number; a layout that uses the
            // other spelling leaves pnrNumber null.
            pnrNumber = (TextView) itemView.findViewById(R.id.tv_pnr_num);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
        }

        public TextView getArriveCityName() {
            return arriveCityName;
        }


        public TextView getDateText() {
            return dateText;
        }

        public TextView getDepartCityName() {
            return departCityName;
        }

        public TextView getDepartDateText() {
            return departDateText;
        }

        public TextView getArriveDateText() {
            return arriveDateText;
        }

        public TextView getMonthText() {
            return monthText;
        }

        public TextView getNameText() {
            return nameText;
        }

        public TextView getPnrNumber() {
            return pnrNumber;
        }

        public TextView getStatusText() {
            return statusText;
        }

        public TextView getArriveTimeText() {
            return arriveTimeText;
        }

        public TextView getDepartTimeText() {
            return departTimeText;
        }

        /**
         * Stores the argument as the arrive-city-name view that getArriveCityName returns,
         * whatever the parameter is called.
         */
        public void setArriveCityName(TextView arrivalCityCode) {
            this.arriveCityName = arrivalCityCode;
        }


        public void setDateText(TextView dateText) {
            this.dateText = dateText;
        }

        public void setDepartCityName(TextView departCityCode) {
            this.departCityName = departCityCode;
        }

        public void setDepartDateText(TextView departDateText) {
            this.departDateText = departDateText;
        }

        public void setArriveDateText(TextView arriveDateText) {
            this.arriveDateText = arriveDateText;
        }

        public void setMonthText(TextView monthText) {
            this.monthText = monthText;
        }

        public void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

        /**
         * Replaces which view getPnrNumber returns; the row's own tv_pnr_num view is left as it
         * is.
         */
        public void setPnrNumber(TextView pnrNumber) {
            this.pnrNumber = pnrNumber;
        }

        public void setStatusText(TextView statusText) {
            this.statusText = statusText;
        }

        public void setArriveTimeText(TextView arriveTimeText) {
            this.arriveTimeText = arriveTimeText;
        }

        public void setDepartTimeText(TextView departTimeText) {
            this.departTimeText = departTimeText;
        }
    }

    /**
     * Maps a view type to a new holder that wraps itemView; the caller must inflate itemView from
     * the layout that matches the type, because each holder looks up its own ids and nothing here
     * checks the pairing.
     */
    public static RecyclerView.ViewHolder createViewHolder(int viewType, View itemView) {
        RecyclerView.ViewHolder viewHolder;
        // A switch on int needs each case label to be a compile-time constant, which the static
        // final fields of BookingConstants are.
        switch (viewType) {
            case BookingConstants.FLIGHT_VIEW_TYPE:
                viewHolder = new FlightViewHolder(itemView);
                break;
            // For example, createViewHolder(1204, view) returns a HotelViewHolder, because
            // homestay has no holder class of its own.
            case BookingConstants.HOTEL_VIEW_TYPE:
                viewHolder = new HotelViewHolder(itemView);
                break;
            case BookingConstants.HOMESTAY_VIEW_TYPE:
                viewHolder = new HotelViewHolder(itemView);
                break;
            case BookingConstants.BUS_VIEW_TYPE:
                viewHolder = new BusViewHolder(itemView);
                break;
            case BookingConstants.TRAIN_VIEW_TYPE:
                viewHolder = new TrainViewHolder(itemView);
                break;
            case BookingConstants.HOLIDAY_VIEW_TYPE:
                viewHolder = new HotelViewHolder(itemView);
                break;
            case BookingConstants.ACTIVITY_VIEW_TYPE:
                viewHolder = new ActivityViewHolder(itemView);
                break;
            // Any other value, such as 0 or 1208, yields null, so callers must check the result
            // before using it as a holder.
            default:
                viewHolder = null;
        }
        return viewHolder;
    }

    /**
     * Private so the class cannot be instantiated; its holders and createViewHolder are all
     * static.
     */
    private BookingViewHolderFactory() {
    }
}
