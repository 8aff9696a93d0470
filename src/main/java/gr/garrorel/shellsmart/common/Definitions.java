/*
 * Holds the app's shared constants: the date pattern and default map coordinates; numeric codes
 * for transaction types, registration results, terms, menu categories, user types and wizard
 * steps; server endpoint templates; local asset pages; and tag manager and notification settings.
 * The endpoint templates carry {name} placeholders that callers must replace before sending a
 * request. Every member is a static final primitive or String with a constant initializer, so the
 * compiler inlines the values into the classes that use them, and changing one means recompiling
 * those classes too.
 */
package gr.garrorel.shellsmart.common;

public class Definitions {

    /**
     * Read as a Java date pattern, this is a two-digit day, a two-digit month and a four-digit
     * year separated by slashes; the case of the letters matters, because lower-case mm would mean
     * minutes rather than months.
     */
    public static final String DATE_FORMAT = "dd/MM/yyyy";
    public static final long DEFAULT_CITY_ID = -1;
    public static final long TIMESTAMP_OFFSET = -2_177_452_800L;
    /**
     * This latitude and the longitude on the next line form one default position in decimal
     * degrees, so they should be changed together.
     */
    public static final double MY_ADDRESSES_DEFAULT_LAT = 38.073218;
    public static final double MY_ADDRESSES_DEFAULT_LON = 23.813006;

    // Transaction types
    public static final int TRANSACTION_TYPE_CANCEL_REWARD = 1;
    /**
     * The transaction codes run from 0 to 5, and each cancel code is one above its action: reward
     * 0 and cancel 1, redemption 2 and cancel 3, voucher burn 4 and cancel 5.
     */
    public static final int TRANSACTION_TYPE_REDEMPTION =  2;
    public static final int TRANSACTION_TYPE_CANCEL_REDEMPTION = 3;
    public static final int TRANSACTION_TYPE_VOUCHER_BURN = 4;
    public static final int TRANSACTION_TYPE_CANCEL_VOUCHER_BURN = 5;
    /**
     * REWARD is declared last but holds 0, the lowest transaction code.
     */
    public static final int TRANSACTION_TYPE_REWARD = 0;

    // Registration result codes
    public static final int REGISTRATION_OPT=0;
    public static final int REGISTRATION_ERROR = 1;
    public static final int REGISTRATION_CARDVERIFICATIONFAILURE = 2;
    public static final int REGISTRATION_ASKFORCARDNUMBER = 3;
    public static final int REGISTRATION_INVALIDCARD = 4;
    public static final int REGISTRATION_WRONGDATEOFBIRTH = 5;
    public static final int REGISTRATION_OTPSENDFAILED = 6;
    public static final int REGISTRATION_COMMUNICATIONERROR = 7;
    public static final int REGISTRATION_CARDALREADYBINDED = 8;
    public static final int REGISTRATION_CARD_FOUND = 9;
    /**
     * No registration code 10 is defined, so the codes jump from 9 to 11, and a value of 10
     * matches none of these constants.
     */
    public static final int REGISTRATION_PHONENUMBERINUSE = 11;
    public static final int REGISTRATION_LOCKED = 12;

    // The terms type
    public static final int GDPR_TERMS_OF_USE = 0;
    public static final int GDPR_PERSONAL_DATA_PROCESSING = 1;

    public static final String PARAM_TOKEN = "X-Token";

