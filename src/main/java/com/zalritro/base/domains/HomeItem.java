/*
 * Mutable holder for one home-screen entry: a name, a resource id, a new-feature flag and a
 * priority, filled through setters after construction.
 */
package com.zalritro.base.domains;

import java.util.Objects;

public class HomeItem {

    private String homeItemName;
    private int resourceId;
    private boolean isNewFeature;
    private int priority;

    /**
     * Two items are equal only when all four fields match, with the name compared null-safely.
     * hashCode uses the same four fields, so the two agree for sets and maps.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeItem homeItem = (HomeItem) o;
        return resourceId == homeItem.resourceId &&
                isNewFeature == homeItem.isNewFeature &&
                priority == homeItem.priority &&
                Objects.equals(homeItemName, homeItem.homeItemName);
    }

    public String getHomeItemName() {
        return homeItemName;
    }

    public int getPriority() {
        return priority;
    }

    public int getResourceId() {
        return resourceId;
    }

    /**
     * Any field change changes the hash, so an item mutated while inside a HashSet, or while used
     * as a HashMap key, is no longer found there.
     */
    @Override
    public int hashCode() {
        return Objects.hash(homeItemName, resourceId, isNewFeature, priority);
    }

    public boolean isNewFeature() {
        return isNewFeature;
    }

    public void setHomeItemName(String homeItemName) {
        this.homeItemName = homeItemName;
    }

    public void setNewFeature(boolean newFeature) {
        isNewFeature = newFeature;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public String toString() {
        return "HomeItem{" +
                "homeItemName='" + homeItemName + '\'' +
                ", resourceId=" + resourceId +
                ", isNewFeature=" + isNewFeature +
                ", priority=" + priority +
                '}';
    }
}
