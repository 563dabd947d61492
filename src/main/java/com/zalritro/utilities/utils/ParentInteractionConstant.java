/*
 * Holds one process-wide parent interaction id string, created eagerly when the class loads and
 * starting empty. Any caller can replace the id through the setter, and every later getter call
 * through getInstance sees the new value.
 */
package com.zalritro.utilities.utils;

public class ParentInteractionConstant {

    private static final ParentInteractionConstant oneInstance = new ParentInteractionConstant();
    private String parentInteractionId = "";

    private ParentInteractionConstant(){
        parentInteractionId = "";
    }

    public static ParentInteractionConstant getInstance(){
        return oneInstance;
    }

    public String getParentInteractionId() {
        return parentInteractionId;
    }

    public void setParentInteractionId(String parentInteractionId) {
        this.parentInteractionId = parentInteractionId;
    }
}
