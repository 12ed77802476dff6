/*
 * Animates a textured cube in an applet and shows a link for a face when the user clicks it. init
 * reads belmeLixData.txt from the code base twice: the first pass finds the texture file names,
 * and the second fills the turn program, colours, window size, per-wall swim settings and links. A
 * thread from start calls repaint every 15 ms, and paint (through update) draws into an offscreen
 * image. For each wall in rank order it projects four corners with perspVisual, picks a slicing
 * direction with countTexture and copies the texture one pixel column or row at a time. After
 * drawing, sideController/turnCub rotate walls from the reference copy wallsK, and setShowOrder
 * re-ranks the walls for the next frame.
 */
package cub;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Every piece of state is an instance field shared between the paint thread and the AWT listeners,
 * with no synchronisation; the listeners only read the screen rectangles and set userPouse, which
 * paint reads.
 */
public class BelmeLix extends Applet implements Runnable {

    //Graph
    Graphics graph;
    Image offscreen;

    /**
     * Registers the input listeners and makes the applet focusable so key events can reach it; the
     * key listener's handlers are empty.
     */
    public BelmeLix() {
        addKeyListener(listenerMove);
        addMouseListener(new MyMouse());
        addMouseMotionListener(new MyMove());
        setFocusable(true);
    }

    //eyes
    int myX = 12000;//отступ
    /**
     * Eye position in cube space, myX is set on the line above; X is the depth axis, so lowering
     * myX moves the eye away from the cube and shrinks it on screen.
     */
    int myY = 8000;//отступ
    int myZ = 8000;//отступ
    int frameX = 0;//ширина
    int frameY = 0;//высота
    int halfX = 0;
    int halfY = 0;
    int showBadge = 1;//show special advertors
    /**
     * Index 0 is unused; perspVisual fills slots 1 to 4, one per wall corner, and countTexture,
     * quaker and takeFacePos read those slots.
     */
    int[] visualX = new int[5];//Корды углов стен в пространстве
    int[] visualY = new int[5];//Корды углов стен в пространстве
    double perspY = 0.0;
    double perspZ = 0.0;
    double realY = 0.0;
    double realX = 0.0;
    double realZ = 0.0;
    double pointX = 0.0;
    double pointY = 0.0;
    double pointZ = 0.0;
    int minXcub = 0;
    int maxXcub = 0;
    int minYcub = 0;
    int maxYcub = 0;
    /**
     * persp damps the off-axis offset as depth grows, and monRange scales the projected offset
     * into pixels (see perspVisual).
     */
    int persp = 50000;//Перспектива
    int monRange = 1256;//Приближение монитора
    //Turner
    double x = 200;
    double y = 200;
    int turnSteps = 8;
    int turnSide = 0;
    double turnSpeed = 0.0;
    int turnSteck = 0;
    int adSideControl = 0;
    double adSideSpeed = 0.0;
    /**
     * Pivot of every rotation in turnCub: pNullX on the X axis, with pNullY serving as the centre
     * of Y for sides 1/2 and of Z for sides 3/4.
     */
    double pNullX = 18625;
    double pNullY = 8000;
    double turnAngle = 0.0;
    int roundMade = 0;
    int turnSign = 1;
    /**
     * One row per program step, read 11 values per row from the data file; row 0 also carries, in
     * columns 7 to 10, the pause-quake flag, its amplitude, its speed and the stop-under-cursor
     * flag, copied out at the end of init.
     */
    double[][] turnOrder = new double[turnSteps][11];// 0-side, 1-round, 2-speed, 3-infin;4-quakeAmpl;5-quakeSpeed;6 - pause ms
    double[][] saveTurnOrder = new double[turnSteps][11];// 0-side, 1-round, 2-speed, 3-infin;4-quakeAmpl;5-quakeSpeed;6 - pause ms
    //Quaker
    int quake = 0;
    double quakeAmpl = 10;
    double oldAmpl = 0.0;
    double quakeSpeed = 0.07;
    double pouseQuakeAmpl = 10;
    double pouseQuakeSpeed = 0.07;
    /**
     * Phase of the shake; 1.57 is the rest value, where the cosine term in quaker is about zero,
     * so a new shake starts from no offset.
     */
    double quakeCurAngle = 1.57;
    int quakeUserPouse = 1;
    int quakeShift = 0;
    double qStarter = 0.001;
    //Stop On Mouse
    int userPouse = 0;
    int stopUnderCursor = 1;
    int pouseDelay = 0;
    long startPouse = 0;
    long endPouse = 0;
    //Key control
    int key;
    MyKeyMove listenerMove = new MyKeyMove();
    //mouse control
    int posX;
    int posY;
    ActionListener listenerAction = new MyAction();
    long oldT = 0;
    long newT = 0;
    long endTime = 0;
    //Picture
    Texture textures;
    Wall walls;
    Wall wallsK;
    int counter = 0;//Счетчик для всяких целей
    int oneFoundTurn = 1;//Счетчик для всяких целей
    int exColorCounter2 = 0;//Временный Счетчик для всяких целей
    int startCub = 1;//Включать автоматический размер куба при старте
    int startImY = 0;
    int endImY = 0;
    int startImX = 0;
    int endImX = 0;
    int wideSide = 0;
    int isVisible = 1;
    double stepUp = 0.0;
    double stepDown = 0.0;
    double stepLeft = 0.0;
    double stepRight = 0.0;
    int startTexX = 0;
    int fineTexX = 0;
    int startTexY = 0;
    int downTexY = 0;
    double sizeCutImX = 0;
    double sizeCutImY = 0;
    int standDirect = 1;
    int endPoint = 0;
    double hrShift = 0;
    double vrShift = 0;
    int nFirst = 0;
    int nSecond = 0;
    int firstX1;
    int firstX2;
    int firstY1;
    int firstY2;
    int secondY1;
    int secondY2;
    int secondX1;
    int secondX2;
    int texWide;
    int texHeigh;
    int isEditor = 0;
    int editorShiftX = 0;
    int editorShiftY = 0;
    int setWindowX = 210;
    int setWindowY = 210;
    int red = 88;
    int green = 88;
    int blue = 88;
    int faceSide = 0;
    //mis
    String yourAddres;
    //Language
    Lang lng = new Lang();
    int currLang = 0;
    // Fonts And Colors
    Font cubTotal = new Font("Courier New", Font.BOLD, 21);
    Font cubSet = new Font("Courier New", Font.BOLD, 17);
    Font cubStep = new Font("Courier New", Font.BOLD, 12);
    Font fieldsFont = new Font("Courier New", Font.BOLD, 14);
    Font fieldsFontG = new Font("Courier New", Font.BOLD, 15);
    Color blues = new Color(71, 119, 158);
    Color greens = new Color(156, 187, 209);
    Color grays = new Color(200, 200, 200);
    Color textBlueD = new Color(155, 186, 208);
    Color textBlueP = new Color(122, 156, 190);
    Color textBlueM = new Color(174, 199, 217);
    Color textBlue = new Color(188, 209, 224);
    Color goodGreen = new Color(145, 225, 95);
    int exColorCounter = 0;
    //SettingsKeeper
    PrintWriter saver = null;
    int exitSave = 0;
    //Settings loader
    String line = "";
    BufferedReader reader;
    int nStep = 0;
    int nData = 0;
    //fps
    int startFps = 0;
    int frameCounter = 0;
    long oldSecond = 0;
    long newSecond = 0;
    int resultFps = 0;
    //Texture Class
    static Image[] myTex = new Image[32];
    MediaTracker track;
    /**
     * Static running minimum of the six side textures' widths and heights; it starts far above any
     * real size so that the first non-zero dimension replaces it.
     */
    static int sizeIm = 1000000;
    int newSize = 0;
    int texCount;
    URL dataStream;
    BufferedReader in;
    String str;
    Thread myThread = null;
    Date dat = new Date();
    String isTime = "";
    int itIsTime = 0;
    String[] currentTex = new String[7];
    String[] sideUrls = new String[7];
    int oneAdr = 0;

