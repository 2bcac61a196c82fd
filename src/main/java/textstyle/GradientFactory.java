/*
 * Builds randomly colored linear, radial and sweep shaders that fit the size given at
 * construction. Linear and radial shaders also get a random tile mode. All choices come from one
 * shared Random, and every shader takes its colors from createRandomColors.
 */
package textstyle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

public class GradientFactory {
    public Random random = new Random();
    public Point size;

    public GradientFactory(Context context, Point point) {
        this.size = point;
    }

    public int[] createRandomColors() {
        // nextInt(13) returns 0 to 12, so each array holds 3 to 15 colors.
        int length = random.nextInt(13) + 3;
        int[] cArr = new int[length];
        float[] fArr = new float[3];
        for (int i = 0; i < cArr.length; i++) {
            // Hue is drawn from 0 to 360 inclusive. Saturation, value and alpha stay at their
            // maximum, so only the hue varies from color to color.
            fArr[0] = (float) random.nextInt(361);
            fArr[1] = 1.0f;
            fArr[2] = 1.0f;
            cArr[i] = Color.HSVToColor(255, fArr);
        }
        return cArr;
    }

    public LinearGradient createLinearGradient() {
        Point point = this.size;
        // Null positions spread the colors evenly along the diagonal from the origin to (size.x,
        // size.y).
        return new LinearGradient(0.0f, 0.0f, (float) point.x, (float) point.y, createRandomColors(), null, createRandomTileMode());
    }

    public RadialGradient createRadialGradient() {
        Point point = this.size;
        // nextInt needs size.x and size.y above 0. The radius is drawn from 1 to size.x, as
        // RadialGradient throws for 0.
        return new RadialGradient((float) random.nextInt(point.x), (float) random.nextInt(this.size.y), (float) (random.nextInt(this.size.x) + 1), createRandomColors(), null, createRandomTileMode());
    }

    public Shader.TileMode createRandomTileMode() {
        // Each of the three modes is picked with equal chance.
        int nextInt = random.nextInt(3);
        if (nextInt == 0) {
            return Shader.TileMode.CLAMP;
        }
        if (nextInt == 1) {
            return Shader.TileMode.MIRROR;
        }
        return Shader.TileMode.REPEAT;
    }

    public SweepGradient createSweepGradient() {
        Point point = this.size;
        // As with the radial gradient, the center lies inside the size rectangle, so both
        // dimensions must be above 0.
        return new SweepGradient((float) random.nextInt(point.x), (float) random.nextInt(this.size.y), createRandomColors(), null);
    }
}
