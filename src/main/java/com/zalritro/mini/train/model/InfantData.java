/*
 * Serializable holder for one infant's name, age, gender and serial number.
 */
package com.zalritro.mini.train.model;

import java.io.Serializable;

public class InfantData implements Serializable {

	public String name;
	public int age;
	public String gender;

	public int infantSerialNumber;

}
