/*
 * Fragment that shows image urls in a ViewPager with a circle indicator. The urls and the page
 * layout come from arguments in onCreate. setupGallery turns the urls into Image entries, unless a
 * list was restored from saved state, and binds GalleryPagerAdapter, which reads images, layoutId,
 * ctx and listener directly from this fragment. Images are saved in onSaveInstanceState through
 * Parcelable, so a bitmap is kept as JPEG bytes. Taps go to a listener found on the target
 * fragment or the activity.
 */
package com.belbelia.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belbelia.IdRes;
import com.belbelia.LayoutRes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import com.viewpagerindicator.CirclePageIndicator;

public class ImagePagerFragment extends BaseFragment {
	/**
	 * Static, so a change applies to every instance whose view is created afterwards; the values
	 * are opaque white and grey in ARGB.
	 */
	public static int defaultPageColor = 0xffffffff;
	public static int defaultFillColor = 0xff888888;
	ViewPager vp;
	CirclePageIndicator cpi;
	GalleryPagerAdapter adapter;
	Context ctx;
	ImageClickListener listener;
	int layoutId;
	private ArrayList<String> imageUrls;
	ArrayList<Image> images;

	public ImagePagerFragment() {
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(getArguments()!= null){
			imageUrls = getArguments().getStringArrayList(KEY_IMAGES);
			// Falls back to LayoutRes.fragment_image when no page layout was passed; without
			// arguments layoutId stays 0.
			layoutId = getArguments().getInt(KEY_LAYOUT_ID, LayoutRes.fragment_image);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(LayoutRes.frg_gallery_pager, container,
				false);

		vp = (ViewPager) view.findViewById(IdRes.glry_photos);
		cpi = (CirclePageIndicator) view.findViewById(IdRes.vpi);
		cpi.setPageColor(defaultPageColor);
		cpi.setFillColor(defaultFillColor);
		cpi.setStrokeColor(defaultPageColor);
		// A restored list takes precedence over imageUrls, because setupGallery only builds from
		// the urls when images is null.
		if(savedInstanceState !=null){
			images = savedInstanceState.getParcelableArrayList("images");
			Log.d("onCreateView", images.toString());
		}
		setupGallery();
		return view;

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putParcelableArrayList("images", images);
		super.onSaveInstanceState(outState);
	}
	
	
	/**
	 * Resolves the listener once, preferring the target fragment over the activity; if neither
	 * implements it, getListener tries again later.
	 */
	@Override
	public void onAttach(Activity activity) {
		ctx = getActivity();
		if (listener == null) {
			if (getTargetFragment() instanceof ImageClickListener) {
				listener = (ImageClickListener) getTargetFragment();
			} else if (getActivity() instanceof ImageClickListener) {
				listener = (ImageClickListener) activity;
			}
		}
		super.onAttach(activity);
	}

	/**
	 * Must run after vp and cpi are found, as in onCreateView; a second call keeps the existing
	 * list and sets a fresh adapter.
	 */
	public void setupGallery() {

		Log.d("setGalleryImages", "" + images);
		if (images == null) {
			Log.d("Images", "Images initialized!");
			this.images = new ArrayList<Image>();
			if (imageUrls != null) {
				Image image;
				for (String url : imageUrls) {
					image = new Image(url, null, false);
					this.images.add(image);
				}
			}
		}
		adapter = new GalleryPagerAdapter(this);
		vp.setAdapter(adapter);
		cpi.setViewPager(vp);
	}


	/**
	 * Returns the cached listener if there is one. Otherwise it checks the target fragment and
	 * then the activity, and because both checks run, the activity wins when both implement the
	 * interface.
	 */
	final ImageClickListener getListener() {
		if (listener != null) {
			return listener;
		}
		Fragment fragment = getTargetFragment();
		if (fragment != null && fragment instanceof ImageClickListener) {
			listener = (ImageClickListener) fragment;
		}
		Activity activity = getActivity();
		if (activity != null && (activity instanceof ImageClickListener)) {
			listener = (ImageClickListener) activity;
		}
		return listener;
	}

	/**
	 * One gallery entry: a url to load, an optional decoded bitmap, and a loading flag that asks
	 * the page to show its progress bar.
	 */
	static class Image implements Parcelable {
		Image(String url, Bitmap bitmap, boolean loading) {
			this.url = url;
			this.bitmap = bitmap;
			this.loading = loading;
		}
		
		
		/**
		 * Reads what writeToParcel wrote: the url, then a byte count in which -1 means no bitmap,
		 * and only when a bitmap is present, its bytes and a uri string. loading is not parcelled,
		 * so it comes back false.
		 */
		public Image(Parcel in) {
			url = in.readString();
			int size = in.readInt();
			if (size != -1) {
				byte[] bmpData = new byte[size];
				in.readByteArray(bmpData);
				bitmap = BitmapFactory.decodeByteArray(bmpData, 0, size);
				uri = Uri.parse(in.readString());
			}
		}

		String url;
		Bitmap bitmap;
		Uri uri;
		boolean loading;

		@Override
		public int describeContents() {
			return 0;
		}
		
		

		@Override
		public void writeToParcel(Parcel out, int flags) {
		
			out.writeString(url);
			if (bitmap != null) {
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 75, bos);
				out.writeInt(bos.toByteArray().length);
				out.writeByteArray(bos.toByteArray());
				out.writeString(uri.toString());
			} else {
				out.writeInt(-1);
			}
		}

		/**
		 * Parcel and Bundle use this creator to rebuild Image lists.
		 */
		public static final Parcelable.Creator<Image> CREATOR = new ImageCreator();
		
		@Override
		public String toString() {
			return String.format("Url: %s Image: %s", url, bitmap);
		}
	}


	/**
	 * Argument keys for the list of image url strings and for the layout id of each page.
	 */
	public static final String KEY_IMAGES = "arg.image";
	public static final String KEY_LAYOUT_ID = "arg.itemLayout";
	
}
