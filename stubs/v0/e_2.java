/* Stand-in for the engine's Files: assets of the package and local files of the app. */
package v0;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class e_2 {
    final Context a;

    public e_2(Context context) {
        a = context;
    }

    /** Opens an asset; a missing one throws. */
    public InputStream b(String path) {
        try {
            return a.getAssets().open(path);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read " + path, e);
        }
    }

    /** A local file's text, or null when there is none. */
    public String c(String name) {
        File file = new File(a.getFilesDir(), name);
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read " + name, e);
        }
    }

    public void d(String name, String text) {
        try {
            Files.write(new File(a.getFilesDir(), name).toPath(), text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't write " + name, e);
        }
    }
}
