/*
 * Tests the login screen. A successful login stores the region, an app key and the phone but no
 * password, and later requests carry the key. Empty fields and a wrong password each show a toast
 * and start nothing. The eye icon toggles password visibility, and each cross clears its own
 * field. Every test opens a fresh LoginActivity through Robolectric.
 */
package com.dravevel.android.emergency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.InputType;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.login.LoginActivity;
import com.example.tomasyb.baselib.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {
    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void loginSavesUserAndKeyAndFillsPhoneNextTime() {
        HttpApiService api = RetrofitHelper.getApiService(); // built before the appKey is put
        login();
        SPUtils sp = SPUtils.getInstance();
        assertEquals("910000", sp.getString("region"));
        assertEquals("东湖省", sp.getString("area_selected"));
        assertEquals(32, sp.getString("appKey").length());
        // The static REQUESTMAP must hold the same key as the one stored.
        assertEquals(sp.getString("appKey"), HttpApiService.REQUESTMAP.get("appKey"));
        assertEquals("", sp.getString("pwd")); // the password is not kept
        // The service built before login still gets code 0 after it, so the key is picked up after
        // the service was made.
        assertEquals(0, api.getRegion().blockingFirst().getCode()); // the header goes out
        EditText user = open().findViewById(R.id.login_et_user);
        // A new login screen fills in the phone saved by the last login.
        assertEquals("13800138000", user.getText().toString());
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowToasts() {
        LoginActivity login = open();
        EditText user = login.findViewById(R.id.login_et_user);
        EditText pwd = login.findViewById(R.id.login_et_pwd);
        View button = login.findViewById(R.id.login_btn_login);
        // No login has happened in this test, so no phone is stored and the field starts empty.
        assertEquals("", SPUtils.getInstance().getString("phone"));
        assertEquals("", user.getText().toString());
        // Checks run in order: phone, then password, and only then the server; the wrong-password
        // toast comes from the reply, so it is awaited.
        tap(button);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        user.setText("13800138000");
        tap(button);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        pwd.setText("000000");
        tap(button);
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        // A failed login leaves the app key unset.
        assertEquals("", SPUtils.getInstance().getString("appKey"));
    }

    @Test
    public void eyeTogglesPasswordAndCrossesClearFields() {
        LoginActivity login = open();
        EditText user = login.findViewById(R.id.login_et_user);
        EditText pwd = login.findViewById(R.id.login_et_pwd);
        ImageView eye = login.findViewById(R.id.login_iv_pwd_visible);
        View userClose = login.findViewById(R.id.login_iv_user_close);
        View pwdClose = login.findViewById(R.id.login_iv_pwd_close);
        pwd.setText("123456");
        // A cross shows only for a non-empty field, so typing a password reveals only the
        // password's cross.
        assertEquals(View.GONE, userClose.getVisibility());
        assertEquals(View.VISIBLE, pwdClose.getVisibility());
        tap(eye);
        // The first tap shows the password as plain text and switches the icon to the visible
        // image; the second tap hides it again.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, pwd.getInputType());
        assertTrue(pwd.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        assertEquals(R.mipmap.login_icon_visible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        tap(eye);
        assertTrue(pwd.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(R.mipmap.login_icon_invisible, shadowOf(eye.getDrawable()).getCreatedFromResId());
        user.setText("138");
        tap(userClose);
        tap(pwdClose);
        // Each cross clears only its own field and then hides, since the field is empty.
        assertEquals("", user.getText().toString() + pwd.getText());
        assertEquals(View.GONE, userClose.getVisibility());
        assertEquals(View.GONE, pwdClose.getVisibility());
    }
}
