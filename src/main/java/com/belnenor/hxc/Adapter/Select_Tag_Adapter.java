/*
 * Shows one list of selectable tags in a RecyclerView, using a mode number to pick which of four
 * source lists to display, and keeps the picks in shared lists on Event. Each row's checked state
 * lives in a map keyed by position, which the constructor fills with false and the checkbox
 * listener keeps current. Binding sets the box from the map, then forces it on if the label is
 * already in the matching Event copy list. Tapping a row flips the box and adds or removes the
 * label in Event; mode 3 keeps a single pick.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Bean.Interest_Bean;
import com.belnenor.hxc.Bean.Men_Bean;
import com.belnenor.hxc.Bean.Music_Bean;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Select_Tag_Adapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> siginlist;
    /**
     * Mode 1 uses manliet, 2 uses interestlist, 3 uses siginlist and 4 uses musiclist. Any other
     * value shows no rows, because getItemCount returns 0 and binding does nothing.
     */
    private int id_num;
    private List<Men_Bean.DataBean> manliet;
    private List<Interest_Bean.DataBean> interestlist;
    private List<Music_Bean.DataBean> musiclist;
    /**
     * Holds the checked state for each adapter position, so a recycled row view shows the state of
     * the item it now holds rather than the last one.
     */
    private Map<Integer,Boolean>map=new HashMap<>();
    boolean ic_sigin=true;
    public Select_Tag_Adapter(Context context, List<String> siginlist, int id_num, List<Men_Bean.DataBean> manliet,
                              List<Interest_Bean.DataBean> interestlist,
                              List<Music_Bean.DataBean> musiclist) {
        this.context = context;
        this.siginlist = siginlist;
        this.id_num=id_num;
        this.manliet=manliet;
        this.interestlist=interestlist;
        this.musiclist=musiclist;
        // Only the list that matches the mode is sized here or read later, so the other lists are
        // never touched for this mode.
        if (id_num==1){
            initMap_1();
        }else if (id_num==2){
            initMap_2();
        }else if (id_num==3){
            initMap_3();
        }else if (id_num==4){
            initMap_4();
        }
    }
    /**
     * Sets every index of manliet to unchecked; the four initMap methods differ only in which list
     * supplies the size.
     */
    private void initMap_1(){
        for (int i=0;i<manliet.size();i++){
            map.put(i,false);
        }
    }
    private void initMap_2(){
        for (int i=0;i<interestlist.size();i++){
            map.put(i,false);
        }
    }
    /**
     * Apart from the constructor, the mode 3 row click also calls this, to reset every checked
     * state before the new single choice is set.
     */
    private void initMap_3(){
        for (int i=0;i<siginlist.size();i++){
            map.put(i,false);
        }
    }
    private void initMap_4(){
        for (int i=0;i<musiclist.size();i++){
            map.put(i,false);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without a parent, so the item root's layout parameters are not resolved against
        // the RecyclerView.
        View view = View.inflate(context, R.layout.select_tag_item, null);
        MyViewHolder viewHolder = new MyViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        if (id_num==1){
            final Men_Bean.DataBean dataBean = manliet.get(position);
            viewHolder.itemTagSelectTextview.setText(dataBean.getTagName());
            viewHolder.itemTagSelectImageview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    // Every setChecked call below also fires this listener, so the map follows
                    // each change made during binding and by clicks.
                    map.put(position,isChecked);
                }
            });
            // Positions that initMap did not fill, such as rows added after construction, start
            // unchecked. Without this, map.get returns null and unboxing it in setChecked throws.
            if (map.get(position)==null){
                map.put(position,false);
            }
            viewHolder.itemTagSelectImageview.setChecked(map.get(position));
            // A tag already in men_list_copy is shown checked even when the map says false, and
            // the listener then sets the map entry to true. For example, if the copy list holds
            // row 2's label, binding row 2 sets map entry 2 to true.
            for (int i = 0; i < Event.men_list_copy.size(); i++) {
                if (dataBean.getTagName().equals(Event.men_list_copy.get(i))) {
                    viewHolder.itemTagSelectImageview.setChecked(true);
                }
            }
            viewHolder.itemTagSelectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is caught on the whole row layout: the box is flipped by hand and
                    // the label is added to or removed from the shared list to match. In this mode
                    // only men_list_copy changes.
                    if (viewHolder.itemTagSelectImageview.isChecked()){
                        viewHolder.itemTagSelectImageview.setChecked(false);
                        Event.men_list_copy.remove(manliet.get(position).getTagName());
                    }else {
                            viewHolder.itemTagSelectImageview.setChecked(true);
                            Event.men_list_copy.add(manliet.get(position).getTagName());

                    }
                }
            });
        }else if (id_num==2){
            final Interest_Bean.DataBean dataBean = interestlist.get(position);
            viewHolder.itemTagSelectTextview.setText(dataBean.getInterest());
            viewHolder.itemTagSelectImageview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    map.put(position,isChecked);
                }
            });
            if (map.get(position)==null){
                map.put(position,false);
            }
            viewHolder.itemTagSelectImageview.setChecked(map.get(position));
            for (int i = 0; i < Event.interest_list_copy.size(); i++) {
                if (dataBean.getInterest().equals(Event.interest_list_copy.get(i))) {
                    viewHolder.itemTagSelectImageview.setChecked(true);
                }
            }
            viewHolder.itemTagSelectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.itemTagSelectImageview.isChecked()){
                        viewHolder.itemTagSelectImageview.setChecked(false);

                            // Here the shared list and its copy change together.
                            Event.interest_list.remove(interestlist.get(position).getInterest());
                            Event.interest_list_copy.remove(interestlist.get(position).getInterest());
                    }else {
                            viewHolder.itemTagSelectImageview.setChecked(true);
                            Event.interest_list.add(interestlist.get(position).getInterest());
                            Event.interest_list_copy.add(interestlist.get(position).getInterest());
                    }
                }
            });
        }else if (id_num==3){
            final String s = siginlist.get(position);
            viewHolder.itemTagSelectTextview.setText(s);
            viewHolder.itemTagSelectImageview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    map.put(position,isChecked);
                }
            });
            if (map.get(position)==null){
                map.put(position,false);
            }
            viewHolder.itemTagSelectImageview.setChecked(map.get(position));
            for (int i = 0; i < Event.sigin_list_copy.size(); i++) {
                if (s.equals(Event.sigin_list_copy.get(i))){
                    viewHolder.itemTagSelectImageview.setChecked(true);
                }

            }
            viewHolder.itemTagSelectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unchecking removes s from both lists and leaves every other row as it is.
                    if (viewHolder.itemTagSelectImageview.isChecked()){
                        viewHolder.itemTagSelectImageview.setChecked(false);

                            Event.sigin_list.remove(s);
                            Event.sigin_list_copy.remove(s);
                    }else {
                            // Mode 3 allows a single selection: the shared lists and the
                            // checked states are cleared before the new tag is added, and the
                            // rows are bound again so the earlier choice shows unchecked.
                            Event.sigin_list.clear();
                            Event.sigin_list_copy.clear();
                            Event.sigin_list.add(s);
                            Event.sigin_list_copy.add(s);
                            // Example: with row 0 chosen, tapping row 3 leaves both lists holding
                            // only row 3's label and sets every map entry to false, including row
                            // 0's. The rebind then turns only row 3 on, through the Event copy
                            // check.
                            initMap_3();
                            viewHolder.itemTagSelectImageview.setChecked(true);
                            notifyDataSetChanged();

                    }
                }
            });
        }else if (id_num==4){
            final Music_Bean.DataBean dataBean = musiclist.get(position);
            viewHolder.itemTagSelectTextview.setText(dataBean.getMusicName());
            viewHolder.itemTagSelectImageview.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    map.put(position,isChecked);
                }
            });
            if (map.get(position)==null){
                map.put(position,false);
            }
            viewHolder.itemTagSelectImageview.setChecked(map.get(position));
            for (int i = 0; i < Event.music_list_copy.size(); i++) {
                if (dataBean.getMusicName().equals(Event.music_list_copy.get(i))){
                    viewHolder.itemTagSelectImageview.setChecked(true);
                }

            }
            viewHolder.itemTagSelectRl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewHolder.itemTagSelectImageview.isChecked()){
                        viewHolder.itemTagSelectImageview.setChecked(false);

                            // Mode 4 works like mode 2: the label is added to or removed from both
                            // music_list and music_list_copy.
                            Event.music_list.remove(musiclist.get(position).getMusicName());
                            Event.music_list_copy.remove(musiclist.get(position).getMusicName());
                    }else {
                            viewHolder.itemTagSelectImageview.setChecked(true);
                            Event.music_list.add(musiclist.get(position).getMusicName());
                            Event.music_list_copy.add(musiclist.get(position).getMusicName());

                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 for an unknown mode, so onBindViewHolder is never called with an index into a
        // list it would not read.
        if (id_num == 1) {
            return manliet.size();
        } else if (id_num == 2) {
            return interestlist.size();
        } else if (id_num == 3) {
            return siginlist.size();
        } else if (id_num == 4) {
            return musiclist.size();
        }

        return 0;
    }

    /**
     * Holds one row's label, checkbox and clickable row layout; ButterKnife.bind in the
     * constructor fills these fields by view id.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tag_select_textview)
        TextView itemTagSelectTextview;
        @BindView(R.id.item_tag_select_imageview)
        CheckBox itemTagSelectImageview;
        @BindView(R.id.item_tag_select_rl)
        RelativeLayout itemTagSelectRl;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
