/*
 * Shows the user's avatar and nickname from saved preferences and sends taps on the profile screen
 * to the collection, settings and login screens. Login state is the first line of the private file
 * userlogin.txt, which getlogintoken reads into login, and only a value of "1" counts as logged
 * in. onViewCreated fills the header and wires clicks, and onResume rereads the login file and
 * preferences so changes made on other screens show on return. onClick checks login before opening
 * the collection or profile settings and sends the user to LoginActivity otherwise.
 */
package com.belnenor.hxc.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belnenor.hxc.Ativity.LoginActivity;
import com.belnenor.hxc.Ativity.MeSetActivity;
import com.belnenor.hxc.Ativity.MyCollectActivity;
import com.belnenor.hxc.Ativity.SystemSetActivity;
import com.belnenor.hxc.R;
import com.belnenor.hxc.utils.Event;
import com.belnenor.hxc.utils.SPUtils;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class MeFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.my_collect)
    TextView myCollect;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.nickname)
    TextView nickname_text;
    @BindView(R.id.me_set)
    TextView meSet;
    @BindView(R.id.system_set)
    TextView systemSet;
    /**
     * Holds the first line of userlogin.txt; it stays empty until that file has been read.
     */
    private String login = "";
    private PopupWindow popupwin;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets a shared flag in Event each time the view is built.
        Event.ic_listadd = true;
        View view = inflater.inflate(R.layout.mefragment_loginlater, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getUserIcon();
        getOnCilke();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reread on every resume so a login finished in LoginActivity is seen here.
        getlogintoken();
        try {
            String nickname = SPUtils.getString(getContext(), "Usernickname", "");
            String phone = SPUtils.getString(getContext(), "Useriphone", "");
            if (TextUtils.isEmpty(nickname)) {
                // Takes the characters at indexes 6 to 10, e.g. the last five of an 11-digit
                // number; a shorter number throws, and the catch below then skips the avatar step
                // as well.
                nickname_text.setText("HXC"+phone.substring(6,11));
            } else {
                nickname_text.setText(nickname);
            }
            // A saved image URL is loaded with Picasso; otherwise getUserIcon shows the default
            // picture.
            String userAll = SPUtils.getString(getContext(), "Userimage", null);
            if (!TextUtils.isEmpty(userAll)){
                Picasso.with(getContext()).load(userAll).into(profileImage);
            }else {
                getUserIcon();
            }
        } catch (Exception e) {
        }
    }
    /**
     * 获取用户头像
     *
     */
    private void getUserIcon() {
        // Refreshes login first because the nickname fallback below depends on it.
        getlogintoken();
        String phone = SPUtils.getString(getContext(), "Useriphone", "");
        String userAllimage = SPUtils.getString(getContext(), "Userimage", null);
        if (!TextUtils.isEmpty(userAllimage)) {
            Picasso.with(getContext()).load(userAllimage).into(profileImage);
        } else {
            // Default icon when no image URL is saved.
            profileImage.setImageResource(R.drawable.mine_men_icon);
        }
        String nickname = SPUtils.getString(getContext(), "Usernickname", "");
        // Order of choice: a saved nickname, then "HXC" plus five digits of the phone when logged
        // in, then the not-logged-in label.
        if (!TextUtils.isEmpty(nickname)) {
            nickname_text.setText(nickname);
        } else if (login.equals("1")) {
            nickname_text.setText("HXC" + phone.substring(6, 11));
        } else {
            nickname_text.setText("未登录");
        }
    }

    public void getOnCilke() {
        myCollect.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        meSet.setOnClickListener(this);
        systemSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference with the bound fields; system settings is the only entry
        // that opens without login.
        if (v == myCollect) {
            if (!login.equals("1")) {
                getIntentLogin();
            } else {
                Intent intent = new Intent(getContext(), MyCollectActivity.class);
                startActivity(intent);
            }
        } else if (v == profileImage) {
            // When logged in, a tap on the avatar does nothing.
            if (!login.equals("1")) {
                getIntentLogin();
            }
        } else if (v == meSet) {
            if (!login.equals("1")) {
                getIntentLogin();
            } else {
                Intent intent = new Intent(getContext(), MeSetActivity.class);
                startActivity(intent);
            }
        } else if (v == systemSet) {
            Intent intent = new Intent(getContext(), SystemSetActivity.class);
            startActivity(intent);
        }

    }

    public void getIntentLogin() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
        // Called right after startActivity so the custom enter and exit animations replace the
        // default transition.
        getActivity().overridePendingTransition(R.anim.pop_enter_anim, R.anim.pop_exit_anim);
    }

    /**
     * Builds decode options; an inSampleSize of 2, for example, decodes at half width and half
     * height, so a quarter of the pixels.
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }

    public void getlogintoken() {
        try {
            // On any error, such as the file not existing yet, login keeps its earlier value.
            FileInputStream fis = getActivity().openFileInput("userlogin.txt");
            BufferedReader br = new BufferedReader(new InputStreamReader(fis));
            String data = br.readLine();
            br.close();
            login = data;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getPopupWin(View contentView) {
        // Builds a full-screen focusable popup without showing it; the window dimming below takes
        // effect at once.
        popupwin = new PopupWindow(contentView, android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        popupwin.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupwin.setBackgroundDrawable(dw);
        //设置动画
        popupwin.setAnimationStyle(R.style.take_photo_anim);
        //popupwindow触摸点击
        popupwin.setTouchable(true);
        //设置背景颜色变暗
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        // Dims the whole activity window to 0.7 alpha; the dismiss listener sets it back to 1.
        lp.alpha = 0.7f;
        getActivity().getWindow().setAttributes(lp);
        popupwin.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
    }


}
