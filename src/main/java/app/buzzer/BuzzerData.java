/*
 * Holds the buzzer id taken from the latest active or idle status message. The manager builds a
 * new instance for each such message and fills it through these setters.
 */
package app.buzzer;

import org.jetbrains.annotations.Nullable;

public final class BuzzerData {
    @Nullable
    public String buzzerId;

    @Nullable
    public final String getBuzzerId() {
        return this.buzzerId;
    }

    public final void setBuzzerId(@Nullable String buzzerId) {
        this.buzzerId = buzzerId;
    }

    // The student values are accepted but not stored.
    public final void setStudentId(@Nullable String studentId) {
    }

    public final void setStudentName(@Nullable String studentName) {
    }

    public final void setStudentAvatarUrl(@Nullable String studentAvatarUrl) {
    }
}
