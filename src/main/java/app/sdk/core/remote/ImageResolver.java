/*
 * Completes an image request from its cache entry in one of three ways: by loading the bitmap from
 * the entry's first file path, by recording the size of a bitmap the entry already holds, or by
 * reporting a failure. A known bitmap's width and height go into the params map of the entry's own
 * request. Failures go back through the caller's ImageRequest. Nothing is returned, so results
 * travel only through these objects.
 */
package app.sdk.core.remote;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;

import app.model.model.core.core.StringDecoder;
import app.model.model.core.core.StringDecoder2;
import app.sdk.core.app.CacheEntry;
import app.sdk.core.model.ImageCache;
import app.events.model.dispatch.ImageRequest;
import image.cache.ImageLoadCallback;
import app.sdk.model.core.image.core.ImageLoader;
import app.device.LogUtil;

public class ImageResolver {

    /**
     * A null request returns at once, with no callback of any kind.
     */
    public static void resolveImage(final ImageRequest info) {

        if (info == null) return;

        final CacheEntry entry = ImageCache.getInstance().get(info);

        // Without a cache entry the request is failed through notifyFailure and the method stops
        // here.
        if (entry == null) {
            info.notifyFailure(StringDecoder.decode(new byte[0], 139),
                    StringDecoder.decode(new byte[0], 62), "", "");
            return;
        }

        // File paths take precedence over a held bitmap, and only the first path is loaded.
        if (entry.getPaths() != null && entry.getPaths().size() > 0) {

            String filePath = entry.getPaths().get(0);

            ImageLoader.getInstance().load(ImageCache.getInstance().getApplication(), filePath, new ImageLoadCallback() {
                @Override
                public void onSuccess(String cacheKey, Bitmap bitmap) {
                    // The bitmap is stored only while the entry has none, so a later success
                    // leaves the first bitmap in place. The size is written to the entry's
                    // request, which need not be the same object as info.
                    if (bitmap != null && entry.getBitmap() == null) {
                        entry.setBitmap(bitmap);

                        ImageRequest req = entry.getRequest();

                        if (req != null) {
                            HashMap<String, String> params = req.getParams();

                            if (params != null) {
                                String width = String.valueOf(bitmap.getWidth());
                                params.put(StringDecoder.decode(new byte[0], 58), width);

                                String height = String.valueOf(bitmap.getHeight());
                                params.put(StringDecoder2.decode(new byte[0], 121), height);

                                String path = StringDecoder.decode(new byte[0], 47) + info.getHost() + StringDecoder.decode(new byte[0], 59) + info.getPath();
                                LogUtil.logDebugTagged(StringDecoder2.decode(new byte[0], 254), path);

                                String widthHeight = StringDecoder2.decode(new byte[0], 142) + bitmap.getWidth() + StringDecoder2.decode(new byte[0], 174) + bitmap.getHeight();
                                LogUtil.logDebugTagged(StringDecoder.decode(new byte[0], 176), widthHeight);
                            }
                        }
                    }
                }

                @Override
                public void onError(String cacheKey, String error) {
                    info.report(StringDecoder2.decode(new byte[0], 142), StringDecoder.decode(new byte[0], 237) + cacheKey + StringDecoder2.decode(new byte[0], 19) + error, "", "");
                }
            });

        } else if (entry.getBitmap() != null) {
            // With no path but a held bitmap, no load runs and only the bitmap's size is recorded.
            ImageRequest req = entry.getRequest();

            if (req != null) {
                HashMap<String, String> params = req.getParams();

                if (params != null) {
                    String width = String.valueOf(entry.getBitmap().getWidth());
                    params.put(StringDecoder2.decode(new byte[0], 236), width);

                    String height = String.valueOf(entry.getBitmap().getHeight());
                    params.put(StringDecoder.decode(new byte[0], 178), height);
                }
            }

        } else if (TextUtils.isEmpty(entry.getUrl()) && entry.getError() == null && !TextUtils.equals(entry.getKey(), StringDecoder2.decode(new byte[0], 202))) {
            // Reached only when the entry has no path, no bitmap, no URL and no error, and its key
            // differs from the decoded constant. Every other entry is left as it is, with no
            // callback.
            info.report(StringDecoder2.decode(new byte[0], 120), StringDecoder.decode(new byte[0], 229), "", "");
        }
    }
}
