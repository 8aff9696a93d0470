/*
 * Shows one loyalty product's details, keeps them in step with the server, and lets the user add
 * it to or remove it from the favourites. onCreate reads the intent extras (the smart-deal flag,
 * the product item and the user type), prepares the toolbar and image pager, then requests fresh
 * details by product code. The success listener replaces productDetailsItem with the server's copy
 * and setProductDetailsModel lays it out according to userType. Tapping the star sends an add or
 * remove request, chosen by isFav; each success flips isFav and sets isUpdateProduct. Every exit
 * path reads isUpdateProduct to return RESULT_OK or RESULT_CANCELED, so the calling screen learns
 * whether a favourite changed.
 */
package gr.garrorel.shellsmart.activity.products.details;

import android.core.common.utils.common.string.StringUtils;
import android.core.common.utils.date.DateUtils;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.squareup.picasso.Picasso;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity;
import gr.garrorel.shellsmart.adapter.products.details.ProductDetailsPagerAdapter;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.database.profile.ProfileTable;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.error.VolleyErrorHelper;
import gr.garrorel.shellsmart.network.parser.common.images.Image;
import gr.garrorel.shellsmart.network.parser.home.products.details.ProductDetailsParser;
import gr.garrorel.shellsmart.network.parser.home.products.favorite.AddOrRemoveFavoriteParser;
import gr.garrorel.shellsmart.network.parser.home.products.list.ProductList;
import gr.garrorel.shellsmart.network.parser.home.products.list.productByScheme.ProductByScheme;
import gr.garrorel.shellsmart.network.request.GsonRequest;
import gr.garrorel.shellsmart.ui.textView.ObliqueStrikeTextView;
import gr.garrorel.shellsmart.ui.viewPager.CirclePageIndicator;

import java.text.NumberFormat;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * The public view fields below are null until ButterKnife.bind runs in onCreate, which fills them
 * from the inflated layout. Any method that touches them must run after that call.
 */
public class ProductDetailsActivity extends BasePointsToolbarActivity {


    /**
     * The snackBar.
     */
    private Snackbar snackbar;

    /**
     * The product details item.
     */
    private ProductList productDetailsItem;

    /**
     * Is the product a favorite.
     */
    private boolean isFav;

    /**
     * The user type passed in the extras.
     */
    private long userType;

    /**
     * Bind toolbar.
     */
    @BindView(R.id.toolbar_actionbar)
    public Toolbar toolbar;

    /**
     * Bind networking LayoutRelative.
     */
    @BindView(R.id.networkingProgressRelativeLayout)
    public RelativeLayout networkingProgressRelativeLayout;

    /**
     * Bind viewPager.
     */
    @BindView(R.id.productImageViewPager)
    public ViewPager viewPager;

    /**
     * Bind pageIndicator.
     */
    @BindView(R.id.productImagePageIndicator)
    public CirclePageIndicator pageIndicator;

    /**
     * Bind favoriteImageButton.
     */
    @BindView(R.id.favoriteImageButton)
    public AppCompatImageButton favoriteImageButton;

    /**
     * Bind titleScreenTextView.
     */
    @BindView(R.id.titleScreenTextView)
    public AppCompatTextView titleScreenTextView;

    /**
     * Bind ProductCode.
     */
    @BindView(R.id.productCodeTextView)
    public AppCompatTextView productCodeTextView;

    /**
     * Bind descriptionTextView.
     */
    @BindView(R.id.descriptionTextView)
    public AppCompatTextView descriptionTextView;

    /**
     * Bind oldPriceTextView.
     */
    @BindView(R.id.productPriceOldTextView)
    public ObliqueStrikeTextView productPriceOldTextView;

    /**
     * Bind productPriceTextView.
     */
    @BindView(R.id.productPriceNewTextView)
    public AppCompatTextView productPriceNewTextView;

    /**
     * Bind offerExpirationTextView.
     */
    @BindView(R.id.offerExpirationTextView)
    public AppCompatTextView offerExpirationTextView;

    /**
     * Bind circleViewProgress.
     */
    @BindView(R.id.circleView)
    public CircleProgressView circleView;

    /**
     * Bind productCardTypeImageView.
     */
    @BindView(R.id.productCardTypeImageView)
    public AppCompatImageView productCardTypeImageView;

    /**
     * Bind cardLinearLayout.
     */
    @BindView(R.id.cardLinearLayout)
    public LinearLayout cardLinearLayout;

    /**
     * Bind cardPointsRedCardTextView.
     */
    @BindView(R.id.cardPointsRedCardTextView)
    public AppCompatTextView cardPointsRedCardTextView;

    /**
     * Starts false and becomes true after the first successful favourite add or remove; nothing
     * resets it. The toolbar callback, the home item and onKeyDown all read it to choose RESULT_OK
     * over RESULT_CANCELED.
     */
    private boolean isUpdateProduct = false;

    /**
     * Filled from the extras and read only when the analytics screen name is built, where it
     * chooses the smart-deals prefix over the product-details prefix. It has no effect on the
     * layout.
     */
    private boolean isSmartDeal = false;

