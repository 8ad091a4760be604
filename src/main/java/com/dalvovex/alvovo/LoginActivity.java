/*
 * Signs the user in by username and password or through Facebook, then loads the profile and
 * stores it in SessionManager before closing. Password login runs attemptLogin, then
 * AuthClient.loginWithPassword, then onTokens, then getProfile, then onModelLoaded. Facebook login
 * reaches the server sign-in through facebookSignInCallback. A sign-in answer that arrives while
 * the screen is not resumed is parked in awayTokens and replayed from onPostResume. finish is held
 * back while an invite dialog or a profile load is pending, and on a first launch it opens the
 * home screen before closing.
 */
package com.dalvovex.alvovo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import com.dalvovex.alvovo.core.DrawerActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;
import com.facebook.share.model.AppInviteContent;
import com.belbelia.api.ApiResult;
import com.belbelia.utils.ValidationUtils;
import com.alvovo.auth.AuthClient;
import com.alvovo.auth.ModelCallback;
import com.alvovo.auth.TokenCallback;
import com.alvovo.models.UserProfile;
import com.alvovo.account.SessionManager;
import com.manalalalem.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class LoginActivity extends DrawerActivity implements ModelCallback, TokenCallback {

    AuthClient loginPresenter;

    /**
     * Set from the launch intent; when true, the back button is hidden and finish opens
     * RamadanHomeActivity first.
     */
    private boolean firstLaunch = false;
    /**
     * Collects Facebook login and invite results, and only sees them because onActivityResult
     * forwards every activity result to it.
     */
    private CallbackManager callbackManager;
    /**
     * While either flag is true, finish does nothing; loginPending is cleared in onModelLoaded,
     * and shareStarted is set once the invite dialog is shown.
     */
    boolean shareStarted = false;
    boolean loginPending = false;

    private View.OnClickListener clickListener = new LoginClickListener(this);
    TokenCallback facebookSignInCallback = new LoginFacebookSignInCallback(this);
    FacebookCallback<com.facebook.share.widget.AppInviteDialog.Result> facebookShareCallback = new LoginAppInviteCallback(this);
    private FacebookCallback<LoginResult> facebookLoginCallback = new LoginFacebookLoginCallback(this);

    private String message;
    /**
     * Result of a sign-in that finished while the activity was not resumed, held until
     * onPostResume replays it.
     */
    private ApiResult awayTokens;

    public static void start(Context context) {
        startWithFirstLaunch(context, false);
    }

    public static void startWithFirstLaunch(Context context, boolean firstLaunch) {
        startWithMessage(context, firstLaunch, null);
    }

    public static void startWithMessage(Context context, boolean firstLaunch, String message) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("extra.firstLaunch", firstLaunch);
        intent.putExtra("extra.message", message);
        context.startActivity(intent);
    }

    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_login, null, false);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_login);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            firstLaunch = extras.getBoolean("extra.firstLaunch");

            if (firstLaunch) {
                findViewById(R.id.ab_vBack).setVisibility(View.GONE);
            }
        }

        callbackManager = CallbackManager.Factory.create();
        loginPresenter = new AuthClient(this);
        EditText password = (EditText) findViewById(R.id.etPassword);
        password.setOnEditorActionListener(new LoginEditorActionListener(this));
        setClickListeners(clickListener, R.id.vRegister, R.id.vLogin, R.id.vFacebookConnect, R.id.vForgotPassword, R.id.vLater);

        // Reading the message only on a fresh start keeps it from being shown again after the
        // activity is recreated.
        if (bundle == null) {
            this.message = getIntent().getStringExtra("extra.message");
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        if (!TextUtils.isEmpty(message)) {
            showDialog(R.string.app_name, message);
            message = null;
        }
        // A sign-in answer that came while the screen was away is handled now.
        if (awayTokens != null) {
            // The field is cleared before the replay because onTokens stores the result again if
            // the screen is still not resumed; onTokens reads only the result argument.
            ApiResult result = awayTokens;
            awayTokens = null;
            onTokens(null, null, 0, result);
        }
    }

    @Override
    public void finish() {
        // Skipping super.finish keeps the screen open while an invite or a profile load is in
        // progress; onModelLoaded clears loginPending before calling finish so that the call takes
        // effect.
        if (!shareStarted && !loginPending) {
            if (firstLaunch) RamadanHomeActivity.start(this);
            super.finish();
        }
    }

    final void attemptLogin() {
        // Both fields are validated before any request, so every invalid field shakes at once; for
        // example, a valid username with a password rejected by isValidPassword shakes only the
        // password field.
        List<View> invalidFields = new ArrayList<View>();
        EditText view = (EditText) findViewById(R.id.etUsername);
        String username = view.getText().toString();
        if (!ValidationUtils.isValidUsername(username)) invalidFields.add(view);

        view = (EditText) findViewById(R.id.etPassword);
        String password = view.getText().toString();
        if (!ValidationUtils.isValidPassword(password, 6)) invalidFields.add(view);

        if (invalidFields.size() == 0) {
            showBusy();
            loginPresenter.loginWithPassword(username, password, this);
        } else {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_once);
            for (View animatedView : invalidFields) {
                animatedView.startAnimation(animation);
            }
        }
    }

    @Override
    public void onTokens(String accessToken, String refreshToken, long expiresIn, ApiResult result) {
        // resumed is the inherited flag; when it is false, the result is kept in awayTokens and
        // handled once the screen is resumed.
        if (resumed) {
            if (result.isSuccessful()) {
                // Set before the profile request so that any finish call during the load is
                // ignored until onModelLoaded clears it; the busy indicator stays up through that
                // request.
                loginPending = true;
                loginPresenter.getProfile(this);
            } else {
                hideBusy();
                showError(result.getErrorMessage());
            }
        } else {
            awayTokens = result;
        }
    }

    final void showAppInvite() {
        String linkContent = getString(R.string.fb_share_url);
        // When the invite dialog cannot be shown, nothing happens and shareStarted stays false, so
        // finish is not blocked.
        if (com.facebook.share.widget.AppInviteDialog.canShow()) {
            AppInviteContent content = new AppInviteContent.Builder()
                    .setApplinkUrl(linkContent)
                    .build();

            com.facebook.share.widget.AppInviteDialog share = new com.facebook.share.widget.AppInviteDialog(this);
            share.registerCallback(callbackManager, facebookShareCallback);

            com.facebook.share.widget.AppInviteDialog.show(this, content);
            shareStarted = true;
        }
    }

    @Override
    public void onModelLoaded(UserProfile model, ApiResult result) {
        // On a failed profile load, the busy indicator is hidden and finish is unblocked, but no
        // error is shown and the user is not signed in.
        hideBusy();
        loginPending = false;
        if (result.isSuccessful()) {
            SessionManager.signIn(model);
            finish();
        }
    }

    final void loginWithFacebook() {
        List<String> permissions = Arrays.asList("email", "public_profile", "user_friends");

        //Check for existing token
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A missing token, or one lacking any of the three permissions, goes through the Facebook
        // login flow, whose result arrives in facebookLoginCallback; otherwise the current token
        // is sent to the server sign-in at once.
        if (!hasPermissions(accessToken, permissions)) {
            com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager, facebookLoginCallback);
            com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        } else {
            //Directly call fb sign in endpoint
            showBusy();
            loginPresenter.loginWithFacebook(accessToken.getToken(), accessToken.getUserId(), null, facebookSignInCallback);
        }
    }

    private boolean hasPermissions(AccessToken accessToken, List<String> permissions) {
        // Returns false for a null token, a null or empty permission set, or a set missing any
        // requested permission; for example, a token granting email and public_profile but not
        // user_friends returns false.
        if (accessToken == null) return false;

        Set<String> grantedPermissions = accessToken.getPermissions();
        if (grantedPermissions == null || grantedPermissions.size() == 0) return false;

        if (!grantedPermissions.containsAll(permissions)) return false;

        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode, Intent data) {
        super.onActivityResult(requestCode, responseCode, data);
        // Facebook login and invite callbacks fire only through this forwarding, so it must run
        // for every request code.
        callbackManager.onActivityResult(requestCode, responseCode, data);

        // Request code 22 with RESULT_OK closes the screen through finish, which is still subject
        // to the pending flags.
        if (requestCode == 22 && responseCode == RESULT_OK) finish();
    }
}