    /**
     * Runs once before start: two passes over the same data file, image loading, texture sizing,
     * then the offscreen buffer sized from the second pass. A read or parse error stops that pass
     * at the failing line and leaves the remaining fields at their defaults.
     */
    public void init() {
        try {

            // The first pass only needs the texture names; they sit after the 8 × 11 turn values,
            // at positions 8 to 14 of the trailing block.
            dataStream = new URL("" + getCodeBase() + "cub/system/belmeLixData.txt");
            in = new BufferedReader(new InputStreamReader(dataStream.openStream()));
            while ((line = in.readLine()) != null) {

                // Counts through the 88 turn-program lines without parsing them; nData restarts at
                // 0 once row 8 is reached, so the trailing block is indexed from 0.
                if (nStep < 8) {
                    nData++;
                    if (nData == 11) {
                        nData = 0;
                        nStep++;
                    }
                } else {
                    if (nData == 8) {
                        currentTex[0] = line;
                    }
                    if (nData == 9) {
                        currentTex[1] = line;
                    }
                    if (nData == 10) {
                        currentTex[2] = line;
                    }
                    if (nData == 11) {
                        currentTex[3] = line;
                    }
                    if (nData == 12) {
                        currentTex[4] = line;
                    }
                    if (nData == 13) {
                        currentTex[5] = line;
                    }
                    if (nData == 14) {
                        currentTex[6] = line;
                    }
                    nData++;
                }
            }

        } catch (Exception ex) {
            System.out.println("error on belmeLixData.txt");
        }
        // The close is attempted even if the read failed; if the stream never opened, in is null
        // and the resulting exception is swallowed.
        try { in.close(); } catch (Exception ex) { }

        // Seven images are loaded: slots 0 to 5 are wall textures and slot 6 is drawn as the
        // corner badge in paint.
        myTex[0] = getImage(getCodeBase(), "cub/images/" + currentTex[0]);
        myTex[1] = getImage(getCodeBase(), "cub/images/" + currentTex[1]);
        myTex[2] = getImage(getCodeBase(), "cub/images/" + currentTex[2]);
        myTex[3] = getImage(getCodeBase(), "cub/images/" + currentTex[3]);
        myTex[4] = getImage(getCodeBase(), "cub/images/" + currentTex[4]);
        myTex[5] = getImage(getCodeBase(), "cub/images/" + currentTex[5]);
        myTex[6] = getImage(getCodeBase(), "cub/images/" + currentTex[6]);

        track = new MediaTracker(this);
        track.addImage(myTex[0], 0);
        track.addImage(myTex[1], 0);
        track.addImage(myTex[2], 0);
        track.addImage(myTex[3], 0);
        track.addImage(myTex[4], 0);
        track.addImage(myTex[5], 0);
        track.addImage(myTex[6], 0);

        try {
            // Blocks init until every tracked image has finished or failed, so the size checks
            // below see real dimensions rather than 0 or -1.
            track.waitForAll();
        } catch (Exception e) {
            System.out.println("error on load of images");
        }

        //Установка размера текстуры(общий размер)
        try {
            // Only the six wall textures count toward the size, and 0 is ignored. For example,
            // 300x200 and 250x250 images give 200; if no image reports a size, the value falls
            // back to 10, and it is always capped at 240.
            for (int i = 0; i < 6; i++) {
                newSize = myTex[i].getHeight(this);
                if (sizeIm > newSize && newSize != 0) {
                    sizeIm = newSize;
                }
                newSize = myTex[i].getWidth(this);
                if (sizeIm > newSize && newSize != 0) {
                    sizeIm = newSize;
                }
            }
            if (sizeIm == 1000000) {
                sizeIm = 10;
            }
        } catch (Exception e) {
            System.out.println("no images on Texture class");
        }
        if (sizeIm > 240) {
            sizeIm = 240;
        }
        System.out.println("sizeIm = " + sizeIm);

        // The same value is used for both texture width and height, so every face is sampled as a
        // square region of that size.
        textures = new Texture();
        walls = new Wall();
        wallsK = new Wall();
        texWide = sizeIm;
        texHeigh = sizeIm;
        // The counters must be reset because the second pass walks the file from the start with
        // the same indexing.
        nData = 0;
        nStep = 0;
        try {
            dataStream = new URL("" + getCodeBase() + "cub/system/belmeLixData.txt");
            in = new BufferedReader(new InputStreamReader(dataStream.openStream()));
            while ((line = in.readLine()) != null) {

                // Rows 0 to 7 fill turnOrder column by column; the 11th value of a row moves on to
                // the next row.
                if (nStep < 8) {
                    turnOrder[nStep][nData] = Double.parseDouble(line);
                    nData++;
                    if (nData == 11) {
                        nData = 0;
                        nStep++;
                    }
                } else {

                    if (nData == 0) {
                        turnSteps = Integer.parseInt(line);
                    }
                    if (nData == 1) {
                        red = Integer.parseInt(line);
                    }
                    if (nData == 2) {
                        green = Integer.parseInt(line);
                    }
                    if (nData == 3) {
                        blue = Integer.parseInt(line);
                    }
                    if (nData == 4) {
                        setWindowX = Integer.parseInt(line);
                    }
                    if (nData == 5) {
                        setWindowY = Integer.parseInt(line);
                    }
                    if (nData == 6) {
                        yourAddres = line;
                    }
                    if (nData == 7) {
                        showBadge = Integer.parseInt(line);
                    }
                    // Positions 15 to 32 come in threes, one triple per wall 1 to 6, and all of
                    // them land in columns 15 to 17 of that wall. For example, position 18 goes to
                    // wall 2 column 15 (18 − 3), and position 30 goes to wall 6 column 15 (30 −
                    // 15).
                    if (nData > 14 && nData < 18) {
                        walls.wallMass[1][nData] = Integer.parseInt(line);
                    }
                    if (nData > 17 && nData < 21) {
                        walls.wallMass[2][nData - 3] = Integer.parseInt(line);
                    }
                    if (nData > 20 && nData < 24) {
                        walls.wallMass[3][nData - 6] = Integer.parseInt(line);
                    }
                    if (nData > 23 && nData < 27) {
                        walls.wallMass[4][nData - 9] = Integer.parseInt(line);
                    }
                    if (nData > 26 && nData < 30) {
                        walls.wallMass[5][nData - 12] = Integer.parseInt(line);
                    }
                    if (nData > 29 && nData < 33) {
                        walls.wallMass[6][nData - 15] = Integer.parseInt(line);
                    }
                    // Positions 33 to 44 give each wall, in pairs, the values stored in columns 18
                    // and 19, which swimming compares against texWide and texHeigh.
                    if (nData == 33) {
                        walls.wallMass[1][18] = Integer.parseInt(line);
                    }
                    if (nData == 34) {
                        walls.wallMass[1][19] = Integer.parseInt(line);
                    }
                    if (nData == 35) {
                        walls.wallMass[2][18] = Integer.parseInt(line);
                    }
                    if (nData == 36) {
                        walls.wallMass[2][19] = Integer.parseInt(line);
                    }
                    if (nData == 37) {
                        walls.wallMass[3][18] = Integer.parseInt(line);
                    }
                    if (nData == 38) {
                        walls.wallMass[3][19] = Integer.parseInt(line);
                    }
                    if (nData == 39) {
                        walls.wallMass[4][18] = Integer.parseInt(line);
                    }
                    if (nData == 40) {
                        walls.wallMass[4][19] = Integer.parseInt(line);
                    }
                    if (nData == 41) {
                        walls.wallMass[5][18] = Integer.parseInt(line);
                    }
                    if (nData == 42) {
                        walls.wallMass[5][19] = Integer.parseInt(line);
                    }
                    if (nData == 43) {
                        walls.wallMass[6][18] = Integer.parseInt(line);
                    }
                    if (nData == 44) {
                        walls.wallMass[6][19] = Integer.parseInt(line);
                    }
                    // Positions 45 to 50 hold one link per wall, so sideUrls is indexed 1 to 6 by
                    // wall number, the same as goUrl's argument.
                    if (nData == 45) {
                        sideUrls[1] = line;
                    }
                    if (nData == 46) {
                        sideUrls[2] = line;
                    }
                    if (nData == 47) {
                        sideUrls[3] = line;
                    }
                    if (nData == 48) {
                        sideUrls[4] = line;
                    }
                    if (nData == 49) {
                        sideUrls[5] = line;
                    }
                    if (nData == 50) {
                        sideUrls[6] = line;
                    }
                    if (nData == 51) {
                        oneAdr = Integer.parseInt(line);
                    }
                    if (nData == 52) {
                        currLang = Integer.parseInt(line);
                    }
                    nData++;
                }
            }

        } catch (Exception ex) {
            System.out.println("error on belmeLixData.txt 2");
        }
        try { in.close(); } catch (Exception ex) { }

        // These settings only exist on row 0 of the program, whatever step is running.
        quakeUserPouse = (int) turnOrder[0][7];
        pouseQuakeAmpl = turnOrder[0][8];
        pouseQuakeSpeed = turnOrder[0][9];
        stopUnderCursor = (int) turnOrder[0][10];

        // The buffer has the configured size rather than the applet's current size; paint resizes
        // the applet to match every frame.
        offscreen = createImage(setWindowX, setWindowY);
        graph = offscreen.getGraphics();
    }

