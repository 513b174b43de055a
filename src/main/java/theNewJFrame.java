/*
 * A Swing editor window that holds one document in a scrolling text area. Its menus clear, open,
 * save and print the document, search and cut, copy and paste within it, change its colours and
 * font, compile Java or C++, and run a Java class. One constructor fills the window with a starter
 * template and writes it to disk at once; the other loads an existing file. The field theSaveFile
 * names the disk file that Compile, Run and Print act on, and when it is null they fall back to
 * savePath joined with the window title. theType decides the filter, dialog title and extension
 * that Save uses, and Save and Compile reread folder settings from cnikJ3.ini in the home
 * directory.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.PrintJob;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Every menu handler works on the same instance fields: the text area, theSaveFile, theType and
 * the path strings. The handlers are action listeners, so Swing calls them one at a time on its
 * event thread.
 */
public class theNewJFrame extends JFrame {

    /**
     * The folders come from the constructor arguments classPath, jdkPath, savePath and gnuPath.
     * theSaveFile is null until a save, an open of a Java or C++ file, or a compile or print sets
     * it.
     */
    File theSaveFile, classPathFile, gnuPathFile, jdkPathFile, savePathFile;
    /**
     * savePath, classPath, jdkPath and gnuPath hold folder names as text, and Save and Compile may
     * replace the first three from cnikJ3.ini. Of the File copies above, only savePathFile is
     * rebuilt, and only by Save. theType is cpp, java or html from the new-file constructor, or
     * java, cpp, html, txt, doc or blank from the Open paths. theTitle is the bare name given to
     * the new-file constructor and becomes the class name in the templates.
     */
    String selectedText = "", savePath, classPath, jdkPath, gnuPath, theTitle, theType, thePrintType;
    JFrame findDialog;
    JTextField findField;
    JButton findButton;
    /**
     * The last term entered in Find; Find Again searches for it from the caret onward.
     */
    String savedText = "";
    String theHomeDirectory = System.getProperty("user.home");
    String osName;
    /**
     * currentPosition is a caret offset used by the key listener. spacer is the indent width in
     * spaces; it persists from line to line, so each Enter reuses it, and spaces or backspaces
     * typed just after an Enter adjust it.
     */
    int currentPosition = 0, spacer = 0;
    /**
     * theFlag is "Y" only while the key listener is counting leading spaces just after an Enter,
     * and "N" otherwise.
     */
    String theFlag = "N", held = "N";
    /**
     * Print state shared by the Print handler and doOutput: the job, a frame passed as the parent
     * of the print dialog, and the Graphics of the page being drawn.
     */
    PrintJob printJob;
    Frame pfrm;
    Graphics pg;
    /**
     * Holds the window icon when cnikjeditor2.gif exists in the home directory; otherwise it stays
     * null and the frame keeps its default icon.
     */
    Image image;

