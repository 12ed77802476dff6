/*
 * Drives the editor one job per test through its public fields, buttons and mouse events
 * dispatched straight to the panel. Each test starts from a new frame and panel built by editor().
 * Work a frame would do is triggered by calling the panel's methods in the order a frame uses
 * them: foundTurnSteps, sideController, setShowOrder, clearCubPosition, perspVisual and
 * takeFacePos. Tests that open an address read the log written by the external process. The save
 * test puts the settings file back afterwards.
 */
package belmelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/**
 * One test a job of the editor (E1-E9, E12-E16 in shared/JOBS.md), run in a copy of cub/ (surefire's
 * working directory) with stubs/ on PATH. The editor is built as main builds it and never shown, so
 * paintComponent, with its expiry check, never runs; what paint would do is called directly.
 */
public class EditorJobsTest {

    /**
     * Replaces BelmeLix.frame with a new frame and returns the panel, which must be the content
     * pane's first component. Every test calls this first, so each one works on a panel of its
     * own.
     */
    static MyPanel editor() {
        BelmeLix.frame = new MyFrame();
        return (MyPanel) BelmeLix.frame.getContentPane().getComponent(0);
    }

    /**
     * Dispatches a synthetic event with no modifiers, a click count of 1 and no popup trigger, so
     * the panel's listeners run at once on the calling thread although the window is never shown.
     */
    static void mouse(MyPanel p, int id, int x, int y) {
        p.dispatchEvent(new MouseEvent(p, id, 0, 0, x, y, 1, false));
    }

    /**
     * The move comes before the click so that the hover state the move sets, such as lightGo in
     * e5, is already in place when the click is handled.
     */
    static void moveAndClick(MyPanel p, int x, int y) {
        mouse(p, MouseEvent.MOUSE_MOVED, x, y);
        mouse(p, MouseEvent.MOUSE_CLICKED, x, y);
    }

    /** The last address that the rundll32 stand-in logged, waiting for the started process. */
    static String opened(Path log) throws Exception {
        // Polls every 100 ms for at most about 10 seconds, because the process writing the log
        // runs on its own. If the log never appears, readAllLines throws; if it stays empty,
        // get(-1) throws, and either way the test fails.
        for (int i = 0; i < 100 && (!Files.exists(log) || Files.size(log) == 0); i++) {
            Thread.sleep(100);
        }
        List<String> lines = Files.readAllLines(log);
        // Only the last line counts, so older entries in the same log do not matter; e15 reads it
        // twice and gets the same line both times.
        return lines.get(lines.size() - 1);
    }

    @Test
    public void e1StartReadsSettingsLoadsImagesAndTurnsThePreview() {
        MyPanel p = editor();
        // Six side images plus the badge image give the seven textures, with side1, side6 and the
        // badge at indexes 0, 5 and 6.
        assertEquals("Editor BelmeLix 2.02d", BelmeLix.frame.getTitle());
        assertEquals(new Dimension(1200, 813), BelmeLix.frame.getSize());
        assertEquals(7, p.textures.texCount);
        assertTrue(Arrays.asList(p.textures.texName).containsAll(Arrays.asList("side1.png", "side6.png", "belmelix.png")));
        assertEquals(Arrays.asList("side1.png", "side6.png", "belmelix.png"), Arrays.asList(p.nameTx[0], p.nameTx[5], p.nameTx[6]));
        // The texture size comes from the loaded images, so the static size, the panel's texWide
        // and the first texture's real width all agree at 150.
        assertEquals(150, Texture.sizeIm);
        assertEquals(150, p.texWide);
        assertEquals(150, p.textures.massTexture[0].getWidth(p));
        assertEquals(4, p.turnSteps);
        assertEquals(300, p.setWindowX);
        assertEquals(88, p.red);
        // turnOrder rows are steps and its columns are a step's fields, laid out like orderFields
        // in e3.
        assertEquals(1000, p.turnOrder[1][6], 0);
        assertEquals("http://cube.example/side1.html", p.sideUrls[1].getText());
        assertEquals("right", p.dirCub[0].getSelectedItem());

        p.foundTurnSteps(); // the first frame applies the sequence, then each frame turns the cube
        int before = p.walls.wallMass[1][1];
        // The result 0.4 matches 20 calls at the turn speed of 0.02 that e4 reads.
        for (int i = 0; i < 20; i++) {
            p.sideController();
        }
        assertEquals(1, p.turnSide);
        assertEquals(0.4, p.turnAngle, 1e-9);
        assertNotEquals(before, p.walls.wallMass[1][1]);
    }

