// Stand-in for the short-video module's com.video.tt.loader.TtFragmentLoader: that module is not part
// of this app, so no fragment is found for any path.
package com.video.tt.loader;

import androidx.fragment.app.Fragment;

public final class TtFragmentLoader {
    private TtFragmentLoader() {
    }

    public static Fragment loadFragment(String path) {
        return null;
    }
}
