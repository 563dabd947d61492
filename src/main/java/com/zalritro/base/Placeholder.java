/*
 * Empty public class with no fields, methods or behavior.
 */
package com.zalritro.base;

public class Placeholder {
}
