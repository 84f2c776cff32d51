/*
 * Lists the choices for one tag category in a RecyclerView, picked by the intent extra id_num.
 * Categories "1", "2" and "4" load over GET from Event_URL.URL_HEARD plus "userLib/" plus the
 * extra url_end, and are parsed into Men_Bean, Interest_Bean or Music_Bean. Category "3" uses a
 * fixed list of twelve constellation names built here. Before loading, categories 2, 3 and 4 empty
 * their shared Event list, while category 1 leaves Event.men_list as it is.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.Select_Tag_Adapter;
import com.belnenor.hxc.Bean.Interest_Bean;
import com.belnenor.hxc.Bean.Men_Bean;
import com.belnenor.hxc.Bean.Music_Bean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 *  选择标签页面
 */
public class SelectTagActivity extends AppCompatActivity  implements View.OnClickListener{

    @BindView(R.id.select_tag_black)
    ImageView selectTagBlack;
    @BindView(R.id.select_tag_title)
    TextView selectTagTitle;
    @BindView(R.id.select_tag_recyclerview)
    RecyclerView selectTagRecyclerview;

    /**
     * Read only by getJson, so category 3 does not use it.
     */
    private String url_end;//接口网地址
    private String id_num;//标签的id
    private  List<String> list_sigin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selecttagactivity);
        ButterKnife.bind(this);
        getOnCilker();

        url_end = getIntent().getStringExtra("url_end");
        id_num = getIntent().getStringExtra("id_num");
        // Any id_num other than these four starts nothing and leaves the list empty.
        if(id_num.equals("1")){
            getJson();
        }else if(id_num.equals("2")){
            Event.interest_list.clear();
            getJson();
        }else if(id_num.equals("4")){
            Event.music_list.clear();
            getJson();
        }else if(id_num.equals("3")){
            Event.sigin_list.clear();

            // This category is built in place, so it has no network request and no failure path.
            list_sigin = new ArrayList<String>();
            list_sigin.add("白羊座");
            list_sigin.add("金牛座");
            list_sigin.add("双子座");
            list_sigin.add("巨蟹座");
            list_sigin.add("狮子座");
            list_sigin.add("处女座");
            list_sigin.add("天秤座");
            list_sigin.add("天蝎座");
            list_sigin.add("射手座");
            list_sigin.add("摩羯座");
            list_sigin.add("水瓶座");
            list_sigin.add("双鱼座");
            getRecyclerview(3,list_sigin,null,null,null);
        }
    }

    private void getOnCilker() {
        selectTagBlack.setOnClickListener(this);
    }

    //初始化数据
    public void getJson(){
        OkHttpUtils
                .get()
                .url(Event_URL.URL_HEARD+"userLib/"+url_end)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the list stays empty.
                        Toast.makeText(SelectTagActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        processData(response);
                    }
                });
    }
    /**
     * Runs from the response callback and checks id_num again to pick the bean type. Each branch
     * fills exactly one of getRecyclerview's last three list parameters.
     */
    private void processData(String response) {
        Gson gson = new Gson();
        if(id_num.equals("1")){
            Men_Bean men_bean = gson.fromJson(response, Men_Bean.class);
            List<Men_Bean.DataBean> data = men_bean.getData();
            getRecyclerview(1,null,data,null,null);
        }else if(id_num.equals("2")){
            Interest_Bean interest_bean = gson.fromJson(response, Interest_Bean.class);
            List<Interest_Bean.DataBean> data = interest_bean.getData();
            getRecyclerview(2,null,null,data,null);
        }else if(id_num.equals("4")){
            Music_Bean music_bean = gson.fromJson(response, Music_Bean.class);
            List<Music_Bean.DataBean> data = music_bean.getData();
            getRecyclerview(4,null,null,null,data);
        }
    }

    /**
     * The int parameter shadows the String field of the same name. Each caller passes exactly one
     * non-null list matching the number: 1 men tags, 2 interests, 3 constellations, 4 music. A new
     * layout manager and adapter are set on every call.
     */
    public void getRecyclerview(int id_num, List<String> siginlist, List<Men_Bean.DataBean> manliet, List<Interest_Bean.DataBean> interestlist, List<Music_Bean.DataBean> musiclist){
        selectTagRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        Select_Tag_Adapter adapter = new Select_Tag_Adapter(this,siginlist,id_num,manliet,interestlist,musiclist);
        selectTagRecyclerview.setAdapter(adapter);
    }


    @Override
    public void onClick(View v) {
        if(v == selectTagBlack){
            finish();
        }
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
