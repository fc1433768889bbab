/*
 * Holder for one display mode's width and height.
 */
package com.telvaza.titanattacks.humble;

class BBDisplayMode{
	int width;
	int height;
}
