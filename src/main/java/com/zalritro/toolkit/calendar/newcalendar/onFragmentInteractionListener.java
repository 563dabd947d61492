/*
 * A single callback that receives a tag when a fragment's view is destroyed.
 */
package com.zalritro.toolkit.calendar.newcalendar;

public interface onFragmentInteractionListener {

    void onFragmentViewDestroyed(String tag);
}