    @Test
    public void e2GeneralFieldsFlashRedOnBadTextAndClamp() {
        MyPanel p = editor();
        // X holds text that is not a number, Y is above its limit and green is valid.
        p.setX.setText("abc");
        p.setY.setText("400");
        p.setG.setText("12");
        p.takeSizeAndColor();
        // The bad field turns red and the width keeps 300. The 400 is clamped to 365 and written
        // back into the field, and the green of 12 is taken as typed.
        assertEquals(Color.red, p.setX.getBackground());
        assertEquals(300, p.setWindowX);
        assertEquals(365, p.setWindowY);
        assertEquals("365", p.setY.getText());
        assertEquals(12, p.green);
    }

    @Test
    public void e3UpdateAppliesStepsAndEmptyEndsTheSequence() {
        MyPanel p = editor();
        // Step 1 gets a rounds value that is not a number and a negative second field. Step 0's
        // quake is switched on by index 1 with an amplitude of 3. Step 2's direction is set to
        // index 5, which ends the sequence.
        p.orderFields[1][1].setText("x");
        p.orderFields[1][2].setText("-0.5");
        p.quakeCub[0].setSelectedIndex(1);
        p.orderFields[0][4].setText("3");
        p.dirCub[2].setSelectedIndex(5);
        p.confirm.doClick(0);

        // With step 2 empty, only steps 0 and 1 count. Every later step is forced to index 5 and
        // its direction and quake controls are disabled.
        assertEquals(2, p.turnSteps);
        for (int u = 3; u < 8; u++) {
            assertEquals(5, p.dirCub[u].getSelectedIndex());
            assertFalse(p.dirCub[u].isEnabled());
        }
        assertFalse(p.quakeCub[2].isEnabled());
        assertEquals("0", p.orderFields[1][1].getText());
        assertEquals(1, p.turnOrder[1][1], 0); // bad text: the last good value stays
        assertEquals("0", p.orderFields[1][2].getText());
        assertEquals(0, p.turnOrder[1][2], 0);
        // Step 0 keeps its field 3 at 1, takes the typed 3 in field 4, and that field stays
        // editable while its quake is switched on.
        assertEquals(1, p.turnOrder[0][3], 0);
        assertEquals(3, p.turnOrder[0][4], 0);
        assertTrue(p.orderFields[0][4].isEditable());
    }

    @Test
    public void e4CursorOnSettingsReachTheHoverRules() {
        MyPanel p = editor();
        // Indexes 8 and 9 hold the hover settings, not steps. Both are switched off and given bad
        // text, so the values clear to 0, the speed falls back to 0.07 while its field shows 0,
        // and the locked field stops being editable.
        p.quakeCub[8].setSelectedIndex(0);
        p.quakeCub[9].setSelectedIndex(0);
        p.orderFields[0][8].setText("-4");
        p.orderFields[0][9].setText("x");
        p.confirm.doClick(0);

        assertEquals(0, p.quakeUserPouse);
        assertEquals(0, p.stopUnderCursor);
        assertEquals(0, p.pouseQuakeAmpl, 0);
        assertEquals("0", p.orderFields[0][8].getText());
        assertEquals(0.07, p.pouseQuakeSpeed, 0);
        assertEquals("0", p.orderFields[0][9].getText());
        assertFalse(p.orderFields[0][8].isEditable());

        // With the hover stop off, a cursor over the cube leaves the running speed of 0.02 in
        // place.
        p.userPouse = 1;
        p.sideController();
        assertEquals(0.02, p.turnSpeed, 0); // not stopped under the cursor
    }

    @Test
    public void e5ClickingAStepOfTheBarJumpsThere() {
        MyPanel p = editor();
        // The sequence is applied first, as the first frame would apply it, before the bar is
        // used.
        p.foundTurnSteps();
        // The point 330, 458 is step 1 of the bar. The move marks it in lightGo, and the click
        // makes it the current step with the angle reset to 0.
        moveAndClick(p, 330, 458);
        assertEquals(1, p.lightGo);
        assertEquals(1, p.turnSteck);
        assertEquals(0, p.turnAngle, 0);
        mouse(p, MouseEvent.MOUSE_MOVED, 650, 458); // step 7 lies past the sequence's end
        assertEquals(-1, p.lightGo);
    }

