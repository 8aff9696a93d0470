/*
 * Maps a legacy OldMessage to a DeletedMessage keyed by the value of getiD().
 */
package gr.garrorel.core.data.local.deleted_messages

import gr.garrorel.core.data.local.deleted_messages.old.delete_messages.OldMessage

fun OldMessage.toDeletedMessage(): DeletedMessage = DeletedMessage(messageId = getiD())
