/*
 * Sends the tapped row's country to the dialog's listener, then closes the dialog. The row
 * position indexes the dialog's countries list, the same list its adapter shows.
 */
package com.belbelia.fragments.dialogs;

import android.view.View;
import android.widget.AdapterView;

/**
 * utility class for country item click
 * 
 * provide the country
 */
class CountryItemClickListener implements AdapterView.OnItemClickListener {

  final CountryListDialogFragment fragment;

  CountryItemClickListener(CountryListDialogFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View v, int idx, long id) {

    if (fragment.listener != null) {
      fragment.listener.onCountrySelected(fragment.countries.get(idx));
    }

    // The dialog closes even when no listener is set.
    fragment.dismiss();
  }
}
