package com.belnenor.hxc.Ativity;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.belnenor.hxc.fragment.BrushCarFragment;
import com.belnenor.hxc.fragment.MeFragment;
import com.belnenor.hxc.fragment.ScreenCarFragment;
import com.belnenor.hxc.utils.Event;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

/**
 * 主页面: 底部三个tab切换 刷车 / 选车 / 我的, 另有拍照入口和聊天找车入口
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.main_tab_home)
    TextView mainTabHome;
    @BindView(R.id.main_tab_two)
    TextView mainTabTwo;
    @BindView(R.id.main_tab_me)
    TextView mainTabMe;
    @BindView(R.id.main_camera)
    TextView mainCamera;
    @BindView(R.id.main_chat)
    TextView mainChat;

    /**
     * Matched in onActivityResult to recognise the camera's answer.
     */
    private static final int REQUEST_CAMERA = 100;
    /**
     * Indexed by Event.TAB_HOME, TAB_two, TAB_ME; each fragment is added once and then shown or
     * hidden.
     */
    private Fragment[] mFragments = new Fragment[3];
    private TextView[] mTabs;
    /**
     * -1 means no tab is shown yet, so the first selectTab never returns early.
     */
    private int mCurrentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainactivity);
        ButterKnife.bind(this);
        mTabs = new TextView[]{mainTabHome, mainTabTwo, mainTabMe};
        // After a restart the fragment manager has kept the added fragments; find them by tag.
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            // The tags "tab0" to "tab2" must match those used in selectTab. Otherwise the restored
            // fragments would be added a second time on top.
            mFragments[i] = fm.findFragmentByTag("tab" + i);
        }
        setOnClick();
        // Restores the tab that was open when the state was saved.
        selectTab(savedInstanceState == null ? Event.TAB_HOME : savedInstanceState.getInt("tab", Event.TAB_HOME));
    }

    private void setOnClick() {
        mainTabHome.setOnClickListener(this);
        mainTabTwo.setOnClickListener(this);
        mainTabMe.setOnClickListener(this);
        mainCamera.setOnClickListener(this);
        mainChat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mainTabHome) {
            selectTab(Event.TAB_HOME);
        } else if (v == mainTabTwo) {
            selectTab(Event.TAB_two);
        } else if (v == mainTabMe) {
            selectTab(Event.TAB_ME);
        } else if (v == mainCamera) {
            takePhoto();
        } else if (v == mainChat) {
            startActivity(new Intent(this, ScreenCarAcivity.class));
        }
    }

    private Fragment newFragment(int index) {
        // Any index other than TAB_two and TAB_ME yields the home fragment.
        if (index == Event.TAB_two) {
            return new ScreenCarFragment();
        } else if (index == Event.TAB_ME) {
            return new MeFragment();
        }
        return new BrushCarFragment();
    }

    //切换tab: 第一次add, 之后show/hide
    private void selectTab(int index) {
        // Tapping the tab already shown starts no transaction and leaves the colours as they are.
        if (index == mCurrentTab) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Other fragments are hidden, not removed, so their views and state survive tab switches.
        for (int i = 0; i < mFragments.length; i++) {
            if (i == index) {
                if (mFragments[i] == null) {
                    mFragments[i] = newFragment(i);
                    ft.add(R.id.main_fragment, mFragments[i], "tab" + i);
                } else {
                    ft.show(mFragments[i]);
                }
            } else if (mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        ft.commit();
        // Runs the commit at once, so the fragment is in place before this method returns.
        fm.executePendingTransactions();
        // The chosen tab is marked selected (icon colour) and its text turns white.
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(i == index);
            mTabs[i].setTextColor(ContextCompat.getColor(this, i == index ? R.color.fff : R.color.fB2B2B));
        }
        mCurrentTab = index;
    }

    /**
     * The photo always goes to the same file, so the path is known again when the camera returns,
     * even if this activity was recreated meanwhile.
     */
    private File getPhotoFile() {
        // Falls back to the internal cache when external storage is unavailable.
        File dir = getExternalCacheDir();
        if (dir == null) {
            dir = getCacheDir();
        }
        return new File(dir, "camera_photo.jpg");
    }

    //调用系统相机拍照
    private void takePhoto() {
        Uri uri = Uri.fromFile(getPhotoFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Giving the output as ClipData with grant flags (what the platform would add itself)
            // lets the camera write it, and keeps newer platforms from rescanning the file uri
            // through MediaStore, which fails where no media provider runs.
            intent.setClipData(ClipData.newRawUri("", uri));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned data is not read. With EXTRA_OUTPUT the photo is in the file, and data may
        // be null.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, TagActivity.class);
            intent.putExtra("path_photo", getPhotoFile().getAbsolutePath());
            startActivity(intent);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate under the same key.
        outState.putInt("tab", mCurrentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
