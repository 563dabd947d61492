/*
 * Static open and close transition methods for the vertical and horizontal directions, each taking
 * a Context and returning nothing.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;

public class ActivityTransitions {
    public static void showVerticalOpenAnimation(Context context){

    }

    public static void showVerticalCloseAnimation(Context context){

    }

    public static void showHorizontalOpenAnimation(Context context){

    }

    public static void showHorizontalCloseAnimation(Context context){

    }
}
