/*
 * Lets the user change their sex setting. The intent extra select_sex marks the current choice by
 * showing the boy or girl check image. Tapping a row takes that row's label text, reads the login
 * id from a private file and POSTs a MeSetAllBean as JSON in the form field "json". On a
 * successful reply the choice is saved through SPUtils under "Usersex" and the screen closes.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

public class SetSexActivity extends AppCompatActivity implements View.OnClickListener{

    @BindView(R.id.me_sex_black)
    ImageView meSexBlack;
    @BindView(R.id.boy_image)
    ImageView boyImage;
    @BindView(R.id.boy_rl)
    RelativeLayout boyRl;
    @BindView(R.id.girl_image)
    ImageView girlImage;
    @BindView(R.id.girl_rl)
    RelativeLayout girlRl;
    @BindView(R.id.boy)
    TextView boy;
    @BindView(R.id.girl)
    TextView girl;


    /**
     * Filled from the first line of userloginidnick.txt. The part before the first "#" is the
     * numeric user id, so "12#abc" gives id 12.
     */
    private String IdNick = "";//登陆Id和昵称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setsexactivity);
        ButterKnife.bind(this);
        String select_sex = getIntent().getStringExtra("select_sex");
        // For the placeholder value, and for any value other than the two labels, both images stay
        // as the layout sets them.
        if(select_sex.equals("请选择")){

        }else if(select_sex.equals("男")){
            boyImage.setVisibility(View.VISIBLE);
        }else if(select_sex.equals("女")){
            girlImage.setVisibility(View.VISIBLE);
        }
        setOnCilck();
    }

    private void setOnCilck() {
        meSexBlack.setOnClickListener(this);
        boyRl.setOnClickListener(this);
        girlRl.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if(v == meSexBlack){
            finish();
        }else if(v == boyRl){
            // The text shown on the row is what gets sent and stored.
            getJsonsex(boy.getText().toString());
        }else if(v == girlRl){
            getJsonsex(girl.getText().toString());
        }
    }

    /**
     * On any read error the stack trace is printed and IdNick keeps its previous value. The file
     * is read again on every tap rather than cached.
     */
    public void getloginIdNick(){
        try {
            FileInputStream fis = this.openFileInput("userloginidnick.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data = br.readLine();
            br.close();
            IdNick = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getJsonsex(final String sex){
        getloginIdNick();
        // Only split[0] is used; anything after the first "#" is ignored.
        String[] split = IdNick.split("#");

        MeSetAllBean meSetAllBean = new MeSetAllBean();
        meSetAllBean.setSex(sex);
        meSetAllBean.setStatus(1);
        try {
            meSetAllBean.setId(Long.valueOf(split[0]));
        } catch (NumberFormatException e) {
            // No id was read from the login file: nothing is sent.
            Toast.makeText(this,"网络加载失败",Toast.LENGTH_SHORT).show();
            return;
        }
        Gson gson = new Gson();
        String jsonstr = gson.toJson(meSetAllBean);
        OkHttpUtils
                .post()
                .url(Event_URL.URL_ALL+"user/changeUserInfo.json")
                .addParams("json",jsonstr)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SetSexActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        MeSetUserAllBean meSetNickNameBean = gson.fromJson(response, MeSetUserAllBean.class);
                        // Success needs both status true and data equal to 1. Any other reply is
                        // ignored without a message, and the screen stays open.
                        if(meSetNickNameBean.isStatus()){
                            if(meSetNickNameBean.getData() ==1){
                                Toast.makeText(SetSexActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                                // sex is final so this callback can read it; the saved value is
                                // the same label text that was posted.
                                SPUtils.saveString(SetSexActivity.this,"Usersex",sex);

                                finish();
                            }
                        }
                    }
                });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
    }
}
