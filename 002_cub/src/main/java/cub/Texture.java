/*
 * Copies the first seven images from BelmeLix.myTex at construction, so that array must already
 * hold them.
 */
package cub;

import java.awt.Image;

import javax.swing.JPanel;

class Texture extends JPanel {

  public Texture() {

    massTexture[0] = BelmeLix.myTex[0];
    massTexture[1] = BelmeLix.myTex[1];
    massTexture[2] = BelmeLix.myTex[2];
    massTexture[3] = BelmeLix.myTex[3];
    massTexture[4] = BelmeLix.myTex[4];
    massTexture[5] = BelmeLix.myTex[5];
    massTexture[6] = BelmeLix.myTex[6];
  }
  
  /**
   * Slots 7 to 15 stay null.
   */
  Image massTexture[] = new Image[16];

}
