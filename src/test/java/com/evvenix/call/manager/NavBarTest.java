/*
 * Tests the logout icon of the bottom bar, clicked on the profile screen, against a local server.
 * setUp signs a user in directly over HTTP so the server holds a session for user 101, then stores
 * that uid, an xtag and a name in preferences. The three cases are a logout the server accepts, a
 * logout with no network, and a logout whose stored uid has no session on the server. In each case
 * the stored user must be cleared and the login screen must open.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.settle;
import static com.evvenix.call.manager.TestSupport.stored;
import static com.evvenix.call.manager.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MarketplaceServer;

@RunWith(RobolectricTestRunner.class)
public class NavBarTest {
    private MarketplaceServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startServer();
        // The sign-in goes straight to the server, not through the app, so only the server-side
        // session is created here.
        HttpURLConnection login = (HttpURLConnection) new URL("http://127.0.0.1:" + server.getPort() + "/api/session-login-authentication/").openConnection();
        login.setDoOutput(true);
        try (OutputStream out = login.getOutputStream()) {
            // A form-encoded body in which %40 encodes the @ of the email address.
            out.write("email=seller%40marketplace.example&password=seller-pass".getBytes(StandardCharsets.UTF_8));
        }
        // Reading the reply makes sure the request has finished before any test runs.
        login.getInputStream().close();
        prefs("uid", "101", "xtag", "asha.rao", "name", "Asha Rao");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void logoutForgetsTheUserEndsTheSessionAndOpensLogin() throws InterruptedException {
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        activity.findViewById(R.id.logout_icon).performClick();

        assertFalse(stored().contains("uid"));
        assertFalse(stored().contains("xtag"));
        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), openedAfterTheSpinner());
        assertFalse(server.hasSession("101"));
        assertEquals("asha.rao, Has been logged Out", ShadowToast.getTextOfLatestToast());
        // The name preference must survive the logout, so only some of the user's keys are
        // removed.
        assertEquals("Asha Rao", stored().getString("name", ""));
    }

    private static String openedAfterTheSpinner() {
        // The progress dialog shown during logout must be closed by the time the login screen
        // counts as opened.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void offlineLogoutForgetsTheUserTellsNoServerAndOpensLogin() throws InterruptedException {
        // With no active network, the app must report that there is no connection and leave
        // session 101 alone on the server.
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        activity.findViewById(R.id.logout_icon).performClick();
        // There is no condition to wait for here, so the test waits a fixed 500 ms through settle.
        settle(500);

        assertFalse(stored().contains("uid"));
        assertEquals("Internet Not Connected, Please Check Your Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(server.hasSession("101"));
        assertEquals(LoginActivity.class.getName(), openedAfterTheSpinner());
    }

    @Test
    public void aLogoutTheServerRefusesStillOpensLogin() throws InterruptedException {
        // Replacing the uid with 202, which has no session on the server, makes the server refuse;
        // the user must still be cleared and login must still open.
        prefs("uid", "202");
        ProfileActivity activity = Robolectric.setupActivity(ProfileActivity.class);
        activity.findViewById(R.id.logout_icon).performClick();

        waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
        assertFalse(stored().contains("uid"));
        assertTrue(server.hasSession("101"));
        assertEquals(LoginActivity.class.getName(), openedAfterTheSpinner());
    }
}
