/*
 * A callable variable that reports whether it is const or lateinit.
 */
package reflect;

public interface KVariable extends KCallable {

    boolean isConst();

    boolean isLateinit();
}
