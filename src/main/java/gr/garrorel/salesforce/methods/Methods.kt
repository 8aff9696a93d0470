package gr.garrorel.salesforce.methods

interface Methods {
    /**
     * The contact key.
     */
    @get:Throws(InterruptedException::class)
    @set:Throws(InterruptedException::class)
    var contactKey: String

    /**
     * Sets the user's profile attribute.
     *
     * @param key       The attribute key.
     * @param value     The attribute value.
     */
    @Throws(InterruptedException::class)
    fun setProfileAttribute(key: String, value: String)

    /**
     * Sets the user's profile attributes.
     *
     * @param attributesMap      A map with the attribute keys and their corresponding values.
     */
    @Throws(InterruptedException::class)
    fun setProfileAttributes(attributesMap: Map<String, String>)

    /**
     * Clears the profile attribute specified by the supplied key.
     *
     * @param key Key of the attribute to clear.
     */
    @Throws(InterruptedException::class)
    fun clearProfileAttribute(key: String)

    /**
     * Clears multiple profile attributes defined by the keys in the list.
     *
     * @param attributes Key strings of the attributes to clear.
     */
    @Throws(InterruptedException::class)
    fun clearProfileAttributes(attributes: List<String>)
}
