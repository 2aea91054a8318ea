package app.classroom.courseware;

import edu.drariza.page.GetRoomCoursewareResponse;
import edu.drariza.page.Page;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * fetchPages is a Kotlin suspend function as seen from Java. It returns either the page map or the
 * coroutine suspension marker, which is why its return type is a nullable Object.
 */
public interface CoursewareService {
  /**
   * 拉取房间课件
   *
   * @param roomId 房间id
   * @return obs
   */
  @NotNull
  Observable<GetRoomCoursewareResponse> fetchCourseware(@NotNull String roomId);

  /**
   * 查询一组page信息
   *
   * @param roomId room id
   * @param coursewareId courseware id
   * @param pageIds page ids
   * @return Map PageID -> Page
   */
  @Nullable
  Object fetchPages(@NotNull String roomId,
      @NotNull String coursewareId,
      @NotNull List<String> pageIds,
      @NotNull Continuation<? super Map<String, Page>> $completion);
}
