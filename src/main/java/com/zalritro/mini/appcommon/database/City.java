package com.zalritro.mini.appcommon.database;

/**
 * This class models the table in database.
 *
 */
public class City {
    /**
     * CityListDao reads only id and name from city_list and inserts only name. For rows it loads,
     * code, state, location and group stay null.
     */
    public int id;
    public String name;
    public String code;
    public String state;
    public String location;
    public String group;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public City(int id, String code, String state, String location, String name) {
        this.id = id;
        this.code = code;
        this.state = state;
        this.location = location;
        this.name = name;
    }

    /**
     * This constructor leaves id at 0. It also takes code before name, unlike the five-argument
     * constructor above, so argument order differs between the two.
     */
    public City(String code, String name, String location, String group, String state) {
        this.code = code;
        this.name = name;
        this.location = location;
        this.group = group;
        this.state = state;
    }

    public City(String name) {
        this.name = name;
    }

    public City() {

    }


    /**
     * Getter for {@code code}
     * @return {@code code}, if it has a value it returns {@code code} else returns null.
     */
    public String getCode() {
        return code;
    }

    /**
     * Getter for {@code state}
     * @return {@code state}, if it has a value it returns {@code state} else returns null.
     */
    public String getState() {
        return state;
    }

    /**
     * Getter for {@code location}
     * @return {@code location}, if it has a value it returns {@code location} else returns null.
     */
    public String getLocation() {
        return location;
    }

    /**
     * Getter for {@code name}
     * @return {@code name}, if it has a value it returns {@code name} else returns null.
     */
    public String getName(){
        return name;
    }

}
