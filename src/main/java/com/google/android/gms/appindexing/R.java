package com.google.android.gms.appindexing;

public final class R
{
  public static final class attr
  {
    public static final int buttonSize = 2130772257;
    public static final int circleCrop = 2130772214;
    public static final int colorScheme = 2130772258;
    public static final int imageAspectRatio = 2130771970;
    public static final int imageAspectRatioAdjust = 2130772213;
    public static final int scopeUris = 2130772259;
  }

  public static final class color
  {
    public static final int common_action_bar_splitter = 2131689500;
    public static final int common_google_signin_btn_text_dark = 2131689626;
    public static final int common_google_signin_btn_text_dark_default = 2131689501;
    public static final int common_google_signin_btn_text_dark_disabled = 2131689502;
    public static final int common_google_signin_btn_text_dark_focused = 2131689503;
    public static final int common_google_signin_btn_text_dark_pressed = 2131689504;
    public static final int common_google_signin_btn_text_light = 2131689627;
    public static final int common_google_signin_btn_text_light_default = 2131689505;
    public static final int common_google_signin_btn_text_light_disabled = 2131689506;
    public static final int common_google_signin_btn_text_light_focused = 2131689507;
    public static final int common_google_signin_btn_text_light_pressed = 2131689508;
    public static final int common_plus_signin_btn_text_dark = 2131689628;
    public static final int common_plus_signin_btn_text_dark_default = 2131689509;
    public static final int common_plus_signin_btn_text_dark_disabled = 2131689510;
    public static final int common_plus_signin_btn_text_dark_focused = 2131689511;
    public static final int common_plus_signin_btn_text_dark_pressed = 2131689512;
    public static final int common_plus_signin_btn_text_light = 2131689629;
    public static final int common_plus_signin_btn_text_light_default = 2131689513;
    public static final int common_plus_signin_btn_text_light_disabled = 2131689514;
    public static final int common_plus_signin_btn_text_light_focused = 2131689515;
    public static final int common_plus_signin_btn_text_light_pressed = 2131689516;
  }

  public static final class dimen
  {
  }

  public static final class drawable
  {
    public static final int common_full_open_on_phone = 2130837672;
    public static final int common_google_signin_btn_icon_dark = 2130837673;
    public static final int common_google_signin_btn_icon_dark_disabled = 2130837674;
    public static final int common_google_signin_btn_icon_dark_focused = 2130837675;
    public static final int common_google_signin_btn_icon_dark_normal = 2130837676;
    public static final int common_google_signin_btn_icon_dark_pressed = 2130837677;
    public static final int common_google_signin_btn_icon_light = 2130837678;
    public static final int common_google_signin_btn_icon_light_disabled = 2130837679;
    public static final int common_google_signin_btn_icon_light_focused = 2130837680;
    public static final int common_google_signin_btn_icon_light_normal = 2130837681;
    public static final int common_google_signin_btn_icon_light_pressed = 2130837682;
    public static final int common_google_signin_btn_text_dark = 2130837683;
    public static final int common_google_signin_btn_text_dark_disabled = 2130837684;
    public static final int common_google_signin_btn_text_dark_focused = 2130837685;
    public static final int common_google_signin_btn_text_dark_normal = 2130837686;
    public static final int common_google_signin_btn_text_dark_pressed = 2130837687;
    public static final int common_google_signin_btn_text_light = 2130837688;
    public static final int common_google_signin_btn_text_light_disabled = 2130837689;
    public static final int common_google_signin_btn_text_light_focused = 2130837690;
    public static final int common_google_signin_btn_text_light_normal = 2130837691;
    public static final int common_google_signin_btn_text_light_pressed = 2130837692;
    public static final int common_ic_googleplayservices = 2130837693;
    public static final int common_plus_signin_btn_icon_dark = 2130837694;
    public static final int common_plus_signin_btn_icon_dark_disabled = 2130837695;
    public static final int common_plus_signin_btn_icon_dark_focused = 2130837696;
    public static final int common_plus_signin_btn_icon_dark_normal = 2130837697;
    public static final int common_plus_signin_btn_icon_dark_pressed = 2130837698;
    public static final int common_plus_signin_btn_icon_light = 2130837699;
    public static final int common_plus_signin_btn_icon_light_disabled = 2130837700;
    public static final int common_plus_signin_btn_icon_light_focused = 2130837701;
    public static final int common_plus_signin_btn_icon_light_normal = 2130837702;
    public static final int common_plus_signin_btn_icon_light_pressed = 2130837703;
    public static final int common_plus_signin_btn_text_dark = 2130837704;
    public static final int common_plus_signin_btn_text_dark_disabled = 2130837705;
    public static final int common_plus_signin_btn_text_dark_focused = 2130837706;
    public static final int common_plus_signin_btn_text_dark_normal = 2130837707;
    public static final int common_plus_signin_btn_text_dark_pressed = 2130837708;
    public static final int common_plus_signin_btn_text_light = 2130837709;
    public static final int common_plus_signin_btn_text_light_disabled = 2130837710;
    public static final int common_plus_signin_btn_text_light_focused = 2130837711;
    public static final int common_plus_signin_btn_text_light_normal = 2130837712;
    public static final int common_plus_signin_btn_text_light_pressed = 2130837713;
  }

