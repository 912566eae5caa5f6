/*
 * Runs the start-up, deep-link and sign-in jobs from the launcher against the club server; each
 * test builds a fresh StartActivity through launchApp, launchToGuestHome, launchAndLogin or
 * launchLink and taps views until a given screen type shows. Effects on the server are checked
 * outside the app: browse makes raw HTTP calls without following redirects and returns status,
 * Location and body, and outbox gives the sent mails. Pages the app hosts in a WebView are played
 * by posting their forms with browse and handing the resulting address to the WebView's client, as
 * a navigation would. barItems, reLoginDialog, customServerDialog and ssoErrorText read the
 * activity's current state for the waits.
 */
package com.selrovio.mobileapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.content.Intent;
import android.hardware.biometrics.BiometricManager;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Menu;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.textfield.TextInputLayout;

import com.selrovio.mobileapp.data.MenuItem;
import com.selrovio.mobileapp.databinding.FragmentLoginBinding;
import com.selrovio.mobileapp.databinding.FragmentPasswordRecoveryBinding;
import com.selrovio.mobileapp.databinding.FragmentTryUsBinding;

import com.selrovio.mobileapp.databinding.FragmentHomeUnauthorizedBinding;
import com.selrovio.mobileapp.general.AppAdapter;
import com.selrovio.mobileapp.ui.activity.SplashActivity;
import com.selrovio.mobileapp.ui.activity.StartActivity;
import com.selrovio.mobileapp.ui.dialogs.CustomServerDialogFragment;
import com.selrovio.mobileapp.ui.dialogs.ReLoginDialogFragment;
import com.selrovio.mobileapp.ui.dialogs.SSOErrorDialogFragment;
import com.selrovio.mobileapp.ui.fragments.ChangeServerFragment;
import com.selrovio.mobileapp.ui.fragments.TermsConditionsFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassesConfirmSignUpFragment;
import com.selrovio.mobileapp.ui.fragments.classes.ClassInfoFragment;
import com.selrovio.mobileapp.ui.fragments.login.PasswordRecoveryFragment;
import com.selrovio.mobileapp.ui.fragments.login.LoginFragment;
import com.selrovio.mobileapp.ui.fragments.login.SSOLoginFragment;
import com.selrovio.mobileapp.ui.fragments.login.SuccessScreenFragment;
import com.selrovio.mobileapp.ui.fragments.programs.ProgramDetailsFragment;
import com.selrovio.mobileapp.ui.fragments.registration.AccountRegistrationFragment;
import com.selrovio.mobileapp.ui.fragments.tryus.TryUsFragment;
import com.selrovio.mobileapp.ui.fragments.user.UserFragment;
import com.selrovio.mobileapp.ui.fragments.user.settings.SettingsFragment;
import com.selrovio.mobileapp.ui.fragments.HomeUnauthorizedFragment;
import com.selrovio.mobileapp.utils.ShareLinkUtil;
import com.selrovio.mobileapp.views.textinput.CaTextField;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Start, deep links and signing in: each job run from the launcher against the club server.
 */
@Config(qualifiers = "w360dp-h760dp")
public class StartJobsTest extends AppTest {

