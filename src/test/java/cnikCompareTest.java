/*
 * Tests the code comparison window opened from the main window's Compare Pages item. The tests
 * cover loading and saving each pane through file choosers, marking differences between the panes
 * and finding text in them. Each test opens a fresh window through compare() and reads the two
 * panes through the private fields jTextArea3 and jTextArea4.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.junit.Test;

public class cnikCompareTest extends GuiTest {

    cnikCompare compare() throws Exception {
        click(start(), "Compare Pages");
        return window(cnikCompare.class, "Code Comparison");
    }

    static void setText(JTextArea area, String text) throws Exception {
        onEdt(() -> {
            area.setText(text);
            // Setting text on the event thread leaves the caret at the end, so it is moved to the
            // start; Find searches from the caret.
            area.setCaretPosition(0);
            return null;
        });
    }

    @Test
    public void loadAndSaveBothPanes() throws Exception {
        cnikCompare c = compare();
        JTextArea left = field(c, "jTextArea3"), right = field(c, "jTextArea4");
        click(c, "Load Left Frame");
        // The file uses CRLF line ends, and the pane is expected to hold plain LF line ends, as
        // the saved file then does.
        choose(write(home, "left.txt", "one\r\ntwo\r\n"));
        click(c, "Load Right Frame");
        choose(write(home, "right.txt", "three\n"));
        until("loaded", () -> left.getText().equals("one\ntwo\n") && right.getText().equals("three\n"));

        click(c, "Save Left Frame");
        choose(new File(home, "left.out"));
        click(c, "Save Right Frame");
        choose(new File(home, "right.out"));
        untilFile(new File(home, "left.out"), "one\ntwo\n");
        untilFile(new File(home, "right.out"), "three\n");

        // Cancel keeps a highlighted file as it was; a file that cannot be written is reported.
        setText(left, "changed");
        setText(right, "changed");
        for (String side : new String[] {"Left", "Right"}) {
            File out = new File(home, side.toLowerCase() + ".out");
            String kept = read(out);
            click(c, "Save " + side + " Frame");
            cancel(out);
            // The file is read on the event thread, so the read comes after the click handler that
            // the Cancel returned to.
            assertEquals(kept, onEdt(() -> read(out)));
        }
        click(c, "Save Right Frame");
        // The folder "missing" does not exist, so the save fails, and the error dialog is expected
        // to name the path.
        choose(new File(home, "missing/right.out"));
        assertTrue(String.valueOf(find(dialog(), JOptionPane.class).getMessage()).contains("missing/right.out"));
        press("OK");
    }

    @Test
    public void compareMarksTheFirstThenTheNextDifference() throws Exception {
        cnikCompare c = compare();
        JTextArea left = field(c, "jTextArea3"), right = field(c, "jTextArea4");
        setText(left, "abcXdefgP");
        setText(right, "abcYdefgQ");
        click(c, "Compare Left To Right");
        // The panes first differ at index 3 (X against Y), and the selection in each pane starts
        // there.
        until("first difference", () -> left.getSelectionStart() == 3 && right.getSelectionStart() == 3);
        click(c, "Compare Again");
        // After the shared "defg", the next difference is P against Q at index 8.
        until("next difference", () -> left.getSelectionStart() == 8 && right.getSelectionStart() == 8);

        setText(left, "abcdef");
        setText(right, "abcX");
        click(c, "Compare Left To Right");
        until("difference", () -> left.getSelectionStart() == 3 && right.getSelectionStart() == 3);
        click(c, "Compare Again");
        // The right pane runs out after "abcX", so each selection is expected at its pane's end: 6
        // on the left, 4 on the right.
        until("right end", () -> left.getSelectionStart() == 6 && right.getSelectionStart() == 4);

        setText(left, "abc");
        setText(right, "abcdef");
        click(c, "Compare Left To Right");
        // One pane is a prefix of the other, so the mark is expected at 3, where the shorter pane
        // ends.
        until("prefix", () -> left.getSelectionStart() == 3 && right.getSelectionStart() == 3);
    }

    @Test
    public void findSelectsTheNextMatchOrSaysNotFound() throws Exception {
        cnikCompare c = compare();
        JTextArea left = field(c, "jTextArea3"), right = field(c, "jTextArea4");
        setText(left, "abcdefabc");
        setText(right, "xyz");
        onEdt(() -> {
            // With the caret at 1 the match at 0 is skipped, so the next "abc" is found at 6 to 9.
            left.setCaretPosition(1);
            return null;
        });
        click(c, "Find Left");
        answer("abc");
        until("left match", () -> left.getSelectionStart() == 6 && left.getSelectionEnd() == 9);

        click(c, "Find Right");
        answer("y");
        until("right match", () -> right.getSelectionStart() == 1 && right.getSelectionEnd() == 2);
        click(c, "Find Right");
        answer("y");
        // The second search starts after the first match (index 2), and "xyz" has no other "y", so
        // a message is expected.
        assertEquals("String Not Found", find(dialog(), JOptionPane.class).getMessage());
        press("OK");
    }
}
