// Stand-in for a browser's Java plug-in, which this machine lacks: it hosts the applet of a page.
// It reads the page's <applet> tag (code, archive, width, height), loads the class from the
// archive relative to the page, gives the applet the page's folder as its code base, loads the
// images it asks for and prints each address that it asks the browser to open ("open <address>").
// The applet goes into a window of the tag's size, which is made displayable; then init(),
// start(), and the window is shown. Closing the window stops the applet and ends the host.
// Run: java stubs/AppletHost.java index.html
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext {
    final URL page;
    final URL base;

    AppletHost(URL page) throws Exception {
        this.page = page;
        base = new URL(page, ".");
    }

    static String attr(String tag, String name) {
        Matcher m = Pattern.compile("\\b" + name + "\\s*=\\s*\"?([^\"\\s>]+)", Pattern.CASE_INSENSITIVE).matcher(tag);
        if (!m.find()) {
            throw new IllegalArgumentException("the applet tag has no " + name + ": " + tag);
        }
        return m.group(1);
    }

    public static void main(String[] args) throws Exception {
        Path file = Paths.get(args[0]).toAbsolutePath();
        Matcher m = Pattern.compile("<applet\\b[^>]*>", Pattern.CASE_INSENSITIVE)
                .matcher(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        if (!m.find()) {
            throw new IllegalArgumentException("no <applet> tag in " + file);
        }
        String tag = m.group();
        AppletHost host = new AppletHost(file.toUri().toURL());
        String code = attr(tag, "code").replaceAll("\\.class$", "").replace('/', '.');
        URLClassLoader loader = new URLClassLoader(new URL[] {new URL(host.base, attr(tag, "archive"))});
        Applet applet = (Applet) loader.loadClass(code).getDeclaredConstructor().newInstance();
        applet.setStub(host);
        applet.setPreferredSize(new Dimension(Integer.parseInt(attr(tag, "width")), Integer.parseInt(attr(tag, "height"))));
        Frame frame = new Frame(file.getFileName() + " - " + attr(tag, "code"));
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                applet.stop();
                applet.destroy();
                System.exit(0);
            }
        });
        frame.pack();
        applet.init();
        applet.start();
        frame.setVisible(true);
    }

    // AppletStub
    public boolean isActive() {
        return true;
    }

    public URL getDocumentBase() {
        return page;
    }

    public URL getCodeBase() {
        return base;
    }

    public String getParameter(String name) {
        return null;
    }

    public AppletContext getAppletContext() {
        return this;
    }

    public void appletResize(int width, int height) {
    }

    // AppletContext
    public Image getImage(URL url) {
        return Toolkit.getDefaultToolkit().getImage(url);
    }

    public void showDocument(URL url) {
        System.out.println("open " + url);
    }

    public void showDocument(URL url, String target) {
        showDocument(url);
    }

    public void showStatus(String status) {
    }

    public AudioClip getAudioClip(URL url) {
        return null;
    }

    public Applet getApplet(String name) {
        return null;
    }

    public Enumeration<Applet> getApplets() {
        return Collections.emptyEnumeration();
    }

    public void setStream(String key, InputStream stream) {
    }

    public InputStream getStream(String key) {
        return null;
    }

    public Iterator<String> getStreamKeys() {
        return Collections.emptyIterator();
    }
}
