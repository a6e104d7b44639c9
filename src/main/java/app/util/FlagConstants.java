/*
 * Empty class typed as a Kotlin Function; PostMusicListCoroutine keeps one as its holder.
 */
package app.util;

import kotlin.Function;

public final class FlagConstants implements Function {
}
