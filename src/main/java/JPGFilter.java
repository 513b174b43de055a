import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and JPG files.
 */
public class JPGFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories pass for browsing; only the exact lower-case .jpg ending counts, not .jpeg
        // or .JPG.
        return f.isDirectory() || f.getName().endsWith(".jpg");
    }

    public String getDescription() {
        return "JPG Images (*.jpg)";
    }
}
