package com.belbelia.fragments;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belbelia.IdRes;
import com.belbelia.LayoutRes;
import com.belbelia.fragments.dialogs.CountrySelectionListener;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Composite Country and phone picker
 *
 * Allows users to select their countries and enter phone numbers
 *
 * @see Country
 */
public class CountryPickerFragment extends BaseFragment implements
    CountrySelectionListener {

  /**
   * Filled in onViewCreated: gulf entries first, then the rest sorted by name. Package-visible so
   * the click listener can hand it to the list dialog.
   */
  ArrayList<Country> countries = new ArrayList<Country>();

  private EditText numberInput;

  private ImageView flagImage;

  private TextView codeText;

  private View flagContainer;

  public CountryPickerFragment() {
  }

  /**
   * Create phone country picker instance
   * pass flag value to assign layout to use as a view
   *
   * Layout must have the following view ids:
   * aa_frg_phone_flag_container
   * aa_frg_phone_img_flag
   * aa_frg_phone_tv_code
   * aa_frg_phone_txt_number
   *
   * @param code initial country code (e.g. 1)
   * @param number initial phone number
   * @param resId resource layout id
   */
  public static CountryPickerFragment newInstance(String code, String number, int resId) {
    CountryPickerFragment f = new CountryPickerFragment();
    Bundle args = new Bundle();
    args.putString("code", code);
    args.putString("mobile", number);

    // A resId of 0 is left out of the arguments, so onCreateView falls back to frg_phone.
    if (resId != 0) {
      args.putInt("layout", resId);
    }

    f.setArguments(args);
    return f;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    int layoutId = LayoutRes.frg_phone;

    // You can customize the view by passing a layout to newInstance
    // as long as these view ids are present the substitute view can be
    // implemented. the view needs to have the following resource identifiers::
    // * aa_frg_phone_flag_container
    // * aa_frg_phone_img_flag
    // * aa_frg_phone_tv_code
    // * aa_frg_phone_txt_number

    if (getArguments() != null) {
      // getInt returns frg_phone when no "layout" key was stored.
      layoutId = getArguments().getInt("layout", LayoutRes.frg_phone);
    }

    rootView = inflater.inflate(layoutId, container, false);

    numberInput = (EditText) rootView.findViewById(IdRes.aa_frg_phone_txt_number);
    codeText = (TextView) rootView.findViewById(IdRes.aa_frg_phone_tv_code);

    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {

    super.onViewCreated(view, savedInstanceState);

    // flagImage and flagContainer are looked up only here; the flag container is optional in
    // custom layouts.
    numberInput = (EditText) view.findViewById(IdRes.aa_frg_phone_txt_number);
    codeText = (TextView) view.findViewById(IdRes.aa_frg_phone_tv_code);

    flagImage = (ImageView) view.findViewById(IdRes.aa_frg_phone_img_flag);
    flagContainer = view.findViewById(IdRes.aa_frg_phone_flag_container);

    // populate countries; a view made again for the same instance starts from an empty list
    countries = new ArrayList<Country>();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("countries.txt")))) {
      String line = null;
      // Each line is "dialCode;isoCode;name", e.g. "44;GB;United Kingdom". A line with fewer than
      // three fields throws, which ends the loop; entries read so far are kept.
      while ((line = reader.readLine()) != null) {
        String parts[] = line.split(";");
        Country model = new Country(parts[2], parts[0], parts[1]);
        countries.add(model);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // sort by country name
    Collections.sort(countries, new CountryNameComparator(this));

    // add gulf country at top
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().getAssets().open("countries_gulf.txt")))) {
      // Read after the sort so these entries stay unsorted at the front. Each is inserted at index
      // 0, so the file's last line ends up first.
      String line = null;
      while ((line = reader.readLine()) != null) {
        String parts[] = line.split(";");
        Country model = new Country(parts[2], parts[0], parts[1]);
        countries.add(0, model);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // get device's country information
    String sim = null;

    try {
      TelephonyManager manager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
      if (manager != null) {
        // Empty when no SIM country is known; compared below ignoring case.
        sim = manager.getSimCountryIso();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    // populate if device country information present
    if (sim != null && sim.length() > 0) {

      // The first match wins, so a gulf entry takes precedence over its sorted duplicate. With no
      // match nothing is selected. With no SIM country the first entry is used, which needs at
      // least one loaded country.
      for (int i = 0; i < countries.size(); i++) {
        if (sim.equalsIgnoreCase(countries.get(i).isoCode)) {
          selectCountry(countries.get(i));
          break;
        }
      }
    } else {
      // fall back to the first country when no SIM country is available
      selectCountry(countries.get(0));
    }

    // populate viewState
    if (getArguments() != null) {
      String code = getArguments().getString("code");
      String mobile = getArguments().getString("mobile");

      // Runs after the SIM-based selection, so a matching code overrides it. A null number skips
      // prefill even when a code was given.
      if (mobile != null) {
        prefill(code, mobile);
      }
    }

    // click listener for picking countries
    View.OnClickListener countryFieldClickListener = new CountryFieldClickListener(this);

    // The code text and the optional flag container both open the country list.
    codeText.setOnClickListener(countryFieldClickListener);
    if (flagContainer != null)
      flagContainer.setOnClickListener(countryFieldClickListener);
  }

  /**
   * get phone number
   */
  public String getNumber() {
    String returnMob = numberInput.getText().toString();
    // Only one leading zero is removed: "0501234" gives "501234", "00971..." gives "0971...".
    if(returnMob.startsWith("0")) {
      return returnMob.replaceFirst("0", "");
    }
    return returnMob;

  }

  /**
   * get the dial country code without the leading "+" (e.g. 1)
   */
  public String getDialCode() {
    // "+971" gives "971".
    return codeText.getText().toString().replace("+", "");
  }

  /**
   * get full phone number
   */
  public String getFullNumber() {
    // An empty number yields "" even when a dial code is shown.
    if (TextUtils.isEmpty(getNumber())) {
      return "";
    }

    return getDialCode() + getNumber();
  }

  /**
   * Select a country
   */
  public void selectCountry(Country c) {
    // set code text
    codeText.setText("+" + c.dialCode);

    // set country flag
    Drawable flag = c.getFlagDrawable(getActivity());

    // If no flag loads, no flag is shown rather than the previous country's.
    flagImage.setImageDrawable(flag);
  }

  /**
   * Prefill controls with starting values
   */
  public void prefill(String code, String number) {
    numberInput.setText(number);

    // There is no break, so when several entries share a dial code the last one in list order is
    // selected. Codes are compared exactly, so "+1" never matches "1".
    for (int i = 0; i < countries.size(); i++) {

      if (countries.get(i).dialCode.equals(code)) {
        selectCountry(countries.get(i));
      }
    }
  }

  @Override
  public void onCountrySelected(Country c) {
    // A null selection is ignored.
    if (c != null) {
      selectCountry(c);
    }
  }
}
