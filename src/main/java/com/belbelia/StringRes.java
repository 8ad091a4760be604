/*
 * Defines named int constants, every one in the 0x7f08 range, in a final class with only the
 * implicit public constructor and no methods. All but two are compile-time constants set at
 * declaration. aa_dialog_button_ok and play_services_available are blank finals assigned in the
 * static block. Code compiled against this class therefore reads those two at run time, while the
 * rest are copied in as literals.
 */
package com.belbelia;

public final class StringRes
{

    /**
     * The three aa_dialog_button_* fields do not share one run: cancel and next are 0x7f08002e and
     * 0x7f08002f, while ok is assigned 0x7f08006c in the static block, just before
     * abc_action_bar_home_description_format at 0x7f08006d.
     */
    public static final int aa_dialog_button_cancel = 0x7f08002e;
    public static final int aa_dialog_button_next = 0x7f08002f;
    public static final int aa_dialog_button_ok;
    /**
     * The abc_ names are listed alphabetically, but their values alternate between two runs,
     * 0x7f080001 to 0x7f08000d and 0x7f08006d to 0x7f080070, so a new name placed here cannot take
     * its value from its neighbours.
     */
    public static final int abc_action_bar_home_description = 0x7f080001;
    public static final int abc_action_bar_home_description_format = 0x7f08006d;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f08006e;
    public static final int abc_action_bar_up_description = 0x7f080002;
    public static final int abc_action_menu_overflow_description = 0x7f080003;
    public static final int abc_action_mode_done = 0x7f080004;
    public static final int abc_activity_chooser_view_see_all = 0x7f080005;
    public static final int abc_activitychooserview_choose_application = 0x7f080006;
    public static final int abc_search_hint = 0x7f08006f;
    public static final int abc_searchview_description_clear = 0x7f080007;
    public static final int abc_searchview_description_query = 0x7f080008;
    public static final int abc_searchview_description_search = 0x7f080009;
    public static final int abc_searchview_description_submit = 0x7f08000a;
    public static final int abc_searchview_description_voice = 0x7f08000b;
    public static final int abc_shareactionprovider_share_with = 0x7f08000c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f08000d;
    public static final int abc_toolbar_collapse_description = 0x7f080070;
    public static final int accept = 0x7f080071;
    /**
     * The common_* fields take consecutive values from 0x7f08000e up to 0x7f08002b, in declaration
     * order, and commono_google_play_services_api_unavailable_text continues at 0x7f08002c.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f08000e;
    public static final int common_android_wear_update_text = 0x7f08000f;
    public static final int common_android_wear_update_title = 0x7f080010;
    public static final int common_google_play_services_enable_button = 0x7f080011;
    public static final int common_google_play_services_enable_text = 0x7f080012;
    public static final int common_google_play_services_enable_title = 0x7f080013;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f080014;
    public static final int common_google_play_services_install_button = 0x7f080015;
    public static final int common_google_play_services_install_text_phone = 0x7f080016;
    public static final int common_google_play_services_install_text_tablet = 0x7f080017;
    public static final int common_google_play_services_install_title = 0x7f080018;
    public static final int common_google_play_services_invalid_account_text = 0x7f080019;
    public static final int common_google_play_services_invalid_account_title = 0x7f08001a;
    public static final int common_google_play_services_needs_enabling_title = 0x7f08001b;
    public static final int common_google_play_services_network_error_text = 0x7f08001c;
    public static final int common_google_play_services_network_error_title = 0x7f08001d;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f08001e;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f08001f;
    public static final int common_google_play_services_notification_ticker = 0x7f080020;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f080021;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f080022;
    public static final int common_google_play_services_unknown_issue = 0x7f080023;
    public static final int common_google_play_services_unsupported_text = 0x7f080024;
    public static final int common_google_play_services_unsupported_title = 0x7f080025;
    public static final int common_google_play_services_update_button = 0x7f080026;
    public static final int common_google_play_services_update_text = 0x7f080027;
    public static final int common_google_play_services_update_title = 0x7f080028;
    public static final int common_open_on_phone = 0x7f080029;
    public static final int common_signin_button_text = 0x7f08002a;
    public static final int common_signin_button_text_long = 0x7f08002b;
    public static final int commono_google_play_services_api_unavailable_text = 0x7f08002c;
    public static final int create_calendar_message = 0x7f080086;
    public static final int create_calendar_title = 0x7f080087;
    public static final int decline = 0x7f080089;
    /**
     * exception_connection_closed, exception_parse_response and please_wait hold 0x7f080055 to
     * 0x7f080057, one consecutive run even though please_wait is declared further down.
     */
    public static final int exception_connection_closed = 0x7f080055;
    public static final int exception_parse_response = 0x7f080056;
    public static final int hello_blank_fragment = 0x7f0800b3;
    public static final int hint_mobile = 0x7f0800b8;
    /**
     * Blank final set to 0x7f0800d7 in the static block, while play_services_not_available is
     * inline at 0x7f0800d8; only the latter can be a switch case label, so a switch over both
     * would not compile.
     */
    public static final int play_services_available;
    public static final int play_services_not_available = 0x7f0800d8;
    public static final int please_wait = 0x7f080057;
    public static final int store_picture_message = 0x7f080100;
    public static final int store_picture_title = 0x7f080101;
    /**
     * Runs once on class initialization and assigns the two blank finals their only values;
     * removing either line leaves a final field unassigned, which javac rejects.
     */
    static 
    {
        aa_dialog_button_ok = 0x7f08006c;
        play_services_available = 0x7f0800d7;
    }
}
