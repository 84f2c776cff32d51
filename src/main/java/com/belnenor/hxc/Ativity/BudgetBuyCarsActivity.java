/*
 * Shows a fixed list of eight budget bands, each with a slogan, a price range and a picture, in a
 * vertical RecyclerView; the back arrow, which closes the screen, is the only click handled here.
 * onCreate builds three parallel lists from the getData methods and hands all three to
 * BuyCarsActivityAdapter.
 */
package com.belnenor.hxc.Ativity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Adapter.BuyCarsActivityAdapter;
import com.belnenor.hxc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BudgetBuyCarsActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.buycar_image_back)
    ImageView buycarImageBack;
    @BindView(R.id.buycars_recycleview)
    RecyclerView buycarsRecycleview;
    /**
     * Each getData method assigns a new list to its field on every call and returns it.
     */
    private List<String> listIntro;
    private List<String> listPrice;
    private List<Integer> listImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //修改statusBar的颜色
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.budgetbuycarsactivity);
        ButterKnife.bind(this);

        getOnCilker();
        List<String> dataIntro = getDataIntro();
        List<String> dataPrice = getDataPrice();
        List<Integer> dataImage = getDataImage();
        // RecyclerView lays out no items until a LayoutManager is set; this one stacks rows
        // vertically.
        buycarsRecycleview.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器(三个集合要一一对应)
        BuyCarsActivityAdapter adapter = new BuyCarsActivityAdapter(this, dataIntro, dataPrice, dataImage);
        //配置给recyclerView
        buycarsRecycleview.setAdapter(adapter);


    }

    public void getOnCilker() {
        buycarImageBack.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if (v == buycarImageBack) {
            finish();
        }

    }

    /**
     * Position i here pairs with position i of the price and image lists; for example index 0 goes
     * with "5万以下" and R.drawable.budgetbuycars_one, so reordering one list means reordering all
     * three.
     */
    public List<String> getDataIntro() {
        listIntro = new ArrayList<>();
        listIntro.add("省油不贵车不赖");
        listIntro.add("国产合资选择多");
        listIntro.add("经济实惠还有面");
        listIntro.add("颜值空间舒适够");
        listIntro.add("有内有外动力足");
        listIntro.add("个大舒适安全高");
        listIntro.add("低调豪华个性强");
        listIntro.add("追求品质不看价");
        return listIntro;
    }

    public List<String> getDataPrice() {
        listPrice = new ArrayList<>();
        listPrice.add("5万以下");
        listPrice.add("5-8万");
        listPrice.add("8-12万");
        listPrice.add("12-18万");
        listPrice.add("18-25万");
        listPrice.add("25-40万");
        listPrice.add("40-80万");
        listPrice.add("80万以上");
        return listPrice;
    }

    /**
     * Holds drawable resource ids, not loaded images, in the same eight-slot order as the other
     * two lists.
     */
    public List<Integer> getDataImage() {
        listImage = new ArrayList<>();
        listImage.add(R.drawable.budgetbuycars_one);
        listImage.add(R.drawable.budgetbuycars_two);
        listImage.add(R.drawable.budgetbuycars_three);
        listImage.add(R.drawable.budgetbuycars_fore);
        listImage.add(R.drawable.budgetbuycars_five);
        listImage.add(R.drawable.budgetbuycars_six);
        listImage.add(R.drawable.budgetbuycars_seven);
        listImage.add(R.drawable.budgetbuycars_enght);
        return listImage;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng analytics session calls are paired, onResume here and onPause below, each made
        // after the superclass call.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
