/*
 * Shows up to two SIM cards with their carrier names and an on/off switch for each, and saves
 * those names and switch states. onCreate inflates the bars, looks up the views and, if
 * permissions allow, reads the active subscriptions. It then writes their display names to the
 * "UserDetailsCallManager" preferences and to SharedPreferencesUserDetails, and hands them to
 * showSimConfigAccToNoOfSimCards, which fills the rows by slot index. enableSim1 and enableSim2
 * write a switch state to both stores and show the shared spinner dialog, closing it after 1200
 * ms. Both handlers use sharedPreferences, userDetails and mProgressBar, which onCreate sets
 * before its permission check.
 */
package com.evvenix.call.manager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import java.util.List;

public class SimConfig extends AppCompatActivity {

   @SuppressLint("StaticFieldLeak")
   Context context = this;

   Switch switch1, switch2;
   private ProgressDialog mProgressBar;

   ImageView sim1_img, sim2_img;

   /**
    * Set to 2 or 1 once subscriptions are read; stays 0 when permissions are missing or no SIM is
    * active.
    */
   int no_of_sim_card = 0;
   private static String TAG = "SimConfig";

   TextView sim_1_sr_provider, sim_2_sr_provider;
   private SharedPreferences sharedPreferences;
   private SharedPreferencesUserDetails userDetails;

