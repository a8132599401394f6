/*
 * Covers account flows on the real screens: logging in and its errors, register, password recovery
 * and change, log out, being signed in elsewhere, the profile tab, profile editing, messages and
 * orders. Every test starts logged out; flows log in either through LoginActivity or with
 * loginAs(). Results are checked against the server's JSON lists (users, sms_codes, uploads,
 * messages) and against the login held by AppLoginUserInfoUtils. Verification codes are read back
 * from sms_codes with code(), so tests type the exact code the server stored. row(), find() and
 * rowTexts() locate list rows and dialog widgets by their text or class.
 */
package com.soldetec.www.module_public;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.soldetec.www.app.AppTestBase;
import com.soldetec.www.module_main.ui.MainActivity;
import com.soldetec.www.module_public.ui.LoginActivity;
import com.soldetec.www.module_public.ui.MessageDetailActivity;
import com.soldetec.www.module_public.ui.MessageNotifyActivity;
import com.soldetec.www.module_public.ui.SignInActivity;
import com.soldetec.www.moduel_order.ui.OrderMainActivity;
import com.soldetec.www.module_usering.ui.SetActivity;
import com.soldetec.www.module_usering.ui.UserActivity;
import com.wb.baselib.bean.UserLoginBean;
import com.wb.baselib.user.AppLoginUserInfoUtils;
import com.wb.baselib.utils.SharedPrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import standin.StandInServer;

public class AccountJobsTest extends AppTestBase {

    /**
     * Clears the stored login so each test starts logged out, whatever an earlier test left
     * behind.
     */
    @Before
    public void loggedOut() {
        AppLoginUserInfoUtils.getInstance().clearAllInfo();
    }

