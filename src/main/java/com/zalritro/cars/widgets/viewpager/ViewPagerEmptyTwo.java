/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.zalritro.cars.widgets.viewpager;

public final class ViewPagerEmptyTwo {

}
