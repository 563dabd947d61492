package listeners

/**
 * The action button of the explore-the-world error view: true when the error was a missing
 * network connection ("Try again"), false for "Change destination".
 */
interface CommonErrorViewListener {

    fun onCloseRequested(noNetworkError: Boolean)
}
