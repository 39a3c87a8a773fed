package unnamed

/** Owner of a popup window, told when the popup is dismissed. */
fun interface PopupOwner {
    /**
     * Runs when the popup goes away; it is given no argument saying what closed it.
     */
    fun handleDismiss()
}
