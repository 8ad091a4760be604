/*
 * Gathers named int identifiers, all in the 0x7f0f range, in a final class that has no methods and
 * no declared constructor, so Java supplies a public default one. Most fields are compile-time
 * constants written at their declaration. The 21 fields without an initializer are assigned in the
 * static block at the end, which makes them run-time values rather than constants. The split
 * matters to callers: only the inline ones can be switch case labels or annotation values, and
 * only they are copied into other classes when those are compiled.
 */
package com.belbelia;

/**
 * Holds only static fields, so instances carry no state; the final modifier prevents subclassing.
 */
public final class IdRes
{

    /**
     * The four aa_frg_phone_* fields and aa_frm_contents are blank finals; their values,
     * 0x7f0f0000 to 0x7f0f0003 and 0x7f0f0052, come from the static block below.
     */
    public static final int aa_frg_phone_flag_container;
    public static final int aa_frg_phone_img_flag;
    public static final int aa_frg_phone_tv_code;
    public static final int aa_frg_phone_txt_number;
    public static final int aa_frm_contents;
    /**
     * The gallery-picker ids take 0x7f0f0004 to 0x7f0f0007, the values directly after the four
     * phone ids set in the static block, so inline and static-block fields share one numbering.
     */
    public static final int aa_gallery_picker_adapter_view = 0x7f0f0004;
    public static final int aa_gallery_picker_img_thumb = 0x7f0f0005;
    public static final int aa_gallery_picker_view_loading = 0x7f0f0006;
    public static final int aa_gallery_picker_view_selected = 0x7f0f0007;
    /**
     * The three aa_generic_dlg_* blank finals receive 0x7f0f0008 to 0x7f0f000a in the static
     * block, which fills the gap between the gallery-picker ids and the location-picker ids that
     * start at 0x7f0f000b.
     */
    public static final int aa_generic_dlg_buttons;
    public static final int aa_generic_dlg_tv_msg;
    public static final int aa_generic_dlg_tv_title;
    public static final int aa_location_picker_map_container = 0x7f0f000b;
    public static final int aa_location_picker_marker = 0x7f0f000c;
    public static final int aa_location_picker_pick = 0x7f0f000d;
    public static final int aa_location_picker_tv_address = 0x7f0f000e;
    /**
     * The aa_ ids here take 0x7f0f0051, 0x7f0f0055 to 0x7f0f0059 and 0x7f0f005b; the gaps hold
     * aa_frm_contents (0x7f0f0052) and relBusyContainer (0x7f0f0053) from the static block,
     * progressBar (0x7f0f0054), and aa_vSeparator (0x7f0f005a).
     */
    public static final int aa_relParent = 0x7f0f0051;
    public static final int aa_switcher = 0x7f0f0055;
    public static final int aa_vCancel = 0x7f0f0059;
    public static final int aa_vDatePicker = 0x7f0f0056;
    public static final int aa_vNext = 0x7f0f0058;
    /**
     * Unlike aa_vCancel or aa_vNext, this field is left blank and gets 0x7f0f005a in the static
     * block, so it cannot be used as a switch case label.
     */
    public static final int aa_vSeparator;
    public static final int aa_vTimePicker = 0x7f0f0057;
    public static final int aa_wvContent = 0x7f0f005b;
    public static final int action_bar = 0x7f0f0086;
    public static final int action_bar_activity_content = 0x7f0f000f;
    public static final int action_bar_container = 0x7f0f0085;
    public static final int action_bar_root = 0x7f0f0081;
    public static final int action_bar_spinner = 0x7f0f0010;
    public static final int action_bar_subtitle = 0x7f0f006a;
    public static final int action_bar_title = 0x7f0f0069;
    public static final int action_context_bar = 0x7f0f0087;
    public static final int action_menu_divider = 0x7f0f0011;
    public static final int action_menu_presenter = 0x7f0f0012;
    public static final int action_mode_bar = 0x7f0f0083;
    public static final int action_mode_bar_stub = 0x7f0f0082;
    public static final int action_mode_close_button = 0x7f0f006b;
    /**
     * Holds 0x7f0f01a6, the largest value in this class.
     */
    public static final int action_settings = 0x7f0f01a6;
    public static final int activity_chooser_view_content = 0x7f0f006c;
    public static final int adjust_height = 0x7f0f002a;
    public static final int adjust_width = 0x7f0f002b;
    public static final int alertTitle = 0x7f0f0076;
    public static final int always = 0x7f0f002f;
    public static final int beginning = 0x7f0f0027;
    public static final int bottom = 0x7f0f0039;
    public static final int btnCancel = 0x7f0f0119;
    public static final int btnOk = 0x7f0f0118;
    public static final int buttonPanel = 0x7f0f007c;
    public static final int checkbox = 0x7f0f007e;
    public static final int collapseActionView = 0x7f0f0030;
    public static final int contentPanel = 0x7f0f0077;
    public static final int custom = 0x7f0f007b;
    public static final int customPanel = 0x7f0f007a;
    public static final int datePicker = 0x7f0f0116;
    public static final int decor_content_parent = 0x7f0f0084;
    public static final int default_activity_button = 0x7f0f006f;
    public static final int dialog = 0x7f0f0034;
    public static final int dialog_title = 0x7f0f0115;
    public static final int disableHome = 0x7f0f0020;
    public static final int dropdown = 0x7f0f0035;
    public static final int edit_query = 0x7f0f0088;
    /**
     * The fields empty, error and loading are blank finals; the static block sets them to
     * 0x7f0f0013, 0x7f0f0014 and 0x7f0f0016, and the inline home (0x7f0f0015) sits between the
     * last two.
     */
    public static final int empty;
    public static final int end = 0x7f0f0028;
    public static final int error;
    public static final int expand_activities_button = 0x7f0f006d;
    public static final int expanded_menu = 0x7f0f007d;
    /**
     * This field and vpi, which is declared last, are set together in the static block to
     * 0x7f0f0130 and 0x7f0f0131.
     */
    public static final int glry_photos;
    public static final int home = 0x7f0f0015;
    public static final int homeAsUp = 0x7f0f0021;
    public static final int hybrid = 0x7f0f002c;
    public static final int icon = 0x7f0f0071;
    public static final int ifRoom = 0x7f0f0031;
    public static final int image = 0x7f0f006e;
    /**
     * imgFlag and ivImg are read at run time from the static block (0x7f0f0158 and 0x7f0f00d5), so
     * a class compiled against IdRes picks up a changed value without being recompiled, unlike the
     * inline ids around them.
     */
    public static final int imgFlag;
    public static final int ivImg;
    public static final int listMode = 0x7f0f001d;
    public static final int list_item = 0x7f0f0070;
    public static final int loading;
    /**
     * lstCountries gets 0x7f0f0114 in the static block, one below the inline dialog_title at
     * 0x7f0f0115.
     */
    public static final int lstCountries;
    public static final int middle = 0x7f0f0029;
    public static final int multiply = 0x7f0f003b;
    public static final int never = 0x7f0f0032;
    public static final int none = 0x7f0f0022;
    public static final int normal = 0x7f0f001e;
    public static final int parentPanel = 0x7f0f0073;
    public static final int pbLoading;
    public static final int progressBar = 0x7f0f0054;
    public static final int progress_circular = 0x7f0f0017;
    public static final int progress_horizontal = 0x7f0f0018;
    public static final int radio = 0x7f0f0080;
    public static final int relBusyContainer;
    public static final int satellite = 0x7f0f002d;
    public static final int screen = 0x7f0f003c;
    public static final int scrollView = 0x7f0f0078;
    public static final int search_badge = 0x7f0f008a;
    public static final int search_bar = 0x7f0f0089;
    public static final int search_button = 0x7f0f008b;
    public static final int search_close_btn = 0x7f0f0090;
    public static final int search_edit_frame = 0x7f0f008c;
    public static final int search_go_btn = 0x7f0f0092;
    public static final int search_mag_icon = 0x7f0f008d;
    public static final int search_plate = 0x7f0f008e;
    public static final int search_src_text = 0x7f0f008f;
    public static final int search_voice_btn = 0x7f0f0093;
    public static final int select_dialog_listview = 0x7f0f0094;
    public static final int shortcut = 0x7f0f007f;
    public static final int showCustom = 0x7f0f0023;
    public static final int showHome = 0x7f0f0024;
    public static final int showTitle = 0x7f0f0025;
    public static final int split_action_bar = 0x7f0f001b;
    public static final int src_atop = 0x7f0f003d;
    public static final int src_in = 0x7f0f003e;
    public static final int src_over = 0x7f0f003f;
    public static final int submit_area = 0x7f0f0091;
    public static final int tabMode = 0x7f0f001f;
    public static final int terrain = 0x7f0f002e;
    public static final int textSpacerNoButtons = 0x7f0f0079;
    public static final int timePicker = 0x7f0f0117;
    public static final int title = 0x7f0f0072;
    public static final int title_template = 0x7f0f0075;
    public static final int top = 0x7f0f003a;
    public static final int topPanel = 0x7f0f0074;
    public static final int triangle = 0x7f0f0037;
    /**
     * tvCountryCode and tvCountryName get 0x7f0f015a and 0x7f0f0159, directly after imgFlag's
     * 0x7f0f0158; the alphabetical declaration order lists them the reverse way round from their
     * values.
     */
    public static final int tvCountryCode;
    public static final int tvCountryName;
    public static final int underline = 0x7f0f0038;
    public static final int up = 0x7f0f001c;
    public static final int useLogo = 0x7f0f0026;
    public static final int withText = 0x7f0f0033;
    public static final int wrap_content = 0x7f0f0036;
    /**
     * Declared after wrap_content, out of the otherwise alphabetical order; as a blank final, its
     * position has no effect, since only the static block gives it a value.
     */
    public static final int vpi;
    /**
     * Runs once when IdRes is initialized and assigns each of the 21 blank finals exactly once, as
     * Java requires; the order differs from the declarations, which is harmless because each
     * assignment takes a literal and none reads another field.
     */
    static 
    {
        aa_frg_phone_flag_container = 0x7f0f0000;
        aa_frg_phone_img_flag = 0x7f0f0001;
        aa_frg_phone_tv_code = 0x7f0f0002;
        aa_frg_phone_txt_number = 0x7f0f0003;
        aa_generic_dlg_buttons = 0x7f0f0008;
        aa_generic_dlg_tv_msg = 0x7f0f0009;
        aa_generic_dlg_tv_title = 0x7f0f000a;
        empty = 0x7f0f0013;
        error = 0x7f0f0014;
        loading = 0x7f0f0016;
        aa_frm_contents = 0x7f0f0052;
        relBusyContainer = 0x7f0f0053;
        aa_vSeparator = 0x7f0f005a;
        glry_photos = 0x7f0f0130;
        vpi = 0x7f0f0131;
        imgFlag = 0x7f0f0158;
        // The last six assignments are not in value order, for example lstCountries (0x7f0f0114)
        // follows imgFlag (0x7f0f0158); reordering them changes nothing.
        lstCountries = 0x7f0f0114;
        pbLoading = 0x7f0f0139;
        ivImg = 0x7f0f00d5;
        tvCountryName = 0x7f0f0159;
        tvCountryCode = 0x7f0f015a;
    }
}
