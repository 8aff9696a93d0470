/*
 * Shows the details of one offer. onCreate reads the offer id from the launching intent, sets up
 * the toolbar and, when a network is available, queues a Volley GET request for that id. The
 * success listener stores the parsed offer in a field and calls initLayout. initLayout fills the
 * title and renders the first image path and the description into an HTML template inside a
 * WebView. The WebView client toggles the progress bar while a page loads and hands http links to
 * an external viewer.
 */
package gr.garrorel.shellsmart.activity.offers.details;

import android.content.Intent;
import android.core.common.utils.common.string.StringUtils;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BasePointsToolbarActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;
import gr.garrorel.shellsmart.common.utils.AndroidUtils;
import gr.garrorel.shellsmart.common.utils.preferences.SharedPreferencesUtils;
import gr.garrorel.shellsmart.network.Volley;
import gr.garrorel.shellsmart.network.parser.common.images.Image;
import gr.garrorel.shellsmart.network.parser.home.offers.Offer;
import gr.garrorel.shellsmart.network.parser.home.offers.OfferByIdParser;
import gr.garrorel.shellsmart.network.request.GsonRequest;

import java.util.List;

import timber.log.Timber;

public class OffersDetailsActivity extends BasePointsToolbarActivity {



	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_offers_details);
		// Binding has to follow setContentView because the views are looked up in the inflated
		// layout, and initToolBar and initLayout both rely on these fields already being set.
		ButterKnife.bind(this);
		getPassData();
		initToolbarForPoints();
		initToolBar();
		// The request is issued last so that its callback finds the views bound. With no network
		// nothing is requested, and the screen keeps its layout as inflated.
		checkNetworkServicesById();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The up/home item closes the screen, but the item is still passed to the superclass,
		// whose result is returned.
		if (item.getItemId() == android.R.id.home) {
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public void initToolBar() {
		setSupportActionBar(mToolBar);


		// getSupportActionBar can be null. Title, home and logo are hidden so that only a custom
		// view fills the action bar.
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(Boolean.FALSE);

			//This is to set a custom view to tool bar
			getSupportActionBar().setDisplayShowCustomEnabled(Boolean.TRUE);
			getSupportActionBar().setDisplayShowHomeEnabled(Boolean.FALSE);
			getSupportActionBar().setDisplayShowTitleEnabled(Boolean.FALSE);
			getSupportActionBar().setDisplayUseLogoEnabled(Boolean.FALSE);
			getSupportActionBar().setHomeButtonEnabled(Boolean.FALSE);
		}

	}

	@BindView(R.id.toolbar_actionbar)
	public Toolbar 					mToolBar;
	@BindView(R.id.titleOfferTextView)
	public AppCompatTextView		titleOfferTextView;
	@BindView(R.id.progressBar)
	public ProgressBar				progressBar;
	@BindView(R.id.contentOfferTextView)
	public WebView					contentOfferTextView;

	/**
	 * Set only by a successful response. Until then it is null, which initLayout treats as nothing
	 * to show beyond the cleared title.
	 */
	private Offer offer;
	/**
	 * Read using the offerId string resource as the extra key. If the extra is absent this is 0,
	 * and 0 is still sent as the id.
	 */
	private int offerId;

	private void getPassData() {
		offerId = getIntent().getIntExtra(getResources().getString(R.string.offerId), 0);
	}

	public void initLayout() {

		// Cleared first so that an offer without a title does not leave earlier text on screen.
		titleOfferTextView.setText("");

		if (offer == null) {
			return;
		}

		if (!StringUtils.isEmptyOrNull(offer.getTitle())) {
			titleOfferTextView.setText(offer.getTitle());
		}

		String imageURL = "";

		// Only the first image of the list is used, and only if its path is non-empty; otherwise
		// the image placeholder becomes an empty string.
		List<Image> offerImages = offer.getOfferImagesForType(1);
		if (offerImages != null && !offerImages.isEmpty()) {
			if (!StringUtils.isEmptyOrNull(offerImages.get(0).getPath())) {
				imageURL = offerImages.get(0).getPath();
			}
		}

		String htmlFormat = AndroidUtils.readRawFile(this, R.raw.details_template);

		// String.replace swaps every occurrence of a placeholder. The date slot is always blanked,
		// and the description is inserted as raw HTML.
		htmlFormat = htmlFormat.replace("{___IMAGE___}", imageURL);
		htmlFormat = htmlFormat.replace("{___DATE___}", "");

		if (!StringUtils.isEmptyOrNull(offer.getDescription())) {
			htmlFormat = htmlFormat.replace("{___CONTENT___}", offer.getDescription());
		} else {
			htmlFormat = htmlFormat.replace("{___CONTENT___}", "");
		}

		contentOfferTextView.getSettings().setJavaScriptEnabled(Boolean.FALSE);
		contentOfferTextView.getSettings().setUseWideViewPort(Boolean.FALSE);
		contentOfferTextView.getSettings().setAllowFileAccess(Boolean.FALSE);
		// The filled template is loaded with an empty base URL. JavaScript, wide viewport and file
		// access are switched off just before.
		contentOfferTextView.loadDataWithBaseURL("", htmlFormat, "text/html", "UTF-8", "");

		contentOfferTextView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}

			// Web links are opened in an external browser instead of the WebView
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				try {
					// The prefix "http" also matches https. Returning true for every URL keeps the
					// WebView from navigating itself, so other schemes are ignored. A failing
					// startActivity, for example when no app handles the link, is caught and
					// logged.
					if (url.startsWith("http") || url.startsWith("https")) {
						Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(i);
					}
				} catch (Exception ex) {
					Timber.e(ex.toString());
				}
				return true;
			}

		});


		if(offer != null) {
			// The screen name joins the offers_details string and the title, e.g.
			// "<offers_details> - Summer deal".
			CoralApplication.setScreenToTagManager(this, DataLayer.mapOf(getResources().getString(R.string.screenName), getResources().getString(R.string.offers_details) + " - " + offer.getTitle()));
		}
	}



	public void checkNetworkServicesById() {
		if (AndroidUtils.isNetworkAvailable(this)) {
			addGsonGetOfferSpecificIdRequest();
		}
	}

	public void addGsonGetOfferSpecificIdRequest() {


		String url = "https://api.fuelrewards.example/MobileApi/DataEntities/GetOfferByID?la={language}&id={id}";
		url = url.replace("{language}", String.valueOf(SharedPreferencesUtils.getLanguageSelectionPreference(this)));
		// For offer id 42 the query ends in id=42, with la set from the stored language
		// preference.
		url = url.replace("{id}", String.valueOf(offerId));


		GsonRequest<OfferByIdParser> gsObjRequest = new GsonRequest<>(url, OfferByIdParser.class, onSuccessGetOfferResponse(), onErrorResponseListener());
		// Volley's DefaultRetryPolicy here means a 60-second timeout, one retry and a backoff
		// multiplier of 1.
		gsObjRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1));
		Volley.getInstance(this).addToRequestQueue(gsObjRequest);

		Timber.d("*****************************************************");
		Timber.d("URL REQUEST: " + gsObjRequest.getUrl());
		Timber.d("*****************************************************");
	}

	Response.Listener<OfferByIdParser> onSuccessGetOfferResponse() {
		return new Response.Listener<OfferByIdParser>() {
			@Override
			public void onResponse(OfferByIdParser response) {
				// A null response, a finishing activity or an unsuccessful result all leave the
				// screen untouched; only the finishing case is logged.
				if (response != null) {

					if (!isFinishing()) {

						if (response.isSuccess()) {

							offer = response.getOffer();

							initLayout();

						}
					} else
						Timber.d("Activity is not running ... We not refresh the database");
				}
			}
		};
	}

	Response.ErrorListener onErrorResponseListener() {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Errors are only logged, and only while the activity is still running; no message
				// reaches the user.
				if (!isFinishing()) {
					Timber.d("ERROR: %s", error.getMessage());
				}
			}
		};
	}



}
