/*
 * Keeps the crop rectangle in bitmap pixels and maps between view space and bitmap space with one
 * fit-and-centre transform (scale, offsetX, offsetY), which both drawing and touch handling use.
 * On ACTION_DOWN, onTouchEvent picks the edges a gesture moves and stores them in four flags. Each
 * ACTION_MOVE then moves those edges by the change since the previous event, held to the bitmap
 * and to MIN_SIZE. Until setImageBitmap is called, drawing and touches do nothing.
 */
package stand.image.lib.cropimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a bitmap fitted to the view with a crop rectangle over it. Dragging inside the rectangle
 * moves it; dragging near an edge or a corner moves that edge or those edges. The rectangle is
 * held in bitmap pixels and always stays inside the bitmap.
 */
public class CropImageView extends View {

    private static final float MIN_SIZE = 16;

    private Bitmap bitmap;
    private final RectF crop = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastX, lastY;
    /**
     * All four true means the whole rectangle moves.
     */
    private boolean moveLeft, moveTop, moveRight, moveBottom;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the bitmap with the crop rectangle over its middle, 80% of each side. */
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        crop.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // A 1000x500 bitmap gets insets of 100 and 50, which gives 100,50 to 900,450.
        crop.inset(bitmap.getWidth() / 10f, bitmap.getHeight() / 10f);
        invalidate();
    }

    /** The part of the bitmap inside the crop rectangle. */
    public Bitmap getCroppedBitmap() {
        int left = Math.round(crop.left), top = Math.round(crop.top);
        // Each edge is rounded on its own: left 10.4 and right 99.6 give x 10 and width 90.
        return Bitmap.createBitmap(bitmap, left, top, Math.round(crop.right) - left, Math.round(crop.bottom) - top);
    }

    /** View pixels per bitmap pixel, with the bitmap fitted and centred. */
    private float scale() {
        // A 1080x1500 view and a 2000x1000 bitmap give min(0.54, 1.5) = 0.54.
        return Math.min((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    private float offsetX() {
        return (getWidth() - bitmap.getWidth() * scale()) / 2;
    }

    private float offsetY() {
        // In that example offsetX is 0 and offsetY is (1500 - 540) / 2 = 480.
        return (getHeight() - bitmap.getHeight() * scale()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null)
            return;
        float s = scale();
        canvas.translate(offsetX(), offsetY());
        canvas.scale(s, s);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x88000000);
        // The strips above and below span the full width, and the left and right strips cover only
        // the crop's height, so no area is dimmed twice.
        canvas.drawRect(0, 0, bitmap.getWidth(), crop.top, paint);
        canvas.drawRect(0, crop.bottom, bitmap.getWidth(), bitmap.getHeight(), paint);
        canvas.drawRect(0, crop.top, crop.left, crop.bottom, paint);
        canvas.drawRect(crop.right, crop.top, bitmap.getWidth(), crop.bottom, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Divided by the scale so the outline stays 2 view pixels wide after the canvas is scaled.
        paint.setStrokeWidth(2 / s);
        paint.setColor(Color.WHITE);
        canvas.drawRect(crop, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null)
            return false;
        float s = scale();
        // touch point in bitmap pixels
        float x = (event.getX() - offsetX()) / s;
        float y = (event.getY() - offsetY()) / s;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This is 24 dp expressed in bitmap pixels: at density 2 and scale 0.54 it comes
                // to about 89.
                float slop = 24 * getResources().getDisplayMetrics().density / s;
                boolean inY = y > crop.top - slop && y < crop.bottom + slop;
                boolean inX = x > crop.left - slop && x < crop.right + slop;
                moveLeft = inY && Math.abs(x - crop.left) < slop;
                // Right is tried only if left missed, so on a narrow rectangle left wins, and top
                // wins over bottom the same way; both flags of a pair are never set here.
                moveRight = inY && !moveLeft && Math.abs(x - crop.right) < slop;
                moveTop = inX && Math.abs(y - crop.top) < slop;
                moveBottom = inX && !moveTop && Math.abs(y - crop.bottom) < slop;
                boolean onEdge = moveLeft || moveRight || moveTop || moveBottom;
                // Returning false on DOWN declines the gesture, so its later events do not come to
                // this view.
                if (!onEdge && !crop.contains(x, y))
                    return false;
                if (!onEdge)
                    moveLeft = moveTop = moveRight = moveBottom = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                if (moveLeft && moveRight) {
                    // the whole rectangle moves, held inside the bitmap
                    dx = Math.max(-crop.left, Math.min(bitmap.getWidth() - crop.right, dx));
                    // Clamping each axis to the room on each side keeps the size: with top 50 and
                    // bottom 450 in a 500-high bitmap, dy 80 becomes 50.
                    dy = Math.max(-crop.top, Math.min(bitmap.getHeight() - crop.bottom, dy));
                    crop.offset(dx, dy);
                } else {
                    // Each edge stops at the border and at MIN_SIZE from the opposite edge: left
                    // 100, right 900 and dx 850 give 884.
                    if (moveLeft)
                        crop.left = Math.max(0, Math.min(crop.right - MIN_SIZE, crop.left + dx));
                    if (moveRight)
                        crop.right = Math.min(bitmap.getWidth(), Math.max(crop.left + MIN_SIZE, crop.right + dx));
                    if (moveTop)
                        crop.top = Math.max(0, Math.min(crop.bottom - MIN_SIZE, crop.top + dy));
                    if (moveBottom)
                        crop.bottom = Math.min(bitmap.getHeight(), Math.max(crop.top + MIN_SIZE, crop.bottom + dy));
                }
                invalidate();
                break;
            default:
                break;
        }
        // These are set on DOWN too, so the first MOVE measures from the press point.
        lastX = x;
        lastY = y;
        return true;
    }
}
