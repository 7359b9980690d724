/*
 * Robolectric tests of SimConfig's two SIM rows. startWith grants READ_PHONE_STATE, gives the
 * shadow SubscriptionManager a list of active subscriptions and starts the activity. The tests
 * then read the two provider labels, the switches and the stored preferences. Rows follow each
 * subscription's slot index rather than the list order. An empty slot keeps its "SIM n" label, and
 * its switch is disabled. Clicking a switch stores that SIM's status.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.stored;
import static com.evvenix.call.manager.TestSupport.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class SimConfigTest {

    /**
     * Only id, display name and slot index are set. The slot index (0 or 1) decides which row the
     * subscription fills.
     */
    private static SubscriptionInfo sim(int id, String name, int slot) {
        return SubscriptionInfoBuilder.newBuilder().setId(id).setDisplayName(name).setSimSlotIndex(slot).buildSubscriptionInfo();
    }

    private static SimConfig startWith(SubscriptionInfo... sims) {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The list is set before setupActivity, so the activity sees it when it starts.
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(java.util.Arrays.asList(sims));
        return Robolectric.setupActivity(SimConfig.class);
    }

    private static String[] providers(SimConfig activity) {
        return new String[]{text(activity.findViewById(R.id.sim_1_sr_provider)),
                text(activity.findViewById(R.id.sim_2_sr_provider))};
    }

    @Test
    public void twoSimsFillTheRowsInSlotOrder() {
        // Jio is listed first but sits in slot 1, and Airtel in slot 0, so the rows read Airtel
        // then Jio.
        SimConfig activity = startWith(sim(1, "Jio", 1), sim(2, "Airtel", 0));

        assertArrayEquals(new String[]{"Airtel", "Jio"}, providers(activity));
        assertTrue(((Switch) activity.findViewById(R.id.switch1)).isEnabled());
        assertTrue(((Switch) activity.findViewById(R.id.switch2)).isEnabled());
        assertEquals("Jio", stored().getString("sim1_name", ""));
    }

    @Test
    public void oneSimInTheSecondSlotDisablesTheFirstRow() {
        // A single subscription in slot 1 fills only the second row. The first row keeps "SIM 1",
        // its switch is disabled and sim1_name stays empty.
        SimConfig activity = startWith(sim(1, "Jio", 1));

        assertArrayEquals(new String[]{"SIM 1", "Jio"}, providers(activity));
        assertFalse(((Switch) activity.findViewById(R.id.switch1)).isEnabled());
        assertEquals("Jio", stored().getString("sim2_name", ""));
        assertEquals("", stored().getString("sim1_name", ""));
    }

    @Test
    public void withoutASimOrThePhoneStatePermissionTheRowsKeepTheirDefaults() {
        // With READ_PHONE_STATE granted but no subscriptions, both rows keep their default labels.
        assertArrayEquals(new String[]{"SIM 1", "SIM 2"}, providers(startWith()));

        // READ_PHONE_STATE is now denied to the app and to the shadow manager, and only READ_SMS
        // is granted. A SIM in slot 0 is then not shown, and both defaults remain.
        shadowOf(app()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_SMS);
        shadowOf(app().getSystemService(SubscriptionManager.class)).setReadPhoneStatePermission(false);
        shadowOf(app().getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfoList(java.util.Arrays.asList(sim(1, "Jio", 0)));
        assertArrayEquals(new String[]{"SIM 1", "SIM 2"}, providers(Robolectric.setupActivity(SimConfig.class)));
    }

    @Test
    public void theSwitchesStoreTheStatusOfEachSim() {
        SimConfig activity = startWith(sim(1, "Airtel", 0), sim(2, "Jio", 1));

        // Each click toggles a switch, and the new state is written at once. Each getBoolean
        // default is the opposite of the expected value, so a missing key fails the check. The
        // third click turns switch1 back on and stores true.
        activity.findViewById(R.id.switch2).performClick();
        assertFalse(stored().getBoolean("sim2_status", true));
        activity.findViewById(R.id.switch1).performClick();
        assertFalse(stored().getBoolean("sim1_status", true));
        activity.findViewById(R.id.switch1).performClick();
        assertTrue(stored().getBoolean("sim1_status", false));
    }
}
