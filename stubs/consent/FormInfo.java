// Stand-in for UMP's description of an available consent form. None is ever available here.
package consent;

public final class FormInfo {
}
