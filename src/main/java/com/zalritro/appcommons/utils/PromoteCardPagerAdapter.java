/*
 * Declares an empty final class; it holds no members and does nothing.
 */
package com.zalritro.appcommons.utils;

public final class PromoteCardPagerAdapter {

}
