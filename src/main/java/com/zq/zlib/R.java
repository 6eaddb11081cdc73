package com.zq.zlib;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public
        static final int abnormal_offset = 2130771969;
        public
        static final int abnormal_offset_value = 2130771970;
        public
        static final int bt_drawable = 2130772057;
        public
        static final int img = 2130772347;
        public
        static final int info = 2130772354;
        public
        static final int info_color = 2130772355;
        public
        static final int info_size = 2130772356;
        public
        static final int is_show_bt = 2130772376;
        public
        static final int layout_empty = 2130772468;
        public
        static final int layout_load_error = 2130772477;
        public
        static final int layout_loading = 2130772478;
        public
        static final int layout_net_error = 2130772479;
        public
        static final int offset = 2130772544;
        public
        static final int offset_value = 2130772545;
        public
        static final int show_type = 2130772634;
        public
        static final int title = 2130772828;
        public
        static final int title_color = 2130772840;
        public
        static final int title_size = 2130772842;
    }

    public static final class color {
        private color() {}

        public
        static final int colorAccent = 2131099731;
        public
        static final int colorPrimary = 2131099733;
        public
        static final int colorPrimaryDark = 2131099734;
        public
        static final int zq_font_assist = 2131100129;
        public
        static final int zq_font_main = 2131100130;
        public
        static final int zq_font_minor = 2131100131;
        public
        static final int zq_status_color = 2131100132;
    }

    public static final class dimen {
        private dimen() {}

        public
        static final int zq_dialog_bt_height = 2131165678;
        public
        static final int zq_font_size_2 = 2131165679;
        public
        static final int zq_font_size_3 = 2131165680;
        public
        static final int zq_font_size_4 = 2131165681;
        public
        static final int zq_font_size_5 = 2131165682;
        public
        static final int zq_line_height = 2131165683;
        public
        static final int zq_margin_left = 2131165684;
        public
        static final int zq_margin_right = 2131165685;
        public
        static final int zq_padding_left = 2131165686;
        public
        static final int zq_padding_right = 2131165687;
        public
        static final int zq_toolbar_input_default_padding = 2131165688;
    }

    public static final class drawable {
        private drawable() {}

        public
        static final int ic_empty = 2131231152;
        public
        static final int ic_error = 2131231153;
        public
        static final int ic_launcher_background = 2131231185;
        public
        static final int ic_launcher_foreground = 2131231186;
        public
        static final int ic_net_word = 2131231197;
        public
        static final int zq_select_bt = 2131232232;
    }

    public static final class id {
        private id() {}

        public
        static final int btAction = 2131296512;
        public
        static final int content = 2131296800;
        public
        static final int empty = 2131297068;
        public
        static final int imgPhoto = 2131297464;
        public
        static final int load_error = 2131298499;
        public
        static final int loading = 2131298504;
        public
        static final int net_error = 2131298717;
        public
        static final int none = 2131298732;
        public
        static final int offset_0 = 2131298772;
        public
        static final int offset_1 = 2131298773;
        public
        static final int offset_2 = 2131298774;
        public
        static final int offset_3 = 2131298775;
        public
        static final int offset_4 = 2131298776;
        public
        static final int offset_5 = 2131298777;
        public
        static final int offset_loss_1 = 2131298778;
        public
        static final int offset_loss_2 = 2131298779;
        public
        static final int offset_loss_3 = 2131298780;
        public
        static final int offset_loss_4 = 2131298781;
        public
        static final int offset_loss_5 = 2131298782;
        public
        static final int tvInfo = 2131300340;
        public
        static final int tvTitle = 2131300644;
    }

    public static final class layout {
        private layout() {}

        public
        static final int zq_multiple_type_abnormal_layout = 2131494401;
    }

    public static final class mipmap {
        private mipmap() {}

        public
        static final int ic_launcher = 2131624076;
        public
        static final int ic_launcher_round = 2131624077;
    }

    public static final class string {
        private string() {}

        public
        static final int app_name = 2131820600;
        public
        static final int zq_cancel = 2131822440;
        public
        static final int zq_confirm = 2131822441;
        public
        static final int zq_ignore = 2131822442;
        public
        static final int zq_its_empty_inside = 2131822443;
        public
        static final int zq_lib_max_view_one = 2131822444;
        public
        static final int zq_load_data_error = 2131822445;
        public
        static final int zq_no_netword = 2131822446;
        public
        static final int zq_reload = 2131822447;
    }

    public static final class style {
        private style() {}

        public
        static final int AppTheme = 2131886086;
    }

    public static final class styleable {
        private styleable() {}

        public
        static final int CenterLayout_offset = 0;
        public
        static final int CenterLayout_offset_value = 1;
        public
        static final int[] CenterLayout = {2130772544, 2130772545};
        public
        static final int MultipleTypeAbnormalView_bt_drawable = 0;
        public
        static final int MultipleTypeAbnormalView_img = 1;
        public
        static final int MultipleTypeAbnormalView_info = 2;
        public
        static final int MultipleTypeAbnormalView_info_color = 3;
        public
        static final int MultipleTypeAbnormalView_info_size = 4;
        public
        static final int MultipleTypeAbnormalView_is_show_bt = 5;
        public
        static final int MultipleTypeAbnormalView_title = 6;
        public
        static final int MultipleTypeAbnormalView_title_color = 7;
        public
        static final int MultipleTypeAbnormalView_title_size = 8;
        public
        static final int[] MultipleTypeAbnormalView =
                {2130772057,
                        2130772347,
                        2130772354,
                        2130772355,
                        2130772356,
                        2130772376,
                        2130772828,
                        2130772840,
                        2130772842};
        public
        static final int MultipleTypeLayout_abnormal_offset = 0;
        public
        static final int MultipleTypeLayout_abnormal_offset_value = 1;
        public
        static final int MultipleTypeLayout_layout_empty = 2;
        public
        static final int MultipleTypeLayout_layout_load_error = 3;
        public
        static final int MultipleTypeLayout_layout_loading = 4;
        public
        static final int MultipleTypeLayout_layout_net_error = 5;
        public
        static final int MultipleTypeLayout_show_type = 6;
        public
        static final int[] MultipleTypeLayout =
                {2130771969,
                        2130771970,
                        2130772468,
                        2130772477,
                        2130772478,
                        2130772479,
                        2130772634};
    }
}
