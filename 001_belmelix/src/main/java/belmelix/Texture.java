/*
 * Loads cube textures from the images folder and measures them to set the shared cube texture
 * size. The constructor collects every jpg, png, gif or jpeg file in that folder, reads seven
 * texture names from system/belmeLixData.txt, loads those images, and waits on one MediaTracker
 * until all of them are loaded. The smallest width or height among the first six sets the static
 * sizeIm, which a Wall reads when it is built, so a Texture has to be constructed before any Wall.
 */
package belmelix;

import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import javax.swing.JPanel;

class Texture extends JPanel{
	    String[] imName = new File("images").list();
	    String[] texName = new String[64];
	    String[] currentTex = new String[16];	    
	    String extension = ""; 
	    Image[] massTexture = new Image[16];
	    Image[] massTextureK = new Image[64];	   
	    /**
	     * Starts at 1000000 as a marker meaning that no size has been measured yet. Because the
	     * field is static, a second Texture starts from the value the first one left.
	     */
	    static int sizeIm = 1000000;
	    static int newSize = 0;
	    int texCount = 0;
	    BufferedReader reader;
	    String line = "";
	    int nStep = 0;
	    int nData = 0;
	
	public Texture() {			
		MediaTracker track = new MediaTracker(this);
		for(int i = 0; i < imName.length; i++){
			// Names of three characters or fewer are skipped. For "a.jpg", the last three
			// characters give "jpg".
			if(imName[i].length() > 3){
				extension = imName[i].substring(imName[i].length() - 3);
				if(extension.equals("jpg") || extension.equals("png") || extension.equals("gif")){
					massTextureK[texCount] = Toolkit.getDefaultToolkit().getImage("images/" + imName[i]);
					texName[texCount] = imName[i];
					track.addImage(massTextureK[texCount], 0);
					texCount++;
				}			
				extension = imName[i].substring(imName[i].length() - 4);
				if(extension.equals("jpeg")){
					massTextureK[texCount] = Toolkit.getDefaultToolkit().getImage("images/" + imName[i]);
					texName[texCount] = imName[i];
					track.addImage(massTextureK[texCount], 0);
					texCount++;					
				}										
			}			
		}					
		try {				
			reader = new BufferedReader( new FileReader("system/belmeLixData.txt"));
		} 
		catch (Exception ex) {}						
		try {
			while( (line = reader.readLine()) != null ) {			
				// skip the first 8 blocks of 11 lines, then pick the texture names from the next one
				if(nStep < 8){
					nData++;
					if(nData == 11){
						nData = 0;			
						nStep++;	
					}				
					continue;
				}		
				// After the 88 skipped lines nData restarts at 0, so counts 8 to 14 are the 97th
				// to 103rd lines of the file, stored as the seven current texture names.
				if(nData == 8){
					currentTex[0] = line;				
				}	
				if(nData == 9){
					currentTex[1] = line;				
				}
				if(nData == 10){
					currentTex[2] = line;				
				}
				if(nData == 11){
					currentTex[3] = line;				
				}
				if(nData == 12){
					currentTex[4] = line;				
				}
				if(nData == 13){
					currentTex[5] = line;				
				}
				if(nData == 14){
					currentTex[6] = line;				
				}						
				nData++;					
			}
		}catch (Exception ex) {System.out.println("No file - belmeLixData.txt");}		
		try { reader.close(); } catch (Exception ex) {}
		for(int tx = 0; tx < 7; tx++){				
			massTexture[tx] = Toolkit.getDefaultToolkit().getImage("images/" + currentTex[tx]);	
			track.addImage(massTexture[tx], 0);
		}		
		try {
			track.waitForAll();			
		}
		catch(InterruptedException exception) { System.out.println("No images"); }
		try{
			// Only the first six textures are measured. For images of 300 by 200 and 256 by 256,
			// the minimum becomes 200.
			for(int i = 0; i < 6; i++){
				newSize = massTexture[i].getHeight(this);
				if(sizeIm > newSize && newSize > 0){
					sizeIm = newSize;
				}
				newSize = massTexture[i].getWidth(this);
				if(sizeIm > newSize && newSize > 0){
					sizeIm = newSize;
				}					
			}
			// no saved texture could be loaded: fall back to the images found in the folder
			if(sizeIm == 1000000){
				// Folder images fill the six faces in listing order. Where fewer than six were
				// found, the remaining faces keep the texture loaded from the saved name.
				for(int tx = 0; tx < 6; tx++){
					if(massTextureK[tx] != null){
						massTexture[tx] = massTextureK[tx];						
						currentTex[tx] = texName[tx];
					}
				}					
				for(int i = 0; i < 6; i++){
					// Entries named belmelix.png are not measured.
					if(massTexture[i] == null || "belmelix.png".equals(currentTex[i])) continue;
					newSize = massTexture[i].getHeight(this);
					if(sizeIm > newSize && newSize > 0){
						sizeIm = newSize;
					}
					newSize = massTexture[i].getWidth(this);
					if(sizeIm > newSize && newSize > 0){
						sizeIm = newSize;
					}					
				}	
				if(sizeIm == 1000000){
					// 125 is the size used when no image gives a positive width or height.
					sizeIm = 125;
				}
			}
		}
		catch(Exception e){}	
		// Any exception while measuring leaves sizeIm at the value it had reached, and this cap of
		// 240 still applies afterwards.
		if(sizeIm > 240){
			sizeIm = 240;
		}
  }	
}
