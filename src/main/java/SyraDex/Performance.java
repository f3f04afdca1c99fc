package SyraDex;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

/**
 * Holds the labels and progress bars of a performance display.
 *
 */
class Performance
{
  JLabel jLabel_w;
  
  JLabel jLabel_r;
  
  JLabel jLabel_t;
  
  JLabel jLabel_e;
  
  JProgressBar jProgressBar_w;
  
  JProgressBar jProgressBar_r;
  
  JProgressBar jProgressBar_t;
}
