// Stand-in for FlycoAnimation (com.flyco.animation, not served on Maven Central): base type of the
// enter/exit animations handed to the Flyco dialogs. The stand-in dialogs show and dismiss at once
// without animating, so screens and tests see the final state immediately.
package com.flyco.animation;

public abstract class BaseAnimatorSet {
}
