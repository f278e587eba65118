/*
 * Drives the account screens end to end under Robolectric. Each test starts the app from the
 * splash screen, types into real views, clicks and idles the main looper. It then checks the
 * errors on TextInputLayouts, the next started activity, what Datamanger holds after sign-in, or
 * the accounts and reset tokens the server recorded.
 */
package com.cyratec.infinitytouch;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.cyratec.infinitytouch.activity.Dashboard;
import com.cyratec.infinitytouch.activity.ForgotPasswordActivity;
import com.cyratec.infinitytouch.activity.Home;
import com.cyratec.infinitytouch.activity.ResetPasswordActivity;
import com.cyratec.infinitytouch.activity.SplashScreen;
import com.cyratec.infinitytouch.constants.WebConstants;
import com.cyratec.infinitytouch.fragment.SignupFragment;
import com.cyratec.infinitytouch.util.Datamanger;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, register, forgot and reset password. */
public class AccountTest extends AppTestBase {

    /**
     * Set by home(); the reset test destroys it before following the Home that
     * ResetPasswordActivity starts.
     */
    private ActivityController<Home> homeScreen;

    @Test
    public void funeralHomeSignsInAndReachesDashboard() {
        signIn("funeralhome@example.com", "funeral123");
        // Reads the session stored during sign-in: a funeral home gets its id and the funeral-home
        // base URL.
        Datamanger data = new Datamanger(app);
        assertEquals("userType_funeralHome", data.getUserType());
        assertEquals("1", data.getFuneralHomeId());
        assertEquals(WebConstants.DOMAIN_NAME_FUNERAL_HOME, data.getDomainName());
    }

