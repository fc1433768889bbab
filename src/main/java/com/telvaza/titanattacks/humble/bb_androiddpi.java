/*
 * Estimates the physical screen size from DPIStuff figures. Logical density times 160 gives a
 * bucket DPI, and pixel counts become whole millimetres and then inches. The diagonal adds 0.75
 * inch to the Pythagorean result.
 */
package com.telvaza.titanattacks.humble;

class bb_androiddpi {
	public static int g_GetAndroid_Bucket_DPI() {
		return (int)(DPIStuff.GetAndroid_LogicalDpi()*160.0f);
	}
	public static float g_GetAndroid_Screen_Width_Inches() {
		return bb_androiddpi.g_GetAndroid_px_To_mm((float)DPIStuff.GetAndroid_widthPixels())/25.4f;
	}
	public static float g_GetAndroid_Screen_Height_Inches() {
		return bb_androiddpi.g_GetAndroid_px_To_mm((float)DPIStuff.GetAndroid_heightPixels())/25.4f;
	}
	public static float g_GetAndroid_Diagonal() {
		return (float)Math.sqrt(bb_androiddpi.g_GetAndroid_Screen_Width_Inches()*bb_androiddpi.g_GetAndroid_Screen_Width_Inches()+bb_androiddpi.g_GetAndroid_Screen_Height_Inches()*bb_androiddpi.g_GetAndroid_Screen_Height_Inches())+0.75f;
	}
	public static float g_GetAndroid_mm_To_px(float t_mm) {
		return (float)Math.ceil(((float)bb_androiddpi.g_GetAndroid_Bucket_DPI()/25.4f)*t_mm);
	}
	/**
	 * Both steps round up. Example: bucket 320 gives 320/25.4 = 12.6, ceiled to 13 px per mm, so
	 * 1080 px becomes 1080/13 = 83.08, ceiled to 84 mm, or about 3.31 inches.
	 */
	public static float g_GetAndroid_px_To_mm(float t_px) {
		return (float)Math.ceil(t_px/bb_androiddpi.g_GetAndroid_mm_To_px(1.0f));
	}
}
