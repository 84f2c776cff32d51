/*
 * Shows pages of car items fetched over HTTP in a stacked RecyclerView and loads the next page on
 * swipe-to-refresh. onViewCreated sends the first request through getJson. onResponse passes the
 * reply to processData, which puts the page in front of list_all and then rebuilds the layout
 * manager and adapter in setData. A refresh waits two seconds on a worker thread, posts back
 * through handler, raises nextNum and requests again, so pages pile up with the newest at the
 * front. A failed request swaps the list for an error panel whose button retries the same page,
 * while getData_Json, savedata_json and getdata_json work on a cached JSON string and a private
 * file instead of the network.
 */
package com.belnenor.hxc.fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Adapter.StackAdapter;
import com.belnenor.hxc.Bean.BrushCar_Bean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.View.StackLayoutManager;
import com.belnenor.hxc.utils.Config;
import com.belnenor.hxc.utils.Event_URL;
import com.belnenor.hxc.utils.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 数据刷单车fragment
 */

public class BrushCarFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipRefresh)
    SwipeRefreshLayout swipRefresh;
    @BindView(R.id.brushcar_error_web_image)
    ImageView brushcarErrorWeb;
    @BindView(R.id.brushcar_error_web_text)
    Button brushcarErrorWebText;
    @BindView(R.id.brushcar_error_rl)
    RelativeLayout brushcarErrorRl;
    @BindView(R.id.brushcar_rl)
    RelativeLayout brushcarRl;
    private Config config;
    /**
     * Holds the items of the most recent page only; setData reads its size, so processData sets it
     * before calling setData.
     */
    private List<BrushCar_Bean.DataBean> mData;
    private StackAdapter stackAdapter;
    /**
     * Page number sent as pageNum; it starts at 1 and rises by one on each refresh that finds a
     * connected network.
     */
    private int nextNum = 1;
    /**
     * True until the first setData call, which picks a different initialStackCount than every
     * later call.
     */
    private boolean ic_addCar = true;
    /**
     * Every page received so far, newest page first, because each page is inserted at index 0.
     */
    private List<BrushCar_Bean.DataBean> list_all = new ArrayList<>();
    /**
     * Created along with the fragment, so posted blocks run on that thread's looper; setnextData
     * uses it to get back from its worker thread before touching views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * Text read from file by getdata_json and parsed by getData_Json.
     */
    public String data_json = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.brushcarfragment, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isNetworkAvalible(getContext());
        //http请求获取的json数据
        getJson();
        //设置滑动刷新控件
        initSwipeRefersh();
    }

    /**
     * 解析保存的json数据设置RecyclerView适配器
     */
    private void getData_Json() {
        Gson gson = new Gson();
        // Parses the cached text with the same bean type that processData uses for network
        // replies.
        BrushCar_Bean bean = gson.fromJson(data_json, BrushCar_Bean.class);
        boolean isState = bean.isStatus();
        if (isState) {
            List<BrushCar_Bean.DataBean> data = bean.getData();
            List<BrushCar_Bean.DataBean> list = new ArrayList<>();
            // Copies the items in reverse order, e.g. items A, B, C become C, B, A.
            for (int i = data.size() - 1; i >= 0; i--) {
                list.add(data.get(i));
            }
            config = new Config();
            config.secondaryScale = 0.8f;
            config.scaleRatio = 0.4f;
            config.maxStackCount = 8;
            // Set to the last index of the reversed list, e.g. 3 items give 2.
            config.initialStackCount = list.size() - 1;
            config.space = 15;
            recyclerview.setLayoutManager(new StackLayoutManager(config, getContext()));
            // A local adapter, so the stackAdapter field, and with it the notify call in
            // setnextData, does not refer to it.
            StackAdapter stackAdapter = new StackAdapter();
            stackAdapter.setData(getContext(), list);
            recyclerview.setAdapter(stackAdapter);
        }
    }


    /**
     * 设置适配器
     */
    public void setData(List<BrushCar_Bean.DataBean> list) {
        // Builds a fresh Config, layout manager and adapter on every call instead of updating the
        // previous adapter, so the whole list passed in is shown again from the start.
        config = new Config();
        config.secondaryScale = 0.8f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 8;
        // The first call uses the page size minus one and later calls the full page size, e.g.
        // with 10 items per page the first page gives 9 and each later page gives 10; the count
        // comes from mData, not from the list passed in.
        if (ic_addCar) {
            config.initialStackCount = mData.size() - 1;
            ic_addCar = false;
        } else {
            config.initialStackCount = mData.size();
        }
        config.space = 15;
        recyclerview.setLayoutManager(new StackLayoutManager(config, getContext()));
        stackAdapter = new StackAdapter();
        stackAdapter.setData(getContext(), list);
        recyclerview.setAdapter(stackAdapter);
    }

    /**
     * 设置滑动刷新控件
     */
    private void initSwipeRefersh() {
        swipRefresh.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW,
                Color.CYAN, Color.BLACK);
        swipRefresh.setSize(SwipeRefreshLayout.LARGE);
        swipRefresh.setOnRefreshListener(this);
        swipRefresh.setDistanceToTriggerSync(100);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // The spinner comes to rest 200 pixels down and is not scaled while pulled.
        swipRefresh.setProgressViewEndTarget(false, 200);
    }

    /**
     * 滑动刷新控件加载下一页的监听
     */
    @Override
    public void onRefresh() {
        // A pull loads the next page rather than reloading the current one.
        setnextData();
    }

    private void setnextData() {
        // The two-second sleep runs off the main thread so the spinner keeps animating; all view
        // work is posted back through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The screen may have been left during the wait; then nothing is done.
                            if (!isAdded()) {
                                return;
                            }
                            // Stops the spinner before the network check, so it also stops when
                            // there is no network and nothing is requested.
                            swipRefresh.setRefreshing(false);
                            boolean isAvalible = isNetworkAvalible(getContext());
                            if (isAvalible) {
                                // Raised before getJson so the request asks for the following
                                // page, e.g. page 1 becomes page 2.
                                nextNum++;
                                getJson();
                                // This runs right after the request is sent, before any response,
                                // so it acts on the adapter that is current at that moment, if
                                // setData has run.
                                if (stackAdapter != null) {
                                    stackAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public void getJson() {
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "carSlogan/carSlogan.do")
                .addParams("pageNum", nextNum + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hides the list and shows the error panel; the retry button repeats
                        // getJson with the unchanged nextNum.
                        swipRefresh.setVisibility(View.GONE);
                        brushcarErrorRl.setVisibility(View.VISIBLE);
                        brushcarRl.setBackgroundResource(R.color.fff);
                        brushcarErrorWebText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getJson();
                            }
                        });

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that lands after the screen was left is dropped.
                        if (!isAdded()) {
                            return;
                        }
                        // Stores "no" under the key "brushcar" in preferences on each successful
                        // reply.
                        SPUtils.saveString(getContext(), "brushcar", "no");
                        // Undoes what onError changed, so the list is visible again after a
                        // successful retry.
                        swipRefresh.setVisibility(View.VISIBLE);
                        brushcarErrorRl.setVisibility(View.GONE);
                        brushcarRl.setBackgroundResource(R.color.f383737);
                        processData(response);
                    }
                });
    }

    private void processData(String response) {
        Gson gson = new Gson();
        // When status is false the reply is dropped and nothing on screen changes.
        BrushCar_Bean bean = gson.fromJson(response, BrushCar_Bean.class);
        boolean isState = bean.isStatus();
        if (isState) {
            mData = bean.getData();
            if (mData != null) {
                // Inserting at index 0 keeps the newest page at the front, e.g. page 2 items come
                // before page 1 items.
                list_all.addAll(0, mData);
                setData(list_all);
            } else {
                // A reply with status true but no data hides the list.
                recyclerview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 在本地保存数据
     */

    private void savedata_json(String strstatus) {
        try {
            // MODE_PRIVATE replaces any earlier content of the file; any failure while writing is
            // ignored.
            FileOutputStream fos = getContext().openFileOutput("data_json.txt", Context.MODE_PRIVATE);
            // getBytes encodes with the platform default charset.
            byte[] buff = strstatus.getBytes();
            fos.write(buff);
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * 获取本次保存的数据
     */
    public void getdata_json() {
        try {
            FileInputStream fis = getContext().openFileInput("data_json.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            // Only the first line is read, which matches single-line JSON; on any error data_json
            // keeps its previous value.
            String data = br.readLine();
            br.close();
            data_json = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断网络是否联通的
     */
    public static boolean isNetworkAvalible(Context context) {
        // Returns true as soon as any network reports CONNECTED, and false when the manager is
        // missing, reports no networks, or none is connected.
        ConnectivityManager connt = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connt == null) {
        } else {
            NetworkInfo[] net_info = connt.getAllNetworkInfo();
            if (net_info != null) {
                for (int i = 0; i < net_info.length; i++) {
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
