/*
 * A Swing editor shell made of three windows. A full-width strip at the top of the screen shows
 * the JDK, save, class and GNU compiler paths in a label and holds the menus; an explorer tree
 * lists the regular files in the save path; a project list holds chosen files. The four paths are
 * read from cnikJ3.ini in the user's home at start, rewritten as a whole each time one changes,
 * and passed to each editor window the menus or lists open. The project is an ArrayList of File
 * objects; refreshProject copies it into the JList and then into cnikJE3Proj.ini, which
 * openProjects reads to reopen those files. Right clicks on the tree or the list open a small
 * options window, guarded by a "Y"/"N" flag that the chosen option or the window's close resets.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;


public class cnikJEditor3 extends JFrame
{
	/**
	 * The four tool paths. In cnikJ3.ini each is stored under a one-letter tag (j, s, c, g); in a
	 * project file the tag is followed by a colon.
	 */
	String jdkPath = null;
	String savePath = null;	
	String classPath = null; 
	String gnuPath = null;
	String userHome = null;

	/**
	 * Set in initPanels from the screen size and used to size and place the main frame and both
	 * side windows.
	 */
	int screenWidth;	
	int frameHeight;
	int sbWidth;	
	int sbHeight;

	/**
	 * Always cnikJ3.ini in the user's home; each writer of the paths rewrites all four lines, so
	 * the file never holds a partial update from this code.
	 */
	File theIniFile;
	/**
	 * Status text built by resetIniPanel and shown in jLabel1.
	 */
	String iniSettingsOut;
	
	File explorerDir;
	String[] explorerFiles;
	JTree explorerTree;
	/**
	 * Each key and value is the same file name; JTree shows the keys as leaves under one root, in
	 * hashtable order rather than directory order.
	 */
	Hashtable explorerHashTable;
	
	JFrame sideBarFrame;
	JPanel sideBarPanel;
	JScrollPane sideBarScrollPane;	
	
	/**
	 * "Y" while the explorer's options window is open, so a second right click does not open
	 * another; reset by exitOptions and by each branch of treeFrameListener.
	 */
	String optionsOn = "N";
	/**
	 * The same guard for the project list's options window, reset by exitOptionsProject and by
	 * listOptionsListener.
	 */
	String optionsOnProject = "N";
	
	/**
	 * Options window for the project list, created anew on each permitted right click and disposed
	 * when an option runs.
	 */
	JFrame listOptions;
	JList listOptionsList;
	JScrollPane listOptionsScroller;	
	
	/**
	 * Options window for the explorer tree, handled like listOptions.
	 */
	JFrame treeOptions;
	JList treeOptionsList;
	JScrollPane treeOptionsScroller;	
	
	JFrame projectFrame;
	JScrollPane projectPanel;
	JList projectList;
	/**
	 * The project's File objects. Additions from the tree and from openProjects check contains
	 * first, so a path stored once is not added again there.
	 */
	ArrayList projectArrayList;
	/**
	 * Snapshot of projectArrayList taken by refreshProject; refreshProjectFile writes this array,
	 * so it must be refreshed before the file is written.
	 */
	Object[] theProject;
	
	/**
	 * Stays null when the icon file is missing; the side windows then get a null icon.
	 */
	Image image;
	
    public cnikJEditor3() {
        // Order matters: initComponents creates jLabel1, initPanels sets sizes and the four paths,
        // and only then can resetIniPanel and the side windows use them.
        initComponents();
        initPanels();
        resetIniPanel();
        
        // savePath must be set by initPanels first; if the ini file had no 's' line it stays null
        // and new File(null) throws. list() returns null for a path that is not a readable
        // directory, and the explorer is then empty.
        explorerDir = new File(savePath);
        explorerFiles = explorerDir.list();
        if (explorerFiles == null) {
        	explorerFiles = new String[0];
        }
        explorerHashTable = new Hashtable();
        
        // Only regular files become tree entries; subdirectories in the save path are skipped.
        for (int i = 0; i < explorerFiles.length; i++)
        {
        	if (new File(savePath + "/" + explorerFiles[i]).isFile())
        	{
        		explorerHashTable.put(explorerFiles[i], (explorerFiles[i]));
        	}
        }
        
        explorerTree = new JTree(explorerHashTable);
        // The listener is on this JTree object; resetExplorer builds a new tree and so must attach
        // it again.
        explorerTree.addMouseListener(new MouseAdapter() 
        {
        	public void mouseClicked(MouseEvent evt)
        	{
        		explorerTreeMouseClicked(evt);
        	}
        });
        explorerTree.setRootVisible(true);
        
        sideBarFrame = new JFrame("Explorer");
        sideBarFrame.getContentPane().setLayout(new GridLayout(1,1));
        sideBarPanel = new JPanel();
        sideBarPanel.setBackground(Color.white);
        // The tree sits in a JPanel inside the scroll pane; resetExplorer removes and re-adds both
        // pieces in the same way.
        sideBarPanel.add(explorerTree);
        sideBarScrollPane = new JScrollPane(sideBarPanel);
        
        sideBarFrame.getContentPane().add(sideBarScrollPane);
        
        // With screen height H, frameHeight is H/8, so each side window is 3H/8 tall; the
        // explorer starts at H/8 and the project window at H/2, filling the screen below the main
        // frame.
        sbWidth = (screenWidth / 4);
        sbHeight = (frameHeight * 3);
        // E.g. a 1024 by 768 screen gives frameHeight 96, so each side window is 256 wide and 288
        // tall; the explorer starts at y 96 and the project window at y 384.
        sideBarFrame.setSize(new Dimension(sbWidth, sbHeight));
        sideBarFrame.setLocation(0,frameHeight);
        sideBarFrame.setIconImage(image);
        sideBarFrame.show();
        
        projectFrame = new JFrame("Project");
        projectFrame.getContentPane().setLayout(new GridLayout(1,1));
        projectList = new JList();
        projectList.addMouseListener(new MouseAdapter() 
        {
        	public void mouseClicked(MouseEvent evt)
        	{
        		projectListMouseClicked(evt);
        	}
        });
        projectPanel = new JScrollPane(projectList);
        projectArrayList = new ArrayList();
        // The project starts empty; openProjects below may fill it from cnikJE3Proj.ini.
        theProject = projectArrayList.toArray();
        projectList.setListData(theProject);
        
        projectFrame.getContentPane().add(projectPanel);
        projectFrame.setSize(new Dimension(sbWidth, sbHeight));
        projectFrame.setLocation(0,(frameHeight+sbHeight));
        projectFrame.setIconImage(image);
        projectFrame.show();  
        
        // Runs last, so the paths are loaded and projectFrame exists before any saved project file
        // is reopened and listed.
        openProjects();      
    }
    
    /**
     * Builds the menu bar and the status label. Each menu item's listener only forwards to its own
     * jMenuItemNActionPerformed handler, so behaviour lives in those handlers.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        jLabel1 = new JLabel();
        jMenuBar1 = new JMenuBar();
        jMenu1 = new JMenu();
        jMenu1_1 = new JMenu();
        jMenuItem9 = new JMenuItem();
        jMenuItem10 = new JMenuItem();
        jMenuItem11 = new JMenuItem();
        jMenuItem12 = new JMenuItem();
        jMenuItem13 = new JMenuItem();
        jMenuItem14 = new JMenuItem();
        jMenuItem15 = new JMenuItem();
        jMenuItem16 = new JMenuItem();
        jMenuItem17 = new JMenuItem();
        jMenuItem18 = new JMenuItem();
        jMenuItem19 = new JMenuItem();
        jMenuItem20 = new JMenuItem();
        jMenuItem21 = new JMenuItem();
        jMenuItem22 = new JMenuItem();
        jMenuItem23 = new JMenuItem();
        jMenuItem2 = new JMenuItem();
        jMenuItem3 = new JMenuItem();
        jMenuItem4 = new JMenuItem();
        jMenuItem5 = new JMenuItem();
        jMenuItem6 = new JMenuItem();
        jMenuItem7 = new JMenuItem();
        jMenuItem8 = new JMenuItem();
        jMenu2 = new JMenu();
        jMenuItem24 = new JMenuItem();
        jMenuItem25 = new JMenuItem();
        jMenu3 = new JMenu();
        jMenuItem26 = new JMenuItem();
        jMenuItem27 = new JMenuItem();

        setTitle("cnikJEditor v3.2");
        setBackground(new Color(0, 0, 0));
        // Closing the main frame ends the whole program, side windows and open editors included.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });

        jLabel1.setBackground(Color.black);
        jLabel1.setForeground(new Color(255, 255, 255));
        jLabel1.setHorizontalAlignment(JLabel.CENTER);
        jLabel1.setOpaque(true);
        // The label spans the top of the main frame; resetIniPanel fills it with the four paths.
        getContentPane().add(jLabel1, BorderLayout.NORTH);

        jMenuBar1.setBackground(new Color(0, 0, 0));
        jMenu1.setBackground(new Color(0, 0, 0));
        jMenu1.setForeground(new Color(255, 255, 255));
        jMenu1.setText("File");
        // Every item in this "New" submenu asks for a name and opens an editor window with a kind
        // tag, except Compare Pages, Web Browser and Canvas, which open their own windows, and
        // Unused, whose handler is empty.
        jMenu1_1.setText("New");
        jMenuItem9.setText("Main Class");
        jMenuItem9.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem9ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem9);

        jMenuItem10.setText("Empty Class");
        jMenuItem10.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem10ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem10);

        jMenuItem11.setText("Applet");
        jMenuItem11.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem11ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem11);

        jMenuItem12.setText("JApplet");
        jMenuItem12.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem12ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem12);

        jMenuItem13.setText("Frame");
        jMenuItem13.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem13ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem13);

        jMenuItem14.setText("JFrame");
        jMenuItem14.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem14ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem14);

        jMenuItem15.setText("Dialog");
        jMenuItem15.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem15ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem15);

        jMenuItem16.setText("MIDlet");
        jMenuItem16.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem16ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem16);

        jMenuItem17.setText("HTML Source");
        jMenuItem17.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem17ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem17);

        jMenuItem18.setText("C++ Source");
        jMenuItem18.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem18ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem18);

        jMenuItem19.setText("Blank Source");
        jMenuItem19.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem19ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem19);

        jMenuItem20.setText("Canvas");
        jMenuItem20.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem20ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem20);

        jMenuItem21.setText("Compare Pages");
        jMenuItem21.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem21ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem21);

        jMenuItem22.setText("Web Browser");
        jMenuItem22.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem22ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem22);

        jMenuItem23.setText("Unused");
        jMenuItem23.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem23ActionPerformed(evt);
            }
        });

        jMenu1_1.add(jMenuItem23);

        // The File menu also holds Open, the path setters, About and Exit.
        jMenu1.add(jMenu1_1);

        jMenuItem2.setText("Open");
        jMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem2ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem2);

        jMenuItem3.setText("Set JDK Path");
        jMenuItem3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem3ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem3);

        jMenuItem4.setText("Set Save Path");
        jMenuItem4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem4ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem4);

        jMenuItem5.setText("Set Class Path");
        jMenuItem5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem5ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem5);

        jMenuItem6.setText("Set GNU Compiler Path");
        jMenuItem6.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem6ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem6);

        jMenuItem7.setText("About");
        jMenuItem7.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem7ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem7);

        jMenuItem8.setText("Exit");
        jMenuItem8.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem8ActionPerformed(evt);
            }
        });

        jMenu1.add(jMenuItem8);

        jMenuBar1.add(jMenu1);

        // View only re-shows the side windows, which closing merely hides.
        jMenu2.setBackground(new Color(0, 0, 0));
        jMenu2.setForeground(new Color(255, 255, 255));
        jMenu2.setText("View");
        jMenuItem24.setText("Explorer");
        jMenuItem24.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem24ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem24);

        jMenuItem25.setText("Project");
        jMenuItem25.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem25ActionPerformed(evt);
            }
        });

        jMenu2.add(jMenuItem25);

        jMenuBar1.add(jMenu2);

        // Project holds save and load of project files, which carry the four paths as well as the
        // file list.
        jMenu3.setBackground(new Color(0, 0, 0));
        jMenu3.setForeground(new Color(255, 255, 255));
        jMenu3.setText("Project");
        jMenuItem26.setText("Save Project As");
        jMenuItem26.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem26ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem26);

        jMenuItem27.setText("Load Project");
        jMenuItem27.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jMenuItem27ActionPerformed(evt);
            }
        });

        jMenu3.add(jMenuItem27);

        jMenuBar1.add(jMenu3);

        setJMenuBar(jMenuBar1);

    }//GEN-END:initComponents

	/**
	 * Sets the icon, frame size and the four paths. When cnikJ3.ini exists, a tag missing from it
	 * leaves that path null.
	 */
	public void initPanels()
	{
		// The icon is loaded only when the file is present in the user's home.
		File imageFile = new File(String.valueOf(System.getProperty("user.home")+"/cnikjeditor2.gif"));
		if (imageFile.exists())
		{
        	image = Toolkit.getDefaultToolkit().getImage(String.valueOf(System.getProperty("user.home")+"/cnikjeditor2.gif"));
        	setIconImage(image);
		}
        
        screenWidth = (int)getToolkit().getScreenSize().getWidth();
        // The main frame is full screen width and one eighth of the height; frameHeight keeps
        // that eighth and is used as a layout unit by the side windows.
        frameHeight = ((int)getToolkit().getScreenSize().getHeight()/8);      
        // The main frame spans the full screen width.
        setSize(new Dimension(screenWidth,frameHeight));
        
        userHome = System.getProperty("user.home");
        theIniFile = new File(userHome+"/cnikJ3.ini");
        if (theIniFile.exists())
       	{        	
        	try
        	{                        	
        		FileReader iniReader = new FileReader(theIniFile);
        		BufferedReader iniBReader = new BufferedReader(iniReader);        	
        		String iniLine = iniBReader.readLine();
        		
        		// readLine returns null at end of file, which String.valueOf turns into "null" and
        		// so ends the loop.
        		while (!(String.valueOf(iniLine).equals("null")))
        		{
        			// Each ini line is one tag letter followed by the value, e.g. "s/home/u/src"
        			// sets savePath to "/home/u/src"; an empty line is skipped.
        			if (iniLine.startsWith("j"))
        			{
        				jdkPath = iniLine.substring(1);
        			}
        			else if (iniLine.startsWith("s"))
        			{
        				savePath = iniLine.substring(1);
        			}
        			else if (iniLine.startsWith("c"))
        			{
        				classPath = iniLine.substring(1);
        			}
        			else if (iniLine.startsWith("g"))
        			{
        				gnuPath = iniLine.substring(1);
        			}
        			iniLine = iniBReader.readLine();	        		
        		}
        		// On an IOException the paths keep what was read before it, and any unread tag
        		// stays null.
        		iniBReader.close();
        	}
        	catch(IOException readIni)
        	{
        		System.out.println(readIni);
        	}
        }
        else
        //defaults every path to the user home if the ini file does not exist
        {
        	jdkPath = userHome;
        	savePath = userHome;
        	classPath = userHome;
        	gnuPath = userHome;   	
         	
        }        
	}
    
    /**
     * Loads a project file in the format jMenuItem26 writes: tagged lines set the paths, and any
     * other line becomes a project file. The old list is cleared first, so the project is
     * replaced, not merged.
     */
    private void jMenuItem27ActionPerformed(ActionEvent evt)
    {
    	String projectLoadLine;
    	
    	try
    	{
    		JFileChooser projectLoader = new JFileChooser(savePath);
    		// A cancelled dialog loads nothing.
    		if (projectLoader.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
    		{
    			return;
    		}
    		File projectLoadFile = projectLoader.getSelectedFile();
    		
    		FileReader theFileReader = new FileReader(projectLoadFile);
    		BufferedReader theBufferedReader = new BufferedReader(theFileReader);
    		// Removing from the end leaves the indices still to be removed unchanged.
    		int arraySize = projectArrayList.size();
    		for (int i = (arraySize-1); (i > -1); i--) {
    			projectArrayList.remove(i);
    		}    		    		
    		
    		projectLoadLine = theBufferedReader.readLine();
    		while(!(String.valueOf(projectLoadLine).equals("null")))
    		{
    			if(projectLoadLine.startsWith("j:")) {    			
    				jdkPath = projectLoadLine.substring(2);
    			}
    			else if (projectLoadLine.startsWith("s:")) {
    				savePath = projectLoadLine.substring(2);
    			}
    			else if (projectLoadLine.startsWith("c:")) {
    				classPath = projectLoadLine.substring(2);
    			}
    			else if (projectLoadLine.startsWith("g:")) {
    				gnuPath = projectLoadLine.substring(2);
    			}
    			else {
    				// Any untagged line, an empty one included, is added as a File without
    				// checking for duplicates or existence.
    				projectArrayList.add(new File(projectLoadLine));
    			}    			    			
    			projectLoadLine = theBufferedReader.readLine();     			
    		}
    		theBufferedReader.close();
    		
    		// The loaded paths are written to cnikJ3.ini so they also apply at the next start.
    		FileWriter iniWriter = new FileWriter(theIniFile);
        	BufferedWriter theBIniWriter = new BufferedWriter(iniWriter);    		
            theBIniWriter.write("j"+jdkPath+"\n");
            theBIniWriter.write("s"+savePath+"\n");
            theBIniWriter.write("c"+classPath+"\n");
            theBIniWriter.write("g"+gnuPath+"\n");    		
            theBIniWriter.close();
            resetIniPanel();
            // refreshProject shows the list and writes it to cnikJE3Proj.ini; openProjects then
            // reads that file back and opens an editor for each entry.
            refreshProject();
            openProjects();
    	}
    	catch (IOException e)
    	{
    		System.out.println(e);
    	}
    }
    
    /**
     * Writes the four paths as "j:", "s:", "c:", "g:" lines, then one project path per line, e.g.
     * "s:/home/u/src" then "/home/u/src/Main.java".
     */
    private void jMenuItem26ActionPerformed(ActionEvent evt)
    {
    	try {
    		JFileChooser projectSaver = new JFileChooser(savePath);
    		// A cancelled dialog saves nothing, even when a file was highlighted in it.
    		if (projectSaver.showSaveDialog(this) != JFileChooser.APPROVE_OPTION)
    		{
    			return;
    		}
    		File projectSaveFile = projectSaver.getSelectedFile();
    		if(projectSaveFile.exists())
    		{
    			// The old file is deleted so the new one is written from scratch.
    			projectSaveFile.delete();
    		}
    		
    		FileWriter theFileWriter = new FileWriter(projectSaveFile);
			BufferedWriter theBufferedWriter = new BufferedWriter(theFileWriter);
    		
    		Object[] projectFiles = projectArrayList.toArray();
    		theBufferedWriter.write("j:"+jdkPath+"\n");
    		theBufferedWriter.write("s:"+savePath+"\n");
    		theBufferedWriter.write("c:"+classPath+"\n");
    		theBufferedWriter.write("g:"+gnuPath+"\n");
    		for (int i = 0; (i < projectFiles.length); i++)
    		{
    			// String.valueOf on a File gives its path text, which jMenuItem27 reads back with
    			// new File.
    			theBufferedWriter.write(String.valueOf(projectFiles[i])+"\n");
    		}
    		theBufferedWriter.close();
    	}
    	catch (IOException e)
    	{
    		System.out.println(e);
    	}
    }
    
    private void jMenuItem25ActionPerformed(ActionEvent evt)
    {
    	// Closing a JFrame hides it by default, so show brings back the same window and its
    	// contents.
    	projectFrame.show();
    }
    
    private void jMenuItem24ActionPerformed(ActionEvent evt) {
    	sideBarFrame.show();
    }
    
    private void jMenuItem23ActionPerformed(ActionEvent evt)
    {
    }
    
    private void jMenuItem22ActionPerformed(ActionEvent evt)
    {
    	// Opens a separate window; no paths are passed to it.
    	new cnikHTMLFrame();
    }
    
    private void jMenuItem21ActionPerformed(ActionEvent evt)
    {
    	new cnikCompare();    	
    }    

  	private void jMenuItem20ActionPerformed(ActionEvent evt)
    {
    	new theNewJCanvas();
    }
    
    
    /**
     * Asks for a name until one is given: a cancelled dialog returns null, which String.valueOf
     * turns into "null", so cancel just asks again. The name and the "blank" kind go to
     * theNewJFrame with the four paths.
     */
    private void jMenuItem19ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The Blank Document", "New Blank Document", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "blank", newTitle);
    }
    
    /**
     * Same prompt loop as the blank document, with the "cpp" kind.
     */
    private void jMenuItem18ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New C++ Class", "New C++ Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "cpp", newTitle);
    }
    
    /**
     * Same prompt loop, with the "html" kind.
     */
    private void jMenuItem17ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New HTML Document", "New HTML Document", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "html", newTitle);
    }    
    
    /**
     * Same prompt loop, with the "midlet" kind.
     */
    private void jMenuItem16ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Midlet", "New Midlet", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "midlet", newTitle);
    }
    

    /**
     * Same prompt loop, with the "dialog" kind.
     */
    private void jMenuItem15ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Dialog Class", "New Dialog Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "dialog", newTitle);
    }      
  
    /**
     * Same prompt loop, with the "jframe" kind.
     */
    private void jMenuItem14ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New JFrame Class", "New JFrame Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "jframe", newTitle);
    }
    

    /**
     * Same prompt loop, with the "frame" kind.
     */
    private void jMenuItem13ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Frame Class", "New Frame Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "frame", newTitle);
    }  
    
    /**
     * Same prompt loop, with the "japplet" kind.
     */
    private void jMenuItem12ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New JApplet", "New JApplet Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "japplet", newTitle);
    }

    /**
     * Same prompt loop, with the "applet" kind.
     */
    private void jMenuItem11ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Applet", "New Applet", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "applet", newTitle);
    }
    
    /**
     * Same prompt loop, with the "empty" kind.
     */
    private void jMenuItem10ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Empty Class", "New Empty Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "empty", newTitle);
    }
        
    /**
     * Same prompt loop, with the "main" kind.
     */
    private void jMenuItem9ActionPerformed(ActionEvent evt)
    {
    	String newTitle = "";
    	while ((String.valueOf(newTitle).equals("")) || (String.valueOf(newTitle).equals("null")))
    	{
    		newTitle = JOptionPane.showInputDialog(this, "Enter A Name For The New Main Class", "New Main Class", JOptionPane.INFORMATION_MESSAGE);
    	}
    	new theNewJFrame(classPath, jdkPath, savePath,gnuPath, "main", newTitle);
    }
    
    private void jMenuItem8ActionPerformed(ActionEvent evt) {
    	System.exit(0);
	}
    
    private void jMenuItem7ActionPerformed(ActionEvent evt) {
    	JOptionPane.showMessageDialog(this, "cnikJEditor v3.2 - 9-3-2002/9-18-2002", "About", JOptionPane.INFORMATION_MESSAGE);
    }
    
    private void jMenuItem6ActionPerformed(ActionEvent evt) {
    	// 4 selects the GNU path in chooseDirectory.
    	chooseDirectory(4);
    }
    
    /**
     * Builds the class path from one or more chosen directories or archive files, asking after
     * each whether to go on.
     */
    private void jMenuItem5ActionPerformed(ActionEvent evt) {
    	boolean keepChoosing = true;
    	// The class path is rebuilt from scratch; every entry chosen in this session is added with
    	// the system's path separator (File.pathSeparator: ':', or ';' on Windows).
    	classPath = "";
    	while (keepChoosing == true)
    	{
    		try
    		{       	
    	   		String[] dirFile = {"Directory", "Jar/Zip File"};
    	   		String chosenPath = null;         	
    	    
    	    	// The chooser starts from the class path text built so far, which can hold several
    	    	// entries joined by the separator.
    	    	JFileChooser cpChooser = new JFileChooser(classPath);
    	    	// Returns 0 for Directory, 1 for Jar/Zip File and -1 when the dialog is closed;
    	    	// only 0 limits the chooser to directories.
    	    	int dirOrFile = JOptionPane.showOptionDialog(this, "Directory or Jar/Zip File" , "Choose", JOptionPane.DEFAULT_OPTION, JOptionPane.PLAIN_MESSAGE, null , dirFile, dirFile[0]);    	    
    	    	if (dirOrFile == 0) //directory was selected
    	    	{
    	    		cpChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    				cpChooser.showDialog(this,"Add To ClassPath");
    				chosenPath = String.valueOf(cpChooser.getSelectedFile());
    	   		}
    	    	else
    	    	{
    	    		cpChooser.showDialog(this,"Add To ClassPath");
    		    	chosenPath = String.valueOf(cpChooser.getSelectedFile());
    		  	}    	
    		  	// A chooser left with no selected file gives "null" here, and nothing is added.
    		  	if (!(String.valueOf(chosenPath).equals("null")))	
    			{
    	    		classPath += (File.pathSeparator+chosenPath);    	    	
    	    		// The first entry is added to an empty string and so starts with the separator,
    	    		// which is cut off here, e.g. ":/lib/a.jar" becomes "/lib/a.jar".
    	    		if (classPath.charAt(0) == File.pathSeparatorChar) //removes beginning separator if necessary
   		     		{
    					classPath = classPath.substring(1);
    		 		}    	    
    		 		// cnikJ3.ini is rewritten after each addition, so entries added before a later
    		 		// failure are kept.
    		 		FileWriter iniWriter = new FileWriter(theIniFile);
   					BufferedWriter theBIniWriter = new BufferedWriter(iniWriter);    		
        		  	theBIniWriter.write("j"+jdkPath+"\n");
        		  	theBIniWriter.write("s"+savePath+"\n");
        		  	theBIniWriter.write("c"+classPath+"\n");
        		  	theBIniWriter.write("g"+gnuPath+"\n");    		
        		  	theBIniWriter.close();
    	    	}
    	 	}
    		catch (IOException e)
    		{
    			System.out.println("Error writing ini file "+e);
    		}
    		resetIniPanel();
    		// Only No ends the loop; Yes, Cancel and closing the dialog all ask for another entry.
    		int chooseMore = JOptionPane.showConfirmDialog(this, "Continue?");	    	    	    	
    		if (chooseMore == JOptionPane.NO_OPTION)
    		{
    			keepChoosing = false;
    		}
    		else
    		{
    			keepChoosing = true;
    		}
    	}    	
    }
    
    private void jMenuItem4ActionPerformed(ActionEvent evt) {
    	// 2 selects the save path, which also rebuilds the explorer.
    	chooseDirectory(2);
    }
    
    private void jMenuItem3ActionPerformed(ActionEvent evt) {
    	// 1 selects the JDK path.
    	chooseDirectory(1);
    }
    
    /**
     * Opens a chosen file in an editor window with the four paths.
     */
    private void jMenuItem2ActionPerformed(ActionEvent evt) {
    	JFileChooser openChooser = new JFileChooser(savePath);
		// Each setFileFilter adds the filter to the chooser's list and makes it current, so the
		// last one, JavaFilter, is active when the dialog opens.
		openChooser.setFileFilter(new GIFFilter());
		openChooser.setFileFilter(new JPGFilter());
		openChooser.setFileFilter(new HTMLFilter());
		openChooser.setFileFilter(new DocFilter());
		openChooser.setFileFilter(new TxtFilter());       
		openChooser.setFileFilter(new CPPFilter());           
		openChooser.setFileFilter(new JavaFilter());           
		openChooser.showOpenDialog(this);
		File fileToOpen = openChooser.getSelectedFile();
		// A null selection prints as "null", and then no window opens.
		if (!(String.valueOf(fileToOpen).equals("null")))
		{
			new theNewJFrame(classPath, jdkPath, savePath, gnuPath, String.valueOf(fileToOpen));
		}  
    }
    
    /** Exit the Application */
    final void exitForm(WindowEvent evt) {
        // Used by the main frame's close listener; it ends the program.
        System.exit(0);
    }
    
    /** Exit the Project List Listener*/
    final void exitOptionsProject(WindowEvent evt) {
    	// Resets the guard so the project list's right click can open the options window again.
    	optionsOnProject = "N";
    	listOptions.dispose();
    }
    
    /** Exit the Program Tree Listener*/
    final void exitOptions(WindowEvent evt) {
    	// Resets the guard for the explorer's options window.
    	optionsOn = "N";
    	treeOptions.dispose();
    }
	
    /**
    * @param args the command line arguments
    */
    public static void main(String args[]) {
        // The constructor shows both side windows and any reopened editors before the main frame
        // appears.
        new cnikJEditor3().show();
	}
    
    //used in actionPerformed menu events
    public void chooseDirectory(int dirType)
    {
    	// dirType picks the path to set: 1 JDK, 2 save, 3 class, 4 GNU. The first switch sets the
    	// chooser's start and title, the second stores the choice.
    	try
    	{
    		File startingDir = null;
    		String type = null;
    		switch(dirType)
    		{
    			case  1: 
    				startingDir = new File(jdkPath); 
    				type = "JDK";
    				break;
    			case  2: 
    				startingDir = new File(savePath);
    				type = "Save";
    				break;
    			case  3: 
    				startingDir = new File(classPath);
    				type = "Class";
    				break;
    			case  4: 
    				startingDir = new File(gnuPath);
    				type = "GNU";
    				break;	    
    		}
    		JFileChooser dirChooser = new JFileChooser(startingDir);
    		dirChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    		// The dialog's return value is not checked; the selected file decides below.
    		dirChooser.showDialog(this, "Set "+type+" Directory");
    		
    		if (!(String.valueOf(dirChooser.getSelectedFile()).equals("null")))	
    		{	        	
    	   		// The canonical path resolves "." and ".." parts and links before it is stored.
    	   		String theDirectory = dirChooser.getSelectedFile().getCanonicalPath();
    	   		// The writer truncates cnikJ3.ini here; the four lines are rewritten after the
    	   		// chosen path is stored.
    	   		FileWriter iniWriter = new FileWriter(theIniFile);
    			BufferedWriter theBIniWriter = new BufferedWriter(iniWriter);    		
    			switch(dirType)
    			{
    				case 1: 
    					jdkPath = theDirectory;
    					break;
    				case 2:
    					savePath = theDirectory;
    					break;
    				case  3:
    					classPath = theDirectory;
    					break;
    				case  4:
    					gnuPath = theDirectory;
    					break;	    
    			}//end switch dirType
    		  
    		  	theBIniWriter.write("j"+jdkPath+"\n");
    		  	theBIniWriter.write("s"+savePath+"\n");
    		  	theBIniWriter.write("c"+classPath+"\n");
    		  	theBIniWriter.write("g"+gnuPath+"\n");    		
    		  	theBIniWriter.close();
    		  	resetIniPanel();
    		  	// The explorer is rebuilt after any path change, because the save path may be the
    		  	// one that changed.
    		  	resetExplorer();
    		}//end directory selected    		    		  		    		
    }//end try
    
    catch( IOException e )
    {        		
    	System.out.println(e);
    	}//end catch
   	}//end method chooseDirectory    
	
	public void resetIniPanel()
	{
		// A null path shows as "null" in the label.
		iniSettingsOut = "JDK Path = "+jdkPath+"     Save Path = "+savePath+"     Class Path = "+classPath+"     GNU path = "+gnuPath;
        jLabel1.setText(iniSettingsOut);
		jLabel1.setBackground(Color.black);
        jLabel1.setForeground(Color.white);
	}
	
	
