package app.device;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import sdk.core.impl.common.base.BasePayClient;
import app.text.codec.crypt.impl.StringCipher;
import app.text.codec.crypt.impl.StringDecoder;

public class AssetReader extends BasePayClient {
    public static String readAsset(String filePath, Context context) {
        String result = "";

        if (assetExists(filePath, context)) {
            try (InputStream inputStream = context.getAssets().open(filePath)) {
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    result = new String(buffer, StandardCharsets.UTF_8);
                } else {
                    Charset charset = Charset.forName(StringDecoder.decode(new byte[]{}, 29));
                    result = new String(buffer, charset);
                }
            } catch (final IOException exception) {
                exception.printStackTrace();
            }

            return result;
        }

        return result;
    }

    public static boolean assetExists(String filePath, Context context) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }

        AssetManager assetManager = context.getAssets();
        String[] assetFiles;
        String assetPath = "";
        String fileName = filePath;

        // Split the path into the asset folder and the file name
        if (filePath.lastIndexOf(StringCipher.decode(new byte[]{}, 24)) > 0) {
            assetPath = filePath.substring(0, filePath.lastIndexOf(StringDecoder.decode(new byte[]{}, 253)));
            fileName = filePath.substring(filePath.lastIndexOf(StringDecoder.decode(new byte[]{}, 63)) + 1, filePath.length());
        }

        try {
            assetFiles = assetManager.list(assetPath);
        } catch (final IOException exception) {
            exception.printStackTrace();
            return false;
        }

        if (assetFiles == null) {
            return false;
        }

        for (String asset : assetFiles) {
            if (asset.equals(fileName)) {
                return true;
            }
        }

        return false;
    }
}
