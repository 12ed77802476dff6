/*
 * Checks the arithmetic beneath the editor's frame, each test on a new panel from
 * EditorJobsTest.editor with the fields a method reads set by hand before the method is called
 * directly. Expected values are worked numbers: a corner projected from set coordinates, wall
 * ranks for the base and turned cube, step counters after a counted number of frames, strip sizes
 * from corner positions, quake offsets, floating shifts and clamped fields.
 */
package belmelix;

import static belmelix.EditorJobsTest.editor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import org.junit.Test;

/** The rules beneath the editor's jobs: projection, depth order, turning, texture strips, quakes, floating, fields. */
public class EditorRulesTest {

    @Test
    public void perspectiveScalesByDepthAndWidensTheCubeBox() {
        MyPanel p = editor();
        p.walls.wallMass[1][1] = 17000; // depth 5000 from the viewer at 12000
        p.walls.wallMass[1][2] = 9000;
        p.walls.wallMass[1][3] = 7000;
        p.halfX = 100;
        p.editorShiftX = 10;
        p.halfY = 50;
        p.clearCubPosition();
        p.perspVisual(1, 1);
        // clearCubPosition empties the cube box, so after one corner its minimum and maximum both
        // equal that corner, 100 + 226 + 10 = 336 across and 50 + 226 = 276 down.
        assertEquals(900, p.perspY, 1e-9);
        assertEquals(100 + 226 + 10, p.visualX[1]);
        assertEquals(50 + 226, p.visualY[1]); // lower in space is lower on screen
        assertArrayEquals(new int[] {336, 336, 276, 276}, new int[] {p.minXcub, p.maxXcub, p.minYcub, p.maxYcub});
    }

    @Test
    public void showOrderRanksFarWallsFirstAndTiesToTheLaterWall() {
        MyPanel p = editor();
        // A higher rank is nearer. Ranks 5 and 6 mark the two front walls that frame code keeps
        // with its check of greater than 4, and in the base cube wall 1 ranks 6 and wall 6 ranks
        // 1.
        p.setShowOrder();
        int[] ranks = new int[7];
        for (int w = 1; w < 7; w++) {
            ranks[w] = p.walls.wallMass[w][0];
        }
        assertArrayEquals(new int[] {0, 6, 5, 4, 3, 2, 1}, ranks);

        p = editor();
        p.turnCub(1, Math.PI); // half a turn: wall 3 comes to the front
        p.setShowOrder();
        assertEquals(6, p.walls.wallMass[3][0]);

        p = editor();
        p.walls.wallMass[1][0] = 6; // not cleared by a drawn frame: left out of the ranking
        p.setShowOrder();
        // The rank 6 set beforehand survives, and the other walls take the ranks below it, so wall
        // 2 gets 5.
        assertEquals(6, p.walls.wallMass[1][0]);
        assertEquals(5, p.walls.wallMass[2][0]);
    }

    @Test
    public void turnsRotateEachPlaneInOppositeSensesFromTheBaseCube() {
        // s is five texture sizes. Each row gives a side's expected x, y and z for wall 1's first
        // corner, offset by one s from 18625 and 8000 on each axis, with a tolerance of 1 for
        // rounding.
        int s = Texture.sizeIm * 5;
        int[][] expected = {
            {}, // side: {x, y, z} of wall 1's first corner after a quarter turn
            {18625 - s, 8000 + s, 8000 + s},
            {18625 + s, 8000 - s, 8000 + s},
            {18625 + s, 8000 - s, 8000 + s},
            {18625 - s, 8000 - s, 8000 - s},
        };
        for (int side = 1; side < 5; side++) {
            MyPanel p = editor();
            p.turnCub(side, Math.PI / 4);
            p.turnCub(side, Math.PI / 4); // the angle adds up and is applied to wallsK
            for (int k = 0; k < 3; k++) {
                assertEquals("side " + side, expected[side][k], p.walls.wallMass[1][1 + k], 1);
            }
        }
    }

