/*
 * Offers four ways into car selection: three images and one layout, each opening its own activity.
 * onCreateView inflates the layout and binds the views, onViewCreated registers the fragment
 * itself as their click listener, and onClick picks the activity by comparing the tapped view with
 * the bound fields.
 */
package com.belnenor.hxc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.ActionSelectCarActivity;
import com.belnenor.hxc.Ativity.BrandSelectCarActivity;
import com.belnenor.hxc.Ativity.BudgetBuyCarsActivity;
import com.belnenor.hxc.Ativity.SeekCarActivity;
import com.belnenor.hxc.R;

/**
 * 分类选车fragment
 */

public class ScreenCarFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.screen_budget_car)
    ImageView screenBudgetCar;
    @BindView(R.id.screen_brand_car)
    ImageView screenBrandCar;
    @BindView(R.id.screen_action_car)
    ImageView screenActionCar;
    @BindView(R.id.screencar_seek)
    LinearLayout screencarSeek;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container without attaching it; the fragment manager attaches the
        // returned view.
        View view =inflater.inflate(R.layout.screencarfragment,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The bound fields are set by now, so the listeners can be attached.
        setOnCilk();
    }

    /**
     * 设置点击事件
     */
    private void setOnCilk(){
        screenBudgetCar.setOnClickListener(this);
        screenBrandCar.setOnClickListener(this);
        screenActionCar.setOnClickListener(this);
        screencarSeek.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Comparison is by reference, so only the bound instances match, e.g. the budget image
        // opens BudgetBuyCarsActivity and any other view does nothing.
        if (v == screenBudgetCar ){
            Intent intent = new Intent(getContext(),BudgetBuyCarsActivity.class);
            startActivity(intent);
        }else if (v == screenBrandCar){
            Intent intent = new Intent(getContext(),BrandSelectCarActivity.class);
            startActivity(intent);
        }else if(v == screenActionCar) {
            Intent intent = new Intent(getContext(),ActionSelectCarActivity.class);
            startActivity(intent);
        }else if (v == screencarSeek){
            Intent intent = new Intent(getContext(),SeekCarActivity.class);
            startActivity(intent);
        }
    }
}
