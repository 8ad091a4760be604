package com.dalvovex.alvovo;

import android.app.Activity;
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
import com.facebook.share.model.AppInviteContent;
import com.belbelia.api.ApiResult;
import com.belbelia.fragments.CountryPickerFragment;
import com.belbelia.utils.ValidationUtils;
import com.alvovo.account.SessionManager;
import com.alvovo.auth.AuthClient;
import com.alvovo.auth.ModelCallback;
import com.alvovo.auth.ModelResultCallback;
import com.alvovo.auth.TokenCallback;
import com.alvovo.models.UserProfile;
import com.manalalalem.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * {@link Activity} that allows the user to register using app credentials or Facebook authentication.
 */
public class RegisterActivity extends DrawerActivity implements ModelResultCallback, ModelCallback, TokenCallback {
    /**
     * Starts this activity with result.
     *
     * @param callerActivity The source activity.
     * @param requestCode    The request code to be used with the return value of this activity.
     */
    public static void start(Activity callerActivity, int requestCode) {
        // Callers read the outcome in onActivityResult under this request code; RESULT_OK is set
        // only after the profile loads and the session is signed in.
        callerActivity.startActivityForResult(new Intent(callerActivity, RegisterActivity.class), requestCode);
    }

    /**
     * The presenter object for authentication.
     */
    AuthClient registerPresenter;
    /**
     * The password provided by the user.
     */
    private String password;
    /**
     * Fragment used to get users phone number.
     */
    private CountryPickerFragment phoneFragment;
    /**
     * Holds the state of whether the Facebook invite was sent.
     */
    boolean inviteSent = false;
    /**
     * Holds the state of whether the account was successfully registered.
     */
    boolean registered = false;
    /**
     * Receives the Facebook activity results.
     */
    private com.facebook.CallbackManager callbackManager;
    /**
     * The click listener to attach to buttons such as login and register.
     */
    private View.OnClickListener clickListener = new RegisterClickListener(this);
    /**
     * Invoked when the Facebook registration is done.
     */
    TokenCallback facebookSignInCallback = new RegisterFacebookSignInCallback(this);
    /**
     * Invoked when the Facebook invite is done.
     */
    com.facebook.FacebookCallback<com.facebook.share.widget.AppInviteDialog.Result> shareCallback = new RegisterAppInviteCallback(this);

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean shouldHandleMenuKey() {
        return false;
    }

