/*
 * Holds a flat table of named int constants in one final class, which other code reads by field
 * name to get a fixed number. Most fields are constant variables with a literal at their
 * declaration, so Java inlines those values into any class that reads them. The 23 fields declared
 * blank are assigned once in the static block at the end, so they are read from this class at run
 * time and cause its initialization first. There are no methods, no instance state and nothing
 * mutable, and the order of declarations has no effect on any value.
 */
package app.res.dimens;

/**
 * Being final, the class cannot be subclassed, so the set of names is fixed here; every member is
 * static, so callers write DimenRes.name and never need an object.
 */
public final class DimenRes
{

    /**
     * A static final field with a literal initializer is a constant variable. Java copies
     * 0x7f0702fa (decimal 2131165946) straight into the compiled code of each reading class, so a
     * changed literal reaches those classes only once they are recompiled. Reading the field never
     * triggers initialization of this class.
     */
    public static final int abc_action_bar_default_height_material = 0x7f0702fa;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0702fb;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0702fc;
    /**
     * Values skip 0x7f0702fd between this field and the one above; that number is held by
     * abc_action_bar_elevation_material near the end of the class, so source order is no guide to
     * numeric order.
     */
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0702fe;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0702ff;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f070300;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f070302;
    /**
     * Declared after abc_action_bar_stacked_tab_max_width yet one lower in value, 0x7f070301
     * against 0x7f070302; every read goes by field name, so moving lines never alters what callers
     * get.
     */
    public static final int abc_action_bar_stacked_max_height = 0x7f070301;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f070303;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f070304;
    public static final int abc_action_button_min_height_material = 0x7f070305;
    public static final int abc_action_button_min_width_material = 0x7f070306;
    public static final int abc_action_button_min_width_overflow_material = 0x7f070307;
    public static final int abc_alert_dialog_button_bar_height = 0x7f070308;
    public static final int abc_alert_dialog_button_dimen = 0x7f070309;
    public static final int abc_button_inset_horizontal_material = 0x7f07030a;
    public static final int abc_button_inset_vertical_material = 0x7f07030b;
    public static final int abc_button_padding_horizontal_material = 0x7f07030c;
    public static final int abc_button_padding_vertical_material = 0x7f07030d;
    public static final int abc_cascading_menus_min_smallest_width = 0x7f07030e;
    public static final int abc_config_prefDialogWidth = 0x7f07030f;
    public static final int abc_control_corner_material = 0x7f070310;
    public static final int abc_control_inset_material = 0x7f070311;
    public static final int abc_control_padding_material = 0x7f070312;
    public static final int abc_dialog_corner_radius_material = 0x7f070313;
    public static final int abc_dialog_fixed_height_major = 0x7f070314;
    public static final int abc_dialog_fixed_height_minor = 0x7f070315;
    public static final int abc_dialog_fixed_width_major = 0x7f070316;
    public static final int abc_dialog_fixed_width_minor = 0x7f070317;
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f070318;
    public static final int abc_dialog_list_padding_top_no_title = 0x7f070319;
    public static final int abc_dialog_min_width_major = 0x7f07031a;
    public static final int abc_dialog_min_width_minor = 0x7f07031b;
    public static final int abc_dialog_padding_material = 0x7f07031c;
    public static final int abc_dialog_padding_top_material = 0x7f07031d;
    public static final int abc_dialog_title_divider_material = 0x7f07031e;
    public static final int abc_disabled_alpha_material_dark = 0x7f07031f;
    public static final int abc_disabled_alpha_material_light = 0x7f070320;
    public static final int abc_dropdownitem_icon_width = 0x7f070321;
    public static final int abc_dropdownitem_text_padding_left = 0x7f070322;
    public static final int abc_dropdownitem_text_padding_right = 0x7f070323;
    public static final int abc_edit_text_inset_bottom_material = 0x7f070324;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f070325;
    public static final int abc_edit_text_inset_top_material = 0x7f070326;
    public static final int abc_floating_window_z = 0x7f070327;
    public static final int abc_list_item_height_large_material = 0x7f070328;
    public static final int abc_list_item_height_material = 0x7f070329;
    public static final int abc_list_item_height_small_material = 0x7f07032a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f07032b;
    public static final int abc_panel_menu_list_width = 0x7f07032c;
    public static final int abc_progress_bar_height_material = 0x7f07032d;
    public static final int abc_search_view_preferred_height = 0x7f07032e;
    public static final int abc_search_view_preferred_width = 0x7f07032f;
    public static final int abc_seekbar_track_background_height_material = 0x7f070330;
    public static final int abc_seekbar_track_progress_height_material = 0x7f070331;
    public static final int abc_select_dialog_padding_start_material = 0x7f070332;
    public static final int abc_switch_padding = 0x7f070333;
    /**
     * Body 2 is declared before body 1 but holds the larger value, 0x7f070335 against 0x7f070334;
     * code that compares or sorts these ints must not assume declaration order.
     */
    public static final int abc_text_size_body_2_material = 0x7f070335;
    public static final int abc_text_size_body_1_material = 0x7f070334;
    public static final int abc_text_size_button_material = 0x7f070336;
    public static final int abc_text_size_caption_material = 0x7f070337;
    /**
     * The four display sizes run downward in source, from 0x7f07033b for display_4 to 0x7f070338
     * for display_1, so each value is one less than the one before it.
     */
    public static final int abc_text_size_display_4_material = 0x7f07033b;
    public static final int abc_text_size_display_3_material = 0x7f07033a;
    public static final int abc_text_size_display_2_material = 0x7f070339;
    public static final int abc_text_size_display_1_material = 0x7f070338;
    public static final int abc_text_size_headline_material = 0x7f07033c;
    public static final int abc_text_size_large_material = 0x7f07033d;
    public static final int abc_text_size_medium_material = 0x7f07033e;
    public static final int abc_text_size_menu_header_material = 0x7f07033f;
    public static final int abc_text_size_menu_material = 0x7f070340;
    public static final int abc_text_size_small_material = 0x7f070341;
    public static final int abc_text_size_subhead_material = 0x7f070342;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f070343;
    public static final int abc_text_size_title_material = 0x7f070344;
    public static final int abc_text_size_title_material_toolbar = 0x7f070345;
    public static final int action_bar_size = 0x7f070346;
    /**
     * This value, 0x7f070386, is 0x40 above action_bar_size on the line before, and the next line
     * falls back to 0x7f070350; 0x7f070387, just after it, is design_appbar_elevation, which the
     * static block assigns.
     */
    public static final int default_dimension = 0x7f070386;
    public static final int appcompat_dialog_background_inset = 0x7f070350;
    /**
     * These two, 0x7f0703b5 and 0x7f0703b6, sit numerically next to the fastscroll values
     * 0x7f0703b9 to 0x7f0703bb declared much later, not next to the cardview fields around them.
     */
    public static final int disabled_alpha_material_dark = 0x7f0703b5;
    public static final int disabled_alpha_material_light = 0x7f0703b6;
    public static final int cardview_compat_inset_shadow = 0x7f070354;
    public static final int cardview_default_elevation = 0x7f070355;
    public static final int cardview_default_radius = 0x7f070356;
    public static final int compat_button_inset_horizontal_material = 0x7f07037f;
    public static final int compat_button_inset_vertical_material = 0x7f070380;
    public static final int compat_button_padding_horizontal_material = 0x7f070381;
    public static final int compat_button_padding_vertical_material = 0x7f070382;
    public static final int compat_control_corner_material = 0x7f070383;
    public static final int compat_notification_large_icon_max_height = 0x7f070384;
    public static final int compat_notification_large_icon_max_width = 0x7f070385;
    public static final int highlight_alpha_material_colored = 0x7f0703bc;
    public static final int highlight_alpha_material_dark = 0x7f0703bd;
    public static final int highlight_alpha_material_light = 0x7f0703be;
    public static final int hint_alpha_material_dark = 0x7f0703bf;
    public static final int hint_alpha_material_light = 0x7f0703c0;
    public static final int hint_pressed_alpha_material_dark = 0x7f0703c1;
    public static final int hint_pressed_alpha_material_light = 0x7f0703c2;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0703c3;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0703c4;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0703c5;
    public static final int material_emphasis_disabled = 0x7f0703c6;
    public static final int material_emphasis_high_type = 0x7f0703c7;
    public static final int material_emphasis_medium = 0x7f0703c8;
    /**
     * The override field is declared first but is one higher, 0x7f0703ca against 0x7f0703c9 for
     * the plain line-height field below it.
     */
    public static final int material_text_view_test_line_height_override = 0x7f0703ca;
    public static final int material_text_view_test_line_height = 0x7f0703c9;
    /**
     * Placed ahead of the alert dialog group, its value 0x7f0703f6 lies between
     * mtrl_calendar_content_padding (0x7f0703f5) and mtrl_calendar_day_height (0x7f0703f7, set in
     * the static block).
     */
    public static final int mtrl_calendar_day_corner = 0x7f0703f6;
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f0703cb;
    public static final int mtrl_alert_dialog_background_inset_end = 0x7f0703cc;
    public static final int mtrl_alert_dialog_background_inset_start = 0x7f0703cd;
    public static final int mtrl_alert_dialog_background_inset_top = 0x7f0703ce;
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7f0703cf;
    /**
     * Only this badge field has an inline value; 0x7f0703d0 to 0x7f0703d3 and 0x7f0703d5 belong to
     * the five badge fields declared blank further down and filled in the static block.
     */
    public static final int mtrl_badge_text_size = 0x7f0703d4;
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f0703d6;
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f0703d7;
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f0703d8;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0703d9;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f0703da;
    public static final int mtrl_bottomappbar_height = 0x7f0703db;
    public static final int mtrl_btn_corner_radius = 0x7f0703dc;
    public static final int mtrl_btn_dialog_btn_min_width = 0x7f0703dd;
    public static final int mtrl_btn_disabled_elevation = 0x7f0703de;
    public static final int mtrl_btn_disabled_z = 0x7f0703df;
    public static final int mtrl_btn_elevation = 0x7f0703e0;
    public static final int mtrl_btn_focused_z = 0x7f0703e1;
    public static final int mtrl_btn_hovered_z = 0x7f0703e2;
    public static final int mtrl_btn_icon_btn_padding_left = 0x7f0703e3;
    public static final int mtrl_btn_icon_padding = 0x7f0703e4;
    public static final int mtrl_btn_inset = 0x7f0703e5;
    public static final int mtrl_btn_letter_spacing = 0x7f0703e6;
    public static final int mtrl_btn_padding_bottom = 0x7f0703e7;
    public static final int mtrl_btn_padding_left = 0x7f0703e8;
    public static final int mtrl_btn_padding_right = 0x7f0703e9;
    public static final int mtrl_btn_padding_top = 0x7f0703ea;
    public static final int mtrl_btn_pressed_z = 0x7f0703eb;
    public static final int mtrl_btn_stroke_size = 0x7f0703ec;
    public static final int mtrl_btn_text_btn_icon_padding = 0x7f0703ed;
    public static final int mtrl_btn_text_btn_padding_left = 0x7f0703ee;
    public static final int mtrl_btn_text_btn_padding_right = 0x7f0703ef;
    public static final int mtrl_btn_text_size = 0x7f0703f0;
    public static final int mtrl_btn_z = 0x7f0703f1;
    public static final int mtrl_calendar_action_height = 0x7f0703f2;
    public static final int mtrl_calendar_action_padding = 0x7f0703f3;
    public static final int mtrl_calendar_bottom_padding = 0x7f0703f4;
    public static final int mtrl_calendar_content_padding = 0x7f0703f5;
    /**
     * Declared blank, with no initializer, and given 0x7f0703f7 in the static block. A blank final
     * is not a constant expression, so unlike its neighbours it cannot be a switch case label or
     * an annotation element value. Each read from another class is a real field access that first
     * makes sure this class is initialized.
     */
    public static final int mtrl_calendar_day_height;
    public static final int mtrl_calendar_day_horizontal_padding = 0x7f0703f8;
    public static final int mtrl_calendar_day_today_stroke = 0x7f0703f9;
    public static final int mtrl_calendar_day_vertical_padding = 0x7f0703fa;
    public static final int mtrl_calendar_day_width = 0x7f0703fb;
    public static final int mtrl_calendar_days_of_week_height = 0x7f0703fc;
    public static final int mtrl_calendar_dialog_background_inset = 0x7f0703fd;
    public static final int mtrl_calendar_header_content_padding = 0x7f0703fe;
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f0703ff;
    public static final int mtrl_calendar_header_divider_thickness = 0x7f070400;
    public static final int mtrl_calendar_header_height = 0x7f070401;
    public static final int mtrl_calendar_header_height_fullscreen = 0x7f070402;
    public static final int mtrl_calendar_header_selection_line_height = 0x7f070403;
    public static final int mtrl_calendar_header_text_padding = 0x7f070404;
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070405;
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070406;
    public static final int mtrl_calendar_landscape_header_width = 0x7f070407;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070408;
    public static final int mtrl_calendar_month_horizontal_padding = 0x7f070409;
    public static final int mtrl_calendar_month_vertical_padding = 0x7f07040a;
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07040b;
    public static final int mtrl_calendar_navigation_height = 0x7f07040c;
    public static final int mtrl_calendar_navigation_top_padding = 0x7f07040d;
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07040e;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07040f;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070410;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070411;
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070412;
    public static final int mtrl_calendar_text_input_padding_top = 0x7f070413;
    public static final int mtrl_calendar_title_baseline_to_top = 0x7f070414;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070415;
    public static final int mtrl_calendar_year_corner = 0x7f070416;
    public static final int mtrl_calendar_year_height = 0x7f070417;
    public static final int mtrl_calendar_year_horizontal_padding = 0x7f070418;
    public static final int mtrl_calendar_year_vertical_padding = 0x7f070419;
    public static final int mtrl_calendar_year_width = 0x7f07041a;
    public static final int mtrl_card_checked_icon_margin = 0x7f07041b;
    public static final int mtrl_card_checked_icon_size = 0x7f07041c;
    public static final int mtrl_card_corner_radius = 0x7f07041d;
    public static final int mtrl_card_dragged_z = 0x7f07041e;
    public static final int mtrl_card_elevation = 0x7f07041f;
    public static final int mtrl_card_spacing = 0x7f070420;
    public static final int mtrl_chip_pressed_translation_z = 0x7f070421;
    public static final int mtrl_chip_text_size = 0x7f070422;
    /**
     * Another blank final, filled with 0x7f070423 in the static block, while 0x7f070424 on the
     * next line is inline. Both kinds hold their number once initialization ends; they differ only
     * in how compiled callers fetch it.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_elevation;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070424;
    /**
     * Set to 0x7f070425 in the static block. Giving it an inline initializer is allowed only if
     * that static assignment is removed, since a final field may be assigned exactly once.
     */
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding;
    public static final int mtrl_extended_fab_bottom_padding = 0x7f070426;
    public static final int mtrl_extended_fab_corner_radius = 0x7f070427;
    public static final int mtrl_extended_fab_disabled_elevation = 0x7f070428;
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070429;
    public static final int mtrl_extended_fab_elevation = 0x7f07042a;
    public static final int mtrl_extended_fab_end_padding = 0x7f07042b;
    public static final int mtrl_extended_fab_end_padding_icon = 0x7f07042c;
    public static final int mtrl_extended_fab_icon_size = 0x7f07042d;
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07042e;
    public static final int mtrl_extended_fab_min_height = 0x7f07042f;
    public static final int mtrl_extended_fab_min_width = 0x7f070430;
    public static final int mtrl_extended_fab_start_padding = 0x7f070431;
    public static final int mtrl_extended_fab_start_padding_icon = 0x7f070432;
    public static final int mtrl_extended_fab_top_padding = 0x7f070433;
    public static final int mtrl_extended_fab_translation_z_base = 0x7f070434;
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f070435;
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7f070436;
    public static final int mtrl_fab_elevation = 0x7f070437;
    public static final int mtrl_fab_min_touch_target = 0x7f070438;
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7f070439;
    public static final int mtrl_fab_translation_z_pressed = 0x7f07043a;
    public static final int mtrl_high_ripple_default_alpha = 0x7f07043b;
    public static final int mtrl_high_ripple_focused_alpha = 0x7f07043c;
    public static final int mtrl_high_ripple_hovered_alpha = 0x7f07043d;
    public static final int mtrl_high_ripple_pressed_alpha = 0x7f07043e;
    public static final int mtrl_large_touch_target = 0x7f07043f;
    public static final int mtrl_low_ripple_default_alpha = 0x7f070440;
    public static final int mtrl_low_ripple_focused_alpha = 0x7f070441;
    public static final int mtrl_low_ripple_hovered_alpha = 0x7f070442;
    public static final int mtrl_low_ripple_pressed_alpha = 0x7f070443;
    public static final int mtrl_min_touch_target_size = 0x7f070444;
    public static final int mtrl_navigation_elevation = 0x7f070445;
    public static final int mtrl_navigation_item_horizontal_padding = 0x7f070446;
    public static final int mtrl_navigation_item_icon_padding = 0x7f070447;
    public static final int mtrl_navigation_item_icon_size = 0x7f070448;
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f070449;
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f07044a;
    public static final int mtrl_shape_corner_size_large_component = 0x7f07044b;
    public static final int mtrl_shape_corner_size_medium_component = 0x7f07044c;
    /**
     * Blank here and assigned 0x7f07044d in the static block, between the inline 0x7f07044c above
     * and 0x7f07044e two lines down.
     */
    public static final int mtrl_shape_corner_size_small_component;
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7f07044e;
    /**
     * Also blank, receiving 0x7f07044f, while the values on either side, 0x7f07044e and
     * 0x7f070450, stay inline.
     */
    public static final int mtrl_snackbar_background_corner_radius;
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f070450;
    public static final int mtrl_snackbar_margin = 0x7f070451;
    public static final int mtrl_switch_thumb_elevation = 0x7f070452;
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7f070453;
    public static final int mtrl_textinput_box_corner_radius_small = 0x7f070454;
    /**
     * This field and the two below form a run of blank finals, 0x7f070455 to 0x7f070457 in the
     * static block; numbering resumes inline at 0x7f070458 on the end icon margin.
     */
    public static final int mtrl_textinput_box_label_cutout_padding;
    public static final int mtrl_textinput_box_stroke_width_default;
    public static final int mtrl_textinput_box_stroke_width_focused;
    public static final int mtrl_textinput_end_icon_margin_start = 0x7f070458;
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f070459;
    public static final int mtrl_textinput_start_icon_margin_end = 0x7f07045a;
    public static final int mtrl_toolbar_default_height = 0x7f07045b;
    /**
     * These five badge fields have no initializer. The static block assigns them in a different
     * order than they are declared here, which is harmless because each assignment is a standalone
     * literal.
     */
    public static final int mtrl_badge_long_text_horizontal_padding;
    public static final int mtrl_badge_with_text_radius;
    public static final int mtrl_badge_text_horizontal_edge_offset;
    public static final int mtrl_badge_horizontal_edge_offset;
    public static final int mtrl_badge_radius;
    /**
     * The notification values rise by exactly one per line, from 0x7f07045c to 0x7f07046a across
     * fifteen fields, in step with source order.
     */
    public static final int notification_action_icon_size = 0x7f07045c;
    public static final int notification_action_text_size = 0x7f07045d;
    public static final int notification_big_circle_margin = 0x7f07045e;
    public static final int notification_content_margin_start = 0x7f07045f;
    public static final int notification_large_icon_height = 0x7f070460;
    public static final int notification_large_icon_width = 0x7f070461;
    public static final int notification_main_column_padding_top = 0x7f070462;
    public static final int notification_media_narrow_margin = 0x7f070463;
    public static final int notification_right_icon_size = 0x7f070464;
    public static final int notification_right_side_padding_top = 0x7f070465;
    public static final int notification_small_icon_background_padding = 0x7f070466;
    public static final int notification_small_icon_size_as_large = 0x7f070467;
    public static final int notification_subtext_size = 0x7f070468;
    public static final int notification_top_pad = 0x7f070469;
    public static final int notification_top_pad_large_text = 0x7f07046a;
    /**
     * 0x7f070482 lies 0x18 past the last notification value, 0x7f07046a; the tooltip values below
     * continue from it by one per line up to 0x7f07048a.
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7f070482;
    public static final int tooltip_corner_radius = 0x7f070483;
    public static final int tooltip_horizontal_padding = 0x7f070484;
    public static final int tooltip_margin = 0x7f070485;
    public static final int tooltip_precise_anchor_extra_offset = 0x7f070486;
    public static final int tooltip_precise_anchor_threshold = 0x7f070487;
    public static final int tooltip_vertical_padding = 0x7f070488;
    public static final int tooltip_y_offset_non_touch = 0x7f070489;
    public static final int tooltip_y_offset_touch = 0x7f07048a;
    /**
     * 0x7f0702f8 here is the smallest literal in the class and 0x7f07048a on
     * tooltip_y_offset_touch the largest; both are below 0x80000000, so every value fits as a
     * positive int.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0702f8;
    public static final int abc_action_bar_content_inset_with_nav = 0x7f0702f9;
    public static final int abc_action_bar_elevation_material = 0x7f0702fd;

    public static final int fastscroll_default_thickness = 0x7f0703b9;
    public static final int fastscroll_margin = 0x7f0703ba;
    public static final int fastscroll_minimum_range = 0x7f0703bb;


    /**
     * First of the ten design_ blank finals; it gets 0x7f070387 in the static block, which groups
     * the assignments for all ten at its top.
     */
    public static final int design_appbar_elevation;
    public static final int design_bottom_sheet_peek_height_min;

