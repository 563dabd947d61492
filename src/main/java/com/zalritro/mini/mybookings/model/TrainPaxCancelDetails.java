/*
 * Holds a list of `CancelPaxDetail` entries; unlike its neighbours, it is not Serializable.
 */
package com.zalritro.mini.mybookings.model;

import java.util.List;

public class TrainPaxCancelDetails {
    public List<CancelPaxDetail> trainPaxCancelDetailsMOs;
}
