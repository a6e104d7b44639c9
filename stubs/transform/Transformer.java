// Stand-in for the Google data transport's payload transformer (can't be had here).
package transform;

public interface Transformer {
    Object apply(Object input);
}
