package com.obvator.paylib.paylibnative.ui;

public final class R {

  public static final class drawable {
    public static final int paylib_native_bottom_sheet_handle =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bottom_sheet_handle;
    public static final int paylib_native_background_button_gradient_brand =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_gradient_brand;
    public static final int paylib_native_background_button_gradient_brand_selectable =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_gradient_brand_selectable;
    public static final int paylib_native_background_button_liquid_20_radius_100 =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_liquid_20_radius_100;
    public static final int paylib_native_background_button_primary_brand =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_primary_brand;
    public static final int paylib_native_background_button_primary_brand_selectable =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_primary_brand_selectable;
    public static final int paylib_native_background_button_secondary_liquid_20 =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_secondary_liquid_20;
    public static final int paylib_native_background_button_secondary_liquid_20_selectable =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_secondary_liquid_20_selectable;
    public static final int paylib_native_background_button_transparent_selectable =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_transparent_selectable;
    public static final int paylib_native_background_button_warning =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_warning;
    public static final int paylib_native_background_button_warning_selectable =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_button_warning_selectable;
    public static final int paylib_native_background_card_item_divider =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_card_item_divider;
    public static final int paylib_native_background_card_saving =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_card_saving;
    public static final int paylib_native_background_loading =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_loading;
    public static final int paylib_native_background_loading_skeleton_item =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_loading_skeleton_item;
    public static final int paylib_native_background_payment_error =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_payment_error;
    public static final int paylib_native_background_payment_success =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_payment_success;
    public static final int paylib_native_background_web_payment_content =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_background_web_payment_content;
    public static final int paylib_native_bg_bank_item =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_bank_item;
    public static final int paylib_native_bg_bank_item_selected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_bank_item_selected;
    public static final int paylib_native_bg_input_field =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_input_field;
    public static final int paylib_native_bg_input_field_disabled =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_input_field_disabled;
    public static final int paylib_native_bg_input_field_focused =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_input_field_focused;
    public static final int paylib_native_bg_input_field_unfocused =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_input_field_unfocused;
    public static final int paylib_native_bg_offer_area_selected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_offer_area_selected;
    public static final int paylib_native_bg_payment_way_disabled =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_disabled;
    public static final int paylib_native_bg_payment_way_disabled_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_disabled_light;
    public static final int paylib_native_bg_payment_way_selected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_selected;
    public static final int paylib_native_bg_payment_way_selected_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_selected_light;
    public static final int paylib_native_bg_payment_way_unselected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_unselected;
    public static final int paylib_native_bg_payment_way_unselected_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_payment_way_unselected_light;
    public static final int paylib_native_bg_sms_enter =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_sms_enter;
    public static final int paylib_native_bg_widget_selected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_widget_selected;
    public static final int paylib_native_bg_widget_unselected =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_bg_widget_unselected;
    public static final int paylib_native_clear_text =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_clear_text;
    public static final int paylib_native_ic_back =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_back;
    public static final int paylib_native_ic_back_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_back_light;
    public static final int paylib_native_ic_card_placeholder =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_card_placeholder;
    public static final int paylib_native_ic_chevron =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_chevron;
    public static final int paylib_native_ic_chevron_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_chevron_light;
    public static final int paylib_native_ic_clear =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_clear;
    public static final int paylib_native_ic_close =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_close;
    public static final int paylib_native_ic_close_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_close_light;
    public static final int paylib_native_ic_close_webview =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_close_webview;
    public static final int paylib_native_ic_close_webview_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_close_webview_light;
    public static final int paylib_native_ic_disclosure =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_disclosure;
    public static final int paylib_native_ic_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_light;
    public static final int paylib_native_ic_loading =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_loading;
    public static final int paylib_native_ic_loading_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_loading_light;
    public static final int paylib_native_ic_loyalty_loading =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_loyalty_loading;
    public static final int paylib_native_ic_mobile_widget_default =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_mobile_widget_default;
    public static final int paylib_native_ic_mobile_widget_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_mobile_widget_light;
    public static final int paylib_native_ic_pay_error =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_pay_error;
    public static final int paylib_native_ic_pay_error_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_pay_error_light;
    public static final int paylib_native_ic_pay_success =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_pay_success;
    public static final int paylib_native_ic_pay_success_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_pay_success_light;
    public static final int paylib_native_ic_plus =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_plus;
    public static final int paylib_native_ic_progress_shape =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_progress_shape;
    public static final int paylib_native_ic_sbolpay =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_sbolpay;
    public static final int paylib_native_ic_sbolpay_btn =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_sbolpay_btn;
    public static final int paylib_native_ic_sbp_bistro_btn =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_sbp_bistro_btn;
    public static final int paylib_native_ic_sbp_bistro_widget =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_sbp_bistro_widget;
    public static final int paylib_native_ic_tinkoff_btn =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_tinkoff_btn;
    public static final int paylib_native_ic_tinkoff_widget =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_tinkoff_widget;
    public static final int paylib_native_ic_web_pay =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_web_pay;
    public static final int paylib_native_ic_web_pay_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_web_pay_light;
    public static final int paylib_native_ic_web_payment =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_ic_web_payment;
    public static final int paylib_native_image_card =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_image_card;
    public static final int paylib_native_image_card_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_image_card_light;
    public static final int paylib_native_sbp_logo =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_sbp_logo;
    public static final int paylib_native_selector_payment_way =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_selector_payment_way;
    public static final int paylib_native_selector_payment_way_light =
        ru.melrano.sdakit.palibsdk.union.R.drawable.paylib_native_selector_payment_way_light;
  }

