/*
 * Robolectric tests of SyncronizeContact, which lists the rows of the pending_calls table and
 * sends them to the server. Each test starts a local MarketplaceServer and stores uid 202 and
 * shop_id 77. Rows are inserted with pendingCall before the activity starts. Results are read from
 * the table layout, toasts, dialogs, started activities and the database. The request runs on
 * another thread, so tests use waitFor when they expect an outcome and settle when they expect
 * none.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.app;
import static com.evvenix.call.manager.TestSupport.pendingCall;
import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.text;
import static com.evvenix.call.manager.TestSupport.settle;
import static com.evvenix.call.manager.TestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import java.net.ServerSocket;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.MarketplaceServer;

@RunWith(RobolectricTestRunner.class)
public class SyncronizeContactTest {
    private MarketplaceServer server;
    /**
     * Reads the same database that pendingCall writes and the activity lists, to check which rows
     * survive a sync.
     */
    private final DatabaseHandler db = new DatabaseHandler(app());

    @Before
    public void setUp() throws Exception {
        // startServer also points the call.manager.domain property at the server's free port.
        // Every test therefore starts against a live server, which tearDown stops.
        server = TestSupport.startServer();
        // The server's sync path begins with shop_id/uid. It answers failure unless that uid
        // exists with that shop_id in its users file.
        prefs("uid", "202", "shop_id", "77");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Child 0 of the table is not a call, and the first call is at index 1. With three calls the
     * table has four children.
     */
    private static String[] row(SyncronizeContact activity, int index) {
        TableRow row = (TableRow) ((TableLayout) activity.findViewById(R.id.pending_cal_to_be_sync)).getChildAt(index);
        String[] texts = new String[row.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = text(row.getChildAt(i));
        }
        return texts;
    }

    private static String count(SyncronizeContact activity) {
        return text(activity.findViewById(R.id.pending_call_count));
    }

    @Test
    public void listsThePendingCallsAndReloadsThem() {
        pendingCall(1, "9876543210", "Incoming");
        pendingCall(2, "9123456780", "outgoing");
        SyncronizeContact activity = Robolectric.setupActivity(SyncronizeContact.class);

        assertEquals("2", count(activity));
        // Cells are id, phone, shortened type, duration and date; the caller's name is not shown.
        // The stored types "Incoming" and "outgoing" appear as "In" and "Out".
        assertArrayEquals(new String[]{"1", "9876543210", "In", "90", "2026-12-01"}, row(activity, 1));
        assertEquals("Out", row(activity, 2)[2]);
        assertEquals(View.GONE, activity.findViewById(R.id.no_pending_textview).getVisibility());

        pendingCall(3, "9000000001", "missed");
        // The reload control is reached as the second child of the sync button's parent. Clicking
        // it rereads the table, so the row inserted after start appears and the count becomes 3.
        View sync = activity.findViewById(R.id.sync_pending_call_btn);
        ((ViewGroup) sync.getParent()).getChildAt(1).performClick();
        assertEquals("3", count(activity));
        assertEquals(4, ((TableLayout) activity.findViewById(R.id.pending_cal_to_be_sync)).getChildCount());
    }

    @Test
    public void anEmptyListShowsItsTextAndDisablesTheButton() {
        SyncronizeContact activity = Robolectric.setupActivity(SyncronizeContact.class);

        assertEquals("0", count(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_pending_textview).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pending_call_scrolview).getVisibility());
        // With no rows, the sync button is disabled, so there is nothing to send.
        assertFalse(activity.findViewById(R.id.sync_pending_call_btn).isEnabled());
    }

    @Test
    public void syncDeletesTheRowsWhenAllAreStoredAndKeepsThemOtherwise() throws Exception {
        pendingCall(1, "9876543210", "incoming");
        pendingCall(2, "9123456780", "outgoing");
        // Both ids are new to the server, which stores both and answers with both. The test
        // expects the activity to delete the rows, start HomeActivity and close its progress
        // dialog.
        SyncronizeContact first = Robolectric.setupActivity(SyncronizeContact.class);
        first.findViewById(R.id.sync_pending_call_btn).performClick();
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it.
        waitFor(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(db.getAllPendingCalls().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // The server instance lives for the whole test and already holds id 2 for 77/202 from the
        // first sync. It therefore stores only id 3 and answers with one id. With fewer ids than
        // rows, the activity is expected to keep both rows, start nothing and show no toast.
        pendingCall(2, "9123456780", "outgoing");
        pendingCall(3, "9000000001", "incoming");
        SyncronizeContact second = Robolectric.setupActivity(SyncronizeContact.class);
        second.findViewById(R.id.sync_pending_call_btn).performClick();
        // settle is used instead of waitFor because the expected outcome is that nothing happens.
        // Two seconds gives the reply time to arrive.
        settle(2000);
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(shadowOf(second).getNextStartedActivity());
        assertEquals(2, db.getAllPendingCalls().size());
    }

    @Test
    public void withoutANetworkItShowsTheAlertAndSendsNothing() throws Exception {
        pendingCall(1, "9876543210", "incoming");
        // The server is stopped and the shadow ConnectivityManager reports no active network. The
        // activity should stop at the no-Internet alert, leaving the row in place and showing no
        // toast.
        server.stop();
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SyncronizeContact activity = Robolectric.setupActivity(SyncronizeContact.class);

        activity.findViewById(R.id.sync_pending_call_btn).performClick();
        settle(1000);

        assertEquals("There is no Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(1, db.getAllPendingCalls().size());
    }

    @Test
    public void aServerThatIsDownGivesAToastAndKeepsTheRows() throws Exception {
        // Port 0 picks a free port, which closes again when the block ends. The domain then points
        // where nothing listens, so the request fails to connect even though setUp's server is
        // still running.
        try (ServerSocket free = new ServerSocket(0)) {
            System.setProperty("call.manager.domain", "http://127.0.0.1:" + free.getLocalPort());
        }
        pendingCall(1, "9876543210", "incoming");
        SyncronizeContact activity = Robolectric.setupActivity(SyncronizeContact.class);

        activity.findViewById(R.id.sync_pending_call_btn).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        // Only the toast's prefix is checked; the error text after it varies.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Fail to get response"));
        assertEquals(1, db.getAllPendingCalls().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
