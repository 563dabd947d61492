/*
 * Bus source and destination city names that Gson reads from the source and destination keys.
 * toString prints both.
 */
package com.zalritro.mini.appcommon.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BusCityNameMO implements Serializable {

	@SerializedName("source")
	public String busCityNameMoSrc;
	@SerializedName("destination")
	public String busCityNameMoDest;

	@Override
	public String toString() {
		return "BusCityNameMO{" +
				"busCityNameMoSrc='" + busCityNameMoSrc + '\'' +
				", busCityNameMoDest='" + busCityNameMoDest + '\'' +
				'}';
	}
}
