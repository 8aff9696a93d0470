package gr.garrorel.messages;

/**
 * Resource identifiers of the messages module.
 */
public final class R {
    private R() {
    }

    /**
     * Stores string resources
     */
    public static final class string {
        public static final int app_name = 0x7a060000;

        public static final int google_maps_api_key = 0x7a060001;

        public static final int messages_title = 0x7a060009;

        public static final int messages_delete = 0x7a060002;

        public static final int messages_done = 0x7a060004;

        public static final int messages_edit = 0x7a060005;

        public static final int messages_empty_title = 0x7a060007;

        public static final int messages_empty_subtitle = 0x7a060006;

        public static final int messages_log_category = 0x7a060008;

        public static final int url_eshop = 0x7a06000b;

        public static final int url_eshop_cy = 0x7a06000c;

        public static final int messages_details_log_category = 0x7a060003;

        public static final int sf_messages_title_deprecated = 0x7a06000a;

        private string() {
        }
    }

    /**
     * Stores drawable resources
     */
    public static final class drawable {
        public static final int bg_message_image_rounded = 0x7a030000;

        public static final int bg_message_item_read = 0x7a030001;

        public static final int bg_message_item_unread = 0x7a030002;

        public static final int drawable_background_messages_read = 0x7a030003;

        public static final int drawable_background_messages_unread = 0x7a030004;

        public static final int ic_arrow_rebrand = 0x7a030005;

        public static final int ic_delete_message = 0x7a030006;

        private drawable() {
        }
    }

    /**
     * Stores layout resources
     */
    public static final class layout {
        public static final int activity_messages = 0x7a050000;

        public static final int activity_messages_details = 0x7a050001;

        public static final int item_message_rebrand = 0x7a050002;

        public static final int layout_more_progress = 0x7a050003;

        public static final int layout_progress = 0x7a050004;

        public static final int layout_progress_recyclerview = 0x7a050005;

        public static final int layout_recyclerview_horizontalscroll = 0x7a050006;

        public static final int layout_recyclerview_verticalscroll = 0x7a050007;

        private layout() {
        }
    }

    /**
     * Stores dimen resources
     */
    public static final class dimen {
        public static final int swipe_progress_bar_height = 0x7a020000;

        private dimen() {
        }
    }

    /**
     * Stores attr resources
     */
    public static final class attr {
        public static final int drag_edge = 0x7a010000;

        public static final int horizontalSwipeOffset = 0x7a010001;

        public static final int layout_empty = 0x7a010002;

        public static final int layout_moreProgress = 0x7a010003;

        public static final int layout_progress = 0x7a010004;

        public static final int mainLayoutId = 0x7a010005;

        public static final int recyclerClipToPadding = 0x7a010006;

        public static final int recyclerPadding = 0x7a010007;

        public static final int recyclerPaddingBottom = 0x7a010008;

        public static final int recyclerPaddingLeft = 0x7a010009;

        public static final int recyclerPaddingRight = 0x7a01000a;

        public static final int recyclerPaddingTop = 0x7a01000b;

        public static final int scrollbarStyle = 0x7a01000c;

        public static final int show_mode = 0x7a01000d;

        public static final int verticalSwipeOffset = 0x7a01000e;

        private attr() {
        }
    }

    /**
     * Stores id resources
     */
    public static final class id {
        public static final int arrow = 0x7a040000;

        public static final int backButton = 0x7a040001;

        public static final int bottom = 0x7a040002;

        public static final int cardLayout = 0x7a040003;

        public static final int date = 0x7a040004;

        public static final int deleteImage = 0x7a040005;

        public static final int editButton = 0x7a040006;

        public static final int empty = 0x7a040007;

        public static final int insideInset = 0x7a040008;

        public static final int insideOverlay = 0x7a040009;

        public static final int lay_down = 0x7a04000a;

        public static final int left = 0x7a04000b;

        public static final int messageContent = 0x7a04000c;

        public static final int messageImage = 0x7a04000d;

        public static final int messagesDetailsProgressBar = 0x7a04000e;

        public static final int messagesDetailsTitleScreenTextView = 0x7a04000f;

        public static final int messagesDetailsToolbar = 0x7a040010;

        public static final int messagesDetailsWebView = 0x7a040011;

        public static final int messagesEmptyImageView = 0x7a040012;

        public static final int messagesEmptyTitleTextView = 0x7a040013;

        public static final int messagesNoDataTitleTextView = 0x7a040014;

        public static final int messagesRecyclerView = 0x7a040015;

        public static final int messagesSwipeRefreshLayout = 0x7a040016;

        public static final int messagesToolbar = 0x7a040017;

        public static final int more_progress = 0x7a040018;

        public static final int networkingProgressRelativeLayout = 0x7a040019;

        public static final int outsideInset = 0x7a04001a;

        public static final int outsideOverlay = 0x7a04001b;

        public static final int progressBar = 0x7a04001c;

        public static final int ptr_layout = 0x7a04001d;

        public static final int pull_out = 0x7a04001e;

        public static final int recyclerview_swipe = 0x7a04001f;

        public static final int right = 0x7a040020;

        public static final int separator = 0x7a040021;

        public static final int title = 0x7a040022;

        public static final int toolbarTitle = 0x7a040023;

        public static final int top = 0x7a040024;

        private id() {
        }
    }

    /**
     * Stores styleable resources
     */
    public static final class styleable {
        public static final int[] SwipeLayout= {
                0x7a010000, 0x7a010001, 0x7a01000d, 0x7a01000e
        };

        // Indices into the SwipeLayout attribute array
        public static final int SwipeLayout_drag_edge = 0;

        public static final int SwipeLayout_horizontalSwipeOffset = 1;

        public static final int SwipeLayout_show_mode = 2;

        public static final int SwipeLayout_verticalSwipeOffset = 3;

        public static final int[] superrecyclerview= {
                0x7a010002, 0x7a010003, 0x7a010004, 0x7a010005, 0x7a010006,
                0x7a010007, 0x7a010008, 0x7a010009, 0x7a01000a, 0x7a01000b,
                0x7a01000c
        };

        // Indices into the superrecyclerview attribute array
        public static final int superrecyclerview_layout_empty = 0;

        public static final int superrecyclerview_layout_moreProgress = 1;

        public static final int superrecyclerview_layout_progress = 2;

        public static final int superrecyclerview_mainLayoutId = 3;

        public static final int superrecyclerview_recyclerClipToPadding = 4;

        public static final int superrecyclerview_recyclerPadding = 5;

        public static final int superrecyclerview_recyclerPaddingBottom = 6;

        public static final int superrecyclerview_recyclerPaddingLeft = 7;

        public static final int superrecyclerview_recyclerPaddingRight = 8;

        public static final int superrecyclerview_recyclerPaddingTop = 9;

        public static final int superrecyclerview_scrollbarStyle = 10;

        private styleable() {
        }
    }
}