    // URLs
    public static final String URL_VALIDATE_ACTIVATION_CODE = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/ValidateCustomerActivationCodeWithUpgrade?la={language}&msisdn={number}&otp={opt}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
    /**
     * This template, the activation-code one above and the two virtual-card ones below all carry
     * the same three consent placeholders: acceptLoyalty, acceptLoyaltyCommunications and
     * acceptInformationProcessing.
     */
    public static final String URL_VALIDATE = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/ValidateWithEmail?la={language}&msisdn={number}&birthdate={birthdate}&card={card}&email={email}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
    /**
     * The send-OTP template takes {card} along with the personal fields, while
     * URL_VIRTUAL_VALIDATE takes the same personal fields without a card.
     */
    public static final String URL_VIRTUAL_SEND_OTP = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/AuthenticateCardAndSendOTP?la={language}&msisdn={number}&birthdate={birthdate}&email={email}&surname={surname}&name={name}&card={card}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
    public static final String URL_VIRTUAL_VALIDATE = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/CreateOnlineSmartClubCard?la={language}&msisdn={number}&birthdate={birthdate}&email={email}&surname={surname}&name={name}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptLoyalty={acceptLoyalty}&acceptInformationProcessing={acceptInformationProcessing}";
    /**
     * The card placeholder is spelled {CARD} in capitals, unlike the lower-case placeholders
     * elsewhere, so any substitution must use that exact spelling.
     */
    public static final String URL_GET_PROFILE_TRANSACTIONS = "https://api.loyalty-app.example/MobileApi/Customer/Transactions?la={language}&Card={CARD}";
    public static final String URL_GET_NEWS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetNews?la={language}";
    public static final String URL_GET_NEWS_BY_ID = "https://api.loyalty-app.example/MobileApi/DataEntities/GetNewByID?la={language}&id={id}";
    public static final String URL_HOME_BANNER = "https://api.loyalty-app.example/MobileApi/DataEntities/GetActiveBanner?la={language}";
    public static final String URL_HOME_OFFERS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetOffers?la={language}";
    public static final String URL_HOME_OFFERS_BY_ID = "https://api.loyalty-app.example/MobileApi/DataEntities/GetOfferByID?la={language}&id={id}";
    public static final String URL_HOME_MAP_FILTERS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetFilters?la={language}";
    public static final String URL_HOME_MAP_CITIES = "https://api.loyalty-app.example/MobileApi/DataEntities/GetCities?la={language}&id={id}";
    /**
     * The plain radius query fixes type=0, while URL_STATIONS_FILTERS fixes type=1 and adds city,
     * region and filter-list placeholders.
     */
    public static final String URL_STATIONS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetStations?la={language}&lat={lat}&lng={lng}&radius={rad}&type=0";
    public static final String URL_STATIONS_FILTERS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetStations?la={language}&lat={lat}&lng={lng}&radius={rad}&type=1&city={city}&region={region}&fuels={fuels}&services={services}&loyalty={loyalty}&cards={cards}&bank={bank}";
    public static final String URL_STATIONS_DETAILS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetStationByID?la={language}&id={id}";
    public static final String URL_HELP_FAQ = "https://api.loyalty-app.example/MobileApi/DataEntities/GetFAQs?la={language}";
    /**
     * This value and the next two are pages bundled in the app's assets and loaded from the
     * installed package, not server endpoints.
     */
    public static final String TERMS_OF_USE = "file:///android_asset/SmartClubTermsOfUse.html";
    public static final String PRIVACY_TERMS = "file:///android_asset/PrivacyPolicyShell.html";
    public static final String HOME_MENU_TERMS = "file:///android_asset/HelpTerms.html";
    public static final String URL_GET_RID_AZURE = "https://api.loyalty-app.example/MobileApi/Notifications/Post?handle={handle}";
    public static final String URL_MESSAGES = "https://api.loyalty-app.example/MobileApi/DataEntities/GetMessages?la={language}";
    public static final String URL_MESSAGES_BY_ID = "https://api.loyalty-app.example/MobileApi/DataEntities/GetMessageByID?la={language}&id={id}";
    /**
     * Unlike most templates, this one and URL_UPDATE_USER_PROFILE have no la={language} parameter.
     */
    public static final String URL_UPDATE_GDPR_POP_UP_TERMS = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/UpdateTerms?msisdn={number}&acceptLoyalty={acceptLoyalty}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&acceptInformationProcessing={acceptInformationProcessing}";
    /**
     * Paging is controlled by the caller through both {pagesize} and {pageindex}.
     */
    public static final String URL_GET_SMART_DEALS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetSmartDeals?la={language}&pagesize={pagesize}&pageindex={pageindex}";
    public static final String URL_UPDATE_CUSTOMER = "https://api.loyalty-app.example/MobileApi/Customer/UpgradeNotificationView?userID={userId}&la={language}";
    public static final String URL_MESSAGES_SET_READ = "https://api.loyalty-app.example/MobileApi/Customer/AddReadItem?itemID={itemId}&type={type}&la={language}";
    public static final String URL_GET_COUNT = "https://api.loyalty-app.example/MobileApi/Customer/GetReadItemsCount?la={language}";
    public static final String URL_GET_PRODUCTS_CATEGORIES = "https://api.loyalty-app.example/MobileApi/DataEntities/GetProductCategories?la={language}";
    /**
     * Here pagesize is fixed at 10 inside the template, so only {page}, {from} and {to} change
     * which slice is returned.
     */
    public static final String URL_GET_PRODUCTS_LIST = "https://api.loyalty-app.example/MobileApi/DataEntities/GetProductsByCategoryIDNoInner?la={language}&id={id}&pageindex={page}&pagesize=10&from={from}&to={to}";
    public static final String URL_GET_PRODUCTS_DETAILS = "https://api.loyalty-app.example/MobileApi/DataEntities/GetProductByID?la={language}&giftID={giftId}";
    public static final String URL_GET_PRODUCTS_FAVORITES = "https://api.loyalty-app.example/MobileApi/Customer/FavouriteProducts?la={language}";
    public static final String URL_ADD_FAVORITE_PRODUCT = "https://api.loyalty-app.example/MobileApi/Customer/AddFavouriteProduct?la={language}&product={product}";
    public static final String URL_REMOVE_FAVORITE_PRODUCT = "https://api.loyalty-app.example/MobileApi/Customer/RemoveFavouriteProduct?la={language}&product={product}";
    /**
     * Platform=gcm is fixed in the template; only {id}, {Handle} and {Tags} vary, and the last two
     * placeholders are capitalised.
     */
    public static final String URL_PUSH_NOTIFICATION_AZURE = "https://api.loyalty-app.example/MobileApi/Notifications/Put/?Platform=gcm&id={id}&Handle={Handle}&Tags={Tags}";
    public static final String URL_GET_PROFILE = "https://api.loyalty-app.example/MobileApi/Customer/CustomerDetais?la={language}";
    /**
     * Unbinding needs both {card} and {user} to be filled in.
     */
    public static final String URL_UNBIND_CARD = "https://api.loyalty-app.example/MobileApi/Customer/UnbindUser?la={language}&card={card}&userID={user}";
    public static final String URL_UPDATE_USER_PROFILE = "https://api.loyalty-app.example/MobileApi/AuthenticationGDPR/UpdateUserDetails?msisdn={number}&name={name}&surname={surname}&birthdate={birthdate}&acceptLoyaltyCommunications={acceptLoyaltyCommunications}&email={email}";
    /**
     * This template has no placeholders and is used as-is.
     */
    public static final String URL_SHELL_SMART = "https://www.rewards-portal.example/";

