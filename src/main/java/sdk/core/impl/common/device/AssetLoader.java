package sdk.core.impl.common.device;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AssetLoader {
    // The text of each file in the given assets folder.
    public static List<String> loadAssetList(Context context, String folder) throws IOException {
        List<String> texts = new ArrayList<>();
        String[] names = context.getAssets().list(folder);
        if (names == null) {
            return texts;
        }
        for (String name : names) {
            String path = folder.isEmpty() ? name : folder + "/" + name;
            try (InputStream in = context.getAssets().open(path)) {
                texts.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                // a folder inside the folder is no file
            }
        }
        return texts;
    }
}
