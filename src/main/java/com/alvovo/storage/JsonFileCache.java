/*
 * Keeps a list of items in one file as a JSON array whose elements are each item's serialized
 * text, using the supplied Serializer both ways. The file lives in the app's files directory, or
 * one subfolder of it, under a URL-encoded name. save reads and parses the whole file, appends the
 * new items and rewrites it. load returns the parsed items without writing. A missing or
 * unparsable file counts as empty.
 */
package com.alvovo.storage;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alvovo.ui2.IoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonFileCache<T> {

    //~ Instance fields --------------------------------------------------------------------------

    private final String directory;
    private final String fileName;
    private Serializer<T> serializer;
    private Context context;

    //~ Constructors -----------------------------------------------------------------------------
    public JsonFileCache(String dir, String key, Context context, Serializer<T> serializer) {
        this.directory = dir;
        this.fileName = key;
        if (serializer == null) {
            // Checked here so save and load can call the serializer without null checks.
            throw new IllegalArgumentException("LocalDataParser can't be null!");
        }
        this.serializer = serializer;
        this.context = context;
    }

    //~ Methods ----------------------------------------------------------------------------------

    /**
     * URL Encode path
     * UTF-8
     *
     * @param path to encode
     * @return encoded path
     */
    private static String encodeFileName(String path) {
        String encodedName = null;
        try {
            // Makes any key usable as a single file name, e.g. "My Favs/2" becomes "My+Favs%2F2".
            encodedName = URLEncoder.encode(path, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            //Won't happen
        }
        return encodedName;
    }

    private File getDirectory() {
        File directory;
        if (TextUtils.isEmpty(this.directory)) {
            directory = context.getFilesDir();
        } else {
            directory = new File(context.getFilesDir(), this.directory);
        }
        // mkdir creates only one level and its result is ignored; an existing folder is left as it
        // is.
        directory.mkdir();
        return directory;
    }

    private File getFile() {
        return new File(getDirectory(), encodeFileName(this.fileName));
    }

    public void save(T... newData) throws IOException, JSONException {
        String data = "";
        try {
            // A missing file leaves data as the empty string, which the JSONArray constructor
            // rejects, so the catch below turns it into an empty array.
            data = readText();
        } catch (FileNotFoundException ignored) {
        }
        JSONArray array;
        try {
            array = new JSONArray(data);
        } catch (JSONException e) {
            array = new JSONArray();
        }

        List<T> oldData = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            T parsed = serializer.parse(array.getString(i));
            // Entries the serializer cannot parse are dropped, and items equal by equals keep only
            // their first occurrence.
            if (parsed != null && !oldData.contains(parsed)) {
                oldData.add(parsed);
            }
        }

        List<T> items = oldData;
        if (items == null) {
            items = new ArrayList<T>();
        }

        // New items are appended without a duplicate check, so saving an item already on file
        // writes it twice.
        for (int i = 0; i < newData.length; i++) {
            items.add(newData[i]);
        }
        array = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            array.put(serializer.serialize(items.get(i)));
        }

        Log.d(JsonFileCache.class.getCanonicalName(), array.toString());
        // The stream truncates the file, so the array written here replaces the old contents
        // entirely.
        FileOutputStream stream = new FileOutputStream(getFile());
        try {
            IoUtils.write(array.toString(), stream);
        } finally {
            stream.close();
        }
    }

    /**
     * Same read and parse steps as save, without writing; e.g. a file holding the texts of A, B, A
     * returns [A, B].
     */
    public List<T> load() throws JSONException {
        String data = "";
        try {
            data = readText();
        } catch (FileNotFoundException ignored) {
        }
        JSONArray array;
        try {
            array = new JSONArray(data);
        } catch (JSONException e) {
            array = new JSONArray();
        }
        Log.d(JsonFileCache.class.getCanonicalName(), array.toString());
        List<T> oldData = new ArrayList<T>();
        for (int i = 0; i < array.length(); i++) {
            T parsed = serializer.parse(array.getString(i));
            if (parsed != null && !oldData.contains(parsed)) {
                oldData.add(parsed);
            }
        }

        return oldData;
    }

    public String readText() throws FileNotFoundException {
        // Throws FileNotFoundException when the file does not exist; save and load catch it and
        // treat the file as empty.
        return IoUtils.read(new FileInputStream(getFile()));
    }

    public void delete() {
        File file = getFile();
        // A missing file just logs false.
        boolean deleted = file.delete();
        Log.d("Cacher", String.format("Deleted: %s", file.getPath()) + " " + deleted);
    }
}
