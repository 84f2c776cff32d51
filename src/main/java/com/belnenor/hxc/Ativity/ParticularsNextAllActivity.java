/*
 * Shows a vertical list of entries for one car series, named by the "carSeriesName" intent extra.
 * onCreate binds the views, registers the back button and starts an asynchronous GET request. The
 * string callback hands the response to responseCashsaleCar, which parses it with Gson.
 * setDataRecycler then attaches a new adapter over the parsed data, but only when the reply's
 * status flag is true. The back image closes the screen, and the resume/pause overrides report
 * page visibility to Umeng analytics.
 */
package com.belnenor.hxc.Ativity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.belnenor.hxc.Adapter.ParticularsNextAllAdapter;
import com.belnenor.hxc.Bean.ParticularsCashsaleCarBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class ParticularsNextAllActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read once in onCreate and sent as the only query parameter of the list request.
     */
    private String mCarSeriesName;
    @BindView(R.id.particulars_na_image_back)
    ImageView particularsNaImageBack;
    @BindView(R.id.particulars_na_recyclerview)
    RecyclerView particularsNaRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.particularsnextallactivity);
        // Has to run after setContentView so that the annotated fields are filled before the
        // listener and adapter calls below use them.
        ButterKnife.bind(this);

        mCarSeriesName = getIntent().getStringExtra("carSeriesName");

        getOnCilker();
        // Returns at once, and the list fills later from the callback, so the RecyclerView stays
        // empty until a successful reply arrives.
        getJson();
    }

    /**
     * 放入Adapter
     */
    private void setDataRecycler(List<ParticularsCashsaleCarBean.DataBean> data) {
        // A new layout manager and adapter are built on each call, showing the entries top to
        // bottom in the order the server returned them.
        particularsNaRecyclerview.setLayoutManager(new LinearLayoutManager(ParticularsNextAllActivity.this));
        ParticularsNextAllAdapter adapter = new ParticularsNextAllAdapter(ParticularsNextAllActivity.this, data);
        particularsNaRecyclerview.setAdapter(adapter);
    }

    /**
     * 调用点击事件
     */
    private void getOnCilker() {
        particularsNaImageBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An identity check against the bound back image, the only view this activity listens to.
        if (v == particularsNaImageBack) {
            finish();
        }
    }

    /**
     * 获取数据
     */
    public void getJson() {
        // The URL is Event_URL.URL_ALL plus "carPortrait/getListByCarSeries", with the series
        // appended as a query, e.g. series "A4" gives ...getListByCarSeries?carSeriesName=A4.
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "carPortrait/getListByCarSeries")
                .addParams("carSeriesName", mCarSeriesName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        responseCashsaleCar(response);
                    }
                });
    }

    /**
     * 解析数据
     */
    private void responseCashsaleCar(String response) {
        Gson gson = new Gson();
        ParticularsCashsaleCarBean particularsCashsaleCarBean = null;
        try {
            // A malformed body throws JsonSyntaxException, which is caught below and leaves the
            // bean null.
            particularsCashsaleCarBean = gson.fromJson(response, ParticularsCashsaleCarBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        // An empty body (null from Gson) or an unreadable one counts as a false status.
        boolean status = particularsCashsaleCarBean != null && particularsCashsaleCarBean.isStatus();
        if (status) {
            List<ParticularsCashsaleCarBean.DataBean> data = particularsCashsaleCarBean.getData();
            setDataRecycler(data);
        }
    }

    // 友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume is paired with the onPause below so the analytics SDK can bound the time
        // this page is visible.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
