/*
 * Holds a video's url, content type and source, read from a JSON object, written back as one, and
 * carried through a Parcel. Recipe nests it under the video key and checks its url in hasVideo.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class Video implements Parcelable {

    String url;
    VideoSource type;
    String contentType;

    public static Video fromJson(JSONObject jsonObject) {
        // Expects a non-null object; missing url and content_type become empty strings.
        Video video = new Video();
        video.url = jsonObject.optString("url");
        video.contentType = jsonObject.optString("content_type");
        // A missing type key is treated as "Youtube" before VideoSource.fromString maps it.
        video.type = VideoSource.fromString(jsonObject.optString("type", "Youtube"));
        return video;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("url", url);
        object.put("content_type", contentType);
        object.put("type", type.toString());
        return object;
    }

    public Video() {

    }

    public Video(Parcel in) {
        url = in.readString();
        contentType = in.readString();
        // Read order is url, contentType, type, matching writeToParcel; type travels by Java
        // serialization through writeSerializable.
        type = (VideoSource) in.readSerializable();
    }

    public String getUrl() {
        return this.url;
    }

    public VideoSource getType() {
        return type;
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(contentType);
        dest.writeSerializable(type);
    }

    public static final Parcelable.Creator<Video> CREATOR = new VideoCreator();
}
