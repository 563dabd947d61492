/*
 * Keeps a table of recently searched trains, keyed by train number, with each train's name and the
 * time it was last searched, and maps its rows to TrainAutosuggestion items. The typed query and
 * write methods call the inherited open() before using the shared db and release() after, so the
 * shared reference count goes back down once they finish. save() looks a train up by number and
 * then either updates it, which refreshes its timestamp, or inserts it. findRecent() reads back
 * the six newest rows. The raw BaseDao overrides cast their Object arguments and hand off to the
 * typed methods.
 */
package com.zalritro.mini.appcommon.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import androidx.annotation.NonNull;

import com.zalritro.mini.appcommon.model.TrainAutosuggestion;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * <table id="recent_trains_dao" class="listing-table" style="width:100%">
 * <tr>
 *     <td style='width:100px;border:1px solid black;'><b>COLUMN</b></td>
 *     <td style='width:100px;border:1px solid black;'><b>CONSTRAINTS</b></td>
 *     <td style='width:100px;border:1px solid black;'><b>DESCRIPTION</b></td>
 * </tr>
 * <tr>
 *     <td style='width:100px;border:1px solid black;'>TrainNo</td>
 *     <td style='width:100px;border:1px solid black;'>Primary Key</td>
 *     <td style='width:100px;border:1px solid black;'>trainNo of the train searched recently</td>
 * </tr>
 * <tr>
 *     <td style='width:100px;border:1px solid black;'>TrainName</td>
 *     <td style='width:100px;border:1px solid black;'>Not Null</td>
 *     <td style='width:100px;border:1px solid black;'>TrainName of the train corresponding to column Train number</td>
 * </tr>
 * <tr>
 *     <td style='width:100px;border:1px solid black;'>Timestamp</td>
 *     <td style='width:100px;border:1px solid black;'>DateTime DEFAULT CURRENT_TIMESTAMP</td>
 *     <td style='width:100px;border:1px solid black;'>last updated Datetime of searching the train</td>
 * </tr>
 * </table>
 *
 * This is a table that keeps track of recently searched trains <br>
 * It inherits all methods and variables for database operations of basedao <br>
 */
public class RecentTrainsDao extends BaseDao {


    public static final String TABLE_NAME               = "recently_searched_trains";

    public static final String COLUMN_TRAIN_NUM               = "train_num";
    public static final String COLUMN_TRAIN_NAME              = "train_name";
    public static final String COLUMN_TIMESTAMP               = "timestamp";

    /**
     * train_num is the primary key, so a second insertOrThrow with the same number throws instead
     * of adding a row. The column default for timestamp is not used by insert or updateByTrainNo,
     * because both set it explicitly.
     */
    public static final String CREATE_TABLE_SQL =

            "CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_TRAIN_NUM + " TEXT PRIMARY KEY, "
                    + COLUMN_TRAIN_NAME + " TEXT NOT NULL, "
                    + COLUMN_TIMESTAMP+" DATETIME DEFAULT CURRENT_TIMESTAMP"
                    + " )";

    public static final String TAG3 = "com.zalritro.mini.appcommon.database.f";


    public RecentTrainsDao(Context context) {
        super(context);
        tableName = TABLE_NAME;
    }


    /**
     * Returns only the number and name of the matching row, or null when no row has that train
     * number.
     */
    public TrainAutosuggestion findByTrainNo(String clause) throws Exception {
        open();
        Cursor c = db.query(TABLE_NAME, null,COLUMN_TRAIN_NUM+"=?", new String[]{String.valueOf(clause)}, null, null, null );

        if (c == null)
            return null;
        else if (c.moveToFirst()) {
            TrainAutosuggestion item  = new TrainAutosuggestion();
            item.trainNo =c.getString(c.getColumnIndex(COLUMN_TRAIN_NUM));
            item.trainName  =c.getString(c.getColumnIndex(COLUMN_TRAIN_NAME));
            c.close();
            release();
            return item;
        }else {
            c.close();
            release();
            return null;
        }
    }

