/*
 * Acts as a no-argument function that returns an empty list on every call.
 */
package com.elritix.data

class RxThemeConfigSupplier(themeDataRepository: ThemeDataRepository) :
    () -> List<Any> {

    override fun invoke(): List<Any> {
        return emptyList<Any>()
    }
}
