package app.slider;

import androidx.annotation.IdRes;

import com.showbook.showbook.R;

public final class ResourceIds {

    @IdRes
    public static final int pager_indicator;

    /**
     * This and pager_indicator are blank finals, so Java requires the static block below to assign
     * each exactly once.
     */
    @IdRes
    public static final int vp_slider_layout;

    static {
        // Fields assigned in a static block are never constant variables in Java, so these two
        // cannot be used as switch case labels, unlike initializers that read a constant R.id
        // value. Static blocks and field initializers run in source order when the class loads, so
        // both values are set before any later field is initialized.
        pager_indicator = R.id.pager_indicator;
        vp_slider_layout = R.id.vp_slider_layout;
    }

    /**
     * From here on each field copies the R.id value of the same name. Since R is generated from
     * the app's resources, an id removed from the resources drops that R.id field and this class
     * no longer compiles. Renaming an id means renaming the field here as well.
     */
    @IdRes
    public static final int action_bar = R.id.action_bar;

    @IdRes
    public static final int action_bar_activity_content = R.id.action_bar_activity_content;

    @IdRes
    public static final int action_bar_container = R.id.action_bar_container;

    @IdRes
    public static final int action_bar_root = R.id.action_bar_root;

    @IdRes
    public static final int action_bar_spinner = R.id.action_bar_spinner;

    @IdRes
    public static final int action_bar_subtitle = R.id.action_bar_subtitle;

    @IdRes
    public static final int action_bar_title = R.id.action_bar_title;

    @IdRes
    public static final int action_container = R.id.action_container;

    @IdRes
    public static final int action_context_bar = R.id.action_context_bar;

    @IdRes
    public static final int action_divider = R.id.action_divider;

    @IdRes
    public static final int action_image = R.id.action_image;

    @IdRes
    public static final int action_menu_divider = R.id.action_menu_divider;

    @IdRes
    public static final int action_menu_presenter = R.id.action_menu_presenter;

    @IdRes
    public static final int action_mode_bar = R.id.action_mode_bar;

    @IdRes
    public static final int action_mode_bar_stub = R.id.action_mode_bar_stub;

    @IdRes
    public static final int action_mode_close_button = R.id.action_mode_close_button;

    @IdRes
    public static final int action_text = R.id.action_text;

    @IdRes
    public static final int actions = R.id.actions;

    @IdRes
    public static final int activity_chooser_view_content = R.id.activity_chooser_view_content;

    /**
     * These copies are constant expressions only if the R.id fields are themselves constants. When
     * they are, the compiler inlines the number at each use site, and a change in R is picked up
     * only when those sites are recompiled too.
     */
    @IdRes
    public static final int add = R.id.add;

    @IdRes
    public static final int alertTitle = R.id.alertTitle;

    @IdRes
    public static final int async = R.id.async;

    @IdRes
    public static final int auto = R.id.auto;

    @IdRes
    public static final int back_and_forth = R.id.back_and_forth;

    @IdRes
    public static final int blocking = R.id.blocking;

    @IdRes
    public static final int bottom = R.id.bottom;

    @IdRes
    public static final int buttonPanel = R.id.buttonPanel;

    @IdRes
    public static final int center = R.id.center;

    @IdRes
    public static final int checkbox = R.id.checkbox;

    @IdRes
    public static final int chronometer = R.id.chronometer;

    @IdRes
    public static final int color = R.id.color;

    @IdRes
    public static final int container = R.id.container;

    @IdRes
    public static final int content = R.id.content;

    @IdRes
    public static final int contentPanel = R.id.contentPanel;

    @IdRes
    public static final int coordinator = R.id.coordinator;

    @IdRes
    public static final int custom = R.id.custom;

    @IdRes
    public static final int customPanel = R.id.customPanel;

    @IdRes
    public static final int decor_content_parent = R.id.decor_content_parent;

    @IdRes
    public static final int default_activity_button = R.id.default_activity_button;

    @IdRes
    public static final int design_bottom_sheet = R.id.design_bottom_sheet;

    @IdRes
    public static final int design_menu_item_action_area = R.id.design_menu_item_action_area;

    @IdRes
    public static final int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    @IdRes
    public static final int design_menu_item_text = R.id.design_menu_item_text;

    @IdRes
    public static final int design_navigation_view = R.id.design_navigation_view;

    /**
     * drop, fill, scale, scale_down, slide, swap, worm and thinWorm share names with AnimationType
     * values, but here they are plain ints. This class does no conversion between an id and an
     * enum value.
     */
    @IdRes
    public static final int drop = R.id.drop;

