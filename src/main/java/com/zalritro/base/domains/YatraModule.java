/*
 * Describes one module by its id, name, description, image resource, new-feature flag and
 * priority. Its identity rests on the id alone.
 */
package com.zalritro.base.domains;

import com.zalritro.base.utils.YatraModuleID;

public class YatraModule {
    private YatraModuleID moduleId;
    private String moduleName;
    private String moduleDesc;
    private int moduleImageRes;
    private boolean newFeature;
    private int priority;

    /**
     * isNew is stored as newFeature. Name, image and flag have no setters afterwards, while
     * description and priority can still change.
     */
    public YatraModule(YatraModuleID moduleId, String moduleName, String moduleDesc, int moduleImageRes, boolean isNew, int priority) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
        this.moduleDesc = moduleDesc;
        this.moduleImageRes = moduleImageRes;
        this.newFeature = isNew;
        this.priority = priority;
    }

    /**
     * Two modules are equal when their ids are equal, whatever their names, images or priorities.
     * moduleId must not be null, since equals and hashCode call methods on it.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        YatraModule mod = (YatraModule) o;
        return moduleId.equals(mod.moduleId);
    }

    public String getModuleDesc() {
        return moduleDesc;
    }

    public YatraModuleID getModuleId() {
        return moduleId;
    }

    public int getModuleImageRes() {
        return moduleImageRes;
    }

    public String getModuleName() {
        return moduleName;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Hashes the id only, which matches equals. Priority and description are not in the hash, so
     * setPriority and setModuleDesc can be called on a module held in a set or used as a map key
     * without losing it.
     */
    @Override
    public int hashCode() {
        return moduleId.hashCode();
    }

    public boolean isNewFeature() {
        return newFeature;
    }

    public void setModuleDesc(String desc) {
        this.moduleDesc = desc;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

}
