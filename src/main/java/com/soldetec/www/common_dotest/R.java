package com.soldetec.www.common_dotest;

public final class R {
  public static final class styleable {
    public static final int CustomDrawView_bottom_view=0;
    public static final int CustomDrawView_draw_bottom=6;
    public static final int CustomDrawView_draw_img=2;
    public static final int CustomDrawView_draw_retion=4;
    public static final int CustomDrawView_draw_top=5;
    public static final int CustomDrawView_fgx_bg=3;
    public static final int CustomDrawView_top_view=1;
    public static final int FontFamilyFont_android_font=0;
    public static final int FontFamilyFont_android_fontStyle=2;
    public static final int FontFamilyFont_android_fontWeight=1;
    public static final int FontFamilyFont_font=4;
    public static final int FontFamilyFont_fontStyle=3;
    public static final int FontFamilyFont_fontWeight=5;
    public static final int FontFamily_fontProviderAuthority=0;
    public static final int FontFamily_fontProviderCerts=3;
    public static final int FontFamily_fontProviderFetchStrategy=4;
    public static final int FontFamily_fontProviderFetchTimeout=5;
    public static final int FontFamily_fontProviderPackage=1;
    public static final int FontFamily_fontProviderQuery=2;
    public static final int HtmlTextView_errorImage=4;
    public static final int HtmlTextView_errorOption=1;
    public static final int HtmlTextView_isOption=0;
    public static final int HtmlTextView_noDoOption=3;
    public static final int HtmlTextView_rightOption=2;
    public static final int SplitView_minSplitBottom=2;
    public static final int SplitView_minSplitTop=1;
    public static final int SplitView_splitRatio=0;
    public static final int TagCloudView_tcvBackground=0;
    public static final int TagCloudView_tcvBorder=2;
    public static final int TagCloudView_tcvBorderItem=4;
    public static final int TagCloudView_tcvCanTagClick=12;
    public static final int TagCloudView_tcvEndText=10;
    public static final int TagCloudView_tcvItemBorderHorizontal=6;
    public static final int TagCloudView_tcvItemBorderVertical=5;
    public static final int TagCloudView_tcvRightResId=11;
    public static final int TagCloudView_tcvShowEndText=8;
    public static final int TagCloudView_tcvShowRightImg=9;
    public static final int TagCloudView_tcvSingleLine=7;
    public static final int TagCloudView_tcvTagResId=13;
    public static final int TagCloudView_tcvTextColor=1;
    public static final int TagCloudView_tcvTextSize=3;
    public static final int[] CustomDrawView={0x7f0101b4, 0x7f0101b5, 0x7f0101b6, 0x7f0101b7, 0x7f0101b8, 0x7f0101b9,
        0x7f0101ba};
    public static final int[] FontFamily={0x7f0101de, 0x7f0101df, 0x7f0101e0, 0x7f0101e1, 0x7f0101e2, 0x7f0101e3};
    public static final int[] FontFamilyFont={0x01010532, 0x01010533, 0x0101053f, 0x7f0101e4, 0x7f0101e5, 0x7f0101e6};
    public static final int[] HtmlTextView={0x7f0101fa, 0x7f0101fb, 0x7f0101fc, 0x7f0101fd, 0x7f0101fe};
    public static final int[] SplitView={0x7f0102b6, 0x7f0102b7, 0x7f0102b8};
    public static final int[] TagCloudView={0x7f0102d6, 0x7f0102d7, 0x7f0102d8, 0x7f0102d9, 0x7f0102da, 0x7f0102db,
        0x7f0102dc, 0x7f0102dd, 0x7f0102de, 0x7f0102df, 0x7f0102e0, 0x7f0102e1, 0x7f0102e2, 0x7f0102e3};
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification=0x7f0b0089;
    public static final int TextAppearance_Compat_Notification_Info=0x7f0b008a;
    public static final int TextAppearance_Compat_Notification_Info_Media=0x7f0b008b;
    public static final int TextAppearance_Compat_Notification_Line2=0x7f0b0130;
    public static final int TextAppearance_Compat_Notification_Line2_Media=0x7f0b0131;
    public static final int TextAppearance_Compat_Notification_Media=0x7f0b008c;
    public static final int TextAppearance_Compat_Notification_Time=0x7f0b008d;
    public static final int TextAppearance_Compat_Notification_Time_Media=0x7f0b008e;
    public static final int TextAppearance_Compat_Notification_Title=0x7f0b008f;
    public static final int TextAppearance_Compat_Notification_Title_Media=0x7f0b0090;
    public static final int Widget_Compat_NotificationActionContainer=0x7f0b0091;
    public static final int Widget_Compat_NotificationActionText=0x7f0b0092;
  }

