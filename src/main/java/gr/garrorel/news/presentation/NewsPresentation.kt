/*
 * Display-ready news row, with the text already a Spanned and the date already a string.
 */
package gr.garrorel.news.presentation

import android.text.Spanned

data class NewsPresentation(
    val id: Long,
    val title: String,
    val text: Spanned,
    val date: String,
    val isRead: Boolean,
    val imageUrl: String
)
