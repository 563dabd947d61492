/*
 * Holds the fields shared by the record classes in this package that extend it, each field reached
 * only through a plain getter and setter pair that stores or returns it unchanged.
 */
package app.flight.model;

/**
 * Base model providing common fields for the records.
 */
public class BaseRecord {
    private String name;
    private String type;
    private String code;
    /**
     * Unlike the String fields, which start as null, count starts at 0 and has no range check, so
     * a negative value is stored as given.
     */
    private int count;
    private String status;
    private String description;
    private String title;

    public String getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }
    public String getDescription() {
        return description;
    }
    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCount(int count) {
        this.count = count;
    }

}