    /** The splash gets a guest token and club data; the guest home shows what the flags allow. */
    @Test
    public void launchEndsOnGuestHomeWithFlaggedButtonsAndBar() {
        StartActivity app = launchToGuestHome();
        // The splash leaves a non-empty guest token although nobody has signed in.
        assertFalse(AppAdapter.prefs().getToken().isEmpty());
        List<String> texts = visibleTexts(currentScreen(app).requireView());
        // Each guest button the club's flags allow must show on the home.
        for (String text : new String[]{"Log in", "Forgot password?", "Single sign-on", "Try us", "Register now"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        // The bar is filled after the home appears, so more than one item is awaited before the
        // list is compared.
        waitFor("the guest bar", () -> barItems(app).size() > 1);
        assertEquals(List.of("Home", "Classes", "Programs", "Locations", "Login"), barItems(app));
        // The bar as drawn shows every item's label, not only the checked one's.
        List<String> drawn = visibleTexts(app.getBinding().bottomNavigation);
        assertTrue(drawn.toString(), drawn.containsAll(barItems(app)));
    }

    /** Login opens the member home and bar; the next start goes straight there. */
    @Test
    public void loginWithPasswordOpensMemberHome() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        assertTrue(visibleTexts(currentScreen(app).requireView()).contains("Anna Miller"));
        // Stored auth data marks the signed-in session.
        assertNotNull(AppAdapter.prefs().getAuthData());
        assertEquals(List.of("Home", "Classes", "Programs", "Reservations", "Packages"), barItems(app));
        // A second launch with the same stored session skips the guest home.
        StartActivity again = launchApp();
        waitFor("the member home", () -> currentScreen(again) instanceof UserFragment);
        waitFor("the member's name", () -> visibleTexts(currentScreen(again).requireView()).contains("Anna Miller"));
    }

    /** Rules: empty fields get their messages at once; a wrong password shows the refusal. */
    @Test
    public void loginChecksFieldsAndShowsServerRefusal() {
        StartActivity app = launchToGuestHome();
        FragmentHomeUnauthorizedBinding home = home(app);
        // With both fields empty the tap shows both messages at once, with no server answer to
        // wait for.
        home.buttonLogin.performClick();
        assertTrue(visibleTexts(home.textFieldLogin).contains(app.getString(R.string.empty_login_error)));
        assertTrue(visibleTexts(home.textFieldPassword).contains(app.getString(R.string.empty_password_error)));

        home.textFieldLogin.setText("anna");
        home.textFieldPassword.setText("wrong");
        // Only the password field offers the eye that shows or hides what was typed.
        assertFalse(((TextInputLayout) home.textFieldLogin.findViewById(R.id.textInputLayout)).isPasswordVisibilityToggleEnabled());
        assertTrue(((TextInputLayout) home.textFieldPassword.findViewById(R.id.textInputLayout)).isPasswordVisibilityToggleEnabled());
        // The wrong password goes to the server, whose refusal opens a dialog.
        home.buttonLogin.performClick();
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("The login or password is incorrect."));
        // The screen stays on the guest home and no session is stored.
        assertTrue(currentScreen(app) instanceof HomeUnauthorizedFragment);
        assertEquals(null, AppAdapter.prefs().getAuthData());
    }

    /** From the guest bar's Login screen: empty fields get their messages, then it signs in. */
    @Test
    public void loginScreenFromGuestBarSignsIn() {
        StartActivity app = launchToGuestHome();
        waitFor("the guest bar", () -> barItems(app).contains("Login"));
        // Selects the bar's Login item by id, as a tap on it would.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.LOGIN.getId());
        waitFor("the login screen", () -> currentScreen(app) instanceof LoginFragment);
        FragmentLoginBinding form = ((LoginFragment) currentScreen(app)).binding;
        // Past the guest home the title is drawn on the coloured toolbar: it must read there.
        int bar = ((ColorDrawable) app.getToolbarBinding().toolbar.getBackground()).getColor();
        // 4.5 to 1 is the WCAG AA minimum contrast ratio for normal text.
        assertTrue(contrast(app.getToolbarBinding().textViewTitle.getCurrentTextColor(), bar) >= 4.5);
        form.buttonLogin.performClick();
        assertTrue(visibleTexts(form.textFieldLogin).contains(app.getString(R.string.empty_login_error)));
        assertTrue(visibleTexts(form.textFieldPassword).contains(app.getString(R.string.empty_password_error)));
        form.textFieldLogin.setText("ben");
        form.textFieldPassword.setText("Tennis!Court9");
        form.buttonLogin.performClick();
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        assertNotNull(AppAdapter.prefs().getAuthData());
        // Packages shows only in the member bar, so its arrival marks the switch from the guest
        // bar.
        waitFor("the member bar", () -> barItems(app).contains("Packages"));
    }

