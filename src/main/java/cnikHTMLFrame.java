/*
 * Shows a Swing browser window that loads pages in a read-only editor pane and keeps a 100-slot
 * ring of visited addresses. The constructor fills that ring, builds the components, reads the
 * proxy host and port from two files in the user's home directory into system properties, fills
 * the bookmark combo box from a third file and loads the start address. Most navigation paths
 * (Enter in the address bar, Surf, a clicked link, a picked bookmark, View) put the address in the
 * address bar, call updateHistory, advance thisPointer and call setPage. Back, Forward and Home
 * only read the ring through thisPointer. The add-bookmark button, the manager and its delete
 * click all rewrite the same bookmark file, then reload the combo box with its navigating listener
 * detached.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

/**
 * Simple web browser window with history, bookmarks and proxy settings.
 */
public class cnikHTMLFrame extends javax.swing.JFrame {
    /**
     * Ring of visited addresses. Slot 0 is the home page, and updateHistory writes only slots 1 to
     * 99. The constructor fills every slot with the start address, so Back or Forward into a slot
     * never visited still gets a loadable address, not null.
     */
    String[] theHistory = new String[100];
    /**
     * Index of the history slot being shown. It moves on its own and is not kept in step with
     * historyPointer, but a new page moves it on the same ring, from 99 back to 1.
     */
    int thisPointer = 0;
    /**
     * Next slot updateHistory will write. It starts at 1 and cycles through 1..99, so it never
     * lands on slot 0. Example: at 99 it writes slot 99 and then resets to 1.
     */
    int historyPointer = 1;
    JButton forwardButton;
    JButton backButton;
    JButton reloadButton;
    JButton homeButton;
    /**
     * Bookmark combo box. Methods that change the bookmarks detach the listener at index 0 of its
     * action listeners and reattach it afterwards, so a reload does not load a page.
     */
    JComboBox theBookMarkWindow;
    /**
     * Bookmark manager frame, made anew each time Manage Bookmarks is chosen. theMarksMouseClicked
     * disposes the newest one.
     */
    javax.swing.JFrame theManager;
    /**
     * List in the newest manager window, holding the lines of the bookmark file.
     */
    javax.swing.JList theMarks;
    /**
     * Window icon, set only when the image file exists in the home directory.
     */
    java.awt.Image image;

