// Stand-in for FlycoAnimation (not served on Maven Central): "slide out to the bottom" exit animation
// (a marker only, see BaseAnimatorSet).
package com.flyco.animation.SlideExit;

import com.flyco.animation.BaseAnimatorSet;

public class SlideBottomExit extends BaseAnimatorSet {
}
