package i1;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

/**
 * Fragment for subclasses written against its short member names: the fragment machinery's
 * onCreateView hands on to B(inflater, container) and onViewCreated to L(view). The other members
 * are the Fragment calls those subclasses make: Q requireContext, q getViewLifecycleOwner,
 * k getContext, o getResources, i getActivity, F(state) the fragment's layout inflater (kept in
 * v0 by the callers).
 */
public class e0_2 extends Fragment {
    public LayoutInflater v0;

    public View B(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public void L(View view) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L(view);
    }

    public final LayoutInflater F(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final Context Q() {
        return requireContext();
    }

    public final LifecycleOwner q() {
        return getViewLifecycleOwner();
    }

    public final Context k() {
        return getContext();
    }

    public final Resources o() {
        return getResources();
    }

    public final FragmentActivity i() {
        return getActivity();
    }
}
