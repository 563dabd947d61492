package com.zalritro.appcommons.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import app.logging.DebugLog;

/**
 * Singleton helper for a prebuilt database stored in assets under the database's own name. It is
 * copied to the app database path when the local file is missing, empty or smaller than the asset.
 */
public class DBUtils extends SQLiteOpenHelper {
    private static String TAG = "SQLiteHelper";
    private static DBUtils dbInstance;

    // The Android's default system path of your application database.
    private String DB_PATH = "";

    private String databaseName;

    private SQLiteDatabase mDataBase;

    private final Context mContext;

    /**
     * Constructor Takes and keeps a reference of the passed context in order to
     * access to the application assets and resources.
     * 
     * @param context
     */
    private DBUtils(Context context, String basename, int dbversion) {

        super(context, basename, null, dbversion);
        this.databaseName = basename;
        DB_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        this.mContext = context;
        // Replaces the path set just above with the one the platform reports for databaseName.
        DB_PATH = getDBPath();
    }

    /**
     * Check if the application database exists, comparing the size of local database with that of database in assets
     * 
     * @return true if it exists or the assets could not be compared, false if it doesn't
     */
    private boolean checkDataBase() {

        InputStream myInput = null;
        ByteArrayOutputStream myOutput = null;

        try {

            File file = new File(DB_PATH);
            if (file.exists()) {
                long existingFileLength = file.length();
                // An empty file counts as missing, so the asset is copied over it.
                if (existingFileLength == 0)
                {
                    return false;
                }

                myInput = mContext.getAssets().open(databaseName);
                byte[] buffer = new byte[1024];
                int length;
                myOutput = new ByteArrayOutputStream();
                // The whole asset is read into memory only to learn its length.
                while ((length = myInput.read(buffer, 0, 1024)) != -1) {
                    myOutput.write(buffer, 0, length);
                }

                byte[] assetBytes = myOutput.toByteArray();
                long assetFileLength = assetBytes.length;
                DebugLog.debug(" existingFileLength " + existingFileLength + " assetFileLength " + assetFileLength + " existing file less is " + (existingFileLength <= assetFileLength));
                // Only a smaller local file triggers a copy; an equal or larger one is kept as it
                // is.
                if (existingFileLength < assetFileLength) {
                    return false;
                }
                return true;

            }
            return false;

        }
        catch (Exception e) {

            DebugLog.error(e.getMessage());

        } finally {

            try {
                if (myInput != null){
                    myInput.close();
                }
                if (myOutput != null){
                    myOutput.close();
                    myOutput.flush();
                }
            }
            catch (Exception e){}
        }
        // a failed comparison keeps the existing database
        return true;

    }

    /*
     * Copies your database from your local assets-folder to the just created empty database in the system folder, from
     * where it can be accessed and handled. This is done by transferring bytestream.
     */
    private void copyDataBaseFromAssets() throws IOException {

            if (DB_PATH == null) {
                DB_PATH = getDBPath();
            }

            // Open your local db as the input stream
            InputStream databaseInputStream = mContext.getAssets().open(databaseName);

            // Open the empty db as the output stream
            OutputStream dbOutputStream = new FileOutputStream(DB_PATH);

            // transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;
            try {
                while ((length = databaseInputStream.read(buffer)) > 0) {
                    dbOutputStream.write(buffer, 0, length);
                }
            } catch (IOException e) {
                DebugLog.error(e.getMessage());
                // A partial copy is deleted so the next check finds no file rather than a
                // truncated one; the failure then surfaces as an Error, not an IOException.
                new File(DB_PATH).delete();
                throw new Error("ErrorCopyingDataBase");
            } finally {
                // Close the streams
                dbOutputStream.flush();
                dbOutputStream.close();
                if (databaseInputStream != null){
                    databaseInputStream.close();
                }
            }
    }

    /**
     * The first call fixes the name and version; later calls return that instance whatever they
     * pass. Creation is not synchronized.
     */
    public static DBUtils getDBInstance(Context context, String dbname, int dbversion) {
        if (dbInstance == null) {
            dbInstance = new DBUtils(context, dbname, dbversion);
        }
        return dbInstance;
    }



    /**
     * return the application db file path
     * @return
     */
    private String getDBPath(){
        return mContext.getDatabasePath(databaseName).getAbsolutePath();
    }


    @Override
    public synchronized void close() {

        if (mDataBase != null)
            mDataBase.close();

        super.close();

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the helper creates a new database file.
        ORMDatabaseHelper.isUpgrade =false;
    }

    @Override
    public void onUpgrade(SQLiteDatabase arg0, int arg1, int arg2) {
    }

    public void createDataBaseFromAssets() throws IOException {
        if (!checkDataBase()){
            DebugLog.debug(" Database file doesn't exist so copying from assets ");
        // Opening and closing first makes the helper create the database file and its directory,
        // so the FileOutputStream in the copy has a place to write.
        this.getReadableDatabase();
        this.close();
        try {
            copyDataBaseFromAssets();
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
            // Rethrown as Error, so callers catching IOException do not see copy failures.
            throw new Error("ErrorCopyingDataBase");
        }
        }
    }
}
