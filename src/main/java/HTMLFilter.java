import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows directories and HTML files.
 */
public class HTMLFilter extends FileFilter {
    public boolean accept(File f) {
        // Either ending counts; directories pass for browsing, and matching is case-sensitive, so
        // .HTML stays hidden.
        return f.isDirectory() || f.getName().endsWith(".html") || f.getName().endsWith(".htm");
    }

    public String getDescription() {
        return "HTML Documents (*.html, *.htm)";
    }
}
