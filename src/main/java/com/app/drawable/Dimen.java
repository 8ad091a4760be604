/*
 * Holds 121 named int constants whose values all begin 0x7f0a and differ only in the low 16 bits,
 * ranging from 0x7f0a0000 to 0x7f0a00d4 with gaps. Fields are declared in name order, so their
 * values jump around, and a value has to be found by name, not by position. No two fields share a
 * value, and each is a constant expression, so any of them can be a distinct case label in one
 * switch. Java inlines these literals into the classes that reference them, so callers must be
 * recompiled after any change.
 */
package com.app.drawable;

public final class Dimen {
		/**
		 * ab_height comes first by name but holds 0x7f0a0015, well above some of the abc_ entries
		 * that follow it, such as 0x7f0a0006.
		 */
		public static final int ab_height	= 0x7f0a0015;
		public static final int abc_action_bar_content_inset_material	= 0x7f0a002e;
		public static final int abc_action_bar_default_height_material	= 0x7f0a0006;
		public static final int abc_action_bar_default_padding_material	= 0x7f0a0007;
		public static final int abc_action_bar_icon_vertical_padding_material	= 0x7f0a0039;
		public static final int abc_action_bar_navigation_padding_start_material	= 0x7f0a002f;
		public static final int abc_action_bar_overflow_padding_end_material	= 0x7f0a0030;
		public static final int abc_action_bar_overflow_padding_start_material	= 0x7f0a003a;
		public static final int abc_action_bar_progress_bar_size	= 0x7f0a0008;
		public static final int abc_action_bar_stacked_max_height	= 0x7f0a003b;
		public static final int abc_action_bar_stacked_tab_max_width	= 0x7f0a003c;
		public static final int abc_action_bar_subtitle_bottom_margin_material	= 0x7f0a003d;
		public static final int abc_action_bar_subtitle_top_margin_material	= 0x7f0a003e;
		public static final int abc_action_button_min_height_material	= 0x7f0a003f;
		public static final int abc_action_button_min_width_material	= 0x7f0a0040;
		public static final int abc_action_button_min_width_overflow_material	= 0x7f0a0041;
		/**
		 * Holds the lowest value in the class, 0x7f0a0000, even though it sits midway through the
		 * abc_ block.
		 */
		public static final int abc_alert_dialog_button_bar_height	= 0x7f0a0000;
		public static final int abc_button_inset_horizontal_material	= 0x7f0a0042;
		public static final int abc_button_inset_vertical_material	= 0x7f0a0043;
		public static final int abc_button_padding_horizontal_material	= 0x7f0a0044;
		public static final int abc_button_padding_vertical_material	= 0x7f0a0045;
		public static final int abc_config_prefDialogWidth	= 0x7f0a000b;
		public static final int abc_control_corner_material	= 0x7f0a0046;
		public static final int abc_control_inset_material	= 0x7f0a0047;
		public static final int abc_control_padding_material	= 0x7f0a0048;
		public static final int abc_dialog_list_padding_vertical_material	= 0x7f0a0049;
		public static final int abc_dialog_min_width_major	= 0x7f0a004a;
		public static final int abc_dialog_min_width_minor	= 0x7f0a004b;
		public static final int abc_dialog_padding_material	= 0x7f0a004c;
		public static final int abc_dialog_padding_top_material	= 0x7f0a004d;
		public static final int abc_disabled_alpha_material_dark	= 0x7f0a004e;
		public static final int abc_disabled_alpha_material_light	= 0x7f0a004f;
		public static final int abc_dropdownitem_icon_width	= 0x7f0a0050;
		public static final int abc_dropdownitem_text_padding_left	= 0x7f0a0051;
		public static final int abc_dropdownitem_text_padding_right	= 0x7f0a0052;
		public static final int abc_edit_text_inset_bottom_material	= 0x7f0a0053;
		public static final int abc_edit_text_inset_horizontal_material	= 0x7f0a0054;
		public static final int abc_edit_text_inset_top_material	= 0x7f0a0055;
		public static final int abc_floating_window_z	= 0x7f0a0056;
		public static final int abc_list_item_padding_horizontal_material	= 0x7f0a0057;
		public static final int abc_panel_menu_list_width	= 0x7f0a0058;
		public static final int abc_search_view_preferred_width	= 0x7f0a0059;
		public static final int abc_search_view_text_min_width	= 0x7f0a000c;
		public static final int abc_switch_padding	= 0x7f0a0038;
		/**
		 * The abc_text_size_ fields from here run consecutively from 0x7f0a005a to 0x7f0a0068. The
		 * two _toolbar fields are the exception: they hold 0x7f0a0009 and 0x7f0a000a and fall
		 * outside that range.
		 */
		public static final int abc_text_size_body_1_material	= 0x7f0a005a;
		public static final int abc_text_size_body_2_material	= 0x7f0a005b;
		public static final int abc_text_size_button_material	= 0x7f0a005c;
		public static final int abc_text_size_caption_material	= 0x7f0a005d;
		public static final int abc_text_size_display_1_material	= 0x7f0a005e;
		public static final int abc_text_size_display_2_material	= 0x7f0a005f;
		public static final int abc_text_size_display_3_material	= 0x7f0a0060;
		public static final int abc_text_size_display_4_material	= 0x7f0a0061;
		public static final int abc_text_size_headline_material	= 0x7f0a0062;
		public static final int abc_text_size_large_material	= 0x7f0a0063;
		public static final int abc_text_size_medium_material	= 0x7f0a0064;
		public static final int abc_text_size_menu_material	= 0x7f0a0065;
		public static final int abc_text_size_small_material	= 0x7f0a0066;
		public static final int abc_text_size_subhead_material	= 0x7f0a0067;
		public static final int abc_text_size_subtitle_material_toolbar	= 0x7f0a0009;
		public static final int abc_text_size_title_material	= 0x7f0a0068;
		public static final int abc_text_size_title_material_toolbar	= 0x7f0a000a;
		public static final int about_button_height	= 0x7f0a0016;
		public static final int activity_horizontal_margin	= 0x7f0a0017;
		public static final int activity_vertical_margin	= 0x7f0a0018;
		public static final int article_image_height	= 0x7f0a0069;
		public static final int cardview_compat_inset_shadow	= 0x7f0a006a;
		public static final int cardview_default_elevation	= 0x7f0a006b;
		public static final int cardview_default_radius	= 0x7f0a006c;
		public static final int category_image_overlay_size	= 0x7f0a006d;
		public static final int choose_app_dialog_height	= 0x7f0a006e;
		/**
		 * The thirteen default_ indicator fields form one contiguous block, 0x7f0a0082 through
		 * 0x7f0a008e, in declaration order.
		 */
		public static final int default_circle_indicator_radius	= 0x7f0a0082;
		public static final int default_circle_indicator_stroke_width	= 0x7f0a0083;
		public static final int default_line_indicator_gap_width	= 0x7f0a0084;
		public static final int default_line_indicator_line_width	= 0x7f0a0085;
		public static final int default_line_indicator_stroke_width	= 0x7f0a0086;
		public static final int default_title_indicator_clip_padding	= 0x7f0a0087;
		public static final int default_title_indicator_footer_indicator_height	= 0x7f0a0088;
		public static final int default_title_indicator_footer_indicator_underline_padding	= 0x7f0a0089;
		public static final int default_title_indicator_footer_line_height	= 0x7f0a008a;
		public static final int default_title_indicator_footer_padding	= 0x7f0a008b;
		public static final int default_title_indicator_text_size	= 0x7f0a008c;
		public static final int default_title_indicator_title_padding	= 0x7f0a008d;
		public static final int default_title_indicator_top_padding	= 0x7f0a008e;
		public static final int details_header_controls_height	= 0x7f0a0019;
		public static final int details_header_height	= 0x7f0a0011;
		public static final int details_image_height	= 0x7f0a008f;
		/**
		 * The four dialog_fixed_ fields hold 0x7f0a000d to 0x7f0a0010 in declaration order. They
		 * sit between abc_search_view_text_min_width at 0x7f0a000c and details_header_height at
		 * 0x7f0a0011.
		 */
		public static final int dialog_fixed_height_major	= 0x7f0a000d;
		public static final int dialog_fixed_height_minor	= 0x7f0a000e;
		public static final int dialog_fixed_width_major	= 0x7f0a000f;
		public static final int dialog_fixed_width_minor	= 0x7f0a0010;
		/**
		 * This holds the large int 0x7f0a0097, not a fraction between zero and one, whatever the
		 * alpha in its name suggests.
		 */
		public static final int disabled_alpha_material_dark	= 0x7f0a0097;
		public static final int disabled_alpha_material_light	= 0x7f0a0098;
		public static final int font_button_size	= 0x7f0a001a;
		/**
		 * The 14 in the name does not appear in the value 0x7f0a001b. font_size_14 through
		 * font_size_20 hold four consecutive values, 0x7f0a001b to 0x7f0a001e.
		 */
		public static final int font_size_14	= 0x7f0a001b;
		public static final int font_size_16	= 0x7f0a001c;
		public static final int font_size_18	= 0x7f0a001d;
		public static final int font_size_20	= 0x7f0a001e;
		/**
		 * font_size_22 breaks that run with 0x7f0a0099. Adding one to font_size_20's value gives
		 * 0x7f0a001f, which is font_step, not this field.
		 */
		public static final int font_size_22	= 0x7f0a0099;
		public static final int font_step	= 0x7f0a001f;
		public static final int imageSize	= 0x7f0a009a;
		/**
		 * Comparing max_font_size (0x7f0a0021) with min_font_size (0x7f0a0022) as numbers says
		 * nothing about font sizes, because the max constant is the smaller number.
		 */
		public static final int max_font_size	= 0x7f0a0021;
		public static final int menu_width	= 0x7f0a009b;
		public static final int min_font_size	= 0x7f0a0022;
		/**
		 * The six ramadan_ fields run contiguously from 0x7f0a0031 to 0x7f0a0036 in declaration
		 * order. The run begins right after abc_action_bar_overflow_padding_end_material at
		 * 0x7f0a0030.
		 */
		public static final int ramadan_home_mini_section_height	= 0x7f0a0031;
		public static final int ramadan_home_section_height	= 0x7f0a0032;
		public static final int ramadan_recipe_category_size	= 0x7f0a0033;
		public static final int ramadan_recipe_height	= 0x7f0a0034;
		public static final int ramadan_recipe_width	= 0x7f0a0035;
		public static final int ramadan_tips_section_height	= 0x7f0a0036;
		public static final int recipe_height_2	= 0x7f0a0025;
		public static final int recipe_image_overlay_size	= 0x7f0a009c;
		public static final int recipe_img_size	= 0x7f0a0026;
		/**
		 * Logs and debuggers print ints in decimal. Worked example: 0x7f0a0013 = 0x7f0a0000 + 19 =
		 * 2131361792 + 19 = 2131361811.
		 */
		public static final int search_category_size	= 0x7f0a0013;
		public static final int show_case_text_size	= 0x7f0a0027;
		public static final int show_case_title_size	= 0x7f0a0028;
		public static final int side_menu_width	= 0x7f0a0029;
		public static final int splash_artwork_size	= 0x7f0a002a;
		public static final int tile_height	= 0x7f0a002b;
		public static final int timer_text_size	= 0x7f0a002c;
		/**
		 * Holds the highest value in the class, 0x7f0a00d4; no other field here is above
		 * 0x7f0a009c.
		 */
		public static final int video_image_overlay_size	= 0x7f0a00d4;
		/**
		 * zigzag_height holds 0x7f0a002d. This continues the 0x7f0a0027 to 0x7f0a002c run of the
		 * show_case_ through timer_ fields, which video_image_overlay_size interrupts.
		 */
		public static final int zigzag_height	= 0x7f0a002d;

}
