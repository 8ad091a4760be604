/*
 * Holds a question with its summary, text, answer, URL and view count. It is built from JSON
 * through parse or parseList and copied through a Parcel in a fixed field order. No equality is
 * defined, so two questions compare equal only when they are the same object.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Question implements Parcelable {

    private long id;
    private String summary, text, answer, url;
    private String createdAt;
    private int views;

    /**
     * A null array gives an empty list, and elements that are not objects are skipped.
     */
    public static ArrayList<Question> parseList(JSONArray jsonArray) {

        ArrayList<Question> questions = new ArrayList<>();
        if (jsonArray != null) {
            int length = jsonArray.length();
            Question question;
            for (int i = 0; i < length; i++) {
                question = Question.parse(jsonArray.optJSONObject(i));
                if (question != null)
                    questions.add(question);
            }
        }
        return questions;
    }

    public static Question parse(JSONObject jsonObject) {
        if (jsonObject == null)
            return null;
        Question question = new Question();
        question.id = jsonObject.optLong("id");
        question.summary = jsonObject.optString("summary");
        question.text = jsonObject.optString("text");
        question.answer = jsonObject.optString("answer");
        question.url = jsonObject.optString("url");
        question.views = jsonObject.optInt("views");
        // The creation time comes from the "create_at" key and is kept as raw text.
        question.createdAt = jsonObject.optString("create_at");
        return question;
    }

    public Question() {
    }

    public String getSummary() {
        return summary;
    }

    public String getText() {
        return text;
    }

    public String getAnswer() {
        return answer;
    }

    public int getViews() {
        return views;
    }

    public String getCreatedAt() {
        return createdAt;
    }


    public boolean hasAnswer() {
        // A missing answer reads as an empty string from optString, so it counts as unanswered.
        return !TextUtils.isEmpty(answer);
    }


    public String getUrl() {
        return url;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: id, summary, text, answer, url,
     * views, createdAt. Changing one side alone shifts every later field.
     */
    Question(Parcel in) {
        this.id = in.readLong();
        this.summary = in.readString();
        this.text = in.readString();
        this.answer = in.readString();
        this.url = in.readString();
        this.views = in.readInt();
        this.createdAt = in.readString();
    }

    public static final Parcelable.Creator<Question> CREATOR = new QuestionCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.summary);
        dest.writeString(this.text);
        dest.writeString(this.answer);
        dest.writeString(this.url);
        dest.writeInt(this.views);
        dest.writeString(this.createdAt);
    }
}
