package board.core

/**
 * Told by BoardPresenter when the board is switched on or off (only on changes).
 */
interface VisibilityListener {
    fun setVisible(isVisible: Boolean)
}
