/*
 * Character-class and padding helpers. Each is* check passes only when every character of the
 * string belongs to its ASCII set. existSpace looks for a single blank, and getZero and getSpace
 * build fill bytes of a given width.
 */
package com.dorrotor.cBank.payment.connector;

public class AuthUtils {
	
	public static final String ENV_LOWER_CASE = "abcdefghijklmnopqrstuvwxyz";
	public static final String ENV_UPPER_CASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	public static final String ENV_DIGIT_CASE = "1234567890";
	public static final String ENV_SPACE_CASE = " ";
	
	/**
	 * Accepts only ASCII letters, digits and the plain space, so "ab 1" passes and "ab-1" fails at
	 * the hyphen. An empty string returns true because the loop never runs, and a null string
	 * throws NullPointerException.
	 */
	public static boolean isSinglBytes(String str){
		String s = ENV_LOWER_CASE + ENV_UPPER_CASE + ENV_DIGIT_CASE + ENV_SPACE_CASE;
		char[] cha = s.toCharArray();
		boolean result = false;
		//String Input --> Separate Char
		for (int i=0 ; i<str.length() ; i++){
			result = false;
			for (int j=0 ; j<cha.length ; j++){
				if (str.charAt(i) == cha[j]){
					result = true;
				}
			}
			if (result == false){
				return false;
			}
		}
		return true;
	}
	
	public static int getByteSize(String str){
		// Counts bytes in the platform default charset, so the result for non-ASCII text depends
		// on the JVM encoding; for "abc" it is 3.
		return str.getBytes().length;
	}
	
	/*
	 * 前ゼロ詰
	 */
	public static byte[] getZero(int num){
		// Fills with the character '0', not byte zero, so getZero(3) gives the bytes of "000". A
		// negative num throws NegativeArraySizeException.
		byte[] zero = new byte[num];
		for (int i=0; i<num; i++){
			zero[i] = '0';
		}
		return zero;
	}
	
	/*
	 * 後スペース詰
	 */
	public static byte[] getSpace(int num){
		byte[] space = new byte[num];
		for (int i=0; i<num; i++){
			space[i] = ' ';
		}
		return space;
	}
	
	/**
	 * isUpperCase, isLowerCase and isDigitCase repeat the same scan against one set each, and all
	 * three return true for an empty string.
	 */
	public static boolean isUpperCase(String str){
		String s = ENV_UPPER_CASE;
		char[] cha = s.toCharArray();
		boolean result = false;
		//String Input --> Separate Char
		for (int i=0 ; i<str.length() ; i++){
			result = false;
			for (int j=0 ; j<cha.length ; j++){
				if (str.charAt(i) == cha[j]){
					result = true;
				}
			}
			if (result == false){
				return false;
			}
		}
		return true;
	}
	
	public static boolean isLowerCase(String str){
		String s = ENV_LOWER_CASE;
		char[] cha = s.toCharArray();
		boolean result = false;
		//String Input --> Separate Char
		for (int i=0 ; i<str.length() ; i++){
			result = false;
			for (int j=0 ; j<cha.length ; j++){
				if (str.charAt(i) == cha[j]){
					result = true;
				}
			}
			if (result == false){
				return false;
			}
		}
		return true;
	}
	
	public static boolean isDigitCase(String str){
		String s = ENV_DIGIT_CASE;
		char[] cha = s.toCharArray();
		boolean result = false;
		//String Input --> Separate Char
		for (int i=0 ; i<str.length() ; i++){
			result = false;
			for (int j=0 ; j<cha.length ; j++){
				if (str.charAt(i) == cha[j]){
					result = true;
				}
			}
			if (result == false){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Returns true at the first plain blank; tabs and other whitespace do not count.
	 */
	public static boolean existSpace(String str){
		String s = ENV_SPACE_CASE;
		char[] cha = s.toCharArray();
		//String Input --> Separate Char
		for (int i=0 ; i<str.length() ; i++){
			if (str.charAt(i) == cha[0]){
				return true;
			}
		}
		return false;
	}
}
