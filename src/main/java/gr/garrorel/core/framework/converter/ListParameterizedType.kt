package gr.garrorel.core.framework.converter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * The type List<[elementType]>, for Gson to read a list of that element type.
 */
class ListParameterizedType(private val elementType: Type) : ParameterizedType {

    override fun getActualTypeArguments(): Array<Type> = arrayOf(elementType)

    override fun getRawType(): Type = List::class.java

    override fun getOwnerType(): Type? = null
}