    /**
     * Creates the browser window, applies the saved proxy settings, loads the
     * bookmarks and opens the start page.
     */
    public cnikHTMLFrame() {
        System.out.println("HTML Page");

        // Every slot is filled before any navigation, so Back, Forward and Home never read null.
        // Slot 0 also becomes the first home page.
        for (int i = 0; i < theHistory.length; i++) {
            theHistory[i] = "http://www.yahoo.com";
        }

        setResizable(true);

        // initComponents must run first, because it creates jMenuBar1, editorPane, statusField and
        // jTextField1, which the rest of the constructor uses.
        initComponents();

        File imageFile = new File(String.valueOf(System.getProperty(
                        "user.home") + "/cnikjeditor2.gif"));

        // If the icon file is absent, the frame keeps its default icon.
        if (imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(String.valueOf(
                        System.getProperty("user.home") + "/cnikjeditor2.gif"));
            setIconImage(image);
        }

        // The window opens at the full screen size.
        setSize(getToolkit().getScreenSize());

        getContentPane().add(statusField, java.awt.BorderLayout.SOUTH);

        String url = "http://www.yahoo.com/";

        // Empty strings mean no proxy, and they stay empty when the files are missing.
        String hostProxy = "";
        String hostPort = "";
        String theProxyPath = String.valueOf(System.getProperty("user.home"));

        try {
            File theProxy = new File(theProxyPath + "/PHCJ2CONFIG.INI");

            // Only the first line of the host file is read, and later lines are ignored.
            if (theProxy.exists()) {
                FileReader theReader = new FileReader(theProxy);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                hostProxy = theBufferedReader.readLine();
                theBufferedReader.close();
            }

            // The port file is read on its own. If only the host file exists, the port stays
            // empty.
            File thePort = new File(theProxyPath + "/PPCJ2CONFIG.INI");

            if (thePort.exists()) {
                FileReader theReader = new FileReader(thePort);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                hostPort = theBufferedReader.readLine();
                theBufferedReader.close();
            }
         } catch (IOException e) {
        }

        // readLine returns null on an empty file, and String.valueOf turns that into "null". This
        // maps it back to the empty string before the test below, for the host and the port.
        if (String.valueOf(hostProxy).equals("null")) {
            hostProxy = "";
        }
        if (String.valueOf(hostPort).equals("null")) {
            hostPort = "";
        }

        // The host alone switches the proxy on, so a host with no port file sets proxyPort to the
        // empty string. System properties are shared by the whole JVM process, not only this
        // window.
        if (hostProxy.equals("")) {
            System.getProperties().setProperty("proxySet", "false");
            System.getProperties().setProperty("proxyHost", "");
            System.getProperties().setProperty("proxyPort", "");
        } else {
            System.getProperties().setProperty("proxySet", "true");
            System.getProperties().setProperty("proxyHost", hostProxy);
            System.getProperties().setProperty("proxyPort", hostPort);
        }

        // The four buttons go into the menu bar after the File menu, in the order Back, Reload,
        // Home, Forward.
        forwardButton = new JButton("Forward");
        backButton = new JButton("Back");
        reloadButton = new JButton("Reload");
        homeButton = new JButton("Home");
        forwardButton.setBackground(java.awt.Color.black);
        forwardButton.setForeground(java.awt.Color.white);
        backButton.setBackground(java.awt.Color.black);
        backButton.setForeground(java.awt.Color.white);
        homeButton.setBackground(java.awt.Color.black);
        homeButton.setForeground(java.awt.Color.white);
        reloadButton.setBackground(java.awt.Color.black);
        reloadButton.setForeground(java.awt.Color.white);

        jMenuBar1.add(backButton);
        jMenuBar1.add(reloadButton);
        jMenuBar1.add(homeButton);
        jMenuBar1.add(forwardButton);

        // Each listener only passes the event to the matching handler method.
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backButtonActionPerformed(evt);
            }
        });

        reloadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                reloadButtonActionPerformed(evt);
            }
        });

        homeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                homeButtonActionPerformed(evt);
            }
        });

        forwardButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                forwardButtonActionPerformed(evt);
            }
        });

        // The bookmark file BFCJ2CONFIG.INI holds one address per line. The add-bookmark button,
        // the manager and the delete handler read and write the same file.
        String theBookmarkPath = String.valueOf(System.getProperty("user.home"));

        try {
            int i = 0;

            File theBookMarks = new File(theBookmarkPath + "/BFCJ2CONFIG.INI");

            // The array has a fixed 100 slots. Slots past the last line read stay null and go into
            // the combo box as they are.
            String[] BookMarkArray = new String[100];

            if (theBookMarks.exists()) {
                FileReader theReader = new FileReader(theBookMarks);
                BufferedReader theBufferedReader = new BufferedReader(theReader);

                String aBookMark = theBufferedReader.readLine();

                while (aBookMark != null) {
                    BookMarkArray[i] = aBookMark;
                    i += 1;
                    aBookMark = theBufferedReader.readLine();
                }
                theBufferedReader.close();

                // The combo box gets its items in file order, and the first item becomes the
                // selection.
                theBookMarkWindow = new JComboBox(BookMarkArray);
                jMenuBar1.add(theBookMarkWindow);
            } else {
                // With no file, the box starts empty, and the first added bookmark creates the
                // file.
                theBookMarkWindow = new JComboBox();
                jMenuBar1.add(theBookMarkWindow);
            }
        } catch (IOException e) {
            System.out.println(e);
        }

        // The listener is attached after the items are in place, so filling the box loads no page.
        theBookMarkWindow.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                theBookMarkWindowActionPerformed(evt);
            }
        });

        // JEditorPane fires hyperlink events only while it is not editable, so this keeps link
        // clicks working.
        editorPane.setEditable(false);

        try {
            // If loading fails, an empty line is printed and the window still opens with an empty
            // pane.
            editorPane.setPage(url);
        } catch (Exception ex) {
            System.out.println("");
        }

        // The start address is shown but not put into the history, because only updateHistory
        // advances historyPointer.
        jTextField1.setText(url);
        this.setTitle("cnAGATOR " + url);
        this.repaint();
        this.validate();
        // The frame is shown last, once all components and the first page are in place.
        this.show();
    }

    /**
     * Builds the menu, the editor pane, the status field and the address bar.
     */
    private void initComponents() {
        // All components are created first and configured afterwards. The constructor touches them
        // only after this method returns.
        jMenuBar1 = new javax.swing.JMenuBar();
        jMenu1 = new javax.swing.JMenu();
        jMenuItem1 = new javax.swing.JMenuItem();
        jMenuItem3 = new javax.swing.JMenuItem();
        jMenuItem6 = new javax.swing.JMenuItem();
        jMenuItem5 = new javax.swing.JMenuItem();
        jMenuItem4 = new javax.swing.JMenuItem();
        jMenuItem2 = new javax.swing.JMenuItem();
        jScrollPane1 = new javax.swing.JScrollPane();
        editorPane = new javax.swing.JEditorPane();
        statusField = new javax.swing.JTextField();
        jPanel1 = new javax.swing.JPanel();
        jTextField1 = new javax.swing.JTextField();
        jButton1 = new javax.swing.JButton();

        jMenuBar1.setForeground(java.awt.Color.white);
        jMenuBar1.setBackground(java.awt.Color.black);
        jMenu1.setForeground(java.awt.Color.white);
        jMenu1.setText("File");
        jMenu1.setBackground(java.awt.Color.black);
        // File menu items, in order: View, Surf, Set HomePage, Manage Bookmarks, Proxy Settings,
        // Exit. Each one forwards to the jMenuItemNActionPerformed method with the same number.
        jMenuItem1.setText("View");


        jMenuItem1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem1);

        jMenuItem3.setText("Surf");


        jMenuItem3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem3);

        jMenuItem6.setText("Set HomePage");


        jMenuItem6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem6);

        jMenuItem5.setText("Manage Bookmarks");


        jMenuItem5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem5);

        jMenuItem4.setText("Proxy Settings");


        jMenuItem4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem4);

        jMenuItem2.setText("Exit");


        jMenuItem2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });


        jMenu1.add(jMenuItem2);

        jMenuBar1.add(jMenu1);

        // Hyperlink events drive both the status bar on hover and navigation on a click, in
        // editorPaneHyperlinkUpdate.
        editorPane.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
            public void hyperlinkUpdate(javax.swing.event.HyperlinkEvent evt) {
                editorPaneHyperlinkUpdate(evt);
            }
        });

        // The pane sits inside a scroll pane in the CENTER region.
        jScrollPane1.setViewportView(editorPane);

        getContentPane().add(jScrollPane1, java.awt.BorderLayout.CENTER);

        // The status bar is read-only, and only editorPaneHyperlinkUpdate writes to it.
        statusField.setEditable(false);
        statusField.setBackground(java.awt.Color.lightGray);
        getContentPane().add(statusField, java.awt.BorderLayout.SOUTH);

        // Top panel: the address field fills the width and the cN button sits at the right.
        jPanel1.setLayout(new java.awt.BorderLayout());

        jTextField1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 12));
        jTextField1.setBackground(new java.awt.Color(222, 227, 205));
        jTextField1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);

        // The key listener handles Enter for navigation, and the mouse listener selects the whole
        // address on a click.
        jTextField1.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyTyped(java.awt.event.KeyEvent evt) {
                jTextField1KeyTyped(evt);
            }
        });

        jTextField1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                jTextField1MouseClicked(evt);
            }
        });

        jPanel1.add(jTextField1, java.awt.BorderLayout.CENTER);

        jButton1.setForeground(java.awt.Color.white);
        jButton1.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 10));
        jButton1.setText("cN");
        jButton1.setBackground(java.awt.Color.black);


        // The cN button adds the address bar text as a bookmark.
        jButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });


        jPanel1.add(jButton1, java.awt.BorderLayout.EAST);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        // The constructor later adds the navigation buttons and the bookmark combo box to this
        // same menu bar.
        setJMenuBar(jMenuBar1);
    }

    /**
     * Handles a click in the bookmark manager. It closes the manager, asks whether to delete the
     * clicked entry and, on yes, rewrites the file without every line equal to that entry, then
     * reloads the combo box from the file.
     */
    final void theMarksMouseClicked(MouseEvent evt) {
        // The manager is closed before the dialog appears, so the user reopens it to see the new
        // list.
        theManager.dispose();

        String theValue = String.valueOf(theMarks.getSelectedValue());
        int answer = JOptionPane.showConfirmDialog(null, "Should I Delete " + theValue);

        // Only YES deletes. NO, CANCEL or closing the dialog leave the file untouched.
        if (answer == JOptionPane.YES_OPTION) {
            String theBookmarkPath = String.valueOf(System.getProperty("user.home"));
            File theBookMarks = new File(theBookmarkPath + "/BFCJ2CONFIG.INI");

            String[] NewBookMarkArray = new String[100];
            int i = 0;
            String aBookMark;

            try {
                FileReader theReader = new FileReader(theBookMarks);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                aBookMark = theBufferedReader.readLine();

                while (aBookMark != null) {
                    // Every line equal to the chosen entry is dropped, so duplicates go together.
                    // Example: with lines a, b, a and a chosen, only b is kept.
                    if (!aBookMark.equals(theValue)) {
                        NewBookMarkArray[i] = aBookMark;
                        i += 1;
                    }

                    aBookMark = theBufferedReader.readLine();
                }
                theBufferedReader.close();

                // i becomes the index of the last kept line, or -1 when nothing was kept. In that
                // case the loop writes nothing and the file ends up empty.
                i -= 1;

                FileWriter theWriter = new FileWriter(theBookMarks);
                BufferedWriter theBufferedWriter = new BufferedWriter(theWriter);

                // Lines are written from the last kept one down to the first, so the file order is
                // reversed. Example: kept lines a, b, c are written c, b, a.
                for (; i > -1; i--) {
                    theBufferedWriter.write(NewBookMarkArray[i] + "\n");
                }

                theBufferedWriter.close();
            } catch (IOException e) {}

            // The combo box is rebuilt from the file just written. The listener attached in the
            // constructor is taken off meanwhile, so the rebuild does not navigate.
            java.awt.event.ActionListener[] theListeners = theBookMarkWindow.getActionListeners();
            theBookMarkWindow.removeActionListener(theListeners[0]);
            try {
                int j = 0;
                // Items are cleared while the listener is detached, so emptying the box loads no
                // page.
                theBookMarkWindow.removeAllItems();

                FileReader theReader = new FileReader(theBookMarks);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                aBookMark = theBufferedReader.readLine();

                while (aBookMark != null) {
                    // The array is refilled from the front, in the order the file now holds.
                    NewBookMarkArray[j] = aBookMark;
                    j += 1;
                    aBookMark = theBufferedReader.readLine();
                }
                theBufferedReader.close();

                for (int r = 0; r < NewBookMarkArray.length; r++) {
                    theBookMarkWindow.addItem(NewBookMarkArray[r]);
                }

                theBookMarkWindow.validate();
            } catch (IOException er) {
                System.out.println(er);
            }
            // The same listener object is put back, so later selections load pages again.
            theBookMarkWindow.addActionListener(theListeners[0]);
        }
    }

    private void theBookMarkWindowActionPerformed(ActionEvent evt) {
        String theAddress = String.valueOf(theBookMarkWindow.getSelectedItem());

        jTextField1.setText(theAddress);
        // updateHistory reads the address bar, so the text has to be set before this call.
        updateHistory();
        thisPointer = thisPointer % (theHistory.length - 1) + 1;

        editorPane.setEditable(false);

        try {
            editorPane.setPage(theAddress);
        } catch (Exception ex) {
            System.out.println("");
        }

        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Copies the address bar text into slot historyPointer and then moves the pointer around the
     * ring 1..99, skipping slot 0. Example: at 5 it writes slot 5 and becomes 6; at 99 it writes
     * slot 99 and becomes 1. Callers set jTextField1 first.
     */
    private void updateHistory() {
        theHistory[historyPointer] = jTextField1.getText();

        if (historyPointer < theHistory.length - 1) {
            historyPointer += 1;
        } else {
            historyPointer = 1;
        }
    }

    /**
     * Moves thisPointer down by one, stopping at 0, and loads that slot. Example: from 3 it shows
     * slot 2, and from 0 it stays on slot 0, the home page. The history ring and historyPointer
     * are not changed.
     */
    private void backButtonActionPerformed(ActionEvent evt) {
        if (thisPointer != 0) {
            thisPointer -= 1;
        } else {
            thisPointer = 0;
        }

        String theAddress = theHistory[thisPointer];

        jTextField1.setText(theAddress);

        editorPane.setEditable(false);

        try {
            editorPane.setPage(theAddress);
        } catch (Exception ex) {
            System.out.println("");
        }

        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Reloads whatever the address bar holds, including text typed but not yet confirmed with
     * Enter. No address rules are applied and the history is not changed.
     */
    private void reloadButtonActionPerformed(ActionEvent evt) {
        String theAddress = jTextField1.getText();

        jTextField1.setText(theAddress);

        editorPane.setEditable(false);

        try {
            editorPane.setPage(theAddress);
        } catch (Exception ex) {
            System.out.println("");
        }

        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Home always shows slot 0, which the constructor and Set HomePage set and updateHistory never
     * overwrites.
     */
    private void homeButtonActionPerformed(ActionEvent evt) {
        thisPointer = 0;

        // Home does not move historyPointer, so later pages keep filling the ring from where they
        // left off.
        String theAddress = theHistory[thisPointer];

        jTextField1.setText(theAddress);

        editorPane.setEditable(false);

        try {
            editorPane.setPage(theAddress);
        } catch (Exception ex) {
            System.out.println("");
        }

        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Moves thisPointer up by one and loads that slot. From 99 it wraps to 0, the home slot, while
     * new pages wrap to 1. Example: from 98 it shows slot 99, and from 99 it shows slot 0.
     */
    private void forwardButtonActionPerformed(ActionEvent evt) {
        if (thisPointer < theHistory.length - 1) {
            thisPointer += 1;
        } else {
            thisPointer = 0;
        }

        String theAddress = theHistory[thisPointer];

        jTextField1.setText(theAddress);

        editorPane.setEditable(false);

        try {
            editorPane.setPage(theAddress);
        } catch (Exception ex) {
            System.out.println("");
        }

        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Adds the address bar text to the bookmark file, then reloads the combo box from that file.
     * If there is no file, it is created holding just this address.
     */
    private void jButton1ActionPerformed(ActionEvent evt) {
        String theBookmarkPath = String.valueOf(System.getProperty("user.home"));
        File theBookMarks = new File(theBookmarkPath + "/BFCJ2CONFIG.INI");
        String[] BookMarkArray = new String[100];
        int i = 0;
        String aBookMark;

        try {
            if (theBookMarks.exists()) {
                FileReader theReader = new FileReader(theBookMarks);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                aBookMark = theBufferedReader.readLine();

                while (aBookMark != null) {
                    BookMarkArray[i] = aBookMark;
                    i += 1;
                    aBookMark = theBufferedReader.readLine();
                }
                theBufferedReader.close();

                // The new address goes right after the last line read, at index i.
                BookMarkArray[i] = jTextField1.getText();

                FileWriter theWriter = new FileWriter(theBookMarks);
                BufferedWriter theBufferedWriter = new BufferedWriter(theWriter);

                // The loop writes from i down to 0, so the whole file is reversed and the new
                // address ends up on the first line. Example: a file with a, b plus the new c is
                // written as c, b, a.
                for (; i > -1; i--) {
                    theBufferedWriter.write(BookMarkArray[i] + "\n");
                }

                theBufferedWriter.close();
            } else {
                // A missing file is created holding the address alone.
                FileWriter theWriter = new FileWriter(theBookMarks);
                BufferedWriter theBufferedWriter = new BufferedWriter(theWriter);
                theBufferedWriter.write(jTextField1.getText() + "\n");
                theBufferedWriter.close();
            }
        } catch (IOException e) {
            System.out.println(e);
        }

        // The combo box is reloaded from disk, so it shows the order as saved. Its listener is
        // taken off meanwhile, so the reload does not navigate.
        java.awt.event.ActionListener[] theListeners = theBookMarkWindow.getActionListeners();
        theBookMarkWindow.removeActionListener(theListeners[0]);
        try {
            int j = 0;
            theBookMarkWindow.removeAllItems();

            FileReader theReader = new FileReader(theBookMarks);
            BufferedReader theBufferedReader = new BufferedReader(theReader);
            aBookMark = theBufferedReader.readLine();

            while (aBookMark != null) {
                BookMarkArray[j] = aBookMark;
                j += 1;
                aBookMark = theBufferedReader.readLine();
            }
            theBufferedReader.close();

            // All 100 array slots are added to the box, in the order just read from the file.
            for (int r = 0; r < BookMarkArray.length; r++) {
                theBookMarkWindow.addItem(BookMarkArray[r]);
            }

            theBookMarkWindow.validate();
        } catch (IOException er) {
            System.out.println(er);
        }
        theBookMarkWindow.addActionListener(theListeners[0]);
    }

    /**
     * Selecting everything on a click lets a typed address replace the old one at once.
     */
    final void jTextField1MouseClicked(MouseEvent evt) {
        jTextField1.selectAll();
    }

    /**
     * Handles hyperlink events from the pane. Hovering shows the target in the status bar, leaving
     * clears it, and a click loads the target after the same address rules the address bar uses.
     */
    private void editorPaneHyperlinkUpdate(HyperlinkEvent evt) {
        String theAddress;

        // ENTERED and EXITED only update the status bar.
        if (evt.getEventType() == HyperlinkEvent.EventType.ENTERED) {
            statusField.setText(String.valueOf(evt.getURL()));
        }

        if (evt.getEventType() == HyperlinkEvent.EventType.EXITED) {
            statusField.setText("");
        }

        if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            // String.valueOf turns a null URL into the text null.
            theAddress = String.valueOf(evt.getURL());

            if (theAddress != "null") {
                if (theAddress.indexOf("://") < 0 && !theAddress.startsWith("file:")) {
                    theAddress = "http://" + theAddress;
                }

                if (!theAddress.endsWith("htm") && !theAddress.endsWith("html")) {
                    if (!theAddress.endsWith("/")) {
                        if ((theAddress.endsWith(".com") || theAddress.endsWith(".net")) || theAddress.endsWith(".org")) {
                            theAddress = theAddress + "/";
                        }
                    }
                }

                // The address bar must hold the final form before updateHistory copies it.
                jTextField1.setText(theAddress);
                updateHistory();
                // thisPointer moves forward by one on each new page and wraps from 99 to 1 as
                // updateHistory does. It is not tied to the slot updateHistory just wrote.
                thisPointer = thisPointer % (theHistory.length - 1) + 1;

                editorPane.setEditable(false);

                try {
                    editorPane.setPage(theAddress);
                } catch (Exception ex) {
                    System.out.println("");
                }
            }

            // The title shows the address even when setPage failed.
            this.setTitle("cnAGATOR " + theAddress);
            this.repaint();
            this.validate();
        }
    }

    /**
     * On Enter, loads the address bar text with the same scheme and trailing-slash rules as a
     * clicked link. Other keys only edit the field.
     */
    final void jTextField1KeyTyped(KeyEvent evt) {
        char gottenKey = evt.getKeyChar();

        if (gottenKey == '\n') {
            String theAddress;

            theAddress = jTextField1.getText();

            if (theAddress != "null") {
                if (theAddress.indexOf("://") < 0 && !theAddress.startsWith("file:")) {
                    theAddress = "http://" + theAddress;
                }

                if (!theAddress.endsWith("htm") && !theAddress.endsWith("html")) {
                    if (!theAddress.endsWith("/")) {
                        if ((theAddress.endsWith(".com") || theAddress.endsWith(".net")) || theAddress.endsWith(".org")) {
                            theAddress = theAddress + "/";
                        }
                    }
                }

                // The field is rewritten with the final form, so what the user sees matches what
                // is loaded and stored.
                jTextField1.setText(theAddress);
                updateHistory();
                thisPointer = thisPointer % (theHistory.length - 1) + 1;

                editorPane.setEditable(false);

                try {
                    editorPane.setPage(theAddress);
                } catch (Exception ex) {
                    System.out.println("");
                }
            }

            this.setTitle("cnAGATOR " + theAddress);
            this.repaint();
            this.validate();
        }
    }

    /**
     * Set HomePage makes the address in the address bar this window's home page, slot 0.
     */
    private void jMenuItem6ActionPerformed(ActionEvent evt) {
        // Only this writes slot 0, since updateHistory never does. The value is kept only in
        // memory, so a new window starts again with the start address.
        theHistory[0] = jTextField1.getText();
    }

    /**
     * Opens a new manager window that lists the bookmark file, and a click on an entry goes to
     * theMarksMouseClicked. With no file, the frame is created but never shown.
     */
    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        theManager = new JFrame("cnAGATOR Bookmark Manager");
        theManager.setSize(new Dimension(500, 500));

        String theBookmarkPath = String.valueOf(System.getProperty("user.home"));
        File theBookMarks = new File(theBookmarkPath + "/BFCJ2CONFIG.INI");
        String[] BookMarkArray = new String[100];

        try {
            int i = 0;

            if (theBookMarks.exists()) {
                FileReader theReader = new FileReader(theBookMarks);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                String aBookMark = theBufferedReader.readLine();

                while (aBookMark != null) {
                    BookMarkArray[i] = aBookMark;
                    i += 1;
                    aBookMark = theBufferedReader.readLine();
                }
                theBufferedReader.close();

                theMarks = new JList(BookMarkArray);
                theMarks.setBackground(Color.blue);
                theMarks.setForeground(Color.white);
                theMarks.setFont(new java.awt.Font("cnikBold", java.awt.Font.BOLD, 12));

                JScrollPane theScrollPane = new JScrollPane(theMarks);
                theManager.getContentPane().add(theScrollPane);
                theManager.setLocation(300, 300);
                theManager.show();

                // Each manager window gets its own list and listener, and theManager and theMarks
                // always refer to the newest one.
                theMarks.addMouseListener(new MouseAdapter() {
                        public void mouseClicked(MouseEvent evt) {
                            theMarksMouseClicked(evt);
                        }
                    });
            }
        } catch (IOException er) {}
    }

    /**
     * Asks for the proxy host and port, sets the proxy system properties and saves both values to
     * the files the constructor reads at start-up.
     */
    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        String hostProxy = JOptionPane.showInputDialog(null, "Enter Proxy Host",
                "Configure Proxy", JOptionPane.PLAIN_MESSAGE);
        String hostPort = JOptionPane.showInputDialog(null, "Enter Proxy Port",
                "Configure Proxy", JOptionPane.PLAIN_MESSAGE);

        // Cancelling the host dialog switches the proxy off.
        if (String.valueOf(hostProxy).equals("null")) {
            JOptionPane.showMessageDialog(null, "No Proxy Configured");
            System.getProperties().setProperty("proxySet", "false");
            System.getProperties().setProperty("proxyHost", "");
            System.getProperties().setProperty("proxyPort", "");
        }

        // The proxy is switched on only when both dialogs returned text. A host with a cancelled
        // port leaves the earlier properties as they were.
        if (!String.valueOf(hostProxy).equals("null") &&
                !String.valueOf(hostPort).equals("null")) {
            JOptionPane.showMessageDialog(null,
                "Proxy Configured For " + hostProxy + ":" + hostPort);
            System.getProperties().setProperty("proxySet", "true");
            System.getProperties().setProperty("proxyHost", hostProxy);
            System.getProperties().setProperty("proxyPort", hostPort);
        }

        try {
            String theProxyPath = String.valueOf(System.getProperty("user.home"));
            File newProxy = new File(theProxyPath + "/PHCJ2CONFIG.INI");
            // FileWriter truncates the file even when nothing gets written, so each run replaces
            // the saved host. At start-up, the constructor reads an empty file as no host.
            FileWriter theFileWriter = new FileWriter(newProxy);
            BufferedWriter theBufferedWriter = new BufferedWriter(theFileWriter);
            // A cancelled dialog gives null, which leaves the file empty.
            if (hostProxy != null) {
                theBufferedWriter.write(hostProxy);
            }
            theBufferedWriter.close();
        } catch (IOException e) {}

        try {
            String thePortPath = String.valueOf(System.getProperty("user.home"));
            File newPort = new File(thePortPath + "/PPCJ2CONFIG.INI");
            FileWriter theFileWriter = new FileWriter(newPort);
            BufferedWriter theBufferedWriter = new BufferedWriter(theFileWriter);
            // Cancelling the port dialog likewise leaves the port file empty.
            if (hostPort != null) {
                theBufferedWriter.write(hostPort);
            }
            theBufferedWriter.close();
        } catch (IOException e) {}
    }

    /**
     * Surf asks for an address in a dialog and loads it with the same rules as the address bar.
     * Cancel returns null, which skips both the history and the loading.
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        String theAddress;

        theAddress = JOptionPane.showInputDialog(null, "Enter URL", "SURF",
                JOptionPane.PLAIN_MESSAGE);

        if (theAddress != null && theAddress != "null") {
            if (theAddress.indexOf("://") < 0 && !theAddress.startsWith("file:")) {
                theAddress = "http://" + theAddress;
            }

            if (!theAddress.endsWith("htm") && !theAddress.endsWith("html")) {
                if (!theAddress.endsWith("/")) {
                    if ((theAddress.endsWith(".com") || theAddress.endsWith(".net")) || theAddress.endsWith(".org")) {
                        theAddress = theAddress + "/";
                    }
                }
            }

            jTextField1.setText(theAddress);
            updateHistory();
            thisPointer = thisPointer % (theHistory.length - 1) + 1;

            editorPane.setEditable(false);

            try {
                editorPane.setPage(theAddress);
            } catch (Exception ex) {
                System.out.println("");
            }
        }

        this.repaint();
        this.validate();
        this.setTitle("cnAGATOR " + theAddress);
    }

    /**
     * Exit disposes only this frame. Other frames, such as a bookmark manager window, are not
     * closed by this call.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        this.dispose();
    }

    /**
     * View opens a local HTML file chosen in a file dialog, loads it as a file URL and records
     * that address in the history.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        HTMLFilter theHFilter = new HTMLFilter();
        JFileChooser theFileOpener = new JFileChooser();

        theFileOpener.setDialogTitle("Open HTML Source File");
        theFileOpener.setFileFilter(theHFilter);
        theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
        theFileOpener.showOpenDialog(this);

        String theAddress = null;

        theAddress = String.valueOf(theFileOpener.getSelectedFile());

        if (theAddress != "null") {
            theAddress = theAddress.substring(theAddress.indexOf('\\') + 1);
            theAddress = theAddress.replace('\\', '/');
            theAddress = "file:///" + theAddress;

            editorPane.setEditable(false);

            try {
                editorPane.setPage(theAddress);
            } catch (Exception ex) {
                System.out.println("");
            }
        }

        // The address bar, the history and the title are updated whether or not a file was opened.
        jTextField1.setText(theAddress);
        updateHistory();
        thisPointer = thisPointer % (theHistory.length - 1) + 1;
        this.setTitle("cnAGATOR " + theAddress);
        this.repaint();
        this.validate();
    }

    /**
     * Components built in initComponents. They are null until it runs.
     */
    private javax.swing.JMenu jMenu1;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JMenuItem jMenuItem1;
    private javax.swing.JMenuItem jMenuItem3;
    private javax.swing.JMenuItem jMenuItem6;
    private javax.swing.JMenuItem jMenuItem5;
    private javax.swing.JMenuItem jMenuItem4;
    private javax.swing.JMenuItem jMenuItem2;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JEditorPane editorPane;
    private javax.swing.JTextField statusField;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JTextField jTextField1;
    private javax.swing.JButton jButton1;
}
