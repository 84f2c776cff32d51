/*
 * Logs a user in by phone number alone. onClick checks the input, login posts it to the server,
 * and saveLogin stores a successful reply before the screen closes. The reply is parsed with Gson
 * into LoginBean, and only a true status with non-null data counts as success. Any other reply, or
 * a network error, only shows a toast and leaves the screen open. saveLogin writes two private
 * files and four preference keys that other screens read to know who is logged in.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Bean.LoginBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.FileOutputStream;

import okhttp3.Call;

/**
 * 手机号登录页面 (无短信验证): 未注册的手机号由服务器新建用户
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.login_black)
    ImageView loginBlack;
    @BindView(R.id.login_phone)
    EditText loginPhone;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_agreement)
    TextView loginAgreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginactivity);
        ButterKnife.bind(this);
        loginBlack.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        loginAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == loginBlack) {
            finish();
        } else if (v == loginButton) {
            // Surrounding spaces are trimmed before the check, so " 12345678901 " passes.
            String phone = loginPhone.getText().toString().trim();
            // Only exactly 11 digits are sent; anything else stops here.
            if (!phone.matches("\\d{11}")) {
                Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
            } else {
                login(phone);
            }
        } else if (v == loginAgreement) {
            startActivity(new Intent(this, UserTextActivity.class));
        }
    }

    //登录请求
    private void login(final String phone) {
        // The phone is sent as a form field to the login endpoint under the shared base address.
        OkHttpUtils.post()
                .url(Event_URL.URL_HEARD_login + "user/login.json")
                .addParams("phone", phone)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(LoginActivity.this, "网络加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LoginBean bean = new Gson().fromJson(response, LoginBean.class);
                        if (bean.isStatus() && bean.getData() != null) {
                            // Saving comes before finish so the screen that resumes next already
                            // finds the new login state.
                            saveLogin(phone, bean.getData());
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Writes what the other screens read: userlogin.txt "1", userloginidnick.txt "id#nickName",
     * and the SPUtils user keys.
     */
    private void saveLogin(String phone, LoginBean.DataBean data) {
        // A missing nickname becomes an empty string, which both the nickname preference and the
        // file fallback below rely on.
        String nickName = data.getNickName() == null ? "" : data.getNickName();
        writeFile("userlogin.txt", "1");
        // A new user has no nickname yet; the file then names the user as the me tab shows it
        // ("HXC" + phone digits), since readers such as IdeaActivity expect text after the '#'.
        String fileNick = nickName.isEmpty() ? "HXC" + phone.substring(6, 11) : nickName;
        // Example: id 7 and phone 12345678901 with no nickname give "7#HXC78901"; substring(6, 11)
        // cannot fail because only 11-digit input reaches here.
        writeFile("userloginidnick.txt", data.getId() + "#" + fileNick);
        SPUtils.saveString(this, "Useriphone", phone);
        SPUtils.saveString(this, "Usernickname", nickName);
        // A null image or sex is also stored as an empty string.
        SPUtils.saveString(this, "Userimage", data.getImg() == null ? "" : data.getImg());
        SPUtils.saveString(this, "Usersex", data.getSex() == null ? "" : data.getSex());
    }

    private void writeFile(String name, String text) {
        try {
            // MODE_PRIVATE replaces any earlier content, so each login overwrites the previous
            // user's file.
            FileOutputStream fos = openFileOutput(name, MODE_PRIVATE);
            fos.write(text.getBytes("UTF-8"));
            fos.close();
        } catch (Exception e) {
            // A failed write is only logged; saveLogin carries on with the next file and the
            // preferences.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call so the analytics SDK can count this page's sessions.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
