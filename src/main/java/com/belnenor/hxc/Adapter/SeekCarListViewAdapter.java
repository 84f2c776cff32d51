/*
 * Backs a ListView of plain strings: each row is one inflated item layout whose text view shows
 * the string at that position, and the row id is simply the position.
 */
package com.belnenor.hxc.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnenor.hxc.R;

import java.util.List;

/**
 * Search suggestions, one row of text per name; the list is kept as given and must not be null.
 */
public class SeekCarListViewAdapter extends BaseAdapter {

    private List<String> list;
    private Context context;

    public SeekCarListViewAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused and only its text is replaced; a new row is inflated only when
        // the list view has none to give back.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.seek_car_list_item, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.seek_car_item_text);
        name.setText(list.get(position));
        return convertView;
    }
}
