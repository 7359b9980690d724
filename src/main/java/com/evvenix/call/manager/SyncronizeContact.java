/*
 * Lists the call records a DatabaseHandler holds as pending, lets the user upload them, and clears
 * them once the server confirms. On creation the activity attaches the shared app bar and bottom
 * navigation, then showPendingCallToBeSync rebuilds a table with a header row and one row per
 * pending call, and enables the sync button only when at least one data row was added. The sync
 * handler checks connectivity, reloads the pending list, shows a spinner dialog and hands the list
 * to synchronizeContact, which posts it as a JSON array through Volley. When the reply reports
 * success with a data array as long as the list sent, deleteSyncPendingCallFromDB deletes the
 * pending calls and opens HomeActivity. The inner AsyncTask class builds the same payload but puts
 * it in the request URL and sends it through HttpHandler.
 */
package com.evvenix.call.manager;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the views and dialogs the methods below share; mProgressBar is created by showProgressBar
 * and dismissed by either Volley callback, so a sync must show it before its request is queued.
 */
public class SyncronizeContact extends AppCompatActivity {

    private static final String TAG = "SynchronizeContact";

    private Button sync_btn;
    private AlertDialog.Builder builder;
    /**
     * The field initializer runs at construction, before onCreate, so context is the activity
     * itself; DatabaseHandler and the preferences wrapper are built from it.
     */
    Context context = this;
    private TableLayout syncTableLayout;
    /**
     * Set in onCreate; synchronizeContact builds its own local instance with the same name instead
     * of reading this field.
     */
    private SharedPreferencesUserDetails userDetails;
    ProgressDialog mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syncronize_contact);
        userDetails = new SharedPreferencesUserDetails(context);

        LinearLayout appbar_layout = findViewById(R.id.action_bar_linear_layout);
        // Inflating with a null parent skips the XML root's layout parameters, so the added view
        // gets default LinearLayout parameters from addView.
        View appbar_child = getLayoutInflater().inflate(R.layout.action_bar, null);
        appbar_layout.addView(appbar_child);

        LinearLayout mainLayout = findViewById(R.id.bottom_nav_linear_layout);
        View child = getLayoutInflater().inflate(R.layout.bottom_navigation_bar, null);
        mainLayout.addView(child);

        ImageView home = findViewById(R.id.home_icon);
        ImageView profile = findViewById(R.id.profile_icon);
        ImageView logout = findViewById(R.id.logout_icon);
        // Constructed only for the work its constructor does with the three icons; the instance is
        // not kept.
        new navBAR(home, profile, logout, context);


        sync_btn = findViewById(R.id.sync_pending_call_btn);

        syncTableLayout = findViewById(R.id.pending_cal_to_be_sync);

        // The table is built here once and again each time reloadTheLocallyStoredCalls runs.
        showPendingCallToBeSync();
    }


    /**
     * getActiveNetworkInfo returns null when there is no default network, so the method returns
     * false then, and true only when that network reports it is connected.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    private void showNetworkAlert() {

        // From Lollipop onward the dialog takes the device default alert theme; older releases get
        // the builder's default theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog_Alert);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        // setCancelable(false) stops the back key and outside taps from closing the alert, so the
        // user must choose one of the two buttons.
        builder.setTitle("There is no Internet Connection")
                .setMessage("Please check your connection and try again.")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // open the data usage settings screen
                        Intent intent = new Intent();
                        intent.setComponent(new ComponentName("com.android.settings",
                                "com.android.settings.Settings$DataUsageSummaryActivity"));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void showPendingCallToBeSync() {
        // Clearing first lets repeated calls rebuild the table from scratch instead of adding a
        // second header and duplicate rows.
        syncTableLayout.removeAllViews();

        TextView no_pending_textview = findViewById(R.id.no_pending_textview);
        TextView pending_call_count = findViewById(R.id.pending_call_count);
        ScrollView pending_call_scrollview = findViewById(R.id.pending_call_scrolview);

        TextView sl_no_c = new TextView(SyncronizeContact.this);
        // ActionBar.LayoutParams inherits WRAP_CONTENT and MATCH_PARENT from
        // ViewGroup.LayoutParams, so these carry the same values TableRow expects.
        sl_no_c.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
        sl_no_c.setGravity(Gravity.LEFT);
        sl_no_c.setPadding(15, 15, 10, 15);
        sl_no_c.setText("Sl No");
        sl_no_c.setTextColor(getResources().getColor(R.color.black));

        TextView name_or_mobile = new TextView(SyncronizeContact.this);
        // The Mobile column is fixed at 200 pixels and single-line, so long numbers are cut short
        // instead of widening the table; the data rows use the same width so the columns line up.
        name_or_mobile.setLayoutParams(new TableRow.LayoutParams(200, ActionBar.LayoutParams.WRAP_CONTENT));
        name_or_mobile.setGravity(Gravity.LEFT);
        name_or_mobile.setTextColor(getResources().getColor(R.color.black));
        name_or_mobile.setPadding(15, 15, 5, 15);
        name_or_mobile.setText("Mobile");
        name_or_mobile.setSingleLine();

        TextView call_type = new TextView(SyncronizeContact.this);
        call_type.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
        call_type.setPadding(15, 15, 5, 15);
        call_type.setTextColor(getResources().getColor(R.color.black));
        call_type.setText("Type");

        TextView call_dur = new TextView(SyncronizeContact.this);
        call_dur.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
        call_dur.setPadding(15, 15, 5, 15);
        call_dur.setTextColor(getResources().getColor(R.color.black));
        call_dur.setText("Call Dur.");

        TextView call_date_time = new TextView(SyncronizeContact.this);
        call_date_time.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
        call_date_time.setPadding(15, 15, 5, 15);
        call_date_time.setTextColor(getResources().getColor(R.color.black));
        call_date_time.setText("Date Time");

        TableRow tr = new TableRow(SyncronizeContact.this);
        // The header gets id 0 and data rows get the running counter, so each row's id equals its
        // serial number.
        tr.setId(0);
        TableLayout.LayoutParams trParams = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
        trParams.setMargins(10, 10, 10, 10);
        tr.setPadding(0, 0, 0, 0);
        tr.setLayoutParams(trParams);
        tr.addView(sl_no_c);
        tr.addView(name_or_mobile);
        tr.addView(call_type);
        tr.addView(call_dur);
        tr.addView(call_date_time);

        tr.setBackgroundResource(R.color.light_accent);

        syncTableLayout.addView(tr, trParams);

        // Reads the pending calls afresh on every rebuild; the upload path reads them again with
        // its own handler.
        DatabaseHandler db = new DatabaseHandler(context);
        List<SynchronizePendingCall> pendingCalls = db.getAllPendingCalls();

        // An empty list hides the scroll view that holds the table and shows the no-pending
        // message; the header row is still added, only hidden.
        if (pendingCalls.isEmpty()) {
            no_pending_textview.setVisibility(View.VISIBLE);
            pending_call_scrollview.setVisibility(View.GONE);
        } else {
            no_pending_textview.setVisibility(View.GONE);
            pending_call_scrollview.setVisibility(View.VISIBLE);
        }

        int i = 0;
        // With three pending calls, i runs 1, 2, 3, giving serial numbers 1 to 3 and leaving i at
        // 3 for the button state and count below.
        for (SynchronizePendingCall pnd : pendingCalls) {
            ++i;
            TextView sl_no_c_i = new TextView(SyncronizeContact.this);
            sl_no_c_i.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));
            sl_no_c_i.setGravity(Gravity.LEFT);
            sl_no_c_i.setPadding(15, 15, 10, 15);
            sl_no_c_i.setText(Integer.toString(i));
            sl_no_c_i.setTextColor(getResources().getColor(R.color.black));

            TextView name_or_mobile_i = new TextView(SyncronizeContact.this);
            name_or_mobile_i.setLayoutParams(new TableRow.LayoutParams(200, ActionBar.LayoutParams.WRAP_CONTENT));
            name_or_mobile_i.setGravity(Gravity.LEFT);
            name_or_mobile_i.setTextColor(getResources().getColor(R.color.black));
            name_or_mobile_i.setPadding(15, 15, 5, 15);
            name_or_mobile_i.setText(pnd.getPhone_number());
            name_or_mobile_i.setSingleLine();

            TextView call_type_i = new TextView(SyncronizeContact.this);
            call_type_i.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
            call_type_i.setPadding(15, 15, 5, 15);
            call_type_i.setTextColor(getResources().getColor(R.color.black));
            // Any call type other than incoming, ignoring case, shows as Out; call_type must be
            // non-null or equalsIgnoreCase throws a NullPointerException.
            call_type_i.setText(pnd.call_type.equalsIgnoreCase("incoming") ? "In" : "Out");

            TextView call_dur_i = new TextView(SyncronizeContact.this);
            call_dur_i.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
            call_dur_i.setPadding(15, 15, 5, 15);
            call_dur_i.setTextColor(getResources().getColor(R.color.black));
            // Duration and date are shown as the stored strings, without formatting.
            call_dur_i.setText(pnd.call_duration);

            TextView call_date_time_i = new TextView(SyncronizeContact.this);
            call_date_time_i.setLayoutParams(new TableRow.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT));
            call_date_time_i.setPadding(15, 15, 5, 15);
            call_date_time_i.setTextColor(getResources().getColor(R.color.black));
            call_date_time_i.setText(pnd.call_date);

            TableRow tr_i = new TableRow(SyncronizeContact.this);
            tr_i.setId(i);
            TableLayout.LayoutParams trParams_i = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.WRAP_CONTENT);
            trParams_i.setMargins(10, 10, 10, 10);
            tr_i.setPadding(0, 0, 0, 0);
            tr_i.setLayoutParams(trParams_i);
            tr_i.addView(sl_no_c_i);
            tr_i.addView(name_or_mobile_i);
            tr_i.addView(call_type_i);
            tr_i.addView(call_dur_i);
            tr_i.addView(call_date_time_i);

            tr_i.setBackgroundResource(R.color.light_accent);

            syncTableLayout.addView(tr_i, trParams_i);
        }


        // i stays 0 only when the loop ran zero times, so an empty list gives the disabled colour
        // and a button that ignores taps.
        if (String.valueOf(i).equals("0")) {
            sync_btn.setBackgroundColor(getResources().getColor(R.color.disabled_jamun));
            sync_btn.setEnabled(false);
        } else {
            sync_btn.setBackgroundColor(getResources().getColor(R.color.jamun));
            sync_btn.setEnabled(true);
        }

        pending_call_count.setText(String.valueOf(i));
    }

    /**
     * Each call creates a new dialog and overwrites mProgressBar; because it is cancelable, the
     * back key closes it while the request keeps running.
     */
    public void showProgressBar(String msg) {
        mProgressBar = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        mProgressBar.setCancelable(true);//you can cancel it by pressing back button
        mProgressBar.setMessage(msg);
        mProgressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);//style spinner You can also keep it horizontal
        mProgressBar.show();
    }

    /**
     * Connectivity is checked before the database read, so with no connection nothing is read and
     * only the alert shows; the spinner text counts the same list that is sent, e.g. four pending
     * rows give Synchronizing 4 Calls.
     */
    public void synchronizeContactAndUpdateInServer(View view) {
        if (isNetworkAvailable(context)) {
            DatabaseHandler db = new DatabaseHandler(context);
            List<SynchronizePendingCall> pendingCalls = db.getAllPendingCalls();
            showProgressBar("Synchronizing " + pendingCalls.size() + " Calls.");
            synchronizeContact(pendingCalls);
        } else {
            showNetworkAlert();
        }
        Log.d(TAG, "synchronizeContactAndUpdateInServer");
    }

    /**
     * Looks up the table view again, then reruns the same rebuild that onCreate performs.
     */
    public void reloadTheLocallyStoredCalls(View view) {
        Log.d(TAG, "ReloadTheLocallyStoredCalls");
        syncTableLayout = findViewById(R.id.pending_cal_to_be_sync);
        showPendingCallToBeSync();
    }

    /*
     * After updating the data in server , we gets the updated data and using this updated data
     * delete pending call which are added in db for synchronization.
     * */
    private void deleteSyncPendingCallFromDB() {
        DatabaseHandler db = new DatabaseHandler(context);
        Log.d(TAG, "Delete Method : Call");
        // Runs only after a successful reply whose data length matched the number of calls sent;
        // the deletion itself is left to deleteSyncPendingCalls.
        db.deleteSyncPendingCalls();
        Intent intent = new Intent(this, HomeActivity.class);
        // The flag applies to the launched HomeActivity, which is dropped once the user leaves it;
        // this activity is not finished here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        startActivity(intent);
    }


    /*
     * Using Volley
     *
     * */
    private void synchronizeContact(List<SynchronizePendingCall> pendingCalls) {
        Log.d(TAG, "synchronizeContact => Calls ");
        JSONArray jsArr = new JSONArray();
        // A fresh queue per sync; both callbacks stop it once the single request completes.
        RequestQueue queue = Volley.newRequestQueue(this);
        SharedPreferencesUserDetails userDetails = new SharedPreferencesUserDetails(SyncronizeContact.this);
        // Shop id, uid and user label become path segments in that order, each followed by a
        // slash, e.g. domain D, shop 5, uid 9 and label L give
        // D/api/call-manager-synchronize-pending-call-automatic-or-manual/5/9/L/; the calls travel
        // in the POST body.
        String url = userDetails.getDomain() + "/api/call-manager-synchronize-pending-call-automatic-or-manual/" + userDetails.getShopId() + "/" + userDetails.getUid() + "/" + userDetails.getUserLabel() + "/";
        Log.e(TAG, "URL:" + url);

        try {
            // Each pending call becomes one object using the short keys call_st_tm, call_end_tm
            // and call_dur; a JSONException ends the loop, leaving only the objects built before
            // it in the array.
            for (SynchronizePendingCall pnd : pendingCalls) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", pnd.id);
                jsonObject.put("name", pnd.name);
                jsonObject.put("phone_number", pnd.phone_number);
                jsonObject.put("call_type", pnd.call_type);
                jsonObject.put("call_st_tm", pnd.call_start_time);
                jsonObject.put("call_end_tm", pnd.call_end_time);
                jsonObject.put("call_date", pnd.call_date);
                jsonObject.put("call_dur", pnd.call_duration);

                Log.d(TAG, "jsonObject : " + jsonObject);
                jsArr.put(jsonObject);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("jsArr :" + jsArr);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before parsing so the spinner closes whatever the reply contains.
                mProgressBar.dismiss();
                queue.stop();
                Log.d(TAG, "Synchronize Contact" + response);
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        Log.d(TAG, "Response : " + response);
                        // getString throws JSONException when success is absent, which lands in
                        // the catch below; a value such as True also passes because the comparison
                        // ignores case.
                        if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                            jsonObject.getString("msg");
                            JSONArray delArrItem = (JSONArray) jsonObject.get("data");

                            Log.d(TAG, "Compared p d : " + pendingCalls.size() + " == " + delArrItem.length());
                            // Only counts are compared: with 5 calls sent, a data array of 5
                            // entries triggers deletion, while 4 leaves every pending row in place
                            // and the screen unchanged.
                            if (pendingCalls.size() == delArrItem.length()) {
                                deleteSyncPendingCallFromDB();
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e(TAG, "doInBackground: JSONException" + e.getMessage());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached on timeout or an HTTP error once retries run out; the spinner closes, a
                // short toast shows the error and the pending calls stay stored.
                mProgressBar.dismiss();
                queue.stop();
                Toast.makeText(SyncronizeContact.this, "Fail to get response = " + error, Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> map = new HashMap<String, String>();
                map.put("contact_arr", String.valueOf(jsArr));
                return map;
            }
        };

        // Volley's default timeout, retry count and backoff multiplier, set before the request is
        // queued.
        request.setRetryPolicy(new DefaultRetryPolicy(
                DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Adding to the queue starts the request asynchronously; the method returns before either
        // callback runs.
        queue.add(request);
    }


    /*
     * Using AsyncTask
     * not in use
     *
     * */
    class AsynckTaskSynchronizeCall extends AsyncTask<Void, Void, Boolean> {
        private String JSON_STRING;
        JSONArray jsArr = new JSONArray();
        /**
         * Shadows the outer TAG, so log lines from this class carry their own tag.
         */
        private static final String TAG = "AsynckTask";
        private SharedPreferencesUserDetails userDetails = new SharedPreferencesUserDetails(SyncronizeContact.this);
        String json_url;
        List<SynchronizePendingCall> pendingCalls;
        String[] urlParts;

        public AsynckTaskSynchronizeCall(List<SynchronizePendingCall> pendingCalls) {
            this.pendingCalls = pendingCalls;

            try {

                for (SynchronizePendingCall pnd : pendingCalls) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", pnd.id);
                    jsonObject.put("name", pnd.name);
                    jsonObject.put("phone_number", pnd.phone_number);
                    jsonObject.put("call_type", pnd.call_type);
                    jsonObject.put("call_st_tm", pnd.call_start_time);
                    jsonObject.put("call_end_tm", pnd.call_end_time);
                    jsonObject.put("call_date", pnd.call_date);
                    jsonObject.put("call_dur", pnd.call_duration);

                    Log.d(TAG, "jsonObject : " + jsonObject);
                    jsArr.put(jsonObject);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            System.out.println("jsArr :" + jsArr);

        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            HttpHandler httpHandler = new HttpHandler();
            // The serialized array becomes the final path segment, after the user label and its
            // slash.
            json_url = userDetails.getDomain() + "/api/call-manager-synchronize-pending-call-automatic-or-manual/" + userDetails.getShopId() + "/" + userDetails.getUid() + "/" + userDetails.getUserLabel() + "/" + jsArr;

            Log.e(TAG, "URL:" + json_url);
            Log.d(TAG, "base url : " + userDetails.getDomain());

            String jsonStr = httpHandler.makeServiceCall(json_url);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    Log.d(TAG, "Response : " + jsonStr);
                    if (jsonObject.getString("success").equalsIgnoreCase("true")) {
                        jsonObject.getString("msg");
                        JSONArray delArrItem = (JSONArray) jsonObject.get("data");

                        Log.d(TAG, "Compared p d : " + pendingCalls.size() + " == " + delArrItem.length());
                        if (pendingCalls.size() == delArrItem.length()) {
                            // Called from doInBackground, so the deletion and the HomeActivity
                            // launch run on the background thread.
                            deleteSyncPendingCallFromDB();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e(TAG, "doInBackground: JSONException" + e.getMessage());
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
            Log.d(TAG, "onPostExecute: update status " + result);
        }
    }
}
