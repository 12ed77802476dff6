/*
 * Hosts the cube applet in a Frame, with Host acting as both its stub and its context. init then
 * reads settings and images from a page folder under target, and each address the applet asks to
 * open is recorded in a list. After init the frame is disposed, and frame work is done by calling
 * the ranking, projection and turning methods directly, through lastFrame where a test needs the
 * last frame's boxes. page() builds variants of the shipped folder, and sizeOf rewrites a
 * variant's images to test how the texture size is chosen.
 */
package cub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Test;

/**
 * The cube applet's jobs (A1-A4 in shared/JOBS.md) and the rules beneath them, with the applet
 * hosted as a browser hosts it: in a window, with a code base and a context that records the
 * addresses it is asked to open. paint, with its expiry check, is never run: the window is only made
 * displayable for init and then disposed, and what a frame does is called directly.
 */
@SuppressWarnings("removal")
public class CubAppletTest {
    /**
     * The shipped page folder; the variants made by page() sit beside it.
     */
    static final Path PAGE = Paths.get("target/page").toAbsolutePath();

    /**
     * Both bases point at the page folder, and there are no parameters, sounds or other applets.
     * showDocument only appends the address to opened, so a test can assert what a click would
     * have opened.
     */
    static class Host implements AppletStub, AppletContext {
        final URL base;
        final List<String> opened = new ArrayList<>();

        Host(Path page) throws Exception {
            base = page.toUri().toURL();
        }

        public boolean isActive() {
            return true;
        }

