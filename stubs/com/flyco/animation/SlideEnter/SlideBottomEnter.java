// Stand-in for FlycoAnimation (not served on Maven Central): "slide in from the bottom" animation
// (a marker only, see BaseAnimatorSet).
package com.flyco.animation.SlideEnter;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomEnter extends BaseAnimatorSet {
}