  public static final class id {
    public static final int no_apps_view =
        ru.melrano.sdakit.palibsdk.union.R.id.no_apps_view;
    public static final int no_apps_logo =
        ru.melrano.sdakit.palibsdk.union.R.id.no_apps_logo;
    public static final int no_apps_title =
        ru.melrano.sdakit.palibsdk.union.R.id.no_apps_title;
    public static final int no_apps_text =
        ru.melrano.sdakit.palibsdk.union.R.id.no_apps_text;
    public static final int btn_cancel =
        ru.melrano.sdakit.palibsdk.union.R.id.btn_cancel;
    public static final int rv_cards =
        ru.melrano.sdakit.palibsdk.union.R.id.rv_cards;
    public static final int view_divider =
        ru.melrano.sdakit.palibsdk.union.R.id.view_divider;
    public static final int btn_add_card_and_pay =
        ru.melrano.sdakit.palibsdk.union.R.id.btn_add_card_and_pay;
    public static final int phone_input =
        ru.melrano.sdakit.palibsdk.union.R.id.phone_input;
    public static final int phone_disclaimer =
        ru.melrano.sdakit.palibsdk.union.R.id.phone_disclaimer;
    public static final int phone_error =
        ru.melrano.sdakit.palibsdk.union.R.id.phone_error;
    public static final int container =
        ru.melrano.sdakit.palibsdk.union.R.id.container;
    public static final int fragment_container =
        ru.melrano.sdakit.palibsdk.union.R.id.fragment_container;
    public static final int clear_button =
        ru.melrano.sdakit.palibsdk.union.R.id.clear_button;
    public static final int close_button =
        ru.melrano.sdakit.palibsdk.union.R.id.close_button;
    public static final int continue_button =
        ru.melrano.sdakit.palibsdk.union.R.id.continue_button;
    public static final int change_payment_way_view =
        ru.melrano.sdakit.palibsdk.union.R.id.change_payment_way_view;
    public static final int invoice_details =
        ru.melrano.sdakit.palibsdk.union.R.id.invoice_details;
    public static final int payment_button_container =
        ru.melrano.sdakit.palibsdk.union.R.id.payment_button_container;
    public static final int loading_progress_bar =
        ru.melrano.sdakit.palibsdk.union.R.id.loading_progress_bar;
    public static final int button_update =
        ru.melrano.sdakit.palibsdk.union.R.id.button_update;
    public static final int button_cancel =
        ru.melrano.sdakit.palibsdk.union.R.id.button_cancel;
    public static final int enter_sms =
        ru.melrano.sdakit.palibsdk.union.R.id.enter_sms;
    public static final int sms_timer =
        ru.melrano.sdakit.palibsdk.union.R.id.sms_timer;
    public static final int clear_sms =
        ru.melrano.sdakit.palibsdk.union.R.id.clear_sms;
    public static final int sms_resend =
        ru.melrano.sdakit.palibsdk.union.R.id.sms_resend;
    public static final int sms_error =
        ru.melrano.sdakit.palibsdk.union.R.id.sms_error;
    public static final int sms_description =
        ru.melrano.sdakit.palibsdk.union.R.id.sms_description;
    public static final int iv_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_icon;
    public static final int subtitle =
        ru.melrano.sdakit.palibsdk.union.R.id.subtitle;
    public static final int title =
        ru.melrano.sdakit.palibsdk.union.R.id.title;
    public static final int additional_message =
        ru.melrano.sdakit.palibsdk.union.R.id.additional_message;
    public static final int header_barrier =
        ru.melrano.sdakit.palibsdk.union.R.id.header_barrier;
    public static final int card_name =
        ru.melrano.sdakit.palibsdk.union.R.id.card_name;
    public static final int card_description =
        ru.melrano.sdakit.palibsdk.union.R.id.card_description;
    public static final int card_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.card_icon;
    public static final int root_layout =
        ru.melrano.sdakit.palibsdk.union.R.id.root_layout;
    public static final int title_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.title_icon;
    public static final int title_view =
        ru.melrano.sdakit.palibsdk.union.R.id.title_view;
    public static final int icon_view =
        ru.melrano.sdakit.palibsdk.union.R.id.icon_view;
    public static final int message =
        ru.melrano.sdakit.palibsdk.union.R.id.message;
    public static final int trace_id_view =
        ru.melrano.sdakit.palibsdk.union.R.id.trace_id_view;
    public static final int button_action =
        ru.melrano.sdakit.palibsdk.union.R.id.button_action;
    public static final int button_close =
        ru.melrano.sdakit.palibsdk.union.R.id.button_close;
    public static final int payment_button =
        ru.melrano.sdakit.palibsdk.union.R.id.payment_button;
    public static final int text_view =
        ru.melrano.sdakit.palibsdk.union.R.id.text_view;
    public static final int payment_ways =
        ru.melrano.sdakit.palibsdk.union.R.id.payment_ways;
    public static final int offer_info_label =
        ru.melrano.sdakit.palibsdk.union.R.id.offer_info_label;
    public static final int tv_card_first_line =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_card_first_line;
    public static final int tv_card_second_line =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_card_second_line;
    public static final int loading_state =
        ru.melrano.sdakit.palibsdk.union.R.id.loading_state;
    public static final int payment_center_guide =
        ru.melrano.sdakit.palibsdk.union.R.id.payment_center_guide;
    public static final int web_payment =
        ru.melrano.sdakit.palibsdk.union.R.id.web_payment;
    public static final int web_payment_exit_button =
        ru.melrano.sdakit.palibsdk.union.R.id.web_payment_exit_button;
    public static final int web_payment_app_bar =
        ru.melrano.sdakit.palibsdk.union.R.id.web_payment_app_bar;
    public static final int web_payment_web_view =
        ru.melrano.sdakit.palibsdk.union.R.id.web_payment_web_view;
    public static final int web_payment_layout =
        ru.melrano.sdakit.palibsdk.union.R.id.web_payment_layout;
    public static final int tv_payment_amount =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_payment_amount;
    public static final int card_first_line =
        ru.melrano.sdakit.palibsdk.union.R.id.card_first_line;
    public static final int card_second_line =
        ru.melrano.sdakit.palibsdk.union.R.id.card_second_line;
    public static final int card_view_radiobutton =
        ru.melrano.sdakit.palibsdk.union.R.id.card_view_radiobutton;
    public static final int card_container =
        ru.melrano.sdakit.palibsdk.union.R.id.card_container;
    public static final int iv_payment_source =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_payment_source;
    public static final int banks_recycler_view =
        ru.melrano.sdakit.palibsdk.union.R.id.banks_recycler_view;
    public static final int card_root =
        ru.melrano.sdakit.palibsdk.union.R.id.card_root;
    public static final int iv_card_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_card_icon;
    public static final int iv_card_view_chevron =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_card_view_chevron;
    public static final int content =
        ru.melrano.sdakit.palibsdk.union.R.id.content;
    public static final int error_message =
        ru.melrano.sdakit.palibsdk.union.R.id.error_message;
    public static final int progressBar =
        ru.melrano.sdakit.palibsdk.union.R.id.progressBar;
    public static final int back_button =
        ru.melrano.sdakit.palibsdk.union.R.id.back_button;
    public static final int title_divider =
        ru.melrano.sdakit.palibsdk.union.R.id.title_divider;
    public static final int icon_close =
        ru.melrano.sdakit.palibsdk.union.R.id.icon_close;
    public static final int icon_back =
        ru.melrano.sdakit.palibsdk.union.R.id.icon_back;
    public static final int title_text =
        ru.melrano.sdakit.palibsdk.union.R.id.title_text;
    public static final int proposal =
        ru.melrano.sdakit.palibsdk.union.R.id.proposal;
    public static final int tv_info =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_info;
    public static final int iv_loyalty_loading_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_loyalty_loading_icon;
    public static final int loading =
        ru.melrano.sdakit.palibsdk.union.R.id.loading;
    public static final int loading_sceleton =
        ru.melrano.sdakit.palibsdk.union.R.id.loading_sceleton;
    public static final int loading_user_message =
        ru.melrano.sdakit.palibsdk.union.R.id.loading_user_message;
    public static final int thumb =
        ru.melrano.sdakit.palibsdk.union.R.id.thumb;
    public static final int track_unchecked =
        ru.melrano.sdakit.palibsdk.union.R.id.track_unchecked;
    public static final int track_checked =
        ru.melrano.sdakit.palibsdk.union.R.id.track_checked;
    public static final int loyalty_root =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_root;
    public static final int loyalty_unavailable_root =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_unavailable_root;
    public static final int loyalty_loading_root =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_loading_root;
    public static final int loyalty_info =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_info;
    public static final int tv_loyalty_info =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_loyalty_info;
    public static final int loyalty_unavailable =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_unavailable;
    public static final int tv_loyalty_unavailable_info =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_loyalty_unavailable_info;
    public static final int loyalty_loading =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_loading;
    public static final int tv_loyalty_loading_info =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_loyalty_loading_info;
    public static final int loyalty_checkbox =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_checkbox;
    public static final int cb_loyalty =
        ru.melrano.sdakit.palibsdk.union.R.id.cb_loyalty;
    public static final int bottom_sheet_handle =
        ru.melrano.sdakit.palibsdk.union.R.id.bottom_sheet_handle;
    public static final int widget_checkbox =
        ru.melrano.sdakit.palibsdk.union.R.id.widget_checkbox;
    public static final int barrier =
        ru.melrano.sdakit.palibsdk.union.R.id.barrier;
    public static final int description_barrier =
        ru.melrano.sdakit.palibsdk.union.R.id.description_barrier;
    public static final int bottom_sheet_default_handle =
        ru.melrano.sdakit.palibsdk.union.R.id.bottom_sheet_default_handle;
    public static final int bottom_sheet_handle_image =
        ru.melrano.sdakit.palibsdk.union.R.id.bottom_sheet_handle_image;
    public static final int bottom_sheet_root =
        ru.melrano.sdakit.palibsdk.union.R.id.bottom_sheet_root;
    public static final int divider =
        ru.melrano.sdakit.palibsdk.union.R.id.divider;
    public static final int icon =
        ru.melrano.sdakit.palibsdk.union.R.id.icon;
    public static final int icon_success =
        ru.melrano.sdakit.palibsdk.union.R.id.icon_success;
    public static final int item_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.item_icon;
    public static final int item_text =
        ru.melrano.sdakit.palibsdk.union.R.id.item_text;
    public static final int iv_card_selection_back =
        ru.melrano.sdakit.palibsdk.union.R.id.iv_card_selection_back;
    public static final int loyalty_info_label =
        ru.melrano.sdakit.palibsdk.union.R.id.loyalty_info_label;
    public static final int tv_card_selection_title =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_card_selection_title;
    public static final int tv_text =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_text;
    public static final int tv_title =
        ru.melrano.sdakit.palibsdk.union.R.id.tv_title;
    public static final int web_pay_icon =
        ru.melrano.sdakit.palibsdk.union.R.id.web_pay_icon;
  }