    @Test
    public void sideControllerCountsRoundsThenStepsAndWraps() {
        MyPanel p = editor();
        p.turnSteps = 2;
        p.turnOrder[0] = new double[] {1, 1, 3.2, 0, 0, 0, 0, 0, 0, 0, 0};
        p.turnOrder[1] = new double[] {2, 2, 3.2, 0, 0, 0, 0, 0, 0, 0, 0};
        // The 3.2 step is just over half a turn. Two frames reach 6.4, past a full turn of 6.28,
        // so the third frame moves to step 1. Step 1 needs 4π, about 12.57; it is past that after
        // its fourth frame at 12.8, so the fifth frame wraps back to step 0.
        p.sideController();
        p.sideController();
        assertEquals(0, p.turnSteck);
        p.sideController(); // one round made: step 1 starts from the base cube
        assertEquals(1, p.turnSteck);
        assertEquals(2, p.turnSide);
        assertEquals(3.2, p.turnAngle, 1e-9);
        for (int i = 0; i < 3; i++) {
            p.sideController();
        }
        assertEquals(1, p.turnSteck);
        p.sideController(); // two rounds made, past the last step: back to step 0
        assertEquals(0, p.turnSteck);
        assertEquals(1, p.turnSide);

        p.turnSteps = 0; // an "empty" first step leaves the cube still
        p.sideController();
        assertEquals(3.2, p.turnAngle, 1e-9);
    }

    @Test
    public void pauseStepWaitsItsTimeWhateverItsRounds() throws Exception {
        MyPanel p = editor();
        p.turnSteps = 2;
        // Step 0 is a pause on side 0 with a wait of 150 in field 6, which the 250 ms sleep
        // outlasts. The two quick frames stay on step 0 whether its rounds value is 1 or 0.
        p.turnOrder[0] = new double[] {0, 1, 0, 0, 0, 0, 150, 0, 0, 0, 0};
        for (int rounds = 1; rounds >= 0; rounds--) { // a pause's locked rounds field keeps its 0
            p.turnSteck = 0;
            p.turnOrder[0][1] = rounds;
            p.sideController();
            p.sideController();
            assertEquals(0, p.turnSteck);
            Thread.sleep(250);
            p.sideController();
            assertEquals(1, p.turnSteck);
            // startPouse goes back to 0 when the pause ends, so the next loop starts a fresh wait.
            assertEquals(0, p.startPouse);
        }
    }

    @Test
    public void countTextureNeedsAnAlignedEdgeAndMirrorsFromTheOtherCorner() {
        MyPanel p = editor();
        p.turnSide = 1; // columns
        // Corners 1 to 4: the edge from corner 1 to 4 stands at x 100 and the edge from 2 to 3 at
        // x 160, so the wall is 60 wide. The 150 texture over 60 columns gives 150/60, and the top
        // edge moving from y 50 to 60 across 60 columns gives a step of -10/60.
        p.visualX = new int[] {0, 100, 160, 160, 100};
        p.visualY = new int[] {0, 50, 60, 140, 150};
        p.countTexture();
        assertEquals(1, p.isVisible);
        assertEquals(1, p.standDirect);
        assertEquals(60, p.wideSide);
        assertEquals(100, p.startTexX);
        assertEquals(150.0 / 60, p.sizeCutImX, 1e-9);
        assertEquals(-10.0 / 60, p.stepUp, 1e-9);

        // Swapping the two edges' x values mirrors the wall, yet the start is still the smaller x,
        // 100, and the width stays 60.
        p.visualX = new int[] {0, 160, 100, 100, 160};
        p.countTexture();
        assertEquals(60, p.wideSide);
        assertEquals(100, p.startTexX);

        // An edge one pixel off vertical makes the wall invisible in column mode.
        p.visualX[4] = 161;
        p.countTexture();
        assertEquals(0, p.isVisible);

        p.turnSide = 0; // rows, for pauses and up/down turns
        // In row mode the top edge 1 to 2 and the bottom edge 3 to 4 must be level. The rows span
        // a height of 100, so 150/100 = 1.5, and the left side moving from x 100 to 110 over 100
        // rows gives 0.1.
        p.visualX = new int[] {0, 100, 160, 150, 110};
        p.visualY = new int[] {0, 50, 50, 150, 150};
        p.countTexture();
        assertEquals(1, p.isVisible);
        assertEquals(0, p.standDirect);
        assertEquals(100, p.wideSide);
        assertEquals(1.5, p.sizeCutImY, 1e-9);
        assertEquals(0.1, p.stepLeft, 1e-9);
        // A top edge one pixel off level hides the wall in the same way.
        p.visualY[2] = 51;
        p.countTexture();
        assertEquals(0, p.isVisible);
    }

