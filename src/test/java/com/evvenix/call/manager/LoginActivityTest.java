/*
 * Drives the login screen against a local server that is started fresh for each test and stopped
 * after it. The tests cover a successful sign-in, a refused password, the skip for a stored uid
 * and the sign-up link. Requests go out through Volley, so tests that click sign in first wait
 * with TestSupport.waitFor for the reply to produce a toast or a started activity, and only then
 * assert.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.stored;
import static com.evvenix.call.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.MarketplaceServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private MarketplaceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Types the credentials and clicks sign in, then returns at once; the reply arrives later.
     */
    private static LoginActivity signIn(String email, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((TextView) activity.findViewById(R.id.email)).setText(email);
        ((TextView) activity.findViewById(R.id.password)).setText(password);
        activity.findViewById(R.id.email_sign_in_button).performClick();
        return activity;
    }

    @Test
    public void signsInStoresTheUserAndOpensHome() throws InterruptedException {
        LoginActivity activity = signIn("shop@marketplace.example", "shop-pass");
        // peek leaves the intent in place, so the next line can still take it with
        // getNextStartedActivity.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences stored = stored();
        assertEquals("202", stored.getString("uid", ""));
        assertEquals("77", stored.getString("shop_id", ""));
        assertEquals("Corner Store", new SharedPreferencesUserDetails(app()).getShopName());
        // The password is not among the reply's stored strings, so it must not end up in
        // preferences.
        assertFalse(stored.contains("password"));
        // The server side is checked too: a session must now exist for the user id 202 that it
        // returned.
        assertTrue(server.hasSession("202"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndStays() throws InterruptedException {
        LoginActivity activity = signIn("shop@marketplace.example", "guess");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("Wrong email or password.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // A refused password must not open any session on the server.
        assertFalse(server.hasSession("202"));
    }

    @Test
    public void aStoredUidOpensHomeAtOnce() {
        // The uid is stored before the activity is created, because the check runs in onCreate.
        prefs("uid", "101");
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);

        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signUpOpensTheSitesRegistrationPage() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        activity.findViewById(R.id.email_sign_up_button).performClick();

        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The expected link is /user/register after the local server's address, which is the
        // domain the activity reads from preferences.
        assertEquals("http://127.0.0.1:" + server.getPort() + "/user/register", browser.getDataString());
    }
}
