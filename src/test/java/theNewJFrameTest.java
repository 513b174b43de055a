/*
 * Drives the theNewJFrame editor through its menu items and checks its text area, its title, its
 * dialogs and the files it leaves in the save folder. Each test opens an editor with newEditor,
 * which picks a new-file item in the main window, answers the name prompt and then finds the
 * editor by its expected title. Text is read and set through onEdt. Later checks wait with until
 * or output for effects that arrive after a click.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.KeyEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class theNewJFrameTest extends GuiTest {
    /** Opens an editor from the main window's File > New. */
    theNewJFrame newEditor(String item, String name, String title) throws Exception {
        // The title is the answered name plus the item's extension, so "Main Class" with "Hello"
        // is found as Hello.java.
        click(start(), item);
        answer(name);
        return window(theNewJFrame.class, title);
    }

    static String text(theNewJFrame e) throws Exception {
        return onEdt(() -> e.jTextArea1.getText());
    }

    static void setText(theNewJFrame e, String text, int caret) throws Exception {
        onEdt(() -> {
            e.jTextArea1.setText(text);
            // The caret is set after the text, so it indexes into the new text. It must lie
            // between 0 and the new length or Swing throws IllegalArgumentException; "ab" with 1
            // puts it between a and b.
            e.jTextArea1.setCaretPosition(caret);
            return null;
        });
    }

    @Test
    public void newFromTemplatesSavesInTheSavePath() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Hello", "Hello.java");
        // The template is exact, including its lines of fifteen spaces, so any change to the
        // generated whitespace fails here.
        String template = "public class Hello extends Object {\n               \n     public Hello() {\n"
                + "               \n     }\n               \n     public static void main (String args[]) {\n"
                + "               \n     }\n}\n";
        assertEquals(template, text(e));
        // The file already holds the template on disk when the editor opens, before any Save.
        assertEquals(template, read(new File(save, "Hello.java")));
        closeWindows();
        newEditor("C++ Source", "hi", "hi.cpp");
        assertEquals("int main()\n{\n \n}\n", read(new File(save, "hi.cpp")));

        // A file of the new window's name is kept as it is.
        File mine = write(save, "Kept.html", "<p>mine</p>\n");
        click(window(cnikJEditor3.class, null), "HTML Source");
        answer("Kept");
        window(theNewJFrame.class, "Kept.html");
        assertEquals("<p>mine</p>\n", read(mine));
    }

    @Test
    public void openItemsLoadTextAndTitleAndSaveAddsMissingExtension() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Start", "Start.java");
        // Pairs of menu item and file name. Each item loads into the same editor, replacing its
        // text and setting its title to the file name, which until waits for before the text is
        // compared.
        String[][] opens = {{"Open Java Source", "A.java"}, {"Open C++ Source", "b.cpp"}, {"Open HTML Source", "c.html"},
            {"Open TXT Document", "d.txt"}, {"Open DOC Document", "e.doc"}, {"Open Any File", "f.xyz"}};
        for (String[] open : opens) {
            File f = write(save, open[1], "text of " + open[1] + "\n");
            click(e, open[0]);
            choose(f);
            until(open[1], () -> e.getTitle().equals(open[1]));
            assertEquals("text of " + open[1] + "\n", text(e));
        }
        // Reopening d.txt fixes the text. Saving under "notes" then yields notes.txt, while
        // "more.txt" already has its extension and is saved under that name.
        click(e, "Open TXT Document");
        choose(new File(save, "d.txt"));
        click(e, "Save");
        choose(new File(save, "notes"));
        until("saved", () -> new File(save, "notes.txt").exists());
        assertEquals("text of d.txt\n", read(new File(save, "notes.txt")));
        assertEquals("notes.txt", e.getTitle());
        click(e, "Save");
        choose(new File(save, "more.txt"));
        until("saved", () -> e.getTitle().equals("more.txt"));
        assertTrue(new File(save, "more.txt").exists());

        // Cancel keeps a highlighted file as it was; a file that cannot be written is reported.
        setText(e, "changed", 0);
        // After the text changes, cancelling the chooser with notes.txt highlighted must leave its
        // earlier contents on disk.
        click(e, "Save");
        cancel(new File(save, "notes.txt"));
        assertEquals("text of d.txt\n", onEdt(() -> read(new File(save, "notes.txt"))));
        click(e, "Save");
        // The missing folder makes the write fail. The message names the path, and the title stays
        // on the last successful save.
        choose(new File(save, "missing/gone.txt"));
        assertTrue(String.valueOf(find(dialog(), JOptionPane.class).getMessage()).contains("missing/gone.txt"));
        press("OK");
        assertEquals("more.txt", onEdt(() -> e.getTitle()));
    }

    @Test
    public void clearFindAndCutCopyPaste() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Edit", "Edit.java");
        click(e, "Clear");
        until("cleared", () -> e.jTextArea1.getText().isEmpty());

        // In "abab", Find "ab" selects 0 to 2, and Find Again continues past that match to select
        // 2 to 4.
        setText(e, "abab", 0);
        click(e, "Find");
        answer("ab");
        until("first match", () -> e.jTextArea1.getSelectionStart() == 0 && e.jTextArea1.getSelectionEnd() == 2);
        click(e, "Find Again");
        until("second match", () -> e.jTextArea1.getSelectionStart() == 2 && e.jTextArea1.getSelectionEnd() == 4);
        onEdt(() -> {
            e.jMenuItem15.doClick();
            return null;
        });
        // After jMenuItem15 the selection is still the second match, 2 to 4.
        assertEquals(2, (int) onEdt(() -> e.jTextArea1.getSelectionStart()));
        assertEquals(4, (int) onEdt(() -> e.jTextArea1.getSelectionEnd()));

        setText(e, "hello world", 0);
        onEdt(() -> {
            // The expected string follows if jMenuItem23 cuts "hello " leaving "world",
            // jMenuItem22 pastes it at 5 giving "worldhello ", jMenuItem21 copies "world", and the
            // last paste at 0 gives "worldworldhello ".
            e.jTextArea1.select(0, 6);
            e.jMenuItem23.doClick();
            e.jTextArea1.setCaretPosition(5);
            e.jMenuItem22.doClick();
            e.jTextArea1.select(0, 5);
            e.jMenuItem21.doClick();
            e.jTextArea1.setCaretPosition(0);
            e.jMenuItem22.doClick();
            return null;
        });
        assertEquals("worldworldhello ", text(e));
    }

    @Test
    public void compileJavaMakesClassOrShowsErrors() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Good", "Good.java");
        click(e, "Compile Java");
        // The command line is expected in the output, with the save folder as both classpath and
        // source directory.
        output("javac -classpath " + save + " " + save + "/Good.java");
        until("Good.class", () -> new File(save, "Good.class").exists());

        setText(e, "public class Good { int x = ; }\n", 0);
        click(e, "Compile Java");
        // A syntax error on the first line must surface with javac's file:line prefix.
        assertTrue(output("error").contains("Good.java:1: error"));

        // Errors far past a pipe's size, before the compiler closes its output.
        StringBuffer many = new StringBuffer("public class Good {\n");
        // Each of the 100 fields assigns a 1000-character string to an int, so every error echoes
        // a line over a thousand characters long. javac stops at its default limit of 100 errors
        // after roughly 100 KB of output, and seeing "100 errors" shows that the whole output was
        // read.
        for (int i = 0; i < 100; i++) {
            many.append("int x").append(i).append(" = \"").append("y".repeat(1000)).append("\";\n");
        }
        setText(e, many.append("}\n").toString(), 0);
        click(e, "Compile Java");
        output("100 errors");

        // A compiler that cannot be started says so.
        write(home, "cnikJ3.ini", "j/missing\ns" + save + "\nc" + save + "\n");
        // The expected message shows the compiler directory taken from the line starting with j,
        // so javac is looked for at /missing/javac.
        click(e, "Compile Java");
        output("Cannot run program \"/missing/javac\"");
    }

    @Test
    public void compileCppAndRun() throws Exception {
        theNewJFrame cpp = newEditor("C++ Source", "cnikhello", "cnikhello.cpp");
        // g++ writes cnikhello into the working directory rather than the save folder, so the
        // finally removes it whether or not the checks pass.
        File program = new File(System.getProperty("user.dir"), "cnikhello");
        try {
            click(cpp, "Compile C++");
            output("g++ -ocnikhello " + save + "/cnikhello.cpp");
            until("g++ output", program::exists);
        } finally {
            program.delete();
        }

        // A notes.txt opened from the main window gets the save-first message in place of a g++
        // run.
        click(open(window(cnikJEditor3.class, null), write(save, "notes.txt", "x\n")), "Compile C++");
        assertEquals("Please Save The File First", find(dialog(), JOptionPane.class).getMessage());
        press("OK");

        click(window(cnikJEditor3.class, null), "Main Class");
        answer("Runner");
        theNewJFrame java = window(theNewJFrame.class, "Runner.java");
        setText(java, "public class Runner { public static void main(String[] a) { System.out.println(\"ran Runner\"); } }\n", 0);
        click(java, "Compile Java");
        until("Runner.class", () -> new File(save, "Runner.class").exists());
        // Run must execute the class just compiled, which shows as its printed line in the output.
        click(java, "Run");
        output("ran Runner");
    }

    @Test
    public void coloursAndFonts() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Look", "Look.java");
        String[] items = {"Change Text Color", "Change Background Color", "Change Cursor Color"};
        Color[] colors = {Color.red, Color.yellow, Color.green};
        // Items and colours pair by index. Each item opens a colour chooser whose colour is set
        // and then confirmed with OK.
        for (int i = 0; i < items.length; i++) {
            click(e, items[i]);
            Color c = colors[i];
            JColorChooser chooser = find(dialog(), JColorChooser.class);
            onEdt(() -> {
                chooser.setColor(c);
                return null;
            });
            press("OK");
        }
        // Text, background and caret each took their own colour, so no item changed another's
        // property.
        assertEquals(Color.red, e.jTextArea1.getForeground());
        assertEquals(Color.yellow, e.jTextArea1.getBackground());
        assertEquals(Color.green, e.jTextArea1.getCaretColor());

        click(e, "BOLD Font");
        // The answer is the point size; the style comes from the item chosen.
        answer("20");
        until("bold", () -> e.jTextArea1.getFont().getStyle() == Font.BOLD && e.jTextArea1.getFont().getSize() == 20);
        click(e, "PLAIN Font");
        answer("9");
        until("plain", () -> e.jTextArea1.getFont().getStyle() == Font.PLAIN && e.jTextArea1.getFont().getSize() == 9);
    }

    static void key(JTextArea area, char c) {
        // A real Enter gives both a key press and a typed event, and sending both mirrors that.
        // JTextArea's default typed-key action does not insert control characters such as the
        // newline.
        if (c == '\n') {
            area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, c));
        }
        area.dispatchEvent(new KeyEvent(area, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
    }

    @Test
    public void enterCarriesTheIndentAndKeepsTheRestOfTheLine() throws Exception {
        theNewJFrame e = newEditor("Main Class", "Indent", "Indent.java");
        setText(e, "", 0);
        onEdt(() -> {
            // From an empty area, Enter gives "\n", then "   x" is typed, and the next Enter
            // starts the new line with the same three spaces.
            for (char c : "\n   x\n".toCharArray()) {
                key(e.jTextArea1, c);
            }
            return null;
        });
        assertEquals("\n   x\n   ", text(e));

        setText(e, "ab", 1);
        onEdt(() -> {
            // The break goes at the caret, keeping "b" after it on the new line, which again
            // starts with three spaces.
            key(e.jTextArea1, '\n');
            return null;
        });
        assertEquals("a\n   b", text(e));
    }

    @Test
    public void printSendsEveryLineToThePrinter() throws Exception {
        cnikJEditor3 main = start();
        StringBuffer lines = new StringBuffer();
        // 150 numbered lines, all of which must come back from the printed PDF in order.
        for (int i = 1; i <= 150; i++) {
            lines.append("printed line ").append(i).append("\n");
        }
        theNewJFrame e = open(main, write(save, "long.txt", lines.toString()));
        File pdfs = new File(REAL_HOME, "PDF");
        // The first Print is cancelled at its dialog; only the second is confirmed.
        click(e, "Print");
        press("Cancel");
        // A second is taken off the start time so that a PDF whose modification time is rounded
        // down to a whole second still counts as new.
        long started = System.currentTimeMillis() - 1000;
        click(e, "Print");
        press("Print");
        List<File> made = new ArrayList<File>();
        until("pdf", () -> {
            // listFiles gives null while the PDF folder does not exist, which is treated as no
            // files yet.
            File[] all = pdfs.listFiles();
            for (File p : all == null ? new File[0] : all) {
                if (p.lastModified() >= started && !made.contains(p)) {
                    made.add(p);
                }
            }
            return !made.isEmpty();
        });
        String text = "";
        // The PDF may still be growing after it appears, so pdftotext is retried every 200 ms, up
        // to 100 times, until the last line shows up.
        for (int tries = 0; tries < 100 && !text.contains("printed line 150"); tries++) {
            Thread.sleep(200);
            Process p = new ProcessBuilder("pdftotext", "-layout", made.get(0).getPath(), "-").start();
            // All of standard output is read before waitFor, so a large text cannot block the
            // process on a full pipe.
            text = new String(p.getInputStream().readAllBytes());
            p.waitFor();
        }
        int at = -1;
        for (int i = 1; i <= 150; i++) {
            int next = text.indexOf("printed line " + i + "\n", at + 1);
            assertTrue("line " + i + " in order", next > at);
            at = next;
        }
    }
}
