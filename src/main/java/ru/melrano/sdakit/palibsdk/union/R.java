package ru.melrano.sdakit.palibsdk.union;

public final class R {

    /** Styleable ids taken over from the billing client library. */
    public static final class styleable {
        /** <p>This symbol is the offset where the {@link android.R.attr#enabled}
         attribute's value can be found in the {@link #PaylibButton} array.


         @attr name android:enabled
         */
        public static final int PaylibButton_android_enabled = ru.rustore.sdk.billingclient.R.styleable.PaylibButton_android_enabled;
        /** <p>This symbol is the offset where the {@link android.R.attr#text}
         attribute's value can be found in the {@link #PaylibButton} array.


         @attr name android:text
         */
        public static final int PaylibButton_android_text = ru.rustore.sdk.billingclient.R.styleable.PaylibButton_android_text;
        public static final int PaylibButton_paylib_button_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibButton_paylib_button_background_color;
        public static final int PaylibButton_paylib_button_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibButton_paylib_button_icon;
        public static final int PaylibButton_paylib_button_text_color = ru.rustore.sdk.billingclient.R.styleable.PaylibButton_paylib_button_text_color;
        public static final int[] PaylibButton = ru.rustore.sdk.billingclient.R.styleable.PaylibButton;
        public static final int[] PaylibNativeTheme = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme;
        public static final int PaylibNativeTheme_paylib_native_background_card_saving = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_background_card_saving;
        public static final int PaylibNativeTheme_paylib_native_background_card_saving_label_style = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_background_card_saving_label_style;
        public static final int PaylibNativeTheme_paylib_native_button_bistro_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_bistro_background_color;
        public static final int PaylibNativeTheme_paylib_native_button_bistro_foreground_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_bistro_foreground_color;
        public static final int PaylibNativeTheme_paylib_native_button_primary_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_primary_color;
        public static final int PaylibNativeTheme_paylib_native_button_sbolpay_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_sbolpay_color;
        public static final int PaylibNativeTheme_paylib_native_button_secondary_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_secondary_color;
        public static final int PaylibNativeTheme_paylib_native_button_text_font = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_text_font;
        public static final int PaylibNativeTheme_paylib_native_button_text_primary_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_text_primary_color;
        public static final int PaylibNativeTheme_paylib_native_button_text_secondary_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_text_secondary_color;
        public static final int PaylibNativeTheme_paylib_native_button_tinkoff_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_tinkoff_background_color;
        public static final int PaylibNativeTheme_paylib_native_button_tinkoff_foreground_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_button_tinkoff_foreground_color;
        public static final int PaylibNativeTheme_paylib_native_caption_font = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_caption_font;
        public static final int PaylibNativeTheme_paylib_native_caption_label_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_caption_label_color;
        public static final int PaylibNativeTheme_paylib_native_caption_label_color_grey = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_caption_label_color_grey;
        public static final int PaylibNativeTheme_paylib_native_card_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_icon;
        public static final int PaylibNativeTheme_paylib_native_card_item_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_item_background_color;
        public static final int PaylibNativeTheme_paylib_native_card_saving_action_label_text = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_saving_action_label_text;
        public static final int PaylibNativeTheme_paylib_native_card_saving_decline_label_text = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_saving_decline_label_text;
        public static final int PaylibNativeTheme_paylib_native_card_saving_title_label_text = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_saving_title_label_text;
        public static final int PaylibNativeTheme_paylib_native_card_widget_card_caption_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_caption_color;
        public static final int PaylibNativeTheme_paylib_native_card_widget_card_change_card_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_change_card_color;
        public static final int PaylibNativeTheme_paylib_native_card_widget_card_chevron_res = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_card_widget_card_chevron_res;
        public static final int PaylibNativeTheme_paylib_native_default_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_default_background_color;
        public static final int PaylibNativeTheme_paylib_native_default_label_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_default_label_color;
        public static final int PaylibNativeTheme_paylib_native_divider_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_divider_color;
        public static final int PaylibNativeTheme_paylib_native_enter_sms_coder_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_enter_sms_coder_color;
        public static final int PaylibNativeTheme_paylib_native_error_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_error_color;
        public static final int PaylibNativeTheme_paylib_native_font_family_bold = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_font_family_bold;
        public static final int PaylibNativeTheme_paylib_native_font_family_medium = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_font_family_medium;
        public static final int PaylibNativeTheme_paylib_native_font_family_regular = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_font_family_regular;
        public static final int PaylibNativeTheme_paylib_native_header_title = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_header_title;
        public static final int PaylibNativeTheme_paylib_native_headline_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_headline_color;
        public static final int PaylibNativeTheme_paylib_native_ic_back = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_ic_back;
        public static final int PaylibNativeTheme_paylib_native_ic_close_webview = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_ic_close_webview;
        public static final int PaylibNativeTheme_paylib_native_ic_mobile_widget_color_res = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_ic_mobile_widget_color_res;
        public static final int PaylibNativeTheme_paylib_native_ic_pay_success = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_ic_pay_success;
        public static final int PaylibNativeTheme_paylib_native_icon_close_res = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_icon_close_res;
        public static final int PaylibNativeTheme_paylib_native_input_field_background_focused_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_input_field_background_focused_color;
        public static final int PaylibNativeTheme_paylib_native_input_field_background_unfocused_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_input_field_background_unfocused_color;
        public static final int PaylibNativeTheme_paylib_native_input_field_hint_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_input_field_hint_color;
        public static final int PaylibNativeTheme_paylib_native_invoice_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_invoice_icon;
        public static final int PaylibNativeTheme_paylib_native_loading_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_loading_icon;
        public static final int PaylibNativeTheme_paylib_native_loading_screen_background = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_loading_screen_background;
        public static final int PaylibNativeTheme_paylib_native_mobile_widget_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_mobile_widget_icon;
        public static final int PaylibNativeTheme_paylib_native_payment_error_background = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_error_background;
        public static final int PaylibNativeTheme_paylib_native_payment_error_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon;
        public static final int PaylibNativeTheme_paylib_native_payment_error_icon_margin_text = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon_margin_text;
        public static final int PaylibNativeTheme_paylib_native_payment_error_icon_margin_top = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_error_icon_margin_top;
        public static final int PaylibNativeTheme_paylib_native_payment_success_background = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_success_background;
        public static final int PaylibNativeTheme_paylib_native_payment_success_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_success_icon;
        public static final int PaylibNativeTheme_paylib_native_payment_success_icon_margin = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_payment_success_icon_margin;
        public static final int PaylibNativeTheme_paylib_native_progress_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_progress_color;
        public static final int PaylibNativeTheme_paylib_native_ripple_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_ripple_color;
        public static final int PaylibNativeTheme_paylib_native_sbolpay_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_sbolpay_icon;
        public static final int PaylibNativeTheme_paylib_native_sbolpay_payment_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_sbolpay_payment_icon;
        public static final int PaylibNativeTheme_paylib_native_secondary_label_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_secondary_label_color;
        public static final int PaylibNativeTheme_paylib_native_selector_payment_way_res = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_selector_payment_way_res;
        public static final int PaylibNativeTheme_paylib_native_send_message_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_send_message_color;
        public static final int PaylibNativeTheme_paylib_native_send_message_color_waiting = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_send_message_color_waiting;
        public static final int PaylibNativeTheme_paylib_native_skeleton_background_end_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_skeleton_background_end_color;
        public static final int PaylibNativeTheme_paylib_native_skeleton_background_start_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_skeleton_background_start_color;
        public static final int PaylibNativeTheme_paylib_native_text_body_2_font = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_text_body_2_font;
        public static final int PaylibNativeTheme_paylib_native_text_secondary_font = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_text_secondary_font;
        public static final int PaylibNativeTheme_paylib_native_toggle_button_checked_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_toggle_button_checked_color;
        public static final int PaylibNativeTheme_paylib_native_toggle_button_unchecked_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_toggle_button_unchecked_color;
        public static final int PaylibNativeTheme_paylib_native_web_pay_widget_icon = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_web_pay_widget_icon;
        public static final int PaylibNativeTheme_paylib_native_web_payment_background_color = ru.rustore.sdk.billingclient.R.styleable.PaylibNativeTheme_paylib_native_web_payment_background_color;
        public static final int[] PaylibToggleButton = ru.rustore.sdk.billingclient.R.styleable.PaylibToggleButton;
        /**
         * <p>This symbol is the offset where the {@link android.R.attr#checked}
         * attribute's value can be found in the {@link #PaylibToggleButton} array.
         *
         *
         * @attr name android:checked
         */
        public static final int PaylibToggleButton_android_checked = ru.rustore.sdk.billingclient.R.styleable.PaylibToggleButton_android_checked;
        /**
         *         <p>This symbol is the offset where the {@link android.R.attr#enabled}
         *     attribute's value can be found in the {@link #PaylibToggleButton} array.
         *
         *
         * @attr name android:enabled
         */
        public static final int PaylibToggleButton_android_enabled = ru.rustore.sdk.billingclient.R.styleable.PaylibToggleButton_android_enabled;
        public static final int PaylibToggleButton_track_checked_tint = ru.rustore.sdk.billingclient.R.styleable.PaylibToggleButton_track_checked_tint;
        public static final int PaylibToggleButton_track_unchecked_tint = ru.rustore.sdk.billingclient.R.styleable.PaylibToggleButton_track_unchecked_tint;
    }
}
