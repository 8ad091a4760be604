/*
 * Opens the country list dialog when a country field is tapped. It hands the dialog the picker's
 * country list, makes the picker receive the selection, and runs the show transaction at once
 * rather than later.
 */
package com.belbelia.fragments;

import android.view.View;

import com.belbelia.fragments.dialogs.CountryListDialogFragment;

/**
 * Country click listener utility
 *
 * show country picker when it's clicked
 */
class CountryFieldClickListener implements View.OnClickListener {

  final CountryPickerFragment picker;

  CountryFieldClickListener(CountryPickerFragment picker) {
    this.picker = picker;
  }

  @Override
  public void onClick(View v) {
    CountryListDialogFragment dlg = CountryListDialogFragment
        .newInstance(picker.countries);

    dlg.listener = picker;
    dlg.show(picker.getFragmentManager(), "countries");
    picker.getFragmentManager().executePendingTransactions();
  }
}
