package gr.garrorel.country_selection;

public final class R {

    private R() {
    }

    public static final class color {
        public static final int selector_country_selection_button_text = 2097217536;

        private color() {
        }
    }

    public static final class drawable {
        public static final int drawable_selected_country_check = 2097283072;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2097545216;
        public static final int google_maps_api_key = 2097545217;
        public static final int select_country_cyprus = 2097545218;
        public static final int select_country_greece = 2097545219;
        public static final int select_country_log_screen_name = 2097545220;
        public static final int select_country_select_and_continue = 2097545221;
        public static final int select_country_selection_message = 2097545222;
        public static final int select_country_selection_not_reverse_text = 2097545223;
        public static final int select_country_title = 2097545224;
        public static final int url_eshop = 2097545225;
        public static final int url_eshop_cy = 2097545226;

        private string() {
        }
    }

    public static final class layout {
        public static final int activity_select_country = 2097414144;
        public static final int fragment_select_country = 2097414145;
        public static final int layout_toolbar_select_country = 2097414146;

        private layout() {
        }
    }

    public static final class navigation {
        public static final int graph_select_country = 2097479680;

        private navigation() {
        }
    }

    public static final class id {
        public static final int countryConfirmationButton = 2097348608;
        public static final int countryFooterTextView = 2097348609;
        public static final int countrySelectionSubTitleTextView = 2097348610;
        public static final int cyprusButton = 2097348611;
        public static final int cyprusImageView = 2097348612;
        public static final int cyprusRadioImageView = 2097348613;
        public static final int cyprusTitleTextView = 2097348614;
        public static final int greeceButton = 2097348615;
        public static final int greeceImageView = 2097348616;
        public static final int greeceRadioImageView = 2097348617;
        public static final int greeceTitleTextView = 2097348618;
        public static final int logoImage = 2097348619;
        public static final int logoToolbarImageView = 2097348620;
        public static final int selectCountryFragment = 2097348621;
        public static final int selectCountryTitleTextView = 2097348622;
        public static final int separator = 2097348623;
        public static final int splashFragmentContainer = 2097348624;
        public static final int toWelcome = 2097348625;
        public static final int welcomeActivity = 2097348626;

        private id() {
        }
    }
}
