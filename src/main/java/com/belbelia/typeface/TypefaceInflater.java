/*
 * Layout inflater factory that builds a fixed set of text widgets itself so that one typeface can
 * be applied to each as it is created. The typeface is a static field set by the constructor, so
 * the most recently built instance decides it for all instances and for callers of applyTypeface.
 * Platform widgets match by bare tag name, and the custom and indicator views by fully qualified
 * class name.
 */
package com.belbelia.typeface;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belbelia.views.HoverTextView;
import com.belbelia.views.LocalizedEditText;
import com.belbelia.views.LocalizedTextView;
import com.belbelia.views.PasswordEditText;

import com.viewpagerindicator.TitlePageIndicator;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TypefaceInflater implements LayoutInflater.Factory {
	private static Typeface typeface;

	/**
	 * Does nothing until a TypefaceInflater has been built with a non-null typeface; the styling
	 * itself is done by KeyboardUtils.
	 */
	public static void applyTypeface(View view) {
		if (typeface != null) {
			KeyboardUtils.setTypeface(view, typeface);
		}
	}

	public TypefaceInflater(Typeface typeface) {
		TypefaceInflater.typeface = typeface;
	}

	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		View v = null;
		// Bare names such as "TextView" only match tags written without a package, as platform
		// widgets usually are in layouts.
		if (name.equals("TextView")) {
			v = new TextView(context, attrs);
		} else if (name.equals("AutoCompleteTextView")) {
			v = new AutoCompleteTextView(context, attrs);
		} else if (name.equals("Button")) {
			v = new Button(context, attrs);
		} else if (name.equals("EditText")) {
			v = new EditText(context, attrs);
		} else if (name.equals("CheckBox")) {
			v = new CheckBox(context, attrs);
		} else if (name.equals("RadioButton")) {
			v = new RadioButton(context, attrs);
		} else if (name.equals(LocalizedTextView.class.getCanonicalName())) {
			v = new LocalizedTextView(context, attrs);
		} else if (name.equals(LocalizedEditText.class.getCanonicalName())) {
			v = new LocalizedEditText(context, attrs);
		} else if (name.equals(TitlePageIndicator.class.getCanonicalName())) {
			v = new TitlePageIndicator(context, attrs);
		} else if (name.equals(HoverTextView.class.getCanonicalName())) {
			v = new HoverTextView(context, attrs);
		} else if (name.equals(PasswordEditText.class.getCanonicalName())) {
			v = new PasswordEditText(context, attrs);
		} 

		// Also reached for unmatched names, in which case v is still null.
		applyTypeface(v);
		return v;
	}

}
