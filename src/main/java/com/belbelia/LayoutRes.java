/*
 * Lists named int constants, all in the 0x7f04 range, in a final class with no methods and only
 * Java's implicit public constructor. Thirty-eight are set at declaration and are compile-time
 * constants that javac copies into classes compiled against them. Nine are blank finals assigned
 * once in the static block, so they are read at run time and cannot appear as switch case labels
 * or annotation values.
 */
package com.belbelia;

public final class LayoutRes
{

    /**
     * The first three aa_ fields are blank finals that receive 0x7f040000 to 0x7f040002 in the
     * static block, the slots just before the inline aa_dlg_date_time_picker at 0x7f040003.
     */
    public static final int aa_activity_base;
    public static final int aa_button;
    public static final int aa_default_lock;
    public static final int aa_dlg_date_time_picker = 0x7f040003;
    /**
     * Left blank and assigned 0x7f040004 in the static block, between the inline
     * aa_dlg_date_time_picker (0x7f040003) and aa_dlg_location_picker (0x7f040005).
     */
    public static final int aa_dlg_generic;
    public static final int aa_dlg_location_picker = 0x7f040005;
    public static final int aa_frg_gallery_picker = 0x7f040006;
    public static final int aa_frg_pdf = 0x7f040007;
    public static final int aa_item_gallery_picker = 0x7f040008;
    public static final int aa_loading_container = 0x7f040009;
    public static final int abc_action_bar_title_item = 0x7f040023;
    public static final int abc_action_bar_up_container = 0x7f040024;
    public static final int abc_action_bar_view_list_nav_layout = 0x7f040025;
    public static final int abc_action_menu_item_layout = 0x7f040026;
    public static final int abc_action_menu_layout = 0x7f040027;
    public static final int abc_action_mode_bar = 0x7f040028;
    public static final int abc_action_mode_close_item_material = 0x7f040029;
    public static final int abc_activity_chooser_view = 0x7f04002a;
    public static final int abc_activity_chooser_view_list_item = 0x7f04002b;
    public static final int abc_alert_dialog_material = 0x7f04002c;
    public static final int abc_dialog_title_material = 0x7f04002d;
    public static final int abc_expanded_menu_layout = 0x7f04002e;
    public static final int abc_list_menu_item_checkbox = 0x7f04002f;
    public static final int abc_list_menu_item_icon = 0x7f040030;
    public static final int abc_list_menu_item_layout = 0x7f040031;
    public static final int abc_list_menu_item_radio = 0x7f040032;
    public static final int abc_popup_menu_item_layout = 0x7f040033;
    public static final int abc_screen_content_include = 0x7f040034;
    public static final int abc_screen_simple = 0x7f040035;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f040036;
    public static final int abc_screen_toolbar = 0x7f040037;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f040038;
    public static final int abc_search_view = 0x7f040039;
    public static final int abc_select_dialog_material = 0x7f04003a;
    public static final int abc_simple_dropdown_hint = 0x7f04003b;
    public static final int dlg_countries;
    /**
     * Written in decimal, unlike its neighbours: 2130968678 equals 0x7f040066, which lies between
     * dlg_countries (0x7f040065) and fragment_image (0x7f04006b), so it stays in the same range as
     * the rest.
     */
    public static final int dlg_date_time_picker = 2130968678;
    public static final int fragment_image;
    public static final int frg_gallery_pager;
    public static final int frg_phone;
    public static final int inc_margin_10 = 0x7f04008a;
    public static final int inc_spring_h = 0x7f04008e;
    public static final int item_country;
    public static final int select_dialog_item_material = 0x7f0400b9;
    public static final int select_dialog_multichoice_material = 0x7f0400ba;
    public static final int select_dialog_singlechoice_material = 0x7f0400bb;
    public static final int support_simple_spinner_dropdown_item = 0x7f0400bd;

    /**
     * Gives the nine blank finals their only values once, at class initialization; dropping a line
     * leaves a final field unassigned, which javac rejects.
     */
    static
    {
        aa_activity_base = 0x7f040000;
        aa_button = 0x7f040001;
        aa_default_lock = 0x7f040002;
        aa_dlg_generic = 0x7f040004;
        dlg_countries = 0x7f040065;
        item_country = 0x7f040099;
        fragment_image = 0x7f04006b;
        frg_gallery_pager = 0x7f040070;
        frg_phone = 0x7f040072;
    }
}
