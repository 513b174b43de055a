import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and Java source files.
 */
public class JavaFilter extends FileFilter {
    public boolean accept(File f) {
        // Directories always pass so the chooser can be browsed; matching is case-sensitive.
        return f.isDirectory() || f.getName().endsWith(".java");
    }

    public String getDescription() {
        return "Java Source Files (*.java)";
    }
}
