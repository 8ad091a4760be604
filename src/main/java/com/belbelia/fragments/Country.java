/*
 * Models a country by name, ISO code and dial code, and loads its flag image from app assets. It
 * is Serializable so a list of countries can be put in a Bundle and handed to the country list
 * dialog. getFlagDrawable returns null when the context is null or when neither the country's flag
 * nor the fallback flag loads.
 */
package com.belbelia.fragments;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Locale;

/**
 * Country model
 */
public class Country implements Serializable {

  public String name, isoCode, dialCode;

  public Country(String name, String dialCode, String isoCode) {
    this.name = name;
    this.dialCode = dialCode;
    this.isoCode = isoCode;
  }

  /**
   * Load the country flag
   */
  public Drawable getFlagDrawable(Context context) {

    Drawable flag = null;

    if (context != null) {
      String fileName = "flags/" + isoCode + ".png";
      // Lowercasing with Locale.US keeps the asset name the same in every device locale, so "US"
      // gives "flags/us.png" even where casing rules differ, as with the Turkish dotted i.
      fileName = fileName.toLowerCase(Locale.US);

      BitmapFactory.Options opts = new BitmapFactory.Options();
      // Marks the flag bitmaps as xhdpi so they are scaled to the device's screen density.
      opts.inDensity = DisplayMetrics.DENSITY_XHIGH;

      try (InputStream in = context.getAssets().open(fileName)) {

        flag = Drawable.createFromResourceStream(context.getResources(), null, in, fileName, opts);
      } catch (IOException e) {
        e.printStackTrace();
      } catch (OutOfMemoryError e) {
      }

      // Any failure above leaves flag null, so the generic flag asset is tried once.
      if (flag == null) {

        try (InputStream in = context.getAssets().open("flags/__.png")) {

          flag = Drawable.createFromResourceStream(context.getResources(), null, in, fileName,
              opts
          );
        } catch (IOException e) {
          e.printStackTrace();
        } catch (OutOfMemoryError e) {
        }
      }
    }

    return flag;
  }
}
