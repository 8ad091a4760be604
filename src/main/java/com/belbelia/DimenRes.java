/*
 * Defines a final holder of named int constants, every one in the 0x7f0a range, so that other code
 * can refer to a value by name instead of by number. Most fields are compile-time constants set
 * where they are declared, so javac copies their values into any class compiled against them. The
 * ten default_circle_indicator_* and default_title_indicator_* fields are blank finals that the
 * static initializer fills once, so readers get those values at run time, after DimenRes is
 * initialized. Nothing here is mutable, and no method reads or combines the values.
 */
package com.belbelia;

/**
 * Final, so it cannot be subclassed; it has no instance fields, so an object made from it carries
 * no state and every constant is reached through the class name.
 */
public final class DimenRes
{

    /**
     * Fields are listed in name order, not value order: this one is 0x7f0a002e while the next is
     * 0x7f0a0006, so a field's position says nothing about its number.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0a002e;
    public static final int abc_action_bar_default_height_material = 0x7f0a0006;
    public static final int abc_action_bar_default_padding_material = 0x7f0a0007;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0a0039;
    public static final int abc_action_bar_navigation_padding_start_material = 0x7f0a002f;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0a0030;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0a003a;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a0008;
    public static final int abc_action_bar_stacked_max_height = 0x7f0a003b;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a003c;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a003d;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0a003e;
    public static final int abc_action_button_min_height_material = 0x7f0a003f;
    public static final int abc_action_button_min_width_material = 0x7f0a0040;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0a0041;
    /**
     * Holds 0x7f0a0000, the lowest value in this class.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f0a0000;
    public static final int abc_button_inset_horizontal_material = 0x7f0a0042;
    public static final int abc_button_inset_vertical_material = 0x7f0a0043;
    public static final int abc_button_padding_horizontal_material = 0x7f0a0044;
    public static final int abc_button_padding_vertical_material = 0x7f0a0045;
    public static final int abc_config_prefDialogWidth = 0x7f0a000b;
    public static final int abc_control_corner_material = 0x7f0a0046;
    public static final int abc_control_inset_material = 0x7f0a0047;
    public static final int abc_control_padding_material = 0x7f0a0048;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f0a0049;
    public static final int abc_dialog_min_width_major = 0x7f0a004a;
    public static final int abc_dialog_min_width_minor = 0x7f0a004b;
    public static final int abc_dialog_padding_material = 0x7f0a004c;
    public static final int abc_dialog_padding_top_material = 0x7f0a004d;
    public static final int abc_disabled_alpha_material_dark = 0x7f0a004e;
    public static final int abc_disabled_alpha_material_light = 0x7f0a004f;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0050;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a0051;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a0052;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0a0053;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0a0054;
    public static final int abc_edit_text_inset_top_material = 0x7f0a0055;
    public static final int abc_floating_window_z = 0x7f0a0056;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0a0057;
    public static final int abc_panel_menu_list_width = 0x7f0a0058;
    public static final int abc_search_view_preferred_width = 0x7f0a0059;
    public static final int abc_search_view_text_min_width = 0x7f0a000c;
    public static final int abc_switch_padding = 0x7f0a0038;
    public static final int abc_text_size_body_1_material = 0x7f0a005a;
    public static final int abc_text_size_body_2_material = 0x7f0a005b;
    public static final int abc_text_size_button_material = 0x7f0a005c;
    public static final int abc_text_size_caption_material = 0x7f0a005d;
    public static final int abc_text_size_display_1_material = 0x7f0a005e;
    public static final int abc_text_size_display_2_material = 0x7f0a005f;
    public static final int abc_text_size_display_3_material = 0x7f0a0060;
    public static final int abc_text_size_display_4_material = 0x7f0a0061;
    public static final int abc_text_size_headline_material = 0x7f0a0062;
    public static final int abc_text_size_large_material = 0x7f0a0063;
    public static final int abc_text_size_medium_material = 0x7f0a0064;
    public static final int abc_text_size_menu_material = 0x7f0a0065;
    public static final int abc_text_size_small_material = 0x7f0a0066;
    public static final int abc_text_size_subhead_material = 0x7f0a0067;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0a0009;
    public static final int abc_text_size_title_material = 0x7f0a0068;
    public static final int abc_text_size_title_material_toolbar = 0x7f0a000a;
    public static final int activity_horizontal_margin = 0x7f0a0017;
    public static final int activity_vertical_margin = 0x7f0a0018;
    public static final int cardview_compat_inset_shadow = 0x7f0a006a;
    public static final int cardview_default_elevation = 0x7f0a006b;
    public static final int cardview_default_radius = 0x7f0a006c;
    /**
     * Declared without an initializer, so Java requires the static block below to assign it
     * exactly once; because it is then not a constant expression, it cannot be a switch case label
     * or an annotation element value, and reading it from another class triggers initialization of
     * DimenRes.
     */
    public static final int default_circle_indicator_radius;
    public static final int default_circle_indicator_stroke_width;
    /**
     * The default_line_indicator_* fields are initialized inline again, so they are constant
     * variables: they can serve as switch labels, and reading them from another class does not
     * initialize DimenRes.
     */
    public static final int default_line_indicator_gap_width = 0x7f0a0084;
    public static final int default_line_indicator_line_width = 0x7f0a0085;
    public static final int default_line_indicator_stroke_width = 0x7f0a0086;
    /**
     * Eight more blank finals, the default_title_indicator_* fields, get consecutive values
     * 0x7f0a0087 through 0x7f0a008e in the static block.
     */
    public static final int default_title_indicator_clip_padding;
    public static final int default_title_indicator_footer_indicator_height;
    public static final int default_title_indicator_footer_indicator_underline_padding;
    public static final int default_title_indicator_footer_line_height;
    public static final int default_title_indicator_footer_padding;
    public static final int default_title_indicator_text_size;
    public static final int default_title_indicator_title_padding;
    public static final int default_title_indicator_top_padding;
    /**
     * An inline constant like this one is copied into callers at compile time, so after a change
     * here, classes compiled earlier keep the old number until they are rebuilt.
     */
    public static final int dialog_fixed_height_major = 0x7f0a000d;
    public static final int dialog_fixed_height_minor = 0x7f0a000e;
    public static final int dialog_fixed_width_major = 0x7f0a000f;
    public static final int dialog_fixed_width_minor = 0x7f0a0010;
    public static final int disabled_alpha_material_dark = 0x7f0a0097;
    public static final int disabled_alpha_material_light = 0x7f0a0098;
    public static final int imageSize = 0x7f0a009a;

