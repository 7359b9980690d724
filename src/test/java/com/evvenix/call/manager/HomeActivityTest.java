/*
 * Checks the home screen under Robolectric: its figures must come from the contacts and
 * pending-calls tables and from stored preferences, and each tappable area must start the expected
 * screen. Data is seeded through TestSupport helpers and DatabaseHandler before the activity is
 * created, because the screen reads it in onCreate.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.pendingCall;
import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.stored;
import static com.evvenix.call.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void showsTheFiguresOfTheStoreAndThePreferences() {
        prefs("xtag", "corner.store", "sim1_name", "Airtel", "sim2_name", "Jio");
        // sim2_status is stored as false, but sim1_status is never set, and the screen still shows
        // Enabled for it, so a missing status is expected to read as enabled.
        stored().edit().putBoolean("sim2_status", false).commit();
        DatabaseHandler db = new DatabaseHandler(app());
        // The upper-case "TRUE" checks that the private count ignores case, so one of the two
        // contacts counts as private.
        db.addContact(new Contact("Ravi", "9876543210", "TRUE"));
        db.addContact(new Contact("Meena", "9123456780", "false"));
        pendingCall(1, "9876543210", "incoming");

        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);

        assertEquals("2", text(home.findViewById(R.id.total_contact_id)));
        assertEquals("1", text(home.findViewById(R.id.private_contact_id)));
        assertEquals("1", text(home.findViewById(R.id.synchronization_id)));
        // No user label is stored, so the xtag is expected in its place.
        assertEquals("corner.store", text(home.findViewById(R.id.user_label_id)));
        assertEquals("Airtel", text(home.findViewById(R.id.sim_1_sr_provider)));
        assertEquals("Enabled", text(home.findViewById(R.id.sim_1_status)));
        assertEquals("Jio", text(home.findViewById(R.id.sim_2_sr_provider)));
        assertEquals("Disabled", text(home.findViewById(R.id.sim_2_status)));
    }

    @Test
    public void itsPartsAndTheBottomBarOpenTheirScreens() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        int[] parts = {R.id.line1, R.id.linearLayout, R.id.user_label_id, R.id.linearLayout5, R.id.home_icon, R.id.profile_icon};
        Class<?>[] screens = {PhoneContacts.class, SyncronizeContact.class, UserLabel.class, SimConfig.class, HomeActivity.class, ProfileActivity.class};
        // getNextStartedActivity also removes the intent it returns, so each part is checked
        // against its own intent and not an earlier one.
        for (int i = 0; i < parts.length; i++) {
            home.findViewById(parts[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