    /**
     * Creates the action bar view.
     *
     * @return The view of the action bar.
     */
    @Override
    protected View createHeaderView() {
        return LayoutInflater.from(this).inflate(R.layout.ab_login, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The callback manager must exist before any Facebook login or invite registers with it.
        // onActivityResult forwards every result to it.
        callbackManager = com.facebook.CallbackManager.Factory.create();
        // Set the click listeners for the buttons.
        setClickListeners(clickListener, R.id.vFacebookConnect, R.id.vSignIn, R.id.vRegister);
        registerPresenter = new AuthClient(this);
        // Set the on action listener for the last field.
        ((EditText) findViewById(R.id.etConfirmPassword)).setOnEditorActionListener(new EditorDoneListener(this));

        // Only a fresh start adds the fragment. On recreation the fragment manager restores it,
        // and adding it again would duplicate it under the same tag.
        if (savedInstanceState == null) {
            // Create the fragment if it is a fresh start.
            phoneFragment = CountryPickerFragment.newInstance(null, null, R.layout.frg_phone);
            // The commit is executed right away so the fragment's view exists before focus moves
            // and before attemptRegister reads phoneFragment.getView().
            getSupportFragmentManager().beginTransaction().replace(R.id.frgPhoneContainer, phoneFragment, "frg_phone")
                    .commit();
            // Execute pending transactions now.
            getSupportFragmentManager().executePendingTransactions();
            // Request focus for the first field.
            findViewById(R.id.etUsername).requestFocus();
        } else {
            // Search for a previous instance of the fragment.
            phoneFragment = (CountryPickerFragment) getSupportFragmentManager().findFragmentByTag("frg_phone");
        }
    }

    /** Attempts to log the user in using Facebook sdk. */
    final void loginWithFacebook() {
        // All three permissions must already be present to skip the login flow. Otherwise the SDK
        // login runs and reports through loginCallback.
        final List<String> permissions = Arrays.asList("email", "public_profile", "user_friends");
        final AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (hasPermissions(accessToken, permissions)) {
            showBusy();
            // The result goes to facebookSignInCallback, not to this activity's own onTokens.
            registerPresenter.loginWithFacebook(accessToken.getToken(), accessToken.getUserId(), null, facebookSignInCallback);
        } else {
            // The callback is registered before the login starts, so the result forwarded from
            // onActivityResult reaches it.
            com.facebook.login.LoginManager.getInstance().registerCallback(
                    callbackManager, loginCallback);
            com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(this, permissions);
        }
    }

    /** The listener for Facebook login events. */
    private com.facebook.FacebookCallback<com.facebook.login.LoginResult> loginCallback = new RegisterFacebookLoginCallback(this);

    /** Shows the Facebook app invite dialog with the app link, if it can be shown. */
    final void showAppInvite() {
        final String url = getString(R.string.fb_share_url);
        // The invite is shown only when this static check passes. Otherwise inviteSent stays false
        // and finish() keeps working.
        if (com.facebook.share.widget.AppInviteDialog.canShow()) {
            final AppInviteContent content =
                    new AppInviteContent.Builder().setApplinkUrl(url).build();
            final com.facebook.share.widget.AppInviteDialog dialog = new com.facebook.share.widget.AppInviteDialog(this);
            dialog.registerCallback(callbackManager, shareCallback);
            com.facebook.share.widget.AppInviteDialog.show(this, content);
            // Once set, finish() returns without finishing. Nothing in this class clears the flag
            // again.
            inviteSent = true;
        }
    }

    @Override
    public void finish() {
        // Prevent the user from navigating if the invite dialog has been open or the registration is done.
        if (inviteSent | registered) {
            // Returning here skips super.finish(). For that reason onModelLoaded clears registered
            // before it calls finish().
            return;
        }
        super.finish();
    }

    /** Checks whether the user has already accepted the provided list of permissions. */
    private boolean hasPermissions(AccessToken accessToken, List<String> expected) {
        // A null token, a null set or an empty set all yield false.
        if (accessToken != null) {
            final Set<String> actual = accessToken.getPermissions();
            if (actual != null && actual.size() != 0) {
                return actual.containsAll(expected);
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, whatever the request code, so both the Facebook login and the
        // invite dialog can complete.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Validates the input fields and registers the user to the server.
     */
    final void attemptRegister() {
        // Validate input fields.
        final List<View> invalids = new ArrayList<>();
        // Every field is checked before deciding, so all invalid boxes shake together instead of
        // stopping at the first.
        final UserProfile user = new UserProfile();

        final EditText emailBox = (EditText) findViewById(R.id.etEmail);
        String email = emailBox.getText().toString();
        user.setEmail(email);
        boolean emailValid = ValidationUtils.isValidEmail(email);
        if (!emailValid) {
            invalids.add(emailBox);
        }

        // Check for a valid username.
        final EditText usernameBox = (EditText) findViewById(R.id.etUsername);
        String username = usernameBox.getText().toString();
        user.setUsername(username);
        boolean usernameValid = ValidationUtils.isValidUsername(username);
        if (!usernameValid) {
            invalids.add(usernameBox);
        }

        // Validate the mobile number.
        String mobile = phoneFragment.getFullNumber();
        user.setMobile(mobile);
        // Only emptiness is checked for the mobile number.
        boolean mobileValid = !TextUtils.isEmpty(mobile);
        if (!mobileValid) {
            // The fragment's whole view shakes, not a single EditText.
            invalids.add(phoneFragment.getView());
        }

        // Validate the password.
        final EditText passwordBox = (EditText) findViewById(R.id.etPassword);
        password = passwordBox.getText().toString();
        // The length rule comes from ValidationUtils.isValidPassword with a minimum of 6.
        boolean passwordValid = ValidationUtils.isValidPassword(password, 6);
        if (!passwordValid) {
            invalids.add(passwordBox);
        }
        // Validate the password confirmation.
        final EditText confirmBox = (EditText) findViewById(R.id.etConfirmPassword);
        // The confirmation is compared with the password just read. It is checked even when the
        // password failed its length rule.
        boolean confirmed = confirmBox.getText().toString().equals(password);
        if (!confirmed) {
            invalids.add(confirmBox);
        }

        if (invalids.size() == 0) {
            // All input are valid.
            showBusy();
            registerPresenter.register(user, password, this);
        } else {
            // One Animation instance is shared by every invalid view.
            final Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake_once);
            for (View box : invalids) {
                box.startAnimation(animation);
            }
        }
    }

    @Override
    public void deliver(UserProfile userProfile, ApiResult result) {
        // Results arriving while not resumed are dropped, which leaves the busy state and the
        // flags as they were.
        if (!resumed) {
            return;
        }
        if (result.isSuccessful()) {
            // This is set before the profile request, so finish() is blocked while the profile
            // loads.
            registered = true;
            registerPresenter.getProfile(this);
        } else {
            hideBusy();
            showError(result.getErrorMessage());
        }
    }

    @Override
    public void onTokens(String accessToken, String refreshToken, long expiresIn, ApiResult result) {
        // Same handling as deliver(): a token result also leads to loading the profile.
        if (!resumed) {
            return;
        }
        if (result.isSuccessful()) {
            registered = true;
            registerPresenter.getProfile(this);
        } else {
            hideBusy();
            showError(result.getErrorMessage());
        }
    }

    @Override
    public void onModelLoaded(UserProfile model, ApiResult result) {
        if (!resumed) {
            return;
        }
        hideBusy();
        // This is cleared before finish() below; otherwise the override would refuse to finish.
        registered = false;
        if (result.isSuccessful()) {
            // The session is signed in before RESULT_OK is set, so the caller sees a signed-in
            // session.
            SessionManager.signIn(model);
            // Set the result as OK.
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            showError(result.getErrorMessage());
        }
    }

}
