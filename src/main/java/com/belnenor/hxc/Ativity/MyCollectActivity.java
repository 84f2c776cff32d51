/*
 * Shows the logged-in user's followed car series in a swipeable list and lets the user open or
 * delete entries. The user id comes from the first line of a private file and is posted to the
 * collect endpoint. The Gson-parsed reply becomes mData, which backs the adapter and every click
 * handler. Swiping a row reveals a delete button: it sends a delete request, removes the row
 * locally, then switches between the list and the empty-data layout by how many rows remain. A
 * boolean gate lets only one delete request be in flight at a time.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.MycollectLVAdapter;
import com.belnenor.hxc.Bean.MyCollectBean;
import com.belnenor.hxc.Bean.ParticularsDeleteCollect;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/*
* 我的关注
* */
public class MyCollectActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,View.OnClickListener{


    @BindView(R.id.mycollect_image_back)
    ImageView mycollectImageBack;
    @BindView(R.id.my_collect_listView)
    SwipeMenuListView myCollectListView;
    @BindView(R.id.mycollect_ll)
    LinearLayout mycollectLl;
    //接收请求下来的数据
    private List<MyCollectBean.DataBean> mData;

    //用来进行Item删除的组
    private List<MyCollectBean.DataBean> listDelete = new ArrayList<>();
    /**
     * Stays null until the first non-empty successful reply. It is replaced on each later one.
     */
    private MycollectLVAdapter adapter;
    /**
     * Filled by getloginIdNick. getJson splits it at '#' and sends the part before the first '#'
     * as the id, so "12#Tom" sends "12".
     */
    private String IdNick = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mycollectactivity);
        // Binding must follow setContentView, because it looks the fields up in the inflated
        // layout.
        ButterKnife.bind(this);

        // Must run after bind, since it sets listeners on the bound fields.
        setOnCilker();

        //设置滑动列表的Item 出的滑动栏
        setSwipeMenuCreator();



        //获取当前登陆账号的Id跟Nick
        getloginIdNick();
        //1.发起请求
        getJson();
    }
    /**
     * onError is empty, so a failed request leaves the list and empty-data layout as they were.
     */
    private void getJson() {
        String[] split = IdNick.split("#");
        OkHttpUtils.post()
                .url(Event_URL.URL_ALL+"user/userCollect.json")
                .addParams("id",split[0])
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        response(response);
                    }
                });
    }

    //1.1 请求响应的数据
    private void response(String response) {
        Gson gson = new Gson();
        // A reply whose status is false changes nothing on screen.
        MyCollectBean myCollectBean = gson.fromJson(response, MyCollectBean.class);
        //判断请求交互是否成功
        if(myCollectBean.isStatus()){
            //隐藏无数据布局 显示列表
            mycollectLl.setVisibility(View.GONE);
            myCollectListView.setVisibility(View.VISIBLE);
            //判断是否有我的关注
            if(myCollectBean.getData().size() != 0){
                //获取数据组
                mData = myCollectBean.getData();
                //设置适配器
                setViewAdapter(mData);
                //给这个组 添加成员
                listDelete.addAll(mData);
            }else{
                //请求成功 但没有我的关注的时候 才展示
                mycollectLl.setVisibility(View.VISIBLE);
                myCollectListView.setVisibility(View.GONE);
            }

        }
    }

    //1.2 获取当前登陆账号的Id跟Nick
    public void getloginIdNick(){
        // Only the first line is read. Any exception, such as a missing file, is printed and
        // IdNick keeps its previous value.
        try {
            FileInputStream fis = this.openFileInput("userloginidnick.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data=br.readLine();
            br.close();
            IdNick = data;
        }catch(Exception e){e.printStackTrace();
        }
    }
    //1.3 设置数据适配
    private void setViewAdapter(List<MyCollectBean.DataBean> data) {
        // Runs for every non-empty reply, so each refetch installs a fresh adapter over the new
        // mData.
        adapter = new MycollectLVAdapter(this,data);
        myCollectListView.setAdapter(adapter);
    }

    //2.设置Listview 监听
    private void setOnCilker() {
        myCollectListView.setOnItemClickListener(this);
        mycollectImageBack.setOnClickListener(this);
    }

    /**
     * The clicked position indexes mData, the list the adapter shows, so it stays right after a
     * row is deleted.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //进入详情页面
        Intent intent = new Intent(MyCollectActivity.this,ParticularsActivity.class);
        //传值
        intent.putExtra("carSeriesName",mData.get(position).getCarSeriesName());
        // The intent carries only the series name of the tapped row.
        startActivity(intent);
    }

    //Item 上滑 删除一条 或置顶
    private void setSwipeMenuCreator() {
        // The creator adds a single item to every menu: red, 90 dp wide, with a delete icon. Its
        // index is therefore 0.
        SwipeMenuCreator creater = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(MyCollectActivity.this);
                // 设置Item的背景颜色
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,0x3F,0x25)));
                // 设置Item的宽度
                deleteItem.setWidth(dp2px(90));
                // 设置Item的图标
                deleteItem.setIcon(R.drawable.ic_delete);
                // 添加Item
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        myCollectListView.setMenuCreator(creater);
        //sipe 监听相关事件
        myCollectListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the position of the tapped item within the swipe menu, not the row
                // position.
                switch (index) {
                    case 0:
                        // 发起删除 请求网络
                        if(ic_oncilke) {
                            // Closing the gate before the request makes further swipe-deletes do
                            // nothing until a callback of this request reopens it.
                            ic_oncilke = false;
                            // Must run before mData.remove, because it reads the row's id at the
                            // same position.
                            getDeleteCollectJson(position);
                            // The row leaves the local list at once, whatever the server later
                            // answers.
                            mData.remove(position);
                            //刷新数据
                            adapter.notifyDataSetChanged();
                            getDeleteALL();
                        }
                        break;
                    case 1:
                        // Moves the row at position to the top and shifts the rows above it down
                        // by one. For [A,B,C] and position 2, the loop gives [A,B,B] then [A,A,B],
                        // and the last two steps give [C,A,B].
                        if(position != 0){
                            MyCollectBean.DataBean item = mData.get(position);
                            for (int i = position; i >0 ; i--) {
                                MyCollectBean.DataBean temp = mData.get(i-1);
                                mData.remove(i);
                                mData.add(i, temp);
                            }
                            mData.remove(0);
                            mData.add(0,item);
                            //刷新数据过程
                            adapter.notifyDataSetChanged();

                        }else{
                            // Position 0 is already the top row, so nothing moves.
                            Toast.makeText(MyCollectActivity.this,"此项已经置顶",Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                // false : close the menu; true : not close the menu
                return false;
            }
        });
    }
    //上滑 删除请求网络
    private  boolean ic_oncilke = true;
    /**
     * Sends the id of the row at position. This runs before the caller removes the row; the caller
     * then switches layouts by the remaining mData size.
     */
    private void getDeleteCollectJson(int position) {
        MyCollectBean.DataBean dataBean = mData.get(position);
        int id = dataBean.getId();

        // The id is sent as text in a query parameter of a GET.
        OkHttpUtils.get()
                .url(Event_URL.URL_ALL+"user/deleteCollect")
                .addParams("id",id+"")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MyCollectActivity.this,"网络加载失败",Toast.LENGTH_SHORT).show();
                        // An error also reopens the gate, so the user can swipe again.
                        ic_oncilke = true;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        ParticularsDeleteCollect particularsDeleteCollect = gson.fromJson(response, ParticularsDeleteCollect.class);
                        // A false status gets no toast.
                        if(particularsDeleteCollect.isStatus()){
                            Toast.makeText(MyCollectActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                        }
                        // Whatever the answer, the next swipe-delete may be sent.
                        ic_oncilke = true;
                    }
                });
    }
    //根据剩余数据 切换无数据布局与列表的显示
    private void getDeleteALL() {
        // Reads mData after the removal, so deleting the last row shows the empty-data layout.
        if(mData.size() == 0){
            mycollectLl.setVisibility(View.VISIBLE);
            myCollectListView.setVisibility(View.GONE);
        }else{
            mycollectLl.setVisibility(View.GONE);
            myCollectListView.setVisibility(View.VISIBLE);
        }
    }

    //dp 转 px
    private int dp2px(int dp) {
        // Converts using the screen density and truncates the result. At density 2.0, 90 dp gives
        // 180 px; at 1.5 it gives 135.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View v) {
        // Compared by reference against the bound back image.
        if(v == mycollectImageBack){
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs right after onCreate, so opening the screen sends the collect request
        // twice. listDelete is emptied before each refetch so that it holds only the latest
        // reply's rows.
        listDelete.clear();
        //1.发起请求
        getJson();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the onPause call below, so the analytics session covers the time this screen
        // is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
