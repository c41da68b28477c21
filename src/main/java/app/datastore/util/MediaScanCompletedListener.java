/*
 * Callback that runs when the media scanner finishes with a file. If the scan produced a content
 * uri, the image is passed to Util.shareImage with the stored context. The type value selects a
 * switch branch, but all three branches make the same call, so sharing never depends on it.
 */
package app.datastore.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.bratalia.healthrecords.util.Util;

import kotlin.jvm.internal.Intrinsics;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int type;
    /**
     * Used only as the context for the share call; it is checked for null on each branch before
     * use.
     */
    public final Context context;

    public MediaScanCompletedListener(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        // The scanner passes a null uri when the scan fails; then there is nothing to share.
        if (uri == null) {
            return;
        }
        switch (this.type) {
            case 0: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Util util = Util.INSTANCE;
                // The early return above already excludes a null uri, so this check cannot fail
                // here.
                Intrinsics.checkNotNull(uri);
                util.getClass();
                Util.shareImage(context, uri);
                return;
            }
            case 1: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Util util = Util.INSTANCE;
                Intrinsics.checkNotNull(uri);
                util.getClass();
                Util.shareImage(context, uri);
                return;
            }
            default: {
                Context context = this.context;
                Intrinsics.checkNotNullParameter(context, "$context");
                Util util = Util.INSTANCE;
                Intrinsics.checkNotNull(uri);
                util.getClass();
                Util.shareImage(context, uri);
                return;
            }
        }
    }
}
