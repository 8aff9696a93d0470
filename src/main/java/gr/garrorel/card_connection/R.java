package gr.garrorel.card_connection;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int mdtp_theme_dark = 2113994752;
    }

    public static final class bool {
        private bool() {}

        public static final int mdtp_title_all_caps = 2114060288;
    }

    public static final class color {
        private color() {}

        public static final int mdtp_accent_color = 2114125824;
        public static final int mdtp_accent_color_dark = 2114125825;
        public static final int mdtp_accent_color_focused = 2114125826;
        public static final int mdtp_ampm_text_color = 2114125827;
        public static final int mdtp_background_color = 2114125828;
        public static final int mdtp_button_color = 2114125829;
        public static final int mdtp_button_selected = 2114125830;
        public static final int mdtp_calendar_header = 2114125831;
        public static final int mdtp_calendar_selected_date_text = 2114125832;
        public static final int mdtp_circle_background = 2114125833;
        public static final int mdtp_circle_background_dark_theme = 2114125834;
        public static final int mdtp_circle_color = 2114125835;
        public static final int mdtp_dark_gray = 2114125836;
        public static final int mdtp_date_picker_month_day = 2114125837;
        public static final int mdtp_date_picker_month_day_dark_theme = 2114125838;
        public static final int mdtp_date_picker_selector = 2114125839;
        public static final int mdtp_date_picker_text_disabled = 2114125840;
        public static final int mdtp_date_picker_text_disabled_dark_theme = 2114125841;
        public static final int mdtp_date_picker_text_highlighted = 2114125842;
        public static final int mdtp_date_picker_text_highlighted_dark_theme = 2114125843;
        public static final int mdtp_date_picker_text_normal = 2114125844;
        public static final int mdtp_date_picker_text_normal_dark_theme = 2114125845;
        public static final int mdtp_date_picker_view_animator = 2114125846;
        public static final int mdtp_date_picker_view_animator_dark_theme = 2114125847;
        public static final int mdtp_date_picker_year_selector = 2114125848;
        public static final int mdtp_done_disabled_dark = 2114125849;
        public static final int mdtp_done_text_color = 2114125850;
        public static final int mdtp_done_text_color_dark = 2114125851;
        public static final int mdtp_done_text_color_dark_disabled = 2114125852;
        public static final int mdtp_done_text_color_dark_normal = 2114125853;
        public static final int mdtp_done_text_color_disabled = 2114125854;
        public static final int mdtp_done_text_color_normal = 2114125855;
        public static final int mdtp_light_gray = 2114125856;
        public static final int mdtp_line_background = 2114125857;
        public static final int mdtp_line_dark = 2114125858;
        public static final int mdtp_neutral_pressed = 2114125859;
        public static final int mdtp_numbers_text_color = 2114125860;
        public static final int mdtp_red = 2114125861;
        public static final int mdtp_red_focused = 2114125862;
        public static final int mdtp_transparent_black = 2114125863;
        public static final int mdtp_white = 2114125864;
    }

    public static final class dimen {
        private dimen() {}

        public static final int mdtp_ampm_label_size = 2114191360;
        public static final int mdtp_ampm_left_padding = 2114191361;
        public static final int mdtp_date_picker_component_width = 2114191362;
        public static final int mdtp_date_picker_component_width_v2 = 2114191363;
        public static final int mdtp_date_picker_header_height = 2114191364;
        public static final int mdtp_date_picker_header_text_size = 2114191365;
        public static final int mdtp_date_picker_header_width = 2114191366;
        public static final int mdtp_date_picker_title_height = 2114191367;
        public static final int mdtp_date_picker_title_padding = 2114191368;
        public static final int mdtp_date_picker_view_animator_height = 2114191369;
        public static final int mdtp_date_picker_view_animator_height_v2 = 2114191370;
        public static final int mdtp_date_picker_view_animator_month_header_margin_v2 = 2114191371;
        public static final int mdtp_date_picker_view_animator_padding = 2114191372;
        public static final int mdtp_date_picker_view_animator_padding_bottom_v2 = 2114191373;
        public static final int mdtp_date_picker_view_animator_padding_v2 = 2114191374;
        public static final int mdtp_datepicker_selection_text_size = 2114191375;
        public static final int mdtp_datepicker_year_selection_text_size = 2114191376;
        public static final int mdtp_day_highlight_circle_margin = 2114191377;
        public static final int mdtp_day_highlight_circle_radius = 2114191378;
        public static final int mdtp_day_number_select_circle_radius = 2114191379;
        public static final int mdtp_day_number_select_circle_radius_v2 = 2114191380;
        public static final int mdtp_day_number_size = 2114191381;
        public static final int mdtp_dialog_height = 2114191382;
        public static final int mdtp_done_button_height = 2114191383;
        public static final int mdtp_done_label_size = 2114191384;
        public static final int mdtp_extra_time_label_margin = 2114191385;
        public static final int mdtp_footer_height = 2114191386;
        public static final int mdtp_header_height = 2114191387;
        public static final int mdtp_left_side_width = 2114191388;
        public static final int mdtp_material_button_height = 2114191389;
        public static final int mdtp_material_button_minwidth = 2114191390;
        public static final int mdtp_material_button_textpadding_horizontal = 2114191391;
        public static final int mdtp_material_button_textsize = 2114191392;
        public static final int mdtp_minimum_margin_sides = 2114191393;
        public static final int mdtp_minimum_margin_top_bottom = 2114191394;
        public static final int mdtp_month_day_label_text_size = 2114191395;
        public static final int mdtp_month_label_size = 2114191396;
        public static final int mdtp_month_list_item_header_height = 2114191397;
        public static final int mdtp_month_list_item_header_height_v2 = 2114191398;
        public static final int mdtp_month_list_item_padding = 2114191399;
        public static final int mdtp_month_list_item_size = 2114191400;
        public static final int mdtp_month_select_circle_radius = 2114191401;
        public static final int mdtp_picker_dimen = 2114191402;
        public static final int mdtp_selected_calendar_layout_height = 2114191403;
        public static final int mdtp_selected_date_day_size = 2114191404;
        public static final int mdtp_selected_date_height = 2114191405;
        public static final int mdtp_selected_date_month_size = 2114191406;
        public static final int mdtp_selected_date_year_size = 2114191407;
        public static final int mdtp_separator_padding = 2114191408;
        public static final int mdtp_time_label_right_padding = 2114191409;
        public static final int mdtp_time_label_shift = 2114191410;
        public static final int mdtp_time_label_size = 2114191411;
        public static final int mdtp_time_label_subscript_size = 2114191412;
        public static final int mdtp_time_picker_header_text_size = 2114191413;
        public static final int mdtp_time_picker_height = 2114191414;
        public static final int mdtp_year_label_height = 2114191415;
        public static final int mdtp_year_label_text_size = 2114191416;
    }

    public static final class drawable {
        private drawable() {}

        public static final int drawable_card_number_text = 2114256896;
        public static final int drawable_enter_button_inactive = 2114256897;
        public static final int drawable_profile_login_button = 2114256898;
        public static final int mdtp_done_background_color = 2114256899;
        public static final int mdtp_done_background_color_dark = 2114256900;
        public static final int mdtp_ic_chevron_left_black_24dp = 2114256901;
        public static final int mdtp_ic_chevron_right_black_24dp = 2114256902;
        public static final int mdtp_material_button_background = 2114256903;
        public static final int mdtp_material_button_selected = 2114256904;
        public static final int mdtp_month_arrow_background = 2114256905;
    }

    public static final class font {
        private font() {}

        public static final int roboto_regular = 2114322432;
        public static final int robotomedium = 2114322433;
        public static final int shell_bold = 2114322434;
        public static final int shell_book = 2114322435;
    }

    public static final class id {
        private id() {}

        public static final int acceptTermsTextView = 2114387968;
        public static final int activationCodeFragment = 2114387969;
        public static final int activationCodeFragmentBind = 2114387970;
        public static final int arrow1ImageView = 2114387971;
        public static final int arrowImageView = 2114387972;
        public static final int bindCardFragment = 2114387973;
        public static final int bindCardFragmentContainerView = 2114387974;
        public static final int bottomLayout = 2114387975;
        public static final int cardConnectionFragmentContainer = 2114387976;
        public static final int cardCreationRelativeLayout = 2114387977;
        public static final int cardCreationTextView = 2114387978;
        public static final int cardFoundSupportFragment = 2114387979;
        public static final int cardImageSuccessView = 2114387980;
        public static final int cardImageSuccessViewTick = 2114387981;
        public static final int cardImageView = 2114387982;
        public static final int cardNumberEditText = 2114387983;
        public static final int cardNumberEditTextInputLayout = 2114387984;
        public static final int cardNumberFragment = 2114387985;
        public static final int cardNumberTextView = 2114387986;
        public static final int cardRegistrationImageView = 2114387987;
        public static final int cardRegistrationRelativeLayout = 2114387988;
        public static final int cardRegistrationTextView = 2114387989;
        public static final int cardRelativeLayout = 2114387990;
        public static final int checkboxInformationProcessingImageView = 2114387991;
        public static final int checkboxInformationProcessingTextView = 2114387992;
        public static final int checkboxLoyaltyCommunicationsImageView = 2114387993;
        public static final int checkboxLoyaltyCommunicationsTextView = 2114387994;
        public static final int checkboxLoyaltyTermsImageView = 2114387995;
        public static final int checkboxLoyaltyTermsTextView = 2114387996;
        public static final int connectCardDetailsTextView = 2114387997;
        public static final int connectCardFragment = 2114387998;
        public static final int connectCardSendOtpButton = 2114387999;
        public static final int continueButton = 2114388000;
        public static final int createCardFragment = 2114388001;
        public static final int createCardFragmentContainerView = 2114388002;
        public static final int dateEditText = 2114388003;
        public static final int dateEditTextInputLayout = 2114388004;
        public static final int detailsRelativeLayout = 2114388005;
        public static final int detailsTextView = 2114388006;
        public static final int dynamicTermsDialogFragment = 2114388007;
        public static final int emailEditText = 2114388008;
        public static final int emailTextInputLayout = 2114388009;
        public static final int errorImageView = 2114388010;
        public static final int errorRelativeLayout = 2114388011;
        public static final int errorTextView = 2114388012;
        public static final int focusLinearLayout = 2114388013;
        public static final int gdprActivity = 2114388014;
        public static final int graph_bind_card = 2114388015;
        public static final int graph_card_connection = 2114388016;
        public static final int graph_create_card = 2114388017;
        public static final int homeActivity = 2114388018;
        public static final int includedWelcomeLayout = 2114388019;
        public static final int indicatorImageView = 2114388020;
        public static final int loadingProgressTextView = 2114388021;
        public static final int logoImage = 2114388022;
        public static final int marginView1 = 2114388023;
        public static final int marginView2 = 2114388024;
        public static final int mdtp_am_label = 2114388025;
        public static final int mdtp_ampm_layout = 2114388026;
        public static final int mdtp_animator = 2114388027;
        public static final int mdtp_cancel = 2114388028;
        public static final int mdtp_center_view = 2114388029;
        public static final int mdtp_date_picker_day = 2114388030;
        public static final int mdtp_date_picker_header = 2114388031;
        public static final int mdtp_date_picker_month = 2114388032;
        public static final int mdtp_date_picker_month_and_day = 2114388033;
        public static final int mdtp_date_picker_year = 2114388034;
        public static final int mdtp_day_picker_selected_date_layout = 2114388035;
        public static final int mdtp_done_background = 2114388036;
        public static final int mdtp_hour_space = 2114388037;
        public static final int mdtp_hours = 2114388038;
        public static final int mdtp_minutes = 2114388039;
        public static final int mdtp_minutes_space = 2114388040;
        public static final int mdtp_month_text_view = 2114388041;
        public static final int mdtp_next_month_arrow = 2114388042;
        public static final int mdtp_ok = 2114388043;
        public static final int mdtp_pm_label = 2114388044;
        public static final int mdtp_previous_month_arrow = 2114388045;
        public static final int mdtp_seconds = 2114388046;
        public static final int mdtp_seconds_space = 2114388047;
        public static final int mdtp_separator = 2114388048;
        public static final int mdtp_separator_seconds = 2114388049;
        public static final int mdtp_time_display = 2114388050;
        public static final int mdtp_time_display_background = 2114388051;
        public static final int mdtp_time_picker = 2114388052;
        public static final int mdtp_time_picker_dialog = 2114388053;
        public static final int mdtp_time_picker_header = 2114388054;
        public static final int mobilePhoneEditText = 2114388055;
        public static final int mobilePhoneTextInputLayout = 2114388056;
        public static final int nameEditText = 2114388057;
        public static final int nameTextInputLayout = 2114388058;
        public static final int networkingProgressRelativeLayout = 2114388059;
        public static final int newCardImageView = 2114388060;
        public static final int nextButton = 2114388061;
        public static final int personalDetailsCreationFragment = 2114388062;
        public static final int personalDetailsFragment = 2114388063;
        public static final int phoneNumberFoundFragment = 2114388064;
        public static final int phoneNumberTextView = 2114388065;
        public static final int phoneRelativeLayout = 2114388066;
        public static final int phoneValidationEditText = 2114388067;
        public static final int phoneValidationImageView = 2114388068;
        public static final int phoneValidationTextInputLayout = 2114388069;
        public static final int profile_registration_gdpr = 2114388070;
        public static final int progressBar = 2114388071;
        public static final int shortDescriptionStepFiveTextView = 2114388072;
        public static final int shortDescriptionStepFourTextView = 2114388073;
        public static final int shortDescriptionStepThreeTextView = 2114388074;
        public static final int shortDescriptionStepTwoTextView = 2114388075;
        public static final int shortDescriptionTextView = 2114388076;
        public static final int skipButton = 2114388077;
        public static final int startAgainButton = 2114388078;
        public static final int subTitleStepFourTextView = 2114388079;
        public static final int submitButton = 2114388080;
        public static final int submitRelativeLayout = 2114388081;
        public static final int successCardBindFragment = 2114388082;
        public static final int surnameEditText = 2114388083;
        public static final int surnameEditTextInputLayout = 2114388084;
        public static final int telephoneTextView = 2114388085;
        public static final int titleTextView = 2114388086;
        public static final int toActivationCode = 2114388087;
        public static final int toActivationCodeBind = 2114388088;
        public static final int toBindCard = 2114388089;
        public static final int toCardFound = 2114388090;
        public static final int toCardNumber = 2114388091;
        public static final int toConnectCard = 2114388092;
        public static final int toCreateCard = 2114388093;
        public static final int toDynamicTerms = 2114388094;
        public static final int toHome = 2114388095;
        public static final int toPersonalDetails = 2114388096;
        public static final int toPhoneNumberFound = 2114388097;
        public static final int toSuccessCardBind = 2114388098;
        public static final int welcomeFragment = 2114388099;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_welcome = 2114453504;
        public static final int fragment_activation_code = 2114453505;
        public static final int fragment_bind_card = 2114453506;
        public static final int fragment_card_found_support = 2114453507;
        public static final int fragment_card_number = 2114453508;
        public static final int fragment_connect_card = 2114453509;
        public static final int fragment_create_card = 2114453510;
        public static final int fragment_personal_details = 2114453511;
        public static final int fragment_personal_details_creation = 2114453512;
        public static final int fragment_phone_number_found = 2114453513;
        public static final int fragment_success_card_bind = 2114453514;
        public static final int fragment_welcome = 2114453515;
        public static final int layout_gdpr_card_connection = 2114453516;
        public static final int layout_welcome_step_zero = 2114453517;
        public static final int mdtp_date_picker_dialog = 2114453518;
        public static final int mdtp_date_picker_dialog_v2 = 2114453519;
        public static final int mdtp_date_picker_header_view = 2114453520;
        public static final int mdtp_date_picker_header_view_v2 = 2114453521;
        public static final int mdtp_date_picker_selected_date = 2114453522;
        public static final int mdtp_date_picker_selected_date_v2 = 2114453523;
        public static final int mdtp_date_picker_view_animator = 2114453524;
        public static final int mdtp_date_picker_view_animator_v2 = 2114453525;
        public static final int mdtp_daypicker_group = 2114453526;
        public static final int mdtp_done_button = 2114453527;
        public static final int mdtp_time_header_label = 2114453528;
        public static final int mdtp_time_picker_dialog = 2114453529;
        public static final int mdtp_time_picker_dialog_v2 = 2114453530;
        public static final int mdtp_time_title_view = 2114453531;
        public static final int mdtp_time_title_view_v2 = 2114453532;
        public static final int mdtp_year_label_text_view = 2114453533;
    }

    public static final class navigation {
        private navigation() {}

        public static final int graph_bind_card = 2114519040;
        public static final int graph_card_connection = 2114519041;
        public static final int graph_create_card = 2114519042;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2114584576;
        public static final int birthdate_empty_error = 2114584577;
        public static final int card_connect_smartclub_number = 2114584578;
        public static final int card_connection_already_binded = 2114584579;
        public static final int card_connection_card_found_customer_service = 2114584580;
        public static final int card_connection_card_found_subtitle = 2114584581;
        public static final int card_connection_card_found_title = 2114584582;
        public static final int card_connection_card_registration = 2114584583;
        public static final int card_connection_continue = 2114584584;
        public static final int card_connection_dont_have_card = 2114584585;
        public static final int card_connection_have_card = 2114584586;
        public static final int card_connection_loading = 2114584587;
        public static final int card_connection_loading_progress = 2114584588;
        public static final int card_connection_otp_error = 2114584589;
        public static final int card_connection_registration_date_hint = 2114584590;
        public static final int card_connection_registration_description = 2114584591;
        public static final int card_connection_registration_email_hint = 2114584592;
        public static final int card_connection_registration_enter_card = 2114584593;
        public static final int card_connection_registration_gdpr_news_and_updates_text = 2114584594;
        public static final int card_connection_registration_gdpr_personal_data_acceptance = 2114584595;
        public static final int card_connection_registration_gdpr_terms_acceptance = 2114584596;
        public static final int card_connection_registration_mobile_phone_hint = 2114584597;
        public static final int card_connection_registration_screen_empty_date = 2114584598;
        public static final int card_connection_registration_screen_error_verification_failure = 2114584599;
        public static final int card_connection_registration_screen_invalid_msisdn = 2114584600;
        public static final int card_connection_registration_screen_return_again = 2114584601;
        public static final int card_connection_registration_step_three_card_hint = 2114584602;
        public static final int card_connection_registration_step_three_description = 2114584603;
        public static final int card_connection_registration_success_card_updated = 2114584604;
        public static final int card_connection_registration_success_congratulations_subtitle = 2114584605;
        public static final int card_connection_registration_success_description = 2114584606;
        public static final int card_connection_registration_success_subtitle = 2114584607;
        public static final int card_connection_registration_title = 2114584608;
        public static final int card_connection_skip = 2114584609;
        public static final int card_connection_smartclub_card_description = 2114584610;
        public static final int card_connection_submit = 2114584611;
        public static final int card_connection_subtitle = 2114584612;
        public static final int card_connection_telephone_number = 2114584613;
        public static final int card_connection_title = 2114584614;
        public static final int card_creation_date_hint = 2114584615;
        public static final int card_creation_email_hint = 2114584616;
        public static final int card_creation_found_number_subtitle = 2114584617;
        public static final int card_creation_invalid_card = 2114584618;
        public static final int card_creation_mobile_phone_hint = 2114584619;
        public static final int card_creation_name_hint = 2114584620;
        public static final int card_creation_subtitle = 2114584621;
        public static final int card_creation_surname_hint = 2114584622;
        public static final int card_creation_terms = 2114584623;
        public static final int card_creation_title = 2114584624;
        public static final int card_empty_error = 2114584625;
        public static final int card_invalid_error = 2114584626;
        public static final int connect_card_submit = 2114584627;
        public static final int connect_card_title = 2114584628;
        public static final int email_empty_error = 2114584629;
        public static final int email_invalid_error = 2114584630;
        public static final int emptyString = 2114584631;
        public static final int google_maps_api_key = 2114584632;
        public static final int help_communication_dialog_title = 2114584633;
        public static final int mdtp_am = 2114584634;
        public static final int mdtp_ampm_circle_radius_multiplier = 2114584635;
        public static final int mdtp_cancel = 2114584636;
        public static final int mdtp_circle_radius_multiplier = 2114584637;
        public static final int mdtp_circle_radius_multiplier_24HourMode = 2114584638;
        public static final int mdtp_date = 2114584639;
        public static final int mdtp_date_v1_monthyear = 2114584640;
        public static final int mdtp_date_v2_daymonthyear = 2114584641;
        public static final int mdtp_day_of_week_label_typeface = 2114584642;
        public static final int mdtp_day_picker_description = 2114584643;
        public static final int mdtp_deleted_key = 2114584644;
        public static final int mdtp_done_label = 2114584645;
        public static final int mdtp_hour_picker_description = 2114584646;
        public static final int mdtp_item_is_selected = 2114584647;
        public static final int mdtp_minute_picker_description = 2114584648;
        public static final int mdtp_next_month_arrow_description = 2114584649;
        public static final int mdtp_numbers_radius_multiplier_inner = 2114584650;
        public static final int mdtp_numbers_radius_multiplier_normal = 2114584651;
        public static final int mdtp_numbers_radius_multiplier_outer = 2114584652;
        public static final int mdtp_ok = 2114584653;
        public static final int mdtp_pm = 2114584654;
        public static final int mdtp_previous_month_arrow_description = 2114584655;
        public static final int mdtp_radial_numbers_typeface = 2114584656;
        public static final int mdtp_sans_serif = 2114584657;
        public static final int mdtp_second_picker_description = 2114584658;
        public static final int mdtp_select_day = 2114584659;
        public static final int mdtp_select_hours = 2114584660;
        public static final int mdtp_select_minutes = 2114584661;
        public static final int mdtp_select_seconds = 2114584662;
        public static final int mdtp_select_year = 2114584663;
        public static final int mdtp_selection_radius_multiplier = 2114584664;
        public static final int mdtp_text_size_multiplier_inner = 2114584665;
        public static final int mdtp_text_size_multiplier_inner_v2 = 2114584666;
        public static final int mdtp_text_size_multiplier_normal = 2114584667;
        public static final int mdtp_text_size_multiplier_outer = 2114584668;
        public static final int mdtp_text_size_multiplier_outer_v2 = 2114584669;
        public static final int mdtp_time = 2114584670;
        public static final int mdtp_time_placeholder = 2114584671;
        public static final int mdtp_time_separator = 2114584672;
        public static final int mdtp_year_picker_description = 2114584673;
        public static final int msisdn_empty_error = 2114584674;
        public static final int msisdn_invalid_error = 2114584675;
        public static final int otp_empty_error = 2114584676;
        public static final int otp_invalid_error = 2114584677;
        public static final int registration_log_action_category_create_card_errors = 2114584678;
        public static final int registration_log_action_category_errors = 2114584679;
        public static final int registration_log_action_name_bind_card_verification_failure = 2114584680;
        public static final int registration_log_action_name_bind_error = 2114584681;
        public static final int registration_log_action_name_bind_invalid_card = 2114584682;
        public static final int registration_log_action_name_communication_error = 2114584683;
        public static final int registration_log_action_name_otp_sent_failed = 2114584684;
        public static final int registration_log_action_name_skip = 2114584685;
        public static final int registration_log_action_name_wrong_activation_code = 2114584686;
        public static final int registration_log_action_name_wrong_date_birth = 2114584687;
        public static final int registration_log_screen_name_bind_card_add_info = 2114584688;
        public static final int registration_log_screen_name_bind_card_success = 2114584689;
        public static final int registration_log_screen_name_card_found = 2114584690;
        public static final int registration_log_screen_name_create_card_add_info = 2114584691;
        public static final int registration_log_screen_name_create_card_otp = 2114584692;
        public static final int registration_log_screen_name_create_card_success = 2114584693;
        public static final int registration_log_screen_name_insert_card = 2114584694;
        public static final int registration_log_screen_name_otp = 2114584695;
        public static final int url_eshop = 2114584696;
        public static final int url_eshop_cy = 2114584697;
        public static final int welcome_log_category_name = 2114584698;
        public static final int welcome_log_screen_name = 2114584699;
    }

    public static final class style {
        private style() {}

        public static final int RebrandEditTextTheme = 2114650112;
        public static final int RebrandTextInputLayoutLabel = 2114650113;
        public static final int mdtp_ActionButton = 2114650114;
        public static final int mdtp_ActionButton_Text = 2114650115;
        public static final int mdtp_ampm_label = 2114650116;
        public static final int mdtp_day_of_week_label_condensed = 2114650117;
        public static final int mdtp_done_button_light = 2114650118;
        public static final int mdtp_time_label = 2114650119;
        public static final int mdtp_time_label_small = 2114650120;
        public static final int mdtp_time_label_thin = 2114650121;
    }
}
