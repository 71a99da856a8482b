/*
 * Maps each drawable resource name to the int ID that the Android platform's resource lookups
 * take, one public static final int per name. Every value follows Android's resource ID layout.
 * The top byte 0x7f marks the app's own package, the next byte 0x02 is the resource type shared by
 * every entry here, and the low 16 bits are an entry index. The class holds no state and no
 * methods, so no call order applies. Readers pass these constants straight to platform calls that
 * resolve a drawable from an ID.
 */
package eu.telverix.android.RoutePlanMetroMapSubwayPlanner;

/**
 * Holds only constant fields. Every field is a static final int with a constant initializer, so
 * Java copies its value into any class that reads it when that class is compiled. If an entry here
 * is renumbered, readers compiled earlier keep the old number until they are rebuilt. Because the
 * values are compile-time constants, they may also serve as switch case labels. The 495 fields use
 * entry indexes 0 through 494 exactly once each, so no two names share an ID.
 */
public final class R$drawable {
    /**
     * Entry index 0: the low 16 bits of 0x7f020000 are zero, so this is the first drawable in the
     * table.
     */
    public final static int ab_background=0x7f020000;
    public final static int ab_background_blue=0x7f020001;
    /**
     * Names that differ only in a dark or light suffix sit next to each other because the table is
     * ordered by name. For example, the bottom solid dark variant is index 2 and the light variant
     * is index 3, one apart.
     */
    public final static int abc_ab_bottom_solid_dark_holo=0x7f020002;
    public final static int abc_ab_bottom_solid_light_holo=0x7f020003;
    public final static int abc_ab_bottom_transparent_dark_holo=0x7f020004;
    public final static int abc_ab_bottom_transparent_light_holo=0x7f020005;
    public final static int abc_ab_share_pack_holo_dark=0x7f020006;
    public final static int abc_ab_share_pack_holo_light=0x7f020007;
    public final static int abc_ab_solid_dark_holo=0x7f020008;
    public final static int abc_ab_solid_light_holo=0x7f020009;
    public final static int abc_ab_stacked_solid_dark_holo=0x7f02000a;
    public final static int abc_ab_stacked_solid_light_holo=0x7f02000b;
    public final static int abc_ab_stacked_transparent_dark_holo=0x7f02000c;
    public final static int abc_ab_stacked_transparent_light_holo=0x7f02000d;
    public final static int abc_ab_transparent_dark_holo=0x7f02000e;
    public final static int abc_ab_transparent_light_holo=0x7f02000f;
    public final static int abc_cab_background_bottom_holo_dark=0x7f020010;
    public final static int abc_cab_background_bottom_holo_light=0x7f020011;
    public final static int abc_cab_background_top_holo_dark=0x7f020012;
    public final static int abc_cab_background_top_holo_light=0x7f020013;
    public final static int abc_ic_ab_back_holo_dark=0x7f020014;
    public final static int abc_ic_ab_back_holo_light=0x7f020015;
    public final static int abc_ic_cab_done_holo_dark=0x7f020016;
    public final static int abc_ic_cab_done_holo_light=0x7f020017;
    /**
     * The clear icon family shows how ordering is purely by character. abc_ic_clear (0x18) comes
     * before abc_ic_clear_disabled (0x19), since a shorter name that is a prefix of a longer one
     * sorts first.
     */
    public final static int abc_ic_clear=0x7f020018;
    public final static int abc_ic_clear_disabled=0x7f020019;
    public final static int abc_ic_clear_holo_light=0x7f02001a;
    public final static int abc_ic_clear_normal=0x7f02001b;
    public final static int abc_ic_clear_search_api_disabled_holo_light=0x7f02001c;
    public final static int abc_ic_clear_search_api_holo_light=0x7f02001d;
    public final static int abc_ic_commit_search_api_holo_dark=0x7f02001e;
    public final static int abc_ic_commit_search_api_holo_light=0x7f02001f;
    public final static int abc_ic_go=0x7f020020;
    public final static int abc_ic_go_search_api_holo_light=0x7f020021;
    public final static int abc_ic_menu_moreoverflow_normal_holo_dark=0x7f020022;
    public final static int abc_ic_menu_moreoverflow_normal_holo_light=0x7f020023;
    public final static int abc_ic_menu_share_holo_dark=0x7f020024;
    public final static int abc_ic_menu_share_holo_light=0x7f020025;
    public final static int abc_ic_search=0x7f020026;
    public final static int abc_ic_search_api_holo_light=0x7f020027;
    public final static int abc_ic_voice_search=0x7f020028;
    public final static int abc_ic_voice_search_api_holo_light=0x7f020029;
    public final static int abc_item_background_holo_dark=0x7f02002a;
    public final static int abc_item_background_holo_light=0x7f02002b;
    public final static int abc_list_divider_holo_dark=0x7f02002c;
    public final static int abc_list_divider_holo_light=0x7f02002d;
    public final static int abc_list_focused_holo=0x7f02002e;
    public final static int abc_list_longpressed_holo=0x7f02002f;
    public final static int abc_list_pressed_holo_dark=0x7f020030;
    public final static int abc_list_pressed_holo_light=0x7f020031;
    /**
     * The transition selector entries follow the plain list_pressed entries and precede
     * list_selector_disabled. Ordering compares the name after list_selector_ character by
     * character, and "b" sorts before "d" and "h".
     */
    public final static int abc_list_selector_background_transition_holo_dark=0x7f020032;
    public final static int abc_list_selector_background_transition_holo_light=0x7f020033;
    public final static int abc_list_selector_disabled_holo_dark=0x7f020034;
    public final static int abc_list_selector_disabled_holo_light=0x7f020035;
    public final static int abc_list_selector_holo_dark=0x7f020036;
    public final static int abc_list_selector_holo_light=0x7f020037;
    public final static int abc_menu_dropdown_panel_holo_dark=0x7f020038;
    public final static int abc_menu_dropdown_panel_holo_light=0x7f020039;
    public final static int abc_menu_hardkey_panel_holo_dark=0x7f02003a;
    public final static int abc_menu_hardkey_panel_holo_light=0x7f02003b;
    public final static int abc_search_dropdown_dark=0x7f02003c;
    public final static int abc_search_dropdown_light=0x7f02003d;
    public final static int abc_spinner_ab_default_holo_dark=0x7f02003e;
    public final static int abc_spinner_ab_default_holo_light=0x7f02003f;
    public final static int abc_spinner_ab_disabled_holo_dark=0x7f020040;
    public final static int abc_spinner_ab_disabled_holo_light=0x7f020041;
    public final static int abc_spinner_ab_focused_holo_dark=0x7f020042;
    public final static int abc_spinner_ab_focused_holo_light=0x7f020043;
    public final static int abc_spinner_ab_holo_dark=0x7f020044;
    public final static int abc_spinner_ab_holo_light=0x7f020045;
    public final static int abc_spinner_ab_pressed_holo_dark=0x7f020046;
    public final static int abc_spinner_ab_pressed_holo_light=0x7f020047;
    /**
     * The tab entries run from 0x48 to 0x4c in name order. The pressed and selected variants
     * therefore get consecutive indexes rather than grouped by state.
     */
    public final static int abc_tab_indicator_ab_holo=0x7f020048;
    public final static int abc_tab_selected_focused_holo=0x7f020049;
    public final static int abc_tab_selected_holo=0x7f02004a;
    public final static int abc_tab_selected_pressed_holo=0x7f02004b;
    public final static int abc_tab_unselected_pressed_holo=0x7f02004c;
    public final static int abc_textfield_search_default_holo_dark=0x7f02004d;
    public final static int abc_textfield_search_default_holo_light=0x7f02004e;
    public final static int abc_textfield_search_right_default_holo_dark=0x7f02004f;
    public final static int abc_textfield_search_right_default_holo_light=0x7f020050;
    public final static int abc_textfield_search_right_selected_holo_dark=0x7f020051;
    public final static int abc_textfield_search_right_selected_holo_light=0x7f020052;
    public final static int abc_textfield_search_selected_holo_dark=0x7f020053;
    public final static int abc_textfield_search_selected_holo_light=0x7f020054;
    public final static int abc_textfield_searchview_holo_dark=0x7f020055;
    public final static int abc_textfield_searchview_holo_light=0x7f020056;
    public final static int abc_textfield_searchview_right_holo_dark=0x7f020057;
    public final static int abc_textfield_searchview_right_holo_light=0x7f020058;
    /**
     * The expandable background and its clicked and normal states take three consecutive indexes,
     * 0x59 to 0x5b. The base name comes first because it is a prefix of the other two.
     */
    public final static int about_expand_bg=0x7f020059;
    public final static int about_expand_bg_clicked=0x7f02005a;
    public final static int about_expand_bg_normal=0x7f02005b;
    public final static int about_us_text_clickable=0x7f02005c;
    public final static int actionbar_top_bottom_gradient=0x7f02005d;
    public final static int bg_box=0x7f02005e;
    /**
     * Ordering is textual, not numeric. bim1 is 0x5f and bim10 is 0x60, and bim10 through bim14
     * follow at 0x60 to 0x64 before bim2 appears at 0x65. Code that computes an ID by adding an
     * offset to bim1 would therefore land on bim10, not bim2.
     */
    public final static int bim1=0x7f02005f;
    public final static int bim10=0x7f020060;
    public final static int bim11=0x7f020061;
    public final static int bim12=0x7f020062;
    public final static int bim13=0x7f020063;
    public final static int bim14=0x7f020064;
    /**
     * bim2 is 0x65, six past bim1 (0x5f), because the five two-digit names bim10 to bim14 sort
     * between them.
     */
    public final static int bim2=0x7f020065;
    public final static int bim3=0x7f020066;
    /**
     * bim3bis (0x67) sorts directly after bim3 (0x66) and before bim4 (0x68), since bim3 is its
     * prefix. The same placement holds for bim7bis after bim7.
     */
    public final static int bim3bis=0x7f020067;
    public final static int bim4=0x7f020068;
    public final static int bim5=0x7f020069;
    public final static int bim6=0x7f02006a;
    public final static int bim7=0x7f02006b;
    public final static int bim7bis=0x7f02006c;
    public final static int bim8=0x7f02006d;
    public final static int bim9=0x7f02006e;
    /**
     * The bi prefix block continues past the numbered names with letter suffixes. The suffix set
     * seen here is ov, ra to re, t1 to t7 with t3a and t3b, and it recurs under the d, f and path_
     * prefixes further down.
     */
    public final static int biov=0x7f02006f;
    public final static int bira=0x7f020070;
    public final static int birb=0x7f020071;
    public final static int birc=0x7f020072;
    public final static int bird=0x7f020073;
    public final static int bire=0x7f020074;
    /**
     * bit entries run from 0x75 to 0x7c. The set has no bit6, so bit5 (0x7b) and bit7 (0x7c) are
     * adjacent indexes.
     */
    public final static int bit1=0x7f020075;
    public final static int bit2=0x7f020076;
    public final static int bit3=0x7f020077;
    public final static int bit3a=0x7f020078;
    public final static int bit3b=0x7f020079;
    public final static int bit4=0x7f02007a;
    public final static int bit5=0x7f02007b;
    public final static int bit7=0x7f02007c;
    /**
     * bitest (0x7d) closes the bi block. Its name sorts after bit7 because "e" follows "7" in
     * character order.
     */
    public final static int bitest=0x7f02007d;
    /**
     * button (0x7e) and its three colour-suffixed names take consecutive indexes 0x7e to 0x81.
     */
    public final static int button=0x7f02007e;
    public final static int button_green=0x7f02007f;
    public final static int button_red=0x7f020080;
    public final static int button_white=0x7f020081;
    /**
     * The c_btn group spans 0x82 to 0x8e. Disabled, focused, normal and pressed states are
     * interleaved with their outlined counterparts, purely by name order.
     */
    public final static int c_btn_default_disabled_focused_holo_light=0x7f020082;
    public final static int c_btn_default_disabled_focused_outlined_holo_light=0x7f020083;
    public final static int c_btn_default_disabled_holo_light=0x7f020084;
    public final static int c_btn_default_disabled_holo_light_greenfilled=0x7f020085;
    public final static int c_btn_default_disabled_holo_light_greenoutline=0x7f020086;
    public final static int c_btn_default_disabled_holo_light_redfilled=0x7f020087;
    public final static int c_btn_default_disabled_outlined_holo_light=0x7f020088;
    public final static int c_btn_default_focused_holo_light=0x7f020089;
    public final static int c_btn_default_focused_outlined_holo_light=0x7f02008a;
    public final static int c_btn_default_normal_holo_light=0x7f02008b;
    public final static int c_btn_default_normal_outlined_holo_light=0x7f02008c;
    public final static int c_btn_default_pressed_holo_light=0x7f02008d;
    public final static int c_btn_default_pressed_outlined_holo_light=0x7f02008e;
    public final static int c_menu_dropdown_panel_holo_light=0x7f02008f;
    public final static int c_menu_popup_panel_holo_light=0x7f020090;
    public final static int c_textfield_activated_holo_light=0x7f020091;
    public final static int c_textfield_default_holo_light=0x7f020092;
    public final static int c_textfield_disabled_focused_holo_light=0x7f020093;
    public final static int c_textfield_disabled_holo_light=0x7f020094;
    public final static int c_textfield_focused_holo_light=0x7f020095;
    /**
     * The checked and unchecked box images are adjacent indexes, 0x96 and 0x97.
     */
    public final static int cb_checked=0x7f020096;
    public final static int cb_unchecked=0x7f020097;
    /**
     * The com_facebook group starts here at 0x98 and runs in name order through 0xb7, with one
     * exception below.
     */
    public final static int com_facebook_button_blue=0x7f020098;
    public final static int com_facebook_button_blue_focused=0x7f020099;
    public final static int com_facebook_button_blue_normal=0x7f02009a;
    public final static int com_facebook_button_blue_pressed=0x7f02009b;
    public final static int com_facebook_button_check=0x7f02009c;
    public final static int com_facebook_button_check_off=0x7f02009d;
    public final static int com_facebook_button_check_on=0x7f02009e;
    public final static int com_facebook_button_grey_focused=0x7f02009f;
    public final static int com_facebook_button_grey_normal=0x7f0200a0;
    public final static int com_facebook_button_grey_pressed=0x7f0200a1;
    public final static int com_facebook_close=0x7f0200a2;
    public final static int com_facebook_inverse_icon=0x7f0200a3;
    public final static int com_facebook_list_divider=0x7f0200a4;
    public final static int com_facebook_list_section_header_background=0x7f0200a5;
    public final static int com_facebook_loginbutton_silver=0x7f0200a6;
    public final static int com_facebook_logo=0x7f0200a7;
    /**
     * This is the single entry whose index breaks the name order. At 0x1ee it is the highest value
     * in the table, one past traveler (0x1ed), while its neighbours by name sit near 0xa7. Nothing
     * in the code makes IDs monotonic in name, so code must not assume it.
     */
    public final static int com_facebook_picker_default_separator_color=0x7f0201ee;
    /**
     * The sequence resumes at 0xa8 directly after com_facebook_logo (0xa7). The out-of-order entry
     * above consumed no index in this run.
     */
    public final static int com_facebook_picker_item_background=0x7f0200a8;
    public final static int com_facebook_picker_list_focused=0x7f0200a9;
    public final static int com_facebook_picker_list_longpressed=0x7f0200aa;
    public final static int com_facebook_picker_list_pressed=0x7f0200ab;
    public final static int com_facebook_picker_list_selector=0x7f0200ac;
    public final static int com_facebook_picker_list_selector_background_transition=0x7f0200ad;
    public final static int com_facebook_picker_list_selector_disabled=0x7f0200ae;
    public final static int com_facebook_picker_magnifier=0x7f0200af;
    public final static int com_facebook_picker_top_button=0x7f0200b0;
    public final static int com_facebook_place_default_icon=0x7f0200b1;
    public final static int com_facebook_profile_default_icon=0x7f0200b2;
    public final static int com_facebook_profile_picture_blank_portrait=0x7f0200b3;
    public final static int com_facebook_profile_picture_blank_square=0x7f0200b4;
    public final static int com_facebook_top_background=0x7f0200b5;
    public final static int com_facebook_top_button=0x7f0200b6;
    public final static int com_facebook_usersettingsfragment_background_gradient=0x7f0200b7;
    /**
     * The common group covers 0xb8 to 0xd1. The sign-in button names pair icon and text forms,
     * each with dark and light variants for the disabled, focus, normal and pressed states.
     */
    public final static int common_full_open_on_phone=0x7f0200b8;
    public final static int common_ic_googleplayservices=0x7f0200b9;
    public final static int common_signin_btn_icon_dark=0x7f0200ba;
    public final static int common_signin_btn_icon_disabled_dark=0x7f0200bb;
    public final static int common_signin_btn_icon_disabled_focus_dark=0x7f0200bc;
    public final static int common_signin_btn_icon_disabled_focus_light=0x7f0200bd;
    public final static int common_signin_btn_icon_disabled_light=0x7f0200be;
    public final static int common_signin_btn_icon_focus_dark=0x7f0200bf;
    public final static int common_signin_btn_icon_focus_light=0x7f0200c0;
    public final static int common_signin_btn_icon_light=0x7f0200c1;
    public final static int common_signin_btn_icon_normal_dark=0x7f0200c2;
    public final static int common_signin_btn_icon_normal_light=0x7f0200c3;
    public final static int common_signin_btn_icon_pressed_dark=0x7f0200c4;
    public final static int common_signin_btn_icon_pressed_light=0x7f0200c5;
    public final static int common_signin_btn_text_dark=0x7f0200c6;
    public final static int common_signin_btn_text_disabled_dark=0x7f0200c7;
    public final static int common_signin_btn_text_disabled_focus_dark=0x7f0200c8;
    public final static int common_signin_btn_text_disabled_focus_light=0x7f0200c9;
    public final static int common_signin_btn_text_disabled_light=0x7f0200ca;
    public final static int common_signin_btn_text_focus_dark=0x7f0200cb;
    public final static int common_signin_btn_text_focus_light=0x7f0200cc;
    public final static int common_signin_btn_text_light=0x7f0200cd;
    public final static int common_signin_btn_text_normal_dark=0x7f0200ce;
    public final static int common_signin_btn_text_normal_light=0x7f0200cf;
    public final static int common_signin_btn_text_pressed_dark=0x7f0200d0;
    public final static int common_signin_btn_text_pressed_light=0x7f0200d1;
    /**
     * The cont names carry three-digit suffixes. Because all have the same length, textual and
     * numeric order agree here, from 397 at 0xd2 to 640 at 0xd8.
     */
    public final static int cont_397=0x7f0200d2;
    public final static int cont_450=0x7f0200d3;
    public final static int cont_497=0x7f0200d4;
    public final static int cont_549=0x7f0200d5;
    public final static int cont_585=0x7f0200d6;
    public final static int cont_590=0x7f0200d7;
    public final static int cont_640=0x7f0200d8;
    /**
     * dm follows the same numbering pattern as bim. dm1 is 0xd9, then dm10 to dm14, and dm2 at
     * 0xdf, six past dm1.
     */
    public final static int dm1=0x7f0200d9;
    public final static int dm10=0x7f0200da;
    public final static int dm11=0x7f0200db;
    public final static int dm12=0x7f0200dc;
    public final static int dm13=0x7f0200dd;
    public final static int dm14=0x7f0200de;
    public final static int dm2=0x7f0200df;
    public final static int dm3=0x7f0200e0;
    public final static int dm3bis=0x7f0200e1;
    public final static int dm4=0x7f0200e2;
    public final static int dm5=0x7f0200e3;
    public final static int dm6=0x7f0200e4;
    public final static int dm7=0x7f0200e5;
    public final static int dm7bis=0x7f0200e6;
    public final static int dm8=0x7f0200e7;
    public final static int dm9=0x7f0200e8;
    /**
     * dotted_line lands inside the d block at 0xe9, between dm9 (0xe8) and dov (0xea), because
     * "dot" sorts before "dov".
     */
    public final static int dotted_line=0x7f0200e9;
    public final static int dov=0x7f0200ea;
    public final static int dra=0x7f0200eb;
    /**
     * drawer_shadow (0xec) separates dra (0xeb) from drb (0xed), since "draw" sorts after "dra"
     * and before "drb".
     */
    public final static int drawer_shadow=0x7f0200ec;
    public final static int drb=0x7f0200ed;
    public final static int drc=0x7f0200ee;
    public final static int drd=0x7f0200ef;
    public final static int dre=0x7f0200f0;
    /**
     * The dt run, 0xf1 to 0xf8, again skips a 6 suffix, so dt5 and dt7 are adjacent.
     */
    public final static int dt1=0x7f0200f1;
    public final static int dt2=0x7f0200f2;
    public final static int dt3=0x7f0200f3;
    public final static int dt3a=0x7f0200f4;
    public final static int dt3b=0x7f0200f5;
    public final static int dt4=0x7f0200f6;
    public final static int dt5=0x7f0200f7;
    public final static int dt7=0x7f0200f8;
    /**
     * dtransfer (0xf9) ends the d-prefixed names, and expert (0xfa) follows.
     */
    public final static int dtransfer=0x7f0200f9;
    public final static int expert=0x7f0200fa;
    /**
     * fm mirrors dm exactly. fm1 is 0xfb and fm2 is 0x101, the same gap of six caused by fm10 to
     * fm14.
     */
    public final static int fm1=0x7f0200fb;
    public final static int fm10=0x7f0200fc;
    public final static int fm11=0x7f0200fd;
    public final static int fm12=0x7f0200fe;
    public final static int fm13=0x7f0200ff;
    public final static int fm14=0x7f020100;
    public final static int fm2=0x7f020101;
    public final static int fm3=0x7f020102;
    public final static int fm3bis=0x7f020103;
    public final static int fm4=0x7f020104;
    public final static int fm5=0x7f020105;
    public final static int fm6=0x7f020106;
    public final static int fm7=0x7f020107;
    public final static int fm7bis=0x7f020108;
    public final static int fm8=0x7f020109;
    public final static int fm9=0x7f02010a;
    public final static int fov=0x7f02010b;
    public final static int fra=0x7f02010c;
    public final static int frb=0x7f02010d;
    public final static int frc=0x7f02010e;
    public final static int frd=0x7f02010f;
    public final static int fre=0x7f020110;
    public final static int ft1=0x7f020111;
    public final static int ft2=0x7f020112;
    public final static int ft3=0x7f020113;
    public final static int ft3a=0x7f020114;
    public final static int ft3b=0x7f020115;
    public final static int ft4=0x7f020116;
    public final static int ft5=0x7f020117;
    public final static int ft7=0x7f020118;
    /**
     * ftransfer (0x119) ends the f block in the same position dtransfer holds in the d block.
     */
    public final static int ftransfer=0x7f020119;
    public final static int grey_stamp=0x7f02011a;
    public final static int help_bg=0x7f02011b;
    public final static int help_close=0x7f02011c;
    /**
     * The active and inactive dot images are adjacent, 0x11d and 0x11e.
     */
    public final static int help_dot_active=0x7f02011d;
    public final static int help_dot_inactive=0x7f02011e;
    public final static int help_expand=0x7f02011f;
    public final static int help_eye=0x7f020120;
    /**
     * help_eye_1 to help_eye_9 use single digits only, so textual order equals numeric order,
     * 0x121 to 0x129. The close and open variants then follow, because "c" and "o" sort after
     * digits.
     */
    public final static int help_eye_1=0x7f020121;
    public final static int help_eye_2=0x7f020122;
    public final static int help_eye_3=0x7f020123;
    public final static int help_eye_4=0x7f020124;
    public final static int help_eye_5=0x7f020125;
    public final static int help_eye_6=0x7f020126;
    public final static int help_eye_7=0x7f020127;
    public final static int help_eye_8=0x7f020128;
    public final static int help_eye_9=0x7f020129;
    public final static int help_eye_close=0x7f02012a;
    public final static int help_eye_open=0x7f02012b;
    public final static int home_bg=0x7f02012c;
    public final static int home_decor=0x7f02012d;
    /**
     * The ic_ prefix group begins here and runs to 0x150 before the icon_ names start.
     */
    public final static int ic_action_next_item=0x7f02012e;
    public final static int ic_action_overflow=0x7f02012f;
    public final static int ic_action_overflow_help=0x7f020130;
    public final static int ic_action_remove=0x7f020131;
    public final static int ic_blank=0x7f020132;
    public final static int ic_default=0x7f020133;
    public final static int ic_disabled=0x7f020134;
    public final static int ic_fb=0x7f020135;
    public final static int ic_google_plus=0x7f020136;
    public final static int ic_instagram=0x7f020137;
    public final static int ic_linked_in=0x7f020138;
    public final static int ic_mail=0x7f020139;
    public final static int ic_pinterest=0x7f02013a;
    public final static int ic_plusone_medium_off_client=0x7f02013b;
    public final static int ic_plusone_small_off_client=0x7f02013c;
    public final static int ic_plusone_standard_off_client=0x7f02013d;
    public final static int ic_plusone_tall_off_client=0x7f02013e;
    public final static int ic_pressed=0x7f02013f;
    public final static int ic_settings=0x7f020140;
    /**
     * Each ic_target state (default, disabled, pressed) follows the bare name, giving four
     * consecutive IDs from 0x141 to 0x144.
     */
    public final static int ic_target=0x7f020141;
    public final static int ic_target_default=0x7f020142;
    public final static int ic_target_disabled=0x7f020143;
    public final static int ic_target_pressed=0x7f020144;
    public final static int ic_tumblr=0x7f020145;
    public final static int ic_twitter=0x7f020146;
    public final static int ic_walk_path=0x7f020147;
    public final static int ic_whatsapp=0x7f020148;
    /**
     * The zoom in and zoom out images each have a base name plus default, disabled and pressed
     * variants. Each group holds four consecutive IDs, 0x149 to 0x14c and 0x14d to 0x150.
     */
    public final static int ic_zoom_in=0x7f020149;
    public final static int ic_zoom_in_default=0x7f02014a;
    public final static int ic_zoom_in_disabled=0x7f02014b;
    public final static int ic_zoom_in_pressed=0x7f02014c;
    public final static int ic_zoom_out=0x7f02014d;
    public final static int ic_zoom_out_default=0x7f02014e;
    public final static int ic_zoom_out_disabled=0x7f02014f;
    public final static int ic_zoom_out_pressed=0x7f020150;
    /**
     * icon_ names run from 0x151 to 0x172. "ic_" sorts before "icon" because the underscore
     * character precedes "o".
     */
    public final static int icon_about=0x7f020151;
    public final static int icon_address=0x7f020152;
    public final static int icon_address_on_map=0x7f020153;
    public final static int icon_context_back=0x7f020154;
    public final static int icon_destination=0x7f020155;
    public final static int icon_districts=0x7f020156;
    public final static int icon_drawer=0x7f020157;
    public final static int icon_fav=0x7f020158;
    public final static int icon_fav_added=0x7f020159;
    public final static int icon_fb=0x7f02015a;
    public final static int icon_gplus=0x7f02015b;
    public final static int icon_help=0x7f02015c;
    public final static int icon_history=0x7f02015d;
    public final static int icon_hotel=0x7f02015e;
    public final static int icon_info=0x7f02015f;
    public final static int icon_launcher=0x7f020160;
    public final static int icon_list=0x7f020161;
    public final static int icon_mail=0x7f020162;
    public final static int icon_mainicon=0x7f020163;
    public final static int icon_map=0x7f020164;
    public final static int icon_map_ratp=0x7f020165;
    public final static int icon_map_settings=0x7f020166;
    public final static int icon_more_info=0x7f020167;
    public final static int icon_mylocation=0x7f020168;
    /**
     * The place-on-map image and its clicked variant are adjacent at 0x169 and 0x16a, with the
     * transparent variant at 0x16b.
     */
    public final static int icon_place_on_map=0x7f020169;
    public final static int icon_place_on_map_clicked=0x7f02016a;
    public final static int icon_place_transparent=0x7f02016b;
    public final static int icon_places=0x7f02016c;
    public final static int icon_quiz=0x7f02016d;
    public final static int icon_reverse=0x7f02016e;
    public final static int icon_route_vertical=0x7f02016f;
    public final static int icon_search=0x7f020170;
    public final static int icon_start=0x7f020171;
    public final static int icon_tw=0x7f020172;
    public final static int input_text=0x7f020173;
    public final static int line_divider=0x7f020174;
    /**
     * line_m, line_o and line_r are consecutive, 0x175 to 0x177. Their one-letter suffixes are
     * used as they stand.
     */
    public final static int line_m=0x7f020175;
    public final static int line_o=0x7f020176;
    public final static int line_r=0x7f020177;
    public final static int list_divider=0x7f020178;
    public final static int master=0x7f020179;
    /**
     * The four new_btn colour names take 0x17a to 0x17d, in alphabetical order of colour word.
     */
    public final static int new_btn_blue_normal=0x7f02017a;
    public final static int new_btn_green_normal=0x7f02017b;
    public final static int new_btn_red_normal=0x7f02017c;
    public final static int new_btn_white_normal=0x7f02017d;
    public final static int new_home_bottom_decor=0x7f02017e;
    public final static int new_home_fav=0x7f02017f;
    public final static int new_home_map=0x7f020180;
    public final static int new_home_quiz=0x7f020181;
    public final static int new_home_search=0x7f020182;
    /**
     * The new_icon group spans 0x183 to 0x1a0. Several names have a _help or _added sibling that
     * immediately follows them.
     */
    public final static int new_icon_address=0x7f020183;
    public final static int new_icon_close=0x7f020184;
    public final static int new_icon_districts=0x7f020185;
    public final static int new_icon_districts_help=0x7f020186;
    public final static int new_icon_drawer_about=0x7f020187;
    public final static int new_icon_drawer_help=0x7f020188;
    public final static int new_icon_drawer_home=0x7f020189;
    public final static int new_icon_drawer_hotel=0x7f02018a;
    public final static int new_icon_drawer_lines=0x7f02018b;
    public final static int new_icon_drawer_moreapps=0x7f02018c;
    public final static int new_icon_drawer_plane=0x7f02018d;
    public final static int new_icon_drawer_quiz=0x7f02018e;
    public final static int new_icon_drawer_search=0x7f02018f;
    public final static int new_icon_drawer_ticket=0x7f020190;
    public final static int new_icon_drawer_white=0x7f020191;
    public final static int new_icon_expand=0x7f020192;
    public final static int new_icon_expand_down=0x7f020193;
    public final static int new_icon_fav=0x7f020194;
    public final static int new_icon_fav_added=0x7f020195;
    public final static int new_icon_fav_help=0x7f020196;
    public final static int new_icon_history=0x7f020197;
    public final static int new_icon_home=0x7f020198;
    public final static int new_icon_list=0x7f020199;
    public final static int new_icon_location=0x7f02019a;
    public final static int new_icon_map=0x7f02019b;
    public final static int new_icon_metro=0x7f02019c;
    public final static int new_icon_places=0x7f02019d;
    public final static int new_icon_reverse=0x7f02019e;
    public final static int new_icon_search=0x7f02019f;
    public final static int new_icon_transp=0x7f0201a0;
    public final static int new_infobar_fav=0x7f0201a1;
    public final static int new_infobar_fav_added=0x7f0201a2;
    public final static int new_infobar_to_route=0x7f0201a3;
    public final static int new_infobar_to_route_help=0x7f0201a4;
    /**
     * Each map marker name has a plain, _fav, _fav_selected and _selected form. In name order _fav
     * and _fav_selected come before _selected, as at 0x1a5 to 0x1a8.
     */
    public final static int new_map_address=0x7f0201a5;
    public final static int new_map_address_fav=0x7f0201a6;
    public final static int new_map_address_fav_selected=0x7f0201a7;
    public final static int new_map_address_selected=0x7f0201a8;
    /**
     * The map dot entries come in bg, fg and is groups, each with plain, _fav and, for bg and fg,
     * _fav_big forms, across 0x1a9 to 0x1b0.
     */
    public final static int new_map_dot_bg=0x7f0201a9;
    public final static int new_map_dot_bg_fav=0x7f0201aa;
    public final static int new_map_dot_bg_fav_big=0x7f0201ab;
    public final static int new_map_dot_fg=0x7f0201ac;
    public final static int new_map_dot_fg_fav=0x7f0201ad;
    public final static int new_map_dot_fg_fav_big=0x7f0201ae;
    public final static int new_map_dot_is=0x7f0201af;
    public final static int new_map_dot_is_fav=0x7f0201b0;
    public final static int new_map_monument=0x7f0201b1;
    public final static int new_map_monument_fav=0x7f0201b2;
    public final static int new_map_monument_fav_selected=0x7f0201b3;
    public final static int new_map_monument_selected=0x7f0201b4;
    public final static int new_map_station_fav=0x7f0201b5;
    public final static int new_map_station_fav_selected=0x7f0201b6;
    public final static int new_panel_dropdown=0x7f0201b7;
    public final static int new_quiz_next=0x7f0201b8;
    public final static int new_quiz_tile=0x7f0201b9;
    public final static int new_search_bg_blue=0x7f0201ba;
    public final static int new_splash_decor=0x7f0201bb;
    public final static int new_splash_decor_line=0x7f0201bc;
    public final static int new_splash_logo=0x7f0201bd;
    public final static int new_tab_blue_normal=0x7f0201be;
    public final static int new_textfield_white_normal=0x7f0201bf;
    /**
     * newbie (0x1c0) sorts after every new_ name because "b" follows the underscore in character
     * order.
     */
    public final static int newbie=0x7f0201c0;
    public final static int notile=0x7f0201c1;
    /**
     * path_m repeats the bim, dm and fm numbering. path_m1 is 0x1c2 and path_m2 is 0x1c8, with
     * path_m10 to path_m14 between them.
     */
    public final static int path_m1=0x7f0201c2;
    public final static int path_m10=0x7f0201c3;
    public final static int path_m11=0x7f0201c4;
    public final static int path_m12=0x7f0201c5;
    public final static int path_m13=0x7f0201c6;
    public final static int path_m14=0x7f0201c7;
    public final static int path_m2=0x7f0201c8;
    public final static int path_m3=0x7f0201c9;
    public final static int path_m3bis=0x7f0201ca;
    public final static int path_m4=0x7f0201cb;
    public final static int path_m5=0x7f0201cc;
    public final static int path_m6=0x7f0201cd;
    public final static int path_m7=0x7f0201ce;
    public final static int path_m7bis=0x7f0201cf;
    public final static int path_m8=0x7f0201d0;
    public final static int path_m9=0x7f0201d1;
    /**
     * After the numbered path_m names come path_ov, path_ra to path_re and path_t1 to path_t7, the
     * same suffix set used in the bi, d and f blocks.
     */
    public final static int path_ov=0x7f0201d2;
    public final static int path_ra=0x7f0201d3;
    public final static int path_rb=0x7f0201d4;
    public final static int path_rc=0x7f0201d5;
    public final static int path_rd=0x7f0201d6;
    public final static int path_re=0x7f0201d7;
    public final static int path_t1=0x7f0201d8;
    public final static int path_t2=0x7f0201d9;
    public final static int path_t3=0x7f0201da;
    public final static int path_t3a=0x7f0201db;
    public final static int path_t3b=0x7f0201dc;
    public final static int path_t4=0x7f0201dd;
    public final static int path_t5=0x7f0201de;
    public final static int path_t7=0x7f0201df;
    /**
     * path_transfer (0x1e0) closes the path_ block, matching where dtransfer and ftransfer sit in
     * their blocks.
     */
    public final static int path_transfer=0x7f0201e0;
    /**
     * The dark and light variants are adjacent, 0x1e1 and 0x1e2.
     */
    public final static int powered_by_google_dark=0x7f0201e1;
    public final static int powered_by_google_light=0x7f0201e2;
    public final static int quizz_bg=0x7f0201e3;
    public final static int splash_line_repeat=0x7f0201e4;
    public final static int tab=0x7f0201e5;
    /**
     * The tg names group each toggle's selector with its off and on images. In name order,
     * tg_myplace_selector is followed by tg_mypoint_off and tg_mypoint_on, then tg_poi_off,
     * tg_poi_on and tg_poi_selector.
     */
    public final static int tg_myplace_selector=0x7f0201e6;
    public final static int tg_mypoint_off=0x7f0201e7;
    public final static int tg_mypoint_on=0x7f0201e8;
    public final static int tg_poi_off=0x7f0201e9;
    public final static int tg_poi_on=0x7f0201ea;
    public final static int tg_poi_selector=0x7f0201eb;
    public final static int to_favorites=0x7f0201ec;
    /**
     * traveler holds index 493 (0x1ed), the last name in alphabetical order. The only higher ID,
     * 0x1ee, belongs to the out-of-order com_facebook entry above.
     */
    public final static int traveler=0x7f0201ed;
}
