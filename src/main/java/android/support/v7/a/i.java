package android.support.v7.a;

/**
 * Every field is a static final int with a constant initializer, so javac copies the number into
 * each class that reads it. Editing a value here leaves already compiled callers on the old number
 * until they are rebuilt.
 */
public final class i
{
    public static final int abc_action_bar_title_item = 2130968611;
    public static final int abc_action_bar_up_container = 2130968612;
    public static final int abc_action_bar_view_list_nav_layout = 2130968613;
    public static final int abc_action_menu_item_layout = 2130968614;
    public static final int abc_action_menu_layout = 2130968615;
    public static final int abc_action_mode_bar = 2130968616;
    public static final int abc_action_mode_close_item_material = 2130968617;
    public static final int abc_activity_chooser_view = 2130968618;
    public static final int abc_activity_chooser_view_list_item = 2130968619;
    public static final int abc_alert_dialog_material = 2130968620;
    public static final int abc_dialog_title_material = 2130968621;
    public static final int abc_expanded_menu_layout = 2130968622;
    public static final int abc_list_menu_item_checkbox = 2130968623;
    public static final int abc_list_menu_item_icon = 2130968624;
    public static final int abc_list_menu_item_layout = 2130968625;
    public static final int abc_list_menu_item_radio = 2130968626;
    public static final int abc_popup_menu_item_layout = 2130968627;
    public static final int abc_screen_content_include = 2130968628;
    public static final int abc_screen_simple = 2130968629;
    public static final int abc_screen_simple_overlay_action_mode = 2130968630;
    public static final int abc_screen_toolbar = 2130968631;
    public static final int abc_search_dropdown_item_icons_2line = 2130968632;
    public static final int abc_search_view = 2130968633;
    public static final int abc_select_dialog_material = 2130968634;
    public static final int abc_simple_dropdown_hint = 2130968635;
    /**
     * The numbering jumps from 2130968635 to 2130968761 and later skips 2130968764. Nothing in
     * this class depends on the values being contiguous.
     */
    public static final int select_dialog_item_material = 2130968761;
    public static final int select_dialog_multichoice_material = 2130968762;
    public static final int select_dialog_singlechoice_material = 2130968763;
    public static final int support_simple_spinner_dropdown_item = 2130968765;
}
