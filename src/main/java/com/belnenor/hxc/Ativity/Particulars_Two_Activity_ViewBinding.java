/*
 * Wires 30 view fields of Particulars_Two_Activity to views in its layout. The constructor fills
 * them, and unbind sets each one back to null and drops the target. The fields cover an image
 * pager with a page counter, a row of car text fields, three image/intro/price groups inside three
 * RelativeLayouts, the back, collect and share icons, a scroll view, a loading image, an error
 * layout with a button, a web view, and the two containers love_data and love_nodata.
 */
package com.belnenor.hxc.Ativity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belnenor.hxc.R;

public class Particulars_Two_Activity_ViewBinding<T extends Particulars_Two_Activity> implements Unbinder {
  /**
   * Holds the activity between construction and unbind, and is null afterwards, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public Particulars_Two_Activity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup needs the id to exist under source and the view to be an instance of the given
    // class, or it throws with the quoted field name in the message.
    target.particularsViewpager = Utils.findRequiredViewAsType(source, R.id.particulars_viewpager, "field 'particularsViewpager'", ViewPager.class);
    // The page counter text is bound separately from the pager, so any sync between them must be
    // done by the activity.
    target.particularsPagenum = Utils.findRequiredViewAsType(source, R.id.particulars_pagenum, "field 'particularsPagenum'", TextView.class);
    target.particularsCarname = Utils.findRequiredViewAsType(source, R.id.particulars_carname, "field 'particularsCarname'", TextView.class);
    target.particularsCarmoney = Utils.findRequiredViewAsType(source, R.id.particulars_carmoney, "field 'particularsCarmoney'", TextView.class);
    target.particularsCardisplacement = Utils.findRequiredViewAsType(source, R.id.particulars_cardisplacement, "field 'particularsCardisplacement'", TextView.class);
    target.particularsCarbox = Utils.findRequiredViewAsType(source, R.id.particulars_carbox, "field 'particularsCarbox'", TextView.class);
    target.particularsCarstyle = Utils.findRequiredViewAsType(source, R.id.particulars_carstyle, "field 'particularsCarstyle'", TextView.class);
    // The three groups follow one pattern, with one, two and three each having an ImageView plus
    // intro and price TextViews, so a new group needs three ids and three fields.
    target.particularsOneImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_one_image_car, "field 'particularsOneImageCar'", ImageView.class);
    target.particularsOneTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_one_text_intro, "field 'particularsOneTextIntro'", TextView.class);
    target.particularsOneTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_one_text_price, "field 'particularsOneTextPrice'", TextView.class);
    target.particularsTwoImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_two_image_car, "field 'particularsTwoImageCar'", ImageView.class);
    target.particularsTwoTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_two_text_intro, "field 'particularsTwoTextIntro'", TextView.class);
    target.particularsTwoTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_two_text_price, "field 'particularsTwoTextPrice'", TextView.class);
    target.particularsThreeImageCar = Utils.findRequiredViewAsType(source, R.id.particulars_three_image_car, "field 'particularsThreeImageCar'", ImageView.class);
    target.particularsThreeTextIntro = Utils.findRequiredViewAsType(source, R.id.particulars_three_text_intro, "field 'particularsThreeTextIntro'", TextView.class);
    target.particularsThreeTextPrice = Utils.findRequiredViewAsType(source, R.id.particulars_three_text_price, "field 'particularsThreeTextPrice'", TextView.class);
    target.particularsBack = Utils.findRequiredViewAsType(source, R.id.particulars_back, "field 'particularsBack'", ImageView.class);
    // particulars_no_collect and particulars_collect are two separate ImageViews, so the activity
    // can show or hide either one on its own.
    target.particularsnoCollect = Utils.findRequiredViewAsType(source, R.id.particulars_no_collect, "field 'particularsnoCollect'", ImageView.class);
    // These three RelativeLayouts are the containers for the three image/intro/price groups,
    // matching their one/two/three suffixes.
    target.particularsLoveOne = Utils.findRequiredViewAsType(source, R.id.particulars_love_one, "field 'particularsLoveOne'", RelativeLayout.class);
    target.particularsLoveTwo = Utils.findRequiredViewAsType(source, R.id.particulars_love_two, "field 'particularsLoveTwo'", RelativeLayout.class);
    target.particularsLoveThree = Utils.findRequiredViewAsType(source, R.id.particulars_love_three, "field 'particularsLoveThree'", RelativeLayout.class);
    target.particularsCollect = Utils.findRequiredViewAsType(source, R.id.particulars_collect, "field 'particularsCollect'", ImageView.class);
    target.particularsScroll = Utils.findRequiredViewAsType(source, R.id.particulars_scroll, "field 'particularsScroll'", ScrollView.class);
    // Along with particularsErrorRl and the error Button, this gives the activity separate loading
    // and error views that it can switch between.
    target.particularsLoading = Utils.findRequiredViewAsType(source, R.id.particulars_loading, "field 'particularsLoading'", ImageView.class);
    // The error field is typed as Button, so the view behind this id must be a Button or a
    // subclass of it.
    target.particularsErrorWebText = Utils.findRequiredViewAsType(source, R.id.particulars_error_web_text, "field 'particularsErrorWebText'", Button.class);
    target.particularsErrorRl = Utils.findRequiredViewAsType(source, R.id.particulars_error_rl, "field 'particularsErrorRl'", RelativeLayout.class);
    target.particularsShare = Utils.findRequiredViewAsType(source, R.id.particulars_share, "field 'particularsShare'", ImageView.class);
    // The WebView is bound like any other view, and loading content into it is left to the
    // activity.
    target.particularsTwoWebview = Utils.findRequiredViewAsType(source, R.id.particulars_two_webview, "field 'particularsTwoWebview'", WebView.class);
    // love_data is a LinearLayout and love_nodata a RelativeLayout, so a change to either layout
    // tag must match the field type.
    target.loveData = Utils.findRequiredViewAsType(source, R.id.love_data, "field 'loveData'", LinearLayout.class);
    target.loveNodata = Utils.findRequiredViewAsType(source, R.id.love_nodata, "field 'loveNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against calling unbind twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field keeps the activity from holding these views after unbind, and each
    // field bound above needs a matching null here.
    target.particularsViewpager = null;
    target.particularsPagenum = null;
    target.particularsCarname = null;
    target.particularsCarmoney = null;
    target.particularsCardisplacement = null;
    target.particularsCarbox = null;
    target.particularsCarstyle = null;
    target.particularsOneImageCar = null;
    target.particularsOneTextIntro = null;
    target.particularsOneTextPrice = null;
    target.particularsTwoImageCar = null;
    target.particularsTwoTextIntro = null;
    target.particularsTwoTextPrice = null;
    target.particularsThreeImageCar = null;
    target.particularsThreeTextIntro = null;
    target.particularsThreeTextPrice = null;
    target.particularsBack = null;
    target.particularsnoCollect = null;
    target.particularsLoveOne = null;
    target.particularsLoveTwo = null;
    target.particularsLoveThree = null;
    target.particularsCollect = null;
    target.particularsScroll = null;
    target.particularsLoading = null;
    target.particularsErrorWebText = null;
    target.particularsErrorRl = null;
    target.particularsShare = null;
    target.particularsTwoWebview = null;
    target.loveData = null;
    target.loveNodata = null;

    // Cleared last, after every field has been reset through the local reference.
    this.target = null;
  }
}
