/*
 * Shows a RecyclerView of budget-car rows built from three parallel lists: intro text, price text
 * and image resource ids. All three are read at the same position. Tapping a row opens
 * EveryAllActivity with that row's price and a fixed source tag.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.EveryAllActivity;
import com.belnenor.hxc.R;

import java.util.List;

public class BuyCarsActivityAdapter extends RecyclerView.Adapter{
    private List<String> mListIntro;
    private List<String> mListPrice;
    private List<Integer> mListImage;
    private Context mContext;
    /**
     * The lists are kept by reference, not copied. Each list must hold at least as many entries as
     * mListIntro, or binding a position throws IndexOutOfBoundsException.
     */
    public BuyCarsActivityAdapter(Context context, List<String> listIntro, List<String> listPrice,List<Integer> listImage) {
        this.mContext = context;
        this.mListIntro = listIntro;
        this.mListPrice = listPrice;
        this.mListImage = listImage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because the parent is null, the item root does not get its layout parameters from the
        // RecyclerView.
        View view = View.inflate(mContext, R.layout.buycarsadapter_item, null);
        BuyCarsActivityAdapter.ViewHolder viewHolder = new BuyCarsActivityAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        //获取下标相对应的内容
        String intro = mListIntro.get(position);
        String price = mListPrice.get(position);
        // The value is a drawable resource id. A null entry throws when it is unboxed for
        // setImageResource.
        Integer image = mListImage.get(position);

        viewHolder.buycarsTextIntro.setText(intro);
        viewHolder.buycarsTextPrice.setText(price);
        viewHolder.buycarsImageCar.setImageResource(image);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //拿到在预算买车的价格，跳转到所有车型
                Intent intent = new Intent(mContext, EveryAllActivity.class);
                // The price is read from the TextView at click time, so it is whatever this holder
                // shows now. For example, if the holder was last bound at position 2, it sends the
                // price text bound for position 2.
                intent.putExtra("price",viewHolder.buycarsTextPrice.getText().toString());
                intent.putExtra("oncilker_name","budgetbuycar");
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from the intro list only.
        return mListIntro.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.buycars_image_car)
        ImageView buycarsImageCar;
        @BindView(R.id.buycars_text_intro)
        TextView buycarsTextIntro;
        @BindView(R.id.buycars_text_price)
        TextView buycarsTextPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
