import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and GIF files.
 */
public class GIFFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories always pass for browsing; matching is case-sensitive, so .GIF names stay
        // hidden.
        return f.isDirectory() || f.getName().endsWith(".gif");
    }

    public String getDescription() {
        return "GIF Images (*.gif)";
    }
}
