package com.zalritro.mini.appcommon.model;

import java.io.Serializable;

/**
 * A traveller of a bus or train booking: title ("Mr", "Mrs", "Miss"...), full name, age in years
 * as text, gender, and the id of the saved traveller it came from (null for one typed in).
 * {@code isSelected} marks the traveller picked on the saved-travellers list.
 */
public class PassengerDetail implements Serializable {

    private Integer id;
    private String title;
    private String name;
    private String age;
    public String gender;
    public boolean isSelected;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }
}
