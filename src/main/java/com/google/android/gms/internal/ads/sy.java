package com.google.android.gms.internal.ads;

import android.view.View;

/**
 * Views of the equalizer screen (fragment_equalizer1), looked up by PlayerEqualizerFragment, in
 * the order of its constructor: a and l the root, b to d the 3D, bass and virtualizer knobs, e the
 * action bar, f the back button, g the blocker, h the bands' container, i the title, j the switch,
 * k the curve, m the reverb spinner and n its icon, o to s the five band sliders, t the band tabs
 * and u to y the band labels. Readers cast each field to its view type.
 */
public final class sy {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;
    public final Object q;
    public final Object r;
    public final Object s;
    public final Object t;
    public final Object u;
    public final Object v;
    public final Object w;
    public final Object x;
    public final Object y;

    public sy(View rootLayout, View controller3D, View controllerBass, View controllerVirtualizer, View actionContainer, View backButton, View blocker, View equalizerContainer, View title, View equalizerSwitch, View lineChart, View container, View reverbSpinner, View dropDownIcon, View seekBar1, View seekBar2, View seekBar3, View seekBar4, View seekBar5, View tabLayout, View textView1, View textView2, View textView3, View textView4, View textView5) {
        this.a = rootLayout;
        this.b = controller3D;
        this.c = controllerBass;
        this.d = controllerVirtualizer;
        this.e = actionContainer;
        this.f = backButton;
        this.g = blocker;
        this.h = equalizerContainer;
        this.i = title;
        this.j = equalizerSwitch;
        this.k = lineChart;
        this.l = container;
        this.m = reverbSpinner;
        this.n = dropDownIcon;
        this.o = seekBar1;
        this.p = seekBar2;
        this.q = seekBar3;
        this.r = seekBar4;
        this.s = seekBar5;
        this.t = tabLayout;
        this.u = textView1;
        this.v = textView2;
        this.w = textView3;
        this.x = textView4;
        this.y = textView5;
    }
}
