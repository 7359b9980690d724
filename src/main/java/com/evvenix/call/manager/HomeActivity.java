/*
 * Builds the home screen from a view binding, adds the shared action bar and bottom bar, then
 * fills in its figures in onCreate from the local database and the stored user details. The
 * contact total and the private count come from one read of every contact, the pending count from
 * the pending-calls table, and the SIM names and states from preferences. Four areas of the screen
 * then start other screens.
 */
package com.evvenix.call.manager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evvenix.call.manager.databinding.ActionBarBinding;
import com.evvenix.call.manager.databinding.BottomNavigationBarBinding;
import com.evvenix.call.manager.databinding.HomeActivityBinding;

import java.util.List;

/**
 * The figures of the app at a glance; each part opens the screen that manages it.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeActivityBinding binding = HomeActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBarBinding.inflate(getLayoutInflater(), binding.actionBarLinearLayout, true);
        BottomNavigationBarBinding bottomBar = BottomNavigationBarBinding.inflate(getLayoutInflater(), binding.bottomNavLinearLayout, true);
        new navBAR(bottomBar.homeIcon, bottomBar.profileIcon, bottomBar.logoutIcon, this);

        DatabaseHandler db = new DatabaseHandler(this);
        SharedPreferencesUserDetails userDetails = new SharedPreferencesUserDetails(this);
        List<Contact> contacts = db.getAllContacts();
        // The mark is compared ignoring case, so "TRUE", "True" and "true" all count; any other
        // string counts as not private.
        long privateContacts = contacts.stream()
                .filter(contact -> contact.getCheckPrivate().equalsIgnoreCase("true")).count();

        binding.totalContactId.setText(String.valueOf(contacts.size()));
        binding.privateContactId.setText(String.valueOf(privateContacts));
        binding.synchronizationId.setText(String.valueOf(db.getAllPendingCalls().size()));
        // When no user label is stored, the xtag preference is shown instead.
        binding.userLabelId.setText(userDetails.getUserLabel().isEmpty() ? userDetails.getXtag() : userDetails.getUserLabel());
        binding.sim1SrProvider.setText(userDetails.getSim1_name());
        binding.sim1Status.setText(userDetails.getSim1_status() ? "Enabled" : "Disabled");
        binding.sim2SrProvider.setText(userDetails.getSim2_name());
        binding.sim2Status.setText(userDetails.getSim2_status() ? "Enabled" : "Disabled");

        opens(PhoneContacts.class, binding.line1);
        opens(SyncronizeContact.class, binding.linearLayout);
        // Both the label heading and its value open the same screen.
        opens(UserLabel.class, binding.userLabel, binding.userLabelId);
        opens(SimConfig.class, binding.linearLayout5);
    }

    /**
     * Gives each view passed in the same click action, which starts the given activity class with
     * an explicit intent from this screen.
     */
    private void opens(Class<?> screen, View... parts) {
        for (View part : parts) {
            part.setOnClickListener(v -> startActivity(new Intent(this, screen)));
        }
    }
}
