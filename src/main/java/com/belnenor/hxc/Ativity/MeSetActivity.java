/*
 * Shows the saved avatar, nickname and sex of the user and opens the screens that edit the
 * nickname and the sex. onCreate binds the views and routes the back image and the two rows to
 * onClick. The stored values are read in showUser, which runs from onResume on every return to the
 * front, not only once in onCreate. onResume and onPause also report the screen to the analytics
 * agent.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.SPUtils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人资料页面: 头像, 昵称, 性别
 */
public class MeSetActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.meset_black)
    ImageView mesetBlack;
    @BindView(R.id.meset_image)
    ImageView mesetImage;
    @BindView(R.id.meset_nickname_rl)
    RelativeLayout mesetNicknameRl;
    @BindView(R.id.meset_nickname)
    TextView mesetNickname;
    @BindView(R.id.meset_sex_rl)
    RelativeLayout mesetSexRl;
    @BindView(R.id.meset_sex)
    TextView mesetSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mesetactivity);
        ButterKnife.bind(this);
        mesetBlack.setOnClickListener(this);
        mesetNicknameRl.setOnClickListener(this);
        mesetSexRl.setOnClickListener(this);
    }

    //显示存储的头像 昵称 性别; 从修改页面返回时也会刷新
    private void showUser() {
        // An empty or missing stored avatar URL sets the default icon directly. A non-empty one is
        // loaded by Picasso, which shows that same icon while loading and when the load fails.
        String image = SPUtils.getString(this, "Userimage", "");
        if (!TextUtils.isEmpty(image)) {
            Picasso.with(this).load(image).placeholder(R.drawable.mine_men_icon)
                    .error(R.drawable.mine_men_icon).into(mesetImage);
        } else {
            mesetImage.setImageResource(R.drawable.mine_men_icon);
        }
        mesetNickname.setText(SPUtils.getString(this, "Usernickname", ""));
        String sex = SPUtils.getString(this, "Usersex", "");
        // An empty stored sex shows the prompt text, and onClick then hands that displayed text on
        // as the current choice.
        mesetSex.setText(TextUtils.isEmpty(sex) ? "请选择" : sex);
    }

    @Override
    public void onClick(View v) {
        if (v == mesetBlack) {
            finish();
        } else if (v == mesetNicknameRl) {
            Intent intent = new Intent(this, NickNameActivity.class);
            // Passes the nickname as currently displayed, which is the value showUser last read
            // from storage.
            intent.putExtra("userNickname", mesetNickname.getText().toString());
            startActivity(intent);
        } else if (v == mesetSexRl) {
            // SetSexActivity needs a non-null value: "男", "女" or "请选择".
            Intent intent = new Intent(this, SetSexActivity.class);
            intent.putExtra("select_sex", mesetSex.getText().toString());
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
