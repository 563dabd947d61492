package com.zalritro.appcommons.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class SqlParser {
    private static final String TAG = SqlParser.class.getSimpleName();

    /**
     * Runs every parsed statement from the raw resource in file order. If execSQL throws, the
     * exception propagates and statements already run stay applied unless the caller holds a
     * transaction. The stream is closed even on failure.
     */
    public static void execSqlFile(int resourceId, SQLiteDatabase database, Context context) throws IOException {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            List<String> commands = SqlParser.parseSqlFile(inputStream);
            for (String command : commands) {
                database.execSQL(command);
            }
        } finally { // Close the inputStream.
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Goes through the stream line by line to break it into separate sql
     * commands, skipping multi-line and "--" line comments.
     * @param inputStream
     *            - the opened inputStream
     * @return an ArrayList that contains strings to be executed as sql
     *         commands
     */
    private static ArrayList<String> getSqlCommandList(InputStream inputStream) throws IOException {
        ArrayList<String> commands = new ArrayList<>();
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

        try {
            BufferedReader reader = new BufferedReader(inputStreamReader);

            try {
                String line;
                String multiLineComment = null;
                StringBuilder sb = new StringBuilder();

                while ((line = reader.readLine()) != null) {
                    line = line.trim();
                    if (multiLineComment == null) {
                        if (line.startsWith("/*")) { // a new multi line comment
                            if (line.length() < 4 || !line.endsWith("*/")) {
                                multiLineComment = "/*";
                            }
                        } else if (line.startsWith("--")) { // a line comment is skipped
                        } else {
                            // a line ending with ';' completes the current command
                            if (line.endsWith(";")) {
                                // Only a line ending in ";" completes a command, so trailing text
                                // with no final ";" is never added.
                                commands.add(sb.append(line).toString());
                                sb = new StringBuilder();
                            } else {
                                sb.append(line).append(' ');
                            }
                        }

                        continue;
                    }

                    if (multiLineComment.equals("/*") && line.endsWith("*/")) { // multi line comment end
                        multiLineComment = null;
                    }
                }
            } finally { // Close the reader.
                reader.close();
            }
        } finally { // Close the inputStreamReader.
            inputStreamReader.close();
        }

        return commands;
    }

    /**
     * Parses the sql file at the given asset path.
     * @param path
     *            the asset path of the file to be parsed - the file must exist
     * @param assets
     *            the asset manager to open the file with
     * @return a List of strings to be executed as sql commands
     */
    public static List<String> parseSqlFile(String path, AssetManager assets) throws IOException {
        InputStream inputStream = assets.open(path);
        try {
            return SqlParser.parseSqlFile(inputStream);
        } finally { // Close the inputStream.
            inputStream.close();
        }
    }

    /**
     * Closing the reader inside getSqlCommandList also closes this stream, so it is closed by the
     * time this returns.
     */
    public static List<String> parseSqlFile(InputStream inputStream) throws IOException {
        return getSqlCommandList(inputStream);
    }
}
