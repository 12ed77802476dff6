/*
 * Builds a Swing panel that draws a textured cube in perspective, turns it through up to eight
 * user-set steps, and also serves as the editor for those steps, colors, window size, textures and
 * per-side addresses. The constructor reads system/belmeLixData.txt into turnOrder, wall data and
 * fields, and writeSave writes the same layout back. Each paint projects the six walls with
 * perspVisual, draws them far to near as one-pixel texture strips, then calls sideController and
 * setShowOrder to advance the turn and re-rank depth for the next frame. A 10 ms timer and the
 * listeners trigger repaints, and mouse motion sets the hover flags that pause turning and pick
 * steps.
 */
package belmelix;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.Timer;

/**
 * The paint pass, the listeners and the helper methods pass data through these fields rather than
 * through parameters. The timer, the listeners and paintComponent all run on the Swing event
 * thread, so they never overlap.
 */
class MyPanel extends JPanel {

    /**
     * Registers the input listeners, reads the saved file, and then builds the widgets from the
     * loaded values, so their initial selections match the file. The six address fields are
     * created before the read because some lines of the file are written straight into them.
     */
    public MyPanel() {
        addKeyListener(listenerMove);
        addMouseListener(new MyMouse());
        addMouseMotionListener(new MyMove());

        // Focusable so that the key listener can receive events.
        setFocusable(true);

        //----------------------------------------- марк строки
        for (int i = 1; i < 7; i++) {
            // Only slots 1–6 are filled; index 0 of sideUrls stays null, and the loops over it in
            // this class start at 1.
            sideUrls[i] = new JTextField();  //тексто вые поля
            sideUrls[i].setFont(fieldsFont);
            add(sideUrls[i]);
        }

//--------------чтение сохранёнки----------------------------------------
        try{
        // If the file is missing, reader stays null and the first readLine below throws. The next
        // catch turns that into a console message, and the fields keep their declared defaults.
        reader = new BufferedReader(new FileReader("system/belmeLixData.txt"));
        }catch (Exception ex){}
        try{
             while ((line = reader.readLine()) != null) {
                 if (nStep < 8) {
                     turnOrder[nStep][nData] = Double.parseDouble(line);
                     nData++;
                     //вычисление шага
                     if (nData == 11) {
                         nData = 0;
                         nStep++;
                     }
                 } else { //настройки
//получение данных
                     if (nData == 0) {
                         turnSteps = Integer.parseInt(line);
                     }
//red
                     if (nData == 1) {
                         red = Integer.parseInt(line);
                     }
//green
                     if (nData == 2) {
                         green = Integer.parseInt(line);
                     }
//blue
                     if (nData == 3) {
                         blue = Integer.parseInt(line);
                     }
//setWindowX
                     if (nData == 4) {
                         setWindowX = Integer.parseInt(line);
                     }
//setWindowY
                     if (nData == 5) {
                         setWindowY = Integer.parseInt(line);
                     }
                     // Position 6 is the blank line that writeSave emits, so it is skipped.
                     if (nData == 6) {
                     }
                     if (nData == 7) {
                         showBadge = Integer.parseInt(line);
                     }
//нужно считать параметры одних и тех же текстур
                     if (nData > 14 && nData < 18) {
                         // Positions 8–14 hold texture names and are passed over. Positions 15–32
                         // are three swim values per wall (flag, direction, speed) for walls 1–6,
                         // going to columns 15–17. The subtracted offset grows by 3 per wall; for
                         // example, position 24 goes to wall 4, column 24−9 = 15.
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
//ширина и высота текстур
                     if (nData == 33) {
                         // Positions 33–44 give each wall's texture width (column 18) and height
                         // (column 19) in turn.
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
//адреса стен в текстовые поля вбиваем
                     if (nData == 45) {
                         // Positions 45–50 put the six stored addresses into the side fields.
                         sideUrls[1].setText(line);
                     }
                     if (nData == 46) {
                         sideUrls[2].setText(line);
                     }
                     if (nData == 47) {
                         sideUrls[3].setText(line);
                     }
                     if (nData == 48) {
                         sideUrls[4].setText(line);
                     }
                     if (nData == 49) {
                         sideUrls[5].setText(line);
                     }
                     if (nData == 50) {
                         sideUrls[6].setText(line);
                     }
//чекбокс
                     if (nData == 51) {
                         oneAdr = Integer.parseInt(line);
                     }
//язык
                     if (nData == 52) {
                         currLang = Integer.parseInt(line);
                     }
                     nData++;

                 }
             }
        }catch (Exception ex){System.out.println("No file - belmeLixData.txt");}
        // The close is guarded because reader is null when the file could not be opened.
        try{ reader.close(); }catch (Exception ex){}
        // Row 0, columns 7–10, carry the settings used while the cursor is over the cube: whether
        // to shake, the shake amplitude and speed, and whether to stop turning.
        quakeUserPouse=(int)turnOrder[0][7];
        pouseQuakeAmpl=turnOrder[0][8];
        pouseQuakeSpeed=turnOrder[0][9];
        stopUnderCursor=(int)turnOrder[0][10];

        // The editor preview starts on the first side's texture, which matches textSide's initial
        // index 0.
        editIm=textures.massTexture[0];

        // The widget labels below are looked up in lng.langMass by currLang when the panel is
        // built, so they keep the language that was read from the file.
        for (int ts = 1; ts < 7; ts++) {
            textSide.addItem(lng.langMass[currLang][35] + ts);
        }
        textDirr.addItem(lng.langMass[currLang][58]);
        textDirr.addItem(lng.langMass[currLang][59]);
        textSwim.addItem(lng.langMass[currLang][54]);
        textSwim.addItem(lng.langMass[currLang][55]);
        add(textDirr);
        textDirr.addActionListener(listenerAction);
        textSide.addActionListener(listenerAction);
        add(textSide);
        textSwim.addActionListener(listenerAction);
        add(textSwim);
        // The preview controls show wall 1's swim flag, direction and speed, because wall 1 is the
        // side initially chosen in textSide.
        textSwim.setSelectedIndex(walls.wallMass[1][15]);
        textDirr.setSelectedIndex(walls.wallMass[1][16]);
        swimSpeed.setText("" + walls.wallMass[1][17]);

        // There are ten shake combos. Combos 0–7 are each step's flag (turnOrder column 3); combo
        // 8 is the hover shake flag and combo 9 is stop-on-hover, both stored in row 0. Item
        // indexes 0 and 1 map directly to the stored 0/1.
        for (int st = 0; st < 10; st++) {
            quakeCub[st] = new JComboBox();
            quakeCub[st].addItem(lng.langMass[currLang][28]);
            quakeCub[st].addItem(lng.langMass[currLang][29]);
            quakeCub[st].addActionListener(listenerAction);
            add(quakeCub[st]);
            if (st < 8) {
                quakeCub[st].setSelectedIndex((int) turnOrder[st][3]);
            }
            if (st == 8) {
                quakeCub[st].setSelectedIndex((int) turnOrder[0][7]);
            }
            if (st == 9) {
                quakeCub[st].setSelectedIndex((int) turnOrder[0][10]);
            }

        }

        // Each step gets six direction items. The selected index is the side code that turnCub
        // switches on, where 0 is a pause and 5 ends the sequence in foundTurnSteps.
        for (int st = 0; st < 8; st++) {
            dirCub[st] = new JComboBox();
            for (int itm = 0; itm < 6; itm++) {
                dirCub[st].addItem("" + lng.langMass[currLang][22 + itm]);
            }
            dirCub[st].setSelectedIndex((int) turnOrder[st][0]);
            dirCub[st].addActionListener(listenerAction);
            add(dirCub[st]);
        }

        // One text field is made per step and column, but columns 0, 3 and 7 are held by combos
        // and are never added. Columns 8 and 9 are added and then removed for steps 1–7, so only
        // row 0's hover shake amplitude and speed appear on screen.
        for (int st = 0; st < 8; st++) {
            for (int itm = 0; itm < 10; itm++) {
                orderFields[st][itm] = new JTextField();
                orderFields[st][itm].setText("" + turnOrder[st][itm]);
                if (itm != 0 && itm != 3 && itm != 7) {
                    add(orderFields[st][itm]);
                    if (st > 0 && itm > 7) {
                        remove(orderFields[st][itm]);
                    }
                }
            }
        }
//копируем названия текстур для вывода на экран
    System.arraycopy(textures.currentTex, 0, nameTx, 0, 16);
    // nameTx tracks the texture chosen for each side and is the array that gets saved. nameTxK
    // holds names picked with the arrows until OK copies one of them into nameTx.
    System.arraycopy(nameTx, 0, nameTxK, 0, 16);
    
//поля
        add(setX);
        setX.setFont(fieldsFont);
        setX.setText("" + setWindowX);
        add(setY);
        setY.setFont(fieldsFont);
        setY.setText("" + setWindowY);
        add(setR);
        setR.setFont(fieldsFont);
        setR.setText("" + red);
        add(setG);
        setG.setFont(fieldsFont);
        setG.setText("" + green);
        add(setB);
        setB.setFont(fieldsFont);
        setB.setText("" + blue);
//кнопки
        add(confirm);
        confirm.setFont(fieldsFont);
        confirm.addActionListener(listenerAction);
        confirm.setText(lng.langMass[currLang][31]);

        add(exitBut);
        exitBut.setFont(fieldsFontG);
        exitBut.addActionListener(listenerAction);
        exitBut.setText(lng.langMass[currLang][33]);

        add(saveEd);
        saveEd.setFont(fieldsFont);
        saveEd.addActionListener(listenerAction);
        saveEd.setText(lng.langMass[currLang][32]);

        add(swimSpeed);
        swimSpeed.setFont(fieldsFont);
        swimSpeed.setText("" + walls.wallMass[1][17]);//поле скорости изменяемой текстуры
        add(goSite);
        goSite.setFont(fieldsFont);
        goSite.addActionListener(listenerAction);
        goSite.setText(lng.langMass[currLang][43]);
        goSite.setBackground(textBlueD);

        add(okText); //кнопка текст
        okText.setFont(fieldsFont);
        okText.addActionListener(listenerAction);
        okText.setText("OK");

        add(newVer);
        newVer.setFont(fieldsFont);
        newVer.addActionListener(listenerAction);
        newVer.setText(lng.langMass[currLang][44]);
        newVer.setBackground(textBlueD);

        add(develop);
        develop.setFont(fieldsFont);
        develop.addActionListener(listenerAction);
        develop.setText(lng.langMass[currLang][45]);
        develop.setBackground(textBlueD);

       add(lang);
       lang.setFont(fieldsFont);
       lang.addActionListener(listenerAction);
       lang.addItem(lng.langMass[currLang][68]);
       lang.addItem(lng.langMass[currLang][69]); 
       // The listener is attached before this call, so the call fires it. The listener ignores the
       // event because startCub is still 1 at this point.
       lang.setSelectedIndex(currLang);
       
    }
    /**
     * The viewer position uses the same world units as the wall corners. The first paint moves myX
     * back until wall 1 fits within the texture width.
     */
    int myX = 12000;   //позиция игрока относительно куба
    int myY = 8000;
    int myZ = 8000;
    
    
    int frameX = 0;  //длина и ширина фрейма
    int frameY = 0;
    /**
     * Screen centre; perspVisual adds the projected offsets to it.
     */
    int halfX = 0;   //половина ширины и длины
    int halfY = 0;
    
    int showBadge=1;  //метка пользователя

    /**
     * Indexes 1–4 hold the four projected corners of the wall being handled; index 0 is unused.
     */
    int[] visualX = new int[5];     //переменные для просчёта перспективы
    int[] visualY = new int[5];    //будут хранить конечные позиции углов
    double perspY = 0;
    double perspZ = 0;
    //-----------пока просто переменные-------------------------------
    double realY = 0;
    double realX = 0;
    double realZ = 0;
    double pointX = 0;
    double pointY = 0;
    double pointZ = 0;
    //определение границ памяти куба для определения нахождения мыши
    int minXcub = 0;
    /**
     * Screen bounding box of every corner projected this frame. clearCubPosition resets it before
     * each pass, and mouseMoved tests the cursor against it.
     */
    int maxXcub = 0;
    int minYcub = 0;
    int maxYcub = 0;

    int persp = 50000;  //дальность для расчёта перспективы
    int monRange = 1256;   //дальность для расчёта перспективы
    /**
     * Scratch coordinates for one corner, relative to the rotation centre, used in turnCub.
     */
    double x = 200;
    double y = 200;

    /**
     * Number of active steps: 8 unless some step picks the end item. Because it is declared before
     * turnOrder, it also sets turnOrder's row count.
     */
    int turnSteps = 8;  //шаги вращения
    /**
     * -1 when the cursor is over no step label; otherwise the hovered step that a click jumps to.
     */
    int lightGo = -1;    //указатель на курсор шагов

    int turnSide = 0;    //сторона вращения
    double turnSpeed = 0;   //cкорость вращения
    /**
     * Index of the running step in turnOrder; it wraps to 0 after turnSteps-1.
     */
    int turnSteck = 0;
    //движение стен
    int adSideControl = 0; //сторона вращения
    double adSideSpeed = 0;//cкорость вращения
    /**
     * Rotation centre. pNullY is reused as the centre along z by the tilting sides.
     */
    double pNullX = 18625; //центральная точка вращения по Х
    double pNullY = 8000;   //центральная точка вращения по У

    /**
     * Radians turned in the current step, measured from the wallsK positions; reset to 0 whenever
     * the step changes.
     */
    double turnAngle = 0;
    //счётчик оборотов
    int roundMade = 0;
    int turnSign = 1;
    //массив с нужными данными
    double[][] turnOrder = new double[turnSteps][11];
    /**
     * turnOrder (above) and this array use these per-step columns: 0 side code, 1 full turns, 2
     * speed in radians per frame, 3 shake flag, 4 shake amplitude, 5 shake speed, 6 pause in
     * milliseconds. Only row 0 also uses columns 7–10, for the hover settings.
     */
    double[][] saveTurnOrder = new double[turnSteps][11];

//--------------------------------------------
    int quake = 0;  //метка проверки на дёрганье
    /**
     * Current shake amplitude. quaker eases it toward the step's value or the hover value. The
     * quake field above is 1 on frames where the shake is applied.
     */
    double quakeAmpl = 10, oldAmpl = 0;  //амплитуда дёрганья
    double quakeSpeed = 0.07;   //скорость дёрганья
    double pouseQuakeAmpl = 10;  //Амплитуда дёрганья для пользователя
    double pouseQuakeSpeed = 0.07;   //скорость дёрганья
    /**
     * Starting near π/2 makes the cosine term, and so the shake, begin near zero.
     */
    double quakeCurAngle = 1.57;    //для просчёта дёрганья синусом
    int quakeUserPouse = 1;   //факт дёрганья
    int quakeShift = 0;  //поправка по У при дёрганьи
    double qStarter = 0.001;
//---------------
    int userPouse = 0;  //отметка пользователя
    /**
     * While mouseMoved reports the cursor inside the cube's box (userPouse 1), a 1 here makes
     * sideController pass a speed of 0.
     */
    int stopUnderCursor = 1; //останавливать ли кубик при реакции
    int pouseDelay = 0;
    /**
     * 0 means the current pause has not started yet; turnCub stores the start time here on its
     * first call of the pause.
     */
    long startPouse = 0;
    long endPouse = 0;

    int key;

    MyKeyMove listenerMove = new MyKeyMove();     //обьект для ходьбы
    int posX, posY;   //позиция мышки

    Texture textures = new Texture();     //обьект текстур
    ActionListener listenerAction = new MyAction();
    /**
     * The timer shares the button listener. None of the source checks in MyAction match a timer
     * tick, so each tick only reaches the repaint at its end, and that drives the animation.
     */
    Timer timer = new Timer(10, listenerAction);

    /**
     * walls holds the corners as drawn this frame. wallsK keeps the unrotated corners that turnCub
     * rotates from and clearZ restores.
     */
    Wall walls = new Wall();     //обьект стен
    Wall wallsK = new Wall();   //копия стен для отсчёта вового кадра

    int counter = 0;  //first schoot of turnStep
    int oneFoundTurn = 1;  //first schoot

    /**
     * Frames since a size field was flagged red; paintComponent turns the fields white again once
     * this counter is in 40–46.
     */
    int exColorCounter2 = 0;  //ед. отсчёт для изменения цвета редактора
    /**
     * Stays 1 until the first paint has fitted the view and read the steps. It also keeps the lang
     * listener from acting during construction.
     */
    int startCub = 1;  //in start programm
    int startImY = 0; //начало кадра текстуры по высоте
    int endImY = 0;   //конец кадра текстуры по высоте
    int startImX = 0; //начало кадра текстуры по длине
    int endImX = 0;  //конец кадра текстуры по длине

    /**
     * Outputs of countTexture for one wall: the strip count, the start points, the per-strip
     * slopes and the texture pixels per strip.
     */
    int wideSide = 0;
    int isVisible = 1;
    double stepUp = 0;
    double stepDown = 0;
    double stepLeft = 0;
    double stepRight = 0;
    int startTexX = 0;
    int fineTexX = 0;
    int startTexY = 0;
    int downTexY = 0;
    double sizeCutImX = 0;
    double sizeCutImY = 0;
    int standDirect = 1; //1 for turn vertical ; 0 for others



    /**
     * Size of the visible texture window in source pixels. Textures wider or taller than this can
     * scroll through swimming.
     */
    int texWide = textures.sizeIm;   //размер по длине - текстуры
    int texHeigh = textures.sizeIm;  //размер по высоте - текстуры

    /**
     * 1 draws the editor around the cube and shifts the cube right; with any other value the
     * editor is not drawn.
     */
    int isEditor = 1;   //есть ли ярлычёк

    int editorShiftX = 0;
    int editorShiftY = 0;


    /**
     * Size of the colored frame drawn behind the cube; takeSizeAndColor clamps it to 0–365.
     */
    int setWindowX = 210;
    int setWindowY = 210;

    int red = 88;
    int green = 88;
    int blue = 88;
    int faceSide = 0;
    
    String urlMy ;  //адр пользователя
    String vers = "";  //хранение и вывод новой версии
    int showDevelop = 0;
    int showNewVers = 0;

    Image editIm;
    //----------------------------------------------------
    int tShiftOn = 0;
    /**
     * 1 while the cursor is over the left or right texture arrow; a click then steps nextT.
     */
    int tLeft = 0;
    int tRight = 0;

    /**
     * Index into textures.massTextureK for the arrow browser; it wraps at both ends.
     */
    int nextT = 0;

    String[] nameTx = new String[16]; //массив использованных текстур
    String[] nameTxK = new String[16]; //копия массива

    /**
     * Scroll state written by swimming and read by the strip loop. It is cleared before each wall,
     * so a wall that does not swim draws unshifted.
     */
    int endPoint = 0;
    double hrShift = 0;
    double vrShift = 0;

    /**
     * 1 while the cursor is over the ? box.
     */
    int showThelp = 0;

    //-----------------------------------------------------
    String all = "1";

    JTextField setX = new JTextField();
    JTextField setY = new JTextField();
    JTextField setR = new JTextField();
    JTextField setG = new JTextField();
    JTextField setB = new JTextField();
    JTextField[] sideUrls = new JTextField[7]; //для вывода текстовых полей
    JTextField swimSpeed = new JTextField(); //поле скорости изменяемой текстуры
    /**
     * Indexed [step][column], mirroring turnOrder's columns.
     */
    JTextField[][] orderFields = new JTextField[8][10];
    JComboBox[] dirCub = new JComboBox[8];
    /**
     * Eight per-step shake combos, plus the two hover combos at indexes 8 and 9.
     */
    JComboBox[] quakeCub = new JComboBox[10];//полосочки
    JComboBox textSide = new JComboBox(); //выбор стороны для редактирования
    JComboBox textSwim = new JComboBox(); //плынет ли текстура
    JComboBox textDirr = new JComboBox(); //направление плыния
    JComboBox lang = new JComboBox(); //выбор языка 
    JButton saveEd = new JButton();
    JButton confirm = new JButton();
    JButton exitBut = new JButton();
    JButton newVer = new JButton();
    JButton develop = new JButton();
    JButton goSite = new JButton();
    JButton okText = new JButton();
    Lang lng = new Lang();
    int currLang=0;
      //ШРИФТЫ УКАЗЫВАТЬ ЗДЕСЬ
    Font cubTotal = new Font("Courier New", Font.BOLD, 21);
    Font cubTotalG = new Font("Courier New", Font.BOLD, 24);
    Font cubSet = new Font("Courier New", Font.BOLD, 17);
    Font cubStep = new Font("Courier New", Font.BOLD, 12);
    Font fieldsFont = new Font("Courier New", Font.BOLD, 14);
    Font fieldsFontG = new Font("Courier New", Font.BOLD, 15);
      //ЦВЕТА УКАЗЫВАТЬ ЗДЕСЬ
    Color blues = new Color(71, 119, 158);
    Color bluesD = new Color(69, 115, 152);
    Color greens = new Color(156, 187, 209);
    Color grays = new Color(200, 200, 200);
    Color textBlueD = new Color(155, 186, 208);
    Color textBlueDp = new Color(132, 174, 201);
    Color textBlueP = new Color(122, 156, 190);
    Color textBlueM = new Color(174, 199, 217);
    Color textBlue = new Color(188, 209, 224);
    Color goodGreen = new Color(145, 225, 95);

    int exColorCounter = 0;

    /**
     * Shared by writeSave and writeHtml; each opens, writes and closes its own file.
     */
    PrintWriter saver = null;
    int exitSave = 0;
    String line = "";
    /**
     * Read state shared by the constructor's read and by loadSaved; loadSaved resets both counters
     * first.
     */
    BufferedReader reader;
    int nStep = 0;  //номер шага
    int nData = 0;  //мер значения в строке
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
    int oneAdr = 0;
    /**
     * State of the FPS counter kept by showFps.
     */
    int startFps=1;
    int frameCounter=0;
    long oldSecond =0;
    long newSecond=0;
    int resultFps=0;
    /**
     * Counts frames. Values 1–89 show a message and values 86–89 exit, so the start value of 99
     * keeps both off until the counter is set to 0.
     */
    int demoCounter=99;
    int itIsTime=0;
    String isTime="";
    Date dat=new Date();

  //<<<<<<<<<<<<<МЕТОДЫ В СЕРДЦЕ
    public void showFps() {
        // Counts frames within each half-second bucket of the clock. When the bucket changes, it
        // reports twice that count as frames per second; for example, 30 frames in the bucket show
        // as 60 FPS.
        frameCounter++;
        newSecond = System.currentTimeMillis() / 500;
        if (newSecond - oldSecond > 0) {
            resultFps = frameCounter*2;
            frameCounter = 0;
            oldSecond = newSecond;
        }
    }
  //МЕТОДЫ В СЕРДЦЕ
  public void perspVisual(int showCorn, int nW) {
        //вычисление точек в перспективе
        pointX = walls.wallMass[nW][1 + (showCorn - 1) * 3];
        // Corner n of a wall sits in columns 3n-2, 3n-1 and 3n as x, y and z, so corners 1–4 use
        // columns 1–12. The projection divides by x minus myX, so x is the depth away from the
        // viewer.
        pointY = walls.wallMass[nW][2 + (showCorn - 1) * 3];
        pointZ = walls.wallMass[nW][3 + (showCorn - 1) * 3];

        // Divides the lateral offset by depth and scales it by monRange, with an extra factor
        // (persp−dx)/persp. Example: myX 12000, corner x 18000, corner y 9000, myY 8000 give dx
        // 6000, perspY = 1000·44000/50000 = 880, and 1256·880/6000 = 184. The corner therefore
        // lands 184 px right of halfX, plus editorShiftX.
        perspY = (pointY - myY) * (persp - (pointX - myX)) / persp;
        visualX[showCorn] = halfX + (int) ((monRange * perspY) / (pointX - myX))+editorShiftX;
        perspZ = (pointZ - myZ) * (persp - (pointX - myX)) / persp;
        // Z is negated because screen y grows downward, so higher points draw higher on screen.
        perspZ = perspZ * (-1);
        visualY[showCorn] = halfY + (int) ((monRange * perspZ) / (pointX - myX))+editorShiftY;
        //границы кубика по памяти
        if (visualX[showCorn] < minXcub) {
            // Grows the bounding box that mouseMoved uses. The box only makes sense after
            // clearCubPosition has reset it for this pass.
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

    /**
     * Applies one frame of the current step. Side 0 waits pouseDelay milliseconds and then moves
     * to the next step by itself. Sides 1–4 add curSpeed to turnAngle and rotate every corner of
     * walls 1–6 from its wallsK position, so rounding never builds up across frames. Sides 1 and 2
     * turn in the x–y plane in opposite senses, and sides 3 and 4 in the x–z plane. Any other
     * code, such as 5, changes nothing.
     */
    public void turnCub(int curSide, double curSpeed) {
        //пауза на шаге
        if (curSide == 0) {
            // A startPouse of 0 marks a fresh pause, so the delay is read once from column 6 of
            // the step and timing starts now.
            if (startPouse == 0) {
                startPouse = System.currentTimeMillis();
                pouseDelay = (int) turnOrder[turnSteck][6];
            }
            endPouse = System.currentTimeMillis();
            // Example: a column 6 value of 1500 holds the step for just over 1.5 s of frames, then
            // the next step starts with turnAngle 0.
            if (endPouse - startPouse > pouseDelay) {
                turnSteck++;
                turnAngle = 0;
                startPouse = 0;
                if (turnSteck > turnSteps - 1) {//стопорим счётчик после шагов и обнуляем
                    turnSteck = 0;
                }
            }
        }
        //наклоны и повороты куба
        if (curSide == 2) {
            turnAngle += curSpeed;
            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    //копируем данные с буферной структуры
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    y = wallsK.wallMass[tr][2 + (t - 1) * 3] - pNullY;
                    // Rotation about (pNullX, pNullY). At turnAngle π/2, a corner 1000 units ahead
                    // in x moves to 1000 units along +y, because cos is 0 and sin is 1.
                    walls.wallMass[tr][1 + (t - 1) * 3] = (int) (pNullX + x * Math.cos(turnAngle) - y * Math.sin(turnAngle));
                    walls.wallMass[tr][2 + (t - 1) * 3] = (int) (pNullY + y * Math.cos(turnAngle) + x * Math.sin(turnAngle));
                }
            }
        }
        if (curSide == 4) {
            turnAngle += curSpeed;
            for (int tr = 1; tr < 7; tr++) {
                for (int t = 1; t < 5; t++) {
                    //копируем данные с буферной структуры
                    x = wallsK.wallMass[tr][1 + (t - 1) * 3] - pNullX;
                    // Tilts in the x–z plane around x = pNullX and z = pNullY.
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
                    // The same rotation with the sine signs swapped, so side 1 turns opposite to
                    // side 2.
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
     * Runs once per paint. It ends a turning step after its set number of full turns, wraps the
     * step index, reads the step's side and speed, forces the speed to 0 while the cursor is over
     * the cube and stop-on-hover is set, and hands both values to turnCub.
     */
    public void sideController() {
        if (turnSteps != 0) {
            // Full turns so far, truncated. Example: with speed 0.05 and 1 turn, the step ends on
            // the call after the 126th increment, when turnAngle is 6.30.
            roundMade = (int) (turnAngle / 6.28);
            // A pause step (side 0) ends in turnCub when its time is up, not by rounds.
            if (turnOrder[turnSteck][0] != 0 && roundMade >= (int) turnOrder[turnSteck][1]) {
                turnSteck++;      //счётчик для массива
                turnAngle = 0; //стопорим
                // Restores the unrotated corners, so the next step starts from the rest pose.
                clearZ();
            }

            if (turnSteck > turnSteps - 1) {//стопорим счётчик после шагов и обнуляем
                turnSteck = 0;
            }
            turnSide = (int) turnOrder[turnSteck][0]; //берём сторону поворота
            turnSpeed = turnOrder[turnSteck][2]; //берём скорость поворота
            // With speed 0, turnCub still runs and redraws the same angle, so the cube holds
            // still.
            if (userPouse == 1 && stopUnderCursor == 1) {
                turnSpeed = 0;
            }
            turnCub(turnSide, turnSpeed);

        }
    }

    //метод вновь копирует данные с буферной структуры об'екту
    public void clearZ() {
        // Copies only columns 1–12, the corner coordinates, so the draw order in column 0 and the
        // swim data from column 15 up are kept.
        for (int cl = 1; cl < 7; cl++) {
            //copy in mass
            for (int z = 1; z < 13; z++) {
                walls.wallMass[cl][z] = wallsK.wallMass[cl][z];
            }
        }
    }

    //порядок вывода стен по глубине
    public void setShowOrder() {
        // Ranks the walls far to near for the next paint by writing 1–6 into column 0. Each pass
        // takes, among walls whose column 0 is still 0, the one with the largest x over its four
        // corners (columns 1, 4, 7, 10); because of >=, a tie goes to the higher wall number.
        // paintComponent draws rank 1 first and clears each rank as it draws that wall.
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
            // wallNum stays 0 if no wall qualified in this pass, and in that case nothing is
            // written.
            if (wallNum != 0) {
                walls.wallMass[wallNum][0] = stk;
            }
        }
    }
    //----------------------------------

    //проверка видимости стен

    public void visibleSide() {


    }
    //проверка текстуры---------------------------------------------

    public void countTexture() {

        // Works out how to draw the just-projected wall as one-pixel strips. For sides 1 and 2,
        // which turn in the x–y plane, the wall's vertical edges stay vertical on screen, so it
        // draws columns; otherwise it draws rows. The wall is skipped (isVisible 0) when the
        // expected edge is not aligned or the span is zero.
        wideSide = 0;
        isVisible = 1;
        stepUp = 0;
        stepDown = 0;
        stepLeft = 0;
        stepRight = 0;
        sizeCutImX = 0;
        sizeCutImY = 0;
        fineTexX = 0;


        if (turnSide != 1 && turnSide != 2) {
            standDirect = 0;
            if (visualY[1] == visualY[2]) {

                //основной базис - длина, считаем от начала кадра текстуры
                wideSide = visualY[4] - visualY[1];
                // Rows run from corner 1's y to corner 4's y. stepLeft and stepRight are how far
                // the two ends of a row move per row, and sizeCutImY is the number of texture rows
                // per screen row; for example, a wall 100 rows tall with texHeigh 300 samples
                // three texture rows per screen row.
                if (wideSide != 0) {
                    // A negative span means corner 4 is above corner 1, so the rows start from the
                    // other edge and the span is made positive.
                    if (wideSide < 0) {
                        wideSide = visualY[1] - visualY[4];
                        startTexY = visualY[4];
                        startTexX = visualX[3];
                        fineTexX = visualX[4];
                        sizeCutImY = (double) texHeigh / wideSide;
                        // When this difference is zero, stepLeft and stepRight stay 0 and every
                        // row keeps the start ends.
                        if (visualX[3] - visualX[2] != 0) {
                            stepLeft = (double) (visualX[2] - visualX[3]) / wideSide;
                            stepRight = (double) (visualX[1] - visualX[4]) / wideSide;
                        }
                    } else {
                        startTexY = visualY[2];
                        startTexX = visualX[1];
                        fineTexX = visualX[2];
                        sizeCutImY = (double) texHeigh / wideSide;
                        if (visualX[3] - visualX[2] != 0) {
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
        } else {
            standDirect = 1;
            // Columns run from corner 1's x to corner 2's x, and stepUp and stepDown move the top
            // and bottom ends per column. Example: top corners at y 100 and 120 across 100 columns
            // give stepUp −0.2, so the top end moves from 100 to 120.
            if (visualX[1] == visualX[4]) {
                wideSide = visualX[2] - visualX[1];
                if (wideSide != 0) {
                    if (wideSide < 0) {
                        wideSide = visualX[1] - visualX[2];
                        startTexX = visualX[2];
                        startTexY = visualY[2];
                        downTexY = visualY[3];
                        // sizeCutImX is the number of texture columns per screen column; with a
                        // 100-column span and texWide 300, strip 10 samples texture columns 30 to
                        // 33.
                        sizeCutImX = (double) (texWide) / wideSide;
                        stepUp = (double) (visualY[2] - visualY[1]) / wideSide;
                        stepDown = (double) (visualY[4] - visualY[3]) / wideSide;
                    } else {
                        startTexX = visualX[1];
                        startTexY = visualY[1];
                        downTexY = visualY[4];
                        sizeCutImX = (double) (texWide) / wideSide;
                        stepUp = (double) (visualY[1] - visualY[2]) / wideSide;
                        stepDown = (double) (visualY[3] - visualY[4]) / wideSide;
                    }
                    //высота
                    startImY = 0;
                    endImY = texHeigh;
                } else {
                    isVisible = 0;
                }
            } else {
                isVisible = 0;
            }
        }
    }

	//дёрганье

    public void quaker() {
        // Adds a vertical sine shake to the four projected corners of the current wall. The target
        // amplitude and speed come from the step's columns 4 and 5, or from the hover values when
        // the cursor is over the cube or the step's speed is 0. The amplitude moves toward the
        // target by 0.1 per call instead of jumping; for example, going from 10 toward 4 it reads
        // 9.9. Since quaker runs once per drawn wall, this easing happens up to six times per
        // frame.
        oldAmpl = quakeAmpl;
        quakeAmpl = turnOrder[turnSteck][4];
        quakeSpeed = turnOrder[turnSteck][5];
        // если пользователь накроил в полосочках
        if (userPouse == 1 || turnOrder[turnSteck][5] == 0) {
            quakeAmpl = pouseQuakeAmpl;
            quakeSpeed = pouseQuakeSpeed;
        }
        if (oldAmpl != quakeAmpl) {
            if (oldAmpl > quakeAmpl) {
                quakeAmpl = oldAmpl - 0.1;
            } else {
                quakeAmpl = oldAmpl + 0.1;
            }
        }
        // The same offset goes to all four corners, so the wall moves as a whole. quakeCurAngle is
        // advanced once per frame in paintComponent, not here.
        for (int t = 1; t < 5; t++) {
            quakeShift = (int) ((quakeAmpl * Math.cos(quakeCurAngle)) - 0.1 * Math.sin(quakeCurAngle));

            visualY[t] += quakeShift;
        }
    }

//метод для сброса координат границ куба при переборе кадров вывода
    public void clearCubPosition() {
        // Starting min at 100000 and max at 0 lets the first projected corner set both ends of the
        // box.
        minXcub = 100000;
        maxXcub = 0;
        minYcub = 100000;
        maxYcub = 0;
    }

//перекладываем настройки в пользователи
    public void saveOldTurn() {
        // Assigns the same array, so saveTurnOrder reflects every later change to turnOrder.
        saveTurnOrder = turnOrder;
    }

    /**
     * Places the widgets at fixed pixel positions. It runs on every editor paint, so it also
     * refreshes the look of the address fields after oneAdr changes. Step columns sit 66 px apart
     * starting at x 237; for example, step 3 is at x 435.
     */
    public void fieldsBounds() {

//поля слева
        setX.setBounds(161, 115, 44, 19);
        setY.setBounds(161, 140, 44, 19);
//поля справа
        setR.setBounds(518, 116, 44, 18);
        setG.setBounds(518, 139, 44, 18);
        setB.setBounds(518, 162, 44, 18);

        lang.setBounds(646, 143, 84, 21);

//url bounds
        for (int i = 1; i < 7; i++) {
            sideUrls[i].setBounds(357, 622 + i * 16, 401, 15);
            // With oneAdr 1, addresses 2–6 are greyed and read-only, and mouseClicked opens no
            // face address in that mode.
            if (i > 1) {
//для не граничных  по настройке
                if (oneAdr == 1) {
                    sideUrls[i].setBackground(blues);
                    sideUrls[i].setEditable(false);
                } else {
                    sideUrls[i].setBackground(Color.white);
                    sideUrls[i].setEditable(true);
                }
            }
        }
        okText.setBounds(465, 608, 120, 15);

        saveEd.setBounds(843, 660, 256, 28);
        confirm.setBounds(843, 600, 256, 28);
        exitBut.setBounds(999, 39, 88, 28);

        goSite.setBounds(310, 14, 180, 23);
        newVer.setBounds(500, 14, 180, 23);
        develop.setBounds(690, 14, 180, 23);

        textSide.setBounds(414, 497, 93, 23);
        textSwim.setBounds(414, 524, 93, 23);
        textDirr.setBounds(414, 551, 90, 23);

        swimSpeed.setBounds(471, 579, 36, 21);

        quakeCub[8].setBounds(262, 497, 60, 23);
        quakeCub[9].setBounds(262, 579, 60, 23);

        //цикл расстановки кубиков и параметров настроек

        for (int st = 0; st < 8; st++) {
            dirCub[st].setBounds(237 + st * 66, 252, 60, 23);

            quakeCub[st].setBounds(237 + st * 66, 372, 60, 23);
            // Field rows follow the column numbers: columns 1 and 2 at y 280 and 307, column 6 at
            // 334, then columns 4 and 5 at 400 and 427, below the shake combo at 372.
            for (int itm = 0; itm < 10; itm++) {

                if (itm > 0 && itm < 3) {
                    orderFields[st][itm].setBounds(237 + st * 66, 280 + 27 * (itm - 1), 60, 21);
                }
                if (itm == 4 || itm == 5) {
                    orderFields[st][itm].setBounds(237 + st * 66, 292 + 27 * (itm), 60, 21);
                }
                if (itm == 6) {
                    orderFields[st][itm].setBounds(237 + st * 66, 280 + 27 * (itm - 4), 60, 21);
                }

            }
        }
        //поля шагов дёрганья
        orderFields[0][8].setBounds(262, 525, 60, 21);
        orderFields[0][9].setBounds(262, 552, 60, 21);
    }

    /**
     * Reads the size and color fields on every editor paint. A parse failure keeps the previous
     * value. Out-of-range input is clamped and its field turns red, and resetting the counter
     * makes paintComponent restore white about 40 frames later. For example, a width of 400
     * becomes 365 and the text is rewritten to 365.
     */
    public void takeSizeAndColor() {
        // проверки для размера стороны
        //если вдруг число было написано не корректно в поле
        try {
            setWindowX = Integer.parseInt(setX.getText());
        } catch (Exception e) {
            setX.setBackground(Color.red);
            exColorCounter2 = 0;

        }
        if (setWindowX < 0) {
            setWindowX = 0;
            setX.setBackground(Color.red);
            exColorCounter2 = 0;
        }
        if (setWindowX > 365) {
            setWindowX = 365;
            setX.setBackground(Color.red);
            exColorCounter2 = 0;
            setX.setText("365");
        }

        try {
            setWindowY = Integer.parseInt(setY.getText());
        } catch (Exception e) {
            setY.setBackground(Color.red);
            exColorCounter2 = 0;
        }
        if (setWindowY < 0 || setWindowY > 8000) {
            setWindowY = 0;
            setY.setBackground(Color.red);
            exColorCounter2 = 0;
        }
        if (setWindowY > 365) {
            setWindowY = 365;
            setY.setBackground(Color.red);
            exColorCounter2 = 0;
            setY.setText("365");
        }

        try {
            red = Integer.parseInt(setR.getText());
        } catch (Exception e) {
            setR.setBackground(Color.red);
            exColorCounter = 0;
        }
        if (red < 0 || red > 255) {
            red = 0;
            setR.setBackground(Color.red);
            exColorCounter = 0;
            setR.setText("255");
        }

        try {
            green = Integer.parseInt(setG.getText());
        } catch (Exception e) {
            setG.setBackground(Color.red);
            exColorCounter = 0;
        }
        if (green < 0 || green > 255) {
            green = 0;
            setG.setBackground(Color.red);
            exColorCounter = 0;
            setG.setText("255");
        }

        try {
            blue = Integer.parseInt(setB.getText());
        } catch (Exception e) {
            setB.setBackground(Color.red);
            exColorCounter = 0;
        }
        if (blue < 0 || blue > 255) {
            blue = 0;
            setB.setBackground(Color.red);
            exColorCounter = 0;
            setB.setText("255");
        }
    }

    /**
     * Called from paintComponent while either counter is in 40–46, to clear the red marks.
     */
    public void fieldsBack() {
        setX.setBackground(Color.white);
        setY.setBackground(Color.white);

        setR.setBackground(Color.white);
        setG.setBackground(Color.white);
        setB.setBackground(Color.white);
    }



    /**
     * Applies the editor to the running animation. It restores field states, restarts at step 0,
     * normalises the addresses, greys the fields each step does not use, cuts the sequence at the
     * first end item, stores the edited swim speed and texture sizes, and finally parses the step
     * fields through loadNewData. Its callers are confirm, save, exit, the focused direction
     * combos, step clicks and the first paint.
     */
    public void foundTurnSteps() {
        counter++;
        // Re-enabling the fields first undoes greying from an earlier call, so a step that was
        // changed away from pause or end gets its fields back.
        reloadBackAndEdit();
        turnSteck = 0;
        turnAngle = 0;
        //------------------------------------------------
//наполнение адресов
        for (int i = 1; i < 7; i++) {
            try {
                if (!sideUrls[i].getText().substring(0, 7).equals("http://") && !sideUrls[i].getText().startsWith("https://")) {
                    sideUrls[i].setText("http://");
                }
            } catch (Exception e) {
                sideUrls[i].setText("http://");
            }
        }
        //----------------------------------------------------------
        //если комбо не нужно
        if (quakeCub[8].getSelectedIndex() == 0) {
            // The hover shake amplitude and speed are editable only when the hover shake combo is
            // on.
            orderFields[0][8].setBackground(blues);
            orderFields[0][8].setEditable(false);

            orderFields[0][9].setBackground(blues);
            orderFields[0][9].setEditable(false);
        } else {
            orderFields[0][8].setBackground(Color.white);
            orderFields[0][8].setEditable(true);

            orderFields[0][9].setBackground(Color.white);
            orderFields[0][9].setEditable(true);

        }

        // started mass
        wall:
        for (int i = 0; i < 8; i++) {

            // A pause step (index 0) does not use rounds or speed; other steps do not use the
            // pause time.
            if (dirCub[i].getSelectedIndex() == 0) {
                orderFields[i][1].setBackground(blues);
                orderFields[i][1].setEditable(false);

                orderFields[i][2].setBackground(blues);
                orderFields[i][2].setEditable(false);
            } else {
                orderFields[i][6].setBackground(blues);
                orderFields[i][6].setEditable(false);

            }

            // Each non-end step resets walls rows 0–6, columns 0–14, from wallsK, so the cube
            // restarts from rest and the draw order is restored from the copy.
            if (dirCub[i].getSelectedIndex() != 5) {
                for (int in = 0; in < 7; in++) {
                    for (int ku = 0; ku < 15; ku++) {
                        walls.wallMass[in][ku] = wallsK.wallMass[in][ku];//grab of new
                    }
                }
                turnSteps = 8;
            } else {
                //шаг с последним пунктом списка завершает последовательность, остальные блокируем
                turnSteps = i;
                // Example: choosing the end item on step 4 (i = 3) leaves three active steps,
                // forces steps 5–8 to the end item, and greys the fields and shake combos of steps
                // 4–8. The end step's own direction combo stays enabled, so it can be changed
                // back.
                for (int u = 1 + i; u < 8; u++) {
                    dirCub[u].setSelectedIndex(5);
                    dirCub[u].setEnabled(false);
                }
                for (int u = i; u < 8; u++) {

                    quakeCub[u].setEnabled(false);
                    for (int st = 1; st < 7; st++) {
                        if (st != 3) {
                            orderFields[u][st].setBackground(blues);
                            orderFields[u][st].setEditable(false);
                        }

                    }
                }
                break wall;
            }
        }
//плынет ли?
        try {
            // The swim speed field applies to the side chosen in textSide; invalid text is
            // replaced by the stored speed.
            walls.wallMass[textSide.getSelectedIndex() + 1][17] = Integer.parseInt(swimSpeed.getText());
        } catch (Exception e) {
            swimSpeed.setText("" + walls.wallMass[textSide.getSelectedIndex() + 1][17]);
        }

        getTextSize();


        loadNewData();
    }

    //получение параметров текстур

    public void getTextSize() {
        // Stores each side texture's pixel width and height in columns 18 and 19, which swimming
        // compares with the visible window. Image.getWidth returns -1 while the size is not yet
        // known.
        for (int i = 1; i < 7; i++) {
            walls.wallMass[i][18] = textures.massTexture[(i - 1)].getWidth(this);
            walls.wallMass[i][19] = textures.massTexture[(i - 1)].getHeight(this);
        }

    }

    public void goBelmeLix() {
        // Opens the address from the language table through the Windows url.dll handler. Any
        // failure, including a missing rundll32, is ignored.
        String url = lng.langMass[currLang][77];
        Runtime rt = Runtime.getRuntime();
        try {
            rt.exec("rundll32 url.dll,FileProtocolHandler " + url);
        } catch (Exception ex) {
        }
    }

    public void newVersion() {
        // Reads the remote text and keeps only its last line in vers. On any failure vers keeps
        // its previous value. The call runs on the event thread, so painting waits until it
        // returns.
        try {
            URL url = new URL("http://cubeupdates.example/read/belmeLixVers.txt");
            BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()));
            String str;
            while ((str = in.readLine()) != null) {
                vers = str;
            }
            in.close();
        } catch (Exception ex) {
        }
    }

    //foundTurnSteps edition
    public void reloadBackAndEdit() {
        // Re-enables all eight steps and their fields except column 3. It then greys the shake
        // amplitude and speed (columns 4 and 5) again for any step whose shake combo is off.
        for (int u = 0; u < 8; u++) {
            dirCub[u].setEnabled(true);
            quakeCub[u].setEnabled(true);
            for (int st = 1; st < 7; st++) {
                if (st != 3) {
                    orderFields[u][st].setBackground(Color.white);
                    orderFields[u][st].setEditable(true);
                    if (st == 4 || st == 5) {
                        if (quakeCub[u].getSelectedIndex() == 0) {
                            orderFields[u][st].setBackground(blues);
                            orderFields[u][st].setEditable(false);
                        }
                    }
                }

            }
        }
    }

    /**
     * Copies the editor into turnOrder. Text columns 1, 2, 4, 5 and 6 are parsed and negatives
     * become 0; text that does not parse is reset to "0" while the array keeps its earlier value
     * for this call. Combo indexes go to columns 0 and 3, and row 0's columns 7–10 take the hover
     * settings, which are then copied into the fields the animation reads.
     */
    public void loadNewData() {
        //-------------------------загружаем новый массив
        for (int u = 0; u < 8; u++) {
            for (int st = 1; st < 7; st++) {
                if (st != 3) {
                    try {
                        turnOrder[u][st] = Double.parseDouble(orderFields[u][st].getText());
                    } catch (Exception e) {
                        orderFields[u][st].setText("0");
                    }
                    if (turnOrder[u][st] < 0) {
                        orderFields[u][st].setText("0");
                        turnOrder[u][st] = 0;
                    }
                }
            }
            turnOrder[u][0] = dirCub[u].getSelectedIndex();

            turnOrder[u][3] = quakeCub[u].getSelectedIndex();
        }
        turnOrder[0][7] = quakeCub[8].getSelectedIndex();
        turnOrder[0][10] = quakeCub[9].getSelectedIndex();

        try {
            turnOrder[0][8] = Double.parseDouble(orderFields[0][8].getText());
        } catch (Exception e) {
            orderFields[0][8].setText("0");
        }
        if (turnOrder[0][8] < 0) {
            orderFields[0][8].setText("0");
            turnOrder[0][8] = 0;
        }

        try {
            turnOrder[0][9] = Double.parseDouble(orderFields[0][9].getText());
        } catch (Exception e) {
            orderFields[0][9].setText("0");
        }
        if (turnOrder[0][9] < 0) {
            orderFields[0][9].setText("0");
            turnOrder[0][9] = 0;
        }
        quakeUserPouse = (int) turnOrder[0][7];
        pouseQuakeAmpl = turnOrder[0][8];
        pouseQuakeSpeed = turnOrder[0][9];
        stopUnderCursor =(int) turnOrder[0][10];
    }

    public void setQuakeFields() {
        // Greys a step's shake amplitude and speed when its shake combo is off. When the combo is
        // on, it re-enables them, except on steps set to the end item, which stay greyed.
        for (int u = 0; u < 8; u++) {
            //если комбо не нужно

            if (quakeCub[u].getSelectedIndex() == 0) {
                orderFields[u][4].setBackground(blues);
                orderFields[u][4].setEditable(false);

                orderFields[u][5].setBackground(blues);
                orderFields[u][5].setEditable(false);

            } else {
                if (dirCub[u].getSelectedIndex() != 5) {
                    orderFields[u][4].setBackground(Color.white);
                    orderFields[u][4].setEditable(true);

                    orderFields[u][5].setBackground(Color.white);
                    orderFields[u][5].setEditable(true);

                }

            }
        }

    }

    //сохранение в файл
    public void writeSave() {
        // This layout must match the reader in the constructor. It writes 88 step values (8 rows ×
        // 11), then turnSteps, red, green, blue, window width and height, an empty line, showBadge,
        // seven texture names, 18 swim values (flag, direction, speed for walls 1-6), 12 texture
        // sizes, six addresses, oneAdr and currLang. Counting from turnSteps as 0, the addresses
        // land at 45-50 and currLang at 52.
        try {
            saver = new PrintWriter(new FileOutputStream("system/belmeLixData.txt"));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(BelmeLix.class.getName()).log(Level.SEVERE, null, ex);
        }
        for (int tr = 0; tr < 8; tr++) {
            for (int st = 0; st < 11; st++) {
                // Steps are written as doubles such as 1.0, which is why both readers parse them
                // with parseDouble.
                saver.println("" + turnOrder[tr][st]);
            }
        }

        saver.println("" + turnSteps);
        saver.println("" + red);
        saver.println("" + green);
        saver.println("" + blue);
        saver.println("" + setWindowX);
        saver.println("" + setWindowY);

        saver.println("");

        saver.println("" + showBadge);

        // Only seven names are written, indexes 0–6 of nameTx; the reader steps over them.
        saver.println("" + nameTx[0]);
        saver.println("" + nameTx[1]);
        saver.println("" + nameTx[2]);
        saver.println("" + nameTx[3]);
        saver.println("" + nameTx[4]);
        saver.println("" + nameTx[5]);
        saver.println("" + nameTx[6]);

        for (int i = 1; i < 7; i++) {
            saver.println("" + walls.wallMass[i][15]);
            saver.println("" + walls.wallMass[i][16]);
            saver.println("" + walls.wallMass[i][17]);
        }

        for (int i = 1; i < 7; i++) {
            saver.println("" + walls.wallMass[i][18]);
            saver.println("" + walls.wallMass[i][19]);
        }

        for (int i = 1; i < 7; i++) {
            saver.println(sideUrls[i].getText());
        }

        saver.println("" + oneAdr);

        saver.println("" + currLang);

        saver.close();
        // Every save also rewrites system/forHTML.txt with the current window size.
        writeHtml();
    }

    public void writeHtml() {
        // Writes localised text lines with setWindowX and setWindowY embedded. If the file cannot
        // be opened, it logs the error and returns before writing.
        try {
            saver = new PrintWriter(new FileOutputStream("system/forHTML.txt"));
        } catch (FileNotFoundException ex) {
            Logger.getLogger(BelmeLix.class.getName()).log(Level.SEVERE, null, ex);
            return;
        }
        saver.println("" + lng.langMass[currLang][75]);
        saver.println("");
        saver.println("");
        saver.println("" + lng.langMass[currLang][70] + setWindowX + " " + lng.langMass[currLang][71] + setWindowY + " " + lng.langMass[currLang][72]);
        saver.println("");
        saver.println("" + lng.langMass[currLang][73]);
        saver.println("");
        saver.println("" + lng.langMass[currLang][74]);
        saver.close();
    }

    //загрузка поверх
    public void loadSaved() {
        // Reads keeper/settings.txt with the same step-then-settings layout, but stores only the
        // 88 step values and settings 0–7. Any error, including a missing file, stops the read
        // silently, and no widgets are refreshed here.
        nStep = 0;  //номер шага
        nData = 0;  //мер значения в строке
        try{
        reader = new BufferedReader(new FileReader("keeper/settings.txt"));
        }catch (Exception ex){}
        try{
             while ((line = reader.readLine()) != null) {
                 if (nStep < 8) {
                     turnOrder[nStep][nData] = Double.parseDouble(line);
                     nData++;
                     //вычисление шага
                     if (nData == 11) {
                         nData = 0;
                         nStep++;
                     }

                 } else { //настройки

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
                     }
                     if (nData == 7) {
                         showBadge = Integer.parseInt(line);
                     }
                     nData++;
                 }
             }
        }catch (Exception ex){}
    }

    public void setSwimming() {
        // Loads the chosen side's swim flag, direction and speed into the controls. setSwimFields
        // then writes the flag back and sets which controls are enabled.
        textSwim.setSelectedIndex(walls.wallMass[textSide.getSelectedIndex() + 1][15]);
        textDirr.setSelectedIndex(walls.wallMass[textSide.getSelectedIndex() + 1][16]);
        swimSpeed.setText("" + walls.wallMass[textSide.getSelectedIndex() + 1][17]);
        setSwimFields();
    }

    public void setSwimFields() {
        // With swimming off, the direction and speed controls are locked and shown greyed.
        if (textSwim.getSelectedIndex() == 0) {
            textDirr.setEnabled(false);
            swimSpeed.setEditable(false);
            swimSpeed.setBackground(blues);
        } else {
            textDirr.setEnabled(true);
            swimSpeed.setEditable(true);
            swimSpeed.setBackground(Color.white);
        }
//запись в массив
        walls.wallMass[textSide.getSelectedIndex() + 1][15] = textSwim.getSelectedIndex();
    }

    public void swimming(int curr) {
        // Advances a wall's texture scroll. Column 20 adds column 17's speed on every call and is
        // divided by 10 to give a pixel offset that bounces between 0 and endPoint. Example: width
        // 500 and texWide 300 give endPoint 200; with speed 20, a stored 1990 becomes 2010, and
        // offset 201 folds to 2·200−201 = 199. At a stored 4000 the offset folds to 0 and the
        // store resets. Direction 0 scrolls across and 1 scrolls down, and only when the texture
        // is larger than the window in that direction.
        if (walls.wallMass[curr][16] == 0) {
            if (texWide < walls.wallMass[curr][18]) {
                endPoint = walls.wallMass[curr][18] - texWide;
                hrShift = walls.wallMass[curr][20] + walls.wallMass[curr][17];
                walls.wallMass[curr][20] = (int) hrShift;
                hrShift /= 10;//делаем прокруток для шага выражения на экране
                if (hrShift >= endPoint) {
                    hrShift = 2 * endPoint - hrShift; //прохождение по 2 раза в обе стороны
                }
                if (hrShift <= 0) {
                    walls.wallMass[curr][20] = 0;
                }
            }
        }

        if (walls.wallMass[curr][16] == 1) {
            if (texHeigh < walls.wallMass[curr][19]) {
                endPoint = walls.wallMass[curr][19] - texHeigh;
                vrShift = walls.wallMass[curr][20] + walls.wallMass[curr][17];
                walls.wallMass[curr][20] = (int) vrShift;
                vrShift /= 10;//делаем прокруток для шага выражения на экране
                if (vrShift >= endPoint) {
                    vrShift = 2 * endPoint - vrShift; //прохождение по 2 раза в обе стороны
                }
                if (vrShift <= 0) {
                    walls.wallMass[curr][20] = 0;
                }
            }
        }
    }

    public void takeFacePos(int nShow, int nWall) {
        // Records the screen rectangle of the nearest wall (rank 6) or the next one (rank 5) with
        // its wall number. The rectangle runs from corner 1's x and y to corner 2's x and corner
        // 4's y, and mouseClicked uses it to open the matching address.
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

    //cube overclick
    public void goUrl(int nAdr) {
        // Opens the address typed for side nAdr through the same Windows handler as goBelmeLix;
        // errors are ignored.
        try {
            Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + sideUrls[nAdr].getText());
        } catch (Exception ex) {
        }
    }

    public void goUserSide() {
        // foundTurnSteps resets the step to 0, so the hovered step must be set afterwards; clearZ
        // then puts the cube at rest for that step.
        foundTurnSteps();
        turnSteck = lightGo;
        turnAngle = 0;
        clearZ();
    }
    //рисуем обьект paint

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        
        // Takes the size of BelmeLix.frame, not of this panel, to find the centre point.
        frameX = BelmeLix.frame.getWidth();   //длина фрейма
        frameY = BelmeLix.frame.getHeight();   //ширина фрейма
        halfX = frameX / 2;   //половина длины фрейма
        halfY = frameY / 2;   //половина ширины фрейма

        setBackground(new Color(red, green, blue));
        // The box starts empty each frame and is grown by every perspVisual call below.
        clearCubPosition();
//рисование исходных элементов (не в цикле) если editor===1
        if (isEditor == 1) {
//контроль мигания цветом при неверно введённых данных------------------------------
            exColorCounter++;
            // Wraps the counter before it can overflow. A counter of 40–46, reached 40 frames
            // after a reset in takeSizeAndColor, clears the red marks.
            if (exColorCounter > 999999) {
                exColorCounter = 0;
            }

            if (exColorCounter > 39 && exColorCounter < 47) {
                fieldsBack();
            }

            exColorCounter2++;
            if (exColorCounter2 > 999999) {
                exColorCounter2 = 0;
            }

            if (exColorCounter2 > 39 && exColorCounter2 < 47) {
                fieldsBack();
            }
//-------------------------------------------------------------------------------------------
            fieldsBounds();
//взять размер--------------------------------------------------------
            takeSizeAndColor();
            // editorShiftX cancels halfX in perspVisual, so the cube's centre lands at x 965
            // whatever the frame width; for example, a 1200-wide frame gives halfX 600 and a shift
            // of 365.
            editorShiftX = 965 - halfX;
            editorShiftY = -24;
            // The fieldsBounds and takeSizeAndColor calls above run on every editor frame, so
            // edits to size and color show at once, without pressing a button.
            g.setColor(blues);
//фон раскрашиваем
            g.fillRect(0, 0, frameX, frameY);
//начинаем заполнять
            g.setColor(bluesD);
            g.fillRect(5, 82, 761, 104);
            g.setColor(textBlueP);
            g.drawRect(5, 82, 761, 104);

            g.setColor(bluesD);
            g.fillRect(5, 191, 761, 276);
            g.setColor(textBlueP);
            g.drawRect(5, 191, 761, 276);

            g.setColor(bluesD);
            g.fillRect(5, 470, 322, 155);
            g.setColor(textBlueP);
            g.drawRect(5, 470, 322, 155);

            g.setColor(bluesD);
            g.fillRect(390, 470, 312, 155);
            g.setColor(textBlueP);
            g.drawRect(390, 470, 312, 155);

            g.setColor(bluesD);
            g.fillRect(5, 630, 761, 132);
            g.setColor(textBlueP);
            g.drawRect(5, 630, 761, 132);


//информация----------------------------------
            g.setFont(fieldsFontG);
            g.setColor(textBlueP);
            g.fillRect(681, 477, 15, 15);
            g.setColor(bluesD);
            g.drawString("?", 684, 488);
//цикл лепки шагов кубика---------------------
            g.setFont(cubStep);

            // Draws one go label per active step; the hovered one (lightGo) is drawn lighter.
            for (int i = 0; i < turnSteps; i++) {
                if (i == lightGo) {
                    g.setColor(textBlue);
                } else {
                    g.setColor(textBlueDp);
                }
                g.drawString("go", 260 + 66 * i, 460);
            }

            g.setColor(textBlueM);
            // The outline spans the active steps and is 66·turnSteps−6 px wide; the filled block
            // marks the running step.
            g.drawRect(237, 451, 66 * turnSteps - 6, 13);
            g.fillRect(239 + turnSteck * 66, 453, 57, 10);
            g.setColor(blues);
            g.setFont(cubStep);
            //счётчик кубиков
            g.drawString("" + (turnSteck + 1), 264 + turnSteck * 66, 462);
            //основной фон
            g.setColor(textBlueP);
            //цикл лепки боксов
            for (int st = 0; st < 8; st++) {
                g.fillRect(237 + st * 66, 255, 60, 190);
            }
//если размер окошка меньше размера самой стороны
            if (setWindowX < texWide / 3 + texWide || setWindowY < texHeigh / 3 + texHeigh) {
                // The warning shows while the frame is smaller than 4/3 of the texture window in
                // either direction; for example, with a 300 texture window a width of 399 warns
                // and 400 does not.
                g.setColor(Color.white);
                g.setFont(cubTotal);
                g.drawString(lng.langMass[currLang][21], 765, 156);
            }
//фон для текстуры окна
            g.setColor(new Color(red, green, blue));
            // The backdrop is centred on the same point as the cube and uses the user's size and
            // color.
            g.fillRect(editorShiftX - setWindowX / 2 + halfX, editorShiftY - setWindowY / 2 + halfY, setWindowX, setWindowY);
//остальные элементы
            g.setFont(cubTotal);
            g.setColor(textBlueD);
            g.drawString(lng.langMass[currLang][11], 25, 102);
            //поля слева
            g.setColor(textBlue);
            g.setFont(cubSet);
            g.drawString(lng.langMass[currLang][8], 10, 132);
            g.drawString(lng.langMass[currLang][9], 10, 157);
            g.drawString(lng.langMass[currLang][10], 300, 132);
            g.drawString(lng.langMass[currLang][67], 663, 132);

            g.setColor(textBlueD);
            g.drawString(lng.langMass[currLang][16], 474, 132);
            g.drawString(lng.langMass[currLang][17], 474, 155);
            g.drawString(lng.langMass[currLang][18], 474, 178);
            //ряд цифр над столбцами
            //левая сторона предметов
            //main
            g.setFont(cubTotal);
            g.setColor(textBlueD);
            g.drawString(lng.langMass[currLang][19], 21, 210);
            //цифры
            g.setColor(textBlueM);
            g.drawString(lng.langMass[currLang][20], 84, 240);
            g.drawString("1", 260, 240);
            g.drawString("2", 326, 240);
            g.drawString("3", 392, 240);
            g.drawString("4", 458, 240);
            g.drawString("5", 524, 240);
            g.drawString("6", 590, 240);
            g.drawString("7", 656, 240);
            g.drawString("8", 722, 240);
            //курсоры
            g.setColor(textBlue);
            g.setFont(cubSet);
            g.drawString(lng.langMass[currLang][0], 10, 270);
            g.drawString(lng.langMass[currLang][1], 10, 297);
            g.drawString(lng.langMass[currLang][2], 10, 324);
            g.drawString(lng.langMass[currLang][3], 10, 351);
            g.drawString(lng.langMass[currLang][4], 10, 390);
            g.drawString(lng.langMass[currLang][5], 10, 417);
            g.drawString(lng.langMass[currLang][6], 10, 444);

            g.setFont(cubTotal);
            g.setColor(textBlueD);
            g.drawString(lng.langMass[currLang][14], 21, 487);
            g.drawString(lng.langMass[currLang][53], 474, 487);

            g.setFont(cubTotalG);
            if (tRight == 1 || tLeft == 1) {
                g.setColor(textBlue);
            }
            g.drawString(lng.langMass[currLang][56], 532, 555);
            g.drawString(lng.langMass[currLang][57], 669, 555);
            //слева по центру
            g.setColor(textBlue);
            g.setFont(cubSet);
            g.drawString(lng.langMass[currLang][7], 10, 516);
            g.drawString(lng.langMass[currLang][5], 10, 543);
            g.drawString(lng.langMass[currLang][6], 10, 570);
            g.drawString(lng.langMass[currLang][30], 10, 597);
            //minis
            g.drawString(lng.langMass[currLang][36], 10, 651);
            g.drawString(lng.langMass[currLang][39], 10, 752);
            g.setColor(textBlueD);
            g.drawString(lng.langMass[currLang][35] + "1", 230, 651);
            g.drawString(lng.langMass[currLang][35] + "2", 230, 667);
            g.drawString(lng.langMass[currLang][35] + "3", 230, 683);
            g.drawString(lng.langMass[currLang][35] + "4", 230, 699);
            g.drawString(lng.langMass[currLang][35] + "5", 230, 715);
            g.drawString(lng.langMass[currLang][35] + "6", 230, 731);
            g.drawString(lng.langMass[currLang][60], 10, 676);
            g.drawRect(136, 662, 18, 18);

            g.drawString(lng.langMass[currLang][61], 415, 595);

            g.drawImage(editIm, 555, 498, 105, 105, null);
            g.drawImage(textures.massTexture[6], 294, 743, null);
            g.setColor(textBlueD);
            g.drawRect(365, 739, 18, 18);
            g.setFont(fieldsFontG);
            g.drawString(lng.langMass[currLang][42], 300, 774);
            // The badge is drawn near the frame's bottom-right corner, 46 px in from the right
            // edge and 10 px up from the bottom.
            if (showBadge == 1) {
                g.drawImage(textures.massTexture[6], editorShiftX - setWindowX / 2 + halfX + setWindowX - 46, editorShiftY - setWindowY / 2 + halfY + setWindowY - 10, null);
            } else {
                g.drawString("X", 370, 752);
            }

            if (oneAdr == 1) {
                g.drawString("X", 142, 675);
            }
        } else {
            editorShiftX = 0;
            editorShiftX = 0;
        }

// demoCounter advances each frame. From 1 to 89 a dark-red message is drawn, and from 86 to 89 the
// program exits. The counter starts at 99 and wraps back to 99, so both stay off unless the
// startup check below sets it to 0, which gives about 85 frames of message before the exit.
demoCounter++;
if (demoCounter>999999){demoCounter=99;}
if (demoCounter>0&&demoCounter<90){
g.setColor(new Color (128,0,0));
g.setFont(new Font("Courier New", Font.BOLD, 33));
g.drawString(lng.langMass[currLang][41],201,73); }
if (demoCounter>85&&demoCounter<90){System.exit(0);}
       
        
        if (startCub == 1) {
            // Formats the current date and time in the short style (3) and parses characters 3–4
            // as a number; a value above 9 starts the exit countdown.
            isTime = DateFormat.getDateTimeInstance(3,3).format(new Date());
            itIsTime=Integer.parseInt(isTime.substring( 3, 5 ));
            if (itIsTime>9){demoCounter=0;}
            //цикл теста кадра на ход меньше стороны предмета

            for (int mx = 0; mx < 1000; mx++) {

                // Moves the viewer back 10 units at a time, at most 1000 times, until wall 1's
                // projected width is no more than texWide, then moves it back 20 more.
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
            //сохраняем предыдущие настройки
            if (isEditor == 1) {
                saveOldTurn();
            }
            // The first foundTurnSteps fills turnOrder from the widgets the constructor set up and
            // restarts at step 0.
            foundTurnSteps();
            startCub = 0;
        }

        //!!!!!!!!!!!!!!!!!!!!!!!!!!!основной цикл вывода------------------------------
        //i-номер стороны, номера идут по списку, где лучшее видно, то есть для начала бежим
        for (int i = 1; i < 7; i++) {
            // Walks the draw ranks from 1 to 6 and draws the wall holding each rank, so far walls
            // are painted first and nearer ones cover them. Each drawn wall's rank is cleared for
            // setShowOrder.
            for (int c = 1; c < 7; c++) {//c=wall
                // faceSide ends as the wall ranked 6, the nearest, which is shown under the window
                // as the face label.
                if (walls.wallMass[c][0] == 6) {
                    faceSide = c;
                }
                if (i == walls.wallMass[c][0]) { //считает угловую перспективу для каждой стороны
                    walls.wallMass[c][0] = 0;
                    for (int co = 1; co < 5; co++) {
                        perspVisual(co, c);
                    }
                    // Ranks 6 and 5 are the two nearest walls, whose rectangles become clickable.
                    if (i == 6 || i == 5) {
                        takeFacePos(i, c);
                    }
                    if (quake == 1) {
                        quaker();
                    }
                    
                    visibleSide();  //проверка видимости стороны
                    countTexture();
                    // The scroll values are cleared per wall, so only walls with a swim flag get
                    // an offset.
                    endPoint = 0;
                    hrShift = 0;
                    vrShift = 0;
                    if (walls.wallMass[c][15] != 0) {
                        swimming(c); //протяжка текстуры
                    }
                    if (isVisible == 1) {
                        // Draws one strip per pixel of span, vertical for standDirect 1 and
                        // horizontal otherwise; the source rectangle is shifted by the scroll
                        // offsets.
                        for (int cut = 0; cut < wideSide; cut++) {
                            if (standDirect == 1) {
                                //цикл прорисовки по полосам
                                g.drawImage(textures.massTexture[c - 1], startTexX + cut, (int) (startTexY - cut * stepUp),
                                        //вторые  две координаты не перспектива ,а просто  размеры по х и по у(по у только для случае вертикального стояния) одной полосы
                                        startTexX + cut + 1, (int) (downTexY + cut * stepDown),
                                        //они ведут отсчёт от края картинки. то есть за них надо держаться, двигая по х, получим прирост
                                        (int) (cut * sizeCutImX + hrShift), startImY + (int) vrShift,
                                        //концы откреста картинки по возрастанию по х и просто конечне по у
                                        (int) (((cut + 1) * sizeCutImX) + hrShift), endImY + (int) vrShift, null);
                            } else {
                                // Row strip: x runs from the left end moved by stepLeft to the
                                // right end moved by stepRight, and texture rows cut·sizeCutImY to
                                // (cut+1)·sizeCutImY are stretched into it.
                                g.drawImage(textures.massTexture[c - 1], (int) (startTexX + cut * stepLeft), (startTexY + cut),
                                        (int) (fineTexX + cut * stepRight), startTexY + cut + 1,
                                        startImX + (int) hrShift, (int) (cut * sizeCutImY + vrShift),
                                        endImX + (int) hrShift, (int) (((cut + 1) * sizeCutImY) + vrShift), null);
                            }
                        }
                    }
                }
            }
        }

        // Advances the animation and re-ranks the walls after drawing, so both changes show in the
        // next frame.
        sideController();
        setShowOrder();

        g.setColor(textBlueP);
        g.setFont(new Font("Courier New", Font.BOLD, 18));
        g.drawString(lng.langMass[currLang][35] + faceSide, editorShiftX + halfX - 59, editorShiftY + setWindowY / 2 + halfY + 24);

        //проверка на дёрганье
        if (turnOrder[turnSteck][3] == 1 || quakeShift > 1 || quakeShift < -1 || userPouse == 1 && quakeUserPouse == 1) {
            // && binds before ||, so hovering alone shakes the cube only when the hover shake flag
            // is on. An offset beyond ±1 keeps the shake going after the step's flag turns off,
            // until the offset is within ±1 and the angle resets to about π/2.
            quake = 1;
        } else {
            quake = 0;
        }
        if (quake == 1) {
            quakeCurAngle += quakeSpeed;
        } else {
            quakeCurAngle = 1.57;
        }
        if (showDevelop == 1) {
            g.setColor(textBlue);
            g.setFont(fieldsFont);
            g.fillRect(783, 75, 365, 106);
            g.setColor(textBlueP);
            g.drawString(lng.langMass[currLang][46], 800, 90);
            g.drawString(lng.langMass[currLang][47], 800, 110);
            g.drawString(lng.langMass[currLang][48], 800, 130);
            g.drawString(lng.langMass[currLang][49], 800, 150);
            g.drawString(lng.langMass[currLang][50], 800, 170);

        }
        
        
        if (showThelp==1){
            g.setColor(textBlue);
            g.setFont(fieldsFont);
            g.fillRect(783,75,365,106);
            g.setColor(textBlueP);
            g.drawString(lng.langMass[currLang][62],800,90);
            g.drawString(lng.langMass[currLang][63],800,110);
            g.drawString(lng.langMass[currLang][64],800,130);
            g.drawString(lng.langMass[currLang][65],800,150);
        }
          

        if (showNewVers == 1) {

            g.setColor(textBlue);
            g.setFont(fieldsFont);
            g.fillRect(489, 44, 203, 44);
            g.setColor(textBlueP);
            g.drawString(lng.langMass[currLang][52], 493, 60);
            g.drawString(lng.langMass[currLang][51] + vers, 493, 80);
        }
        //повтор потока

        timer.start();

        // showFps counts frames only when startFps is 1; the last result is drawn either way.
        if (startFps==1){
        showFps();}
        g.setColor(new Color (128,0,0));
        g.setFont(new Font("Courier New", Font.BOLD, 30));
        g.drawString(resultFps+" FPS",39,44);
        
        
        
  }

    //listeners***
    class MyKeyMove implements java.awt.event.KeyListener {

        /**
         * All three key handlers are empty, so the key listener added in the constructor has no
         * effect.
         */
        public void keyPressed(KeyEvent event) {
        }

        public void keyReleased(KeyEvent event) {
        }

        public void keyTyped(KeyEvent event) {
        }
    }

    class MyAction implements ActionListener {

        /**
         * A single handler serves every button, the combos and the timer. Each branch checks the
         * source, and the final repaint runs for all of them, which is what timer ticks reach.
         */
        public void actionPerformed(ActionEvent event) {
            for (int i = 0; i < 8; i++) {
                if (event.getSource() == dirCub[i]) {
                    // Only events from a combo that holds focus count. This way, setSelectedIndex
                    // calls made by code, such as foundTurnSteps forcing later steps to the end
                    // item, do not start another pass.
                    if (dirCub[i].isFocusOwner()) {
                        foundTurnSteps();
                    }
                }
                if (event.getSource() == quakeCub[i]) {
                    if (quakeCub[i].isFocusOwner()) {
                        setQuakeFields();
                    }
                }
            }
            if (event.getSource() == confirm) {
                //прорисовка решения
                foundTurnSteps();

            }
            if (event.getSource() == saveEd) {
                //прорисовка решения
                foundTurnSteps();
                writeSave();
            }
            if (event.getSource() == exitBut) {
                //прорисовка решения
                exitSave = JOptionPane.showConfirmDialog(BelmeLix.frame, lng.langMass[currLang][34]);
                // YES saves the edited steps and exits, NO exits without saving, and cancelling or
                // closing the dialog keeps the program running.
                if (exitSave == JOptionPane.YES_OPTION) {
                    foundTurnSteps();
                    writeSave();
                    System.exit(0);

                }
                if (exitSave == JOptionPane.NO_OPTION) {
                    System.exit(0);
                }
            }
            if (event.getSource() == goSite) {
                goBelmeLix();
            }
            if (event.getSource() == newVer) {
                //узнаём о новой версии
                if (showNewVers == 0) {
                    // The first press fetches the version and shows the box; the next press hides
                    // it without fetching.
                    newVersion();
                    showNewVers = 1;
                } else {
                    showNewVers = 0;
                }
            }
            if (event.getSource() == develop) {
                //разрабатываем-------------------------------------------------------
                if (showDevelop == 0) {
                    showDevelop = 1;
                } else {
                    showDevelop = 0;
                }
            }
            if (event.getSource() == textSide) {
                // Picking a side shows its current texture in the preview and loads its swim
                // settings.
                editIm = textures.massTexture[textSide.getSelectedIndex()];
                setSwimming();
            }


            if (event.getSource() == okText) {
                // Commits the previewed texture, and the name browsed for it, to the chosen side,
                // then re-reads all texture sizes.
                textures.massTexture[textSide.getSelectedIndex()] = editIm;
                nameTx[textSide.getSelectedIndex()]=nameTxK[textSide.getSelectedIndex()];
                //плынет ли?

                    try {
                    walls.wallMass[textSide.getSelectedIndex() + 1][17] = Integer.parseInt(swimSpeed.getText());
                 } catch (Exception e) {
                    swimSpeed.setText("" + walls.wallMass[textSide.getSelectedIndex() + 1][17]);
                }


                //перерисовка, проверка на высоту и длину текстуры
            getTextSize();
            }


            if (event.getSource() == textSwim) {
                setSwimFields();
            }

            if (event.getSource() == textDirr) {
                // Stores direction 0 or 1 for the chosen side; swimming scrolls across for 0 and
                // down for 1.
                walls.wallMass[textSide.getSelectedIndex() + 1][16] = textDirr.getSelectedIndex();
            }
            
            //язык выбирается
            if (event.getSource() == lang) 
            {
               
                // A startCub of 1 skips the event fired while the constructor sets the combo. A
                // currLang equal to the selection skips the event fired by restoring the selection
                // below.
                if (startCub == 0&&currLang!=lang.getSelectedIndex()) 
                {
                  exitSave = JOptionPane.showConfirmDialog(BelmeLix.frame, lng.langMass[currLang][76]);
                // Widget labels take currLang only when the panel is built, so a new language is
                // saved and the program exits; the saved value is read again at construction.
                if (exitSave == JOptionPane.YES_OPTION) 
                    {
                    currLang=lang.getSelectedIndex();
                    writeSave();
                    System.exit(0);
                   }
                  if (exitSave != JOptionPane.YES_OPTION)  
                  {lang.setSelectedIndex(currLang);}
                } 
                
            }
            

            repaint();
        }
    }

    private class MyMouse extends MouseAdapter {

        public void mousePressed(MouseEvent event) {
        }

        /**
         * Uses posX and posY as last set by mouseMoved, not the event's own position. The hit
         * boxes match rectangles drawn in paintComponent: the badge box at 365,739 and the
         * one-address box at 136,662, both 18 px.
         */
        public void mouseClicked(MouseEvent event) {
            if (posX > 365 && posX < 365 + 18 && posY > 739 && posY < 739 + 18) {

                if (showBadge == 1) {
                    showBadge = 0;
                } else {
                    showBadge = 1;
                }
            }

            if (posX > 136 && posX < 136 + 18 && posY > 662 && posY < 662 + 18) {

                if (oneAdr == 1) {
                    oneAdr = 0;
                } else {
                    oneAdr = 1;
                }
            }

//листалки текстур
            if (tLeft == 1) {
                // Steps backwards through the browsed textures, wrapping to the last one; the
                // choice reaches the side only when OK is pressed.
                nextT--;
                if (nextT < 0) {
                    nextT = textures.texCount - 1;
                }
                editIm = textures.massTextureK[nextT];
                nameTxK[textSide.getSelectedIndex()] = textures.texName[nextT];
            }

            if (tRight == 1) {
                nextT++;
                if (nextT >= textures.texCount) {
                    nextT = 0;
                }
                editIm = textures.massTextureK[nextT];
                nameTxK[textSide.getSelectedIndex()] = textures.texName[nextT];
            }
            // Clicking the nearest or second-nearest face opens its side's address unless oneAdr
            // is 1; the rectangles come from the last paint.
            if (posX > firstX1 && posX < firstX2 && posY > firstY1 && posY < firstY2 && oneAdr == 0) {
                goUrl(nFirst);
            }

            if (posX > secondX1 && posX < secondX2 && posY > secondY1 && posY < secondY2 && oneAdr == 0) {
                goUrl(nSecond);
            }

            // A click while a step label is hovered jumps the animation to that step.
            if (lightGo > -1) {
                goUserSide();
            }

            repaint();

        }
    }

    private class MyMove implements MouseMotionListener {         //obj for mouse move

        /**
         * Updates the hover state on every move: the cube box, the texture arrows, the step labels
         * and the help box.
         */
        public void mouseMoved(MouseEvent event) {
            posX = event.getX();
            posY = event.getY();
            //попал ли курсор в границы куба
            if (posX > minXcub && posX < maxXcub && posY > minYcub && posY < maxYcub) {

                // Hovering inside the cube's box stops the turn when stopUnderCursor is 1, and
                // switches the shake to the hover settings.
                userPouse = 1;

            } else {
                userPouse = 0;
            }
//стрелки выбора текстуры

            if (posX > 530 && posX < 545 && posY > 540 && posY < 557) {
                tLeft = 1;
            } else {
                tLeft = 0;
            }
            if (posX > 668 && posX < 682 && posY > 540 && posY < 557) {
                tRight = 1;
            } else {
                tRight = 0;
            }


            lightGo = -1;   //обнуление курсора

//курсор по шагам
            if (posX > 237 && posX < 761 && posY > 452 && posY < 465) {
                // Step labels are 66 px apart, with small gaps between hit ranges where lightGo
                // stays -1; for example, x 440 selects step index 3.
                if (posX > 237 && posX < 295) {
                    lightGo = 0;
                }
                if (posX > 302 && posX < 362) {
                    lightGo = 1;
                }
                if (posX > 370 && posX < 425) {
                    lightGo = 2;
                }
                if (posX > 435 && posX < 492) {
                    lightGo = 3;
                }
                if (posX > 503 && posX < 558) {
                    lightGo = 4;
                }
                if (posX > 568 && posX < 625) {
                    lightGo = 5;
                }
                if (posX > 635 && posX < 693) {
                    lightGo = 6;
                }
                if (posX > 700 && posX < 757) {
                    lightGo = 7;
                }

                // Steps beyond the active count cannot be picked.
                if (lightGo >= turnSteps) {
                    lightGo = -1;
                }
            }

            if (posX > 681 && posX < 696 && posY > 477 && posY < 492){
            showThelp=1;} else {showThelp=0;}
        }

        public void mouseDragged(MouseEvent event) {
        }
    }
}
