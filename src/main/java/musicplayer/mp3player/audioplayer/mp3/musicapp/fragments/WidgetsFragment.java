/*
 * Shows a screen offering home-screen widgets and asks the launcher to pin the one chosen.
 * onCreateView looks up each required view, fails with the ID of the first missing one, and wraps
 * them all in a MultiLayoutBinding. onViewCreated then gives five text views and one image of that
 * binding click listeners, numbered 0 to 5. requestPinWidget builds a component and a broadcast
 * PendingIntent for a given class and passes them to PlatformHelper. It does nothing where pinning
 * is unsupported and catches any exception.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.databinding.MultiLayoutBinding;
import app.fragment.BaseFragment;
import core.ListenerHolder;
import app.ui.callbacks.WidgetsClickListener;
import app.ui.callbacks.WidgetsFragmentCallback;
import app.util.AppUtilsKt;
import app.view.ViewFinder;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlatformHelper;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets1;

public final class WidgetsFragment extends BaseFragment {


    public MultiLayoutBinding binding;
    /**
     * Created once per fragment instance and wraps callback variant 1, while onStart uses variant
     * 0.
     */
    public final ListenerHolder lifecycleCallback = new ListenerHolder(new WidgetsFragmentCallback(this, 1));
    public static final int DEFAULT_TAB  = 0;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        dg1.q(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.fragment_widgets, viewGroup, false);
        // i records the ID being looked up at each step, so the exception at the end names the
        // view that was missing.
        int i = R.id.backBtn;
        ImageView imageView = (ImageView) ViewFinder.find(inflate, R.id.backBtn);
        if (imageView != null) {
            i = R.id.classicAddBtn;
            TextView textView = (TextView) ViewFinder.find(inflate, R.id.classicAddBtn);
            if (textView != null) {
                i = R.id.miniAddBtn;
                TextView textView2 = (TextView) ViewFinder.find(inflate, R.id.miniAddBtn);
                if (textView2 != null) {
                    // The inflated root is itself the LinearLayout, and it is passed to the
                    // binding twice.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    i = R.id.simpleAddBtn;
                    TextView textView3 = (TextView) ViewFinder.find(inflate, R.id.simpleAddBtn);
                    if (textView3 != null) {
                        i = R.id.standardAddBtn;
                        TextView textView4 = (TextView) ViewFinder.find(inflate, R.id.standardAddBtn);
                        if (textView4 != null) {
                            i = R.id.stylishAddBtn;
                            TextView textView5 = (TextView) ViewFinder.find(inflate, R.id.stylishAddBtn);
                            if (textView5 != null) {
                                i = R.id.topBar;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.find(inflate, R.id.topBar);
                                if (relativeLayout != null) {
                                    i = R.id.widgetImg;
                                    ImageView imageView2 = (ImageView) ViewFinder.find(inflate, R.id.widgetImg);
                                    if (imageView2 != null) {
                                        i = R.id.widgetImg2;
                                        ImageView imageView3 = (ImageView) ViewFinder.find(inflate, R.id.widgetImg2);
                                        if (imageView3 != null) {
                                            i = R.id.widgetImg3;
                                            ImageView imageView4 = (ImageView) ViewFinder.find(inflate, R.id.widgetImg3);
                                            if (imageView4 != null) {
                                                i = R.id.widgetImg4;
                                                ImageView imageView5 = (ImageView) ViewFinder.find(inflate, R.id.widgetImg4);
                                                if (imageView5 != null) {
                                                    i = R.id.widgetImg5;
                                                    ImageView imageView6 = (ImageView) ViewFinder.find(inflate, R.id.widgetImg5);
                                                    if (imageView6 != null) {
                                                        this.binding = new MultiLayoutBinding(linearLayout, imageView, textView, textView2, linearLayout, textView3, textView4, textView5, relativeLayout, imageView2, imageView3, imageView4, imageView5, imageView6);
                                                        switch (3) {
                                                            default:
                                                                dg1.p(linearLayout, "getRoot(...)");
                                                                return linearLayout;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i then holds that view's ID, which
        // getResourceName turns into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        // Called on every start, with a new WidgetsFragmentCallback each time.
        AppUtilsKt.addBackPressedCallback(this, new WidgetsFragmentCallback(this, 0));
        super.onStart();
    }

    @Override
    public final void onViewCreated(View view) {
        dg1.q(view, "view");
        MultiLayoutBinding multiLayoutBinding = this.binding;
        // binding is set only by a successful onCreateView, so this guard ends in a throw if the
        // view was never built.
        if (multiLayoutBinding == null) {
            dg1.j0("binding");
            throw null;
        }
        ((TextView) multiLayoutBinding.subtitleView).setOnClickListener(new WidgetsClickListener(this,0));
        ((TextView) multiLayoutBinding.nameView).setOnClickListener(new WidgetsClickListener(this,1));
        ((TextView) multiLayoutBinding.titleView).setOnClickListener(new WidgetsClickListener(this,2));
        ((TextView) multiLayoutBinding.sideView).setOnClickListener(new WidgetsClickListener(this,3));
        ((TextView) multiLayoutBinding.durationView).setOnClickListener(new WidgetsClickListener(this,4));
        // The image is tinted white from a colour resource. requireContext throws if the fragment
        // is no longer attached.
        ImageView imageView = (ImageView) multiLayoutBinding.imageView;
        Context context = requireContext();
        imageView.setImageTintList(ColorStateList.valueOf(context.getColor(R.color.white)));
        imageView.setOnClickListener(new WidgetsClickListener(this,5));
    }

    /**
     * cls is used both as the component to pin and as the target of the broadcast intent, so it
     * must be a receiver class in this package.
     */
    public final void requestPinWidget(Class<?> cls) {
        try {
            AppWidgetManager appWidgetManager = (AppWidgetManager) requireActivity().getSystemService(AppWidgetManager.class);
            ComponentName componentName = new ComponentName(requireContext(), cls);
            Bundle bundle = new Bundle();
            // Pinning needs API 26 and a launcher that supports it. Otherwise the method returns
            // without any effect or message.
            if (Build.VERSION.SDK_INT >= 26 && appWidgetManager.isRequestPinAppWidgetSupported()) {
                Intent intent = new Intent(requireContext(), cls);
                Context requireContext = requireContext();
                // Request code 123 together with an intent for cls identifies the PendingIntent,
                // so repeated calls for the same class match the same one.
                PendingIntent broadcast = PendingIntent.getBroadcast(requireContext, 123, intent, Widgets1.pendingIntentFlags);
                PlatformHelper.requestPinWidget(appWidgetManager, componentName, bundle, broadcast);
            }
        } catch (Exception e) {
            // Any exception, including requireActivity or requireContext throwing when the
            // fragment is detached, is caught here, so callers never see a failure.
            cg1.v("setWidget: ", e, "setWidget");
        }
    }
}
