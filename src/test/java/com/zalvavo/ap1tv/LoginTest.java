/*
 * Exercises sign-in, sign-up and sign-out across the home, login, sign-up and contest screens,
 * following the intents each screen starts instead of launching the next screen directly. submit
 * checks that a captured intent targets the expected screen, builds that screen from the intent
 * and passes it to fill, which types values into the fields and clicks the button. Session state
 * is checked through SessionManager and by reading both shared-preference files directly, since a
 * login is expected to write the same keys to each.
 */
package com.zalvavo.ap1tv;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.zalvavo.ap1tv.AP1Reporter.Ap1Reporter_Activity;
import com.zalvavo.ap1tv.DTO.AppConfig;
import com.zalvavo.ap1tv.UI.*;
import com.zalvavo.ap1tv.Utils.*;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Test
    public void drawersLogInRefusesAWrongPasswordThenHomeShowsTheUserUntilLogOut() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("Welcome, Guest", text(home.get(), R.id.userName));
        home.get().findViewById(R.id.signUp).performClick();
        // The home screen's sign-up item starts the login screen, and submit builds it from the
        // captured intent, so a wrong target fails here.
        Login_Activity login = submit(Login_Activity.class, shadowOf(home.get()).getNextStartedActivity(), R.id.loginButton, "viewer@ap1.example", "wrong");
        waitFor(() -> "Invalid email or password".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must neither close the screen nor create a session.
        assertFalse(login.isFinishing() || new SessionManager(login).isLoggedIn());
        // fill reuses the same activity, so the second attempt runs in the screen that just showed
        // the error.
        fill(login, R.id.loginButton, "viewer@ap1.example", "viewer123");
        waitFor(login::isFinishing);
        // Opened from the home's sign-up item, the login screen only finishes and starts no
        // further screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        Object token = login.getSharedPreferences(Constants.AP1PREFS, 0).getAll().get("authToken");
        assertNotNull(token);
        for (String file : new String[]{Constants.AP1PREFS, AppConfig.SharedPreferences}) {
            Map<String, ?> keys = login.getSharedPreferences(file, 0).getAll();
            // Both files must hold the same id, email and token; joining the three into one string
            // reports them all in a single failure message.
            assertEquals("2 viewer@ap1.example " + token, keys.get("userId") + " " + keys.get("userEmail") + " " + keys.get("authToken"));
        }
        // Pausing and resuming the home screen makes it show the logged-in user's name, the Log
        // Out label and the photo.
        home.pause().resume();
        MainActivity a = home.get();
        assertEquals("Bikash Viewer", text(a, R.id.userName));
        assertTrue(text(a, R.id.signUpTextView).equalsIgnoreCase("Log Out"));
        // glideModel reads the URL handed to the image loader, here the user's picture named by
        // user id.
        assertEquals("http://channel.example/images/users/2.jpg", MainActivityTest.glideModel(a.findViewById(R.id.profile_image)));

        // While logged in, the same item logs out instead of opening the login screen.
        a.findViewById(R.id.signUp).performClick();
        assertEquals("Welcome, Guest Log In", text(a, R.id.userName) + " " + text(a, R.id.signUpTextView).trim());
        assertEquals("Logged Out Successfully.", ShadowToast.getTextOfLatestToast());
        assertFalse(new SessionManager(a).isLoggedIn());
        Map<String, ?> keys = a.getSharedPreferences(Constants.AP1PREFS, 0).getAll();
        // Logout removes the profile keys from the app's preference file.
        assertFalse(keys.containsKey("userName") || keys.containsKey("userEmail") || keys.containsKey("userImage"));
    }

    @Test
    public void loggedOutReporterItemLogsInWithGotoNextVCThenOpensTheReporterScreen() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.navAp1Reporter).performClick();
        assertEquals("Please Login First to Continue.", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The extra is the string "true", not a boolean; with it, a successful login goes on to
        // the reporter screen.
        assertEquals("true", intent.getStringExtra("gotoNextVC"));
        Login_Activity login = submit(Login_Activity.class, intent, R.id.loginButton, "reporter@ap1.example", "reporter123");
        waitFor(login::isFinishing);
        // The reporter screen is started by the login screen, not by the home.
        assertEquals(Ap1Reporter_Activity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signUpFromTheLoginLinkRefusesAUsedEmailThenLogsInAndFinishesBoth() {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.findViewById(R.id.signupText).performClick();
        // Sign-up is started for a result, so the login screen can act on its outcome.
        Intent intent = shadowOf(login).getNextStartedActivityForResult().intent;
        // With three values, fill uses all three fields; a registered email is refused and creates
        // no session.
        SignupActivity signup = submit(SignupActivity.class, intent, R.id.signupButton, "Nina New", "viewer@ap1.example", "nina123");
        waitFor(() -> "Email already registered".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signup.isFinishing() || new SessionManager(signup).isLoggedIn());
        fill(signup, R.id.signupButton, "Nina New", "nina@new.example", "nina123");
        waitFor(signup::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signup).getResultCode());
        assertTrue(new SessionManager(signup).isLoggedIn());
        for (String file : new String[]{Constants.AP1PREFS, AppConfig.SharedPreferences}) {
            assertEquals("Nina New", signup.getSharedPreferences(file, 0).getString("userName", null));
        }
        // Delivering RESULT_OK back to the login screen makes it finish too, so a sign-up closes
        // both screens.
        shadowOf(login).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
    }

    @Test
    public void contestHomesSignOutLeavesTheUserLoggedOut() throws Exception {
        logIn("viewer@ap1.example", "viewer123");
        MainActivityBoogie contest = Robolectric.buildActivity(MainActivityBoogie.class).setup().get();
        View signOut = contest.findViewById(R.id.signOutBtn);
        assertEquals(View.VISIBLE, signOut.getVisibility());
        signOut.performClick();
        // Advances the main looper clock 2.6 seconds so that work the click posted within that
        // time runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2600));
        assertEquals("Signed Out Successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, signOut.getVisibility());
        assertFalse(new SessionManager(contest).isLoggedIn());
    }

    /**
     * Checking the target before building means a test fails at the wrong screen rather than later
     * at a missing view. The returned activity is the one whose button was pressed.
     */
    static <T extends Activity> T submit(Class<T> screen, Intent intent, int button, String... values) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return fill(Robolectric.buildActivity(screen, intent).setup().get(), button, values);
    }

    /** Types the values into the last fields of name, email, password and presses the button. */
    private static <T extends Activity> T fill(T screen, int button, String... values) {
        // Values go to the last fields of this list: with two values, fields.length -
        // values.length + i maps i = 0 to email and i = 1 to password; with three, the name is
        // filled as well.
        int[] fields = {R.id.nameEditText, R.id.emailEditText, R.id.passwordEditText};
        for (int i = 0; i < values.length; i++) {
            ((EditText) screen.findViewById(fields[fields.length - values.length + i])).setText(values[i]);
        }
        screen.findViewById(button).performClick();
        return screen;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
