import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the window tests: a fresh user.home for each test, menu clicks on the event thread and
 * answers to the dialogs they open, and every window closed afterwards.
 */
public abstract class GuiTest {
    /**
     * Read at class load, before freshHome replaces user.home, so it keeps the real home.
     */
    static final String REAL_HOME = System.getProperty("user.home");
    /**
     * Kept so closeWindows can restore streams a test redirected.
     */
    static final PrintStream OUT = System.out, ERR = System.err;
    static final String JDK_BIN = System.getProperty("java.home") + "/bin";
    /** Exceptions that escaped a handler on the event thread; each test ends with none. */
    static final List<Throwable> UNCAUGHT = new java.util.concurrent.CopyOnWriteArrayList<Throwable>();
    File home, save;

    static {
        // Set once per JVM: exceptions thrown in event handlers never reach the test thread, so
        // they are collected here and checked in closeWindows.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> {
            UNCAUGHT.add(e);
            e.printStackTrace(ERR);
        });
    }

    @Before
    public void freshHome() throws Exception {
        UNCAUGHT.clear();
        // A new directory per test, so ini files written by one test never reach the next.
        home = Files.createTempDirectory("home").toFile();
        System.setProperty("user.home", home.getPath());
        save = new File(home, "src");
        save.mkdirs();
    }

    /**
     * Starts the program as its main method does, with cnikJ3.ini naming this JDK and save; the
     * ini holds an empty line too, which every reader of it skips.
     */
    cnikJEditor3 start() throws Exception {
        // One path per line, each led by its letter: j for the JDK, s for save, c for the class
        // path, g for the GNU path.
        write(home, "cnikJ3.ini", "j" + JDK_BIN + "\n\ns" + save + "\nc" + save + "\ng/usr/bin\n");
        onEdt(() -> {
            cnikJEditor3.main(null);
            return null;
        });
        // main may return before its window shows, so this waits for it.
        return window(cnikJEditor3.class, null);
    }

    /** Opens a file in an editor from the main window's File > Open. */
    theNewJFrame open(cnikJEditor3 main, File f) throws Exception {
        click(main, "Open");
        choose(f);
        return window(theNewJFrame.class, f.getName());
    }

    /** A private field of a window. */
    static <T> T field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        // Needed to read private fields; the cast is unchecked, so a wrong T fails only where the
        // caller uses the value.
        f.setAccessible(true);
        return (T) f.get(o);
    }

    @After
    public void closeWindows() throws Exception {
        System.setOut(OUT);
        System.setErr(ERR);
        // Run and waited for on the event thread, so handlers already queued finish before the
        // check below.
        onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
            return null;
        });
        // Comparing the printed list puts any collected exceptions into the failure message.
        assertEquals("exceptions on the event thread", "[]", String.valueOf(UNCAUGHT));
    }

    static <T> T onEdt(Callable<T> task) throws Exception {
        Object[] result = new Object[1];
        Exception[] thrown = new Exception[1];
        // Must not be called from the event thread itself, where invokeAndWait throws.
        SwingUtilities.invokeAndWait(() -> {
            try {
                result[0] = task.call();
            } catch (Exception e) {
                // Any Exception from the task is rethrown unchanged below; an Error such as a
                // failed assertion leaves invokeAndWait wrapped instead.
                thrown[0] = e;
            }
        });
        if (thrown[0] != null) {
            throw thrown[0];
        }
        return (T) result[0];
    }

    static void until(String what, BooleanSupplier check) throws Exception {
        // 300 tries 100 ms apart: about 30 seconds before giving up.
        for (int i = 0; i < 300; i++) {
            // The check runs on the event thread so it reads Swing state where Swing writes it.
            if (onEdt(() -> check.getAsBoolean())) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static File write(File dir, String name, String text) throws Exception {
        File f = new File(dir, name);
        // Parent folders are created so names like missing/a.txt can be written.
        f.getParentFile().mkdirs();
        Files.writeString(f.toPath(), text);
        return f;
    }

    static String read(File f) throws Exception {
        return Files.readString(f.toPath());
    }

    /** Waits until the file holds exactly this text. */
    static void untilFile(File f, String text) throws Exception {
        until(f + " to hold " + text, () -> {
            try {
                return read(f).equals(text);
            } catch (Exception e) {
                // A file not yet written, or unreadable for now, counts as not ready.
                return false;
            }
        });
    }

    /** The newest Output window's text, once it holds the wanted part. */
    static String output(String wanted) throws Exception {
        JTextArea out = find(window(testSystemout.class, "Output"), JTextArea.class);
        until("output " + wanted, () -> out.getText().contains(wanted));
        return out.getText();
    }

    /** Every component below root, menu items inside menus included. */
    static <T> List<T> all(Component root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        // A JMenu's items are not among its components, so they are fetched through
        // getMenuComponents.
        Component[] children = root instanceof JMenu ? ((JMenu) root).getMenuComponents()
                : root instanceof Container ? ((Container) root).getComponents() : new Component[0];
        for (Component c : children) {
            found.addAll(all(c, type));
        }
        if (root instanceof javax.swing.JFrame && ((javax.swing.JFrame) root).getJMenuBar() != null) {
            found.addAll(all(((javax.swing.JFrame) root).getJMenuBar(), type));
        }
        return found;
    }

    static <T> T find(Component root, Class<T> type) {
        // Throws IndexOutOfBoundsException when nothing of the type is found.
        return all(root, type).get(0);
    }

    /** The newest showing window of the type, waited for; with a title, the one so titled. */
    static <T extends Window> T window(Class<T> type, String title) throws Exception {
        List<T> shown = new ArrayList<T>();
        until(type.getName() + " " + title, () -> {
            shown.clear();
            for (Window w : Window.getWindows()) {
                if (type.isInstance(w) && w.isShowing() && (title == null
                        || title.equals(w instanceof java.awt.Frame ? ((java.awt.Frame) w).getTitle() : ((java.awt.Dialog) w).getTitle()))) {
                    shown.add(type.cast(w));
                }
            }
            return !shown.isEmpty();
        });
        // The last window listed is taken as the newest.
        return shown.get(shown.size() - 1);
    }

    static JDialog dialog() throws Exception {
        return window(JDialog.class, null);
    }

    /** Clicks the button or menu item so labelled later on the event thread; it may open a dialog. */
    static void click(Component root, String text) throws Exception {
        for (AbstractButton b : all(root, AbstractButton.class)) {
            // Menus are skipped so a menu and an item with the same label resolve to the item.
            if (!(b instanceof JMenu) && text.equals(b.getText())) {
                // invokeLater rather than waiting: a click that opens a modal dialog would block
                // until that dialog closed.
                SwingUtilities.invokeLater(b::doClick);
                return;
            }
        }
        throw new AssertionError("no item " + text);
    }

    /** Presses a button of the newest dialog and waits for that dialog to close. */
    static void press(String button) throws Exception {
        JDialog d = dialog();
        click(d, button);
        // Waiting for the close keeps the next dialog() call from finding this dialog again.
        until("dialog to close", () -> !d.isShowing());
    }

    /** Types an answer into the newest dialog's text field and presses OK. */
    static void answer(String text) throws Exception {
        JDialog d = dialog();
        onEdt(() -> {
            find(d, JTextField.class).setText(text);
            return null;
        });
        press("OK");
    }

    /** Picks a file in the newest dialog's file chooser. */
    static void choose(File file) throws Exception {
        choose(file, true);
    }

    /** Highlights a file in the newest dialog's file chooser, then presses Cancel. */
    static void cancel(File file) throws Exception {
        choose(file, false);
    }

    static void choose(File file, boolean approve) throws Exception {
        JDialog d = dialog();
        onEdt(() -> {
            JFileChooser chooser = find(d, JFileChooser.class);
            chooser.setSelectedFile(file);
            if (approve) {
                chooser.approveSelection();
            } else {
                chooser.cancelSelection();
            }
            return null;
        });
        // Waiting here keeps a following dialog() call from picking up the chooser's dialog.
        until("chooser to close", () -> !d.isShowing());
    }
}
