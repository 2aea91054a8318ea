/*
 * Maps a float score to an integer level. It tests fixed thresholds from highest to lowest and
 * returns the level of the first threshold the score reaches.
 */
package speech.eval;

public class ScoreLevelMapper {
    /**
     * Order matters, because each test assumes every higher one failed. For 85, the checks for 100
     * through 86 fail and 83 matches, giving 9. Scores of 100 or more, scores below 20, and NaN
     * (every comparison is false) all give 0.
     */
    public static int scoreToLevel(float score) {
        if (score >= 100.0F) return 0;
        if (score >= 98.0F) return 1;
        if (score >= 97.0F) return 2;
        if (score >= 96.0F) return 3;
        if (score >= 93.0F) return 4;
        if (score >= 90.0F) return 5;
        if (score >= 89.0F) return 6;
        if (score >= 88.0F) return 7;
        if (score >= 86.0F) return 8;
        if (score >= 83.0F) return 9;
        if (score >= 80.0F) return 10;
        // From here down, the same 6-to-10 pattern repeats for each band of ten, so 75 and 45 both
        // give 9 and 71 gives 10.
        if (score >= 79.0F) return 6;
        if (score >= 78.0F) return 7;
        if (score >= 76.0F) return 8;
        if (score >= 73.0F) return 9;
        if (score >= 70.0F) return 10;
        if (score >= 69.0F) return 6;
        if (score >= 68.0F) return 7;
        if (score >= 66.0F) return 8;
        if (score >= 63.0F) return 9;
        if (score >= 60.0F) return 10;
        if (score >= 59.0F) return 6;
        if (score >= 58.0F) return 7;
        if (score >= 56.0F) return 8;
        if (score >= 53.0F) return 9;
        if (score >= 50.0F) return 10;
        if (score >= 49.0F) return 6;
        if (score >= 48.0F) return 7;
        if (score >= 46.0F) return 8;
        if (score >= 43.0F) return 9;
        if (score >= 40.0F) return 10;
        if (score >= 39.0F) return 6;
        if (score >= 38.0F) return 7;
        if (score >= 36.0F) return 8;
        if (score >= 33.0F) return 9;
        if (score >= 30.0F) return 10;
        if (score >= 29.0F) return 6;
        if (score >= 28.0F) return 7;
        if (score >= 26.0F) return 8;
        if (score >= 23.0F) return 9;
        if (score >= 20.0F) return 10;
        return 0;
    }
}
