package com.belnenor.hxc.Ativity;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.belnenor.hxc.R;

/**
 * The older detail screen, kept only for the fields its binding sets; nothing starts it, the
 * detail is ParticularsActivity.
 */
public class Particulars_Two_Activity extends ParticularsActivity {

    /**
     * Inherits every binding and behaviour of ParticularsActivity; these three views are bound in
     * addition.
     */
    @BindView(R.id.particulars_two_webview)
    WebView particularsTwoWebview;
    @BindView(R.id.love_data)
    LinearLayout loveData;
    @BindView(R.id.love_nodata)
    RelativeLayout loveNodata;
}
