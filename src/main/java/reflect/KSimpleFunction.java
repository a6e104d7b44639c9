/*
 * A function type adding no members of its own.
 */
package reflect;

public interface KSimpleFunction extends KFunction {
}
