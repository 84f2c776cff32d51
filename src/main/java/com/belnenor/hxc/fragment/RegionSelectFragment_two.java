/*
 * Lists the cities of one parent region: onCreateView reads the parent id from the fragment
 * arguments, and onViewCreated loads the matching rows through RegionDao and hands them to
 * RegionAdapter_02 in a vertical list.
 */
package com.belnenor.hxc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Adapter.RegionAdapter_02;
import com.belnenor.hxc.R;
import com.belnenor.hxc.db.RegionDao;
import com.belnenor.hxc.utils.RegionModel;

import java.util.List;

/**
 * 注释:选择城市，第二个fragment
 */

public class RegionSelectFragment_two extends Fragment {
    @BindView(R.id.list_city)
    RecyclerView listCity;

    private long mId;
    private List<RegionModel> mMCityList;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent, so the root's layout parameters are not taken from the
        // container.
        View view = View.inflate(getContext(), R.layout.activity_select_region_02, null);
        ButterKnife.bind(this, view);

        // The id arrives as a string under "id_int"; missing arguments or a non-numeric value
        // throw here, before the view is returned.
        String id_int = getArguments().getString("id_int");
        mId = Long.parseLong(id_int);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        setAdapter();
    }

    /**
     * 设置适配器和数据
     */
    private void setAdapter() {
        RegionDao mRegionDao = new RegionDao(getContext());
        // Relies on mId, so onCreateView must run first, which the fragment lifecycle ensures.
        mMCityList = mRegionDao.loadCityList(mId);
        listCity.setLayoutManager(new LinearLayoutManager(getContext()));
        RegionAdapter_02 mAdapter_02 = new RegionAdapter_02(getContext());
        mAdapter_02.addList(mMCityList);
        listCity.setAdapter(mAdapter_02);
    }

}