    /**
     * Logs in with remember checked, then checks the stored user, the main screen and the refilled
     * login form.
     */
    @Test
    public void logIn() throws Exception {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phonenum, "13800000001");
        type(a, R.id.et_password, "123456");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_check)).setChecked(true);
        // A good login finishes the screen, stores uid "1" with the user's remember_token as the
        // token, and starts main.
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(a::isFinishing);
        UserLoginBean u = AppLoginUserInfoUtils.getInstance().getUserLoginInfo();
        assertEquals("1", u.getUid());
        assertEquals(user("1").get("remember_token").getAsString(), u.getUserToken());
        Activity main = startNext();
        assertTrue(main instanceof MainActivity);
        assertEquals("学员一", text(profileTab(main), R.id.userName_tv));
        // A new login screen refills phone and password because remember was checked.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals("13800000001", text(again, R.id.et_phonenum));
        assertEquals("123456", text(again, R.id.et_password));
        ((android.widget.CheckBox) again.findViewById(R.id.cb_check)).setChecked(false);
        // Default "x" would come back if the key were absent, so "" shows that unchecking wrote an
        // empty password.
        assertEquals("", SharedPrefsUtil.getValue(again, "userLogin", "psd", "x"));
    }

    /**
     * A wrong password is refused by the server, then two inputs are refused by the screen before
     * any request is sent.
     */
    @Test
    public void logInErrors() {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phonenum, "13800000001");
        type(a, R.id.et_password, "000000");
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal no login is stored and the screen stays open.
        assertNull(AppLoginUserInfoUtils.getInstance().getUserLoginInfo());
        assertFalse(a.isFinishing());
        // checked on the screen: one toast and no request (a request would bring a second toast)
        String[][] cases = {{"13800000001", ""}, {"1380000000", "123456"}};
        String[] toasts = {"手机号或密码不能为空", "手机号不正确"};
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            type(a, R.id.et_phonenum, cases[i][0]);
            type(a, R.id.et_password, cases[i][1]);
            a.findViewById(R.id.btn_commit).performClick();
            // Waits half a second of wall time so that a request, had one been sent, could answer
            // and raise a second toast.
            long until = System.currentTimeMillis() + 500;
            idleUntil(() -> System.currentTimeMillis() > until);
            idle();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // Exactly one toast shows that only the screen's own check ran.
            assertEquals(1, ShadowToast.shownToastCount());
        }
    }

    /**
     * Registration: the code request is refused for a known number, a wrong code is refused, and
     * the right code creates an account that can log in.
     */
    @Test
    public void register() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        // tv_login on the login screen opens the register screen.
        login.findViewById(R.id.tv_login).performClick();
        Activity a = startNext();
        assertTrue(texts(a.getWindow().getDecorView()).contains("注册"));
        type(a, R.id.et_phonenum, "13800000001");
        a.findViewById(R.id.btn_sendcode).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // 13800000001 already belongs to user 1, so the code request is refused.
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(a, R.id.et_phonenum, "13900000002");
        a.findViewById(R.id.btn_sendcode).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // One toast, a disabled send button and a 60-second countdown show that one code was sent.
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(a.findViewById(R.id.btn_sendcode).isEnabled());
        assertEquals("60秒", text(a, R.id.btn_sendcode));
        // Types a code sure to differ from the stored one: 111111 if the stored one is 000000,
        // otherwise 000000.
        type(a, R.id.et_inputcode, "000000".equals(code("13900000002", "register")) ? "111111" : "000000");
        type(a, R.id.et_inputpsd, "abcdef");
        type(a, R.id.et_inputpsd_again, "abcdef");
        ShadowToast.reset();
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code must not create the user.
        assertNull(StandInServer.find(server.list("users"), "mobile", "13900000002"));
        type(a, R.id.et_inputcode, code("13900000002", "register"));
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(a::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The new account logs in with the password set at registration.
        logInWith("13900000002", "abcdef");
        assertEquals("13900000002", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserPhone());
    }

    /**
     * Recovery stores the new password, so afterwards the old one is refused and the new one
     * accepted.
     */
    @Test
    public void recoverPassword() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        login.findViewById(R.id.tx_forgetpsd).performClick();
        Activity a = startNext();
        assertTrue(texts(a.getWindow().getDecorView()).contains("找回密码"));
        // Recovery requests a code of sms type getpassword, and the finished screen opens
        // LoginActivity.
        newPassword(a, "13800000001", "getpassword", "654321");
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        logInWith("13800000001", "123456");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        logInWith("13800000001", "654321");
        assertEquals("1", AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUid());
    }

    /**
     * Changes the password from settings, then logs out.
     */
    @Test
    public void changePasswordAndLogOut() throws Exception {
        loginAs("1");
        Robolectric.buildActivity(MainActivity.class).setup().destroy();
        View tab = profileTab(start(MainActivity.class, null));
        row(tab.findViewById(R.id.mlv), "设置");
        Activity set = startNext();
        assertTrue(set instanceof SetActivity);
        set.findViewById(R.id.set_editpsd_tv).performClick();
        Activity a = startNext();
        assertTrue(texts(a.getWindow().getDecorView()).contains("修改密码"));
        // Changing the password requests a code of sms type editmobile, and the server's user row
        // must now hold the new password.
        newPassword(a, "13800000001", "editmobile", "112233");
        assertEquals("112233", user("1").get("password").getAsString());
        // Takes the screen started after the change off the queue, so the next checks see only
        // what logout starts.
        nextStarted();
        set.findViewById(R.id.set_logout_tv).performClick();
        idle();
        assertNull(AppLoginUserInfoUtils.getInstance().getUserLoginInfo());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Logout starts exactly one screen.
        assertNull(nextStarted());
    }

    /**
     * A second login of the same account made outside the app makes the next screen ask the user
     * to log in again.
     */
    @Test
    public void signedInElsewhere() throws Exception {
        logInWith("13800000001", "123456");
        Activity main = startNext();
        // Logs the same account in again over plain HTTP, as another device would.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.app.example/api/app/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("mobile=13800000001&user_pass=123456".getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        start(OrderMainActivity.class, null);
        // Exactly one support-library AlertDialog must show, so the notice is not stacked.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof android.support.v7.app.AlertDialog).count());
        android.support.v7.app.AlertDialog d = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您的账号在其他地方登录，请重新登录", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        // The negative button clears the login, finishes main and opens LoginActivity.
        d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertNull(AppLoginUserInfoUtils.getInstance().getUserLoginInfo());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Logged out, menu rows send to login; after logging in, the same tab switches layouts and its
     * rows open their screens.
     */
    @Test
    public void profileTab() throws Exception {
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), "audit", "audit", "1");
        View tab = profileTab(start(MainActivity.class, null));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.nologin_rel).getVisibility());
        row(tab.findViewById(R.id.mlv), "我的订单");
        // Orders while logged out send to LoginActivity with isAgainLogin set.
        Intent i = nextStarted();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getBooleanExtra("isAgainLogin", false));
        tab.findViewById(R.id.btn_signin).performClick();
        // btn_signin starts its screen with the login extra set to 2.
        assertEquals(2, nextStarted().getIntExtra("login", 0));
        tab.findViewById(R.id.btn_login).performClick();
        Activity login = startNext();
        type(login, R.id.et_phonenum, "13800000001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_commit).performClick();
        idleUntil(login::isFinishing);
        // After login the same tab view shows the logged-in layout and the nickname without being
        // reopened.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.havelogin_rel).getVisibility());
        assertEquals("学员一", text(tab, R.id.userName_tv));
        row(tab.findViewById(R.id.mlv), "我的订单");
        assertTrue(startNext() instanceof OrderMainActivity);
        tab.findViewById(R.id.user_main_rel).performClick();
        assertTrue(startNext() instanceof UserActivity);
        row(tab.findViewById(R.id.mlv), "联系客服");
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        // The chat option starts an mqqwpa URI and closes the sheet.
        sheet.findViewById(R.id.open_qq_tv).performClick();
        assertTrue(nextStarted().getDataString().startsWith("mqqwpa://im/chat"));
        assertFalse(sheet.isShowing());
        // The manifest must declare CALL_PHONE and WRITE_EXTERNAL_STORAGE, which the phone option
        // and image saving depend on.
        String[] asked = tab.getContext().getPackageManager().getPackageInfo(tab.getContext().getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).containsAll(Arrays.asList(Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    /**
     * Edits nickname, sex, birthday, city, avatar and signature, saves, then checks the server row
     * and the stored avatar.
     */
    @Test
    public void editProfile() throws Exception {
        loginAs("1");
        UserActivity a = start(UserActivity.class, null);
        ListView rows = a.findViewById(R.id.lv_personal_list);
        assertTrue(rowTexts(rows).contains("学员一"));
        row(rows, "昵称");
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(input.getWindow().getDecorView(), EditText.class, 0)).setText("新学员");
        input.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(rows, "性别");
        // Item 1 of the sex list shows as 女 and is stored as sex "1".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        row(rows, "生日");
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        // Year, month and day pickers, in depth-first order, get 1999, 5 and 5, shown as
        // 1999-05-05.
        int[] ymd = {1999, 5, 5};
        for (int i = 0; i < 3; i++) ((NumberPicker) find(date.getWindow().getDecorView(), NumberPicker.class, i)).setValue(ymd[i]);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        row(rows, "城市");
        // The city dialog appears only after its data loads, so the wait ends when the latest
        // dialog is no longer the date one.
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != date);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(rowTexts(rows), rowTexts(rows).contains("新学员|性别|女|生日|1999-05-05|城市|广州市"));
        row(rows, "头像");
        // Writes an 8×8 PNG to the cache and hands it back as the result of the picker the 头像 row
        // started.
        File img = new File(a.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(img)));
        type(a, R.id.et_personal_content, "天天向上");
        ((com.wb.baselib.view.TopBarView) a.findViewById(R.id.topbarview)).getRightTextView().performClick();
        // Waits for a toast starting with 修改, so unrelated earlier toasts do not end the wait.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("修改"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject u = user("1");
        // Sex is stored as "1" and the birthday keeps its zero padding.
        assertEquals("新学员|1|1999-05-05|广州市|天天向上", u.get("user_nickname").getAsString() + "|" + u.get("sex").getAsString()
                + "|" + u.get("birthday").getAsString() + "|" + u.get("city").getAsString() + "|" + u.get("signature").getAsString());
        // One upload for the avatar, and the login's avatar equals the server's stored one.
        assertEquals(1, server.list("uploads").size());
        assertEquals(u.get("avatar").getAsString(), AppLoginUserInfoUtils.getInstance().getUserLoginInfo().getUserAval());
    }

    /**
     * Lists two messages with the unread dot only on the first, then opening it shows its text and
     * marks message 2 read with status 1.
     */
    @Test
    public void messages() throws Exception {
        loginAs("1");
        View tab = profileTab(start(MainActivity.class, null));
        row(tab.findViewById(R.id.mlv), "我的消息");
        Activity list = startNext();
        assertTrue(list instanceof MessageNotifyActivity);
        ListView lv = list.findViewById(R.id.p_lv);
        assertEquals(2, lv.getAdapter().getCount());
        View first = lv.getAdapter().getView(0, null, lv);
        assertEquals("课程通知", text(first, R.id.message_tv_title));
        assertEquals(View.VISIBLE, first.findViewById(R.id.message_iv_dot).getVisibility());
        assertEquals(View.INVISIBLE, lv.getAdapter().getView(1, null, lv).findViewById(R.id.message_iv_dot).getVisibility());
        row(lv, "课程通知");
        Activity detail = startNext();
        assertTrue(detail instanceof MessageDetailActivity);
        assertEquals("您报名的课程明天开课", text(detail, R.id.notifydetail));
        assertEquals(1, StandInServer.find(server.list("messages"), "id", "2").get("status").getAsInt());
    }

    /**
     * Lists user 1's two orders with their state and amount, then a user without orders gets an
     * empty, hidden list.
     */
    @Test
    public void orders() {
        loginAs("1");
        OrderMainActivity a = start(OrderMainActivity.class, null);
        String rows = rowTexts(a.findViewById(R.id.p_lv));
        assertTrue(rows, rows.contains("会计基础精讲班|2024-03-01 12:00:00|已超时|支付金额:199|订单号:A20240301001"));
        assertTrue(rows, rows.contains("经济法冲刺班|2024-03-05 08:30:00|未支付|支付金额:99"));
        // A copy of user 1 with id 2 and another mobile lets loginAs("2") work.
        JsonObject other = user("1").deepCopy();
        other.addProperty("id", 2);
        other.addProperty("mobile", "13800000002");
        server.list("users").add(other);
        loginAs("2");
        OrderMainActivity empty = start(OrderMainActivity.class, null);
        assertEquals(0, ((ListView) empty.findViewById(R.id.p_lv)).getAdapter().getCount());
        assertFalse(empty.findViewById(R.id.p_lv).isShown());
    }

    // helpers

    /** Sends for a code, fills the form with it and submits: recovery and change share this. */
    private void newPassword(Activity a, String phone, String type, String psd) {
        type(a, R.id.et_phonenum, phone);
        a.findViewById(R.id.btn_sendcode).performClick();
        // Waits until the server has stored a code of that type for the phone, then types that
        // code.
        idleUntil(() -> code(phone, type) != null);
        type(a, R.id.et_inputcode, code(phone, type));
        type(a, R.id.et_inputpsd, psd);
        type(a, R.id.et_inputpsd_again, psd);
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(a::isFinishing);
    }

    /**
     * Submits a fresh login form and returns once the screen finishes or any toast shows, so
     * callers check which happened.
     */
    private void logInWith(String phone, String psd) {
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_phonenum, phone);
        type(a, R.id.et_password, psd);
        // Toasts are reset first so an earlier toast cannot end the wait at once.
        ShadowToast.reset();
        a.findViewById(R.id.btn_commit).performClick();
        idleUntil(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    /** Taps the 我的 tab of the main screen and returns the profile tab's view. */
    private View profileTab(Activity main) {
        View decor = main.getWindow().getDecorView();
        // Walks up from the label to its first clickable ancestor, the tab button itself.
        View tab = find(decor, "我的");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tab.performClick();
        idle();
        // Returns the whole window's decor view, in which the tab's views are looked up by id.
        return decor;
    }

    /**
     * Returns the first stored code matching both mobile and sms_type, or null while none has been
     * sent.
     */
    private String code(String mobile, String type) {
        for (JsonElement e : server.list("sms_codes")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("mobile").getAsString().equals(mobile) && c.get("sms_type").getAsString().equals(type)) {
                return c.get("code").getAsString();
            }
        }
        return null;
    }

    private JsonObject user(String id) {
        return StandInServer.find(server.list("users"), "id", id);
    }

    private Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String rowTexts(ListView lv) {
        // Renders each row with getView and joins their texts, each row followed by '|', so one
        // contains check can span neighbouring fields.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) sb.append(texts(lv.getAdapter().getView(i, null, lv))).append('|');
        return sb.toString();
    }

    /** Taps the list row showing the given text. */
    private void row(View list, String name) {
        ListView lv = (ListView) list;
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            // Wrapping both sides in '|' matches whole pieces only: "会计" would not match a piece
            // "会计基础".
            if (("|" + texts(v) + "|").contains("|" + name + "|")) {
                lv.performItemClick(v, i, i);
                idle();
                return;
            }
        }
        // No row showed the text, so the test fails with its name.
        throw new AssertionError("no row " + name);
    }

    /** The n-th view of that class, depth first. */
    private static View find(View v, Class<?> cls, int n) {
        java.util.List<View> all = new java.util.ArrayList<>();
        collect(v, cls, all);
        // Throws IndexOutOfBoundsException when fewer than n + 1 matches exist.
        return all.get(n);
    }

    private static void collect(View v, Class<?> cls, java.util.List<View> into) {
        // A view is added before its children, which gives pre-order depth-first positions.
        if (cls.isInstance(v)) into.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, into);
        }
    }
}
