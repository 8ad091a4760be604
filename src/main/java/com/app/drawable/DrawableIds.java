/*
 * Holds a fixed table of named int IDs as public static final fields, with no methods and no
 * instance state. Other code reads a field by name and passes or compares the int it holds. Of the
 * 265 fields, 263 are compile-time constants, so a compiler copies their values into the classes
 * that use them. The other two, cling and sh_thick_border_green, are declared without a value and
 * set once in the static block at the end. Those two are read from this class at run time, after
 * its initialisation has run.
 */
package com.app.drawable;

/**
 * A final class holding only static fields, so nothing needs an instance. Every value lies between
 * 0x7f020000 and 0x7f0201d1 and shares the upper half 0x7f02. No two fields hold the same value.
 * In this listing the values rise strictly in declaration order, which follows the alphabetical
 * order of the names, so a value can be found by scanning for its neighbours.
 */
public final class DrawableIds {
    /**
     * The lowest value in the table, with a lower half of 0. For any field, subtracting 0x7f020000
     * gives its offset; aa_loading gives 1 and whatsapp gives 0x1d1, or 465. Offsets run from 0 to
     * 465, which is 466 possible values, but only 265 are named, so 201 values in that span have
     * no field here.
     */
    public static final int aa_checked = 0x7f020000;
    public static final int aa_loading = 0x7f020001;
    public static final int aa_location_circle = 0x7f020002;
    public static final int aa_sel_dialog_button = 0x7f020003;
    public static final int aa_sel_dialog_button_trans = 0x7f020004;
    public static final int aa_sh_rect_grey = 0x7f020005;
    public static final int ab_background = 0x7f020006;
    /**
     * The value 0x7f020007 falls between ab_background and ab_more_options and has no field here.
     * A reverse lookup of that int against this class finds no match. The same holds for every
     * other gap in the sequence.
     */
    public static final int ab_more_options = 0x7f020008;
    public static final int ab_search = 0x7f020009;
    /**
     * The abc_ fields start at 0x7f02000c, so 0x7f02000a and 0x7f02000b are unnamed. From here to
     * abc_textfield_search_material at 0x7f020046 the values are consecutive with no gaps. Entries
     * ending in _000 and _015, or _00001 and _00012, are separate fields with their own
     * consecutive values, not one field with a variant.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f02000c;
    public static final int abc_btn_borderless_material = 0x7f02000d;
    public static final int abc_btn_check_material = 0x7f02000e;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f02000f;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020010;
    public static final int abc_btn_default_mtrl_shape = 0x7f020011;
    public static final int abc_btn_radio_material = 0x7f020012;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020013;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020014;
    public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020015;
    public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f020016;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f020017;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f020018;
    public static final int abc_cab_background_internal_bg = 0x7f020019;
    public static final int abc_cab_background_top_material = 0x7f02001a;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f02001b;
    public static final int abc_dialog_material_background_dark = 0x7f02001c;
    public static final int abc_dialog_material_background_light = 0x7f02001d;
    public static final int abc_edit_text_material = 0x7f02001e;
    public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f02001f;
    public static final int abc_ic_clear_mtrl_alpha = 0x7f020020;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020021;
    public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020022;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020023;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020024;
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020025;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f020026;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f020027;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f020028;
    public static final int abc_ic_search_api_mtrl_alpha = 0x7f020029;
    public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02002a;
    public static final int abc_item_background_holo_dark = 0x7f02002b;
    public static final int abc_item_background_holo_light = 0x7f02002c;
    public static final int abc_list_divider_mtrl_alpha = 0x7f02002d;
    public static final int abc_list_focused_holo = 0x7f02002e;
    public static final int abc_list_longpressed_holo = 0x7f02002f;
    public static final int abc_list_pressed_holo_dark = 0x7f020030;
    public static final int abc_list_pressed_holo_light = 0x7f020031;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f020032;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f020033;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020034;
    public static final int abc_list_selector_disabled_holo_light = 0x7f020035;
    public static final int abc_list_selector_holo_dark = 0x7f020036;
    public static final int abc_list_selector_holo_light = 0x7f020037;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020038;
    public static final int abc_popup_background_mtrl_mult = 0x7f020039;
    public static final int abc_ratingbar_full_material = 0x7f02003a;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f02003b;
    public static final int abc_spinner_textfield_background_material = 0x7f02003c;
    public static final int abc_switch_thumb_material = 0x7f02003d;
    public static final int abc_switch_track_mtrl_alpha = 0x7f02003e;
    public static final int abc_tab_indicator_material = 0x7f02003f;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020040;
    public static final int abc_text_cursor_mtrl_alpha = 0x7f020041;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020042;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020043;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020044;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020045;
    public static final int abc_textfield_search_material = 0x7f020046;
    public static final int about_powerd_by = 0x7f020047;
    /**
     * After about_powerd_by at 0x7f020047 the values skip 0x48 and 0x49, so add_tag starts at
     * 0x7f02004a. Names are used as written, so code must spell powerd exactly as it appears.
     */
    public static final int add_tag = 0x7f02004a;
    public static final int add_to_fav = 0x7f02004b;
    public static final int all_active = 0x7f02004e;
    public static final int all_inactive = 0x7f02004f;
    public static final int answer = 0x7f020050;
    public static final int artwork = 0x7f020054;
    public static final int atbak = 0x7f020055;
    public static final int back = 0x7f020056;
    public static final int back_arrow = 0x7f020057;
    public static final int background = 0x7f020059;
    public static final int bg_facebook = 0x7f02005a;
    public static final int bg_patterned = 0x7f02005b;
    public static final int bg_share_menu = 0x7f02005c;
    public static final int bg_side_menu = 0x7f02005d;
    public static final int bg_twitter = 0x7f02005e;
    public static final int bg_youtube = 0x7f02005f;
    public static final int bookmark_off = 0x7f020063;
    public static final int bookmark_on = 0x7f020064;
    public static final int cancel = 0x7f020068;
    public static final int cancel_search = 0x7f020069;
    public static final int categories_bg = 0x7f02006a;
    public static final int categories_image_overlay = 0x7f02006b;
    public static final int checked = 0x7f02006c;
    /**
     * Declared without an initialiser, this blank final gets its value, 0x7f02006e, only in the
     * static block below. Because of that it is not a constant expression. It cannot appear as a
     * case label in a switch or as an annotation argument. Reading it from another class causes
     * this class to be initialised first. Its value sits between checked at 0x7f02006c and
     * common_full_open_on_phone at 0x7f020083, which keeps the ascending order.
     */
    public static final int cling;
    /**
     * The common_ group runs consecutively from 0x7f020083 to 0x7f02009c, 26 fields with no gaps.
     * The sign-in entries come in dark and light forms for each state: normal, focus, pressed,
     * disabled and disabled_focus. Each form is a distinct value, so code choosing by state must
     * pick the exact field.
     */
    public static final int common_full_open_on_phone = 0x7f020083;
    public static final int common_ic_googleplayservices = 0x7f020084;
    public static final int common_signin_btn_icon_dark = 0x7f020085;
    public static final int common_signin_btn_icon_disabled_dark = 0x7f020086;
    public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f020087;
    public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020088;
    public static final int common_signin_btn_icon_disabled_light = 0x7f020089;
    public static final int common_signin_btn_icon_focus_dark = 0x7f02008a;
    public static final int common_signin_btn_icon_focus_light = 0x7f02008b;
    public static final int common_signin_btn_icon_light = 0x7f02008c;
    public static final int common_signin_btn_icon_normal_dark = 0x7f02008d;
    public static final int common_signin_btn_icon_normal_light = 0x7f02008e;
    public static final int common_signin_btn_icon_pressed_dark = 0x7f02008f;
    public static final int common_signin_btn_icon_pressed_light = 0x7f020090;
    public static final int common_signin_btn_text_dark = 0x7f020091;
    public static final int common_signin_btn_text_disabled_dark = 0x7f020092;
    public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020093;
    public static final int common_signin_btn_text_disabled_focus_light = 0x7f020094;
    public static final int common_signin_btn_text_disabled_light = 0x7f020095;
    public static final int common_signin_btn_text_focus_dark = 0x7f020096;
    public static final int common_signin_btn_text_focus_light = 0x7f020097;
    public static final int common_signin_btn_text_light = 0x7f020098;
    public static final int common_signin_btn_text_normal_dark = 0x7f020099;
    public static final int common_signin_btn_text_normal_light = 0x7f02009a;
    public static final int common_signin_btn_text_pressed_dark = 0x7f02009b;
    public static final int common_signin_btn_text_pressed_light = 0x7f02009c;
    public static final int date = 0x7f02009e;
    public static final int drop_down_arrow = 0x7f0200a5;
    public static final int drop_down_arrow_grey = 0x7f0200a6;
    public static final int facebook_button = 0x7f0200ab;
    /**
     * A name ending in 9 sits next to the same name without the 9 and takes the next value. For
     * example, facebook_button is 0x7f0200ab and facebook_button9 is 0x7f0200ac, and login_button
     * and login_button9 are 0x7f0200f9 and 0x7f0200fa. The two are separate IDs, and neither
     * replaces the other.
     */
    public static final int facebook_button9 = 0x7f0200ac;
    public static final int facebook_connect9 = 0x7f0200ad;
    public static final int favorited = 0x7f0200b2;
    public static final int gr_image_overlay = 0x7f0200b7;
    public static final int gr_light_grey = 0x7f0200b8;
    public static final int gr_no_image = 0x7f0200b9;
    public static final int gr_timer_lock = 0x7f0200ba;
    public static final int gr_white_image_overlay = 0x7f0200bb;
    public static final int green_border_s = 0x7f0200be;
    /**
     * The four plusone fields are consecutive from 0x7f0200cd to 0x7f0200d0, one per size name.
     * After them the values jump to 0x7f0200d8 for iftar_bg.
     */
    public static final int ic_plusone_medium_off_client = 0x7f0200cd;
    public static final int ic_plusone_small_off_client = 0x7f0200ce;
    public static final int ic_plusone_standard_off_client = 0x7f0200cf;
    public static final int ic_plusone_tall_off_client = 0x7f0200d0;
    public static final int iftar_bg = 0x7f0200d8;
    public static final int input_form_bg = 0x7f0200dd;
    public static final int lime_textfield = 0x7f0200e0;
    public static final int login_button = 0x7f0200f9;
    public static final int login_button9 = 0x7f0200fa;
    public static final int login_info = 0x7f0200fd;
    public static final int logo_with_link = 0x7f0200ff;
    public static final int menu = 0x7f020103;
    public static final int menu_icon = 0x7f020104;
    public static final int more = 0x7f02010f;
    public static final int more_r = 0x7f020110;
    public static final int no_shadow_top_bar = 0x7f020116;
    public static final int open_list_arrow = 0x7f020117;
    public static final int placeholder_failed = 0x7f02011b;
    public static final int play = 0x7f02011f;
    public static final int play_bg_vector = 0x7f020120;
    public static final int play_bg_vector9 = 0x7f020121;
    public static final int play_pressed = 0x7f020122;
    public static final int play_video = 0x7f020123;
    public static final int play_video_with_bg_vector = 0x7f020124;
    public static final int print = 0x7f02012a;
    public static final int q_paper_bottom = 0x7f02012b;
    public static final int q_paper_middle_stretch = 0x7f02012c;
    public static final int q_paper_top = 0x7f02012d;
    public static final int q_text = 0x7f02012e;
    public static final int q_title = 0x7f02012f;
    public static final int ramadan_top_bar = 0x7f020130;
    public static final int ramadan_top_bar9 = 0x7f020131;
    public static final int read_the_recipe = 0x7f020134;
    public static final int recipes_image_overlay = 0x7f020135;
    public static final int register_button = 0x7f020136;
    public static final int register_button9 = 0x7f020137;
    public static final int reload = 0x7f020138;
    public static final int remove_tag = 0x7f020139;
    public static final int scroll_bar = 0x7f02013a;
    public static final int scroll_bar9 = 0x7f02013b;
    public static final int scrollbar_thumb = 0x7f02013c;
    public static final int scrollbar_track = 0x7f02013d;
    public static final int search = 0x7f02013e;
    public static final int search_category_mask = 0x7f02013f;
    /**
     * The sel_ group has holes inside it. sel_menu_item is 0x7f020149 and sel_menu_item_red is
     * 0x7f02014b, so 0x7f02014a is unnamed. sel_play_button then jumps to 0x7f020159.
     */
    public static final int sel_button_gray = 0x7f020140;
    public static final int sel_button_green = 0x7f020141;
    public static final int sel_button_red = 0x7f020142;
    public static final int sel_button_search = 0x7f020143;
    public static final int sel_check_box = 0x7f020144;
    public static final int sel_font_size = 0x7f020145;
    public static final int sel_incremental_font = 0x7f020146;
    public static final int sel_input = 0x7f020147;
    public static final int sel_input_ask_alvovo = 0x7f020148;
    public static final int sel_menu_item = 0x7f020149;
    public static final int sel_menu_item_red = 0x7f02014b;
    public static final int sel_play_button = 0x7f020159;
    public static final int sel_search_input = 0x7f02015b;
    public static final int sel_step_text = 0x7f02015d;
    public static final int sel_tiles_selector = 0x7f02015e;
    /**
     * From sh_background at 0x7f02015f the sh_ fields run consecutively to sh_white_hard_edges at
     * 0x7f02017e. This includes sh_thick_border_green, whose value 0x7f020176 is set in the static
     * block rather than here.
     */
    public static final int sh_background = 0x7f02015f;
    public static final int sh_border_green = 0x7f020160;
    public static final int sh_border_red = 0x7f020161;
    public static final int sh_bottom_border_button_green = 0x7f020162;
    public static final int sh_bottom_border_button_green_pressed = 0x7f020163;
    public static final int sh_button_green = 0x7f020164;
    public static final int sh_button_green_pressed = 0x7f020165;
    public static final int sh_button_red = 0x7f020166;
    public static final int sh_button_red_pressed = 0x7f020167;
    public static final int sh_circle_gray = 0x7f020168;
    public static final int sh_circle_green = 0x7f020169;
    public static final int sh_circle_red = 0x7f02016a;
    public static final int sh_circle_white = 0x7f02016b;
    public static final int sh_font = 0x7f02016c;
    public static final int sh_font_selected = 0x7f02016d;
    public static final int sh_green_border_green = 0x7f02016e;
    public static final int sh_grey_circle = 0x7f02016f;
    public static final int sh_rounded_green = 0x7f020170;
    public static final int sh_rounded_grey = 0x7f020171;
    public static final int sh_rounded_red = 0x7f020172;
    public static final int sh_rounded_white_grey = 0x7f020173;
    public static final int sh_step_background = 0x7f020174;
    public static final int sh_step_number = 0x7f020175;
    /**
     * A second blank final, given 0x7f020176 in the static block. That value falls between
     * sh_step_number at 0x7f020175 and sh_thick_border_green_transparent at 0x7f020177. Like
     * cling, it is read at run time and cannot be used where Java demands a constant expression.
     */
    public static final int sh_thick_border_green;
    public static final int sh_thick_border_green_transparent = 0x7f020177;
    public static final int sh_top_rounded_grey = 0x7f020178;
    public static final int sh_transparent = 0x7f020179;
    public static final int sh_transparent_background = 0x7f02017a;
    public static final int sh_white = 0x7f02017b;
    public static final int sh_white_green = 0x7f02017c;
    /**
     * The trailing underscore is part of the name, so callers must write sh_white_green_hard_
     * exactly. It is a different field from sh_white_green at 0x7f02017c.
     */
    public static final int sh_white_green_hard_ = 0x7f02017d;
    public static final int sh_white_hard_edges = 0x7f02017e;
    public static final int share_icon_topleft = 0x7f020181;
    public static final int share_o = 0x7f020183;
    /**
     * sice_menu_shadow at 0x7f020185 and side_menu_shadow at 0x7f020188 are two separate fields
     * with different values. Choosing one never yields the other's ID.
     */
    public static final int sice_menu_shadow = 0x7f020185;
    public static final int side_menu = 0x7f020186;
    public static final int side_menu_arrow = 0x7f020187;
    public static final int side_menu_shadow = 0x7f020188;
    public static final int slider = 0x7f02018a;
    public static final int slider9 = 0x7f02018b;
    public static final int sms_share = 0x7f02018c;
    public static final int sohoor_bg = 0x7f02018d;
    public static final int splashscreen_background = 0x7f020190;
    public static final int start_timer = 0x7f020191;
    public static final int text_big = 0x7f020194;
    public static final int text_small = 0x7f020195;
    public static final int textfield = 0x7f020196;
    public static final int textfield_focused = 0x7f020197;
    public static final int tip_active = 0x7f02019e;
    public static final int tip_inactive = 0x7f02019f;
    public static final int tips_bg = 0x7f0201a0;
    public static final int tips_left_vector = 0x7f0201a1;
    public static final int tips_left_vector9 = 0x7f0201a2;
    public static final int tips_pic = 0x7f0201a3;
    public static final int title = 0x7f0201a4;
    public static final int title_bg_ingredients = 0x7f0201a5;
    public static final int top_bar9 = 0x7f0201a8;
    public static final int top_bar_left = 0x7f0201a9;
    public static final int top_bar_repeat_x = 0x7f0201aa;
    public static final int top_bar_right = 0x7f0201ab;
    public static final int tr_favorite = 0x7f0201ac;
    public static final int transparent_textfield = 0x7f0201ad;
    public static final int unchecked = 0x7f0201c3;
    public static final int user_info = 0x7f0201c5;
    public static final int video_image_overlay = 0x7f0201c7;
    public static final int views = 0x7f0201c8;
    /**
     * The vpi__ names use a double underscore and run consecutively from 0x7f0201c9 to 0x7f0201cf,
     * seven fields. Each pairs selected or unselected with a plain, focused or pressed state, plus
     * one tab_indicator entry.
     */
    public static final int vpi__tab_indicator = 0x7f0201c9;
    public static final int vpi__tab_selected_focused_holo = 0x7f0201ca;
    public static final int vpi__tab_selected_holo = 0x7f0201cb;
    public static final int vpi__tab_selected_pressed_holo = 0x7f0201cc;
    public static final int vpi__tab_unselected_focused_holo = 0x7f0201cd;
    public static final int vpi__tab_unselected_holo = 0x7f0201ce;
    public static final int vpi__tab_unselected_pressed_holo = 0x7f0201cf;
    /**
     * The highest value in the table, offset 0x1d1 or 465 from 0x7f020000.
     */
    public static final int whatsapp = 0x7f0201d1;

    static {
        // A static initialiser runs once, when the class is first initialised, and assigns each of
        // the two blank finals exactly once. The compiler requires this for a blank static final.
        // Omitting either assignment, or assigning either field twice, is a compile error. Until
        // this block has run, no code outside the class can read either field.
        cling = 0x7f02006e;
        // Gives sh_thick_border_green the value that fills its slot between 0x7f020175 and
        // 0x7f020177. This completes the unbroken sh_ run from 0x7f02015f to 0x7f02017e.
        sh_thick_border_green = 0x7f020176;
    }
}
