package com.zallavik.appex;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int anim_fade_in = 0x7f01000c;
        public static final int anim_fade_out = 0x7f01000d;
        public static final int rotate_anim = 0x7f010022;
    }

    public static final class attr {
        private attr() {}

        public static final int actionText = 0x7f030024;
        public static final int actionType = 0x7f030026;
        public static final int buttonType = 0x7f030085;
        public static final int leftIcon = 0x7f03026c;
        public static final int leftIconInvisible = 0x7f03026d;
        public static final int paddingVertical = 0x7f03030f;
        public static final int rightIcon = 0x7f030345;
        public static final int subIcon = 0x7f03038c;
        public static final int subTitle = 0x7f03038e;
        public static final int textEditable = 0x7f0303ee;
        public static final int title = 0x7f030417;
        public static final int value = 0x7f030447;
    }

    public static final class color {
        private color() {}

        public static final int colorBackground = 0x7f04002e;
        public static final int colorBackgroundAppIcon = 0x7f04002f;
        public static final int colorBlackTranslucent50 = 0x7f040030;
        public static final int colorBlackTranslucent80 = 0x7f040031;
        public static final int colorBorder = 0x7f040032;
        public static final int colorBorderAppIcon = 0x7f040033;
        public static final int colorDanger = 0x7f040034;
        public static final int colorDangerTranslucent10 = 0x7f040035;
        public static final int colorDangerTranslucent15 = 0x7f040036;
        public static final int colorDialogTitle = 0x7f040037;
        public static final int colorDisabled = 0x7f040038;
        public static final int colorDivider = 0x7f040039;
        public static final int colorInstallBackground = 0x7f04003a;
        public static final int colorLoadingBackground = 0x7f04003b;
        public static final int colorNegative = 0x7f04003c;
        public static final int colorPlaceholder = 0x7f04003d;
        public static final int colorPrimary = 0x7f04003e;
        public static final int colorPrimaryDarkTrans = 0x7f04003f;
        public static final int colorPrimaryTranslucent10 = 0x7f040040;
        public static final int colorPrimaryTranslucent50 = 0x7f040041;
        public static final int colorRippleDark = 0x7f040042;
        public static final int colorRippleLight = 0x7f040043;
        public static final int colorSecondaryText = 0x7f040044;
        public static final int colorSubMessageText = 0x7f040045;
        public static final int colorSubText = 0x7f040046;
        public static final int colorSucceed = 0x7f040047;
        public static final int colorText = 0x7f040048;
        public static final int colorTextYellow = 0x7f040049;
        public static final int colorTitle = 0x7f04004a;
        public static final int colorToolbarTitle = 0x7f04004b;
        public static final int colorTranslucent75 = 0x7f04004c;
        public static final int color_0c0c0c = 0x7f04004d;
        public static final int ic_launcher_background = 0x7f04007e;
        public static final int update_background_color = 0x7f04026e;
        public static final int update_button_color = 0x7f04026f;
        public static final int update_content_color = 0x7f040270;
        public static final int update_title_color = 0x7f040271;
    }

    public static final class dimen {
        private dimen() {}

        public static final int border_app_icon = 0x7f050053;
        public static final int button_kit_medium_padding = 0x7f050054;
        public static final int button_kit_medium_text_size = 0x7f050055;
        public static final int button_kit_small_min_width = 0x7f050056;
        public static final int button_kit_small_padding = 0x7f050057;
        public static final int button_kit_small_text_size = 0x7f050058;
        public static final int button_radius = 0x7f050059;
        public static final int dialog_margin_top_content = 0x7f050097;
        public static final int dialog_min_width = 0x7f050098;
        public static final int dialog_min_width_percent = 0x7f050099;
        public static final int dialog_padding = 0x7f05009a;
        public static final int height_nav_header = 0x7f0500a0;
        public static final int item_app_size = 0x7f0500a8;
        public static final int max_width_button_logout = 0x7f05016e;
        public static final int min_height_item_placeholder = 0x7f05016f;
        public static final int padding_app_icon_padding = 0x7f050248;
        public static final int padding_vertical_main_content = 0x7f050249;
        public static final int radius_border_app_icon = 0x7f05024a;
        public static final int update_background_radius = 0x7f050261;
        public static final int update_button_height = 0x7f050262;
        public static final int update_button_text_size = 0x7f050263;
        public static final int update_dialog_title_size = 0x7f050264;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_button_kit_disabled = 0x7f06005b;
        public static final int bg_button_kit_primary = 0x7f06005c;
        public static final int bg_corners_loading = 0x7f06005d;
        public static final int ic_gbox_is_not_installed = 0x7f06006c;
        public static final int ic_launcher_background = 0x7f06006e;
        public static final int ic_loading = 0x7f06006f;
        public static final int ic_loading_white = 0x7f060070;
        public static final int ic_toolbar_back = 0x7f060078;
        public static final int img_app_placeholder = 0x7f060079;
        public static final int img_retry = 0x7f06007a;
        public static final int selector_button_kit = 0x7f0600a4;
        public static final int shape_radius_14_ffffff = 0x7f0600a5;
        public static final int shape_round_ff13bf69 = 0x7f0600a6;
        public static final int sic_storage_permission = 0x7f0600a7;
    }

    public static final class id {
        private id() {}

        public static final int btn_retry_refresh = 0x7f070086;
        public static final int checkable = 0x7f070095;
        public static final int clickable = 0x7f0700a0;
        public static final int empty_layout_kit = 0x7f0700d9;
        public static final int gbox_desc = 0x7f0700ee;
        public static final int get_gbox = 0x7f0700ef;
        public static final int iv_app_icon = 0x7f070113;
        public static final int layout_content = 0x7f070119;
        public static final int loading_img = 0x7f070124;
        public static final int loading_layout = 0x7f070125;
        public static final int loading_layout_kit = 0x7f070126;
        public static final int loading_view = 0x7f070127;
        public static final int none = 0x7f07016f;
        public static final int quit_app = 0x7f07018b;
        public static final int retry_layout_kit = 0x7f070190;
        public static final int subtitle = 0x7f0701d8;
        public static final int switchable = 0x7f0701da;
        public static final int textView = 0x7f0701f5;
        public static final int title = 0x7f070200;
        public static final int tv_app_message = 0x7f07020f;
        public static final int tv_app_name = 0x7f070210;
        public static final int tv_loading_text = 0x7f070211;
        public static final int update_content = 0x7f070216;
        public static final int update_msg = 0x7f070217;
        public static final int update_title = 0x7f070218;
        public static final int vm_float_window = 0x7f070222;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_launch_app = 0x7f0a001d;
        public static final int activity_sdk_version_update = 0x7f0a001e;
        public static final int layout_gbox_not_installed = 0x7f0a0037;
        public static final int view_button = 0x7f0a008a;
        public static final int view_loading_layout = 0x7f0a008b;
        public static final int view_retry_layout = 0x7f0a008c;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_foreground = 0x7f0c0001;
        public static final int ic_launcher_round = 0x7f0c0002;
        public static final int icon_loading = 0x7f0c0003;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f0e001d;
        public static final int auth_gls_name_checking_info_title = 0x7f0e001f;
        public static final int close_app = 0x7f0e0028;
        public static final int file_permission = 0x7f0e002e;
        public static final int gbox_desc = 0x7f0e002f;
        public static final int gbox_is_not_installed_msg = 0x7f0e0030;
        public static final int gbox_is_not_installed_subtitle = 0x7f0e0031;
        public static final int gbox_is_not_installed_title = 0x7f0e0032;
        public static final int get_latest_version_gbox = 0x7f0e0033;
        public static final int install_component = 0x7f0e0036;
        public static final int label_loading_list = 0x7f0e0038;
        public static final int message_app_first_start = 0x7f0e0066;
        public static final int message_facebook_not_supported = 0x7f0e0067;
        public static final int message_gbox_not_installed = 0x7f0e0068;
        public static final int message_loading_start = 0x7f0e0069;
        public static final int message_permission_detail = 0x7f0e006a;
        public static final int message_to_install = 0x7f0e006b;
        public static final int official_website = 0x7f0e0091;
        public static final int require_component_message = 0x7f0e0098;
        public static final int require_component_title = 0x7f0e0099;
        public static final int sdk_need_to_update = 0x7f0e009a;
        public static final int settings_title = 0x7f0e009c;
        public static final int version_update = 0x7f0e009e;
    }

    public static final class style {
        private style() {}

        public static final int ButtonKitSmall = 0x7f0f0111;
        public static final int RoundedIconStyle = 0x7f0f013b;
        public static final int Theme_GBox = 0x7f0f02aa;
        public static final int Theme_GBox_Base = 0x7f0f02ab;
        public static final int Theme_GBox_Dialog = 0x7f0f02ac;
        public static final int Theme_GBox_Dialog_Alert_Kit = 0x7f0f02ad;
        public static final int Theme_GBox_Dialog_Alert_Kit_Fade = 0x7f0f02ae;
        public static final int Theme_GBox_Dialog_Items = 0x7f0f02af;
        public static final int Theme_GBox_Dialog_Loading = 0x7f0f02b0;
        public static final int Theme_GBox_Dialog_Toast = 0x7f0f02b1;
        public static final int Theme_GBox_Fullscreen = 0x7f0f02b2;
        public static final int Theme_GBox_Main = 0x7f0f02b3;
        public static final int Theme_GBox_Splash = 0x7f0f02b4;
        public static final int Theme_GBox_Transparent = 0x7f0f02b5;
        public static final int UpdateDialogTheme = 0x7f0f02b6;
        public static final int app_menu_item_text = 0x7f0f0412;
        public static final int circleStyle = 0x7f0f0413;
        public static final int dialog_title = 0x7f0f0414;
        public static final int divider_horizontal = 0x7f0f0415;
        public static final int navbar_menu_item = 0x7f0f0416;
        public static final int search_textview = 0x7f0f041a;
        public static final int textview_title = 0x7f0f041b;
        public static final int windowFadeAnimation = 0x7f0f041c;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] ButtonKit = {
            0x0101000e, 0x01010095, 0x01010098, 0x010100d4,
            0x0101014f, 0x0101016d, 0x0101016e, 0x0101016f,
            0x01010170, 0x010101a5, 0x01010392, 0x01010393,
            0x7f03030f
        };
        public static final int ButtonKit_android_background = 0x00000003;
        public static final int ButtonKit_android_color = 0x00000009;
        public static final int ButtonKit_android_drawableBottom = 0x00000006;
        public static final int ButtonKit_android_drawableEnd = 0x0000000b;
        public static final int ButtonKit_android_drawableLeft = 0x00000007;
        public static final int ButtonKit_android_drawableRight = 0x00000008;
        public static final int ButtonKit_android_drawableStart = 0x0000000a;
        public static final int ButtonKit_android_drawableTop = 0x00000005;
        public static final int ButtonKit_android_enabled = 0x00000000;
        public static final int ButtonKit_android_text = 0x00000004;
        public static final int ButtonKit_android_textColor = 0x00000002;
        public static final int ButtonKit_android_textSize = 0x00000001;
        public static final int ButtonKit_paddingVertical = 0x0000000c;
        public static final int[] CheckBoxKit = {0x7f030085};
        public static final int CheckBoxKit_buttonType = 0;
        public static final int[] CheckedImageView = {
            0x01010106, 0x01010119
        };
        public static final int CheckedImageView_android_checked = 0;
        public static final int CheckedImageView_android_src = 1;
        public static final int[] EmptyLayoutKit = {
            0x0101014f
        };
        public static final int EmptyLayoutKit_android_text = 0;
        public static final int[] LoadingLayout = {
            0x0101014f
        };
        public static final int LoadingLayout_android_text = 0;
        public static final int[] LoadingView = {
            0x01010119
        };
        public static final int LoadingView_android_src = 0;
        public static final int[] PermissionSettingItemView = {
            0x010101e1, 0x7f030024, 0x7f03038c
        };
        public static final int PermissionSettingItemView_actionText = 1;
        public static final int PermissionSettingItemView_android_title = 0;
        public static final int PermissionSettingItemView_subIcon = 2;
        public static final int[] RetryLayoutKit = {
            0x0101014f
        };
        public static final int RetryLayoutKit_android_text = 0;
        public static final int[] SearchLayoutKit = {
            0x01010002, 0x010100d4, 0x01010150, 0x7f0303ee
        };
        public static final int SearchLayoutKit_android_background = 1;
        public static final int SearchLayoutKit_android_hint = 2;
        public static final int SearchLayoutKit_android_icon = 0;
        public static final int SearchLayoutKit_textEditable = 3;
        public static final int[] SettingItemView = {
            0x01010119, 0x010101e1, 0x7f030026, 0x7f03038e,
            0x7f030447
        };
        public static final int SettingItemView_actionType = 2;
        public static final int SettingItemView_android_src = 0;
        public static final int SettingItemView_android_title = 1;
        public static final int SettingItemView_subTitle = 3;
        public static final int SettingItemView_value = 4;
        public static final int[] ToolbarKit = {
            0x7f03026c, 0x7f03026d, 0x7f030345, 0x7f030417
        };
        public static final int ToolbarKit_leftIcon = 0;
        public static final int ToolbarKit_leftIconInvisible = 1;
        public static final int ToolbarKit_rightIcon = 2;
        public static final int ToolbarKit_title = 3;
    }

    public static final class xml {
        private xml() {}

        public static final int automotive_app_desc = 0x7f110000;
        public static final int file_paths = 0x7f110001;
        public static final int network_security_config = 0x7f110002;
        public static final int shortcuts = 0x7f110003;
    }
}