    /** A stale session gets loginRequired; the re-login dialog signs in again. */
    @Test
    public void staleSessionOpensReLoginDialogThatSignsInAgain() throws Exception {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        String stale = AppAdapter.prefs().getToken();
        // Logging the token out on the server makes the app's stored token stale without the app
        // knowing.
        assertEquals("200", browse("POST", server.getBaseUrl() + "api/auth/logout?access_token=" + stale, "")[0]);
        // Opening Classes makes a call with the stale token, which the app answers with the
        // dialog.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.CLASSES.getId());
        waitFor("the re-login dialog", () -> reLoginDialog(app) != null);
        ReLoginDialogFragment dialog = reLoginDialog(app);
        // The dialog can't be cancelled by back or an outside tap.
        assertFalse(dialog.isCancelable());
        View form = dialog.requireView();
        ((CaTextField) form.findViewById(R.id.textFieldLogin)).setText("anna");
        ((CaTextField) form.findViewById(R.id.textFieldPassword)).setText("Sunrise#2024");
        form.findViewById(R.id.buttonLogin).performClick();
        waitFor("the dialog to close", () -> reLoginDialog(app) == null);
        // A new token replaces the stale one, and the server accepts it.
        assertFalse(stale.equals(AppAdapter.prefs().getToken()));
        assertEquals("200", browse("GET", server.getBaseUrl() + "api/profiles?access_token=" + AppAdapter.prefs().getToken(), null)[0]);

        // Stale again: the dialog's Single sign-on leaves it for the club's sign-on page.
        assertEquals("200", browse("POST", server.getBaseUrl() + "api/auth/logout?access_token=" + AppAdapter.prefs().getToken(), "")[0]);
        // Programs this time, another screen that calls the server.
        app.getBinding().bottomNavigation.setSelectedItemId(MenuItem.PROGRAMS.getId());
        waitFor("the re-login dialog", () -> reLoginDialog(app) != null);
        clickText(reLoginDialog(app).requireView(), "Single sign-on");
        waitFor("the sign-on page", () -> currentScreen(app) instanceof SSOLoginFragment);
    }

    /** The recovery mail goes out; the success screen leads back to the guest home. */
    @Test
    public void passwordRecoverySendsMailAndReturnsHome() throws Exception {
        StartActivity app = launchToGuestHome();
        home(app).textViewForgotPassword.performClick();
        waitFor("password recovery", () -> currentScreen(app) instanceof PasswordRecoveryFragment);
        assertEquals("Password Recovery", toolbarTitle(app));
        FragmentPasswordRecoveryBinding form = ((PasswordRecoveryFragment) currentScreen(app)).binding;
        // A malformed address is refused on the device at once, with no request awaited.
        form.scrPasswordRecoveryEmail.setText("not-an-email");
        form.scrPasswordRecoverySubmit.performClick();
        assertTrue(visibleTexts(form.scrPasswordRecoveryEmail).contains(app.getString(R.string.please_enter_a_valid_email_address)));
        // A well-formed unknown address goes to the server, whose refusal shows under the field.
        form.scrPasswordRecoveryEmail.setText("nobody@mail.example");
        form.scrPasswordRecoverySubmit.performClick();
        waitFor("the refusal", () -> visibleTexts(form.scrPasswordRecoveryEmail).contains("We could not find an account with that email address."));

        form.scrPasswordRecoveryEmail.setText("anna.miller@mail.example");
        form.scrPasswordRecoverySubmit.performClick();
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        assertTrue(visibleTexts(currentScreen(app).requireView()).contains(app.getString(R.string.success_password_recover_title)));
        // The outbox holds a mail to Anna's address naming her login.
        assertTrue(outbox().stream().anyMatch(m -> "anna.miller@mail.example".equals(m.get("to")) && "anna".equals(m.get("login"))));
        ((SuccessScreenFragment) currentScreen(app)).binding.buttonSuccess.performClick();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
    }

