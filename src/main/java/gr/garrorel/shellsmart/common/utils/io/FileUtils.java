/*
 * Builds a path for a new JPEG in the shared public DCIM directory, named by the current time in
 * epoch milliseconds, without creating the file on disk.
 */
package gr.garrorel.shellsmart.common.utils.io;

import android.os.Environment;

import java.io.File;

/**
 * Utility class containing static methods for {@link java.io.File}
 */
public class FileUtils {

    private FileUtils(){}

    public static class External {

        private static File getImageDirectory() {
            return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        }

        public static File generateEmptyImage() {
            File imageDir = getImageDirectory();
            if (imageDir.exists()) {
                return new File(imageDir, String.valueOf(System.currentTimeMillis()) + ".jpg");
            } else {
                // Returns null when the DCIM directory does not exist, since it is not created
                // here, so callers must check for null before writing.
                return null;
            }
        }
    }
}
