/*
 * Maps a domain message to its list-row form, renaming icon to iconUrl and passing the date to
 * DateFormatter with the dd/MM/yyyy pattern.
 */
package gr.garrorel.messages.presentation

import gr.garrorel.core.domain.entities.Message
import gr.garrorel.core.framework.DateFormatter

fun Message.toMessagePresentation(): MessagePresentation = MessagePresentation(
    id = id,
    title = title,
    iconUrl = icon,
    date = DateFormatter.format(date, "dd/MM/yyyy"),
    isRead = isRead
)
