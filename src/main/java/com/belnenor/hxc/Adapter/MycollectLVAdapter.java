/*
 * Fills a ListView of collected cars from a list of beans, one row per bean. Each row shows the
 * series name, image, guide price, engine displacement and gearbox. Rows are reused: a new row is
 * inflated once, its views are looked up, and the holder is stored as the row's tag. A reused row
 * gets its holder back from the tag, and then the texts and image are set again.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnenor.hxc.Bean.MyCollectBean;
import com.belnenor.hxc.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MycollectLVAdapter extends BaseAdapter {

    // 上下文
    private Context context;
    // 车辆集合
    private List<MyCollectBean.DataBean> list;

    /**
     * 有参数的构造方法将所需参数传递进来
     *
     * @param context
     * @param list
     */
    public MycollectLVAdapter(Context context, List<MyCollectBean.DataBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {

            convertView = View.inflate(context, R.layout.mycollect_lv_item, null);

            holder = new ViewHolder();

            // 标题
            holder.title = (TextView) convertView.findViewById(R.id.mycollect_text_title);

            // 图片
            holder.mImageView = (ImageView) convertView.findViewById(R.id.mycollect_image);

            // 金额
            holder.money = (TextView) convertView.findViewById(R.id.mycollect_text_money);

            // 排量
            holder.carMotor = (TextView) convertView.findViewById(R.id.mycollect_text_carMotor);

            // 变速箱
            holder.carGearbox = (TextView) convertView.findViewById(R.id.mycollect_text_carGearbox);

            convertView.setTag(holder);
        } else {
            // A recycled row already carries its holder, so none of the findViewById calls are
            // repeated.
            holder = (ViewHolder) convertView.getTag();
        }

        holder.title.setText(list.get(position).getCarSeriesName());

        // 使用路径加载图片
        Picasso.with(context).load(list.get(position).getCarSeriesImg()).into(holder.mImageView);

        // 判断指导价是否为价格区间
        String guidePrice = list.get(position).getGuidePrice();
        // A guide price counts as a range when it contains "-" but is not "-" by itself; in that
        // case "万" is appended. For example, "12.5-18.9" shows "新车指导价：12.5-18.9万", while "-" shows
        // "新车指导价：-" and "15.00" shows "新车指导价：15.00". A null price throws here.
        if ((!guidePrice.equals("-")) && guidePrice.contains("-")) {
            if (guidePrice.contains("-")) {
                // 指导金额
                holder.money.setText("新车指导价：" + guidePrice + "万");
            }
        } else {
            // 资讯金额
            holder.money.setText("新车指导价：" + guidePrice);
        }

        // 排量
        holder.carMotor.setText("排量：" + list.get(position).getCarMotor());

        // 变速箱
        holder.carGearbox.setText("变速箱：" + list.get(position).getCarGearbox());

        return convertView;
    }

    public class ViewHolder {

        // 标题元素
        private TextView title;

        // 图片元素
        private ImageView mImageView;

        // 金额元素
        private TextView money;

        // 排量
        private TextView carMotor;

        // 变速箱
        private TextView carGearbox;

    }

}
