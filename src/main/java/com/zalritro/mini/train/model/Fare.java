/*
 * Fare text and amenity list for one class, bound from the short JSON keys f and a; amenity starts
 * as an empty list, so it stays non-null unless the JSON sets null.
 */
package com.zalritro.mini.train.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.model.ArrayListNoCaseSensitive;

import java.io.Serializable;

public class Fare implements Serializable {
	
	@SerializedName("f")
	public String fare;

	@SerializedName("a")
	public ArrayListNoCaseSensitive amenity = new ArrayListNoCaseSensitive();

	@Override
	public String toString() {
		return "Fare{" +
				"fare='" + fare + '\'' +
				", amenity=" + amenity +
				'}';
	}
}
