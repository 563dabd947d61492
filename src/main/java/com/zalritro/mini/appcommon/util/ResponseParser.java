/*
 * Turns a server response stream into a Gson-mapped ResponseContainer subclass, with helpers that
 * read a stream into a string and log long responses in pieces. parseResponse picks a reader by
 * the target class name and logs the text when CommonUtils3.isFeatureEnabled() is true. It then
 * maps the text with Gson. Errors are logged rather than thrown, and the stream is closed in all
 * cases.
 */
package com.zalritro.mini.appcommon.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.logging.DebugLog;

public class ResponseParser {

    static String readStreamFully(InputStream inputStream) {
        // The \A delimiter matches only at the start of the input, so the whole stream comes back
        // as one token, and an empty stream gives the empty string.
        java.util.Scanner scanner = new java.util.Scanner(inputStream).useDelimiter("\\A");
        return scanner.hasNext() ? scanner.next() : "";
    }

    /**
     * Reads at most eight lines and adds "\n" to each. i counts down from 7 to 0, and the line
     * read while i is 0 triggers the return. On an error, the lines read so far are returned.
     */
    public static String readStreamAsString(InputStream inputStream) {
        BufferedReader bufferedReader = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {
            bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            int i = 7;
            for (String line = bufferedReader.readLine(); line != null; line = bufferedReader.readLine()) {
                stringBuilder.append(line + "\n");
                if (i <= 0) {
                    return stringBuilder.toString();
                }
                i--;
            }

        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ioe) {
                    DebugLog.error(ioe.getMessage());
                }
            }
        }
        return stringBuilder.toString();
    }

    public static void logLongResponse(String response) {
        // Splits the response into chunks of 3000 characters and strips newlines from each. For
        // example, a 7000-character response logs 0-3000, 3000-6000 and 6000-7000.
        int maxLogSize = 3000;
        int length = response.length();
        if (length > maxLogSize) {
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }

                int start_position = i;
                i = Math.min(start_position + maxLogSize, length);
                if (i >= length) {
                    DebugLog.debugTagged("Server Response==> ", response.substring(start_position, i).replace("\n", ""));
                    break;
                }
                DebugLog.debugTagged("Server Response==> ", response.substring(start_position, i).replace("\n", ""));

            }
        } else {
            DebugLog.debugTagged("Server Response==> ", response.replace("\n", ""));
        }
    }

    public static ResponseContainer parseResponse(InputStream inputStream, Class<? extends ResponseContainer> responseClass) throws IOException {
        ResponseContainer responseObject = null;
        try {
            // Only transient fields are skipped. Passing this replaces Gson's default exclusion,
            // which also skips static fields.
            final Gson gson = new GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.TRANSIENT).create();
            // toString() gives "class " followed by the full name, so registry keys would need
            // that prefix.
            if (DummyJsonRegistry.isDummyJsonAllowed(responseClass.toString())) {
                responseObject = gson.fromJson(DummyJsonRegistry.getDummyJson(responseClass.toString()), responseClass);
            } else {

                String response;

                // These class names go through CommonUtils3.readStream, and every other class
                // reads the whole stream with readStreamFully. All of them are then mapped the
                // same way.
                if (responseClass.getName().contains("FlightReviewResponse") || responseClass.getName().contains("HotelReviewResponse")) {
                    response = CommonUtils3.readStream(inputStream);
                    if (CommonUtils3.isFeatureEnabled() && response != null) {
                        logLongResponse(response);
                    }
                    responseObject = gson.fromJson(response, responseClass);
                } else if (responseClass.getName().contains("TrainRouteDetails")) {
                    response = CommonUtils3.readStream(inputStream);
                    if (CommonUtils3.isFeatureEnabled() && response != null) {
                        logLongResponse(response);
                    }
                    responseObject = gson.fromJson(response, responseClass);
                } else {
                    response = readStreamFully(inputStream);

                    if (CommonUtils3.isFeatureEnabled() && response != null) {
                        logLongResponse(response);
                    }
                    responseObject = gson.fromJson(response, responseClass);
                }

            }
        } catch (Exception e) {
            // Any read or mapping failure is logged and null is returned, so callers handle null
            // rather than an exception.
            DebugLog.error(e.getMessage());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                    DebugLog.error(e.getMessage());
                }
            }
        }
        return responseObject;

    }

}
