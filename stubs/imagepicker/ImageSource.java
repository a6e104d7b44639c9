// Stand-in for the image picker bundled with the image cropper: where a picked image comes from.
package imagepicker;

public enum ImageSource {
    CAMERA, GALLERY
}
