/*
 * Every effect reads the pixels into an int array, changes each one, and writes them into a new
 * ARGB_8888 bitmap of the same size. Linear effects go through matrix with a 4x5 colour matrix
 * from scale or ColorMatrix. Per-level effects go through table with a 256-entry lookup. Noise and
 * hue work on each pixel directly. Channel results pass through clamp, so overflow is cut to
 * 0..255 and never wraps. The shared Random makes noise differ on every call.
 */
package stand.image.lib.imagetasklib.bitmaputils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

import java.util.Random;

/**
 * Pixel effects. Each method returns a new bitmap and leaves its input unchanged; alpha is kept.
 */
public class BitmapProcessor {

    private final Random random = new Random();

    /** Multiplies each channel by the colour's channel, so white becomes the colour. */
    public Bitmap tint(Bitmap src, int color) {
        // The factors are the colour's channels divided by 255, so 0xFFFF8000 gives 1, about 0.5
        // and 0; the colour's alpha is ignored.
        return matrix(src, scale(Color.red(color) / 255f, Color.green(color) / 255f, Color.blue(color) / 255f, 0));
    }

    public Bitmap saturation(Bitmap src) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 2 doubles each pixel's distance from its luminance grey.
        cm.setSaturation(2f);
        return matrix(src, cm.getArray());
    }

    /** Four levels a channel. */
    public Bitmap colorDepth(Bitmap src) {
        int[] table = new int[256];
        // Levels 0..63 give 32, 64..127 give 96, 128..191 give 160 and 192..255 give 224.
        for (int v = 0; v < 256; v++)
            table[v] = v / 64 * 64 + 32;
        return table(src, table);
    }

    public Bitmap brightness(Bitmap src) {
        // For example, 220 becomes 280, which is clamped to 255.
        return matrix(src, scale(1f, 1f, 1f, 60));
    }

    /** Spreads the channels 1.5 times away from the middle grey. */
    public Bitmap contrast(Bitmap src) {
        // 128 stays the same because 1.5 * 128 - 64 = 128; 200 becomes 236, and 40 becomes -4,
        // which is then clamped to 0.
        return matrix(src, scale(1.5f, 1.5f, 1.5f, -64));
    }

    /** Adds the same random amount, up to 50 either way, to the three channels of each pixel. */
    public Bitmap noise(Bitmap src) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            // nextInt(101) yields 0..100, so n runs from -50 to 50 inclusive.
            int n = random.nextInt(101) - 50;
            px[i] = argb(px[i], Color.red(px[i]) + n, Color.green(px[i]) + n, Color.blue(px[i]) + n);
        }
        return bitmap(src, px);
    }

    /** Keeps green and weakens red and blue. */
    public Bitmap green(Bitmap src) {
        // For example, (200, 100, 50) becomes (80, 100, 20).
        return matrix(src, scale(0.4f, 1f, 0.4f, 0));
    }

    /** Gamma 1.8: lightens the middle tones, black and white stay. */
    public Bitmap gamma(Bitmap src) {
        int[] table = new int[256];
        // v = 64 gives round(255 * 0.251^0.556) = 118.
        for (int v = 0; v < 256; v++)
            table[v] = (int) Math.round(255 * Math.pow(v / 255.0, 1 / 1.8));
        return table(src, table);
    }

    public Bitmap gray(Bitmap src) {
        return toned(src, 0, 0, 0);
    }

    public Bitmap sepia(Bitmap src) {
        return toned(src, 40, 20, -20);
    }

    public Bitmap sepiaRed(Bitmap src) {
        return toned(src, 60, 0, 0);
    }

    public Bitmap sepiaBlue(Bitmap src) {
        return toned(src, 0, 0, 60);
    }

    public Bitmap sepiaGreen(Bitmap src) {
        return toned(src, 0, 60, 0);
    }

    /** Turns the hue by 120 degrees: red becomes green, green blue, blue red. */
    public Bitmap hue(Bitmap src) {
        int[] px = pixels(src);
        float[] hsv = new float[3];
        for (int i = 0; i < px.length; i++) {
            Color.colorToHSV(px[i], hsv);
            // The modulo keeps the hue under 360: 300 becomes 60.
            hsv[0] = (hsv[0] + 120) % 360;
            // Alpha is passed back separately because colorToHSV drops it.
            px[i] = Color.HSVToColor(Color.alpha(px[i]), hsv);
        }
        return bitmap(src, px);
    }

    /** Multiplies every channel by 1.3. */
    public Bitmap boost(Bitmap src) {
        return matrix(src, scale(1.3f, 1.3f, 1.3f, 0));
    }

    /** Grey from the luminance, then the offsets added to red, green and blue. */
    private Bitmap toned(Bitmap src, float red, float green, float blue) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 gives all three colour rows the same luminance weights, so R, G and B come
        // out equal before the offsets are added.
        cm.setSaturation(0f);
        float[] m = cm.getArray();
        // Indices 4, 9 and 14 are the constant terms of the red, green and blue rows.
        m[4] += red;
        m[9] += green;
        m[14] += blue;
        return matrix(src, m);
    }

    private static float[] scale(float red, float green, float blue, float offset) {
        return new float[] { red, 0, 0, 0, offset, 0, green, 0, 0, offset, 0, 0, blue, 0, offset, 0, 0, 0, 1, 0 };
    }

    /** Applies the colour rows of a 4x5 colour matrix, as ColorMatrix lays it out. */
    private static Bitmap matrix(Bitmap src, float[] m) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++) {
            int r = Color.red(px[i]), g = Color.green(px[i]), b = Color.blue(px[i]);
            // Alpha comes from the source pixel, and the matrix's alpha column and alpha row are
            // never read.
            px[i] = argb(px[i], m[0] * r + m[1] * g + m[2] * b + m[4], m[5] * r + m[6] * g + m[7] * b + m[9],
                    m[10] * r + m[11] * g + m[12] * b + m[14]);
        }
        return bitmap(src, px);
    }

    private static Bitmap table(Bitmap src, int[] table) {
        int[] px = pixels(src);
        for (int i = 0; i < px.length; i++)
            px[i] = argb(px[i], table[Color.red(px[i])], table[Color.green(px[i])], table[Color.blue(px[i])]);
        return bitmap(src, px);
    }

    private static int[] pixels(Bitmap src) {
        int[] px = new int[src.getWidth() * src.getHeight()];
        // The stride equals the width, so the rows sit back to back in the array.
        src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return px;
    }

    private static Bitmap bitmap(Bitmap src, int[] px) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
        return out;
    }

    /** The pixel's alpha with the three channels, each held to 0..255. */
    private static int argb(int pixel, float red, float green, float blue) {
        return Color.argb(Color.alpha(pixel), clamp(red), clamp(green), clamp(blue));
    }

    private static int clamp(float v) {
        // Rounding comes first: 255.6 gives 256 and then 255, while -0.4 gives 0.
        return Math.max(0, Math.min(255, Math.round(v)));
    }
}
