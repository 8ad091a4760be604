/*
 * Shows a dialog listing countries to pick from. The list travels in the fragment arguments and is
 * read back in onCreate, which runs before onCreateView. It is displayed through
 * CountryListAdapter, and a tap goes through CountryItemClickListener to the listener, which then
 * closes the dialog.
 */
package com.belbelia.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;

import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.fragments.Country;
import com.belbelia.fragments.DialogBaseFragment;

import java.util.ArrayList;

/**
 * Displays a dialog of countries to pick from
 */
public class CountryListDialogFragment extends DialogBaseFragment {

  ArrayList<Country> countries = new ArrayList<Country>();

  /**
   * Set by the caller after newInstance and kept out of the arguments. A dialog recreated by the
   * system therefore has no listener, and a tap then only closes it.
   */
  public CountrySelectionListener listener;

  private ListView listView;

  public static CountryListDialogFragment newInstance(
      ArrayList<Country> countries) {
    CountryListDialogFragment f = new CountryListDialogFragment();

    Bundle args = new Bundle();
    // Storing the list works because ArrayList and Country are both Serializable.
    args.putSerializable("list", countries);

    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.countries = (ArrayList<Country>) getArguments().getSerializable(
        "list");
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater
        .inflate(LayoutRes.dlg_countries, container, false);

    // Hide the dialog title
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

    this.listView = (ListView) view.findViewById(IdRes.lstCountries);

    CountryListAdapter adapter = new CountryListAdapter(this,
        getActivity(), countries);
    listView.setAdapter(adapter);

    listView.setOnItemClickListener(new CountryItemClickListener(this));

    return view;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return super.onCreateDialog(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
  }
}
