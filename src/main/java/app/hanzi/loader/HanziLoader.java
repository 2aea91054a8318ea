/*
 * Loads the stroke data of one character on an AsyncTask background thread and derives the
 * geometry needed to draw it. loadInternal picks a source: a raw JSON string if one is given,
 * otherwise the assets file, and finally a download through FetcherHolder. parseJson turns the
 * JSON's strokes (SVG path strings) and medians (point lists) into Path objects, per-stroke
 * lengths, cumulative lengths along each median, per-point outline offsets and each stroke's share
 * of the total length. Results live in public fields that stay null until a parse succeeds;
 * isLoaded checks three of them and reset clears them all.
 */
package app.hanzi.loader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.AsyncTask;
import android.text.TextUtils;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONObject;

import app.hanzi.render.HanziConfig;

/**
 * parseJson handles its own failures, so a true task result only means the JSON text was obtained;
 * isLoaded tells whether the fields were actually filled.
 */
public class HanziLoader extends AsyncTask<Void, Void, Boolean> {

    @NotNull
    public String character;
    @Nullable
    public Context context;
    /**
     * One Point array per stroke, holding the median line's points, indexed like strokes.
     */
    public Point medianPoints[][];
    public String strokes[];
    public Path[] strokePaths;
    /**
     * Total polyline length of each median.
     */
    public Float[] strokeLengths;
    /**
     * For each median, the cumulative distance from its first point to each point; the first entry
     * is always 0.
     */
    public Float medianLengths[][];
    /**
     * Each stroke's median length divided by the sum over all strokes.
     */
    public Double[] normalizedLengths;
    /**
     * For each median point, the distance along the normal at which both probe points leave the
     * stroke outline.
     */
    public Integer offsets[][];
    /**
     * An empty value means loadFromUrl builds the URL from HanziConfig's base URL and the
     * character.
     */
    @NotNull
    public String overrideUrl;
    /**
     * A non-empty value is parsed directly, and neither assets nor network are tried.
     */
    @NotNull
    public String overrideRaw;


