package com.quavalia.meikong;

public final class R {
	public static final class layout {
		public static final int a_goods_evaluate=0x7f030000;
		public static final int a_home_shop_list=0x7f030001;
		public static final int a_home_subject_list=0x7f030002;
		public static final int a_logistics_fill=0x7f030003;
		public static final int a_order_after_service=0x7f030004;
		public static final int a_order_express=0x7f030005;
		public static final int a_order_invoice=0x7f030006;
		public static final int a_order_pay_type=0x7f030007;
		public static final int a_order_refund_details=0x7f030008;
		public static final int account_dialog_main=0x7f030009;
		public static final int account_home_item=0x7f03000a;
		public static final int action_bar=0x7f03000b;
		public static final int action_bar_activity=0x7f03000c;
		public static final int activity_subject_detail=0x7f03000d;
		public static final int address_list_item=0x7f03000e;
		public static final int ads_view_title=0x7f03000f;
		public static final int aecommended_activity=0x7f030010;
		public static final int capture=0x7f030011;
		public static final int chat_fragment=0x7f030012;
		public static final int coment_item=0x7f030013;
		public static final int commend_item=0x7f030014;
		public static final int commend_popup_dialog=0x7f030015;
		public static final int comment_item=0x7f030016;
		public static final int comment_list_item=0x7f030017;
		public static final int comment_personal_item=0x7f030018;
		public static final int confirm_order_bottomview=0x7f030019;
		public static final int coupon_dailog=0x7f03001a;
		public static final int crop_image_view=0x7f03001b;
		public static final int cropper_main=0x7f03001c;
		public static final int cunstom_dialog_view=0x7f03001d;
		public static final int custom_dialog_holo=0x7f03001e;
		public static final int detail_tab_bar=0x7f03001f;
		public static final int dialog_address_picker=0x7f030020;
		public static final int dialog_create_album=0x7f030021;
		public static final int dialog_loading=0x7f030022;
		public static final int exchange_goods_view=0x7f030023;
		public static final int f_home_shop=0x7f030024;
		public static final int f_home_subject=0x7f030025;
		public static final int fragent_search_attention_main=0x7f030026;
		public static final int fragment_about=0x7f030027;
		public static final int fragment_accounr_filter=0x7f030028;
		public static final int fragment_accounr_header_view=0x7f030029;
		public static final int fragment_account_address_item=0x7f03002a;
		public static final int fragment_account_balance=0x7f03002b;
		public static final int fragment_account_comment=0x7f03002c;
		public static final int fragment_account_earnig=0x7f03002d;
		public static final int fragment_account_earnig_item=0x7f03002e;
		public static final int fragment_account_favorite_goods=0x7f03002f;
		public static final int fragment_account_favorite_goods_item=0x7f030030;
		public static final int fragment_account_forget_password=0x7f030031;
		public static final int fragment_account_home_item=0x7f030032;
		public static final int fragment_account_homepage=0x7f030033;
		public static final int fragment_account_id_item=0x7f030034;
		public static final int fragment_account_info=0x7f030035;
		public static final int fragment_account_label=0x7f030036;
		public static final int fragment_account_login=0x7f030037;
		public static final int fragment_account_nickname=0x7f030038;
		public static final int fragment_account_orders=0x7f030039;
		public static final int fragment_account_orders_item=0x7f03003a;
		public static final int fragment_account_personal=0x7f03003b;
		public static final int fragment_account_personal_main=0x7f03003c;
		public static final int fragment_account_profile=0x7f03003d;
		public static final int fragment_account_regist=0x7f03003e;
		public static final int fragment_account_reset_passwd=0x7f03003f;
		public static final int fragment_account_score=0x7f030040;
		public static final int fragment_account_select_id_main=0x7f030041;
		public static final int fragment_account_setting=0x7f030042;
		public static final int fragment_account_setting_item=0x7f030043;
		public static final int fragment_add_address_main=0x7f030044;
		public static final int fragment_add_attention_main=0x7f030045;
		public static final int fragment_add_reciever_address=0x7f030046;
		public static final int fragment_article_reader=0x7f030047;
		public static final int fragment_attention_gridview_item=0x7f030048;
		public static final int fragment_attention_main=0x7f030049;
		public static final int fragment_category=0x7f03004a;
		public static final int fragment_category_sublevel=0x7f03004b;
		public static final int fragment_category_third=0x7f03004c;
		public static final int fragment_category_third_topgoods_item=0x7f03004d;
		public static final int fragment_category_toplevel=0x7f03004e;
		public static final int fragment_charge_card=0x7f03004f;
		public static final int fragment_charge_methods=0x7f030050;
		public static final int fragment_checkout=0x7f030051;
		public static final int fragment_checkout_item=0x7f030052;
		public static final int fragment_collection=0x7f030053;
		public static final int fragment_confirm_order=0x7f030054;
		public static final int fragment_confirm_order_express_item=0x7f030055;
		public static final int fragment_confirm_order_item=0x7f030056;
		public static final int fragment_confirm_order_pay_item=0x7f030057;
		public static final int fragment_coudan=0x7f030058;
		public static final int fragment_detail_recomend_item=0x7f030059;
		public static final int fragment_enter_password=0x7f03005a;
		public static final int fragment_exchange_list=0x7f03005b;
		public static final int fragment_express_picker=0x7f03005c;
		public static final int fragment_feedback=0x7f03005d;
		public static final int fragment_feedback2=0x7f03005e;
		public static final int fragment_filter_view=0x7f03005f;
		public static final int fragment_flash_sale_main=0x7f030060;
		public static final int fragment_friend_invition=0x7f030061;
		public static final int fragment_good_detail=0x7f030062;
		public static final int fragment_goods_commend_main=0x7f030063;
		public static final int fragment_goods_detail=0x7f030064;
		public static final int fragment_goods_detail_brand=0x7f030065;
		public static final int fragment_goods_detail_buy=0x7f030066;
		public static final int fragment_goods_detail_buy_specs=0x7f030067;
		public static final int fragment_goods_detail_comment=0x7f030068;
		public static final int fragment_goods_detail_more=0x7f030069;
		public static final int fragment_goods_detail_more_props_item=0x7f03006a;
		public static final int fragment_goods_detail_ratebar=0x7f03006b;
		public static final int fragment_goods_detail_view_bottom=0x7f03006c;
		public static final int fragment_goods_detail_view_up=0x7f03006d;
		public static final int fragment_goods_detail_view_up_new=0x7f03006e;
		public static final int fragment_goods_list=0x7f03006f;
		public static final int fragment_goods_list_item=0x7f030070;
		public static final int fragment_goods_list_item_big_image=0x7f030071;
		public static final int fragment_goods_list_item_list=0x7f030072;
		public static final int fragment_goods_list_item_small_image=0x7f030073;
		public static final int fragment_goods_list_item_small_image_double=0x7f030074;
		public static final int fragment_goods_recommended_view_bottom=0x7f030075;
		public static final int fragment_gridview_item=0x7f030076;
		public static final int fragment_group_buy_new=0x7f030077;
		public static final int fragment_help_article=0x7f030078;
		public static final int fragment_help_centre=0x7f030079;
		public static final int fragment_help_using=0x7f03007a;
		public static final int fragment_history_ticket_main=0x7f03007b;
		public static final int fragment_indnent_search=0x7f03007c;
		public static final int fragment_invoice=0x7f03007d;
		public static final int fragment_logistics_main=0x7f03007e;
		public static final int fragment_main=0x7f03007f;
		public static final int fragment_main_ads_container=0x7f030080;
		public static final int fragment_main_ads_group=0x7f030081;
		public static final int fragment_main_ads_group2=0x7f030082;
		public static final int fragment_main_ads_group3=0x7f030083;
		public static final int fragment_main_ads_group3_new=0x7f030084;
		public static final int fragment_main_ads_group4=0x7f030085;
		public static final int fragment_main_ads_group5=0x7f030086;
		public static final int fragment_main_ads_group_4=0x7f030087;
		public static final int fragment_main_ads_group_buy=0x7f030088;
		public static final int fragment_main_ads_group_youxuan=0x7f030089;
		public static final int fragment_main_ads_groupbuy=0x7f03008a;
		public static final int fragment_main_ads_item=0x7f03008b;
		public static final int fragment_main_ads_normal2=0x7f03008c;
		public static final int fragment_main_ads_normal3=0x7f03008d;
		public static final int fragment_main_goods_list=0x7f03008e;
		public static final int fragment_main_secondkill_view=0x7f03008f;
		public static final int fragment_me=0x7f030090;
		public static final int fragment_my_address_book=0x7f030091;
		public static final int fragment_my_address_book_editor=0x7f030092;
		public static final int fragment_my_address_book_item=0x7f030093;
		public static final int fragment_myaddress_picker=0x7f030094;
		public static final int fragment_myscore=0x7f030095;
		public static final int fragment_myscore_detail=0x7f030096;
		public static final int fragment_new_product=0x7f030097;
		public static final int fragment_order_detail=0x7f030098;
		public static final int fragment_order_detail_payments=0x7f030099;
		public static final int fragment_order_rating=0x7f03009a;
		public static final int fragment_order_rating_item=0x7f03009b;
		public static final int fragment_order_rating_ratebar_item=0x7f03009c;
		public static final int fragment_orders_countdowntimer=0x7f03009d;
		public static final int fragment_orders_detai_pay_item=0x7f03009e;
		public static final int fragment_orders_detail_main=0x7f03009f;
		public static final int fragment_orders_detail_main2=0x7f0300a0;
		public static final int fragment_orders_goods_item=0x7f0300a1;
		public static final int fragment_orders_item=0x7f0300a2;
		public static final int fragment_orders_rating_main=0x7f0300a3;
		public static final int fragment_payment_picker=0x7f0300a4;
		public static final int fragment_personal_goods_collect_list_item=0x7f0300a5;
		public static final int fragment_personal_goods_collect_list_item2=0x7f0300a6;
		public static final int fragment_personal_goods_item=0x7f0300a7;
		public static final int fragment_personal_list_item=0x7f0300a8;
		public static final int fragment_photograph_main=0x7f0300a9;
		public static final int fragment_picker_selfstore=0x7f0300aa;
		public static final int fragment_praise_comment=0x7f0300ab;
		public static final int fragment_promotions=0x7f0300ac;
		public static final int fragment_recommend_item=0x7f0300ad;
		public static final int fragment_recommend_main=0x7f0300ae;
		public static final int fragment_refund=0x7f0300af;
		public static final int fragment_related=0x7f0300b0;
		public static final int fragment_search=0x7f0300b1;
		public static final int fragment_search_item=0x7f0300b2;
		public static final int fragment_season_special=0x7f0300b3;
		public static final int fragment_seecial_top=0x7f0300b4;
		public static final int fragment_selects=0x7f0300b5;
		public static final int fragment_sentime=0x7f0300b6;
		public static final int fragment_sentimes=0x7f0300b7;
		public static final int fragment_sentimess=0x7f0300b8;
		public static final int fragment_shang_bang=0x7f0300b9;
		public static final int fragment_shangchegn_main=0x7f0300ba;
		public static final int fragment_shangcheng_category=0x7f0300bb;
		public static final int fragment_shooseg_goods=0x7f0300bc;
		public static final int fragment_shop_webview=0x7f0300bd;
		public static final int fragment_shopping_car=0x7f0300be;
		public static final int fragment_shopping_car_item=0x7f0300bf;
		public static final int fragment_shopping_car_item_new=0x7f0300c0;
		public static final int fragment_signature_main=0x7f0300c1;
		public static final int fragment_splash=0x7f0300c2;
		public static final int fragment_tab_category=0x7f0300c3;
		public static final int fragment_tab_category_item=0x7f0300c4;
		public static final int fragment_ticket=0x7f0300c5;
		public static final int fragment_ticket_add=0x7f0300c6;
		public static final int fragment_ticket_item=0x7f0300c7;
		public static final int fragment_ticket_main=0x7f0300c8;
		public static final int fragment_total_orders_main=0x7f0300c9;
		public static final int fragment_uploading_image_main=0x7f0300ca;
		public static final int fragment_userphoto_choose=0x7f0300cb;
		public static final int fragment_vip_level=0x7f0300cc;
		public static final int fragmet_chargeback=0x7f0300cd;
		public static final int g_item=0x7f0300ce;
		public static final int goods_detail_pager_more=0x7f0300cf;
		public static final int goods_item=0x7f0300d0;
		public static final int goods_item_column=0x7f0300d1;
		public static final int grid_item=0x7f0300d2;
		public static final int gridview_item=0x7f0300d3;
		public static final int gridview_item_pull=0x7f0300d4;
		public static final int gridview_new_fragment=0x7f0300d5;
		public static final int item_avatar_name=0x7f0300d6;
		public static final int item_countdown_view=0x7f0300d7;
		public static final int item_detail_promotion_view=0x7f0300d8;
		public static final int item_exchange_list=0x7f0300d9;
		public static final int item_expand_child_view=0x7f0300da;
		public static final int item_filter_view=0x7f0300db;
		public static final int item_fragment_collection=0x7f0300dc;
		public static final int item_gellery=0x7f0300dd;
		public static final int item_goods_commends=0x7f0300de;
		public static final int item_help_centre=0x7f0300df;
		public static final int item_home_flash_subject=0x7f0300e0;
		public static final int item_home_shop=0x7f0300e1;
		public static final int item_home_shop_item=0x7f0300e2;
		public static final int item_home_shop_list=0x7f0300e3;
		public static final int item_home_subject=0x7f0300e4;
		public static final int item_home_subject_list=0x7f0300e5;
		public static final int item_koubei_recomment_head=0x7f0300e6;
		public static final int item_limit_timebuy=0x7f0300e7;
		public static final int item_moblie_friend=0x7f0300e8;
		public static final int item_my_infomation=0x7f0300e9;
		public static final int item_myscore=0x7f0300ea;
		public static final int item_myscore_detail=0x7f0300eb;
		public static final int item_new_countdown_view=0x7f0300ec;
		public static final int item_new_listview=0x7f0300ed;
		public static final int item_order_express=0x7f0300ee;
		public static final int item_order_pay_type=0x7f0300ef;
		public static final int item_promotion_category=0x7f0300f0;
		public static final int item_published_grida=0x7f0300f1;
		public static final int item_receive_praise_comment=0x7f0300f2;
		public static final int item_recomend=0x7f0300f3;
		public static final int item_selects=0x7f0300f4;
		public static final int item_shipping_log=0x7f0300f5;
		public static final int item_shopping_car_title=0x7f0300f6;
		public static final int item_shopping_coudan=0x7f0300f7;
		public static final int item_shopping_tip=0x7f0300f8;
		public static final int item_shoppingcar_bottom_view=0x7f0300f9;
		public static final int item_specs_group=0x7f0300fa;
		public static final int item_system_message=0x7f0300fb;
		public static final int item_ticket_empty_view=0x7f0300fc;
		public static final int item_timeline=0x7f0300fd;
		public static final int item_vip_view=0x7f0300fe;
		public static final int item_yingbang_history=0x7f0300ff;
		public static final int layout_effect_select_empty=0x7f030100;
		public static final int layout_effect_select_item=0x7f030101;
		public static final int layout_effect_type_item=0x7f030102;
		public static final int layout_sample=0x7f030103;
		public static final int layout_sample_main=0x7f030104;
		public static final int list_dir=0x7f030105;
		public static final int list_dir_item=0x7f030106;
		public static final int list_popup_window_item=0x7f030107;
		public static final int main=0x7f030108;
		public static final int main_tab=0x7f030109;
		public static final int menu_item=0x7f03010a;
		public static final int menu_item_big=0x7f03010b;
		public static final int menu_item_big_with_padding=0x7f03010c;
		public static final int menu_item_with_value=0x7f03010d;
		public static final int more_popup_dialog=0x7f03010e;
		public static final int my_message_gridview=0x7f03010f;
		public static final int pg_activity_camera_main=0x7f030110;
		public static final int pg_sdk_edit_compare_pgglsurfaceview=0x7f030111;
		public static final int pg_sdk_edit_effect_menu_item=0x7f030112;
		public static final int pg_sdk_edit_face_third_buttom_layout=0x7f030113;
		public static final int pg_sdk_edit_horizontal_layout=0x7f030114;
		public static final int pg_sdk_edit_lighting_seekbar_layout=0x7f030115;
		public static final int pg_sdk_edit_main=0x7f030116;
		public static final int pg_sdk_edit_main2=0x7f030117;
		public static final int pg_sdk_edit_menu_item_with_value=0x7f030118;
		public static final int pg_sdk_edit_menu_with_icon=0x7f030119;
		public static final int pg_sdk_edit_menu_with_icon_name=0x7f03011a;
		public static final int pg_sdk_edit_menu_with_icon_name_frame=0x7f03011b;
		public static final int pg_sdk_edit_org_photo=0x7f03011c;
		public static final int pg_sdk_edit_progress_dialog=0x7f03011d;
		public static final int pg_sdk_edit_progress_layer=0x7f03011e;
		public static final int pg_sdk_edit_seekbar_layout=0x7f03011f;
		public static final int pg_sdk_edit_three_seekbar_layout=0x7f030120;
		public static final int pg_sdk_edit_tiltshift_seekbar_layout=0x7f030121;
		public static final int photos=0x7f030122;
		public static final int picturetagview=0x7f030123;
		public static final int picturetagview_right=0x7f030124;
		public static final int pop_company=0x7f030125;
		public static final int preview=0x7f030126;
		public static final int preview_other_activity_layout=0x7f030127;
		public static final int progress=0x7f030128;
		public static final int progress_dialog_horizontal=0x7f030129;
		public static final int progress_dialog_spinner=0x7f03012a;
		public static final int pull_to_refresh_emptyview=0x7f03012b;
		public static final int pull_to_refresh_header=0x7f03012c;
		public static final int share_view=0x7f03012d;
		public static final int shop_albums_item=0x7f03012e;
		public static final int shop_home_grid_head=0x7f03012f;
		public static final int simple_list_item1=0x7f030130;
		public static final int simple_list_item2=0x7f030131;
		public static final int simple_list_item_multiple_choice=0x7f030132;
		public static final int test_detail_goods=0x7f030133;
		public static final int test_expandable=0x7f030134;
		public static final int test_fragment_goods_detail_view_bottom=0x7f030135;
		public static final int test_fragment_goods_detail_view_up=0x7f030136;
		public static final int test_goods_detail_pager_more=0x7f030137;
		public static final int test_wx_pay=0x7f030138;
		public static final int tickert_item=0x7f030139;
		public static final int tipview=0x7f03013a;
		public static final int view_address=0x7f03013b;
		public static final int view_charge_count=0x7f03013c;
		public static final int view_charge_item=0x7f03013d;
		public static final int view_countdowntimer=0x7f03013e;
		public static final int view_level=0x7f03013f;
		public static final int view_mine_item=0x7f030140;
		public static final int view_name_address=0x7f030141;
		public static final int view_promotion_category=0x7f030142;
		public static final int view_route_item=0x7f030143;
		public static final int view_term_dialog=0x7f030144;
		public static final int view_title=0x7f030145;
	}
	public static final class integer {
		public static final int abc_max_action_buttons=0x7f0b0000;
		public static final int abs__max_action_buttons=0x7f0b0001;
		public static final int activity_animation_duration=0x7f0b0002;
		public static final int activity_animation_startoffset=0x7f0b0003;
		public static final int app_version_code=0x7f0b0004;
		public static final int config_activityDefaultDur=0x7f0b0005;
		public static final int config_activityShortDur=0x7f0b0006;
		public static final int config_longAnimTime=0x7f0b0007;
		public static final int config_maxResolverActivityColumns=0x7f0b0008;
		public static final int config_mediumAnimTime=0x7f0b0009;
		public static final int config_shortAnimTime=0x7f0b000a;
		public static final int default_circle_indicator_orientation=0x7f0b000b;
		public static final int default_title_indicator_footer_indicator_style=0x7f0b000c;
		public static final int default_title_indicator_line_position=0x7f0b000d;
		public static final int default_underline_indicator_fade_delay=0x7f0b000e;
		public static final int default_underline_indicator_fade_length=0x7f0b000f;
		public static final int google_play_services_version=0x7f0b0010;
		public static final int list_loading_animation_duration=0x7f0b0011;
		public static final int num_cols=0x7f0b0012;
		public static final int preference_fragment_scrollbarStyle=0x7f0b0013;
		public static final int preference_screen_header_scrollbarStyle=0x7f0b0014;
		public static final int preferences_left_pane_weight=0x7f0b0015;
		public static final int preferences_right_pane_weight=0x7f0b0016;
	}
	public static final class id {

