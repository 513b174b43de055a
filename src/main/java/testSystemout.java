import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * This runs the given commands on the calling thread and shows their output in a window. The
 * constructor does not return until every process has closed its streams.
 */
public class testSystemout extends JFrame{
    public testSystemout(String[] commands){
        try{
            setTitle("Output");
            initComponents();
            final JTextArea theJTextArea = new JTextArea();
            PrintStream consoleStream = new PrintStream(
                                                    new OutputStream() {
      
                                                        // single-byte writes are dropped
                                                        public void write(int b) {
                                                        }
      
                                                        public void write(byte b[],int off,int len) {
                                                            theJTextArea.append(new String(b,off,len));
                                                        }
                                                    });
            getContentPane().add(new JScrollPane(theJTextArea));
            setSize(new Dimension(500,500));
            // Centres the fixed 500x500 window, e.g. a 1920x1080 screen gives (710, 290).
            setLocation((int)(getToolkit().getScreenSize().getWidth() / 2 - 250),(int)(getToolkit().getScreenSize().getHeight() / 2 - 250));
            show();
            // Replaces the JVM-wide stdout and stderr and never restores them, so every later
            // print in the process lands in this window's text area.
            System.setOut(consoleStream);
            System.setErr(consoleStream);
            // Commands run one after another. Each one's output is drained before the next is
            // started.
            for(int d = 0;d < commands.length;d++){
                System.out.println(commands[d]);
                // The command is split on white space, as Runtime.exec does, and its stderr is
                // merged into its stdout, so both are read as they come and a process that writes
                // much to stderr first cannot block on a full pipe. The stderr loop below then
                // finds nothing. Its stdin is closed, so a program that reads it gets end of input.
                Process process = new ProcessBuilder(commands[d].split("\\s+")).redirectErrorStream(true).start();
                InputStream standardInput = process.getInputStream();
                InputStream standardError = process.getErrorStream();
                process.getOutputStream().close();
                int read;
                while ((read = standardInput.read()) != -1) {
                    // Each byte is cast to a char, so multi-byte characters in the output appear
                    // as separate garbled characters.
                    consoleStream.print((char)read);
                }
                int c;
                while ((c = standardError.read()) != -1) {
                    consoleStream.print((char)c);
                }
            
                standardInput.close();
                standardError.close();
            }
        }catch(Exception e){
            // A command that cannot start or be read says why in the window; later commands are
            // not run.
            System.out.println(e);
        }
    
    }
    /**
     * Single-command form of the constructor above, with the same redirection, blocking and
     * error report.
     */
    public testSystemout(String command){
        try{
            setTitle("Output");
            initComponents();
            final JTextArea theJTextArea = new JTextArea();
            PrintStream consoleStream = new PrintStream(
                                                    new OutputStream() {
      
                                                        // single-byte writes are dropped
                                                        public void write(int b) {
                                                        }
      
                                                        public void write(byte b[],int off,int len) {
                                                            theJTextArea.append(new String(b,off,len));
                                                        }
                                                    });
            getContentPane().add(new JScrollPane(theJTextArea));
            setSize(new Dimension(500,500));
            setLocation((int)(getToolkit().getScreenSize().getWidth() / 2 - 250),(int)(getToolkit().getScreenSize().getHeight() / 2 - 250));
            show();
            System.setOut(consoleStream);
            System.setErr(consoleStream);
            System.out.println(command);
            Process process = new ProcessBuilder(command.split("\\s+")).redirectErrorStream(true).start();
            InputStream standardInput = process.getInputStream();
            InputStream standardError = process.getErrorStream();
            process.getOutputStream().close();
            int read;
            while ((read = standardInput.read()) != -1) {
                consoleStream.print((char)read);
            }
            int c;
            while ((c = standardError.read()) != -1) {
                consoleStream.print((char)c);
            }
            
            standardInput.close();
            standardError.close();
        }catch(Exception e){
            // A command that cannot start or be read says why in the window.
            System.out.println(e);
        }
    
    }
    private void initComponents() {
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent evt) {
                exitForm(evt);
            }
        });
    }
    /**
     * Closing the window disposes it but leaves stdout and stderr redirected to its text area.
     */
    final void exitForm(WindowEvent evt) {
        dispose();
    }
}
