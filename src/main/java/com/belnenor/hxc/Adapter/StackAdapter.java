/*
 * Feeds a RecyclerView with one card per car from the list given to setData, which must run first
 * because context and list start null. Each bind fills the card's texts, starts the picture load
 * and installs a tap handler that opens the detail screen for that car.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.ParticularsActivity;
import com.belnenor.hxc.Bean.BrushCar_Bean;
import com.belnenor.hxc.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Home cards: one card per car with picture, series and slogan; a tap opens the detail.
 */
public class StackAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Held by reference; after the caller changes it, the adapter must be notified before the view
     * reads it again.
     */
    private List<BrushCar_Bean.DataBean> datas;

    /**
     * Must be called before the adapter is attached; the list is kept as given.
     */
    public void setData(Context context, List<BrushCar_Bean.DataBean> data) {
        this.context = context;
        this.datas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so the card keeps its own layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.stack_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Captured as final so the tap handler sends this row's car; each later bind of the holder
        // replaces the handler with one for the new row.
        final BrushCar_Bean.DataBean dataBean = datas.get(position);
        viewHolder.stackItemSeries.setText(dataBean.getCarSeries());
        viewHolder.stackItemSlogan.setText(dataBean.getSlogan());
        // The placeholder covers the card while the picture loads; a rebind starts a new load into
        // the same image view.
        Picasso.with(context).load(dataBean.getCarSeriesImg())
                .placeholder(R.drawable.tit_def)
                .into(viewHolder.stackItemImage);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ParticularsActivity.class);
                // Series name, slogan and picture address travel as extras under these keys.
                intent.putExtra("carSeriesName", dataBean.getCarSeries());
                intent.putExtra("intro", dataBean.getSlogan());
                intent.putExtra("carImage", dataBean.getCarSeriesImg());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.stack_item_image)
        ImageView stackItemImage;
        @BindView(R.id.stack_item_series)
        TextView stackItemSeries;
        @BindView(R.id.stack_item_slogan)
        TextView stackItemSlogan;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
