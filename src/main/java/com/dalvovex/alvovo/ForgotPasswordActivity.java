/*
 * Lets the user ask for a password recovery email. The address is checked locally first, and only
 * a valid one is sent through AuthClient. A busy indicator stays up until AuthClient answers
 * through onPasswordRecovery, which hides it and shows either the server's error or a sent notice.
 */
package com.dalvovex.alvovo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.belbelia.api.ApiResult;
import com.belbelia.utils.ValidationUtils;
import com.alvovo.auth.AuthClient;
import com.alvovo.auth.RecoverPasswordCallback;
import com.manalalalem.R;

public class ForgotPasswordActivity extends DrawerActivity implements View.OnClickListener, RecoverPasswordCallback {

    private EditText emailField;
    private AuthClient authPresenter;

    @Override
    protected View createHeaderView() {
        return getLayoutInflater().inflate(R.layout.ab_forgot_password, null, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_forgot_password);

        // AuthClient is given this activity when it is created, and the recovery callback is
        // passed separately on each call in onClick.
        authPresenter = new AuthClient(this);
        emailField = (EditText) findViewById(R.id.etEmail);
        setClickListeners(this, R.id.vRecover);
    }

    @Override
    public void onClick(View v) {
        String email = emailField.getText().toString();
        // An invalid address never reaches the network: the user only sees a dialog, and no busy
        // state is started.
        if (!ValidationUtils.isValidEmail(email)) {
            showDialog(R.string.forgot_password, R.string.err_invalid_email, R.string.dialog_ok);
        } else {
            showBusy();
            authPresenter.recoverPassword(email, this);
        }
    }

    @Override
    public void onPasswordRecovery(ApiResult result) {
        // Hides the busy indicator on both outcomes, pairing with the showBusy in onClick.
        hideBusy();

        if (!result.isSuccessful()) {
            showDialog(R.string.recover_password, result.getErrorMessage(), R.string.dialog_ok, true);
        }
        else {
            //Show dialog announcing that the email was sent
            showDialog(R.string.recover_password, R.string.recover_sent, R.string.dialog_ok, true);
        }
    }
}
