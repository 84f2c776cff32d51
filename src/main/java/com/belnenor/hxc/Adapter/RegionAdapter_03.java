/*
 * Lists region models by name in a RecyclerView. When a row is tapped, it posts an
 * Event_Adapter_03 on the default EventBus that carries only the row's shown text, with no id or
 * flag. Data arrives through addList, which must be called before the adapter is counted or bound,
 * because list starts as null.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnenor.hxc.EventBus.Event_Adapter_03;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.RegionModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionAdapter_03 extends RecyclerView.Adapter {
    private Context context;
    private List<RegionModel> list;
    private RecyclerView recyclerView;
    int firstVisibleItems;

    public RegionAdapter_03(Context context) {
        this.context = context;
        this.recyclerView = recyclerView;
    }

    public void addList(List<RegionModel> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_list_region, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RegionModel regionModel = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.textview.setText(regionModel.getName());

        // The tag holds the position from the latest bind and is rewritten whenever the holder is
        // reused.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text comes from the holder captured at bind time, which belongs to the
                // tapped row because the listener is set again on every bind.
                String text_county = (String) viewHolder.textview.getText();
                EventBus.getDefault().post(new Event_Adapter_03(text_county));
            }
        });
    }

    /**
     * Subtracts the first visible position from the adapter position to get a child index, so
     * position 4 with first visible item 2 gives child 2. It needs the recyclerView field to hold
     * a RecyclerView with a LinearLayoutManager and the row to be on screen.
     */
    private MyViewHolder getState(int position) {
        firstVisibleItems = ((LinearLayoutManager) recyclerView.getLayoutManager())
                .findFirstVisibleItemPosition();
        // 拿到当前点击的组件
        View childAt = recyclerView.getChildAt(position - firstVisibleItems);
        // 拿到组件里面属性
        RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childAt);
        MyViewHolder viewHolder = (MyViewHolder) childViewHolder;
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // The count is read from the list set by addList on every call.
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textview;

        public MyViewHolder(View view) {
            super(view);
            this.textview = (TextView) view.findViewById(R.id.name);
        }
    }
}
