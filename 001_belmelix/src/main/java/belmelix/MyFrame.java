package belmelix;

import java.awt.Container;

import javax.swing.JFrame;

class MyFrame extends JFrame{	
	public MyFrame(){
		// Fixed window size; the panel goes to the centre of the content pane and fills it.
		setSize(1200, 813);
		setTitle("Editor BelmeLix 2.02d");
		MyPanel panel = new MyPanel();
		Container pane = this.getContentPane();
		pane.add(panel);
	}
}