    @IdRes
    public static final int edit_query = R.id.edit_query;

    @IdRes
    public static final int end = R.id.end;

    @IdRes
    public static final int expand_activities_button = R.id.expand_activities_button;

    @IdRes
    public static final int expanded_menu = R.id.expanded_menu;

    @IdRes
    public static final int fill = R.id.fill;

    @IdRes
    public static final int filled = R.id.filled;

    @IdRes
    public static final int fixed = R.id.fixed;

    @IdRes
    public static final int forever = R.id.forever;

    @IdRes
    public static final int ghost_view = R.id.ghost_view;

    @IdRes
    public static final int gone = R.id.gone;

    @IdRes
    public static final int group_divider = R.id.group_divider;

    /**
     * Field names follow the resource names exactly, including mixed case such as alertTitle or
     * buttonPanel, so a search for R.id.x finds the matching field here.
     */
    @IdRes
    public static final int home = R.id.home;

    @IdRes
    public static final int horizontal = R.id.horizontal;

    @IdRes
    public static final int icon = R.id.icon;

    @IdRes
    public static final int icon_group = R.id.icon_group;

    @IdRes
    public static final int image = R.id.image;

    @IdRes
    public static final int info = R.id.info;

    @IdRes
    public static final int invisible = R.id.invisible;

    @IdRes
    public static final int italic = R.id.italic;

    @IdRes
    public static final int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    @IdRes
    public static final int labeled = R.id.labeled;

    @IdRes
    public static final int largeLabel = R.id.largeLabel;

    @IdRes
    public static final int left = R.id.left;

    @IdRes
    public static final int line1 = R.id.line1;

    @IdRes
    public static final int line3 = R.id.line3;

    @IdRes
    public static final int listMode = R.id.listMode;

    @IdRes
    public static final int list_item = R.id.list_item;

    @IdRes
    public static final int masked = R.id.masked;

    @IdRes
    public static final int message = R.id.message;

    @IdRes
    public static final int mini = R.id.mini;

    @IdRes
    public static final int mtrl_child_content_container = R.id.mtrl_child_content_container;

    @IdRes
    public static final int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    @IdRes
    public static final int multiply = R.id.multiply;

    @IdRes
    public static final int navigation_header_container = R.id.navigation_header_container;

    @IdRes
    public static final int none = R.id.none;

    @IdRes
    public static final int normal = R.id.normal;

    @IdRes
    public static final int notification_background = R.id.notification_background;

    @IdRes
    public static final int notification_main_column = R.id.notification_main_column;

    @IdRes
    public static final int notification_main_column_container = R.id.notification_main_column_container;

    @IdRes
    public static final int off = R.id.off;

    @IdRes
    public static final int on = R.id.on;

    @IdRes
    public static final int outline = R.id.outline;

    @IdRes
    public static final int packed = R.id.packed;

    @IdRes
    public static final int parallax = R.id.parallax;

    @IdRes
    public static final int parent = R.id.parent;

    @IdRes
    public static final int parentPanel = R.id.parentPanel;

    @IdRes
    public static final int parent_matrix = R.id.parent_matrix;

    @IdRes
    public static final int percent = R.id.percent;

    @IdRes
    public static final int pin = R.id.pin;

    @IdRes
    public static final int progress_circular = R.id.progress_circular;

    @IdRes
    public static final int progress_horizontal = R.id.progress_horizontal;

    @IdRes
    public static final int radio = R.id.radio;

    @IdRes
    public static final int right = R.id.right;

    @IdRes
    public static final int right_icon = R.id.right_icon;

    @IdRes
    public static final int right_side = R.id.right_side;

    @IdRes
    public static final int save_image_matrix = R.id.save_image_matrix;

    @IdRes
    public static final int save_non_transition_alpha = R.id.save_non_transition_alpha;

    @IdRes
    public static final int save_scale_type = R.id.save_scale_type;

    /**
     * Each field is public static final, so callers read ResourceIds.name with no instance. The
     * class is final, so it cannot be subclassed.
     */
    @IdRes
    public static final int scale = R.id.scale;

    @IdRes
    public static final int scale_down = R.id.scale_down;

    @IdRes
    public static final int screen = R.id.screen;

    @IdRes
    public static final int scrollIndicatorDown = R.id.scrollIndicatorDown;

    @IdRes
    public static final int scrollIndicatorUp = R.id.scrollIndicatorUp;

    @IdRes
    public static final int scrollView = R.id.scrollView;

    @IdRes
    public static final int scrollable = R.id.scrollable;