    /**
     * Runs once, when the JVM initializes DimenRes, and gives each of the ten blank finals above
     * its only value; leaving one out or assigning one twice is a compile error.
     */
    static
    {
        // The two circle-indicator values, 0x7f0a0082 and 0x7f0a0083, sit just below the
        // line-indicator constants 0x7f0a0084 to 0x7f0a0086 that are declared inline above.
        default_circle_indicator_radius = 0x7f0a0082;
        default_circle_indicator_stroke_width = 0x7f0a0083;
        // The title-indicator values continue the run from 0x7f0a0087 in declaration order, ending
        // at top_padding with 0x7f0a008e.
        default_title_indicator_clip_padding = 0x7f0a0087;
        default_title_indicator_footer_indicator_height = 0x7f0a0088;
        default_title_indicator_footer_indicator_underline_padding = 0x7f0a0089;
        default_title_indicator_footer_line_height = 0x7f0a008a;
        default_title_indicator_footer_padding = 0x7f0a008b;
        default_title_indicator_text_size = 0x7f0a008c;
        default_title_indicator_title_padding = 0x7f0a008d;
        default_title_indicator_top_padding = 0x7f0a008e;
    }

    /**
     * Explicit public no-argument constructor with an empty body; since nothing here is
     * per-instance, creating a DimenRes object has no effect beyond the allocation.
     */
    public DimenRes()
    {
    }
}
