package app.adapter;

/** The screen a PlaylistAdapter reports its rows' actions to. */
public interface PlaylistActionListener {
}
