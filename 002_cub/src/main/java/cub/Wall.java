package cub;

/**
 * Rows 1 to 6 are the faces; row 0 and columns 13 to 20 are never written and stay 0.
 */
class Wall {

  // Each face row holds four corner points as (x, y, z) triples starting at index 1.
  public Wall() {

    // Face 1 keeps x at x - shift; its corners run around the face in order, so neighbouring
    // corners differ in one coordinate.
    wallMass[1][0] = 0;
    wallMass[1][1] = x - shift;
    wallMass[1][2] = y - shift;
    wallMass[1][3] = z + shift;

    wallMass[1][4] = x - shift;
    wallMass[1][5] = y + shift;
    wallMass[1][6] = z + shift;

    wallMass[1][7] = x - shift;
    wallMass[1][8] = y + shift;
    wallMass[1][9] = z - shift;

    wallMass[1][10] = x - shift;
    wallMass[1][11] = y - shift;
    wallMass[1][12] = z - shift;

    wallMass[2][0] = 0;
    wallMass[2][1] = x + shift;
    wallMass[2][2] = y - shift;
    wallMass[2][3] = z + shift;

    wallMass[2][4] = x - shift;
    wallMass[2][5] = y - shift;
    wallMass[2][6] = z + shift;

    wallMass[2][7] = x - shift;
    wallMass[2][8] = y - shift;
    wallMass[2][9] = z - shift;

    wallMass[2][10] = x + shift;
    wallMass[2][11] = y - shift;
    wallMass[2][12] = z - shift;

    wallMass[3][0] = 0;
    wallMass[3][1] = x + shift;
    wallMass[3][2] = y + shift;
    wallMass[3][3] = z + shift;

    wallMass[3][4] = x + shift;
    wallMass[3][5] = y - shift;
    wallMass[3][6] = z + shift;

    wallMass[3][7] = x + shift;
    wallMass[3][8] = y - shift;
    wallMass[3][9] = z - shift;

    wallMass[3][10] = x + shift;
    wallMass[3][11] = y + shift;
    wallMass[3][12] = z - shift;

    wallMass[4][0] = 0;
    wallMass[4][1] = x - shift;
    wallMass[4][2] = y + shift;
    wallMass[4][3] = z + shift;

    wallMass[4][4] = x + shift;
    wallMass[4][5] = y + shift;
    wallMass[4][6] = z + shift;

    wallMass[4][7] = x + shift;
    wallMass[4][8] = y + shift;
    wallMass[4][9] = z - shift;

    wallMass[4][10] = x - shift;
    wallMass[4][11] = y + shift;
    wallMass[4][12] = z - shift;

    wallMass[5][0] = 0;
    wallMass[5][1] = x + shift;
    wallMass[5][2] = y - shift;
    wallMass[5][3] = z + shift;

    wallMass[5][4] = x + shift;
    wallMass[5][5] = y + shift;
    wallMass[5][6] = z + shift;

    wallMass[5][7] = x - shift;
    wallMass[5][8] = y + shift;
    wallMass[5][9] = z + shift;

    wallMass[5][10] = x - shift;
    wallMass[5][11] = y - shift;
    wallMass[5][12] = z + shift;

    wallMass[6][0] = 0;
    wallMass[6][1] = x - shift;
    wallMass[6][2] = y - shift;
    wallMass[6][3] = z - shift;

    wallMass[6][4] = x - shift;
    wallMass[6][5] = y + shift;
    wallMass[6][6] = z - shift;

    wallMass[6][7] = x + shift;
    wallMass[6][8] = y + shift;
    wallMass[6][9] = z - shift;

    wallMass[6][10] = x + shift;
    wallMass[6][11] = y - shift;
    wallMass[6][12] = z - shift;
  }
  /**
   * Field initializers run before the constructor body, so x, y, z and shift already hold values
   * here.
   */
  int wallMass[][] = new int[7][21];
  /**
   * Half the edge, read from BelmeLix.sizeIm at construction: sizeIm 10 gives shift 50 and x corners
   * 18575 and 18675.
   */
  int shift = BelmeLix.sizeIm * 5;
  int x = 18625;
  int y = 8000;
  int z = 8000;
}
