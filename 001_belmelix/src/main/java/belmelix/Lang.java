/*
 * Holds the program's interface texts in a table indexed first by language and then by message
 * number, filled once when a Lang is constructed. Row 0 is English and row 1 Russian, and the same
 * index carries the same message in both rows, so a caller changes language by changing only the
 * row. Rows 2 and 3, and every index from 78 to 127, are never set and stay null.
 */
package belmelix;

class Lang{
	/**
	 * Four rows of 128 slots. Only indices 0 to 77 of rows 0 and 1 receive text, so any lookup
	 * outside that range but still below 4 and 128 returns null rather than throwing.
	 */
	String [][] langMass = new String[4][128];
	public Lang(){
		langMass[0][0] = "Direction of rotation";
		langMass[0][1] = "Number of rotations";
		langMass[0][2] = "Turning speed";
		langMass[0][3] = "Pause time (ms)";
		langMass[0][4] = "Vertical fluctuations";
		langMass[0][5] = "Fluctuation amplitude";
		langMass[0][6] = "Fluctuation velocity";
		langMass[0][7] = "Fluctuations under cursor";
		langMass[0][8] = "Window size X";
		langMass[0][9] = "Window size Y";
		langMass[0][10] = "Set background";
		langMass[0][11] = "General";
		langMass[0][12] = "Turning";
		langMass[0][13] = "Fluctuations";
		langMass[0][14] = "Cursor on";
		langMass[0][15] = "Stop turning";
		// Entries 16 to 18 are identical in both rows: labels for the red, green and blue
		// components, each ending in a dash and a space.
		langMass[0][16] = "R - ";
		langMass[0][17] = "G - ";
		langMass[0][18] = "B - ";
		langMass[0][19] = "Configure behavior of the cube";
		langMass[0][20] = "Step";
		langMass[0][21] = "Window size is smaller than the cube size";
		langMass[0][22] = "pause";
		langMass[0][23] = "right";
		langMass[0][24] = "left";
		langMass[0][25] = "up";
		langMass[0][26] = "down";
		langMass[0][27] = "empty";
		// Entries 28 and 29 are each padded to four characters ("  no" and " yes"), and row 1 pads
		// its pair to the same width, so either answer takes equal space.
		langMass[0][28] = "  no";
		langMass[0][29] = " yes";
		// Entry 30 repeats the text of entry 15 in both rows, but they are separate indices, so
		// changing one leaves the other as it is.
		langMass[0][30] = "Stop turning";
		langMass[0][31] = "Update changes";
		langMass[0][32] = "Save";
		langMass[0][33] = "Quit";
		// The leading spaces in entry 34 are part of the text, and their number differs between
		// the two rows.
		langMass[0][34] = "                Save ?";
		langMass[0][35] = "  Side - ";
		langMass[0][36] = "Set links";
		langMass[0][37] = "Example";
		langMass[0][38] = "http://site.example/organizer.html";
		langMass[0][39] = "Remove developer link";
		langMass[0][40] = "Remove";
		langMass[0][41] = "The duration of the demo version has expired";
		// Entries 62 to 65 are one sentence split over four slots, and entry 64 ends in a dash.
		langMass[0][42] = "The free demo version. Valid until October 2013.";
		langMass[0][43] = "developer's site";
		langMass[0][44] = "new version";
		langMass[0][45] = "on the program";
		langMass[0][46] = "Program - BelmeLix Editor";
		langMass[0][47] = "Version - 2.02d";
		langMass[0][48] = "Released - August 7, 2013";
		langMass[0][49] = "Developer - Dev_User";
		langMass[0][50] = "Mail - dev@mail.example";
		langMass[0][51] = "The latest version - ";
		langMass[0][52] = "Your version - 2.02d";
		langMass[0][53] = "Textures";
		langMass[0][54] = "Standard";
		langMass[0][55] = "Floating";
		langMass[0][56] = "<";
		langMass[0][57] = ">";
		langMass[0][58] = "   horizon";
		langMass[0][59] = "   vertical";
		langMass[0][60] = "One for all";
		langMass[0][61] = "Shift";
		langMass[0][62] = " To use a texture as a floating";
		langMass[0][63] = " its size must be more than";
		langMass[0][64] = "the standard size of the cube texture - ";
		langMass[0][65] = "in the direction of shear.";
		langMass[0][66] = "all";
		langMass[0][67] = "Lang";
		langMass[0][68] = "English";
		langMass[0][69] = "Русский";
		// Entries 70 to 74 are pieces of an HTML applet tag and are identical in both languages
		// except entry 73. Entries 70 and 71 end in "width=" and "height=", so each needs a number
		// after it, and entry 72 closes the opening tag.
		langMass[0][70] = "<applet code=cub/BelmeLix.class archive=cub/BelmeLix.jar width=";
		langMass[0][71] = "height=";		
		langMass[0][72] = ">";
		langMass[0][73] = "<!--  Place the text that will be visible if the user has not installed Java  -->";
		langMass[0][74] = "</applet>";
		langMass[0][75] = "The generated code for HTML - ";
		// Entry 77 is assigned before entry 76 here, which is harmless because each statement
		// writes its own slot.
		langMass[0][77] = "http://site.example/eng/home.html";
		// Entry 76 is the only message written in the other row's language: row 0 holds the
		// Russian text and row 1 holds the English one.
		langMass[0][76] = "Язык меню сменится после перезагрузки программы. Выйти из редактора ?";
		
		// Row 1 mirrors row 0 index by index, so a message added to one row needs the same index
		// in the other, or that language shows null.
		langMass[1][0] = "Направление поворота";
		langMass[1][1] = "Количество оборотов";
		langMass[1][2] = "Скорость поворота";
		langMass[1][3] = "Время паузы (мс)";
		langMass[1][4] = "Вертикал. колебания";
		langMass[1][5] = "Амплитуда колебаний";
		langMass[1][6] = "Скорость колебаний";
		langMass[1][7] = "Колебания под курсором";
		langMass[1][8] = "Размер окна X";
		langMass[1][9] = "Размер окна Y";
		langMass[1][10] = "Установить фон";
		langMass[1][11] = "Общие";
		langMass[1][12] = "Поворот";
		langMass[1][13] = "Колебания";
		langMass[1][14] = "Наведение курсора";
		langMass[1][15] = "Остановить поворот";
		langMass[1][16] = "R - ";
		langMass[1][17] = "G - ";
		langMass[1][18] = "B - ";
        langMass[1][19] = "Настроить поведение куба";
        langMass[1][20] = "Шаг";
        langMass[1][21] = "Размер окна меньше размера куба";
        langMass[1][22] = "пауза";
        langMass[1][23] = "право";
        langMass[1][24] = "лево";
        langMass[1][25] = "вверх";
        langMass[1][26] = "вниз";
        langMass[1][27] = "пусто";
        langMass[1][28] = " нет";
        langMass[1][29] = "  да";
        langMass[1][30] = "Остановить поворот";
        langMass[1][31] = "Обновить изменения";
        langMass[1][32] = "Сохранить";
        langMass[1][33] = "Выйти";
        langMass[1][34] = "              Сохранить ?";
        langMass[1][35] = "Сторона - ";
        langMass[1][36] = "Установить ссылки";
        langMass[1][37] = "Пример";
        langMass[1][38] = "http://site.example/organizer.html";
        langMass[1][39] = "Убрать ссылку разработчика";
        langMass[1][40] = "убрать";
        langMass[1][41] = "Время действия демоверсии истекло";
        langMass[1][42] = "Свободная демонстрационная версия. Годна до октября 2013.";
        langMass[1][43] = "сайт разработчика";
        langMass[1][44] = "новая версия";
        langMass[1][45] = "о программе";
        langMass[1][46] = "Программа - BelmeLix Editor";
        langMass[1][47] = "Версия - 2.02d";
        langMass[1][48] = "Выпущено - 7 августа 2013";
        langMass[1][49] = "Разработчик - Dev_User";
        langMass[1][50] = "Mail - dev@mail.example";
        langMass[1][51] = "Последняя версия - ";
        langMass[1][52] = "Ваша версия - 2.02d";
        langMass[1][53] = "Текстуры";
        langMass[1][54] = " Стандарт";
        langMass[1][55] = " Плывущая";
        langMass[1][56] = "<";
        langMass[1][57] = ">";
        langMass[1][58] = "  горизонт";
        langMass[1][59] = " вертикаль";
        langMass[1][60] = "Одна на все";
        langMass[1][61] = "Сдвиг";
        langMass[1][62] = " Для использования текстуры в качестве";
        langMass[1][63] = "плывущей ее размер должен превышать";
        langMass[1][64] = "стандартный размер текстур куба в ";
        langMass[1][65] = "направлении сдвига.";
        langMass[1][66] = "все";
        langMass[1][67] = "Lang";
        langMass[1][68] = "English";
		langMass[1][69] = "Русский";
		langMass[1][70] = "<applet code=cub/BelmeLix.class archive=cub/BelmeLix.jar width=";
		langMass[1][71] = "height=";		
		langMass[1][72] = ">";
		langMass[1][73] = "<!--  Вместо этой строки разместите текст, который будет виден если у пользователя не установлено Java  -->";
		langMass[1][74] = "</applet>";
		langMass[1][75] = "Сгенерированный код для HTML - ";
		langMass[1][76] = "The menu language will change after restarting the program. Exit the editor ?";
		langMass[1][77] = "http://site.example";
	}

    }
