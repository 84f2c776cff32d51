/*
 * Lists region models by name in a RecyclerView and posts an Event_Adapter_02 on the default
 * EventBus when a row is tapped. The event carries the region's id, the flag false and the text
 * the row shows. addList must run before the adapter is counted or bound, since list starts as
 * null.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnenor.hxc.EventBus.Event_Adapter_02;
import com.belnenor.hxc.R;
import com.belnenor.hxc.db.RegionDao;
import com.belnenor.hxc.utils.RegionModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RegionAdapter_02 extends RecyclerView.Adapter {
    private Context context;
    private List<RegionModel> list;

    public RegionAdapter_02(Context context) {
        this.context = context;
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


        viewHolder.itemView.setTag(position);
        // The listener captures this bind's holder and model and is replaced on each rebind, so a
        // recycled row reports the region it currently shows.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new RegionDao(context);
                String text_city = (String) viewHolder.textview.getText();
                // The id comes from the captured model while the text is read back from the row's
                // TextView, which this bind set from that same model's name.
                EventBus.getDefault().post(new Event_Adapter_02(regionModel.getId(), false, text_city));
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count equals list size, so an empty list shows no rows.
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
