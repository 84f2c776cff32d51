/*
 * Lets the user edit their nickname. The current name arrives in the intent, and a counter tracks
 * the text length as the user types. The save button checks the text and posts it together with
 * the stored user id. The id is reread on each save from the first line of a private file. A reply
 * whose status is true and whose data is 1 stores the new name in shared preferences under
 * "Usernickname" and closes the screen; any other reply leaves the screen open with no message.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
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
import com.belnenor.hxc.Bean.MeSetAllBean;
import com.belnenor.hxc.Bean.MeSetUserAllBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

import okhttp3.Call;

/*
* me 页面  点击修改昵称
* */
public class NickNameActivity extends AppCompatActivity implements View.OnClickListener{


    @BindView(R.id.me_set_nickname_black)
    ImageView meSetNicknameBlack;
    @BindView(R.id.me_set_nickname_button)
    Button meSetNicknameButton;
    @BindView(R.id.me_set_nickname_edittext)
    EditText meSetNicknameEdittext;
    @BindView(R.id.nickname_text_num)
    TextView nicknameTextNum;

    /**
     * Set by getloginIdNick. Its part before the first '#' is parsed as the user id.
     */
    private String IdNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nicknameactivity);
        ButterKnife.bind(this);
        //获取  被传过来的 用户昵称
        Intent intent = getIntent();
        // Null when the caller passed no such extra.
        String userNickname = intent.getStringExtra("userNickname");
        //给 编辑框添加默认值
        meSetNicknameEdittext.setText(userNickname);
        // The text watcher is only added later, so this first count must be set by hand.
        String text = meSetNicknameEdittext.getText().toString();
        int len = text.length();
        // The 12 is display text only; nothing in this class rejects a longer name. For "abc" the
        // counter reads "3 / 12".
        nicknameTextNum.setText(len+" / 12");
        //监听
        setOnClike();
        //输入监听
        setOnEditTextListen();
    }
    //设置输入监听
    private void setOnEditTextListen() {
        // Of the three callbacks, only afterTextChanged does work. It runs after each edit to the
        // box.
        meSetNicknameEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String strnum = s+"";
                // length counts UTF-16 chars, so a character outside the basic plane counts as
                // two.
                int length = strnum.length();
                //设置 编辑框 状态改变的时候 显示不同的数字
                nicknameTextNum.setText(length+" / 12");
            }
        });
    }

    //设置监听
    private void setOnClike() {
        meSetNicknameBlack.setOnClickListener(this);
        meSetNicknameButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound fields.
        if(v == meSetNicknameBlack){
            finish();
        }else if(v == meSetNicknameButton){
            //判断是否为空
            if(!TextUtils.isEmpty(meSetNicknameEdittext.getText().toString())){
                //判断是否包含空格
                if(meSetNicknameEdittext.getText().toString().contains(" ")){
                    // Only the ' ' character is tested. The empty test runs first, so a name made
                    // only of spaces gets this message rather than the empty one.
                    Toast.makeText(this,"不能包含特殊字符",Toast.LENGTH_SHORT).show();
                }else{
                    //发起请求修改
                    getJson();
                }
            }else{
                Toast.makeText(this,"您的昵称不能为空",Toast.LENGTH_SHORT).show();
            }
        }
    }

    //更改昵称 发起网络请求  上传登陆时获取的 Id 和新的昵称
    private void getJson() {
        // Reloads the id from the file on every save. When split[0] is not a number (no id was
        // read), nothing is sent and the failure message shows.
        getloginIdNick();
        String[] split = IdNick.split("#");
        //创建bean 为存取数据做准备
        MeSetAllBean meSetAllBean = new MeSetAllBean();
        //修改昵称 上传数据过程
        meSetAllBean.setNickName(meSetNicknameEdittext.getText().toString());
        // Every change request carries status 1.
        meSetAllBean.setStatus(1);
        try {
            // For a first line "12#Tom", split[0] is "12" and the id becomes 12.
            meSetAllBean.setId(Long.valueOf(split[0]));
        } catch (NumberFormatException e) {
            Toast.makeText(this,"网络加载失败",Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole bean goes as Gson JSON in the single form field json.
        String jsonstr = new Gson().toJson(meSetAllBean);

        OkHttpUtils.post()
                .url(Event_URL.URL_ALL+"user/changeUserInfo.json")
                .addParams("json",jsonstr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Besides a missing id, only a transport failure shows this message. A
                        // parse failure or a rejected reply does not.
                        Toast.makeText(NickNameActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MeSetUserAllBean meSetNickNameBean = gson.fromJson(response, MeSetUserAllBean.class);
                        if(meSetNickNameBean.isStatus()){
                            // Saving needs both a true status and data equal to 1. The name stored
                            // is the edit box's text when the reply arrives, not when the request
                            // was sent.
                            if(meSetNickNameBean.getData() == 1){
                                //存储key 更新
                                SPUtils.saveString(NickNameActivity.this,"Usernickname",meSetNicknameEdittext.getText().toString());
                                Toast.makeText(NickNameActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                // The screen closes only after a successful save.
                                finish();
                            }

                        }
                    }
                });
    }

    public void getloginIdNick(){
        try {
            // Only the first line is read. Any exception is printed and IdNick keeps its previous
            // value.
            FileInputStream fis = this.openFileInput("userloginidnick.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data=br.readLine();
            br.close();
            IdNick = data;
        }catch(Exception e){e.printStackTrace();
        }

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session spans this screen's time in
        // the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
