/*
 * Shows the news list screen by attaching to a shared Koin scope, binding a list adapter and
 * swipe-to-refresh, and mirroring view-model LiveData into the views. onCreate calls setupScope
 * first, after the base class call, and then wires the toolbar, the views and the observers in
 * that order. News is loaded from onResume and again on each swipe, so returning to the screen
 * reloads the list. Tapping an item opens the details screen with that item's id.
 */
package gr.garrorel.news.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import gr.garrorel.common.extensions.clearAndSingle
import gr.garrorel.news.R
import gr.garrorel.news.databinding.ActivityNewsBinding
import gr.garrorel.news.di.NewsScope
import gr.garrorel.news.di.newsKoinModule
import gr.garrorel.news.presentation.details.NewsDetailsActivity
import gr.garrorel.shellsmart.framework.base.BaseScopedKoinActivity
import gr.garrorel.shellsmart.logScreenToFirebase
import gr.garrorel.string_resolver.getStringOrDefault
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.TypeQualifier

class NewsActivity : BaseScopedKoinActivity<ActivityNewsBinding>(newsKoinModule) {

  private val viewModel: NewsViewModel by viewModel()
  /**
   * Created in setupViews; until then, the safe call in updateNews skips the submission.
   */
  private var newsListAdapter: NewsListAdapter? = null

  override fun inflateViewBinding(): ActivityNewsBinding = ActivityNewsBinding.inflate(layoutInflater)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setupScope()
    initToolBar()
    setupViews()
    observeViewModel()
  }

  override fun onResume() {
    super.onResume()
    // Fetches news on every resume, including the first one after onCreate, so coming back to this
    // screen reloads the list.
    viewModel.presentNews()
    logScreenToFirebase(R.string.news_log_category)
  }

  override fun onDestroy() {
    // Closes the scope before base teardown only when finishing; a recreated instance reuses it.
    if (isFinishing) scope.close()
    super.onDestroy()
  }

  // Reuses the existing news scope if present, otherwise creates it
  private fun setupScope() {
    scope = getKoin().run {
      val scopeName = TypeQualifier(NewsScope::class)
      // With a fixed id, all instances share one scope, and the first finishing onDestroy closes it
      // for the others.
      getScopeOrNull("news_scope_id") ?: createScope("news_scope_id", scopeName)
    }
  }

  private fun initToolBar() = binding.let {
    it.toolbarTitle.text = getStringOrDefault("news_screen_action_bar_title", R.string.news_title)
    it.backButton.setOnClickListener { onBackPressed() }
  }

  private fun setupViews() = binding.let {
    // Passes the navigation method as the item click callback, so the adapter calls it with a news
    // id.
    newsListAdapter = NewsListAdapter(::navigateToNewsDetails)
    it.newsRecyclerView.run {
      // Declares that adapter changes never resize the RecyclerView itself, so its own layout can
      // be skipped when the list updates.
      setHasFixedSize(true)
      adapter = newsListAdapter
    }
    // A pull gesture reuses the same load path as onResume, and the spinner is turned off through
    // the isRefreshing observer.
    it.newsSwipeRefreshLayout.setOnRefreshListener {
      viewModel.presentNews()
    }
  }

  private fun observeViewModel() = viewModel.run {
    // Each observer is bound to the activity as its lifecycle owner, so updates reach the views
    // only while the activity is started and stop when it is destroyed.
    errorMessage.observe(this@NewsActivity, ::showSnackbarMessage)
    loading.observe(this@NewsActivity, ::updateLoader)
    isRefreshing.observe(this@NewsActivity, ::updateRefresh)
    newsList.observe(this@NewsActivity, ::updateNews)
    newsEmpty.observe(this@NewsActivity, ::updateNewsEmptyViews)
  }

  private fun updateNews(newsList: List<NewsPresentation>) {
    newsListAdapter?.submitList(newsList)
  }

  /**
   * The image and both text views toggle together from the single newsEmpty flag.
   */
  private fun updateNewsEmptyViews(shouldShow: Boolean) = binding.let {
    it.newsEmptyImageView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    it.newsEmptyTitleTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
    it.newsNoDataTitleTextView.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  private fun updateLoader(shouldShow: Boolean) {
    // Shows or hides the progress overlay from the loading LiveData, separately from the swipe
    // spinner that updateRefresh controls.
    binding.networkingProgressRelativeLayout.visibility = if (shouldShow) View.VISIBLE else View.GONE
  }

  private fun updateRefresh(shouldShow: Boolean) {
    binding.newsSwipeRefreshLayout.isRefreshing = shouldShow
  }

  /**
   * Called by the adapter with the tapped item's id, which goes into the intent as a Long extra
   * under the key newsId before the details screen starts.
   */
  fun navigateToNewsDetails(newsId: Long) {
    Intent(this, NewsDetailsActivity::class.java).run {
      putExtra("newsId", newsId)
      startActivity(clearAndSingle())
    }
  }
}
