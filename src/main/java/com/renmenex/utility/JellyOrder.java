/*
 * Carries the pay code of one order; getParam2 returns it as given, including null.
 */
package com.renmenex.utility;

/**
 * An order that the game asks to be paid; param2 is the pay code that the operator's SDK is asked for.
 */
public class JellyOrder
{

	private String mParam2 = null;

	public JellyOrder(String param2)
	{
		this.mParam2 = param2;
	}

	public String getParam2()
	{
		return mParam2;
	}

}
