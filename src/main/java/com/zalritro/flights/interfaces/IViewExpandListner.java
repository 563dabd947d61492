/*
 * Callbacks telling listeners which child row's amenities view expanded or collapsed.
 */
package com.zalritro.flights.interfaces;

public interface IViewExpandListner {

    void amenitiesViewExpanded(int groupPosition, int childPosition);
    void amenitiesViewCollapsed(int groupPosition, int childPosition);
}
