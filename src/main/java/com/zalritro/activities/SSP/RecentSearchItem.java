package com.zalritro.activities.SSP;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One recent search of the activities search screen, kept in DatabaseHelper's recent search
 * table. The type says what the title is: 1 an activity (identifier = activity id), 2 a
 * destination (identifier = numeric city id), 3 a free-text search (empty identifier). The serial
 * is the generated "id" column the screens order by (newest first) and delete by.
 */
@DatabaseTable
public class RecentSearchItem implements Serializable {

    public static final String SERIAL = "id";
    public static final String TITLE = "title";
    public static final String IDENTIFIER = "identifier";
    public static final String TYPE = "type";

    @DatabaseField(generatedId = true, columnName = SERIAL)
    private int serial;

    @DatabaseField(columnName = TITLE)
    private String title;

    @DatabaseField(columnName = IDENTIFIER)
    private String identifier;

    @DatabaseField(columnName = TYPE)
    private int type;

    /**
     * ORMLite needs this no-arg constructor to build instances from rows.
     */
    public RecentSearchItem() {
    }

    public RecentSearchItem(String title, String identifier, int type) {
        this.title = title;
        this.identifier = identifier;
        this.type = type;
    }

    public int getSerial() {
        return serial;
    }

    public String getTitle() {
        return title;
    }

    public String getIdentifier() {
        return identifier;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "RecentSearchItem serial=" + serial + ", title=" + title + ", type=" + type;
    }
}
