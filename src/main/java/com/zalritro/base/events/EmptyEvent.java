/*
 * A class with no fields, so each instance carries no payload.
 */
package com.zalritro.base.events;

public class EmptyEvent {

    public EmptyEvent() {

    }

}
