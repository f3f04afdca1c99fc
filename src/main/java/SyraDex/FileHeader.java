package SyraDex;

/**
 * Fields of the bitmap file header that the LCD loader checks or uses.
 */
class FileHeader{
	public int bfSize;			//BITMAPFILEHEADER bfSize
	public int bfOffBits;		//BITMAPFILEHEADER bfOffBits
}