//project array operations	
	public void refreshProject()
	{		
		// The scroll pane is taken out and put back so validate and repaint show the new list
		// data.
		projectFrame.remove(projectPanel);
		projectList.removeAll();
		// theProject is updated before refreshProjectFile, which writes this array.
		theProject = projectArrayList.toArray();
		projectList.setListData(theProject);
		projectFrame.validate();
		projectFrame.getContentPane().add(projectPanel); 
		projectFrame.validate();
		projectFrame.repaint();
		refreshProjectFile();		
	}
	
//when project list is changed write it to the ini file
	public void refreshProjectFile()
	{
		try{
		FileWriter theFileWriter = new FileWriter(String.valueOf(System.getProperty("user.home"))+"/cnikJE3Proj.ini");
		BufferedWriter theBufferedWriter = new BufferedWriter(theFileWriter);
		
			int projectItems = theProject.length;
			// With an empty project nothing is written; the FileWriter has already truncated the
			// file, so it is left empty.
			if (projectItems > 0)
			{
				for (int p = 0; p < projectItems; p++)
				{
					String projectItem = String.valueOf(theProject[p]);
					theBufferedWriter.write(projectItem+"\n");
				}
			}
			theBufferedWriter.close();
		}
		catch (IOException e)
		{
			System.out.println(e);
		}
	}
	
