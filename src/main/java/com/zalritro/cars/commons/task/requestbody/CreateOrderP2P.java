/*
 * CreateOrderP2P is declared as an empty class with no members.
 */
package com.zalritro.cars.commons.task.requestbody;

public class CreateOrderP2P {
}
