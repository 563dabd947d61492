/*
 * Keeps one Wearable API client per instance, connects it in the constructor, and sends a message
 * to each connected node on a background thread.
 */
package com.zalritro.appcommons.utils;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.gms.wearable.Wearable;

import java.util.concurrent.TimeUnit;

public class WearUtility {
    private GoogleApiClient googleApiClient;

    public WearUtility(Context ctx) {
        // connect() is asynchronous, so the client may still be connecting when sendCommonMessages
        // first runs.
        googleApiClient = new GoogleApiClient.Builder(ctx).addApi(Wearable.API).build();
        googleApiClient.connect();
    }

    public void sendCommonMessages(final String path, final byte[] data) {
        // A new thread is used because every await() call below blocks until its result arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (googleApiClient.isConnected() && googleApiClient.isConnecting() || googleApiClient.blockingConnect(30, TimeUnit.SECONDS).isSuccess()) {
                    final NodeApi.GetConnectedNodesResult nodes = Wearable.NodeApi.getConnectedNodes(googleApiClient).await();
                    for (Node node : nodes.getNodes()) {
                        // Messages go to the nodes one at a time, each waited on before the next.
                        Wearable.MessageApi.sendMessage(googleApiClient, node.getId(), path, data).await();
                    }
                }
            }
        }).start();
    }

   
}
