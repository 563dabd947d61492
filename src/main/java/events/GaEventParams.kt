package events

/**
 * The three values of one analytics event: category, action and label. The GA builders of the cab
 * screens return it after handing the same values to their callback.
 */
data class GaEventParams<C, A, L>(val category: C, val action: A, val label: L)
