/*
 * Lets the user pick a country tile, loads that country's car brands from the server and shows
 * them as chips that toggle on and off, then sends the chosen brands to EveryAllActivity. A tile
 * click recolors the tiles through setBackground, clears the chips and brandList, and calls
 * getJson, whose reply goes through processData into setDataFlowlayout. Each chip's own listener
 * adds or removes its text in brandList, the selection shared with next, which reads it when the
 * button is pressed. The country field ties a reply to the latest request, so a late reply for an
 * earlier tile is not drawn.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belnenor.hxc.Bean.CountryBrandBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.View.FlowLayout;
import com.belnenor.hxc.utils.Event_URL;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Serves as the one click listener for the back image, all nine country tiles and the confirm
 * button, registered in getOnCilker once the views are bound.
 */
public class BrandSelectCarActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.brandselectcar_image_back)
    ImageView brandselectcarImageBack;
    @BindView(R.id.brand_sc_flowlayout)
    FlowLayout brandScFlowlayout;
    @BindView(R.id.brand_sc_korea)
    RelativeLayout brandScKorea;
    @BindView(R.id.brand_sc_germany)
    RelativeLayout brandScGermany;
    @BindView(R.id.brand_sc_america)
    RelativeLayout brandScAmerica;
    @BindView(R.id.brand_sc_japan)
    RelativeLayout brandScJapan;
    @BindView(R.id.brand_sc_china)
    RelativeLayout brandScChina;
    @BindView(R.id.brand_sc_france)
    RelativeLayout brandScFrance;
    @BindView(R.id.brand_sc_england)
    RelativeLayout brandScEngland;
    @BindView(R.id.brand_sc_italy)
    RelativeLayout brandScItaly;
    @BindView(R.id.brand_sc_else)
    RelativeLayout brandScElse;
    @BindView(R.id.brand_sc_button)
    Button brandScButton;
    /**
     * Holds the brand names of the chips that are toggled on, in the order they were picked; it is
     * emptied whenever a country tile is clicked.
     */
    private List<String> brandList = new ArrayList<>();
    /** The country last asked for; a reply for any other country is dropped. */
    private String country;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brandselectcaractivity);
        // Binding must come after setContentView so the ids resolve in the inflated layout, and
        // before getOnCilker, which reads the bound fields.
        ButterKnife.bind(this);
        getOnCilker();

    }

    /**
     * Appends one chip per string in data, in list order, without clearing the flow layout first,
     * so callers clear it beforehand; an empty list adds nothing.
     */
    private void setDataFlowlayout(List<String> data) {
        for (int i = 0; i < data.size(); i++) {
            final TextView textView = new TextView(this);
            textView.setGravity(Gravity.CENTER);
            ColorStateList textColor = getResources().getColorStateList(R.color.brand_sc_textcolor);
            if (textColor != null) {
                textView.setTextColor(textColor);
            }
            textView.setBackgroundResource(R.drawable.brand_sc_flowlayout_textview_shap);
            // These padding values are raw pixels, not dp, so the chip spacing changes with screen
            // density.
            textView.setPadding(19, 14, 22, 13);
            textView.setText(data.get(i));
            textView.setOnClickListener(new View.OnClickListener() {
                // Each chip's listener keeps its own selection flag, starting unselected; the flag
                // is not kept on the view, so a chip rebuilt for a new country always starts
                // unselected.
                boolean ic_text = true;

                @Override
                public void onClick(View v) {
                    Resources resource = getResources();
                    if (ic_text) {
                        ColorStateList textColor = resource.getColorStateList(R.color.f4287c7);
                        if (textColor != null) {
                            textView.setTextColor(textColor);
                        }
                        ic_text = false;
                        textView.setBackgroundResource(R.drawable.brand_sc_flowlayout_textview_shap_select);
                        // The chip's text is the key stored in brandList, so the removal in the
                        // other branch finds it only while the text is unchanged.
                        brandList.add(textView.getText().toString());
                    } else {
                        ColorStateList textColor = resource.getColorStateList(R.color.brand_sc_textcolor);
                        if (textColor != null) {
                            textView.setTextColor(textColor);
                        }
                        ic_text = true;
                        textView.setBackgroundResource(R.drawable.brand_sc_flowlayout_textview_shap);
                        // List.remove(Object) drops the first equal entry; if two chips carry the
                        // same name, turning either off removes one of the two copies.
                        brandList.remove(textView.getText().toString());
                    }
                }
            });
            brandScFlowlayout.addView(textView);
        }
    }

    //单击事件
    private void getOnCilker() {
        brandselectcarImageBack.setOnClickListener(this);
        brandScKorea.setOnClickListener(this);
        brandScGermany.setOnClickListener(this);
        brandScAmerica.setOnClickListener(this);
        brandScJapan.setOnClickListener(this);
        brandScChina.setOnClickListener(this);
        brandScFrance.setOnClickListener(this);
        brandScEngland.setOnClickListener(this);
        brandScItaly.setOnClickListener(this);
        brandScElse.setOnClickListener(this);
        brandScButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound fields; each country tile runs the same
        // four steps with its own name as the query value.
        if (v == brandselectcarImageBack) {
            finish();
        } else if (v == brandScKorea) {
            // setBackground resets every other tile and then the picked one gets R.color.f272B2F,
            // so after each click exactly one tile has that background.
            setBackground(brandScKorea);
            brandScKorea.setBackgroundResource(R.color.f272B2F);
            // Chips and the selection are cleared before the request; a slow reply for an
            // earlier country is dropped by getJson.
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("韩国");
        } else if (v == brandScGermany) {
            setBackground(brandScGermany);
            brandScGermany.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("德国");
        } else if (v == brandScAmerica) {
            setBackground(brandScAmerica);
            brandScAmerica.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("美国");
        } else if (v == brandScJapan) {
            setBackground(brandScJapan);
            brandScJapan.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("日本");
        } else if (v == brandScChina) {
            setBackground(brandScChina);
            brandScChina.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("中国");
        } else if (v == brandScFrance) {
            setBackground(brandScFrance);
            brandScFrance.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("法国");
        } else if (v == brandScEngland) {
            setBackground(brandScEngland);
            brandScEngland.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("英国");
        } else if (v == brandScItaly) {
            setBackground(brandScItaly);
            brandScItaly.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("意大利");
        } else if (v == brandScElse) {
            setBackground(brandScElse);
            brandScElse.setBackgroundResource(R.color.f272B2F);
            brandScFlowlayout.removeAllViews();
            brandList.clear();
            getJson("其他");
        } else if (v == brandScButton) {
            next();
        }
    }

    //点击按钮
    private void next() {
        // With nothing selected only a long toast is shown and no navigation happens.
        if (brandList.size() == 0) {
            Toast.makeText(this, "请您选择喜欢的品牌", Toast.LENGTH_LONG).show();
        } else {
            // Each name is followed by a comma, so picking "A" then "B" gives "A,B,"; the next
            // screen receives this string under "brandcar", along with "brandselectcar" under
            // "oncilker_name".
            String brandcar = "";
            for (int i = 0; i < brandList.size(); i++) {
                brandcar += brandList.get(i) + ",";
            }
            Intent intent = new Intent(this, EveryAllActivity.class);
            intent.putExtra("oncilker_name", "brandselectcar");
            intent.putExtra("brandcar", brandcar);
            startActivity(intent);
        }
    }

    /**
     * Asks the server for the brands of the given country name; the reply is handled by
     * processData only while that country is still the one picked, and a failed request is
     * ignored, leaving the flow layout empty.
     */
    public void getJson(final String country) {
        // This is set before the request goes out, so the field always holds the most recent
        // country; the callback compares its own captured parameter against it.
        this.country = country;
        OkHttpUtils.get()
                .url(Event_URL.URL_ALL + "carBrand/selectByCountry")
                .addParams("country", country)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The check compares string values, so any reply whose country equals the
                        // current pick is drawn, and replies for other countries are dropped
                        // silently.
                        if (country.equals(BrandSelectCarActivity.this.country)) {
                            processData(response);
                        }

                    }
                });
    }

    /**
     * Parses the body into CountryBrandBean with Gson and adds chips only when its status flag is
     * true; a false status leaves the layout as onClick cleared it.
     */
    private void processData(String response) {
        Gson gson = new Gson();
        CountryBrandBean countryBrandBean = gson.fromJson(response, CountryBrandBean.class);
        if (countryBrandBean.isStatus()) {
            List<String> data = countryBrandBean.getData();
            setDataFlowlayout(data);
        }

    }

    /**
     * Gives every country tile except view the default background R.color.fB2B2B; view itself is
     * left untouched, and the caller sets its highlight afterwards.
     */
    public void setBackground(RelativeLayout view) {
        if (view != brandScKorea) {
            brandScKorea.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScGermany) {
            brandScGermany.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScAmerica) {
            brandScAmerica.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScJapan) {
            brandScJapan.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScChina) {
            brandScChina.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScFrance) {
            brandScFrance.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScEngland) {
            brandScEngland.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScItaly) {
            brandScItaly.setBackgroundResource(R.color.fB2B2B);
        }
        if (view != brandScElse) {
            brandScElse.setBackgroundResource(R.color.fB2B2B);
        }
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
