/*
 * Has no fields, so Gson builds an empty object for each element of the list and keeps none of its
 * content.
 */
package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

public class IrctcValidationMsgList implements Serializable {

}
