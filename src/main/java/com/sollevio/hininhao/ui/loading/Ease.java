/*
 * Supplies an ease-in-out interpolator whose cubic Bézier control points are (0.42, 0) and (0.58,
 * 1).
 */
package com.sollevio.hininhao.ui.loading;

import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

public class Ease {

    public static Interpolator inOut() {
        return PathInterpolatorCompat.create(0.42f, 0, 0.58f, 1f);
    }
}
