package com.example;

import anywheresoftware.b4a.BA;

@BA.Version(1.0f)
@BA.ShortName("FirstLib")
public class FirstLib {
	/**
	 * Plain int addition, so Integer.MAX_VALUE + 1 wraps to Integer.MIN_VALUE.
	 */
	public int add(int a,int b) {
		return (a+b);
	}
	

}