//when cnikJEditor opens if cnikJE3Proj.ini exists then open the files in the ini file as frames
	public void openProjects()
	{		
		try {
			File projectIniFile = new File(String.valueOf(System.getProperty("user.home"))+"/cnikJE3Proj.ini");
			if (projectIniFile.exists())
			{
				FileReader theFileReader = new FileReader(String.valueOf(System.getProperty("user.home"))+"/cnikJE3Proj.ini");
				BufferedReader theBufferedReader = new BufferedReader(theFileReader);
				
				String projectLine = theBufferedReader.readLine();
				while (!(String.valueOf(projectLine).equals("null")))
	    		{	    			
	    			// The editor opens even for a line already in the project; only the list
	    			// addition is skipped.
	    			new theNewJFrame(classPath, jdkPath, savePath,gnuPath, projectLine);  		
	    			File tf = new File(projectLine);
	    			// contains uses File.equals, so the same path text counts as a duplicate.
	    			if (!(projectArrayList.contains(tf)))
	    			{
	    				projectArrayList.add(tf);
	    			}
	    			refreshProject();
	  				refreshProjectFile();
	  				
	    			projectLine = theBufferedReader.readLine();	
	    		}  //end main while
	    		theBufferedReader.close();
			} //file exists		
		} //end try open ini		
		catch (IOException e)
		{
			System.out.println(e);
		}		
	}	
	
