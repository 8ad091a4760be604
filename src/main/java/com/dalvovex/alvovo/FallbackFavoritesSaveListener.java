/*
 * Ends the fallback favourites step and reaches the activity through its parent load listener.
 */
package com.dalvovex.alvovo;

/*package*/ class FallbackFavoritesSaveListener implements SaveResultCallback {

    final FallbackFavoritesLoadListener parent;

     FallbackFavoritesSaveListener(FallbackFavoritesLoadListener parent) {
        this.parent = parent;
    }

    /**
     * Deletes the fallback legacy favorites file only after a successful save, then records the outcome
     * and resumes startSync.
     */
    @Override
    public void onResult(boolean result) {

        if (result) {
            // Because the data is cleared only after a successful save, a failed save leaves the
            // fallback data in place.
            parent.activity.favoritesFallbackSyncer.clear();
        }

        parent.activity.favoritesFallbackSynced = result;
        parent.activity.startSync();
    }
}
