/*
 * Shows the province list. onCreateView inflates the layout and binds listProvince, then
 * onViewCreated loads provinces through RegionDao and hands them to a RegionAdapter. Binding has
 * to come first, because setAdapter uses listProvince.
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

import com.belnenor.hxc.Adapter.RegionAdapter;
import com.belnenor.hxc.R;
import com.belnenor.hxc.db.RegionDao;
import com.belnenor.hxc.utils.RegionModel;

import java.util.List;

/**
 * 注释:选择省，第一个fragment
 */

public class RegionSelectFragment_one extends Fragment {
    @BindView(R.id.list_province)
    RecyclerView listProvince;

    /**
     * Set again from the database each time the view is created.
     */
    private List<RegionModel> mProvinceList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates with no parent, so no layout params from the container are applied to the root
        // view.
        View view = View.inflate(getContext(), R.layout.activity_select_region_01, null);
        ButterKnife.bind(this, view);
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
        // Runs the query on the calling thread, which is the main thread during view creation.
        RegionDao mRegionDao = new RegionDao(getContext());
        mProvinceList = mRegionDao.loadProvinceList();
        // RegionAdapter finds the clicked row through this LinearLayoutManager.
        listProvince.setLayoutManager(new LinearLayoutManager(getContext()));
        RegionAdapter mAdapter = new RegionAdapter(getContext());
        mAdapter.addRecyclerview(listProvince);
        mAdapter.addList(mProvinceList);
        listProvince.setAdapter(mAdapter);
    }

}
