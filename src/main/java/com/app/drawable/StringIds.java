/*
 * Holds int ids, keyed by name, as public static final fields of a final class, for other code to
 * pass wherever a string id is expected. Most fields get their value in the declaration, which
 * makes them compile-time constants that the compiler copies into any class that reads them. The
 * rest are blank finals, given a value once in the static initializer at the end, so readers load
 * them at run time after StringIds has been initialized. No field can change after class
 * initialization.
 */
package com.app.drawable;

/**
 * String resource ids.
 */
public final class StringIds {

    /**
     * Each field with an inline initializer is a constant variable. A caller compiled against one
     * keeps the old number until that caller is also recompiled, so change such a value only
     * together with every class that uses it.
     */
    public static final int abc_action_bar_home_description = 2131230721;

    public static final int abc_action_bar_up_description = 2131230722;

    public static final int abc_action_menu_overflow_description = 2131230723;

    public static final int abc_action_mode_done = 2131230724;

    public static final int abc_activity_chooser_view_see_all = 2131230725;

    public static final int abc_activitychooserview_choose_application = 2131230726;

    public static final int abc_searchview_description_clear = 2131230727;

    public static final int abc_searchview_description_query = 2131230728;

    public static final int abc_searchview_description_search = 2131230729;

    public static final int abc_searchview_description_submit = 2131230730;

    public static final int abc_searchview_description_voice = 2131230731;

    public static final int abc_shareactionprovider_share_with = 2131230732;

    public static final int abc_shareactionprovider_share_with_application = 2131230733;

    /**
     * Declaration order does not follow value order: this id is 2131230832 while the entry just
     * above is 2131230733. Never derive an id by counting from its neighbour.
     */
    public static final int abc_toolbar_collapse_description = 2131230832;

    public static final int abc_action_bar_home_description_format = 2131230829;
    public static final int abc_action_bar_home_subtitle_description_format = 2131230830;

    public static final int abc_search_hint = 2131230831;

    public static final int common_android_wear_notification_needs_update_text = 2131230734;
    public static final int common_android_wear_update_text = 2131230735;
    public static final int common_android_wear_update_title = 2131230736;

    public static final int common_google_play_services_enable_button = 2131230737;
    public static final int common_google_play_services_enable_text = 2131230738;
    public static final int common_google_play_services_enable_title = 2131230739;

    public static final int common_google_play_services_error_notification_requested_by_msg = 2131230740;

    public static final int common_google_play_services_install_button = 2131230741;
    public static final int common_google_play_services_install_text_phone = 2131230742;
    public static final int common_google_play_services_install_text_tablet = 2131230743;
    public static final int common_google_play_services_install_title = 2131230744;

    public static final int common_google_play_services_invalid_account_text = 2131230745;
    public static final int common_google_play_services_invalid_account_title = 2131230746;

    public static final int common_google_play_services_needs_enabling_title = 2131230747;

    public static final int common_google_play_services_network_error_text = 2131230748;
    public static final int common_google_play_services_network_error_title = 2131230749;

    public static final int common_google_play_services_notification_needs_installation_title = 2131230750;
    public static final int common_google_play_services_notification_needs_update_title = 2131230751;
    public static final int common_google_play_services_notification_ticker = 2131230752;

    public static final int common_google_play_services_sign_in_failed_text = 2131230753;
    public static final int common_google_play_services_sign_in_failed_title = 2131230754;

    public static final int common_google_play_services_unknown_issue = 2131230755;

    public static final int common_google_play_services_unsupported_text = 2131230756;
    public static final int common_google_play_services_unsupported_title = 2131230757;

    public static final int common_google_play_services_update_button = 2131230758;
    public static final int common_google_play_services_update_text = 2131230759;
    public static final int common_google_play_services_update_title = 2131230760;

    public static final int common_open_on_phone = 2131230761;

    public static final int common_signin_button_text = 2131230762;
    public static final int common_signin_button_text_long = 2131230763;

