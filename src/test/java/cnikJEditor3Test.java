import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.TreeModel;

import org.junit.Test;

public class cnikJEditor3Test extends GuiTest {

    static Set<String> explorerNames(cnikJEditor3 m) throws Exception {
        return onEdt(() -> {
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
        write(home, "cnikJE3Proj.ini", one + "\n" + two + "\n");
        cnikJEditor3 m = start();

        assertEquals("JDK Path = " + JDK_BIN + "     Save Path = " + save + "     Class Path = " + save + "     GNU path = /usr/bin",
                find(m, JLabel.class).getText());
        assertEquals(Set.of("One.java", "two.txt"), explorerNames(m));
        assertEquals(2, m.projectList.getModel().getSize());
        assertEquals(one, m.projectList.getModel().getElementAt(0));
        assertEquals(two, m.projectList.getModel().getElementAt(1));
        assertEquals("class One {}\n", window(theNewJFrame.class, "One.java").jTextArea1.getText());
        assertEquals("second file\n", window(theNewJFrame.class, "two.txt").jTextArea1.getText());
    }

    @Test
    public void openLoadsTheChosenFileIntoAnEditor() throws Exception {
        cnikJEditor3 m = start();
        File f = write(save, "Hello.java", "public class Hello {\n}\n");
        click(m, "Open");
        choose(f);
        assertEquals("public class Hello {\n}\n", window(theNewJFrame.class, "Hello.java").jTextArea1.getText());
    }

    @Test
    public void filtersTakeDirectoriesAndTheirOwnExtensions() throws Exception {
        File dir = new File(home, "dir.java");
        dir.mkdirs();
        FileFilter[] filters = {new GIFFilter(), new JPGFilter(), new HTMLFilter(), new HTMLFilter(),
            new DocFilter(), new TxtFilter(), new CPPFilter(), new JavaFilter()};
        String[] names = {"a.gif", "a.jpg", "a.html", "a.htm", "a.doc", "a.txt", "a.cpp", "a.java"};
        for (int i = 0; i < filters.length; i++) {
            assertTrue(filters[i].accept(dir));
            assertTrue(names[i], filters[i].accept(new File(home, names[i])));
            assertFalse(names[i], filters[i].accept(new File(home, names[(i + 2) % names.length])));
        }
    }

    @Test
    public void canvasDrawsWhereTheMouseIsDragged() throws Exception {
        cnikJEditor3 m = start();
        click(m, "Canvas");
        JPanel area = window(theNewJCanvas.class, "Canvas").jPanel1;
        BufferedImage img = onEdt(() -> {
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK, 10, 10, 1, false, MouseEvent.BUTTON1));
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 60, 10, 0, false));
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_DRAGGED, 0, InputEvent.BUTTON1_DOWN_MASK, 60, 50, 0, false));
            BufferedImage shot = new BufferedImage(area.getWidth(), area.getHeight(), BufferedImage.TYPE_INT_RGB);
            area.paint(shot.getGraphics());
            return shot;
        });
        assertEquals(Color.black.getRGB(), img.getRGB(35, 10));
        assertEquals(Color.black.getRGB(), img.getRGB(60, 30));
        assertEquals(Color.white.getRGB(), img.getRGB(35, 30));
        assertEquals(Color.white.getRGB(), img.getRGB(5, 5));
    }
}