    @Test
    public void dealerSignsInWithTheDealerDomain() {
        signIn("dealer@example.com", "dealer123");
        Datamanger data = new Datamanger(app);
        assertEquals("userType_dealer", data.getUserType());
        // A dealer sign-in fills the dealer id instead, and the domain switches to the dealer base
        // URL.
        assertEquals("1", data.getDealerId());
        assertEquals(WebConstants.DOMAIN_NAME_DEALER, data.getDomainName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Home home = home();
        fillSignIn(home, "funeralhome@example.com", "wrong123");
        // The message comes from the server's reply and shows on the password field, while no
        // screen is started.
        assertEquals("Incorrect password", error(home, R.id.input_layout_password));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void emptyEmailIsRefusedByTheForm() {
        Home home = home();
        fillSignIn(home, "", "funeral123");
        // The email field carries the error and Home starts nothing.
        assertEquals("Enter valid email", error(home, R.id.input_layout_email));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void registersThenSignsInWithTheNewAccount() {
        Home home = home();
        View form = signupPage(home);
        type(form, R.id.et_first_name, "Grace");
        type(form, R.id.et_user_last_name, "Hall");
        type(form, R.id.et_email, "grace@example.com");
        type(form, R.id.et_password, "Secret#12");
        type(form, R.id.et_confirm_password, "Secret#12");
        type(form, R.id.et_mobile_no, "5550109999");
        type(form, R.id.et_address1, "1 Elm Street");
        type(form, R.id.et_pincode, "62704");
        type(form, R.id.et_city, "Springfield");
        type(form, R.id.et_Country, "USA");
        type(form, R.id.et_businessname, "Elm Street Funeral Home");
        ((Spinner) form.findViewById(R.id.spinner_state)).setSelection(1);
        ((CheckBox) form.findViewById(R.id.checkbox_term_and_condition)).setChecked(true);
        // This value ends up as the account's dealer_id, the same 1 that
        // dealerSignsInWithTheDealerDomain reads for the dealer.
        type(form, R.id.et_referalCode, "1");
        form.findViewById(R.id.btn_create_account).performClick();
        idle();
        // Looks up the account the server recorded for this email; get() fails the test if none
        // was created.
        JsonObject account = server.accounts().stream()
                .filter(a -> a.get("email").getAsString().equals("grace@example.com")).findFirst().get();
        assertEquals("Elm Street Funeral Home", account.get("business_name").getAsString());
        assertEquals("5550109999", account.get("phone").getAsString());
        assertEquals("the referral code links the dealer", "1", account.get("dealer_id").getAsString());
        // Confirms the dialog shown after registering, before signing in with the new credentials.
        answer(DialogAction.POSITIVE);
        fillSignIn(home, "grace@example.com", "Secret#12");
        follow(home, Dashboard.class);
        assertEquals("userType_funeralHome", new Datamanger(app).getUserType());
    }

    @Test
    public void takenEmailIsRefusedByTheLiveCheck() {
        View form = signupPage(home());
        type(form, R.id.et_first_name, "Alan");
        type(form, R.id.et_user_last_name, "Brooks");
        // No button is pressed: typing an address the server already has is enough for the field's
        // live check to show the error.
        type(form, R.id.et_email, "oakhill@example.com");
        assertEquals("This email is already registerd",
                ((TextInputLayout) form.findViewById(R.id.input_layout_email)).getError().toString());
    }

    @Test
    public void forgotThenResetWithTheIssuedTokenThenSignInWithTheNewPassword() {
        Home home = home();
        home.findViewById(R.id.forgotPass).performClick();
        ForgotPasswordActivity forgot = follow(home, ForgotPasswordActivity.class);
        type(forgot, R.id.et_email, "funeralhome@example.com");
        ((TextView) forgot.findViewById(R.id.et_email)).setText("oakhill@example.com"); // tapped before its check
        forgot.findViewById(R.id.btn_forgotPassword).performClick();
        idle();
        // Issued for oakhill, the address in the field when the button was pressed, not the one
        // typed first.
        String token = server.resetToken("oakhill@example.com");
        ResetPasswordActivity reset = follow(forgot, ResetPasswordActivity.class);
        type(reset, R.id.et_reset_token, token);
        type(reset, R.id.et_new_password, "Chapel#2024");
        type(reset, R.id.et_retype_new_password, "Chapel#2024");
        reset.findViewById(R.id.btn_resetPassword).performClick();
        idle();
        answer(DialogAction.POSITIVE);
        // After a successful reset the server no longer holds a token for this address.
        assertNull(server.resetToken("oakhill@example.com"));
        homeScreen.destroy(); // CLEAR_TOP finishes the Home below before the new one starts
        Home again = follow(reset, Home.class);
        fillSignIn(again, "oakhill@example.com", "Chapel#2024");
        follow(again, Dashboard.class);
        // The new password signs in as the funeral home with id 2.
        assertEquals("2", new Datamanger(app).getFuneralHomeId());
    }

    /** From the launcher to Home, keeping Home's controller so the system can finish it later. */
    private Home home() {
        SplashScreen splash = launch(SplashScreen.class);
        // Moves the main looper's clock one second so the splash screen gets to start its next
        // screen.
        wait(1000);
        // Builds Home from the intent the splash screen started and keeps its controller in
        // homeScreen.
        homeScreen = Robolectric.buildActivity(Home.class, shadowOf(splash).getNextStartedActivity()).setup();
        idle();
        return homeScreen.get();
    }

    private void fillSignIn(Home home, String email, String password) {
        type(home, R.id.et_email, email);
        type(home, R.id.et_password, password);
        home.findViewById(R.id.btn_login).performClick();
        idle();
    }

    private static View signupPage(Home home) {
        home.findViewById(R.id.tvBtn_home_signup).performClick();
        idle();
        // The signup form lives in a fragment of Home's view pager, and its root view is what
        // type() searches.
        return SignupFragment.getInstance(home.findViewById(R.id.viewPager_home)).getView();
    }

    /**
     * Takes any view, such as a fragment's root, where AppTestBase's type needs an Activity;
     * idling runs the work the text change posted before the next step.
     */
    private static void type(View form, int id, String text) {
        ((TextView) form.findViewById(id)).setText(text);
        idle();
    }

    private static String error(Activity screen, int layout) {
        CharSequence e = ((TextInputLayout) screen.findViewById(layout)).getError();
        // Null when the layout shows no error, so tests can assertNull on the result.
        return e == null ? null : e.toString();
    }

}
