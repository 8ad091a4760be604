/*
 * Activity side of the add-favorite animation: it supplies the target icon and is told when adding
 * and the reveal finish.
 */
package com.alvovo.ui;

import android.view.View;

public interface RecipeFavoriteHost {

	void onFavoriteAdded();

	View getFavoriteIcon();

	void onFavoriteRevealEnd();
}
