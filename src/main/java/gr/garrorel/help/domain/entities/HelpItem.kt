/*
 * Closed set of help-menu entries; each subclass forwards its mId to the shared id, and data-class
 * equality compares mId alone.
 */
package gr.garrorel.help.domain.entities

sealed class HelpItem(val id: Int) {
    data class UserGuide(val mId: Int) : HelpItem(mId)
    data class Faqs(val mId: Int) : HelpItem(mId)
    data class Terms(val mId: Int) : HelpItem(mId)
    data class Contact(val mId: Int) : HelpItem(mId)
    data class About(val mId: Int) : HelpItem(mId)
}
