/*
 * Collects the user's profile tags and region before showing recommended cars. Each of the four
 * tag rows opens SelectTagActivity with a url end and a kind number; that screen edits shared
 * static lists in Event, and onResume writes them back into the rows. The region row is the only
 * one started for a result, and its reply sets mMapAddr. The button requires mMapAddr before it
 * forwards the user id, age and address to SelectCarActivity. The id and age arrive as extras and
 * pass through unchanged.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.umeng.analytics.MobclickAgent;


/**
 * 完善标签页面: 个性标签 兴趣 星座 音乐 所在地区, 然后推荐车型
 */
public class MapTagActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.maptag_black)
    ImageView maptagBlack;
    @BindView(R.id.maptag_men_rl)
    RelativeLayout maptagMenRl;
    @BindView(R.id.maptag_men)
    TextView maptagMen;
    @BindView(R.id.maptag_interest_rl)
    RelativeLayout maptagInterestRl;
    @BindView(R.id.maptag_interest)
    TextView maptagInterest;
    @BindView(R.id.maptag_sigin_rl)
    RelativeLayout maptagSiginRl;
    @BindView(R.id.maptag_sigin)
    TextView maptagSigin;
    @BindView(R.id.maptag_music_rl)
    RelativeLayout maptagMusicRl;
    @BindView(R.id.maptag_music)
    TextView maptagMusic;
    @BindView(R.id.maptag_region_rl)
    RelativeLayout maptagRegionRl;
    @BindView(R.id.maptag_region)
    TextView maptagRegion;
    @BindView(R.id.maptag_button)
    Button maptagButton;

    /**
     * Request code that onActivityResult matches against the region screen's reply.
     */
    private static final int REQUEST_REGION = 1;
    /**
     * RegionSelectAllActivity answers with this custom code, not RESULT_OK.
     */
    private static final int RESULT_REGION = 200;
    /**
     * url_end values for SelectTagActivity (appended to "userLib/"); kind "3" is a local list and
     * makes no request.
     */
    public static final String URL_MEN = "getPersonTag.do";
    public static final String URL_INTEREST = "getInterest.do";
    public static final String URL_SIGIN = "getConstellation.do";
    public static final String URL_MUSIC = "getMusic.do";

    private String mMenage;//用户年龄
    private String mMenid;//用户id
    private String mMapAddr = "";//省 市 区, 空格分隔

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maptagactivity);
        ButterKnife.bind(this);
        // Either extra may be absent, which leaves null and is passed on to SelectCarActivity as
        // is.
        mMenage = getIntent().getStringExtra("menage");
        mMenid = getIntent().getStringExtra("menid");
        setOnClick();
    }

    private void setOnClick() {
        maptagBlack.setOnClickListener(this);
        maptagMenRl.setOnClickListener(this);
        maptagInterestRl.setOnClickListener(this);
        maptagSiginRl.setOnClickListener(this);
        maptagMusicRl.setOnClickListener(this);
        maptagRegionRl.setOnClickListener(this);
        maptagButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == maptagBlack) {
            finish();
        } else if (v == maptagMenRl) {
            // Kinds 1 to 4 pair each row with its list. The tag screen is started without a
            // result, so the choice comes back only through the shared lists read in onResume.
            selectTag(URL_MEN, "1");
        } else if (v == maptagInterestRl) {
            selectTag(URL_INTEREST, "2");
        } else if (v == maptagSiginRl) {
            selectTag(URL_SIGIN, "3");
        } else if (v == maptagMusicRl) {
            selectTag(URL_MUSIC, "4");
        } else if (v == maptagRegionRl) {
            startActivityForResult(new Intent(this, RegionSelectAllActivity.class), REQUEST_REGION);
        } else if (v == maptagButton) {
            // mMapAddr stays empty until a region reply arrives, so the button is blocked until
            // then; the tag rows are not checked and may be left blank.
            if (TextUtils.isEmpty(mMapAddr)) {
                Toast.makeText(this, "请选择所在地区", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, SelectCarActivity.class);
            intent.putExtra("tag", "addtag");
            intent.putExtra("menid", mMenid);
            intent.putExtra("menage", mMenage);
            intent.putExtra("map_addr", mMapAddr);
            startActivity(intent);
        }
    }

    private void selectTag(String urlEnd, String idNum) {
        Intent intent = new Intent(this, SelectTagActivity.class);
        intent.putExtra("url_end", urlEnd);
        intent.putExtra("id_num", idNum);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the custom result code must match; a cancelled or other reply
        // keeps the previous address.
        if (requestCode == REQUEST_REGION && resultCode == RESULT_REGION) {
            // 省 市 区 用空格连接
            mMapAddr = data.getStringExtra(RegionSelectAllActivity.REGION_PROVINCE) + " "
                    + data.getStringExtra(RegionSelectAllActivity.REGION_CITY) + " "
                    + data.getStringExtra(RegionSelectAllActivity.REGION_AREA);
            // Example: province P, city C and area A give "P C A" in both the row and mMapAddr.
            maptagRegion.setText(mMapAddr);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // SelectTagActivity changes the shared _copy lists; show them again on return.
        maptagMen.setText(TextUtils.join(" ", Event.men_list_copy));
        // An empty list joins to an empty string, so a row that was never filled shows no text.
        maptagInterest.setText(TextUtils.join(" ", Event.interest_list_copy));
        maptagSigin.setText(TextUtils.join(" ", Event.sigin_list_copy));
        maptagMusic.setText(TextUtils.join(" ", Event.music_list_copy));
        // The analytics calls here and in onPause must stay paired.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