    public ArrayList<TrainAutosuggestion> findRecent() {
        ArrayList<TrainAutosuggestion> list = new ArrayList<>();
        open();
        // Sorts by the stored timestamp text, newest first, and limits the result to 6 rows. The
        // text order matches time order because the fields are zero-padded and go from year down
        // to second, as written by insert and updateByTrainNo.
        final Cursor cursor = db.query(TABLE_NAME, null, null, null, null, null, COLUMN_TIMESTAMP+" DESC", String.valueOf(6));
        if (cursor != null) {
            while (cursor.moveToNext()) {
                TrainAutosuggestion item = new TrainAutosuggestion();
                item.trainNo = cursor.getString(cursor.getColumnIndex(COLUMN_TRAIN_NUM));
                item.trainName =cursor.getString(cursor.getColumnIndex(COLUMN_TRAIN_NAME));
                cursor.getString(cursor.getColumnIndex(COLUMN_TIMESTAMP));
                list.add(item);
            }
            cursor.close();
        }
        release();
        return list;
    }

    public long insert(TrainAutosuggestion item) throws Exception {
        if (item == null)
            return -1;
        ContentValues values = new ContentValues();
        values.put(COLUMN_TRAIN_NUM, item.trainNo);
        values.put(COLUMN_TRAIN_NAME, item.trainName);
        // This text format is what findRecent sorts on, so the other write paths must use the same
        // pattern for the ordering to hold.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        values.put(COLUMN_TIMESTAMP, simpleDateFormat.format(new Date()));
        open();
        final long row = db.insertOrThrow(TABLE_NAME, null, values);
        release();
        return row;
    }

    public void save(@NonNull TrainAutosuggestion autosuggestion) throws Exception {
        // The lookup comes first because insert uses insertOrThrow, which would throw on a train
        // number that is already stored. An existing train is updated instead, which moves it to
        // the top of findRecent.
        if (findByTrainNo(autosuggestion.trainNo) != null) {
            updateByTrainNo(autosuggestion, autosuggestion.trainNo);
        } else {
            insert(autosuggestion);
        }
    }

    public int updateByTrainNo(@NonNull TrainAutosuggestion item, String clause) throws Exception {
        ContentValues values = new ContentValues();
        values.put(COLUMN_TRAIN_NUM, item.trainNo);
        values.put(COLUMN_TRAIN_NAME, item.trainName);
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        values.put(COLUMN_TIMESTAMP, simpleDateFormat.format(new Date()));
        open();
        // The update also rewrites train_num to item.trainNo. If that differs from clause, the row
        // is renamed, and the call can fail if the new number already exists.
        int row = db.update(TABLE_NAME, values, COLUMN_TRAIN_NUM+"=?", new String[]{String.valueOf(clause)});
        release();
        return row;
    }

    @Override
    public int deleteById(Object id) throws SQLException, Exception {
        // Casts the raw id to String, so passing any other type throws ClassCastException. The
        // work is then passed to deleteWhere.
        String trainNo = (String) id;
        return deleteWhere(trainNo);
    }

    @Override
    public int deleteWhere(String clause) throws SQLException, Exception {
        return 0;
    }

    @Override
    public Object findById(Object id) throws SQLException, Exception {
        String trainNo =  (String) id;
        return findByTrainNo(trainNo);
    }

    @Override
    public Object findWhere(String clause) throws SQLException, Exception {
        return findByTrainNo(clause);
    }

    @Override
    public long insert(Object object) throws SQLException, Exception {
        // The cast makes the call resolve to the more specific insert(TrainAutosuggestion)
        // overload, so this does not call itself recursively.
        TrainAutosuggestion item = (TrainAutosuggestion) object;
        return insert(item);
    }

    @Override
    public int updateById(@NonNull Object object, Object id) throws SQLException, Exception {
        // The raw types from BaseDao are narrowed here. The object must be a TrainAutosuggestion
        // and the id a String train number, or the cast throws.
        TrainAutosuggestion item = (TrainAutosuggestion) object;
        String trainNo =  (String) id;
        return updateByTrainNo(item, trainNo);
    }

    @Override
    public int updateWhere(@NonNull Object object, String clause) throws SQLException, Exception {
        // The clause is used as a train number, not as an SQL where clause, and is bound as the
        // selection argument in updateByTrainNo.
        TrainAutosuggestion item = (TrainAutosuggestion) object;
        String trainNo =  clause;
        return updateByTrainNo(item, trainNo);
    }
}
