/*
 * Loads one car series and shows its photos, specs, intro page and up to three similar series,
 * then the car types on sale as a list and a chart of lowest prices. getJson runs from onCreate
 * and from the retry button, and only a successful detail response starts getCashsaleCar. Name,
 * intro and image start from the Intent extras and are replaced by non-empty server values; they
 * then feed the later request and sharing. mCollectId holds the favourite state. Login state and
 * user id come from the first line of two private files.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Adapter.ParticularsRvAdapterHorizontal;
import com.belnenor.hxc.Bean.ParticularsBean;
import com.belnenor.hxc.Bean.ParticularsCashsaleCarBean;
import com.belnenor.hxc.Bean.ParticularsCollectBean;
import com.belnenor.hxc.Bean.ParticularsDeleteCollect;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event_URL;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Column;
import lecho.lib.hellocharts.model.ColumnChartData;
import lecho.lib.hellocharts.model.SubcolumnValue;
import lecho.lib.hellocharts.view.ColumnChartView;
import okhttp3.Call;

/**
 * 车系详情页面: started with the extras carSeriesName, intro and carImage (the last two optional).
 */
public class ParticularsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.particulars_viewpager)
    ViewPager particularsViewpager;
    @BindView(R.id.particulars_recycleview_horizontal)
    RecyclerView particularsRecycleview;
    @BindView(R.id.chart)
    ColumnChartView mColumnChartView;
    @BindView(R.id.particulars_pagenum)
    TextView particularsPagenum;
    @BindView(R.id.particulars_carname)
    TextView particularsCarname;
    @BindView(R.id.particulars_carmoney)
    TextView particularsCarmoney;
    @BindView(R.id.particulars_cardisplacement)
    TextView particularsCardisplacement;
    @BindView(R.id.particulars_carbox)
    TextView particularsCarbox;
    @BindView(R.id.particulars_carstyle)
    TextView particularsCarstyle;
    @BindView(R.id.particulars_one_image_car)
    ImageView particularsOneImageCar;
    @BindView(R.id.particulars_one_text_intro)
    TextView particularsOneTextIntro;
    @BindView(R.id.particulars_one_text_price)
    TextView particularsOneTextPrice;
    @BindView(R.id.particulars_two_image_car)
    ImageView particularsTwoImageCar;
    @BindView(R.id.particulars_two_text_intro)
    TextView particularsTwoTextIntro;
    @BindView(R.id.particulars_two_text_price)
    TextView particularsTwoTextPrice;
    @BindView(R.id.particulars_three_image_car)
    ImageView particularsThreeImageCar;
    @BindView(R.id.particulars_three_text_intro)
    TextView particularsThreeTextIntro;
    @BindView(R.id.particulars_three_text_price)
    TextView particularsThreeTextPrice;
    @BindView(R.id.particulars_back)
    ImageView particularsBack;
    /**
     * Shown while not collected, and tapping it collects. particularsCollect is the opposite icon,
     * and setCollectView keeps exactly one of the two visible.
     */
    @BindView(R.id.particulars_no_collect)
    ImageView particularsnoCollect;
    @BindView(R.id.particulars_love_one)
    RelativeLayout particularsLoveOne;
    @BindView(R.id.particulars_love_two)
    RelativeLayout particularsLoveTwo;
    @BindView(R.id.particulars_love_three)
    RelativeLayout particularsLoveThree;
    @BindView(R.id.particulars_collect)
    ImageView particularsCollect;
    @BindView(R.id.particulars_nextall)
    TextView particularsNextall;
    @BindView(R.id.particulars_nodata)
    LinearLayout particularsNodata;
    @BindView(R.id.particulars_webview)
    WebView particularsWebview;
    @BindView(R.id.particulars_webnodata)
    LinearLayout particularsWebnodata;
    @BindView(R.id.particulars_scroll)
    ScrollView particularsScroll;
    @BindView(R.id.particulars_loading)
    ImageView particularsLoading;
    /**
     * Retry button inside particularsErrorRl; it reruns getJson from the start.
     */
    @BindView(R.id.particulars_error_web_text)
    Button particularsErrorWebText;
    @BindView(R.id.particulars_error_rl)
    RelativeLayout particularsErrorRl;
    @BindView(R.id.particulars_share)
    ImageView particularsShare;

    /**
     * Sent as carSeriesName in both requests, in collect and to the all-types screen. It is set
     * from the extra, then from the detail's carSeries when that is non-empty.
     */
    private String mCarSeriesName;
    /**
     * mIntro and mCarImage go into the share text. mCarImage also fills the gallery when the
     * detail has no images.
     */
    private String mIntro;
    private String mCarImage;
    // 0 = not collected, else the collection id
    private int mCollectId = 0;
    /**
     * Similar series from the last detail response, indexed 0 to 2 by the three rows. setLove and
     * openSimilar both check the index against its size, so with fewer entries the extra rows are
     * hidden and ignored.
     */
    private List<ParticularsBean.DataBean.SimilarBean> mSimilar = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.particularsactivity);
        ButterKnife.bind(this);

        // Any of these is null when its extra is missing; setData replaces name and intro with
        // server values when those are non-empty.
        mCarSeriesName = getIntent().getStringExtra("carSeriesName");
        mIntro = getIntent().getStringExtra("intro");
        mCarImage = getIntent().getStringExtra("carImage");

        // A plain WebViewClient makes links in the intro page load inside this WebView instead of
        // being handed to another app.
        particularsWebview.setWebViewClient(new WebViewClient());
        particularsRecycleview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        setOnCilker();
        // Starts the detail request; the on-sale request follows only from its success.
        getJson();
    }

    private void setOnCilker() {
        particularsBack.setOnClickListener(this);
        particularsShare.setOnClickListener(this);
        particularsCollect.setOnClickListener(this);
        particularsnoCollect.setOnClickListener(this);
        particularsNextall.setOnClickListener(this);
        particularsErrorWebText.setOnClickListener(this);
        particularsLoveOne.setOnClickListener(this);
        particularsLoveTwo.setOnClickListener(this);
        particularsLoveThree.setOnClickListener(this);
        // Keeps the page counter in step with swipes. setData sets the counter for page 0 itself,
        // because no page-selected event fires for the first page.
        particularsViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPageNum(position);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == particularsBack) {
            finish();
        } else if (v == particularsShare) {
            share();
        } else if (v == particularsnoCollect) {
            // When not logged in, checkLogin opens the login screen and the tap does nothing more;
            // the user taps again after logging in.
            if (checkLogin()) {
                collect();
            }
        } else if (v == particularsCollect) {
            // This icon is visible only while mCollectId is non-zero, and that id is what
            // unCollect sends.
            if (checkLogin()) {
                unCollect();
            }
        } else if (v == particularsNextall) {
            Intent intent = new Intent(this, ParticularsNextAllActivity.class);
            intent.putExtra("carSeriesName", mCarSeriesName);
            startActivity(intent);
        } else if (v == particularsErrorWebText) {
            // Restarts from the detail request, whose first step hides this error panel again.
            getJson();
        } else if (v == particularsLoveOne) {
            openSimilar(0);
        } else if (v == particularsLoveTwo) {
            openSimilar(1);
        } else if (v == particularsLoveThree) {
            openSimilar(2);
        }
    }

    /**
     * 1. 请求车系详情
     */
    public void getJson() {
        particularsErrorRl.setVisibility(View.GONE);
        particularsLoading.setVisibility(View.VISIBLE);
        // Sends the series name and the logged-in user id, or "0" when logged out; the collectId
        // in the answer is applied in setData.
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "carPortrait/getCarSeries")
                .addParams("carSeriesName", "" + mCarSeriesName)
                .addParams("uId", getLoginUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ParticularsBean bean = new Gson().fromJson(response, ParticularsBean.class);
                        particularsLoading.setVisibility(View.GONE);
                        // A false status or missing data only shows a toast. The loading image is
                        // already hidden and the on-sale request is not started.
                        if (bean.isStatus() && bean.getData() != null) {
                            setData(bean.getData());
                            // Runs after setData so the on-sale request uses the series name the
                            // server returned.
                            getCashsaleCar();
                        } else {
                            Toast.makeText(ParticularsActivity.this, "暂无该车系信息", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 网络错误: 隐藏内容, 显示重试
    private void showError() {
        particularsLoading.setVisibility(View.GONE);
        particularsScroll.setVisibility(View.GONE);
        particularsErrorRl.setVisibility(View.VISIBLE);
    }

    // 1.1 填充详情
    private void setData(ParticularsBean.DataBean data) {
        // Name and intro are updated before anything is shown, because the name is displayed here
        // and sent by getCashsaleCar right after this returns.
        particularsScroll.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(data.getCarSeries())) {
            mCarSeriesName = data.getCarSeries();
        }
        if (!TextUtils.isEmpty(data.getSlogan())) {
            mIntro = data.getSlogan();
        }
        particularsCarname.setText(mCarSeriesName);
        particularsCarmoney.setText("指导价：" + price(data.getGuidePrice()));
        // text turns a missing spec into an empty label instead of "null".
        particularsCardisplacement.setText(text(data.getDisplacement()));
        particularsCarbox.setText(text(data.getGearbox()));
        particularsCarstyle.setText(text(data.getStyle()));

        // 图片
        List<String> imgs = new ArrayList<>();
        if (data.getImgs() != null) {
            imgs.addAll(data.getImgs());
        }
        if (imgs.isEmpty() && !TextUtils.isEmpty(mCarImage)) {
            imgs.add(mCarImage);
        }
        if (!imgs.isEmpty()) {
            // The first gallery image becomes the image that share sends.
            mCarImage = imgs.get(0);
        }
        particularsViewpager.setAdapter(new ImagePagerAdapter(imgs));
        setPageNum(0);

        // 介绍
        if (TextUtils.isEmpty(data.getIntroUrl())) {
            particularsWebview.setVisibility(View.GONE);
            particularsWebnodata.setVisibility(View.VISIBLE);
        } else {
            particularsWebnodata.setVisibility(View.GONE);
            particularsWebview.setVisibility(View.VISIBLE);
            particularsWebview.loadUrl(data.getIntroUrl());
        }

        // 猜你喜欢
        mSimilar.clear();
        if (data.getSimilar() != null) {
            mSimilar.addAll(data.getSimilar());
        }
        setLove(0, particularsLoveOne, particularsOneImageCar, particularsOneTextIntro, particularsOneTextPrice);
        setLove(1, particularsLoveTwo, particularsTwoImageCar, particularsTwoTextIntro, particularsTwoTextPrice);
        setLove(2, particularsLoveThree, particularsThreeImageCar, particularsThreeTextIntro, particularsThreeTextPrice);

        // 0 means not collected, the same meaning the collect and unCollect answers use.
        mCollectId = data.getCollectId();
        setCollectView();
    }

    /**
     * Shows the 1-based page over the page count. For example, position 2 of 5 images gives "3/5";
     * with no adapter or no images it shows "0/0".
     */
    private void setPageNum(int position) {
        PagerAdapter adapter = particularsViewpager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        particularsPagenum.setText((count == 0 ? 0 : position + 1) + "/" + count);
    }

    /**
     * Fills row i from mSimilar or hides it, so with two similar series the third row is hidden.
     */
    private void setLove(int i, RelativeLayout row, ImageView image, TextView intro, TextView price) {
        if (i >= mSimilar.size()) {
            row.setVisibility(View.GONE);
            return;
        }
        ParticularsBean.DataBean.SimilarBean similar = mSimilar.get(i);
        row.setVisibility(View.VISIBLE);
        loadImage(image, similar.getCarSeriesImg());
        intro.setText(text(similar.getSlogan()));
        price.setText(price(similar.getGuidePrice()));
    }

    /**
     * Opens another instance of this screen for the tapped series, passing the three extras
     * onCreate reads. An index past the list is ignored.
     */
    private void openSimilar(int i) {
        if (i >= mSimilar.size()) {
            return;
        }
        ParticularsBean.DataBean.SimilarBean similar = mSimilar.get(i);
        Intent intent = new Intent(this, ParticularsActivity.class);
        intent.putExtra("carSeriesName", similar.getCarSeries());
        intent.putExtra("intro", similar.getSlogan());
        intent.putExtra("carImage", similar.getCarSeriesImg());
        startActivity(intent);
    }

    /**
     * 2. 在售车型: horizontal list and the price chart
     */
    private void getCashsaleCar() {
        // Sends only the series name, with no user id.
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "carPortrait/getListByCarSeries")
                .addParams("carSeriesName", "" + mCarSeriesName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure here hides the whole detail content, not only the on-sale
                        // part, and retry then reloads both requests.
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ParticularsCashsaleCarBean bean = null;
                        try {
                            bean = new Gson().fromJson(response, ParticularsCashsaleCarBean.class);
                        } catch (JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // An empty or unreadable body lists no types, as a false status does.
                        List<ParticularsCashsaleCarBean.DataBean> data = null;
                        if (bean != null && bean.isStatus()) {
                            data = bean.getData();
                        }
                        // Passing an empty list instead of null makes setCashsaleCar show its
                        // no-data panel.
                        setCashsaleCar(data == null ? new ArrayList<ParticularsCashsaleCarBean.DataBean>() : data);
                    }
                });
    }

    private void setCashsaleCar(List<ParticularsCashsaleCarBean.DataBean> data) {
        // An empty list shows the no-data panel and hides both the list and the chart, but the
        // adapter and chart data are still set, both empty.
        boolean empty = data.isEmpty();
        particularsNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
        particularsRecycleview.setVisibility(empty ? View.GONE : View.VISIBLE);
        mColumnChartView.setVisibility(empty ? View.GONE : View.VISIBLE);
        particularsRecycleview.setAdapter(new ParticularsRvAdapterHorizontal(this, data));

        // 每个车型一列, 厂商指导价(万)
        int color = ContextCompat.getColor(this, R.color.f4287c7);
        List<Column> columns = new ArrayList<>();
        List<AxisValue> axisValues = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            ParticularsCashsaleCarBean.DataBean dataBean = data.get(i);
            List<SubcolumnValue> values = new ArrayList<>();
            // Divides the lowest price by 10000 to get 万 units; for example, 129800 becomes 12.98.
            // The division is done in double before the cast to float.
            values.add(new SubcolumnValue((float) (dataBean.getLowestPrice() / 10000.0), color));
            columns.add(new Column(values).setHasLabels(true));
            // Column i is placed at x value i, so the label at i names the car type of column i.
            axisValues.add(new AxisValue(i).setLabel(text(dataBean.getCarTypeName())));
        }
        ColumnChartData chartData = new ColumnChartData(columns);
        chartData.setAxisXBottom(new Axis(axisValues).setMaxLabelChars(6));
        // The Y axis is named 万 to match the divided prices.
        chartData.setAxisYLeft(new Axis().setHasLines(true).setName("万"));
        mColumnChartView.setColumnChartData(chartData);
    }

    /**
     * 3. 收藏 / 取消收藏
     */
    private void collect() {
        // Sends user id and series name. On success the returned data becomes mCollectId, which
        // unCollect later sends back as id.
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "user/insertCollect")
                .addParams("uId", getLoginUserId())
                .addParams("carSeriesName", "" + mCarSeriesName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ParticularsCollectBean bean = new Gson().fromJson(response, ParticularsCollectBean.class);
                        // A false status leaves the id and the icon as they were.
                        if (bean.isStatus()) {
                            mCollectId = bean.getData();
                            setCollectView();
                            toast("收藏成功");
                        } else {
                            toast("收藏失败");
                        }
                    }
                });
    }

    /**
     * Deletes by collection id alone. On success mCollectId returns to 0, the not-collected value.
     */
    private void unCollect() {
        OkHttpUtils
                .get()
                .url(Event_URL.URL_ALL + "user/deleteCollect")
                .addParams("id", "" + mCollectId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        toast("取消收藏失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ParticularsDeleteCollect bean = new Gson().fromJson(response, ParticularsDeleteCollect.class);
                        if (bean.isStatus()) {
                            mCollectId = 0;
                            setCollectView();
                            toast("已取消收藏");
                        } else {
                            toast("取消收藏失败");
                        }
                    }
                });
    }

    private void setCollectView() {
        // A non-zero id shows the collected icon and 0 shows the collect icon, never both.
        particularsCollect.setVisibility(mCollectId != 0 ? View.VISIBLE : View.GONE);
        particularsnoCollect.setVisibility(mCollectId != 0 ? View.GONE : View.VISIBLE);
    }

    // 未登录时打开登录页面
    private boolean checkLogin() {
        // Returns false after starting the login screen, so callers skip their action.
        if (isLogin()) {
            return true;
        }
        startActivity(new Intent(this, LoginActivity.class));
        return false;
    }

    // 分享: 名称, 介绍, 图片地址
    private void share() {
        String text = text(mCarSeriesName) + "\n" + text(mIntro) + "\n" + text(mCarImage);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, text(mCarSeriesName));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    // userlogin.txt 第一行为 "1" 时已登录
    private boolean isLogin() {
        // A missing or unreadable file makes readLine return null, which counts as logged out.
        return "1".equals(readLine("userlogin.txt"));
    }

    // userloginidnick.txt "id#nick" 的 id, 未登录为 "0"
    private String getLoginUserId() {
        String idNick = readLine("userloginidnick.txt");
        // Returns "0" when not logged in, even if the id file still has content. Otherwise
        // "42#abc" gives "42", and a line without # is returned whole.
        if (!isLogin() || TextUtils.isEmpty(idNick)) {
            return "0";
        }
        return idNick.split("#")[0];
    }

    /**
     * Reads only the first line of a private app file. Any exception, including a missing file,
     * gives null, and so does an empty file.
     */
    private String readLine(String file) {
        try {
            FileInputStream fis = openFileInput(file);
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data = br.readLine();
            br.close();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    private void loadImage(ImageView view, String url) {
        // An empty or null URL sets the default image at once; otherwise Picasso shows that image
        // while loading and when the load fails.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(R.drawable.tit_def);
        } else {
            Picasso.with(this).load(url).placeholder(R.drawable.tit_def).error(R.drawable.tit_def).into(view);
        }
    }

    // "8.98-12.98" -> "8.98-12.98万"
    private String price(String guidePrice) {
        if (TextUtils.isEmpty(guidePrice) || "-".equals(guidePrice)) {
            return "暂无";
        }
        return guidePrice + "万";
    }

    private String text(String s) {
        // Keeps null out of text views and the share text, where it would appear as "null".
        return s == null ? "" : s;
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 车系图片
     */
    private class ImagePagerAdapter extends PagerAdapter {
        /**
         * One page per entry; setData builds a new list and a new adapter on each load.
         */
        private List<String> imgs;

        ImagePagerAdapter(List<String> imgs) {
            this.imgs = imgs;
        }

        @Override
        public int getCount() {
            return imgs.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a new cropped ImageView added to the pager. The view itself is returned
            // as the page key, which isViewFromObject compares and destroyItem removes.
            ImageView imageView = new ImageView(ParticularsActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            loadImage(imageView, imgs.get(position));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    // 友盟统计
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
