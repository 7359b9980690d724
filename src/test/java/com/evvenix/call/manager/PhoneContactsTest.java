/*
 * Tests the contacts screen, which imports the phone's contacts into the contacts table and lists
 * them as table rows. A test ContentProvider registered under the contacts authority supplies the
 * phone book, so each test fills its rows before the activity starts. The tests cover the
 * permission request and the first import, later imports that add only unseen numbers and keep
 * private marks, search by name, the details dialog, marking a contact private, and the error
 * shown when a marked row no longer exists in the table.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.text;
import static com.evvenix.call.manager.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneContactsTest {

    /** The phone's contacts: every query answers its rows of name and number. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Each entry is a two-element array, name then number, in the same order as the cursor's
         * columns.
         */
        final List<String[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Every query gets the same rows whatever uri, projection or selection is passed. The
            // column names come from ContactsContract, so reads by those names find them.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] row : rows) {
                cursor.addRow(row);
            }
            return cursor;
        }

        /**
         * These exist only because ContentProvider declares them abstract; they store nothing and
         * report nothing changed.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private PhoneBook phoneBook;
    /**
     * It uses the same database name as any other DatabaseHandler, so the tests can seed and read
     * the rows the screen works on.
     */
    private final DatabaseHandler db = new DatabaseHandler(app());

    @Before
    public void setUp() {
        // Registering under ContactsContract.AUTHORITY sends the activity's contacts queries to
        // this provider.
        phoneBook = Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    private static TableLayout table(PhoneContacts activity) {
        return activity.findViewById(R.id.ContactDetail);
    }

    private static String name(PhoneContacts activity, int row) {
        // Column 1 of a row holds the name; the tests use column 2 to open the details and column
        // 3 as the private checkbox.
        return text(((TableRow) table(activity).getChildAt(row)).getChildAt(1));
    }

    private PhoneContacts startWithContactsAllowed() throws InterruptedException {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContacts activity = Robolectric.setupActivity(PhoneContacts.class);
        // Waits until the import has stored at least one contact and the table shows one row for
        // each stored contact.
        waitFor(() -> table(activity).getChildCount() == db.getContactsCount() && db.getContactsCount() > 0);
        return activity;
    }

    @Test
    public void asksForContactsThenImportsTheCleanedNumbersOnce() throws InterruptedException {
        phoneBook.rows.add(new String[]{"Ravi", "+91 98765-43210"});
        phoneBook.rows.add(new String[]{"Ravi Work", "98765 43210"});
        phoneBook.rows.add(new String[]{"Meena", "912-345-6780"});
        PhoneContacts activity = Robolectric.setupActivity(PhoneContacts.class);
        // Without the permission, creating the screen only asks for it and imports nothing.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_CONTACTS, asked[0]);
        assertEquals(0, db.getContactsCount());

        shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // The answer to request code 1 is delivered by hand, and each 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(1, asked, new int[]{0, 0, 0, 0});
        waitFor(() -> table(activity).getChildCount() == 2);

        // Numbers are stripped of spaces, dashes and the leading +91, so the first two phone
        // entries both become 9876543210 and are stored once; only two rows result, in import
        // order.
        assertEquals(List.of("9876543210", "9123456780"), db.getAllContactsPhone());
        assertEquals("Ravi", name(activity, 0));
        assertEquals("Meena", name(activity, 1));
    }

    @Test
    public void laterAddsOnlyTheNewNumbersAndKeepsTheMarks() throws InterruptedException {
        db.addContact(new Contact("Ravi", "9876543210", "True"));
        phoneBook.rows.add(new String[]{"Ravi", "+91 98765 43210"});
        phoneBook.rows.add(new String[]{"Meena", "9123456780"});

        PhoneContacts activity = startWithContactsAllowed();

        assertEquals(List.of("9876543210", "9123456780"), db.getAllContactsPhone());
        // The existing row keeps its mark, with the case it was stored in.
        assertEquals("True", db.getAllContacts().get(0).getCheckPrivate());
        // Column 3 is the checkbox, and the mixed-case mark still shows as ticked.
        assertTrue(((CheckBox) ((TableRow) table(activity).getChildAt(0)).getChildAt(3)).isChecked());
    }

    @Test
    public void searchesFromThreeLettersOrWhenEmptyAndByTheButton() throws InterruptedException {
        db.addContact(new Contact("Ravi", "9876543210", "false"));
        db.addContact(new Contact("Ravindra", "9000000001", "false"));
        db.addContact(new Contact("Meena", "9123456780", "false"));
        PhoneContacts activity = startWithContactsAllowed();
        EditText search = activity.findViewById(R.id.serachContactByName);

        // Two letters are below the three-letter threshold, so all three rows stay.
        search.setText("Me");
        assertEquals(3, table(activity).getChildCount());
        // From three letters on, the list filters as the text is typed, and two names contain
        // "Rav".
        search.setText("Rav");
        assertEquals(2, table(activity).getChildCount());
        // Clearing the field lists every contact again.
        search.setText("");
        assertEquals(3, table(activity).getChildCount());
        search.setText("ee");
        // Shorter text filters only through the button, and "ee" matches a single name.
        activity.findViewById(R.id.searchContactByNameBtn).performClick();
        assertEquals(1, table(activity).getChildCount());
        assertEquals("Meena", name(activity, 0));
    }

    @Test
    public void showsTheDetailsAndMarksAContactPrivate() throws InterruptedException {
        db.addContact(new Contact("Ravi", "9876543210", "false"));
        db.addContact(new Contact("Meena", "9123456780", "false"));
        PhoneContacts activity = startWithContactsAllowed();
        TableRow ravi = (TableRow) table(activity).getChildAt(0);

        // Column 2 opens the details dialog, where an unmarked contact shows Not Enabled.
        ravi.getChildAt(2).performClick();
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        String[] shown = {text(details.findViewById(R.id.contact_name)),
                text(details.findViewById(R.id.contact_ph)),
                text(details.findViewById(R.id.contact_mrk_pvt))};
        assertArrayEquals(new String[]{"Ravi", "9876543210", "Not Enabled"}, shown);

        // Ticking the box stores the lower-case string true in the table and confirms it with a
        // toast.
        ravi.getChildAt(3).performClick();
        assertEquals("true", db.getAllContacts().get(0).getCheckPrivate());
        assertEquals("Ravi Checked for Mark as Private.", ShadowToast.getTextOfLatestToast());
        // Reopening the details must show the new mark.
        ravi.getChildAt(2).performClick();
        assertEquals("Enabled", text(ShadowDialog.getLatestDialog().findViewById(R.id.contact_mrk_pvt)));
    }

    @Test
    public void reportsAMarkOnAContactThatIsGone() throws InterruptedException {
        db.addContact(new Contact("Ravi", "9876543210", "false"));
        PhoneContacts activity = startWithContactsAllowed();
        // Deleting every row after the list is built leaves the screen showing a contact that the
        // table no longer holds.
        try (android.database.sqlite.SQLiteDatabase sql = db.getWritableDatabase()) {
            sql.delete("contacts", null, null);
        }

        ((TableRow) table(activity).getChildAt(0)).getChildAt(3).performClick();

        // Ticking the vanished row must give the error toast instead of the confirmation.
        assertEquals("Something Went Wrong.", ShadowToast.getTextOfLatestToast());
    }
}