    @IdRes
    public static final int search_badge = R.id.search_badge;

    @IdRes
    public static final int search_bar = R.id.search_bar;

    @IdRes
    public static final int search_button = R.id.search_button;

    @IdRes
    public static final int search_close_btn = R.id.search_close_btn;

    @IdRes
    public static final int search_edit_frame = R.id.search_edit_frame;

    @IdRes
    public static final int search_go_btn = R.id.search_go_btn;

    @IdRes
    public static final int search_mag_icon = R.id.search_mag_icon;

    @IdRes
    public static final int search_plate = R.id.search_plate;

    @IdRes
    public static final int search_src_text = R.id.search_src_text;

    @IdRes
    public static final int search_voice_btn = R.id.search_voice_btn;

    @IdRes
    public static final int select_dialog_listview = R.id.select_dialog_listview;

    @IdRes
    public static final int selected = R.id.selected;

    @IdRes
    public static final int shortcut = R.id.shortcut;

    @IdRes
    public static final int slide = R.id.slide;

    @IdRes
    public static final int smallLabel = R.id.smallLabel;

    @IdRes
    public static final int snackbar_action = R.id.snackbar_action;

    @IdRes
    public static final int snackbar_text = R.id.snackbar_text;

    @IdRes
    public static final int spacer = R.id.spacer;

    @IdRes
    public static final int split_action_bar = R.id.split_action_bar;

    @IdRes
    public static final int spread = R.id.spread;

    @IdRes
    public static final int spread_inside = R.id.spread_inside;

    @IdRes
    public static final int src_atop = R.id.src_atop;

    @IdRes
    public static final int src_in = R.id.src_in;

    @IdRes
    public static final int src_over = R.id.src_over;

    @IdRes
    public static final int start = R.id.start;

    @IdRes
    public static final int stretch = R.id.stretch;

    @IdRes
    public static final int submenuarrow = R.id.submenuarrow;

    @IdRes
    public static final int submit_area = R.id.submit_area;

    @IdRes
    public static final int swap = R.id.swap;

    @IdRes
    public static final int tabMode = R.id.tabMode;

    @IdRes
    public static final int tag_transition_group = R.id.tag_transition_group;

    @IdRes
    public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    @IdRes
    public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    @IdRes
    public static final int text = R.id.text;

    @IdRes
    public static final int text2 = R.id.text2;

    @IdRes
    public static final int textSpacerNoButtons = R.id.textSpacerNoButtons;

    @IdRes
    public static final int textSpacerNoTitle = R.id.textSpacerNoTitle;

    @IdRes
    public static final int text_input_password_toggle = R.id.text_input_password_toggle;

    @IdRes
    public static final int textinput_counter = R.id.textinput_counter;

    @IdRes
    public static final int textinput_error = R.id.textinput_error;

    @IdRes
    public static final int textinput_helper_text = R.id.textinput_helper_text;

    /**
     * thinWorm keeps the camel case of its resource id, while the matching enum constant is
     * THIN_WORM. A name-based lookup between the two therefore cannot just change the case.
     */
    @IdRes
    public static final int thinWorm = R.id.thinWorm;

    @IdRes
    public static final int time = R.id.time;

    @IdRes
    public static final int title = R.id.title;

    @IdRes
    public static final int titleDividerNoCustom = R.id.titleDividerNoCustom;

    @IdRes
    public static final int title_template = R.id.title_template;

    @IdRes
    public static final int top = R.id.top;

    @IdRes
    public static final int topPanel = R.id.topPanel;

    @IdRes
    public static final int touch_outside = R.id.touch_outside;

    @IdRes
    public static final int transition_current_scene = R.id.transition_current_scene;

    @IdRes
    public static final int transition_layout_save = R.id.transition_layout_save;

    @IdRes
    public static final int transition_position = R.id.transition_position;

    @IdRes
    public static final int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    @IdRes
    public static final int transition_transform = R.id.transition_transform;

    @IdRes
    public static final int uniform = R.id.uniform;

    @IdRes
    public static final int unlabeled = R.id.unlabeled;

    @IdRes
    public static final int up = R.id.up;

    @IdRes
    public static final int vertical = R.id.vertical;

    @IdRes
    public static final int view_offset_helper = R.id.view_offset_helper;

    @IdRes
    public static final int visible = R.id.visible;

    @IdRes
    public static final int worm = R.id.worm;

    @IdRes
    public static final int wrap = R.id.wrap;

    /**
     * Last field; nothing in the class reads these values itself, and it holds no methods.
     */
    @IdRes
    public static final int wrap_content = R.id.wrap_content;
}
