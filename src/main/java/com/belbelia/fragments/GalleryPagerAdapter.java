/*
 * Pager adapter that shows the owning ImagePagerFragment's images, inflating one page per Image.
 * Each page is keyed by its Image: the view carries it as its tag, and isViewFromObject and
 * destroyItem match views by that tag. A tap on an image reports its position through the owner's
 * listener.
 */
package com.belbelia.fragments;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belbelia.IdRes;
import com.koushikdutta.ion.Ion;

class GalleryPagerAdapter extends PagerAdapter implements
		View.OnClickListener {
	final ImagePagerFragment owner;

	GalleryPagerAdapter(ImagePagerFragment owner) {
		this.owner = owner;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		LayoutInflater layoutInflater = LayoutInflater
				.from(owner.ctx);

		// Inflated without a parent; it is attached by addView below.
		View view = layoutInflater.inflate(owner.layoutId, null, false);
		ImagePagerFragment.Image image = owner.images.get(position);

		ImageView ivImg = (ImageView) view.findViewById(IdRes.ivImg);
		ProgressBar pbLoading = (ProgressBar) view
				.findViewById(IdRes.pbLoading);

		// A decoded bitmap takes priority; otherwise the url is loaded into the view with Ion, and
		// nothing is loaded when both are missing.
		if (image.bitmap != null) {
			ivImg.setImageBitmap(image.bitmap);
		} else {
			if (!TextUtils.isEmpty(image.url)) {
				Ion.with(ivImg).load(image.url);
			}
		}

		// The progress bar is only ever shown here, so otherwise its visibility from the layout
		// applies.
		if (image.loading) {
			pbLoading.setVisibility(View.VISIBLE);
		}

		view.setTag(image);
		// onClick reads this position back as the clicked index.
		ivImg.setTag(position);
		ivImg.setOnClickListener(this);
		container.addView(view);
		return image;
	}

	@Override
	public int getCount() {
		return owner.images == null ? 0 : owner.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return object.equals(view.getTag());
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The page view is tagged with its Image, the object instantiateItem returned.
		container.removeView(container.findViewWithTag(object));
	}

	@Override
	public void onClick(View v) {
		// getListener runs its lookup, which fills owner.listener before it is used on the next
		// line.
		int index = (Integer) v.getTag();
		if (owner.getListener() != null) {
			owner.listener.onImageClicked(index);
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page counts as changed, so notifyDataSetChanged rebuilds all pages.
		return POSITION_NONE;
	}

}
