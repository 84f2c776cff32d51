/*
 * Shows recommended car series as swipeable cards in a ViewPager and opens ParticularsActivity for
 * the card in view. The intent extra "tag" picks the source: "yes" sends a GET with the shared
 * Event.men_list joined by commas, while "addtag" first builds an AddTagBean from intent extras
 * and the shared Event *_copy lists and POSTs it. Both replies are parsed as SelectCarBean and,
 * when status is true, go to setViewPager, which sets the adapter, starts on page 1 and only then
 * attaches the page listener. From then on the listener and the radio buttons keep the pager page,
 * the checked button and the three card fields in step, and nextCar reads those fields.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.SelectAdapter;
import com.belnenor.hxc.Bean.AddTagBean;
import com.belnenor.hxc.Bean.SelectCarBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.magicviewpager.transformer.ScaleInTransformer;

import java.util.List;

import okhttp3.Call;

/**
 * 推荐汽车
 */

public class SelectCarActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * The pager and the three radio buttons are paired by position in both directions: button one
     * is page 0, button two is page 1 and button three is page 2.
     */
    @BindView(R.id.id_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.image_one)
    RadioButton imageOne;
    @BindView(R.id.image_two)
    RadioButton imageTwo;
    @BindView(R.id.image_three)
    RadioButton imageThree;
    @BindView(R.id.selectcar_black)
    ImageView selectcarBlack;
    @BindView(R.id.select_car_button)
    Button selectCarButton;

    /**
     * Set only on the tag-list request path; the profile path hands its list straight to
     * setViewPager without storing it here.
     */
    private List<SelectCarBean.DataBean> mData;//list集合
    /**
     * Holds the intent extra "tag": "yes" loads by tag list and "addtag" posts the profile first.
     * Any other value starts no request, and the pager stays empty.
     */
    private String tagtoken;
    private String mMenid;//用户的id
    private String mMenage;//用户的年龄
    private String mapaddr="";//用户的归属地
    /**
     * These three hold the card now on screen and are what nextCar sends. They stay empty until a
     * load succeeds, so pressing the button earlier sends empty strings.
     */
    private String mCarSeriesImg = "";//汽车的图片
    private String mSlogan = "";//车型的标语
    private String CarName = "";//车型的名字
    private String interest = "";//兴趣爱好
    private String music = "";//音乐喜好
    private String sigin = "";//星座
    private String mentag = "";//个性标签

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selectcaractivity);
        ButterKnife.bind(this);
        tagtoken = getIntent().getStringExtra("tag");
        // 设置页面之间间距
        mViewPager.setPageMargin(20);
        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(3);
        // The first argument makes ViewPager draw pages from last to first while the transformer
        // reshapes them during scrolls.
        mViewPager.setPageTransformer(true, new ScaleInTransformer());

        // Listeners are attached before any request starts, so they are already live while the
        // pager is still empty.
        setOnCilker();//点击事件
        if(tagtoken.equals("yes")){
            getjson();
        }else if(tagtoken.equals("addtag")){
            // The user id and age arrive as strings and must be numeric, because getAddTagJson
            // parses them with Long.valueOf and Integer.parseInt.
            mMenid = getIntent().getStringExtra("menid");
            mMenage = getIntent().getStringExtra("menage");
            String mapaddrstr =  getIntent().getStringExtra("map_addr");
            // Splitting on single spaces and concatenating the parts removes those spaces: "A B C"
            // becomes "ABC".
            String[] mapaddrend = mapaddrstr.split(" ");
            for(int i=0;i<mapaddrend.length;i++){
                mapaddr = mapaddr + mapaddrend[i];
            }

            getAddTagJson();
        }
    }

    private void setOnCilker() {
        selectcarBlack.setOnClickListener(this);
        selectCarButton.setOnClickListener(this);
        imageOne.setOnClickListener(this);
        imageTwo.setOnClickListener(this);
        imageThree.setOnClickListener(this);
    }

    /**
     * This listener is attached only after the adapter is set. Every page sets the card that the
     * button sends; positions 0 to 2 also check their radio button.
     */
    private void getViewPager(final List<SelectCarBean.DataBean> data){
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Indexes the same list that was handed to the adapter in setViewPager.
                CarName =data.get(position).getCarSeries();
                mCarSeriesImg = data.get(position).getCarSeriesImg();
                mSlogan = data.get(position).getSlogan();
                // Only the first three positions have a radio button; on any later page the button
                // checked last stays checked.
                if(position == 0){
                    imageOne.setChecked(true);
                }else if(position == 1){
                    imageTwo.setChecked(true);
                }else if(position == 2){
                    imageThree.setChecked(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View v) {

        // Views are matched by identity. A radio button only moves the pager, and when the page
        // actually changes, onPageSelected updates the card fields.
        if(v == selectcarBlack){
            finish();
        }else if(v == selectCarButton){
            nextCar();
        }else if(v == imageOne){
            mViewPager.setCurrentItem(0);
        }else if(v == imageTwo){
            mViewPager.setCurrentItem(1);
        }else if(v == imageThree){
            mViewPager.setCurrentItem(2);
        }

    }

    /**
     * Sends whatever card fields the last page selection left behind, or setViewPager's page-1
     * defaults if no page has been selected yet.
     */
    private void nextCar(){
        Intent intent = new Intent(SelectCarActivity.this, ParticularsActivity.class);
        intent.putExtra("carSeriesName",CarName);
        intent.putExtra("intro",mSlogan);
        intent.putExtra("carImage",mCarSeriesImg);
        startActivity(intent);
    }
    //获取数据
    public void getjson() {
        // Joins Event.men_list with commas and no trailing comma, so [a, b, c] gives "a,b,c" and
        // an empty list gives "". This local shadows the mentag field, which stays untouched.
        String mentag = "";
        for (int i = 0; i < Event.men_list.size(); i++) {
            if (i == Event.men_list.size() - 1) {
                mentag = mentag + Event.men_list.get(i);
            } else {
                mentag = mentag + Event.men_list.get(i) + ",";
            }
        }
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "userLib/getMatchCar.do")
                .addParams("tag", mentag)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                        // Failures are printed and told to the user; the pager stays empty.
                        System.out.println("e" + e);
                        Toast.makeText(SelectCarActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        response(response);
                    }

                });
    }

    private void response(String response) {
        Gson gson = new Gson();
        // When status is false, nothing is shown and no message is given.
        SelectCarBean selectCarBean = gson.fromJson(response, SelectCarBean.class);
        if(selectCarBean.isStatus()){
            mData = selectCarBean.getData();
            setViewPager(mData);
        }
    }

    /**
     * Shared by both request paths. Opens on page 1 and fills the card fields from entry 1
     * directly, because the page listener is attached only afterwards and so is not called for
     * this first jump. The list needs at least two entries.
     */
    public void setViewPager(List<SelectCarBean.DataBean> data){
        //把数据设置到适配器中
        SelectAdapter adapter = new SelectAdapter(data, this);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(1);
        CarName =data.get(1).getCarSeries();
        mCarSeriesImg = data.get(1).getCarSeriesImg();
        mSlogan = data.get(1).getSlogan();
        imageTwo.setChecked(true);
        getViewPager(data);
    }
    public void getAddTagJson() {
        // The four loops join the shared Event *_copy lists the same way getjson does ("a,b,c").
        // They append into fields that start empty, and onCreate calls this once, so each field
        // ends as one joined list.
        for (int i = 0; i < Event.interest_list_copy.size(); i++) {
            if (i == Event.interest_list_copy.size() - 1) {
                interest = interest + Event.interest_list_copy.get(i);
            } else {
                interest = interest + Event.interest_list_copy.get(i) + ",";
            }
        }
        for (int i = 0; i < Event.music_list_copy.size(); i++) {
            if (i == Event.music_list_copy.size() - 1) {
                music = music + Event.music_list_copy.get(i);
            } else {
                music = music + Event.music_list_copy.get(i) + ",";
            }
        }
        for (int i = 0; i < Event.sigin_list_copy.size(); i++) {
            if (i == Event.sigin_list_copy.size() - 1) {
                sigin = sigin + Event.sigin_list_copy.get(i);
            } else {
                sigin = sigin + Event.sigin_list_copy.get(i) + ",";
            }
        }
        for (int i = 0; i < Event.men_list_copy.size(); i++) {
            if (i == Event.men_list_copy.size() - 1) {
                mentag = mentag + Event.men_list_copy.get(i);
            } else {
                mentag = mentag + Event.men_list_copy.get(i) + ",";
            }
        }

        // The whole profile goes as one JSON string in the form field "user". The reply has the
        // same SelectCarBean shape as the tag request and is shown the same way, but it is not
        // kept in mData.
        AddTagBean addTagBean = new AddTagBean();
        addTagBean.setId(Long.valueOf(mMenid));
        addTagBean.setAge(Integer.parseInt(mMenage));
        addTagBean.setAddr(mapaddr);
        addTagBean.setPersonTag(mentag);
        addTagBean.setInterest(interest);
        addTagBean.setConstellation(sigin);
        addTagBean.setMusic(music);
        Gson gson = new Gson();
        String jsonstr = gson.toJson(addTagBean);
        OkHttpUtils
                .post()
                .url(Event_URL.URL_ALL + "userLib/updateInfo.do")
                .addParams("user", jsonstr)
                .build()
                .execute(new StringCallback() {
                    // Errors are told to the user, and the pager stays empty.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(SelectCarActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        SelectCarBean selectCarBean = gson.fromJson(response, SelectCarBean.class);
                        if(selectCarBean.isStatus()){
                            List<SelectCarBean.DataBean> data = selectCarBean.getData();
                            setViewPager(data);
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