    /** A trial request for a picked club reaches the club; OK returns home. */
    @Test
    public void tryUsRequestReachesClub() throws Exception {
        StartActivity app = launchToGuestHome();
        home(app).buttonTryUs.performClick();
        waitFor("try us", () -> currentScreen(app) instanceof TryUsFragment);
        assertEquals("Try Us", toolbarTitle(app));
        ((TryUsFragment) currentScreen(app)).binding.viewClickTryUsLocation.performClick();
        // findTextAnyCase tolerates the club name being drawn in another letter case.
        waitFor("the club list", () -> findTextAnyCase(app.getWindow().getDecorView(), "Lakeside Club") != null);
        assertEquals("Select Location", toolbarTitle(app));
        View row = findTextAnyCase(app.getWindow().getDecorView(), "Lakeside Club");
        // Climbs from the name to the row that is a direct child of the list, so the row's own
        // icon is found.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Tapping the row icon chooses the club and returns to the form.
        row.findViewById(R.id.locationsListRowIcon).performClick();
        waitFor("try us again", () -> currentScreen(app) instanceof TryUsFragment);
        assertEquals("Try Us", toolbarTitle(app));
        FragmentTryUsBinding form = ((TryUsFragment) currentScreen(app)).binding;
        form.caTextFieldTryUsFirstName.setText("Jane");
        form.caTextFieldTryUsLastName.setText("Doe");
        form.caTextFieldTryUsEmail.setText("jane@mail.example");
        form.caTextFieldTryUsPhone.setText("5551234567");
        assertEquals("Lakeside Club", form.caTextFieldTryUsLocation.getValue());
        form.buttonTryUsSend.performClick();
        waitFor("the success screen", () -> currentScreen(app) instanceof SuccessScreenFragment);
        // The mail names the person in its subject, keeps the phone digits as typed and carries
        // location id 2 for Lakeside Club.
        assertTrue(outbox().stream().anyMatch(m -> "Try us: Jane Doe".equals(m.get("subject"))
                && "5551234567".equals(m.get("phone")) && Integer.valueOf(2).equals(m.get("locationId"))));
        ((SuccessScreenFragment) currentScreen(app)).binding.buttonSuccess.performClick();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
    }

    /** Rules: every field is checked at once; bad email and short phone get their messages. */
    @Test
    public void tryUsChecksEveryField() {
        StartActivity app = launchToGuestHome();
        home(app).buttonTryUs.performClick();
        waitFor("try us", () -> currentScreen(app) instanceof TryUsFragment);
        FragmentTryUsBinding form = ((TryUsFragment) currentScreen(app)).binding;
        // Submitting the empty form shows all five messages together, not one at a time.
        form.buttonTryUsSend.performClick();
        List<String> texts = visibleTexts(form.getRoot());
        for (int error : new int[]{R.string.error_location, R.string.error_empty_first_name, R.string.error_empty_last_name,
                R.string.error_invalid_email, R.string.error_empty_phone}) {
            assertTrue(app.getString(error), texts.contains(app.getString(error)));
        }
        // A partial address and a three-digit phone pass the emptiness checks but fail the format
        // ones.
        form.caTextFieldTryUsEmail.setText("jane@");
        form.caTextFieldTryUsPhone.setText("555");
        form.buttonTryUsSend.performClick();
        assertTrue(visibleTexts(form.caTextFieldTryUsEmail).contains(app.getString(R.string.error_invalid_email)));
        assertTrue(visibleTexts(form.caTextFieldTryUsPhone).contains(app.getString(R.string.error_invalid_phone)));
    }

