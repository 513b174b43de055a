import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and TXT files.
 */
public class TxtFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories always pass so the chooser can be browsed; names ending .TXT stay hidden.
        return f.isDirectory() || f.getName().endsWith(".txt");
    }

    public String getDescription() {
        return "TXT Documents (*.txt)";
    }
}
