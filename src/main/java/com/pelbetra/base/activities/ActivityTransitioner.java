/*
 * Lets an activity supply the enter and exit animation resources for its transitions;
 * CustomTransition just pairs those two resource ids as final ints.
 */
package com.pelbetra.base.activities;

public interface ActivityTransitioner {
    CustomTransition onTransitionIn();
    CustomTransition onTransitionOut();

    class CustomTransition {
        public final int enterAnim;
        public final int exitAnim;

        public CustomTransition(int enterAnim, int exitAnim) {
            this.enterAnim = enterAnim;
            this.exitAnim = exitAnim;
        }
    }
}
