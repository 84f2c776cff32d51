/*
 * Shows a list of car data beans as RecyclerView rows, one row per list entry. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder whose TextViews ButterKnife fills.
 * onBindViewHolder then reads the bean at the row's position and writes its year, car type name
 * and two prices into those views. The constructor only keeps a reference to the list, so later
 * changes to it show up on the next count and bind.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Bean.ParticularsCashsaleCarBean;
import com.belnenor.hxc.R;

import java.util.List;

public class ParticularsNextAllAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ParticularsCashsaleCarBean.DataBean> data;

    public ParticularsNextAllAdapter(Context context, List<ParticularsCashsaleCarBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * With a null root passed to View.inflate, the row's own layout_width and layout_height are
     * not kept, so RecyclerView gives the row default layout parameters.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //创建item的View
        View view = View.inflate(context, R.layout.particulars_na_ad_item, null);
        //创建ViewHolder
        ViewHolder viewHolder = new ViewHolder(view);
        //返回ViewHolder
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        //获取ViewHolder
        ViewHolder holder = (ViewHolder) viewHolder;
        //根据位置得到对应的数据
        ParticularsCashsaleCarBean.DataBean dataBean = data.get(i);
        // The year is wrapped in full-width brackets and followed by 款, so a year value Y shows as
        // （Y款）.
        holder.particularsNaRvitemYear.setText("（" + dataBean.getYear() + "款）");
        holder.particularsNaRvitemCarTypeName.setText(dataBean.getCarTypeName());
        //给holder设置数据
        double firmmoney = dataBean.getLowestPrice() / 10000.0;
        // The price is divided by 10000.0 to show it in 万. A price of 123000 gives 12.3 and the
        // text 厂商指导价：12.3万, while 120000 prints as 12.0 because a double is concatenated.
        holder.particularsNaRvitemFirmmoney.setText("厂商指导价："+ firmmoney +"万");
        double fullPayment = dataBean.getFullPrice() / 10000.0;
        // The full price uses the same scale: 256800 becomes 25.68 and shows as 全款购车价：25.68万.
        holder.particularsNaRvitemFullpayment.setText("全款购车价："+fullPayment+"万");
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the list given to the constructor, so that list must not
        // be null.
        return data.size();
    }

    //创建ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.particulars_na_rvitem_year)
        TextView particularsNaRvitemYear;
        @BindView(R.id.particulars_na_rvitem_firmmoney)
        TextView particularsNaRvitemFirmmoney;
        @BindView(R.id.particulars_na_rvitem_fullpayment)
        TextView particularsNaRvitemFullpayment;
        @BindView(R.id.particulars_na_rvitem_assess)
        TextView particularsNaRvitemAssess;
        @BindView(R.id.particulars_na_rvitem_carTypeName)
        TextView particularsNaRvitemCarTypeName;

        public ViewHolder(View itemView) {
            //itemView为item的view
            super(itemView);
            //绑定控件
            ButterKnife.bind(this,itemView);
        }
    }
}