		public static final int CropImageView = 0x7f0a00bf, CropOverlayView = 0x7f0a00bb,
				ImageView_image = 0x7f0a00ba,

		Fragment_main_ads_group3_new_img1 = 0x7f0a0302,
				Fragment_main_ads_group3_new_img2 = 0x7f0a0303,
				Fragment_main_ads_group3_new_img3 = 0x7f0a0304,
				Fragment_main_ads_group3_new_img4 = 0x7f0a0306,
				Fragment_main_ads_group3_new_img5 = 0x7f0a0307,
				Fragment_main_ads_group3_new_img6 = 0x7f0a0308,
				Fragment_main_ads_group3_new_l1 = 0x7f0a0301,
				Fragment_main_ads_group3_new_l2 = 0x7f0a0305,
				Fragment_main_ads_group3_new_top = 0x7f0a0300,

		a_evaluate_img_goods = 0x7f0a0023,
				a_evaluate_edt_content = 0x7f0a0024, a_evaluate_rbtn_good = 0x7f0a0029,
				a_evaluate_rbtn_medium = 0x7f0a002a, a_evaluate_rbtn_bad = 0x7f0a002b,
				a_evaluate_check_anonymity = 0x7f0a002d, a_evaluate_txt_submit = 0x7f0a002e,
				a_home_shop_gv_shop = 0x7f0a002f, a_home_subject_img_subject = 0x7f0a0030,
				a_home_subject_lv_subject = 0x7f0a0031,a_home_shop_img_shop = 0x7f0a05d5,
				a_home_shop_lv_express = 0x7f0a0043,