//refreshes the side bar explorer so that it displays all the items in the current save path
	public void resetExplorer()
	{		
		// The old pane and tree are detached before a new tree is built from the current savePath.
		sideBarFrame.remove(sideBarScrollPane);
		sideBarPanel.remove(explorerTree);
		explorerTree.removeAll();
		sideBarFrame.validate();		
		sideBarPanel.validate();		
		
		explorerDir = new File(savePath);
        explorerFiles = explorerDir.list();
        // list() returns null when savePath is not a readable directory, and the tree is then
        // empty.
        if (explorerFiles == null) {
        	explorerFiles = new String[0];
        }
        explorerHashTable = new Hashtable();
        
        for (int i = 0; i < explorerFiles.length; i++)
        {
        	if (new File(savePath + "/" + explorerFiles[i]).isFile())
        	{
        		explorerHashTable.put(explorerFiles[i], (explorerFiles[i]));
        	}
        }       
        explorerTree = new JTree(explorerHashTable);        
        explorerTree.setRootVisible(true);
        sideBarPanel.add(explorerTree);
        // A new JTree needs the right-click listener attached again.
        explorerTree.addMouseListener(new MouseAdapter() 
        {
        	public void mouseClicked(MouseEvent evt)
        	{
        		explorerTreeMouseClicked(evt);
        	}
        });
        sideBarFrame.getContentPane().add(sideBarScrollPane);       
        sideBarFrame.validate();
		sideBarFrame.repaint();	        
	}	
	
	//listener for project
	final void projectListMouseClicked(MouseEvent evt) {
		// getModifiers() is compared whole, so only the exact button masks are told apart; a click
		// carrying any other modifier bit, such as a held key, matches none of them and opens
		// nothing.
		if (evt.getModifiers() != InputEvent.BUTTON1_MASK)
		{//left click is 16, middle click is 8
		  if (evt.getModifiers() != InputEvent.BUTTON2_MASK)
		    //right click is 4
			{
			    // A plain right click has modifiers 4, equal to BUTTON3_MASK, so only it reaches
			    // the options window.
			    if (evt.getModifiers() == InputEvent.BUTTON3_MASK)
			    {
				  // While the flag is "Y" another right click opens nothing.
				  if (optionsOnProject.equals("N"))
				    {
					  optionsOnProject = "Y";
					  listOptions = new JFrame("Options");
					  listOptions.addWindowListener(new WindowAdapter() 
					  {
                		public void windowClosing(WindowEvent evt) 
                		{
                    		exitOptionsProject(evt);
                		}
           			  });
           			   	
           			  // These texts must match the strings compared in listOptionsListener, or the
           			  // option does nothing.
           			  listOptionsList = new JList(new String[] {"Open", "Remove From Project", "Compile Project", "Run Project", "Remove All From Project"});
           			  listOptionsList.addMouseListener(new MouseAdapter() {
           			  
           				public void mouseClicked(MouseEvent evt) 
           				{
           					// With no item selected this passes "null", which matches no branch,
           					// so the window stays open.
           					listOptionsListener(evt, String.valueOf(listOptionsList.getSelectedValue()));
           				}
       				  });
       				  listOptionsScroller = new JScrollPane(listOptionsList);  
           			  listOptions.getContentPane().setLayout(new GridLayout(1,1));  
           			  listOptions.getContentPane().add(listOptionsScroller);
           			  listOptions.setSize(new Dimension(200,100));
           			  // The options window's top-left corner is put at the screen centre.
           			  listOptions.setLocation((int)(getToolkit().getScreenSize().getWidth()/2), (int)(getToolkit().getScreenSize().getHeight()/2));
           			  listOptions.show();
          			}//end show listOptions
				}// end right click event
			}
		}//end modifier event
	}//end mouse click event
	
	//explorer tree listener
	final void explorerTreeMouseClicked(MouseEvent evt) {
		// Same button test as the project list; a plain right click reaches the options window.
		if (evt.getModifiers() != InputEvent.BUTTON1_MASK)
		{//left click is 16, middle click is 8
		  if (evt.getModifiers() != InputEvent.BUTTON2_MASK)
		    //right click is 4
			{
			    if (evt.getModifiers() == InputEvent.BUTTON3_MASK)
			    {
				  if (optionsOn.equals("N"))
				    {
					  optionsOn = "Y";
					  treeOptions = new JFrame("Options");
					  treeOptions.addWindowListener(new WindowAdapter() 
					  {
                		public void windowClosing(WindowEvent evt) 
                		{
                    		exitOptions(evt);
                		}
           			  });
           			   	
           			  // These texts must match the strings compared in treeFrameListener.
           			  treeOptionsList = new JList(new String[] {"Open", "Add To Project", "Compile"});
           			  treeOptionsList.addMouseListener(new MouseAdapter() {
           			  
           				public void mouseClicked(MouseEvent evt) 
           				{
           					// As in the project list, no selection passes "null" and matches no
           					// branch.
           					treeFrameListener(evt, String.valueOf(treeOptionsList.getSelectedValue()));
           				}
       				  });
       				  treeOptionsScroller = new JScrollPane(treeOptionsList);  
           			  treeOptions.getContentPane().setLayout(new GridLayout(1,1));  
           			  treeOptions.getContentPane().add(treeOptionsScroller);
           			  treeOptions.setSize(new Dimension(200,100));
           			  treeOptions.setLocation((int)(getToolkit().getScreenSize().getWidth()/2), (int)(getToolkit().getScreenSize().getHeight()/2));
           			  treeOptions.show();
          			}//end show treeOptions
				}// end right click event
			}
		}//end modifier event
	}//end mouse click event
	
	/**
	 * Runs the option picked in the project options window against the file selected in the
	 * project list. Each branch disposes the window and resets optionsOnProject.
	 */
	final void listOptionsListener(MouseEvent evt, String listItemClicked)
  	{
  		if (listItemClicked.equals("Open"))
  		{
  			// The project list's selection at click time; with none it is "null".
  			String listSelectedFile = String.valueOf(projectList.getSelectedValue());			
			optionsOnProject = "N";
  			listOptions.dispose();
  			new theNewJFrame(classPath, jdkPath, savePath, gnuPath, listSelectedFile);	  			
  		}
  		else if (listItemClicked.equals("Remove From Project"))
  		{
  			String listSelectedFile = String.valueOf(projectList.getSelectedValue());			
  			File tf = new File(listSelectedFile);
  			// remove(tf) relies on File.equals matching the path text exactly as it was stored.
  			projectArrayList.remove(tf);  			
  			optionsOnProject = "N";
  			listOptions.dispose();
  			refreshProject();	  			
  		}
  		else if (listItemClicked.equals("Compile Project"))  		  		
  		{
  			// Builds one javac command per project file, e.g. JDK "/jdk/bin", class path
  			// "/lib/a.jar" and file "/src/A.java" give "/jdk/bin/javac -classpath /lib/a.jar
  			// /src/A.java".
  			int j = projectArrayList.size();
  			String[] theFiles = new String[j];
  			for (int k = 0; (k < j); k++)
  			{
  				theFiles[k] = String.valueOf(projectArrayList.get(k));  				
  			}
  			
  			listOptions.dispose();
  			optionsOnProject = "N";
  			
  			String[] commands = new String[j];
  			for (int l = 0; l < theFiles.length; l++)
 			{
  				commands[l] = jdkPath+"/javac -classpath "+classPath+" "+String.valueOf(theFiles[l]);
 			}
 			// The commands go to testSystemout as one array, one element per file, in project
 			// order.
 			new testSystemout(commands); 
  		}  		
  		else if (listItemClicked.equals("Remove All From Project"))
  		{
  			// Counting down from the size removes the last element each time, so no index shifts.
  			for (int j = (projectArrayList.size()); j > 0; j--)
  			{
  				projectArrayList.remove(j-1);
  			}
  			refreshProject();
  			optionsOnProject = "N";
  			listOptions.dispose();  		
  		}
  		else if (listItemClicked.equals("Run Project"))
  		{
   			JFileChooser mainClassChooser = new JFileChooser(savePath);
   			mainClassChooser.setFileFilter(new JavaFilter());
   			mainClassChooser.setApproveButtonText("Set As Project Main Class");
   			// A cancelled chooser closes the menu and runs nothing.
   			if (mainClassChooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION)
   			{
   				optionsOnProject = "N";
   				listOptions.dispose();
   				return;
   			}
   				
   			// Derives the class name from the chosen file, e.g. "/src/app/Main.java" is cut before
   			// ".j" to "/src/app/Main", then after the last '/' to "Main"; with no backslash
   			// lastIndexOf gives -1 and substring(0) leaves it unchanged. "C:\src\Main.java"
   			// likewise gives "Main".
   			String SaveFile = String.valueOf(mainClassChooser.getSelectedFile().getAbsoluteFile());
        	int period;
        	period = SaveFile.indexOf(".j");
        	SaveFile = SaveFile.substring(0,period);	
			int lastforwardSlash = SaveFile.lastIndexOf('/') ;
			SaveFile = SaveFile.substring(lastforwardSlash+1);					
			int lastBackSlash = SaveFile.lastIndexOf('\\');
			SaveFile = SaveFile.substring(lastBackSlash+1);			
  			
  			optionsOnProject = "N";
  			listOptions.dispose();
  			// E.g. "/jdk/bin/java -classpath /lib/a.jar Main"; the class is found on the class
  			// path, not by the chosen file's folder.
  			new testSystemout(jdkPath+"/java -classpath "+classPath+" "+SaveFile); 
  			

  		}
  	}
  	
  	//treeframelistener event
  	final void treeFrameListener(MouseEvent evt, String listItemClicked)
  	{
  		if (listItemClicked.equals("Open"))
  		{
  			String treeSelectedFile = String.valueOf(explorerTree.getSelectionPath());  			
  			
  			//the file name is cut out of the selected tree path and resolved against the save path
  			int comma = treeSelectedFile.indexOf(',');
  			// The selection path prints as "[R, Main.java]" with R the root's text; the text from
  			// two past the comma to before the closing bracket gives "Main.java".
  			treeSelectedFile = treeSelectedFile.substring(comma+2,treeSelectedFile.length()-1).trim();
  			// Explorer entries are file names only, so they are resolved against savePath.
  			File tf = new File(savePath+"/"+treeSelectedFile);
  			treeSelectedFile = String.valueOf(tf);
  			
			optionsOn = "N";
  			treeOptions.dispose();
  			new theNewJFrame(classPath, jdkPath, savePath,gnuPath, treeSelectedFile);  			
  		}
  		else if (listItemClicked.equals("Add To Project"))
  		{
  			String treeSelectedFile = String.valueOf(explorerTree.getSelectionPath());  			
  			
  			//if a hashtree has been selected then its substring is used and saved to treeSelectedFile to be added to the project
  			int comma = treeSelectedFile.indexOf(',');
  			treeSelectedFile = treeSelectedFile.substring(comma+2,treeSelectedFile.length()-1).trim();
  			File tf = new File(savePath+"/"+treeSelectedFile);
  			// A file already in the project is not added again; the list and file are refreshed
  			// either way.
  			if (!(projectArrayList.contains(tf)))
  			{
  				projectArrayList.add(tf); 	
  			}
  							
			optionsOn = "N";
  			treeOptions.dispose();
  			refreshProject();
  			refreshProjectFile();  			
  		}
  		else if (listItemClicked.equals("Compile"))
  		{
  			String treeSelectedFile = String.valueOf(explorerTree.getSelectionPath());  			
  			
  			//the file name is cut out of the selected tree path to be compiled
  			int comma = treeSelectedFile.indexOf(',');
  			treeSelectedFile = treeSelectedFile.substring(comma+2,treeSelectedFile.length()-1).trim();
  			// E.g. JDK "/jdk/bin", class path "/lib" and save path "/src" give "/jdk/bin/javac
  			// -classpath /lib /src/Main.java".
  			new testSystemout(jdkPath+"/javac -classpath "+classPath+" "+savePath+"/"+String.valueOf(treeSelectedFile));
  			treeOptions.dispose();
  			optionsOn = "N";	
  		}
  	}

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JMenuItem jMenuItem13;
    /**
     * The status label across the top of the main frame; resetIniPanel writes the four paths into
     * it.
     */
    private JLabel jLabel1;
    private JMenuItem jMenuItem2;
    private JMenu jMenu2;
    private JMenuItem jMenuItem23;
    private JMenuItem jMenuItem18;
    private JMenuItem jMenuItem5;
    private JMenuItem jMenuItem12;
    private JMenuItem jMenuItem11;
    private JMenuItem jMenuItem16;
    private JMenuItem jMenuItem3;
    private JMenuItem jMenuItem22;
    private JMenuItem jMenuItem21;
    private JMenuItem jMenuItem4;
    private JMenuItem jMenuItem14;
    private JMenuItem jMenuItem9;
    private JMenu jMenu3;
    private JMenuItem jMenuItem24;
    private JMenuItem jMenuItem17;
    private JMenuItem jMenuItem6;
    /**
     * The "New" submenu inside File.
     */
    private JMenu jMenu1_1;
    private JMenuItem jMenuItem8;
    private JMenuItem jMenuItem26;
    private JMenuItem jMenuItem15;
    private JMenuItem jMenuItem10;
    private JMenuItem jMenuItem20;
    private JMenu jMenu1;
    private JMenuItem jMenuItem27;
    private JMenuItem jMenuItem25;
    private JMenuItem jMenuItem7;
    private JMenuItem jMenuItem19;
    private JMenuBar jMenuBar1;
    // End of variables declaration//GEN-END:variables
    
}
