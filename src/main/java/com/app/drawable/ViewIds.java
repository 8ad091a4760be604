/*
 * Maps view names to int identifiers for other classes to read, in the same form as the layout
 * table: public static final fields and no methods. Fields with a value where declared are
 * compile-time constants copied into the classes that use them. The blank finals get their value
 * in the static block and are read from this class at run time, which first triggers its
 * initialization. Some names also appear in the layout table, such as showcase, but they are
 * separate fields with different values.
 */
package com.app.drawable;

/**
 * Final and without a declared constructor, so Java adds a public no-argument one; an instance has
 * no fields of its own, since all are static.
 */
public final class ViewIds {
    /**
     * Inlined into every class that reads it, so a change to this number takes effect there only
     * after those classes are recompiled.
     */
    public static final int frmVideoContainer=2131689640;
    public static final int glry_photos=2131689776;
    /**
     * Blank final, assigned 2131689814 in the static block. Code that switches over view ids can
     * use the constant fields as case labels, but not this one or any other field set in that
     * block; such code would need comparisons instead.
     */
    public static final int imgArticleThumb;
    public static final int lstRecipes;
    public static final int photosPager=2131689718;
    public static final int tvArticleTitle;
    public static final int vDecrease;
    public static final int vEmpty;
    public static final int cpi;
    public static final int vLoading;
    public static final int vPlayStop;
    public static final int vpi =2131689777;
    public static final int adView=2131689728;
    public static final int layout;
    public static final int frmContent=2131689665;
    public static final int adUiContainer;
    public static final int bottom=2131689529;
    public static final int pagerCategories;
    public static final int vTimer;

    public static final int txView=2131689873;
    public static final int videoContainer;
    /**
     * lin1st (2131689833) is followed by imgRecipe1 (2131689834) and tvRecipeName1 (2131689835);
     * the second to fourth groups repeat the pattern with lin2nd 2131689836, lin3rd 2131689839 and
     * lin4th 2131689842, each trailed by its image and name ids. The fields are spread over the
     * class, so a change to one group member has to be made on its own line.
     */
    public static final int lin1st=2131689833;
    /**
     * vSize1, vSize2 and vSize3 get 2131689791, 2131689792 and 2131689793 in the static block, one
     * apart, yet they are declared far from each other here; nothing in this class ties them
     * together, so each keeps its value only as written.
     */
    public static final int vSize1;
    public static final int frmVideoWithAd;
    public static final int lstArticles;
    public static final int videoPlayerWithAdPlayback;
    public static final int vVideoPlayer;

    public static final int playButton;
    public static final int videoPlayer;

    public static final int vSize3;
    public static final int vCard;
    public static final int tvRecipeCourse;
    public static final int lin3rd=2131689839;
    public static final int pagerVideos;

    public static final int vChecked;
    public static final int imgTip;
    public static final int vStbShowcase=2131689654;

