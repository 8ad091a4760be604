/*
 * Holds nine named int constants in the 0x7f0d range. Six are compile-time constants set inline.
 * The three default_*_indicator fields without an initializer are assigned once in the static
 * block, so they are read at run time and cannot be switch labels.
 */
package com.belbelia;

public final class IntegerRes
{

    public static final int abc_config_activityDefaultDur = 0x7f0d0001;
    public static final int abc_config_activityShortDur = 0x7f0d0002;
    public static final int abc_max_action_buttons = 0x7f0d0000;
    public static final int default_circle_indicator_orientation;
    public static final int default_title_indicator_footer_indicator_style;
    public static final int default_title_indicator_line_position;
    public static final int default_underline_indicator_fade_delay = 0x7f0d0007;
    public static final int default_underline_indicator_fade_length = 0x7f0d0008;
    public static final int google_play_services_version = 0x7f0d0009;

    static
    {
        default_circle_indicator_orientation = 0x7f0d0004;
        default_title_indicator_footer_indicator_style = 0x7f0d0005;
        default_title_indicator_line_position = 0x7f0d0006;
    }

    public IntegerRes()
    {
    }
}
