/*
 * Serializable holder for one boarding point's date, time and station text; toString labels it
 * BoardingStationList, not BoardingStation.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class BoardingStation implements Serializable {

	
	public String boardingDate;
	public String BoardingTime;
	
	public String stnNameCode;

public BoardingStation(){	
}

@Override
public String toString() {
	return "BoardingStationList{" +
			"boardingDate='" + boardingDate + '\'' +
			", BoardingTime='" + BoardingTime + '\'' +
			", stnNameCode='" + stnNameCode + '\'' +
			'}';
}
}
