/*
 * Writes the ORMLite table configuration to the file ormlite_config.txt when run on its own
 * through main.
 */
package com.zalritro.activities.storage;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.IOException;
import java.sql.SQLException;

public class DatabaseConfigUtil extends OrmLiteConfigUtil {
	public static void main(String[] args) throws SQLException, IOException {
		writeConfigFile("ormlite_config.txt");
	}
}
