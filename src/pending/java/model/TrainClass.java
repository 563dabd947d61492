package model;

import android.content.Context;

import com.zalritro.mini.appcommon.util.TravelAppConstants;

/**
 * A train travel class: its code ("1a", "sl"...), its label, and a priority that ranks the
 * classes from 1A (100) down. The class pickers show {@code name}; the results show the same
 * label as {@code displayName}.
 */
public class TrainClass {

    public final String code;
    public final String name;
    public final String displayName;
    public final int priority;

    public TrainClass(String code, String name, int priority) {
        this.code = code;
        this.name = name;
        this.displayName = name;
        this.priority = priority;
    }

    /** The class with this code (ignoring case) with its label for the context; null for an unknown code. */
    public static TrainClass fromCode(String code, Context context) {
        for (TrainClass trainClass : TravelAppConstants.buildTravelClasses(context)) {
            if (trainClass.code.equalsIgnoreCase(code)) {
                return trainClass;
            }
        }
        return null;
    }
}
