// Stand-in for the bundled image cropper's crop-window guidelines setting (when the guidelines
// show).
package imageoptions;

public enum PickTrigger {
    OFF, ON_TOUCH, ON
}
