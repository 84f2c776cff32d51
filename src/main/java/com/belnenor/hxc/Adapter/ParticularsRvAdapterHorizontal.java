/*
 * Adapts a list of car data beans to RecyclerView rows. Each row is inflated from its own layout
 * and wrapped in a ViewHolder that ButterKnife binds. At bind time the row is filled with the bean
 * at that position: car type name, year in full-width brackets, and two prices converted to 万.
 * getItemCount and onBindViewHolder both read the list kept by the constructor, so it must be
 * non-null and must not shrink below a position being bound.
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

/**
 *  横向滑动的recyclerview的适配器
 */

public class ParticularsRvAdapterHorizontal extends RecyclerView.Adapter {
    private Context context;
    private List<ParticularsCashsaleCarBean.DataBean> data;

    public ParticularsRvAdapterHorizontal(Context context, List<ParticularsCashsaleCarBean.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * View.inflate with a null root drops the row root's layout_width and layout_height, so the
     * row gets RecyclerView's default layout parameters.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //创建item的View
        View view = View.inflate(context, R.layout.particularsrecyclerviewadapter, null);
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
        holder.particularsRvitemCarTypeName.setText(dataBean.getCarTypeName());
        // The year is shown between full-width brackets and followed by 款.
        holder.particularsRvitemYear.setText("（"+dataBean.getYear()+"款）");
        //给holder设置数据
        double firmmoney = dataBean.getLowestPrice() / 10000.0;
        // Dividing by 10000.0 gives a double in 万: 123000 becomes 12.3 and 120000 becomes 12.0,
        // shown as 厂商指导价：12.3万 or 厂商指导价：12.0万.
        holder.particularsRvitemFirmmoney.setText("厂商指导价："+ firmmoney +"万");
        double fullPayment = dataBean.getFullPrice() / 10000.0;
        // With the same scale, a full price of 256800 shows as 全款购车价：25.68万.
        holder.particularsRvitemFullpayment.setText("全款购车价："+fullPayment+"万");
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows no rows.
        return data.size();
    }

    //创建ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.particulars_rvitem_year)
        TextView particularsRvitemYear;
        @BindView(R.id.particulars_rvitem_firmmoney)
        TextView particularsRvitemFirmmoney;
        @BindView(R.id.particulars_rvitem_fullpayment)
        TextView particularsRvitemFullpayment;
        @BindView(R.id.particulars_rvitem_assess)
        TextView particularsRvitemAssess;
        @BindView(R.id.particulars_rvitem_carTypeName)
        TextView particularsRvitemCarTypeName;

        public ViewHolder(View itemView) {
            //itemView为item的view
            super(itemView);
            //绑定控件
            ButterKnife.bind(this, itemView);
        }
    }
}
