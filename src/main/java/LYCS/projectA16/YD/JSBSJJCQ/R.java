package LYCS.projectA16.YD.JSBSJJCQ;

public final class R {

    public static final class attr {
    }

    public static final class color {
        public static final int gc_black = 2131165188;
        public static final int gc_gray = 2131165187;
        public static final int gc_green = 2131165184;
        public static final int gc_light_green = 2131165185;
        public static final int gc_white = 2131165186;
    }

    public static final class drawable {
        public static final int gc_anim_title = 2130837508;
        public static final int gc_arrow_big = 2130837509;
        public static final int gc_arrow_little = 2130837510;
        public static final int gc_arrow_text = 2130837511;
        public static final int gc_center_about = 2130837512;
        public static final int gc_center_edit = 2130837513;
        public static final int gc_center_gameshare = 2130837514;
        public static final int gc_center_help = 2130837515;
        public static final int gc_center_look = 2130837516;
        public static final int gc_center_online_service = 2130837517;
        public static final int gc_center_recharge = 2130837518;
        public static final int gc_center_safely = 2130837519;
        public static final int gc_center_save = 2130837520;
        public static final int gc_center_transaction_details = 2130837521;
        public static final int gc_contract_press = 2130837522;
        public static final int gc_default_icon = 2130837523;
        public static final int gc_drag_hide = 2130837524;
        public static final int gc_edit_del = 2130837525;
        public static final int gc_exit_share = 2130837526;
        public static final int gc_game_service_tel = 2130837527;
        public static final int gc_gamehall = 2130837528;
        public static final int gc_icon_extend = 2130837529;
        public static final int gc_icon_shrink = 2130837530;
        public static final int gc_member_green = 2130837531;
        public static final int gc_member_yellow = 2130837532;
        public static final int gc_more_game = 2130837533;
        public static final int gc_notification_icon = 2130837534;
        public static final int gc_online_service_logo = 2130837535;
        public static final int gc_piccode = 2130837536;
        public static final int gc_piccode_refresh = 2130837537;
        public static final int gc_recharge_sale = 2130837538;
        public static final int gc_recommend_flow_two = 2130837539;
        public static final int gc_recommend_hall = 2130837540;
        public static final int gc_share_qq = 2130837541;
        public static final int gc_share_sina = 2130837542;
        public static final int gc_share_sms = 2130837543;
        public static final int gc_share_weixin_timeline = 2130837544;
        public static final int gc_share_weixinfriend = 2130837545;
        public static final int gc_sound_off = 2130837546;
        public static final int gc_sound_on = 2130837547;
        public static final int gc_start_cmcc = 2130837548;
        public static final int gc_start_game = 2130837549;
        public static final int gc_start_login = 2130837550;
        public static final int gc_start_logo = 2130837551;
        public static final int gc_step_focused = 2130837552;
        public static final int gc_step_unfocus = 2130837553;
        public static final int gc_title_arrow = 2130837554;
        public static final int gc_title_exit = 2130837555;
        public static final int gc_title_logo = 2130837556;
        public static final int gc_user_center = 2130837557;
        public static final int gc_window = 2130837558;
        public static final int icon = 2130837504;
        public static final int umeng_common_gradient_green = 2130837505;
        public static final int umeng_common_gradient_orange = 2130837506;
        public static final int umeng_common_gradient_red = 2130837507;
    }

    public static final class id {
        public static final int umeng_common_notification = 2131099652;
        public static final int umeng_common_notification_controller = 2131099649;
        public static final int umeng_common_progress_bar = 2131099654;
        public static final int umeng_common_progress_text = 2131099648;
        public static final int umeng_common_rich_notification_cancel = 2131099651;
        public static final int umeng_common_rich_notification_continue = 2131099650;
        public static final int umeng_common_title = 2131099653;
    }

    public static final class layout {
        public static final int main = 2130903040;
        public static final int umeng_common_download_notification = 2130903041;
    }

