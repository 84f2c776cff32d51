/*
 * Lists region models by name in a RecyclerView. When a row is tapped, it posts an Event_Adapter
 * on the default EventBus carrying the region's id, the flag true and the row's shown text. The
 * caller must call addList before the adapter is counted or bound. addRecyclerview must be called
 * before any click, because the click handler finds the tapped row's holder through the attached
 * RecyclerView and its LinearLayoutManager.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnenor.hxc.EventBus.Event_Adapter;
import com.belnenor.hxc.R;
import com.belnenor.hxc.db.RegionDao;
import com.belnenor.hxc.utils.RegionModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<RegionModel> list;
    private RecyclerView recyclerView;
    int firstVisibleItems;


    public RegionAdapter(Context context) {
        this.context = context;
    }

    public void addRecyclerview(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void addList(List<RegionModel> list) {
        this.list = list;
    }

    /**
     * Returns the base adapter's type, which is 0 for every position, so all rows share one
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_list_region, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,final int position) {
        final RegionModel regionModel = list.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.textview.setText(regionModel.getName());

        // The tag is rewritten on every bind, so a recycled row carries the position it was last
        // bound to for the click handler.
        viewHolder.itemView.setTag(position);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler looks the tapped row up again from its tag through getState, rather
                // than using the holder from this bind.
                final MyViewHolder viewHolder = getState((Integer) v.getTag());
                new RegionDao(context);
                String text = (String) viewHolder.textview.getText();
                EventBus.getDefault().post(new Event_Adapter(regionModel.getId(), true, text));
            }
        });
    }

    /**
     * Maps an adapter position to a child index by subtracting the first visible position: with
     * position 7 and first visible item 5 it takes child 2. The layout manager must be a
     * LinearLayoutManager and the row must be on screen for the cast and lookup to succeed.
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
        // list stays null until addList runs, so this count needs addList first.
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
