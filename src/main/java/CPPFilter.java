import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and C++ source files.
 */
public class CPPFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories always pass so the chooser can still be browsed; matching is case-sensitive.
        return f.isDirectory() || f.getName().endsWith(".cpp");
    }

    public String getDescription() {
        return "C++ Source Files (*.cpp)";
    }
}
