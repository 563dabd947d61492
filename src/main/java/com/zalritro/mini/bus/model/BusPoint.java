/*
 * Represents a boarding or dropping point with id, name, landmark, time and date, read from short
 * JSON keys such as lm and bt. It has plain getters and setters, plus two Comparator classes that
 * sort points by name or by time in either direction.
 */
package com.zalritro.mini.bus.model;

import com.google.gson.annotations.SerializedName;
import com.zalritro.mini.appcommon.util.CommonUtils3;

import java.io.Serializable;
import java.util.Comparator;

public class BusPoint implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    @SerializedName("lm")
    public String landMark;
    @SerializedName("bt")
    public String time;
    @SerializedName("date")
    public String date;

    @Override
    public String toString() {
        return "BusPoint{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", landMark='" + landMark + '\'' +
                ", time='" + time + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    public String getDate() {
        return date;
    }

    public String getId() {
        return id;
    }

    public String getLandMark() {
        return landMark;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLandMark(String landMark) {
        this.landMark = landMark;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Sorts points by name; the constructor flag picks ascending or descending order.
     */
    public static final class ADDRESS_COMPARATOR implements Comparator<BusPoint> {

        boolean isAccending;

        public ADDRESS_COMPARATOR(boolean isAccending) {
            this.isAccending = isAccending;
        }

        @Override
        public int compare(BusPoint lhs, BusPoint rhs) {

            // When either point or either name is null, the method falls through and returns 0, so
            // such points count as equal to everything and keep their relative place under a
            // stable sort.
            if (lhs != null && rhs != null) {
                if (lhs.name != null && rhs.name != null) {
                    // compareTo gives any negative or positive int, which is folded to -1, 0 or 1.
                    // For example, lhs Alpha and rhs Beta give a negative result, so ascending
                    // returns -1 and descending returns 1.
                    int res = lhs.name.compareTo(rhs.name);
                    if (isAccending) {
                        if (res == 0) {
                            return 0;
                        } else if (res < 0) {
                            return -1;
                        } else {
                            return 1;
                        }


                    } else {
                        if (res == 0) {
                            return 0;
                        } else if (res < 0) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }

                }
            }
            return 0;
        }
    }

    /**
     * Sorts points by time after converting each time string with CommonUtils3.parseTimeToMillis;
     * the flag picks ascending or descending order.
     */
    public static final class TIME_COMPARATOR implements Comparator<BusPoint> {

        boolean isAccending;

        public TIME_COMPARATOR(boolean isAccending) {
            this.isAccending = isAccending;
        }

        @Override
        public int compare(BusPoint lhs, BusPoint rhs) {
            // When either point or either time is null, the method returns 0, the same as the name
            // comparator.
            if (lhs != null && rhs != null) {
                if (lhs.time != null && rhs.time != null) {
                    long t1 = CommonUtils3.parseTimeToMillis(lhs.time, true);
                    long t2 = CommonUtils3.parseTimeToMillis(rhs.time, true);
                    // The two longs are compared directly, without subtraction, so large values
                    // cannot overflow. For example, t1 3600000 and t2 7200000 return -1 when
                    // ascending and 1 when descending.
                    if (isAccending) {
                        if (t1 == t2) {
                            return 0;
                        } else if (t1 < t2) {
                            return -1;
                        } else {
                            return 1;
                        }
                    } else {
                        if (t1 == t2) {
                            return 0;
                        } else if (t1 < t2) {
                            return 1;
                        } else {
                            return -1;
                        }
                    }
                }
            }
            return 0;
        }
    }
}