    // Menu categories
    public static final int CATEGORY_HOME = 0;
    /**
     * The menu category values run consecutively from 0 to 6.
     */
    public static final int CATEGORY_ACCOUNT = 1;
    public static final int CATEGORY_INBOX = 2;
    public static final int CATEGORY_NEWS = 3;
    public static final int CATEGORY_ESHOP = 4;
    public static final int CATEGORY_HELP = 5;
    public static final int CATEGORY_ABOUT = 6;

    // User types
    public static final int USER_TYPE_GUEST = 0;
    /**
     * Guest is 0, and the three card tiers take 1 to 3.
     */
    public static final int USER_TYPE_BLUE = 1;
    public static final int USER_TYPE_RED = 2;
    public static final int USER_TYPE_BLACK = 3;

    // Registration steps
    public static final int PROFILE_INFO_STEP_ONE = 1;
    /**
     * The steps are declared out of numeric order: step two is 2 and step three is 3, with
     * complete as 4 and error as 5.
     */
    public static final int SMS_PHONE_CODE_STEP_THREE = 3;
    public static final int ADD_CODE_STEP_TWO = 2;
    public static final int COMPLETE_STEP_FOUR = 4;
    public static final int ERROR_STEP_FIVE = 5;

    // Virtual card steps
    public static final int VIRTUAL_CARD_STEP_ONE = 1;
    /**
     * The virtual card flow has only two states: the first step is 1 and success is 2.
     */
    public static final int VIRTUAL_CARD_SUCCESS = 2;

    // Analytics variables
    public static final String CONTAINER_ID = "GTM-XXXXXXX"; // the container id to be loaded
    /**
     * CoralApplication passes this with TimeUnit.SECONDS, so the wait is 2 seconds.
     */
    public static final long TIMEOUT_FOR_CONTAINER_OPEN_SECONDS = 2; // in seconds

    //Push Notifications
    public static final int NOTIFICATION_ID = 1;
    public static final String CHANNEL_ID = "Shopping";
    public static final String NOTIFICATION_CHANNEL = "Coral";
    public static final String SAMPLE_APP = "Sample App";
}
