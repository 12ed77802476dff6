/*
 * Starts the program by showing a MyFrame window; closing that window ends the process.
 */
package belmelix;

import javax.swing.JFrame;

public class BelmeLix {
	static MyFrame frame;
	public static void main(String[] args) {				
		frame = new MyFrame();			
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);			
		frame.show();
	}
}
