// Stand-in for FlycoAnimation (not served on Maven Central): "bounce in from the top" enter animation
// (a marker only, see BaseAnimatorSet).
package com.flyco.animation.BounceEnter;

import com.flyco.animation.BaseAnimatorSet;

public class BounceTopEnter extends BaseAnimatorSet {
}
