/*
 * Maps one category row for ORMLite: an integer code, a name, and a foreign ActivityItem matched
 * on its id column and loaded with the category because of foreignAutoRefresh; being Serializable
 * lets whole instances be passed along.
 */
package com.zalritro.activities.SRP;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class CategoryItem implements Serializable {
    @DatabaseField(columnName = CategoryCode)
    int code;
    @DatabaseField(columnName = CategoryName)
    String name;
    @DatabaseField(columnName = CategoryActivity, foreign = true, foreignAutoRefresh = true, foreignColumnName = "id")
    private ActivityItem activity;

    public static final String CategoryCode = "category_code";
    public static final String CategoryName = "category_name";
    public static final String CategoryActivity = "category_activity";

    /**
     * ORMLite creates rows through this no-argument constructor, then fills in the annotated
     * fields.
     */
    public CategoryItem() {
    }

    @Override
    public String toString() {
        // Requires activity to be set, since its title is read through it.
        return "Category Code: "+code+", Category name: "+name+", Category activity: "+activity.getTitle();
    }

    public CategoryItem(int code, String name, ActivityItem activity_code){
        this.code = code;
        this.name = name;
        this.activity = activity_code;
    }

    public int getCode() {
        return code;
    }

    public String getName() {
        return name;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
