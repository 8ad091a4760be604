/*
 * Describes an image by title, author and URL. parse or parseList reads it from JSON, toJson
 * writes it back, and it is copied through a Parcel. Setters return the same instance so calls can
 * be chained.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Image implements Parcelable {

    String title, author, url;


    public Image() {
    }

    public static ArrayList<Image> parseList(JSONArray jsonArray) {
        ArrayList<Image> images = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                Image image = Image.parse(jsonArray.optJSONObject(i));
                if (image != null)
                    images.add(image);
            }
        }
        return images;
    }

    public static Image parse(JSONObject jsonObject) {
        // A null object gives null, which parseList skips; missing keys come back as empty strings
        // from optString.
        if (jsonObject == null)
            return null;
        Image image = new Image();
        image.title = jsonObject.optString("title");
        image.author = jsonObject.optString("author");
        image.url = jsonObject.optString("url");
        return image;
    }


    public Image setAuthor(String author) {
        this.author = author;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public Image setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public Image setUrl(String url) {
        this.url = url;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as author, title, url rather than in declaration order; the Parcel constructor
        // reads the same order.
        dest.writeString(this.author);
        dest.writeString(this.title);
        dest.writeString(this.url);
    }

    public Image(Parcel in) {
        this.author = in.readString();
        this.title = in.readString();
        this.url = in.readString();
    }

    public JSONObject toJson() throws JSONException {
        // Unlike Article.toJson, this passes the JSONException to the caller. Null fields are
        // omitted because putting null removes the key.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("author", author);
        jsonObject.put("title", title);
        jsonObject.put("url", url);
        return jsonObject;
    }

    public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();
}