  public static final class dimen {
    public static final int paylib_native_min_dp =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_min_dp;
    public static final int paylib_native_bistro_bank_image_corner_radius =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_bistro_bank_image_corner_radius;
    public static final int paylib_native_bistro_button_logo_horizontal_padding =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_bistro_button_logo_horizontal_padding;
    public static final int paylib_native_error_button_gap =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_error_button_gap;
    public static final int paylib_native_error_icon_text_gap =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_error_icon_text_gap;
    public static final int paylib_native_error_icon_text_gap_light =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_error_icon_text_gap_light;
    public static final int paylib_native_error_icon_top_gap =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_error_icon_top_gap;
    public static final int paylib_native_error_icon_top_gap_light =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_error_icon_top_gap_light;
    public static final int paylib_native_loyalty_height =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_loyalty_height;
    public static final int paylib_native_max_dp =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_max_dp;
    public static final int paylib_native_payment_button_corner_radius =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_payment_button_corner_radius;
    public static final int paylib_native_payment_view_sheet_preferable_height =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_payment_view_sheet_preferable_height;
    public static final int paylib_native_payment_view_sheet_preferable_width =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_payment_view_sheet_preferable_width;
    public static final int paylib_native_screen_sheet_handle_padding_top =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_screen_sheet_handle_padding_top;
    public static final int paylib_native_simple_widget_height =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_simple_widget_height;
    public static final int paylib_native_web_pay_app_bar_height =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_native_web_pay_app_bar_height;
    public static final int paylib_offer_info_label_height =
        ru.melrano.sdakit.palibsdk.union.R.dimen.paylib_offer_info_label_height;
  }

