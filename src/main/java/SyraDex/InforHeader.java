package SyraDex;

/**
 * Fields of the bitmap info header that getInforHeader reads and checks.
 */
class InforHeader{
        //BITMAPINFOHEADER
        public int biSize;			//biSize
	public int biWidth;
	public int biHeight;
	public int biBitCount;			//color or monochrome:1 bit use 2 colors
	public int biCopmression;		//0 :NULL
}
