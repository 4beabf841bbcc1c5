package lecho.lib.hellocharts;

public final class R {
    public static final class attr {
        public static final int font = 2130968820;
        public static final int fontProviderAuthority = 2130968822;
        public static final int fontProviderCerts = 2130968823;
        public static final int fontProviderFetchStrategy = 2130968824;
        public static final int fontProviderFetchTimeout = 2130968825;
        public static final int fontProviderPackage = 2130968826;
        public static final int fontProviderQuery = 2130968827;
        public static final int fontStyle = 2130968828;
        public static final int fontWeight = 2130968829;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099845;
        public static final int notification_icon_bg_color = 2131099846;
        public static final int notification_material_background_media_default_color = 2131099847;
        public static final int primary_text_default_material_dark = 2131099863;
        public static final int ripple_material_light = 2131099871;
        public static final int secondary_text_default_material_dark = 2131099873;
        public static final int secondary_text_default_material_light = 2131099874;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165270;
        public static final int compat_button_inset_vertical_material = 2131165271;
        public static final int compat_button_padding_horizontal_material = 2131165272;
        public static final int compat_button_padding_vertical_material = 2131165273;
        public static final int compat_control_corner_material = 2131165274;
        public static final int notification_action_icon_size = 2131165564;
        public static final int notification_action_text_size = 2131165565;
        public static final int notification_big_circle_margin = 2131165566;
        public static final int notification_content_margin_start = 2131165567;
        public static final int notification_large_icon_height = 2131165568;
        public static final int notification_large_icon_width = 2131165569;
        public static final int notification_main_column_padding_top = 2131165570;
        public static final int notification_media_narrow_margin = 2131165571;
        public static final int notification_right_icon_size = 2131165572;
        public static final int notification_right_side_padding_top = 2131165573;
        public static final int notification_small_icon_background_padding = 2131165574;
        public static final int notification_small_icon_size_as_large = 2131165575;
        public static final int notification_subtext_size = 2131165576;
        public static final int notification_top_pad = 2131165577;
        public static final int notification_top_pad_large_text = 2131165578;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131230853;
        public static final int notification_bg = 2131230854;
        public static final int notification_bg_low = 2131230855;
        public static final int notification_bg_low_normal = 2131230856;
        public static final int notification_bg_low_pressed = 2131230857;
        public static final int notification_bg_normal = 2131230858;
        public static final int notification_bg_normal_pressed = 2131230859;
        public static final int notification_icon_background = 2131230860;
        public static final int notification_template_icon_bg = 2131230861;
        public static final int notification_template_icon_low_bg = 2131230862;
        public static final int notification_tile_bg = 2131230863;
        public static final int notify_panel_notification_icon_bg = 2131230864;
    }

    public static final class id {
        public static final int action0 = 2131296282;
        public static final int action_container = 2131296292;
        public static final int action_divider = 2131296294;
        public static final int action_image = 2131296295;
        public static final int action_text = 2131296306;
        public static final int actions = 2131296320;
        public static final int async = 2131296328;
        public static final int blocking = 2131296335;
        public static final int cancel_action = 2131296377;
        public static final int chronometer = 2131296397;
        public static final int end_padder = 2131296477;
        public static final int forever = 2131296570;
        public static final int icon = 2131296582;
        public static final int icon_group = 2131296583;
        public static final int info = 2131296621;
        public static final int italic = 2131296624;
        public static final int line1 = 2131296677;
        public static final int line3 = 2131296679;
        public static final int media_actions = 2131296884;
        public static final int normal = 2131296907;
        public static final int notification_background = 2131296908;
        public static final int notification_main_column = 2131296909;
        public static final int notification_main_column_container = 2131296910;
        public static final int right_icon = 2131296996;
        public static final int right_side = 2131296997;
        public static final int status_bar_latest_event_content = 2131297209;
        public static final int tag_transition_group = 2131297243;
        public static final int text = 2131297251;
        public static final int text2 = 2131297252;
        public static final int time = 2131297263;
        public static final int title = 2131297268;
    }

    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361797;
        public static final int status_bar_notification_info_maxnum = 2131361802;
    }

    public static final class layout {
        public static final int notification_action = 2131427690;
        public static final int notification_action_tombstone = 2131427691;
        public static final int notification_media_action = 2131427692;
        public static final int notification_media_cancel_action = 2131427693;
        public static final int notification_template_big_media = 2131427694;
        public static final int notification_template_big_media_custom = 2131427695;
        public static final int notification_template_big_media_narrow = 2131427696;
        public static final int notification_template_big_media_narrow_custom = 2131427697;
        public static final int notification_template_custom_big = 2131427698;
        public static final int notification_template_icon_group = 2131427699;
        public static final int notification_template_lines_media = 2131427700;
        public static final int notification_template_media = 2131427701;
        public static final int notification_template_media_custom = 2131427702;
        public static final int notification_template_part_chronometer = 2131427703;
        public static final int notification_template_part_time = 2131427704;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131691097;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755294;
        public static final int TextAppearance_Compat_Notification_Info = 2131755295;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755296;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755297;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755298;
        public static final int TextAppearance_Compat_Notification_Media = 2131755299;
        public static final int TextAppearance_Compat_Notification_Time = 2131755300;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755301;
        public static final int TextAppearance_Compat_Notification_Title = 2131755302;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755303;
        public static final int Widget_Compat_NotificationActionContainer = 2131755420;
        public static final int Widget_Compat_NotificationActionText = 2131755421;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130968820, 2130968828, 2130968829};
    }
}