  public static final class color {
    public static final int paylib_design_color_solid_tinkoff_foreground_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_design_color_solid_tinkoff_foreground_light_theme;
    public static final int paylib_design_color_solid_bistro_foreground_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_design_color_solid_bistro_foreground_light_theme;
    public static final int paylib_design_color_solid_tinkoff_background_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_design_color_solid_tinkoff_background_light_theme;
    public static final int paylib_design_color_solid_bistro_background_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_design_color_solid_bistro_background_light_theme;
    public static final int paylib_native_color_payment_error =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_payment_error;
    public static final int paylib_native_color_success =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_success;
    public static final int paylib_native_color_caption_gray =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_caption_gray;
    public static final int paylib_native_color_loading_end =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_loading_end;
    public static final int paylib_native_color_loading_start =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_loading_start;
    public static final int paylib_native_color_card_saving_background_end =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_card_saving_background_end;
    public static final int paylib_native_color_card_saving_background_start =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_card_saving_background_start;
    public static final int paylib_native_color_divider_default =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_divider_default;
    public static final int paylib_native_color_headline_label_dark =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_headline_label_dark;
    public static final int paylib_native_color_secondary_label_dark =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_secondary_label_dark;
    public static final int paylib_native_color_chevron_gray =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_chevron_gray;
    public static final int paylib_native_color_progress =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_progress;
    public static final int paylib_native_color_light_blue =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_light_blue;
    public static final int paylib_native_color_light_blue_transparent =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_light_blue_transparent;
    public static final int paylib_native_color_primary =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_primary;
    public static final int paylib_native_color_primary_dark =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_primary_dark;
    public static final int paylib_native_color_skeleton_background_end =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_skeleton_background_end;
    public static final int paylib_native_color_skeleton_background_start =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_skeleton_background_start;
    public static final int paylib_native_color_status_bar =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_status_bar;
    public static final int paylib_native_color_transparent =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_transparent;
    public static final int paylib_native_color_accent =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_accent;
    public static final int paylib_native_color_button_secondary_color_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_button_secondary_color_light;
    public static final int paylib_native_color_card_item_background_dark =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_card_item_background_dark;
    public static final int paylib_native_color_card_item_background_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_card_item_background_light;
    public static final int paylib_native_color_dialog_background =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_dialog_background;
    public static final int paylib_native_color_dialog_background_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_dialog_background_light;
    public static final int paylib_native_color_divider_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_divider_light;
    public static final int paylib_native_color_headline_label_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_headline_label_light;
    public static final int paylib_native_color_loyalty_unavailable =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_loyalty_unavailable;
    public static final int paylib_native_color_progress_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_progress_light;
    public static final int paylib_native_color_secondary_label_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_secondary_label_light;
    public static final int paylib_native_color_skeleton_background_end_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_skeleton_background_end_light;
    public static final int paylib_native_color_skeleton_background_start_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_skeleton_background_start_light;
    public static final int paylib_native_color_toggle_button_unselected_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_toggle_button_unselected_light;
    public static final int paylib_native_color_widget_light_disabled =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_color_widget_light_disabled;
    public static final int paylib_native_enter_sms_coder_color_black =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_enter_sms_coder_color_black;
    public static final int paylib_native_enter_sms_coder_color_light =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_enter_sms_coder_color_light;
    public static final int paylib_native_ic_mobile_widget_color_for_dark_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_ic_mobile_widget_color_for_dark_theme;
    public static final int paylib_native_ic_mobile_widget_color_for_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_ic_mobile_widget_color_for_light_theme;
    public static final int paylib_native_selector_loyalty_bg =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_selector_loyalty_bg;
    public static final int paylib_native_stretch_page_active_indicator_color =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_stretch_page_active_indicator_color;
    public static final int paylib_native_stretch_page_indicator_color =
        ru.melrano.sdakit.palibsdk.union.R.color.paylib_native_stretch_page_indicator_color;
  }