    /**
     * The on add click listener.
     */
    View.OnClickListener onAddProductClickListener = new View.OnClickListener() {
        // Uses the same entry-selection rule as getProductDetailsByUserType, so the favourite
        // request targets the entry that is on screen. Whether that request adds or removes
        // depends on isFav at the moment of the click.
        @Override
        public void onClick(final View view) {

            // The long user type is narrowed to int only to switch on it. Any value other than 0
            // to 3 falls to default, so the tap sends no request.
            switch ((int) userType) {
                case 0:
                case 1:
                    // Types 0 and 1 always use the first scheme entry's product code.
                    checkNetworkServices(productDetailsItem.getProductByScheme().get(0).getProductCode());
                    break;
                case 2:
                case 3:
                    // Types 2 and 3 prefer the second entry. For example, with two entries the
                    // second entry's code is sent, and with a single entry the first entry's code
                    // is used.
                    if (productDetailsItem.getProductByScheme().size() > 1) {
                        checkNetworkServices(productDetailsItem.getProductByScheme().get(1).getProductCode());
                    } else {
                        checkNetworkServices(productDetailsItem.getProductByScheme().get(0).getProductCode());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The on create event.
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The order of the steps matters. The layout is inflated before ButterKnife.bind because
        // binding looks up view ids in it. getPassData runs before initLayout and the request
        // because both read productDetailsItem and userType.
        super.onCreate(savedInstanceState);

        // The layout view.
        setContentView(R.layout.layout_product_details);

        //Bind views.
        ButterKnife.bind(this);

        //get Pass data.
        getPassData();

        //Init Toolbar.
        initToolbar();

        //Init layoutViews.
        initLayout();

        // The base toolbar setup is handed a callback that applies the same exit rule as the home
        // item and the key handler: RESULT_OK if a favourite changed on this screen, otherwise
        // RESULT_CANCELED, then finish.
        initToolbarForPoints(new Callback() {
            @Override
            public void onCallback() {
                if (isUpdateProduct) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            }
        });

        // The request uses the product item from the extras only to pick a product code. The views
        // are filled only from the server's response, not from the extras.
        getProductDetailsByUserType();
    }

    /*
     * The on start event.
     *
     */
    @Override
    protected void onStart() {
        // Delegates to the base class only.
        super.onStart();
    }

    /*
     * The onRestart  event.
     *
     */
    @Override
    protected void onRestart() {
        // Delegates to the base class only.
        super.onRestart();
    }

    /*
     * The onResume event.
     *
     */
    @Override
    protected void onResume() {
        // Delegates to the base class only.
        super.onResume();
    }

    /*
     * The onPause event.
     *
     */
    @Override
    protected void onPause() {
        // Delegates to the base class only.
        super.onPause();
    }

    /*
     * The onStop event.
     *
     */
    @Override
    protected void onStop() {
        // Delegates to the base class only.
        super.onStop();
    }

    /**
     * The onDestroy event.
     */
    @Override
    protected void onDestroy() {
        // No queued Volley request is cancelled here. Listeners that fire after finish() depend on
        // their own isFinishing() checks to avoid touching the screen.
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the home item is handled. Every item, handled or not, returns true and so is
        // reported as consumed.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Sets the result before finish() so the caller receives it when this screen
                // closes.
                if (isUpdateProduct) {
                    setResult(RESULT_OK);
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
                break;
        }
        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Runs for any key code, not only back. It sets the result and finishes first, then still
        // passes the event to the base class.
        if (isUpdateProduct) {
            setResult(RESULT_OK);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Gets the pass data.
     */
    public void getPassData() {
        // Get extras
        final Bundle extras = getIntent().getExtras();
        //check if extras is null
        if (extras != null) {
            // Each extra is looked up by a key taken from string resources, so sender and receiver
            // must use the same resource. A missing key gives the Bundle defaults: false, null and
            // 0L.
            isSmartDeal = extras.getBoolean(getResources().getString(R.string.isSmartDeal));
            //Get passed parameters.
            productDetailsItem = extras.getParcelable(getResources().getString(R.string.productListItem));
            userType = extras.getLong(getResources().getString(R.string.userType));
        } else {
            // Without extras, userType 0 selects the first-entry layout with no favourite button.
            productDetailsItem = null;
            userType = 0L;
        }
    }

    /**
     * Init toolbar.
     */
    private void initToolbar() {
        // The toolbar becomes the action bar. Title, logo and home/up are all switched off, so
        // only custom content shows. The null check guards the case where no action bar is set.
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
        }
    }

    /**
     * Init Layout
     */
    private void initLayout() {
        // Keeps up to five pages on each side of the current one alive. The 10-pixel margin and
        // clipChildren false let neighbouring images draw beside the current page.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setPageMargin(10);
        viewPager.setClipChildren(false);
        viewPager.setDrawingCacheEnabled(false);

        // favorite image button.
        favoriteImageButton.setOnClickListener(onAddProductClickListener);
    }

    /**
     * Set Images Details.
     *
     * @param model the ProductByScheme
     */
    private void setAdapterCarouselForImageTypeDetails(final ProductByScheme model, final boolean isNew, final String discountPercent) {
        // images of type 1, falling back to type 0 when there are none.
        final List<Image> imagesList = model.getProductImagesForType(1);
        // Type 1 images are preferred. When that list is null or empty, the type 0 list is shown
        // instead; for example, a product with only type 0 images still gets a carousel.
        if (imagesList == null || imagesList.isEmpty()) {
            setAdapterCarousel(model.getProductImagesForType(0), isNew, discountPercent);
        } else {
            setAdapterCarousel(imagesList, isNew, discountPercent);
        }
    }

    /**
     * Sets the adapter carousel.
     *
     * @param imagesList the imagesList
     */
    private void setAdapterCarousel(final List<Image> imagesList, final boolean isNew, final String discountPercent) {
        // The adapter gets the images plus the new flag and discount text to display with them.
        final ProductDetailsPagerAdapter productDetailsPagerAdapter = new ProductDetailsPagerAdapter(this, imagesList, isNew, discountPercent);
        // There are three outcomes. With more than one image, the pager and the page indicator are
        // both bound. With exactly one image, only the pager is bound and the indicator is hidden,
        // since one dot carries no information. With no images, the pager and indicator are both
        // hidden.
        if (!imagesList.isEmpty()) {
            if (imagesList.size() > 1) {
                viewPager.setAdapter(productDetailsPagerAdapter);
                // Tells the freshly set adapter its data is current, then redraws the pager so the
                // first page appears.
                productDetailsPagerAdapter.notifyDataSetChanged();
                viewPager.invalidate();
                // The indicator is attached only after the adapter is set, so it can read the page
                // count.
                pageIndicator.setViewPager(viewPager);
            } else {
                viewPager.setAdapter(productDetailsPagerAdapter);
                productDetailsPagerAdapter.notifyDataSetChanged();
                viewPager.invalidate();
                pageIndicator.setVisibility(View.GONE);
            }
        } else {
            pageIndicator.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the product details using network requests.
     */
    public void getProductDetailsByUserType() {
        // Picks the scheme entry whose product code is fetched. Types 0 and 1 use the first entry.
        // Types 2 and 3 use the second entry when there are at least two, otherwise the first.
        // Other values send nothing. It expects productDetailsItem from the extras to hold at
        // least one entry.
        switch ((int) userType) {
            case 0:
            case 1:
                checkNetworkServicesById(productDetailsItem.getProductByScheme().get(0).getProductCode());
                break;
            case 2:
            case 3:
                if (productDetailsItem.getProductByScheme().size() > 1) {
                    checkNetworkServicesById(productDetailsItem.getProductByScheme().get(1).getProductCode());
                } else {
                    checkNetworkServicesById(productDetailsItem.getProductByScheme().get(0).getProductCode());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets the product details onto views after network requests.
     */
    private void setProductDetailsModel() {
        // Runs after a successful details response has replaced productDetailsItem. When the item
        // is null, no view changes.
        if (productDetailsItem != null) {

            // Three layouts. Type 0 shows no favourite star, no card badge and no progress circle.
            // Type 1 shows the star, a progress circle computed from the profile's points, and the
            // second entry's final points in the card row. Types 2 and 3 show the second entry
            // with the card badge, or fall back to the first entry with a server-supplied
            // percentage.
            switch ((int) userType) {
                case 0:
                    // Type 0 hides the star, so it never sends favourite requests from this
                    // layout.
                    favoriteImageButton.setVisibility(View.GONE);
                    //visibility gone.
                    productCardTypeImageView.setVisibility(View.GONE);

                    // Everything below needs at least one scheme entry. With an empty or null
                    // list, the fields are blanked instead.
                    if (productDetailsItem.getProductByScheme() != null && productDetailsItem.getProductByScheme().size() > 0) {

                        // The analytics screen name is only sent when an Application object is
                        // present.
                        if (getApplication() != null) {

                            // The screen name is a resource prefix, " - ", and the upper-cased
                            // title. For example, the title "Coffee" gives "<prefix> - COFFEE". A
                            // null title becomes an empty string through Objects.toString, so
                            // upper-casing never sees null.
                            if (isSmartDeal) {
                                // Init tag Manager.
                                CoralApplication.setScreenToTagManager(
                                        this,
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.screenName),
                                                getResources().getString(R.string.smart_deals_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                            } else {
                                // Init tag Manager.
                                CoralApplication.setScreenToTagManager(
                                        this,
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.screenName),
                                                getResources().getString(R.string.product_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                            }
                        }

                        // A null title is shown as empty text rather than being passed to setText.
                        if (productDetailsItem.getProductByScheme().get(0).getTitle() != null) {
                            titleScreenTextView.setText(productDetailsItem.getProductByScheme().get(0).getTitle());
                        } else {
                            titleScreenTextView.setText("");
                        }
                        if (productDetailsItem.getProductByScheme().get(0).getDescription() != null) {
                            // The description is treated as HTML and converted by
                            // StringUtils.getHtmlContent before display.
                            descriptionTextView.setText(StringUtils.getHtmlContent(productDetailsItem.getProductByScheme().get(0).getDescription()));
                        } else {
                            descriptionTextView.setText("");
                        }
                        // Shows the label resource, a space, then the product code.
                        productCodeTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_points_code), productDetailsItem.getProductByScheme().get(0).getProductCode()));
                        // The old price shows the full points, formatted with the default locale's
                        // grouping, so 12500 may read "12,500" or "12.500". It is visible only
                        // when some discount applies.
                        productPriceOldTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getPoints()));
                        if (productDetailsItem.getProductByScheme().get(0).getDiscountPoints() == 0) {
                            productPriceOldTextView.setVisibility(View.GONE);
                        } else {
                            productPriceOldTextView.setVisibility(View.VISIBLE);
                        }
                        // The new price shows the final points value reported by the server,
                        // formatted the same way.
                        productPriceNewTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getFinalPoints()));

                        //gone
                        circleView.setVisibility(View.GONE);

                        //if date > 0.
                        if (productDetailsItem.getProductByScheme().get(0).getProductExpirationDate() > 0) {
                            // A positive expiry timestamp is shown as day/month after the expiry
                            // label. Zero or a negative value hides the field.
                            offerExpirationTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_expiration), DateUtils.format(productDetailsItem.getProductByScheme().get(0).getProductExpirationDate(), "dd/MM")));
                        } else {
                            offerExpirationTextView.setVisibility(View.GONE);
                        }

                        // make invisible card views
                        cardLinearLayout.setVisibility(View.GONE);

                        //Set Favorites.
                        isFav = productDetailsItem.getProductByScheme().get(0).isFavorite();

                        // The star icon shows the favourite state that was just read. isFav is
                        // also what checkNetworkServices reads later to choose between add and
                        // remove.
                        if (isFav) {
                            Picasso.get().load(R.mipmap.ic_star_act).into(favoriteImageButton);
                        } else {
                            Picasso.get().load(R.mipmap.ic_star_inact).into(favoriteImageButton);
                        }

                        // Set Images Details by userType
                        setAdapterCarouselForImageTypeDetails(productDetailsItem.getProductByScheme().get(0), productDetailsItem.getProductByScheme().get(0).isNew(), productDetailsItem.getProductByScheme().get(0).getDiscountPercent());
                    } else {
                        // With no entries, the text fields are emptied and the star is hidden. The
                        // carousel, circle and card row are left as they were.
                        titleScreenTextView.setText("");
                        descriptionTextView.setText("");
                        productPriceOldTextView.setText("");
                        productPriceNewTextView.setText("");
                        favoriteImageButton.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    // Type 1 shows the star, so the user can toggle favourites.
                    favoriteImageButton.setVisibility(View.VISIBLE);
                    //visibility gone.
                    productCardTypeImageView.setVisibility(View.GONE);

                    if (productDetailsItem.getProductByScheme() != null && productDetailsItem.getProductByScheme().size() > 0) {

                        // Same screen-name rule as type 0, based on the first entry's title.
                        if (isSmartDeal) {
                            // Init tag Manager.
                            CoralApplication.setScreenToTagManager(
                                    this,
                                    DataLayer.mapOf(
                                            getResources().getString(R.string.screenName),
                                            getResources().getString(R.string.smart_deals_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                        } else {
                            // Init tag Manager.
                            CoralApplication.setScreenToTagManager(
                                    this,
                                    DataLayer.mapOf(
                                            getResources().getString(R.string.screenName),
                                            getResources().getString(R.string.product_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                        }

                        if (productDetailsItem.getProductByScheme().get(0).getTitle() != null) {
                            titleScreenTextView.setText(productDetailsItem.getProductByScheme().get(0).getTitle());
                        } else {
                            titleScreenTextView.setText("");
                        }
                        if (productDetailsItem.getProductByScheme().get(0).getDescription() != null) {
                            descriptionTextView.setText(StringUtils.getHtmlContent(productDetailsItem.getProductByScheme().get(0).getDescription()));
                        } else {
                            descriptionTextView.setText("");
                        }
                        productCodeTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_points_code), productDetailsItem.getProductByScheme().get(0).getProductCode()));
                        productPriceOldTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getPoints()));
                        if (productDetailsItem.getProductByScheme().get(0).getDiscountPoints() == 0) {
                            productPriceOldTextView.setVisibility(View.GONE);
                        } else {
                            productPriceOldTextView.setVisibility(View.VISIBLE);
                        }
                        productPriceNewTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getFinalPoints()));

                        // progress of the user's points towards the product price.
                        final String percent;
                        // The progress percentage is the profile's total points divided by the net
                        // price (points minus discount points), times 100. For example, 300 points
                        // against 1000 with 200 off gives 300 / 800 × 100 = 37.5, turned into the
                        // string "37.5". A zero price gives "100".
                        if (productDetailsItem.getProductByScheme().get(0).getPoints() == 0) {
                            percent = "100";
                        } else {
                            percent = String.valueOf(ProfileTable.getProfile().totalPoints / ((double) productDetailsItem.getProductByScheme().get(0).getPoints() - productDetailsItem.getProductByScheme().get(0).getDiscountPoints()) * 100.0);
                        }
                        String id = "";
                        // For a logged-in user whose points cover the net price, the circle is
                        // full ("100"). For example, 900 points against a net 800 gives "100"; 300
                        // points gives the computed percentage.
                        if (ProfileTable.isLogged()) {
                            if (ProfileTable.getProfile().totalPoints - (productDetailsItem.getProductByScheme().get(0).getPoints() - productDetailsItem.getProductByScheme().get(0).getDiscountPoints()) >= 0) {
                                id = "100";
                            } else {
                                id = percent;
                            }
                        }

                        // The value string is parsed as a float for the circle, so "37.5" shows
                        // 37.5. Only the exact string "0" hides the circle.
                        if (!id.equals("0")) {
                            circleView.setVisibility(View.VISIBLE);
                            circleView.setValue(Float.parseFloat(id));
                        } else {
                            circleView.setVisibility(View.GONE);
                        }

                        //if date > 0.
                        if (productDetailsItem.getProductByScheme().get(0).getProductExpirationDate() > 0) {
                            // Same expiry rule as type 0: a positive timestamp as day/month,
                            // otherwise hidden.
                            offerExpirationTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_expiration), DateUtils.format(productDetailsItem.getProductByScheme().get(0).getProductExpirationDate(),
                                    "dd/MM")));
                        } else {
                            offerExpirationTextView.setVisibility(View.GONE);
                        }

                        // make invisible card views
                        cardLinearLayout.setVisibility(View.GONE);

                        //Set Favorites.
                        isFav = productDetailsItem.getProductByScheme().get(0).isFavorite();

                        if (isFav) {
                            Picasso.get().load(R.mipmap.ic_star_act).into(favoriteImageButton);
                        } else {
                            Picasso.get().load(R.mipmap.ic_star_inact).into(favoriteImageButton);
                        }

                        // Set Images Details by userType
                        setAdapterCarouselForImageTypeDetails(productDetailsItem.getProductByScheme().get(0), productDetailsItem.getProductByScheme().get(0).isNew(), productDetailsItem.getProductByScheme().get(0).getDiscountPercent());

                        //sets the red card image View, visible.
                        if (productDetailsItem.getProductByScheme().size() > 1) {

                            // make visible card views
                            cardLinearLayout.setVisibility(View.VISIBLE);

                            //text points red card.
                            cardPointsRedCardTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(1).getFinalPoints()));
                        } else {
                            //visibility gone.
                            cardLinearLayout.setVisibility(View.GONE);
                        }
                    } else {
                        // Same blanking as type 0 when there are no entries.
                        titleScreenTextView.setText("");
                        descriptionTextView.setText("");
                        productPriceOldTextView.setText("");
                        productPriceNewTextView.setText("");
                        favoriteImageButton.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                case 3:
                    // Types 2 and 3 show the star, and the card badge when a second entry exists.
                    favoriteImageButton.setVisibility(View.VISIBLE);

                    // The second entry is used only when the list has at least two items.
                    // Otherwise the else branch falls back to the first entry.
                    if (productDetailsItem.getProductByScheme() != null && productDetailsItem.getProductByScheme().size() > 1) {

                        // The card badge marks that the second scheme entry is being shown.
                        productCardTypeImageView.setVisibility(View.VISIBLE);

                        // The screen name still uses the first entry's title, while the fields
                        // below come from the second entry.
                        if (getApplication() != null) {

                            if (isSmartDeal) {
                                // Init tag Manager.
                                CoralApplication.setScreenToTagManager(
                                        this,
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.screenName),
                                                getResources().getString(R.string.smart_deals_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                            } else {
                                // Init tag Manager.
                                CoralApplication.setScreenToTagManager(
                                        this,
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.screenName),
                                                getResources().getString(R.string.product_details) + " - " + Objects.toString(productDetailsItem.getProductByScheme().get(0).getTitle(), "").toUpperCase()));
                            }
                        }

                        // From here on, every field reads entry 1, the same entry the favourite
                        // click and the details request targeted.
                        if (productDetailsItem.getProductByScheme().get(1).getTitle() != null) {
                            titleScreenTextView.setText(productDetailsItem.getProductByScheme().get(1).getTitle());
                        } else {
                            titleScreenTextView.setText("");
                        }
                        if (productDetailsItem.getProductByScheme().get(1).getDescription() != null) {
                            descriptionTextView.setText(StringUtils.getHtmlContent(productDetailsItem.getProductByScheme().get(1).getDescription()));
                        } else {
                            descriptionTextView.setText("");
                        }
                        productCodeTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_points_code), productDetailsItem.getProductByScheme().get(1).getProductCode()));
                        productPriceOldTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(1).getPoints()));
                        if (productDetailsItem.getProductByScheme().get(1).getDiscountPoints() == 0) {
                            productPriceOldTextView.setVisibility(View.GONE);
                        } else {
                            productPriceOldTextView.setVisibility(View.VISIBLE);
                        }
                        productPriceNewTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(1).getFinalPoints()));

                        // progress of the user's points towards the product price.
                        final String percent;
                        if (productDetailsItem.getProductByScheme().get(1).getPoints() == 0) {
                            percent = "100";
                        } else {
                            // Same progress formula as type 1, applied to the second entry's
                            // points and discount. For example, 500 points against 2000 with 0 off
                            // gives 25.0.
                            percent = String.valueOf(ProfileTable.getProfile().totalPoints / ((double) productDetailsItem.getProductByScheme().get(1).getPoints() - productDetailsItem.getProductByScheme().get(1).getDiscountPoints()) * 100.0);
                        }
                        String id = "";
                        if (ProfileTable.isLogged()) {
                            // The circle is full when the profile's points minus the second
                            // entry's net price is zero or more.
                            if (ProfileTable.getProfile().totalPoints - (productDetailsItem.getProductByScheme().get(1).getPoints() - productDetailsItem.getProductByScheme().get(1).getDiscountPoints()) >= 0) {
                                id = "100";
                            } else {
                                id = percent;
                            }
                        }

                        // Same display rule as type 1: the circle is hidden only for the string
                        // "0".
                        if (!id.equals("0")) {
                            circleView.setVisibility(View.VISIBLE);
                            circleView.setValue(Float.parseFloat(id));
                        } else {
                            circleView.setVisibility(View.GONE);
                        }

                        //if date > 0.
                        if (productDetailsItem.getProductByScheme().get(1).getProductExpirationDate() > 0) {
                            // Expiry of the second entry, shown as day/month when positive.
                            offerExpirationTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_expiration), DateUtils.format(productDetailsItem.getProductByScheme().get(1).getProductExpirationDate(),
                                    "dd/MM")));
                        } else {
                            offerExpirationTextView.setVisibility(View.GONE);
                        }

                        // make invisible card views
                        cardLinearLayout.setVisibility(View.GONE);

                        //Set Favorites.
                        isFav = productDetailsItem.getProductByScheme().get(1).isFavorite();

                        if (isFav) {
                            Picasso.get().load(R.mipmap.ic_star_act).into(favoriteImageButton);
                        } else {
                            Picasso.get().load(R.mipmap.ic_star_inact).into(favoriteImageButton);
                        }

                        // Set Images Details by userType
                        setAdapterCarouselForImageTypeDetails(productDetailsItem.getProductByScheme().get(1), productDetailsItem.getProductByScheme().get(1).isNew(), productDetailsItem.getProductByScheme().get(1).getDiscountPercent());

                    } else {
                        // With exactly one entry, the first entry is shown with no card badge and
                        // no analytics screen name.
                        if (productDetailsItem.getProductByScheme() != null && productDetailsItem.getProductByScheme().size() > 0) {

                            //visibility gone.
                            productCardTypeImageView.setVisibility(View.GONE);

                            if (productDetailsItem.getProductByScheme().get(0).getTitle() != null) {
                                titleScreenTextView.setText(productDetailsItem.getProductByScheme().get(0).getTitle());
                            } else {
                                titleScreenTextView.setText("");
                            }
                            if (productDetailsItem.getProductByScheme().get(0).getDescription() != null) {
                                descriptionTextView.setText(StringUtils.getHtmlContent(productDetailsItem.getProductByScheme().get(0).getDescription()));
                            } else {
                                descriptionTextView.setText("");
                            }
                            productCodeTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_points_code), productDetailsItem.getProductByScheme().get(0).getProductCode()));
                            productPriceOldTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getPoints()));
                            if (productDetailsItem.getProductByScheme().get(0).getDiscountPoints() == 0) {
                                productPriceOldTextView.setVisibility(View.GONE);
                            } else {
                                productPriceOldTextView.setVisibility(View.VISIBLE);
                            }
                            productPriceNewTextView.setText(NumberFormat.getInstance().format(productDetailsItem.getProductByScheme().get(0).getFinalPoints()));

                            // Here the circle uses the server's pointsPercent text with "%" and
                            // spaces removed. For example, " 45 %" becomes "45" and shows 45. A
                            // value of "0" or text that StringUtils.isNumeric rejects hides the
                            // circle.
                            if (StringUtils.isNumeric(productDetailsItem.getProductByScheme().get(0).getPointsPercent().replace("%", "").replace(" ", ""))) {
                                if (productDetailsItem.getProductByScheme().get(0).getPointsPercent().replace("%", "").replace(" ", "").equals("0")) {
                                    circleView.setVisibility(View.GONE);
                                } else {
                                    circleView.setVisibility(View.VISIBLE);
                                    circleView.setValue(Float.parseFloat(productDetailsItem.getProductByScheme().get(0).getPointsPercent().replace("%", "").replace(" ", "")));
                                }
                            } else {
                                circleView.setVisibility(View.GONE);
                            }

                            //if date > 0.
                            if (productDetailsItem.getProductByScheme().get(0).getProductExpirationDate() > 0) {
                                // First-entry expiry, with the same positive-only rule.
                                offerExpirationTextView.setText(String.format("%s %s", getResources().getString(R.string.product_list_expiration), DateUtils.format(productDetailsItem.getProductByScheme().get(0).getProductExpirationDate(),
                                        "dd/MM")));
                            } else {
                                offerExpirationTextView.setVisibility(View.GONE);
                            }

                            // make invisible card views
                            cardLinearLayout.setVisibility(View.GONE);

                            //Set Favorites.
                            isFav = productDetailsItem.getProductByScheme().get(0).isFavorite();

                            // The star reflects the first entry's favourite flag, which the click
                            // listener also targets when there is one entry.
                            if (isFav) {
                                Picasso.get().load(R.mipmap.ic_star_act).into(favoriteImageButton);
                            } else {
                                Picasso.get().load(R.mipmap.ic_star_inact).into(favoriteImageButton);
                            }

                            // Set Images Details by userType
                            setAdapterCarouselForImageTypeDetails(productDetailsItem.getProductByScheme().get(0), productDetailsItem.getProductByScheme().get(0).isNew(), productDetailsItem.getProductByScheme().get(0).getDiscountPercent());

                        } else {
                            // With no entries at all, the fields are blanked and the star is
                            // hidden.
                            titleScreenTextView.setText("");
                            descriptionTextView.setText("");
                            productPriceOldTextView.setText("");
                            productPriceNewTextView.setText("");
                            favoriteImageButton.setVisibility(View.GONE);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Requests the product details when the network is available.
     */
    private void checkNetworkServicesById(final long giftId) {
        // get Products for current Scheme List.
        final String url = "https://api.loyalty.example/MobileApi/DataEntities/GetProductByID?la={language}&giftID={giftId}"
                .replace("{language}", SharedPreferencesUtils.getLanguageSelectionPreference(this))
                .replace("{giftId}", String.valueOf(giftId));

        // check if services exists or not.
        final boolean isNetworkingAvailable = AndroidUtils.isNetworkAvailable(this);

        // With a connection, the progress overlay is shown and the request is queued; the
        // listeners hide the overlay again. Without one, no request is made, so
        // setProductDetailsModel never runs and only the no-internet message appears.
        if (isNetworkingAvailable) {
            // make visible progressBar.
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);

            // The JSON response is parsed into ProductDetailsParser. Success goes to
            // onSuccessProductsListResponse and failures to the shared error listener.
            final GsonRequest<ProductDetailsParser> productsGSONRequest = new GsonRequest<>(
                    url,
                    ProductDetailsParser.class,
                    onSuccessProductsListResponse(),
                    onErrorResponseListener());

            // Allows 60 seconds per attempt, using Volley's default retry count and backoff
            // multiplier.
            productsGSONRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.getInstance(this).addToRequestQueue(productsGSONRequest);

            // Logs the final URL for debugging.
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + productsGSONRequest.getUrl());
            Timber.d("*****************************************************");
        } else {
            // Hides the overlay in case an earlier request left it visible.
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            // show snackBar message.
            snackbar = Snackbar.with(this)
                    //change duration and animation, color text and message.
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(this, R.color.colorAccent)).text(getResources().getString(R.string.no_internet));
            // The snackbar is kept in a field, where the next message replaces it.
            SnackbarManager.show(snackbar);
        }
    }

    /**
     * Products list return data.
     *
     * @return the product search{@link ProductDetailsParser}
     */
    Response.Listener<ProductDetailsParser> onSuccessProductsListResponse() {
        // Fills the screen from a successful details response. An unsuccessful response leaves the
        // views as they were and shows the server's error message.
        return new Response.Listener<ProductDetailsParser>() {
            // Runs on Volley's delivery thread, which for a standard queue is the main thread, so
            // views can be updated directly.
            @Override
            public void onResponse(final ProductDetailsParser response) {
                // A null response is ignored entirely, the overlay included.
                if (response != null) {
                    // Once the activity is finishing, the response is dropped so no views are
                    // filled.
                    if (!isFinishing()) {
                        if (response.isSuccess()) {
                            // The server's item replaces the one from the extras.
                            // setProductDetailsModel and later favourite clicks read this copy.
                            productDetailsItem = response.getResponse();

                            // set Products Details.
                            setProductDetailsModel();

                            // hide progressBar.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                        } else {

                            // hide progressBar.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            // show snackBar message.
                            snackbar = Snackbar.with(ProductDetailsActivity.this)
                                    //change duration and animation, color text and message.
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(ProductDetailsActivity.this, R.color.colorAccent)).text(response.getError().getErrorMessage());
                            // Shows the error text sent by the server.
                            SnackbarManager.show(snackbar);
                        }
                    } else {
                        // Logs that the response was dropped because the screen is closing.
                        Timber.d("Activity is not running ... We not refresh the database");
                    }
                }
            }
        };
    }

    /**
     * Adds or removes the product from the favorites when the network is available.
     */
    private void checkNetworkServices(final long productCode) {

        // Put params
        final String url;
        // The endpoint follows the current isFav: true calls remove, false calls add. Before the
        // details response arrives isFav is still false, so an early tap adds.
        if (isFav) {
            url = "https://api.loyalty.example/MobileApi/Customer/RemoveFavouriteProduct?la={language}&product={product}"
                    .replace("{language}", SharedPreferencesUtils.getLanguageSelectionPreference(this))
                    .replace("{product}", String.valueOf(productCode));
        } else {
            // url
            url = "https://api.loyalty.example/MobileApi/Customer/AddFavouriteProduct?la={language}&product={product}"
                    .replace("{language}", SharedPreferencesUtils.getLanguageSelectionPreference(this))
                    .replace("{product}", String.valueOf(productCode));
        }
        // check if services exists or not.
        final boolean isNetworkingAvailable = AndroidUtils.isNetworkAvailable(this);

        // Same network check as the details request: with a connection, the overlay is shown and
        // the request queued, otherwise a no-internet message is shown.
        if (isNetworkingAvailable) {
            // make visible progressBar.
            networkingProgressRelativeLayout.setVisibility(View.VISIBLE);

            // Parsed into AddOrRemoveFavoriteParser. Failures share the same error listener as the
            // details request.
            final GsonRequest<AddOrRemoveFavoriteParser> addFavoriteGSONRequest = new GsonRequest<>(
                    url,
                    AddOrRemoveFavoriteParser.class,
                    onSuccessAddOrRemoveResponse(),
                    onErrorResponseListener());

            // Same 60-second timeout and default retry settings as the details request.
            addFavoriteGSONRequest.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            Volley.getInstance(this).addToRequestQueue(addFavoriteGSONRequest);

            // Logs the favourite URL for debugging.
            Timber.d("*****************************************************");
            Timber.d("URL REQUEST: " + addFavoriteGSONRequest.getUrl());
            Timber.d("*****************************************************");
        } else {

            // Hides the overlay before reporting that there is no connection.
            networkingProgressRelativeLayout.setVisibility(View.GONE);
            // show snackBar message.
            snackbar = Snackbar.with(this)
                    //change duration and animation, color text and message.
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(this, R.color.colorAccent)).text(getResources().getString(R.string.no_internet));
            // No request is queued, so isFav and isUpdateProduct stay unchanged.
            SnackbarManager.show(snackbar);
        }
    }

    /**
     * Add or Remove Favorite request response.
     *
     * @return the add response{@link AddOrRemoveFavoriteParser}
     */
    Response.Listener<AddOrRemoveFavoriteParser> onSuccessAddOrRemoveResponse() {
        // The server's success flag alone decides whether the local state changes. A failed or
        // null response leaves isFav and isUpdateProduct as they were.
        return new Response.Listener<AddOrRemoveFavoriteParser>() {
            @Override
            public void onResponse(final AddOrRemoveFavoriteParser response) {
                if (response != null) {
                    if (!isFinishing()) {
                        // On success isFav flips and isUpdateProduct is set. For example, isFav
                        // true sends a remove request; on success isFav becomes false, the
                        // inactive star is loaded, the wishlist-delete event is sent and the
                        // removal message appears.
                        if (response.isSuccess()) {
                            isFav = !isFav;
                            isUpdateProduct = true;

                            // hide progressBar.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            // Branches on the new state after the flip, so the event, icon and
                            // message describe what just happened.
                            if (isFav) {

                                // Init tag Manager.
                                CoralApplication.setEventsToTagManager(
                                        ProductDetailsActivity.this,
                                        getResources().getString(R.string.wishlist),
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.actionName),
                                                getResources().getString(R.string.wishlistAdd)));

                                // The active star and the added message confirm the new favourite.
                                Picasso.get().load(R.mipmap.ic_star_act).into(favoriteImageButton);
                                showInfoSnackBar(R.string.product_details_add_favorite_text);
                            } else {

                                // Init tag Manager.
                                CoralApplication.setEventsToTagManager(
                                        ProductDetailsActivity.this,
                                        getResources().getString(R.string.wishlist),
                                        DataLayer.mapOf(
                                                getResources().getString(R.string.actionName),
                                                getResources().getString(R.string.wishlistDelete)));

                                // The inactive star and the removed message confirm the removal.
                                Picasso.get().load(R.mipmap.ic_star_inact).into(favoriteImageButton);
                                showInfoSnackBar(R.string.product_details_remove_favorite_text);
                            }
                        } else {

                            // hide progressBar.
                            networkingProgressRelativeLayout.setVisibility(View.GONE);
                            // show snackBar message.
                            snackbar = Snackbar.with(ProductDetailsActivity.this)
                                    //change duration and animation, color text and message.
                                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(ProductDetailsActivity.this, R.color.colorAccent)).text(response.getError().getErrorMessage());
                            // Shows the server's error text. The favourite state is left
                            // unchanged.
                            SnackbarManager.show(snackbar);

                        }
                    } else {
                        // Logs that the response was dropped because the screen is closing.
                        Timber.i("Activity is not running ... We not refresh the database");
                    }
                } else {

                    // hide progressBar.
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                    // show snackBar message.
                    snackbar = Snackbar.with(ProductDetailsActivity.this)
                            //change duration and animation, color text and message.
                            .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(ProductDetailsActivity.this, R.color.colorAccent)).text(getResources().getString(R.string.generic_error));
                    // A null response hides the overlay and shows a generic error instead of the
                    // server's message.
                    SnackbarManager.show(snackbar);
                }
            }
        };
    }

    /**
     * On Error Response listener.
     *
     * @return the errorListener {@link Response.ErrorListener}
     */
    Response.ErrorListener onErrorResponseListener() {
        // Shared by the details and favourite requests. It shows a message and hides the overlay,
        // but does nothing once the activity is finishing.
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(final VolleyError volleyError) {
                // When the screen is closing, nothing is shown and the overlay is not touched.
                if (!isFinishing()) {
                    if (volleyError != null) {
                        // Logs the Volley error, then shows the text VolleyErrorHelper derives
                        // from it.
                        Timber.e(volleyError.toString());
                        // show snackBar message.
                        snackbar = Snackbar.with(ProductDetailsActivity.this)
                                //change duration and animation, color text and message.
                                .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(ProductDetailsActivity.this, R.color.colorAccent)).text(VolleyErrorHelper.getMessage(volleyError, ProductDetailsActivity.this));
                        SnackbarManager.show(snackbar);
                    } else {
                        // show snackBar message.
                        snackbar = Snackbar.with(ProductDetailsActivity.this)
                                //change duration and animation, color text and message.
                                .duration(Snackbar.SnackbarDuration.LENGTH_LONG).type(SnackbarType.MULTI_LINE).animation(true).color(ContextCompat.getColor(ProductDetailsActivity.this, R.color.colorAccent)).text(getResources().getString(R.string.generic_server_down));
                        // A null error shows the server-down text.
                        SnackbarManager.show(snackbar);
                    }
                    // hide progressBar.
                    networkingProgressRelativeLayout.setVisibility(View.GONE);
                }
            }
        };
    }
}
