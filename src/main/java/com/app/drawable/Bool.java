/*
 * Holds 13 named int constants whose values fill 0x7f0c0000 through 0x7f0c000c with no gap and no
 * repeat, but the fields follow name order rather than value order.
 */
package com.app.drawable;

public final class Bool {
	public static final int abc_action_bar_embed_tabs	= 0x7f0c0002;
	public static final int abc_action_bar_embed_tabs_pre_jb	= 0x7f0c0000;
	public static final int abc_action_bar_expanded_action_views_exclusive	= 0x7f0c0004;
	public static final int abc_config_actionMenuItemAllCaps	= 0x7f0c0005;
	public static final int abc_config_allowActionMenuItemTextWithIcon	= 0x7f0c0001;
	public static final int abc_config_closeDialogWhenTouchOutside	= 0x7f0c0006;
	public static final int abc_config_showMenuShortcutsWhenKeyboardPresent	= 0x7f0c0007;
	public static final int default_circle_indicator_centered	= 0x7f0c0008;
	public static final int default_circle_indicator_snap	= 0x7f0c0009;
	public static final int default_line_indicator_centered	= 0x7f0c000a;
	public static final int default_title_indicator_selected_bold	= 0x7f0c000b;
	public static final int default_underline_indicator_fades	= 0x7f0c000c;
	/**
	 * tablet holds 0x7f0c0003, a value in the middle of the run even though it is declared last.
	 */
	public static final int tablet	= 0x7f0c0003;

}