    public static final int design_fab_border_width = 0x7f070396;
    public static final int design_fab_elevation = 0x7f070397;
    public static final int design_fab_image_size = 0x7f070398;
    /**
     * The mini and normal sizes are blank and receive 0x7f070399 and 0x7f07039a, right after
     * design_fab_image_size at 0x7f070398.
     */
    public static final int design_fab_size_mini;
    public static final int design_fab_size_normal;
    public static final int design_bottom_navigation_active_item_max_width = 0x7f070388;
    public static final int design_bottom_navigation_active_item_min_width = 0x7f070389;
    public static final int design_bottom_navigation_active_text_size = 0x7f07038a;
    public static final int design_bottom_navigation_elevation = 0x7f07038b;
    public static final int design_bottom_navigation_height = 0x7f07038c;

    /**
     * 0x7f07038d, skipped between the height above and this field, is
     * design_bottom_navigation_icon_size near the end of the class.
     */
    public static final int design_bottom_navigation_item_max_width = 0x7f07038e;
    public static final int design_bottom_navigation_item_min_width = 0x7f07038f;
    public static final int design_bottom_navigation_margin = 0x7f070390;

    /**
     * Values jump from 0x7f070390 to 0x7f070393 here; 0x7f070391 and 0x7f070392 are the shadow
     * height and text size declared last, and 0x7f070395 is design_bottom_sheet_peek_height_min
     * from the static block.
     */
    public static final int design_bottom_sheet_elevation = 0x7f070393;
    public static final int design_bottom_sheet_modal_elevation = 0x7f070394;

