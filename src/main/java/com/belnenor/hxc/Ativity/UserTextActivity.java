/*
 * Shows the agreement page bundled in the app's assets in a WebView, laid out as a single column
 * fitted to the screen width with JavaScript enabled, and closes when the back image is tapped.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.umeng.analytics.MobclickAgent;

public class UserTextActivity extends AppCompatActivity implements View.OnClickListener {


    @BindView(R.id.usertext_balck)
    ImageView usertextBalck;
    @BindView(R.id.uesrtext_webview)
    WebView uesrtextWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.usertextactivity);
        ButterKnife.bind(this);
        usertextBalck.setOnClickListener(this);
        uesrtextWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        uesrtextWebview.getSettings().setLoadWithOverviewMode(true);
        uesrtextWebview.getSettings().setJavaScriptEnabled(true);
        uesrtextWebview.loadUrl("file:///android_asset/html/agreement.html");
    }

    @Override
    public void onClick(View v) {
        if (v == usertextBalck){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPause to report visits to this screen to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
