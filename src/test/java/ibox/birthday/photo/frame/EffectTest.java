/*
 * Opens the editor on a generated 200×160 photo, presses effect buttons and checks one pixel
 * against the colour rule each effect is expected to follow. applied() records the bitmap object
 * on screen, clicks, then idles until the ImageView holds a different object, so effects that
 * finish later are awaited before the pixel is read. All expected values are built from r, g and
 * b, read once from the photo at (X, Y). The tests also check that undo puts
 * AppConstants.editBitmap back on screen, and that EffectApplier's array call rejects arrays of
 * unequal length.
 */
package ibox.birthday.photo.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import ibox.birthday.photo.frame.activity.EditActivity;
import ibox.birthday.photo.frame.util.AppConstants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stand.image.lib.imagetasklib.task.EffectApplier;

@RunWith(RobolectricTestRunner.class)
public class EffectTest {

    /** The photo's pixel that the checks read, and its colour. */
    private static final int X = 100, Y = 40;

    private final Bitmap photo = TestSupport.pattern(200, 160);
    /**
     * Field initialisers run in order, so photo already exists here; the three channels are the
     * inputs to every expected-colour formula below.
     */
    private final int r = Color.red(photo.getPixel(X, Y)), g = Color.green(photo.getPixel(X, Y)), b = Color.blue(photo.getPixel(X, Y));
    private EditActivity editor;
    private ImageView shown;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUpDevice();
        editor = TestSupport.openEditor(photo).get();
        shown = (ImageView) editor.findViewById(R.id.img_main);
    }

    private static Bitmap bitmapOf(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Clicks the effect button and waits for the effect task to show its result. */
    private int applied(int button) throws Exception {
        Bitmap before = bitmapOf(shown);
        editor.findViewById(button).performClick();
        // The condition compares references, not pixels: it stays false until the view is given a
        // new bitmap object, so an effect that painted into the shown bitmap would never end the
        // wait.
        TestSupport.idleUntil(() -> bitmapOf(shown) != before);
        return bitmapOf(shown).getPixel(X, Y);
    }

    /** Each channel, held to 0..255, within rounding of the actual one. */
    private static void assertColor(int red, int green, int blue, int actual) {
        // The hex form of the whole ARGB value is the failure message, so a mismatch shows all
        // channels at once.
        String message = Integer.toHexString(actual);
        // Only the top is clamped, because callers only add to channels; for example r = 220 with
        // brightness +60 expects 255. The delta of 1 absorbs rounding.
        assertEquals(message, Math.min(255, red), Color.red(actual), 1);
        assertEquals(message, Math.min(255, green), Color.green(actual), 1);
        assertEquals(message, Math.min(255, blue), Color.blue(actual), 1);
    }

    @Test
    public void effectButtonsChangeThePhotoByTheirRulesAndUndoRestoresIt() throws Exception {
        // The first click on btnEffect opens the colour-effect panel; the same button closes it
        // again at the end of the test.
        editor.findViewById(R.id.btnEffect).performClick();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layColorEffect).getVisibility());

        // The weights sum to 1.0, so a neutral pixel keeps its level: r = g = b = 100 gives 100.
        int gray = Math.round(0.213f * r + 0.715f * g + 0.072f * b);
        assertColor(gray, gray, gray, applied(R.id.btnGrayEffect));
        editor.findViewById(R.id.llEffectUndo).performClick();
        // assertSame requires undo to show the very editBitmap object, not a copy; the next line
        // then shows that the gray effect left editBitmap's pixels untouched.
        assertSame(AppConstants.editBitmap, bitmapOf(shown));
        assertTrue(photo.sameAs(AppConstants.editBitmap));

        // each effect starts again from the unedited photo
        assertColor(r + 60, g + 60, b + 60, applied(R.id.btnBrightnessEffect));
        // Integer division puts each channel into a 64-wide band and takes the band's middle: 100
        // / 64 = 1 gives 96, and 200 gives 224.
        assertColor(r / 64 * 64 + 32, g / 64 * 64 + 32, b / 64 * 64 + 32, applied(R.id.btnCDepthEffect));
        float[] hsv = new float[3];
        Color.colorToHSV(photo.getPixel(X, Y), hsv);
        // The hue turns by 120 degrees and wraps through % 360, so 300 becomes 60.
        hsv[0] = (hsv[0] + 120) % 360;
        int hue = Color.HSVToColor(hsv);
        assertColor(Color.red(hue), Color.green(hue), Color.blue(hue), applied(R.id.btnHueEffect));
        // After three effects editBitmap still matches the photo, which is why each effect is
        // expected from the unedited colours.
        assertTrue(photo.sameAs(AppConstants.editBitmap));

        editor.findViewById(R.id.btnEffect).performClick();
        assertEquals(View.GONE, editor.findViewById(R.id.layColorEffect).getVisibility());
    }

    @Test
    public void tintPanelTintsThePhotoWithTheSwatchColour() {
        editor.findViewById(R.id.btnEffect).performClick();
        editor.findViewById(R.id.btnTintEffect).performClick();
        View tintPanel = editor.findViewById(R.id.layColorEffectTint);
        assertEquals(View.VISIBLE, tintPanel.getVisibility());
        assertEquals(View.GONE, editor.findViewById(R.id.layColorEffect).getVisibility());

        // Swatches are found by their tag text. The pixel is read at once with no idle, so the
        // tint must show synchronously; it keeps red and green and sets blue to 0.
        tintPanel.findViewWithTag("#ffff00").performClick();
        assertColor(r, g, 0, bitmapOf(shown).getPixel(X, Y));

        editor.findViewById(R.id.llTintBack).performClick();
        assertEquals(View.GONE, tintPanel.getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.layColorEffect).getVisibility());
    }

    @Test
    public void arrayCallAppliesOneEffectToEachImageAndRefusesUnequalArrays() throws Exception {
        EffectApplier applier = new EffectApplier(editor);
        ImageView first = new ImageView(editor), second = new ImageView(editor);
        Bitmap other = TestSupport.pattern(10, 10);

        // One bitmap against two views: a toast reports the mismatch and no drawable is set on the
        // first view.
        applier.applyEffect(EffectApplier.grayEffect, new Bitmap[] { photo }, new ImageView[] { first, second });
        assertEquals("Length of both array not same.", ShadowToast.getTextOfLatestToast());
        assertNull(first.getDrawable());

        applier.applyEffect(EffectApplier.sepiaBlueEffect, new Bitmap[] { photo, other }, new ImageView[] { first, second });
        // Only the second view is awaited; the first view is read afterwards without a wait of its
        // own.
        TestSupport.idleUntil(() -> second.getDrawable() != null);
        int gray = Math.round(0.213f * r + 0.715f * g + 0.072f * b);
        // The sepia-blue rule is gray with 60 added to blue, clamped at 255 by assertColor.
        assertColor(gray, gray, gray + 60, bitmapOf(first).getPixel(X, Y));
        // The result must be a new bitmap, so the source array's bitmaps are not painted in place.
        assertNotSame(other, bitmapOf(second));
        // (9, 0) lies inside the 10×10 image; the photo's (100, 40) would be out of range there.
        int o = other.getPixel(9, 0);
        int otherGray = Math.round(0.213f * Color.red(o) + 0.715f * Color.green(o) + 0.072f * Color.blue(o));
        assertColor(otherGray, otherGray, otherGray + 60, bitmapOf(second).getPixel(9, 0));
    }
}
