/*
 * Holds a user's account fields, parsed from a JSON object and written back as JSON text; it has
 * no Parcel support.
 */
package com.alvovo.models;

import org.json.JSONException;
import org.json.JSONObject;

public class UserProfile {

    String email;
    String id;
    String username;
    String mobile;
    String firstname;
    String lastname;
    boolean gender;

    public static UserProfile fromJson(JSONObject jsonObject) {

        // Returns null for a null object; missing keys become empty strings and gender defaults to
        // false.
        UserProfile profile = null;
        if (jsonObject != null) {
            profile = new UserProfile();
            profile.email = jsonObject.optString("email");
            profile.gender = jsonObject.optBoolean("gender");
            profile.id = jsonObject.optString("id");
            profile.username = jsonObject.optString("username");
            profile.mobile = jsonObject.optString("mobile");
            profile.firstname = jsonObject.optString("firstname");
            profile.lastname = jsonObject.optString("lastname");
        }
        return profile;
    }

    /**
     * Returns an empty string if any put fails, rather than throwing.
     */
    public String toJson() {
        JSONObject object = new JSONObject();
        String json = "";

        try {
            object.put("email", email);
            object.put("gender", gender);
            object.put("id", id);
            object.put("username", username);
            object.put("mobile", mobile);
            object.put("firstname", firstname);
            object.put("lastname", lastname);
            json = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        // optString turns a JSON null into the text "null", so that text is reported as no mobile
        // number.
        return "null".equals(mobile) ? null : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getLastname() {
        return lastname;
    }

    public String getFirstname() {
        return firstname;
    }
}
