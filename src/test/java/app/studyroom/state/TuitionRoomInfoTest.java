/*
 * Builds a room token answer and a tuition room by hand and converts them with
 * TuitionRoomInfo.fromEntry. It then checks the room id, the teacher id, and the subject and grade
 * labels looked up in the answer's mapping lists.
 */
package app.studyroom.state;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.classroom.config.RoomEnterEntry;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GetRoomTokenResp;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$GradeLabelMapping;
import com.welsato.h.ehs.study_room.proto.PB_Ehs_StudyRoom$SubjectLabelMapping;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Course;
import com.welsato.h.model_tuition_course.proto.Model_Tuition_Course$Lecture;
import com.welsato.h.model_tuition_room.proto.Model_Tuition_Room$TuitionRoom;
import com.welsato.h.model_user.proto.Model_User$UserInfo;

/**
 * Entering a tuition room: the room token answer and the room details become the room info the
 * room screen shows, subject and grade codes turned into their labels.
 */
@RunWith(RobolectricTestRunner.class)
public class TuitionRoomInfoTest {

    @Test
    public void codesBecomeLabelsAndAnUnmappedCodeStaysEmpty() {
        PB_Ehs_StudyRoom$SubjectLabelMapping math = new PB_Ehs_StudyRoom$SubjectLabelMapping();
        math.subject = 2;
        // Subject code 2 maps to this label. No mapping is given for code 9, which the answer also
        // lists.
        math.subjectLabel = "数学";
        PB_Ehs_StudyRoom$GradeLabelMapping grade = new PB_Ehs_StudyRoom$GradeLabelMapping();
        grade.grade = 10;
        grade.gradeLabel = "高一";

        Model_Tuition_Course$Course course = new Model_Tuition_Course$Course();
        course.courseId = 5L;
        // The grade code comes from the lecture's course, not from the answer itself, and is
        // looked up in the answer's grade mappings.
        course.gradeList = Collections.singletonList(10);
        Model_Tuition_Course$Lecture lecture = new Model_Tuition_Course$Lecture();
        lecture.courseInfo = course;

        PB_Ehs_StudyRoom$GetRoomTokenResp resp = new PB_Ehs_StudyRoom$GetRoomTokenResp();
        resp.subjectLabelMappings = Collections.singletonList(math);
        resp.gradeLabelMappings = Collections.singletonList(grade);
        // Two subject codes, and only 2 has a label.
        resp.subjectList = Arrays.asList(2, 9);
        resp.lecture = lecture;

        Model_User$UserInfo teacher = new Model_User$UserInfo();
        teacher.userId = 3L;
        Model_Tuition_Room$TuitionRoom room = new Model_Tuition_Room$TuitionRoom();
        room.roomId = 7L;
        room.roomName = "room";
        room.teacher = teacher;

        TuitionRoomInfo info = TuitionRoomInfo.Companion.fromEntry(new RoomEnterEntry(resp, room, 500L));

        // The numeric room id 7 comes back as the string "7".
        assertEquals("7", info.getRoomId());
        // The teacher id is taken from the room's teacher user info.
        assertEquals(3L, info.getTeacherId());
        // Subjects 2 and 9 give the label of 2 followed by a comma, with no text for the unmapped
        // 9.
        assertEquals("数学,", info.getSubject());
        // Grade 10 from the course maps to its label, and with one grade listed no separator
        // appears.
        assertEquals("高一", info.getGrade());
    }
}
