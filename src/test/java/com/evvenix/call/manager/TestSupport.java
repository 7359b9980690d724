package com.evvenix.call.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.os.Looper;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import server.MarketplaceServer;

/** What the tests share: the preferences, pending-call rows, and waiting for work on other threads. */
final class TestSupport {
    private TestSupport() {
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the server stand-in on a free port and points the app at it. */
    static MarketplaceServer startServer() throws Exception {
        MarketplaceServer server = new MarketplaceServer(Paths.get("stubs/server/users.json"), 0);
        System.setProperty("call.manager.domain", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    static String text(android.view.View view) {
        return ((android.widget.TextView) view).getText().toString();
    }

    /** The app's "UserDetailsCallManager" preferences. */
    static android.content.SharedPreferences stored() {
        return app().getSharedPreferences("UserDetailsCallManager", Context.MODE_PRIVATE);
    }

    /** Stores string preferences as key, value, key, value, ... */
    static void prefs(String... keyValues) {
        android.content.SharedPreferences.Editor editor = stored().edit();
        for (int i = 0; i < keyValues.length; i += 2) {
            editor.putString(keyValues[i], keyValues[i + 1]);
        }
        editor.commit();
    }

    static void pendingCall(int id, String phone, String type) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("name", "Caller " + id);
        values.put("phone_number", phone);
        values.put("call_type", type);
        values.put("call_start_time", "10:00:00");
        values.put("call_end_time", "10:01:30");
        values.put("call_date", "2026-12-01");
        values.put("call_duration", "90");
        try (android.database.sqlite.SQLiteDatabase db = new DatabaseHandler(app()).getWritableDatabase()) {
            db.insert("pending_calls", null, values);
        }
    }

    /** Runs the main looper until the condition holds; Volley, AsyncTask and loaders work on real threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the main looper for a while, for checks that nothing happens. */
    static void settle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
