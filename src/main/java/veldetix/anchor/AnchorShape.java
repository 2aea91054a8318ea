/*
 * Builds a closed polygon from a list of points and stores the midpoint of their bounding box.
 * Once applyViewport has clipped that polygon to a rectangle, containsPoint can hit-test it; until
 * then clipRegion is null and every test returns false. getAngle gives the direction from the
 * first point to the second, in degrees.
 */
package veldetix.anchor;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Region;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AnchorShape {
	public Region clipRegion;
	@NotNull
	public final List<PointF> anchorPoints;
	public final PointF center;
	public final Path outlinePath;


	public AnchorShape(@NotNull List<? extends PointF> anchorPoints) {
		// The caller's list is kept by reference, not copied. Later changes to it show through the
		// getters, but not in center or outlinePath, which are computed only here. An empty list
		// makes xs.get(0) throw IndexOutOfBoundsException.
		this.anchorPoints = (List<PointF>) anchorPoints;
		// The center lies midway between the smallest and largest x and y values.
		List<Float> xs = new ArrayList<>(this.anchorPoints.size());
		for (PointF point : this.anchorPoints) {
			xs.add(point.x);
		}
		Collections.sort(xs);
		List<Float> ys = new ArrayList<>(this.anchorPoints.size());
		for (PointF point : this.anchorPoints) {
			ys.add(point.y);
		}
		Collections.sort(ys);
		// Example: points (0,0), (4,2) and (2,6) give x from 0 to 4 and y from 0 to 6, so the
		// center is (2,3).
		this.center = new PointF(
			(xs.get(0) + xs.get(xs.size() - 1)) / (float)2,
			(ys.get(0) + ys.get(ys.size() - 1)) / (float)2
		);
		this.outlinePath = new Path();
		int index = 0;

		for (PointF point : this.anchorPoints) {
			if (index == 0) {
				this.outlinePath.moveTo(point.x, point.y);
			} else {
				this.outlinePath.lineTo(point.x, point.y);
			}
			index++;
		}

		// close() adds the closing edge from the last point back to the first.
		this.outlinePath.close();
	}

	public final void applyViewport(@NotNull Rect viewport) {
		Region region = new Region();
		// The region holds only the part of the polygon that falls inside the viewport rectangle.
		region.setPath(this.outlinePath, new Region(viewport));
		this.clipRegion = region;
	}

	@NotNull
	public final List<PointF> getAnchorPoints() {
		return this.anchorPoints;
	}

	@NotNull
	public final PointF getPoint3() {
		return this.anchorPoints.get(3);
	}

	@NotNull
	public final PointF getPoint0() {
		return this.anchorPoints.get(0);
	}

	@NotNull
	public final Path getPath() {
		return this.outlinePath;
	}

	@NotNull
	public final PointF getPoint2() {
		return this.anchorPoints.get(2);
	}

	public final float getCenterY() {
		return this.center.y;
	}

	@NotNull
	public final PointF getPoint1() {
		return this.anchorPoints.get(1);
	}

	public final float getCenterX() {
		return this.center.x;
	}

	public final double getAngle() {
		// Example: point0 (0,0) and point1 (1,1) give atan2(1,1) = π/4, which is 45 degrees.
		// Results fall between -180 and 180.
		return (double)((float)Math.atan2((double)(this.getPoint1().y - this.getPoint0().y), (double)(this.getPoint1().x - this.getPoint0().x))) * (double)180.0F / Math.PI;
	}

	public final boolean containsPoint(int x, int y) {
		return this.clipRegion != null ? this.clipRegion.contains(x, y) : false;
	}

}
