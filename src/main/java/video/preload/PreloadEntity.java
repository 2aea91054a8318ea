package video.preload;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One preloaded playback of a room, a row of tb_preload_playback in PreloadDatabase: the teacher's
 * video of the room, its length and start, and the token it plays with. One row per room.
 */
@Entity(tableName = "tb_preload_playback")
public class PreloadEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "room_id")
    public String roomId = "";

    @NonNull
    @ColumnInfo(name = "teacher_id")
    public String teacherId = "";

    @NonNull
    @ColumnInfo(name = "teacher_vid")
    public String teacherVid = "";

    @ColumnInfo(name = "duration")
    public long duration;

    @ColumnInfo(name = "start_time")
    public long startTime;

    @NonNull
    @ColumnInfo(name = "play_auth_token")
    public String playAuthToken = "";
}
