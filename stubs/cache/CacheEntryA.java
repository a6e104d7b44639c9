// Stand-in for a result type of a Firebase task (Firebase can't be had here).
package cache;

public final class CacheEntryA {
}
