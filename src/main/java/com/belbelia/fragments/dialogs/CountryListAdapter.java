package com.belbelia.fragments.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.fragments.Country;

import java.util.ArrayList;

class CountryListAdapter extends ArrayAdapter<Country> {

  final CountryListDialogFragment dialog;

  public CountryListAdapter(CountryListDialogFragment dialog,
      Context context, ArrayList countries) {
    // Resource 0 because getView inflates item_country itself.
    super(context, 0, countries);
    this.dialog = dialog;
  }

  @Override
  public int getViewTypeCount() {
    // A single row type, so any recycled row can be reused for any country.
    return 1;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // Dropdown rows use the same layout and binding as list rows.
    return this.getView(position, convertView, parent);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Get the data item for this position
    Country country = getItem(position);
    // Check if an existing view is being reused, otherwise inflate the view
    if (convertView == null) {
      convertView = LayoutInflater.from(getContext()).inflate(LayoutRes.item_country, parent, false);
    }
    // Lookup view for data population
    ImageView ivFlag = (ImageView) convertView.findViewById(IdRes.imgFlag);
    TextView tvName = (TextView) convertView.findViewById(IdRes.tvCountryName);
    TextView tvCode = (TextView) convertView.findViewById(IdRes.tvCountryCode);
    tvCode.setVisibility(View.VISIBLE);

    // Populate the data into the template view using the data object
    tvName.setText(country.name);
    tvCode.setText("+" + country.dialCode);

    // The flag is decoded from assets on every bind.
    Drawable flag = country.getFlagDrawable(getContext());

    // If no flag loads, the row shows none rather than a recycled row's previous flag.
    ivFlag.setImageDrawable(flag);

    // Return the completed view to render on screen
    return convertView;
  }
}
