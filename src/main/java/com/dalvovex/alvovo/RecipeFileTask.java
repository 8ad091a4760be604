/*
 * Downloads a recipe's file off the main thread into a folder named after the app on external
 * storage. It then hands the file, or null on failure, to a FileCallback on the main thread. The
 * file is named after the recipe, so a file already on disk is returned without downloading.
 */
package com.dalvovex.alvovo;

import android.os.AsyncTask;
import android.os.Environment;

import com.alvovo.ui2.ImageLoader;
import com.manalalalem.R;

import java.io.File;
import java.io.IOException;

class RecipeFileTask extends AsyncTask<String, Void, File> {
	final RecipeDetailsActivity activity;
	FileCallback callback;
	File file;

	RecipeFileTask(RecipeDetailsActivity activity, FileCallback callback) {
		super();
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	protected File doInBackground(String... params) {
		return download(params);
	}

	protected File download(String... params) {
		// Only the first parameter is read, so the task must be executed with the URL first.
		String url = params[0];

		File appDir = new File(Environment.getExternalStorageDirectory()
				+ File.separator + activity.getString(R.string.app_name)
				+ File.separator);
		// mkdirs also creates missing parent folders; if the folder already exists it changes
		// nothing.
		appDir.mkdirs();
		file = new File(appDir, activity.recipe.getName());
		if (file.exists()) {
			return file;
		}

		try {
			file.createNewFile();
			// A failed save deletes the empty file created just above, so a later run does not
			// take it as a finished download.
			if (!ImageLoader.saveToFile(url, file)) {
				if (file != null)
					file.delete();
				return null;
			}
		} catch (IOException e) {
			e.printStackTrace();
			// A file that could not be created or written is deleted too, and null reported.
			file.delete();
			return null;
		}

		return file;
	}

	@Override
	protected void onPostExecute(File result) {
		deliverResult(result);
	}

	protected void deliverResult(File result) {
		super.onPostExecute(result);
		// With no callback the result is simply dropped.
		if (callback != null)
			callback.onFileLoaded(result);
	}
}
