/*
 * Declares an empty final class with no members.
 */
package com.zalritro.hotels.feedback.fragments;

public final class FeedbackFragmentConstants {
}
