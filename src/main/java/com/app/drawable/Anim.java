/*
 * Holds 30 named int constants that all share the high bits 0x7f05, with values strictly
 * increasing from 0x7f050000 to 0x7f050029 in declaration order. Each constant is a compile-time
 * constant, so Java copies the literal into every class that references it. A changed value
 * therefore reaches callers only after they are recompiled.
 */
package com.app.drawable;

public final class Anim {
		public static final int aa_dlg_in	= 0x7f050000;
		public static final int aa_dlg_out	= 0x7f050001;
		public static final int aa_radar	= 0x7f050002;
		public static final int abc_fade_in	= 0x7f050003;
		public static final int abc_fade_out	= 0x7f050004;
		public static final int abc_grow_fade_in_from_bottom	= 0x7f050005;
		public static final int abc_popup_enter	= 0x7f050006;
		public static final int abc_popup_exit	= 0x7f050007;
		public static final int abc_shrink_fade_out_from_bottom	= 0x7f050008;
		public static final int abc_slide_in_bottom	= 0x7f050009;
		public static final int abc_slide_in_top	= 0x7f05000a;
		public static final int abc_slide_out_bottom	= 0x7f05000b;
		public static final int abc_slide_out_top	= 0x7f05000c;
		/**
		 * The values are not contiguous: 0x7f05000e and 0x7f050010 belong to no field, so the next
		 * field's value cannot be found by adding one to the previous one.
		 */
		public static final int activity_exist_behind	= 0x7f05000d;
		public static final int activity_slide_up_exit	= 0x7f05000f;
		public static final int bookmark_on	= 0x7f050011;
		public static final int card_push	= 0x7f050012;
		public static final int fade_in	= 0x7f050014;
		public static final int fade_out	= 0x7f050015;
		public static final int list_item_enter_from_down	= 0x7f050016;
		public static final int play_viedo_enter	= 0x7f050019;
		public static final int rotate	= 0x7f05001b;
		public static final int scale	= 0x7f05001c;
		public static final int share_item_enter	= 0x7f050023;
		public static final int share_item_enter2	= 0x7f050024;
		public static final int share_item_enter3	= 0x7f050025;
		public static final int share_item_enter4	= 0x7f050026;
		public static final int slide_enter_top_bottom	= 0x7f050027;
		public static final int slide_exit_bottom_top	= 0x7f050028;
		public static final int slide_in_left	= 0x7f050029;
	}
