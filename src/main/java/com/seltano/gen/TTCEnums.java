/*
 * Holds the password-status enum, tying each constant to a numeric code and to its exact name.
 */
package com.seltano.gen;

public class TTCEnums {

	
	public enum PasswordStatus {
		
		Success(0),
		Fail(1),
		Minutes(2),
		IsFacebook(3);

		private int code;
	   
		private PasswordStatus(int c) {
			code = c;
		}
	
		public int getCode() {
			return code;
		}		
	
		/**
		 * Names match case-sensitively. Unknown text yields null, and a null argument throws
		 * NullPointerException.
		 */
		public static PasswordStatus fromString(String type ) {
			return (type.equals("Success") ? Success : 
					(type.equals("Fail") ? Fail : 
					(type.equals("Minutes") ? Minutes : 
					(type.equals("IsFacebook") ? IsFacebook : null
					))));
		}
	
	}
	
	
	


}