  public static final class string {
    public static final int paylib_native_update =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_update;
    public static final int paylib_native_payment_select_method_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_select_method_title;
    public static final int paylib_native_payment_select_card_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_select_card_title;
    public static final int paylib_native_payment_no_cards_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_no_cards_error;
    public static final int paylib_native_payment_no_payment_ways_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_no_payment_ways_error;
    public static final int paylib_native_payment_price_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_price_title;
    public static final int paylib_native_pay_with =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_pay_with;
    public static final int paylib_native_payment_rub =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_rub;
    public static final int paylib_native_select_bank_for_payment =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_select_bank_for_payment;
    public static final int paylib_native_continue =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_continue;
    public static final int paylib_native_change_card =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_change_card;
    public static final int paylib_native_payment_card_from =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_card_from;
    public static final int paylib_native_payment_pay =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_pay;
    public static final int paylib_native_payment_add_card =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_add_card;
    public static final int paylib_native_pay_with_tinkoff =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_pay_with_tinkoff;
    public static final int paylib_native_enter_sms_code =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_enter_sms_code;
    public static final int paylib_native_enter_code_sent_on =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_enter_code_sent_on;
    public static final int paylib_native_payment_bonuses_spasibo_available =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_available;
    public static final int paylib_native_payment_bonuses_spasibo_not_available =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_not_available;
    public static final int paylib_native_payment_bonuses_spasibo_not_available_sbolpay =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_not_available_sbolpay;
    public static final int paylib_native_payment_bonuses_spasibo_loading =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_loading;
    public static final int paylib_native_payment_bonuses_spasibo_unavailable =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_unavailable;
    public static final int paylib_native_payment_bonuses_spasibo_empty =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bonuses_spasibo_empty;
    public static final int paylib_native_resend_code =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_resend_code;
    public static final int paylib_native_resend_code_after =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_resend_code_after;
    public static final int paylib_native_select_another_card =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_select_another_card;
    public static final int paylib_native_payment_success_disclaimer_mobile =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_success_disclaimer_mobile;
    public static final int paylib_native_payment_success_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_success_label;
    public static final int paylib_native_card_saving_title_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_title_label;
    public static final int paylib_native_card_saving_proposal_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_proposal_label;
    public static final int paylib_native_card_saving_action_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_action_label;
    public static final int paylib_native_card_saving_decline_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_decline_label;
    public static final int paylib_native_payment_already_paid_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_already_paid_error;
    public static final int paylib_native_payment_cancelled_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_cancelled_error;
    public static final int paylib_native_payment_cancelled_by_user =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_cancelled_by_user;
    public static final int paylib_native_payment_good =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_good;
    public static final int paylib_native_payment_insufficient_funds_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_insufficient_funds_error;
    public static final int paylib_native_payment_expired_invoice_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_expired_invoice_error;
    public static final int paylib_native_payment_close =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_close;
    public static final int paylib_native_payment_retry =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_retry;
    public static final int paylib_native_payment_purchase_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_purchase_error;
    public static final int paylib_native_payment_phone_hint =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_phone_hint;
    public static final int paylib_native_payment_enter_phone_number =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_enter_phone_number;
    public static final int paylib_native_offer_info_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_offer_info_label;
    public static final int paylib_native_sbolpay_info_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_sbolpay_info_label;
    public static final int paylib_native_payment_continue =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_continue;
    public static final int paylib_native_payment_phone_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_phone_error;
    public static final int paylib_native_payment_select_another_pay_method =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_select_another_pay_method;
    public static final int paylib_native_payment_change_card =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_change_card;
    public static final int paylib_native_payment_unknown_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_unknown_error;
    public static final int paylib_native_payment_bank_is_not_supported =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_bank_is_not_supported;
    public static final int paylib_native_payment_no_bank_apps_text =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_no_bank_apps_text;
    public static final int paylib_native_payment_no_bank_apps_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_no_bank_apps_title;
    public static final int paylib_native_payment_pay_via_mobile =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_pay_via_mobile;
    public static final int paylib_native_payment_pay_via_sbolpay =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_pay_via_sbolpay;
    public static final int paylib_native_payment_cancel =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_cancel;
    public static final int paylib_native_add_card_and_pay =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_add_card_and_pay;
    public static final int paylib_native_payment_pay_via_bistro =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_pay_via_bistro;
    public static final int paylib_native_payment_web_payment_text =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_web_payment_text;
    public static final int paylib_native_payment_add_new_card =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_add_new_card;
    public static final int paylib_native_payment_card_device_auth_prompt_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_card_device_auth_prompt_title;
    public static final int paylib_native_mobile_payment_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_mobile_payment_error;
    public static final int paylib_native_tinkoff_info_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_tinkoff_info_label;
    public static final int paylib_native_bistro_info_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_bistro_info_label;
    public static final int paylib_native_payment_unknown_deeplink =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_unknown_deeplink;
    public static final int paylib_native_subscription_success_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_subscription_success_label;
    public static final int paylib_native_subscription_added_card_label =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_subscription_added_card_label;
    public static final int paylib_native_payment_no_internet_error =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_no_internet_error;
    public static final int paylib_native_card_saving_action_label_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_action_label_light_theme;
    public static final int paylib_native_card_saving_decline_label_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_decline_label_light_theme;
    public static final int paylib_native_card_saving_title_label_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_card_saving_title_label_light_theme;
    public static final int paylib_native_default_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_default_title;
    public static final int paylib_native_light_theme_title =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_light_theme_title;
    public static final int paylib_native_payment_card_device_auth_error_cancelled =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_card_device_auth_error_cancelled;
    public static final int paylib_native_payment_card_device_auth_error_cannot_authenticate =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_card_device_auth_error_cannot_authenticate;
    public static final int paylib_native_payment_card_device_auth_error_unknown =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_card_device_auth_error_unknown;
    public static final int paylib_native_payment_pay_via_tinkoff =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_payment_pay_via_tinkoff;
    public static final int paylib_native_sms_code_expired =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_sms_code_expired;
    public static final int paylib_native_tinkoff_application_package_name =
        ru.melrano.sdakit.palibsdk.union.R.string.paylib_native_tinkoff_application_package_name;
  }

  public static final class plurals {
    public static final int paylib_native_error_sms_code =
        ru.melrano.sdakit.palibsdk.union.R.plurals.paylib_native_error_sms_code;
  }

