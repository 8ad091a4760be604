/*
 * Sends each login screen button to its action by view id. Login and Facebook buttons call back
 * into the activity. Forgot password opens an external web page and shows a toast when no app can
 * handle it. Register starts the registration screen, and Later closes the login screen.
 */
package com.dalvovex.alvovo;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.manalalalem.R;

/*package*/ class LoginClickListener implements View.OnClickListener {

    final LoginActivity activity;

    LoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.vLogin:
                activity.attemptLogin();
                break;
            case R.id.vForgotPassword:

                // ACTION_VIEW with an http URI lets any installed browser handle the page.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse("http://cooking-site.example/forget_password"));

                try {
                    activity.startActivity(browserIntent);
                }
                catch (ActivityNotFoundException anfe) {

                    // Without this catch, a device with no browser would crash on the click.
                    Toast.makeText(activity, R.string.error_no_browsers, Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.vFacebookConnect:

                activity.loginWithFacebook();

                break;

            case R.id.vRegister:
                RegisterActivity.start(activity, 22);
                break;

            case R.id.vLater:
                // Finishing here closes the login screen without signing in.
                activity.finish();
                break;
        }
    }
}
