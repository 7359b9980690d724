/*
 * Goes straight to the home screen when a uid is already stored; otherwise it shows the sign-in
 * form. A sign-in posts the typed email and password with Volley, as form parameters, to the
 * session-login endpoint under the stored domain. On success every string field of the reply's
 * data object is copied into the preferences and home opens; otherwise the server's msg is shown
 * in a toast. The sign-up button opens the registration page of the same domain in a browser.
 */
package com.evvenix.call.manager;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evvenix.call.manager.databinding.ActionBarBinding;
import com.evvenix.call.manager.databinding.ActivityLoginBinding;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher. Signs the user in against the server and keeps the user's record in the
 * "UserDetailsCallManager" preferences; with a stored uid it goes straight to HomeActivity.
 */
public class LoginActivity extends AppCompatActivity {
    private static final String TAG = "LoginActivity";
    private ActivityLoginBinding binding;
    private SharedPreferencesUserDetails userDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userDetails = new SharedPreferencesUserDetails(this);
        // This check runs before the layout is inflated, so a signed-in user never sees the form
        // and binding is never set.
        if (!userDetails.getUid().isEmpty()) {
            openHome();
            return;
        }
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActionBarBinding.inflate(getLayoutInflater(), binding.actionBarLinearLayout, true);

        binding.emailSignInButton.setOnClickListener(v -> attemptLogin());
        binding.emailSignUpButton.setOnClickListener(v -> startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(userDetails.getDomain() + "/user/register"))));
    }

    private void openHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing takes the login screen off the back stack, so pressing Back on home does not
        // return to it.
        finish();
    }

    private void attemptLogin() {
        binding.loginProgress.setVisibility(View.VISIBLE);
        String url = userDetails.getDomain() + "/api/session-login-authentication/";
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            binding.loginProgress.setVisibility(View.GONE);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // success is read as a string and compared ignoring case, so a JSON true and
                // "True" both pass. A missing key throws JSONException, which is only logged, and
                // the progress bar is already hidden.
                if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    SharedPreferences.Editor editor = getSharedPreferences("UserDetailsCallManager", MODE_PRIVATE).edit();
                    for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        // Only string values are kept; numbers, booleans and nested objects in
                        // data are skipped, so the uid checked on the next launch exists only if
                        // the server sends it as a string.
                        if (data.get(key) instanceof String) {
                            editor.putString(key, data.getString(key));
                        }
                    }
                    // commit writes synchronously, so the values are stored before openHome starts
                    // the next screen.
                    editor.commit();
                    openHome();
                } else {
                    Toast.makeText(this, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Log.e(TAG, "attemptLogin: JSONException " + e.getMessage());
            }
        }, error -> {
            binding.loginProgress.setVisibility(View.GONE);
            Toast.makeText(this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<>();
                map.put("email", binding.email.getText().toString());
                map.put("password", binding.password.getText().toString());
                return map;
            }
        };
        Volley.newRequestQueue(this).add(request);
    }
}
