/*
 * Shows the device's contacts as a table, with a "Mark as Private" flag for each contact kept in a
 * local database, and lets the user filter the table by name. Once READ_CONTACTS is granted, a
 * contacts loader calls onLoadFinished, which imports phone numbers not yet in the database and
 * then renders every stored contact through tableRowLayoutFormate. The search box and the search
 * button use the same renderer, which rebuilds the whole table each time and dismisses the loading
 * spinner that onCreate shows. A checkbox tap writes the flag to the database and, on success,
 * into the row's Contact object, which the detail dialog reads when opened.
 */
package com.evvenix.call.manager;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

public class PhoneContacts extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Set to the activity itself in onCreate and passed to the navigation bar and the progress
     * dialog.
     */
    Context context;
    private TableLayout mTableLayout;
    /**
     * Count of distinct normalized device numbers, set on each import and read here only for
     * logging.
     */
    private Integer contactListLength = 0;
    private EditText searchContact;
    /**
     * Used both as the loader id and as the permission request code.
     */
    private static final int CONTACTS_LOADER_ID = 1;
    private static final String TAG = "MainActivity";
    /**
     * Holds the four permissions requested together; only READ_CONTACTS decides whether the import
     * starts.
     */
    private String[] PERMISSIONS;
    private LinearLayout navBAR;

    /**
     * Shown in onCreate and dismissed at the end of every table render, so it stays up until the
     * first render or until the user cancels it.
     */
    ProgressDialog mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_contacts);

        LinearLayout appbar_layout = findViewById(R.id.action_bar_linear_layout);
        View appbar_child = getLayoutInflater().inflate(R.layout.action_bar, null);
        // The app bar and bottom navigation layouts are inflated with no parent and then appended
        // to their holder layouts.
        appbar_layout.addView(appbar_child);

        LinearLayout mainLayout = findViewById(R.id.bottom_nav_linear_layout);
        View child = getLayoutInflater().inflate(R.layout.bottom_navigation_bar,  null);
        mainLayout.addView(child);
        context = this;
        ImageView home = findViewById(R.id.home_icon);
        ImageView profile = findViewById(R.id.profile_icon);
        ImageView logout = findViewById(R.id.logout_icon);

        // The created object is not stored in any field or variable.
        new navBAR(home, profile, logout, context);

        // Adding Loading Progress.
        mProgressBar = new ProgressDialog(context, R.style.AppCompatAlertDialogStyle);
        // Being cancelable, Back can close the spinner before loading finishes; the loader and
        // import still run.
        mProgressBar.setCancelable(true);
        mProgressBar.setMessage(getResources().getString(R.string.contact_loading_message));
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressBar.show();

        mTableLayout = findViewById(R.id.ContactDetail);
        mTableLayout.setStretchAllColumns(true);
        searchContact = findViewById(R.id.serachContactByName);

        PERMISSIONS = new String[] {
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.SYSTEM_ALERT_WINDOW
        };

        // Starts the sync once READ_CONTACTS is granted. onLoadFinished runs the database import
        // and the first table render.
        if (!startSyncIfAllowed()) {
            // onRequestPermissionsResult checks READ_CONTACTS again later; until it is granted the
            // table stays empty and the spinner keeps showing.
            ActivityCompat.requestPermissions(this, PERMISSIONS, CONTACTS_LOADER_ID);
        }

        // Search Contact by Name From DB.
        searchContact.addTextChangedListener(new TextWatcher() {
           // One database handler is created with the watcher and reused for every search typed in
           // the field.
           DatabaseHandler  db = new DatabaseHandler(PhoneContacts.this);
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search runs at three or more characters, or when the field is cleared; at one
                // or two characters the table keeps its last content. For example, typing "a",
                // "an", "ann" runs a single search, for "ann".
                if (s.length() >= 3 || s.length() == 0) {
                    // call back function for search contacts.
                    List<com.evvenix.call.manager.Contact> contacts = db.searchContact(searchContact.getText().toString());
                    tableRowLayoutFormate(contacts, "search");
                    Log.d(TAG, "Search Contact by Name. "+ searchContact.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores the request code and the grant results and checks the permission directly, so a
        // denial loads nothing and a grant starts the loader.
        startSyncIfAllowed();
    }

    /**
     * Returns false with no side effects when READ_CONTACTS is missing. Otherwise initLoader
     * creates the loader with this id or reuses the existing one, so a second call does not start
     * a second loader.
     */
    private boolean startSyncIfAllowed() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        getSupportLoaderManager().initLoader(CONTACTS_LOADER_ID, null, this);
        return true;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Any other id yields null; this activity only ever asks for CONTACTS_LOADER_ID.
        if (id == CONTACTS_LOADER_ID) {
            return contactsLoader();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // CursorLoader watches the contacts provider, so a later change to contacts can deliver a
        // new cursor here, which runs the import again and re-renders the table. The returned list
        // is discarded.
        contactsFromCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Builds a loader over the contacts table that projects only DISPLAY_NAME, with no filter and
     * the provider's default order; the cursor it delivers triggers the import.
     */
    private Loader<Cursor> contactsLoader() {

        Uri contactsUri = ContactsContract.Contacts.CONTENT_URI; // The content URI of the phone contacts

        String[] projection = {
                ContactsContract.Contacts.DISPLAY_NAME
        };


        String selection = null;  // Selection criteria

        String[] selectionArgs = {};  // Selection criteria

        String sortOrder =  null;

        return new CursorLoader(
                getApplicationContext(),
                contactsUri,
                projection,
                selection,
                selectionArgs,
                sortOrder);

    }

    /**
     * Passes down a fresh empty list that is read only for a size log, so the returned list stays
     * empty.
     */
    private List<String> contactsFromCursor(Cursor cursor) {
        List<String> contacts = new ArrayList<>();
        fetchContactDetailFromPhone(cursor, contacts);
        return contacts;
    }

    /**
     * Dialog.dismiss has no effect when the dialog is not showing, so later renders and searches
     * can call it again.
     */
    public void dismissLoadingProgress() {
        mProgressBar.dismiss();
    }

    /**
     * Syncs device numbers into the database, then renders all stored contacts. It reads numbers
     * from its own query of the phone data table, sorted by the primary sort key, rather than from
     * the cursor argument. An empty database receives every distinct normalized number; otherwise
     * only numbers absent from the database are added.
     */
    public void fetchContactDetailFromPhone(Cursor cursor, List<String> contacts) {

        DatabaseHandler db = new DatabaseHandler(this);
        // Stays open across both branches so the second branch can rewind it; it is closed after
        // them.
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);

        List<String> get_contacts_fr_DB = db.getAllContactsPhone();
        Log.d(TAG, "list DB : "+ get_contacts_fr_DB);

        // Each call to getDevicePhoneNumbers returns a new list, so the removeAll below changes
        // only this copy. Example: device numbers {A, B, C} and database numbers {A, B} leave {C}.
        List<String> phoneNumbers_l = getDevicePhoneNumbers();
        contactListLength = getDevicePhoneNumbers().size();
        // Remove the contacts if same Phone number is present in DB and Phone Number list from Contact.
        phoneNumbers_l.removeAll(get_contacts_fr_DB);

        Log.d(TAG, "List : After removing common contact form the ph no latest list" + phoneNumbers_l);

        Log.d(TAG, "DB count : " + db.getContactsCount());

        // Code for first time contact retrive when the DB is empty.
        if (db.getContactsCount() <= 0  && contactListLength > 0) {
            // First import: each row is normalized and inserted only the first time its number
            // appears, with the name from that row and the private flag "false". Example: rows "98
            // 76-5" and "98765" both normalize to "98765", so only the first row is stored.
            List<String> phoneNumbers = new ArrayList<>();
            while (phones.moveToNext()) {
                String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ","").replace("-","");
                // Strip the country code from long numbers.
                if (phoneNumber.length() > 10) {
                    phoneNumber = phoneNumber.replace("+91", "");

                }
                // contains on an ArrayList scans the whole list, so this loop grows quadratically
                // with the number of rows.
                if (!phoneNumbers.contains(phoneNumber)) {
                    phoneNumbers.add(phoneNumber);
                    String default_check_val = "false"; // Default value of markAsPrivate is false. false means permission is not given for this contact.
                    Log.d("second method : " + name, phoneNumber);
                    // Adding contacts
                    db.addContact(new Contact(name, phoneNumber, default_check_val));
                }
            }
        } else if (db.getContactsCount() > 0 && phoneNumbers_l.size() > 0) { // code for new contacts.
            // Incremental import: the whole phone cursor is scanned once for each number missing
            // from the database, so the work grows as new numbers times rows.
            List<String> phoneNumbers = new ArrayList<>();
            for (String newNumber : phoneNumbers_l) {
               // Scan all phone contacts again for each new number.
               phones.moveToPosition(-1);
               // Moving to position -1 lets moveToNext start again at the first row. Clearing the
               // seen list restarts the first-occurrence check, so the new number is added once
               // per pass, with the name of the first row that carries it.
               phoneNumbers.clear();
               while (phones.moveToNext()) {
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ","").replace("-","");
                    if (phoneNumber.length() > 10) {
                        phoneNumber = phoneNumber.replace("+91", "");

                    }
                    // Only the first row holding a given normalized number is compared, so rows
                    // that repeat newNumber under another name are not inserted.
                    if (!phoneNumbers.contains(phoneNumber)) {
                        phoneNumbers.add(phoneNumber);
                        Log.d("second method : " + name, phoneNumber);
                        // Adding contacts
                        if (phoneNumber.equals(newNumber)) {
                            db.addContact(new Contact(name, phoneNumber, "false"));
                        }
                    }
                }
                Log.d(TAG, "list " + phoneNumbers_l + " - " + phoneNumbers);
            }

        }


        // Runs whichever branch was taken, including neither when the database already holds every
        // device number.
        phones.close();

        Log.d(TAG, "Contacts : " + contacts.size() + " ContactListLength : "+ contactListLength);

        // Reading all contacts
        Log.d("Reading: ", "Reading all contacts..");
        // The table shows the database contents, not the device list; nothing in this import
        // deletes database rows.
        List<Contact> contacts1 = db.getAllContacts();

        tableRowLayoutFormate(contacts1,"contact detail");

    }

    // Contact Search Button OnClick Action.
    public void searchContacts(View view) {

        // Reads the same field as searchContact, but searches at any length, including the one-
        // and two-character lengths the text watcher skips.
        EditText contact_name_to_search = findViewById(R.id.serachContactByName);
        String search_key = contact_name_to_search.getText().toString();

        Log.d(TAG, "search onclick "+ search_key);
        // A new handler is created for each click.
        DatabaseHandler db = new DatabaseHandler(this);

        List<com.evvenix.call.manager.Contact> contacts = db.searchContact(search_key);
        tableRowLayoutFormate(contacts,"search");


    }

    /**
     * Rebuilds the table from scratch for the given list, one row per contact with a serial
     * number, the name, a detail icon and the private checkbox. The label appears only in logs. An
     * empty list leaves an empty table, and every call ends by dismissing the loading spinner.
     */
    public void tableRowLayoutFormate(List<Contact> c_list, String layout_call_by) {

        int sl_no = 0;
        mTableLayout.removeAllViews();

        // The minus sign on state_enabled matches views that are not enabled. ColorStateList picks
        // the first matching state, so disabled checkboxes are red and enabled ones use the jamun
        // color.
        int[][] states = new int[][] {
                new int[] { -android.R.attr.state_enabled}, // disabled
                new int[] { android.R.attr.state_enabled}, // enabled
        };

        int[] colors = new int[] {
                Color.RED,
                getResources().getColor(R.color.jamun)
        };

        ColorStateList colorStateList = new ColorStateList(states, colors);

        for (com.evvenix.call.manager.Contact cn : c_list) {
            // Serial numbers start at 1 and also become each row's view id.
            sl_no +=1;
            String log = "Id: "+cn.getID()+" ,Name: " + cn.getName() + " ,Phone: " + cn.getPhoneNumber() + ", Check_pvt : "+ cn.getCheckPrivate();
            // Any stored value other than "true", in any case, leaves the box unchecked.
            Boolean check_box_val = cn.getCheckPrivate().equalsIgnoreCase("true");
            Log.d(TAG, layout_call_by+log);

            // Serial no.
            TextView sl_no_c = new TextView(this);
            sl_no_c.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            sl_no_c.setGravity(Gravity.LEFT);
            sl_no_c.setPadding(10, 15, 10, 15);
            sl_no_c.setText(Integer.toString(sl_no));
            sl_no_c.setTextColor(getResources().getColor(R.color.black));

            // Contact Name
            TextView contact_c = new TextView(this);
            // The name column has a fixed width of 300 pixels.
            contact_c.setLayoutParams(new TableRow.LayoutParams(300, TableRow.LayoutParams.WRAP_CONTENT));
            contact_c.setGravity(Gravity.LEFT);
            contact_c.setTextColor(getResources().getColor(R.color.black));
            contact_c.setPadding(5, 15, 5, 15);
            // Names longer than 25 characters keep their first 25 characters plus " ..."; a
            // 30-character name, for example, shows 29 characters in all.
            contact_c.setText((cn.getName().length() > 25) ? cn.getName().substring(0,25)+" ..." :cn.getName());
            contact_c.setSingleLine();


            ImageView contact_detail = new ImageView(this);
            contact_detail.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.MATCH_PARENT));
            contact_detail.setPadding(5, 15, 5, 15);
            contact_detail.setBackground(getResources().getDrawable(R.drawable.contact_icon_2));
            contact_detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the flag from cn at tap time, so an earlier successful checkbox change
                    // is reflected in the dialog.
                    showContactDetailDialog(cn.getName(), cn.getID(), cn.getCheckPrivate(), cn.getPhoneNumber());
                }
            });

            CheckBox mark_as_private_c = new CheckBox(this);
            mark_as_private_c.setLayoutParams(new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
            mark_as_private_c.setGravity(Gravity.LEFT);
            mark_as_private_c.setPadding(5, 15, 20, 15);
            mark_as_private_c.setText("Mark as Private");
            mark_as_private_c.setChecked(check_box_val);
            mark_as_private_c.setTextColor(getResources().getColor(R.color.black));
            mark_as_private_c.setButtonTintList(colorStateList);
            // Size 20 is in raw pixels, so it does not scale with screen density or the user's
            // font size.
            mark_as_private_c.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20.0F);

            // Item onclick action event.
            mark_as_private_c.setOnClickListener(view -> {
                // The click listener runs after the checkbox has toggled, so isChecked already
                // holds the new state.
                DatabaseHandler db = new DatabaseHandler(this);
                Log.d(TAG, "checkbox id : "+ cn.getID() );
                String check_private_val;
                if (mark_as_private_c.isChecked()) {
                    check_private_val = "true";
                } else {
                    check_private_val = "false";
                }
                String msg;
                if (mark_as_private_c.isChecked()) {
                    msg = cn.getName()+" Checked for Mark as Private." ;
                } else {
                    msg = cn.getName()+" UnChecked for Mark as Private." ;
                }

                // Success means a return of exactly 1, and only then is cn updated to match the
                // database. Any other value shows an error toast.
                int update_resp = db.updateContact(cn.getID(),check_private_val);
                if (update_resp == 1) {
                    cn.setCheckPrivate(check_private_val);
                    Log.d(TAG, "Update Response : "+ update_resp);
                    Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
                } else {
                    msg ="Something Went Wrong.";
                    Log.d(TAG, "Update Response : "+ update_resp);
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                }
            });

             TableRow tr = new TableRow(this);
             // Ids restart at 1 on every render, so the same ids recur across searches.
             tr.setId(sl_no);
            TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trParams.setMargins(10,10,10,10);
            tr.setPadding(0,0,0,0);
            tr.setLayoutParams(trParams);
            tr.addView(sl_no_c);
            tr.addView(contact_c);
            tr.addView(contact_detail);
            tr.addView(mark_as_private_c);
            tr.setBackgroundResource(R.color.light_accent);


            // The same trParams object is set on the row and passed again to addView.
            mTableLayout.addView(tr, trParams);
        }
        dismissLoadingProgress();
    }

    /**
     * Opens a dialog showing the name and the number, and shows "Enabled" when the flag equals
     * "true" in any case, otherwise "Not Enabled".
     */
    private void showContactDetailDialog(String name, int id, String checkPrivate, String phoneNumber) {
        Log.d(TAG, "showContactDetailDialog : "+ name + checkPrivate + phoneNumber);

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.contact_details_dialog);

        TextView contact_name = dialog.findViewById(R.id.contact_name);
        TextView contact_ph = dialog.findViewById(R.id.contact_ph);
        TextView contact_mrk_pvt = dialog.findViewById(R.id.contact_mrk_pvt);

        contact_name.setText(name);
        contact_ph.setText(phoneNumber);
        contact_mrk_pvt.setText(checkPrivate.equalsIgnoreCase("true") ? "Enabled" : "Not Enabled");

        dialog.show();
    }

    /**
     * Returns a new list of the distinct normalized numbers from all phone data rows, in order of
     * first appearance by primary sort key. An empty address book gives an empty list.
     */
    public List<String> getDevicePhoneNumbers() {
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY);

        List<String> phoneNumbers_l = new ArrayList<>();
        while (phones.moveToNext()) {
            String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)).replace(" ","").replace("-","");
            if (phoneNumber.length() > 10) {
                phoneNumber = phoneNumber.replace("+91", "");

            }
            if (!phoneNumbers_l.contains(phoneNumber)) {
                phoneNumbers_l.add(phoneNumber);
            }
        }
        Log.d(TAG, "Updated count : "+ phoneNumbers_l);
        phones.close();
        return phoneNumbers_l;
    }

}
