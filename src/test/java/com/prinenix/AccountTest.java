/*
 * Walks the account screens as a user would, starting from the third tab of MainActivity, and
 * checks both what the screens show and what the backend holds. Test data comes through
 * AppTestBase: account creates a number through the register calls, logIn also stores that number
 * on the app, and smsCode reads the codes the backend logged. Screens reached by a start are built
 * with next or tapAndAwait, which also destroy finished ones. assertMeShows checks the logged-in
 * phone once a flow returns to the main screen.
 */
package com.prinenix;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prinenix.manager.UserManager;
import com.prinenix.ui.MainActivity;
import com.prinenix.ui.accident.list.AccidentListActivity;
import com.prinenix.ui.maintenance.list.MaintenanceListActivity;
import com.prinenix.ui.me.AgreementActivity;
import com.prinenix.ui.me.MoreDialogActivity;
import com.prinenix.ui.me.about.AboutActivity;
import com.prinenix.ui.me.feedback.FeedBackActivity;
import com.prinenix.ui.me.forget.ForgetPwdActivity;
import com.prinenix.ui.me.forget.ForgetPwdActivity2;
import com.prinenix.ui.me.forget.ForgetPwdActivity3;
import com.prinenix.ui.me.login.LoginActivity;
import com.prinenix.ui.me.login.LoginInputCodeActivity;
import com.prinenix.ui.me.register.RegisterActivity;
import com.prinenix.ui.me.register.RegisterActivity2;
import com.prinenix.ui.me.register.RegisterActivity3;
import com.prinenix.ui.me.service.ServiceActivity;
import com.prinenix.ui.violation.list.ViolationListActivity;
import com.prinenix.ui.vin.list.VinListActivity;

import backend.Backend;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account screens (register, log in, reset a password, re-login, the 我的 tab) against the backend stand-in. */
public class AccountTest extends AppTestBase {

    /**
     * Built lazily by main(). JUnit makes a new instance for each test method, so each test starts
     * with null and gets a fresh main screen.
     */
    private ActivityController<MainActivity> mMain;

