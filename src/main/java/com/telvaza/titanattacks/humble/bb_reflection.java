/*
 * Builds the global reflection tables in three passes over fixed twelve-slot arrays. The first
 * pass creates all class descriptors, the second initialises them in index order, and the third
 * creates the function descriptors.
 */
package com.telvaza.titanattacks.humble;

/**
 * Reflection globals. g__boolClass..g__stringClass are published by their descriptors' init().
 */
class bb_reflection{
	/**
	 * g__classesMap, g__getClass, g__init and g__unknownClass are not assigned by g___init.
	 */
	static c_StringMap g__classesMap;
	static c_ClassInfo[] g__classes;
	static c__GetClass g__getClass;
	static c_ClassInfo g__boolClass;
	static c_ClassInfo g__intClass;
	static c_ClassInfo g__floatClass;
	static c_ClassInfo g__stringClass;
	static c_FunctionInfo[] g__functions;
	static int g__init;
	static c_ClassInfo g__unknownClass;
	/**
	 * Creates every class descriptor before any p_Init (they read each other through g__classes
	 * and the published box classes), initialises them superclass first, then the functions.
	 */
	public static int g___init(){
		// The size 12 here and the loop bound below must match the number of descriptors stored.
		g__classes=new c_ClassInfo[12];
		g__classes[0]=new ObjectClassInfo().init();
		g__classes[1]=new ThrowableClassInfo().init();
		g__classes[2]=new DiddyExceptionClassInfo().init();
		g__classes[3]=new AssertExceptionClassInfo().init();
		g__classes[4]=new ConcurrentModificationExceptionClassInfo().init();
		g__classes[5]=new IndexOutOfBoundsExceptionClassInfo().init();
		g__classes[6]=new IllegalArgumentExceptionClassInfo().init();
		g__classes[7]=new XMLParseExceptionClassInfo().init();
		g__classes[8]=new BoolObjectClassInfo().init();
		g__classes[9]=new IntObjectClass().init();
		g__classes[10]=new FloatObjectClass().init();
		g__classes[11]=new StringObjectClass().init();
		// Index order is the initialisation order, so a subclass must sit after its superclass,
		// because p_InitR copies the superclass's merged arrays.
		for(int t_i=0;t_i<12;t_i+=1){
			g__classes[t_i].p_Init();
		}
		g__functions=new c_FunctionInfo[12];
		g__functions[0]=new PrintFunctionInfo().init();
		g__functions[1]=new ErrorFunctionInfo().init();
		g__functions[2]=new DebugLogFunctionInfo().init();
		g__functions[3]=new DebugStopFunctionInfo().init();
		g__functions[4]=new BoxBoolFunctionInfo().init();
		g__functions[5]=new BoxIntFunction().init();
		g__functions[6]=new BoxFloatFunction().init();
		g__functions[7]=new BoxStringFunction().init();
		g__functions[8]=new UnboxBoolFunction().init();
		g__functions[9]=new UnboxIntFunction().init();
		g__functions[10]=new UnboxFloatFunctionInfo().init();
		g__functions[11]=new UnboxStringFunctionInfo().init();
		return 0;
	}
}