  public static final class layout {
    public static final int paylib_native_fragment_loading =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_loading;
    public static final int paylib_native_view_loading =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_loading;
    public static final int paylib_native_view_loading_with_user_message =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_loading_with_user_message;
    public static final int paylib_native_view_loading_skeleton =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_loading_skeleton;
    public static final int paylib_native_fragment_invoice_details =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_invoice_details;
    public static final int paylib_native_fragment_manual_update =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_manual_update;
    public static final int paylib_native_fragment_payment =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_payment;
    public static final int paylib_native_fragment_paylib_native =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_paylib_native;
    public static final int paylib_native_fragment_mobile_confirmation =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_mobile_confirmation;
    public static final int paylib_native_view_back_button =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_back_button;
    public static final int paylib_native_view_close_button =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_close_button;
    public static final int paylib_native_card_item_view =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_card_item_view;
    public static final int paylib_native_view_add_bank_card =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_add_bank_card;
    public static final int paylib_native_fragment_cards =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_cards;
    public static final int paylib_native_fragment_deeplink_result =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_deeplink_result;
    public static final int paylib_native_payment_center_guide =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_payment_center_guide;
    public static final int paylib_native_fragment_payment_error =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_payment_error;
    public static final int paylib_native_fragment_web_payment =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_web_payment;
    public static final int paylib_native_fragment_payment_success =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_payment_success;
    public static final int paylib_native_view_invoice_details =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_invoice_details;
    public static final int paylib_native_view_payment_button =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_payment_button;
    public static final int paylib_native_bank_item_view =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_bank_item_view;
    public static final int paylib_native_fragment_banks =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_banks;
    public static final int paylib_native_view_progress_bar =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_progress_bar;
    public static final int paylib_native_view_web_payment =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_web_payment;
    public static final int paylib_native_view_widget_sbolpay =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_sbolpay;
    public static final int paylib_native_view_widget_tinkoff =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_tinkoff;
    public static final int paylib_native_view_widget_mobile =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_mobile;
    public static final int paylib_native_view_widget_web_payment =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_web_payment;
    public static final int paylib_native_fragment_mobileb =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_mobileb;
    public static final int paylib_native_view_loyalty =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_loyalty;
    public static final int paylib_native_toggle_button =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_toggle_button;
    public static final int paylib_native_view_widget_bistro =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_bistro;
    public static final int paylib_native_view_widget_card =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_view_widget_card;
    public static final int paylib_native_fragment_card_saving =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_fragment_card_saving;
    public static final int paylib_native_payment_view_bank_card =
        ru.melrano.sdakit.palibsdk.union.R.layout.paylib_native_payment_view_bank_card;
  }

  public static final class integer {
    public static final int fade_anim_duration_ms =
        ru.melrano.sdakit.palibsdk.union.R.integer.fade_anim_duration_ms;
    public static final int translate_anim_duration_ms =
        ru.melrano.sdakit.palibsdk.union.R.integer.translate_anim_duration_ms;
    public static final int paylib_native_fade_scrollbar_duration =
        ru.melrano.sdakit.palibsdk.union.R.integer.paylib_native_fade_scrollbar_duration;
  }

  public static final class style {
    public static final int paylib_native_default_theme =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_default_theme;
    public static final int paylib_native_headline_1 =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_headline_1;
    public static final int paylib_native_headline_2 =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_headline_2;
    public static final int paylib_native_footnote_secondary =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_footnote_secondary;
    public static final int paylib_native_button =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_button;
    public static final int paylib_native_body_1 =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_body_1;
    public static final int paylib_native_body_1_medium =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_body_1_medium;
    public static final int paylib_native_body_1_medium_dark =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_body_1_medium_dark;
    public static final int paylib_native_footnote =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_footnote;
    public static final int paylib_native_footnote_default =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_footnote_default;
    public static final int paylib_native_button_1 =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_button_1;
    public static final int paylib_native_caption_secondary =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_caption_secondary;
    public static final int paylib_native_caption_secondary_grey =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_caption_secondary_grey;
    public static final int paylib_native_button_primary =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_button_primary;
    public static final int paylib_native_light_theme =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_light_theme;
    public static final int paylib_native_button_secondary =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_button_secondary;
    public static final int paylib_native_body_2 =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_body_2;
    public static final int paylib_native_bottom_sheet_variable_sizes =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_bottom_sheet_variable_sizes;
    public static final int paylib_native_modal_bottom_sheet =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_modal_bottom_sheet;
    public static final int paylib_native_bottom_sheet_theme =
        ru.melrano.sdakit.palibsdk.union.R.style.paylib_native_bottom_sheet_theme;
  }

  public static final class font {
    public static final int roboto_regular =
        ru.melrano.sdakit.palibsdk.union.R.font.roboto_regular;
    public static final int roboto_medium =
        ru.melrano.sdakit.palibsdk.union.R.font.roboto_medium;
    public static final int roboto_bold =
        ru.melrano.sdakit.palibsdk.union.R.font.roboto_bold;
    public static final int roboto =
        ru.melrano.sdakit.palibsdk.union.R.font.roboto;
  }