    @Test
    public void quakerEasesTheAmplitudeAndMovesAllCornersAlike() {
        MyPanel p = editor();
        // Step 0 asks for amplitude 20 at speed 0.1. The current amplitude moves from 10 toward
        // 20, here to 10.1, and the same shift of 10 is added to corners 1 to 4 while index 0 is
        // left alone.
        p.turnOrder[0][4] = 20;
        p.turnOrder[0][5] = 0.1;
        p.quakeAmpl = 10;
        p.quakeCurAngle = 0;
        p.visualY = new int[] {0, 1, 2, 3, 4};
        p.quaker();
        assertEquals(10.1, p.quakeAmpl, 1e-9);
        assertEquals(0.1, p.quakeSpeed, 0);
        assertArrayEquals(new int[] {0, 11, 12, 13, 14}, p.visualY);

        p.userPouse = 1; // under the cursor the hover amplitude (10) and speed rule
        p.quaker();
        // Under the cursor the target becomes the hover amplitude of 10, so 10.1 comes back to
        // 10.0, and the speed becomes the hover 0.07.
        assertEquals(10.0, p.quakeAmpl, 1e-9);
        assertEquals(0.07, p.quakeSpeed, 0);

        p.quakeCurAngle = 1.57; // a fresh quake starts without a jump
        p.quaker();
        assertEquals(0, p.quakeShift);
    }

    @Test
    public void floatingTextureGoesToAndFroAndRestarts() {
        MyPanel p = editor();
        // Wall 1 floats across (direction 0) at speed 5 with an image 400 wide in a 300 window,
        // which leaves 100 to travel. After 200 calls the shift is 100, after 100 more it is back
        // at 50, and after another 100 it is at 0.
        p.texWide = 300;
        p.walls.wallMass[1][16] = 0;
        p.walls.wallMass[1][17] = 5;
        p.walls.wallMass[1][18] = 400;
        int[] calls = {200, 100, 100};
        double[] shifts = {100, 50, 0};
        for (int i = 0; i < 3; i++) {
            for (int c = 0; c < calls[i]; c++) {
                p.swimming(1);
            }
            assertEquals(shifts[i], p.hrShift, 1e-9);
        }
        // Once the trip is over, column 20 is back at 0.
        assertEquals(0, p.walls.wallMass[1][20]);

        // Wall 2 floats up and down, using the height in column 19 against texHeigh, and after 300
        // calls it is at 50, as wall 1 was.
        p.walls.wallMass[2][16] = 1;
        p.walls.wallMass[2][17] = 5;
        p.walls.wallMass[2][19] = 400;
        p.texHeigh = 300;
        for (int c = 0; c < 300; c++) {
            p.swimming(2);
        }
        assertEquals(50, p.vrShift, 1e-9);

        p.walls.wallMass[2][19] = 300; // not larger than the window: it stays
        p.swimming(2);
        assertEquals(1500, p.walls.wallMass[2][20]);
    }

    @Test
    public void sizeAndColorFieldsClampEachInItsOwnWay() {
        MyPanel p = editor();
        // A negative width clamps to 0. A height far too large turns its field red and gives 0.
        // Red 300 is corrected to 255 in its field, while the value in use stays 0 until the next
        // read.
        p.setX.setText("-5");
        p.setY.setText("9000");
        p.setR.setText("300");
        p.takeSizeAndColor();
        assertEquals(0, p.setWindowX);
        assertEquals(0, p.setWindowY);
        assertEquals(Color.red, p.setY.getBackground());
        assertEquals(0, p.red);
        assertEquals("255", p.setR.getText());
        p.setY.setText("-1");
        p.takeSizeAndColor(); // the next frame reads the corrected colour
        assertEquals(255, p.red);
        // A height of -1 also ends at 0.
        assertEquals(0, p.setWindowY);
    }

    @Test
    public void clearingTheEmptyStepUnlocksTheLaterSteps() {
        MyPanel p = editor();
        // Index 5 on step 0 empties the sequence and disables every later step.
        p.dirCub[0].setSelectedIndex(5);
        p.confirm.doClick(0);
        assertEquals(0, p.turnSteps);
        assertFalse(p.dirCub[1].isEnabled());
        // Once all eight steps have a turn direction, all of them count and the last step's
        // controls are enabled.
        for (int u = 0; u < 8; u++) {
            p.dirCub[u].setSelectedIndex(1);
        }
        p.confirm.doClick(0);
        assertEquals(8, p.turnSteps);
        assertTrue(p.dirCub[7].isEnabled());
        assertTrue(p.orderFields[7][1].isEditable());
    }
}
