/*
 * Stand-in for the material library's swipe-dismiss behaviour, whose served builds have none of the
 * members that this project's swipe classes call: it holds the swipe settings and the drag helper.
 */
package com.google.android.material.behavior;

import android.view.View;

import settling.SettleState;

public class SwipeDismissBehavior {
    /** The drag helper that settles a released view. */
    public SettleState a;
    /** True while the parent is being asked not to intercept touches. */
    public boolean c;
    /** Swipe direction: 0 start to end, 1 end to start, 2 either. */
    public int d = 2;
    /** How far, as a fraction of the view's width, a slow swipe must go to dismiss. */
    public float e = 0.5f;
    /** Where, as fractions of the view's width, fading starts and ends. */
    public float f = 0.0f;
    public float g = 0.5f;

    /** Whether the view may be swiped; any view may unless a subclass says otherwise. */
    public boolean r(View view) {
        return true;
    }

    /** Clamps to 0..1. */
    public static float s(float value) {
        return Math.min(Math.max(0.0f, value), 1.0f);
    }
}
