/*
 * Discard frees no texture here.
 */
package com.telvaza.titanattacks.humble;

/**
 * Stand-in for a renderer surface: holds no pixels, only the size of the image file it came from.
 */
class gxtkSurface{
	int width;
	int height;
	gxtkSurface(int t_width,int t_height){
		width=t_width;
		height=t_height;
	}
	int Width(){
		return width;
	}
	int Height(){
		return height;
	}
	int Discard(){
		return 0;
	}
}
