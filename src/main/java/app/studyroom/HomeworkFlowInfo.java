package app.studyroom;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeworkFlowInfo {
    public long homeworkId;
    public int homeworkState;
    public int subject;

    public HomeworkFlowInfo(int subject, int homeworkState, long homeworkId) {
        this.subject = subject;
        this.homeworkState = homeworkState;
        this.homeworkId = homeworkId;
    }

    public final long getHomeworkId() {
        return this.homeworkId;
    }

    public final int getHomeworkState() {
        return this.homeworkState;
    }

    public final int getSubject() {
        return this.subject;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        if (this != other) {
            if (other instanceof HomeworkFlowInfo) {
                HomeworkFlowInfo info = (HomeworkFlowInfo) other;
                // Equal only when subject, state and id all match; null or an instance of another
                // class is never equal.
                return this.subject == info.subject && this.homeworkState == info.homeworkState && this.homeworkId == info.homeworkId;
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        int subjectHash = Integer.hashCode(this.subject);
        int statusHash = Integer.hashCode(this.homeworkState);
        // With subject 2, state 1 and id 5 the hash is (2·31 + 1)·31 + 5 = 1958. The fields are
        // public and mutable, so changing one while the object is a hash key leaves it filed under
        // its old hash.
        return Long.hashCode(this.homeworkId) + ((statusHash + (subjectHash * 31)) * 31);
    }

    @Override // java.lang.Object
    @NotNull
    public String toString() {
        return "HomeworkFlowInfo(subject=" + this.subject + ", homeworkState=" + this.homeworkState + ", homeworkId=" + this.homeworkId + ")";
    }
}