  public static final class string {
    public static final int action_settings=0x7f09004b;
    public static final int app_name=0x7f09004e;
    public static final int hello_world=0x7f09009a;
    public static final int status_bar_notification_info_overflow=0x7f090012;
  }

  public static final class menu {
    public static final int menu_main=0x7f110000;
  }

  public static final class layout {
    public static final int content_main=0x7f04003c;
    public static final int errorquestion_layout=0x7f040098;
    public static final int item_tag=0x7f0400c7;
    public static final int item_tag_style=0x7f0400c8;
    public static final int layou_answersheet_main=0x7f0400cb;
    public static final int layout_answer=0x7f0400cc;
    public static final int layout_answermain_item=0x7f0400cd;
    public static final int layout_answersheet_title=0x7f0400ce;
    public static final int layout_bottom_view=0x7f0400cf;
    public static final int layout_duooption=0x7f0400d2;
    public static final int layout_essay=0x7f0400d3;
    public static final int layout_essay_question=0x7f0400d4;
    public static final int layout_html=0x7f0400d5;
    public static final int layout_listview=0x7f0400d6;
    public static final int layout_lookasyn=0x7f0400d7;
    public static final int layout_main=0x7f0400d8;
    public static final int layout_mylistview=0x7f0400da;
    public static final int layout_option=0x7f0400db;
    public static final int layout_question=0x7f0400dc;
    public static final int notification_action=0x7f04010c;
    public static final int notification_action_tombstone=0x7f04010d;
    public static final int notification_media_action=0x7f04010e;
    public static final int notification_media_cancel_action=0x7f04010f;
    public static final int notification_template_big_media=0x7f040110;
    public static final int notification_template_big_media_custom=0x7f040111;
    public static final int notification_template_big_media_narrow=0x7f040112;
    public static final int notification_template_big_media_narrow_custom=0x7f040113;
    public static final int notification_template_custom_big=0x7f040114;
    public static final int notification_template_icon_group=0x7f040115;
    public static final int notification_template_lines_media=0x7f040116;
    public static final int notification_template_media=0x7f040117;
    public static final int notification_template_media_custom=0x7f040118;
    public static final int notification_template_part_chronometer=0x7f040119;
    public static final int notification_template_part_time=0x7f04011a;
  }

  public static final class integer {
    public static final int cancel_button_image_alpha=0x7f0d0006;
    public static final int status_bar_notification_info_maxnum=0x7f0d0010;
  }