    @Test
    public void registerFromMeTab() {
        // The action bar's right button on the login screen leads to registration. Each later step
        // is built from the intent the step before it started.
        LoginActivity login = openLogin();
        tap(login.getActionBarManager().getRightBtn());
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.et_phone, "13800000001");
        RegisterActivity2 step2 = tapAndAwait(register, R.id.btn_get_verify_code, RegisterActivity2.class);
        // smsCode takes the last register code the backend logged for the number, so it is read
        // only after the tap that asked for it.
        type(step2, R.id.et_code, smsCode("13800000001", "register"));
        tap(step2.findViewById(R.id.rb_service));
        RegisterActivity3 step3 = tapAndAwait(step2, R.id.btn_confirm, RegisterActivity3.class);
        type(step3, R.id.et_pwd, "secret1");
        tap(step3.findViewById(R.id.btn_confirm));
        waitFor(() -> UserManager.getInstance().isLogin());
        // A successful registration finishes every screen of the chain, the login screen included.
        assertTrue(step3.isFinishing() && step2.isFinishing() && register.isFinishing() && login.isFinishing());
        assertMeShows("13800000001");
    }

    @Test
    public void passwordLoginWithTheAppsChecksAndTheServersMessage() throws Exception {
        // The account is made directly on the server, so only the login screen itself is being
        // tested.
        account("13800000002", "secret2");
        LoginActivity login = openLogin();
        // Ten digits, which the app's own check rejects. That toast and the next one appear during
        // the tap, so assertEquals follows the tap directly. The server's 密码错误 arrives later and
        // needs waitFor.
        type(login, R.id.et_phone, "1380000000");
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.toast_please_input_correct_phone), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000002");
        tap(login.findViewById(R.id.btn_login));
        assertEquals(login.getString(R.string.toast_please_input_pwd), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "wrong!");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserManager.getInstance().isLogin());
        type(login, R.id.et_pwd, "secret2");
        tap(login.findViewById(R.id.btn_login));
        waitFor(() -> UserManager.getInstance().isLogin());
        assertTrue(login.isFinishing());
        assertMeShows("13800000002");
    }

    @Test
    public void codeLoginOfANewNumberGoesOnToSetAPasswordAndAgainLogsIn() {
        // Both rounds use one number. In round 0 it has no account yet; round 1 reuses the account
        // that round 0 created, so confirming there logs in straight away.
        for (int round = 0; round < 2; round++) {
            LoginActivity login = openLogin();
            tap(login.findViewById(R.id.rl_code_login));
            type(login, R.id.et_phone, "13800000003");
            LoginInputCodeActivity input = tapAndAwait(login, R.id.btn_get_verify_code, LoginInputCodeActivity.class);
            // The purpose is login, matching the code the code-login screen asked for.
            type(input, R.id.et_code, smsCode("13800000003", "login"));
            if (round == 0) {
                // No account yet: the server answers 1018 and the code goes on to registration.
                RegisterActivity3 setPwd = tapAndAwait(input, R.id.btn_confirm, RegisterActivity3.class);
                type(setPwd, R.id.et_pwd, "secret3");
                tap(setPwd.findViewById(R.id.btn_confirm));
            } else {
                tap(input.findViewById(R.id.btn_confirm));
            }
            waitFor(() -> UserManager.getInstance().isLogin());
            assertTrue(input.isFinishing() && login.isFinishing());
            assertMeShows("13800000003");
            // Logging out and cycling the main screen through pause and resume return the tab to
            // its logged-out state, so the next round can open the login screen again.
            UserManager.getInstance().logout(login);
            mMain.pause().resume();
        }
    }

    @Test
    public void resetAForgottenPasswordThenLogInWithIt() throws Exception {
        account("13800000004", "secret4");
        LoginActivity login = openLogin();
        tap(login.findViewById(R.id.tv_forget_pwd));
        ForgetPwdActivity forget = next(login, ForgetPwdActivity.class);
        type(forget, R.id.et_phone, "13800000004");
        ForgetPwdActivity2 step2 = tapAndAwait(forget, R.id.btn_get_verify_code, ForgetPwdActivity2.class);
        type(step2, R.id.et_code, smsCode("13800000004", "forget"));
        ForgetPwdActivity3 step3 = tapAndAwait(step2, R.id.btn_confirm, ForgetPwdActivity3.class);
        type(step3, R.id.et_pwd, "newpass4");
        // Confirming the new password leads to a fresh LoginActivity, and the phone and password
        // are typed again there.
        LoginActivity again = tapAndAwait(step3, R.id.btn_confirm, LoginActivity.class);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        type(again, R.id.et_phone, "13800000004");
        type(again, R.id.et_pwd, "newpass4");
        tap(again.findViewById(R.id.btn_login));
        waitFor(() -> UserManager.getInstance().isLogin());
        assertMeShows("13800000004");
    }

    @Test
    public void anExpiredTokenAsksToLogInAgain() throws Exception {
        // logIn stores the user on the app and returns the token. Removing that token from the
        // backend makes the next request that carries it fail, as an expired login would.
        String token = logIn("13800000005");
        backend().tokens.remove(token);
        FeedBackActivity feedback = openFromMe(R.id.tv_feedback, FeedBackActivity.class);
        type(feedback, R.id.et_content, "好用");
        tap(feedback.findViewById(R.id.btn_commit));
        // The wait needs a showing dialog that contains btn_confirm, so some other dialog shown
        // last can't satisfy it.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_confirm));
        // Confirming must close the dialog, clear the stored user and start LoginActivity from the
        // feedback screen.
        assertFalse(dialog.isShowing());
        assertFalse(UserManager.getInstance().isLogin());
        next(feedback, LoginActivity.class);
    }

    @Test
    public void meTabLeadsToLoginThenToTheUsersPages() throws Exception {
        // With no login, tv_valuation_record opens the login screen instead of the record.
        tap(main().findViewById(R.id.tv_valuation_record));
        next(main(), LoginActivity.class);

        // Logged in through the server and UserManager rather than through the screens;
        // assertMeShows checks that the tab picks it up.
        logIn("13800000006");
        assertMeShows("13800000006");
        FeedBackActivity feedback = openFromMe(R.id.tv_feedback, FeedBackActivity.class);
        type(feedback, R.id.et_content, "估值很准");
        tap(feedback.findViewById(R.id.btn_commit));
        // The screen finishes once the commit succeeds. The last feedback entry stored on the
        // backend must then carry the logged-in user's id and the typed text.
        waitFor(feedback::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> stored = feedback().get(feedback().size() - 1);
        assertEquals(UserManager.getInstance().getUserInfo().getId(), stored.get("userId"));
        assertEquals("估值很准", stored.get("content"));

        // Each page is opened from its entry on the tab; the copy button is checked through the
        // primary clip of the system clipboard.
        ServiceActivity service = openFromMe(R.id.tv_service, ServiceActivity.class);
        tap(service.findViewById(R.id.btn_copy));
        ClipboardManager clipboard = (ClipboardManager) service.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("prinenix01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        AboutActivity about = openFromMe(R.id.tv_about, AboutActivity.class);
        tap(about.findViewById(R.id.tv_service));
        next(about, AgreementActivity.class);

        MoreDialogActivity more = openFromMe(R.id.tv_more, MoreDialogActivity.class);
        int[] entries = {R.id.tv_maintenance, R.id.tv_accident, R.id.tv_violation, R.id.tv_vin};
        Class<?>[] lists = {MaintenanceListActivity.class, AccidentListActivity.class,
                ViolationListActivity.class, VinListActivity.class};
        // The entries are clicked without idling the looper. Each getNextStartedActivity call
        // removes the start it returns, so every assertion sees only the start caused by its own
        // click, paired by index with lists.
        for (int i = 0; i < entries.length; i++) {
            more.findViewById(entries[i]).performClick();
            assertEquals(lists[i].getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void wrongCodesAndAnExistingNumberAreRefused() throws Exception {
        account("13800000007", "secret7");
        // An existing number can ask for no register code, nor register with a login code.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone, "13800000007");
        tap(register.findViewById(R.id.btn_get_verify_code));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());
        // Clears the earlier 该手机号已注册 toast; otherwise the next wait would pass at once on the old
        // one.
        ShadowToast.reset();
        // Requests a login code for the registered number. RegisterActivity3 built with that code
        // tries to register the number again, which the server refuses with the same message.
        call("GET", "app/security/login/get_verification/13800000007", null);
        RegisterActivity3 again = build(RegisterActivity3.class, "13800000007", smsCode("13800000007", "login"));
        type(again, R.id.et_pwd, "other77");
        tap(again.findViewById(R.id.btn_confirm));
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));

        // A wrong code logs no one in, and a number with no account doesn't go on to register with it.
        call("GET", "app/security/login/get_verification/13800000008", null);
        String code = smsCode("13800000008", "login");
        // Only the phone is passed; the code is the one typed into et_code.
        LoginInputCodeActivity input = build(LoginInputCodeActivity.class, "13800000008", null);
        // Picks a code sure to differ from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        type(input, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        tap(input.findViewById(R.id.btn_confirm));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started, so a wrong code does not lead on to registration even though the
        // number has no account.
        assertNull(shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void theScreenTurnedOnTheCodeLoginShowsOneLoginAtATime() {
        // Turns on code login and then recreates the activity. The recreated screen must show the
        // password form, with btn_login present and btn_get_verify_code absent, and each tap on
        // rl_code_login swaps the two, so only one form is in the view tree at a time.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        tap(screen.get().findViewById(R.id.rl_code_login));
        LoginActivity login = screen.recreate().get();
        // Lets the work posted during recreation run before the views are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(login.findViewById(R.id.btn_login));
        assertNull(login.findViewById(R.id.btn_get_verify_code));
        tap(login.findViewById(R.id.rl_code_login));
        assertNull(login.findViewById(R.id.btn_login));
        assertNotNull(login.findViewById(R.id.btn_get_verify_code));
    }

    // ---- the user's steps ----

    private MainActivity main() {
        if (mMain == null) {
            // Starts the backend on base_url's port before the main screen is built, so the
            // screen's first requests find it listening; later calls reuse the same instance.
            backend();
            mMain = Robolectric.buildActivity(MainActivity.class).setup();
            // Index 2 is the third tab; the helpers look up its tv_phone, btn_login and entries on
            // the main screen.
            tap(mMain.get().getTabLayout().getChildAt(2));
        }
        return mMain.get();
    }

    private LoginActivity openLogin() {
        tap(main().findViewById(R.id.btn_login));
        return next(main(), LoginActivity.class);
    }

    private <T extends Activity> T openFromMe(int id, Class<T> type) {
        tap(main().findViewById(id));
        return next(main(), type);
    }

    /** Back on the main screen, 我的 shows the logged-in number. */
    private void assertMeShows(String phone) {
        // A pause and resume before reading, so the tab is checked as it stands once the user is
        // back on the main screen.
        mMain.pause().resume();
        TextView shown = main().findViewById(R.id.tv_phone);
        assertEquals(View.VISIBLE, shown.getVisibility());
        assertEquals(phone, shown.getText().toString());
        assertEquals(View.GONE, main().findViewById(R.id.btn_login).getVisibility());
    }

    /** A screen of a flow opened as its previous step opens it, with the number and code. */
    private static <T extends Activity> T build(Class<T> type, String phone, String code) {
        // Extras under the keys PHONE and CODE; a null code is put as a null extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("PHONE", phone).putExtra("CODE", code);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // ---- the server ----

    private static Object accounts() throws Exception {
        // Backend keeps accounts in a private field; reflection reads it from the running instance
        // so the test can see what the server stored.
        Field f = Backend.class.getDeclaredField("accounts");
        f.setAccessible(true);
        return f.get(backend());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> feedback() throws Exception {
        // feedback is a field of the accounts object and holds one map per commit; the test reads
        // its userId and content keys.
        Field f = accounts().getClass().getDeclaredField("feedback");
        f.setAccessible(true);
        return (List<Map<String, Object>>) f.get(accounts());
    }
}
