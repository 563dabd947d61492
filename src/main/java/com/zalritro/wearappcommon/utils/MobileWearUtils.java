/*
 * Static helpers for null-or-empty checks, screen-width sizing, and turning objects into byte
 * arrays and back. Parcelables go through a Parcel; Serializable objects and lists go through Java
 * object streams. The serialization methods report failure by returning null instead of throwing.
 */
package com.zalritro.wearappcommon.utils;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.util.List;

import app.logging.DebugLog;

public class MobileWearUtils {
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNullOrEmpty(Object[] arr) {
        return arr == null || arr.length == 0;
    }

    /**
     * Whitespace counts as empty: "  " trims to "" and returns true, while " a " returns false.
     */
    public static boolean isNullOrEmpty(String s) {
        if (s == null)
            return true;
        return s.trim().equals("");
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        int width = metrics.widthPixels;
        return width;
    }

    /**
     * The result is the screen width divided by margin, so margin acts as a divisor, not a pixel
     * amount: 1080 / 3 gives 360. Integer division drops the remainder, and a margin of 0 throws
     * ArithmeticException.
     */
    public static int calculateItemWidth(Context context, int margin) {
        return getScreenWidth(context) / margin;
    }

    public static byte[] getByteArrayFromParcelableObject(Parcelable object) {
        // A Parcelable need not be Serializable, so it is written through a Parcel.
        Parcel parcel = Parcel.obtain();
        object.writeToParcel(parcel, 0);
        byte[] yourBytes = parcel.marshall();
        // The bytes are taken by marshall before recycle, because the Parcel must not be used once
        // it is recycled.
        parcel.recycle();
        return yourBytes;
    }

    public static byte[] getByteArrayFromSerializableObject(Serializable object) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream bos = null;
        byte[] yourBytes = null;
        try {
            bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(object);
            yourBytes = bos.toByteArray();
            out.close();
        } catch (IOException ex) {
            // The finally block still runs after this return, so both streams are closed on the
            // failure path too.
            return null;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException ex) {
                DebugLog.error(ex.getMessage());
            }
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
        return yourBytes;
    }

    /**
     * writeObject serializes the list object itself, so the List implementation must also be
     * Serializable. Otherwise NotSerializableException, which is an IOException, makes this return
     * null.
     */
    public static byte[] getByteArrayFromSerializableObjectList(List<Serializable> object) {
        ObjectOutputStream out = null;
        ByteArrayOutputStream bos = null;
        byte[] yourBytes = null;
        try {
            bos = new ByteArrayOutputStream();
            out = new ObjectOutputStream(bos);
            out.writeObject(object);
            yourBytes = bos.toByteArray();
            out.close();
        } catch (IOException ex) {
            return null;
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (IOException ex) {
                DebugLog.error(ex.getMessage());
            }
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException ex) {
                DebugLog.error(ex.getMessage());
            }
        }
        return yourBytes;
    }

    /**
     * The caller must cast the result. It returns null on an unknown class, a corrupt stream or
     * another read error. A null array fails in the ByteArrayInputStream constructor, outside the
     * try, and throws.
     */
    public static Object getSerializableObjectFromByteArray(byte[] bytes) {
        ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
        ObjectInput in = null;
        try {
            in = new ObjectInputStream(bais);
            return in.readObject();
        } catch (ClassNotFoundException e) {
            DebugLog.error(e.getMessage());
            return null;
        } catch (StreamCorruptedException e) {
            DebugLog.error(e.getMessage());
            return null;
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
            return null;
        } finally {
            try {
                // Closing a ByteArrayInputStream has no effect, so the empty catch loses nothing.
                bais.close();
            } catch (IOException ex) {

            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                // ignore close exception
            }
        }
    }

}