  public static final class id
  {
    public static final int adjust_height = 2131755077;
    public static final int adjust_width = 2131755078;
    public static final int auto = 2131755057;
    public static final int dark = 2131755087;
    public static final int icon_only = 2131755084;
    public static final int light = 2131755088;
    public static final int none = 2131755040;
    public static final int normal = 2131755036;
    public static final int standard = 2131755085;
    public static final int wide = 2131755086;
    public static final int wrap_content = 2131755056;
  }

  public static final class integer
  {
    public static final int google_play_services_version = 2131623942;
  }

  public static final class layout
  {
  }

  public static final class raw
  {
  }

  public static final class string
  {
    public static final int auth_google_play_services_client_facebook_display_name = 2131362027;
    public static final int auth_google_play_services_client_google_display_name = 2131362028;
    public static final int common_google_play_services_api_unavailable_text = 2131361811;
    public static final int common_google_play_services_enable_button = 2131361812;
    public static final int common_google_play_services_enable_text = 2131361813;
    public static final int common_google_play_services_enable_title = 2131361814;
    public static final int common_google_play_services_install_button = 2131361815;
    public static final int common_google_play_services_install_text_phone = 2131361816;
    public static final int common_google_play_services_install_text_tablet = 2131361817;
    public static final int common_google_play_services_install_title = 2131361818;
    public static final int common_google_play_services_invalid_account_text = 2131361819;
    public static final int common_google_play_services_invalid_account_title = 2131361820;
    public static final int common_google_play_services_network_error_text = 2131361821;
    public static final int common_google_play_services_network_error_title = 2131361822;
    public static final int common_google_play_services_notification_ticker = 2131361823;
    public static final int common_google_play_services_restricted_profile_text = 2131361824;
    public static final int common_google_play_services_restricted_profile_title = 2131361825;
    public static final int common_google_play_services_sign_in_failed_text = 2131361826;
    public static final int common_google_play_services_sign_in_failed_title = 2131361827;
    public static final int common_google_play_services_unknown_issue = 2131361828;
    public static final int common_google_play_services_unsupported_text = 2131361829;
    public static final int common_google_play_services_unsupported_title = 2131361830;
    public static final int common_google_play_services_update_button = 2131361831;
    public static final int common_google_play_services_update_text = 2131361832;
    public static final int common_google_play_services_update_title = 2131361833;
    public static final int common_google_play_services_updating_text = 2131361834;
    public static final int common_google_play_services_updating_title = 2131361835;
    public static final int common_google_play_services_wear_update_text = 2131361836;
    public static final int common_open_on_phone = 2131361837;
    public static final int common_signin_button_text = 2131361838;
    public static final int common_signin_button_text_long = 2131361839;
  }

  public static final class style
  {
  }

  public static final class styleable
  {
    public static final int[] LoadingImageView = { 2130771970, 2130772213, 2130772214 };
    public static final int LoadingImageView_circleCrop = 2;
    public static final int LoadingImageView_imageAspectRatio = 0;
    public static final int LoadingImageView_imageAspectRatioAdjust = 1;
    public static final int[] SignInButton = { 2130772257, 2130772258, 2130772259 };
    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;
  }
}
