/*
 * Drives the sign-in, registration, password-recovery and account screens under Robolectric
 * against a local TestServer that is started before each test and stopped after it. Each test
 * launches a screen, fills its fields through small helpers, presses its views and then waits on
 * TestServer.waitFor until the asynchronous answer has changed the session, opened a dialog or
 * finished the activity. Dialogs are found by fragment tag and answered by pressing a button by
 * its index. SessionManager, AuthPrefs and the Facebook AccessToken hold the sign-in state that
 * the assertions read back.
 */
package com.dalvovex.alvovo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvovo.account.SessionManager;
import com.alvovo.auth.AuthClient;
import com.alvovo.models.UserProfile;
import com.belbelia.IdRes;
import com.belbelia.api.AuthPrefs;
import com.belbelia.fragments.Country;
import com.belbelia.fragments.dialogs.GenericDialogFragment;
import com.facebook.AccessToken;
import com.manalalalem.R;
import com.manalalalem.TestServer;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Sign-in, registration, password recovery, account and log-out, driven through their screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInScreensTest {
    TestServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        // The Facebook token is static, so clearing it keeps a token set by one test, such as the
        // log-out test, from reaching the next one.
        AccessToken.setCurrentAccessToken(null);
    }

    /**
     * setup() runs the activity through create, start and resume, so its views and fragments exist
     * when this returns.
     */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static GenericDialogFragment dialog(FragmentActivity a, String tag) throws Exception {
        // The dialog is added once an answer arrives, so the lookup waits until a fragment with
        // the tag exists before casting it.
        TestServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (GenericDialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    static String message(GenericDialogFragment d) {
        // The dialog text is read from its arguments under "msg", not from its views, so the check
        // works before the dialog is drawn.
        return d.getArguments().getString("msg");
    }

    /** Presses the dialog's button by its place, as the user would. */
    static void press(GenericDialogFragment d, int button) {
        // Index 0 is the first child of the button group; the tests use 0 and 1 and never check
        // which label is on the button.
        ViewGroup buttons = (ViewGroup) d.getDialog().findViewById(IdRes.aa_generic_dlg_buttons);
        buttons.getChildAt(button).performClick();
    }

    /**
     * Returns as soon as the click is made, without waiting; each caller waits for whatever
     * outcome it expects.
     */
    LoginActivity loginAs(String username, String password) {
        LoginActivity a = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        type(a, R.id.etUsername, username);
        type(a, R.id.etPassword, password);
        a.findViewById(R.id.vLogin).performClick();
        return a;
    }

    @Test
    public void goodPasswordLoadsTheProfileSignsInAndCloses() throws Exception {
        LoginActivity a = loginAs("sara", "sesame");
        TestServer.waitFor(SessionManager::isSignedIn);
        assertEquals("sara@example.com", SessionManager.getAccount().getEmail());
        // The profile request must carry the stored access token in its authorization entry, which
        // shows the token from the login was used to load the profile.
        assertEquals(new AuthPrefs().getAccessToken(), server.lastRequest("/users/me").getString("authorization"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void tokensThatCameWhileAwayStillSignIn() throws Exception {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = c.get();
        type(a, R.id.etUsername, "sara");
        type(a, R.id.etPassword, "sesame");
        // Holding the answer means the token arrives while the activity is stopped; after restart
        // and resume the sign-in must still finish and close the screen.
        CountDownLatch hold = TestServer.holdAnswers();   // the answer waits until the screen is away
        a.findViewById(R.id.vLogin).performClick();
        c.pause().stop();
        hold.countDown();
        TestServer.waitFor(() -> server.lastRequest("/oauth/token") != null);
        TestServer.settle();
        c.restart().resume();
        TestServer.waitFor(SessionManager::isSignedIn);
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity a = loginAs("sara", "wrong-password");
        // The error dialog has an empty tag, and its text must contain the server's own message
        // rather than a local one.
        assertTrue(message(dialog(a, "")).contains("اسم المستخدم أو كلمة المرور غير صحيحة"));
        assertFalse(SessionManager.isSignedIn());
        assertFalse(a.isFinishing());
    }

    @Test
    public void emptyUsernameShakesAndSendsNothing() throws Exception {
        LoginActivity a = loginAs("", "sesame");
        // A rejected field is marked by an animation on its view: only the empty username gets
        // one, and no token request reaches the server.
        assertNotNull(a.findViewById(R.id.etUsername).getAnimation());
        assertNull(a.findViewById(R.id.etPassword).getAnimation());
        assertNull(server.lastRequest("/oauth/token"));
    }

    @Test
    public void firstLaunchShowsTheMessageOnce_forgotPasswordOpensItsPage_laterOpensHome() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra.firstLaunch", true).putExtra("extra.message", "رمضان كريم");
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class, first).setup();
        LoginActivity a = controller.get();
        // On first launch the back view is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ab_vBack).getVisibility());
        GenericDialogFragment shown = dialog(a, "");
        assertEquals("رمضان كريم", message(shown));
        // Pressing the first button dismisses the message; idling the looper lets that run before
        // pause and resume, and after that no dialog with the empty tag may come back.
        press(shown, 0);
        shadowOf(Looper.getMainLooper()).idle();
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the message shows once", a.getSupportFragmentManager().findFragmentByTag(""));
        ShadowActivity shadow = shadowOf(a);

        a.findViewById(R.id.vForgotPassword).performClick();
        Intent web = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // Forgot password opens a browser VIEW intent on a web page, not an activity of the app.
        assertTrue(web.getDataString().endsWith("/forget_password"));

        a.findViewById(R.id.vLater).performClick();
        // Later skips sign-in: it starts RamadanHomeActivity and finishes the login screen.
        assertEquals(RamadanHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void facebookSignInInvitesFriendsLoadsTheProfileAndCloses() throws Exception {
        LoginActivity a = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        a.findViewById(R.id.vFacebookConnect).performClick();
        // After the Facebook sign-in an invite dialog is shown, and the screen stays open until it
        // is answered.
        GenericDialogFragment invite = dialog(a, "invite");
        TestServer.waitFor(SessionManager::isSignedIn);
        String userId = AccessToken.getCurrentAccessToken().getUserId();
        assertEquals("fb_" + userId, SessionManager.getAccount().getUsername());
        // The token request sends the Facebook user id as fb_user_id, and the stored username is
        // that id with an "fb_" prefix.
        assertEquals(userId, server.lastRequest("/oauth/token").getJSONObject("form").getString("fb_user_id"));
        assertFalse(a.isFinishing());

        press(invite, 0);
        TestServer.waitFor(a::isFinishing);
    }

    /**
     * Fills all five registration fields, the mobile through the phone fragment's number field,
     * then presses register.
     */
    static RegisterActivity submit(RegisterActivity a, String email, String username, String mobile, String password, String confirm) {
        type(a, R.id.etEmail, email);
        type(a, R.id.etUsername, username);
        type(a, IdRes.aa_frg_phone_txt_number, mobile);
        type(a, R.id.etPassword, password);
        type(a, R.id.etConfirmPassword, confirm);
        a.findViewById(R.id.vRegister).performClick();
        return a;
    }

    @Test
    public void registrationFromLoginIsStoredSignsInAndClosesBoth() throws Exception {
        LoginActivity login = launch(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.vRegister).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The register screen is started for a result with this request code, and the result is
        // passed back with the same intent at the end of the test.
        assertEquals(22, started.requestCode);
        RegisterActivity a = launch(RegisterActivity.class, started.intent);
        assertEquals("+966", text(a, IdRes.aa_frg_phone_tv_code));

        a.findViewById(IdRes.aa_frg_phone_tv_code).performClick();
        ListView list = a.getSupportFragmentManager().findFragmentByTag("countries").getView().findViewById(IdRes.lstCountries);
        int kuwait = 0;
        while (!((Country) list.getItemAtPosition(kuwait)).isoCode.equals("KW")) kuwait++;
        list.performItemClick(null, kuwait, kuwait);
        assertEquals("+965", text(a, IdRes.aa_frg_phone_tv_code));

        submit(a, "huda@example.com", "huda", "0501234567", "secret1", "secret1");
        TestServer.waitFor(SessionManager::isSignedIn);
        JSONObject sent = server.lastRequest("/users").getJSONObject("form");
        assertEquals("huda", sent.getString("username"));
        // The mobile is sent with the calling code in front and the local leading zero dropped:
        // code +965 and number 0501234567 give 965501234567.
        assertEquals("965501234567", sent.getString("mobile"));
        assertEquals("huda@example.com", SessionManager.getAccount().getEmail());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());

        // Passing the register result back to the login screen makes it finish as well.
        shadowOf(login).receiveResult(started.intent, shadowOf(a).getResultCode(), null);
        assertTrue(login.isFinishing());
    }

    /**
     * Opens the country picker from the calling-code view and returns its list, which exists only
     * while the picker is shown.
     */
    static ListView countries(FragmentActivity a) {
        a.findViewById(IdRes.aa_frg_phone_tv_code).performClick();
        return a.getSupportFragmentManager().findFragmentByTag("countries").getView().findViewById(IdRes.lstCountries);
    }

    @Test
    public void countriesAreListedOnceWhenThePhoneViewIsMadeAgain() throws Exception {
        RegisterActivity a = launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        int count = countries(a).getCount();
        FragmentManager fm = a.getSupportFragmentManager();
        ((DialogFragment) fm.findFragmentByTag("countries")).dismiss();
        fm.executePendingTransactions();
        Fragment phone = fm.findFragmentByTag("frg_phone");
        // Detaching and attaching again rebuilds the phone fragment's view; the country count must
        // stay the same, so the list is not filled a second time.
        fm.beginTransaction().detach(phone).commitNow();
        fm.beginTransaction().attach(phone).commitNow();
        assertEquals(count, countries(a).getCount());
    }

    @Test
    public void invalidRegistrationFieldsShakeAndNothingIsSent() throws Exception {
        // Each value breaks one rule: a malformed email, a username with a space, an empty mobile
        // and a password that does not match its confirmation.
        RegisterActivity a = submit(launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class)), "not-an-email", "two words", "", "12345", "54321");
        for (int id : new int[]{R.id.etEmail, R.id.etUsername, R.id.etPassword, R.id.etConfirmPassword}) {
            // The resource entry name is the failure message, so a failing run names the field
            // that did not shake.
            assertNotNull(a.getResources().getResourceEntryName(id), a.findViewById(id).getAnimation());
        }
        // The mobile field sits inside the phone fragment, so the shake is checked on the
        // container's first child.
        assertNotNull(((ViewGroup) a.findViewById(R.id.frgPhoneContainer)).getChildAt(0).getAnimation());
        assertNull(server.lastRequest("/users"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void registerWithFacebookSignsInAndReturnsOk() throws Exception {
        RegisterActivity a = launch(RegisterActivity.class, new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class));
        a.findViewById(R.id.vFacebookConnect).performClick();
        GenericDialogFragment invite = dialog(a, "invite");
        TestServer.waitFor(SessionManager::isSignedIn);
        // RESULT_OK is set as soon as the sign-in completes, but the screen closes only when the
        // invite dialog is answered; pressing the second button closes it too.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertFalse(a.isFinishing());
        press(invite, 1);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recoveryRequestIsSentAndAnnounced() throws Exception {
        ForgotPasswordActivity a = launch(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        type(a, R.id.etEmail, "sara@example.com");
        a.findViewById(R.id.vRecover).performClick();
        GenericDialogFragment sent = dialog(a, "");
        assertEquals(a.getString(R.string.recover_sent), message(sent));
        // The recovery request carries the typed email as a form field.
        assertEquals("sara@example.com", server.lastRequest("/users/password/recover").getJSONObject("form").getString("email"));
        press(sent, 0);
        assertTrue(a.isFinishing());
    }

    @Test
    public void recoveryErrors_invalidEmailLocally_unknownEmailFromTheServer() throws Exception {
        ForgotPasswordActivity a = launch(ForgotPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ForgotPasswordActivity.class));
        // A malformed email is rejected on the device with a local message, and no recovery
        // request is sent.
        type(a, R.id.etEmail, "sara@");
        a.findViewById(R.id.vRecover).performClick();
        GenericDialogFragment invalid = dialog(a, "");
        assertEquals(a.getString(R.string.err_invalid_email), message(invalid));
        assertNull(server.lastRequest("/users/password/recover"));
        press(invalid, 0);
        assertFalse(a.isFinishing());

        type(a, R.id.etEmail, "nobody@example.com");
        a.findViewById(R.id.vRecover).performClick();
        // The first dialog was dismissed, so this waits until a new dialog with the empty tag
        // appears and holds the server's unknown-email text.
        TestServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("") != null
                && message(dialog(a, "")).contains("البريد الإلكتروني غير مسجل"));
    }

    /** Signs sara in with the server and stores the given account as the cached one. */
    void signIn(UserProfile cached) throws Exception {
        // A one-element array lets the callback set a flag that the enclosing method can read.
        final boolean[] done = {false};
        new AuthClient(RuntimeEnvironment.getApplication()).loginWithPassword("sara", "sesame", (t, r, e, result) -> done[0] = true);
        TestServer.waitFor(() -> done[0]);
        // Replaces the account stored by the login with the given profile, so a test can tell the
        // stored account from one reloaded from the server.
        SessionManager.signIn(cached);
    }

    static UserProfile cached(String username, String email) {
        UserProfile p = new UserProfile();
        p.setUsername(username);
        p.setEmail(email);
        return p;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void accountShowsTheReloadedProfileWithTheMobileSplit() throws Exception {
        // The stored email differs from the server's, so seeing the server's email on screen and
        // in SessionManager proves the profile was reloaded and saved again.
        signIn(cached("sara", "old@example.com"));
        AccountActivity a = launch(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        TestServer.waitFor(() -> text(a, R.id.tvEmail).equals("sara@example.com"));
        assertEquals("sara", text(a, R.id.tvUsername));
        assertEquals(View.VISIBLE, a.findViewById(R.id.linFirstname).getVisibility());
        assertEquals("سارة", text(a, R.id.tvFirstname));
        assertEquals("+966", text(a, IdRes.aa_frg_phone_tv_code));
        // The stored mobile is shown split into the calling code and the local number.
        assertEquals("500000001", text(a, IdRes.aa_frg_phone_txt_number));
        assertEquals("sara@example.com", SessionManager.getAccount().getEmail());
    }

    @Test
    public void accountShowsTheStoredAccountWhenTheServerRefuses() throws Exception {
        // The account is stored without a server login first, so the reload is refused; the screen
        // then shows an "unauthorized" dialog and the stored account, with first name and mobile
        // hidden.
        SessionManager.signIn(cached("sara", "old@example.com"));
        AccountActivity a = launch(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        assertEquals("unauthorized", message(dialog(a, "")));
        assertEquals("old@example.com", text(a, R.id.tvEmail));
        assertEquals(View.GONE, a.findViewById(R.id.linFirstname).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.linMobile).getVisibility());
    }

    @Test
    public void logoutSignsOutOfBothAndOpensHomeOnAFreshTask() throws Exception {
        signIn(cached("sara", "sara@example.com"));
        // A Facebook token is set so that log-out can be seen clearing it along with the app
        // session.
        AccessToken.setCurrentAccessToken(new AccessToken("fb", "1", Collections.singleton("email")));
        AccountActivity a = launch(AccountActivity.class, new Intent(RuntimeEnvironment.getApplication(), AccountActivity.class));
        a.findViewById(R.id.vLogout).performClick();
        assertFalse(SessionManager.isSignedIn());
        assertNull(SessionManager.getAccount());
        // Log-out leaves the stored access token as an empty string, not null.
        assertEquals("", new AuthPrefs().getAccessToken());
        assertNull(AccessToken.getCurrentAccessToken());
        Intent home = shadowOf(a).getNextStartedActivity();
        assertEquals(RamadanHomeActivity.class.getName(), home.getComponent().getClassName());
        // Masking with both flags checks that both are set, whatever other flags the intent has.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                home.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        assertTrue(a.isFinishing());
    }
}
