/*
 * Shows a login screen with phone and password fields, each with a clear icon that appears only
 * while its field holds non-blank text, plus a toggle that switches the password between masked
 * and plain. onCreate sets up the window and status bar, binds the views and calls initView, which
 * attaches the shared text watcher and prefills the stored phone. Tapping login trims both fields,
 * rejects empty ones with a toast, and sends them to the login API off the main thread behind a
 * progress bar. A response with code 0 and data stores the user's profile, records the app key for
 * requests, opens the tabbed main screen and finishes this activity.
 */
package com.dravevel.android.emergency.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravevel.android.emergency.R;
import com.dravevel.android.emergency.TabMainActivity;
import com.dravevel.android.emergency.common.Constants;
import com.dravevel.android.emergency.common.Utils;
import com.dravevel.android.emergency.http.HttpApiService;
import com.dravevel.android.emergency.http.RetrofitHelper;
import com.dravevel.android.emergency.login.entity.UserEntity;
import com.example.tomasyb.baselib.net.common.DefaultObserver;
import com.example.tomasyb.baselib.net.common.ProgressUtils;
import com.example.tomasyb.baselib.net.entity.BaseResponse;
import com.example.tomasyb.baselib.util.ActivityUtils;
import com.example.tomasyb.baselib.util.BarUtils;
import com.example.tomasyb.baselib.util.ObjectUtils;
import com.example.tomasyb.baselib.util.SPUtils;
import com.example.tomasyb.baselib.util.ToastUtils;
import com.example.tomasyb.baselib.widget.StatusBarCompat;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.login_et_user)
    EditText loginEtUser;
    @BindView(R.id.login_et_pwd)
    EditText loginEtPwd;
    @BindView(R.id.login_iv_pwd_visible)
    ImageView loginIvPwdVisible;
    @BindView(R.id.login_iv_user_close)
    ImageView loginIvUserClose;
    @BindView(R.id.login_iv_pwd_close)
    ImageView loginIvPwdClose;
    @BindView(R.id.login_btn_login)
    Button loginBtnLogin;
    @BindView(R.id.login_find_pwd)
    TextView loginFindPwd;
    /**
     * Trimmed values from the latest login attempt; they are set only in login, before validation.
     */
    private String phone;
    private String pwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置没有标题的页面
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置白色背景和深灰色字体
        StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.b_main_white));
        BarUtils.setStatusBarLightMode(this, true);
        // requestWindowFeature must run before any content is set, and ButterKnife.bind needs the
        // inflated layout, so initView runs last, when the bound fields are non-null.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.login_iv_pwd_visible, R.id.login_iv_user_close, R.id.login_iv_pwd_close, R.id.login_btn_login, R.id.login_find_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Any input type other than exactly the visible-password combination, including the
            // masked one, takes the else branch, so the first tap on a masked field reveals it.
            case R.id.login_iv_pwd_visible:
                //记录当前光标位置
                int temp = loginEtPwd.getSelectionStart();
                //如果是明文状态，那么切换为密码状态
                if (loginEtPwd.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    loginIvPwdVisible.setImageResource(R.mipmap.login_icon_invisible);
                    loginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为可见的
                    loginEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    loginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginIvPwdVisible.setImageResource(R.mipmap.login_icon_visible);
                }
                //当设置了inputType和transformationMethod的时候就需要重新设置光标位置了
                loginEtPwd.setSelection(temp);
                break;
            // Setting empty text fires the shared text watcher, which then hides this clear icon.
            case R.id.login_iv_user_close:
                loginEtUser.setText("");
                break;
            case R.id.login_iv_pwd_close:
                loginEtPwd.setText("");
                break;
            case R.id.login_btn_login:
                login();
                break;
        }
    }

    public void initView() {
        loginEtUser.addTextChangedListener(textWatcher);
        loginEtPwd.addTextChangedListener(textWatcher);
        // The watcher was attached just above, so this prefill triggers onTextChanged and shows
        // the user clear icon; the cursor is then placed after the last character.
        if (ObjectUtils.isNotEmpty(SPUtils.getInstance().getString(Constants.PHONE))) {
            loginEtUser.setText(SPUtils.getInstance().getString(Constants.PHONE));
            loginEtUser.setSelection(SPUtils.getInstance().getString(Constants.PHONE).length());
        }

    }

    public void login() {
        phone = loginEtUser.getText().toString().trim();
        pwd = loginEtPwd.getText().toString().trim();
        // Only emptiness after trimming is checked, so any non-blank input passes; for example "
        // 12 " is sent as "12".
        if (ObjectUtils.isEmpty(phone)) {
            ToastUtils.showLongCenter("请输入正确的手机号码");
            return;
        }
        if (ObjectUtils.isEmpty(pwd)) {
            ToastUtils.showLongCenter("请输入密码");
            return;
        }
        // subscribeOn runs the request on an IO thread, and observeOn delivers the result on the
        // main thread so the callback can touch views and start activities.
        RetrofitHelper.getApiService().login(phone, pwd)
                .compose(ProgressUtils.applyProgressBar(this, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DefaultObserver<UserEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<UserEntity> response) {
                        // Both conditions are required; a code of 0 with empty data also falls to
                        // the else branch and shows the server message.
                        if (response.getCode() == 0 && ObjectUtils.isNotEmpty(response.getData())) {
                            ToastUtils.showShortCenter("登录成功");
                            UserEntity data = response.getData();
                            SPUtils.getInstance().put(Constants.APPKEY, data.getAppKey());
                            SPUtils.getInstance().put(Constants.REGION, data.getRegion());
                            SPUtils.getInstance().put(Constants.NAME, data.getName());
                            SPUtils.getInstance().put(Constants.PHONE, data.getPhone());
                            SPUtils.getInstance().put(Constants.AREA_NAME, data.getAreaName());
                            SPUtils.getInstance().put(Constants.REGION_SELECTED, data.getRegion());
                            SPUtils.getInstance().put(Constants.AREA_NAME_SELECTED, data.getAreaName());
                            // The app key also goes into the shared request map held by
                            // HttpApiService, not only into preferences.
                            HttpApiService.REQUESTMAP.put(Constants.APPKEY, data.getAppKey());
                            ActivityUtils.startActivity(TabMainActivity.class);
                            Utils.getRegion();
                            // Finishing removes the login screen from the back stack, so pressing
                            // back on the main screen does not return here.
                            LoginActivity.this.finish();
                        } else {
                            ToastUtils.showShortCenter(response.getMessage());
                        }
                    }
                });
    }

    /**
     * A single watcher serves both fields and recomputes both icons on every change, whichever
     * field changed. As a field initializer it exists before onCreate, so initView can attach it.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Text is trimmed first, so a field holding only spaces keeps its clear icon hidden.
            if (ObjectUtils.isNotEmpty(loginEtUser.getText().toString().trim())) {
                loginIvUserClose.setVisibility(View.VISIBLE);
            } else {
                loginIvUserClose.setVisibility(View.GONE);
            }
            if (ObjectUtils.isNotEmpty(loginEtPwd.getText().toString().trim())) {
                loginIvPwdClose.setVisibility(View.VISIBLE);
            } else {
                loginIvPwdClose.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
}