  public static final class attr {
    public static final int paylib_native_font_family_regular =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_font_family_regular;
    public static final int paylib_native_font_family_medium =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_font_family_medium;
    public static final int paylib_native_font_family_bold =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_font_family_bold;
    public static final int paylib_native_error_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_error_color;
    public static final int paylib_native_divider_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_divider_color;
    public static final int paylib_native_default_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_default_background_color;
    public static final int paylib_native_default_label_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_default_label_color;
    public static final int paylib_native_secondary_label_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_secondary_label_color;
    public static final int paylib_native_ripple_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_ripple_color;
    public static final int paylib_native_selector_payment_way_res =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_selector_payment_way_res;
    public static final int paylib_native_icon_close_res =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_icon_close_res;
    public static final int paylib_native_progress_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_progress_color;
    public static final int paylib_native_card_widget_card_chevron_res =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_widget_card_chevron_res;
    public static final int paylib_native_card_widget_card_change_card_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_widget_card_change_card_color;
    public static final int paylib_native_card_widget_card_caption_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_widget_card_caption_color;
    public static final int paylib_native_toggle_button_checked_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_toggle_button_checked_color;
    public static final int paylib_native_toggle_button_unchecked_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_toggle_button_unchecked_color;
    public static final int paylib_native_mobile_widget_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_mobile_widget_icon;
    public static final int paylib_native_ic_mobile_widget_color_res =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_ic_mobile_widget_color_res;
    public static final int paylib_native_card_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_icon;
    public static final int paylib_native_sbolpay_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_sbolpay_icon;
    public static final int paylib_native_web_pay_widget_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_web_pay_widget_icon;
    public static final int paylib_native_ic_back =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_ic_back;
    public static final int paylib_native_ic_pay_success =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_ic_pay_success;
    public static final int paylib_native_payment_error_background =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_error_background;
    public static final int paylib_native_payment_error_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_error_icon;
    public static final int paylib_native_payment_error_icon_margin_top =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_error_icon_margin_top;
    public static final int paylib_native_payment_error_icon_margin_text =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_error_icon_margin_text;
    public static final int paylib_native_headline_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_headline_color;
    public static final int paylib_native_header_title =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_header_title;
    public static final int paylib_native_sbolpay_payment_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_sbolpay_payment_icon;
    public static final int paylib_native_ic_close_webview =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_ic_close_webview;
    public static final int paylib_native_web_payment_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_web_payment_background_color;
    public static final int paylib_native_payment_success_background =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_success_background;
    public static final int paylib_native_payment_success_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_success_icon;
    public static final int paylib_native_payment_success_icon_margin =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_payment_success_icon_margin;
    public static final int paylib_native_background_card_saving =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_background_card_saving;
    public static final int paylib_native_background_card_saving_label_style =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_background_card_saving_label_style;
    public static final int paylib_native_card_saving_title_label_text =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_saving_title_label_text;
    public static final int paylib_native_card_saving_action_label_text =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_saving_action_label_text;
    public static final int paylib_native_card_saving_decline_label_text =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_saving_decline_label_text;
    public static final int paylib_native_button_text_primary_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_text_primary_color;
    public static final int paylib_native_button_sbolpay_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_sbolpay_color;
    public static final int paylib_native_button_tinkoff_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_tinkoff_background_color;
    public static final int paylib_native_button_tinkoff_foreground_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_tinkoff_foreground_color;
    public static final int paylib_native_button_bistro_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_bistro_background_color;
    public static final int paylib_native_button_bistro_foreground_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_bistro_foreground_color;
    public static final int paylib_native_button_primary_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_primary_color;
    public static final int paylib_native_button_secondary_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_secondary_color;
    public static final int paylib_native_button_text_secondary_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_text_secondary_color;
    public static final int paylib_native_button_text_font =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_button_text_font;
    public static final int paylib_native_loading_screen_background =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_loading_screen_background;
    public static final int paylib_native_loading_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_loading_icon;
    public static final int paylib_native_skeleton_background_start_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_skeleton_background_start_color;
    public static final int paylib_native_skeleton_background_end_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_skeleton_background_end_color;
    public static final int paylib_native_send_message_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_send_message_color;
    public static final int paylib_native_send_message_color_waiting =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_send_message_color_waiting;
    public static final int paylib_native_enter_sms_coder_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_enter_sms_coder_color;
    public static final int paylib_native_caption_label_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_caption_label_color;
    public static final int paylib_native_caption_label_color_grey =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_caption_label_color_grey;
    public static final int paylib_native_caption_font =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_caption_font;
    public static final int paylib_native_invoice_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_invoice_icon;
    public static final int paylib_native_text_secondary_font =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_text_secondary_font;
    public static final int paylib_native_text_body_2_font =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_text_body_2_font;
    public static final int paylib_native_card_item_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_card_item_background_color;
    public static final int paylib_native_input_field_background_focused_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_input_field_background_focused_color;
    public static final int paylib_native_input_field_background_unfocused_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_input_field_background_unfocused_color;
    public static final int paylib_native_input_field_hint_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_native_input_field_hint_color;
    public static final int track_unchecked_tint =
        ru.melrano.sdakit.palibsdk.union.R.attr.track_unchecked_tint;
    public static final int track_checked_tint =
        ru.melrano.sdakit.palibsdk.union.R.attr.track_checked_tint;
    public static final int paylib_button_icon =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_button_icon;
    public static final int paylib_button_text_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_button_text_color;
    public static final int paylib_button_background_color =
        ru.melrano.sdakit.palibsdk.union.R.attr.paylib_button_background_color;
  }

  public static final class anim {
    public static final int paylib_native_fade_in =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_fade_in;
    public static final int paylib_native_fade_in_move_left =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_fade_in_move_left;
    public static final int paylib_native_fade_in_move_up =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_fade_in_move_up;
    public static final int paylib_native_fade_out =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_fade_out;
    public static final int paylib_native_fade_out_move_right =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_fade_out_move_right;
    public static final int paylib_native_progress_bar =
        ru.melrano.sdakit.palibsdk.union.R.anim.paylib_native_progress_bar;
  }

  public static final class styleable {
    public static final int PaylibButton_paylib_button_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton_paylib_button_icon;
    public static final int PaylibButton_android_enabled =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton_android_enabled;
    public static final int PaylibButton_android_text =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton_android_text;
    public static final int PaylibButton_paylib_button_text_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton_paylib_button_text_color;
    public static final int PaylibButton_paylib_button_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton_paylib_button_background_color;
    public static final int[] PaylibButton =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibButton;

