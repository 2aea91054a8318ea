package app.classroom.courseware

import app.network3.ServiceFactory
import app.network3.NetworkConfig
import com.edu.classroom.courseware.api.provider.apiservice.CoursewareApi
import edu.drariza.page.GetRoomCoursewareRequest
import edu.drariza.page.GetRoomCoursewareResponse
import edu.drariza.page.MGetPageRequest
import edu.drariza.page.Page
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The room's coursewares and pages from the courseware server. The service is created on first
 * use, not when this class is injected.
 */
class CoursewareRepository @Inject constructor(
    private val retrofit: ServiceFactory
) : CoursewareService {

    private val api: CoursewareApi by lazy {
        retrofit.createService(CoursewareApi::class.java)
    }

    override fun fetchCourseware(roomId: String): Observable<GetRoomCoursewareResponse> {
        val request = GetRoomCoursewareRequest.Builder().room_id(roomId).build()
        return api.getRoomCourseware(request, NetworkConfig.getTimeoutConfig())
    }

    /**
     * The request and its await run on the IO dispatcher; the pages come back keyed by page id.
     */
    override suspend fun fetchPages(roomId: String, coursewareId: String, pageIds: List<String>): Map<String, Page> {
        val request = MGetPageRequest(roomId, coursewareId, pageIds)
        val response = withContext(Dispatchers.IO) {
            api.getUploadPageAsync(request, NetworkConfig.getTimeoutConfig()).await()
        }
        return response.page_list.associateBy { it.page_id }
    }
}
