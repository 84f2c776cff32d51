/*
 * Walks the user through three picker levels for province, city and area. One fragment per level
 * is stacked in a single container, and each level's choice comes back as an EventBus event
 * delivered on the main thread. A province event opens the city fragment, a city event opens the
 * area fragment, and an area event returns all three stored names as extras with result code 200.
 * The bus is registered in onCreate and unregistered in onDestroy. The back image finishes without
 * setting a result.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.EventBus.Event_Adapter;
import com.belnenor.hxc.EventBus.Event_Adapter_02;
import com.belnenor.hxc.EventBus.Event_Adapter_03;
import com.belnenor.hxc.R;
import com.belnenor.hxc.fragment.RegionSelectFragment_one;
import com.belnenor.hxc.fragment.RegionSelectFragment_three;
import com.belnenor.hxc.fragment.RegionSelectFragment_two;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 省市区三级地址联动
 */

public class RegionSelectAllActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.map_black)
    ImageView mapBlack;
    @BindView(R.id.region_fragment)
    FrameLayout regionFragment;
    /**
     * Kept so it can be passed as the "from" fragment when the second level opens.
     */
    private RegionSelectFragment_one mFragment_one;
    /**
     * Replaced on every province event, so a city event always steps from the most recent
     * second-level fragment.
     */
    private RegionSelectFragment_two mFragment2;
    /**
     * The result code given to setResult, which is 200 and not Activity.RESULT_OK (-1).
     */
    private static final int RESULT_CODE_SUCCESS = 200;
    private String mProvince;
    private String mCity;
    private String mArea;
    /**
     * Extra keys under which finishSelect returns the three chosen names.
     */
    public static final String REGION_PROVINCE = "region_province";
    public static final String REGION_CITY = "region_city";
    public static final String REGION_AREA = "region_area";
    private RegionSelectFragment_two mRegionSelectFragment_two;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.regionselectallactivity);
        ButterKnife.bind(this);

        // Registered before any fragment is shown, so events from the first level reach the
        // @Subscribe methods below.
        EventBus.getDefault().register(this);

        addFragment();

        mapBlack.setOnClickListener(this);
    }

    /**
     * 默认显示省
     */
    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment_one = new RegionSelectFragment_one();
        fragmentTransaction.add(R.id.region_fragment, mFragment_one);
        // The first level is added without a back-stack entry, so pressing back at this level
        // leaves the activity.
        fragmentTransaction.commit();
    }

    /**
     * 接收省
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event_Adapter event) {
        boolean ic_adapter = event.ic_adapter;
        // Only events whose flag is true move to the second level, and the rest are ignored.
        if (ic_adapter) {
            Long id = event.id;

            mProvince = event.viewname;

            mFragment2 = new RegionSelectFragment_two();
            Bundle arguments = new Bundle();
            // The id goes as a string, e.g. 12L becomes "12", and a null id becomes "null".
            arguments.putString("id_int", "" + id);
            mFragment2.setArguments(arguments);
            showFragment(mFragment_one, mFragment2);
        }
    }

    /**
     * 接收市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent_02(Event_Adapter_02 event_02) {
        boolean ic_adapter_02 = event_02.ic_adapter_02;
        // Here the flag has to be false to proceed, which is the opposite check from the province
        // event.
        if (!ic_adapter_02) {
            Long id = event_02.id;
            mCity = event_02.city;

            RegionSelectFragment_three mFragment_three = new RegionSelectFragment_three();
            Bundle arguments = new Bundle();
            arguments.putString("id_int_three", "" + id);
            mFragment_three.setArguments(arguments);
            showFragment(mFragment2, mFragment_three);
        }
    }

    /**
     * 接收区
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent_03(Event_Adapter_03 event_03) {
        // No flag check is made, so any area event stores the name and ends the screen at once.
        mArea = event_03.area;

        finishSelect();
    }

    /**
     * 合并返回
     */
    private void finishSelect() {
        Intent intent = new Intent();
        intent.putExtra(REGION_PROVINCE, mProvince);
        intent.putExtra(REGION_CITY, mCity);
        intent.putExtra(REGION_AREA, mArea);
        // Province and city are whatever the last accepted events stored, and area is this event's
        // value.
        setResult(RESULT_CODE_SUCCESS, intent);
        finish();
    }

    private void showFragment(Fragment fragmentFrom, Fragment fragmentTo) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // Both callers pass a newly created fragment, so the add branch is the one taken, and the
        // new level is stacked in the container without hiding the previous one.
        if (!fragmentTo.isAdded()) { // 先判断是否被add过
            // add下一个到Activity中
            fragmentTransaction
                    .add(R.id.region_fragment, fragmentTo)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            // 隐藏当前的fragment，显示下一个
            fragmentTransaction
                    .hide(fragmentFrom)
                    .show(fragmentTo)
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mapBlack) {
            // Finishing without setResult returns RESULT_CANCELED to the caller.
            finish();
        }
    }

    // 友盟统计
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate, so the destroyed activity stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }
}
