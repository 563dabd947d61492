package callback

/**
 * A callback taking three values (category, action, label for the GA builders) and returning R.
 */
typealias TriStringCallback<A, B, C, R> = (A, B, C) -> R