    /**
     * Declared without an initializer, this blank final must be assigned exactly once in the
     * static block below; the compiler rejects the class if that assignment is removed or
     * repeated. Because it is not a constant expression, it cannot serve as a switch case label
     * and is read from this class at run time.
     */
    public static final int exception_connection_closed;

    public static final int create_calendar_message = 2131230854;
    public static final int create_calendar_title = 2131230855;

    public static final int dialog_ok = 2131230861;

    public static final int error_loading_file = 2131230881;

    public static final int store_picture_message = 2131230976;
    public static final int store_picture_title = 2131230977;

    /**
     * Another place where position and value disagree: 2131230885 comes after 2131230977, so
     * related ids are not grouped by number.
     */
    public static final int error_printing_recipe = 2131230885;

    public static final int favorites_list_empty = 2131230889;

    public static final int internet_connection_required = 2131230910;

    public static final int tip_desc = 2131230985;

    /**
     * The same blank-final rule as exception_connection_closed applies here: its value comes only
     * from the static initializer.
     */
    public static final int exception_parse_response;

    public static final int state_loading = 2131230973;
    public static final int state_error_retry = 2131230972;
    public static final int state_empty = 2131230971;
    public static final int state_questions_empty = 2131230974;

    public static final int loading = 2131230918;

    /**
     * The first read of this blank final triggers initialization of StringIds, which runs the
     * static block and fills it in before the read completes.
     */
    public static final int ads_preroll;

    public static final int action_settings = 2131230834;

    public static final int interstitial_ad_id;

    public static final int hello_world = 2131230900;

    public static final int string_auther = 2131230979;

    public static final int contact_us = 2131230851;

    public static final int facebook_page = 2131230887;

    public static final int twitter_page = 2131231018;

    public static final int youtube_page = 2131231024;

    public static final int tip_of_the_day = 2131230986;

    public static final int hello_blank_fragment = 2131230899;

    public static final int facebook_page_name = 2131230888;

    public static final int twitter_page_name = 2131231019;

    public static final int youtube_page_name = 2131231025;

    public static final int browse_site_html = 2131230843;

    public static final int title_activity_favorites_list = 2131230992;
    public static final int title_activity_recipes_list = 2131230999;
    public static final int title_activity_bookmarks = 2131230990;
    public static final int title_activity_recipe_details = 2131230998;
    public static final int title_activity_search_recipes = 2131231001;

    /**
     * All three dialog ids here are blank finals, so code that branches on them has to compare
     * with if/else rather than use them as switch case labels.
     */
    public static final int dlg_title_congrats;
    public static final int dlg_title_sorry;
    public static final int dlg_btn_ok;

    public static final int err_enter_title = 2131230873;
    public static final int err_enter_email = 2131230870;
    public static final int err_enter_question = 2131230872;
    public static final int hint_mobile = 2131230904;

    public static final int hint_question = 2131230905;

    public static final int hint_email = 2131230901;

    public static final int err_get_answer_failed = 2131230874;

    /**
     * Within this run of declarations, only contact_us_url is blank-final; its neighbours carry
     * inline values and are inlined into callers, while this one is read at run time.
     */
    public static final int contact_us_url;
    public static final int err_get_recipes_failed = 2131230875;
    public static final int title_activity_about = 2131230987;
    public static final int advertise_with_us = 2131230837;
    public static final int advertise_url = 2131230836;
    public static final int hint_keyword = 2131230903;
    public static final int hint_ingredients = 2131230902;
    public static final int cuisine = 2131230856;
    public static final int course = 2131230853;
    public static final int please_wait = 2131230807;

    public static final int app_name = 2131230840;

    public static final int follow_cook = 2131230896;

    /**
     * This blank final sits among inline constants; its value is set in the static block together
     * with the other error ids.
     */
    public static final int error_no_sms_application_on_device;

