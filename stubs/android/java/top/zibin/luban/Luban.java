// Stand-in for Luban (top.zibin:Luban) image compression: scales the picture down and writes it as a JPEG into the app's cache.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private File source;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(File file) {
            source = file;
            return this;
        }

        /** Compresses the loaded file (or the file at path when none was loaded) and returns the written file. */
        public File get(String path) throws IOException {
            // Luban's own get(path) compresses the file at path; here a loaded file wins and path
            // is then ignored.
            File in = source != null ? source : new File(path);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(in.getPath(), bounds);
            int side = Math.max(bounds.outWidth, bounds.outHeight);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // Luban derives the sample size from the long side and the sides' ratio; this stub
            // only doubles it while the halved long side stays at least 1280, so 4000 px gives 2.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(in.getPath(), options);
            if (bitmap == null) {
                throw new IOException("cannot decode image " + in);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream)) {
                    throw new IOException("cannot write " + out);
                }
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