    /** A shared class link opens that class on that day; a program link, even cut after its id, that program. */
    @Test
    public void sharedLinksOpenClassAndProgram() {
        // The link comes from the app's own ShareLinkUtil for class 102 tomorrow, so it has the
        // format the splash parses.
        StartActivity app = launchLink(ShareLinkUtil.createClassShareLink(102, LocalDate.now().plusDays(1).toString()));
        waitFor("the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        waitFor("the class name", () -> visibleTexts(currentScreen(app).requireView()).contains("Vinyasa Flow"));
        // The class is full: a guest's Join Waitlist asks for a sign-in; the dialog's Register now opens the club's registration page.
        ClassJobsTest.tapBar((ClassInfoFragment) currentScreen(app), app.getString(R.string.join_waitlist));
        waitFor("the sign-in dialog", () -> reLoginDialog(app) != null);
        clickText(reLoginDialog(app).requireView(), "Register now");
        waitFor("the registration page", () -> currentScreen(app) instanceof AccountRegistrationFragment);
        // A hand-written program link ending at the id still opens program 201.
        StartActivity again = launchLink("https://club.selrovio.example/share/program/id/201");
        waitFor("the program details", () -> currentScreen(again) instanceof ProgramDetailsFragment);
        waitFor("the program name", () -> visibleTexts(currentScreen(again).requireView()).contains("Junior Tennis Academy"));
    }

    /** Account, Notifications, API Server, Custom server: the URL is checked, then the app restarts. */
    @Test
    public void customServerIsCheckedAndRestartsApp() {
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        tap(app, "Account");
        waitFor("the account menu", () -> findTextAnyCase(app.getWindow().getDecorView(), "Notifications") != null);
        tap(app, "Notifications");
        waitFor("the settings", () -> currentScreen(app) instanceof SettingsFragment);
        tap(app, "API Server");
        waitFor("the server list", () -> currentScreen(app) instanceof ChangeServerFragment);
        // The server list offers the preset servers and a custom entry.
        assertTrue(visibleTexts(currentScreen(app).requireView()).containsAll(List.of("Dev7", "QA", "Custom server")));
        tap(app, "Custom server");
        waitFor("the custom server dialog", () -> customServerDialog(app) != null);
        View dialog = customServerDialog(app).requireView();
        ((EditText) dialog.findViewById(R.id.urlEditText)).setText("not a url");
        ((EditText) dialog.findViewById(R.id.clientIdEditText)).setText("my-client");
        ((EditText) dialog.findViewById(R.id.secretEditText)).setText("my-secret");
        // A text that is not a URL is refused inside the dialog with not valid.
        dialog.findViewById(R.id.connectButton).performClick();
        assertEquals("not valid", String.valueOf(((TextInputLayout) dialog.findViewById(R.id.urlInput)).getError()));

        ((EditText) dialog.findViewById(R.id.urlEditText)).setText(server.getBaseUrl());
        dialog.findViewById(R.id.connectButton).performClick();
        // The app restarts by starting the splash, so the next started activity is polled until it
        // names SplashActivity.
        waitFor("the restart at the splash", () -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && SplashActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // The custom server and its client id are stored and the session is cleared.
        assertTrue(AppAdapter.prefs().isCustomServer());
        assertEquals("my-client", AppAdapter.prefs().getCustomClientId());
        assertEquals(null, AppAdapter.prefs().getAuthData());
    }

    /** Single sign-on through the club's web page ends on that member's home. */
    @Test
    public void singleSignOnThroughWebPageOpensMemberHome() throws Exception {
        StartActivity app = launchToGuestHome();
        home(app).buttonSSOLogin.performClick();
        waitFor("the sign-on page", () -> currentScreen(app) instanceof SSOLoginFragment);
        assertEquals("Single Sign-On", toolbarTitle(app));
        // Back brings the guest home and its title back; the member signs on from a second visit.
        app.onBackPressed();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        // Back restores the club's name as the home title.
        assertEquals("Selrovio Club", toolbarTitle(app));
        home(app).buttonSSOLogin.performClick();
        waitFor("the sign-on page", () -> currentScreen(app) instanceof SSOLoginFragment);
        WebView web = currentScreen(app).requireView().findViewById(R.id.ssoWebView);
        // The address the WebView loaded is fetched outside it to check it serves a sign-on form.
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(browse("GET", page, null)[2].contains("name='password'"));
        // The form post answers 302 with a Location naming where the sign-on leads.
        String[] answer = browse("POST", server.getBaseUrl() + "login/sso", "login=ben&password=" + URLEncoder.encode("Tennis!Court9", "UTF-8"));
        assertEquals("302", answer[0]);
        // Handing that Location to onPageStarted plays the WebView's navigation to it, which the
        // app reads to finish signing in.
        shadowOf(web).getWebViewClient().onPageStarted(web, answer[1], null);
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        // Profile 2001 must be in the answer, tying the new token to the member who signed on.
        assertTrue(browse("GET", server.getBaseUrl() + "api/profiles?access_token=" + AppAdapter.prefs().getToken(), null)[2].contains("2001"));
    }

    /** A refused sign-on shows its message, kept when the device turns; OK leads back to the guest home. */
    @Test
    public void singleSignOnRefusalShowsItsMessage() {
        StartActivity app = launchToGuestHome();
        home(app).buttonSSOLogin.performClick();
        waitFor("the sign-on page", () -> currentScreen(app) instanceof SSOLoginFragment);
        WebView web = currentScreen(app).requireView().findViewById(R.id.ssoWebView);
        // A callback address with ssoAuth=false reports a refused sign-on.
        shadowOf(web).getWebViewClient().onPageStarted(web, server.getBaseUrl() + "login/mobile-callback?ssoAuth=false&ssoUserId=0", null);
        String refusal = app.getString(R.string.sso_error);
        waitFor("the refusal", () -> refusal.equals(ssoErrorText(app)));
        // The recreated activity must show the same message again.
        StartActivity turned = turn(app);
        waitFor("the refusal again", () -> refusal.equals(ssoErrorText(turned)));
        turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SSOErrorDialogFragment)
                .findFirst().get().requireView().findViewById(R.id.btnOkay).performClick();
        waitFor("the guest home", () -> currentScreen(turned) instanceof HomeUnauthorizedFragment);
    }

    private static String ssoErrorText(StartActivity app) {
        // The label text of the first SSOErrorDialogFragment that has a view, or null while none
        // is shown.
        return app.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SSOErrorDialogFragment && f.getView() != null)
                .map(f -> ((TextView) f.requireView().findViewById(R.id.textViewLabel)).getText().toString()).findFirst().orElse(null);
    }

