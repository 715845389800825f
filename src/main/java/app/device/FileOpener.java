package app.device;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

import app.text.codec.crypt.impl.StringCipher;
import app.text.codec.crypt.impl.StringDecoder;

public class FileOpener {
    public static void openFile(Context context, File file) {
        if (file != null) {
            Intent intent;
            Uri uri;
            String mimeType;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent = new Intent(StringCipher.decode(new byte[]{}, 79));
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String authority = context.getPackageName() + StringDecoder.decode(new byte[]{}, 179);
                uri = FileProvider.getUriForFile(context, authority, file);
                mimeType = StringCipher.decode(new byte[]{}, 178);
            } else {
                intent = new Intent(StringDecoder.decode(new byte[]{}, 188));
                uri = Uri.fromFile(file);
                mimeType = StringCipher.decode(new byte[]{}, 136);
            }

            intent.setDataAndType(uri, mimeType);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
