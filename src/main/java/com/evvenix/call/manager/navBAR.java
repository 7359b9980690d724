/*
 * Wires three image views into a navigation bar for one activity. Home and profile clicks start
 * their screens with no history, while a logout click shows a spinner, clears the stored session
 * keys and then either calls the server's logout endpoint or, when offline, goes straight to the
 * closing step. The inner task reads the endpoint's reply off the main thread, keeps the text in a
 * field, and on completion toasts on success, restarts the login screen in a fresh task, finishes
 * the activity's affinity and dismisses the spinner. The context passed in must be an Activity.
 */
package com.evvenix.call.manager;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class navBAR {
    private String TAG = "navBAR";
    ImageView home, profile, logout;
    Context context;
    Activity activity;
    ProgressDialog mProgressBar;
    private SharedPreferencesUserDetails userDetails;
    /**
     * Filled in logout_user before the stored values are removed, then read by onPostExecute for
     * the logout toast.
     */
    private String UserXtag = null;

    public navBAR(ImageView home, ImageView profile, ImageView logout, Context context) {
        this.home = home;
        this.profile = profile;
        this.logout = logout;
        this.context = context;
        // Throws ClassCastException for a non-Activity context; the dialog and finishAffinity both
        // need this activity.
        this.activity = (Activity) context;

        userDetails = new SharedPreferencesUserDetails(context);

        this.home.setOnClickListener(v -> {
            Log.d(TAG, "Home Icon Clicked");
            Intent intent = new Intent(this.context, HomeActivity.class);
            // With FLAG_ACTIVITY_NO_HISTORY the started screen leaves no back-stack entry once the
            // user moves away from it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.context.startActivity(intent);
        });

        this.profile.setOnClickListener(v -> {
            Log.d(TAG, "Home Icon Clicked");
            Intent intent = new Intent(this.context, ProfileActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            this.context.startActivity(intent);
        });

        this.logout.setOnClickListener(v -> {
            // Comes before logout_user because both of its paths end in onPostExecute, which
            // dismisses mProgressBar.
            showProgressBar(context.getResources().getString(R.string.logout_message));
            Log.d(TAG, "Home Icon Clicked");
            Toast.makeText(context, "Processing ... ", Toast.LENGTH_SHORT).show();
            logout_user();
        });
    }

    public void showProgressBar(String msg) {
        mProgressBar = new ProgressDialog(activity, R.style.AppCompatAlertDialogStyle);
        // A cancelable dialog can be closed with the back key while the logout is still running.
        mProgressBar.setCancelable(true);
        mProgressBar.setMessage(msg);
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressBar.show();
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, and that counts as offline
        // here.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void logout_user() {
        SharedPreferences settings = context.getSharedPreferences("UserDetailsCallManager", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();

        // Read before clearing so the uid can go into the URL. For example, uid "42" gives the
        // domain plus "/api/session-logout-authentication/42", and a missing key leaves the URL
        // ending in a slash.
        UserXtag = settings.getString("xtag", "");
        String UserId = settings.getString("uid", "");

        editor.putString("xtag", null);
        editor.putString("uid", null);

        editor.remove("xtag");
        editor.remove("uid");

        // commit writes synchronously, so the session is gone from storage before any request is
        // made, whatever the server replies.
        editor.commit();

        if (isNetworkAvailable()) {
            Toast.makeText(context, "Processing ...", Toast.LENGTH_LONG).show();
            new updateLoggedInUserDetails().execute(userDetails.getDomain() + "/api/session-logout-authentication/" + UserId);
        } else {
            Toast.makeText(context, "Internet Not Connected, Please Check Your Connection", Toast.LENGTH_SHORT).show();
            // The session is already cleared, so the login screen follows as after a reply.
            new updateLoggedInUserDetails().onPostExecute(false);
        }
    }

    /**
     * An inner class, so it can reach context, activity, UserXtag and mProgressBar of the
     * enclosing bar.
     */
    public class updateLoggedInUserDetails extends AsyncTask<String, Void, Boolean> {
        /**
         * Written by doInBackground and read by onPostExecute, which AsyncTask runs on the main
         * thread after the background work.
         */
        String jsonString;

        @Override
        protected Boolean doInBackground(String... params) {
            HttpURLConnection httpURLConnection = null;
            try {
                URL url = new URL(params[0]);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                while ((line = bufferedReader.readLine()) != null) {
                    // Each line gets a newline appended, and the trailing one is removed by the
                    // trim below.
                    stringBuilder.append(line + "\n");
                }
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                jsonString = stringBuilder.toString().trim();
                // Reached only after a full read, and it delays completion, and so the spinner's
                // dismissal, by two seconds.
                Thread.sleep(2000);
            } catch (MalformedURLException e) {
                Log.d(TAG, "doInBackground: MalformedURLException " + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                Log.d(TAG, "doInBackground: IOException " + e.getMessage());
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Log.d(TAG, "doInBackground: InterruptedException " + e.getMessage());
            } finally {
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // Returns false in every case; onPostExecute decides from jsonString, not from this
            // value.
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean success) {
            // jsonString stays null when the request threw. The login screen follows whatever the
            // reply, because the session is already cleared here.
            if (jsonString != null) {
                try {
                    JSONObject jsonRootObject = new JSONObject(jsonString);
                    // getString coerces, so both JSON true and the string "true" match below. A
                    // missing "success" or "data" key throws JSONException and skips the toast.
                    String responseStatus = jsonRootObject.getString("success");
                    JSONObject data = jsonRootObject.getJSONObject("data");
                    Log.d(TAG, "succees data" + jsonRootObject);
                    Log.d(TAG, "data " + data);
                    // For example, {"success":true,"data":{}} gives "true" and the toast "<xtag>,
                    // Has been logged Out".
                    if ("true".equals(responseStatus)) {
                        Toast.makeText(context, UserXtag + ", Has been logged Out", Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d(TAG, "doInBackground: JSONException " + e.getMessage());
                }
            }
            Intent login = new Intent(context.getApplicationContext(), LoginActivity.class);
            // NEW_TASK is needed when starting from the application context, and together with
            // CLEAR_TASK it makes login the root of a cleared task.
            login.addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(login);
            // Finishes this activity and any below it in the same task that share its affinity, so
            // back cannot return to a signed-in screen.
            ActivityCompat.finishAffinity(activity);
            mProgressBar.dismiss();
        }
    }
}
