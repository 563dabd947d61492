/*
 * Wraps ORMLite TableUtils drop and create calls for an entity class: drop failures are only
 * printed, while create failures become unchecked RuntimeExceptions.
 */
package com.zalritro.toolkit.utils;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class TableUtilsHelper {

	/**
	 * Drops, then recreates, so any rows in the existing table are lost.
	 */
	public static void dropAndCreateTable(ConnectionSource connectionSource, Class<?> dataClass) {
		try {
			TableUtils.dropTable(connectionSource, dataClass, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			createTableIfNotExists(connectionSource, dataClass);
		} catch (Exception e) {
			// createTableIfNotExists already wraps the failure, so getCause() rethrows around the
			// original exception rather than that wrapper.
			throw new RuntimeException(e.getCause());
		}
	}

	public static void dropTable(ConnectionSource connectionSource, Class<?> dataClass, boolean ignoreErrors) {
		try {
			TableUtils.dropTable(connectionSource, dataClass, ignoreErrors);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Failures become a RuntimeException that wraps the original exception.
	 */
	public static void createTableIfNotExists(ConnectionSource connectionSource, Class<?> dataClass) {
		try {
			TableUtils.createTableIfNotExists(connectionSource, dataClass);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
