/*
 * Maps layout names to int identifiers through public static final fields for other classes to
 * read; the class has no methods and no instance state. Fields given a value where declared are
 * compile-time constants that the compiler copies into each class that reads them. The blank ones
 * are filled in by the static block and read from this class at run time, so the first read of one
 * of them initializes the class.
 */
package com.app.drawable;

/**
 * Declared final so it cannot be subclassed; since no constructor is declared, Java supplies a
 * public no-argument one, but an instance would hold nothing because every field is static.
 */
public final class LayoutIds {
    /**
     * A constant such as this is inlined where it is used, so after its number changes, every
     * class that reads it must be recompiled or it keeps the old value.
     */
    public static final int activity_alvovo_base=2130968647;
    /**
     * A blank final: it gets its value only in the static block below, and the compiler rejects
     * the class if that block assigns it twice or not at all. Because it is not a constant
     * expression, it cannot serve as a case label in a switch, and callers see the value at run
     * time rather than a copied one.
     */
    public static final int fragment_image;
    public static final int frg_text_tools;
    public static final int frg_text_tools_incremental;

    public static final int frg_video;
    public static final int activity_video_player_with_ad_playbkack;

    public static final int item_image=2130968730;
    /**
     * Declaration order says nothing about the values: frg_gallery_pager (2130968688) comes after
     * item_image (2130968730), while item_image_view (2130968731) is one above item_image, so the
     * fields are neither sorted nor contiguous by position.
     */
    public static final int frg_gallery_pager=2130968688;
    public static final int item_image_view =2130968731;
    public static final int item_video_recipe=2130968747;
    public static final int frg_ramadan_videos;

    public static final int item_recipes_page=2130968742;
    public static final int frg_recipes_pager;
    public static final int frg_recipes_tiles;
    public static final int frg_recipes_categories;

    public static final int ingredients_search_item=2130968722;
    public static final int dlg_countries=2130968677;
    public static final int texture_view=2130968766;
    public static final int frg_phone=2130968690;
    public static final int ab_recipe_image=2130968604;

    public static final int dlg_date_time_picker=2130968678;
    public static final int showcase=2130968764;
    public static final int item_cetagory=2130968728;
    public static final int item_country=2130968729;

    /**
     * Writing final static instead of static final changes nothing; the modifiers mean the same in
     * either order.
     */
    public final static int abc_action_menu_item_layout=2130968614;
    public final static int abc_action_menu_layout=2130968615;
    public static final int dlg_choose_app=2130968676;
    public static final int item_app=2130968724;

    public static final int item_question;
    public static final int frg_questions;
    public static final int frg_articles=2130968685;
    public static final int dlg_question_details=2130968679;

    public static final int frg_question=2130968692;
    public static final int item_all_search;
    public static final int item_search =2130968743;
    public static final int frg_ingredients;
    public static final int item_recipe;


    public static final int item_tip;
    public static final int frg_tips;

    public static final int item_step;
    public static final int inc_spring_h=2130968718;
    public static final int activity_video_with_ad;

    public static final int inc_margin_10=2130968714;
    public static final int item_ingredeint;
    public static final int video_player_activity=2130968772;
    public static final int dfp_view;

    public static final int item_article=2130968725;
    public static final int inc_white_back=2130968720;
    public static final int item_selectable_category;
    public static final int aa_default_lock=2130968578;
    public static final int item_article_content;
    public static final int activity_youtube;

    public static final int aa_dlg_date_time_picker=2130968579;
    public static final int video_view=2130968773;
    public static final int item_more_recipes;
    public static final int activity_splash=2130968659;
    public static final int item_recipe_details;

    public static final int view_fav_icon;
    public static final int item_recipe_category;
    public static final int frg_user_info=2130968704;
    public static final int frg_detailed_recipes;
    public static final int item_ramadan_recipe;

    public static final int inc_menu=2130968716;
    public static final int aa_frg_gallery_picker = 2130968582;
    public static final int aa_item_gallery_picker = 2130968584;
    public static final int aa_dlg_location_picker = 2130968581;
    public static final int aa_frg_pdf = 2130968583;

