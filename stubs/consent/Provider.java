// Stand-in for the javax.inject-style Provider used inside UMP's consent component.
package consent;

public interface Provider {
    Object get();
}
