package board.core

import javax.inject.Inject

/**
 * 学生端白板：是否能画只由白板权限决定
 */
class BoardServiceImpl @Inject constructor() : BoardPresenter() {

    /**
     * A student may draw whenever the teacher grants board auth (updateUserAuth checks the auth
     * first), so nothing else holds drawing back here.
     */
    override fun canDoodle(): Boolean = true
}