  public static final class id {
    public static final int action0=0x7f100363;
    public static final int action_container=0x7f100360;
    public static final int action_divider=0x7f100367;
    public static final int action_image=0x7f100361;
    public static final int action_settings=0x7f1003e0;
    public static final int action_text=0x7f100362;
    public static final int actions=0x7f10036f;
    public static final int async=0x7f100080;
    public static final int blocking=0x7f100081;
    public static final int bottom_ll=0x7f100162;
    public static final int bottom_lv=0x7f100163;
    public static final int bt_v=0x7f100161;
    public static final int cancel_action=0x7f100364;
    public static final int chronometer=0x7f10036b;
    public static final int da_tv=0x7f1002ea;
    public static final int dn1_tv=0x7f1002dc;
    public static final int dn_tv=0x7f100128;
    public static final int dotest_cunt_tv=0x7f1002f5;
    public static final int end_padder=0x7f100371;
    public static final int forever=0x7f100082;
    public static final int handler=0x7f100160;
    public static final int html_htv=0x7f1002e7;
    public static final int icon=0x7f1000ab;
    public static final int icon_group=0x7f100370;
    public static final int info=0x7f10036c;
    public static final int italic=0x7f10007c;
    public static final int jx_answer=0x7f1002ee;
    public static final int jx_tv=0x7f1002eb;
    public static final int known_main=0x7f1002ec;
    public static final int line1=0x7f100008;
    public static final int line3=0x7f100009;
    public static final int look_jx_tv=0x7f1002e9;
    public static final int main_ll=0x7f1002e6;
    public static final int main_rel=0x7f1002ef;
    public static final int media_actions=0x7f100366;
    public static final int mgv=0x7f10016e;
    public static final int mt_tv=0x7f10015f;
    public static final int mylistview=0x7f100300;
    public static final int nd_img=0x7f1002f4;
    public static final int normal=0x7f10003e;
    public static final int notification_background=0x7f10036d;
    public static final int notification_main_column=0x7f100369;
    public static final int notification_main_column_container=0x7f100368;
    public static final int option_tv=0x7f1002dd;
    public static final int post_test_tv=0x7f100231;
    public static final int question_et=0x7f1002e8;
    public static final int question_lv=0x7f1002f1;
    public static final int question_vp=0x7f100301;
    public static final int right_icon=0x7f10036e;
    public static final int right_more_tv=0x7f1002d6;
    public static final int right_side=0x7f10036a;
    public static final int right_tv=0x7f10016c;
    public static final int sheet_tv=0x7f1002de;
    public static final int spacer=0x7f1000ad;
    public static final int status_bar_latest_event_content=0x7f100365;
    public static final int tag=0x7f1002cc;
    public static final int tag_cloud_view=0x7f1002ed;
    public static final int tag_transition_group=0x7f100014;
    public static final int test_type_tv=0x7f100237;
    public static final int text=0x7f100015;
    public static final int text2=0x7f100016;
    public static final int time=0x7f10018f;
    public static final int time1_tv=0x7f1002db;
    public static final int time_tv=0x7f100127;
    public static final int title=0x7f100019;
    public static final int top_src=0x7f10015e;
    public static final int txt_tv=0x7f1002f0;
    public static final int user1_tx_img=0x7f1002d9;
    public static final int user_answer_tv=0x7f1002f3;
    public static final int user_right_tv=0x7f1002f2;
    public static final int user_time_tv=0x7f1002f6;
    public static final int user_tx_img=0x7f100125;
    public static final int username1_tv=0x7f1002da;
    public static final int username_tv=0x7f100126;
    public static final int wd1_rel=0x7f1002d8;
    public static final int wd_rel=0x7f1002d7;
    public static final int yc_tv=0x7f1002f7;
    public static final int zhou_default_image_tag_id=0x7f100022;
  }

  public static final class drawable {
    public static final int arrow_right=0x7f020058;
    public static final int background_tag_selector=0x7f02005d;
    public static final int background_tagcloudview_light_selector=0x7f02005e;
    public static final int duo_error_bg=0x7f0200c6;
    public static final int duo_nodo_bg=0x7f0200c7;
    public static final int duo_right_bg=0x7f0200c8;
    public static final int edittext_bg=0x7f0200c9;
    public static final int error_bg=0x7f0200cb;
    public static final int look_jx_no_bg=0x7f02014b;
    public static final int look_jx_yes_bg=0x7f02014c;
    public static final int nodo_bg=0x7f02016b;
    public static final int notification_action_background=0x7f02016c;
    public static final int notification_bg=0x7f02016d;
    public static final int notification_bg_low=0x7f02016e;
    public static final int notification_bg_low_normal=0x7f02016f;
    public static final int notification_bg_low_pressed=0x7f020170;
    public static final int notification_bg_normal=0x7f020171;
    public static final int notification_bg_normal_pressed=0x7f020172;
    public static final int notification_icon_background=0x7f020173;
    public static final int notification_template_icon_bg=0x7f02021b;
    public static final int notification_template_icon_low_bg=0x7f02021c;
    public static final int notification_tile_bg=0x7f020174;
    public static final int notify_panel_notification_icon_bg=0x7f020175;
    public static final int problem_top_img=0x7f02017c;
    public static final int public__next=0x7f020193;
    public static final int public_difficult=0x7f0201a0;
    public static final int public_easy=0x7f0201a2;
    public static final int public_error=0x7f0201a5;
    public static final int public_medium=0x7f0201ad;
    public static final int public_ture=0x7f0201c3;
    public static final int questtype_bg=0x7f0201c8;
    public static final int right_bg=0x7f0201c9;
    public static final int saveanswer_d=0x7f0201cb;
    public static final int saveanswer_w=0x7f0201cc;
    public static final int tag_background=0x7f0201f2;
    public static final int touxiang=0x7f0201f9;
  }

