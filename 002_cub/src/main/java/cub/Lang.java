/*
 * Holds the program's user-interface text in a table of strings, filled in the constructor. Row 0
 * gets the Russian labels at slots 0 to 35, and slot 36 holds a web address in rows 0 and 1.
 */
package cub;

class Lang {
    
  public Lang() {
    
    langMass[0][0] = "Направление поворота";
    langMass[0][1] = "Количество оборотов";
    langMass[0][2] = "Скорость поворота";
    langMass[0][3] = "Время паузы (мс)";
    langMass[0][4] = "Вертикал. колебания";
    langMass[0][5] = "Амплитуда колебаний";
    langMass[0][6] = "Скорость колебаний";
    langMass[0][7] = "Колебания под курсором";
    langMass[0][8] = "Размер окна X";
    langMass[0][9] = "Размер окна Y";
    langMass[0][10] = "Установить фон";
    langMass[0][11] = "Общие";
    langMass[0][12] = "Поворот";
    langMass[0][13] = "Колебания";
    langMass[0][14] = "Наведение курсора";
    langMass[0][15] = "Остановить поворот";

    // Prefixes for the red, green and blue colour channels.
    langMass[0][16] = "R - ";
    langMass[0][17] = "G - ";
    langMass[0][18] = "B - ";

    langMass[0][19] = "Настроить поведение куба";
    langMass[0][20] = "Шаг";
    langMass[0][21] = "Размер окна меньше размера куба";
    langMass[0][22] = "пауза";

    langMass[0][23] = "право";
    langMass[0][24] = "лево";
    langMass[0][25] = "вверх";
    langMass[0][26] = "вниз";
    langMass[0][27] = "пусто";

    langMass[0][28] = " нет";
    langMass[0][29] = "  да";

    langMass[0][30] = "Остановить поворот";
    langMass[0][31] = "Обновить изменения";
    langMass[0][32] = "Сохранить";
    langMass[0][33] = "Выйти";
    langMass[0][34] = "              Сохранить ?";
    langMass[0][35] = "Сторона - ";

    // Slot 36 is the only slot set in row 1. Every other row 1 slot, and all of rows 2 and 3, stay
    // null.
    langMass[0][36] = "http://cube-demo.example/eng/belmelix202.html";
    langMass[1][36] = "http://cube-demo.example/belmelix202.html";
    
  }
  /**
   * Field initializers run before the constructor body, so this 4 by 128 table exists before any
   * slot is written.
   */
  String langMass[][] = new String[4][128];
}
