/*
 * Shows a paged stack of cars that match one search mode, chosen by the caller's "oncilker_name"
 * extra: budget price band, brand, or car function. onCreate binds the views, reads that mode's
 * extras into fields and fires the first request through getJson. Each successful response is
 * parsed in processData, put in front of the accumulated list mData_all and handed to setData,
 * which rebuilds the layout manager and adapter. A pull-to-refresh waits two seconds, increments
 * pageNum and asks for the next page. A failed request replaces the list with an error panel whose
 * button repeats the same request.
 */
package com.belnenor.hxc.Ativity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.EveryAllActivityAdapter;
import com.belnenor.hxc.Bean.EveryallBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.View.EveryAllStackLayoutManager;
import com.belnenor.hxc.utils.Config;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 所有的页面跳转到这个页面
 */

public class EveryAllActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    @BindView(R.id.every_all_recyclerview)
    RecyclerView everyAllRecyclerview;
    @BindView(R.id.every_all_swipRefresh)
    SwipeRefreshLayout everyAllSwipRefresh;
    @BindView(R.id.every_all_error_web_image)
    ImageView everyAllErrorWebImage;
    @BindView(R.id.every_all_error_web_text)
    Button everyAllErrorWebText;
    @BindView(R.id.every_all_error_rl)
    RelativeLayout everyAllErrorRl;
    @BindView(R.id.every_all_image_back)
    ImageView everyAllImageBack;
    @BindView(R.id.every_all_rl)
    LinearLayout everyAllRl;
    /**
     * 1-based page number sent as pageNum. Only setnextData increments it, so a retry after an
     * error asks for the same page again.
     */
    private int pageNum = 1;
    private Config config;
    private String mAction;
    /**
     * Created while the activity is being constructed on the main thread, so runnables posted to
     * it run on the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Every page received so far. Newer pages are inserted at the front, and this list only grows.
     */
    private List<EveryallBean.DataBean> mData_all = new ArrayList<>();
    private String mOncilker_name;
    private String mBrandcar;
    private String priceRange;
    /**
     * Holds only the most recent page. After the first load, setData uses its size for the initial
     * stack count.
     */
    private List<EveryallBean.DataBean> mDatabean;
    private EveryAllActivityAdapter mAdapter;
    /**
     * True until the first non-empty page reaches setData, and it decides how initialStackCount is
     * computed there.
     */
    private boolean ic_addData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.everyallactivity);
        // Binding must come first because getOnCilker, and the request callbacks started by
        // getSengdata, use the @BindView fields.
        ButterKnife.bind(this);
        getOnCilker();
        // Must run before any getJson call, because getJson branches on mOncilker_name and sends
        // the parameter fields set here.
        getSengdata();
        initSwipeRefersh();
    }

    private void getOnCilker() {
        everyAllImageBack.setOnClickListener(this);
    }

    /*
     *获取传递过来的值
     */
    private void getSengdata() {
        //预算购车传递过来的数据
        mOncilker_name = getIntent().getStringExtra("oncilker_name");
        // Each branch stores the extra its request needs and then calls getJson. A name that
        // matches none of the three branches sends no request at all.
        if (mOncilker_name.equals("budgetbuycar")) {
            String price = getIntent().getStringExtra("price");
            // The label must become priceRange first, because the budget request sends that field.
            getSelectmoney(price);
            getJson();
        } else if (mOncilker_name.equals("brandselectcar")) {
            //品牌购车传递过来的品牌值
            mBrandcar = getIntent().getStringExtra("brandcar");
            getJson();
        } else if (mOncilker_name.equals("actionselect")) {
            //功能选车传递过来的值
            mAction = getIntent().getStringExtra("action");
            getJson();
        }
    }

    /**
     * Maps the budget label shown to the user onto a "min-max" range in yuan. For example,
     * "12-18万" becomes "120000-180000", and "80万以上" sends only the lower bound "800000". Any other
     * label leaves priceRange as it was.
     */
    private void getSelectmoney(String price) {
        switch (price) {
            case "5万以下":
                priceRange = "0-50000";
                break;
            case "5-8万":
                priceRange = "50000-80000";
                break;
            case "8-12万":
                priceRange = "80000-120000";
                break;
            case "12-18万":
                priceRange = "120000-180000";
                break;
            case "18-25万":
                priceRange = "180000-250000";
                break;
            case "25-40万":
                priceRange = "250000-400000";
                break;
            case "40-80万":
                priceRange = "400000-800000";
                break;
            case "80万以上":
                priceRange = "800000";
                break;
        }
    }

    /**
     * Creates a new stack layout manager and a new adapter on every call, so the whole accumulated
     * list is bound again each time. The stack holds at most 9 cards, with spacing 15 and the
     * scale factors set here.
     */
    public void setData(List<EveryallBean.DataBean> mData) {
        config = new Config();
        config.secondaryScale = 0.8f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 9;
        // On the first load the count is the list size minus one, so 10 items give 9. Later loads
        // use the size of the page just received, which processData has put at the front of mData,
        // so a new page of 10 gives 10.
        if (ic_addData) {
            config.initialStackCount = mData.size() - 1;
            ic_addData = false;
        } else {
            config.initialStackCount = mDatabean.size();
        }
        config.space = 15;
        everyAllRecyclerview.setLayoutManager(new EveryAllStackLayoutManager(config, this));
        mAdapter = new EveryAllActivityAdapter(this);
        everyAllRecyclerview.setAdapter(mAdapter);
        mAdapter.setData(mData);
    }

    private void initSwipeRefersh() {
        everyAllSwipRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.BLACK);
        everyAllSwipRefresh.setSize(SwipeRefreshLayout.LARGE);
        everyAllSwipRefresh.setOnRefreshListener(this);
        everyAllSwipRefresh.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // The progress circle stops 200 px from the top. The false argument means it is not scaled
        // while it appears.
        everyAllSwipRefresh.setProgressViewEndTarget(false, 200);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh loads the next page rather than reloading the current one.
        setnextData();
    }

    private void setnextData() {
        // The background thread only sleeps for two seconds so the spinner stays visible. All view
        // work is posted back to the main thread through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            EveryAllActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // 结束下拉刷新
                                    everyAllSwipRefresh.setRefreshing(false);
                                    // The page is incremented before getJson so the request asks
                                    // for the next page. The notify below runs on the current
                                    // adapter before the response arrives. The new data appears
                                    // when processData calls setData.
                                    pageNum++;
                                    getJson();
                                    // 尚未加载到数据时还没有适配器
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                            });
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Sends one GET for the current mode, carrying pageNum and that mode's filter value. The three
     * branches differ only in the path and the filter parameter.
     */
    public void getJson() {
        if (mOncilker_name.equals("budgetbuycar")) {
            OkHttpUtils
                    .get()
                    .url(Event_URL.URL_ALL + "carCondition/selectByPriceRange")
                    .addParams("pageNum", "" + pageNum)
                    .addParams("priceRange", priceRange)
                    .build()
                    .execute(new StringCallback() {
                        // On failure it hides the list, shows the error panel on the fff
                        // background, and sets the panel's button to rerun getJson with the same
                        // pageNum and filters.
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            everyAllSwipRefresh.setVisibility(View.GONE);
                            everyAllErrorRl.setVisibility(View.VISIBLE);
                            everyAllRl.setBackgroundResource(R.color.fff);
                            everyAllErrorWebText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getJson();
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // On success it restores the dark background and the list, in case an
                            // earlier failure switched to the error panel.
                            everyAllRl.setBackgroundResource(R.color.f383737);
                            everyAllSwipRefresh.setVisibility(View.VISIBLE);
                            everyAllErrorRl.setVisibility(View.GONE);
                            processData(response);
                        }
                    });
        } else if (mOncilker_name.equals("brandselectcar")) {
            // Brand mode sends the brand name taken from the "brandcar" extra.
            OkHttpUtils
                    .get()
                    .url(Event_URL.URL_ALL + "carBrand/selectByBrand")
                    .addParams("brand", mBrandcar)
                    .addParams("pageNum", "" + pageNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            everyAllSwipRefresh.setVisibility(View.GONE);
                            everyAllErrorRl.setVisibility(View.VISIBLE);
                            everyAllRl.setBackgroundResource(R.color.fff);
                            everyAllErrorWebText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getJson();
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            everyAllRl.setBackgroundResource(R.color.f383737);
                            everyAllSwipRefresh.setVisibility(View.VISIBLE);
                            everyAllErrorRl.setVisibility(View.GONE);
                            processData(response);
                        }
                    });

        } else if (mOncilker_name.equals("actionselect")) {
            // Function mode sends the "action" extra as the function parameter.
            OkHttpUtils
                    .get()
                    .url(Event_URL.URL_ALL + "carCondition/selectByFunction")
                    .addParams("function", mAction)
                    .addParams("pageNum", "" + pageNum)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            everyAllSwipRefresh.setVisibility(View.GONE);
                            everyAllErrorRl.setVisibility(View.VISIBLE);
                            everyAllRl.setBackgroundResource(R.color.fff);
                            everyAllErrorWebText.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getJson();
                                }
                            });
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            everyAllRl.setBackgroundResource(R.color.f383737);
                            everyAllSwipRefresh.setVisibility(View.VISIBLE);
                            everyAllErrorRl.setVisibility(View.GONE);
                            processData(response);
                        }
                    });

        }
    }

    /**
     * Parses the response into EveryallBean with Gson, and does nothing when status is false. An
     * empty page shows a "no more" toast and keeps the current list. Otherwise the page is put at
     * the front of mData_all and the whole list is bound again.
     */
    private void processData(String response) {
        Gson gson = new Gson();
        EveryallBean everyallBean = gson.fromJson(response, EveryallBean.class);
        boolean status = everyallBean.isStatus();
        if (status) {
            mDatabean = everyallBean.getData();
            if (mDatabean.size() == 0) {
                Toast.makeText(EveryAllActivity.this, "亲，没有了~~~~", Toast.LENGTH_SHORT).show();
            } else {
                // Index 0 places the newest page before the earlier ones. setData relies on
                // mDatabean still holding this page.
                mData_all.addAll(0, mDatabean);
                setData(mData_all);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered with this listener.
        if (v == everyAllImageBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the Umeng timing started in onResume, so each visible period of this screen is
        // counted once.
        MobclickAgent.onPause(this);
    }

}