    public static final int frg_articles_new;
    public static final int activity_view_image=2130968664;
    public static final int aa_dlg_generic=2130968580;
    public static final int item_recipe_tile;

    public static final int inc_ingredient_vertical_line=2130968712;
    public static final int select_dialog_multichoice_material=2130968762;
    public static final int select_dialog_singlechoice_material=2130968763;


    /**
     * aa_activity_base holds the smallest value in this class, 2130968576, and the aa_ entries
     * fill the run up to aa_loading_container at 2130968585, declared in several places rather
     * than together.
     */
    public static final int aa_activity_base=2130968576;
    public static final int aa_button=2130968577;
    public static final int inc_grey_line=2130968710;
    public static final int abc_action_bar_up_container=2130968612;
    public static final int aa_loading_container=2130968585;
    public static final int inc_left_grey_line=2130968713;
    public static final int abc_action_mode_bar=2130968616;
    public static final int abc_action_mode_close_item_material=2130968617;
    public static final int abc_activity_chooser_view=2130968618;
    public static final int abc_activity_chooser_view_list_item=2130968619;
    public static final int abc_action_bar_title_item=2130968611;
    public static final int abc_action_bar_view_list_nav_layout=2130968613;
    public static final int abc_alert_dialog_material=2130968620;
    public static final int abc_dialog_title_material=2130968621;
    public static final int abc_expanded_menu_layout=2130968622;
    public static final int abc_list_menu_item_layout=2130968625;
    public static final int abc_list_menu_item_checkbox=2130968623;
    public static final int abc_list_menu_item_radio=2130968626;
    public static final int abc_screen_simple=2130968629;
    public static final int abc_screen_simple_overlay_action_mode=2130968630;
    public static final int abc_search_dropdown_item_icons_2line=2130968632;
    public static final int abc_search_view=2130968633;
    public static final int abc_simple_dropdown_hint=2130968635;
    public static final int select_dialog_item_material=2130968761;
    public static final int activity_print=2130968648;
    public static final int item_recipe_first=2130968740;

    public static final int support_simple_spinner_dropdown_item=2130968765;
    public static final int frg_preperation_steps;
    public static final int abc_screen_content_include = 2130968628;
    public static final int abc_screen_toolbar = 2130968631;
    public static final int abc_popup_menu_item_layout=2130968627;

    public static final int abc_list_menu_item_icon=2130968624;
    public static final int abc_select_dialog_material=2130968634;
    public static final int item_ingredient_search=2130968733;
    public static final int search_item=2130968760;
    public static final int view_loading=2130968775;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Each blank final declared above is assigned once here; the block runs when the class is
        // first initialized, such as on the first read of one of these fields, while the constant
        // fields need no such step since their values are already in the reading code.
        activity_video_player_with_ad_playbkack=2130968662;
        activity_video_with_ad=2130968663;
        activity_youtube=2130968665;
        dfp_view=2130968669;
        fragment_image=2130968683;
        frg_articles_new=2130968686;
        frg_detailed_recipes=2130968687;
        frg_ingredients=2130968689;
        frg_preperation_steps=2130968691;
        frg_questions=2130968693;
        frg_ramadan_videos=2130968694;
        frg_recipes_categories=2130968696;
        frg_recipes_pager=2130968697;
        frg_recipes_tiles=2130968698;
        frg_text_tools=2130968701;
        frg_text_tools_incremental=2130968702;
        frg_tips=2130968703;
        frg_video=2130968705;
        item_all_search=2130968723;
        item_article_content=2130968726;
        item_ingredeint=2130968732;
        item_more_recipes=2130968734;
        item_question=2130968735;
        item_ramadan_recipe=2130968736;
        item_recipe=2130968737;
        item_recipe_category=2130968738;
        item_recipe_details=2130968739;
        item_recipe_tile=2130968741;
        item_selectable_category=2130968744;
        item_step=2130968745;
        item_tip=2130968746;
        // The last assignment; a new blank final declared above needs a matching line in this
        // block, or compilation fails.
        view_fav_icon=2130968774;
    }
}