    /**
     *  NEW FILE
     */
    public theNewJFrame(String classPath, String jdkPath, String savePath, String gnuPath, String type, String title) {
        // Builds a window for a new document, and the order of steps matters. The paths must be
        // stored and initComponents must create jTextArea1 before setInterior runs. The title must
        // carry its extension first, because setInterior fills the area and writes it to savePath
        // joined with getTitle().
        theTitle = title;
        // Later code splits file paths on a backslash when this name starts with 'W' and on '/'
        // otherwise.
        osName = String.valueOf(System.getProperty("os.name"));
        theType = type;
        this.savePath = savePath;
        this.classPath = classPath;
        this.jdkPath = jdkPath;
        this.gnuPath = gnuPath;
        // These File objects are the starting folders for the file choosers: savePathFile for the
        // Java and C++ opens, and classPathFile for the HTML, TXT, DOC and Any opens.
        classPathFile = new File(classPath);
        jdkPathFile = new File(jdkPath);
        savePathFile = new File(savePath);
        gnuPathFile = new File(gnuPath);
        setTitle(title);
        setResizable(true);
        // Half the screen width and height; a 1920 by 1080 screen gives a 960 by 540 window.
        setSize(new Dimension((int) (getToolkit().getScreenSize().getWidth() / 2), (int) (getToolkit().getScreenSize().getHeight() / 2)));
        initComponents();
        // The icon file is checked first, so a missing image leaves the default icon.
        File imageFile = new File(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif").toString()));
        if (imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif").toString()));
            setIconImage(image);
        }
        // Chooses the extension shown in the title. cpp and html keep their own extensions, and a
        // type that is the interned "blank" string keeps the bare title. Every other type, such as
        // main, applet or midlet, becomes a .java document. For example, title Hello with type
        // main gives the title Hello.java and theType java.
        if (type.equals("cpp")) {
            setTitle(new StringBuffer().append(title).append(".cpp").toString());
            theType = "cpp";
        } else if (type != "blank") {
            if (type.equals("html")) {
                setTitle(new StringBuffer().append(title).append(".html").toString());
                theType = "html";
            } else {
                setTitle(new StringBuffer().append(title).append(".java").toString());
                theType = "java";
            }
        }
        // setInterior appends the template for the type and points theSaveFile at savePath/title.
        // It writes the text there unless a file of that name already exists.
        setInterior(type);
        // Places the window a quarter of the screen width from the left and an eighth of the
        // height from the top; on a 1920 by 1080 screen that is (480, 135).
        setLocation((int) (getToolkit().getScreenSize().getWidth() / 4), (int) (getToolkit().getScreenSize().getHeight() / 8));
        repaint();
        requestFocus();
        // Puts the caret after the first character, or at 0 when the area is empty, because an
        // offset past the document length would throw.
        jTextArea1.setCaretPosition(Math.min(1, jTextArea1.getDocument().getLength()));
        // The window is already visible when the constructor returns.
        show();
    }


    /**
     *  OPEN FUNCTION
     *
     *@param  fileToRetreive  the file to open
     */
    public theNewJFrame(String classPath, String jdkPath, String savePath, String gnuPath, String fileToRetreive) {
        // Builds a window around an existing file. osName must be set before the read, because the
        // title is cut from the path by it, and initComponents must run first so the text area
        // exists.
        osName = String.valueOf(System.getProperty("os.name"));
        initComponents();
        File imageFile = new File(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif").toString()));
        if (imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif").toString()));
            setIconImage(image);
        }
        try {
            // The file is read line by line and each line is appended with a '\n'. Windows line
            // endings therefore become '\n' in the area, and a file with no final newline gains
            // one.
            FileReader theFileReader = new FileReader(fileToRetreive);
            BufferedReader theBufferedReader = new BufferedReader(theFileReader);
            String TheText = theBufferedReader.readLine();
            while (TheText != null) {
                jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                TheText = theBufferedReader.readLine();
            }
            theBufferedReader.close();
            // The title is the part after the last separator. If there is none, lastIndexOf gives
            // -1 and the whole path is kept. For example, C:\src\Hello.java on Windows gives
            // Hello.java.
            int lastPos = 0;
            if (osName.charAt(0) == 'W') {
                lastPos = fileToRetreive.lastIndexOf("\\");
            } else {
                lastPos = fileToRetreive.lastIndexOf("/");
            }
            String theNewTitle = fileToRetreive.substring(lastPos + 1);
            setTitle(theNewTitle);
            validate();
            // The loaded text counts as a blank document, so Save offers no filter and adds no
            // extension. theSaveFile stays null, so Compile, Run and Print use savePath joined
            // with the title, not the opened path.
            theType = "blank";
        } catch (IOException e) {
            // A file that cannot be read leaves an empty, untitled window that still saves as a
            // blank document.
            System.out.println(e);
            theType = "blank";
        }
        // The paths are stored only after the read; nothing above depends on them.
        this.savePath = savePath;
        this.classPath = classPath;
        this.jdkPath = jdkPath;
        this.gnuPath = gnuPath;
        classPathFile = new File(classPath);
        jdkPathFile = new File(jdkPath);
        savePathFile = new File(savePath);
        gnuPathFile = new File(gnuPath);
        setResizable(true);
        setSize(new Dimension((int) (getToolkit().getScreenSize().getWidth() / 2), (int) (getToolkit().getScreenSize().getHeight() / 2)));
        setLocation((int) (getToolkit().getScreenSize().getWidth() / 4), (int) (getToolkit().getScreenSize().getHeight() / 8));
        repaint();
        requestFocus();
        // Same caret rule as the new-file constructor: offset 1, or 0 for an empty or unreadable
        // file.
        jTextArea1.setCaretPosition(Math.min(1, jTextArea1.getDocument().getLength()));
        show();
    }


    /**
     *  This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        // Every menu, item, the scroll pane and the text area are created before any of them is
        // wired, so the listeners below can refer to the fields. Each item's listener forwards to
        // the private handler that carries the same item name.
        jMenuBar1 = new JMenuBar();

        jMenu1 = new JMenu();

        jMenuItem1 = new JMenuItem();

        jMenu2 = new JMenu();

        jMenuItem5 = new JMenuItem();

        jMenuItem20 = new JMenuItem();

        jMenuItem21 = new JMenuItem();

        jMenuItem22 = new JMenuItem();

        jMenuItem6 = new JMenuItem();

        jMenuItem7 = new JMenuItem();

        jMenuItem8 = new JMenuItem();

        jMenuItem9 = new JMenuItem();

        jMenuItem4 = new JMenuItem();

        jMenuItem16 = new JMenuItem();

        jMenuItem3 = new JMenuItem();

        jMenu4 = new JMenu();

        jMenuItem14 = new JMenuItem();

        jMenuItem15 = new JMenuItem();

        jMenu3 = new JMenu();

        jMenuItem2 = new JMenuItem();

        jMenuItem17 = new JMenuItem();

        jMenuItem10 = new JMenuItem();

        jMenuItem11 = new JMenuItem();

        jMenuItem12 = new JMenuItem();

        jMenuItem13 = new JMenuItem();

        jMenuItem18 = new JMenuItem();

        jMenuItem19 = new JMenuItem();

        jMenuItem23 = new JMenuItem();

        jScrollPane1 = new JScrollPane();

        jTextArea1 = new JTextArea();

        // File menu, in order: Clear, an Open submenu with six kinds of file, Save, Print and
        // Exit.
        jMenu1.setText("File");

        jMenuItem1.setText("Clear");

        jMenuItem1.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem1ActionPerformed(evt);
                    }
                });

        jMenu1.add(jMenuItem1);

        jMenu2.setText("Open");

        jMenuItem5.setText("Open Java Source");

        jMenuItem5.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem5ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem5);

        jMenuItem20.setText("Open C++ Source");

        jMenuItem20.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem20ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem20);

        jMenuItem6.setText("Open HTML Source");

        jMenuItem6.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem6ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem6);

        jMenuItem7.setText("Open TXT Document");

        jMenuItem7.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem7ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem7);

        jMenuItem8.setText("Open DOC Document");

        jMenuItem8.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem8ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem8);

        jMenuItem9.setText("Open Any File");

        jMenuItem9.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem9ActionPerformed(evt);
                    }
                });

        jMenu2.add(jMenuItem9);

        // The Open submenu is added to File after Clear and before Save, which fixes where it
        // appears in the menu.
        jMenu1.add(jMenu2);

        jMenuItem4.setText("Save");

        jMenuItem4.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem4ActionPerformed(evt);
                    }
                });

        jMenu1.add(jMenuItem4);

        jMenuItem16.setText("Print");

        jMenuItem16.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem16ActionPerformed(evt);
                    }
                });

        jMenu1.add(jMenuItem16);

        jMenuItem3.setText("Exit");

        jMenuItem3.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem3ActionPerformed(evt);
                    }
                });

        jMenu1.add(jMenuItem3);

        jMenuBar1.add(jMenu1);

        // Edit menu: Find, Find Again, Cut, Copy and Paste. The Cut, Copy and Paste handlers pass
        // text through the selectedText field and do not touch the system clipboard.
        jMenu4.setText("Edit");

        jMenuItem14.setText("Find");

        jMenuItem14.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem14ActionPerformed(evt);
                    }
                });

        jMenu4.add(jMenuItem14);

        jMenuItem15.setText("Find Again");

        jMenuItem15.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem15ActionPerformed(evt);
                    }
                });

        jMenu4.add(jMenuItem15);

        jMenuItem23.setText("Cut");

        jMenuItem23.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem23ActionPerformed(evt);
                    }
                });

        jMenu4.add(jMenuItem23);

        jMenuItem21.setText("Copy");

        jMenuItem21.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem21ActionPerformed(evt);
                    }
                });

        jMenu4.add(jMenuItem21);

        jMenuItem22.setText("Paste");

        jMenuItem22.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem22ActionPerformed(evt);
                    }
                });

        jMenu4.add(jMenuItem22);

        jMenuBar1.add(jMenu4);

        // Functions menu: Compile Java, Compile C++ and Run, then the three colour choosers and
        // the two font-size items.
        jMenu3.setText("Functions");

        jMenuItem2.setText("Compile Java");

        jMenuItem2.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem2ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem2);

        jMenuItem17.setText("Compile C++");

        jMenuItem17.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem17ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem17);

        jMenuItem10.setText("Run");

        jMenuItem10.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem10ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem10);

        jMenuItem11.setText("Change Text Color");

        jMenuItem11.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem11ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem11);

        jMenuItem12.setText("Change Background Color");

        jMenuItem12.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem12ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem12);

        jMenuItem13.setText("Change Cursor Color");

        jMenuItem13.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem13ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem13);

        jMenuItem18.setText("BOLD Font");

        jMenuItem18.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem18ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem18);

        jMenuItem19.setText("PLAIN Font");

        jMenuItem19.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent evt) {
                        jMenuItem19ActionPerformed(evt);
                    }
                });

        jMenu3.add(jMenuItem19);

        jMenuBar1.add(jMenu3);

        // A one-by-one grid gives the scroll pane the whole content area, so the text area grows
        // with the window.
        getContentPane().setLayout(new GridLayout(1, 1));

        // Default colours are white text and caret on dark blue, with selected text drawn dark on
        // green. The Functions menu can later change the text, background and caret colours.
        jTextArea1.setBackground(new Color(0, 5, 102));
        jTextArea1.setForeground(Color.white);
        jTextArea1.setCaretColor(Color.white);
        jTextArea1.setSelectedTextColor(new Color(51, 0, 51));
        jTextArea1.setSelectionColor(new Color(15, 239, 15));
        // keyTyped drives the auto-indent. It reports only characters, so arrow keys and other
        // action keys never reach the handler.
        jTextArea1.addKeyListener(new KeyAdapter() {
                    public void keyTyped(KeyEvent evt) {
                        jTextArea1KeyTyped(evt);
                    }
                });

        jScrollPane1.setViewportView(jTextArea1);

        getContentPane().add(jScrollPane1);

        setJMenuBar(jMenuBar1);

    }


    /**
     *  Auto-indent: after Enter, inserts as many spaces as were typed at the
     *  start of the previous line.
     */
    final void jTextArea1KeyTyped(KeyEvent evt) {

        // Key codes are compared with the typed character. This works for Enter, space and
        // backspace because their VK values equal '\n', ' ' and '\b'.
        char gottenKey = evt.getKeyChar();

        // For keys other than Enter this value is only stored; the Enter branch reads the caret
        // again.
        currentPosition = jTextArea1.getCaretPosition();
        if (gottenKey == KeyEvent.VK_ENTER) {

            String theSpacer = "";
            String theText = jTextArea1.getText();
            currentPosition = jTextArea1.getCaretPosition();

            // keyTyped runs after the Enter has already been put into the document, so the caret
            // sits at the start of the new line.
            // Builds a string of spacer spaces. For example, spacer = 4 gives four spaces. If
            // spacer is zero or negative, the string stays empty.
            for (int i = 0; i < spacer; i++) {
                theSpacer = new StringBuffer().append(theSpacer).append(" ").toString();
            }
            // The text is split at the caret and rebuilt with the indent between the two parts.
            // setText replaces the whole document and moves the caret, so the caret is set again
            // after the inserted spaces. For example, with spacer 4 and the caret at 20, four
            // spaces go in at 20 and the caret ends at 24.
            String FirstPart = theText.substring(0, currentPosition);
            String SecondPart = theText.substring(currentPosition);
            theText = new StringBuffer().append(FirstPart).append(theSpacer).append(SecondPart).toString();
            jTextArea1.setText(theText);
            jTextArea1.setCaretPosition(currentPosition + spacer);
            // Starts a count: spaces and backspaces typed right after this Enter change spacer
            // until some other character ends the count.
            theFlag = "Y";
            theSpacer = "";
            return;
        }

        // Worked case: spacer is 4 after an Enter. Two more spaces make it 6, so the next Enter
        // indents by 6, while one backspace instead makes it 3. Spaces typed later in the line,
        // after any other character, do not count.
        if (theFlag.equals("Y")) {

            if (gottenKey == KeyEvent.VK_SPACE) {
                spacer++;
            }

            if (gottenKey == KeyEvent.VK_BACK_SPACE) {
                spacer--;
            }
        }

        if (theFlag.equals("Y")) {

            // Because && binds tighter than ||, this reads as (not space and not backspace) or
            // VK_UP or VK_DOWN. So any key other than space or backspace ends indent counting.
            if (gottenKey != KeyEvent.VK_SPACE && gottenKey != KeyEvent.VK_BACK_SPACE || gottenKey == KeyEvent.VK_UP || gottenKey == KeyEvent.VK_DOWN) {
                theFlag = "N";
            }

        }
    }


    /**
     *  CUT
     */
    private void jMenuItem23ActionPerformed(ActionEvent evt) {

        // With nothing selected both offsets equal the caret, so the text is rebuilt unchanged.
        int startCut = jTextArea1.getSelectionStart();
        int endCut = jTextArea1.getSelectionEnd();

        // getSelectedText returns null when nothing is selected; a later Paste then inserts
        // nothing.
        selectedText = jTextArea1.getSelectedText();

        String grabText = jTextArea1.getText();
        // The document is rebuilt without the selected range, and the caret goes back to where the
        // range began. For example, cutting offsets 5 to 9 of a 20-character text leaves 16
        // characters with the caret at 5.
        jTextArea1.setText(new StringBuffer().append(grabText.substring(0, startCut)).append(grabText.substring(endCut)).toString());
        jTextArea1.setCaretPosition(startCut);
    }


    /**
     *  PASTE
     */
    private void jMenuItem22ActionPerformed(ActionEvent evt) {

        // Inserts the stored text at the caret by rebuilding the whole document. The caret is then
        // restored to its old offset, so it sits before the pasted text, not after it.
        String grabText = jTextArea1.getText();
        int cursorPosition = jTextArea1.getCaretPosition();
        jTextArea1.setText(new StringBuffer().append(grabText.substring(0, cursorPosition)).append(selectedText == null ? "" : selectedText).append(grabText.substring(cursorPosition)).toString());
        jTextArea1.setCaretPosition(cursorPosition);
    }


    /**
     *  COPY
     */
    private void jMenuItem21ActionPerformed(ActionEvent evt) {

        // Only the shared selectedText field changes; the document and the selection stay as they
        // are.
        selectedText = jTextArea1.getSelectedText();
    }


    /**
     *  OPEN C++ SOURCE
     */
    private void jMenuItem20ActionPerformed(ActionEvent evt) {
        // Opens the chooser in savePathFile with the C++ filter. Like Open Java, and unlike the
        // other Open items, it sets theSaveFile to the chosen path, so Compile C++ and Print then
        // work on the opened file.
        try {
            CPPFilter theCPPFilter = new CPPFilter();
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open C++ Source File");
            theFileOpener.setFileFilter(theCPPFilter);
            theFileOpener.setCurrentDirectory(savePathFile);
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());
            if (TheFile != "null") {
                // The area is cleared before reading, so a read error part way through leaves only
                // part of the file loaded.
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                theSaveFile = new File(String.valueOf(TheFile));
                validate();
                // theType cpp makes Save use the C++ filter and title and add .cpp when it is
                // missing.
                theType = "cpp";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  change font
     */
    private void jMenuItem19ActionPerformed(ActionEvent evt) {

        // A cancelled dialog or a size that is not a number leaves the font as it is.
        try {
            // The family name given here is not a standard one, so Java substitutes its default
            // logical font; only the style and the size take effect. Entering 14 gives a 14-point
            // plain font.
            int fontSize = Integer.parseInt(String.valueOf(JOptionPane.showInputDialog(null, "Enter Font Size", "Change Font", JOptionPane.PLAIN_MESSAGE)));
            jTextArea1.setFont(new Font("Changed Font", Font.PLAIN, fontSize));
        } catch (NumberFormatException nf) {
        }
    }


    /**
     *  change font
     */
    private void jMenuItem18ActionPerformed(ActionEvent evt) {

        // A cancelled dialog or a size that is not a number leaves the font as it is.
        try {
            // Works like PLAIN Font but with bold style. Each style change asks for the size
            // again, because the new Font replaces the old one.
            int fontSize = Integer.parseInt(String.valueOf(JOptionPane.showInputDialog(null, "Enter Font Size", "Change Font", JOptionPane.PLAIN_MESSAGE)));
            jTextArea1.setFont(new Font("Changed Font", Font.BOLD, fontSize));
        } catch (NumberFormatException nf) {
        }
    }


    /**
     *  COMPILE CPP
     */
    private void jMenuItem17ActionPerformed(ActionEvent evt) {
        // theSaveFile must already name a file, set by Open C++, Open Java, Save, Run, Print,
        // Compile Java or the new-file constructor; otherwise the user is asked to save first.
        String theValue = String.valueOf(theSaveFile);
        if (!theValue.equals("null")) {
            int lastPos = 0;
            String osType = "Y";

            // The branch compares the first character of os.name with 'W'. In that branch
            // paths are split on backslashes and the compiler is looked for under gnuPath. Every
            // other system uses '/' and relies on g++ being on the PATH.
            if (osName.charAt(0) == 'W') {
                lastPos = String.valueOf(theSaveFile).lastIndexOf("\\");
                osType = "W";
            } else {
                lastPos = String.valueOf(theSaveFile).lastIndexOf("/");
                osType = "L";
            }

            if (osType.equals("L")) {
                System.out.println("GNU/Linux Compile");
                String theNewTitle = String.valueOf(theSaveFile).substring(lastPos + 1, String.valueOf(theSaveFile).indexOf(".cpp"));

                // The current text is written over the file before compiling, so g++ sees edits
                // that have not been saved. Write errors are ignored and the compile still goes
                // ahead.
                if (theSaveFile.exists()) {
                    theSaveFile.delete();
                }
                try {
                    FileWriter theWriter = new FileWriter(theSaveFile);

                    String theWrittenLine = jTextArea1.getText();

                    try {
                        theWriter.write(theWrittenLine);
                    } catch (IOException e) {
                    }

                    theWriter.close();
                } catch (IOException w) {
                }
                try {
                    // The output name follows -o with no space, as in g++ -oprog
                    // /home/u/src/prog.cpp, which g++ reads the same as -o prog. The command
                    // string is handed to a new testSystemout.
                    new testSystemout(new StringBuffer().append("g++ -o").append(theNewTitle).append(" ").append(String.valueOf(theSaveFile)).toString());
                } catch (Exception compile) {
                }
            } else {
                if (osType.equals("W")) {
                    String theNewTitle = String.valueOf(theSaveFile).substring(lastPos + 1, String.valueOf(theSaveFile).indexOf(".cpp"));

                    if (theSaveFile.exists()) {
                        theSaveFile.delete();
                    }
                    try {

                        FileWriter theWriter = new FileWriter(theSaveFile);

                        String theWrittenLine = jTextArea1.getText();

                        try {
                            theWriter.write(theWrittenLine);
                        } catch (IOException e) {
                        }
                        theWriter.close();
                    } catch (IOException w) {
                    }
                    try {
                        // On Windows the compiler must exist as gnuPath\g++.exe. The command then
                        // calls gnuPath\g++ -o prog followed by the full source path, and a
                        // missing compiler only shows a message.
                        File theCompiler = new File(new StringBuffer().append(gnuPath).append("\\g++.exe").toString());
                        if (theCompiler.exists()) {
                            new testSystemout(new StringBuffer().append(gnuPath).append("\\g++ -o ").append(theNewTitle).append(" ").append(String.valueOf(theSaveFile)).toString());
                        } else {
                            JOptionPane.showMessageDialog(null, "GNU C++ Not Found");
                        }

                    } catch (Exception compile) {
                    }

                }

            }
        } else {
            JOptionPane.showMessageDialog(null, "Please Save The File First");
        }
    }


    /**
     *  PRINTING
     */
    private void jMenuItem16ActionPerformed(ActionEvent evt) {

        // A new AWT Frame is made on each Print and serves only as the parent of the platform
        // print dialog that getPrintJob shows.
        pfrm = new Frame("PrintFrame");

        printJob = pfrm.getToolkit().getPrintJob(pfrm, "cnikJEditor Print Job", null);

        // A cancelled print dialog gives no print job, and nothing is printed.
        if (printJob == null) {
            return;
        }

        // The first page's Graphics is taken here and given an 8-point plain font. doOutput draws
        // into it and opens further pages as needed.
        pg = printJob.getGraphics();

        System.out.println("Print Job Created");

        pg.setFont(new Font("cnikFont", Font.PLAIN, 8));

        doOutput();
    }


    /**
     *  FIND AGAIN
     */
    private void jMenuItem15ActionPerformed(ActionEvent evt) {

        // Worked example: in the text abcabc, Find for bc selects 1 to 3 and leaves the caret at
        // 3. Find Again searches from 3, finds 4 and selects 4 to 6. A further Find Again gets -1
        // from indexOf, setCaretPosition rejects it, and the catch leaves the selection as it was.
        int textLocation = 0;
        int cp = jTextArea1.getCaretPosition();
        if (savedText != null) {
            // Find and Find Again leave the caret at the end of the selection, so the search goes
            // on from there.
            String textAreaText = jTextArea1.getText();
            try {
                textLocation = textAreaText.indexOf(savedText, cp);
                jTextArea1.setCaretPosition(textLocation);
                int endLoc = savedText.length() + textLocation;
                jTextArea1.select(textLocation, endLoc);

            } catch (Exception nf) {
            }

        }

    }


    /**
     *  FIND
     */
    private void jMenuItem14ActionPerformed(ActionEvent evt) {

        int textLocation = 0;
        // The prompt returns null on cancel, which leaves savedText and the selection alone. The
        // search always starts at offset 0, so Find takes the first match and Find Again continues
        // from there.
        String findText = JOptionPane.showInputDialog(null, "Find", "Find", JOptionPane.PLAIN_MESSAGE);

        if (findText != null) {
            savedText = findText;
            String textAreaText = jTextArea1.getText();
            try {
                textLocation = textAreaText.indexOf(findText);
                jTextArea1.setCaretPosition(textLocation);
                int endLoc = findText.length() + textLocation;
                jTextArea1.select(textLocation, endLoc);

            } catch (Exception nf) {
            }
        }

    }


    /**
     *  CURSOR COLOR
     */
    private void jMenuItem13ActionPerformed(ActionEvent evt) {
        // The chooser starts from the frame's background, not the text area's, and returns null on
        // cancel. String.valueOf then gives the interned "null" literal, so the reference test
        // skips the change; a chosen colour's text is a different string and passes.
        Color selectedColor = JColorChooser.showDialog(this, "Pick Cursor Color", getBackground());
        if (String.valueOf(selectedColor) != "null") {
            jTextArea1.setCaretColor(selectedColor);
        }
    }


    /**
     *  BACKGROUND COLOR
     */
    private void jMenuItem12ActionPerformed(ActionEvent evt) {

        // Same cancel handling as Change Cursor Color; the chosen colour becomes the text area's
        // background.
        Color selectedColor = JColorChooser.showDialog(this, "Pick Background Color", getBackground());
        if (String.valueOf(selectedColor) != "null") {
            jTextArea1.setBackground(selectedColor);
        }

    }


    /**
     *  TEXT COLOR
     */
    private void jMenuItem11ActionPerformed(ActionEvent evt) {

        // Same cancel handling again; the chosen colour becomes the colour of all text in the
        // area.
        Color selectedColor = JColorChooser.showDialog(this, "Pick Text Color", getBackground());
        if (String.valueOf(selectedColor) != "null") {
            jTextArea1.setForeground(selectedColor);
        }
    }


    /**
     *  RUN
     */
    private void jMenuItem10ActionPerformed(ActionEvent evt) {

        // With no known file the name falls back to savePath/title, the same rule Compile uses, so
        // a file compiled from an untitled window is found again.
        if (String.valueOf(theSaveFile).equals("null")) {
            theSaveFile = new File(new StringBuffer().append(savePath).append("/").append(getTitle()).toString());
        }
        if (theSaveFile.exists()) {
            // The class name is cut from the window title, not from theSaveFile: everything after
            // the last '/' and before the first ".j". For example, Hello.java gives Hello and the
            // command jdkPath/java -classpath classPath Hello.
            String SaveFile = getTitle();
            int period = SaveFile.indexOf(".j");
            int slash = SaveFile.lastIndexOf("/");
            SaveFile = SaveFile.substring(slash + 1, period);
            // The classpath comes from classPath, which is whatever the last Compile read from the
            // settings file, or the constructor argument if Compile has not run.
            new testSystemout(new StringBuffer().append(jdkPath).append("/java -classpath ").append(classPath).append(" ").append(SaveFile).toString());
        } else {
            JOptionPane.showMessageDialog(this, "Please Save And Compile This File First", "Run Error", 64);

        }
    }


    /**
     *  OPEN ANY
     */
    private void jMenuItem9ActionPerformed(ActionEvent evt) {
        // Starts in classPathFile with no filter. theSaveFile is left as it was, so Compile, Run
        // and Print keep using the previous file, and the type becomes blank, so Save adds no
        // extension.
        try {
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open Any File");
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.setCurrentDirectory(classPathFile);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());
            if (TheFile != "null") {
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                validate();
                theType = "blank";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  OPEN DOCUMENT
     */
    private void jMenuItem8ActionPerformed(ActionEvent evt) {
        // Reads the chosen file line by line as plain text, whatever its format, and marks the
        // document as doc so Save adds .doc. theSaveFile is not changed.
        try {
            DocFilter theDFilter = new DocFilter();
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open DOC Document");
            theFileOpener.setFileFilter(theDFilter);
            theFileOpener.setCurrentDirectory(classPathFile);
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());
            if (TheFile != "null") {
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                validate();
                theType = "doc";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  OPEN TXT DOCUMENT
     */
    private void jMenuItem7ActionPerformed(ActionEvent evt) {
        // Starts in classPathFile with the text filter and marks the document as txt, so Save adds
        // .txt. Like HTML and DOC, it leaves theSaveFile unchanged.
        try {
            TxtFilter theTFilter = new TxtFilter();
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open TXT Document");
            theFileOpener.setFileFilter(theTFilter);
            theFileOpener.setCurrentDirectory(classPathFile);
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());
            if (TheFile != "null") {
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                validate();
                theType = "txt";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  OPEN HTML SOURCE
     */
    private void jMenuItem6ActionPerformed(ActionEvent evt) {
        // Starts in classPathFile with the HTML filter and marks the document as html, so Save
        // adds .html. theSaveFile keeps its old value.
        try {
            HTMLFilter theHFilter = new HTMLFilter();
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open HTML Source File");
            theFileOpener.setFileFilter(theHFilter);
            theFileOpener.setCurrentDirectory(classPathFile);
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());
            if (TheFile != "null") {
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                validate();
                theType = "html";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  OPEN JAVA SOURCE
     */
    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        // Starts in savePathFile with the Java filter. Setting theSaveFile to the chosen path
        // makes Compile Java, Run and Print act on the opened file, and theType java makes Save
        // add .java.
        try {
            JavaFilter theJFilter = new JavaFilter();
            JFileChooser theFileOpener = new JFileChooser();
            theFileOpener.setDialogTitle("Open Java Source File");
            theFileOpener.setFileFilter(theJFilter);
            theFileOpener.setCurrentDirectory(savePathFile);
            theFileOpener.setDialogType(JFileChooser.OPEN_DIALOG);
            theFileOpener.showOpenDialog(this);
            String TheFile = null;
            TheFile = String.valueOf(theFileOpener.getSelectedFile());

            if (TheFile != "null") {
                jTextArea1.setText(null);
                FileReader theFileReader = new FileReader(TheFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                String TheText = theBufferedReader.readLine();
                while (TheText != null) {
                    jTextArea1.append(new StringBuffer().append(TheText).append("\n").toString());
                    TheText = theBufferedReader.readLine();
                }
                theBufferedReader.close();
                int lastPos = 0;
                if (osName.charAt(0) == 'W') {
                    lastPos = TheFile.lastIndexOf("\\");
                } else {
                    lastPos = TheFile.lastIndexOf("/");
                }
                String theNewTitle = TheFile.substring(lastPos + 1);
                setTitle(theNewTitle);
                theSaveFile = new File(String.valueOf(TheFile));
                validate();
                theType = "java";
                return;
            }
        } catch (IOException e) {
        }
    }


    /**
     *  SAVE
     */
    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        // Only the 's' lines of cnikJ3.ini are read here, to choose the folder the save dialog
        // opens in. A missing file makes that folder the home directory, and a read error keeps
        // the previous savePath.
        try {
            File SaveLocationPathConfig = new File(new StringBuffer().append(theHomeDirectory).append("/cnikJ3.ini").toString());
            if (SaveLocationPathConfig.exists()) {
                FileReader theReader = new FileReader(SaveLocationPathConfig);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                String savePathLine = theBufferedReader.readLine();
                while (!String.valueOf(savePathLine).equals("null")) {
                    // The settings file cnikJ3.ini in the user's home directory holds one value
                    // per line. The first character of each line selects the setting and the rest
                    // of the line is the value. For example, the line s/home/u/src gives savePath =
                    // /home/u/src. Later matching lines replace earlier ones. An empty line is
                    // skipped.
                    if (savePathLine.length() > 0 && savePathLine.charAt(0) == 's') {
                        savePath = savePathLine.substring(1);
                    }
                    savePathLine = theBufferedReader.readLine();
                }
                theBufferedReader.close();
            } else {
                savePath = theHomeDirectory;
            }
        } catch (IOException slp) {
        }

        // savePathFile is rebuilt from the new savePath, so later Java and C++ opens also start in
        // this folder.
        savePathFile = new File(savePath);
        JFileChooser saveChooser = new JFileChooser(savePathFile);
        saveChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // The filter and the dialog title follow theType. A blank or other type keeps the plain
        // title Save File and shows all files.
        if (theType.equals("java")) {
            saveChooser.setFileFilter(new JavaFilter());
        }
        if (theType.equals("html")) {
            saveChooser.setFileFilter(new HTMLFilter());
        }
        if (theType.equals("doc")) {
            saveChooser.setFileFilter(new DocFilter());
        }
        if (theType.equals("txt")) {
            saveChooser.setFileFilter(new TxtFilter());
        }
        if (theType.equals("cpp")) {
            saveChooser.setFileFilter(new CPPFilter());
        }
        saveChooser.setLocation(200, 250);
        saveChooser.setDialogTitle("Save File");
        if (theType.equals("java")) {
            saveChooser.setDialogTitle("Save Java Source File");
        }
        if (theType.equals("html")) {
            saveChooser.setDialogTitle("Save HTML Source File");
        }
        if (theType.equals("doc")) {
            saveChooser.setDialogTitle("Save DOC Document");
        }
        if (theType.equals("txt")) {
            saveChooser.setDialogTitle("Save TXT Document");
        }
        if (theType.equals("cpp")) {
            saveChooser.setDialogTitle("Save C++ Source File");
        }
        int answer = saveChooser.showSaveDialog(this);
        String theFile = String.valueOf(saveChooser.getSelectedFile());
        // getSelectedFile is null when nothing was chosen. Its text form "null" is compared by
        // reference with a literal here, so the skip depends on string interning. A cancelled
        // dialog saves nothing, even when a file was highlighted in it.
        if (theFile != "null" && answer == JFileChooser.APPROVE_OPTION) {
            // The extension is added only when it is missing. For example, type java with
            // /home/u/Hello chosen gives /home/u/Hello.java, while Hello.java is kept as it is. A
            // blank document is saved under the name exactly as typed.
            if (theType.equals("java")) {
                if (!theFile.endsWith(".java")) {
                    theFile = new StringBuffer().append(theFile).append(".java").toString();
                }
            }
            if (theType.equals("html")) {
                if (!theFile.endsWith(".html")) {
                    theFile = new StringBuffer().append(theFile).append(".html").toString();
                }
            }
            if (theType.equals("doc")) {
                if (!theFile.endsWith(".doc")) {
                    theFile = new StringBuffer().append(theFile).append(".doc").toString();
                }
            }
            if (theType.equals("txt")) {
                if (!theFile.endsWith(".txt")) {
                    theFile = new StringBuffer().append(theFile).append(".txt").toString();
                }
            }
            if (theType.equals("cpp")) {
                if (!theFile.endsWith(".cpp")) {
                    theFile = new StringBuffer().append(theFile).append(".cpp").toString();
                }
            }

            // theSaveFile now points at the saved file, so Compile, Run and Print use it from here
            // on.
            theSaveFile = new File(theFile);

            // The old file is deleted and FileWriter creates it again with the whole text area. A
            // failure inside write is swallowed; only errors opening or closing the writer reach
            // the dialog below.
            if (theSaveFile.exists()) {
                theSaveFile.delete();
            }
            try {
                FileWriter theWriter = new FileWriter(theSaveFile);

                String theWrittenLine = jTextArea1.getText();
                try {
                    theWriter.write(theWrittenLine);
                } catch (IOException e) {
                }

                theWriter.close();
            } catch (IOException w) {
                // A file that cannot be written is reported, and the title stays as it was.
                JOptionPane.showMessageDialog(this, String.valueOf(w), "Save Error", JOptionPane.ERROR_MESSAGE);
                return;
            }
            int startPos = 0;
            if (osName.charAt(0) == 'W') {
                startPos = String.valueOf(theSaveFile).lastIndexOf("\\");
            } else {
                startPos = String.valueOf(theSaveFile).lastIndexOf("/");
            }
            // The title becomes the saved file's name, which Run later cuts into a class name.
            String newTitle = String.valueOf(theSaveFile).substring(startPos + 1);
            setTitle(newTitle);
        }
    }


    /**
     *  EXIT
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        // dispose closes and releases only this window; other windows of the program are not
        // touched here.
        dispose();
    }


    /**
     *  COMPILE
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        // The same cnikJ3.ini is read three times, once for each key character: 'j' for the JDK
        // folder jdkPath, 'c' for the classpath classPath, and 's' for the save folder savePath.
        // Each value falls back to the home directory when the file is missing.
        try {
            File JDKConfig = new File(new StringBuffer().append(theHomeDirectory).append("/cnikJ3.ini").toString());
            if (JDKConfig.exists()) {
                FileReader theReader = new FileReader(JDKConfig);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                String jdkPathLine = theBufferedReader.readLine();
                while (!String.valueOf(jdkPathLine).equals("null")) {
                    if (jdkPathLine.length() > 0 && jdkPathLine.charAt(0) == 'j') {
                        jdkPath = jdkPathLine.substring(1);
                    }
                    jdkPathLine = theBufferedReader.readLine();
                }
                theBufferedReader.close();
            } else {
                jdkPath = theHomeDirectory;
            }
        } catch (IOException jdk) {
        }
        // Each setting's read has its own catch, so an error in one pass does not stop the other
        // settings from being read.
        try {
            File ClassPathConfig = new File(new StringBuffer().append(theHomeDirectory).append("/cnikJ3.ini").toString());
            if (ClassPathConfig.exists()) {
                FileReader theReader = new FileReader(ClassPathConfig);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                String classPathLine = theBufferedReader.readLine();
                while (!String.valueOf(classPathLine).equals("null")) {
                    if (classPathLine.length() > 0 && classPathLine.charAt(0) == 'c') {
                        classPath = classPathLine.substring(1);
                    }
                    classPathLine = theBufferedReader.readLine();
                }
                theBufferedReader.close();
            } else {
                classPath = theHomeDirectory;
            }
        } catch (IOException cp) {
        }
        try {
            File SaveLocationPathConfig = new File(new StringBuffer().append(theHomeDirectory).append("/cnikJ3.ini").toString());
            if (SaveLocationPathConfig.exists()) {
                FileReader theReader = new FileReader(SaveLocationPathConfig);
                BufferedReader theBufferedReader = new BufferedReader(theReader);
                String savePathLine = theBufferedReader.readLine();
                while (!String.valueOf(savePathLine).equals("null")) {
                    if (savePathLine.length() > 0 && savePathLine.charAt(0) == 's') {
                        savePath = savePathLine.substring(1);
                    }
                    savePathLine = theBufferedReader.readLine();
                }
                theBufferedReader.close();
            } else {
                savePath = theHomeDirectory;
            }
        } catch (IOException slp) {
        }
        // Compile always rewrites the file from the text area first, so javac sees the current
        // edits. If no file was chosen, the name is savePath/title. That only makes a .java file
        // when the title already ends in .java.
        if (String.valueOf(theSaveFile).equals("null")) {
            theSaveFile = new File(new StringBuffer().append(savePath).append("/").append(getTitle()).toString());
        }
        if (theSaveFile.exists()) {
            theSaveFile.delete();
        }
        try {
            FileWriter theWriter = new FileWriter(theSaveFile);

            String theWrittenLine = jTextArea1.getText();
            try {
                theWriter.write(theWrittenLine);
            } catch (IOException e) {
            }
            theWriter.close();
        } catch (IOException w) {
        }
        // The command joins the JDK folder with /javac. For example, jdkPath /usr/lib/jvm/bin,
        // classPath . and the file /home/u/src/Hello.java give /usr/lib/jvm/bin/javac -classpath .
        // /home/u/src/Hello.java. The text is written first, and the compile still starts if
        // writing failed.
        new testSystemout(new StringBuffer().append(jdkPath).append("/javac -classpath ").append(classPath).append(" ").append(String.valueOf(theSaveFile)).toString());
    }


    /**
     *  CLEAR
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
        // Only the text is emptied. theSaveFile and theType stay, so a later Compile writes the
        // empty text over the same file.
        jTextArea1.setText(null);
    }


    /**
     * Sends the saved file, not the text area, to the printer, one line every 12 units starting
     * below a 40-unit top margin, at x = 50. The number of lines per page is the page height less
     * the margin, divided by 12. For example, a page 792 units high gives 62 lines per page. When
     * a page is full, its Graphics is disposed and a fresh one is taken from the same PrintJob,
     * which starts a new page. printJob.end() runs on every path, including a missing file or a
     * read error.
     */
    private void doOutput() {

        // topOfPage starts at 40 and grows by 12 before each line is drawn, so the first baseline
        // is at y 52, the second at 64 and the third at 76.
        int topOfPage = 40, height = (int) ((printJob.getPageDimension().getHeight() - topOfPage) / 12);

        int heightCursor = 0;

        try {
            // Printing uses the same savePath/title fallback as Compile and Run and reads the file
            // on disk, so edits that are not yet saved or compiled are not printed.
            if (String.valueOf(theSaveFile).equals("null")) {
                theSaveFile = new File(new StringBuffer().append(savePath).append("/").append(getTitle()).toString());
            }
            if (theSaveFile.exists()) {
                FileReader theFileReader = new FileReader(theSaveFile);
                BufferedReader theBufferedReader = new BufferedReader(theFileReader);
                System.out.println(String.valueOf(theSaveFile));
                String lineToPrint = theBufferedReader.readLine();
                while (!String.valueOf(lineToPrint).equals("null")) {

                    // When the page is full, the else branch starts a new page without reading a
                    // line. The pending line is then drawn at the top of the next page on the
                    // following pass.
                    if (heightCursor < height) {
                        pg.drawString(lineToPrint, 50, (topOfPage += 12));
                        heightCursor++;
                        // From the second line on, a null from readLine becomes the text "null",
                        // which ends the loop test above at end of file.
                        lineToPrint = String.valueOf(theBufferedReader.readLine());
                    } else {

                        pg.dispose();

                        pg = printJob.getGraphics();

                        pg.setFont(new Font("cnikFont", Font.PLAIN, 8));

                        heightCursor = 0;
                        topOfPage = 40;

                    }

                }

                // Disposing a PrintJob Graphics sends its page, so this sends the last page;
                // printJob.end below then finishes the job.
                pg.dispose();
                theBufferedReader.close();

            } else {
                JOptionPane.showMessageDialog(this, "Please save This File First", "Printing Error", JOptionPane.ERROR_MESSAGE);

            }
        } catch (IOException e) {
            System.out.println(e);
        }
        printJob.end();
    }


    /**
     * Fills a new window with a starter template chosen by type. The type is compared with ==
     * against string literals, so only literal or interned strings match. Whatever the type, the
     * text is then written straight away to savePath/<window title>, the same rule that Compile,
     * Run and Print use; the title already ends in .java, .cpp or .html, or is the blank document's
     * name. A file already at that path is kept as it is.
     */
    private void setInterior(String type) {

        // Only the types matched below get text. Any other type, such as blank, leaves the area
        // empty, and that empty text is still written to the new file.
        if (type == "cpp") {
            jTextArea1.append("int main()\n");
            jTextArea1.append("{\n");
            jTextArea1.append(" \n");
            jTextArea1.append("}\n");
        }
        if (type == "html") {
            jTextArea1.append("<HTML>\n");
            jTextArea1.append("<HEAD>\n");
            jTextArea1.append("</HEAD>\n");
            jTextArea1.append("<BODY>\n");
            jTextArea1.append("</BODY>\n");
            jTextArea1.append("</HTML>\n");
        }
        if (type == "midlet") {
            jTextArea1.append("import javax.microedition.lcdui.*;\n");
            jTextArea1.append("import javax.microedition.midlet.*;\n");
            jTextArea1.append("\n");
            // Templates that name a class use theTitle, the bare title. A title Hello therefore
            // gives public class Hello in the file Hello.java, the file name javac expects for a
            // public class of that name.
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends javax.microedition.midlet.MIDLET {\n").toString());
            jTextArea1.append(new StringBuffer().append("   public ").append(theTitle).append("() { \n").toString());
            jTextArea1.append("   \n");
            jTextArea1.append("   }\n");
            jTextArea1.append("   public void startApp() { \n");
            jTextArea1.append("   \n");
            jTextArea1.append("   }\n");
            jTextArea1.append("   \n");
            jTextArea1.append("   public void pauseApp() { \n");
            jTextArea1.append("   }\n");
            jTextArea1.append("   \n");
            jTextArea1.append("   public void destroyApp(boolean unconditional) {\n");
            jTextArea1.append("   }\n");
            jTextArea1.append("}\n");
        }
        if (type == "applet") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends java.applet.Applet {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     public void init () {\n");
            jTextArea1.append("                          \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("\n");
            jTextArea1.append("}\n");
        }
        // For example, type main with title Hello gives a class Hello with an empty constructor
        // Hello() and an empty static main method.
        if (type == "main") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends Object {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append(new StringBuffer().append("     public ").append(theTitle).append("() {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("               \n");
            jTextArea1.append("     public static void main (String args[]) {\n");
            jTextArea1.append("               \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("}\n");
        }
        if (type == "empty") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends Object {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append(new StringBuffer().append("     public ").append(theTitle).append("() {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("               \n");
            jTextArea1.append("}\n");
        }
        if (type == "frame") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends Frame {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append(new StringBuffer().append("     public ").append(theTitle).append("() {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("               \n");
            jTextArea1.append("}\n");
        }
        if (type == "dialog") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends Dialog {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append(new StringBuffer().append("     public ").append(theTitle).append("() {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("               \n");
            jTextArea1.append("}\n");
        }
        if (type == "japplet") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends javax.swing.JApplet {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     public void init () {\n");
            jTextArea1.append("                          \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("\n");
            jTextArea1.append("}\n");
        }
        if (type == "jframe") {
            jTextArea1.append(new StringBuffer().append("public class ").append(theTitle).append(" extends javax.swing.JFrame {\n").toString());
            jTextArea1.append("               \n");
            jTextArea1.append("     public void init () {\n");
            jTextArea1.append("                          \n");
            jTextArea1.append("     }\n");
            jTextArea1.append("\n");
            jTextArea1.append("}\n");
        }

        // Both branches build the same path, so the savePathFile test has no effect on the result.
        if (savePathFile == null) {
            theSaveFile = new File(new StringBuffer().append(savePath).append("/").append(getTitle()).toString());
        } else {
            theSaveFile = new File(new StringBuffer().append(savePath).append("/").append(getTitle()).toString());
        }
        // An existing file of that name is not replaced by the template.
        if (theSaveFile.exists()) {
            return;
        }
        try {

            // The template becomes the new file's whole contents. Write errors are ignored, and
            // the window stays open with the template in it.
            FileWriter theWriter = new FileWriter(theSaveFile);

            String theWrittenLine = jTextArea1.getText();
            try {
                theWriter.write(theWrittenLine);
            } catch (IOException e) {
            }

            theWriter.close();
        } catch (IOException w) {
        }
    }

    /**
     * initComponents creates all these component fields before any handler can run. They are
     * public, so code outside this class can reach the text area and the menus directly.
     */
    public JMenuBar jMenuBar1;
    public JMenu jMenu1;
    public JMenuItem jMenuItem1;
    public JMenu jMenu2;
    public JMenuItem jMenuItem5;
    public JMenuItem jMenuItem20;
    public JMenuItem jMenuItem6;
    public JMenuItem jMenuItem7;
    public JMenuItem jMenuItem8;
    public JMenuItem jMenuItem9;
    public JMenuItem jMenuItem4;
    public JMenuItem jMenuItem16;
    public JMenuItem jMenuItem3;
    public JMenu jMenu4;
    public JMenuItem jMenuItem14;
    public JMenuItem jMenuItem15;
    public JMenu jMenu3;
    public JMenuItem jMenuItem2;
    public JMenuItem jMenuItem17;
    public JMenuItem jMenuItem10;
    public JMenuItem jMenuItem11;
    public JMenuItem jMenuItem12;
    public JMenuItem jMenuItem13;
    public JMenuItem jMenuItem18;
    public JMenuItem jMenuItem19;
    public JScrollPane jScrollPane1;
    public JMenuItem jMenuItem21;
    public JMenuItem jMenuItem22;
    public JMenuItem jMenuItem23;
    public JTextArea jTextArea1;
}
