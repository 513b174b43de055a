/*
 * A Swing window that shows two text files side by side and walks to the first character where
 * they differ. The load actions append a chosen file's lines to the left or right text area, and
 * the save actions write one area's text to a chosen file. Compare scans both texts from offset
 * zero and selects three characters at the first mismatch in each area. Compare Again resumes from
 * the left caret, which that selection left just past the mark. The find actions search one area
 * forward from its caret.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;

public class cnikCompare extends JFrame {
    /**
     * Offset of the latest mismatch. Each compare handler sets it and then selects from it, and
     * neither handler reads the value left by an earlier call.
     */
    int markIt = 0;
    /**
     * Window icon, set only when the gif exists in the user's home directory.
     */
    Image image;
    private JMenuBar jMenuBar1;
    private JMenu jMenu1;
    private JMenuItem jMenuItem1;
    private JMenuItem jMenuItem2;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem9;
    private JMenuItem jMenuItem6;
    private JSplitPane jSplitPane1;
    private JScrollPane jScrollPane3;
    private JTextArea jTextArea3;
    private JScrollPane jScrollPane4;
    private JTextArea jTextArea4;

    
    public cnikCompare() {
        // The screen width is a double such as 1920.0. Its text is cut at the decimal point to
        // give 1920, integer division halves it to 960, and the same text cut turns 960.0 back
        // into 960. An odd width such as 1921 also gives 960.
        String theMiddle = String.valueOf(getToolkit().getScreenSize().getWidth());
        int middle = Integer.parseInt(theMiddle.substring(0, theMiddle.indexOf('.')));
        double middleD = (middle/2);
        theMiddle = String.valueOf(middleD);
        middle = Integer.parseInt(theMiddle.substring(0, theMiddle.indexOf('.')));
        
        // This must run before the split pane is used below, because the split pane is created
        // here.
        initComponents();
        // The icon path is the home directory joined to a fixed file name. When that file is
        // absent, the frame keeps the platform's default icon.
        File imageFile = new File(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif")));
        if(imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif")));
           setIconImage(image);
        }
        
        // Putting the divider at half the screen width splits the window evenly, since the frame
        // is sized to the full screen width below.
        jSplitPane1.setDividerLocation(middle);
        setResizable(true);
        // The frame gets the full screen width and the screen height less 100 pixels, cut from the
        // text in the same way as the width above. A 1920 by 1080 screen gives a 1920 by 980
        // window.
        String hS = String.valueOf(getToolkit().getScreenSize().getHeight());
        String wS = String.valueOf(getToolkit().getScreenSize().getWidth());
        int h = Integer.parseInt(hS.substring(0, hS.indexOf('.')));
        int w = Integer.parseInt(wS.substring(0, wS.indexOf('.')));
        h = h - 100;
        setSize(new Dimension(w, h));
        // The frame is made visible only after its size and divider are set.
        show();
    }
   
    /**
     * Builds the File menu, in which each item forwards to its own handler, and places two
     * identically styled text areas in scroll panes on the left and right of the split pane.
     */
    private void initComponents() {
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenuItem1 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenuItem9 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        
        jSplitPane1 = new JSplitPane();
        jScrollPane3 = new JScrollPane();
        jTextArea3 = new JTextArea();
        jScrollPane4 = new JScrollPane();
        jTextArea4 = new JTextArea();

        jMenu1.setText("File");
        jMenuItem1.setText("Load Left Frame");
        jMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem1);
        jMenuItem2.setText("Load Right Frame");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem2);
        jMenuItem3.setText("Save Left Frame");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem3);
        jMenuItem4.setText("Save Right Frame");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem4);
        jMenuItem5.setText("Compare Left To Right");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem5);
        jMenuItem7.setText("Compare Again");
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem7);
        jMenuItem8.setText("Find Left");
        jMenuItem8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem8);
        
        jMenuItem9.setText("Find Right");
        jMenuItem9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem9);
        
        jMenuItem6.setText("Exit");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });
        jMenu1.add(jMenuItem6);

        jMenuBar1.add(jMenu1);

        setTitle("Code Comparison");
       
        // Both panes use bold green text on black with a magenta selection, so a three-character
        // difference mark stands out.
        jTextArea3.setForeground(Color.green);
        jTextArea3.setFont(new Font("Dialog", Font.BOLD, 12));
        jTextArea3.setBackground(Color.black);
        jTextArea3.setCaretColor(Color.orange);
        jTextArea3.setSelectedTextColor(Color.green);
        jTextArea3.setSelectionColor(Color.magenta);
        jScrollPane3.setViewportView(jTextArea3);
        jSplitPane1.setLeftComponent(jScrollPane3);
        
        jTextArea4.setForeground(Color.green);
        jTextArea4.setFont(new Font("Dialog", Font.BOLD, 12));
        jTextArea4.setBackground(Color.black);
        jTextArea4.setCaretColor(Color.orange);
        jTextArea4.setSelectedTextColor(Color.green);
        jTextArea4.setSelectionColor(Color.magenta);
        jScrollPane4.setViewportView(jTextArea4);
        jSplitPane1.setRightComponent(jScrollPane4);
        getContentPane().add(jSplitPane1, BorderLayout.CENTER);

        setJMenuBar(jMenuBar1);

    }
   
    /**
     * Searches the right text only from its caret onward. Because select() leaves the caret at the
     * end of the match, repeating the find steps on to the next match.
     */
    private void jMenuItem9ActionPerformed(ActionEvent evt) {
        String theRightFind = JOptionPane.showInputDialog(null,"Find On Right Pane");
        if (theRightFind == null) {
            return;
        }
        int i = jTextArea4.getCaretPosition();
        String theText = jTextArea4.getText();
        int j = theText.indexOf(theRightFind, i);
        if(j < 0){
            JOptionPane.showMessageDialog(null,"String Not Found");
            // On a miss, the first query-length characters from offset 0 are selected even though
            // they do not match. A query "abc" selects offsets 0 to 3, so the next find starts at
            // 3, not at the top.
            j = 0;
        }
        jTextArea4.setCaretPosition(j);
        // select() clamps an end that lies past the text, so a selection near the end of the text
        // needs no range check.
        jTextArea4.select(j, j+theRightFind.length());
    }

    /**
     * Mirror of the right-pane find, acting on the left text area.
     */
    private void jMenuItem8ActionPerformed(ActionEvent evt) {
        String theLeftFind = JOptionPane.showInputDialog(null,"Find On Left Pane");
        if (theLeftFind == null) {
            return;
        }
        int i = jTextArea3.getCaretPosition();
        String theText = jTextArea3.getText();
        int j = theText.indexOf(theLeftFind, i);
        if(j < 0){
            JOptionPane.showMessageDialog(null,"String Not Found");
            j = 0;
        }
        jTextArea3.setCaretPosition(j);
        jTextArea3.select(j, j+theLeftFind.length());
    }

    /**
     * Resumes the scan from the left caret. The last compare's select() left that caret at the end
     * of its three-character mark, so this continues just past the previous difference. The left
     * caret is also used as the offset in the right text; where that lies past the right text's
     * end, the right caret goes to its end.
     */
    private void jMenuItem7ActionPerformed(ActionEvent evt) {
        int i = jTextArea3.getCaretPosition(); // start at last compare point
        String L = jTextArea3.getText();
        String R = jTextArea4.getText();

        // The scan stops at the first differing character or at the end of the shorter text. With
        // "abcX" against "abcY" starting from 0, it stops at 3.
        while (i < L.length() && i < R.length() && L.charAt(i) == R.charAt(i)) {
            i++;
        }
        markIt = i;
        jTextArea3.setCaretPosition(markIt);
        jTextArea3.select(markIt,markIt+3);
        // The left caret can lie past the end of the right text when the left text is longer, so
        // the right caret is clamped here. The select() on the next line clamps on its own.
        jTextArea4.setCaretPosition(Math.min(markIt, R.length()));
        jTextArea4.select(markIt,markIt+3);
   
    }

    /**
     * Compares both texts from the start. For example, "hello\n" against "help\n" stops at 3,
     * where 'l' meets 'p', then selects "lo\n" on the left and "p\n" on the right, the right end
     * clamped to 5. Identical texts stop at the shorter length.
     */
    private void jMenuItem5ActionPerformed(ActionEvent evt) {
        String L = jTextArea3.getText();
        String R = jTextArea4.getText();
        int i;
        for (i=0; i < L.length() && i < R.length() && L.charAt(i) == R.charAt(i);  i++) {}
        
        markIt = i;
        jTextArea3.setCaretPosition(markIt);
        jTextArea3.select(markIt,markIt+3);
        // Unlike Compare Again, no clamp is needed here: the loop keeps the index at or below the
        // right text's length, so it is a legal caret position.
        jTextArea4.setCaretPosition(markIt);
        jTextArea4.select(markIt,markIt+3);
    }

    private void jMenuItem4ActionPerformed(ActionEvent evt) {
        String theRightText = null;
        try {
            // The chooser opens at the file-system root. A cancelled dialog returns at once, even
            // when a file was highlighted in it.
            JFileChooser theRightSaver = new JFileChooser("/");
            int answer = theRightSaver.showSaveDialog(null);
            File rightFile = theRightSaver.getSelectedFile();
            if (rightFile == null || answer != JFileChooser.APPROVE_OPTION) {
                return;
            }
            // FileWriter replaces any existing contents of the chosen file. An I/O error is shown
            // in a message.
            FileWriter rightWriter = new FileWriter(rightFile);
            BufferedWriter rightBufferedWriter = new BufferedWriter(rightWriter);
            theRightText = jTextArea4.getText();
            rightBufferedWriter.write(theRightText);
            // Closing flushes the buffered text to disk. Without it, the file could be left short
            // or empty.
            rightBufferedWriter.close();
        } catch(IOException e) {
            JOptionPane.showMessageDialog(this, String.valueOf(e), "Save Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Mirror of the right-pane save: the same chooser, approval check, overwrite and error
     * message, applied to the left text.
     */
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
        String theLeftText = null;
        try {
            JFileChooser theLeftSaver = new JFileChooser("/");
            int answer = theLeftSaver.showSaveDialog(null);
            File leftFile = theLeftSaver.getSelectedFile();
            if (leftFile == null || answer != JFileChooser.APPROVE_OPTION) {
                return;
            }
            FileWriter leftWriter = new FileWriter(leftFile);
            BufferedWriter leftBufferedWriter = new BufferedWriter(leftWriter);
            theLeftText = jTextArea3.getText();
            leftBufferedWriter.write(theLeftText);
            leftBufferedWriter.close();
        } catch(IOException e) {
            JOptionPane.showMessageDialog(this, String.valueOf(e), "Save Error", JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Only this window is disposed; nothing here ends the JVM.
     */
    private void jMenuItem6ActionPerformed(ActionEvent evt) {
        dispose();
    }

    /**
     * Loaded text is appended to whatever the right area already holds, so loading twice joins
     * both files. Only a null selected file stops the load; the dialog's return value is not
     * checked.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
        String theRightText = null;
        try {
            JFileChooser theRightLoader = new JFileChooser("/");
            theRightLoader.showOpenDialog(null);
            File rightFile = theRightLoader.getSelectedFile();
            if (rightFile == null) {
                return;
            }
            FileReader rightReader = new FileReader(rightFile);
            BufferedReader rightBufferedReader = new BufferedReader(rightReader);
            // readLine() drops each line terminator, and one "\n" is added back per line. CRLF
            // files therefore compare as LF, and a last line with no newline gains one, which
            // shifts compare offsets.
            theRightText = rightBufferedReader.readLine();
            while (theRightText != null) {
                jTextArea4.append(String.valueOf(new StringBuffer().append(theRightText).append("\n")));
                theRightText = rightBufferedReader.readLine();
            }
            rightBufferedReader.close();
        } catch(IOException e) {
            JOptionPane.showMessageDialog(this, String.valueOf(e), "Load Error", JOptionPane.ERROR_MESSAGE);
        }
        // Resetting the caret to 0 makes the next find start at the top. This also runs after a
        // load error, but not after the early return.
        jTextArea4.setCaretPosition(0);
        repaint();
        validate();
    }

    /**
     * Mirror of the right-pane load, appending into the left area and resetting its caret.
     */
    private void jMenuItem1ActionPerformed(ActionEvent evt) {
String theLeftText = null;
        try {
            JFileChooser theLeftLoader = new JFileChooser("/");
            theLeftLoader.showOpenDialog(null);
            File leftFile = theLeftLoader.getSelectedFile();
            if (leftFile == null) {
                return;
            }
            FileReader leftReader = new FileReader(leftFile);
            BufferedReader leftBufferedReader = new BufferedReader(leftReader);
            theLeftText = leftBufferedReader.readLine();
            while (theLeftText != null) {
                jTextArea3.append(String.valueOf(new StringBuffer().append(theLeftText).append("\n")));
                theLeftText = leftBufferedReader.readLine();
            }
            leftBufferedReader.close();
        } catch(IOException e) {
            JOptionPane.showMessageDialog(this, String.valueOf(e), "Load Error", JOptionPane.ERROR_MESSAGE);
        }
        jTextArea3.setCaretPosition(0);
        repaint();
        validate();

    }

}
