package com.talvevio.ycmsdk;

public final class R {

    public static final class color {
        public static final int action_bar_title_shadow = 2131034125;
        public static final int action_bar_title_text = 2131034126;
        public static final int actionbar_fade_white = 2131034120;
        public static final int black = 2131034118;
        public static final int caption_red = 2131034153;
        public static final int dark_gray = 2131034114;
        public static final int dark_red = 2131034149;
        public static final int fade_black = 2131034119;
        public static final int fade_red = 2131034145;
        public static final int fadewhite = 2131034121;
        public static final int filter_text_gray = 2131034116;
        public static final int finder_hot_top = 2131034142;
        public static final int gray = 2131034112;
        public static final int gray_hint = 2131034113;
        public static final int left_side_bar_menu_bloglist_more = 2131034130;
        public static final int light_black = 2131034132;
        public static final int list_item_pressed = 2131034148;
        public static final int login_blue = 2131034151;
        public static final int login_green = 2131034152;
        public static final int login_now_text = 2131034141;
        public static final int papa_bg = 2131034136;
        public static final int papa_bg_detail = 2131034137;
        public static final int papa_bg_gray = 2131034138;
        public static final int poi_item_normal = 2131034146;
        public static final int poi_item_pressed = 2131034147;
        public static final int profile_background_bg = 2131034143;
        public static final int publisher_bg = 2131034134;
        public static final int pull_to_refresh_text_color = 2131034127;
        public static final int record_red_shadow = 2131034150;
        public static final int record_text_normal = 2131034140;
        public static final int red = 2131034144;
        public static final int red_warning = 2131034139;
        public static final int rightsidebarbg = 2131034133;
        public static final int shallow_black = 2131034131;
        public static final int text_dialog_message = 2131034122;
        public static final int text_dialog_message_shadow = 2131034123;
        public static final int text_shadow_blue_button = 2131034124;
        public static final int toolbar_bg = 2131034154;
        public static final int toolbar_hint = 2131034155;
        public static final int toolbar_progress_bg = 2131034156;
        public static final int topic_icon_gray = 2131034115;
        public static final int trans_black = 2131034129;
        public static final int transparent = 2131034128;
        public static final int unlike_text_color = 2131034135;
        public static final int white = 2131034117;
    }

    public static final class layout {
        public static final int weixin = 2130903070;
    }

    public static final class string {
        public static final int bmsq_packname = 2131099649;
        public static final int huluxia_packname = 2131099650;
        public static final int ok = 2131099653;
        public static final int onExitKey = 2131099654;
        public static final int shaobing_packname = 2131099651;
        public static final int toast_noConnect = 2131099652;
        public static final int url_analysis = 2131099655;
        public static final int url_inc = 2131099656;
        public static final int zuobiTS = 2131099648;
    }

    public static final class drawable {
        public static final int ap_game_buy_btn = 2130837504;
        public static final int ap_selectbg2 = 2130837505;
        public static final int bg_1 = 2130837507;
        public static final int bg_2 = 2130837508;
        public static final int bg_3 = 2130837509;
        public static final int bg_4 = 2130837510;
        public static final int bg_point = 2130837511;
        public static final int btn_back_down = 2130837512;
        public static final int btn_back_up = 2130837513;
        public static final int btn_telnum_down = 2130837514;
        public static final int btn_telnum_up = 2130837515;
        public static final int btn_yzm_down = 2130837516;
        public static final int btn_yzm_up = 2130837517;
        public static final int icon_alipay = 2130837518;
        public static final int icon_mm = 2130837519;
        public static final int icon_un = 2130837520;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131165184;
        public static final int AppTheme = 2131165185;
    }
}
