/*
 * Drives ClientRegistrar and AuthClient against a TestServer that is restarted for every test,
 * checking both what the callbacks receive and what the server was sent. Unlike the other suites,
 * result() here leaves slot 0 set, so every later call in a test first resets it, either directly
 * or through profile(). Tokens are checked through AuthPrefs, where a successful login stores the
 * access token.
 */
package com.alvovo.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alvovo.models.UserProfile;
import com.belbelia.api.ApiResult;
import com.belbelia.api.AuthPrefs;
import com.belbelia.device.DeviceManager;
import com.manalalalem.TestServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Client registration and the account calls, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthClientTest {
    Application app;
    TestServer server;
    final Object[] got = new Object[3];

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    ApiResult result() throws Exception {
        TestServer.waitFor(() -> got[0] != null);
        // Returns the stored result without clearing it, so a stale slot 0 would satisfy the next
        // wait at once.
        return (ApiResult) got[0];
    }

    UserProfile profile() throws Exception {
        // Cleared first so the wait sees the profile call's own result and not the login's.
        got[0] = null;
        new AuthClient(app).getProfile((user, r) -> { got[1] = user; got[0] = r; });
        assertTrue(result().isSuccessful());
        return (UserProfile) got[1];
    }

    @Test
    public void registersTheClientAndGetsItsSecret() throws Exception {
        new ClientRegistrar(app).registerClient((secret, r) -> { got[1] = secret; got[0] = r; });
        assertTrue(result().isSuccessful());
        // Only the secret's length, 40 characters, is checked, not its content.
        assertEquals(40, ((String) got[1]).length());
        JSONObject sent = server.lastRequest("/clients");
        // The registration form carries the device id from DeviceManager.
        assertEquals(DeviceManager.getInstance().getDeviceId(), sent.getJSONObject("form").getString("device_id"));
    }

    @Test
    public void passwordLoginSavesTokensAndLoadsTheProfile() throws Exception {
        new AuthClient(app).loginWithPassword("sara", "sesame", (access, refresh, expires, r) -> { got[1] = access; got[0] = r; });
        assertTrue(result().isSuccessful());
        // On success, the token handed to the callback is the one AuthPrefs now holds.
        assertEquals(got[1], new AuthPrefs().getAccessToken());

        UserProfile user = profile();
        assertEquals("sara", user.getUsername());
        assertEquals("sara@example.com", user.getEmail());
        // The profile request sends the stored access token as the authorization value exactly,
        // with nothing added.
        assertEquals(new AuthPrefs().getAccessToken(), server.lastRequest("/users/me").getString("authorization"));
    }

    @Test
    public void wrongPasswordFailsWithTheServersMessageAndKeepsNoToken() throws Exception {
        new AuthClient(app).loginWithPassword("sara", "wrong", (access, refresh, expires, r) -> { got[1] = access; got[0] = r; });
        ApiResult r = result();
        assertFalse(r.isSuccessful());
        // On failure the callback still runs, with an empty access token rather than null.
        assertEquals("", got[1]);
        // The message starts with the server's error code and a colon; passing it as the assertion
        // message shows it if the check fails.
        assertTrue(r.getErrorMessage(), r.getErrorMessage().startsWith("invalid_grant: "));
        assertNull(new AuthPrefs().getAccessToken());
    }

    @Test
    public void facebookLoginAfterAnotherAccountSignsInTheFacebookUser() throws Exception {
        new AuthClient(app).loginWithPassword("sara", "sesame", (access, refresh, expires, r) -> got[0] = r);
        assertTrue(result().isSuccessful());
        assertEquals("sara", profile().getUsername());
        // This reset is needed because profile() left its own result in slot 0.
        got[0] = null;
        new AuthClient(app).loginWithFacebook("fb-token", "4242", null, (access, refresh, expires, r) -> got[0] = r);
        assertTrue(result().isSuccessful());
        // The Facebook user id is sent in the token request's form as fb_user_id.
        assertEquals("4242", server.lastRequest("/oauth/token").getJSONObject("form").getString("fb_user_id"));
        // The profile now belongs to the Facebook user, so the earlier account's token was
        // replaced.
        assertEquals("fb_4242", profile().getUsername());
    }

    @Test
    public void registerSignsInTheNewUserOnceOnly() throws Exception {
        UserProfile user = new UserProfile();
        user.setUsername("huda");
        user.setEmail("huda@example.com");
        user.setMobile("+966511111111");
        new AuthClient(app).register(user, "pw1", (u, r) -> { got[1] = u; got[0] = r; });
        assertTrue(result().isSuccessful());
        // The callback hands back an object equal to the user that was sent.
        assertEquals(user, got[1]);
        // Registering also signs in: the profile call succeeds and shows the mobile number given
        // at registration.
        assertEquals("+966511111111", profile().getMobile());

        got[0] = null;
        new AuthClient(app).register(user, "pw1", (u, r) -> got[0] = r);
        // A second registration with the same details fails.
        assertFalse(result().isSuccessful());
    }

    @Test
    public void recoverPasswordOnlyForAKnownEmail() throws Exception {
        new AuthClient(app).recoverPassword("sara@example.com", r -> got[0] = r);
        assertTrue(result().isSuccessful());
        got[0] = null;
        // An email the server does not know gives a failed result.
        new AuthClient(app).recoverPassword("nobody@example.com", r -> got[0] = r);
        assertFalse(result().isSuccessful());
    }
}
