package com.zalritro.flights.fragments;

public class PaxSeatSelectionDialogFragment {
}
