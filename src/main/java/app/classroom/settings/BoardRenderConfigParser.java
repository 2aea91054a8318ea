/*
 * Turns a JSON settings string into a new BoardRenderConfig on every call, never reusing an
 * earlier result.
 */
package app.classroom.settings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

public final class BoardRenderConfigParser implements app.settings3.api.adapter.ValueParser<BoardRenderConfig> {
    @Override // app.settings3.api.adapter.ValueParser
    @NotNull
    public BoardRenderConfig parse(@Nullable String str) {
        BoardRenderConfig boardRenderConfig = new BoardRenderConfig();
        // Null or empty input returns the defaults without touching the JSON parser.
        if (str == null || str.length() == 0) {
            return boardRenderConfig;
        }
        // Only the JSONObject constructor can throw here, because the opt calls fall back instead
        // of throwing; so invalid JSON leaves every field at its default, and the keys are applied
        // either all together or not at all.
        try {
            JSONObject jSONObject = new JSONObject(str);
            boardRenderConfig.setBitmapRender(jSONObject.optBoolean("bitmap_render", true));
            boardRenderConfig.setBlackBoardBitmapRender(jSONObject.optBoolean("black_board_bitmap_render", false));
            boardRenderConfig.setLaserPenWidth(jSONObject.optDouble("laser_pen_width", 8.0d));
            boardRenderConfig.setLaserPenShowTimeDuration(jSONObject.optDouble("laser_pen_show_time_duration", 400.0d));
            // Reads enable_laser_cursor into laserCursorEnabled; the key's wording differs from
            // the field's.
            boardRenderConfig.setLaserCursorEnabled(jSONObject.optBoolean("enable_laser_cursor", true));
            boardRenderConfig.setBoardStrokePlan(jSONObject.optInt("board_stroke_plan", 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return boardRenderConfig;
    }
}
