/*
 * Lists car series from a list of data beans supplied by the caller. Each row shows the series
 * name, slogan, cover image and brand image. Picasso loads the images asynchronously; the cover
 * goes through a custom transformation and shows a placeholder until it arrives. Tapping a row
 * opens ParticularsActivity with the series name, slogan and cover image URL.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.ParticularsActivity;
import com.belnenor.hxc.Bean.EveryallBean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.PicassoTransformation;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class EveryAllActivityAdapter extends RecyclerView.Adapter {

    private List<EveryallBean.DataBean> datas;
    private Context context;

    public EveryAllActivityAdapter(Context context){
        this.context = context;
    }
    /**
     * This only replaces the reference and sends no change notification. The list must be set
     * before the RecyclerView asks for the count, because getItemCount dereferences it.
     */
    public void setData(List<EveryallBean.DataBean> data) {
        this.datas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.everyallactivityadapter_item,null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The bean is final so the click listener below can read the bean from this bind.
        final EveryallBean.DataBean dataBean = datas.get(position);
        viewHolder.everyAllTitleName.setText(dataBean.getCarSeries());
        viewHolder.everyAllIntro.setText(dataBean.getSlogan());
        // A new transformation is made on every bind because it holds this row's own cover view.
        Transformation transformation = new PicassoTransformation(viewHolder.everyAllCover,2);
        //设置车系图片
        Picasso.with(context).load(dataBean.getCarSeriesImg()).transform(transformation)
                .placeholder(R.drawable.tit_def)
                .into(viewHolder.everyAllCover);
        //设置车标图片
        Picasso.with(context).load(dataBean.getBrandImg()).into(viewHolder.everyAllProfileImage);


        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParticularsActivity.class);
                intent.putExtra("carSeriesName",dataBean.getCarSeries());
                intent.putExtra("intro",dataBean.getSlogan());
                intent.putExtra("carImage",dataBean.getCarSeriesImg());
                // The extras carry the bean's values captured at bind time. A holder rebound to
                // another position gets a new listener with that position's values.
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.every_all_cover)
        ImageView everyAllCover;
        @BindView(R.id.every_all_profile_image)
        CircleImageView everyAllProfileImage;
        @BindView(R.id.every_all_title_name)
        TextView everyAllTitleName;
        @BindView(R.id.every_all_intro)
        TextView everyAllIntro;
        @BindView(R.id.eventall_itemview)
        CardView eventallItemview;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
