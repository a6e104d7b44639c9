// Stand-in for UMP's consent-form factory component; binding is the consent component it builds
// forms from.
package consent;

public final class FormFactory {
    public final FragmentBinding binding;

    public FormFactory(FragmentBinding binding) {
        this.binding = binding;
    }
}
