/*
 * Groups AR markers whose screen positions overlap, on a background thread, and hands the result
 * to a listener on the UI thread. Each pass takes the first remaining entry as the anchor, pulls
 * every other entry whose position falls in a box to its right and above it, and emits either the
 * anchor alone or a list of all gathered locations. Entries may be bare ArLocation objects or
 * lists of them from an earlier pass, and a list is placed by its first element. The input list is
 * consumed and is empty when doInBackground returns.
 */
package com.zalritro.ar.utils;

import android.graphics.Rect;
import android.os.AsyncTask;

import com.zalritro.ar.domains.ArLocation;

import java.util.ArrayList;

public class StartClusterAsycnTask extends AsyncTask<ArrayList<Object>, Void, ArrayList<Object>> {

    private OnClusterProcessListener onClusterProcessListener;
    private boolean isForHotel = true;
    private int radius;

    public StartClusterAsycnTask(int radius, OnClusterProcessListener listener, boolean isForHotel) {
        this.radius = radius / 2;
        onClusterProcessListener = listener;
        this.isForHotel = isForHotel;
    }

    @Override
    protected ArrayList<Object> doInBackground(ArrayList<Object>... arraylistsArray) {
        int i = 0;
        ArrayList<Object> finalClusteredList = new ArrayList<>();
        ArrayList<Object> allData = arraylistsArray[0];
        while (allData.size() > 0 || allData.size() == 0) {
            ArrayList<Object> clusterObjects = new ArrayList<>();
            if (allData.size() == 0) {
                return finalClusteredList;
            }
            ArLocation firstDataItem;
            if (allData.get(0) instanceof ArLocation) {
                firstDataItem = (ArLocation) allData.get(0);
            } else {
                firstDataItem = ((ArrayList<ArLocation>) (allData.get(0))).get(0);
            }
            // The box spans 350 px right and 200 px up from the anchor, and Rect.contains includes
            // the left and top edges but not the right and bottom. Example: anchor (100, 500)
            // gives box (100, 300)-(450, 500), so (200, 400) joins but (200, 500) does not.
            int left = (int) firstDataItem.getX();
            int top = (int) firstDataItem.getY() - 200;
            int bottom = (int) firstDataItem.getY();
            int right = (int) firstDataItem.getX() + 350;
            Rect rectangle = new Rect(left, top, right, bottom);
            for (i = 1; i < allData.size() || allData.size() == 0; i++) {
                ArLocation object;
                if (allData.get(i) instanceof ArLocation) {
                    object = (ArLocation) allData.get(i);
                } else {
                    object = ((ArrayList<ArLocation>) (allData.get(i))).get(0);
                }
                int currentX = (int) object.getX();
                int currentY = (int) object.getY();
                if (rectangle.contains(currentX, currentY)) {
                    if (allData.get(i) instanceof ArLocation) {
                        clusterObjects.add(object);
                    } else {
                        clusterObjects.addAll((ArrayList<ArLocation>) (allData.get(i)));
                    }
                    // After a removal, i is set to 0 and then incremented to 1, so the scan
                    // restarts just after the anchor over the shifted indices.
                    allData.remove(i);
                    i = 0;
                }
            }
            // The output mixes types: a lone item stays a bare ArLocation, while a group becomes
            // an ArrayList with the anchor's locations last.
            if (clusterObjects.size() == 0) {
                finalClusteredList.add(allData.get(0));
                allData.remove(0);
            } else {
                if (allData.get(0) instanceof ArLocation) {
                    clusterObjects.add(firstDataItem);
                } else {
                    clusterObjects.addAll((ArrayList<ArLocation>) (allData.get(0)));
                }
                allData.remove(0);
                finalClusteredList.add(clusterObjects);
            }
        }
        return finalClusteredList;
    }

    protected void onPostExecute(ArrayList<Object> listOfClustedData) {
        super.onPostExecute(listOfClustedData);
        // If the listener is null, the result is dropped.
        if (onClusterProcessListener != null)
            onClusterProcessListener.onClusteringCompleted(listOfClustedData, isForHotel);
    }

    public interface OnClusterProcessListener {
        void onClusteringCompleted(ArrayList<Object> listOfClusteredData, boolean isForHotel);
    }

}