    public static final int design_fab_translation_z_hovered_focused = 0x7f07039b;
    public static final int design_fab_translation_z_pressed = 0x7f07039c;
    public static final int design_navigation_elevation = 0x7f07039d;
    public static final int design_navigation_icon_padding = 0x7f07039e;
    /**
     * Blank and set to 0x7f07039f, between the inline icon padding 0x7f07039e and item horizontal
     * padding 0x7f0703a0.
     */
    public static final int design_navigation_icon_size;
    public static final int design_navigation_item_horizontal_padding = 0x7f0703a0;
    public static final int design_navigation_item_icon_padding = 0x7f0703a1;
    public static final int design_navigation_max_width = 0x7f0703a2;
    public static final int design_navigation_padding_bottom = 0x7f0703a3;
    public static final int design_navigation_separator_vertical_padding = 0x7f0703a4;
    public static final int design_snackbar_action_inline_max_width = 0x7f0703a5;
    public static final int design_snackbar_background_corner_radius = 0x7f0703a7;
    public static final int design_snackbar_elevation = 0x7f0703a8;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0703a9;
    public static final int design_snackbar_max_width = 0x7f0703aa;
    public static final int design_snackbar_min_width = 0x7f0703ab;
    public static final int design_snackbar_padding_horizontal = 0x7f0703ac;
    /**
     * Both vertical padding fields are blank and get 0x7f0703ad and 0x7f0703ae, between horizontal
     * padding 0x7f0703ac and text size 0x7f0703af.
     */
    public static final int design_snackbar_padding_vertical;
    public static final int design_snackbar_padding_vertical_2lines;
    public static final int design_snackbar_text_size = 0x7f0703af;
    public static final int design_tab_max_width = 0x7f0703b0;
    /**
     * Declared after the tab width, its 0x7f0703a6 actually sits between
     * design_snackbar_action_inline_max_width (0x7f0703a5) and the corner radius (0x7f0703a7).
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7f0703a6;
    /**
     * Blank and set to 0x7f0703b1, just after design_tab_max_width. The tab text size pair and the
     * caption field below follow as 0x7f0703b2 to 0x7f0703b4, two of them assigned in the static
     * block.
     */
    public static final int design_tab_scrollable_min_width;

