package i1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * DialogFragment for subclasses written against its short member names: A is onCreate,
 * B(inflater, container) onCreateView, D onDestroyView and L(view) onViewCreated.
 */
public class v_2 extends DialogFragment {

    public void A(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public void D() {
        super.onDestroyView();
    }

    public void L(View view) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        A(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container);
    }

    @Override
    public final void onDestroyView() {
        D();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        L(view);
    }
}