    public static final class raw {
        public static final int arrow = 2130968576;
        public static final int beichi = 2130968577;
        public static final int bottle = 2130968578;
        public static final int carbuild = 2130968579;
        public static final int clip = 2130968580;
        public static final int d01 = 2130968581;
        public static final int d02 = 2130968582;
        public static final int d03 = 2130968583;
        public static final int d04 = 2130968584;
        public static final int d05 = 2130968585;
        public static final int d06 = 2130968586;
        public static final int d07 = 2130968587;
        public static final int d08 = 2130968588;
        public static final int d09 = 2130968589;
        public static final int d10 = 2130968590;
        public static final int d11 = 2130968591;
        public static final int d12 = 2130968592;
        public static final int d13 = 2130968593;
        public static final int d14 = 2130968594;
        public static final int d15 = 2130968595;
        public static final int d16 = 2130968596;
        public static final int d17 = 2130968597;
        public static final int d18 = 2130968598;
        public static final int d19 = 2130968599;
        public static final int d20 = 2130968600;
        public static final int d21 = 2130968601;
        public static final int d22 = 2130968602;
        public static final int d23 = 2130968603;
        public static final int d24 = 2130968604;
        public static final int d25 = 2130968605;
        public static final int daojishi = 2130968606;
        public static final int dazhonganniu = 2130968607;
        public static final int dianji = 2130968608;
        public static final int dianjijinbi = 2130968609;
        public static final int effcet_sfx_genzongdandakai = 2130968610;
        public static final int effcet_sfx_yujing = 2130968611;
        public static final int effcet_ui_xiaohaotili = 2130968612;
        public static final int effcet_vo_chonga = 2130968613;
        public static final int fan = 2130968614;
        public static final int firebottle = 2130968615;
        public static final int go = 2130968616;
        public static final int hpbeichi = 2130968617;
        public static final int hpcarbuild = 2130968618;
        public static final int hpclip = 2130968619;
        public static final int hpdaojishi = 2130968620;
        public static final int hpdianji = 2130968621;
        public static final int hpeffcetsfxyujing = 2130968622;
        public static final int hpexplosion02 = 2130968623;
        public static final int hpfirebottle = 2130968624;
        public static final int hpgo = 2130968625;
        public static final int hpgoolaunch = 2130968626;
        public static final int hpheavymachinegun = 2130968627;
        public static final int hplightningzap03 = 2130968628;
        public static final int hplose = 2130968629;
        public static final int hpmc = 2130968630;
        public static final int hpmusicgaming = 2130968631;
        public static final int hpplane = 2130968632;
        public static final int hpraidclip = 2130968633;
        public static final int hpraidclipmap = 2130968634;
        public static final int hprocket = 2130968635;
        public static final int hpselectfault = 2130968636;
        public static final int hpsfxcoinpickupbouncing = 2130968637;
        public static final int hpsnow = 2130968638;
        public static final int hpsoundgijskill = 2130968639;
        public static final int hpsoundhellsmessagerskill1 = 2130968640;
        public static final int hptowerdeselect = 2130968641;
        public static final int hptowerflamethrowerburst = 2130968642;
        public static final int hptowerplace2 = 2130968643;
        public static final int hptowerselect = 2130968644;
        public static final int hptowerupgrade = 2130968645;
        public static final int hpuibutton = 2130968646;
        public static final int hpuibutton2 = 2130968647;
        public static final int hpuiunlock = 2130968648;
        public static final int hpunitheavysoldierdeath04 = 2130968649;
        public static final int hpwin = 2130968650;
        public static final int kaishi = 2130968651;
        public static final int lose = 2130968652;
        public static final int map1 = 2130968653;
        public static final int map2 = 2130968654;
        public static final int map3 = 2130968655;
        public static final int map4 = 2130968656;
        public static final int mc = 2130968657;
        public static final int mofabang = 2130968658;
        public static final int mr_mainmenu_001 = 2130968659;
        public static final int mushroom = 2130968660;
        public static final int opening_sound = 2130968661;
        public static final int plane = 2130968662;
        public static final int selectfault = 2130968663;
        public static final int shit = 2130968664;
        public static final int snow = 2130968665;
        public static final int sound_enemypuffdead = 2130968666;
        public static final int star = 2130968667;
        public static final int towerbulid = 2130968668;
        public static final int towerdeselect = 2130968669;
        public static final int towerselect = 2130968670;
        public static final int towerupdata = 2130968671;
        public static final int ui_unlock = 2130968672;
        public static final int win = 2130968673;
    }

    public static final class string {
        public static final int app_name = 2131034113;
        public static final int g_class_name = 2131034155;
        public static final int hello = 2131034112;
        public static final int pay_cjxp_price = 2131034127;
        public static final int pay_ddys_price = 2131034117;
        public static final int pay_ddzj_number = 2131034133;
        public static final int pay_ddzj_number_zeng = 2131034134;
        public static final int pay_ddzy_price = 2131034120;
        public static final int pay_dlb_number = 2131034141;
        public static final int pay_dlb_price = 2131034124;
        public static final int pay_fyjh_number = 2131034129;
        public static final int pay_fyjh_number_zeng = 2131034130;
        public static final int pay_fyjh_price = 2131034118;
        public static final int pay_jhzs_price = 2131034116;
        public static final int pay_level_number_zeng = 2131034128;
        public static final int pay_level_price = 2131034115;
        public static final int pay_new_number = 2131034142;
        public static final int pay_new_price = 2131034125;
        public static final int pay_nlhf_number = 2131034139;
        public static final int pay_nlhf_number_zeng = 2131034140;
        public static final int pay_nlhf_price = 2131034123;
        public static final int pay_smzz_price = 2131034126;
        public static final int pay_tjjb_number = 2131034137;
        public static final int pay_tjjb_number_zeng = 2131034138;
        public static final int pay_tjjb_price = 2131034122;
        public static final int pay_zsec_number = 2131034135;
        public static final int pay_zsec_number_zeng = 2131034136;
        public static final int pay_zsec_price = 2131034121;
        public static final int pay_zsxj_number = 2131034131;
        public static final int pay_zsxj_number_zeng = 2131034132;
        public static final int pay_zsxz_price = 2131034119;
        public static final int sf_class_name = 2131034114;
        public static final int umeng_common_action_cancel = 2131034147;
        public static final int umeng_common_action_continue = 2131034146;
        public static final int umeng_common_action_info_exist = 2131034143;
        public static final int umeng_common_action_pause = 2131034145;
        public static final int umeng_common_download_failed = 2131034152;
        public static final int umeng_common_download_finish = 2131034153;
        public static final int umeng_common_download_notification_prefix = 2131034148;
        public static final int umeng_common_info_interrupt = 2131034144;
        public static final int umeng_common_network_break_alert = 2131034151;
        public static final int umeng_common_patch_finish = 2131034154;
        public static final int umeng_common_start_download_notification = 2131034149;
        public static final int umeng_common_start_patch_notification = 2131034150;
        public static final int zy_cmcc_name = 2131034156;
    }
}
