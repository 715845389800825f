/*
 * Measures RatioLayout against an exact 400 by 300 spec with attribute jsb set to 2.0. It checks
 * that attribute ao8 picks which side stays fixed and which is derived from the other.
 */
package com.fenvalin;

import static org.junit.Assert.assertEquals;

import android.util.AttributeSet;
import android.view.View.MeasureSpec;

import com.jh.cjdwjs.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RatioLayoutTest {
    private RatioLayout measured(String orientation) {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.jsb, "2.0").addAttribute(R.attr.ao8, orientation).build();
        RatioLayout layout = new RatioLayout(RuntimeEnvironment.getApplication(), attrs);
        // Both specs are EXACTLY, yet the asserts below show one side is still recomputed from the
        // ratio.
        layout.measure(MeasureSpec.makeMeasureSpec(400, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY));
        return layout;
    }

    @Test
    public void keepsTheRatioFromItsAttributes() {
        // With ao8 set to 1, the width 400 is kept and the height becomes 400 / 2.0 = 200.
        RatioLayout byWidth = measured("1");
        assertEquals(400, byWidth.getMeasuredWidth());
        assertEquals(200, byWidth.getMeasuredHeight());
        // With ao8 set to 0, the height 300 is kept and the width becomes 300 × 2.0 = 600, wider
        // than the exact 400 given.
        RatioLayout byHeight = measured("0");
        assertEquals(600, byHeight.getMeasuredWidth());
        assertEquals(300, byHeight.getMeasuredHeight());
    }
}
