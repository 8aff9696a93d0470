/*
 * Shows a web page in a WebView with a progress bar, opening a URL passed in the intent or a
 * default address when none is given. onCreate sets the layout, reads the URL, binds the views,
 * then configures toolbar and web view in that order, since binding needs the inflated layout and
 * initLayout needs the URL. Back presses, from the device or the toolbar arrow, log a tag manager
 * event and step back through page history before leaving.
 */
package gr.garrorel.shellsmart.activity.eshop;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tagmanager.DataLayer;

import gr.garrorel.shellsmart.R;
import gr.garrorel.shellsmart.activity.common.BaseActivity;
import gr.garrorel.shellsmart.common.application.CoralApplication;

/**
 * @brief Custom EShopActivity
 * Shows the e-shop in a web view
 */
public class EShopActivity extends BaseActivity {

    @BindView(R.id.toolbar_actionbar)
    public Toolbar mToolBar;
    @BindView(R.id.eShopWebView)
    public WebView eShopWebView;
    @BindView(R.id.webViewProgressBar)
    public ProgressBar webViewProgressBar;


    /**
     * Null unless the intent extras carry a value under the url string resource key.
     */
    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_e_shop);
        getPassData();
        // Must follow setContentView, because binding searches the already inflated layout for the
        // views.
        ButterKnife.bind(this);
        initToolBar();
        initLayout();
    }


    @Override
    public void onBackPressed() {

        ((CoralApplication) getApplication()).setEventsToTagManager(getResources().getString(R.string.eshop),
                DataLayer.mapOf(getResources().getString(R.string.actionName), getResources().getString(R.string.webViewReturnEvent)));

        // The event above is sent on every press; only when the web view has no earlier page does
        // the press fall through to closing the activity.
        if (eShopWebView.canGoBack()) {
            eShopWebView.goBack();
        } else {
            super.onBackPressed();
        }

    }

    /**
     * initToolBar
     * Used on activity for setting the toolbar and more
     */
    public void initToolBar() {

        setSupportActionBar(mToolBar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle(getString(R.string.e_shop_title_toolbar));
            mToolBar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.ic_action_navigation_arrow_back));
            mToolBar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorTextPrimary));

            // Set onClickListener
            mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes the arrow through onBackPressed, so it logs the event and steps back
                    // through web history exactly like the device back key.
                    onBackPressed();
                }
            });
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    public void initLayout() {

        // Enables JavaScript, turns off zoom and every form of file access, and lays pages out at
        // the view's own width rather than a wide viewport.
        eShopWebView.getSettings().setUseWideViewPort(false);
        eShopWebView.getSettings().setJavaScriptEnabled(true);
        eShopWebView.getSettings().setSupportZoom(false);
        eShopWebView.getSettings().setAllowFileAccess(false);
        eShopWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        eShopWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        eShopWebView.getSettings().setLoadWithOverviewMode(true);

        eShopWebView.getSettings().setDefaultTextEncodingName("utf-8");

        //for transparent background
        eShopWebView.setBackgroundColor(Color.TRANSPARENT);
        //for scroll bar drawn as overlay outside the padding
        eShopWebView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        eShopWebView.getSettings().setDefaultFontSize(20);


        eShopWebView.loadUrl(url == null ? "https://www.eshop.example/" : url);

        eShopWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Shows the bar while loading and hides it at 100: progress 30 with the bar gone
                // makes it visible, and 100 hides it again.
                if (newProgress < 100 && webViewProgressBar.getVisibility() == View.GONE) {
                    webViewProgressBar.setVisibility(View.VISIBLE);
                }
                if (newProgress == 100) {
                    webViewProgressBar.setVisibility(View.GONE);
                }
            }
        });
        eShopWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String urlString) {
                // Every link is loaded in this same web view and true is returned, so navigation
                // never opens an external browser.
                webView.loadUrl(urlString);
                return true;
            }
        });
    }

    public void getPassData() {
        // Missing extras leave url null, which initLayout replaces with the default address.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            url = b.getString(getString(R.string.url));
        }
    }
}
