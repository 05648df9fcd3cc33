package com.calvitia.sdk;

public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int widget_content = 2131231268;
        public static final int iv_widget_preview = 2131230996;
        public static final int setup_wizard_layout = 2131231152;
        public static final int list = 2131231008;
        public static final int list5 = 2131231009;
        public static final int im_main = 2131230982;
        public static final int account_row_text = 2131230769;
        public static final int account_row_icon = 2131230768;
        public static final int text1 = 2131231214;
        public static final int button2 = 2131230856;
        public static final int button1 = 2131230855;
        public static final int buttonPanel = 2131230857;
        public static final int text2 = 2131231215;
        public static final int contentPanel = 2131230891;
        public static final int message = 2131231041;

        public static final int btn_1 = 2131230822;
        public static final int btn_2 = 2131230833;
        public static final int btn_3 = 2131230844;
        public static final int btn_4 = 2131230848;
        public static final int btn_5 = 2131230849;
        public static final int btn_6 = 2131230850;
        public static final int btn_7 = 2131230851;
        public static final int btn_8 = 2131230852;
        public static final int btn_9 = 2131230853;
        public static final int btn_10 = 2131230823;
        public static final int btn_11 = 2131230824;
        public static final int btn_12 = 2131230825;
        public static final int btn_13 = 2131230826;
        public static final int btn_14 = 2131230827;
        public static final int btn_15 = 2131230828;
        public static final int btn_16 = 2131230829;
        public static final int btn_17 = 2131230830;
        public static final int btn_18 = 2131230831;
        public static final int btn_19 = 2131230832;
        public static final int btn_20 = 2131230834;
        public static final int btn_21 = 2131230835;
        public static final int btn_22 = 2131230836;
        public static final int btn_23 = 2131230837;
        public static final int btn_24 = 2131230838;
        public static final int btn_25 = 2131230839;
        public static final int btn_26 = 2131230840;
        public static final int btn_27 = 2131230841;
        public static final int btn_28 = 2131230842;
        public static final int btn_29 = 2131230843;
        public static final int btn_30 = 2131230845;
        public static final int btn_31 = 2131230846;
        public static final int btn_32 = 2131230847;
        public static final int description = 2131230908;
        public static final int icon = 2131230977;
    }

    public static final class dimen {
        private dimen() {

        }

        public static final int match_parent = 2131099976;
        public static final int notification_max_height = 2131100218;
        public static final int notification_mid_height = 2131100220;
        public static final int notification_min_height = 2131100221;
        public static final int notification_padding = 2131100222;
        public static final int notification_panel_width = 2131100223;

        public static final int notification_side_padding = 2131100226;

        public static final int standard_notification_panel_width = 2131100235;

    }

    public static final class layout {
        private layout() {
        }

        // google 帐号登录界面
        public static final int activity_google_add_account = 2131427356;
        public static final int choose_account_row = 2131427362;
        public static final int choose_account_type = 2131427363;
        public static final int choose_type_and_account = 2131427364;
        public static final int app_not_authorized = 2131427359;
        public static final int resolve_list_item = 2131427445;
        public static final int custom_notification = 2131427366;
        public static final int custom_notification_lite = 2131427367;
        public static final int app_widget_proxy = 2131427361;
        public static final int app_widget_content_proxy = 2131427360;

        public static final int test = 2131427450;
    }

    public static final class string {
        private string() {
        }

        public static final int owner_name = 2131689618;
        public static final int add_account_button_label = 2131689499;
        public static final int choose = 2131689510;
        public static final int noApplications = 2131689616;
        public static final int auth_gls_name_checking_info_title = 2131689503;
        public static final int error_message_change_not_allowed = 2131689514;
        public static final int calvitia_server_process_name = 2131689631;

    }

    public static final class style {

        private style() {
        }

        public static final int DefTheme = 2131755286;
        public static final int DefAlertTheme = 2131755285;

        public static final int GoogleAddAccountTheme = 2131755288;

        public static final int LiteTransparentTheme = 2131755289;
        public static final int notification_button = 2131756056;
        public static final int notification_layout = 2131756057;
        public static final int notAnimation = 2131756055;
    }
}
