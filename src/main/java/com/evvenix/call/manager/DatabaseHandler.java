/*
 * Opens the app's SQLite database through SQLiteOpenHelper and gives typed reads and writes over
 * its two tables. Each method opens the database itself and closes it, and any cursor, in a
 * try-with-resources block, so callers hold no connection between calls. Contacts are written one
 * row at a time, read back in id order as Contact objects, and only their private mark can be
 * updated. Pending calls can only be read in full or deleted all at once.
 */
package com.evvenix.call.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite store: the contacts imported from the phone, and the calls waiting to be
 * synchronised with the server.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    /**
     * Raising this number makes onUpgrade run, which drops both tables and their rows.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "callManager";
    private static final String TABLE_CONTACTS = "contacts";
    private static final String TABLE_PENDING_CALLS = "pending_calls";

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here fixes the positions that searchContact and getAllPendingCalls read
        // by index, so a new column must go at the end or those reads must change too.
        db.execSQL("CREATE TABLE " + TABLE_CONTACTS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, phone_number TEXT, check_private TEXT)");
        db.execSQL("CREATE TABLE " + TABLE_PENDING_CALLS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name TEXT, phone_number TEXT, call_type TEXT, call_start_time TEXT,"
                + " call_end_time TEXT, call_date TEXT, call_duration TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration: an upgrade discards every stored contact and pending call, then
        // recreates both tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONTACTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PENDING_CALLS);
        onCreate(db);
    }

    public void addContact(Contact contact) {
        ContentValues values = new ContentValues();
        values.put("name", contact.getName());
        values.put("phone_number", contact.getPhoneNumber());
        values.put("check_private", contact.getCheckPrivate());
        try (SQLiteDatabase db = getWritableDatabase()) {
            db.insert(TABLE_CONTACTS, null, values);
        }
    }

    /**
     * The empty string becomes the pattern %%, which matches every row whose name is not null.
     */
    public List<Contact> getAllContacts() {
        return searchContact("");
    }

    /**
     * Contacts whose name holds the given text anywhere; the empty string gives them all.
     */
    public List<Contact> searchContact(String name) {
        List<Contact> contacts = new ArrayList<>();
        // The text goes in as a bound argument, not spliced into the SQL. For example "ee" becomes
        // the pattern %ee%, and SQLite's LIKE ignores ASCII case by default, so upper and lower
        // case both match.
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query(TABLE_CONTACTS, null, "name LIKE ?",
                new String[]{"%" + name + "%"}, null, null, "id")) {
            while (cursor.moveToNext()) {
                // Positions 0 to 3 follow the CREATE TABLE order, because a query with null
                // columns returns all columns in that order.
                contacts.add(new Contact(cursor.getInt(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)));
            }
        }
        return contacts;
    }

    public List<String> getAllContactsPhone() {
        List<String> phones = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query(TABLE_CONTACTS, new String[]{"phone_number"},
                null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                phones.add(cursor.getString(0));
            }
        }
        return phones;
    }

    public int getContactsCount() {
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query(TABLE_CONTACTS, new String[]{"id"},
                null, null, null, null, null)) {
            // Only the row count is used, so just the id column is fetched.
            return cursor.getCount();
        }
    }

    /**
     * Returns the number of rows changed: 1 when the contact exists.
     */
    public int updateContact(int id, String checkPrivate) {
        ContentValues values = new ContentValues();
        values.put("check_private", checkPrivate);
        try (SQLiteDatabase db = getWritableDatabase()) {
            // id is the primary key, so at most one row changes; an unknown id gives 0.
            return db.update(TABLE_CONTACTS, values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public List<SynchronizePendingCall> getAllPendingCalls() {
        List<SynchronizePendingCall> calls = new ArrayList<>();
        try (SQLiteDatabase db = getReadableDatabase(); Cursor cursor = db.query(TABLE_PENDING_CALLS, null, null, null,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                SynchronizePendingCall call = new SynchronizePendingCall();
                // Each field is set by position 0 to 7, matching the pending_calls column order.
                call.id = cursor.getInt(0);
                call.name = cursor.getString(1);
                call.phone_number = cursor.getString(2);
                call.call_type = cursor.getString(3);
                call.call_start_time = cursor.getString(4);
                call.call_end_time = cursor.getString(5);
                call.call_date = cursor.getString(6);
                call.call_duration = cursor.getString(7);
                calls.add(call);
            }
        }
        return calls;
    }

    public void deleteSyncPendingCalls() {
        try (SQLiteDatabase db = getWritableDatabase()) {
            // A null where clause removes every pending call at once, so afterwards the table
            // holds only calls added later.
            db.delete(TABLE_PENDING_CALLS, null, null);
        }
    }
}