    @Test
    public void e6TexturesBrowseCommitAndFloat() {
        MyPanel p = editor();
        // Choosing index 2 in the side list loads that texture into editIm for editing.
        p.textSide.setSelectedIndex(2);
        assertSame(p.textures.massTexture[2], p.editIm);

        // The right arrow sets the browse index tRight to 1 and previews massTextureK[1]. Its name
        // goes into nameTxK, while nameTx keeps the committed side3.png until OK is pressed.
        moveAndClick(p, 675, 548);
        assertEquals(1, p.tRight);
        assertSame(p.textures.massTextureK[1], p.editIm);
        assertEquals(p.textures.texName[1], p.nameTxK[2]);
        assertEquals("side3.png", p.nameTx[2]);
        // Two steps left from index 1 pass 0 and wrap round to the last texture, at texCount - 1.
        moveAndClick(p, 537, 548);
        moveAndClick(p, 537, 548);
        assertSame(p.textures.massTextureK[p.textures.texCount - 1], p.editIm);

        // Turning floating on enables the direction list. OK then commits the previewed image and
        // name. It also writes floating, direction 1 and speed 7 into columns 15 to 17 of wall row
        // 3, which matches list index 2 because wall rows start at 1, and the image width into
        // column 18.
        p.textSwim.setSelectedIndex(1);
        assertTrue(p.textDirr.isEnabled());
        p.textDirr.setSelectedIndex(1);
        p.swimSpeed.setText("7");
        p.okText.doClick(0);
        assertSame(p.editIm, p.textures.massTexture[2]);
        assertEquals(p.textures.texName[p.textures.texCount - 1], p.nameTx[2]);
        assertEquals(Arrays.asList(1, 1, 7), Arrays.asList(p.walls.wallMass[3][15], p.walls.wallMass[3][16], p.walls.wallMass[3][17]));
        assertEquals(p.editIm.getWidth(p), p.walls.wallMass[3][18]);

        // At 688, 485 the texture help shows; 12 pixels further right it is hidden again.
        mouse(p, MouseEvent.MOUSE_MOVED, 688, 485);
        assertEquals(1, p.showThelp);
        mouse(p, MouseEvent.MOUSE_MOVED, 700, 485);
        assertEquals(0, p.showThelp);
    }

    @Test
    public void e7LinksAreResetUnlessHttpOrHttpsAndOneForAllLocksTheRest() {
        MyPanel p = editor();
        // Confirming keeps only addresses that start with http or https. An ftp address and empty
        // text are both replaced by the bare http prefix.
        p.sideUrls[2].setText("ftp://side.example");
        p.sideUrls[3].setText("http://kept.example");
        p.sideUrls[4].setText("");
        p.sideUrls[5].setText("https://secure.example");
        p.confirm.doClick(0);
        assertEquals("http://", p.sideUrls[2].getText());
        assertEquals("http://kept.example", p.sideUrls[3].getText());
        assertEquals("http://", p.sideUrls[4].getText());
        assertEquals("https://secure.example", p.sideUrls[5].getText());

        // The point 145, 670 toggles one address for all. fieldsBounds is called as a frame would
        // call it to apply the lock. Side 1's field then stays editable while the others are
        // locked, and a second click clears the toggle.
        moveAndClick(p, 145, 670);
        assertEquals(1, p.oneAdr);
        p.fieldsBounds();
        assertFalse(p.sideUrls[2].isEditable());
        assertTrue(p.sideUrls[1].isEditable());
        moveAndClick(p, 145, 670);
        assertEquals(0, p.oneAdr);
    }

    @Test
    public void e8RemoveDeveloperLinkTogglesTheBadge() {
        MyPanel p = editor();
        // The point 374, 748 toggles the badge, which starts shown: the first click hides it and
        // the second shows it again.
        moveAndClick(p, 374, 748);
        assertEquals(0, p.showBadge);
        moveAndClick(p, 374, 748);
        assertEquals(1, p.showBadge);
    }

    @Test
    public void e9SaveWritesWhatTheNextStartReads() throws Exception {
        // The test writes the real settings file in the working directory. Its bytes are kept and
        // written back in finally, and the exported page fragment is deleted there too.
        Path data = Paths.get("system/belmeLixData.txt");
        byte[] original = Files.readAllBytes(data);
        try {
            MyPanel p = editor();
            // The changes reach a step, the window width, blue, one side address, both toggles and
            // floating on list index 1, so each part of the saved file is read back.
            p.dirCub[1].setSelectedIndex(2);
            p.orderFields[1][1].setText("3");
            p.orderFields[1][2].setText("0.05");
            p.setX.setText("320");
            p.setB.setText("99");
            p.takeSizeAndColor();
            p.sideUrls[4].setText("http://saved.example/4");
            moveAndClick(p, 145, 670);
            moveAndClick(p, 374, 748);
            p.textSide.setSelectedIndex(1);
            p.textSwim.setSelectedIndex(1);
            p.swimSpeed.setText("5");
            p.saveEd.doClick(0);

            // A second editor starts from the file just saved. List index 1 is wall row 2, so its
            // floating flag, speed 5 and image width 150 come back in that row.
            MyPanel q = editor();
            assertEquals(2, q.dirCub[1].getSelectedIndex());
            assertEquals(3, q.turnOrder[1][1], 0);
            assertEquals(0.05, q.turnOrder[1][2], 0);
            assertEquals(4, q.turnSteps);
            assertEquals(320, q.setWindowX);
            assertEquals(99, q.blue);
            assertEquals("http://saved.example/4", q.sideUrls[4].getText());
            assertEquals(1, q.oneAdr);
            assertEquals(0, q.showBadge);
            assertEquals(Arrays.asList(1, 5, 150), Arrays.asList(q.walls.wallMass[2][15], q.walls.wallMass[2][17], q.walls.wallMass[2][18]));
            assertEquals(Arrays.asList(p.nameTx), Arrays.asList(q.nameTx));
            assertEquals(0, q.currLang);
            // The export also writes an applet tag whose width is the new 320 and whose height is
            // the unchanged 300.
            assertTrue(Files.readAllLines(Paths.get("system/forHTML.txt")).contains(
                    "<applet code=cub/BelmeLix.class archive=cub/BelmeLix.jar width=320 height=300 >"));
        } finally {
            Files.write(data, original);
            Files.deleteIfExists(Paths.get("system/forHTML.txt"));
        }
    }

