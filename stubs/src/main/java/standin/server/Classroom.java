// The classroom host's room entry for the stand-in server (StandInServer): enter_room answers the room of the
// data file's lecture (studyRooms) with no one else in it and keeps who is in which room until exit_room; the
// study room's lists, detail and user list (StudyRooms) count the room's users from here. The classroom knows a
// user by the user_id of the Classroom-Token header (the room token's odinId, see StudyRooms).
package standin.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import edu.drariza.common.ChannelConfig;
import edu.drariza.common.Fsm;
import edu.drariza.common.RoomInfo;
import edu.drariza.common.RtcConfig;
import edu.drariza.room.EnterRoomRequest;
import edu.drariza.room.EnterRoomResponse;
import edu.drariza.room.ExitRoomRequest;
import edu.drariza.room.ExitRoomResponse;

final class Classroom {
    /** The users in each room, by room id; a user enters with enter_room and leaves with exit_room. */
    private static final Map<String, Set<String>> ROOMS = new ConcurrentHashMap<>();
    /** When each user now in a room entered it (ms), by "roomId/userId". */
    private static final Map<String, Long> ENTERED = new ConcurrentHashMap<>();

    private Classroom() {
    }

    static void register(StandInServer server) {
        server.register("classroom/room/v1/enter_room/", call -> {
            EnterRoomRequest request = call.pb(EnterRoomRequest.class);
            JsonObject lecture = StudyRooms.lectureOfRoom(server, Long.parseLong(request.room_id));
            if (lecture == null) {
                return Answer.status(404);
            }
            users(request.room_id).add(user(call));
            ENTERED.put(request.room_id + "/" + user(call), System.currentTimeMillis());
            String teacherId = lecture.getAsJsonObject("lecture").get("teacherId").getAsString();
            return Answer.pb(new EnterRoomResponse.Builder()
                    .room_info(new RoomInfo.Builder().room_id(request.room_id).teacher_id(teacherId).build())
                    .channel_conf(new ChannelConfig.Builder().build())
                    .rtc_conf(new RtcConfig.Builder().build())
                    .fsm(new Fsm.Builder().seq_id(1L).room_status(Fsm.RoomStatus.DuringTeaching).build())
                    .build());
        });
        server.register("classroom/room/v1/exit_room/", call -> {
            String roomId = call.pb(ExitRoomRequest.class).room_id;
            users(roomId).remove(user(call));
            ENTERED.remove(roomId + "/" + user(call));
            return Answer.pb(new ExitRoomResponse.Builder().build());
        });
    }

    /** The users now in the room. */
    static Set<String> users(String roomId) {
        return ROOMS.computeIfAbsent(roomId, id -> ConcurrentHashMap.newKeySet());
    }

    /** When the user entered the room (ms), or 0 if the user is not in it. */
    static long enteredAt(String roomId, String user) {
        return ENTERED.getOrDefault(roomId + "/" + user, 0L);
    }

    /** The user_id of the call's Classroom-Token header ("user_id=..;room_id=..;token=.."). */
    static String user(Call call) {
        String token = call.header("Classroom-Token");
        if (token != null) {
            for (String pair : token.split(";")) {
                if (pair.startsWith("user_id=")) {
                    return pair.substring(8);
                }
            }
        }
        return "0";
    }
}
