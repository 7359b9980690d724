/*
 * Fetches a URL with a blocking GET over HttpURLConnection and returns the response body. The body
 * is read line by line and each line gets a newline, so a body whose last line had none gains one.
 */
package com.evvenix.call.manager;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET of a URL. The body comes back as a string, or null when the request fails.
 */
public class HttpHandler {
    private static final String TAG = HttpHandler.class.getSimpleName();

    public String makeServiceCall(String reqUrl) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
            conn.setRequestMethod("GET");
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } finally {
                // Disconnect runs whether reading succeeds or throws.
                conn.disconnect();
            }
            return sb.toString();
        } catch (IOException e) {
            // Any IO failure is logged and turned into null, including an error status that makes
            // getInputStream throw, so callers must check for null.
            Log.e(TAG, "makeServiceCall: " + e.getMessage());
            return null;
        }
    }
}