    public static final int[] PaylibNativeTheme =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme;
    public static final int PaylibNativeTheme_paylib_native_font_family_regular =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_font_family_regular;
    public static final int PaylibNativeTheme_paylib_native_font_family_medium =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_font_family_medium;
    public static final int PaylibNativeTheme_paylib_native_font_family_bold =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_font_family_bold;
    public static final int PaylibNativeTheme_paylib_native_error_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_error_color;
    public static final int PaylibNativeTheme_paylib_native_divider_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_divider_color;
    public static final int PaylibNativeTheme_paylib_native_default_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_default_background_color;
    public static final int PaylibNativeTheme_paylib_native_default_label_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_default_label_color;
    public static final int PaylibNativeTheme_paylib_native_secondary_label_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_secondary_label_color;
    public static final int PaylibNativeTheme_paylib_native_ripple_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_ripple_color;
    public static final int PaylibNativeTheme_paylib_native_selector_payment_way_res =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_selector_payment_way_res;
    public static final int PaylibNativeTheme_paylib_native_icon_close_res =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_icon_close_res;
    public static final int PaylibNativeTheme_paylib_native_progress_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_progress_color;
    public static final int PaylibNativeTheme_paylib_native_card_widget_card_chevron_res =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_chevron_res;
    public static final int PaylibNativeTheme_paylib_native_card_widget_card_change_card_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_change_card_color;
    public static final int PaylibNativeTheme_paylib_native_card_widget_card_caption_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_caption_color;
    public static final int PaylibNativeTheme_paylib_native_toggle_button_checked_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_toggle_button_checked_color;
    public static final int PaylibNativeTheme_paylib_native_toggle_button_unchecked_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_toggle_button_unchecked_color;
    public static final int PaylibNativeTheme_paylib_native_mobile_widget_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_mobile_widget_icon;
    public static final int PaylibNativeTheme_paylib_native_ic_mobile_widget_color_res =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_ic_mobile_widget_color_res;
    public static final int PaylibNativeTheme_paylib_native_card_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_icon;
    public static final int PaylibNativeTheme_paylib_native_sbolpay_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_sbolpay_icon;
    public static final int PaylibNativeTheme_paylib_native_web_pay_widget_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_web_pay_widget_icon;
    public static final int PaylibNativeTheme_paylib_native_ic_back =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_ic_back;
    public static final int PaylibNativeTheme_paylib_native_ic_pay_success =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_ic_pay_success;
    public static final int PaylibNativeTheme_paylib_native_payment_error_background =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_error_background;
    public static final int PaylibNativeTheme_paylib_native_payment_error_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon;
    public static final int PaylibNativeTheme_paylib_native_payment_error_icon_margin_top =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon_margin_top;
    public static final int PaylibNativeTheme_paylib_native_payment_error_icon_margin_text =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon_margin_text;
    public static final int PaylibNativeTheme_paylib_native_headline_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_headline_color;
    public static final int PaylibNativeTheme_paylib_native_header_title =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_header_title;
    public static final int PaylibNativeTheme_paylib_native_sbolpay_payment_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_sbolpay_payment_icon;
    public static final int PaylibNativeTheme_paylib_native_ic_close_webview =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_ic_close_webview;
    public static final int PaylibNativeTheme_paylib_native_web_payment_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_web_payment_background_color;
    public static final int PaylibNativeTheme_paylib_native_payment_success_background =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_success_background;
    public static final int PaylibNativeTheme_paylib_native_payment_success_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_success_icon;
    public static final int PaylibNativeTheme_paylib_native_payment_success_icon_margin =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_payment_success_icon_margin;
    public static final int PaylibNativeTheme_paylib_native_background_card_saving =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_background_card_saving;
    public static final int PaylibNativeTheme_paylib_native_background_card_saving_label_style =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_background_card_saving_label_style;
    public static final int PaylibNativeTheme_paylib_native_card_saving_title_label_text =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_saving_title_label_text;
    public static final int PaylibNativeTheme_paylib_native_card_saving_action_label_text =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_saving_action_label_text;
    public static final int PaylibNativeTheme_paylib_native_card_saving_decline_label_text =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_saving_decline_label_text;
    public static final int PaylibNativeTheme_paylib_native_button_text_primary_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_text_primary_color;
    public static final int PaylibNativeTheme_paylib_native_button_sbolpay_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_sbolpay_color;
    public static final int PaylibNativeTheme_paylib_native_button_tinkoff_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_tinkoff_background_color;
    public static final int PaylibNativeTheme_paylib_native_button_tinkoff_foreground_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_tinkoff_foreground_color;
    public static final int PaylibNativeTheme_paylib_native_button_bistro_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_bistro_background_color;
    public static final int PaylibNativeTheme_paylib_native_button_bistro_foreground_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_bistro_foreground_color;
    public static final int PaylibNativeTheme_paylib_native_button_primary_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_primary_color;
    public static final int PaylibNativeTheme_paylib_native_button_secondary_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_secondary_color;
    public static final int PaylibNativeTheme_paylib_native_button_text_secondary_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_text_secondary_color;
    public static final int PaylibNativeTheme_paylib_native_button_text_font =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_button_text_font;
    public static final int PaylibNativeTheme_paylib_native_loading_screen_background =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_loading_screen_background;
    public static final int PaylibNativeTheme_paylib_native_loading_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_loading_icon;
    public static final int PaylibNativeTheme_paylib_native_skeleton_background_start_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_skeleton_background_start_color;
    public static final int PaylibNativeTheme_paylib_native_skeleton_background_end_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_skeleton_background_end_color;
    public static final int PaylibNativeTheme_paylib_native_send_message_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_send_message_color;
    public static final int PaylibNativeTheme_paylib_native_send_message_color_waiting =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_send_message_color_waiting;
    public static final int PaylibNativeTheme_paylib_native_enter_sms_coder_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_enter_sms_coder_color;
    public static final int PaylibNativeTheme_paylib_native_caption_font =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_caption_font;
    public static final int PaylibNativeTheme_paylib_native_invoice_icon =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_invoice_icon;
    public static final int PaylibNativeTheme_paylib_native_caption_label_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_caption_label_color;
    public static final int PaylibNativeTheme_paylib_native_caption_label_color_grey =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_caption_label_color_grey;
    public static final int PaylibNativeTheme_paylib_native_text_secondary_font =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_text_secondary_font;
    public static final int PaylibNativeTheme_paylib_native_text_body_2_font =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_text_body_2_font;
    public static final int PaylibNativeTheme_paylib_native_card_item_background_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_card_item_background_color;
    public static final int PaylibNativeTheme_paylib_native_input_field_background_focused_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_input_field_background_focused_color;
    public static final int PaylibNativeTheme_paylib_native_input_field_background_unfocused_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_input_field_background_unfocused_color;
    public static final int PaylibNativeTheme_paylib_native_input_field_hint_color =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibNativeTheme_paylib_native_input_field_hint_color;

    public static final int[] PaylibToggleButton =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibToggleButton;
    public static final int PaylibToggleButton_track_checked_tint =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibToggleButton_track_checked_tint;
    public static final int PaylibToggleButton_track_unchecked_tint =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibToggleButton_track_unchecked_tint;
    public static final int PaylibToggleButton_android_enabled =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibToggleButton_android_enabled;
    public static final int PaylibToggleButton_android_checked =
        ru.melrano.sdakit.palibsdk.union.R.styleable.PaylibToggleButton_android_checked;
  }
}
