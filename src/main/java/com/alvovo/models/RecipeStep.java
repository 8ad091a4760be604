/*
 * Holds one preparation step and the group it belongs to; steps are parsed from grouped JSON,
 * carried through a Parcel and cut into short text chunks for SentenceProvider. fromJsonArray
 * walks a list of group objects, builds a Group from each, then parses that group's steps.data and
 * tags every step with the group. getSentences works on text, which fromJson never leaves null.
 */
package com.alvovo.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alvovo.services.SentenceProvider;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecipeStep implements Parcelable, SentenceProvider {

    public static class Group implements Parcelable {
        String name;
        String enName;
        int id;

        /**
         * Reads id, name and en_name from the same object that holds the group's steps.
         */
        static Group fromJson(JSONObject jsonObject) {
            Group group = new Group();
            group.id = jsonObject.optInt("id");
            group.name = jsonObject.optString("name");
            group.enName = jsonObject.optString("en_name");
            return group;
        }

        @Override
        public boolean equals(Object o) {
            // Equal when both id and name match.
            return o == null || !(o instanceof Group) ? false : this.id == ((Group) o).id && this
                    .name.equals(((Group) o).name);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        Group() {

        }

        /**
         * Reads name, enName and id in the order writeToParcel writes them.
         */
        Group(Parcel in) {
            name = in.readString();
            enName = in.readString();
            id = in.readInt();
        }

        public static final Parcelable.Creator<Group> CREATOR = new RecipeStepGroupCreator();

        @Override
        public void writeToParcel(Parcel dest, int flag) {
            dest.writeString(name);
            dest.writeString(enName);
            dest.writeInt(id);
        }
    }

    String text;
    @Deprecated
    String legacyNote;
    int stepNumber;
    float time;
    String image;
    Group group;
    private int id;

    public static ArrayList<RecipeStep> fromJsonArray(JSONArray jsonArray) {
        ArrayList<RecipeStep> steps = new ArrayList<>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject;

                jsonObject = jsonArray.optJSONObject(i);
                if (jsonObject != null) {
                    // One Group instance is shared by every step parsed from this group object.
                    Group group = Group.fromJson(jsonObject);

                    JSONObject data = jsonObject.optJSONObject("steps");
                    if (data != null) {
                        JSONArray array = data.optJSONArray("data");
                        // A non-object group, a missing steps object or a missing data array is
                        // skipped without error, and steps that parse to null are dropped.
                        for (int j = 0; array != null && j < array.length(); j++) {
                            RecipeStep step = RecipeStep.fromJson(array.optJSONObject(j));
                            if (step != null) {
                                step.group = group;
                                steps.add(step);
                            }
                        }
                    }
                }
            }
        }

        return steps;
    }

    public static RecipeStep fromJson(JSONObject jsonObject) {
        if (jsonObject == null)return null;
        RecipeStep recipeStep = new RecipeStep();
        // A missing text becomes "", and a JSON null, which optString returns as the text "null",
        // is mapped to "" below, so text is never null after parsing.
        recipeStep.text = jsonObject.optString("text", "");
        recipeStep.id = jsonObject.optInt("id");
        if ("null".equals(recipeStep.text)) {
            recipeStep.text = "";
        }
        recipeStep.stepNumber = jsonObject.optInt("stepnumber");
        recipeStep.image = jsonObject.optString("image");
        // time defaults to 0 when absent; the double is narrowed to float.
        recipeStep.time = (float) jsonObject.optDouble("time", 0);
        return recipeStep;
    }

    public RecipeStep() {

    }

    public String getText() {
        return text;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public String getImage() {
        return image;
    }

    public boolean hasImage() {
        return !TextUtils.isEmpty(image);
    }

    public float getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Read order must match writeToParcel: text, legacyNote, stepNumber, time, image, group.
     */
    public RecipeStep(Parcel in) {
        text = in.readString();
        legacyNote = in.readString();
        stepNumber = in.readInt();
        time = in.readFloat();
        image = in.readString();
        group = in.readParcelable(Group.class.getClassLoader());
    }

    public static final Parcelable.Creator<RecipeStep> CREATOR = new RecipeStepCreator();

    @Override
    public void writeToParcel(Parcel out, int flag) {
        out.writeString(text);
        out.writeString(legacyNote);
        out.writeInt(stepNumber);
        out.writeFloat(time);
        out.writeString(image);
        out.writeParcelable(group, 0);
    }

    // Splits the text into chunks of about size characters, at commas and periods,
    // and at spaces for sentences longer than size.
    @Override
    public List<String> getSentences(int size) {

        List<String> list = new ArrayList<>();

        // The character class matches the Arabic comma, a period and also a literal |; the
        // delimiters are dropped from the output.
        String[] tokens = text.split("[،|.]");

        StringBuilder result = new StringBuilder();
        for (int i = 0; i < tokens.length; i++) {
            // With size 10, "Boil water. Add salt" splits into "Boil water" and " Add salt"; the
            // first fills the chunk to 10, the second would make 19, so the result is ["Boil
            // water", " Add salt"], leading space kept.
            if (result.length() > 0 && result.length() + tokens[i].length() > size) {
                list.add(result.toString());
                result = new StringBuilder("");
            }

            // Tokens longer than size are cut at spaces instead. With size 5, "aa bbb cc" gives
            // "aa", " bbb", " cc"; a single word longer than size still becomes one oversized
            // chunk.
            if (tokens[i].length() > size) {
                String[] words = tokens[i].split(" ");

                for (int j = 0; j < words.length; j++) {
                    // The space that split removed goes back before every word but the first.
                    String word = j > 0 ? " " + words[j] : words[j];
                    if (result.length() > 0 && result.length() + word.length() > size) {
                        list.add(result.toString());
                        result = new StringBuilder();
                    }
                    result.append(word);
                }
            } else {
                result.append(tokens[i]);
            }
        }

        // Flushes the last partial chunk; empty text splits into one empty token and yields an
        // empty list.
        if (result.length() > 0)
            list.add(result.toString());

        return list;
    }
}