    public static final int tvExcerpt;
    public static final int tvArticleViewCount;
    public static final int btnOk=2131689752;
    public static final int imgCategory;
    public static final int dialog_title=2131689749;
    public static final int vIngredients=2131689809;
    public static final int lstSteps;
    public static final int tvCategory;
    public static final int etQuestion=2131689647;
    public static final int vRefresh;
    public static final int imgImage;
    public static final int btnCancel=2131689753;
    public static final int tvStepNumber;
    public static final int tvRecipeTime=2131689807;
    public static final int tvGroupTitle;
    public static final int tvValue;
    public static final int tvRecipeName;
    public static final int lin4th=2131689842;
    public static final int tvStepText;
    public static final int tvStandard;
    public static final int pbLoading;
    public static final int etTitle=2131689646;
    public static final int vTip=2131689851;
    public static final int vAnswered;
    public static final int lstCountries=2131689748;
    public static final int imgAppIcon=2131689812;
    public static final int grdApps=2131689747;
    public static final int vSplashInfo=2131689702;
    /**
     * Unlike vBaseFavorite, which is a constant (2131689891), vFavorite is blank and set to
     * 2131689808 in the static block, so the two are treated differently at compile time even
     * though their names are close.
     */
    public static final int vFavorite;
    public static final int vSize2;
    public static final int timePicker=2131689751;
    public static final int etEmail=2131689648;
    public static final int img=2131689819;
    public static final int imgFlag=2131689816;
    public static final int frmMobileContainer=2131689798;
    public static final int vBaseFavorite=2131689891;
    public static final int vPlayVideo;
    public static final int ivImg=2131689685;
    public static final int tvTitle;
    public static final int imgBrand;
    public static final int tvViewCount;
    public static final int tvCourseName;
    public static final int tvAppName=2131689813;
    public static final int vIncrease;
    public static final int linStepImage;
    public static final int tvTime;
    public static final int linTitle;
    public static final int datePicker=2131689750;
    public static final int imgStepImage;
    public static final int tvAuthor=2131689820;
    public static final int pagerTips;
    public static final int tvItem;
    public static final int tvCountryCode=2131689818;
    public static final int tvCountryName=2131689817;
    public static final int lin2nd=2131689836;
    public static final int linQuantity;
    public static final int linPlay;
    public static final int lstIngredients;
    public static final int tvText=2131689755;
    public static final int vSend=2131689781;
    public static final int tvRecipeName2 =2131689838;
    public static final int tvTipTitle;
    public static final int tvTipText;
    public static final int tvAnswer=2131689672;
    public static final int tvRecipeName4=2131689844;
    public static final int imgRecipe;
    public static final int imgRecipe3=2131689840;
    public static final int imgRecipe2 =2131689837;
    public static final int tvRecipeName3=2131689841;
    public static final int imgRecipe1 =2131689834;
    public static final int imgRecipe4=2131689843;
    public static final int tvRecipeName1 =2131689835;
    public static final int tvRecipeTags =2131689832;
    public static final int action_bar=2131689606;

