/*
 * Settings screen that shows the size of the app's ACache, empties it on request, opens
 * IdeaActivity and, when a local login flag reads "1", offers a button that overwrites that flag
 * and blanks the stored avatar and nickname before closing. onCreate binds the views, reads the
 * cache size, wires clicks to onClick, then reads the flag file. That read must come before the
 * visibility check, because login is set nowhere else.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.ACache;
import com.belnenor.hxc.utils.SPUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class SystemSetActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.system_set_black)
    ImageView systemSetBlack;
    @BindView(R.id.clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.idea)
    RelativeLayout idea;
    @BindView(R.id.edit_login)
    Button editLogin;
    @BindView(R.id.data_clean)
    TextView dataClean;
    private ACache mCache;
    /**
     * Holds the first line of userlogin.txt once getlogintoken has run; it stays "" if that file
     * cannot be read.
     */
    private String login = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.systemsetactivity);
        ButterKnife.bind(this);
        mCache = ACache.get(this);
        String cacheSize = mCache.CacheSize();
        // ACache reports an empty cache as "0.0 Byte", which is shown as "0.0 KB" so the label
        // matches the text the clear action writes.
        if (cacheSize.equals("0.0 Byte")) {
            dataClean.setText("0.0 KB");
        } else {
            dataClean.setText(cacheSize);
        }
        setOnCilker();
        getlogintoken();
        if ("1".equals(login)) {
            editLogin.setVisibility(View.VISIBLE);
        }
    }

    //判断是否是登录
    public void getlogintoken() {
        // Reads only the first line of the private file userlogin.txt into login. A missing file
        // is caught and leaves login as "", and an empty file makes it null, so in both cases the
        // "1" check in onCreate fails.
        try {
            FileInputStream fis = openFileInput("userlogin.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data = br.readLine();
            br.close();
            login = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setOnCilker() {
        systemSetBlack.setOnClickListener(this);
        clearCache.setOnClickListener(this);
        idea.setOnClickListener(this);
        editLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == systemSetBlack) {
            finish();
        } else if (v == clearCache) {
            mCache.clear();
            Toast.makeText(this, "清理干净了", Toast.LENGTH_SHORT).show();
            dataClean.setText("0.0 KB");
        } else if (v == idea) {
            Intent intent = new Intent(this, IdeaActivity.class);
            startActivity(intent);
        } else if (v == editLogin) {
            try {
                // Overwrites the flag file with text other than "1" so a later getlogintoken no
                // longer shows this button, then blanks the avatar and nickname saved through
                // SPUtils. Any failure is swallowed, and the screen still closes.
                FileOutputStream fos = openFileOutput("userlogin.txt",
                        MODE_PRIVATE);
                String text = "zkdj";
                fos.write(text.getBytes());
                fos.close();
                SPUtils.saveString(SystemSetActivity.this, "Userimage", "");
                SPUtils.saveString(SystemSetActivity.this, "Usernickname", "");
            } catch (Exception e) {

            }
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause so the Umeng analytics agent records each visit to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
