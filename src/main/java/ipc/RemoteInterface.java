package ipc;

/**
 * Binder interface type shared by the client side {@link RemoteProxy} and the server side
 * {@link RemoteStub}.
 */
public interface RemoteInterface {
}
