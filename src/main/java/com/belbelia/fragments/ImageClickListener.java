/*
 * Callback for a tap on a gallery image, given the image's position in the pager.
 */
package com.belbelia.fragments;

public interface ImageClickListener {
	public void onImageClicked(int index);
}
