/*
 * Backs an expandable list in which each title of the given list becomes a group and the lines the
 * map holds under that title become its children. Every count and lookup of children goes through
 * lines(), so a title without a map entry shows as a group with no children instead of failing.
 */
package com.zalritro.hotels.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The AR screen's log (ArLogFragment): one group per title, its log lines as children, in the
 * order of the given titles.
 */
public class ArLogAdapter extends BaseExpandableListAdapter {

    /**
     * The lists and map are held as passed in, not copied, so a change made to them later shows on
     * the next redraw.
     */
    private final Context context;
    private final List<String> groupTitles;
    private final Map<String, List<String>> logs;

    public ArLogAdapter(Context context, List<String> groupTitles, Map<String, List<String>> logs) {
        this.context = context;
        this.groupTitles = groupTitles;
        this.logs = logs;
    }

    /**
     * Looks up a group's lines by its title; a title missing from the map, or mapped to null,
     * gives an empty list, so the list sees zero children rather than a null.
     */
    private List<String> lines(int groupPosition) {
        List<String> lines = logs.get(groupTitles.get(groupPosition));
        return lines == null ? Collections.<String>emptyList() : lines;
    }

    @Override
    public int getGroupCount() {
        return groupTitles.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return lines(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupTitles.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return lines(groupPosition).get(childPosition);
    }

    /**
     * Ids are only positions, so a child id repeats across groups and moves when the lists change,
     * which is why hasStableIds reports false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when the list offers one; otherwise it inflates the platform's
        // one-line layout without attaching it, because the list attaches rows itself.
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(groupTitles.get(groupPosition));
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(lines(groupPosition).get(childPosition));
        return view;
    }

    /**
     * Log lines are for reading only and cannot be selected.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
