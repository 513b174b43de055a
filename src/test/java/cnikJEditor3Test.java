/*
 * Tests the main editor window: start-up with the paths from cnikJ3.ini and the project from
 * cnikJE3Proj.ini, the path and class path settings, new and opened editors, the explorer tree and
 * the project list with their right-click Options menus, saving and loading projects, and the
 * canvas. Each test starts the program through start(), drives it by menu clicks, dialog answers
 * and file choosers, and checks labels, ini files, editor texts, Output text and compiled class
 * files. The compile tests run this JDK's javac from the save path.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarOutputStream;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreeModel;
import javax.tools.ToolProvider;

import org.junit.Test;

public class cnikJEditor3Test extends GuiTest {

    static Set<String> explorerNames(cnikJEditor3 m) throws Exception {
        return onEdt(() -> {
            // A set is used so the check does not depend on the order of the tree's children.
            Set<String> names = new HashSet<String>();
            TreeModel model = m.explorerTree.getModel();
            for (int i = 0; i < model.getChildCount(model.getRoot()); i++) {
                names.add(String.valueOf(model.getChild(model.getRoot(), i)));
            }
            return names;
        });
    }

    @Test
    public void startUpShowsPathsExplorerAndProjectFiles() throws Exception {
        File one = write(save, "One.java", "class One {}\n");
        File two = write(save, "two.txt", "second file\n");
        new File(save, "folder").mkdirs();
        // The project file lists absolute paths of files, one per line.
        write(home, "cnikJE3Proj.ini", one + "\n" + two + "\n");
        cnikJEditor3 m = start();

        // The label joins the four paths, separated by five spaces each.
        assertEquals("JDK Path = " + JDK_BIN + "     Save Path = " + save + "     Class Path = " + save + "     GNU path = /usr/bin",
                label(m));
        // Only the two files are expected; the folder "folder" is not listed.
        assertEquals(Set.of("One.java", "two.txt"), explorerNames(m));
        assertEquals(2, m.projectList.getModel().getSize());
        assertEquals(one, m.projectList.getModel().getElementAt(0));
        assertEquals(two, m.projectList.getModel().getElementAt(1));
        // Each project file is expected to be opened at start-up in an editor titled by its file
        // name.
        assertEquals("class One {}\n", window(theNewJFrame.class, "One.java").jTextArea1.getText());
        assertEquals("second file\n", window(theNewJFrame.class, "two.txt").jTextArea1.getText());

        // With the save path and the project's files gone, the explorer is empty and the empty
        // windows still save.
        closeWindows();
        assertTrue(save.renameTo(new File(home, "moved")));
        assertEquals(Set.of(), explorerNames(start()));
        // The project's files are gone, so the editor expected here has an empty title and empty
        // text, and its Save writes an empty file.
        click(window(theNewJFrame.class, ""), "Save");
        choose(new File(home, "kept.txt"));
        untilFile(new File(home, "kept.txt"), "");
    }

    @Test
    public void openLoadsTheChosenFileIntoAnEditor() throws Exception {
        cnikJEditor3 m = start();
        File f = write(save, "Hello.java", "public class Hello {\n}\n");
        assertEquals("public class Hello {\n}\n", open(m, f).jTextArea1.getText());
    }

    @Test
    public void filtersTakeDirectoriesAndTheirOwnExtensions() throws Exception {
        // A folder whose name ends in ".java" must still be accepted as a folder.
        File dir = new File(home, "dir.java");
        dir.mkdirs();
        // HTMLFilter appears twice so that it is checked with both "a.html" and "a.htm".
        FileFilter[] filters = {new GIFFilter(), new JPGFilter(), new HTMLFilter(), new HTMLFilter(),
            new DocFilter(), new TxtFilter(), new CPPFilter(), new JavaFilter()};
        String[] names = {"a.gif", "a.jpg", "a.html", "a.htm", "a.doc", "a.txt", "a.cpp", "a.java"};
        for (int i = 0; i < filters.length; i++) {
            assertTrue(filters[i].accept(dir));
            assertTrue(names[i], filters[i].accept(new File(home, names[i])));
            // The name two places on belongs to another filter and must be refused; for example i
            // = 0 checks GIF against a.html, and i = 6 wraps around to check CPP against a.gif.
            assertFalse(names[i], filters[i].accept(new File(home, names[(i + 2) % names.length])));
        }
    }

    @Test
    public void canvasDrawsWhereTheMouseIsDragged() throws Exception {
        cnikJEditor3 m = start();
        click(m, "Canvas");
        JPanel area = window(theNewJCanvas.class, "Canvas").jPanel1;
        BufferedImage img = onEdt(() -> {
            // A press at (10,10), then drags to (60,10) and (60,50), draw a horizontal and then a
            // vertical segment.
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1));
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 60, 10, 0, false));
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 60, 50, 0, false));
            BufferedImage shot = new BufferedImage(area.getWidth(), area.getHeight(), BufferedImage.TYPE_INT_RGB);
            // The panel is painted into an image, so its pixels can be read without a screen
            // capture.
            area.paint(shot.getGraphics());
            return shot;
        });
        // (35,10) lies on the horizontal segment and (60,30) on the vertical one; (35,30) is
        // inside the corner and (5,5) is outside the stroke, so both stay white.
        assertEquals(Color.black.getRGB(), img.getRGB(35, 10));
        assertEquals(Color.black.getRGB(), img.getRGB(60, 30));
        assertEquals(Color.white.getRGB(), img.getRGB(35, 30));
        assertEquals(Color.white.getRGB(), img.getRGB(5, 5));
    }

    static String label(cnikJEditor3 m) throws Exception {
        return onEdt(() -> find(m, JLabel.class).getText());
    }

    /** Right-clicks the tree or list, then clicks an entry of the Options window that opens. */
    static void menu(Component target, String item) throws Exception {
        // A right click is sent later on the event thread, since it opens the Options window that
        // the next line waits for.
        SwingUtilities.invokeLater(() -> target.dispatchEvent(
                new MouseEvent(target, MouseEvent.MOUSE_CLICKED, 0, InputEvent.BUTTON3_MASK, 5, 5, 1, false, MouseEvent.BUTTON3)));
        JList options = find(window(JFrame.class, "Options"), JList.class);
        SwingUtilities.invokeLater(() -> {
            // The entry is selected without scrolling to it, and a left click on the list then
            // acts on it.
            options.setSelectedValue(item, false);
            options.dispatchEvent(new MouseEvent(options, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
    }

    static Object[] project(cnikJEditor3 m) throws Exception {
        return onEdt(() -> m.theProject);
    }

    @Test
    public void setPathsUpdateLabelIniAndExplorer() throws Exception {
        cnikJEditor3 m = start();
        File jdk = new File(home, "jdk"), src2 = new File(home, "src2"), gnu = new File(home, "gnu");
        jdk.mkdirs();
        gnu.mkdirs();
        write(src2, "New.java", "");
        click(m, "Set JDK Path");
        choose(jdk);
        click(m, "Set Save Path");
        choose(src2);
        click(m, "Set GNU Compiler Path");
        choose(gnu);
        // The ini keeps one line per path, each led by its letter; the class path is unchanged.
        untilFile(new File(home, "cnikJ3.ini"), "j" + jdk + "\ns" + src2 + "\nc" + save + "\ng" + gnu + "\n");
        assertEquals("JDK Path = " + jdk + "     Save Path = " + src2 + "     Class Path = " + save + "     GNU path = " + gnu, label(m));
        // Changing the save path rebuilds the explorer from the new folder.
        assertEquals(Set.of("New.java"), explorerNames(m));
    }

    @Test
    public void classPathJoinsTheChosenEntriesUntilNo() throws Exception {
        cnikJEditor3 m = start();
        File dir = new File(home, "classes");
        dir.mkdirs();
        File helper = write(home, "Helper.java", "public class Helper { public static int v() { return 7; } }\n");
        // Helper is compiled into the class folder so that Use, which calls it, compiles only with
        // that folder on the class path.
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", dir.getPath(), helper.getPath()));
        File jar = new File(home, "lib.jar");
        // An empty jar is enough to be a valid class path entry.
        new JarOutputStream(new FileOutputStream(jar)).close();
        File use = write(save, "Use.java", "public class Use { int x = Helper.v(); }\n");
        click(m, "Set Class Path");
        // Directory, then Yes to add another entry, then Jar/Zip File, then No to stop.
        press("Directory");
        choose(dir);
        press("Yes");
        press("Jar/Zip File");
        choose(jar);
        press("No");
        // On Unix the two entries are joined by ':' as in "/tmp/.../classes:/tmp/.../lib.jar".
        String joined = dir + File.pathSeparator + jar;
        untilFile(new File(home, "cnikJ3.ini"), "j" + JDK_BIN + "\ns" + save + "\nc" + joined + "\ng/usr/bin\n");
        assertTrue(label(m).contains("Class Path = " + joined + " "));
        click(open(m, use), "Compile Java");
        // The Output window is expected to show the javac command line with the joined class path.
        output("javac -classpath " + joined + " " + use);
        until("Use.class", () -> new File(save, "Use.class").exists());
    }

    @Test
    public void newAsksAgainForAnEmptyName() throws Exception {
        click(start(), "Main Class");
        // An empty class name is expected to bring the prompt back.
        answer("");
        answer("Named");
        assertTrue(window(theNewJFrame.class, "Named.java").jTextArea1.getText().startsWith("public class Named extends Object {"));
    }

    @Test
    public void explorerMenuOpensAddsAndCompiles() throws Exception {
        File tree = write(save, "Tree.java", "public class Tree {}\n");
        cnikJEditor3 m = start();
        JTree t = m.explorerTree;
        onEdt(() -> {
            // Selects the row showing Tree.java, since the tree's row order is not fixed by the
            // test.
            for (int r = 0; r < t.getRowCount(); r++) {
                if (String.valueOf(t.getPathForRow(r).getLastPathComponent()).equals("Tree.java")) {
                    t.setSelectionRow(r);
                }
            }
            return null;
        });
        menu(t, "Open");
        assertEquals("public class Tree {}\n", window(theNewJFrame.class, "Tree.java").jTextArea1.getText());
        menu(t, "Add To Project");
        // Adding the same file twice is expected to list it only once, in both the ini and the
        // project.
        menu(t, "Add To Project");
        untilFile(new File(home, "cnikJE3Proj.ini"), tree + "\n");
        assertEquals(Arrays.asList(tree), Arrays.asList(project(m)));
        menu(t, "Compile");
        output("javac -classpath " + save + " " + tree);
        until("Tree.class", () -> new File(save, "Tree.class").exists());
    }

    @Test
    public void projectMenuOpensRemovesCompilesAndRuns() throws Exception {
        File a = write(save, "ProjA.java", "public class ProjA { public static void main(String[] x) { System.out.println(\"ran ProjA\"); } }\n");
        File b = write(save, "ProjB.java", "public class ProjB {}\n");
        write(home, "cnikJE3Proj.ini", a + "\n" + b + "\n");
        cnikJEditor3 m = start();
        JList list = m.projectList;
        menu(list, "Compile Project");
        // Both files are compiled; the output is waited on for ProjB and then checked for ProjA,
        // so their order is not asserted.
        String out = output("javac -classpath " + save + " " + b);
        assertTrue(out.contains("javac -classpath " + save + " " + a));
        until("class files", () -> new File(save, "ProjA.class").exists() && new File(save, "ProjB.class").exists());
        menu(list, "Run Project");
        // Run Project asks for the class to run through a file chooser.
        choose(a);
        output("ran ProjA");

        theNewJFrame opened = window(theNewJFrame.class, "ProjB.java");
        onEdt(() -> {
            // The editor opened at start-up is closed first, so the one found afterwards must come
            // from Open.
            opened.dispose();
            list.setSelectedIndex(1);
            return null;
        });
        menu(list, "Open");
        window(theNewJFrame.class, "ProjB.java");
        onEdt(() -> {
            list.setSelectedIndex(1);
            return null;
        });
        menu(list, "Remove From Project");
        // Removing entry 1, ProjB, leaves only ProjA in the file and in the project.
        untilFile(new File(home, "cnikJE3Proj.ini"), a + "\n");
        assertEquals(Arrays.asList(a), Arrays.asList(project(m)));
        menu(list, "Remove All From Project");
        untilFile(new File(home, "cnikJE3Proj.ini"), "");
        assertEquals(0, project(m).length);
    }

    @Test
    public void saveAndLoadProject() throws Exception {
        File a = write(save, "A1.java", "class A1 {}\n");
        write(home, "cnikJE3Proj.ini", a + "\n");
        cnikJEditor3 m = start();
        File saved = new File(home, "my.proj");
        click(m, "Save Project As");
        choose(saved);
        // A saved project writes each path letter followed by ':', unlike cnikJ3.ini, and then the
        // project files.
        untilFile(saved, "j:" + JDK_BIN + "\ns:" + save + "\nc:" + save + "\ng:/usr/bin\n" + a + "\n");

        File other = new File(home, "other");
        File c = write(other, "C1.java", "class C1 {}\n");
        click(m, "Load Project");
        // Loading a project replaces all four paths and the project, and opens the project's files
        // in editors.
        choose(write(home, "load.proj", "j:/j2\ns:" + other + "\nc:/c2\ng:/g2\n" + c + "\n"));
        assertEquals("class C1 {}\n", window(theNewJFrame.class, "C1.java").jTextArea1.getText());
        assertEquals(Arrays.asList(c), Arrays.asList(project(m)));
        // The loaded paths are written back to cnikJ3.ini without the colons.
        assertEquals("j/j2\ns" + other + "\nc/c2\ng/g2\n", read(new File(home, "cnikJ3.ini")));
        assertEquals("JDK Path = /j2     Save Path = " + other + "     Class Path = /c2     GNU path = /g2", label(m));

        // A compiler that cannot be started says so in the Output window.
        menu(m.projectList, "Compile Project");
        // /j2/javac does not exist, so the failure to start it is expected in the Output window.
        output("Cannot run program \"/j2/javac\"");
    }
}