  public static final class dimen {
    public static final int activity_horizontal_margin=0x7f0a0022;
    public static final int activity_vertical_margin=0x7f0a0064;
    public static final int compat_button_inset_horizontal_material=0x7f0a0073;
    public static final int compat_button_inset_vertical_material=0x7f0a0074;
    public static final int compat_button_padding_horizontal_material=0x7f0a0075;
    public static final int compat_button_padding_vertical_material=0x7f0a0076;
    public static final int compat_control_corner_material=0x7f0a0077;
    public static final int notification_action_icon_size=0x7f0a00fa;
    public static final int notification_action_text_size=0x7f0a00fb;
    public static final int notification_big_circle_margin=0x7f0a00fc;
    public static final int notification_content_margin_start=0x7f0a001f;
    public static final int notification_large_icon_height=0x7f0a00fd;
    public static final int notification_large_icon_width=0x7f0a00fe;
    public static final int notification_main_column_padding_top=0x7f0a0020;
    public static final int notification_media_narrow_margin=0x7f0a0021;
    public static final int notification_right_icon_size=0x7f0a00ff;
    public static final int notification_right_side_padding_top=0x7f0a001c;
    public static final int notification_small_icon_background_padding=0x7f0a0100;
    public static final int notification_small_icon_size_as_large=0x7f0a0101;
    public static final int notification_subtext_size=0x7f0a0102;
    public static final int notification_top_pad=0x7f0a0103;
    public static final int notification_top_pad_large_text=0x7f0a0104;
  }

  public static final class color {
    public static final int notification_action_color_filter=0x7f0e0000;
    public static final int notification_icon_bg_color=0x7f0e0252;
    public static final int notification_material_background_media_default_color=0x7f0e0253;
    public static final int option_bg=0x7f0e02ef;
    public static final int primary_text_default_material_dark=0x7f0e0264;
    public static final int ripple_material_light=0x7f0e0271;
    public static final int secondary_text_default_material_dark=0x7f0e0273;
    public static final int secondary_text_default_material_light=0x7f0e0274;
    public static final int test_bg=0x7f0e027d;
    public static final int test_fgx=0x7f0e027e;
    public static final int test_line=0x7f0e027f;
    public static final int test_text=0x7f0e0280;
    public static final int test_white=0x7f0e0281;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs=0x7f0c0001;
  }

  public static final class attr {
    public static final int bottom_view=0x7f0101b4;
    public static final int draw_bottom=0x7f0101ba;
    public static final int draw_img=0x7f0101b6;
    public static final int draw_retion=0x7f0101b8;
    public static final int draw_top=0x7f0101b9;
    public static final int errorImage=0x7f0101fe;
    public static final int errorOption=0x7f0101fb;
    public static final int fgx_bg=0x7f0101b7;
    public static final int font=0x7f0101e5;
    public static final int fontProviderAuthority=0x7f0101de;
    public static final int fontProviderCerts=0x7f0101e1;
    public static final int fontProviderFetchStrategy=0x7f0101e2;
    public static final int fontProviderFetchTimeout=0x7f0101e3;
    public static final int fontProviderPackage=0x7f0101df;
    public static final int fontProviderQuery=0x7f0101e0;
    public static final int fontStyle=0x7f0101e4;
    public static final int fontWeight=0x7f0101e6;
    public static final int isOption=0x7f0101fa;
    public static final int minSplitBottom=0x7f0102b8;
    public static final int minSplitTop=0x7f0102b7;
    public static final int noDoOption=0x7f0101fd;
    public static final int rightOption=0x7f0101fc;
    public static final int splitRatio=0x7f0102b6;
    public static final int tcvBackground=0x7f0102d6;
    public static final int tcvBorder=0x7f0102d8;
    public static final int tcvBorderItem=0x7f0102da;
    public static final int tcvCanTagClick=0x7f0102e2;
    public static final int tcvEndText=0x7f0102e0;
    public static final int tcvItemBorderHorizontal=0x7f0102dc;
    public static final int tcvItemBorderVertical=0x7f0102db;
    public static final int tcvRightResId=0x7f0102e1;
    public static final int tcvShowEndText=0x7f0102de;
    public static final int tcvShowRightImg=0x7f0102df;
    public static final int tcvSingleLine=0x7f0102dd;
    public static final int tcvTagResId=0x7f0102e3;
    public static final int tcvTextColor=0x7f0102d7;
    public static final int tcvTextSize=0x7f0102d9;
    public static final int top_view=0x7f0101b5;
  }
}
