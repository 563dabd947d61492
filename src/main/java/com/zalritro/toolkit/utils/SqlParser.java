package com.zalritro.toolkit.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.RawRes;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Splits a SQL script into statements on lines that end with ";" and runs them.
 */
public class SqlParser {
    private static final String TAG = SqlParser.class.getSimpleName();

    /**
     * exec SQL file.
     *
     * @param resId : ID of raw SQL file.
     * @param db    : SQLiteDatabase
     * @param mCtx  : Context.
     * @throws IOException
     */
    public static void execSqlFile(@RawRes int resId, SQLiteDatabase db, Context mCtx) throws IOException {
        InputStream is = null;
        try {
            is = mCtx.getResources().openRawResource(resId);
            // The whole file is parsed before any statement runs, so an IOException while reading
            // executes nothing.
            List<String> commands = parseSqlFile(is);
            // Statements run in file order with no transaction here. If one fails, the earlier
            // ones stay applied.
            for (String command : commands) {
                db.execSQL(command);
            }
        } finally {
            if (is != null) is.close();
        }
    }

    /**
     * parse SQL file.
     *
     * @param fileName : File name of SQL file in assets.
     * @param am       : Asset Manager.
     * @return : list of sql command containing in SQL file.
     * @throws IOException
     */
    public static List<String> parseSqlFile(String fileName, AssetManager am) throws IOException {
        InputStream is = am.open(fileName);
        try {
            return parseSqlFile(is);
        } finally {
            is.close();
        }
    }

    /**
     * parse SQL file.
     *
     * @param is :Input stream of raw file.
     * @return : list of sql command containing in raw SQL file.
     * @throws IOException
     */
    public static List<String> parseSqlFile(InputStream is) throws IOException {
        return getSqlCommandList(is);
    }

    /**
     * get SQL command list.
     *
     * @param is :Input stream of raw SQL file.
     * @return : list of sql command containing in raw SQL file.
     * @throws IOException
     */
    private static ArrayList<String> getSqlCommandList(InputStream is) throws IOException {
        ArrayList<String> commands = new ArrayList<>();

        InputStreamReader inputStreamReader = new InputStreamReader(is);
        try {
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            try {
                // command
                StringBuilder sb = new StringBuilder();
                // inside block comment
                String blockComment = null;
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) break;

                    // Trimmed lines are joined with a space between them.
                    line = line.trim();
                    if (blockComment != null) {
                        if (blockComment.equals("/*") && line.endsWith("*/"))
                            blockComment = null;
                        continue;
                    }

                    if (line.startsWith("/*")) {// start of block comment
                        // a comment closed on the same line leaves nothing open
                        if (!line.endsWith("*/") || line.length() < 4)
                            blockComment = "/*";
                    } else if (line.startsWith("--")) {// line comment
                        continue;
                    } else if (line.endsWith(";")) {
                        sb.append(line);
                        commands.add(sb.toString());
                        sb = new StringBuilder();
                    } else {
                        sb.append(line).append(' ');
                    }
                }
            } finally {
                bufferedReader.close();
            }
        } finally {
            inputStreamReader.close();
        }

        return commands;
    }
}
