package app.business.solution.search.album.state;

/**
 * Whether the take page's album picker is open: the take page enters it when it opens the picker
 * and exits it when the picker returns a photo or is cancelled.
 */
public final class AlbumState {

    private static boolean inAlbum;

    private AlbumState() {
    }

    public static void enter() {
        inAlbum = true;
    }

    public static void exit() {
        inAlbum = false;
    }
}
