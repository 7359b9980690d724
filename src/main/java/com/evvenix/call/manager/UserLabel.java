/*
 * Shows and edits two stored user settings: a label and the flag behind the mark-as-private
 * checkbox. onCreate attaches the app bar and navigation, shows the stored label, falling back to
 * getXtag when it is empty, and ticks the checkbox from the stored flag. setUserLabel and the
 * yes/no dialog opened by setPermissionToDisplayPopup each write the new value twice, straight
 * into the UserDetailsCallManager preferences file and through the SharedPreferencesUserDetails
 * setter.
 */
package com.evvenix.call.manager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class UserLabel extends AppCompatActivity {
    private TextView user_label_value_after_set, label_set_by_user_tv;
    private SharedPreferencesUserDetails userDetails;
    private EditText user_label_edittext;
    Context context = this;
    private SharedPreferences sharedPreferences;
    private CheckBox warning_checkbox_mark_as_private;
    private static String TAG = "UserLabel";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_label);
        // Opened in private mode under the file name the editors below write to; the wrapper on
        // the next line is a separate object.
        sharedPreferences = getSharedPreferences("UserDetailsCallManager", Context.MODE_PRIVATE);
        userDetails = new SharedPreferencesUserDetails(this);

        LinearLayout appbar_layout = findViewById(R.id.action_bar_linear_layout);
        View appbar_child = getLayoutInflater().inflate(R.layout.action_bar, null);
        appbar_layout.addView(appbar_child);

        LinearLayout mainLayout = findViewById(R.id.bottom_nav_linear_layout);
        View child = getLayoutInflater().inflate(R.layout.bottom_navigation_bar, null);
        mainLayout.addView(child);

        ImageView home = findViewById(R.id.home_icon);
        ImageView profile = findViewById(R.id.profile_icon);
        ImageView logout = findViewById(R.id.logout_icon);
        new navBAR(home, profile, logout, context);


        warning_checkbox_mark_as_private = findViewById(R.id.warning_checkbox_mark_as_private);
        user_label_value_after_set = findViewById(R.id.user_label_value_after_set);
        label_set_by_user_tv = findViewById(R.id.label_set_by_user_tv);
        user_label_edittext = findViewById(R.id.user_label_edittext);

        // An empty stored label shows the getXtag value with Not Set; otherwise the label itself
        // with Set.
        user_label_value_after_set.setText(userDetails.getUserLabel().isEmpty() ? userDetails.getXtag() : userDetails.getUserLabel());
        label_set_by_user_tv.setText(userDetails.getUserLabel().isEmpty() ? "Not Set" : "Set");

        Log.d(TAG, "get value " + userDetails.getSetPermissionForMarkAsPrivate());

        // The checkbox starts out mirroring the stored flag; the dialog handlers below set it
        // again after each change.
        if (userDetails.getSetPermissionForMarkAsPrivate()) {
            warning_checkbox_mark_as_private.setChecked(true);
        } else {
            warning_checkbox_mark_as_private.setChecked(false);
        }
    }


    public void setUserLabel(View view) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The text is stored as typed, an empty string included, which makes onCreate show the
        // getXtag fallback and Not Set next time.
        String new_user_label = user_label_edittext.getText().toString();
        editor.putString("userLabel", new_user_label);
        // commit writes synchronously on the main thread, so the value is on disk before the toast
        // and navigation.
        editor.commit();
        userDetails.setUserLabel(new_user_label);
        Toast.makeText(context, new_user_label + " label is set.", Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(this, HomeActivity.class);
        // setFlags replaces any flags on the intent with NO_HISTORY alone; this activity is not
        // finished and stays beneath HomeActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }

    /**
     * The checkbox opens a yes/no dialog. Yes stores true and No stores false, both synchronously
     * through commit(), and the checkbox then shows the stored value.
     */
    public void setPermissionToDisplayPopup(View view) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.warning_after_uncheck_mark_as_private);

        Button yes_btn = dialog.findViewById(R.id.warning_checkbox_yes);
        yes_btn.setOnClickListener(yes_btn_click -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("setPermissionForMarkAsPrivate", true);
            editor.commit();

            userDetails.setSetPermissionForMarkAsPrivate(true);
            warning_checkbox_mark_as_private.setChecked(true);
            dialog.dismiss();
            Log.d(TAG, "Display Permission set : " + userDetails.getSetPermissionForMarkAsPrivate());
        });

        Button no_btn = dialog.findViewById(R.id.warning_checkbox_no);
        no_btn.setOnClickListener(no_btn_click -> {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("setPermissionForMarkAsPrivate", false);
            editor.commit();

            userDetails.setSetPermissionForMarkAsPrivate(false);
            warning_checkbox_mark_as_private.setChecked(false);

            Log.d(TAG, "Display Permission set : " + userDetails.getSetPermissionForMarkAsPrivate());

            dialog.dismiss();
        });

        dialog.show();

        // Fires when the dialog is cancelled by the back key or an outside tap, where neither
        // button ran, and resets the checkbox to the stored flag so it never shows a value that
        // was not saved.
        dialog.setOnCancelListener(dialog_ -> {
            Log.d(TAG, "Dialog Outside Click Notify : ");
            if (userDetails.getSetPermissionForMarkAsPrivate()) {
                warning_checkbox_mark_as_private.setChecked(true);
            } else {
                warning_checkbox_mark_as_private.setChecked(false);
            }
        });

    }

}
