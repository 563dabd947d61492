package com.zalritro.appcommons.utils;

import app.logging.DebugLog;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class TableUtilsHelper {
	
	/**
	 * The loop body runs at most once, because it always either returns or throws. Any failure is
	 * rethrown unchecked and wraps the original exception.
	 */
	public static void createTableIfNotExists(ConnectionSource connSrc, Class<?> dataClass) {
		while (true) {
			try {
				TableUtils.createTableIfNotExists(connSrc, dataClass);
				return;
			} catch (Exception sqle) {
	            throw new RuntimeException(sqle);
			}
		}
	}
	    
	/**
	 * Drop errors, such as a missing table, are only logged so that creation still runs.
	 */
	public static void dropAndCreateTable(ConnectionSource connSrc, Class<?> dataClass)
	{
		try
		{
			TableUtils.dropTable(connSrc, dataClass, true);
	   }
	   catch (Exception e)
	   {
			DebugLog.error(e.getMessage());
	   }

		try
		{
			createTableIfNotExists(connSrc, dataClass);

       }
		catch (Exception sqle)
		{
            throw new RuntimeException(sqle.getCause());
		}

    }

	 /**
	  * Only SQLException is caught and logged. Anything else propagates.
	  */
	 public static void dropTable(ConnectionSource connSrc, Class<?> dataClass, boolean ignoreErrors) {
	     try {
	    	 TableUtils.dropTable(connSrc, dataClass, ignoreErrors);
	     }
	     catch (SQLException e) {
				DebugLog.error(e.getMessage());
	     }
	 }

}
