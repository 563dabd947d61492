/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalritro.cars.cabs.task.requestbody;

public class CreateOrderP2P {
}
