/*
 * Holds a station's name, code, location name and group code as package-private strings.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class TrainStation implements Serializable {
    String name;
    String code;
    String locationName;
    String groupCode;

    }
