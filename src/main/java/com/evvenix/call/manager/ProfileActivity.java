/*
 * Shows the user profile stored in SharedPreferencesUserDetails, read once in onCreate, and lets
 * the user call or email the number and address shown. The role decides whether the header shows
 * the user's name or the shop name, and which address appears. The tap handlers read their values
 * back from the views that onCreate filled.
 */
package com.evvenix.call.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ProfileActivity extends AppCompatActivity {

    private TextView username_xtag;
    private TextView user_address;
    private TextView user_phone_number;
    private TextView user_mail_Id;
    private TextView shop_name;
    private TextView user_registration_date;
    private SharedPreferencesUserDetails userDetails;
    private static String TAG = ProfileActivity.class.getSimpleName();

    /**
     * Refers to the activity itself and is first used inside onCreate, after the activity is
     * attached to its context.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        LinearLayout appbar_layout = findViewById(R.id.action_bar_linear_layout);
        View appbar_child = getLayoutInflater().inflate(R.layout.action_bar, null);
        appbar_layout.addView(appbar_child);

        LinearLayout mainLayout = findViewById(R.id.bottom_nav_linear_layout);
        View child = getLayoutInflater().inflate(R.layout.bottom_navigation_bar,  null);
        mainLayout.addView(child);

        ImageView home = findViewById(R.id.home_icon);
        ImageView profile = findViewById(R.id.profile_icon);
        ImageView logout = findViewById(R.id.logout_icon);

        new navBAR(home, profile, logout, context);

        userDetails = new SharedPreferencesUserDetails(context);

        username_xtag = findViewById(R.id.user_name_xtag);
        user_mail_Id = findViewById(R.id.user_mail_Id);
        user_phone_number = findViewById(R.id.user_phone_number);
        user_address = findViewById(R.id.user_address);
        shop_name = findViewById(R.id.shop_name);
        user_registration_date = findViewById(R.id.user_registration_date);
        Log.d(TAG, "shopName : "+ userDetails.getsRole());
        // Matches "Seller" in any case; every other role, including the empty default, takes the
        // shop branch.
        if (userDetails.getsRole().equalsIgnoreCase("Seller")) {
            // for seller
            username_xtag.setText(userDetails.getName()+" | "+userDetails.getXtag());
            user_address.setText(userDetails.getsUserAddress());
            // GONE also removes the shop name's space from the layout.
            shop_name.setVisibility(View.GONE);
        } else {
            username_xtag.setText(userDetails.getShopName()+" | "+userDetails.getXtag());
            user_address.setText(userDetails.getsShopAddress());
            shop_name.setText(userDetails.getShopName());
        }
        user_mail_Id.setText(userDetails.getMail());
        user_phone_number.setText(userDetails.getMobile());
        user_registration_date.setText(userDetails.getsRegDate());

    }

    /**
     * Dials whatever onCreate put in the phone field. ACTION_DIAL only opens the dialer with the
     * number filled in and places no call.
     */
    public void openDailer(View view) {
        TextView mobile = findViewById(R.id.user_phone_number);
        String get_mobile = mobile.getText().toString();
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+get_mobile));
        startActivity(intent);
    }

    public void openMail(View view) {

        TextView email = findViewById(R.id.user_mail_Id);
        String mail = email.getText().toString();

        String subject = "";
        String body = "";

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Subject and body are empty, so Uri.encode returns empty strings and the URI ends in
        // "?subject=&body="; the address is inserted without encoding.
        Uri data = Uri.parse("mailto:" + mail + "?subject=" + Uri.encode(subject) + "&body=" +
                Uri.encode(body));
        intent.setData(data);
        startActivity(intent);

    }
}