        public URL getDocumentBase() {
            return base;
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

        public Image getImage(URL url) {
            return Toolkit.getDefaultToolkit().createImage(url);
        }

        public void showDocument(URL url) {
            opened.add(url.toString());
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

    /**
     * The applet is attached to its host, and addNotify makes the window displayable before init,
     * as Component.createImage needs. The window is disposed straight afterwards, so paint never
     * runs.
     */
    static BelmeLix hosted(Path page) throws Exception {
        BelmeLix.sizeIm = 1000000; // each page's applet starts from its own class, as in a browser
        BelmeLix a = new BelmeLix();
        a.setStub(new Host(page));
        Frame window = new Frame();
        window.add(a);
        window.addNotify();
        a.init();
        window.dispose();
        return a;
    }

    /**
     * The cast holds for applets made by hosted(), whose context is always their Host.
     */
    static List<String> opened(BelmeLix a) {
        return ((Host) a.getAppletContext()).opened;
    }

    static void mouse(BelmeLix a, int id, int x, int y) {
        a.dispatchEvent(new MouseEvent(a, id, 0, 0, x, y, 1, false));
    }

    /** What a frame of paint leaves behind: the cube's box and the boxes of the two front walls. */
    static void lastFrame(BelmeLix a) {
        // halfX and halfY are set from the window that was read, then the same ranking, projection
        // and front-wall steps follow as in the editor's e15.
        a.halfX = a.setWindowX / 2;
        a.halfY = a.setWindowY / 2;
        a.setShowOrder();
        a.clearCubPosition();
        for (int c = 1; c < 7; c++) {
            for (int co = 1; co < 5; co++) {
                a.perspVisual(co, c);
            }
            if (a.walls.wallMass[c][0] > 4) {
                a.takeFacePos(a.walls.wallMass[c][0], c);
            }
        }
    }

    /** A page folder holding the shipped settings with some tail lines (counted from turnSteps) replaced. */
    static Path page(String name, String... tailLines) throws Exception {
        // Arguments come in pairs of an offset and a replacement line, applied to list index 88
        // plus the offset; an odd count throws. Every shipped image is copied over so init finds
        // them.
        Path page = PAGE.resolveSibling(name);
        Path system = Files.createDirectories(page.resolve("cub/system"));
        List<String> lines = Files.readAllLines(PAGE.resolve("cub/system/belmeLixData.txt"));
        for (int i = 0; i < tailLines.length; i += 2) {
            lines.set(88 + Integer.parseInt(tailLines[i]), tailLines[i + 1]);
        }
        Files.write(system.resolve("belmeLixData.txt"), lines);
        Path images = Files.createDirectories(page.resolve("cub/images"));
        try (DirectoryStream<Path> shipped = Files.newDirectoryStream(PAGE.resolve("cub/images"))) {
            for (Path image : shipped) {
                Files.copy(image, images.resolve(image.getFileName()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        return page;
    }

    @Test
    public void a1ShowReadsTheSettingsAndImagesAndRunsTheSequence() throws Exception {
        BelmeLix a = hosted(PAGE);
        assertEquals(4, a.turnSteps);
        // The window is 300 square with red 88, and the badge image is 46 wide, the corner width
        // a4 relies on.
        assertEquals(Arrays.asList(300, 300, 88), Arrays.asList(a.setWindowX, a.setWindowY, a.red));
        assertEquals(Arrays.asList("side1.png", "belmelix.png"), Arrays.asList(a.currentTex[0], a.currentTex[6]));
        assertEquals(150, BelmeLix.sizeIm);
        assertEquals(150, a.texWide);
        assertEquals(150, a.textures.massTexture[0].getWidth(null));
        assertEquals(46, a.textures.massTexture[6].getWidth(null));
        assertEquals(300, a.offscreen.getWidth(null));
        assertEquals(1, a.quakeUserPouse);
        assertEquals(10, a.pouseQuakeAmpl, 0);

        int before = a.walls.wallMass[1][1];
        // For 315 frames side 1 keeps turning within step 0, and the next frame finishes its round
        // and starts the pause step on side 0.
        for (int i = 0; i < 315; i++) {
            a.sideController();
        }
        assertEquals(1, a.turnSide);
        assertNotEquals(before, a.walls.wallMass[1][1]);
        a.sideController(); // a round is made: the pause step comes next
        assertEquals(1, a.turnSteck);
        assertEquals(0, a.turnSide);
        a.turnOrder[1][1] = 0; // a pause's locked rounds field keeps its 0: the pause still waits
        a.sideController();
        assertEquals(1, a.turnSteck);
    }

    @Test
    public void a2HoverOverTheLastFramesCubeStopsTheTurn() throws Exception {
        BelmeLix a = hosted(PAGE);
        lastFrame(a);
        // The point 150, 150 is the middle of the 300 window and lies on the cube; one pixel right
        // of maxXcub is off it and clears the pause.
        mouse(a, MouseEvent.MOUSE_MOVED, 150, 150);
        assertEquals(1, a.userPouse);
        int before = a.walls.wallMass[1][1];
        a.sideController();
        assertEquals(0, a.turnSpeed, 0);
        assertEquals(before, a.walls.wallMass[1][1]);
        mouse(a, MouseEvent.MOUSE_MOVED, a.maxXcub + 1, 150);
        assertEquals(0, a.userPouse);
    }

    @Test
    public void a3ClickingAFrontWallOpensItsAddressOrSideOnesForAll() throws Exception {
        BelmeLix a = hosted(PAGE);
        a.turnCub(1, Math.PI / 4 + 0.1); // walls 1 and 2 both face the viewer
        lastFrame(a);
        // The two front walls are sides 1 and 2 in either order, so their numbers add up to 3.
        assertEquals(3, a.nFirst + a.nSecond);
        int y = (a.firstY1 + a.firstY2) / 2;
        int first = (a.firstX1 + a.firstX2) / 2;
        int second = (a.secondX1 + a.secondX2) / 2;
        // The centre of each front wall's box is hovered and clicked, and each opens its own
        // side's address.
        for (int x : new int[] {first, second}) {
            mouse(a, MouseEvent.MOUSE_MOVED, x, y);
            mouse(a, MouseEvent.MOUSE_CLICKED, x, y);
        }
        assertEquals(Arrays.asList(a.sideUrls[a.nFirst], a.sideUrls[a.nSecond]), opened(a));

        // With one address for all, a click on wall 2 opens side 1's address.
        a.oneAdr = 1;
        mouse(a, MouseEvent.MOUSE_CLICKED, a.nFirst == 2 ? first : second, y);
        assertEquals("http://cube.example/side1.html", opened(a).get(2));

        mouse(a, MouseEvent.MOUSE_MOVED, a.maxXcub + 5, y); // off the cube nothing opens
        mouse(a, MouseEvent.MOUSE_CLICKED, a.maxXcub + 5, y);
        assertEquals(3, opened(a).size());
    }

    @Test
    public void a4BadgeOpensTheDeveloperPageOfTheLanguage() throws Exception {
        BelmeLix a = hosted(PAGE);
        // The point 280, 295 is in the badge corner. The first click opens language 0's developer
        // page, and after the switch to language 1 the next opens that language's page. A click at
        // x 250, and a click while the badge is hidden, open nothing.
        mouse(a, MouseEvent.MOUSE_MOVED, 280, 295);
        mouse(a, MouseEvent.MOUSE_CLICKED, 280, 295);
        a.currLang = 1;
        mouse(a, MouseEvent.MOUSE_CLICKED, 280, 295);
        mouse(a, MouseEvent.MOUSE_MOVED, 250, 295); // left of the 46 px corner
        mouse(a, MouseEvent.MOUSE_CLICKED, 250, 295);
        a.showBadge = 0;
        mouse(a, MouseEvent.MOUSE_MOVED, 280, 295);
        mouse(a, MouseEvent.MOUSE_CLICKED, 280, 295);
        assertEquals(Arrays.asList(a.lng.langMass[0][36], a.lng.langMass[1][36]), opened(a));
    }

    @Test
    public void initReadsEveryTailValueAndStopsAtABadLine() throws Exception {
        // The lines at offsets 18, 19, 20 and 35 come back as columns 15 to 18 of wall 2's row,
        // offset 46 as side 2's address, and 51 and 52 as oneAdr and currLang.
        Path page = page("page-tail", "18", "1", "19", "1", "20", "7", "35", "400", "46", "http://two.example/", "51", "1", "52", "1");
        BelmeLix a = hosted(page);
        assertEquals(Arrays.asList(1, 1, 7, 400), Arrays.asList(a.walls.wallMass[2][15], a.walls.wallMass[2][16], a.walls.wallMass[2][17], a.walls.wallMass[2][18]));
        assertEquals("http://two.example/", a.sideUrls[2]);
        assertEquals(Arrays.asList(1, 1), Arrays.asList(a.oneAdr, a.currLang));

        // Text that is not a number at offset 4 stops the reading there. turnSteps is still 4 and
        // blue 88, while the window stays at 210 by 210, side 1's address stays null and the
        // offscreen image takes the 210 width.
        BelmeLix b = hosted(page("page-bad", "4", "wide"));
        assertEquals(Arrays.asList(4, 88, 210, 210), Arrays.asList(b.turnSteps, b.blue, b.setWindowX, b.setWindowY));
        assertNull(b.sideUrls[1]);
        assertEquals(210, b.offscreen.getWidth(null));
    }

    @Test
    public void textureSizeIsTheSmallestSideCappedAt240() throws Exception {
        // The smallest side among these images is 260, which is capped to 240; a side 4 of 200 by
        // 180 brings the size down to 180.
        int[][] sizes = {{300, 260}, {320, 320}, {320, 320}, {320, 320}, {320, 320}, {320, 320}};
        assertEquals(240, sizeOf(page("page-big"), sizes));
        sizes[3] = new int[] {200, 180};
        assertEquals(180, sizeOf(page("page-small"), sizes));
    }

    /**
     * Overwrites the six side images and the 46-wide badge with blank PNGs of the given sizes and
     * hosts a fresh applet. The static size it chooses must also be the texture width in use.
     */
    static int sizeOf(Path page, int[][] sizes) throws Exception {
        File images = page.resolve("cub/images").toFile();
        for (int i = 0; i < 6; i++) {
            ImageIO.write(new BufferedImage(sizes[i][0], sizes[i][1], BufferedImage.TYPE_INT_RGB), "png", new File(images, "side" + (i + 1) + ".png"));
        }
        ImageIO.write(new BufferedImage(46, 10, BufferedImage.TYPE_INT_RGB), "png", new File(images, "belmelix.png"));
        BelmeLix a = hosted(page);
        assertEquals(BelmeLix.sizeIm, a.texWide);
        return BelmeLix.sizeIm;
    }
}
