package listeners

/**
 * Implemented by the explore-the-world result screens: the header's "change" action of their
 * views asks the screen to open the booking fragment (trip type, stay and destination).
 */
interface ChangeRegionListener {

    fun onChangeClassClicked()
}
