package model;

import android.content.Context;

import com.zalritro.mini.appcommon.util.CommonUtils3;

/**
 * A train travel class ("sl", "3a", "2a", "1a", "cc"...): its code as the train servers send it,
 * the name shown for it, and its rank (a higher rank is a higher class). Two classes are the same
 * class when their codes are.
 */
public class TrainClass {

    public String code;
    public String name;
    public String displayName;
    public int rank;

    public TrainClass(String code, String name, int rank) {
        this.code = code;
        this.name = name;
        this.displayName = name;
        this.rank = rank;
    }

    /** The class for a server code, or null for an unknown code. */
    public static TrainClass fromCode(String code, Context context) {
        return CommonUtils3.getTravelClass(context, code);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TrainClass)) {
            return false;
        }
        TrainClass that = (TrainClass) other;
        return code == null ? that.code == null : code.equalsIgnoreCase(that.code);
    }

    @Override
    public int hashCode() {
        return code == null ? 0 : code.toLowerCase().hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