    /**
     * The aa_ entries from here to aa_location_picker_tv_address form a consecutive run,
     * 2131689472 through 2131689486 except aa_frm_contents (2131689554), and the values continue
     * with action_bar_activity_content at 2131689487.
     */
    public static final int aa_frg_phone_flag_container=2131689472;
    public static final int aa_frg_phone_img_flag=2131689473;
    public static final int aa_frg_phone_tv_code=2131689474;
    public static final int aa_frg_phone_txt_number=2131689475;
    public static final int aa_frm_contents=2131689554;
    public static final int aa_gallery_picker_adapter_view=2131689476;
    public static final int aa_gallery_picker_img_thumb=2131689477;
    public static final int aa_gallery_picker_view_loading=2131689478;
    public static final int aa_gallery_picker_view_selected=2131689479;
    public static final int aa_generic_dlg_buttons=2131689480;
    public static final int aa_generic_dlg_tv_msg=2131689481;
    public static final int aa_generic_dlg_tv_title=2131689482;
    public static final int aa_location_picker_map_container=2131689483;
    public static final int aa_location_picker_marker=2131689484;
    public static final int aa_location_picker_pick=2131689485;
    public static final int aa_location_picker_tv_address=2131689486;
    public static final int aa_relParent=2131689553;
    public static final int aa_switcher=2131689557;
    public static final int aa_vCancel=2131689561;
    public static final int aa_vDatePicker=2131689558;
    public static final int aa_vNext=2131689560;
    public static final int aa_vSeparator=2131689562;
    public static final int aa_vTimePicker=2131689559;
    public static final int aa_wvContent=2131689563;
    public static final int ab_tvTitle=2131689564;
    public static final int ab_vBack=2131689571;
    public static final int ab_vMenu=2131689806;
    public static final int action_bar_activity_content=2131689487;
    public static final int action_bar_container=2131689605;
    public static final int action_bar_root=2131689601;
    public static final int action_bar_spinner=2131689488;
    public static final int action_bar_subtitle=2131689578;
    public static final int action_bar_title=2131689577;
    public static final int action_context_bar=2131689607;
    public static final int action_menu_divider=2131689489;
    public static final int action_menu_presenter=2131689490;
    public static final int action_mode_bar=2131689603;
    public static final int action_mode_bar_stub=2131689602;
    public static final int action_mode_close_button=2131689579;
    public static final int action_settings=2131689894;
    public static final int activity_chooser_view_content=2131689580;
    public static final int adjust_height=2131689514;
    public static final int adjust_width=2131689515;
    public static final int alertTitle=2131689590;
    /**
     * always (2131689519), collapseActionView (2131689520), ifRoom (2131689521), never
     * (2131689522) and withText (2131689523) hold consecutive values though they are declared
     * apart; readers of these fields get the numbers, and positions in the class play no part.
     */
    public static final int always=2131689519;
    public static final int beginning=2131689511;
    public static final int buttonPanel=2131689596;
    public static final int checkbox=2131689598;
    public static final int collapseActionView=2131689520;
    public static final int contentPanel=2131689591;
    public static final int custom=2131689595;
    public static final int customPanel=2131689594;
    public static final int decor_content_parent=2131689604;
    public static final int default_activity_button=2131689583;
    public static final int dialog=2131689524;
    public static final int disableHome=2131689504;
    public static final int dropdown=2131689525;
    public static final int edit_query=2131689608;
    /**
     * empty (2131689491) and vEmpty (2131689775) are distinct ids, as are loading (2131689494) and
     * vLoading (2131689689); picking the wrong one of a pair yields a different number, not a
     * compile error.
     */
    public static final int empty=2131689491;
    public static final int end=2131689512;
    public static final int error=2131689492;
    public static final int expand_activities_button=2131689581;
    public static final int expanded_menu=2131689597;
    public static final int home=2131689493;
    public static final int homeAsUp=2131689505;
    public static final int hybrid=2131689516;
    public static final int icon=2131689585;
    public static final int ifRoom=2131689521;
    public static final int image=2131689582;
    public static final int linNumber=2131689846;
    /**
     * list is blank and gets 2131689772 in the static block, while listMode and list_item next to
     * it are constants.
     */
    public static final int list;
    public static final int listMode=2131689501;
    public static final int list_item=2131689584;
    public static final int loading=2131689494;
    public static final int middle=2131689513;
    public static final int multiply=2131689531;
    public static final int never=2131689522;
    public static final int none=2131689506;
    public static final int normal=2131689502;
    public static final int page=2131689537;
    public static final int pagerRecipes;
    public static final int parentPanel=2131689587;
    public static final int progressBar=2131689556;
    public static final int progress_circular=2131689495;
    public static final int progress_horizontal=2131689496;
    public static final int radio=2131689600;
    public static final int relBusyContainer=2131689555;
    public static final int satellite=2131689517;
    public static final int screen=2131689532;
    public static final int scrollView=2131689592;
    public static final int search_badge=2131689610;
    public static final int search_bar=2131689609;
    public static final int search_button=2131689611;
    public static final int search_close_btn=2131689616;
    public static final int search_edit_frame=2131689612;
    public static final int search_go_btn=2131689618;
    public static final int search_mag_icon=2131689613;
    public static final int search_plate=2131689614;
    public static final int search_src_text=2131689615;
    public static final int search_voice_btn=2131689619;
    public static final int select_dialog_listview=2131689620;
    public static final int shortcut=2131689599;
    public static final int showCustom=2131689507;
    public static final int showHome=2131689508;
    public static final int showTitle=2131689509;
    /**
     * This showcase (2131689497) differs from the layout table's showcase (2130968764); importing
     * both statically makes the bare name ambiguous, so it has to be qualified with its class.
     */
    public static final int showcase=2131689497;
    /**
     * showcase_button is blank, but its value, 2131689498, falls between showcase (2131689497) and
     * split_action_bar (2131689499), so the blank and constant fields share one numbering.
     */
    public static final int showcase_button;
    public static final int split_action_bar=2131689499;
    public static final int src_atop=2131689533;
    public static final int src_in=2131689534;
    public static final int src_over=2131689535;
    public static final int submit_area=2131689617;
    public static final int tabMode=2131689503;
    public static final int terrain=2131689518;
    public static final int textSpacerNoButtons=2131689593;
    public static final int title=2131689586;
    public static final int title_template=2131689589;
    public static final int top=2131689530;
    public static final int topPanel=2131689588;
    public static final int triangle=2131689527;
    public static final int underline=2131689528;
    public static final int up=2131689500;
    public static final int useLogo=2131689510;
    public static final int vBackground=2131689754;
    public static final int vPlayer;
    public static final int vStubVideo;
    public static final int view=2131689872;
    public static final int webview=2131689666;
    public static final int withText=2131689523;
    /**
     * wrap_content (2131689526) is the last declaration; a new blank final added above also needs
     * a line in the static block, in any position, since the order of the assignments there does
     * not affect the values.
     */
    public static final int wrap_content=2131689526;

