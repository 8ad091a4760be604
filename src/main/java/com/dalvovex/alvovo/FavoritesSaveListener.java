/*
 * Reacts to the result of saving favorites. It clears favoritesSyncer only when the save
 * succeeded, stores the outcome in favoritesSynced and then calls startSync again, all through the
 * parent's activity.
 */
package com.dalvovex.alvovo;

/*package*/ class FavoritesSaveListener implements SaveResultCallback {

    /**
     * The listener that created this callback; its activity field is the screen whose sync state
     * changes here.
     */
    final FavoritesLoadListener parent;

     FavoritesSaveListener(FavoritesLoadListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the legacy favorites file only after a successful save, then records the outcome and
     * resumes startSync.
     */
    @Override
    public void onResult(boolean result) {

        if (result) {
            parent.activity.favoritesSyncer.clear();
        }

        parent.activity.favoritesSynced = result;
        parent.activity.startSync();
    }
}
