package reflect;

/**
 * Declares no members beyond those inherited from KDeclaration.
 */
public interface KType extends KDeclaration {
}