    @Test
    public void e12DevelopersSiteOpensTheSiteAddress() throws Exception {
        // The log is removed first, so opened() waits for the line this click writes instead of
        // returning an older one.
        Path log = Paths.get("rundll32.log");
        Files.deleteIfExists(log);
        MyPanel p = editor();
        p.goSite.doClick(0);
        // The address opened is entry 77 of the language table for language 0.
        assertEquals(p.lng.langMass[0][77], opened(log));
    }

    @Test
    public void e13NewVersionShowsTheServedLastLineAndHidesOnTheSecondClick() throws Exception {
        String[] asked = new String[1];
        // A local server on a free port answers the version request. Because it is set as the HTTP
        // proxy, the request reaches it with the full address as its URI, and the handler stores
        // that URI in asked.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked[0] = exchange.getRequestURI().toString();
            // The body lists two versions, and the editor takes the last line, 2.03, as the
            // version to show.
            byte[] body = "2.02d\n2.03\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            MyPanel p = editor();
            p.newVer.doClick(0);
            assertEquals("http://cubeupdates.example/read/belmeLixVers.txt", asked[0]);
            assertEquals("2.03", p.vers);
            assertEquals(1, p.showNewVers);
            p.newVer.doClick(0);
            assertEquals(0, p.showNewVers);
        } finally {
            // The proxy settings are cleared and the server stopped even when an assertion fails,
            // so later tests connect directly.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }

    @Test
    public void e14OnTheProgramShowsAndHidesTheAboutBox() {
        MyPanel p = editor();
        // Each click flips the about box between shown and hidden.
        p.develop.doClick(0);
        assertEquals(1, p.showDevelop);
        p.develop.doClick(0);
        assertEquals(0, p.showDevelop);
    }

    @Test
    public void e15HoveringStopsThePreviewAndClickingASideOpensItsAddress() throws Exception {
        Path log = Paths.get("rundll32.log");
        Files.deleteIfExists(log);
        MyPanel p = editor();
        p.foundTurnSteps();
        // as a frame does: rank the walls, project them, keep the boxes of the two front walls
        p.setShowOrder();
        p.clearCubPosition();
        for (int c = 1; c < 7; c++) {
            for (int co = 1; co < 5; co++) {
                p.perspVisual(co, c);
            }
            if (p.walls.wallMass[c][0] > 4) {
                p.takeFacePos(p.walls.wallMass[c][0], c);
            }
        }
        // The centre of the first front wall's box lies on the cube. The move there sets
        // userPouse, so the next frame runs at speed 0 and the corner does not move.
        int x = (p.firstX1 + p.firstX2) / 2;
        int y = (p.firstY1 + p.firstY2) / 2;
        mouse(p, MouseEvent.MOUSE_MOVED, x, y);
        assertEquals(1, p.userPouse);
        int before = p.walls.wallMass[1][1];
        p.sideController();
        assertEquals(0, p.turnSpeed, 0);
        assertEquals(before, p.walls.wallMass[1][1]);

        // The click opens the first front wall's address, and in the base cube that wall is side
        // 1.
        mouse(p, MouseEvent.MOUSE_CLICKED, x, y);
        assertEquals(p.sideUrls[p.nFirst].getText(), opened(log));
        assertEquals("http://cube.example/side1.html", opened(log));
    }

    @Test
    public void e16FpsDoublesTheFramesOfAHalfSecond() {
        MyPanel p = editor();
        p.oldSecond = Long.MAX_VALUE; // the same half second
        // Thirty frames in one half second, then one frame starting the next, give 31 frames.
        // Doubled, that is 62 per second, and the counter restarts at 0.
        for (int i = 0; i < 30; i++) {
            p.showFps();
        }
        p.oldSecond = 0; // the next frame starts a new one
        p.showFps();
        assertEquals(62, p.resultFps);
        assertEquals(0, p.frameCounter);
    }
}
