// Stand-in for the photo module's com.photo.app.main.album.Entry: how the album is opened
// (extra "key_entry" of AlbumActivity).
package com.photo.app.main.album

enum class Entry {
    /** Tapping a picture returns it at once. */
    SINGLE_SELECT
}
