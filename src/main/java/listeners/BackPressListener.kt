package listeners

/**
 * Implemented by the screens that host the explore-the-world booking fragment: the fragment
 * closes through it, telling whether the search criteria changed (true: fetch the data again).
 */
interface BackPressListener {

    fun onFragmentClosed(reloadData: Boolean)
}
