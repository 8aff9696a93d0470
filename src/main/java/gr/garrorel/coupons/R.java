package gr.garrorel.coupons;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int cs_circle_color = 0x74010000;
        public static final int cs_circle_fill = 0x74010001;
        public static final int cs_circle_progress_color = 0x74010002;
        public static final int cs_circle_stroke_width = 0x74010003;
        public static final int cs_circle_style = 0x74010004;
        public static final int cs_circle_x_radius = 0x74010005;
        public static final int cs_circle_y_radius = 0x74010006;
        public static final int cs_disable_pointer = 0x74010007;
        public static final int cs_disable_progress_glow = 0x74010008;
        public static final int cs_end_angle = 0x74010009;
        public static final int cs_hide_progress_when_empty = 0x7401000a;
        public static final int cs_lock_enabled = 0x7401000b;
        public static final int cs_maintain_equal_circle = 0x7401000c;
        public static final int cs_max = 0x7401000d;
        public static final int cs_move_outside_circle = 0x7401000e;
        public static final int cs_negative_enabled = 0x7401000f;
        public static final int cs_pointer_alpha_ontouch = 0x74010010;
        public static final int cs_pointer_angle = 0x74010011;
        public static final int cs_pointer_color = 0x74010012;
        public static final int cs_pointer_halo_border_width = 0x74010013;
        public static final int cs_pointer_halo_color = 0x74010014;
        public static final int cs_pointer_halo_color_ontouch = 0x74010015;
        public static final int cs_pointer_halo_width = 0x74010016;
        public static final int cs_pointer_stroke_width = 0x74010017;
        public static final int cs_progress = 0x74010018;
        public static final int cs_start_angle = 0x74010019;
        public static final int cs_use_custom_radii = 0x7401001a;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int drawable_counter_background_accent = 0x74020000;
        public static final int grey_circle = 0x74020001;
        public static final int ic_coffee_counter = 0x74020002;
        public static final int ic_counters_banner = 0x74020003;
        public static final int ic_counters_info = 0x74020004;
        public static final int ic_counters_logo = 0x74020005;
        public static final int ic_coupon_18 = 0x74020006;
        public static final int ic_gift = 0x74020007;
        public static final int ic_pill = 0x74020008;

        private drawable() {
        }
    }

    public static final class id {
        public static final int butt = 0x74030000;
        public static final int counterDetailsArrowImageView = 0x74030001;
        public static final int counterDetailsFragment = 0x74030002;
        public static final int counterDetailsInfoCouponTypeImageView = 0x74030003;
        public static final int counterDetailsInfoLayout = 0x74030004;
        public static final int counterDetailsInfoTextView = 0x74030005;
        public static final int counterDetailsTargetBackgroundView = 0x74030006;
        public static final int counterDetailsTargetFractionTextView = 0x74030007;
        public static final int counterDetailsTargetImageView = 0x74030008;
        public static final int counterDetailsTargetLayout = 0x74030009;
        public static final int counterDetailsTargetProgressSeekBar = 0x7403000a;
        public static final int counterDetailsTargetRemainingTextView = 0x7403000b;
        public static final int counterDetailsTargetValueTextView = 0x7403000c;
        public static final int counterDetailsTotalWinsTextView = 0x7403000d;
        public static final int counterIconImageView = 0x7403000e;
        public static final int counterProgressBar = 0x7403000f;
        public static final int counterProgressTextView = 0x74030010;
        public static final int counterTitleTextView = 0x74030011;
        public static final int countersAccountCardImageView = 0x74030012;
        public static final int countersAccountNotLoggedInTextView = 0x74030013;
        public static final int countersAccountNotLoggedinLayout = 0x74030014;
        public static final int countersBannerImageView = 0x74030015;
        public static final int countersFragment = 0x74030016;
        public static final int countersFragmentContainer = 0x74030017;
        public static final int countersRecyclerView = 0x74030018;
        public static final int countersSubtitleTextView = 0x74030019;
        public static final int countersTermsNestedScrollView = 0x7403001a;
        public static final int countersTermsPillImageView = 0x7403001b;
        public static final int countersTermsTextView = 0x7403001c;
        public static final int countersTitleTextView = 0x7403001d;
        public static final int countersToolbarBackButton = 0x7403001e;
        public static final int countersToolbarLayout = 0x7403001f;
        public static final int countersToolbarTitle = 0x74030020;
        public static final int dynamicTermsDialogFragment = 0x74030021;
        public static final int graph_counters = 0x74030022;
        public static final int round = 0x74030023;
        public static final int square = 0x74030024;
        public static final int termsLayout = 0x74030025;
        public static final int termsTextViewFirst = 0x74030026;
        public static final int termsTextViewSecond = 0x74030027;
        public static final int toDetails = 0x74030028;
        public static final int toDynamicTerms = 0x74030029;
        public static final int toWelcome = 0x7403002a;
        public static final int view = 0x7403002b;
        public static final int welcomeActivity = 0x7403002c;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_counters = 0x74040000;
        public static final int dialog_counters_fragment_terms = 0x74040001;
        public static final int fragment_counter_details = 0x74040002;
        public static final int fragment_counters = 0x74040003;
        public static final int item_counter = 0x74040004;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int graph_counters = 0x74050000;

        private navigation() {
        }
    }

    public static final class string {
        public static final int app_name = 0x74060000;
        public static final int counter_details_fraction = 0x74060001;
        public static final int counter_details_screen_name = 0x74060002;
        public static final int counter_details_total_wins_first = 0x74060003;
        public static final int counter_details_total_wins_fourth = 0x74060004;
        public static final int counter_details_total_wins_none = 0x74060005;
        public static final int counter_details_total_wins_second_plural = 0x74060006;
        public static final int counter_details_total_wins_second_singular = 0x74060007;
        public static final int counter_details_total_wins_third_plural = 0x74060008;
        public static final int counter_details_total_wins_third_singular = 0x74060009;
        public static final int counter_view_terms_action_name = 0x7406000a;
        public static final int counters_list_action_category_counters = 0x7406000b;
        public static final int counters_list_action_name_view_counter = 0x7406000c;
        public static final int counters_list_screen_name = 0x7406000d;
        public static final int counters_list_subtitle = 0x7406000e;
        public static final int counters_list_title = 0x7406000f;
        public static final int counters_not_logged_in_title = 0x74060010;
        public static final int counters_terms_first = 0x74060011;
        public static final int counters_terms_of_use_label = 0x74060012;
        public static final int counters_terms_second = 0x74060013;
        public static final int counters_title = 0x74060014;
        public static final int google_maps_api_key = 0x74060015;
        public static final int url_eshop = 0x74060016;
        public static final int url_eshop_cy = 0x74060017;

        private string() {
        }
    }

    public static final class styleable {
        public static final int cs_CircularSeekBar_cs_circle_color = 0;
        public static final int cs_CircularSeekBar_cs_circle_fill = 1;
        public static final int cs_CircularSeekBar_cs_circle_progress_color = 2;
        public static final int cs_CircularSeekBar_cs_circle_stroke_width = 3;
        public static final int cs_CircularSeekBar_cs_circle_style = 4;
        public static final int cs_CircularSeekBar_cs_circle_x_radius = 5;
        public static final int cs_CircularSeekBar_cs_circle_y_radius = 6;
        public static final int cs_CircularSeekBar_cs_disable_pointer = 7;
        public static final int cs_CircularSeekBar_cs_disable_progress_glow = 8;
        public static final int cs_CircularSeekBar_cs_end_angle = 9;
        public static final int cs_CircularSeekBar_cs_hide_progress_when_empty = 10;
        public static final int cs_CircularSeekBar_cs_lock_enabled = 11;
        public static final int cs_CircularSeekBar_cs_maintain_equal_circle = 12;
        public static final int cs_CircularSeekBar_cs_max = 13;
        public static final int cs_CircularSeekBar_cs_move_outside_circle = 14;
        public static final int cs_CircularSeekBar_cs_negative_enabled = 15;
        public static final int cs_CircularSeekBar_cs_pointer_alpha_ontouch = 16;
        public static final int cs_CircularSeekBar_cs_pointer_angle = 17;
        public static final int cs_CircularSeekBar_cs_pointer_color = 18;
        public static final int cs_CircularSeekBar_cs_pointer_halo_border_width = 19;
        public static final int cs_CircularSeekBar_cs_pointer_halo_color = 20;
        public static final int cs_CircularSeekBar_cs_pointer_halo_color_ontouch = 21;
        public static final int cs_CircularSeekBar_cs_pointer_halo_width = 22;
        public static final int cs_CircularSeekBar_cs_pointer_stroke_width = 23;
        public static final int cs_CircularSeekBar_cs_progress = 24;
        public static final int cs_CircularSeekBar_cs_start_angle = 25;
        public static final int cs_CircularSeekBar_cs_use_custom_radii = 26;
        public static final int[] cs_CircularSeekBar = {
            0x74010000,
            0x74010001,
            0x74010002,
            0x74010003,
            0x74010004,
            0x74010005,
            0x74010006,
            0x74010007,
            0x74010008,
            0x74010009,
            0x7401000a,
            0x7401000b,
            0x7401000c,
            0x7401000d,
            0x7401000e,
            0x7401000f,
            0x74010010,
            0x74010011,
            0x74010012,
            0x74010013,
            0x74010014,
            0x74010015,
            0x74010016,
            0x74010017,
            0x74010018,
            0x74010019,
            0x7401001a
        };

        private styleable() {
        }
    }
}