    /** The web page creates the account; back on the club's address the guest home returns. */
    @Test
    public void registrationPageCreatesAccountThenReturnsHome() throws Exception {
        StartActivity app = launchToGuestHome();
        home(app).tvRegisterNow.performClick();
        waitFor("the registration page", () -> currentScreen(app) instanceof AccountRegistrationFragment);
        assertEquals("Registration", toolbarTitle(app));
        WebView web = currentScreen(app).requireView().findViewById(R.id.registrationWebView);
        // The page the WebView loaded is posted to directly with the new member's details,
        // URL-encoded (%40 for @, %23 for #).
        String page = shadowOf(web).getLastLoadedUrl();
        String[] answer = browse("POST", page, "firstName=Nora&lastName=Quinn&email=nora%40mail.example&login=nora&password=Lake%2377");
        assertTrue(answer[2], answer[2].contains("Your account was created."));
        // Pulls the Continue link's href out of the answer; the (?s) flag lets .* cross line
        // breaks.
        String back = answer[2].replaceAll("(?s).*<a href='([^']*)'>Continue</a>.*", "$1");
        // A real WebView calls shouldInterceptRequest off the main thread, so it runs on its own
        // thread here and is joined before the wait.
        Thread webThread = new Thread(() -> shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request(back)));
        webThread.start();
        webThread.join();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        // The new login gets a token, so the account exists on the server.
        assertEquals("200", browse("POST", server.getBaseUrl() + "api/auth/token", "login=nora&password=Lake%2377&client_id=x&client_secret=y&scope=private")[0]);
    }

    /** The terms link of a class sign-up shows the club's terms as the server holds them. */
    @Test
    public void termsLinkShowsClubTerms() throws Exception {
        // Signs in as ben first; the link launch then carries his session.
        launchAndLogin("ben", "Tennis!Court9");
        StartActivity app = launchLink(ShareLinkUtil.createClassShareLink(106, LocalDate.now().plusDays(1).toString()));
        waitFor("the class details", () -> currentScreen(app) instanceof ClassInfoFragment);
        String signUp = app.getString(R.string.event_bar_sign_up);
        ClassInfoFragment details = (ClassInfoFragment) currentScreen(app);
        // Waits until the bottom bar is enabled, no info refresh is running and the sign-up text
        // is drawn.
        waitFor("the sign-up button", () -> details.requireView().findViewById(R.id.relativeLayoutBottom).isEnabled()
                && !details.isInfoUpdating() && findTextAnyCase(app.getWindow().getDecorView(), signUp) != null);
        tap(app, signUp);
        // A tap that lands while the bar is being rebuilt after a late answer is lost: tap again then.
        int[] polls = {0};
        // Every twelfth poll, while still on the same details screen with the button shown and no
        // refresh running, taps again.
        waitFor("the confirmation", () -> {
            if (++polls[0] % 12 == 0 && currentScreen(app) == details && !details.isInfoUpdating()
                    && findTextAnyCase(app.getWindow().getDecorView(), signUp) != null) {
                tap(app, signUp);
            }
            return currentScreen(app) instanceof ClassesConfirmSignUpFragment;
        });
        TextView terms = currentScreen(app).requireView().findViewById(R.id.textViewBottomText);
        ((Spanned) terms.getText()).getSpans(0, terms.length(), ClickableSpan.class)[0].onClick(terms);
        waitFor("the terms", () -> currentScreen(app) instanceof TermsConditionsFragment);
        WebView web = currentScreen(app).requireView().findViewById(R.id.webViewTermsConditions);
        waitFor("the terms text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        // The HTML handed to the WebView.
        String shown = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(shown.startsWith("<h2>Terms and Conditions</h2>"));
        // The shown text must be part of the server's terms page.
        assertTrue(browse("GET", server.getBaseUrl() + "terms", null)[2].contains(shown));
    }

    /** With a fingerprint enrolled the member allows biometric login; after logout it signs in. */
    @Test
    public void biometricLoginAfterLogout() throws Exception {
        BiometricManager biometrics = RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class);
        ((ShadowBiometricManager) Shadow.extract(biometrics)).setCanAuthenticate(true);
        StartActivity app = launchAndLogin("anna", "Sunrise#2024");
        tap(app, "Account");
        // Opening Account asks whether to allow biometric login; the positive button agrees.
        waitFor("the permission question", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(AppAdapter.prefs().getBiometricLogin());
        RecyclerView actions = app.findViewById(R.id.recycleViewUserActions);
        waitFor("the account menu", () -> actions.getAdapter() != null);
        // Log Out is the menu's last action, so the list scrolls to its end to create that row.
        actions.scrollToPosition(actions.getAdapter().getItemCount() - 1);
        waitFor("the account menu's end", () -> findTextAnyCase(app.getWindow().getDecorView(), "Log Out") != null);
        tap(app, "Log Out");
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        assertEquals(null, AppAdapter.prefs().getAuthData());

        // androidx.biometric keeps the prompt's callback and crypto object in this view model,
        // whose accessors are reached by reflection.
        Class<?> promptModel = Class.forName("androidx.biometric.BiometricViewModel");
        Method callback = promptModel.getDeclaredMethod("getClientCallback");
        callback.setAccessible(true);
        // The prompt's view model lives in the activity's store, so the same instance is got here.
        Object model = new ViewModelProvider(app).get(promptModel.asSubclass(ViewModel.class));
        // The prompt is up once the stored callback is one of the app's own classes.
        waitFor("the fingerprint prompt", () -> invoke(callback, model).getClass().getName().startsWith("com.selrovio"));
        // The prompt hands back the cipher it was given, now authenticated.
        Method crypto = promptModel.getDeclaredMethod("getCryptoObject");
        crypto.setAccessible(true);
        // AuthenticationResult has no public constructor; this one takes the crypto object and the
        // authentication type.
        Constructor<BiometricPrompt.AuthenticationResult> result = BiometricPrompt.AuthenticationResult.class
                .getDeclaredConstructor(BiometricPrompt.CryptoObject.class, int.class);
        result.setAccessible(true);
        ((BiometricPrompt.AuthenticationCallback) invoke(callback, model)).onAuthenticationSucceeded(
                result.newInstance(invoke(crypto, model), BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC));
        waitFor("the member home", () -> currentScreen(app) instanceof UserFragment);
        // The token stored by the biometric login is accepted by the server.
        assertEquals("200", browse("GET", server.getBaseUrl() + "api/profiles?access_token=" + AppAdapter.prefs().getToken(), null)[0]);
    }

    /**
     * Calls a method with no arguments, turning reflection failures into test failures.
     */
    private static Object invoke(Method method, Object target) {
        try {
            return method.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static StartActivity launchToGuestHome() {
        StartActivity app = launchApp();
        waitFor("the guest home", () -> currentScreen(app) instanceof HomeUnauthorizedFragment);
        return app;
    }

    private static FragmentHomeUnauthorizedBinding home(StartActivity app) {
        return ((HomeUnauthorizedFragment) currentScreen(app)).binding;
    }

    /**
     * The splash gets the VIEW intent and starts StartActivity; Robolectric only records that
     * start, so the intent is captured and used to build StartActivity here.
     */
    private static StartActivity launchLink(String link) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Intent[] next = new Intent[1];
        waitFor("the splash to open the link", () -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return Robolectric.buildActivity(StartActivity.class, next[0]).setup().get();
    }

    private static ReLoginDialogFragment reLoginDialog(StartActivity app) {
        // Found by its fragment tag; null while the dialog is not added.
        return (ReLoginDialogFragment) app.getSupportFragmentManager().findFragmentByTag("RE_LOGIN_DIALOG_TAG");
    }

    private static CustomServerDialogFragment customServerDialog(StartActivity app) {
        // Searched among the current screen's parent manager's fragments; null when none is there.
        return (CustomServerDialogFragment) currentScreen(app).getParentFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomServerDialogFragment).findFirst().orElse(null);
    }

    /** Taps the nearest clickable view holding this text. */
    private static void tap(StartActivity app, String text) {
        View view = require(findTextAnyCase(app.getWindow().getDecorView(), text), text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET request with a gesture and no headers, for the given address.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** A page as a browser gets it: status, redirect target, body. */
    private static String[] browse(String method, String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Redirects are not followed, so a 302 and its Location stay visible to the caller.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod(method);
        if (form != null) {
            connection.setDoOutput(true);
            // Form bodies are sent URL-encoded, as a browser posts a form.
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        // The error stream can be null, which gives an empty body instead of a failure.
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        // Location is null when the answer carries none.
        return new String[]{String.valueOf(code), connection.getHeaderField("Location"), body};
    }

    /** The titles of the bottom bar's visible items. */
    private static List<String> barItems(StartActivity app) {
        Menu menu = app.getBinding().bottomNavigation.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            // Only visible items count; the menu can hold hidden ones.
            if (menu.getItem(i).isVisible()) {
                titles.add(menu.getItem(i).getTitle().toString());
            }
        }
        return titles;
    }
}
