/*
 * Robolectric tests of UserLabel. One test sets a label, then feeds the started intent to a new
 * HomeActivity to see the label shown there. The other clicks the mark-as-private checkbox and
 * answers its popup with yes, no or cancel. After each answer it checks the box and the stored
 * setPermissionForMarkAsPrivate flag.
 */
package com.evvenix.call.manager;

import static com.evvenix.call.manager.TestSupport.prefs;
import static com.evvenix.call.manager.TestSupport.stored;
import static com.evvenix.call.manager.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserLabelTest {

    /**
     * Reads false when the key is absent, so it shows true only once a yes has been stored.
     */
    private static boolean storedPermission() {
        return stored().getBoolean("setPermissionForMarkAsPrivate", false);
    }

    @Test
    public void setsTheLabelThatHomeThenShows() {
        prefs("xtag", "corner.store");
        // The stored xtag is shown as the current label, and the user-set label reads "Not Set"
        // before one is entered.
        UserLabel activity = Robolectric.setupActivity(UserLabel.class);
        assertEquals("corner.store", text(activity.findViewById(R.id.user_label_value_after_set)));
        assertEquals("Not Set", text(activity.findViewById(R.id.label_set_by_user_tv)));

        ((EditText) activity.findViewById(R.id.user_label_edittext)).setText("Counter 2");
        ((LinearLayout) activity.findViewById(R.id.user_label_panel)).getChildAt(3).performClick();

        assertEquals("Counter 2 label is set.", ShadowToast.getTextOfLatestToast());
        Intent home = shadowOf(activity).getNextStartedActivity();
        // The intent that UserLabel started builds a fresh HomeActivity. The check only proves
        // that Home shows the new label, whether it arrives by that intent or by stored
        // preferences.
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertEquals("Counter 2", text(shown.findViewById(R.id.user_label_id)));
    }

    @Test
    public void thePopupPermissionTakesYesNoAndCancelResetsTheBox() {
        UserLabel activity = Robolectric.setupActivity(UserLabel.class);
        CheckBox box = activity.findViewById(R.id.warning_checkbox_mark_as_private);
        assertFalse(box.isChecked());

        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warning_checkbox_yes).performClick();
        assertTrue(storedPermission());

        // A click on an already checked box would uncheck it, yet after yes the box is checked
        // again. Yes therefore sets the check as well as storing true.
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.warning_checkbox_yes).performClick();
        assertTrue(storedPermission());
        assertTrue(box.isChecked());

        box.performClick();
        // No stores false and leaves the box unchecked.
        ShadowDialog.getLatestDialog().findViewById(R.id.warning_checkbox_no).performClick();
        assertFalse(storedPermission());
        assertFalse(box.isChecked());

        // A click from unchecked checks the box at once. Cancelling the popup should then undo
        // that check without storing anything.
        box.performClick();
        assertTrue(box.isChecked());
        Dialog popup = ShadowDialog.getLatestDialog();
        popup.cancel();
        // Dialog.cancel posts its cancel callback to the main looper, so the looper must run
        // before the box is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(box.isChecked());
        assertFalse(storedPermission());
    }
}
