/*
 * Pairs a train name with its number, both as text.
 */
package com.zalritro.mini.appcommon.model;

public class TrainAutosuggestion {
    public String trainName;
    public String trainNo;
}
