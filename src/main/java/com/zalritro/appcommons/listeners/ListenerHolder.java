/*
 * Declares an empty final class that has no members or behaviour.
 */
package com.zalritro.appcommons.listeners;

public final class ListenerHolder {
}
