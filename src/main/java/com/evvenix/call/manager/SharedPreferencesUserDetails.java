/*
 * Loads a snapshot of the user's profile from the private preferences file
 * "UserDetailsCallManager" once, in the constructor, and exposes it through getters. Setters
 * change only this in-memory copy and never write back, so other instances and the file itself do
 * not see those changes. Missing string keys read as empty strings, except the location and asset
 * values, which have fixed fallbacks. SIM status flags default to true and the mark-as-private
 * flag defaults to false. Values stored after construction appear only in a new instance.
 */
package com.evvenix.call.manager;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUserDetails {
    /**
     * Fixed per instance; not read from preferences. The system property call.manager.domain
     * names another server.
     */
    private String domain = System.getProperty("call.manager.domain", "https://www.marketplace.example");
    /**
     * The constructor fills each field from here on; none is read later on demand.
     */
    private String uid;
    private String xtag;
    private String name;
    private String mail;
    private String mobile;
    private String doorNo;
    private String apartmentName;
    private String address1;
    private String address2;
    private String landmark;
    private String locality;
    private String city;
    private String pin;
    private String state;
    private String country;
    private String lat;
    private String lng;
    private String css;
    private String js;
    private String fontAwIn;

    private String shopName;

    private String seller_xtag;

    private String userLabel;

    private String sRole;
    private String shopAddress;
    private String userAddress;
    private String regDate;

    private String shop_id;

    private String sim1_name;
    /**
     * Declared as Boolean, but never null after construction because getBoolean returns a
     * primitive; only the setters can store null.
     */
    private Boolean sim1_status;

    private String sim2_name;

    private Boolean setPermissionForMarkAsPrivate;

    private Boolean sim2_status;

    /**
     * Kept for callers; setting it through setContext reloads no values.
     */
    private Context context;

    public SharedPreferencesUserDetails(Context context) {
        this.context = context;
        SharedPreferences prefs = context.getSharedPreferences(
                "UserDetailsCallManager", Context.MODE_PRIVATE);
        uid = prefs.getString("uid", "");
        name = prefs.getString("name", "");
        xtag = prefs.getString("xtag", "");
        mail = prefs.getString("mail", "");
        mobile = prefs.getString("mobile", "");
        doorNo = prefs.getString("door_no", "");
        // Reads the key spelled appartment_name, and the lookup uses that spelling exactly.
        apartmentName = prefs.getString("appartment_name", "");
        address1 = prefs.getString("address1", "");
        address2= prefs.getString("address2", "");
        landmark = prefs.getString("landmark", "");
        locality = prefs.getString("locality", "");
        city = prefs.getString("city", "");
        state = prefs.getString("state", "");
        country = prefs.getString("country", "");
        pin = prefs.getString("pin", "");
        shopName = prefs.getString("shopName", "");
        shopAddress = prefs.getString("shop_address", "");
        shop_id = prefs.getString("shop_id", "");
        // A missing role reads as "", which ProfileActivity handles as a non-seller.
        sRole = prefs.getString("s_role",  "");
        // userAddress comes from the seller_address key, and shopAddress comes from the
        // shop_address key above.
        userAddress = prefs.getString("seller_address", "");
        regDate = prefs.getString("reg_date", "");

        userLabel = prefs.getString("userLabel", "");

        sim1_name = prefs.getString("sim1_name", "");
        // Missing SIM status keys read as true, so both SIMs count as on until a false value is
        // stored.
        sim1_status = prefs.getBoolean("sim1_status", true);
        sim2_name = prefs.getString("sim2_name", "");
        sim2_status = prefs.getBoolean("sim2_status", true);

        setPermissionForMarkAsPrivate = prefs.getBoolean("setPermissionForMarkAsPrivate", false);

        // The inner getString is evaluated as the default, so "lat" is used when present, then
        // "currentLat", then the fixed value. For example, with no "lat" and "currentLat" set to
        // "10.5", lat becomes "10.5". Coordinates stay strings.
        lat = prefs.getString("lat", prefs.getString("currentLat", "12.9218102"));
        lng = prefs.getString("lng", prefs.getString("currentLng", "77.5873682"));
        // The css and js fallbacks are paths beginning with "/" and have no host, while the
        // fontAwIn fallback is an absolute address.
        css = prefs.getString("css", "/sites/all/modules/mobile_api/js-bootstrap-mob-app/bootstrap.min.css");
        js = prefs.getString("js", "/sites/all/modules/mobile_api/js-bootstrap-mob-app/bootstrap.bundle.min.js");
        fontAwIn = prefs.getString("fontAwIn", "https://www.marketplace.example/sites/all/libraries/fontawesome/css/font-awesome.css");
    }

    public Context getContext() {
        return context;
    }

    /**
     * Replaces only the reference; every field keeps the values read by the constructor.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public String getUid() {
        return uid;
    }

    public String getXtag() {
        return xtag;
    }

    public String getName() {
        return name;
    }

    public String getMail() {
        return mail;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDoorNo() {
        return doorNo;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLocality() {
        return locality;
    }

    public String getCity() {
        return city;
    }

    public String getPin() {
        return pin;
    }

    /**
     * Changes only this object; the preference file keeps the old label.
     */
    public void setUserLabel(String userLabel) {
        this.userLabel = userLabel;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getDomain() {
        return domain;
    }

    public String getBootstrapCss() {
        return css;
    }

    public String getBootstrapJs() {
        return js;
    }

    public String getfontAwIn() {
        return fontAwIn;
    }

    public String getsRole() {
        return sRole;
    }

    public String getShopName() {
        return shopName;
    }

    public String getsShopAddress() {
        return shopAddress;
    }

    public String getsUserAddress() {
        return userAddress;
    }

    public String getsRegDate() {
        return regDate;
    }

    public String getUserLabel() {
        return userLabel;
    }

    public String getShopId() {
        return shop_id;
    }

    public Boolean getSetPermissionForMarkAsPrivate() {
        return setPermissionForMarkAsPrivate;
    }

    /**
     * Like the other setters, this changes only the in-memory value, and new instances read the
     * stored flag again.
     */
    public void setSetPermissionForMarkAsPrivate(Boolean setPermissionForMarkAsPrivate) {
        this.setPermissionForMarkAsPrivate = setPermissionForMarkAsPrivate;
    }

    public String getSim1_name() {
        return sim1_name;
    }

    public void setSim1_name(String sim1_name) {
        this.sim1_name = sim1_name;
    }

    public Boolean getSim1_status() {
        return sim1_status;
    }

    public void setSim1_status(Boolean sim1_status) {
        this.sim1_status = sim1_status;
    }

    public String getSim2_name() {
        return sim2_name;
    }

    public void setSim2_name(String sim2_name) {
        this.sim2_name = sim2_name;
    }

    public Boolean getSim2_status() {
        return sim2_status;
    }

    public void setSim2_status(Boolean sim2_status) {
        this.sim2_status = sim2_status;
    }
}