    /**
     * Each set bit of mask replaces the matching argument with its default: 1 sets character to
     * empty, 2 sets context to null, 4 blanks overrideUrl and 8 blanks overrideRaw. For example,
     * mask 12 keeps character and context and blanks both overrides.
     */
    public HanziLoader(String character, Context context, String overrideUrl, String overrideRaw, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : character, (mask & 2) != 0 ? null : context, (mask & 4) != 0 ? "" : overrideUrl, (mask & 8) != 0 ? "" : overrideRaw);
    }

    @Override
    @NotNull
    public Boolean doInBackground(@NotNull Void... params) {
        // Runs off the main thread using the fields set by the constructor; loadInternal writes
        // character and context back to the same fields.
        return loadInternal(character, context, overrideUrl, overrideRaw);
    }

    @Nullable
    public final Point[][] getMedianPoints() {
        return this.medianPoints;
    }

    @Nullable
    public final String[] getStrokes() {
        return this.strokes;
    }

    @Nullable
    public final Integer[][] getOffsets() {
        return this.offsets;
    }

    @Nullable
    public final Float[] getStrokeLengths() {
        return this.strokeLengths;
    }

    @Nullable
    public final Path[] getStrokePaths() {
        return this.strokePaths;
    }

    @Nullable
    public final Float[][] getMedianLengths() {
        return this.medianLengths;
    }

    @Nullable
    public final Double[] getNormalizedLengths() {
        return this.normalizedLengths;
    }

    public final boolean isLoaded() {
        // normalizedLengths is assigned last in parseJson, so once it is non-null, the other
        // fields of that parse were assigned before it.
        return (this.strokes == null || this.medianPoints == null || this.normalizedLengths == null) ? false : true;
    }

    @Override
    public void onPostExecute(Boolean result) {
        // Runs on the main thread with doInBackground's result; subclasses react to completion by
        // overriding finishLoading.
        finishLoading(result.booleanValue());
    }

    /**
     * Stores the arguments only; nothing is loaded until the task runs doInBackground or a load
     * method is called.
     */
    public HanziLoader(@NotNull String character, @Nullable Context context, @NotNull String overrideUrl, @NotNull String overrideRaw) {
        super();
        this.character = character;
        this.context = context;
        this.overrideUrl = overrideUrl;
        this.overrideRaw = overrideRaw;
    }


    public void finishLoading(boolean z) {
        // Forwards to AsyncTask's own onPostExecute, which does nothing by itself.
        super.onPostExecute(Boolean.valueOf(z));
    }

    /*
     * Perpendicular of the direction at the given median point.
     */
    public final Point getTangentPoint(Point path[], int i) {
        Pair<Integer, Integer> direction = getDirection(path, i);
        // Rotates the direction (dx, dy) to (dy, -dx), so direction (3, 4) gives (4, -3); the
        // result is not normalized.
        return new Point(direction.getSecond(), -direction.getFirst());
    }

    public final boolean loadFromAssets(String character, Context context) {
        try {
            // Any exception here, including a missing file or a null context, makes the method
            // return false, and loadInternal then falls back to the URL.
            String assetsPath = "hanzi/" + character + ".json";
            Resources resources = context.getResources();
            InputStream open = resources.getAssets().open(assetsPath);
            byte[] bytes = ByteStreamsKt.readBytes(open);
            String json = new String(bytes, Charsets.UTF_8);
            parseJson(json);
            open.close();
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    /**
     * Returns without touching the fields when either array is missing or when the stroke and
     * median counts differ. Any exception thrown while parsing calls reset instead, clearing all
     * results.
     */
    public final void parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optJSONArray yields null when the key is absent or is not an array, which leads to
            // the early return below.
            JSONArray strokesJson = jsonObject.optJSONArray("strokes");
            JSONArray mediansJson = jsonObject.optJSONArray("medians");
            if (strokesJson == null || mediansJson == null) {
                return;
            }
            int length = strokesJson.length();
            String[] strokeArray = new String[length];
            for (int i = 0; i < length; i++) {
                strokeArray[i] = "";
            }
            int medianCount = mediansJson.length();
            Point[][] medianArray = new Point[medianCount][];
            for (int i = 0; i < medianCount; i++) {
                medianArray[i] = new Point[0];
            }
            length = strokesJson.length();
            for (int i = 0; i < length; i++) {
                String string = strokesJson.getString(i);
                strokeArray[i] = string;
            }
            int lengthCount = mediansJson.length();
            Float[] lengthArray = new Float[lengthCount];
            for (int i = 0; i < lengthCount; i++) {
                lengthArray[i] = Float.valueOf(0.0f);
            }
            int medianLengthCount = mediansJson.length();
            Float[][] medianLengthArray = new Float[medianLengthCount][];
            for (int i = 0; i < medianLengthCount; i++) {
                medianLengthArray[i] = new Float[0];
            }
            int mediansLength = mediansJson.length();
            for (int i = 0; i < mediansLength; i++) {
                // Each median is an array of [x, y] pairs, read as ints.
                JSONArray medianJson = mediansJson.getJSONArray(i);
                int pointCount = medianJson.length();
                Point[] pointsOfMedian = new Point[pointCount];
                for (int j = 0; j < pointCount; j++) {
                    pointsOfMedian[j] = new Point(0, 0);
                }
                medianArray[i] = pointsOfMedian;
                pointCount = medianJson.length();
                Float[] runningLengths = new Float[pointCount];
                for (int j = 0; j < pointCount; j++) {
                    runningLengths[j] = Float.valueOf(0.0f);
                }
                pointCount = medianJson.length();
                float f = 0.0f;
                // Lengths accumulate along the polyline: points (0,0), (3,4), (6,8) give
                // runningLengths 0, 5, 10 and a median length of 10.
                for (int j = 0; j < pointCount; j++) {
                    JSONArray pointJson = medianJson.getJSONArray(j);
                    Point point = new Point(pointJson.getInt(0), pointJson.getInt(1));
                    medianArray[i][j] = point;
                    // The first point has no predecessor and keeps running length 0.
                    if (j > 0) {
                        Point previous = medianArray[i][j - 1];
                        int dx = previous.x - point.x;
                        int dy = previous.y - point.y;
                        f += (float) Math.sqrt((double) (dx * dx) + dy * dy);
                        runningLengths[j] = Float.valueOf(f);
                    }
                }
                medianLengthArray[i] = runningLengths;
                lengthArray[i] = Float.valueOf(f);
            }
            // Strokes and medians must pair up one to one; on a mismatch nothing is stored, and
            // fields from an earlier parse stay as they were.
            if (medianArray.length == strokeArray.length) {
                this.medianPoints = medianArray;
                this.strokes = strokeArray;
                this.strokeLengths = lengthArray;
                this.medianLengths = medianLengthArray;
            } else {
                return;
            }
            // strokes was just assigned, so this branch always runs.
            String[] strokeData = this.strokes;
            if (strokeData != null) {
                length = strokeData.length;
                Path[] paths = new Path[length];
                for (int i = 0; i < length; i++) {
                    paths[i] = new Path();
                }
                length = strokeData.length;
                for (int i = 0; i < length; i++) {
                    // Any exception thrown by the path parser lands in the catch below and resets
                    // every field.
                    paths[i] = SvgPathParser.Companion.parsePath(strokeData[i]);
                }
                this.strokePaths = paths;
                Unit unit = Unit.INSTANCE;
            }
            length = medianArray.length;
            Integer[][] offsetArray = new Integer[length][];
            for (int i = 0; i < length; i++) {
                offsetArray[i] = new Integer[0];
            }
            length = medianArray.length;
            for (int i = 0; i < length; i++) {
                Point[] strokePoints = medianArray[i];
                // A stroke without a Path keeps its empty offset array.
                Path[] pathArray = this.strokePaths;
                if (pathArray == null) {
                    continue;
                }
                Path path = pathArray[i];
                if (path == null) {
                    continue;
                }
                int pointCount = strokePoints.length;
                Integer[] strokeOffsets = new Integer[pointCount];
                for (int j = 0; j < pointCount; j++) {
                    strokeOffsets[j] = 0;
                }
                pointCount = strokePoints.length;
                for (int j = 0; j < pointCount; j++) {
                    Point center = strokePoints[j];
                    // Unit normal at the point: the tangent from getTangentPoint divided by its
                    // length.
                    Point tangentPoint = getTangentPoint(strokePoints, j);
                    double sqrt = Math.sqrt((double) tangentPoint.x * tangentPoint.x + tangentPoint.y * tangentPoint.y);
                    double dirX = tangentPoint.x / sqrt;
                    double dirY = tangentPoint.y / sqrt;
                    RectF rectF = new RectF();
                    // The outline's bounds serve as the clip for the Region, so contains is true
                    // only for pixels inside the stroke outline.
                    path.computeBounds(rectF, true);
                    Region region = new Region();
                    region.setPath(path, new Region((int) rectF.left, (int) rectF.top, (int) rectF.right, (int) rectF.bottom));
                    // step outwards on both sides until neither side lies inside the stroke outline
                    int distance = 10;
                    // The probe distance starts at 10 and grows by 3. For example, if some probe
                    // at 10 and at 13 still lies inside but neither probe at 16 does, the stored
                    // offset is 16. The loop exits only through the else branch.
                    while (true) {
                        // Probe coordinates are truncated toward zero by the int casts.
                        Point forward = new Point((int) (((double) center.x) + (((double) distance) * dirX)), (int) (((double) center.y) + (((double) distance) * dirY)));
                        Point backward = new Point((int) (((double) center.x) - (((double) distance) * dirX)), (int) (((double) center.y) - (((double) distance) * dirY)));
                        if (region.contains(forward.x, forward.y) || region.contains(backward.x, backward.y)) {
                            distance += 3;
                        } else {
                            strokeOffsets[j] = Integer.valueOf(distance);
                            break;
                        }
                    }
                }
                offsetArray[i] = strokeOffsets;
            }
            this.offsets = offsetArray;
            // Sum of all median lengths: lengths 10 and 30 give a total of 40, and normalized
            // becomes 0.25 and 0.75.
            double total = ArraysKt.sumOfFloat(lengthArray);
            length = mediansJson.length();
            // Sized by the median count, which equals lengthArray's length after the count check
            // above.
            Double[] normalized = new Double[length];
            for (int i = 0; i < length; i++) {
                normalized[i] = Double.valueOf(0.0d);
            }
            length = normalized.length;
            for (int i = 0; i < length; i++) {
                normalized[i] = Double.valueOf(((double) lengthArray[i].floatValue()) / total);
            }
            this.normalizedLengths = normalized;
        } catch (Exception unused) {
            reset();
        }
    }

    public final boolean loadFromUrl(String character, String overrideUrl) {
        try {
            String url;
            // Without an override, the URL is the configured base, then the character's UTF-8
            // percent-encoding with every % removed, then .json; a three-byte character thus
            // becomes six hex digits.
            if (TextUtils.isEmpty(overrideUrl)) {
                URL fileUrl = new URL(HanziConfig.INSTANCE.getBaseUrl() + StringsKt.replace(URLEncoder.encode(character, "UTF-8"), "%", "", false) + ".json");
                url = fileUrl.toString();
            } else {
                url = overrideUrl;
            }
            // Goes through the replaceable FetcherHolder.fetcher rather than opening the URL
            // directly. Only a failure to build the URL or to fetch returns false.
            parseJson(FetcherHolder.INSTANCE.getFetcher().fetch(url));
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean loadFromJsonString(String json) {
        try {
            // Returns true even when the text is not valid stroke JSON, because parseJson catches
            // its own exceptions.
            parseJson(json);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean loadLocal(@NotNull String character, @NotNull Context context) {
        // Thin public wrapper over loadFromAssets.
        return loadFromAssets(character, context);
    }

    public final boolean loadJson(@NotNull String source) {
        return loadFromJsonString(source);
    }

    /**
     * Returns (dx, dy) as a forward difference to the next point, or, at the last point, a
     * backward difference from the previous one. For example, points (0,0) and (2,1) give (2,1) at
     * both indices. Needs at least two points, since a lone point would read index -1.
     */
    public final Pair<Integer, Integer> getDirection(Point[] pointArray, int i) {
        // 获取节点的梯度
        int next = i + 1;
        if (next == pointArray.length) {
            // 最后一个节点
            // use最后和倒数第二个点来计算梯度
            int previous = i - 1;
            return new Pair<>(pointArray[i].x - pointArray[previous].x, pointArray[i].y - pointArray[previous].y);
        }
        // 除了最后一个节点的其他节点
        // use这个点和后一个点来计算梯度
        return new Pair<>(pointArray[next].x - pointArray[i].x, pointArray[next].y - pointArray[i].y);
    }

    public final void reset() {
        // Clears every derived field so isLoaded returns false; character, context and the
        // overrides are kept.
        this.strokes = null;
        this.medianPoints = null;
        this.strokePaths = null;
        this.strokeLengths = null;
        this.medianLengths = null;
        this.normalizedLengths = null;
        this.offsets = null;
    }

    public static boolean loadInternal(HanziLoader loader, String character, Context context, String overrideUrl, String overrideRaw, int mask, Object marker) {
        // A non-null marker is rejected; otherwise bit 4 blanks overrideUrl and bit 8 blanks
        // overrideRaw before delegating.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadInternal");
        }
        return loader.loadInternal(character, context, (mask & 4) != 0 ? "" : overrideUrl, (mask & 8) != 0 ? "" : overrideRaw);
    }

    public final boolean loadInternal(String character, Context context, String overrideUrl, String overrideRaw) {
        // Priority is overrideRaw, then assets when a context exists, then the URL. With
        // overrideRaw set, nothing else is tried, even if that text does not parse.
        this.character = character;
        this.context = context;
        if (!TextUtils.isEmpty(overrideRaw)) {
            return loadFromJsonString(overrideRaw);
        }
        if (context == null) {
            return loadFromUrl(character, overrideUrl);
        }
        return loadFromAssets(character, context) ? true : loadFromUrl(character, overrideUrl);
    }

    public final boolean load(@NotNull String character, @NotNull Context context) {
        // Mask 12 sets bits 4 and 8, so both overrides are empty and the order becomes assets,
        // then URL.
        return loadInternal(this, character, context, null, null, 12, null);
    }

    public static boolean loadFromCDN(HanziLoader loader, String character, String overrideUrl, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadFromCDN");
        }
        // Bit 2 blanks overrideUrl, which makes loadFromUrl build the URL from HanziConfig.
        return loader.loadFromCDN(character, (mask & 2) != 0 ? "" : overrideUrl);
    }

    public final boolean loadFromCDN(@NotNull String character, @NotNull String overrideUrl) {
        return loadFromUrl(character, overrideUrl);
    }

    /**
     * Callback whose default does nothing; subclasses override onLoaded to receive the success
     * flag and the loader.
     */
    public static class LoadListener {
        public void onLoaded(boolean z, @NotNull HanziLoader hanziLoader) {
        }
    }
}
