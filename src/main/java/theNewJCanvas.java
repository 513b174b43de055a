/*
 * A drawing window that keeps every stroke in one GeneralPath and paints that path in black on a
 * white panel each time the panel repaints. A mouse press starts a new stroke at the pointer, and
 * each drag adds a straight segment to the pointer and asks for a repaint. The constructor also
 * sets an icon if a GIF is found in user.home, sizes the window from the screen and shows it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.geom.GeneralPath;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Drawing window: pressing the mouse starts a line and dragging draws it in black on the white
 * area. The lines are kept in thePath, so they are drawn again whenever the area repaints.
 */
public class theNewJCanvas extends JFrame {
    /**
     * Holds all strokes drawn so far; it is never cleared, so earlier strokes are painted again on
     * every repaint.
     */
    GeneralPath thePath = new GeneralPath();
    JPanel jPanel1;
    Image image;

    public theNewJCanvas() {
        setTitle("Canvas");
        jPanel1 = new JPanel() {
            public void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.setColor(Color.black);
                ((Graphics2D) g).draw(thePath);
            }
        };
        jPanel1.setBackground(Color.white);
        jPanel1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                // moveTo begins a new subpath, so a new stroke is not joined to the end of the
                // last one by a line.
                thePath.moveTo(evt.getX(), evt.getY());
            }
        });
        jPanel1.addMouseMotionListener(new MouseMotionAdapter() {
            public void mouseDragged(MouseEvent evt) {
                thePath.lineTo(evt.getX(), evt.getY());
                // Only drags repaint, because a press alone adds no visible segment.
                jPanel1.repaint();
            }
        });
        getContentPane().add(jPanel1);
        // The icon file is looked up in the user's home folder; if it is absent the window keeps
        // the default icon.
        File imageFile = new File(String.valueOf(new StringBuffer().append(System.getProperty("user.home")).append("/cnikjeditor2.gif").toString()));
        if (imageFile.exists()) {
            image = Toolkit.getDefaultToolkit().getImage(String.valueOf(imageFile));
            setIconImage(image);
        }
        // Half the screen in each direction, for example 960 by 540 on a 1920 by 1080 screen.
        setSize(new Dimension((int) (getToolkit().getScreenSize().getWidth() / 2), (int) (getToolkit().getScreenSize().getHeight() / 2)));
        // A quarter of the screen width from the left and an eighth of its height from the top,
        // for example (480, 135) on a 1920 by 1080 screen.
        setLocation((int) (getToolkit().getScreenSize().getWidth() / 4), (int) (getToolkit().getScreenSize().getHeight() / 8));
        show();
    }
}