		account_add_address_text = 0x7f0a035c, account_detail_pay_icon = 0x7f0a03b4,
				account_detail_pay_name = 0x7f0a03b5,
				account_detail_pay_radio = 0x7f0a03b6, account_earning_itemview = 0x7f0a0129,
				account_earning_text1 = 0x7f0a012a,

		account_earning_text2 = 0x7f0a012b, account_earning_text3 = 0x7f0a012c,
				account_earning_text4 = 0x7f0a012d,

		account_add_attention_book = 0x7f0a01c9,
				account_add_attention_book_icon = 0x7f0a01ca,

		account_add_attention_top = 0x7f0a01c5,
				account_add_attention_web = 0x7f0a01c7,

		account_add_attention_web_icon = 0x7f0a01c8,

		account_forget_password_new = 0x7f0a0135,
				account_forget_password_phone = 0x7f0a0132,

		account_forget_password_verify_code = 0x7f0a0134,
				account_header_view_avatar = 0x7f0a0105, account_add_id_linear = 0x7f0a01aa,

		account_header_view_avatar1 = 0x7f0a0101,
				account_header_view_login_view = 0x7f0a0100,

		account_header_view_login = 0x7f0a0102, account_header_view_edit = 0x7f0a0104,

		about_webo = 0x7f0a00fb, about_wechat = 0x7f0a00fa,

		account_click_but = 0x7f0a0182, account_attention_linear = 0x7f0a0183,

		account_add_id_but = 0x7f0a01ab, account_attention_add = 0x7f0a01d8,

		about_tel = 0x7f0a00f9, about_us = 0x7f0a017a,

		account_balance_charge = 0x7f0a0112, account_balance_money = 0x7f0a0111,

		account_balance_online_charge = 0x7f0a0113,
				account_balance_withdraw = 0x7f0a0114,

		account_earning_total_money = 0x7f0a0128, account_earning_toolbar = 0x7f0a0127,

		about_copyright = 0x7f0a00fc,about_version_qrcode = 0x7f0a00f8,about_version_info = 0x7f0a00f7;
	}

}
