/*
 * Holds one article read from a JSON object and carries it between screens as a Parcelable.
 * parseList and parse build articles from server JSON and hand the nested image and video objects
 * to Image.parse and Video.fromJson. toJson writes the same keys back, and writeToParcel with the
 * Parcel constructor copies the fields in a fixed order. Equality and toString use the id, so two
 * articles with the same id compare equal whatever their other fields hold.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Article implements Parcelable {

    private long id;
    private String title;
    private String content;
    private int views;
    private String url;
    private String thumb;
    private Image image;
    private String author;
    private int likeCount, commentCount, shareCount;
    private Video video;
    private Date date;
    /**
     * Kept as the raw text of "created_at"; nothing here turns it into a Date, which comes only
     * from the separate "date" key.
     */
    String createdAt;

    public Article() {
        // parse and the Parcel constructor never read the three counters, so an article built
        // either way reports zero for each.
        likeCount = commentCount = shareCount = 0;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getViews() {
        return views;
    }

    public Image getImage() {
        return image;
    }

    public Video getVideo() {
        return video;
    }


    public String getUrl() {
        return url;
    }

    public boolean hasVideo() {
        // An attached video with a null or empty URL counts as no video; hasImage applies the same
        // test to the image.
        return video != null && !TextUtils.isEmpty(video.getUrl());
    }

    public boolean hasImage() {
        return image != null && !TextUtils.isEmpty(image.getUrl());
    }

    public int getLikeCount() {
        return likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getShareCount() {
        return shareCount;
    }



    @Override
    public boolean equals(Object o) {
        return o instanceof Article && ((Article) o).id == id;
    }

    @Override
    public String toString() {
        return id + "/" + title;
    }

    /**
     * A null array gives an empty list; elements that are not objects come back null from
     * optJSONObject and are skipped.
     */
    public static ArrayList<Article> parseList(JSONArray jsonArray) {

        ArrayList<Article> articles = new ArrayList<>();
        if (jsonArray != null) {
            int length = jsonArray.length();
            Article article;
            for (int i = 0; i < length; i++) {
                article = Article.parse(jsonArray.optJSONObject(i));
                if (article != null)
                    articles.add(article);
            }
        }
        return articles;
    }

    public static Article parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        Article article = new Article();
        article.id = jsonObject.optLong("id");
        article.title = jsonObject.optString("title", "");
        article.content = jsonObject.optString("content");
        article.author = jsonObject.optString("author");
        article.views = jsonObject.optInt("views");
        article.createdAt = jsonObject.optString("created_at");
        article.thumb = jsonObject.optString("thumb");
        // has() is true even when the value is not an object; then optJSONObject yields null,
        // Image.parse returns null and image stays null.
        if (jsonObject.has("image")) {
            article.image = Image.parse(jsonObject.optJSONObject("image"));
        }
        if (jsonObject.has("video"))
            article.video = Video.fromJson(jsonObject.optJSONObject("video"));
        article.url = jsonObject.optString("url");
        // The date is given in seconds
        long dateValue = jsonObject.optLong("date");
        // A missing or zero value leaves date null; otherwise seconds become milliseconds, e.g.
        // 1500 gives a Date at 1500000 ms.
        if (dateValue != 0) {
            article.date = new Date(dateValue * 1000);
        }
        return article;
    }

    /**
     * Fields that are null are left out, since putting a null value removes the key. A
     * JSONException is printed, and whatever was put so far is returned. The date goes back in
     * whole seconds, so 1500999 ms is written as 1500.
     */
    public String toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("title", title);
            jsonObject.put("content", content);
            jsonObject.put("views", views);
            if (image != null)
                jsonObject.put("image", image.toJson());
            jsonObject.put("created_at", createdAt);
            jsonObject.put("author", author);
            jsonObject.put("thumb", thumb);
            if (video != null) {
                jsonObject.put("video", video.toJson());
            }
            jsonObject.put("url", url);
            if (date != null)
                jsonObject.put("date", date.getTime() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor read for read; the counters are not
        // written.
        dest.writeLong(this.id);
        dest.writeString(this.title);
        dest.writeString(this.author);
        dest.writeString(this.content);
        dest.writeInt(this.views);
        dest.writeString(this.thumb);
        dest.writeParcelable(this.image, 0);
        dest.writeParcelable(this.video, 0);
        dest.writeSerializable(this.date);
        dest.writeString(this.createdAt);
        dest.writeString(this.url);
    }

    Article(Parcel in) {
        this.id = in.readLong();
        this.title = in.readString();
        this.author = in.readString();
        this.content = in.readString();
        this.views = in.readInt();
        this.thumb = in.readString();
        this.image = in.readParcelable(Image.class.getClassLoader());
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.date = (Date) in.readSerializable();
        this.createdAt = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<Article> CREATOR = new ArticleCreator();
}
