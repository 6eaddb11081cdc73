package com.android.databinding.library;

public final class R {
    private R() {}

    public static final class styleable {

        public static final int[] FontFamily = {
                2130772296, 2130772297, 2130772298, 2130772299, 2130772300,
                2130772301
        };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130772294,
                2130772302, 2130772303, 2130772304, 2130772858
        };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;

        private styleable() {}
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131886383;
        public static final int TextAppearance_Compat_Notification_Info = 2131886384;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131886386;
        public static final int TextAppearance_Compat_Notification_Time = 2131886389;
        public static final int TextAppearance_Compat_Notification_Title = 2131886391;
        public static final int Widget_Compat_NotificationActionContainer = 2131886560;
        public static final int Widget_Compat_NotificationActionText = 2131886561;

        private style() {}
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131821217;

        private string() {}
    }

    public static final class layout {
        public static final int notification_action = 2131493898;
        public static final int notification_action_tombstone = 2131493899;
        public static final int notification_template_custom_big = 2131493906;
        public static final int notification_template_icon_group = 2131493907;
        public static final int notification_template_part_chronometer = 2131493911;
        public static final int notification_template_part_time = 2131493912;

        private layout() {}
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131361807;

        private integer() {}
    }

    public static final class id {
        public static final int action_container = 2131296291;
        public static final int action_divider = 2131296293;
        public static final int action_image = 2131296294;
        public static final int action_text = 2131296302;
        public static final int actions = 2131296304;
        public static final int async = 2131296419;
        public static final int blocking = 2131296482;
        public static final int chronometer = 2131296675;
        public static final int dataBinding = 2131296870;
        public static final int forever = 2131297202;
        public static final int icon = 2131297411;
        public static final int icon_group = 2131297416;
        public static final int info = 2131297538;
        public static final int italic = 2131297570;
        public static final int line1 = 2131298033;
        public static final int line3 = 2131298035;
        public static final int normal = 2131298733;
        public static final int notification_background = 2131298743;
        public static final int notification_main_column = 2131298744;
        public static final int notification_main_column_container = 2131298745;
        public static final int right_icon = 2131299265;
        public static final int right_side = 2131299270;
        public static final int text = 2131299900;
        public static final int text2 = 2131299909;
        public static final int time = 2131299971;
        public static final int title = 2131299987;

        private id() {}
    }

    public static final class drawable {
        public static final int notification_action_background = 2131231263;
        public static final int notification_bg = 2131231264;
        public static final int notification_bg_low = 2131231265;
        public static final int notification_bg_low_normal = 2131231266;
        public static final int notification_bg_low_pressed = 2131231267;
        public static final int notification_bg_normal = 2131231268;
        public static final int notification_bg_normal_pressed = 2131231269;
        public static final int notification_icon_background = 2131231270;
        public static final int notification_template_icon_bg = 2131231271;
        public static final int notification_template_icon_low_bg = 2131231272;
        public static final int notification_tile_bg = 2131231273;
        public static final int notify_panel_notification_icon_bg = 2131231274;

        private drawable() {}
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165265;
        public static final int compat_button_inset_vertical_material = 2131165266;
        public static final int compat_button_padding_horizontal_material = 2131165267;
        public static final int compat_button_padding_vertical_material = 2131165268;
        public static final int compat_control_corner_material = 2131165269;
        public static final int notification_action_icon_size = 2131165404;
        public static final int notification_action_text_size = 2131165405;
        public static final int notification_big_circle_margin = 2131165406;
        public static final int notification_content_margin_start = 2131165407;
        public static final int notification_large_icon_height = 2131165408;
        public static final int notification_large_icon_width = 2131165409;
        public static final int notification_main_column_padding_top = 2131165410;
        public static final int notification_media_narrow_margin = 2131165411;
        public static final int notification_right_icon_size = 2131165412;
        public static final int notification_right_side_padding_top = 2131165413;
        public static final int notification_small_icon_background_padding = 2131165414;
        public static final int notification_small_icon_size_as_large = 2131165415;
        public static final int notification_subtext_size = 2131165416;
        public static final int notification_top_pad = 2131165417;
        public static final int notification_top_pad_large_text = 2131165418;

        private dimen() {}
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131099839;
        public static final int notification_icon_bg_color = 2131099840;
        public static final int ripple_material_light = 2131099862;
        public static final int secondary_text_default_material_light = 2131099864;

        private color() {}
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;

        private bool() {}
    }

    public static final class attr {
        public static final int font = 2130772294;
        public static final int fontProviderAuthority = 2130772296;
        public static final int fontProviderCerts = 2130772297;
        public static final int fontProviderFetchStrategy = 2130772298;
        public static final int fontProviderFetchTimeout = 2130772299;
        public static final int fontProviderPackage = 2130772300;
        public static final int fontProviderQuery = 2130772301;
        public static final int fontStyle = 2130772302;
        public static final int fontWeight = 2130772304;

        private attr() {}
    }
}
