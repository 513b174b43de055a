import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and DOC files.
 */
public class DocFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories always pass so the chooser can be browsed; names ending .DOC stay hidden.
        return f.isDirectory() || f.getName().endsWith(".doc");
    }

    public String getDescription() {
        return "DOC Documents (*.doc)";
    }
}