   private String[] PERMISSIONS;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_sim_config);

      // Created once here and reused by showProgressBar, so the switch handlers depend on onCreate
      // having run.
      mProgressBar = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);


      LinearLayout appbar_layout = findViewById(R.id.action_bar_linear_layout);
      // Both bars are inflated into their placeholders before the lookups below, so views defined
      // in these layouts can be found by id.
      View appbar_child = getLayoutInflater().inflate(R.layout.action_bar, null);
      appbar_layout.addView(appbar_child);

      LinearLayout mainLayout = findViewById(R.id.bottom_nav_linear_layout);
      View child = getLayoutInflater().inflate(R.layout.bottom_navigation_bar, null);
      mainLayout.addView(child);

      ImageView home = findViewById(R.id.home_icon);
      ImageView profile = findViewById(R.id.profile_icon);
      ImageView logout = findViewById(R.id.logout_icon);

      new navBAR(home, profile, logout, context);

      // Setting up Shared Preferences
      sharedPreferences = getSharedPreferences("UserDetailsCallManager", MODE_PRIVATE);
      // One editor serves all SIM-name writes below; each branch commits synchronously before
      // updating userDetails.
      SharedPreferences.Editor editor = sharedPreferences.edit();
      userDetails = new SharedPreferencesUserDetails(this);

      sim_1_sr_provider = findViewById(R.id.sim_1_sr_provider);
      sim_2_sr_provider = findViewById(R.id.sim_2_sr_provider);
      switch1 = findViewById(R.id.switch1);
      switch2 = findViewById(R.id.switch2);
      sim1_img = findViewById(R.id.sim1_img);
      sim2_img = findViewById(R.id.sim2_img);


      // The early return happens only when all three permissions are denied; if any one is
      // granted, execution continues and READ_PHONE_STATE is checked again below.
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

         return;
      }

      TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
      // The number itself is never stored or shown; the log records only whether it was present.
      String mPhoneNumber = telephonyManager.getLine1Number();
      Log.d(TAG, "Line 1 number " + (mPhoneNumber != null ? "available" : "unavailable"));


      // The subscription API needs API 22 and the phone-state permission, so on older devices or
      // without that permission the SIM rows and switches are never filled.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1 && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {

         SubscriptionManager localSubscriptionManager = SubscriptionManager.from(this);
         // With more than one active subscription, only the first two list entries are used and
         // any further ones are ignored.
         if (localSubscriptionManager.getActiveSubscriptionInfoCount() > 1) {

            // More than one SIM

            @SuppressLint("MissingPermission") List localList = localSubscriptionManager.getActiveSubscriptionInfoList();

            SubscriptionInfo simInfo = (SubscriptionInfo) localList.get(0);
            SubscriptionInfo simInfo1 = (SubscriptionInfo) localList.get(1);

            String sim1_net = simInfo.getDisplayName().toString();
            int sim1_slotIndex = simInfo.getSimSlotIndex();
            String sim2_net = simInfo1.getDisplayName().toString();
            int sim2_slotIndex = simInfo1.getSimSlotIndex();
            no_of_sim_card = 2; // 2 sim cards
            editor.putString("sim1_name", sim1_net);
            editor.putString("sim2_name", sim2_net);
            editor.commit();

            userDetails.setSim1_name(sim1_net);
            userDetails.setSim2_name(sim2_net);


            Log.d(TAG, "No. of Sim 2" + sim1_net + "  Slot - " + sim1_slotIndex + " | " + sim2_net + " Slot - " + sim2_slotIndex);


            // Parallel arrays: entry i's name pairs with entry i's slot, the layout
            // showSimConfigAccToNoOfSimCards expects.
            Integer[] simSlotArr = {sim1_slotIndex, sim2_slotIndex};
            String[] simNetArr = {sim1_net, sim2_net};
            showSimConfigAccToNoOfSimCards(no_of_sim_card, simNetArr, simSlotArr);

         } else if (localSubscriptionManager.getActiveSubscriptionInfoCount() == 1) {
            // Single SIM; with no SIM the rows keep their layout defaults.
            @SuppressLint("MissingPermission") List localList = localSubscriptionManager.getActiveSubscriptionInfoList();
            SubscriptionInfo simInfo = (SubscriptionInfo) localList.get(0);
            String sim_net = simInfo.getDisplayName().toString();

            Log.d(TAG, "Sim info" + simInfo.getSubscriptionId() + simInfo.getSimSlotIndex());

            int sim_slotIndex = simInfo.getSimSlotIndex();
            // Slot 0 is saved under the sim1 keys; any other slot index goes to the sim2 keys.
            if (sim_slotIndex == 0) {
               editor.putString("sim1_name", sim_net);
               editor.commit();

               userDetails.setSim1_name(sim_net);

            } else {

               editor.putString("sim2_name", sim_net);
               editor.commit();
               userDetails.setSim2_name(sim_net);

            }

            Integer[] simSlotArr = {sim_slotIndex};
            String[] simNetArr = {sim_net};
            Log.d(TAG, "No. of Sim 2" + sim_net + " " + sim_slotIndex);
            no_of_sim_card = 1; // 1 sim card
            showSimConfigAccToNoOfSimCards(no_of_sim_card, simNetArr, simSlotArr);
         }
      }

   }

   /**
    * Picks the dual or single layout from simNetArr.length rather than from the no_of_sim_card
    * argument; onCreate passes arrays of length 1 or 2.
    */
   public void showSimConfigAccToNoOfSimCards(int no_of_sim_card, String[] simNetArr, Integer[] simSlotArr) {

      if (simNetArr.length >= 2) {
         // More than one SIM
         String sim1_net = simNetArr[0];
         String sim2_net = simNetArr[1];


         int sim1_slot = simSlotArr[0];
         int sim2_slot = simSlotArr[1];
         // In the dual case both switches show the states saved earlier by enableSim1 and
         // enableSim2.
         switch1.setChecked(userDetails.getSim1_status());
         switch2.setChecked(userDetails.getSim2_status());
         // Only the first entry's slot decides the order: for slots [0,1] with names A,B, row 1
         // shows A; for [1,0], row 1 shows B and row 2 shows A.
         if (sim1_slot == 0) {
            // SIM 1 is in first slot
            sim_1_sr_provider.setText(sim1_net);
            sim_2_sr_provider.setText(sim2_net);

         } else {
            // SIM 2 is in first slot
            sim_1_sr_provider.setText(sim2_net);
            sim_2_sr_provider.setText(sim1_net);

         }

      } else {
         // Single SIM
         String sim_net = simNetArr[0];
         int sim_slot = simSlotArr[0];

         // The row for the slot without a SIM has its switch disabled and is greyed out, but its
         // text keeps the layout default.
         if (sim_slot == 0) {
            sim_1_sr_provider.setText(sim_net);
            switch1.setChecked(userDetails.getSim1_status());

            switch2.setEnabled(false);

            sim_2_sr_provider.setTextColor(getResources().getColor(R.color.disabled_jamun));
            sim2_img.setImageDrawable(getResources().getDrawable(R.drawable.sim_icon_disabled));


         } else {
            sim_2_sr_provider.setText(sim_net);
            switch2.setChecked(userDetails.getSim2_status());

            switch1.setEnabled(false);

            sim_1_sr_provider.setTextColor(getResources().getColor(R.color.disabled_jamun));
            sim1_img.setImageDrawable(getResources().getDrawable(R.drawable.sim_icon_disabled));


         }

      }

   }


   /**
    * Reads the switch's new state and saves it under "sim1_status" in the preferences and in
    * userDetails. It then shows the dialog with the saved SIM 1 name plus "Enabling." or
    * "Disabling.".
    */
   public void enableSim1(View view) {

      SharedPreferences.Editor editor = sharedPreferences.edit();
      // Finds the same view as the switch1 field.
      Switch sim1 = findViewById(R.id.switch1);
      if (sim1.isChecked()) {
         editor.putBoolean("sim1_status", true);
         editor.commit();
         userDetails.setSim1_status(true);

         showProgressBar(userDetails.getSim1_name() + " Enabling.");

         Log.d(TAG, userDetails.getSim1_name() + userDetails.getSim1_status());

      } else {
         editor.putBoolean("sim1_status", false);
         editor.commit();
         userDetails.setSim1_status(false);

         showProgressBar(userDetails.getSim1_name() + " Disabling.");
         Log.d(TAG, userDetails.getSim1_name() + userDetails.getSim1_status());

      }

      // The Handler is created on the calling UI thread, so the dismissal runs there 1200 ms
      // later; each toggle schedules its own dismissal.
      final Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            mProgressBar.dismiss();

         }
      }, 1200);

   }

   /**
    * Same as enableSim1 but for "sim2_status" and the SIM 2 name; in the off branch the log comes
    * before the dialog, which changes nothing visible.
    */
   public void enableSim2(View view) {

      SharedPreferences.Editor editor = sharedPreferences.edit();
      Switch sim2 = findViewById(R.id.switch2);
      if (sim2.isChecked()) {
         editor.putBoolean("sim2_status", true);
         editor.commit();
         userDetails.setSim2_status(true);
         showProgressBar(userDetails.getSim2_name() + " Enabling.");


         Log.d(TAG, userDetails.getSim2_name() + userDetails.getSim2_status());

      } else {
         editor.putBoolean("sim2_status", false);
         editor.commit();
         userDetails.setSim2_status(false);
         Log.d(TAG, userDetails.getSim2_name() + userDetails.getSim2_status());
         showProgressBar(userDetails.getSim2_name() + " Disabling.");

      }
      final Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
         @Override
         public void run() {
            mProgressBar.dismiss();
         }
      }, 1200);
   }


   /**
    * Reconfigures and shows the single shared dialog; a second call while it is open just replaces
    * the message.
    */
   public void showProgressBar(String msg) {

      // Cancelable lets the user close the spinner with back before the 1200 ms timer does.
      mProgressBar.setCancelable(true);
      mProgressBar.setMessage(msg);
      mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      mProgressBar.show();
   }
}
