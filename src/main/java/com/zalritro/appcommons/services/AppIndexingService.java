/*
 * Records one piece of content in Firebase App Indexing when an intent arrives, then closes a view
 * action for that same content. The content's name, text and URL come from the intent extras
 * "index_name", "index_text" and "index_url". Each missing extra becomes an empty string, so the
 * builders never receive null.
 */
package com.zalritro.appcommons.services;

import android.app.IntentService;
import android.content.Intent;

import com.google.firebase.appindexing.Action;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.appindexing.FirebaseUserActions;
import com.google.firebase.appindexing.Indexable;
import com.google.firebase.appindexing.builders.Actions;
import com.google.firebase.appindexing.builders.Indexables;

public class AppIndexingService extends IntentService {

    public AppIndexingService(){
        super("AppIndexingService");
    }

    /**
     * Runs on the IntentService worker thread; a null intent is ignored and nothing is indexed or
     * logged.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent !=null){
            // create object for indexing
            Indexable entity = Indexables.noteDigitalDocumentBuilder()
                    .setName(intent.getStringExtra("index_name")!=null ? intent.getStringExtra("index_name") :"")
                    .setText(intent.getStringExtra("index_text")!=null ? intent.getStringExtra("index_text") :"")
                    .setUrl(intent.getStringExtra("index_url")!=null ? intent.getStringExtra("index_url"):"")
                    .build();

            // The document is stored in the index first, and the view action is then ended with
            // the same name and URL, so the action refers to content already indexed.
            FirebaseAppIndex.getInstance(getApplicationContext())
                    .update(entity);
            Action objectToDeepLinkFinish = Actions.newView(intent.getStringExtra("index_name")!=null ? intent.getStringExtra("index_name") :"",intent.getStringExtra("index_url")!=null ? intent.getStringExtra("index_url"):"");
            FirebaseUserActions.getInstance(getApplicationContext()).end(objectToDeepLinkFinish);

        }


    }
}
