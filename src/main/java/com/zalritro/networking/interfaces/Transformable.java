package com.zalritro.networking.interfaces;

/**
 * This interface is just a place holder. For all the classes that can be converted to json can implement this interface
 */
public interface Transformable {
}
