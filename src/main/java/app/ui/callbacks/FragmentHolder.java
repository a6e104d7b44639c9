/*
 * Holds one VideosFolderFragment reference in a single final field.
 */
package app.ui.callbacks;

public final class FragmentHolder {
    public final VideosFolderFragment fragment;

    public FragmentHolder(VideosFolderFragment fragment) {
        this.fragment = fragment;
    }
}
