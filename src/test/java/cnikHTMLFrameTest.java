/*
 * Tests the browser window opened from the main window's Web Browser item, using a local HTTP
 * server started before each test and stopped after it. The server answers a few fixed pages and
 * echoes every other request, so the tests can tell a direct fetch from one made through the
 * proxy. They check surfing by menu, address bar and links, the history buttons and the home page,
 * local files, bookmarks kept in a file in user.home, and proxy settings kept in system properties
 * and files.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class cnikHTMLFrameTest extends GuiTest {
    /**
     * Pages are keyed by the last path segment, so "/b.html" picks "b.html"; Bravo's relative link
     * leads to c.html on the same server.
     */
    static final Map<String, String> PAGES = Map.of("a.html", "Alpha page", "b.html",
            "Bravo page <a href=\"c.html\">next</a>", "c.html", "Charlie page");
    HttpServer server;
    String base;

    /** Serves the pages above; any other address, asked as a proxy, is answered "Proxied" and it. */
    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port, which is read back into base.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            String uri = String.valueOf(exchange.getRequestURI());
            byte[] body = ("<html><body>" + PAGES.getOrDefault(uri.substring(uri.lastIndexOf('/') + 1), "Proxied " + uri)
                    + "</body></html>").getBytes();
            exchange.getResponseHeaders().set("Content-Type", "text/html");
            // The body length is known in advance, so a fixed-length response is sent.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        base = "localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServing() {
        server.stop(0);
    }

    cnikHTMLFrame browser() throws Exception {
        click(start(), "Web Browser");
        return window(cnikHTMLFrame.class, null);
    }

    static void showing(cnikHTMLFrame b, String text) throws Exception {
        JEditorPane pane = field(b, "editorPane");
        until(text, () -> {
            try {
                // The document's text is read rather than its markup, so tags never count as a
                // match.
                return pane.getDocument().getText(0, pane.getDocument().getLength()).contains(text);
            } catch (Exception e) {
                return false;
            }
        });
    }

    static JTextField addressBar(cnikHTMLFrame b) throws Exception {
        return field(b, "jTextField1");
    }

    static void surf(cnikHTMLFrame b, String address, String text) throws Exception {
        click(b, "Surf");
        answer(address);
        showing(b, text);
    }

    @Test
    public void surfAddressBarAndLinksLoadPages() throws Exception {
        cnikHTMLFrame b = browser();
        surf(b, base + "/a.html", "Alpha page");
        assertEquals("cnAGATOR http://" + base + "/a.html", b.getTitle());

        JTextField bar = addressBar(b);
        onEdt(() -> {
            bar.setText("http://" + base + "/b.html");
            // A typed newline stands for Enter in the address bar.
            bar.dispatchEvent(new KeyEvent(bar, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
            return null;
        });
        showing(b, "Bravo page");

        JEditorPane pane = field(b, "editorPane");
        JTextField status = field(b, "statusField");
        onEdt(() -> {
            HTMLDocument doc = (HTMLDocument) pane.getDocument();
            URL link = new URL(doc.getBase(), (String) doc.getIterator(HTML.Tag.A).getAttributes().getAttribute(HTML.Attribute.HREF));
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ENTERED, link));
            // Entering a link shows its address in the status field, and leaving it clears the
            // field.
            assertEquals("http://" + base + "/c.html", status.getText());
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.EXITED, link));
            assertEquals("", status.getText());
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, link));
            return null;
        });
        showing(b, "Charlie page");
        // Following a link is expected to put its address into the address bar.
        assertEquals("http://" + base + "/c.html", bar.getText());

        // More pages than the history ring holds, then Back shows the one before the last.
        onEdt(() -> {
            // 101 addresses are entered, more than the history ring is taken to hold; the pages
            // are echoes, since only the address bar is checked.
            for (int i = 1; i <= 101; i++) {
                bar.setText("http://" + base + "/p" + i);
                bar.dispatchEvent(new KeyEvent(bar, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
            }
            return null;
        });
        click(b, "Back");
        // Back is expected to show p100, the entry before the last, so the ring wrapped without
        // losing it.
        until("back after a full ring", () -> bar.getText().equals("http://" + base + "/p100"));
    }

    @Test
    public void historyButtonsAndSetHomePage() throws Exception {
        cnikHTMLFrame b = browser();
        surf(b, base + "/a.html", "Alpha page");
        surf(b, base + "/b.html", "Bravo page");
        surf(b, base + "/c.html", "Charlie page");
        click(b, "Back");
        showing(b, "Bravo page");
        click(b, "Back");
        showing(b, "Alpha page");
        click(b, "Forward");
        showing(b, "Bravo page");

        JTextField bar = addressBar(b);
        click(b, "Home");
        // Home sets the address to the default home page and the history pointer to 0; only those
        // two are checked.
        until("home address", () -> bar.getText().equals("http://www.yahoo.com") && b.thisPointer == 0);
        click(b, "Back");
        // At pointer 0, Back is expected to leave both the address and the pointer unchanged.
        until("back stops at home", () -> bar.getText().equals("http://www.yahoo.com") && b.thisPointer == 0);

        onEdt(() -> {
            bar.setText("http://" + base + "/c.html");
            return null;
        });
        // Reload loads whatever the address bar holds, even text typed without Enter.
        click(b, "Reload");
        showing(b, "Charlie page");

        click(b, "Set HomePage");
        click(b, "Forward");
        // The test expects Forward from the home position to show the first page surfed, so Home
        // did not clear the later entries.
        showing(b, "Alpha page");
        click(b, "Home");
        // Set HomePage took the page showing when it was clicked, c.html, so Home now loads it.
        showing(b, "Charlie page");
        assertEquals("http://" + base + "/c.html", bar.getText());
    }

    @Test
    public void viewOpensALocalPage() throws Exception {
        cnikHTMLFrame b = browser();
        File page = write(home, "local.html", "<html><body>Local page</body></html>");
        click(b, "View");
        choose(page);
        showing(b, "Local page");

        // A link or an address with its own scheme keeps it.
        URL two = write(home, "two.html", "<html><body>Second page</body></html>").toURI().toURL();
        JEditorPane pane = field(b, "editorPane");
        JTextField bar = addressBar(b);
        onEdt(() -> {
            pane.fireHyperlinkUpdate(new HyperlinkEvent(pane, HyperlinkEvent.EventType.ACTIVATED, two));
            return null;
        });
        showing(b, "Second page");
        onEdt(() -> {
            bar.setText("file://" + page);
            bar.dispatchEvent(new KeyEvent(bar, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
            return null;
        });
        showing(b, "Local page");
    }

    @Test
    public void bookmarksAddChooseAndDelete() throws Exception {
        String a = "http://" + base + "/a.html", bb = "http://" + base + "/b.html", c = "http://" + base + "/c.html";
        // The bookmark file lists one address per line; here it holds a and b before the browser
        // opens.
        File marks = write(home, "BFCJ2CONFIG.INI", a + "\n" + bb + "\n");
        cnikHTMLFrame b = browser();
        onEdt(() -> {
            // Choosing an entry in the bookmark box is expected to load that page.
            b.theBookMarkWindow.setSelectedItem(bb);
            return null;
        });
        showing(b, "Bravo page");

        surf(b, c, "Charlie page");
        click(b, "cN");
        // After "cN" adds c, the file is expected to list c first, then the earlier entries in
        // reverse order.
        untilFile(marks, c + "\n" + bb + "\n" + a + "\n");
        until("bookmark listed", () -> ((javax.swing.DefaultComboBoxModel) b.theBookMarkWindow.getModel()).getIndexOf(c) >= 0);

        click(b, "Manage Bookmarks");
        window(javax.swing.JFrame.class, "cnAGATOR Bookmark Manager");
        SwingUtilities.invokeLater(() -> {
            b.theMarks.setSelectedIndex(1);
            // A left click on the manager's list, with entry 1 selected, is expected to ask
            // whether to delete b.
            b.theMarks.dispatchEvent(new MouseEvent(b.theMarks, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 25, 1, false, MouseEvent.BUTTON1));
        });
        assertEquals("Should I Delete " + bb, find(dialog(), JOptionPane.class).getMessage());
        press("Yes");
        // After the deletion the file is expected to hold a, then c.
        untilFile(marks, a + "\n" + c + "\n");
        assertTrue(((javax.swing.DefaultComboBoxModel) b.theBookMarkWindow.getModel()).getIndexOf(bb) < 0);
        // Rebuilding the box neither navigated nor moved the history.
        assertEquals(c, onEdt(() -> addressBar(b).getText()));
        // The history pointer stays at 2, where the bookmark load and then surfing c left it.
        assertEquals(2, (int) onEdt(() -> b.thisPointer));
    }

    @Test
    public void proxySettingsAreUsedSavedAndCleared() throws Exception {
        cnikHTMLFrame b = browser();
        String port = String.valueOf(server.getAddress().getPort());
        click(b, "Proxy Settings");
        // The first prompt takes the host and the second the port; a further dialog is then closed
        // with OK.
        answer("localhost");
        answer(port);
        press("OK");
        assertEquals("localhost", System.getProperty("proxyHost"));
        assertEquals(port, System.getProperty("proxyPort"));
        // Host and port are each saved alone in their own file in user.home, with no line end.
        assertEquals("localhost", read(new File(home, "PHCJ2CONFIG.INI")));
        assertEquals(port, read(new File(home, "PPCJ2CONFIG.INI")));

        // The properties are cleared so that a new browser window has to read them back from the
        // two files. Its start page is then fetched through the local server as a proxy, which
        // echoes the full address.
        System.setProperty("proxyHost", "");
        System.setProperty("proxyPort", "");
        System.setProperty("proxySet", "false");
        click(window(cnikJEditor3.class, null), "Web Browser");
        until("proxy read back", () -> "localhost".equals(System.getProperty("proxyHost")));
        showing(window(cnikHTMLFrame.class, null), "Proxied http://www.yahoo.com/");
        assertEquals(port, System.getProperty("proxyPort"));
        assertEquals("true", System.getProperty("proxySet"));

        click(b, "Proxy Settings");
        press("Cancel");
        // Cancelling both prompts is expected to report no proxy, set proxySet to false and empty
        // both files.
        press("Cancel");
        assertEquals("No Proxy Configured", find(dialog(), JOptionPane.class).getMessage());
        press("OK");
        assertEquals("false", System.getProperty("proxySet"));
        assertFalse(System.getProperty("proxyHost").equals("localhost"));
        assertEquals("", read(new File(home, "PHCJ2CONFIG.INI")));
        assertEquals("", read(new File(home, "PPCJ2CONFIG.INI")));

        // A host with an empty port is saved, and a new window reads it back.
        click(b, "Proxy Settings");
        answer("localhost");
        answer("");
        press("OK");
        // The port is set to a marker value so that reading back the saved empty port shows up as
        // a change.
        System.setProperty("proxyPort", "unset");
        click(window(cnikJEditor3.class, null), "Web Browser");
        until("empty port read back", () -> "".equals(System.getProperty("proxyPort")));
    }
}
