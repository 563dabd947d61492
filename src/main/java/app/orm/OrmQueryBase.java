/*
 * Holds a context and a query listener and lazily obtains the ORMLite database helper from
 * OpenHelperManager, caching it for later calls.
 */
package app.orm;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.zalritro.appcommons.interfaces.OnQueryCompleteListener;
import com.zalritro.appcommons.utils.ORMDatabaseHelper;

public class OrmQueryBase{

    private OnQueryCompleteListener listener;
    private Context context;
    private ORMDatabaseHelper dbHelper;

    public OrmQueryBase(Context context, OnQueryCompleteListener listener) {
        this.context = context;
        this.listener = listener;
    }


    private ORMDatabaseHelper getDbHelper(){
        // Caching means OpenHelperManager.getHelper runs at most once per instance.
        if(dbHelper == null){
            dbHelper = OpenHelperManager.getHelper(context, ORMDatabaseHelper.class);
        }

        return dbHelper;
    }


}
