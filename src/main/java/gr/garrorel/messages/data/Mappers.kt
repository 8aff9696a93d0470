/*
 * Maps a remote message response into the domain Message.
 */
package gr.garrorel.messages.data

import gr.garrorel.core.data.toOffer
import gr.garrorel.core.domain.entities.Message
import gr.garrorel.messages.data.model.response.RemoteMessage

/**
 * Null fields become 0, empty text or false; the offer conversion is delegated to toOffer.
 */
fun RemoteMessage.toMessage(): Message = Message(
    id = this.id ?: 0,
    title = this.title ?: "",
    description = this.description ?: "",
    icon = this.icon ?: "",
    date = this.date ?: 0,
    image = this.image ?: "",
    isRead = this.isRead ?: false,
    offer = this.offer.toOffer(),
)
