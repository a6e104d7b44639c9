// Stand-in for a Firebase protocol-buffer encoder (Firebase can't be had here): it writes the
// record's text form in UTF-8. The same merged class also serves the app as the view binding of
// its two tab screens (fragment_home, fragment_videos): L the root, M the TabLayout, K the
// ViewPager2; kind 28 is the home screen, 29 the videos screen.
package com.google.android.gms.internal.ads;

import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class n81 {
    public Object L;
    public Object M;
    public Object K;
    public TabLayout tabLayout;
    public int kind;

    public n81() {
    }

    public n81(ViewGroup root, TabLayout tabLayout, ViewPager2 viewPager, int kind) {
        this.L = root;
        this.M = tabLayout;
        this.K = viewPager;
        this.tabLayout = tabLayout;
        this.kind = kind;
    }

    public final void h(Object record, OutputStream output) throws IOException {
        output.write(String.valueOf(record).getBytes(StandardCharsets.UTF_8));
    }
}