    /**
     * Only one animation thread is created, even if start is called again while one is running.
     */
    public void start() {
        if (myThread == null) {
            myThread = new Thread(this);
            myThread.start();
        }
    }

    /**
     * Clearing the reference makes run's loop end after its current sleep; the thread is not
     * interrupted.
     */
    public void stop() {
        myThread = null;
    }

    public void run() {
        while (myThread != null) {
            repaint();
            try {
                // With a 15 ms sleep plus paint time, the loop asks for at most about 66 repaints
                // per second; AWT may merge repaint requests.
                Thread.sleep(15);
            } catch (InterruptedException ex) {
                System.out.println("error on Thread.sleep");
                Logger.getLogger(BelmeLix.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    /**
     * Counts frames within half-second buckets; when the bucket changes, the count is doubled into
     * frames per second. For example, 33 frames in one bucket gives 66.
     */
    public void showFps() {
        frameCounter++;
        newSecond = System.currentTimeMillis() / 500;
        if (newSecond - oldSecond > 0) {
            //Result and fps counter start
            resultFps = frameCounter * 2;
            frameCounter = 0;//Обнуление
            oldSecond = newSecond;
        }
    }

    /**
     * Projects corner showCorn (1 to 4) of wall nW into visualX/visualY, reading its x, y and z
     * from columns 1+3(k−1) to 3+3(k−1), and widens the cube's screen bounding box.
     */
    public void perspVisual(int showCorn, int nW) {
        //Read Position Of Cube

        pointX = walls.wallMass[nW][1 + (showCorn - 1) * 3];
        pointY = walls.wallMass[nW][2 + (showCorn - 1) * 3];
        pointZ = walls.wallMass[nW][3 + (showCorn - 1) * 3];

        //Центр координат смещен относительно облака
        perspY = (pointY - myY) * (persp - (pointX - myX)) / persp;
        // Example: depth pointX − myX = 6625 and offset pointY − myY = 1000 give perspY = 1000 ×
        // 43375 / 50000 = 867.5, then 1256 × 867.5 / 6625 ≈ 164 pixels right of centre.
        visualX[showCorn] = halfX + (int) (monRange * perspY / (pointX - myX)) + editorShiftX;

        // The same projection is used for height; it is negated because screen y grows downward
        // while cube z grows upward.
        perspZ = (pointZ - myZ) * (persp - (pointX - myX)) / persp;
        perspZ *= -1;
        visualY[showCorn] = halfY + (int) (monRange * perspZ / (pointX - myX)) + editorShiftY;

        //Auto Height Size
        if (visualX[showCorn] < minXcub) {
            minXcub = visualX[showCorn];
        }
        if (visualX[showCorn] > maxXcub) {
            maxXcub = visualX[showCorn];
        }
        if (visualY[showCorn] < minYcub) {
            minYcub = visualY[showCorn];
        }
        if (visualY[showCorn] > maxYcub) {
            maxYcub = visualY[showCorn];
        }
    }

    // TurnerClockVersion
    public void turnCub(int curSide, double curSpeed) {
        //0 push pause 1 right up 2 right down 3 left up 4 left down

        if (curSide == 0) {
            // For a pause step, the start time and delay are taken once, from the row that is
            // current when the pause begins; startPouse returns to 0 so the next pause starts a
            // fresh timer.
            if (startPouse == 0) {
                startPouse = System.currentTimeMillis();
                pouseDelay = (int) turnOrder[turnSteck][6];
            }
            endPouse = System.currentTimeMillis();
            if ((endPouse - startPouse) > pouseDelay) {
                turnSteck++;
                turnAngle = 0;
                startPouse = 0;

                if (turnSteck > turnSteps - 1) {
                    turnSteck = 0;
                }
            }
        }
        // Each rotating side rebuilds all 24 corner coordinates from wallsK using the total angle,
        // rather than turning the previous frame. As a result, integer truncation does not build
        // up across frames.
        if (curSide == 2) {
            turnAngle += curSpeed;

            // Sides 2 and 1 rotate in the X–Y plane in opposite directions; Z is left unchanged.
            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    y = wallsK.wallMass[tr][2 + (t - 1) * 3] - pNullY;

                    walls.wallMass[tr][1 + (t - 1) * 3] = (int) (pNullX + x * Math.cos(turnAngle) - y * Math.sin(turnAngle));
                    walls.wallMass[tr][2 + (t - 1) * 3] = (int) (pNullY + y * Math.cos(turnAngle) + x * Math.sin(turnAngle));
                }
            }
        }

        // Sides 4 and 3 rotate in the X–Z plane, using pNullY as the Z centre; Y is left
        // unchanged.
        if (curSide == 4) {
            turnAngle += curSpeed;

            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    y = wallsK.wallMass[tr][3 + (t - 1) * 3] - pNullY;

                    walls.wallMass[tr][1 + (t - 1) * 3] = (int) (pNullX + x * Math.cos(turnAngle) - y * Math.sin(turnAngle));
                    walls.wallMass[tr][3 + (t - 1) * 3] = (int) (pNullY + y * Math.cos(turnAngle) + x * Math.sin(turnAngle));
                }
            }
        }

        if (curSide == 1) {
            turnAngle += curSpeed;

            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    y = wallsK.wallMass[tr][2 + (t - 1) * 3] - pNullY;

                    walls.wallMass[tr][1 + (t - 1) * 3] = (int) (pNullX + (x * Math.cos(turnAngle) + y * Math.sin(turnAngle)));
                    walls.wallMass[tr][2 + (t - 1) * 3] = (int) (pNullY + (y * Math.cos(turnAngle) - x * Math.sin(turnAngle)));
                }
            }
        }

        if (curSide == 3) {
            turnAngle += curSpeed;

            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    y = wallsK.wallMass[tr][3 + (t - 1) * 3] - pNullY;

                    walls.wallMass[tr][1 + (t - 1) * 3] = (int) (pNullX + x * Math.cos(turnAngle) + y * Math.sin(turnAngle));
                    walls.wallMass[tr][3 + (t - 1) * 3] = (int) (pNullY + y * Math.cos(turnAngle) - x * Math.sin(turnAngle));
                }
            }
        }
    }

    /**
     * Runs the current turnOrder row until its round count (column 1) of full turns is done. A row
     * with 0 rounds is left on the first frame. A pause row (side 0) ends in turnCub when its delay
     * is up, whatever its rounds.
     */
    public void sideController() {
        if (turnSteps != 0) {

            //Calcul Turn
            roundMade = (int) (turnAngle / 6.28);
            // A full turn is counted as 6.28 radians. For example, at speed 0.05 the first round
            // is done after 126 frames (angle 6.3), and a row with 1 round then advances.
            if (turnOrder[turnSteck][0] != 0 && roundMade >= (int) turnOrder[turnSteck][1]) {
                turnSteck++;
                turnAngle = 0;
                // Resetting walls to wallsK when a step ends makes the next step rotate from the
                // reference position.
                clearZ();
            }
            if (turnSteck > turnSteps - 1) {
                turnSteck = 0;
            }

            // The side is read again after any advance or wrap, so a new step takes effect on this
            // same frame.
            turnSide = (int) turnOrder[turnSteck][0];
            turnSpeed = turnOrder[turnSteck][2];

            //Stop On Mouse
            if (userPouse == 1) {
                if (stopUnderCursor == 1) {
                    turnSpeed = 0;
                }
            }

            // The ad* offsets are added to the programmed side and speed, and their sum is passed
            // to turnCub.
            turnSide = turnSide + adSideControl;
            turnSpeed = turnSpeed + adSideSpeed;

            turnCub(turnSide, turnSpeed);
        }

    }

    /**
     * Copies columns 1 to 12 (the four corners' x, y and z) of every wall from wallsK; columns 0
     * and 13 up keep their current values.
     */
    public void clearZ() {
        for (int cl = 1; cl < 7; cl++) {
            for (int z = 1; z < 13; z++) {
                walls.wallMass[cl][z] = wallsK.wallMass[cl][z];
            }
        }
    }

    //Top Order
    public void setShowOrder() {
        // Gives ranks 1 to 6 to walls whose column 0 is 0, each round taking the unranked wall
        // with the largest corner X (columns 1, 4, 7, 10). The farthest wall gets 1 and the
        // nearest gets 6, so paint draws back to front. With a tie, >= picks the later wall.
        int topNum = 0;
        int wallNum = 0;
        for (int stk = 1; stk < 7; stk++) {
            topNum = 0;
            wallNum = 0;
            for (int nw = 1; nw < 7; nw++) {
                if (walls.wallMass[nw][0] == 0) {
                    for (int fr = 1; fr < 11; fr += 3) {
                        if (walls.wallMass[nw][fr] >= topNum) {
                            topNum = walls.wallMass[nw][fr];
                            wallNum = nw;

                        }
                    }
                }
            }
            // wallNum stays 0 only when no wall is still unranked.
            if (wallNum != 0) {
                walls.wallMass[wallNum][0] = stk;
            }
        }
    }

    public void visibleSide() {
    }

    /**
     * Sets up the slice drawing for the wall just projected. Columns are used when the turn is in
     * the X–Y plane (sides 1 and 2) and rows otherwise, and the face is marked invisible when the
     * needed edge is not axis-aligned or has no length.
     */
    public void countTexture() {
        wideSide = 0;
        isVisible = 1;
        stepUp = 0;
        stepDown = 0;
        stepLeft = 0;
        stepRight = 0;
        sizeCutImX = 0.0;
        sizeCutImY = 0.0;
        fineTexX = 0;

        if (turnSide == 1 || turnSide == 2) {

            standDirect = 1;
            //Вправо или влево
            if (visualX[1] == visualX[4]) {

                //Up
                wideSide = visualX[2] - visualX[1];
                // Corners 1 and 4 share one x, so wideSide is the face's pixel width; when corner
                // 2 lies left of corner 1, the width is negated and the slicing starts from corner
                // 2 and its edge instead.
                if (wideSide != 0) {
                    if (wideSide < 0) {//Transwurt
                        wideSide = visualX[1] - visualX[2];

                        startTexX = visualX[2];
                        startTexY = visualY[2];
                        downTexY = visualY[3];

                        // Source pixels per screen column. For example, a texture width of 200
                        // over a 100-pixel face copies 2 source columns per screen column.
                        sizeCutImX = (double) texWide / wideSide;

                        // stepUp and stepDown are the per-column slopes of the top and bottom
                        // edges; paint raises the top by cut × stepUp and lowers the bottom by cut
                        // × stepDown.
                        stepUp = (double) (visualY[2] - visualY[1]) / wideSide;
                        stepDown = (double) (visualY[4] - visualY[3]) / wideSide;
                    } else {
                        //normal
                        startTexX = visualX[1];
                        startTexY = visualY[1];
                        downTexY = visualY[4];

                        sizeCutImX = (double) texWide / wideSide;

                        stepUp = (double) (visualY[1] - visualY[2]) / wideSide;
                        stepDown = (double) (visualY[3] - visualY[4]) / wideSide;
                    }

                    startImY = 0;
                    endImY = texHeigh;
                } else {
                    // A zero width means the face is edge-on; paint skips it.
                    isVisible = 0;
                }

            } else {
                isVisible = 0;
            }

        } else {
            //Безразмерная
            standDirect = 0;

            //Вверх или вниз
            if (visualY[1] == visualY[2]) {

                //Вправо
                wideSide = visualY[4] - visualY[1];
                // Row mode mirrors column mode: corners 1 and 2 share a y, wideSide is the pixel
                // height, and each row runs from the left-edge x to the right-edge x.
                if (wideSide != 0) {
                    if (wideSide < 0) {
                        //transwurt
                        wideSide = visualY[1] - visualY[4];

                        startTexY = visualY[4];
                        startTexX = visualX[3];

                        fineTexX = visualX[4];

                        // Source rows per screen row, with stepLeft and stepRight giving how far
                        // each edge's x moves per row.
                        sizeCutImY = (double) texHeigh / wideSide;

                        // The slopes stay 0 when corners 3 and 2 share an x.
                        if ((visualX[3] - visualX[2]) != 0) {
                            stepLeft = (double) (visualX[2] - visualX[3]) / wideSide;
                            stepRight = (double) (visualX[1] - visualX[4]) / wideSide;
                        }
                    } else {
                        //normal
                        startTexY = visualY[2];
                        startTexX = visualX[1];

                        fineTexX = visualX[2];

                        sizeCutImY = (double) texHeigh / wideSide;

                        if ((visualX[3] - visualX[2]) != 0) {
                            stepLeft = (double) (visualX[4] - visualX[1]) / wideSide;
                            stepRight = (double) (visualX[3] - visualX[2]) / wideSide;
                        }
                    }

                    startImX = 0;
                    endImX = texWide;
                } else {
                    isVisible = 0;
                }

            } else {
                isVisible = 0;
            }
        }
    }

    /**
     * Shakes the four just-projected corners vertically by one shared offset. It is called once
     * per drawn wall, so the 0.1 step toward the target amplitude can run up to six times a frame.
     */
    public void quaker() {
        oldAmpl = quakeAmpl;
        quakeAmpl = turnOrder[turnSteck][4];
        quakeSpeed = turnOrder[turnSteck][5];
        // During a mouse pause, or when the step's quake speed is 0, the pause amplitude and speed
        // from row 0 are used instead.
        if (userPouse == 1 || turnOrder[turnSteck][5] == 0) {
            quakeAmpl = pouseQuakeAmpl;
            quakeSpeed = pouseQuakeSpeed;
        }
        // Amplitude changes are eased: each call moves 0.1 from the previous value toward the
        // target instead of jumping.
        if (oldAmpl != quakeAmpl) {
            if (oldAmpl > quakeAmpl) {
                quakeAmpl = oldAmpl - 0.1;
            } else {
                quakeAmpl = oldAmpl + 0.1;
            }
        }

        for (int t = 1; t < 5; t++) {
            // At phase 1.57 the offset is about 0. For example, amplitude 10 at phase 3.14 gives
            // (int)(−10 − 0.0002) = −10.
            quakeShift = (int) (quakeAmpl * Math.cos(quakeCurAngle) - 0.1 * Math.sin(quakeCurAngle));
            visualY[t] += quakeShift;

        }
    }

    /**
     * Min starts high and max starts at 0, so the first projected corner sets both; paint resets
     * them every frame before projecting.
     */
    public void clearCubPosition() {
        minXcub = 100000;
        maxXcub = 0;

        minYcub = 100000;
        maxYcub = 0;
    }

    public void saveOldTurn() {
        saveTurnOrder = turnOrder;
    }

    /**
     * Reads the program, turn count, colours and window size from a local keeper/settings.txt in
     * the same order as the data file's leading lines; the fields from position 6 on are not read.
     */
    public void loadSaved() {
        //turnOrder columns:
        //0 - side
        //1 - number of round
        //2 - speed
        //3 - always quake
        //4 - ampl 0-10 +
        //5 - speed quake
        //6 - pause

        //Load File
        nStep = 0;
        nData = 0;

        // If the file cannot be opened, reader keeps its earlier value; when that is null, the
        // readLine below throws, is caught, and nothing is loaded.
        try {
            reader = new BufferedReader(new FileReader("keeper/settings.txt"));
        } catch (Exception ex) {
        }

        try {

            while ((line = reader.readLine()) != null) {
                //Program Settings
                //0 - turnSteps
                if (nStep < 8) {
                    turnOrder[nStep][nData] = Double.parseDouble(line);
                    nData++;
                    if (nData == 11) {
                        nData = 0;
                        nStep++;
                    }
                } else {
                    if (nData == 0) {
                        turnSteps = Integer.parseInt(line);
                    }
                    if (nData == 1) {
                        red = Integer.parseInt(line);
                    }
                    if (nData == 2) {
                        green = Integer.parseInt(line);
                    }
                    if (nData == 3) {
                        blue = Integer.parseInt(line);
                    }
                    if (nData == 4) {
                        setWindowX = Integer.parseInt(line);
                    }
                    if (nData == 5) {
                        setWindowY = Integer.parseInt(line);
                    }
                    nData++;
                }

            }

        } catch (Exception ex) {
        }
    }

    /**
     * Skips the default clear before painting: paint covers the whole area with the offscreen
     * image, so the clear is not needed.
     */
    @Override
    public void update(Graphics g) {
        paint(g);
    }

    /**
     * Pans the texture window across a larger source image: column 16 picks the direction (0
     * horizontal, 1 vertical), column 17 is the speed, and column 20 holds the running sum.
     */
    public void swimming(int curr) {
        //Start
        if (walls.wallMass[curr][16] == 0) {
            // Panning happens only when the column 18 value is larger than the sampled width; the
            // difference is how far the window can travel.
            if (texWide < walls.wallMass[curr][18]) {
                endPoint = (walls.wallMass[curr][18] - texWide);
                hrShift = walls.wallMass[curr][20] + walls.wallMass[curr][17];

                walls.wallMass[curr][20] = (int) hrShift;

                // The sum is kept ten times larger than the shift, so small speeds give slow pans.
                hrShift /= 10;

                // Past the end the shift reflects back. For example, with endPoint 100 and speed
                // 5, a sum of 1500 gives shift 150, reflected to 50; at a sum of 2000 the shift
                // reaches 0 and the sum resets, so the pan repeats.
                if (hrShift >= endPoint) {
                    hrShift = endPoint * 2 - hrShift;
                }
                if (hrShift <= 0) {
                    walls.wallMass[curr][20] = 0;
                }
            }
        }

        //Start Height
        if (walls.wallMass[curr][16] == 1) {
            if (texHeigh < walls.wallMass[curr][19]) {
                endPoint = (walls.wallMass[curr][19] - texHeigh);
                vrShift = walls.wallMass[curr][20] + walls.wallMass[curr][17];

                walls.wallMass[curr][20] = (int) vrShift;

                vrShift /= 10;

                if (vrShift >= endPoint) {
                    vrShift = endPoint * 2 - vrShift;
                }
                if (vrShift <= 0) {
                    walls.wallMass[curr][20] = 0;
                }
            }
        }
    }

    /**
     * Stores the screen rectangle of the nearest wall (rank 6) as first and of the next nearest
     * (rank 5) as second, using corners 1 and 2 for x and 1 and 4 for y; mouseClicked tests these.
     */
    public void takeFacePos(int nShow, int nWall) {
        if (nShow == 6) {
            firstX1 = visualX[1];
            firstX2 = visualX[2];
            firstY1 = visualY[1];
            firstY2 = visualY[4];
            nFirst = nWall;
        } else {
            secondX1 = visualX[1];
            secondX2 = visualX[2];
            secondY1 = visualY[1];
            secondY2 = visualY[4];
            nSecond = nWall;
        }
    }

    /**
     * Asks the browser through the applet context to show the wall's link; a malformed link is
     * only logged.
     */
    public void goUrl(int nAdr) {
        try {
            getAppletContext().showDocument(new URL(this.sideUrls[nAdr]));
        } catch (MalformedURLException ex) {
            Logger.getLogger(BelmeLix.class
                    .getName()).log(Level.SEVERE, null, ex);
        }
    }

    //Paint
    public void paint(Graphics g) {

        // All drawing goes to the offscreen buffer and is copied to the screen in one drawImage at
        // the end, so the screen never shows a half-drawn frame.
        graph.clearRect(0, 0, setWindowX, setWindowY);

        graph.setColor(new Color(red, green, blue));
        graph.fillRect(0, 0, setWindowX, setWindowY);
        // The window size, and from it the centre used by perspVisual, is taken again every frame,
        // so values loaded later take effect on the next paint.
        this.setSize(setWindowX, setWindowY);

        frameX = setWindowX;
        frameY = setWindowY;

        //counters
        halfX = frameX / 2;
        halfY = frameY / 2;

        //move in editor
        clearCubPosition();
        editorShiftX = 0;
        editorShiftX = 0;

        // The badge is drawn at the bottom-right 46 × 10 area that mouseClicked tests.
        if (showBadge == 1) {
            this.graph.drawImage(textures.massTexture[6], setWindowX - 46, setWindowY - 10, null);
        }

        //AutoSizeCube
        if (startCub == 1) {

            isTime = DateFormat.getDateTimeInstance(DateFormat.SHORT,
                    DateFormat.SHORT).format(new Date());
            itIsTime = Integer.parseInt(isTime.substring(3, 5));
            if (itIsTime > 9) {
                texWide = 0;
                texHeigh = 0;
            }

            // Runs on the first paint only: it moves the eye back 10 units at a time, at most 1000
            // times, until wall 1's projected width is no more than the texture width, then steps
            // back 20 more.
            for (int mx = 0; mx < 1000; mx++) {
                for (int co = 1; co < 5; co++) {
                    perspVisual(co, 1);
                }

                if (maxXcub - minXcub > texWide) {
                    myX -= 10;
                    clearCubPosition();
                } else {
                    break;
                }
            }
            myX -= 20;
            startCub = 0;
        }

        //Draw All Sides
        for (int i = 1; i < 7; i++) {
            // Rank i is drawn on pass i, so lower ranks (farther walls) are painted first and
            // covered by nearer ones. The rank is reset to 0 once drawn, so setShowOrder can rank
            // the wall again after the loop.
            for (int c = 1; c < 7; c++) {

                //Take Face Side
                if (walls.wallMass[c][0] == 6) {
                    faceSide = c;
                }
                if (i == walls.wallMass[c][0]) {
                    //перенос стороны в конец списка
                    walls.wallMass[c][0] = 0;

                    //Обновляем все стороны 
                    for (int co = 1; co < 5; co++) {
                        perspVisual(co, c);
                    }

                    // Only the two nearest walls get click rectangles.
                    if (i == 6 || i == 5) {
                        takeFacePos(i, c);
                    }

                    if (quake == 1) {
                        quaker();
                    }
                    this.visibleSide();
                    this.countTexture();
                    endPoint = 0;
                    hrShift = 0;
                    vrShift = 0;
                    // The shifts are reset first so that walls without swimming sample from the
                    // texture origin.
                    if (walls.wallMass[c][15] != 0) {
                        this.swimming(c);
                    }

                    if (isVisible == 1) {
                        // One drawImage per screen column (or row) stretches a thin strip of the
                        // texture onto the face, which lets a square texture follow a tilted
                        // outline without a transform.
                        for (int cut = 0; cut < wideSide; cut++) {

                            if (standDirect == 1) {
                                //одномерная текстура гор
                                graph.drawImage(textures.massTexture[c - 1], startTexX + cut, (int) (startTexY - cut * stepUp), startTexX + cut + 1, (int) (downTexY + cut * stepDown), (int) (cut * sizeCutImX + hrShift), startImY + (int) vrShift, (int) ((cut + 1) * sizeCutImX + hrShift), endImY + (int) vrShift, null);
                            } else {
                                //одномерная текстура в бок
                                graph.drawImage(textures.massTexture[c - 1], (int) (startTexX + cut * stepLeft), (startTexY + cut), (int) (fineTexX + cut * stepRight), (startTexY + cut + 1), startImX + (int) hrShift, (int) (cut * sizeCutImY + vrShift), endImX + (int) hrShift, (int) ((cut + 1) * sizeCutImY + vrShift), null);
                            }
                        }
                    }
                }
            }
        }

        // Rotation and re-ranking run after drawing, so the positions they compute appear on the
        // next frame.
        this.sideController();
        this.setShowOrder();

        //chek quake on pouse
        if (turnOrder[turnSteck][3] == 1 || quakeShift > 1 || quakeShift < -1 || (userPouse == 1 && quakeUserPouse == 1)) {
            // The shake continues while the last offset is larger than 1 pixel either way, so it
            // can die out after the condition that started it is gone.
            quake = 1;
        } else {
            quake = 0;
        }

        if (quake == 1) {
            quakeCurAngle += quakeSpeed;
        } else {
            // Resetting to the rest phase makes the next shake start from no offset.
            quakeCurAngle = 1.57;
        }

        g.drawImage(offscreen, 0, 0, this);
    }

    class MyKeyMove implements KeyListener {
        //Key

        public void keyPressed(KeyEvent event) {
        }

        public void keyReleased(KeyEvent event) {
        }

        public void keyTyped(KeyEvent event) {
        }
    }

    class MyAction implements ActionListener {

        public void actionPerformed(ActionEvent event) {
        }
    }

    //mouse
    class MyMouse extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent event) {

        }

        /**
         * Uses the pointer position from the last mouseMoved rather than from this event, and
         * opens face links only while the pointer is inside the cube's bounding box.
         */
        @Override
        public void mouseClicked(MouseEvent event) {

            // With oneAdr 0, each of the two nearest faces opens its own link; any other value
            // sends every click to the first link.
            if (userPouse == 1) {
                if (oneAdr == 0) {
                    if (posX > firstX1 && posX < firstX2) {
                        if (posY > firstY1 && posY < firstY2) {
                            goUrl(nFirst);
                        }
                    }

                    if (posX > secondX1 && posX < secondX2) {
                        if (posY > secondY1 && posY < secondY2) {
                            goUrl(nSecond);
                        }
                    }

                } else {
                    try {
                        getAppletContext().showDocument(new URL(sideUrls[1]));
                    } catch (MalformedURLException ex) {
                        Logger.getLogger(BelmeLix.class
                                .getName()).log(Level.SEVERE, null, ex);
                    }
                }
            }

            // The badge link is entry 36 of the current language's table in lng.
            if (showBadge == 1) {
                if (posX > setWindowX - 46 && posX < setWindowX) {
                    if (posY > setWindowY - 10 && posY < setWindowY) {
                        try {
                            getAppletContext().showDocument(new URL(lng.langMass[currLang][36]));
                        } catch (MalformedURLException ex) {
                            Logger.getLogger(BelmeLix.class
                                    .getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
            }

            //Refresh Display
            repaint();
        }
    }

    class MyMove implements MouseMotionListener {

        /**
         * Pauses the animation (userPouse) only while the pointer is strictly inside the cube's
         * projected bounding box from the last paint.
         */
        public void mouseMoved(MouseEvent event) {
            posX = event.getX();
            posY = event.getY();

            if (posX > minXcub && posX < maxXcub) {
                if (posY > minYcub && posY < maxYcub) {
                    userPouse = 1;
                } else {
                    userPouse = 0;
                }
            } else {
                userPouse = 0;
            }
        }

        public void mouseDragged(MouseEvent event) {
        }
    }
}