    public static final int open_with = 2131230931;
    public static final int recipe_details_favorite_view_text = 2131230943;
    public static final int recipe_details_share_view_text = 2131230944;
    public static final int recipes_list_menu_view_text = 2131230950;
    public static final int recipes_list_toggle_view_text = 2131230952;
    public static final int recipes_details_favorite_view_title = 2131230948;
    public static final int recipes_details_share_view_title = 2131230949;
    public static final int recipes_list_menu_view_title = 2131230951;
    public static final int recipes_list_toggle_view_title = 2131230953;

    /**
     * Both ids here are assigned in the static block. view_count_fmt and fmt_view_counts, declared
     * further down, are separate fields with different values (2131231023 and 2131230894), so use
     * whichever one the calling code actually needs.
     */
    public static final int google_api_key;
    public static final int view_count_fmt;

    public static final int msg_question_successfully_added = 2131230927;

    public static final int minute = 2131230923;
    public static final int hour = 2131230908;
    public static final int recipe_time = 2131230946;
    public static final int ingredients = 2131230909;
    public static final int steps = 2131230975;
    public static final int recipe_for = 2131230945;

    /**
     * share_via is set in the static block while share_using has an inline value, so the two
     * differ in whether callers inline them.
     */
    public static final int share_via;
    public static final int share_using = 2131230963;

    public static final int err_youtube_player_fmt;
    public static final int rate_app = 2131230937;

    public static final int err_sign_in_to_add_recipes;
    public static final int hint_question_title = 2131230906;

    public static final int title_activity_ask_alvovo = 2131230989;
    public static final int str_send = 2131230978;
    public static final int empty = 2131230868;

    public static final int err_sign_in_to_view_recipes = 2131230879;

    public static final int timer = 2131230984;
    public static final int pause = 2131230934;
    public static final int Start = 2131230827;
    public static final int Reset = 2131230826;

    public static final int aa_dialog_button_ok = 2131230828;
    public static final int aa_dialog_button_cancel = 2131230766;
    public static final int aa_dialog_button_next = 2131230767;

    public static final int accept = 2131230833;
    public static final int commono_google_play_services_api_unavailable_text = 2131230764;
    public static final int decline = 2131230857;
    public static final int err_download_details = 2131230869;
    /**
     * These three adjacent fields are blank finals, unlike the inline-valued entries around them.
     */
    public static final int err_google_play_not_found;
    public static final int error_no_browsers;
    public static final int fmt_view_counts;
    public static final int play_services_available = 2131230935;
    public static final int play_services_not_available = 2131230936;
    public static final int refresh = 2131230956;
    public static final int sorry = 2131230968;
    public static final int title_activity_splash = 2131231002;
    public static final int title_activity_timer = 2131231003;
    public static final int title_activity_video_with_ad = 2131231004;
    public static final int title_error = 2131231005;
    public static final int title_search = 2131231011;

    static {
        // The assignments run once, in textual order, when the class is initialized. Each of the
        // 17 blank finals declared above receives its single value here, so adding a new blank
        // final means adding its assignment to this block.
        ads_preroll = 2131230835;
        contact_us_url = 2131230852;
        dlg_btn_ok = 2131230863;
        dlg_title_congrats = 2131230864;
        dlg_title_sorry = 2131230865;
        err_google_play_not_found = 2131230876;
        err_sign_in_to_add_recipes = 2131230878;
        err_youtube_player_fmt = 2131230880;
        error_no_browsers = 2131230882;
        error_no_sms_application_on_device = 2131230883;
        exception_connection_closed = 2131230805;
        exception_parse_response = 2131230806;
        fmt_view_counts = 2131230894;
        google_api_key = 2131230898;
        interstitial_ad_id = 2131230911;
        share_via = 2131230964;
        // With this last assignment every blank final has been set. A field left unassigned would
        // be a compile error rather than a zero at run time.
        view_count_fmt = 2131231023;
    }
}
