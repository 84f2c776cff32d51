/*
 * Feedback screen where the user types text, sees a live character count, and submits it. Submit
 * trims the text and rejects empty input with a toast. It then builds an IdeaBean as JSON, adding
 * the user id and nickname when a saved login line exists, and posts it as the "json" form field.
 * A response with status true shows a success toast and closes the screen.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Bean.IdeaBean;
import com.belnenor.hxc.Bean.IdeaSuccessBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import okhttp3.Call;

/**
 * 意见提交页面
 */

public class IdeaActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.iseaactivity_black)
    ImageView iseaactivityBlack;
    @BindView(R.id.ider_editText)
    EditText iderEditText;
    @BindView(R.id.ider_TiJiao)
    Button iderTiJiao;
    @BindView(R.id.text_num)
    TextView textNum;
    /**
     * The line read from the login file, expected as "id#nickname". Empty or null means the
     * feedback goes out without user fields.
     */
    private String IdNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ideaactivity);
        ButterKnife.bind(this);
        setOnCilker();
        setOnEditText();
    }

    private void setOnEditText() {
        iderEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Counts the full length after every edit, whitespace included, so 12 characters show
            // "12 / 300". The 300 is only displayed here.
            @Override
            public void afterTextChanged(Editable s) {
                String str_Text = String.valueOf(s);
                int length = str_Text.length();
                textNum.setText(length + " / 300");
            }
        });
    }

    private void setOnCilker() {
        iseaactivityBlack.setOnClickListener(this);
        iderTiJiao.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == iseaactivityBlack) {
            finish();
        } else if (v == iderTiJiao) {
            getJson();
        }
    }

    /*
   *获取用户输入的数据
   */
    private void getJson() {
        // Trimming means input made only of whitespace counts as empty.
        String ider = iderEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(ider)) {
            getIderJson(ider);
        } else {
            Toast.makeText(this, "请输入意见再提交", Toast.LENGTH_SHORT).show();
        }
    }

    //把意见提交到服务器
    private void getIderJson(String ider) {
        String jsonstr;
        try {
            // Reloads IdNick from the saved file on every submit. If reading fails, IdNick keeps
            // its earlier value, which starts as empty.
            getloginIdNick();
        } catch (Exception e) {
            IdNick = "";
        }
        // Without a login line, the JSON carries only the content.
        if (TextUtils.isEmpty(IdNick)) {
            IdeaBean mIdeaBean = new IdeaBean();
            mIdeaBean.setContent(ider);
            Gson gson = new Gson();
            jsonstr = gson.toJson(mIdeaBean);
        } else {
            // Splits "id#nickname", so "42#abc" gives uId 42 and nickname "abc". Long.valueOf
            // needs the part before '#' to be a number.
            String[] split = IdNick.split("#");           //分隔符
            IdeaBean mIdeaBean = new IdeaBean();
            mIdeaBean.setContent(ider);
            mIdeaBean.setuId(Long.valueOf(split[0]));
            mIdeaBean.setuNickname(split[1]);
            Gson gson = new Gson();
            jsonstr = gson.toJson(mIdeaBean);
        }
        // The JSON string is sent as a form parameter named "json" in a POST, not as a raw JSON
        // body.
        OkHttpUtils
                .post()
                .url(Event_URL.URL_ALL + "feedback/insertFeedback")
                .addParams("json", jsonstr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // Only status true closes the screen. Any other status leaves the text in
                    // place so it can be sent again.
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        IdeaSuccessBean mIdea = gson.fromJson(response, IdeaSuccessBean.class);
                        boolean status = mIdea.isStatus();
                        if (status) {
                            Toast.makeText(IdeaActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    }
                });
    }

    /**
     * Reads the first line of the app-private file "userloginidnick.txt" into IdNick. An empty
     * file gives null, which TextUtils.isEmpty treats as no login. On failure it prints a stack
     * trace and leaves IdNick unchanged.
     */
    public void getloginIdNick() {
        FileInputStream fis = null;
        try {
            fis = openFileInput("userloginidnick.txt");   //读取保存的用户id和昵称
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data = br.readLine();
            br.close();
            IdNick = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so Umeng measures the time spent on this screen.
        MobclickAgent.onPause(this);
    }

}
