/*
 * Offers nine fixed car-use categories as tappable rows. Tapping a row opens EveryAllActivity with
 * that row's label, and the back image closes the screen. Views are bound by id in onCreate, then
 * all ten get this activity as their click listener, so onClick tells them apart by reference.
 * Resume and pause are reported to the analytics agent.
 */
package com.belnenor.hxc.Ativity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ActionSelectCarActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.actionselectcar_image_back)
    ImageView actionselectcarImageBack;
    @BindView(R.id.action_one)
    RelativeLayout actionOne;
    @BindView(R.id.action_two)
    RelativeLayout actionTwo;
    @BindView(R.id.action_three)
    RelativeLayout actionThree;
    @BindView(R.id.action_fore)
    RelativeLayout actionFore;
    @BindView(R.id.action_fire)
    RelativeLayout actionFire;
    @BindView(R.id.action_six)
    RelativeLayout actionSix;
    @BindView(R.id.action_seven)
    RelativeLayout actionSeven;
    @BindView(R.id.action_ength)
    RelativeLayout actionEngth;
    @BindView(R.id.action_nine)
    RelativeLayout actionNine;
    private List<Integer>list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, content is laid out behind a transparent status bar; older versions
        // keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.actionselectcaractivity);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set. It must also come before getOnCilker, which uses the bound fields.
        ButterKnife.bind(this);
        getOnCilker();

    }

    private void getOnCilker() {
        actionselectcarImageBack.setOnClickListener(this);
        actionOne.setOnClickListener(this);
        actionTwo.setOnClickListener(this);
        actionThree.setOnClickListener(this);
        actionFore.setOnClickListener(this);
        actionFire.setOnClickListener(this);
        actionSix.setOnClickListener(this);
        actionSeven.setOnClickListener(this);
        actionEngth.setOnClickListener(this);
        actionNine.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity, so each row maps to exactly one label, and a click from
        // any other view does nothing.
        if (v == actionselectcarImageBack) {
            finish();
        } else if (v == actionOne) {
            setIntentActivity("日常家用");

        } else if (v == actionTwo) {
            setIntentActivity("都是SUV");

        } else if (v == actionThree) {
            setIntentActivity("把妹神器");

        } else if (v == actionFore) {
            setIntentActivity("节能先锋");
        } else if (v == actionFire) {
            setIntentActivity("商务往来");

        } else if (v == actionSix) {
            setIntentActivity("出游伴侣");
        } else if (v == actionSeven) {
            setIntentActivity("土豪最爱");

        } else if (v == actionEngth) {
            setIntentActivity("颜值担当");
        } else if (v == actionNine) {
            setIntentActivity("客货多用");

        }
    }
    /**
     * Sends the fixed value actionselect under oncilker_name and the chosen label under action,
     * then starts EveryAllActivity on top of this screen.
     */
    private void setIntentActivity(String action) {
        Intent intent = new Intent(ActionSelectCarActivity.this, EveryAllActivity.class);
        intent.putExtra("oncilker_name", "actionselect");
        intent.putExtra("action", action);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the pause report below, so the two calls bracket the time this screen is in
        // front.
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
