/*
 * Feeds a ViewPager with one page per recommended car. instantiateItem inflates the page, fills
 * series and slogan, starts the picture load and adds the page to the pager, and destroyItem
 * removes it again. The page view itself is the key returned to the pager, which is why
 * isViewFromObject compares by identity.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnenor.hxc.Bean.SelectCarBean;
import com.belnenor.hxc.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Recommended cars, one pager page per car with picture, series and slogan.
 */
public class SelectAdapter extends PagerAdapter {

    private List<SelectCarBean.DataBean> list;
    private Context context;

    public SelectAdapter(List<SelectCarBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SelectCarBean.DataBean dataBean = list.get(position);
        View view = View.inflate(context, R.layout.select_adapter_item, null);
        ImageView image = (ImageView) view.findViewById(R.id.select_item_image);
        TextView series = (TextView) view.findViewById(R.id.select_item_series);
        TextView slogan = (TextView) view.findViewById(R.id.select_item_slogan);
        series.setText(dataBean.getCarSeries());
        slogan.setText(dataBean.getSlogan());
        // Picasso shows the placeholder until the picture has loaded in the background.
        Picasso.with(context).load(dataBean.getCarSeriesImg())
                .placeholder(R.drawable.tit_def)
                .into(image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so it can be cast back and
        // removed.
        container.removeView((View) object);
    }
}
