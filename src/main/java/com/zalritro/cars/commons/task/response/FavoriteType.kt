/*
 * Maps the three favorite tags to their API strings. Lookup is case-sensitive and returns null for
 * unknown strings.
 */
package com.zalritro.cars.commons.task.response

enum class FavoriteType(val type: String) {

    /**
     * OTHER uses the plural "others".
     */
    HOME("home"), WORK("work"), OTHER("others");

    fun getName() = type

    companion object {
        fun getFavoriteType(it1: String): FavoriteType? {
            for (type in FavoriteType.values()) {
                if (type.type.equals(it1)) {
                    return type
                }
            }
            return null
        }

    }
}
