/*
 * Robolectric tests of ProfileActivity: each test stores string preferences, starts the activity
 * and reads the profile text it shows for the stored role. The first test also clicks the phone
 * and mail rows and checks the intents that the activity starts.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {

    @Test
    public void showsTheShopAndOpensTheDialerAndTheMailApp() {
        // The role is "Shop" and both addresses are stored. The title should show the shop name
        // before the xtag, and the address row should show the shop address rather than the seller
        // one.
        prefs("s_role", "Shop", "name", "Vikram Shah", "xtag", "corner.store", "shopName", "Corner Store",
                "shop_address", "4 MG Road", "seller_address", "elsewhere", "mobile", "9123456780",
                "mail", "shop@marketplace.example", "reg_date", "2020-11-02");
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        assertEquals("Corner Store | corner.store", text(activity.findViewById(R.id.user_name_xtag)));
        assertEquals("4 MG Road", text(activity.findViewById(R.id.user_address)));
        assertEquals("Corner Store", text(activity.findViewById(R.id.shop_name)));
        assertEquals("2020-11-02", text(activity.findViewById(R.id.user_registration_date)));

        activity.findViewById(R.id.phone_layout).performClick();
        // getNextStartedActivity removes the intent it returns, so the mail check below sees only
        // the intent started by the mail click.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9123456780", dial.getDataString());

        activity.findViewById(R.id.mail_layout).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        // The expected mailto URI carries empty subject and body parameters after the stored
        // address.
        assertEquals("mailto:shop@marketplace.example?subject=&body=", mail.getDataString());
    }

    @Test
    public void aSellerSeesTheirNameAndAddressAndNoShop() {
        // The role is "seller" in lower case, with shop fields also stored. The seller's own name
        // and address should appear, and the shop name should be hidden.
        prefs("s_role", "seller", "name", "Asha Rao", "xtag", "asha.rao", "shopName", "Corner Store",
                "shop_address", "4 MG Road", "seller_address", "12 Market Road");
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);

        assertEquals("Asha Rao | asha.rao", text(activity.findViewById(R.id.user_name_xtag)));
        assertEquals("12 Market Road", text(activity.findViewById(R.id.user_address)));
        assertEquals(View.GONE, activity.findViewById(R.id.shop_name).getVisibility());
    }
}
