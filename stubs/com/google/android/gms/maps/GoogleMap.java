// Stand-in for Google Maps: a plain view that keeps the map's state (camera, markers, circles) and draws it flat (Web Mercator around the camera target); dragging pans it.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Google Maps, where GoogleMap is a controller got from a MapView or MapFragment and not
 * itself a View, this stub's map is the view and draws itself.
 */
public class GoogleMap extends View {
    public static final int MAP_TYPE_NORMAL = 1;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private final List<Marker> markers = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float d = getResources().getDisplayMetrics().density;
    private float lastX, lastY;

    public GoogleMap(Context context) {
        super(context);
        paint.setTextSize(12 * d);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * Google Maps' moveCamera takes a CameraUpdate; this stub takes the CameraPosition itself and
     * jumps to it.
     */
    public void moveCamera(CameraPosition position) {
        camera = position;
        invalidate();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        invalidate();
        return m;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options);
        circles.add(c);
        invalidate();
        return c;
    }

    public void clear() {
        markers.clear();
        circles.clear();
        invalidate();
    }

    // Web Mercator: x and y in 0..1 across the world, the world being worldSize() pixels wide.
    private static double mx(double lon) {
        return (lon + 180) / 360;
    }

    private static double my(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    private double worldSize() {
        return 256 * d * Math.pow(2, camera.zoom);
    }

    private PointF toScreen(LatLng p) {
        LatLng t = camera.target;
        double w = worldSize();
        return new PointF((float) (getWidth() / 2.0 + (mx(p.longitude) - mx(t.longitude)) * w),
                (float) (getHeight() / 2.0 + (my(p.latitude) - my(t.latitude)) * w));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Only a one-finger drag pans here; unlike Google Maps there is no pinch zoom, fling or
        // marker tap, so info windows never open from a touch.
        if (e.getAction() == MotionEvent.ACTION_MOVE) {
            LatLng t = camera.target;
            double w = worldSize(), x = mx(t.longitude) - (e.getX() - lastX) / w, y = my(t.latitude) - (e.getY() - lastY) / w;
            moveCamera(new CameraPosition(new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180), camera.zoom));
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas c) {
        c.drawColor(0xFFEDE9E0);
        for (Circle ci : circles) {
            PointF p = toScreen(ci.center);
            float r = (float) (ci.radius / (40075016.686 * Math.cos(Math.toRadians(ci.center.latitude))) * worldSize());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(ci.fillColor);
            c.drawCircle(p.x, p.y, r, paint);
            if (ci.strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(ci.strokeWidth);
                paint.setColor(ci.strokeColor);
                c.drawCircle(p.x, p.y, r, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker m : markers) {
            PointF p = toScreen(m.position);
            if (m.icon != null && m.icon.bitmap != null) {
                c.drawBitmap(m.icon.bitmap, p.x - m.icon.bitmap.getWidth() / 2f, p.y - m.icon.bitmap.getHeight(), null);
            } else {
                paint.setColor(Color.HSVToColor(new float[] {m.icon == null ? 0 : m.icon.hue, 1, 1}));
                c.drawCircle(p.x, p.y - 14 * d, 8 * d, paint);
                c.drawRect(p.x - d, p.y - 8 * d, p.x + d, p.y, paint);
            }
            String info = (m.title + " " + m.snippet).trim();
            if (m.infoWindowShown && !info.isEmpty()) {
                float tw = paint.measureText(info), y = p.y - 28 * d;
                paint.setColor(Color.WHITE);
                c.drawRect(p.x - tw / 2 - 4 * d, y - 14 * d, p.x + tw / 2 + 4 * d, y + 4 * d, paint);
                paint.setColor(Color.BLACK);
                c.drawText(info, p.x - tw / 2, y, paint);
            }
        }
    }
}
