/*
 * Holds a list of TrainBlockingHour slabs, which stays null until something assigns it.
 */
package com.zalritro.mini.appcommon.model;

import java.util.List;

public class TrainBlockingHoursBase {

    public List<TrainBlockingHour> BlockTrainBookingSlabs;


}
