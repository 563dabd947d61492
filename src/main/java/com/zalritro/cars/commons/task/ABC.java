/*
 * ABC is an empty class that declares no fields, methods or constructors.
 */
package com.zalritro.cars.commons.task;

public class ABC {
}
