/*
 * Raises spanned text by half the font ascent, applying the same shift when drawing and when
 * measuring.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {


    double baselineShiftFactor = 0.5;

    @Override
    public void updateDrawState(TextPaint tp) {
        // ascent() is negative, so an ascent of -20 adds -10 to the shift, which moves the text
        // up.
        tp.baselineShift += (int) (tp.ascent() * baselineShiftFactor);
    }

    @Override
    public void updateMeasureState(TextPaint tp) {
        tp.baselineShift += (int) (tp.ascent() * baselineShiftFactor);

    }
}