    // Assigned at class initialization, so these ids are not compile-time constants.
    static {
        // Assignments are listed alphabetically rather than in declaration order, which has no
        // effect because each sets a different field once. The block runs once, when the class is
        // first initialized, for example on the first read of any field set here.
        adUiContainer=2131689715;
        cpi=2131689797;
        frmVideoWithAd=2131689717;
        imgArticleThumb=2131689814;
        imgBrand=2131689823;
        imgCategory=2131689830;
        imgImage=2131689764;
        imgRecipe=2131689801;
        imgStepImage=2131689850;
        imgTip=2131689854;
        layout=2131689719;
        linPlay=2131689804;
        linQuantity=2131689825;
        linStepImage=2131689849;
        linTitle=2131689821;
        list=2131689772;
        lstArticles=2131689773;
        lstIngredients=2131689778;
        lstRecipes=2131689774;
        lstSteps=2131689780;
        pagerCategories=2131689784;
        pagerRecipes=2131689787;
        pagerTips=2131689796;
        pagerVideos=2131689782;
        pbLoading=2131689785;
        playButton=2131689716;
        showcase_button=2131689498;
        tvArticleTitle=2131689637;
        tvArticleViewCount=2131689643;
        tvCategory=2131689831;
        tvCourseName=2131689811;
        tvExcerpt=2131689828;
        tvGroupTitle=2131689822;
        tvItem=2131689824;
        tvRecipeCourse=2131689803;
        tvRecipeName=2131689802;
        tvStandard=2131689826;
        tvStepNumber=2131689847;
        tvStepText=2131689848;
        tvTime=2131689671;
        tvTipText=2131689853;
        tvTipTitle=2131689852;
        // tvTitle (2131689668) differs from title (2131689586) and from ab_tvTitle (2131689564)
        // declared above, so each name stands for its own view id.
        tvTitle=2131689668;
        tvValue=2131689827;
        tvViewCount=2131689670;
        vAnswered=2131689829;
        vCard=2131689667;
        vChecked=2131689810;
        vDecrease=2131689795;
        vEmpty=2131689775;
        vFavorite=2131689808;
        vIncrease=2131689794;
        vLoading=2131689689;
        vPlayStop=2131689779;
        vPlayVideo=2131689805;
        vPlayer=2131689720;
        vRefresh=2131689786;
        vSize1=2131689791;
        vSize2=2131689792;
        vSize3=2131689793;
        vStubVideo=2131689799;
        vTimer=2131689845;
        vVideoPlayer=2131689800;
        videoContainer=2131689712;
        videoPlayer=2131689714;
        // videoPlayerWithAdPlayback (2131689713) lies between videoContainer (2131689712) and
        // videoPlayer (2131689714), the last three assignments; removing any one of them makes the
        // class fail to compile, since its blank final would then stay unassigned.
        videoPlayerWithAdPlayback=2131689713;
    }
}
