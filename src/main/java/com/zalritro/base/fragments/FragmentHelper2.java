/*
 * Final class with no members, holding no state or behaviour.
 */
package com.zalritro.base.fragments;

public final class FragmentHelper2 {
}
