/*
 * Shows the signed-in user's profile. On every resume it draws the account cached in
 * SessionManager, and in onCreate it also asks AuthClient for a fresh profile. A successful fetch
 * is stored with SessionManager.signIn and then drawn. The mobile number is split into a country
 * code and a national part, then prefilled into a CountryPickerFragment kept under the tag
 * "phoneFragment", which a recreated activity looks up again rather than adding a second copy.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.CountryPickerFragment;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.alvovo.account.SessionManager;
import com.alvovo.auth.AuthClient;
import com.alvovo.auth.ModelCallback;
import com.alvovo.models.UserProfile;
import com.manalalalem.R;

public class AccountActivity extends DrawerActivity implements ModelCallback {
    /**
     * Issues the profile request, with this activity as its callback.
     */
    AuthClient presenter;
    CountryPickerFragment phoneFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, AccountActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_account, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set the content view
        setContentView(R.layout.activity_account);
        presenter = new AuthClient(this);
        presenter.getProfile(this);

        // On first creation the fragment is built and added. After recreation the fragment manager
        // has already restored it, so the field is pointed at that live instance by tag.
        if (savedInstanceState == null)
        {
            phoneFragment = CountryPickerFragment.newInstance(null, null, R.layout.frg_phone);
            getSupportFragmentManager().beginTransaction().replace(R.id.frmPhoneContainer, phoneFragment, "phoneFragment").commit();
        }
        else
        {
            phoneFragment = (CountryPickerFragment) getSupportFragmentManager().findFragmentByTag("phoneFragment");
        }

        findViewById(R.id.vLogout).setOnClickListener(new AccountLogoutListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Draws whatever account the session already holds, so stored data shows without waiting
        // for the request. A null account draws nothing here.
        UserProfile user = SessionManager.getAccount();
        if (user != null)
            showProfile(user);
    }

    @Override
    public void onModelLoaded(UserProfile model, ApiResult result) {
        hideBusy();
        if (result.isSuccessful())
        {
            SessionManager.signIn(model);
            showProfile(model);
        }
        else
        {
            showError(result.getErrorMessage());
        }
    }

    /**
     * Fills the form from a profile. Username and email are always set. The first name, last name
     * and mobile rows are hidden when their value is empty.
     */
    private void showProfile(UserProfile user)
    {
        EditText tvUsername = (EditText) findViewById(R.id.tvUsername);
        EditText tvEmail = (EditText) findViewById(R.id.tvEmail);

        tvUsername.setText(user.getUsername());

        if (TextUtils.isEmpty(user.getFirstname()))
            findViewById(R.id.linFirstname).setVisibility(View.GONE);
        else {
            findViewById(R.id.linFirstname).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvFirstname)).setText(user.getFirstname());
        }

        if (TextUtils.isEmpty(user.getLastname()))
            findViewById(R.id.linLastname).setVisibility(View.GONE);
        else {
            findViewById(R.id.linLastname).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tvLastname)).setText(user.getLastname());
        }

        tvEmail.setText(user.getEmail());
        tvEmail.setSelected(true);

        if (TextUtils.isEmpty(user.getMobile()))
            findViewById(R.id.linMobile).setVisibility(View.GONE);
        else
        {
            // showProfile runs from both onResume and the load callback, so each row is shown again
            // in case an earlier call hid it.
            findViewById(R.id.linMobile).setVisibility(View.VISIBLE);
            Pair<String, String> phone = splitPhoneNumber(user.getMobile());
            phoneFragment.prefill(phone.first, phone.second);
        }


    }

    /**
     * Splits a stored mobile into (country calling code, national number) using libphonenumber.
     * Empty input gives ("", ""). Input that fails to parse gives ("", the input with a leading
     * plus added).
     */
    private Pair<String, String> splitPhoneNumber(String mobile)
    {
        if (TextUtils.isEmpty(mobile))
            return new Pair<>("", "");

        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        Pair<String, String> data = null;
        Phonenumber.PhoneNumber number;
        try {
            // With a leading plus the number is read as international, so the country comes from
            // the digits and not from the "SA" default region. For example, "966501234567" becomes
            // "+966501234567" and yields code "966" and national number "501234567".
            if (!mobile.startsWith("+"))
                mobile = "+"+mobile;

            number = phoneUtil.parse(mobile, "SA");

            String code = String.valueOf(number.getCountryCode());

            // The national part is rebuilt from the parsed long value, so any leading zeros in it
            // are dropped.
            mobile = String.valueOf(number.clearCountryCode().getNationalNumber());
            data = new Pair<>(code, mobile);
        } catch (NumberParseException e) {
            e.printStackTrace();
        }
        if (data == null)
            data = new Pair<>("", mobile);
        return data;
    }
}