    public static final int design_tab_text_size = 0x7f0703b2;
    public static final int design_tab_text_size_2line;
    public static final int design_textinput_caption_translate_y;
    public static final int design_bottom_navigation_icon_size = 0x7f07038d;
    public static final int design_bottom_navigation_shadow_height = 0x7f070391;

    public static final int design_bottom_navigation_text_size = 0x7f070392;

    /**
     * Runs once, when the class is initialized, for example on the first read of one of the blank
     * finals; reads of the inline constants do not trigger it. Java requires this block to assign
     * each blank final declared above exactly once. Dropping a line, repeating one, or adding a
     * field without an initializer and not assigning it here is a compile error.
     */
    static 
    {
        // Each statement stores a literal and reads no other field, so the lines can be reordered
        // freely. They run in ascending value from 0x7f070387 to 0x7f070457, which here is also
        // name order. Changing a line to copy another blank final by its simple name before that
        // field is assigned would fail to compile.
        design_appbar_elevation = 0x7f070387;
        design_bottom_sheet_peek_height_min = 0x7f070395;
        design_fab_size_mini = 0x7f070399;
        design_fab_size_normal = 0x7f07039a;
        design_navigation_icon_size = 0x7f07039f;
        design_snackbar_padding_vertical = 0x7f0703ad;
        design_snackbar_padding_vertical_2lines = 0x7f0703ae;
        design_tab_scrollable_min_width = 0x7f0703b1;
        design_tab_text_size_2line = 0x7f0703b3;
        design_textinput_caption_translate_y = 0x7f0703b4;
        // Among the badge assignments 0x7f0703d4 is skipped, because mtrl_badge_text_size holds it
        // inline.
        mtrl_badge_horizontal_edge_offset = 0x7f0703d0;
        mtrl_badge_long_text_horizontal_padding = 0x7f0703d1;
        mtrl_badge_radius = 0x7f0703d2;
        mtrl_badge_text_horizontal_edge_offset = 0x7f0703d3;
        mtrl_badge_with_text_radius = 0x7f0703d5;
        mtrl_calendar_day_height = 0x7f0703f7;
        mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070423;
        mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070425;
        mtrl_shape_corner_size_small_component = 0x7f07044d;
        mtrl_snackbar_background_corner_radius = 0x7f07044f;
        mtrl_textinput_box_label_cutout_padding = 0x7f070455;
        // These two stroke widths differ by one, 0x7f070456 and 0x7f070457. Once this block
        // finishes, each blank final keeps its number for the life of the class, since a final
        // field cannot be reassigned.
        mtrl_textinput_box_stroke_width_default = 0x7f070456;
        mtrl_textinput_box_stroke_width_focused = 0x7f070457;
    }
}
